/*
 * Connects a label screen to LabelModel. loadLabels asks the model for the label list with only
 * the held activity and forwards each callback outcome to LabelView; showLabels receives the
 * successful ArrayList<LabelBean>. Loading, no-network, error and failure handling follow the same
 * mapping as the other presenters in this package. attachView must run before loading, and every
 * callback checks isViewAttached so results after detachView are ignored.
 */
package com.seltanix.weibu.sociable.mine.presenter;

import android.app.Activity;

import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.sociable.mine.bean.LabelBean;
import com.seltanix.weibu.sociable.mine.iview.LabelView;
import com.seltanix.weibu.sociable.mine.model.LabelModel;

import java.util.ArrayList;

public class LabelPresenter {

    public Activity activity;
    public LabelView view;
    public LabelModel model;

    public LabelPresenter() {
        model = new LabelModel();
    }


    public void attachView(LabelView v, Activity activity) {
        this.view = v;
        this.activity = activity;
    }


    /**
     * Only the view is cleared, so the results of a load already started are ignored.
     */
    public void detachView() {
        view = null;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public void loadLabels() {
        // The activity passed here is whatever attachView last set, and it is null if attachView
        // was never called.
        model.getLabelList(activity, new RequstDataCallBack<ArrayList<LabelBean>>() {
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
            public void onSuccess(ArrayList<LabelBean> labelBen) {
                if (isViewAttached()) {
                    view.showLabels(labelBen);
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
