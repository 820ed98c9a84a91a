/*
 * Connects a time screen to TimeModel through two requests that share one attached view and
 * Activity. loadTimeInfo sends a record through addTimeRecord and shows the returned text, while
 * loadHistory fetches records with getTimeRecord and shows the list. Both use the same callback
 * mapping: start shows loading, finish hides it, errors become a toast and failures go to
 * showFail. detachView nulls the view and each callback checks it first, so responses that arrive
 * after the screen leaves are ignored.
 */
package com.seltanix.weibu.tool.home.presenter;

import android.app.Activity;

import com.seltanix.weibu.common.bean.HistoryBean;
import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.tool.home.iview.TimeView;
import com.seltanix.weibu.tool.home.model.TimeModel;

import java.util.ArrayList;
import java.util.HashMap;

public class TimePresenter {
    public TimeView view;
    public TimeModel model;
    public Activity activity;

    public TimePresenter() {
        this.model = new TimeModel();
    }

    /**
     * Call this before either load method, because the model is handed the activity read from this
     * field at request time, which is null if nothing was attached.
     */
    public void attachView(TimeView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    public void detachView() {
        this.view = null;
    }

    /**
     * Submits the map through addTimeRecord unchanged, and on success passes the model's String
     * result to showTimeText.
     */
    public void loadTimeInfo(HashMap<String, String> map) {
        model.addTimeRecord(activity, map, new RequstDataCallBack<String>() {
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
            public void onSuccess(String text) {
                if (isViewAttached()) {
                    view.showTimeText(text);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (isViewAttached()) {
                    view.showToast(errorMsg);
                }
            }

            // hideLoading runs only while a view is attached, so if the view detaches after
            // showLoading, nothing here hides the indicator.
            @Override
            public void onFinish() {
                if (isViewAttached()) {
                    view.hideLoading();
                }
            }

            @Override
            public void onFailure(String s) {
                if (isViewAttached()) {
                    view.showFail(s);
                }
            }
        });
    }

    /**
     * Fetches records through getTimeRecord and hands the whole list to showHistory in one call.
     * An empty list is passed on as-is rather than treated as an error.
     */
    public void loadHistory(HashMap<String, String> map) {
        model.getTimeRecord(activity, map, new RequstDataCallBack<ArrayList<HistoryBean>>() {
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
            public void onSuccess(ArrayList<HistoryBean> list) {
                if (isViewAttached()) {
                    view.showHistory(list);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (isViewAttached()) {
                    view.showToast(errorMsg);
                }
            }

            @Override
            public void onFinish() {
                if (isViewAttached()) {
                    view.hideLoading();
                }
            }

            @Override
            public void onFailure(String s) {
                if (isViewAttached()) {
                    view.showFail(s);
                }
            }
        });
    }

    /**
     * 检测view是否已经和presenter断开连接
     */
    public boolean isViewAttached() {
        return view != null;
    }
}
