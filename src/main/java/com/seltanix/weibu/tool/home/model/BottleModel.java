/*
 * Sends two POST requests with JSON bodies for bottle data and turns each reply into a typed
 * result for a RequstDataCallBack. Each method passes an anonymous ResponseListener to
 * HttpRequestUtils.sendJsonRequest, and that listener forwards start, finish, no-network and
 * exception events straight to the callback. On a reply, the response member is parsed into a
 * CommonBean first. Only when its isResult() is true is the payload parsed and handed to
 * onSuccess; otherwise onFailure gets the server message. The class holds no fields, so the two
 * calls are independent of each other.
 */
package com.seltanix.weibu.tool.home.model;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.seltanix.weibu.common.bean.BottleUser;
import com.seltanix.weibu.common.bean.CommonBean;
import com.seltanix.weibu.common.utils.JsonUtil;
import com.seltanix.weibu.sociable.base.HttpRequestUtils;
import com.seltanix.weibu.sociable.base.RequstDataCallBack;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Request;

import org.json.JSONObject;

public class BottleModel {

    /**
     * 加载 redSession 会话数据
     *
     * @param activity
     * @param jsonObject
     * @param callBack
     */
    public void loadRedSessions(Activity activity, JSONObject jsonObject, final RequstDataCallBack<HashMap<String, String>> callBack) {
        HttpRequestUtils.sendJsonRequest(activity, "getRedUserList", "/muse_api/v2/bottle/redSession", jsonObject, "POST",
                new HttpRequestUtils.ResponseListener() {
                    // Each transport event maps onto one callback method, and onStart always
                    // receives an empty string rather than any request detail.
                    @Override
                    public void onRequestFinished(int requestCode) {
                        callBack.onFinish();
                    }

                    @Override
                    public void onRequestStart(Request request, int requestCode) {
                        callBack.onStart("");
                    }

                    @Override
                    public void onNetworkUnavailable(String errorMsg) {
                        callBack.onNoNetwork(errorMsg);
                    }

                    @Override
                    public void getResponseData(String responseData) {
                        // CommonBean acts as the gate: its result flag picks between onSuccess and
                        // onFailure, and its msg becomes the failure text.
                        CommonBean common = JsonUtil.parserGsonToObject(
                                JsonUtil.getGsonValueByKey(responseData, "response"), CommonBean.class);
                        if (common.isResult()) {
                            HashMap<String, String> redMap = new HashMap<>();
                            String sessionString = JsonUtil.getGsonValueByKey(responseData, "redSession");
                            if (!TextUtils.isEmpty(sessionString)) {
                                // 将 {"key":"value",...} 形式的字符串拆成键值对
                                sessionString = sessionString.replace("{", "").replace("\"", "").replace("}", "").trim();
                                String[] sessionArray = sessionString.split(",");
                                for (String s : sessionArray) {
                                    // Only the first colon separates key from value. An entry
                                    // with no colon is skipped.
                                    String[] sessions = s.split(":", 2);
                                    if (sessions.length < 2) {
                                        continue;
                                    }
                                    redMap.put(sessions[0], sessions[1]);
                                }
                            }
                            // If redSession is null or empty, this is still a success and delivers
                            // an empty map, not null.
                            callBack.onSuccess(redMap);
                        } else {
                            callBack.onFailure(common.getMsg());
                        }
                    }

                    @Override
                    public void returnException(Exception exception, String errorMsg) {
                        // Only errorMsg reaches the callback; the Exception object itself is
                        // dropped.
                        callBack.onError(errorMsg);
                    }
                });
    }

    /**
     * 加载同城用户
     *
     * @param activity
     * @param jsonObject
     * @param callBack
     */
    public void loadSameCityUsers(Activity activity, JSONObject jsonObject, final RequstDataCallBack<ArrayList<BottleUser>> callBack) {
        // Uses the same listener shape as loadRedSessions, but the payload is the accounts array
        // and it is parsed by Gson, not by hand.
        HttpRequestUtils.sendJsonRequest(activity, "getSameCity", "/muse_api/v2/bottle/sessionSameCity", jsonObject, "POST",
                new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void onRequestFinished(int requestCode) {
                        callBack.onFinish();
                    }

                    @Override
                    public void onRequestStart(Request request, int requestCode) {
                        callBack.onStart("");
                    }

                    @Override
                    public void onNetworkUnavailable(String errorMsg) {
                        callBack.onNoNetwork(errorMsg);
                    }

                    @Override
                    public void getResponseData(String responseData) {
                        CommonBean common = JsonUtil.parserGsonToObject(
                                JsonUtil.getGsonValueByKey(responseData, "response"), CommonBean.class);
                        if (common.isResult()) {
                            // The TypeToken keeps the BottleUser element type for Gson. The list
                            // goes to onSuccess as the parser returns it, with no null check.
                            ArrayList<BottleUser> users = JsonUtil.parserGsonToArray(
                                    JsonUtil.getGsonValueByKey(responseData, "accounts"), new TypeToken<ArrayList<BottleUser>>() {
                                    });
                            callBack.onSuccess(users);
                        } else {
                            callBack.onFailure(common.getMsg());
                        }
                    }

                    @Override
                    public void returnException(Exception exception, String errorMsg) {
                        callBack.onError(errorMsg);
                    }
                });
    }
}
