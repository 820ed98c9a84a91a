/*
 * Asks UpdateAppModel for the server's list of app updates and relays the outcome to an attached
 * UpdateAppView. attachView stores the view and the Activity the model needs, and checkUpdate
 * passes only that Activity, with no parameters of its own. Each callback forwards to one view
 * method only while a view is attached, so after detachView later responses do nothing.
 */
package com.seltanix.weibu.tool.home.presenter;

import android.app.Activity;

import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.tool.home.bean.UpdateAppBean;
import com.seltanix.weibu.tool.home.iview.UpdateAppView;
import com.seltanix.weibu.tool.home.model.UpdateAppModel;

import java.util.ArrayList;

public class UpdateAppPresenter {
    public UpdateAppView view;
    public UpdateAppModel model;
    public Activity activity;

    public UpdateAppPresenter() {
        this.model = new UpdateAppModel();
    }

    public void attachView(UpdateAppView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    public void detachView() {
        this.view = null;
    }

    /**
     * 获取服务器版本更新列表
     */
    public void checkUpdate() {
        // The activity field is read here, so checkUpdate should follow attachView. The list
        // reaches showUpdateApps whole, with no filtering or version comparison in this class.
        model.getUpdateList(activity, new RequstDataCallBack<ArrayList<UpdateAppBean>>() {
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
            public void onSuccess(ArrayList<UpdateAppBean> list) {
                if (isViewAttached()) {
                    view.showUpdateApps(list);
                }
            }

            // onError text is shown as a toast, while onFailure text below goes to showFail, so
            // the view can treat the two kinds differently.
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
