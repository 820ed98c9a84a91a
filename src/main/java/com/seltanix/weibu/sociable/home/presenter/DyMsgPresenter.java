/*
 * Connects a dynamic-message view to DyMsgModel. loadDyMsgs fetches a list of DyMsgBean for the
 * given JSON, and submitDyMsg sends JSON to deleteMsg. In both, the RequstDataCallBack handlers
 * forward progress, network state, errors, failures and results to the view. Every handler first
 * checks isViewAttached, so replies that arrive after detachView are ignored. attachView must be
 * called first to supply the Activity the model receives.
 */
package com.seltanix.weibu.sociable.home.presenter;

import android.app.Activity;

import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.sociable.home.bean.DyMsgBean;
import com.seltanix.weibu.sociable.home.iview.DyMsgView;
import com.seltanix.weibu.sociable.home.model.DyMsgModel;

import java.util.ArrayList;

import org.json.JSONObject;

public class DyMsgPresenter {

    public DyMsgView view;

    /**
     * Stored by attachView and not cleared by detachView.
     */
    public Activity activity;

    public DyMsgModel model = new DyMsgModel();



    public void attachView(DyMsgView dyMsgView, Activity activity) {
        this.view = dyMsgView;
        this.activity = activity;
    }

    public void detachView() {
        this.view = null;
    }

    /**
     * The list result goes to showDynamicMessages as received; it is not copied or filtered here.
     */
    public void loadDyMsgs(JSONObject data) {
        model.getMsgList(activity,data, new RequstDataCallBack<ArrayList<DyMsgBean>>() {
            @Override
            public void onStart(String info) {
                // The unbraced if guards only the next statement. A second view call added below
                // it would run unguarded and could hit a null view.
                if(isViewAttached())
                    getView().showLoading(info);
            }

            @Override
            public void onNoNetwork(String info) {
                if(isViewAttached())
                    getView().showNotNetWork(info);
            }

            @Override
            public void onError(String info) {
                if(isViewAttached())
                    getView().showToast( info);
            }

            @Override
            public void onFailure(String info) {
                if(isViewAttached())
                    getView().showFail( info);
            }

            @Override
            public void onSuccess(ArrayList<DyMsgBean> o) {
                if(isViewAttached())
                    getView().showDynamicMessages( o);
            }



            @Override
            public void onFinish() {
                if(isViewAttached())
                    getView().hideLoading();
            }
        });
    }

    private DyMsgView getView() {
        return  view;
    }

    public boolean isViewAttached() {
        return view!=null;
    }

    /**
     * Sends the JSON to deleteMsg. Its String success reply is shown through showDynamicError.
     */
    public void submitDyMsg(JSONObject data) {

        model.deleteMsg(activity,data, new RequstDataCallBack<String>() {
            @Override
            public void onStart(String info) {
                if(isViewAttached())
                    getView().showLoading(info);
            }

            @Override
            public void onNoNetwork(String info) {
                if(isViewAttached())
                    getView().showNotNetWork(info);
            }

            @Override
            public void onError(String info) {
                if(isViewAttached())
                    getView().showToast( info);
            }

            @Override
            public void onFailure(String info) {
                if(isViewAttached())
                    getView().showFail( info);
            }

            @Override
            public void onSuccess(String o) {
                if(isViewAttached())
                    getView().showDynamicError( o);
            }



            @Override
            public void onFinish() {
                if(isViewAttached())
                    getView().hideLoading();
            }
        });
    }

  }
