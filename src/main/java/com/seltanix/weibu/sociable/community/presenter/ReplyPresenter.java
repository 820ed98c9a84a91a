/*
 * Ties a reply screen to ReplyModel: one method loads a list of ReplyBean for a query JSONObject,
 * and two others post a JSONObject and get back a String. Each call passes the stored Activity and
 * an anonymous callback. The callback's handlers forward loading, no-network, error, failure and
 * result events to ReplyView, but only while isViewAttached is true. attachView must come before
 * any request, and detachView clears the view but not activity.
 */
package com.seltanix.weibu.sociable.community.presenter;

import android.app.Activity;

import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.sociable.community.bean.ReplyBean;
import com.seltanix.weibu.sociable.community.iview.ReplyView;
import com.seltanix.weibu.sociable.community.model.ReplyModel;

import java.util.ArrayList;

import org.json.JSONObject;

public class ReplyPresenter {
    /**
     * Null before attachView and after detachView, which turns late callbacks into no-ops instead
     * of NullPointerExceptions.
     */
    public ReplyView view;
    public ReplyModel model;
    public Activity activity;

    public ReplyPresenter() {
        // The model is built here, not passed in, so it exists even before any view is attached.
        model = new ReplyModel();
    }

    /**
     * Both references are read when a request starts, so call this first; a request made earlier
     * sends a null activity to the model.
     */
    public void attachView(ReplyView View, Activity activity) {
        this.view = View;
        this.activity = activity;
    }

    /**
     * Only view is cleared; later callbacks see isViewAttached return false and do nothing.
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
     * 获取评论
     */
    public void loadReplies(JSONObject object) {

        // The caller's JSONObject goes to getReplyList unchanged; the presenter adds no paging or
        // filter fields of its own.
        model.getReplyList(activity, object, new RequstDataCallBack<ArrayList<ReplyBean>>() {
            @Override
            public void onStart(String msg) {

                // This guard stops showLoading from being called on a null view if the screen
                // detached before the callback fired.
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

            // The list from the model reaches showReplyList as it is, so an empty list is passed
            // through like any other.
            @Override
            public void onSuccess(ArrayList<ReplyBean> chatHistoryBeans) {
                if (isViewAttached()) {
                    view.showReplyList(chatHistoryBeans);
                }

            }

            // onError goes to showToast, while onFailure, which carries a connection error, goes
            // to showFail, so the view can tell the two apart.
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

    public void submitReply(JSONObject obj) {
        // Posts the caller's JSONObject through addReply and routes every callback event to the
        // view in the same way as loadReplies.
        model.addReply(activity, obj, new RequstDataCallBack<String>() {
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

    public void editReply(JSONObject obj) {
        // Hands the JSONObject to the model's deleteReply, with the same callback wiring as
        // submitReply.
        model.deleteReply(activity, obj, new RequstDataCallBack<String>() {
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
