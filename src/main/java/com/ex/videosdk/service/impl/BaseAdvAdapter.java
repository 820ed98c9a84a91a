/*
 * Base for one ad platform adapter. The service calls setup with the request params and its
 * listener, and subclasses then report events through the notify methods, which forward to that
 * listener with this adapter as the source. destroy drops the listener, after which notify calls
 * reach an empty listener and have no effect. Subclasses supply the bidding feedback methods.
 */
package com.ex.videosdk.service.impl;

import android.view.View;

import com.ex.videosdk.domain.dto.AdvAdapterParams;
import com.ex.videosdk.domain.dto.AdvBidNotification;

import exception.AdvException;

/**
 * 一个广告平台的适配器：platform 为平台编号（4 Mg、5 快手），params 为本次请求的参数，
 * 事件经 notifyXxx 交给广告服务的监听；destroy 之后不再报告
 */
public abstract class BaseAdvAdapter {

    /**
     * Null until setup runs, so getAppId and getPosId throw if called before it.
     */
    protected AdvAdapterParams params;
    private final int platform;
    private AdvAdapterListener listener;

    protected BaseAdvAdapter(int platform) {
        this.platform = platform;
    }

    public void setup(AdvAdapterParams params, AdvAdapterListener listener) {
        this.params = params;
        this.listener = listener;
    }

    /**
     * The int is boxed on return, so the result is never null.
     */
    public Integer getPlatform() {
        return platform;
    }

    public String getAppId() {
        return params.getAppId();
    }

    public String getPosId() {
        return params.getPosId();
    }

    protected AdvAdapterListener listener() {
        // A new no-op listener is returned each time, so notify calls before setup or after
        // destroy do nothing instead of throwing.
        return listener != null ? listener : new AdvAdapterListener() {
        };
    }

    protected void notifyLoaded(int price) {
        listener().onLoaded(this, price);
    }

    protected void notifyError(AdvException e) {
        listener().onError(this, e);
    }

    protected void notifyShow() {
        listener().onShow(this);
    }

    protected void notifyClose() {
        listener().onClose(this);
    }

    protected void notifyEcpm(int ecpm) {
        listener().onEcpm(this, ecpm);
    }

    protected void notifyRendered(View view) {
        listener().onRendered(this, view);
    }

    /**
     * Unlike notifyRendered, which reports a render result, this asks the listener to put the view
     * into the layout.
     */
    protected void showView(View view) {
        listener().onShowView(this, view);
    }

    public abstract void updateBidEcpm(AdvBidNotification advBidNotification);

    public abstract void reportLoss(AdvBidNotification advBidNotification);

    public void destroy() {
        listener = null;
    }
}
