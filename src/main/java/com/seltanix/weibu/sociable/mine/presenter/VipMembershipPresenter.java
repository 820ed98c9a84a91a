/*
 * Drives a VIP membership screen through VipMembershipModel with four requests. Two are list loads
 * that take no body; the other two, order creation and payment, forward a JSON object supplied by
 * the caller. Each request passes the attached Activity and an anonymous RequstDataCallBack whose
 * loading, no-network, finish, error and failure events reach the view only while it is attached.
 * Both order requests hand their OrderInfoBean to onVipOrderCreated. attach must come first so
 * that the model receives an Activity and events have a view to reach.
 */
package com.seltanix.weibu.sociable.mine.presenter;

import android.app.Activity;

import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.sociable.mine.bean.OrderInfoBean;
import com.seltanix.weibu.sociable.mine.bean.VipPackageBean;
import com.seltanix.weibu.sociable.mine.bean.VipUserBean;
import com.seltanix.weibu.sociable.mine.iview.VipMembershipView;
import com.seltanix.weibu.sociable.mine.model.VipMembershipModel;

import java.util.ArrayList;

import org.json.JSONObject;

public class VipMembershipPresenter {
    /**
     * Cleared by detach. The guarded callbacks check it when they run, so a guarded event that
     * arrives after detach is skipped.
     */
    public VipMembershipView view;
    public Activity activity;
    /**
     * Created along with the presenter, so one model instance serves all four requests.
     */
    public VipMembershipModel model = new VipMembershipModel();

    /**
     * Calling this again swaps the target screen. Requests already in flight then report to the
     * new view, because the callbacks read this field at delivery time.
     */
    public void attach(VipMembershipView view, Activity activity) {
        this.view   = view;
        this.activity = activity;
    }

    public void detach() {
        this.view = null;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    /**
     * Hands the view the same ArrayList the model returns; the presenter neither filters it nor
     * builds a new list.
     */
    public void loadVipPackages() {
        model.getVipPackageList(activity, new RequstDataCallBack<ArrayList<VipPackageBean>>() {
            @Override
            public void onStart(String message) {
                if (isViewAttached())
                    view.showLoading(message);
            }

            @Override
            public void onNoNetwork(String message) {
                if (isViewAttached())
                    view.showNotNetWork(message);
            }

            @Override
            public void onFinish() {
                if (isViewAttached())
                    view.hideLoading();
            }

            @Override
            public void onSuccess(ArrayList<VipPackageBean> data) {
                view.showVipPackages(data);
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached())
                    view.showToast(msg);
            }

            @Override
            public void onFailure(String message) {
                if (isViewAttached())
                    view.showFail(message);
            }
        });
    }

    /**
     * Has the same shape as loadVipPackages, but loads the member list and shows it through
     * showVipUsers.
     */
    public void loadVipUsers() {
        model.getVipUserList(activity, new RequstDataCallBack<ArrayList<VipUserBean>>() {
            @Override
            public void onStart(String message) {
                if (isViewAttached())
                    view.showLoading(message);
            }

            @Override
            public void onNoNetwork(String message) {
                if (isViewAttached())
                    view.showNotNetWork(message);
            }

            @Override
            public void onFinish() {
                if (isViewAttached())
                    view.hideLoading();
            }

            @Override
            public void onSuccess(ArrayList<VipUserBean> data) {
                if (isViewAttached())
                    view.showVipUsers(data);
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached())
                    view.showToast(msg);
            }

            @Override
            public void onFailure(String message) {
                if (isViewAttached())
                    view.showFail(message);
            }
        });
    }

    /**
     * The JSON object is passed unchanged to the model; this class adds no fields and does no
     * checking.
     */
    public void createOrder(JSONObject object) {
        model.createOrder(activity, object, new RequstDataCallBack<OrderInfoBean>() {
            @Override
            public void onStart(String message) {
                if (isViewAttached())
                    view.showLoading(message);
            }

            @Override
            public void onNoNetwork(String message) {
                if (isViewAttached())
                    view.showNotNetWork(message);
            }

            @Override
            public void onFinish() {
                if (isViewAttached())
                    view.hideLoading();
            }

            @Override
            public void onSuccess(OrderInfoBean data) {
                view.onVipOrderCreated(data);
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached())
                    view.showToast(msg);
            }

            @Override
            public void onFailure(String message) {
                if (isViewAttached())
                    view.showFail(message);
            }
        });
    }

    /**
     * Calls payResult on the model, and its success goes to onVipOrderCreated, the same view
     * method createOrder uses.
     */
    public void payOrder(JSONObject object) {
        model.payResult(activity, object, new RequstDataCallBack<OrderInfoBean>() {
            @Override
            public void onStart(String message) {
                if (isViewAttached())
                    view.showLoading(message);
            }

            @Override
            public void onNoNetwork(String message) {
                if (isViewAttached())
                    view.showNotNetWork(message);
            }

            @Override
            public void onFinish() {
                if (isViewAttached())
                    view.hideLoading();
            }

            @Override
            public void onSuccess(OrderInfoBean data) {
                view.onVipOrderCreated(data);
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached())
                    view.showToast(msg);
            }

            @Override
            public void onFailure(String message) {
                if (isViewAttached())
                    view.showFail(message);
            }
        });
    }
}
