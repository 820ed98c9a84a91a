/*
 * Three calls for the heartbeat matching screen: the list of users who matched, a ping sent when
 * entering the page, and the match request itself. Each posts through
 * HttpRequestUtils.sendJsonRequest and maps listener events onto a RequstDataCallBack. A payload
 * is read only when the "response" CommonBean reports success. No state is kept between the calls,
 * so any ordering between enterMatchPage and match is left to the caller.
 */
package com.seltanix.weibu.sociable.home.model;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.seltanix.weibu.common.bean.CommonBean;
import com.seltanix.weibu.common.utils.JsonUtil;
import com.seltanix.weibu.sociable.base.HttpRequestUtils;
import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.sociable.mine.bean.UserInfoBean;
import com.seltanix.weibu.sociable.news.bean.HeartMatchingBean;

import java.util.ArrayList;

import okhttp3.Request;

import org.json.JSONObject;

public class MatchModel {

    /**
     * Posts the caller's jsonObject and parses the top-level "matchingUsers" array into
     * HeartMatchingBean items. That bean type is imported from the news package.
     */
    public void fetchHeartMatchingList(final Activity mActivity, JSONObject jsonObject, final RequstDataCallBack<ArrayList<HeartMatchingBean>> callback) {
        String url = "/muse_api/v2/community/getWhoMatching";

        HttpRequestUtils.sendJsonRequest(mActivity, "heartMatchingList", url, jsonObject, "POST", new HttpRequestUtils.ResponseListener() {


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
                    // The key here is "matchingUsers", unlike the "list" key that the home list
                    // calls read.
                    ArrayList<HeartMatchingBean> heartMatchingBeans = JsonUtil.parserGsonToArray(JsonUtil.getGsonValueByKey(result, "matchingUsers"), new TypeToken<ArrayList<HeartMatchingBean>>() {});
                    callback.onSuccess(heartMatchingBeans);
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
     * Status-only call with a null body, and both success and failure carry getMsg.
     */
    public void enterMatchPage(final Activity mActivity, final RequstDataCallBack<String> callback) {
        String url = "/muse_api/v2/community/heartBeatOnline";

        HttpRequestUtils.sendJsonRequest(mActivity, "inMatchPage", url, null, "POST", new HttpRequestUtils.ResponseListener() {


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
                    // Nothing besides the message is read from a successful reply.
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
     * Sends a null body and delivers a single UserInfoBean read from the top-level "matching_user"
     * object.
     */
    public void match(final Activity mActivity, final RequstDataCallBack<UserInfoBean> callback) {
        String url = "/muse_api/v2/community/heartBeat";

        HttpRequestUtils.sendJsonRequest(mActivity, "match", url, null, "POST", new HttpRequestUtils.ResponseListener() {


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
                    // "matching_user" is parsed only on a true result, so onSuccess never receives
                    // a bean from a rejected match.
                    UserInfoBean userInfoBean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(result, "matching_user"), UserInfoBean.class);
                    callback.onSuccess(userInfoBean);
                } else {
                    // An error code of "102" is passed on as the literal string "102" instead of a
                    // message, so the caller can branch on it. Any other code yields getMsg, so
                    // errorCode "5" delivers the server text. Callers must compare the failure
                    // string with "102" before showing it.
                    callback.onFailure(commonBean.getErrorCode().equals("102") ? commonBean.getErrorCode() : commonBean.getMsg());
                }
            }

            @Override
            public void returnException(Exception e, String result) {
                callback.onError(result);
            }
        });
    }
}
