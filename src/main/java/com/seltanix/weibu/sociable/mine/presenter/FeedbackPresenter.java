/*
 * Connects a feedback screen to FeedbackModel. Each public request method passes the held activity
 * and the caller's JSON to one model call, along with a callback that routes each outcome to the
 * attached FeedbackView. In every method, onStart and onFinish show and hide the loading
 * indicator, onNoNetwork goes to showNotNetWork, onError becomes a toast and onFailure goes to
 * showFail; only onSuccess differs. attachView must run before any request so that activity is
 * set. Every callback checks isViewAttached, so results that arrive after detachView are ignored.
 */
package com.seltanix.weibu.sociable.mine.presenter;

import android.app.Activity;

import com.seltanix.weibu.common.bean.FeedbackRecod;
import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.sociable.mine.bean.FeedbackBean;
import com.seltanix.weibu.sociable.mine.iview.FeedbackView;
import com.seltanix.weibu.sociable.mine.model.FeedbackModel;

import java.util.ArrayList;

import org.json.JSONObject;

public class FeedbackPresenter {

    /**
     * Passed to every model call. It is null until attachView runs, and detachView leaves it
     * unchanged, so requests made after detaching still receive the old activity.
     */
    public Activity activity;
    /**
     * The only target of callback results, and null means no screen is listening. The callbacks
     * read this field when they fire, not when the request is made, so attaching a new view sends
     * pending results to that view.
     */
    public FeedbackView view;
    /**
     * Shared by all request methods and created once in the constructor. The field is public, so
     * replacing it redirects every later request to the new model.
     */
    public FeedbackModel model;

    public FeedbackPresenter() {
        // Building the model here means no request method has to null-check it, unless the public
        // field is reassigned.
        model = new FeedbackModel();
    }


    /**
     * Replaces both the view and the activity in one call. The activity given here is what every
     * later model call receives.
     */
    public void attachView(FeedbackView v, Activity activity) {
        this.view = v;
        this.activity = activity;
    }


    /**
     * Clears only the view, which turns every pending callback into a no-op. Requests issued after
     * this still reach the model, but their results are discarded.
     */
    public void detachView() {
        view = null;
    }

    /**
     * The single guard used by every callback. It tests only the reference, so a view stays
     * attached until detachView is called.
     */
    public boolean isViewAttached() {
        return view != null;
    }

    /**
     * Fetches feedback records using the caller's JSON as the request body. On success the
     * ArrayList<FeedbackRecod> goes to showFeedbackRecords.
     */
    public void loadFeedbackRecords(JSONObject jsonObject) {
        model.getFeedbackRecords(activity, jsonObject, new RequstDataCallBack<ArrayList<FeedbackRecod>>() {
            @Override
            public void onStart(String msg) {
                // Tested when the callback fires, so detaching between start and result silences
                // all later callbacks of this request.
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
                    // Only onFinish hides the indicator; onSuccess, onError and onFailure leave it
                    // up. The loading state therefore closes only if the model reports onFinish.
                    view.hideLoading();
                }
            }

            @Override
            public void onSuccess(ArrayList<FeedbackRecod> feedbackRecods) {
                if (isViewAttached()) {
                    view.showFeedbackRecords(feedbackRecods);
                }
            }

            @Override
            public void onError(String error) {
                // Errors and failures take separate paths: an error string becomes a toast, while
                // a failure message goes to showFail.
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
     * Same callback mapping as loadFeedbackRecords, but it calls getFeedbackList. The elements are
     * FeedbackBean, and they are delivered to showFeedbackList.
     */
    public void loadFeedbackBeans(JSONObject jsonObject) {
        model.getFeedbackList(activity, jsonObject, new RequstDataCallBack<ArrayList<FeedbackBean>>() {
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
            public void onSuccess(ArrayList<FeedbackBean> feedbackBeans) {
                if (isViewAttached()) {
                    view.showFeedbackList(feedbackBeans);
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
     * A write request whose String result goes to onFeedbackResult. updateFeedback, deleteFeedback
     * and reportFeedback use that same sink, so the callback alone does not show which of the four
     * produced the result.
     */
    public void submitFeedback(JSONObject jsonObject) {
        model.saveFeedback(activity, jsonObject, new RequstDataCallBack<String>() {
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
                    view.onFeedbackResult(msg);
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
     * This has the same result handling as loadFeedbackRecords, but the request goes through
     * getAccountFeedbackList.
     */
    public void loadFeedbackRecordsByType(JSONObject jsonObject) {
        // The result lands in showFeedbackRecords, so a view that issues both record loads must
        // track which one it last started.
        model.getAccountFeedbackList(activity, jsonObject, new RequstDataCallBack<ArrayList<FeedbackRecod>>() {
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
            public void onSuccess(ArrayList<FeedbackRecod> feedbackRecods) {
                if (isViewAttached()) {
                    view.showFeedbackRecords(feedbackRecods);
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
     * Identical to submitFeedback except for the model call, which is saveFeedbackAccount.
     */
    public void updateFeedback(JSONObject jsonObject) {
        model.saveFeedbackAccount(activity, jsonObject, new RequstDataCallBack<String>() {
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
                    view.onFeedbackResult(msg);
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
     * Uses model.saveFeedbackTool, the same call as reportFeedback, so the two requests differ
     * only in the JSON the caller builds.
     */
    public void deleteFeedback(JSONObject jsonObject) {
        model.saveFeedbackTool(activity, jsonObject, new RequstDataCallBack<String>() {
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
                    view.onFeedbackResult(msg);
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
     * Sends the request through model.saveFeedbackTool and shares onFeedbackResult with the other
     * write calls.
     */
    public void reportFeedback(JSONObject jsonObject) {
        model.saveFeedbackTool(activity, jsonObject, new RequstDataCallBack<String>() {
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
                // The model's String is passed through unchanged; the presenter does no parsing of
                // its own.
                if (isViewAttached()) {
                    view.onFeedbackResult(msg);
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
