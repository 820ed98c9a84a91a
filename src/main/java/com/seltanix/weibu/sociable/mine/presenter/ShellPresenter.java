/*
 * Sends shell-related requests to a ShellModel and passes each request's progress and result back
 * to a ShellView. These cover payment methods, the shell balance, recharge and consumption logs,
 * packages, and creating and paying orders. A caller builds the presenter, calls attach with a
 * view and an activity before any request method, and calls detach when the view goes away. Each
 * request method gives the model an anonymous RequstDataCallBack, and every callback first checks
 * isViewAttached. A callback that fires after detach therefore does nothing instead of touching a
 * released view.
 */
package com.seltanix.weibu.sociable.mine.presenter;

import android.app.Activity;

import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.sociable.mine.bean.OrderInfoBean;
import com.seltanix.weibu.sociable.mine.bean.ShellPackageBean;
import com.seltanix.weibu.sociable.mine.bean.ShellRechargeLogBean;
import com.seltanix.weibu.sociable.mine.iview.ShellView;
import com.seltanix.weibu.sociable.mine.model.ShellModel;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The three public fields are the only state shared by the request methods and all their
 * callbacks; no per-request state is kept.
 */
public class ShellPresenter {

    /**
     * Null until attach and again after detach; callbacks read this field when they fire, not when
     * the request was started, so they see the latest attach or detach.
     */
    public ShellView view;
    /**
     * Passed as the first argument of every model call, so attach must run before any request or
     * the model receives null; detach leaves it as it was.
     */
    public Activity activity;
    /**
     * Created once in the constructor and reused for every request for the life of the presenter.
     */
    public ShellModel model;

    public ShellPresenter() {
        model = new ShellModel();
    }

    /**
     * Calling attach again replaces both references, so callbacks from requests started earlier
     * report to the newly attached view.
     */
    public void attach(ShellView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    /**
     * Only clears the view; requests already handed to the model keep running, and their callbacks
     * find no view and return without effect.
     */
    public void detach() {
        this.view = null;
    }

    /**
     * The single gate used by every callback in this class; a false result turns that callback
     * into a no-op.
     */
    public boolean isViewAttached() {
        return view != null;
    }

    /**
     * Fetches payment methods through getPayMethod and hands the resulting OrderInfoBean to
     * showShellOrder; loading is shown on onStart and hidden on onFinish.
     */
    public void loadAccount() {
        model.getPayMethod(activity, new RequstDataCallBack<OrderInfoBean>() {
            @Override
            public void onStart(String msg) {
                if (isViewAttached()) {
                    // The message text comes from the model and is shown as the loading text
                    // unchanged.
                    view.showLoading(msg);
                }
            }

            @Override
            public void onNoNetwork(String msg) {
                if (isViewAttached()) {
                    // Lack of network has its own view method, separate from the error and failure
                    // paths below.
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
            public void onSuccess(OrderInfoBean response) {
                if (isViewAttached()) {
                    view.showShellOrder(response);
                }
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) {
                    // onError is shown only as a toast while onFailure goes to showFail; which of
                    // the two applies is decided inside the model.
                    view.showToast(msg);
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
     * Fetches the user's shell data through getMyShell; the OrderInfoBean goes to
     * onShellRechargeOrder, the same view method that createOrder and payOrder use.
     */
    public void loadShellInfo() {
        model.getMyShell(activity, new RequstDataCallBack<OrderInfoBean>() {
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
            public void onSuccess(OrderInfoBean info) {
                if (isViewAttached()) {
                    view.onShellRechargeOrder(info);
                }
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) {
                    view.showToast(msg);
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
     * The JSON object is passed to getShellRechargeLogs as given, so paging or filter keys must
     * already be in it; the list goes to showShellRechargeLogs.
     */
    public void loadRechargeLogs(JSONObject json) {
        model.getShellRechargeLogs(activity, json, new RequstDataCallBack<ArrayList<ShellRechargeLogBean>>() {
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
            public void onSuccess(ArrayList<ShellRechargeLogBean> infos) {
                if (isViewAttached()) {
                    view.showShellRechargeLogs(infos);
                }
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) {
                    view.showToast(msg);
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
     * Uses getShellLogs, but the result type is also a list of ShellRechargeLogBean and is
     * delivered to showShellRechargeLogs, like loadRechargeLogs.
     */
    public void loadConsumeLogs(JSONObject json) {
        model.getShellLogs(activity, json, new RequstDataCallBack<ArrayList<ShellRechargeLogBean>>() {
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
            public void onSuccess(ArrayList<ShellRechargeLogBean> infos) {
                if (isViewAttached()) {
                    view.showShellRechargeLogs(infos);
                }
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) {
                    view.showToast(msg);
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
     * Passes the JSON query to getShellPackages and hands the returned package list to
     * showShellPackages.
     */
    public void loadPackages(JSONObject json) {
        model.getShellPackages(activity, json, new RequstDataCallBack<ArrayList<ShellPackageBean>>() {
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
            public void onSuccess(ArrayList<ShellPackageBean> infos) {
                if (isViewAttached()) {
                    view.showShellPackages(infos);
                }
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) {
                    view.showToast(msg);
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
     * Creates an order from the JSON body through createShellOrder; the returned OrderInfoBean
     * goes to onShellRechargeOrder.
     */
    public void createOrder(JSONObject json) {
        model.createShellOrder(activity, json, new RequstDataCallBack<OrderInfoBean>() {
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
            public void onSuccess(OrderInfoBean info) {
                if (isViewAttached()) {
                    view.onShellRechargeOrder(info);
                }
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) {
                    view.showToast(msg);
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
     * Sends the JSON body to createSnShellOrder; its OrderInfoBean also goes to
     * onShellRechargeOrder, so the view handles created and paid orders through one method.
     */
    public void payOrder(JSONObject json) {
        model.createSnShellOrder(activity, json, new RequstDataCallBack<OrderInfoBean>() {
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
            public void onSuccess(OrderInfoBean info) {
                if (isViewAttached()) {
                    view.onShellRechargeOrder(info);
                }
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) {
                    view.showToast(msg);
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
