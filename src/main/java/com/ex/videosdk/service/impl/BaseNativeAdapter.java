package com.ex.videosdk.service.impl;

/**
 * 模板（信息流）广告适配器：先 init2 初始化平台 SDK，再 loadTemplate 请求；removeView 把渲染好的 View 交出去展示
 */
public abstract class BaseNativeAdapter extends BaseAdvAdapter {

    protected BaseNativeAdapter(int platform) {
        super(platform);
    }

    public void init2() {
    }

    public void loadTemplate() {
    }

    public abstract boolean removeView();
}
