/*
 * Drives the screen for dynamic posts. Each public method sends the caller's JSONObject through
 * one DynamicModel call and relays the six callbacks to DynamicView. Publishing, deleting and
 * liking receive a message string, while reads deliver one DynamicBean to showDynamicDetail or a
 * list to showDynamicList. The general, follower and recommended lists all land in
 * showDynamicList, so the view has to know which request it last issued. attach must come before
 * any action because the stored activity is what the model gets, and detach drops later callbacks
 * through isViewAttached.
 */
package com.seltanix.weibu.sociable.community.presenter;

import android.app.Activity;

import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.sociable.community.bean.DynamicBean;
import com.seltanix.weibu.sociable.community.iview.DynamicView;
import com.seltanix.weibu.sociable.community.model.DynamicModel;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Desc:动态相关Presenter，主要用于向Model请求数据并通过View展示
 */
public class DynamicPresenter {
    public DynamicView view;
    public Activity activity;
    public DynamicModel model;

    /**
     * A single DynamicModel is shared by all seven actions.
     */
    public DynamicPresenter() {
        this.model = new DynamicModel();
    }

    /**
     * Every action reads activity from here, so calling an action before attach passes null to the
     * model.
     */
    public void attach(DynamicView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    /**
     * Clears only the view; callbacks for requests still running then do nothing.
     */
    public void detach() {
        view = null;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    /**
     * 发布动态
     */
    public void submitDynamic(JSONObject object) {
        // Publishes through addDynamic, forwarding the JSONObject untouched.
        model.addDynamic(activity, object, new RequstDataCallBack<String>() {
            @Override
            public void onStart(String msg) {
                if (isViewAttached()) {
                    view.showLoading(msg);
                }
            }

            @Override
            public void onSuccess(String msg) {
                if (isViewAttached()) {
                    view.showFailure(msg);
                }
            }

            @Override
            public void onFinish() {
                if (isViewAttached()) {
                    view.hideLoading();
                }
            }

            @Override
            public void onError(String msg) {
                // onError shows a toast, kept apart from showFail, which receives server-reported
                // failures.
                if (isViewAttached()) {
                    view.showToast(msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }

            @Override
            public void onNoNetwork(String msg) {
                if (isViewAttached()) {
                    view.showNotNetWork(msg);
                }
            }
        });
    }

    /**
     * 删除动态
     */
    public void deleteDynamic(JSONObject object) {
        // Deletion uses the same callback mapping as submitDynamic; only the model call differs.
        model.deleteDynamic(activity, object, new RequstDataCallBack<String>() {
            @Override
            public void onStart(String msg) {
                if (isViewAttached()) {
                    view.showLoading(msg);
                }
            }

            @Override
            public void onSuccess(String msg) {
                if (isViewAttached()) {
                    view.showFailure(msg);
                }
            }

            @Override
            public void onFinish() {
                if (isViewAttached()) {
                    view.hideLoading();
                }
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) {
                    view.showToast(msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }

            @Override
            public void onNoNetwork(String msg) {
                if (isViewAttached()) {
                    view.showNotNetWork(msg);
                }
            }
        });
    }

    /**
     * 加载动态详情
     */
    public void loadDynamicDetail(JSONObject object) {
        // Loads one post, and a successful result goes whole to showDynamicDetail.
        model.getDynamicDetail(activity, object, new RequstDataCallBack<DynamicBean>() {
            @Override
            public void onStart(String msg) {
                if (isViewAttached()) {
                    view.showLoading(msg);
                }
            }

            @Override
            public void onSuccess(DynamicBean dynamic) {
                if (isViewAttached()) {
                    view.showDynamicDetail(dynamic);
                }
            }

            @Override
            public void onFinish() {
                if (isViewAttached()) {
                    view.hideLoading();
                }
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) {
                    view.showToast(msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }

            @Override
            public void onNoNetwork(String msg) {
                if (isViewAttached()) {
                    view.showNotNetWork(msg);
                }
            }
        });
    }

    /**
     * 加载动态列表
     */
    public void loadDynamicList(JSONObject object) {
        // General list load. The returned list goes straight to the view with no merging here, so
        // appending pages is left to the view.
        model.getDynamicList(activity, object, new RequstDataCallBack<ArrayList<DynamicBean>>() {
            @Override
            public void onStart(String msg) {
                if (isViewAttached()) {
                    view.showLoading(msg);
                }
            }

            @Override
            public void onSuccess(ArrayList<DynamicBean> dynamics) {
                if (isViewAttached()) {
                    // An empty list is passed on like any other, so the view decides how to show
                    // an empty result.
                    view.showDynamicList(dynamics);
                }
            }

            @Override
            public void onFinish() {
                if (isViewAttached()) {
                    view.hideLoading();
                }
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) {
                    view.showToast(msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }

            @Override
            public void onNoNetwork(String msg) {
                if (isViewAttached()) {
                    view.showNotNetWork(msg);
                }
            }
        });
    }

    /**
     * 加载关注列表
     */
    public void loadMoreDynamics(JSONObject object) {
        // Calls the model's getFollowerDynamicList, and its result reaches the same
        // showDynamicList as loadDynamicList.
        model.getFollowerDynamicList(activity, object, new RequstDataCallBack<ArrayList<DynamicBean>>() {
            @Override
            public void onStart(String msg) {
                if (isViewAttached()) {
                    view.showLoading(msg);
                }
            }

            @Override
            public void onSuccess(ArrayList<DynamicBean> dynamics) {
                if (isViewAttached()) {
                    view.showDynamicList(dynamics);
                }
            }

            @Override
            public void onFinish() {
                if (isViewAttached()) {
                    view.hideLoading();
                }
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) {
                    view.showToast(msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }

            @Override
            public void onNoNetwork(String msg) {
                if (isViewAttached()) {
                    view.showNotNetWork(msg);
                }
            }
        });
    }

    /**
     * 加载推荐列表
     */
    public void loadTopicDynamics(JSONObject object) {
        // Calls getRecommendDynamicList. Its result also reaches showDynamicList, so the three
        // list loaders differ only in the model call.
        model.getRecommendDynamicList(activity, object, new RequstDataCallBack<ArrayList<DynamicBean>>() {
            @Override
            public void onStart(String msg) {
                if (isViewAttached()) {
                    view.showLoading(msg);
                }
            }

            @Override
            public void onSuccess(ArrayList<DynamicBean> dynamics) {
                if (isViewAttached()) {
                    view.showDynamicList(dynamics);
                }
            }

            @Override
            public void onFinish() {
                if (isViewAttached()) {
                    view.hideLoading();
                }
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) {
                    view.showToast(msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }

            @Override
            public void onNoNetwork(String msg) {
                if (isViewAttached()) {
                    view.showNotNetWork(msg);
                }
            }
        });
    }

    /**
     * 点赞
     */
    public void likeDynamic(JSONObject object) {
        // Sends the like through clickLike with the caller's JSONObject. The presenter keeps no
        // like state, so updating any count or toggle happens outside this class.
        model.clickLike(activity, object, new RequstDataCallBack<String>() {
            @Override
            public void onStart(String msg) {
                if (isViewAttached()) {
                    view.showLoading(msg);
                }
            }

            @Override
            public void onSuccess(String msg) {
                if (isViewAttached()) {
                    view.showFailure(msg);
                }
            }

            @Override
            public void onFinish() {
                if (isViewAttached()) {
                    view.hideLoading();
                }
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) {
                    view.showToast(msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }

            @Override
            public void onNoNetwork(String msg) {
                if (isViewAttached()) {
                    // No-network messages go to showNotNetWork for every action here, apart from
                    // server failures and exceptions.
                    view.showNotNetWork(msg);
                }
            }
        });
    }
}
