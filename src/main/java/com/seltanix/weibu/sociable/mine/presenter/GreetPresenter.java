/*
 * Connects a greeting screen to GreetModel. loadUserInfo fetches a UserInfoBean without a request
 * body, and sendGreet posts the caller's JSON; each passes a callback that forwards outcomes to
 * GreetView. Loading, no-network, error and failure handling is identical in both, and onSuccess
 * goes to showGreetUser or onGreetResult. attachView must come first so the activity passed to the
 * model is set, and callbacks that fire after detachView are ignored.
 */
package com.seltanix.weibu.sociable.mine.presenter;

import android.app.Activity;

import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.sociable.mine.bean.UserInfoBean;
import com.seltanix.weibu.sociable.mine.iview.GreetView;
import com.seltanix.weibu.sociable.mine.model.GreetModel;

import org.json.JSONObject;

public class GreetPresenter {

    /**
     * Null until the first attachView and kept after detachView. It is passed to both model calls.
     */
    public Activity activity;
    public GreetView view;
    public GreetModel model;

    public GreetPresenter() {
        model = new GreetModel();
    }


    public void attachView(GreetView v, Activity activity) {
        this.view = v;
        this.activity = activity;
    }

    /**
     * Clears only the view, so late callbacks skip the screen while the activity stays set.
     */
    public void detachView() {
        view = null;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    /**
     * Only the activity is passed to the model here, with no JSON. The single UserInfoBean result
     * goes to showGreetUser.
     */
    public void loadUserInfo() {
        model.getGreetInfo(activity, new RequstDataCallBack<UserInfoBean>() {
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
            public void onSuccess(UserInfoBean userInfoBean) {
                if (isViewAttached()) {
                    view.showGreetUser(userInfoBean);
                }
            }

            @Override
            public void onError(String error) {
                if (isViewAttached()) {
                    view.showToast(error);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }
        });
    }

    /**
     * Posts through model.saveGreet. The String result goes to onGreetResult unchanged.
     */
    public void sendGreet(JSONObject jsonObject) {
        model.saveGreet(activity, jsonObject, new RequstDataCallBack<String>() {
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
            public void onSuccess(String msg) {
                if (isViewAttached()) {
                    view.onGreetResult(msg);
                }
            }

            @Override
            public void onError(String error) {
                if (isViewAttached()) {
                    view.showToast(error);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }
        });
    }
}
