/*
 * Creates membership orders and loads membership lists, reporting through RequstDataCallBack. Each
 * method sends one POST through HttpRequestUtils, either with a caller-built JSONObject or with
 * null parameters. The callback is wrapped in an anonymous ResponseListener that relays start,
 * finish, no-network and exception events. A reply is first checked through the CommonBean under
 * its "response" key; if the result flag is false, that bean's message goes to onFailure. On
 * success each method shapes its own payload: a full OrderInfoBean parsed from the reply, an
 * OrderInfoBean holding only a trade order ID, or a typed list read from one named key.
 */
package com.seltanix.weibu.sociable.mine.model;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.seltanix.weibu.common.bean.CommonBean;
import com.seltanix.weibu.common.utils.JsonUtil;
import com.seltanix.weibu.sociable.base.HttpRequestUtils;
import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.sociable.mine.bean.OrderInfoBean;
import com.seltanix.weibu.sociable.mine.bean.VipPackageBean;
import com.seltanix.weibu.sociable.mine.bean.VipUserBean;

import java.util.ArrayList;

import okhttp3.Request;

import org.json.JSONObject;

/**
 * <p>类功能描述：接口封装
 */
public class VipMembershipModel {

    //unifiedV2Order
    public void createOrder(final Activity activity, JSONObject jsonObject, final RequstDataCallBack<OrderInfoBean> callBack) {
        // Posts the order parameters and returns the whole reply mapped onto OrderInfoBean.
        HttpRequestUtils.sendJsonRequest(activity, "createOrder",
                "/muse_api/v2/pay/unifiedV2Order", jsonObject
                , "POST", new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void onRequestFinished(int method) {
                        callBack.onFinish();
                    }

                    @Override
                    public void onRequestStart(Request request, int method) {//请求之前
                        callBack.onStart("");
                    }

                    @Override
                    public void onNetworkUnavailable(String errorStr) {
                        callBack.onNoNetwork(errorStr);
                    }

                    @Override
                    public void returnException(Exception e, String str) {
                        // The Exception object is not forwarded; only the message reaches the
                        // callback.
                        callBack.onError(str);
                    }

                    @Override
                    public void getResponseData(String result) {
                        CommonBean bean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(result, "response"), CommonBean.class);
                        if (bean.isResult()) {
                            // The bean is filled from the reply's top-level keys, so order fields
                            // are read from beside "response" rather than from inside it.
                            OrderInfoBean orderInfoBean = JsonUtil.parserGsonToObject(result, OrderInfoBean.class);
                            callBack.onSuccess(orderInfoBean);
                        } else {
                            callBack.onFailure(bean.getMsg());
                        }
                    }

                });
    }


    //snVipOrder
    public void createSnOrder(final Activity activity, JSONObject jsonObject, final RequstDataCallBack<OrderInfoBean> callBack) {
        // Posts to the order path and returns an OrderInfoBean built by hand rather than parsed
        // from the reply.
        HttpRequestUtils.sendJsonRequest(activity, "createSnOrder",
                "/muse_api/v2/order/snVipOrder", jsonObject
                , "POST", new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void onRequestFinished(int method) {
                        callBack.onFinish();
                    }

                    @Override
                    public void onRequestStart(Request request, int method) {//请求之前
                        callBack.onStart("");
                    }

                    @Override
                    public void onNetworkUnavailable(String errorStr) {
                        callBack.onNoNetwork(errorStr);
                    }

                    @Override
                    public void returnException(Exception e, String str) {
                        callBack.onError(str);
                    }

                    @Override
                    public void getResponseData(String result) {
                        CommonBean bean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(result, "response"), CommonBean.class);
                        if (bean.isResult()) {
                            // Only tradeOrderId is set here; every other field of the new bean
                            // keeps whatever OrderInfoBean's constructor leaves in it.
                            OrderInfoBean orderInfoBean = new OrderInfoBean();
                            // The trade order ID is read from the top level of the reply, next to
                            // "response".
                            orderInfoBean.setTradeOrderId(JsonUtil.getGsonValueByKey(result, "tradeOrderId"));
                            callBack.onSuccess(orderInfoBean);
                        } else {
                            callBack.onFailure(bean.getMsg());
                        }
                    }

                });
    }

    //getVipPackageList
    public void getVipPackageList(final Activity activity, final RequstDataCallBack<ArrayList<VipPackageBean>> callBack) {
        // Takes no caller parameters and passes null through sendRequest, and unlike the other
        // methods it does not use the JSON variant.
        HttpRequestUtils.sendRequest(activity, "getVipPackageList",
                "/muse_api/v2/pay/vipRecharge", null
                , "POST", new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void onRequestFinished(int method) {
                        callBack.onFinish();
                    }

                    @Override
                    public void onRequestStart(Request request, int method) {//请求之前
                        callBack.onStart("");
                    }

                    @Override
                    public void onNetworkUnavailable(String errorStr) {
                        callBack.onNoNetwork(errorStr);
                    }

                    @Override
                    public void returnException(Exception e, String str) {
                        callBack.onError(str);
                    }

                    @Override
                    public void getResponseData(String result) {
                        CommonBean bean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(result, "response"), CommonBean.class);
                        if (bean.isResult()) {
                            // The "vipList" array is parsed into a typed list. The anonymous
                            // TypeToken subclass keeps the VipPackageBean element type, which
                            // erasure would otherwise lose at run time.
                            ArrayList<VipPackageBean> list = JsonUtil.parserGsonToArray(JsonUtil.getGsonValueByKey(result, "vipList"),
                                    new TypeToken<ArrayList<VipPackageBean>>() {
                                    });
                            callBack.onSuccess(list);
                        } else {
                            callBack.onFailure(bean.getMsg());
                        }
                    }

                });
    }

    //fakeVipUserList
    public void getVipUserList(final Activity activity, final RequstDataCallBack<ArrayList<VipUserBean>> callBack) {
        // Sends null parameters through sendJsonRequest and returns the "userList" array as a
        // typed list.
        HttpRequestUtils.sendJsonRequest(activity, "getVipUserList",
                "/muse_api/v2/pay/fakeVipUserList", null
                , "POST", new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void onRequestFinished(int method) {
                        callBack.onFinish();
                    }

                    @Override
                    public void onRequestStart(Request request, int method) {//请求之前
                        callBack.onStart("");
                    }

                    @Override
                    public void onNetworkUnavailable(String errorStr) {
                        callBack.onNoNetwork(errorStr);
                    }

                    @Override
                    public void returnException(Exception e, String str) {
                        callBack.onError(str);
                    }

                    @Override
                    public void getResponseData(String result) {
                        CommonBean bean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(result, "response"), CommonBean.class);
                        if (bean.isResult()) {
                            // Same typed-list parse as getVipPackageList, but read from the
                            // "userList" key with VipUserBean elements.
                            ArrayList<VipUserBean> list = JsonUtil.parserGsonToArray(JsonUtil.getGsonValueByKey(result, "userList"),
                                    new TypeToken<ArrayList<VipUserBean>>() {
                                    });
                            callBack.onSuccess(list);
                        } else {
                            callBack.onFailure(bean.getMsg());
                        }
                    }

                });
    }

    //payResult
    public void payResult(final Activity activity, JSONObject jsonObject, final RequstDataCallBack<OrderInfoBean> callBack) {
        // Posts the given JSONObject under the tag "payResult" and, on success, maps the whole
        // reply onto OrderInfoBean in the same way as createOrder.
        HttpRequestUtils.sendJsonRequest(activity, "payResult",
                "/muse_api/v2/pay/unifiedV2Order", jsonObject
                , "POST", new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void onRequestFinished(int method) {
                        callBack.onFinish();
                    }

                    @Override
                    public void onRequestStart(Request request, int method) {//请求之前
                        callBack.onStart("");
                    }

                    @Override
                    public void onNetworkUnavailable(String errorStr) {
                        callBack.onNoNetwork(errorStr);
                    }

                    @Override
                    public void returnException(Exception e, String str) {
                        callBack.onError(str);
                    }

                    @Override
                    public void getResponseData(String result) {
                        CommonBean bean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(result, "response"), CommonBean.class);
                        if (bean.isResult()) {
                            OrderInfoBean orderInfoBean = JsonUtil.parserGsonToObject(result, OrderInfoBean.class);
                            // The full reply is handed over as the bean; no single field is
                            // checked before onSuccess is called.
                            callBack.onSuccess(orderInfoBean);
                        } else {
                            callBack.onFailure(bean.getMsg());
                        }
                    }

                });
    }
}
