/*
 * Sends report requests for ReportView through ReportModel. sendReport, submitReport and
 * uploadReport each forward a caller-built JSONObject to a different model method:
 * purchaseLockCard, submitReport and submitUserReport. All three use the same callback wiring and
 * pass their String reply to onReportResult, so the view sees one result path for three requests.
 * attachView must run first, since the stored activity goes into every request. After detachView,
 * each callback here skips the view.
 */
package com.seltanix.weibu.sociable.mine.presenter;

import android.app.Activity;

import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.sociable.mine.iview.ReportView;
import com.seltanix.weibu.sociable.mine.model.ReportModel;

import org.json.JSONObject;

public class ReportPresenter {

    /**
     * detachView does not clear this; only attachView replaces it.
     */
    public Activity activity;
    /**
     * Null before attachView and after detachView, which is what the guards below test.
     */
    public ReportView view;
    /**
     * Built in the constructor and reused for every report request.
     */
    public ReportModel model;

    public ReportPresenter() {
        this.model = new ReportModel();
    }

    /**
     * Call this before any of the three send methods, because each one reads activity when it is
     * called.
     */
    public void attachView(ReportView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    /**
     * Nothing here cancels a request; its later callbacks just find no view.
     */
    public void detachView() {
        this.view = null;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    /**
     * Returns null once detached, so callers guard with isViewAttached.
     */
    public static ReportView getView(ReportPresenter presenter) {
        return presenter.view;
    }


    /**
     * Forwards body to model.purchaseLockCard; the reply goes to onReportResult, like the other
     * two methods.
     */
    public void sendReport(JSONObject body) {
        model.purchaseLockCard(activity, body, new RequstDataCallBack<String>() {

            @Override
            public void onStart(String msg) {
                if (isViewAttached()) {
                    getView(ReportPresenter.this).showLoading(msg);
                }
            }

            @Override
            public void onNoNetwork(String msg) {
                if (isViewAttached()) {
                    getView(ReportPresenter.this).showNotNetWork(msg);
                }
            }

            @Override
            public void onFinish() {
                if (isViewAttached()) {
                    getView(ReportPresenter.this).hideLoading();
                }
            }

            @Override
            public void onSuccess(String data) {
                // The String reply is not parsed; onReportResult gets it as the model returned it.
                if (isViewAttached()) {
                    getView(ReportPresenter.this).onReportResult(data);
                }
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) {
                    getView(ReportPresenter.this).showToast(msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView(ReportPresenter.this).showFail(msg);
                }
            }
        });
    }

    /**
     * 提交举报请求
     */
    public void submitReport(JSONObject body) {
        // Same flow as sendReport, but with model.submitReport as the request.
        model.submitReport(activity, body, new RequstDataCallBack<String>() {

            @Override
            public void onStart(String msg) {
                if (isViewAttached()) {
                    getView(ReportPresenter.this).showLoading(msg);
                }
            }

            @Override
            public void onNoNetwork(String msg) {
                if (isViewAttached()) {
                    getView(ReportPresenter.this).showNotNetWork(msg);
                }
            }

            @Override
            public void onFinish() {
                // hideLoading is driven by onFinish alone, not by success or error.
                if (isViewAttached()) {
                    getView(ReportPresenter.this).hideLoading();
                }
            }

            @Override
            public void onSuccess(String data) {
                if (isViewAttached()) {
                    getView(ReportPresenter.this).onReportResult(data);
                }
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) {
                    getView(ReportPresenter.this).showToast(msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView(ReportPresenter.this).showFail(msg);
                }
            }
        });
    }

    /**
     * 提交举报信息
     */
    public void uploadReport(JSONObject body) {
        // Same flow again, this time using model.submitUserReport.
        model.submitUserReport(activity, body, new RequstDataCallBack<String>() {

            @Override
            public void onStart(String msg) {
                if (isViewAttached()) {
                    getView(ReportPresenter.this).showLoading(msg);
                }
            }

            @Override
            public void onNoNetwork(String msg) {
                if (isViewAttached()) {
                    getView(ReportPresenter.this).showNotNetWork(msg);
                }
            }

            @Override
            public void onFinish() {
                if (isViewAttached()) {
                    getView(ReportPresenter.this).hideLoading();
                }
            }

            @Override
            public void onSuccess(String data) {
                if (isViewAttached()) {
                    // A reply here is indistinguishable at the view from those of sendReport and
                    // submitReport, since all three call onReportResult.
                    getView(ReportPresenter.this).onReportResult(data);
                }
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) {
                    getView(ReportPresenter.this).showToast(msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    // A failure reaches showFail rather than a toast, unlike onError.
                    getView(ReportPresenter.this).showFail(msg);
                }
            }
        });
    }

}
