/*
 * Client calls for the shell currency: recharge packages, shell and recharge history, supported
 * payment methods, two kinds of recharge orders and the shell balance. Each method makes one POST
 * through HttpRequestUtils, mostly sendJsonRequest with a caller-built body; getMyShell uses
 * sendRequest with none. An anonymous ResponseListener forwards finish, start, no-network and
 * exception events to the caller's RequstDataCallBack. getResponseData checks the CommonBean
 * parsed from "response" before reading the payload. Payloads come from different places in the
 * reply: named array keys, a "data" object or the whole reply parsed as OrderInfoBean.
 */
package com.seltanix.weibu.sociable.mine.model;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.seltanix.weibu.common.bean.CommonBean;
import com.seltanix.weibu.common.utils.JsonUtil;
import com.seltanix.weibu.sociable.base.HttpRequestUtils;
import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.sociable.mine.bean.OrderInfoBean;
import com.seltanix.weibu.sociable.mine.bean.ShellPackageBean;
import com.seltanix.weibu.sociable.mine.bean.ShellRechargeLogBean;

import java.util.ArrayList;

import okhttp3.Request;

import org.json.JSONObject;

/**
 * Has no fields; every method is independent and none stores reply values locally.
 */
public class ShellModel {

    /**
     * 获取充值贝壳的列表
     *
     * @param activity
     * @param back     回调函数
     */
    public void getShellPackages(Activity activity, JSONObject params, RequstDataCallBack<ArrayList<ShellPackageBean>> back) {
        // Unlike PearlModel.getPearlPackageList, this list call takes request params, passed to
        // the server unchanged.
        HttpRequestUtils.sendJsonRequest(activity, "getShellRechargeList", "/muse_api/v2/pay/shellRecharge", params,
                "POST", new HttpRequestUtils.ResponseListener() {

                    @Override
                    public void onRequestFinished(int whichApi) {
                        back.onFinish();
                    }

                    @Override
                    public void onRequestStart(Request request, int whichApi) {
                        back.onStart("");
                    }

                    @Override
                    public void onNetworkUnavailable(String whichApi) {
                        back.onNoNetwork(whichApi);
                    }

                    @Override
                    public void getResponseData(String result) {
                        CommonBean bean = JsonUtil.parserGsonToObject(
                                JsonUtil.getGsonValueByKey(result, "response"), CommonBean.class);
                        if (bean.isResult()) {
                            // Packages are read from the "shellList" key and typed via TypeToken
                            // as ShellPackageBean; no balance is saved here.
                            ArrayList<ShellPackageBean> shellPackageList = JsonUtil.parserGsonToArray(
                                    JsonUtil.getGsonValueByKey(result, "shellList"), new TypeToken<ArrayList<ShellPackageBean>>() {
                                    });
                            back.onSuccess(shellPackageList);
                        } else {
                            back.onFailure(bean.getMsg());
                        }
                    }

                    @Override
                    public void returnException(Exception e, String apiName) {
                        back.onError(apiName);
                    }
                });
    }

    /**
     * 获取贝壳过往纪录
     *
     * @param activity
     * @param back
     */
    public void getShellLogs(Activity activity, JSONObject jsonObject, RequstDataCallBack<ArrayList<ShellRechargeLogBean>> back) {
        // The caller's jsonObject supplies any paging or filter fields for the shell history.
        HttpRequestUtils.sendJsonRequest(activity, "getShellLogList", "/muse_api/v2/pay/shellLog", jsonObject,
                "POST", new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void onRequestFinished(int whichApi) {
                        back.onFinish();
                    }

                    @Override
                    public void onRequestStart(Request request, int whichApi) {
                        back.onStart("");
                    }

                    @Override
                    public void onNetworkUnavailable(String whichApi) {
                        back.onNoNetwork(whichApi);
                    }

                    @Override
                    public void getResponseData(String result) {
                        CommonBean bean = JsonUtil.parserGsonToObject(
                                JsonUtil.getGsonValueByKey(result, "response"), CommonBean.class);

                        if (bean.isResult()) {
                            // This history is read from the key "List" with a capital L, unlike
                            // the "shellLogList" key in getShellRechargeLogs; the key must match
                            // the server exactly.
                            ArrayList<ShellRechargeLogBean> shellLogList = JsonUtil.parserGsonToArray(
                                    JsonUtil.getGsonValueByKey(result, "List"), new TypeToken<ArrayList<ShellRechargeLogBean>>() {
                                    });
                            back.onSuccess(shellLogList);
                        } else {
                            back.onFailure(bean.getMsg());
                        }
                    }

                    @Override
                    public void returnException(Exception e, String apiName) {
                        back.onError(apiName);
                    }
                });
    }

    /**
     * 获取贝壳充值纪录
     *
     * @param activity
     * @param back
     */
    public void getShellRechargeLogs(Activity activity, JSONObject jsonObject, RequstDataCallBack<ArrayList<ShellRechargeLogBean>> back) {
        // Returns the same ShellRechargeLogBean type as getShellLogs, but from a different
        // endpoint and reply key.
        HttpRequestUtils.sendJsonRequest(activity, "getRechargeLogList", "/muse_api/v2/pay/shellRechargeLog", jsonObject,
                "POST", new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void onRequestFinished(int whichApi) {
                        back.onFinish();
                    }

                    @Override
                    public void onRequestStart(Request request, int whichApi) {
                        back.onStart("");
                    }

                    @Override
                    public void onNetworkUnavailable(String whichApi) {
                        back.onNoNetwork(whichApi);
                    }

                    @Override
                    public void getResponseData(String result) {
                        CommonBean bean = JsonUtil.parserGsonToObject(
                                JsonUtil.getGsonValueByKey(result, "response"), CommonBean.class);
                        if (bean.isResult()) {
                            // Recharge history comes from the "shellLogList" key; if the server
                            // renames it, only this string needs to change.
                            ArrayList<ShellRechargeLogBean> shellRechargeLogList = JsonUtil.parserGsonToArray(
                                    JsonUtil.getGsonValueByKey(result, "shellLogList"), new TypeToken<ArrayList<ShellRechargeLogBean>>() {
                                    });
                            back.onSuccess(shellRechargeLogList);
                        } else {
                            back.onFailure(bean.getMsg());
                        }
                    }

                    @Override
                    public void returnException(Exception e, String apiName) {
                        back.onError(apiName);
                    }
                });
    }

    /**
     * 获取当前支持的支付方式
     *
     * @param activity
     * @param back
     */
    public void getPayMethod(Activity activity, RequstDataCallBack<OrderInfoBean> back) {
        // Posts with a null body; the available payment methods arrive as fields of OrderInfoBean.
        HttpRequestUtils.sendJsonRequest(activity, "getPayMethod", "/muse_api/v2/order/payMethod", null,
                "POST", new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void onRequestFinished(int whichApi) {
                        back.onFinish();
                    }

                    @Override
                    public void onRequestStart(Request request, int whichApi) {
                        back.onStart("");
                    }

                    @Override
                    public void onNetworkUnavailable(String whichApi) {
                        back.onNoNetwork(whichApi);
                    }

                    @Override
                    public void getResponseData(String result) {
                        CommonBean bean = JsonUtil.parserGsonToObject(
                                JsonUtil.getGsonValueByKey(result, "response"), CommonBean.class);
                        if (bean.isResult()) {
                            // The full reply string is parsed as OrderInfoBean, so its fields sit
                            // at the top level beside "response".
                            OrderInfoBean orderInfoBean = JsonUtil.parserGsonToObject(result, OrderInfoBean.class);
                            back.onSuccess(orderInfoBean);
                        } else {
                            back.onFailure(bean.getMsg());
                        }
                    }

                    @Override
                    public void returnException(Exception e, String apiName) {
                        back.onError(apiName);
                    }
                });
    }

    /**
     * 创建贝壳充值信息
     *
     * @param activity
     * @param jsonObject
     * @param back
     */
    public void createShellOrder(Activity activity, JSONObject jsonObject, RequstDataCallBack<OrderInfoBean> back) {
        // Sends the recharge order body and returns a parsed OrderInfoBean, so the caller gets the
        // order details needed for the payment step.
        HttpRequestUtils.sendJsonRequest(activity, "createOrder", "/muse_api/v2/pay/unifiedShellV2Order", jsonObject,
                "POST", new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void onRequestFinished(int whichApi) {
                        back.onFinish();
                    }

                    @Override
                    public void onRequestStart(Request request, int whichApi) {
                        back.onStart("");
                    }

                    @Override
                    public void onNetworkUnavailable(String whichApi) {
                        back.onNoNetwork(whichApi);
                    }

                    @Override
                    public void getResponseData(String result) {
                        CommonBean bean = JsonUtil.parserGsonToObject(
                                JsonUtil.getGsonValueByKey(result, "response"), CommonBean.class);
                        if (bean.isResult()) {
                            // Parsed from the whole reply, the same way as getPayMethod and
                            // createSnShellOrder, so one bean type covers all three replies.
                            OrderInfoBean orderInfoBean = JsonUtil.parserGsonToObject(result, OrderInfoBean.class);
                            back.onSuccess(orderInfoBean);
                        } else {
                            back.onFailure(bean.getMsg());
                        }
                    }

                    @Override
                    public void returnException(Exception e, String apiName) {
                        back.onError(apiName);
                    }
                });
    }

    /**
     * 创建特殊贝壳会员充值信息
     *
     * @param activity
     * @param jsonObject
     * @param back
     */
    public void createSnShellOrder(Activity activity, JSONObject jsonObject, RequstDataCallBack<OrderInfoBean> back) {
        // A separate order endpoint with its own "createSnOrder" label, but its reply is handled
        // the same way as createShellOrder.
        HttpRequestUtils.sendJsonRequest(activity, "createSnOrder", "/muse_api/v2/order/snShellOrder", jsonObject,
                "POST", new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void onRequestFinished(int whichApi) {
                        back.onFinish();
                    }

                    @Override
                    public void onRequestStart(Request request, int whichApi) {
                        back.onStart("");
                    }

                    @Override
                    public void onNetworkUnavailable(String whichApi) {
                        back.onNoNetwork(whichApi);
                    }

                    @Override
                    public void getResponseData(String result) {
                        CommonBean bean = JsonUtil.parserGsonToObject(
                                JsonUtil.getGsonValueByKey(result, "response"), CommonBean.class);
                        if (bean.isResult()) {
                            // Only on a true result flag is an order bean built; otherwise the
                            // caller gets just the message via onFailure.
                            OrderInfoBean orderInfoBean = JsonUtil.parserGsonToObject(result, OrderInfoBean.class);
                            back.onSuccess(orderInfoBean);
                        } else {
                            back.onFailure(bean.getMsg());
                        }
                    }

                    @Override
                    public void returnException(Exception e, String apiName) {
                        back.onError(apiName);
                    }
                });
    }

    /**
     * 获取贝壳余额
     *
     * @param activity
     * @param back
     */
    public void getMyShell(Activity activity, RequstDataCallBack<OrderInfoBean> back) {
        // Uses sendRequest with null params, like PearlModel.loadMyPearl, rather than
        // sendJsonRequest.
        HttpRequestUtils.sendRequest(activity, "myShell", "/muse_api/v2/certi/myShell", null,
                "POST", new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void onRequestFinished(int whichApi) {
                        back.onFinish();
                    }

                    @Override
                    public void onRequestStart(Request request, int whichApi) {
                        back.onStart("");
                    }

                    @Override
                    public void onNetworkUnavailable(String whichApi) {
                        back.onNoNetwork(whichApi);
                    }

                    @Override
                    public void getResponseData(String result) {
                        CommonBean bean = JsonUtil.parserGsonToObject(
                                JsonUtil.getGsonValueByKey(result, "response"), CommonBean.class);
                        if (bean.isResult()) {
                            // Here the balance bean is parsed from the "data" sub-object, not from
                            // the whole reply as in the order methods, so its fields are read one
                            // level down.
                            OrderInfoBean orderInfoBean = JsonUtil.parserGsonToObject(
                                    JsonUtil.getGsonValueByKey(result, "data"), OrderInfoBean.class);
                            back.onSuccess(orderInfoBean);
                        } else {
                            back.onFailure(bean.getMsg());
                        }
                    }

                    @Override
                    public void returnException(Exception e, String apiName) {
                        // The exception is not forwarded; callers get only the api name in
                        // onError.
                        back.onError(apiName);
                    }
                });
    }
}
