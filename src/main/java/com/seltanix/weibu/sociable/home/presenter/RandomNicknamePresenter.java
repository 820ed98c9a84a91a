/*
 * Requests a random nickname from the model using a caller-supplied JSON object and shows the
 * result on an attached view. attach provides the view and the Activity passed to the model, and
 * detach clears the view. Every callback handler checks isAttached first, so responses that arrive
 * after detach are dropped.
 */
package com.seltanix.weibu.sociable.home.presenter;

import android.app.Activity;

import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.sociable.home.iview.RandomNicknameView;
import com.seltanix.weibu.sociable.home.model.RandomNicknameModel;

import org.json.JSONObject;

public class RandomNicknamePresenter {

    public RandomNicknameModel model;
    public RandomNicknameView view;
    public Activity activity;

    public RandomNicknamePresenter() {
        model = new RandomNicknameModel();
    }

    /**
     * Call this before loadRandomNickname, because the request uses the stored activity and the
     * handlers need a non-null view.
     */
    public void attach(RandomNicknameView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    public void detach() {
        this.view = null;
    }

    public boolean isAttached() {
        return view != null;
    }

    public void loadRandomNickname(JSONObject jsonObject) {
        model.fetchRandomNickname(activity, jsonObject, new RequstDataCallBack<String>() {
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

            // The nickname string goes straight to showNickname with no checks, so an empty or
            // null value reaches the view as is.
            @Override
            public void onSuccess(String t) {
                if (isAttached()) {
                    view.showNickname(t);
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
