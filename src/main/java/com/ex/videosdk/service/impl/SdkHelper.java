/*
 * Keeps process-wide SDK init state in initAppId. initSdk records the first non-empty appId and
 * reports success, completeInit reports whether any init has succeeded, and getAdnName maps a
 * platform number to the name string used in bidding-failure reports.
 */
package com.ex.videosdk.service.impl;

import android.content.Context;
import android.text.TextUtils;

import com.ex.videosdk.service.listener.OnCallbackListener;

import exception.AdvException;

/**
 * 快手广告 SDK 的初始化（每个进程一次）与竞价上报用的平台名
 */
public final class SdkHelper {

    public static final int PLATFORM_KS = 5;
    private static String initAppId;

    private SdkHelper() {
    }

    /**
     * appId 为空时报初始化失败；第一次初始化的 appId 生效，之后的调用直接成功
     */
    public static synchronized void initSdk(Context context, String appId, OnCallbackListener<Boolean> callback) {
        // An empty or null appId fails without touching initAppId, so a later call with a real
        // appId can still initialise.
        if (TextUtils.isEmpty(appId)) {
            callback.onError(new AdvException(1, "appId 为空"));
            return;
        }
        // Later appIds are ignored, but the call still reports success.
        if (initAppId == null) {
            initAppId = appId;
        }
        callback.onSuccess(Boolean.TRUE);
    }

    public static void completeInit(Context context, OnCallbackListener<Boolean> callback) {
        callback.onSuccess(initAppId != null);
    }

    /**
     * 竞价失败上报给快手的胜出平台名
     */
    public static String getAdnName(Integer platform) {
        return platform != null && platform == PLATFORM_KS ? "kuaishou" : "other";
    }
}
