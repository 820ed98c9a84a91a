/*
 * Base for reward-video adapters: subclasses override initSdk and loadAd and implement showAd,
 * then call notifyReward and notifyRewardResult, which pass the map or status unchanged to
 * listener() with this adapter as the source.
 */
package com.ex.videosdk.service.impl;

import java.util.Map;

/**
 * 激励视频适配器：initSdk 初始化平台 SDK，loadAd 为 userId 请求（ext 透传），showAd 播放已加载的视频
 */
public abstract class BaseRewardAdapter extends BaseAdvAdapter {

    protected BaseRewardAdapter(int platform) {
        super(platform);
    }

    public void initSdk() {
    }

    public void loadAd(String userId, String ext) {
    }

    public abstract boolean showAd();

    protected void notifyReward(Map map) {
        listener().onReward(this, map);
    }

    protected void notifyRewardResult(Integer status) {
        listener().onRewardResult(this, status);
    }
}
