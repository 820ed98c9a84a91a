/*
 * Loads a list of WhoLookMeBean entries through WhoLookMeModel and forwards each callback event to
 * the attached WhoLookMeView. Every callback checks isViewAttached first, so results that arrive
 * after detach are discarded. attach must run before loadWhoLookMe so that the model gets an
 * Activity.
 */
package com.seltanix.weibu.sociable.mine.presenter;

import android.app.Activity;

import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.sociable.mine.bean.WhoLookMeBean;
import com.seltanix.weibu.sociable.mine.iview.WhoLookMeView;
import com.seltanix.weibu.sociable.mine.model.WhoLookMeModel;

import java.util.ArrayList;

import org.json.JSONObject;

public class WhoLookMePresenter {

    /**
     * Null after detach. Each callback reads this field when its event fires, not when the request
     * started.
     */
    public WhoLookMeView view;
    public Activity activity;
    public WhoLookMeModel model = new WhoLookMeModel();

    public void attach(WhoLookMeView view, Activity activity) {
        this.view   = view;
        this.activity = activity;
    }

    public void detach() {
        this.view = null;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    /**
     * The JSON object goes to loadWhoLookMeList as given, and on success the whole list is shown
     * through showWhoLookMe.
     */
    public void loadWhoLookMe(JSONObject object) {
        model.loadWhoLookMeList(activity, object, new RequstDataCallBack<ArrayList<WhoLookMeBean>>() {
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
            public void onSuccess(ArrayList<WhoLookMeBean> data) {
                if (isViewAttached())
                    view.showWhoLookMe(data);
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
