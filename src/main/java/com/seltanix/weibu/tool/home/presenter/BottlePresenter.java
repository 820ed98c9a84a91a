/*
 * Drives two BottleModel loads and forwards each stage of their callbacks to a BottleView.
 * attachView has to run before either load, because the stored Activity is what the model
 * receives, and detachView only clears the view. Each callback maps one to one: start to
 * showLoading, no network to showNotNetWork, finish to hideLoading, error to showToast, server
 * failure to showFail, and success to the matching show method.
 */
package com.seltanix.weibu.tool.home.presenter;

import android.app.Activity;

import com.seltanix.weibu.common.bean.BottleUser;
import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.tool.home.iview.BottleView;
import com.seltanix.weibu.tool.home.model.BottleModel;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Bridges BottleModel results to a BottleView. The view can be detached while a request is still
 * running, so every callback checks isViewAttached first.
 */
public class BottlePresenter {
    /**
     * Created once per presenter and shared by both loads.
     */
    public BottleModel model = new BottleModel();
    public BottleView view;
    /**
     * Null until attachView runs; detachView leaves it set, so a load started afterwards still
     * reaches the model with this Activity while its callbacks update nothing.
     */
    public Activity activity ;

    public void attachView(BottleView view,Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    /**
     * Clearing the view silences every pending callback, since each one checks isViewAttached
     * before touching it.
     */
    public void detachView() {
        this.view = null;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    /**
     * Passes params to the model's loadRedSessions and, on success, hands the resulting
     * string-to-string map to showRedSessions unchanged.
     */
    public void loadBottleInfo(JSONObject params){
        model.loadRedSessions(activity,params,new RequstDataCallBack<HashMap<String,String>>() {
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
            public void onSuccess(HashMap<String, String> result) {
                // The view may already be detached when the result arrives.
                if (isViewAttached()) {
                    view.showRedSessions(result);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (isViewAttached()) {
                    // Errors are shown as a toast, while onFailure messages go to showFail.
                    view.showToast(errorMsg);
                }
            }

            @Override
            public void onFailure(String failureMsg) {
                if (isViewAttached()) {
                    view.showFail(failureMsg);
                }
            }
        });
    }

    /**
     * Passes params to the model's loadSameCityUsers; the success list goes to showBottleUsers
     * unchanged.
     */
    public void loadBottleUsers(JSONObject params){
        model.loadSameCityUsers(activity,params,new RequstDataCallBack<ArrayList<BottleUser>>() {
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
            public void onSuccess(ArrayList<BottleUser> result) {
                // The view may already be detached when the user list arrives.
                if (isViewAttached()) {
                    view.showBottleUsers(result);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (isViewAttached()) {
                    view.showToast(errorMsg);
                }
            }

            @Override
            public void onFailure(String failureMsg) {
                if (isViewAttached()) {
                    view.showFail(failureMsg);
                }
            }
        });
    }
}
