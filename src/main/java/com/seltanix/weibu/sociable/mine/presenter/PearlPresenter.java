/*
 * Serves the pearl screens through PearlModel. It calls checkIdCard, loadMyPearl,
 * getPearlPackageList, sendVerifyCode, createPearlOrder, getPearlLogList and getWithdrawLogList,
 * wiring each one to PearlView through a RequstDataCallBack. attachView must come first, because
 * every request reads activity at send time and results go to the stored view. Three of the seven
 * calls take a JSONObject body, which is forwarded untouched. String replies from three requests
 * all land in onPearlResult, and both log queries land in showWithdrawLogs, so the view cannot
 * tell from the callback alone which request answered.
 */
package com.seltanix.weibu.sociable.mine.presenter;

import android.app.Activity;

import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.sociable.mine.bean.OrderInfoBean;
import com.seltanix.weibu.sociable.mine.bean.PearlPackageBean;
import com.seltanix.weibu.sociable.mine.bean.WithdrawLogBean;
import com.seltanix.weibu.sociable.mine.iview.PearlView;
import com.seltanix.weibu.sociable.mine.model.PearlModel;

import java.util.ArrayList;

import org.json.JSONObject;

public class PearlPresenter {
    /**
     * Passed to every model call; detachView leaves it set.
     */
    public Activity activity;
    /**
     * Null before attachView and after detachView.
     */
    public PearlView view;
    /**
     * One PearlModel per presenter, made in the constructor and shared by all seven requests.
     */
    public PearlModel model;

    public PearlPresenter() {
        this.model = new PearlModel();
    }

    /**
     * Must precede any load or exchange call, otherwise the model receives a null activity.
     */
    public void attachView(PearlView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    /**
     * Only the view is cleared; nothing here cancels a request already sent.
     */
    public void detachView() {
        this.view = null;
    }

    /**
     * The callbacks read this before using the view.
     */
    public boolean isViewAttached() {
        return view != null;
    }

    /**
     * Returns the field unchanged, which is null once detached.
     */
    public static PearlView getView(PearlPresenter presenter) {
        return presenter.view;
    }


    /**
     * Sends model.checkIdCard with no body and hands its String reply to onPearlResult, the same
     * view method that loadPearlRules and exchangePearl use.
     */
    public void loadBalance() {
        model.checkIdCard(activity, new RequstDataCallBack<String>() {

            @Override
            public void onStart(String msg) {
                if (isViewAttached()) {
                    // The msg shown here is the text supplied by the model for its start event,
                    // passed through as it is.
                    getView(PearlPresenter.this).showLoading(msg);
                }
            }

            @Override
            public void onNoNetwork(String msg) {
                if (isViewAttached()) {
                    // Network loss has its own view path, separate from onError and onFailure.
                    getView(PearlPresenter.this).showNotNetWork(msg);
                }
            }

            @Override
            public void onFinish() {
                if (isViewAttached()) {
                    // hideLoading runs from onFinish, apart from the success and error paths, so
                    // it depends on the model calling onFinish.
                    getView(PearlPresenter.this).hideLoading();
                }
            }

            @Override
            public void onSuccess(String data) {
                if (isViewAttached()) {
                    getView(PearlPresenter.this).onPearlResult(data);
                }
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) {
                    getView(PearlPresenter.this).showToast(msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView(PearlPresenter.this).showFail(msg);
                }
            }
        });
    }


    /**
     * 加载珍珠兑换订单
     */
    public void loadOrderInfo() {
        // The OrderInfoBean result is passed to showPearlOrder as it is.
        model.loadMyPearl(activity, new RequstDataCallBack<OrderInfoBean>() {

            @Override
            public void onStart(String msg) {
                if (isViewAttached()) {
                    getView(PearlPresenter.this).showLoading(msg);
                }
            }

            @Override
            public void onNoNetwork(String msg) {
                if (isViewAttached()) {
                    getView(PearlPresenter.this).showNotNetWork(msg);
                }
            }

            @Override
            public void onFinish() {
                if (isViewAttached()) {
                    getView(PearlPresenter.this).hideLoading();
                }
            }

            @Override
            public void onSuccess(OrderInfoBean data) {
                if (isViewAttached()) {
                    // No null check is made on data here; whatever the model hands to onSuccess
                    // reaches the view.
                    getView(PearlPresenter.this).showPearlOrder(data);
                }
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) {
                    getView(PearlPresenter.this).showToast(msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView(PearlPresenter.this).showFail(msg);
                }
            }
        });
    }

    /**
     * 加载珍珠套餐列表
     */
    public void loadPearlPackages() {
        // Even an empty package list reaches showPearlPackages, so the view decides how to show
        // the case with no packages.
        model.getPearlPackageList(activity, new RequstDataCallBack<ArrayList<PearlPackageBean>>() {

            @Override
            public void onStart(String msg) {
                if (isViewAttached()) {
                    getView(PearlPresenter.this).showLoading(msg);
                }
            }

            @Override
            public void onNoNetwork(String msg) {
                if (isViewAttached()) {
                    getView(PearlPresenter.this).showNotNetWork(msg);
                }
            }

            @Override
            public void onFinish() {
                if (isViewAttached()) {
                    getView(PearlPresenter.this).hideLoading();
                }
            }

            @Override
            public void onSuccess(ArrayList<PearlPackageBean> data) {
                if (isViewAttached()) {
                    getView(PearlPresenter.this).showPearlPackages(data);
                }
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) {
                    // Error text from the model is shown as a toast without any change.
                    getView(PearlPresenter.this).showToast(msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView(PearlPresenter.this).showFail(msg);
                }
            }
        });
    }

    /**
     * Sends model.sendVerifyCode, which takes only the activity and no body. Its String reply goes
     * to onPearlResult.
     */
    public void loadPearlRules() {
        model.sendVerifyCode(activity, new RequstDataCallBack<String>() {

            @Override
            public void onStart(String msg) {
                if (isViewAttached()) {
                    getView(PearlPresenter.this).showLoading(msg);
                }
            }

            @Override
            public void onNoNetwork(String msg) {
                if (isViewAttached()) {
                    getView(PearlPresenter.this).showNotNetWork(msg);
                }
            }

            @Override
            public void onFinish() {
                if (isViewAttached()) {
                    getView(PearlPresenter.this).hideLoading();
                }
            }

            @Override
            public void onSuccess(String data) {
                if (isViewAttached()) {
                    // The reply shares onPearlResult with loadBalance and exchangePearl, so the
                    // view has to tell the cases apart itself.
                    getView(PearlPresenter.this).onPearlResult(data);
                }
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) {
                    getView(PearlPresenter.this).showToast(msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView(PearlPresenter.this).showFail(msg);
                }
            }
        });
    }

    /**
     * 创建珍珠订单
     */
    public void exchangePearl(JSONObject body) {
        // body goes to createPearlOrder unchanged; the caller is responsible for building the
        // order fields.
        model.createPearlOrder(activity, body, new RequstDataCallBack<String>() {

            @Override
            public void onStart(String msg) {
                if (isViewAttached()) {
                    getView(PearlPresenter.this).showLoading(msg);
                }
            }

            @Override
            public void onNoNetwork(String msg) {
                if (isViewAttached()) {
                    getView(PearlPresenter.this).showNotNetWork(msg);
                }
            }

            @Override
            public void onFinish() {
                if (isViewAttached()) {
                    getView(PearlPresenter.this).hideLoading();
                }
            }

            @Override
            public void onSuccess(String data) {
                // The reply string goes to onPearlResult, which is shared with loadBalance and
                // loadPearlRules.
                getView(PearlPresenter.this).onPearlResult(data);
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) {
                    getView(PearlPresenter.this).showToast(msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView(PearlPresenter.this).showFail(msg);
                }
            }
        });
    }

    /**
     * 获取用户珍珠提现记录
     */
    public void loadWithdrawLogs(JSONObject body) {
        // Uses getPearlLogList with the caller's body. Its results go to showWithdrawLogs, the
        // same view method loadWithdrawHistory uses, so the view receives both lists through one
        // entry point.
        model.getPearlLogList(activity, body, new RequstDataCallBack<ArrayList<WithdrawLogBean>>() {

            @Override
            public void onStart(String msg) {
                if (isViewAttached()) {
                    getView(PearlPresenter.this).showLoading(msg);
                }
            }

            @Override
            public void onNoNetwork(String msg) {
                if (isViewAttached()) {
                    getView(PearlPresenter.this).showNotNetWork(msg);
                }
            }

            @Override
            public void onFinish() {
                if (isViewAttached()) {
                    getView(PearlPresenter.this).hideLoading();
                }
            }

            @Override
            public void onSuccess(ArrayList<WithdrawLogBean> data) {
                if (isViewAttached()) {
                    // The list is forwarded without paging or merging here, so each reply replaces
                    // what the view is given instead of adding to it.
                    getView(PearlPresenter.this).showWithdrawLogs(data);
                }
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) {
                    getView(PearlPresenter.this).showToast(msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView(PearlPresenter.this).showFail(msg);
                }
            }
        });
    }

    /**
     * 获取提现记录请求
     */
    public void loadWithdrawHistory(JSONObject body) {
        // Works the same way as loadWithdrawLogs, except that the model call is
        // getWithdrawLogList.
        model.getWithdrawLogList(activity, body, new RequstDataCallBack<ArrayList<WithdrawLogBean>>() {

            @Override
            public void onStart(String msg) {
                if (isViewAttached()) {
                    getView(PearlPresenter.this).showLoading(msg);
                }
            }

            @Override
            public void onNoNetwork(String msg) {
                if (isViewAttached()) {
                    getView(PearlPresenter.this).showNotNetWork(msg);
                }
            }

            @Override
            public void onFinish() {
                if (isViewAttached()) {
                    getView(PearlPresenter.this).hideLoading();
                }
            }

            @Override
            public void onSuccess(ArrayList<WithdrawLogBean> data) {
                if (isViewAttached()) {
                    // The result uses the same showWithdrawLogs target as loadWithdrawLogs.
                    getView(PearlPresenter.this).showWithdrawLogs(data);
                }
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) {
                    getView(PearlPresenter.this).showToast(msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    // A failure goes to showFail, separately from the onError toast.
                    getView(PearlPresenter.this).showFail(msg);
                }
            }
        });
    }

}
