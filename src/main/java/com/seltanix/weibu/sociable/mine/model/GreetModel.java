/*
 * Reads and saves the greeting used for certification through two v2 certi endpoints. getGreetInfo
 * takes no input, goes through sendRequest rather than sendJsonRequest, and binds the "data"
 * object of the reply to a UserInfoBean. saveGreet posts the caller's JSONObject and returns the
 * server message. In both methods, the result flag of the "response" object chooses onSuccess or
 * onFailure, and transport events are forwarded to the matching RequstDataCallBack methods.
 */
package com.seltanix.weibu.sociable.mine.model;

import android.app.Activity;

import com.seltanix.weibu.common.bean.CommonBean;
import com.seltanix.weibu.common.utils.JsonUtil;
import com.seltanix.weibu.sociable.base.HttpRequestUtils;
import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.sociable.mine.bean.UserInfoBean;

import okhttp3.Request;

import org.json.JSONObject;

public class GreetModel {

    /**
     * 获取认证招呼语
     */

    public void getGreetInfo(Activity context, final RequstDataCallBack<UserInfoBean> callBack) {
        // null is passed in the parameter slot because the method takes no input from the caller.
        HttpRequestUtils.sendRequest(context, "getGreetInfo",
                "/muse_api/v2/certi/getGreet", null, "POST",
                new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void getResponseData(String responseData) {

                        CommonBean common = JsonUtil.parserGsonToObject(
                                JsonUtil.getGsonValueByKey(responseData, "response"),
                                CommonBean.class);
                        if (common.isResult()) {
                            // The greeting arrives inside a UserInfoBean bound from the "data"
                            // key, not as a plain string, and it is parsed only after result is
                            // true.
                            UserInfoBean userinfo = JsonUtil.parserGsonToObject(
                                    JsonUtil.getGsonValueByKey(responseData, "data"),
                                    UserInfoBean.class);
                            callBack.onSuccess(userinfo);
                        } else {
                            callBack.onFailure(common.getMsg());
                        }
                    }

                    @Override
                    public void returnException(Exception e, String errorInfo) {
                        // Only errorInfo is forwarded; the exception itself is dropped.
                        callBack.onError(errorInfo);
                    }

                    @Override
                    public void onNetworkUnavailable(String errorData) {
                        callBack.onNoNetwork(errorData);
                    }

                    @Override
                    public void onRequestFinished(int requestCode) {
                        callBack.onFinish();
                    }

                    @Override
                    public void onRequestStart(Request request, int requestCode) {
                        callBack.onStart("");
                    }

                });
    }

    /**
     * 设置认证招呼语
     */

    public void saveGreet(Activity context, JSONObject param,
                          final RequstDataCallBack<String> callBack) {
        // A success returns only the message. Callers that show the new greeting must keep their
        // own copy or call getGreetInfo again.
        HttpRequestUtils.sendJsonRequest(context, "saveGreet",
                "/muse_api/v2/certi/saveGreet", param, "POST",
                new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void getResponseData(String responseData) {
                        CommonBean common = JsonUtil.parserGsonToObject(
                                JsonUtil.getGsonValueByKey(responseData, "response"),
                                CommonBean.class);
                        if (common.isResult()) {
                            callBack.onSuccess(common.getMsg());
                        } else {
                            callBack.onFailure(common.getMsg());
                        }
                    }

                    @Override
                    public void returnException(Exception e, String errorInfo) {
                        callBack.onError(errorInfo);
                    }

                    @Override
                    public void onNetworkUnavailable(String errorData) {
                        callBack.onNoNetwork(errorData);
                    }

                    @Override
                    public void onRequestFinished(int requestCode) {
                        callBack.onFinish();
                    }

                    @Override
                    public void onRequestStart(Request request, int requestCode) {
                        callBack.onStart("");
                    }

                });
    }
}
