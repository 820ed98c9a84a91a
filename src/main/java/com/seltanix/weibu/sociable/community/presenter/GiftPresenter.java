/*
 * Connects a gift screen to GiftModel: each public request method hands the model the stored
 * Activity and an anonymous callback, and that callback forwards each outcome to GiftView.
 * attachView must be called first so that activity is set and results have somewhere to go.
 * detachView clears only the view, so callbacks that arrive afterwards are dropped while activity
 * stays set. There are four requests: two load lists of GiftBean, and two post a caller-built
 * JSONObject and receive a String. Every callback handler checks isViewAttached before touching
 * view.
 */
package com.seltanix.weibu.sociable.community.presenter;

import android.app.Activity;

import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.sociable.community.bean.GiftBean;
import com.seltanix.weibu.sociable.community.iview.GiftView;
import com.seltanix.weibu.sociable.community.model.GiftModel;

import java.util.ArrayList;

import org.json.JSONObject;

public class GiftPresenter {
    /**
     * Null until attachView and again after detachView, so every callback reads it only through
     * isViewAttached.
     */
    public GiftView view;
    /**
     * Created in the constructor, so unlike view and activity it is set even before attachView.
     */
    public GiftModel model;
    /**
     * Passed to every model call; detachView does not reset it, so it keeps the last Activity
     * given to attachView.
     */
    public Activity activity;

    public GiftPresenter() {
        model = new GiftModel();
    }

    /**
     * Call this before any request method, because those read activity at the moment they start; a
     * request made earlier passes a null activity to the model.
     */
    public void attachView(GiftView View, Activity activity) {
        this.view = View;
        this.activity = activity;
    }

    /**
     * Only view is cleared; callbacks that arrive after this return early without touching the UI.
     */
    public void detachView() {
        this.view = null;
    }

    /**
     * 判断是否与View建立连接
     * <p>
     * 每次调用业务请求的时候都要出先调用方法检查是否与View建立连接
     */
    public boolean isViewAttached() {
        return view != null;
    }

    /**
     * 获取礼物
     */
    public void loadGiftList() {

        // Fetches through getBackPackList, and on success the list goes to showGiftHistory, not to
        // showGiftList, which loadReceivedGifts uses.
        model.getBackPackList(activity, new RequstDataCallBack<ArrayList<GiftBean>>() {
            @Override
            public void onStart(String msg) {

                // Without this guard, a callback that fires after detachView would call
                // showLoading on a null view and throw a NullPointerException.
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
            public void onFinish() {
                if (isViewAttached()) {
                    view.hideLoading();
                }


            }

            @Override
            public void onSuccess(ArrayList<GiftBean> chatHistoryBeans) {
                if (isViewAttached()) {
                    view.showGiftHistory(chatHistoryBeans);
                }

            }

            // onError shows its message through showToast, while onFailure, which carries a
            // connection error, goes to showFail, so the view can present the two kinds of problem
            // differently.
            @Override
            public void onError(String error) {
                if (isViewAttached()) {
                    view.showToast(error);
                }

            }

            @Override
            public void onFailure(String connectionError) {
                if (isViewAttached()) {
                    view.showFail(connectionError);
                }

            }
        });
    }

    /**
     * 获取礼物
     */
    public void loadReceivedGifts() {

        // Same callback wiring as loadGiftList, but the data comes from getGiftList and is shown
        // with showGiftList.
        model.getGiftList(activity, new RequstDataCallBack<ArrayList<GiftBean>>() {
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
            public void onFinish() {
                if (isViewAttached()) {
                    view.hideLoading();
                }


            }

            @Override
            public void onSuccess(ArrayList<GiftBean> chatHistoryBeans) {
                if (isViewAttached()) {
                    view.showGiftList(chatHistoryBeans);
                }

            }

            @Override
            public void onError(String error) {
                if (isViewAttached()) {
                    view.showToast(error);
                }

            }

            @Override
            public void onFailure(String connectionError) {
                if (isViewAttached()) {
                    view.showFail(connectionError);
                }

            }
        });
    }

    /**
     * Sends the caller-built JSONObject unchanged to giveBackPackGift; the presenter neither
     * checks nor adds any fields.
     */
    public void sendGift(JSONObject obj) {

        model.giveBackPackGift(activity, obj, new RequstDataCallBack<String>() {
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
            public void onFinish() {
                if (isViewAttached()) {
                    view.hideLoading();
                }

            }

            @Override
            public void onSuccess(String s) {
                if (isViewAttached()) {
                    view.showFailure(s);
                }
            }

            @Override
            public void onError(String error) {
                if (isViewAttached()) {
                    view.showToast(error);
                }

            }

            @Override
            public void onFailure(String connectionError) {
                if (isViewAttached()) {
                    view.showFail(connectionError);
                }

            }
        });

    }
    public void submitGift(JSONObject obj) {
        // Same flow as sendGift, but through the model's giveGift; loading, error and failure
        // events reach the view in the same way.
        model.giveGift(activity, obj, new RequstDataCallBack<String>() {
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
            public void onFinish() {
                if (isViewAttached()) {
                    view.hideLoading();
                }

            }

            @Override
            public void onSuccess(String s) {
                if (isViewAttached()) {
                    view.showFailure(s);
                }
            }

            @Override
            public void onError(String error) {
                if (isViewAttached()) {
                    view.showToast(error);
                }

            }

            @Override
            public void onFailure(String connectionError) {
                if (isViewAttached()) {
                    view.showFail(connectionError);
                }

            }
        });
    }
}
