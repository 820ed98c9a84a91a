/*
 * Connects a DeviceView to DeviceModel requests for device lists, single device details, mode
 * lists, a bind advert, an ad-display switch, and three calls that return a message string. Each
 * public method issues one model call with the Activity saved by attachView and an anonymous
 * RequstDataCallBack. Apart from loadAdDisplayFlag, start, no-network, finish, error and failure
 * stages map onto showLoading, showNotNetWork, hideLoading, showToast and showFail. Success
 * results go to a view method chosen by result type: lists and single details both end in
 * showDeviceList, and strings end in showDeviceMessage. loadAdDisplayFlag writes its result into
 * MuSeApplication instead of the view.
 */
package com.seltanix.weibu.tool.home.presenter;

import android.app.Activity;

import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.common.bean.ModeList;
import com.seltanix.weibu.common.utils.LLog;
import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.tool.home.bean.BindDeviceAdBean;
import com.seltanix.weibu.tool.home.bean.DeviceBean;
import com.seltanix.weibu.tool.home.iview.DeviceView;
import com.seltanix.weibu.tool.home.model.DeviceModel;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Bridges DeviceModel results to a DeviceView. Every callback checks isViewAttached, so a
 * detached view receives no updates.
 */
public class DevicePresenter {
    /**
     * One DeviceModel per presenter, reused by every request method below.
     */
    public DeviceModel model = new DeviceModel();
    public DeviceView view;
    /**
     * Set only by attachView and never cleared, so requests issued after detachView still get this
     * Activity.
     */
    public Activity activity ;

    public void attachView(DeviceView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    public void detachView() {
        // Only the view is dropped; from here on, every view-bound callback becomes a no-op, while
        // loadAdDisplayFlag's success still writes its global flag.
        this.view = null;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    /**
     * 获取设备信息列表
     */
    public void loadDeviceList(){
        model.loadDeviceList(activity,new RequstDataCallBack<ArrayList<DeviceBean>>() {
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
            public void onSuccess(ArrayList<DeviceBean> result) {
                // The list is dropped if the view has been detached before it arrives.
                if (isViewAttached()) {
                    view.showDeviceList(result);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (isViewAttached()) {
                    // Errors are shown as a toast, while onFailure messages use showFail; the same
                    // split holds in every request method here.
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
     * 获取单个设备详情，以列表形式显示
     */
    public void loadDeviceDetail(JSONObject params){
        model.loadDeviceDetail(activity,params,new RequstDataCallBack<DeviceBean>() {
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
            public void onSuccess(DeviceBean deviceBean) {
                // A fresh list is built for every response: one bean gives a list of size 1, and a
                // null bean gives an empty list, so the view receives an empty list rather than
                // null.
                ArrayList<DeviceBean> list = new ArrayList<>();
                if(deviceBean!=null){
                    list.add(deviceBean);
                }
                // The list is built before this check, so if the view is detached the list is
                // simply discarded.
                if (isViewAttached()) {
                    view.showDeviceList(list);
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
     * 加载模式列表
     */
    public void loadModeList(JSONObject params){
        model.loadModeList(activity,params,new RequstDataCallBack<ArrayList<ModeList>>() {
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
            public void onSuccess(ArrayList<ModeList> result) {
                if (isViewAttached()) {
                    view.showModeList(result);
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
     * Sends params through the model's addDevice call and shows the returned string with
     * showDeviceMessage.
     */
    public void loadDeviceInfo(JSONObject params){
        model.addDevice(activity,params,new RequstDataCallBack<String>() {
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
                    view.showDeviceMessage(result);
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
     * Sends params through the model's deleteDevice call; the returned string goes to
     * showDeviceMessage, the same view method used by loadDeviceInfo and updateDevice.
     */
    public void saveDeviceSettings(JSONObject params){
        model.deleteDevice(activity,params,new RequstDataCallBack<String>() {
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
                    view.showDeviceMessage(result);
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
     * Sends params through the model's editDevice call and reports its string result through
     * showDeviceMessage.
     */
    public void updateDevice(JSONObject params){
        model.editDevice(activity,params,new RequstDataCallBack<String>() {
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
                    view.showDeviceMessage(result);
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
     * 获取绑定设备广告
     */
    public void bindDeviceAd(HashMap<String,String> params){
        model.loadBindBannerAd(activity,params,new RequstDataCallBack<BindDeviceAdBean>() {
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
            public void onSuccess(BindDeviceAdBean result) {
                if (isViewAttached()) {
                    view.showBindDeviceAd(result);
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
     * 获取全局广告显示开关
     */
    public void loadAdDisplayFlag(JSONObject params){
        model.loadAdShow(activity,params,new RequstDataCallBack<Boolean>() {
            @Override
            public void onStart(String msg) {
                if (isViewAttached()) {
                }
            }
            @Override
            public void onNoNetwork(String msg) {
                if (isViewAttached()) {
                }
            }

            @Override
            public void onFinish() {
                if (isViewAttached()) {
                }
            }

            @Override
            public void onSuccess(Boolean result) {
                // Written without an isViewAttached check, because it sets application state and
                // touches no view; it runs even after detachView.
                MuSeApplication.isReady = result;
                // Logs the received flag as text under the tag shown.
                LLog.i("全局广告显示",result+"");
            }

            @Override
            public void onError(String errorMsg) {
                if (isViewAttached()) {
                }
            }

            @Override
            public void onFailure(String failureMsg) {
                if (isViewAttached()) {
                }
            }
        });
    }
}
