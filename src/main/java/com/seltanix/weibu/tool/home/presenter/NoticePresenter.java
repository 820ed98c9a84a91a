/*
 * Bridges a notice screen and NoticeModel: a view and its Activity are attached, loadNotice hands
 * that Activity and the JSON parameters to the model, and each model callback is forwarded to the
 * matching view method. The view field is the only state the callbacks share. detachView clears
 * it, and every callback checks isViewAttached first, so results that arrive after detaching are
 * dropped rather than sent to a screen that has left.
 */
package com.seltanix.weibu.tool.home.presenter;

import android.app.Activity;

import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.tool.home.bean.NoticeBean;
import com.seltanix.weibu.tool.home.iview.NoticeView;
import com.seltanix.weibu.tool.home.model.NoticeModel;

import org.json.JSONObject;

public class NoticePresenter {
    public NoticeView view;
    public NoticeModel model;
    public Activity activity;

    public NoticePresenter() {
        this.model = new NoticeModel();
    }

    /**
     * Call this before loadNotice, because the model receives whatever the activity field holds at
     * request time, which is null if no view was ever attached.
     */
    public void attachView(NoticeView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    public void detachView() {
        this.view = null;
    }


    /**
     * Failures are split three ways: no-network text goes to showNotNetWork, onError text becomes
     * a toast, and onFailure text goes to showFail.
     */
    public void loadNotice(JSONObject params) {
        model.loadNotice(activity, params, new RequstDataCallBack<NoticeBean>() {
            @Override
            public void onStart(String msg) {
                if (isViewAttached()) {
                    view.showLoading(msg);
                }
            }

            @Override
            public void onNoNetwork(String msg) {
                if (isViewAttached()) {
                    view.showNotNetWork(msg);
                }
            }

            @Override
            public void onSuccess(NoticeBean noticeBean) {
                if (isViewAttached()) {
                    view.showNotice(noticeBean);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (isViewAttached()) {
                    view.showToast(errorMsg);
                }
            }

            @Override
            public void onFinish() {
                if (isViewAttached()) {
                    view.hideLoading();
                }
            }

            @Override
            public void onFailure(String s) {
                if (isViewAttached()) {
                    view.showFail(s);
                }
            }
        });
    }

    /**
     * 检测view是否已经和presenter断开连接
     */
    public boolean isViewAttached() {
        return view != null;
    }
}
