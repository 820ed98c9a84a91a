/*
 * Connects a FriendView to FriendModel requests for the friend list, a single friend's details,
 * and three calls that return a status string. Each public method issues one model call with the
 * Activity stored by attachView and an anonymous RequstDataCallBack. Start, no-network, finish,
 * error and server-failure stages map onto showLoading, showNotNetWork, hideLoading, showToast and
 * showFail. Every stage is dropped once detachView has cleared the view, and all successful string
 * results go to showFriendStatus.
 */
package com.seltanix.weibu.tool.home.presenter;

import android.app.Activity;

import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.tool.home.bean.FriendBean;
import com.seltanix.weibu.tool.home.iview.FriendView;
import com.seltanix.weibu.tool.home.model.FriendModel;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Bridges FriendModel results to a FriendView. Every callback checks
 * isViewAttached, so a detached view receives no updates.
 */
public class FriendPresenter {
    /**
     * One FriendModel per presenter, shared by every request method below.
     */
    public FriendModel model = new FriendModel();
    public FriendView view;
    /**
     * Null until attachView runs and never cleared by detachView, so later requests still pass
     * this Activity to the model.
     */
    public Activity activity ;

    public void attachView(FriendView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    public void detachView() {
        // Only the view reference is cleared, which is enough to turn every pending callback into
        // a no-op.
        this.view = null;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    /**
     * 获取好友列表信息列表
     */
    public void loadFriendList(){
        model.loadFriendList(activity,new RequstDataCallBack<ArrayList<FriendBean>>() {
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
            public void onSuccess(ArrayList<FriendBean> result) {
                // Skipped when the view was detached before the list arrives.
                if (isViewAttached()) {
                    view.showFriendList(result);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (isViewAttached()) {
                    // Errors are shown as a toast, while onFailure messages use showFail; the same
                    // split holds in each method here.
                    view.showToast(errorMsg);
                }
            }

            @Override
            public void onFailure(String failureMsg) {
                if (isViewAttached()) {
                    view.showFail(failureMsg);
                }
            }
        });
    }
    /**
     * 获取好友详情
     */
    public void loadFriendDetail(JSONObject params){
        model.loadFriendUserInfo(activity,params,new RequstDataCallBack<FriendBean>() {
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
            public void onSuccess(FriendBean result) {
                // Same rule: skipped when the view was detached before the detail arrives.
                if (isViewAttached()) {
                    view.showFriendInfo(result);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (isViewAttached()) {
                    view.showToast(errorMsg);
                }
            }

            @Override
            public void onFailure(String failureMsg) {
                if (isViewAttached()) {
                    view.showFail(failureMsg);
                }
            }
        });
    }

    /**
     * Sends params through the model's addFriend call; the returned string is shown with
     * showFriendStatus.
     */
    public void loadFriendInfo(JSONObject params){
        model.addFriend(activity,params,new RequstDataCallBack<String>() {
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
            public void onSuccess(String result) {
                if (isViewAttached()) {
                    view.showFriendStatus(result);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (isViewAttached()) {
                    view.showToast(errorMsg);
                }
            }

            @Override
            public void onFailure(String failureMsg) {
                if (isViewAttached()) {
                    view.showFail(failureMsg);
                }
            }
        });
    }

    /**
     * Sends params through the model's deleteFriend call, and its string result also goes to
     * showFriendStatus.
     */
    public void updateFriend(JSONObject params){
        model.deleteFriend(activity,params,new RequstDataCallBack<String>() {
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
            public void onSuccess(String result) {
                if (isViewAttached()) {
                    view.showFriendStatus(result);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (isViewAttached()) {
                    view.showToast(errorMsg);
                }
            }

            @Override
            public void onFailure(String failureMsg) {
                if (isViewAttached()) {
                    view.showFail(failureMsg);
                }
            }
        });
    }

    /**
     * Sends params through the model's loadUserState call. Its string result shares
     * showFriendStatus with the two methods above, so the view cannot tell from that call alone
     * which request produced it.
     */
    public void deleteFriend(JSONObject params){
        model.loadUserState(activity,params,new RequstDataCallBack<String>() {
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
            public void onSuccess(String result) {
                if (isViewAttached()) {
                    view.showFriendStatus(result);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (isViewAttached()) {
                    view.showToast(errorMsg);
                }
            }

            @Override
            public void onFailure(String failureMsg) {
                if (isViewAttached()) {
                    view.showFail(failureMsg);
                }
            }
        });
    }
}
