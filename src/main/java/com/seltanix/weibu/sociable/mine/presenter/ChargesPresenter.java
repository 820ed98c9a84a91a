/*
 * Links a ChargesView to ChargesModel for two requests: getCharges returns a ChargesBean to show,
 * and setCharges returns a string result. Both need attachView called first, since the stored
 * activity is handed to the model. Each callback checks that a view is still attached, so replies
 * after detachView are dropped; loading, no-network, error and failure events map to the same view
 * calls in both requests.
 */
package com.seltanix.weibu.sociable.mine.presenter;

import android.app.Activity;

import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.sociable.mine.bean.ChargesBean;
import com.seltanix.weibu.sociable.mine.iview.ChargesView;
import com.seltanix.weibu.sociable.mine.model.ChargesModel;

import org.json.JSONObject;

public class ChargesPresenter {
    public ChargesView view;
    public Activity activity;
    /**
     * Built in the constructor and reused for both requests.
     */
    public ChargesModel model;

    public ChargesPresenter() {
        model = new ChargesModel();

    }

    public void attachView(ChargesView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public void detachView() {
        // Leaves the activity in place; only output to the view stops.
        this.view = null;
    }

    /**
     * Reads the current charges: requestData goes to getCharges and the resulting ChargesBean goes
     * to showCharges.
     */
    public void loadCharges(JSONObject requestData) {
        model.getCharges(activity, requestData, new RequstDataCallBack<ChargesBean>() {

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
            public void onSuccess(ChargesBean message) {
                if (isViewAttached()) {
                    view.showCharges(message);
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


    /**
     * Submits requestData through the model's setCharges and passes the string reply to
     * onSetChargesResult.
     */
    public void loadChargeRecords(JSONObject requestData) {
        model.setCharges(activity, requestData, new RequstDataCallBack<String>() {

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
                    view.onSetChargesResult(message);
                }
            }

            @Override
            public void onError(String message) {
                if (isViewAttached()) {
                    // Error events become a toast, while onFailure below sends its message to
                    // showFail instead.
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
