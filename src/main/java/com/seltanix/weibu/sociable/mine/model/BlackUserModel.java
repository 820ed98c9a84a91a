/*
 * Posts the caller's JSON body to the blacklist endpoint and reports the outcome through a
 * RequstDataCallBack. Lifecycle, no-network and exception events are forwarded as they arrive. The
 * reply's response object is parsed into CommonBean, whose result flag picks onSuccess or
 * onFailure, and both are given the server's msg.
 */
package com.seltanix.weibu.sociable.mine.model;

import android.app.Activity;

import com.seltanix.weibu.common.bean.CommonBean;
import com.seltanix.weibu.common.utils.JsonUtil;
import com.seltanix.weibu.sociable.base.HttpRequestUtils;
import com.seltanix.weibu.sociable.base.RequstDataCallBack;

import okhttp3.Request;

import org.json.JSONObject;

public class BlackUserModel {
    public void requestBlackUser(Activity activity, JSONObject object, final RequstDataCallBack<String> requstDataCallBack){
        HttpRequestUtils.sendJsonRequest(activity, "blackUser",
                "/muse_api/v2/user/getBlackUser", object, "POST", new HttpRequestUtils.ResponseListener() {

                    @Override
                    public void onRequestStart(Request request, int tag) {
                        requstDataCallBack.onStart("");
                    }

                    @Override
                    public void onRequestFinished(int tag) {
                        requstDataCallBack.onFinish();
                    }

                    @Override
                    public void onNetworkUnavailable(String msg) {
                        requstDataCallBack.onNoNetwork(msg);
                    }

                    @Override
                    public void getResponseData(String response) {
                        CommonBean response_bean;
                        // Only the nested response object is read, and any other data in the reply
                        // is ignored, so success yields just a message string.
                        response_bean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(response, "response"), CommonBean.class);
                        if (response_bean.isResult()) {
                            requstDataCallBack.onSuccess(response_bean.getMsg());
                        } else {
                            requstDataCallBack.onFailure(response_bean.getMsg());
                        }
                    }

                    @Override
                    public void returnException(Exception e, String msg) {
                        // The Exception object is discarded, and only msg reaches the callback.
                        requstDataCallBack.onError(msg);
                    }

                });
    }
}
