/*
 * Links an ExtInfoView to ExtInfoModel: loadExtInfo fetches an ExtInfoBean with no request body,
 * and updateExtInfo submits a JSON body and gets a string reply. attachView must run before
 * either, because its activity is what the model receives. Every callback tests isViewAttached
 * first, so results arriving after detachView are dropped. Both requests share the same mapping of
 * loading, no-network, error and failure events onto the view.
 */
package com.seltanix.weibu.sociable.mine.presenter;

import android.app.Activity;

import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.sociable.mine.bean.ExtInfoBean;
import com.seltanix.weibu.sociable.mine.iview.ExtInfoView;
import com.seltanix.weibu.sociable.mine.model.ExtInfoModel;

import org.json.JSONObject;

public class ExtInfoPresenter {
    public ExtInfoView view;
    public Activity activity;
    /**
     * Created in the constructor and shared by both requests.
     */
    public ExtInfoModel model;

    public ExtInfoPresenter() {
        model = new ExtInfoModel();

    }

    public void attachView(ExtInfoView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public void detachView() {
        // Clears only the view; the activity reference stays until attachView replaces it.
        this.view = null;
    }


    public void loadExtInfo() {
        // No request data is passed for this read; the reply arrives as an ExtInfoBean.
        model.getExtInfo(activity, new RequstDataCallBack<ExtInfoBean>() {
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
            public void onSuccess(ExtInfoBean message) {
                if (isViewAttached()) {
                    view.showExtInfo(message);
                }
            }

            @Override
            public void onError(String message) {
                if (isViewAttached()) {
                    // onError shows a toast, while onFailure sends its message to showFail.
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

    public void updateExtInfo(JSONObject jsonObject) {
        // The update goes through the model's setBottleSetting, and its string reply reaches
        // onSetExtInfoResult.
        model.setBottleSetting(activity, jsonObject, new RequstDataCallBack<String>() {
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
                    view.onSetExtInfoResult(message);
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
