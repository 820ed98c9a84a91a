/*
 * Connects a BannerView to BannerModel. attach stores the view and activity, loadBanners asks the
 * model for the banners of one type, and each model callback is relayed to the matching view
 * method. detach clears only the view, so callbacks that arrive after it are ignored.
 */
package com.seltanix.weibu.sociable.community.presenter;

import android.app.Activity;

import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.sociable.community.bean.BannerBean;
import com.seltanix.weibu.sociable.community.iview.BannerView;
import com.seltanix.weibu.sociable.community.model.BannerModel;

import java.util.ArrayList;

/**
 * Desc:Banner相关Presenter，主要用于向Model请求数据并通过View展示
 */
public class BannerPresenter {
    public BannerView view;
    public Activity activity;
    public BannerModel model;

    /**
     * One model is created per presenter and reused for every load.
     */
    public BannerPresenter() {
        this.model = new BannerModel();
    }

    /**
     * Call this before loadBanners, because the stored activity is what the model receives.
     */
    public void attach(BannerView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    public void detach() {
        // Only the view is cleared; the activity reference stays until the next attach.
        view = null;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    /**
     * 加载轮播图数据列表
     */
    public void loadBanners(final int bannerType) {
        // In debug mode the method returns before any request, so no callback fires and the view's
        // loading state is never touched.
        if (MuSeApplication.isDebugMode){
            return;
        }
        model.loadBannerList(activity, bannerType, new RequstDataCallBack<ArrayList<BannerBean>>() {
            @Override
            public void onStart(String msg) {
                // Every UI call first checks that a view is still attached.
                if (isViewAttached()) {
                    view.showLoading(msg);
                }
            }

            @Override
            public void onSuccess(ArrayList<BannerBean> banners) {
                if (isViewAttached()) {
                    view.showBannerList(banners);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }

            @Override
            public void onFinish() {
                if (isViewAttached()) {
                    view.hideLoading();
                }
            }

            @Override
            public void onNoNetwork(String msg) {
                if (isViewAttached()) {
                    view.showNotNetWork(msg);
                }
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) {
                    // Exceptions reach the view as a toast built from the error string, apart from
                    // showFail, which handles server-reported failures.
                    view.showToast(msg);
                }
            }
        });
    }
}
