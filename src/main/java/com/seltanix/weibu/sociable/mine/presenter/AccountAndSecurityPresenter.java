/*
 * Connects an AccountAndSecurityView to AccountAndSecurityModel: each load method starts one model
 * request and relays its callback events to the view. attachView must come first, because the
 * activity it stores is handed to every request. Each relay checks isViewAttached, so events that
 * arrive after detachView are dropped instead of reaching a view that is gone. All three requests
 * map events the same way: start shows loading, finish hides it, no network and failure go to
 * their own view calls, and errors become a toast.
 */
package com.seltanix.weibu.sociable.mine.presenter;

import android.app.Activity;

import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.sociable.mine.bean.OrderInfoBean;
import com.seltanix.weibu.sociable.mine.iview.AccountAndSecurityView;
import com.seltanix.weibu.sociable.mine.model.AccountAndSecurityModel;

import org.json.JSONObject;

public class AccountAndSecurityPresenter {
    /**
     * Null until attachView and again after detachView; every view call below is guarded by a null
     * check on it.
     */
    public AccountAndSecurityView view;
    /**
     * Set by attachView and kept after detachView, which clears only the view.
     */
    public Activity activity;
    public AccountAndSecurityModel model;

    public AccountAndSecurityPresenter() {
        // Created once per presenter and shared by all three load methods.
        model = new AccountAndSecurityModel();

    }

    public void attachView(AccountAndSecurityView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    /**
     * Guards every callback below, since model results can arrive after the screen has detached.
     */
    public boolean isViewAttached() {
        return view != null;
    }

    public void detachView() {
        this.view = null;
    }

    public void loadOrderInfo() {
        // Requests account data through the model's getAccountInfo; the result is typed
        // OrderInfoBean and is shown with showAccountInfo.
        model.getAccountInfo(activity, new RequstDataCallBack<OrderInfoBean>() {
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
            public void onSuccess(OrderInfoBean message) {
                if (isViewAttached()) {
                    view.showAccountInfo(message);
                }
            }

            @Override
            public void onError(String message) {
                if (isViewAttached()) {
                    // onError and onFailure differ: the first becomes a toast, the second goes to
                    // showFail.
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

    /**
     * Sends requestData to the model's bindWeixin call; a successful reply string goes to
     * onWxBindResult.
     */
    public void loadAccountInfo(JSONObject requestData) {
        model.bindWeixin(activity, requestData, new RequstDataCallBack<String>() {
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
                    view.onWxBindResult(message);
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

    public void loadSecurityInfo() {
        // Calls the model's cancelUser with no request body; its success string is delivered
        // through the same onWxBindResult used by loadAccountInfo, so both requests share one
        // result handler on the view.
        model.cancelUser(activity, new RequstDataCallBack<String>() {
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
                    view.onWxBindResult(message);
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
