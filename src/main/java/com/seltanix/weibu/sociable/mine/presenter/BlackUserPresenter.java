/*
 * Relays one black-user request from BlackUserModel to a BlackUserView. attachView supplies the
 * view and the activity passed to the model; detachView clears only the view, and each callback
 * checks for it before calling, so late replies are ignored. The success reply is a plain string
 * passed to blackUser.
 */
package com.seltanix.weibu.sociable.mine.presenter;

import android.app.Activity;

import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.sociable.mine.iview.BlackUserView;
import com.seltanix.weibu.sociable.mine.model.BlackUserModel;

import org.json.JSONObject;

public class BlackUserPresenter {
    public BlackUserView view;
    public Activity activity;
    public BlackUserModel model;

    public BlackUserPresenter() {
        model = new BlackUserModel();

    }

    public void attachView(BlackUserView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public void detachView() {
        // The activity stays set, so a later load call still reaches the model, but its results
        // are discarded until a view is attached again.
        this.view = null;
    }

    public void loadBlackUsers(JSONObject jsonObject) {
        // The JSON body is passed straight to the model; this presenter adds no fields to it.
        model.requestBlackUser(activity, jsonObject, new RequstDataCallBack<String>() {
            @Override
            public void onStart(String message) {
                if (isViewAttached()) {
                    view.showLoading(message);
                }
            }

            @Override
            public void onNoNetwork(String message) {
                if (isViewAttached()) {
                    view.showNotNetWork(message);
                }
            }

            @Override
            public void onFinish() {
                if (isViewAttached()) {
                    view.hideLoading();
                }
            }

            @Override
            public void onSuccess(String message) {
                if (isViewAttached()) {
                    view.blackUser(message);
                }
            }

            @Override
            public void onError(String message) {
                if (isViewAttached()) {
                    view.showToast(message);
                }
            }

            @Override
            public void onFailure(String message) {
                if (isViewAttached()) {
                    view.showFail(message);
                }
            }
        });
    }

}
