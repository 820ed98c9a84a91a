/*
 * Handles identity verification with the server. One method submits a verification result and
 * returns the server message; the other requests a face ID and returns it as a VerifiedBean. Both
 * POST a caller-built JSONObject through sendJsonRequest and relay start, finish, no-network and
 * exception events to the RequstDataCallBack. They judge each reply by the CommonBean under its
 * "response" key, and send that bean's message to onFailure when its result flag is false.
 */
package com.seltanix.weibu.sociable.mine.model;

import android.app.Activity;

import com.seltanix.weibu.common.bean.CommonBean;
import com.seltanix.weibu.common.utils.JsonUtil;
import com.seltanix.weibu.sociable.base.HttpRequestUtils;
import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.sociable.mine.bean.VerifiedBean;

import okhttp3.Request;

import org.json.JSONObject;

/**
 * <p>类功能描述：接口封装
 */
public class VerifiedModel {

    /**
     * Sent under the tag "postResult". Success carries only the server message, since no other
     * data is read from the reply.
     */
    public void submitVerifiedResult(final Activity activity, JSONObject jsonObject, final RequstDataCallBack<String> callBack) {
        HttpRequestUtils.sendJsonRequest(activity, "postResult",
                "/muse_api/v2/certi/updateRealUser", jsonObject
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
                        // The Exception itself is dropped; only its message string reaches the
                        // callback.
                        callBack.onError(str);
                    }

                    @Override
                    public void getResponseData(String result) {
                        CommonBean bean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(result, "response"), CommonBean.class);
                        if (bean.isResult()) {
                            callBack.onSuccess(bean.getMsg());
                        } else {
                            callBack.onFailure(bean.getMsg());
                        }
                    }

                });
    }

    public void getFaceId(final Activity activity, JSONObject jsonObject, final RequstDataCallBack<VerifiedBean> callBack) {
        // Sent under the tag "verified" to the face-ID path on the server.
        HttpRequestUtils.sendJsonRequest(activity, "verified",
                "/muse_api/v2/tencentapi/getfaceid", jsonObject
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
                            // The whole reply string, not a nested key, is mapped onto
                            // VerifiedBean, so its fields come from keys beside "response".
                            VerifiedBean verifiedBean = JsonUtil.parserGsonToObject(result, VerifiedBean.class);
                            callBack.onSuccess(verifiedBean);
                        } else {
                            callBack.onFailure(bean.getMsg());
                        }
                    }

                });
    }
}
