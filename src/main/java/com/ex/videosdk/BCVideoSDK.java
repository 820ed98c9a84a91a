/*
 * Holds the SDK-wide settings in one instance created when the class loads. init passes the
 * context to BCApplication and stores the media appId, while userId and the ad strategy are plain
 * fields the host app sets. Each getter returns whatever was stored last, and setAdvStrategy
 * stores any int as given.
 */
package com.ex.videosdk;

import android.content.Context;

import com.ex.videosdk.base.BCApplication;

/**
 * 视频 SDK 入口：媒体 appId、当前用户 userId（接口请求 token 时必填）、广告策略
 */
public final class BCVideoSDK {

    /**
     * 广告策略：1 按配置顺序依次请求各平台（DefaultAdvService），2 各平台轮流先请求（AlternateAdvService）
     */
    public static final int ADV_STRATEGY_DEFAULT = 1;
    public static final int ADV_STRATEGY_ALTERNATE = 2;

    /**
     * getInstance returns this same object, so either way of reaching it shares one set of values.
     */
    public static final BCVideoSDK instance = new BCVideoSDK();

    private String appId = "";
    private String userId = "";
    /**
     * Stays at ADV_STRATEGY_DEFAULT until setAdvStrategy is called.
     */
    private int advStrategy = ADV_STRATEGY_DEFAULT;

    private BCVideoSDK() {
    }

    public static BCVideoSDK getInstance() {
        return instance;
    }

    /**
     * 在 Application 里调用一次
     */
    public void init(Context context, String appId) {
        // BCApplication keeps only the application context, so passing an Activity here does not
        // hold on to it.
        BCApplication.INSTANCE.init(context);
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getAdvStrategy() {
        return advStrategy;
    }

    public void setAdvStrategy(int advStrategy) {
        this.advStrategy = advStrategy;
    }
}
