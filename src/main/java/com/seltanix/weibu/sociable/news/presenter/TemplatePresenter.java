/*
 * Loads a list of template strings through TemplateModel and hands it to the attached
 * TemplateView. attachView must come first so getTemplateList receives the Activity, and each
 * callback checks isViewAttached so results arriving after detachView are dropped.
 */
package com.seltanix.weibu.sociable.news.presenter;

import android.app.Activity;

import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.sociable.news.iview.TemplateView;
import com.seltanix.weibu.sociable.news.model.TemplateModel;

import java.util.ArrayList;

public class TemplatePresenter{

    public TemplateView view;
    public TemplateModel model;
    public Activity activity;

    /**
     * Creates the model up front; view and activity remain null until attachView.
     */
    public TemplatePresenter() {
        model = new TemplateModel();
    }

    public void attachView(TemplateView view, Activity activity) {
        this.view =  view;
        this.activity = activity;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public void detachView() {
        view = null;
    }

    public void loadTemplates(){
        // Success delivers the ArrayList of String straight to showTemplates; start, finish,
        // no-network, error and failure go to showLoading, hideLoading, showNotNetWork, showToast
        // and showFail.
        model.getTemplateList(activity, new RequstDataCallBack<ArrayList<String>>() {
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
            public void onSuccess(ArrayList<String> message) {
                if (isViewAttached()) {
                    view.showTemplates(message);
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
