/*
 * Wraps chat and call endpoints as POST requests sent through HttpRequestUtils, turning each
 * request's lifecycle into RequstDataCallBack calls. Every method takes the same path: start is
 * reported with an empty string, lost network and finish are passed on, and an exception is
 * reported through onError with the raw result text. When a reply arrives, its "response" envelope
 * decides between onSuccess and onFailure with the envelope message. Methods differ in endpoint,
 * request tag and which part of the reply becomes the success value: a parsed list, a parsed
 * message, one key's value or the envelope message. No state is shared between calls; each creates
 * its own listener.
 */
package com.seltanix.weibu.sociable.news.model;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.seltanix.weibu.common.bean.CommonBean;
import com.seltanix.weibu.common.utils.JsonUtil;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.sociable.base.HttpRequestUtils;
import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.sociable.news.bean.ChatMsgBean;

import java.util.ArrayList;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatModel {

    /**
     * Sends the caller's JSON body and, on success, delivers the "data" array as ChatMsgBean
     * objects.
     */
    public void getHeartMessageList(Activity activity, JSONObject object, final RequstDataCallBack<ArrayList<ChatMsgBean>> callBack) {
        HttpRequestUtils.sendJsonRequest(activity, "heartMessageList", "/muse_api/v2/user/museHeartMessageList", object, "POST", new HttpRequestUtils.ResponseListener() {
            @Override
            public void onRequestFinished(int type) {
                callBack.onFinish();
            }

            @Override
            public void onRequestStart(Request request, int type) {
                callBack.onStart("");
            }

            @Override
            public void onNetworkUnavailable(String message) {
                callBack.onNoNetwork(message);
            }

            @Override
            public void getResponseData(String json) {
                // The reply is read twice: first for the "response" envelope, which holds the
                // result flag and message, then for the payload key.
                CommonBean bean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(json, "response"), CommonBean.class);
                if (bean.isResult()) {
                    // The anonymous TypeToken subclass keeps the generic type
                    // ArrayList<ChatMsgBean> at run time, so Gson builds ChatMsgBean elements
                    // rather than maps.
                    ArrayList<ChatMsgBean> list = JsonUtil.parserGsonToArray(JsonUtil.getGsonValueByKey(json, "data"), new TypeToken<ArrayList<ChatMsgBean>>() {
                    });
                    callBack.onSuccess(list);
                } else {
                    callBack.onFailure(bean.getMsg());
                }
            }

            @Override
            public void returnException(Exception e, String result) {
                // Only the result text is passed on; the exception object is not given to the
                // callback.
                callBack.onError(result);
            }
        });
    }

    /**
     * Sends no body. On success the envelope message, not a payload, goes to onSuccess. Success
     * and failure can therefore carry the same kind of text, so callers tell them apart by which
     * callback fires.
     */
    public void chatCard(Activity activity, final RequstDataCallBack<String> callBack) {
        HttpRequestUtils.sendJsonRequest(activity, "chatCard", "/muse_api/v2/pay/chatCard", null, "POST", new HttpRequestUtils.ResponseListener() {
            @Override
            public void onRequestFinished(int type) {
                callBack.onFinish();
            }

            @Override
            public void onRequestStart(Request request, int type) {
                callBack.onStart("");
            }

            @Override
            public void onNetworkUnavailable(String message) {
                callBack.onNoNetwork(message);
            }

            @Override
            public void getResponseData(String json) {
                CommonBean bean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(json, "response"), CommonBean.class);
                if (bean.isResult()) {
                    callBack.onSuccess(bean.getMsg());
                } else {
                    callBack.onFailure(bean.getMsg());
                }
            }

            @Override
            public void returnException(Exception e, String result) {
                callBack.onError(result);
            }
        });
    }

    public void isHeartMessage(Activity activity, JSONObject object, final RequstDataCallBack<ChatMsgBean> callBack) {
        HttpRequestUtils.sendJsonRequest(activity, "isHeartMessage", "/muse_api/v2/user/isHeartMessage", object, "POST", new HttpRequestUtils.ResponseListener() {
            @Override
            public void onRequestFinished(int type) {
                callBack.onFinish();
            }

            @Override
            public void onRequestStart(Request request, int type) {
                callBack.onStart("");
            }

            @Override
            public void onNetworkUnavailable(String message) {
                callBack.onNoNetwork(message);
            }

            @Override
            public void getResponseData(String json) {
                CommonBean bean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(json, "response"), CommonBean.class);
                if (bean.isResult()) {
                    // Unlike the list call, the whole reply is parsed into a ChatMsgBean rather
                    // than a nested key, so the message fields are read from the top level of the
                    // reply.
                    ChatMsgBean chatMsg = JsonUtil.parserGsonToObject(json, ChatMsgBean.class);
                    callBack.onSuccess(chatMsg);
                } else {
                    callBack.onFailure(bean.getMsg());
                }
            }

            @Override
            public void returnException(Exception e, String result) {
                callBack.onError(result);
            }
        });
    }

    //beginTrtc
    public void beginTrtc(Activity activity, JSONObject object, final RequstDataCallBack<String> callBack) {
        // On success, only the value under the top-level "roomId" key reaches the caller, as the
        // string JsonUtil.getGsonValueByKey returns for it.
        HttpRequestUtils.sendJsonRequest(activity, "beginTrtc", "/muse_api/v2/community/beginTrtc", object, "POST", new HttpRequestUtils.ResponseListener() {
            @Override
            public void onRequestFinished(int type) {
                callBack.onFinish();
            }

            @Override
            public void onRequestStart(Request request, int type) {
                callBack.onStart("");
            }

            @Override
            public void onNetworkUnavailable(String message) {
                callBack.onNoNetwork(message);
            }

            @Override
            public void getResponseData(String json) {
                CommonBean bean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(json, "response"), CommonBean.class);
                if (bean.isResult()) {
                    callBack.onSuccess(JsonUtil.getGsonValueByKey(json, "roomId"));
                } else {
                    callBack.onFailure(bean.getMsg());
                }
            }

            @Override
            public void returnException(Exception e, String result) {
                callBack.onError(result);
            }
        });
    }


    //acceptTrtc
    public void acceptTrtc(Activity activity, JSONObject object, final RequstDataCallBack<String> callBack) {
        // Handles the reply like chatCard: the envelope message is the success value, and nothing
        // else is taken from this reply.
        HttpRequestUtils.sendJsonRequest(activity, "acceptTrtc", "/muse_api/v2/community/acceptTrtc", object, "POST", new HttpRequestUtils.ResponseListener() {
            @Override
            public void onRequestFinished(int type) {
                callBack.onFinish();
            }

            @Override
            public void onRequestStart(Request request, int type) {
                callBack.onStart("");
            }

            @Override
            public void onNetworkUnavailable(String message) {
                callBack.onNoNetwork(message);
            }

            @Override
            public void getResponseData(String json) {
                CommonBean bean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(json, "response"), CommonBean.class);
                if (bean.isResult()) {
                    callBack.onSuccess(bean.getMsg());
                } else {
                    callBack.onFailure(bean.getMsg());
                }
            }

            @Override
            public void returnException(Exception e, String result) {
                callBack.onError(result);
            }
        });
    }

    //getAgoraToken
    public void getAgoraToken(Activity activity, JSONObject object, final RequstDataCallBack<String> callBack) {
        // The token is not passed to the caller. It is written to preferences under "rtcToken" and
        // the callback receives that key name, so callers read the token back through
        // PreferenceUtil after onSuccess.
        HttpRequestUtils.sendJsonRequest(activity, "getAgoraToken", "/muse_api/v2/agora/getAgoraToken", object, "POST", new HttpRequestUtils.ResponseListener() {
            @Override
            public void onRequestFinished(int type) {
                callBack.onFinish();
            }

            @Override
            public void onRequestStart(Request request, int type) {
                callBack.onStart("");
            }

            @Override
            public void onNetworkUnavailable(String message) {
                callBack.onNoNetwork(message);
            }

            @Override
            public void getResponseData(String json) {
                CommonBean bean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(json, "response"), CommonBean.class);
                if (bean.isResult()) {
                    try {
                        // The reply is parsed again with org.json so that optString gives an empty
                        // string when "token" is missing. A parse failure is only printed, and
                        // onSuccess still fires even though nothing was written.
                        JSONObject jsonObject = new JSONObject(json);
                        PreferenceUtil.commitString("rtcToken", jsonObject.optString("token"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    callBack.onSuccess("rtcToken");
                } else {
                    // The failure text is the key name followed directly by the server message.
                    // For example, the message "expired" gives "rtcTokenexpired".
                    callBack.onFailure("rtcToken" + bean.getMsg());
                }
            }

            @Override
            public void returnException(Exception e, String result) {
                callBack.onError(result);
            }
        });
    }


    //getDismissReason
    public void getDismissReason(Activity activity, JSONObject object, final RequstDataCallBack<String> callBack) {
        // On success the top-level "reason" value is the result; on failure the envelope message
        // is passed instead.
        HttpRequestUtils.sendJsonRequest(activity, "getDismissReason", "/muse_api/v2/room/getDismissReason", object, "POST", new HttpRequestUtils.ResponseListener() {
            @Override
            public void onRequestFinished(int type) {
                callBack.onFinish();
            }

            @Override
            public void onRequestStart(Request request, int type) {
                callBack.onStart("");
            }

            @Override
            public void onNetworkUnavailable(String message) {
                callBack.onNoNetwork(message);
            }

            @Override
            public void getResponseData(String json) {
                CommonBean bean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(json, "response"), CommonBean.class);
                if (bean.isResult()) {
                    callBack.onSuccess(JsonUtil.getGsonValueByKey(json,  "reason"));
                } else {
                    callBack.onFailure(bean.getMsg());
                }
            }

            @Override
            public void returnException(Exception e, String result) {
                callBack.onError(result);
            }
        });
    }

    //spendAmount
    public void spendAmount(Activity activity, JSONObject object, final RequstDataCallBack<String> callBack) {
        // The "amount" value is delivered as a String, not a number, so callers must convert it
        // before doing arithmetic.
        HttpRequestUtils.sendJsonRequest(activity, "spendAmount", "/muse_api/v2/community/spendAmount", object, "POST", new HttpRequestUtils.ResponseListener() {
            @Override
            public void onRequestFinished(int type) {
                callBack.onFinish();
            }

            @Override
            public void onRequestStart(Request request, int type) {
                callBack.onStart("");
            }

            @Override
            public void onNetworkUnavailable(String message) {
                callBack.onNoNetwork(message);
            }

            @Override
            public void getResponseData(String json) {
                CommonBean bean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(json, "response"), CommonBean.class);
                if (bean.isResult()) {
                    callBack.onSuccess(JsonUtil.getGsonValueByKey(json,  "amount"));
                } else {
                    callBack.onFailure(bean.getMsg());
                }
            }

            @Override
            public void returnException(Exception e, String result) {
                callBack.onError(result);
            }
        });
    }
}
