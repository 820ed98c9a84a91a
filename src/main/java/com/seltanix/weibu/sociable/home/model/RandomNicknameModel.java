/*
 * Fetches a server-generated nickname and returns it as a string through RequstDataCallBack. Like
 * the other models, it forwards request lifecycle events as they come and reads the payload only
 * after the "response" CommonBean reports success.
 */
package com.seltanix.weibu.sociable.home.model;

import android.app.Activity;

import com.seltanix.weibu.common.bean.CommonBean;
import com.seltanix.weibu.common.utils.JsonUtil;
import com.seltanix.weibu.sociable.base.HttpRequestUtils;
import com.seltanix.weibu.sociable.base.RequstDataCallBack;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 随机昵称
 */

public class RandomNicknameModel {

    /**
     * The caller's jsonObject is sent as the body unchanged. Inside getResponseData that name is
     * reused for the parsed reply.
     */
    public void fetchRandomNickname(final Activity mActivity, JSONObject jsonObject, final RequstDataCallBack<String> callback) {
        String url = "/muse_api/v2/user/getRandomNickname";

        HttpRequestUtils.sendJsonRequest(mActivity, "randomNickname", url, jsonObject, "POST", new HttpRequestUtils.ResponseListener() {


            @Override
            public void onRequestFinished(int requestCode) {
                callback.onFinish();
            }

            @Override
            public void onRequestStart(Request request, int requestCode) {
                callback.onStart("");
            }

            @Override
            public void onNetworkUnavailable(String result) {
                callback.onNoNetwork(result);
            }

            @Override
            public void getResponseData(String result) {
                CommonBean commonBean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(result, "response"), CommonBean.class);
                if (commonBean.isResult()) {
                    try {
                        // This local jsonObject hides the method parameter, so within this block
                        // it refers to the parsed reply.
                        JSONObject jsonObject = new JSONObject(result);
                        // The nickname is the top-level "data" value, and optString returns an
                        // empty string when that key is absent.
                        callback.onSuccess(jsonObject.optString("data"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // On a parse error the server message is delivered through onSuccess in
                        // place of a nickname.
                        callback.onSuccess(commonBean.getMsg());
                    }
                } else {
                    callback.onFailure(commonBean.getMsg());
                }
            }

            @Override
            public void returnException(Exception e, String result) {
                callback.onError(result);
            }
        });
    }
}
