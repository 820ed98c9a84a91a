/*
 * Loads three pieces of match-screen data from the model and routes each outcome to an attached
 * MatchView. attach stores the view and the Activity that all three requests pass to the model,
 * and detach nulls only the view. Each load method builds an anonymous callback typed to its
 * result: a String, a UserInfoBean or a list of HeartMatchingBean. Every handler forwards to the
 * view only while isAttached holds, so late responses after detach are ignored. The three loads
 * share the same loading, network, error and failure handling and differ only in the model call
 * and the success target.
 */
package com.seltanix.weibu.sociable.home.presenter;

import android.app.Activity;

import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.sociable.home.iview.MatchView;
import com.seltanix.weibu.sociable.home.model.MatchModel;
import com.seltanix.weibu.sociable.mine.bean.UserInfoBean;
import com.seltanix.weibu.sociable.news.bean.HeartMatchingBean;

import java.util.ArrayList;

import org.json.JSONObject;

public class MatchPresenter {

    public MatchModel model;
    public MatchView view;
    public Activity activity;

    public MatchPresenter() {
        model = new MatchModel();
    }

    /**
     * Call this before any load method. Otherwise the model receives a null activity and no
     * outcome reaches a view.
     */
    public void attach(MatchView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    /**
     * activity is left in place. Requests already running still complete in the model, but their
     * handlers see isAttached as false and do nothing.
     */
    public void detach() {
        this.view = null;
    }

    public boolean isAttached() {
        return view != null;
    }

    public void loadMatchState() {
        model.enterMatchPage(activity, new RequstDataCallBack<String>() {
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

            // The success string is routed unchanged to showMatchError.
            @Override
            public void onSuccess(String t) {
                if (isAttached()) {
                    view.showMatchError(t);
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
     * Calls the model's match request and shows the single UserInfoBean it yields through
     * showMatchedUser.
     */
    public void loadUserInfo() {
        model.match(activity, new RequstDataCallBack<UserInfoBean>() {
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
            public void onSuccess(UserInfoBean userBean) {
                if (isAttached()) {
                    view.showMatchedUser(userBean);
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
     * The JSON object is passed unmodified to fetchHeartMatchingList. The resulting list goes to
     * showMatches exactly as received, so whatever the model delivers, including an empty list,
     * reaches the view.
     */
    public void loadMatchList(JSONObject jsonObject) {
        model.fetchHeartMatchingList(activity, jsonObject, new RequstDataCallBack<ArrayList<HeartMatchingBean>>() {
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
            public void onSuccess(ArrayList<HeartMatchingBean> t) {
                if (isAttached()) {
                    view.showMatches(t);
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
