/*
 * Connects a user-info screen to UserInfoModel. A caller attaches a UserInfoView and an Activity,
 * then starts one of three requests, each passing the Activity and an anonymous RequstDataCallBack
 * to the model. Each callback forwards its event to the view only while a view is attached, so a
 * response that arrives after detach is dropped. All three requests deliver their UserInfoBean to
 * the same view method, getUserInfo, so the view cannot tell which request produced it. attach
 * must run before any request, because until then the Activity handed to the model is null.
 */
package com.seltanix.weibu.sociable.mine.presenter;

import android.app.Activity;

import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.sociable.mine.bean.UserInfoBean;
import com.seltanix.weibu.sociable.mine.iview.UserInfoView;
import com.seltanix.weibu.sociable.mine.model.UserInfoModel;

import org.json.JSONObject;

public class UserInfoPresenter {

    /**
     * Set by attach and cleared by detach; while it is null, results have nowhere to go and are
     * ignored.
     */
    public UserInfoView view;
    /**
     * Passed to every model call. detach leaves it set, so a later request still passes the last
     * attached Activity.
     */
    public Activity activity;
    public UserInfoModel model = new UserInfoModel();

    /**
     * The callbacks read the view field when they fire, not when the request starts. Calling this
     * again with a new screen therefore redirects pending responses to that screen.
     */
    public void attach(UserInfoView view, Activity activity) {
        this.view   = view;
        this.activity = activity;
    }

    public void detach() {
        this.view = null;
    }

    public boolean isViewAttached() {
        return view != null;
    }


    public void loadUserInfo(JSONObject object) {
        model.getFriendUserInfo(activity, object, new RequstDataCallBack<UserInfoBean>() {
            @Override
            public void onStart(String message) {
                // The same guard appears in every callback because detach may run between the
                // start of a request and any of its events. Without it, a late event would throw
                // NullPointerException.
                if (isViewAttached())
                    view.showLoading(message);
            }

            @Override
            public void onNoNetwork(String message) {
                if (isViewAttached())
                    view.showNotNetWork(message);
            }

            @Override
            public void onFinish() {
                if (isViewAttached())
                    view.hideLoading();
            }

            @Override
            public void onSuccess(UserInfoBean data) {
                if (isViewAttached())
                    view.getUserInfo(data);
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached())
                    view.showToast(msg);
            }

            @Override
            public void onFailure(String message) {
                if (isViewAttached())
                    view.showFail(message);
            }
        });
    }
    /**
     * Wired the same way as loadUserInfo but through getToolFriendUserInfo; its success also lands
     * in getUserInfo.
     */
    public void updateUserInfo(JSONObject object) {
        model.getToolFriendUserInfo(activity, object, new RequstDataCallBack<UserInfoBean>() {
            @Override
            public void onStart(String message) {
                if (isViewAttached())
                    view.showLoading(message);
            }

            @Override
            public void onNoNetwork(String message) {
                if (isViewAttached())
                    view.showNotNetWork(message);
            }

            @Override
            public void onFinish() {
                if (isViewAttached())
                    view.hideLoading();
            }

            @Override
            public void onSuccess(UserInfoBean data) {
                if (isViewAttached())
                    view.getUserInfo(data);
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached())
                    view.showToast(msg);
            }

            @Override
            public void onFailure(String message) {
                if (isViewAttached())
                    view.showFail(message);
            }
        });
    }

    /**
     * Takes no request body, so only the Activity goes to the model. The result reaches the same
     * view method as the other two requests.
     */
    public void fetchUserInfo() {
        model.getUserInfo(activity, new RequstDataCallBack<UserInfoBean>() {
            @Override
            public void onStart(String message) {
                if (isViewAttached())
                    view.showLoading(message);
            }

            @Override
            public void onNoNetwork(String message) {
                if (isViewAttached())
                    view.showNotNetWork(message);
            }

            @Override
            public void onFinish() {
                if (isViewAttached())
                    view.hideLoading();
            }

            @Override
            public void onSuccess(UserInfoBean data) {
                if (isViewAttached())
                    view.getUserInfo(data);
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached())
                    view.showToast(msg);
            }

            @Override
            public void onFailure(String message) {
                if (isViewAttached())
                    view.showFail(message);
            }
        });
    }

}
