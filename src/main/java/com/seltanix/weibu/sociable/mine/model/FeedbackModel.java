/*
 * Wraps the feedback endpoints: saving feedback, reading feedback records and reading a reply
 * message. Each method POSTs the caller's JSONObject through HttpRequestUtils.sendJsonRequest with
 * its own tag and path. An anonymous ResponseListener then maps each listener event onto the
 * caller's RequstDataCallBack: the "response" status object picks onSuccess or onFailure,
 * exceptions go to onError, offline cases go to onNoNetwork, and start and finish are forwarded
 * without their request data. Save and detail calls hand back the server's message text, while
 * record calls parse a typed list from a second key of the same reply. The class keeps no fields,
 * so its methods can be called in any order and on any instance.
 */
package com.seltanix.weibu.sociable.mine.model;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.seltanix.weibu.common.bean.CommonBean;
import com.seltanix.weibu.common.bean.FeedbackRecod;
import com.seltanix.weibu.common.utils.JsonUtil;
import com.seltanix.weibu.sociable.base.HttpRequestUtils;
import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.sociable.mine.bean.FeedbackBean;

import java.util.ArrayList;

import okhttp3.Request;

import org.json.JSONObject;

/**
 * No state is shared between calls: every method builds a fresh listener around the callback it
 * was given, so one request's result never reaches another caller's callback.
 */
public class FeedbackModel {

    /**
     * 意见反馈给图友
     */

    public void saveFeedbackTool(Activity context, JSONObject param,
                                 final RequstDataCallBack<String> callBack) {
        // The param object goes to HttpRequestUtils unchanged and nothing is added to it here, so
        // every field the v1 add endpoint needs must already be set by the caller; the Activity is
        // only passed through.
        HttpRequestUtils.sendJsonRequest(context, "saveFeedbackTool",
                "/muse_api/v1/feedback/add", param, "POST",
                new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void getResponseData(String responseData) {
                        // The status sits under the "response" key: it is pulled out as text and
                        // then bound to CommonBean, and its result flag alone chooses the branch
                        // below.
                        CommonBean common = JsonUtil.parserGsonToObject(
                                JsonUtil.getGsonValueByKey(responseData, "response"),
                                CommonBean.class);
                        // Both branches hand over getMsg(), so a caller tells acceptance from
                        // rejection by which callback method fires, not by the text itself.
                        if (common.isResult()) {
                            callBack.onSuccess(common.getMsg());
                        } else {
                            callBack.onFailure(common.getMsg());
                        }
                    }

                    @Override
                    public void returnException(Exception e, String errorInfo) {
                        // The Exception object is dropped here, and only the prepared errorInfo
                        // text reaches the caller.
                        callBack.onError(errorInfo);
                    }

                    @Override
                    public void onNetworkUnavailable(String errorData) {
                        // Being offline is reported through its own callback method, separate from
                        // onError, and errorData is passed on unchanged.
                        callBack.onNoNetwork(errorData);
                    }

                    @Override
                    public void onRequestFinished(int requestCode) {
                        // The requestCode is ignored and onFinish carries no data, so the outcome
                        // must be taken from the callback that fired before it.
                        callBack.onFinish();
                    }

                    @Override
                    public void onRequestStart(Request request, int requestCode) {
                        // The OkHttp Request and the requestCode are both discarded, and onStart
                        // receives an empty string every time.
                        callBack.onStart("");
                    }

                });
    }


    /**
     * 意见反馈给阅图帐号
     */

    public void saveFeedbackAccount(Activity context, JSONObject param,
                                    final RequstDataCallBack<String> callBack) {
        // The flow is the same as saveFeedbackTool, but it posts to addFeedbackAccount under the
        // tag "saveFeedbackAccount". A success again yields only the server's message text.
        HttpRequestUtils.sendJsonRequest(context, "saveFeedbackAccount",
                "/muse_api/v1/feedback/addFeedbackAccount", param, "POST",
                new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void getResponseData(String responseData) {
                        CommonBean common = JsonUtil.parserGsonToObject(
                                JsonUtil.getGsonValueByKey(responseData, "response"),
                                CommonBean.class);
                        if (common.isResult()) {
                            callBack.onSuccess(common.getMsg());
                        } else {
                            callBack.onFailure(common.getMsg());
                        }
                    }

                    @Override
                    public void returnException(Exception e, String errorInfo) {
                        callBack.onError(errorInfo);
                    }

                    @Override
                    public void onNetworkUnavailable(String errorData) {
                        callBack.onNoNetwork(errorData);
                    }

                    @Override
                    public void onRequestFinished(int requestCode) {
                        callBack.onFinish();
                    }

                    @Override
                    public void onRequestStart(Request request, int requestCode) {
                        callBack.onStart("");
                    }

                });
    }


    /**
     * 阅图账号反馈记录
     */

    public void getAccountFeedbackList(Activity context, JSONObject param,
                                       final RequstDataCallBack<ArrayList<FeedbackRecod>> callBack) {
        // The tag string "getAccountFkList" differs from the method name. Records come back typed
        // as FeedbackRecod, the same element type getFeedbackRecords returns.
        HttpRequestUtils.sendJsonRequest(context, "getAccountFkList",
                "/muse_api/v1/feedback/detailFeedbackAccount", param, "POST",
                new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void getResponseData(String responseData) {

                        CommonBean common = JsonUtil.parserGsonToObject(
                                JsonUtil.getGsonValueByKey(responseData, "response"),
                                CommonBean.class);
                        if (common.isResult()) {
                            // The list is parsed only after the status reports success, from the
                            // "feedback" key of the same reply text. The anonymous TypeToken
                            // subclass keeps the element type that generic erasure would otherwise
                            // lose.
                            ArrayList<FeedbackRecod> list = JsonUtil.parserGsonToArray(
                                    JsonUtil.getGsonValueByKey(responseData, "feedback"),
                                    new TypeToken<ArrayList<FeedbackRecod>>() {
                                    });
                            callBack.onSuccess(list);
                        } else {
                            callBack.onFailure(common.getMsg());
                        }
                    }

                    @Override
                    public void returnException(Exception e, String errorInfo) {
                        callBack.onError(errorInfo);
                    }

                    @Override
                    public void onNetworkUnavailable(String errorData) {
                        callBack.onNoNetwork(errorData);
                    }

                    @Override
                    public void onRequestFinished(int requestCode) {
                        callBack.onFinish();
                    }

                    @Override
                    public void onRequestStart(Request request, int requestCode) {
                        callBack.onStart("");
                    }

                });
    }

    /**
     * 图友帐号反馈记录(新)
     */

    public void getFeedbackList(Activity context, JSONObject param,
                                final RequstDataCallBack<ArrayList<FeedbackBean>> callBack) {
        // This reads the v2 certi list endpoint. Unlike the v1 record calls, its elements are
        // FeedbackBean objects read from the "list" key.
        HttpRequestUtils.sendJsonRequest(context, "getFeedbackList",
                "/muse_api/v2/certi/museFeedbackList", param, "POST",
                new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void getResponseData(String responseData) {

                        CommonBean common = JsonUtil.parserGsonToObject(
                                JsonUtil.getGsonValueByKey(responseData, "response"),
                                CommonBean.class);
                        if (common.isResult()) {
                            // For example, a reply whose result is true and whose "list" array
                            // holds two entries reaches onSuccess as an ArrayList of two
                            // FeedbackBean objects, in array order.
                            ArrayList<FeedbackBean> list = JsonUtil.parserGsonToArray(
                                    JsonUtil.getGsonValueByKey(responseData, "list"),
                                    new TypeToken<ArrayList<FeedbackBean>>() {
                                    });
                            callBack.onSuccess(list);
                        } else {
                            callBack.onFailure(common.getMsg());
                        }
                    }

                    @Override
                    public void returnException(Exception e, String errorInfo) {
                        callBack.onError(errorInfo);
                    }

                    @Override
                    public void onNetworkUnavailable(String errorData) {
                        callBack.onNoNetwork(errorData);
                    }

                    @Override
                    public void onRequestFinished(int requestCode) {
                        callBack.onFinish();
                    }

                    @Override
                    public void onRequestStart(Request request, int requestCode) {
                        callBack.onStart("");
                    }

                });
    }

    /**
     * 图友帐号反馈
     */

    public void saveFeedback(Activity context, JSONObject param,
                             final RequstDataCallBack<String> callBack) {
        // This posts to the v2 certi saveFeedback path. Its result handling matches
        // saveFeedbackTool, so a success carries only the message, not a stored record.
        HttpRequestUtils.sendJsonRequest(context, "saveFeedback",
                "/muse_api/v2/certi/saveFeedback", param, "POST",
                new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void getResponseData(String responseData) {
                        CommonBean common = JsonUtil.parserGsonToObject(
                                JsonUtil.getGsonValueByKey(responseData, "response"),
                                CommonBean.class);
                        if (common.isResult()) {
                            callBack.onSuccess(common.getMsg());
                        } else {
                            callBack.onFailure(common.getMsg());
                        }
                    }

                    @Override
                    public void returnException(Exception e, String errorInfo) {
                        callBack.onError(errorInfo);
                    }

                    @Override
                    public void onNetworkUnavailable(String errorData) {
                        callBack.onNoNetwork(errorData);
                    }

                    @Override
                    public void onRequestFinished(int requestCode) {
                        callBack.onFinish();
                    }

                    @Override
                    public void onRequestStart(Request request, int requestCode) {
                        callBack.onStart("");
                    }

                });
    }


    /**
     * 查看图友反馈回复信息
     */

    public void getToolFeedback(Activity context, JSONObject param,
                                final RequstDataCallBack<String> callBack) {
        // Although it calls a detail endpoint, only the message from the status object is
        // delivered; no other field of the reply is parsed here.
        HttpRequestUtils.sendJsonRequest(context, "getToolFeedback",
                "/muse_api/v1/feedback/detail", param, "POST",
                new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void getResponseData(String responseData) {
                        CommonBean common = JsonUtil.parserGsonToObject(
                                JsonUtil.getGsonValueByKey(responseData, "response"),
                                CommonBean.class);
                        if (common.isResult()) {
                            callBack.onSuccess(common.getMsg());
                        } else {
                            callBack.onFailure(common.getMsg());
                        }
                    }

                    @Override
                    public void returnException(Exception e, String errorInfo) {
                        callBack.onError(errorInfo);
                    }

                    @Override
                    public void onNetworkUnavailable(String errorData) {
                        callBack.onNoNetwork(errorData);
                    }

                    @Override
                    public void onRequestFinished(int requestCode) {
                        callBack.onFinish();
                    }

                    @Override
                    public void onRequestStart(Request request, int requestCode) {
                        callBack.onStart("");
                    }

                });
    }

    /**
     * 图友反馈记录
     */

    public void getFeedbackRecords(Activity context, JSONObject param,
                                   final RequstDataCallBack<ArrayList<FeedbackRecod>> callBack) {
        // This reads the v1 list endpoint. Its records are FeedbackRecod objects, as in
        // getAccountFeedbackList, but they are read from a different key.
        HttpRequestUtils.sendJsonRequest(context, "getFeedbackList",
                "/muse_api/v1/feedback/list", param, "POST",
                new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void getResponseData(String responseData) {
                        CommonBean common = JsonUtil.parserGsonToObject(
                                JsonUtil.getGsonValueByKey(responseData, "response"),
                                CommonBean.class);
                        if (common.isResult()) {
                            // The key here is "feedbackList", not the "feedback" key used by
                            // getAccountFeedbackList, so each method must keep its own key when
                            // either endpoint changes.
                            ArrayList<FeedbackRecod> list = JsonUtil.parserGsonToArray(
                                    JsonUtil.getGsonValueByKey(responseData, "feedbackList"),
                                    new TypeToken<ArrayList<FeedbackRecod>>() {
                                    });
                            callBack.onSuccess(list);
                        } else {
                            callBack.onFailure(common.getMsg());
                        }
                    }

                    @Override
                    public void returnException(Exception e, String errorInfo) {
                        callBack.onError(errorInfo);
                    }

                    @Override
                    public void onNetworkUnavailable(String errorData) {
                        callBack.onNoNetwork(errorData);
                    }

                    @Override
                    public void onRequestFinished(int requestCode) {
                        callBack.onFinish();
                    }

                    @Override
                    public void onRequestStart(Request request, int requestCode) {
                        callBack.onStart("");
                    }

                });
    }
}
