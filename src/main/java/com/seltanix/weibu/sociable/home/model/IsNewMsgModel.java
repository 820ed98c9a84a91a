/*
 * Two status calls for the home screen. fetchIndexPop reads pop flags from the raw response and
 * may persist one of them in preferences. fetchIsNewMsg returns the "data" string from the
 * unread-message endpoint. Both send through HttpRequestUtils.sendJsonRequest, forward lifecycle
 * events to a RequstDataCallBack, and read the payload only when the "response" CommonBean reports
 * success. fetchIndexPop's "pearlPop" preference write is the only state this file leaves behind.
 */
package com.seltanix.weibu.sociable.home.model;

import android.app.Activity;

import com.seltanix.weibu.common.bean.CommonBean;
import com.seltanix.weibu.common.utils.JsonUtil;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.sociable.base.HttpRequestUtils;
import com.seltanix.weibu.sociable.base.RequstDataCallBack;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class IsNewMsgModel {

    /**
     * The delivered result is the top-level "indexPop" flag, and optBoolean yields false when that
     * key is absent.
     */
    public void fetchIndexPop(final Activity mActivity, JSONObject jsonObj, final RequstDataCallBack<Boolean> callback) {
        String url = "/muse_api/v2/common/pop";

        HttpRequestUtils.sendJsonRequest(mActivity, "indexPop", url, jsonObj, "POST", new HttpRequestUtils.ResponseListener() {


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
                        // The whole body is parsed again with org.json, because the pop flags sit
                        // at the top level beside "response".
                        JSONObject jsonObject = new JSONObject(result);
                        // getInt throws JSONException when "pop_type" is missing or not numeric,
                        // and that sends the call to onFailure. Only pop_type 1 writes the
                        // preference, so a value of 2, for example, leaves the stored "pearlPop"
                        // as it was.
                        if (jsonObject.getInt("pop_type") == 1) {
                            // Under pop_type 1, a missing "pearlPop" key stores false.
                            PreferenceUtil.commitBoolean("pearlPop", jsonObject.optBoolean("pearlPop"));
                        }
                        // Runs after the preference write, so code that reads "pearlPop" inside
                        // onSuccess sees the new value.
                        callback.onSuccess(jsonObject.optBoolean("indexPop"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.onFailure(commonBean.getMsg());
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

    /**
     * 是否有信息未读
     * @param mActivity
     * @param callback
     */
    public void fetchIsNewMsg(final Activity mActivity,  final RequstDataCallBack<String> callback) {
        String url = "/muse_api/v2/user/isMessage";

        HttpRequestUtils.sendJsonRequest(mActivity, "isNewMsg", url, null, "POST", new HttpRequestUtils.ResponseListener() {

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
                        JSONObject jsonObject = new JSONObject(result);
                        // optString returns an empty string when "data" is absent, and returns the
                        // text form of a non-string value.
                        callback.onSuccess(jsonObject.optString("data"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A parse error here is reported through onSuccess, with the server
                        // message in place of the data.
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
