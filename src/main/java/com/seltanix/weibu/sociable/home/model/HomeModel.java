/*
 * Wraps seven POST endpoints for the home screen. Each method sends a JSON body, or null, through
 * HttpRequestUtils.sendJsonRequest and maps the ResponseListener events onto a RequstDataCallBack.
 * Start, finish, no-network and exception events are forwarded as they come. Only getResponseData
 * has logic: it reads the "response" object into a CommonBean and branches on isResult. On success
 * a method either deserializes a payload key into typed beans or hands back the server message,
 * and on a false result the message goes to onFailure. The class holds no fields, so its methods
 * have no required call order.
 */
package com.seltanix.weibu.sociable.home.model;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.seltanix.weibu.common.bean.CommonBean;
import com.seltanix.weibu.common.utils.JsonUtil;
import com.seltanix.weibu.sociable.base.HttpRequestUtils;
import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.sociable.home.bean.AnchorBean;
import com.seltanix.weibu.sociable.home.bean.StarUserBean;

import java.util.ArrayList;

import okhttp3.Request;

import org.json.JSONObject;

/**
 * Stateless, because every method builds a fresh anonymous listener, so one instance can serve
 * many callers.
 */
public class HomeModel {

    /**
     * Posts jsonParam to the talent endpoint and delivers the top-level "list" array as AnchorBean
     * objects. The relative URL and the tag "getTalent" are handed to HttpRequestUtils as given.
     */
    public void fetchTalent(final Activity mActivity, JSONObject jsonParam, final RequstDataCallBack<ArrayList<AnchorBean>> callback) {
        String url = "/muse_api/v2/community/getTalent";

        HttpRequestUtils.sendJsonRequest(mActivity, "getTalent", url, jsonParam, "POST", new HttpRequestUtils.ResponseListener() {


            @Override
            public void onRequestFinished(int requestCode) {
                // The requestCode is ignored, so the caller only gets a bare onFinish with no way
                // to tell requests apart.
                callback.onFinish();
            }

            @Override
            public void onRequestStart(Request request, int requestCode) {
                // The okhttp Request and the requestCode are dropped, and onStart receives an
                // empty string.
                callback.onStart("");
            }

            @Override
            public void onNetworkUnavailable(String result) {
                // The listener's result text is passed through untouched.
                callback.onNoNetwork(result);
            }

            @Override
            public void getResponseData(String result) {
                // The status sits under the "response" key, apart from the payload, and payload
                // keys are read only once isResult is true.
                CommonBean commonBean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(result, "response"), CommonBean.class);
                if (commonBean.isResult()) {
                    // The payload is the top-level "list" key, a sibling of "response". The
                    // anonymous TypeToken subclass keeps the generic element type, so Gson builds
                    // AnchorBean instances instead of plain maps.
                    ArrayList<AnchorBean> anchorBeans = JsonUtil.parserGsonToArray(JsonUtil.getGsonValueByKey(result, "list"), new TypeToken<ArrayList<AnchorBean>>() {});
                    callback.onSuccess(anchorBeans);
                } else {
                    // A false result reports only the server message, and no list is parsed.
                    callback.onFailure(commonBean.getMsg());
                }
            }

            @Override
            public void returnException(Exception e, String result) {
                // The Exception object is discarded, and only the result string reaches onError.
                callback.onError(result);
            }
        });
    }

    /**
     * Same flow as fetchTalent but against the recommend-list endpoint, with elements parsed as
     * StarUserBean.
     */
    public void fetchUserList(final Activity mActivity, JSONObject jsonParam, final RequstDataCallBack<ArrayList<StarUserBean>> callback) {
        String url = "/muse_api/v2/community/recommendList";

        HttpRequestUtils.sendJsonRequest(mActivity, "getUserList", url, jsonParam, "POST", new HttpRequestUtils.ResponseListener() {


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
                    ArrayList<StarUserBean> starUserBeans = JsonUtil.parserGsonToArray(JsonUtil.getGsonValueByKey(result, "list"), new TypeToken<ArrayList<StarUserBean>>() {});
                    callback.onSuccess(starUserBeans);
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
     * Same shape as fetchUserList with the same StarUserBean element type. Only the endpoint and
     * the tag differ.
     */
    public void fetchUnionIndexList(final Activity mActivity, JSONObject jsonParam, final RequstDataCallBack<ArrayList<StarUserBean>> callback) {
        String url = "/muse_api/v2/community/unionIndexList";

        HttpRequestUtils.sendJsonRequest(mActivity, "getUnionIndexList", url, jsonParam, "POST", new HttpRequestUtils.ResponseListener() {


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
                    ArrayList<StarUserBean> starUserBeans = JsonUtil.parserGsonToArray(JsonUtil.getGsonValueByKey(result, "list"), new TypeToken<ArrayList<StarUserBean>>() {});
                    callback.onSuccess(starUserBeans);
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
     * Takes no parameters object, so null is passed as the request body.
     */
    public void fetchOneKeySayHelloList(final Activity mActivity, final RequstDataCallBack<ArrayList<StarUserBean>> callback) {
        String url = "/muse_api/v2/index/greetMembers";

        HttpRequestUtils.sendJsonRequest(mActivity, "getOneKeySayHelloList", url, null, "POST", new HttpRequestUtils.ResponseListener() {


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
                    // Unlike the other list calls, these members are read from the "users" key,
                    // not "list".
                    ArrayList<StarUserBean> starUserBeans = JsonUtil.parserGsonToArray(JsonUtil.getGsonValueByKey(result, "users"), new TypeToken<ArrayList<StarUserBean>>() {});
                    callback.onSuccess(starUserBeans);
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
     * Reports the bind flag as a String rather than a Boolean, because the callback is typed
     * RequstDataCallBack<String>.
     */
    public void checkBindFactory(final Activity mActivity, final RequstDataCallBack<String> callback) {
        String url = "/muse_api/v2/user/isBindFactory";

        HttpRequestUtils.sendJsonRequest(mActivity, "isBindFactory", url, null, "POST", new HttpRequestUtils.ResponseListener() {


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
                    // The top-level "isBindFactory" value is parsed as a Boolean and then
                    // auto-unboxed into the primitive.
                    boolean isFactory = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(result, "isBindFactory"), Boolean.class);
                    // String concatenation turns the flag into text, so a JSON true arrives at the
                    // caller as "true" and false as "false".
                    callback.onSuccess(isFactory+"");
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
     * Posts jsonObj to the isOpen endpoint. There is no payload to parse, so success carries only
     * the server message.
     */
    public void setHeartbeatBell(final Activity mActivity, JSONObject jsonObj, final RequstDataCallBack<String> callback) {
        String url = "/muse_api/v2/community/isOpen";

        HttpRequestUtils.sendJsonRequest(mActivity, "setHeartbeatBell", url, jsonObj, "POST", new HttpRequestUtils.ResponseListener() {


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
                    // Both branches pass getMsg, so the caller can tell success from failure only
                    // by which callback fires.
                    callback.onSuccess(commonBean.getMsg());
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
     * Same status-only pattern as setHeartbeatBell, aimed at the one-key greet endpoint with the
     * caller's jsonObj as the body.
     */
    public void setOneKeySayHello(final Activity mActivity, JSONObject jsonObj, final RequstDataCallBack<String> callback) {
        String url = "/muse_api/v2/index/onekeyGreet";

        HttpRequestUtils.sendJsonRequest(mActivity, "setOneKeySayHello", url, jsonObj, "POST", new HttpRequestUtils.ResponseListener() {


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
                    callback.onSuccess(commonBean.getMsg());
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
