/*
 * Loads and updates extended user settings through two POST requests, each forwarding
 * HttpRequestUtils lifecycle events to a RequstDataCallBack. Each reply is first checked through
 * the CommonBean parsed from its response object. Loading then parses the separate extInfo object
 * into an ExtInfoBean, while the bottle-setting update returns only the server's msg.
 */
package com.seltanix.weibu.sociable.mine.model;

import android.app.Activity;

import com.seltanix.weibu.common.bean.CommonBean;
import com.seltanix.weibu.common.utils.JsonUtil;
import com.seltanix.weibu.sociable.base.HttpRequestUtils;
import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.sociable.mine.bean.ExtInfoBean;

import okhttp3.Request;

import org.json.JSONObject;

public class ExtInfoModel {
    /**
     * Sends no body, so the request carries no parameters from the caller.
     */
    public void getExtInfo(Activity activity, final RequstDataCallBack<ExtInfoBean> requstDataCallBack) {
        HttpRequestUtils.sendJsonRequest(activity, "getExtInfo",
                "/muse_api/v2/user/extInfo", null, "POST", new HttpRequestUtils.ResponseListener() {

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
                        response_bean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(response, "response"), CommonBean.class);
                        if (response_bean.isResult()) {
                            // The settings are read from the extInfo key at the top level of the
                            // reply, beside response rather than inside it.
                            ExtInfoBean  data = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(response, "extInfo"), ExtInfoBean.class);
                            requstDataCallBack.onSuccess(data);
                        } else {
                            // On failure, the extInfo object is never parsed, so a reply whose
                            // result is false skips any settings it carries.
                            requstDataCallBack.onFailure(response_bean.getMsg());
                        }
                    }

                    @Override
                    public void returnException(Exception e, String msg) {
                        requstDataCallBack.onError(msg);
                    }

                });
    }

    /**
     * Posts the caller's JSONObject to the bottle setting endpoint under the tag setTc; success
     * reports only the server's msg text.
     */
    public void setBottleSetting(Activity activity, JSONObject object, final RequstDataCallBack<String> requstDataCallBack) {
        HttpRequestUtils.sendJsonRequest(activity, "setTc",
                "/muse_api/v2/user/bottleSetting", object, "POST", new HttpRequestUtils.ResponseListener() {

                    @Override
                    public void onRequestStart(Request request, int tag) {
                        // The Request and tag from HttpRequestUtils are not passed on.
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
                        // Uses the same CommonBean check as getExtInfo, so a false result sends
                        // the server's msg to onFailure.
                        response_bean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(response, "response"), CommonBean.class);
                        if (response_bean.isResult()) {
                            requstDataCallBack.onSuccess(response_bean.getMsg());
                        } else {
                            requstDataCallBack.onFailure(response_bean.getMsg());
                        }
                    }

                    @Override
                    public void returnException(Exception e, String msg) {
                        // The Exception is dropped, and only its msg reaches the callback.
                        requstDataCallBack.onError(msg);
                    }

                });
    }

}
