/*
 * Lists the events a platform adapter reports back to an ad service. Each event passes the adapter
 * that raised it, so one listener can serve several adapters in a request. Every method has an
 * empty default, so an implementation overrides only what it handles. BaseAdvAdapter uses an empty
 * implementation when no listener is set.
 */
package com.ex.videosdk.service.impl;

import android.view.View;

import java.util.Map;

import exception.AdvException;

/**
 * 广告平台适配器向广告服务报告的事件
 */
public interface AdvAdapterListener {

    /**
     * 加载成功，price 为平台给的价格（分），没有时为 0
     */
    default void onLoaded(BaseAdvAdapter adapter, int price) {
    }

    default void onError(BaseAdvAdapter adapter, AdvException e) {
    }

    default void onShow(BaseAdvAdapter adapter) {
    }

    default void onClose(BaseAdvAdapter adapter) {
    }

    default void onEcpm(BaseAdvAdapter adapter, int ecpm) {
    }

    /**
     * 渲染结果，view 为 null 表示渲染失败
     */
    default void onRendered(BaseAdvAdapter adapter, View view) {
    }

    /**
     * 要把广告 View 放进布局
     */
    default void onShowView(BaseAdvAdapter adapter, View view) {
    }

    /**
     * map comes straight from the platform; this interface fixes no keys for it.
     */
    default void onReward(BaseAdvAdapter adapter, Map map) {
    }

    default void onRewardResult(BaseAdvAdapter adapter, Integer status) {
    }
}
