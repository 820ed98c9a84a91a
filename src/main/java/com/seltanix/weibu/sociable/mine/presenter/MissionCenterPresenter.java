/*
 * Drives the mission-center screen. It asks MissionCenterModel for the mission data, the sign-in
 * log list or a sign-in, then routes each RequstDataCallBack outcome to the matching
 * MissionCenterView method. attachView must run before any load call, because the stored activity
 * goes into every request and the stored view receives every result. After detachView, every
 * callback here finds isViewAttached false and drops its result, so a late reply does not reach a
 * screen that has gone.
 */
package com.seltanix.weibu.sociable.mine.presenter;

import android.app.Activity;

import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.sociable.mine.bean.MissionBean;
import com.seltanix.weibu.sociable.mine.bean.SignInBean;
import com.seltanix.weibu.sociable.mine.iview.MissionCenterView;
import com.seltanix.weibu.sociable.mine.model.MissionCenterModel;

import java.util.ArrayList;

public class MissionCenterPresenter {
    /**
     * Set only by attachView and passed to all three model requests. detachView does not clear it,
     * so it keeps the last activity handed in.
     */
    public Activity activity;
    /**
     * Null before attachView and after detachView. That null is what isViewAttached reads to
     * decide whether a result is delivered or dropped.
     */
    public MissionCenterView view;
    /**
     * Created once in the constructor, so one model instance serves every request this presenter
     * makes.
     */
    public MissionCenterModel model;

    public MissionCenterPresenter() {
        this.model = new MissionCenterModel();
    }

    /**
     * Call this before loadMission, loadSignInList or loadMissionNotice. Otherwise the model
     * receives a null activity and each callback finds no view and does nothing.
     */
    public void attachView(MissionCenterView view, Activity activity) {
        this.view = view;
        this.activity = activity;

    }

    /**
     * Only the view reference is cleared. Nothing here cancels a request already sent; its later
     * callbacks simply find no view.
     */
    public void detachView() {
        this.view = null;
    }


    /**
     * Every callback below checks this before it touches the view, since a reply may come back
     * after detachView.
     */
    public boolean isViewAttached() {
        return view != null;
    }

    /**
     * Static accessor that returns the field as it is, null included, so callers must check
     * isViewAttached first, as the callbacks do.
     */
    public static MissionCenterView getView(MissionCenterPresenter presenter) {
        return presenter.view;
    }


    /**
     * 加载任务中心信息
     */
    public void loadMission() {
        // The result type is MissionBean. The six callbacks map one to one onto view methods:
        // onError is shown as a toast and onFailure goes to showFail.
        model.getMissionCenter(activity, new RequstDataCallBack<MissionBean>() {

            @Override
            public void onStart(String msg) {
                if (isViewAttached()) {
                    getView(MissionCenterPresenter.this).showLoading(msg);
                }
            }

            @Override
            public void onNoNetwork(String msg) {
                if (isViewAttached()) {
                    getView(MissionCenterPresenter.this).showNotNetWork(msg);
                }
            }

            // hideLoading is tied to onFinish rather than to the success or error paths, so the
            // loading state clears only if the model reports onFinish.
            @Override
            public void onFinish() {
                if (isViewAttached()) {
                    getView(MissionCenterPresenter.this).hideLoading();
                }
            }

            @Override
            public void onSuccess(MissionBean data) {
                // data goes straight to showMission with no null or content check here.
                if (isViewAttached()) {
                    getView(MissionCenterPresenter.this).showMission(data);
                }
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) {
                    getView(MissionCenterPresenter.this).showToast(msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView(MissionCenterPresenter.this).showFail(msg);
                }
            }
        });
    }

    /**
     * 加载签到数据
     */
    public void loadSignInList() {
        // Same callback wiring as loadMission, but the result is an ArrayList of SignInBean passed
        // to showSignInList. An empty list is passed on unchanged.
        model.getSignLogList(activity, new RequstDataCallBack<ArrayList<SignInBean>>() {

            @Override
            public void onStart(String msg) {
                if (isViewAttached()) {
                    getView(MissionCenterPresenter.this).showLoading(msg);
                }
            }

            // A lost network gets its own view call, showNotNetWork, apart from the onError toast
            // and the showFail path.
            @Override
            public void onNoNetwork(String msg) {
                if (isViewAttached()) {
                    getView(MissionCenterPresenter.this).showNotNetWork(msg);
                }
            }

            @Override
            public void onFinish() {
                if (isViewAttached()) {
                    getView(MissionCenterPresenter.this).hideLoading();
                }
            }

            @Override
            public void onSuccess(ArrayList<SignInBean> data) {
                if (isViewAttached()) {
                    getView(MissionCenterPresenter.this).showSignInList(data);
                }
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) {
                    getView(MissionCenterPresenter.this).showToast(msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView(MissionCenterPresenter.this).showFail(msg);
                }
            }
        });
    }


    public void loadMissionNotice() {
        // Sends model.signIn with the stored activity and no body, then hands its String reply to
        // onMissionResult.
        model.signIn(activity, new RequstDataCallBack<String>() {

            @Override
            public void onStart(String msg) {
                if (isViewAttached()) {
                    getView(MissionCenterPresenter.this).showLoading(msg);
                }
            }

            @Override
            public void onNoNetwork(String msg) {
                if (isViewAttached()) {
                    getView(MissionCenterPresenter.this).showNotNetWork(msg);
                }
            }

            @Override
            public void onFinish() {
                if (isViewAttached()) {
                    getView(MissionCenterPresenter.this).hideLoading();
                }
            }

            @Override
            public void onSuccess(String data) {
                // The String payload is not parsed here; onMissionResult receives it exactly as
                // the model delivered it.
                if (isViewAttached()) {
                    getView(MissionCenterPresenter.this).onMissionResult(data);
                }
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) {
                    getView(MissionCenterPresenter.this).showToast(msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                // A failure is reported through showFail instead of a toast, so the view can treat
                // it differently from onError.
                if (isViewAttached()) {
                    getView(MissionCenterPresenter.this).showFail(msg);
                }
            }
        });
    }

}
