/*
 * Connects a verification screen to VerifiedModel through two requests. submitVerification posts a
 * JSON object and hands the String reply to onVerifiedResult. loadVerifiedInfo fetches a
 * VerifiedBean through getFaceId and shows it with showVerifiedInfo. In both requests, the
 * loading, network, error and failure events go to shared view methods, and each event is guarded
 * by isViewAttached, so events arriving after detach are dropped. attach must precede either
 * request, because the Activity field is null until then.
 */
package com.seltanix.weibu.sociable.mine.presenter;

import android.app.Activity;

import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.sociable.mine.bean.VerifiedBean;
import com.seltanix.weibu.sociable.mine.iview.VerifiedView;
import com.seltanix.weibu.sociable.mine.model.VerifiedModel;

import org.json.JSONObject;

public class VerifiedPresenter {

    /**
     * Null while detached. The callbacks read this field at the moment they fire, not when the
     * request was made.
     */
    public VerifiedView view;
    public Activity activity;
    public VerifiedModel model = new VerifiedModel();

    public void attach(VerifiedView view, Activity activity) {
        this.view   = view;
        this.activity = activity;
    }

    /**
     * Only event delivery stops; the Activity reference stays in place for later requests.
     */
    public void detach() {
        this.view = null;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    /**
     * The success payload is a plain String that is passed to the view without being parsed.
     */
    public void submitVerification(JSONObject object) {
        model.submitVerifiedResult(activity, object, new RequstDataCallBack<String>() {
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
            public void onSuccess(String data) {
                if (isViewAttached())
                    view.onVerifiedResult(data);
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
     * The object is handed to getFaceId as given, and the bean it returns is displayed through
     * showVerifiedInfo.
     */
    public void loadVerifiedInfo(JSONObject object) {
        model.getFaceId(activity, object, new RequstDataCallBack<VerifiedBean>() {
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
            public void onSuccess(VerifiedBean data) {
                if (isViewAttached())
                    view.showVerifiedInfo(data);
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
