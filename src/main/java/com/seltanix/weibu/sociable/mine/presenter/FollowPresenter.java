/*
 * Connects a follow screen to FollowModel. Two list loads fetch users, and two actions follow or
 * unfollow a user. Each passes the held activity and the caller's JSON to one model call, with a
 * callback that forwards outcomes to FollowView. Loading, no-network, error and failure callbacks
 * are handled the same way in every method; only onSuccess differs. attachView must run first so
 * that activity is set, and every callback checks isViewAttached so results after detachView are
 * dropped.
 */
package com.seltanix.weibu.sociable.mine.presenter;

import android.app.Activity;

import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.sociable.mine.bean.FollowUserBean;
import com.seltanix.weibu.sociable.mine.iview.FollowView;
import com.seltanix.weibu.sociable.mine.model.FollowModel;

import java.util.ArrayList;

import org.json.JSONObject;

public class FollowPresenter {

    /**
     * Null until attachView runs and kept after detachView. It is passed as-is to every
     * FollowModel call.
     */
    public Activity activity;
    /**
     * Read by the callbacks when they fire, so re-attaching a new view routes pending results to
     * that view.
     */
    public FollowView view;
    public FollowModel model;

    public FollowPresenter() {
        // Created eagerly so every request method can call the model without a null check.
        model = new FollowModel();
    }


    public void attachView(FollowView v, Activity activity) {
        this.view = v;
        this.activity = activity;
    }


    /**
     * Clears only the view. Requests still reach the model afterwards, but every callback becomes
     * a no-op.
     */
    public void detachView() {
        view = null;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    /**
     * Fetches through model.getFollowList and passes the ArrayList<FollowUserBean> to
     * view.getFollowList.
     */
    public void loadFollowList(JSONObject jsonObject) {
        model.getFollowList(activity, jsonObject, new RequstDataCallBack<ArrayList<FollowUserBean>>() {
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
                    // Only onFinish hides the indicator; no other callback closes it.
                    view.hideLoading();
                }
            }

            @Override
            public void onSuccess(ArrayList<FollowUserBean> followUserBeans) {
                if (isViewAttached()) {
                    view.getFollowList(followUserBeans);
                }
            }

            @Override
            public void onError(String error) {
                if (isViewAttached()) {
                    // Errors become a toast, while onFailure goes to showFail; the model reports
                    // these two outcomes separately.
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
     * Calls model.getFollowingList but delivers into the same view.getFollowList as
     * loadFollowList. The callback carries no marker of which list arrived, so the view has to
     * remember which load it started.
     */
    public void loadFollowerList(JSONObject jsonObject) {
        model.getFollowingList(activity, jsonObject, new RequstDataCallBack<ArrayList<FollowUserBean>>() {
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
            public void onSuccess(ArrayList<FollowUserBean> followUserBeans) {
                if (isViewAttached()) {
                    view.getFollowList(followUserBeans);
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
     * The follow action. The model's String result goes unchanged to clickFollow.
     */
    public void followUser(JSONObject jsonObject) {
        model.followUser(activity, jsonObject, new RequstDataCallBack<String>() {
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
                    view.clickFollow(msg);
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

    public void unfollowUser(JSONObject jsonObject) {
        // Mirrors followUser through model.unfollowUser. Both deliver to clickFollow, so the view
        // must track which action it issued.
        model.unfollowUser(activity, jsonObject, new RequstDataCallBack<String>() {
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
                    view.clickFollow(msg);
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
