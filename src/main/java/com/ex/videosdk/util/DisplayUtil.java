/*
 * Reads the screen width in pixels from the context's resource display metrics.
 */
package com.ex.videosdk.util;

import android.content.Context;

/**
 * 屏幕尺寸
 */
public final class DisplayUtil {

    private DisplayUtil() {
    }

    /**
     * 屏幕宽度（像素）
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
