/*
 * Drives two server requests for a screen's new-message state and forwards each outcome to an
 * attached view. The constructor creates the model, attach supplies the view and the Activity that
 * both requests pass to the model, and detach clears only the view. Each request gives the model
 * an anonymous callback whose six handlers map start, no-network, finish, success, error and
 * failure onto view methods. Every handler checks isAttached first, so results that arrive after
 * detach are dropped.
 */
package com.seltanix.weibu.sociable.home.presenter;

import android.app.Activity;

import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.sociable.home.iview.IsNewMsgView;
import com.seltanix.weibu.sociable.home.model.IsNewMsgModel;

import org.json.JSONObject;

public class IsNewMsgPresenter {

    public IsNewMsgModel model;
    public IsNewMsgView view;
    public Activity activity;

    public IsNewMsgPresenter() {
        model = new IsNewMsgModel();
    }

    /**
     * Call this before either fetch method. Until then the model is handed a null activity, and
     * every callback outcome is discarded because view is null.
     */
    public void attach(IsNewMsgView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    /**
     * activity stays set, so a request made after detach still reaches the model, but none of its
     * results reach a view.
     */
    public void detach() {
        this.view = null;
    }

    public void fetchNewMsgStatus() {
        model.fetchIsNewMsg(activity, new RequstDataCallBack<String>() {
            @Override
            public void onStart(String msg) {
                if (isAttached()) {
                view.showLoading(msg);
                }
            }

            @Override
            public void onNoNetwork(String msg) {
                if (isAttached()) {
                view.showNotNetWork(msg);
                }
            }

            @Override
            public void onFinish() {
                if (isAttached()) {
                view.hideLoading();
            }}

            // The success string is passed unchanged to showNewMsgError.
            @Override
            public void onSuccess(String t) {
                if (isAttached()) {
                view.showNewMsgError(t);
            }}

            @Override
            public void onError(String msg) {
                if (isAttached()) {
                view.showToast(msg);
            }}

            @Override
            public void onFailure(String msg) {
                if (isAttached()) {
                view.showFail(msg);
            }}
        });
    }

    public boolean isAttached() {
        return view != null;
    }

    /**
     * The JSON object goes unchanged to the model's fetchIndexPop, and the Boolean result is
     * passed as is to showNewMsgState.
     */
    public void checkNewMsg(JSONObject jsonObject) {
        model.fetchIndexPop(activity, jsonObject, new RequstDataCallBack<Boolean>() {
            @Override
            public void onStart(String msg) {
                if (isAttached()) {
                    view.showLoading(msg);
                }
            }

            @Override
            public void onNoNetwork(String msg) {
                if (isAttached()) {
                    view.showNotNetWork(msg);
                }
            }

            @Override
            public void onFinish() {
                if (isAttached()) {
                    view.hideLoading();
                }
            }

            @Override
            public void onSuccess(Boolean t) {
                if (isAttached()) {
                    view.showNewMsgState(t);
                }
            }

            @Override
            public void onError(String msg) {
                if (isAttached()) {
                    view.showToast(msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isAttached()) {
                    view.showFail(msg);
                }
            }
        });
    }
}
