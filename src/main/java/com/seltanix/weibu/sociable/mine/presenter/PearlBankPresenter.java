/*
 * Backs the pearl bank screen. It loads the list of bank names through PearlBankModel and submits
 * a caller-built JSON body through createPearlWithdraw, routing each RequstDataCallBack outcome to
 * the matching PearlBankView method. attachView supplies both the activity each request uses and
 * the view that receives results. After detachView, each callback here sees no view and does
 * nothing.
 */
package com.seltanix.weibu.sociable.mine.presenter;

import android.app.Activity;

import com.seltanix.weibu.common.bean.BankNameBean;
import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.sociable.mine.iview.PearlBankView;
import com.seltanix.weibu.sociable.mine.model.PearlBankModel;

import java.util.ArrayList;

import org.json.JSONObject;

public class PearlBankPresenter {
    /**
     * Only attachView changes this; detachView leaves it set.
     */
    public Activity activity;
    /**
     * Null until attachView and again after detachView.
     */
    public PearlBankView view;
    public PearlBankModel model;

    public PearlBankPresenter() {
        this.model = new PearlBankModel();
    }

    /**
     * Both request methods pass activity to the model when they are called and read view when
     * results come back, so this must come first.
     */
    public void attachView(PearlBankView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    /**
     * This does not cancel requests; it only makes later callbacks skip the view.
     */
    public void detachView() {
        this.view = null;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    /**
     * Can return null, which is why every call site below first checks isViewAttached.
     */
    public static PearlBankView getView(PearlBankPresenter presenter) {
        return presenter.view;
    }


    /**
     * 加载银行名
     */
    public void loadBankNames() {
        // A successful result, possibly an empty list, goes to showBankNames without filtering or
        // sorting.
        model.getPearlBankList(activity, new RequstDataCallBack<ArrayList<BankNameBean>>() {

            @Override
            public void onStart(String msg) {
                if (isViewAttached()) {
                    getView(PearlBankPresenter.this).showLoading(msg);
                }
            }

            @Override
            public void onNoNetwork(String msg) {
                if (isViewAttached()) {
                    getView(PearlBankPresenter.this).showNotNetWork(msg);
                }
            }

            @Override
            public void onFinish() {
                if (isViewAttached()) {
                    getView(PearlBankPresenter.this).hideLoading();
                }
            }

            @Override
            public void onSuccess(ArrayList<BankNameBean> data) {
                if (isViewAttached()) {
                    // The list reference from the model is handed over directly, not copied here.
                    getView(PearlBankPresenter.this).showBankNames(data);
                }
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) {
                    getView(PearlBankPresenter.this).showToast(msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView(PearlBankPresenter.this).showFail(msg);
                }
            }
        });
    }

    /**
     * 提交银行账户信息
     */
    public void submitBankInfo(JSONObject body) {
        // body goes to createPearlWithdraw exactly as given, with no fields checked or added here.
        // The String reply goes to onPearlBankResult.
        model.createPearlWithdraw(activity, body, new RequstDataCallBack<String>() {

            @Override
            public void onStart(String msg) {
                if (isViewAttached()) {
                    getView(PearlBankPresenter.this).showLoading(msg);
                }
            }

            @Override
            public void onNoNetwork(String msg) {
                if (isViewAttached()) {
                    getView(PearlBankPresenter.this).showNotNetWork(msg);
                }
            }

            @Override
            public void onFinish() {
                if (isViewAttached()) {
                    getView(PearlBankPresenter.this).hideLoading();
                }
            }

            @Override
            public void onSuccess(String data) {
                if (isViewAttached()) {
                    getView(PearlBankPresenter.this).onPearlBankResult(data);
                }
            }

            // onError is shown as a toast, while onFailure below goes to showFail, so the view can
            // tell the two outcomes apart.
            @Override
            public void onError(String msg) {
                if (isViewAttached()) {
                    getView(PearlBankPresenter.this).showToast(msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView(PearlBankPresenter.this).showFail(msg);
                }
            }
        });
    }

}
