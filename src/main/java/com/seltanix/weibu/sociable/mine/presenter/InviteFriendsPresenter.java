/*
 * Connects an invite-friends screen to InviteFriendsModel. loadInviteFriends asks the model for
 * the list, passing only the held activity, and a callback forwards each outcome to
 * InviteFriendsView. Loading shows on onStart and hides on onFinish. No-network, error and failure
 * each go to their own view method, and a successful list goes to showInviteFriends. attachView
 * must run before loading, and callbacks after detachView are dropped.
 */
package com.seltanix.weibu.sociable.mine.presenter;

import android.app.Activity;

import com.seltanix.weibu.common.bean.InviteFriendBean;
import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.sociable.mine.iview.InviteFriendsView;
import com.seltanix.weibu.sociable.mine.model.InviteFriendsModel;

import java.util.ArrayList;

public class InviteFriendsPresenter {

    public Activity activity;
    public InviteFriendsView view;
    public InviteFriendsModel model;

    public InviteFriendsPresenter() {
        model = new InviteFriendsModel();
    }


    public void attachView(InviteFriendsView v, Activity activity) {
        this.view = v;
        this.activity = activity;
    }

    /**
     * Clears only the view. The activity stays set, so loadInviteFriends can still be called, but
     * its results are discarded.
     */
    public void detachView() {
        view = null;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    /**
     * Sends no request body. The list arrives as an ArrayList<InviteFriendBean>.
     */
    public void loadInviteFriends() {
        model.getInviteFriends(activity, new RequstDataCallBack<ArrayList<InviteFriendBean>>() {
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
            public void onSuccess(ArrayList<InviteFriendBean> inviteFriendBeen) {
                if (isViewAttached()) {
                    view.showInviteFriends(inviteFriendBeen);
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
