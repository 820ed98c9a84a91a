/*
 * Wraps two message calls as POSTs through HttpRequestUtils.sendJsonRequest, each with a listener
 * that forwards start, finish, no-network and error events to a RequstDataCallBack. Replies are
 * judged by the CommonBean under the top-level response key. Deletion reports only its msg text,
 * while listing parses the data key into DyMsgBean elements. The class keeps no state.
 */
package com.seltanix.weibu.sociable.home.model;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.seltanix.weibu.common.bean.CommonBean;
import com.seltanix.weibu.common.utils.JsonUtil;
import com.seltanix.weibu.sociable.base.HttpRequestUtils;
import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.sociable.home.bean.DyMsgBean;

import java.util.ArrayList;

import okhttp3.Request;

import org.json.JSONObject;

public class DyMsgModel {

    /**
     * Sends the caller's JSONObject unchanged; success and failure both carry the server msg and
     * are told apart only by which callback runs.
     */
    public void deleteMsg(Activity activity, JSONObject jsonObject, final RequstDataCallBack<String> callback) {
        HttpRequestUtils.sendJsonRequest(activity, "deleteMsg", "/muse_api/v2/user/delMuseMessage", jsonObject, "POST", new HttpRequestUtils.ResponseListener() {
            @Override
            public void onRequestFinished(int flag) {
                callback.onFinish();
            }

            @Override
            public void onRequestStart(Request request, int flag) {
                callback.onStart("");
            }

            @Override
            public void onNetworkUnavailable(String error) {
                callback.onNoNetwork(error);
            }

            @Override
            public void getResponseData(String json) {
                String upDate = JsonUtil.getGsonValueByKey(json, "response");
                CommonBean commonBean = JsonUtil.parserGsonToObject(upDate, CommonBean.class);
                if (commonBean.isResult()) {
                    callback.onSuccess(commonBean.getMsg());
                } else {
                    callback.onFailure(commonBean.getMsg());
                }
            }

            @Override
            public void returnException(Exception e, String json) {
                // The exception is dropped and only the reply text goes to onError.
                callback.onError(json);
            }
        });
    }

    /**
     * The caller's JSONObject is sent as the request body; it is not read here.
     */
    public void getMsgList(Activity activity, JSONObject jsonObject, final RequstDataCallBack<ArrayList<DyMsgBean>> callback) {
        HttpRequestUtils.sendJsonRequest(activity, "getMsgList", "/muse_api/v2/user/messageList", jsonObject, "POST", new HttpRequestUtils.ResponseListener() {
            @Override
            public void onRequestFinished(int flag) {
                callback.onFinish();
            }

            @Override
            public void onRequestStart(Request request, int flag) {
                callback.onStart("");
            }

            @Override
            public void onNetworkUnavailable(String error) {
                callback.onNoNetwork(error);
            }

            @Override
            public void getResponseData(String json) {
                String upDate = JsonUtil.getGsonValueByKey(json, "response");
                CommonBean commonBean = JsonUtil.parserGsonToObject(upDate, CommonBean.class);
                if (commonBean.isResult()) {
                    // The list is read from the data key; the TypeToken makes each element a
                    // DyMsgBean rather than an untyped map.
                    String dataStr = JsonUtil.getGsonValueByKey(json, "data");
                    ArrayList<DyMsgBean> messageList = JsonUtil.parserGsonToArray(dataStr, new TypeToken<ArrayList<DyMsgBean>>() {
                    });
                    // The parsed list goes to onSuccess exactly as parserGsonToArray returned it;
                    // no empty list is substituted here.
                    callback.onSuccess(messageList);
                } else {
                    callback.onFailure(commonBean.getMsg());
                }
            }

            @Override
            public void returnException(Exception e, String json) {
                callback.onError(json);
            }
        });
    }
}
