/*
 * Sends three kinds of report to the server through the model and shows the outcome on an attached
 * ReportUserView. attach supplies the view and the Activity that each request passes to the model,
 * and detach nulls only the view. All three submit methods use the same callback shape: loading,
 * network, finish, error and failure are forwarded unchanged. Every success string goes to the
 * same view method, reportUser, so that call alone does not say which request succeeded. Each
 * handler checks isAttached first and drops results that arrive after detach.
 */
package com.seltanix.weibu.sociable.home.presenter;

import android.app.Activity;

import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.sociable.home.iview.ReportUserView;
import com.seltanix.weibu.sociable.home.model.ReportUserModel;

import org.json.JSONObject;

public class ReportUserPresenter {

    public ReportUserModel model;
    public ReportUserView view;
    public Activity activity;

    public ReportUserPresenter() {
        model = new ReportUserModel();
    }

    /**
     * Call this before any submit method, since the requests use the stored activity and the
     * outcomes need a non-null view.
     */
    public void attach(ReportUserView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    public void detach() {
        this.view = null;
    }

    public boolean isAttached() {
        return view != null;
    }

    /**
     * Posts the JSON object through the model's reportAd call. This path is separate from the
     * model's reportUser call used by submitReportIfEnabled.
     */
    public void submitReport(JSONObject jsonObject) {
        model.reportAd(activity, jsonObject, new RequstDataCallBack<String>() {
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
            public void onSuccess(String t) {
                if (isAttached()) {
                    view.reportUser(t);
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

    /**
     * Follows the same flow as submitReport, but sends the given JSON object through the model's
     * reportLocation call.
     */
    public void submitReportData(JSONObject jsonObject) {
        model.reportLocation(activity, jsonObject, new RequstDataCallBack<String>() {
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
            public void onSuccess(String t) {
                if (isAttached()) {
                    view.reportUser(t);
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

    /**
     * Of the three submit methods, this is the only one gated by an application-wide flag.
     */
    public void submitReportIfEnabled(JSONObject jsonObject) {
        // When isDebugMode is true the method returns before any model call. No callback fires, so
        // the view sees neither a loading signal nor a result.
        if (MuSeApplication.isDebugMode) {
            return;
        }
        // Outside debug mode the JSON object goes to the model's reportUser request. Its success
        // string is handed to view.reportUser, just like the other two paths.
        model.reportUser(activity, jsonObject, new RequstDataCallBack<String>() {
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
            public void onSuccess(String t) {
                if (isAttached()) {
                    view.reportUser(t);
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
