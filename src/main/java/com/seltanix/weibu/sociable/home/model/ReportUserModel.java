/*
 * Three report calls that post caller-built JSON to the report endpoints: an ad event, a location
 * and a user action. Each goes through HttpRequestUtils.sendJsonRequest and forwards lifecycle
 * events onto a RequstDataCallBack. Each returns only the server message, with isResult from the
 * "response" object choosing onSuccess or onFailure. None of them parses a payload, so the caller
 * decides the fields of each body.
 */
package com.seltanix.weibu.sociable.home.model;

import android.app.Activity;

import com.seltanix.weibu.common.bean.CommonBean;
import com.seltanix.weibu.common.utils.JsonUtil;
import com.seltanix.weibu.sociable.base.HttpRequestUtils;
import com.seltanix.weibu.sociable.base.RequstDataCallBack;

import okhttp3.Request;

import org.json.JSONObject;

public class ReportUserModel {

    /**
     * Posts jsonObject to the reportCsjAd endpoint unchanged, with no fields added or checked
     * here.
     */
    public void reportAd(final Activity mActivity, JSONObject jsonObject, final RequstDataCallBack<String> callback) {
        String url = "/muse_api/v2/report/reportCsjAd";

        HttpRequestUtils.sendJsonRequest(mActivity, "reportAd", url, jsonObject, "POST", new HttpRequestUtils.ResponseListener() {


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
                    // Success carries getMsg, because no other part of the reply is read by this
                    // code.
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
     * Same status-only flow for the location report, with jsonObj passed to sendJsonRequest as
     * given.
     */
    public void reportLocation(final Activity mActivity, JSONObject jsonObj, final RequstDataCallBack<String> callback) {
        String url = "/muse_api/v2/report/reportLocation";

        HttpRequestUtils.sendJsonRequest(mActivity, "reportLocation", url, jsonObj, "POST", new HttpRequestUtils.ResponseListener() {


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
                    // As with the ad report, the message is the only value a caller receives on
                    // success.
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
     * Sends the caller's action report. jsonParam is not checked here, so it is passed to
     * sendJsonRequest as is.
     */
    public void reportUser(final Activity mActivity, JSONObject jsonParam, final RequstDataCallBack<String> callback) {
        String url = "/muse_api/v2/report/reportUserAction";

        HttpRequestUtils.sendJsonRequest(mActivity, "reportUser", url, jsonParam, "POST", new HttpRequestUtils.ResponseListener() {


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
                    // Both branches use the same message field, so only the callback method tells
                    // a rejected report from an accepted one.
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
