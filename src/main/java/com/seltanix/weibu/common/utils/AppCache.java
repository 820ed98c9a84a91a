package com.seltanix.weibu.common.utils;

import com.seltanix.weibu.common.service.PlayService;
import com.seltanix.weibu.common.service.PlotPlayService;

/**
 * The bound audio services, cached when an activity's connection receives them; null until then.
 */
public class AppCache {
    private static PlayService playService;
    private static PlotPlayService plotPlayService;

    public static PlayService getPlayService() {
        return playService;
    }

    public static void setPlayService(PlayService service) {
        playService = service;
    }

    public static PlotPlayService getPlotPlayService() {
        return plotPlayService;
    }

    public static void setPlotPlayService(PlotPlayService service) {
        plotPlayService = service;
    }
}
