/*
 * Adds banner steps to BaseAdvAdapter: init and loadBanner do nothing unless overridden, while
 * every banner adapter must implement showBanner.
 */
package com.ex.videosdk.service.impl;

/**
 * 横幅广告适配器：init 初始化平台 SDK，loadBanner 请求，showBanner 展示已收到的横幅
 */
public abstract class BaseBannerAdapter extends BaseAdvAdapter {

    protected BaseBannerAdapter(int platform) {
        super(platform);
    }

    public void init() {
    }

    public void loadBanner() {
    }

    public abstract boolean showBanner();
}
