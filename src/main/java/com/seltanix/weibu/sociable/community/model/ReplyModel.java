/*
 * Wraps three calls for a post's comments, adding, deleting and listing replies, and each posts
 * the caller's JSONObject to its own endpoint with sendJsonRequest. A per-call anonymous
 * HttpRequestUtils.ResponseListener turns network events into RequstDataCallBack calls: start with
 * an empty message, no network with the flag string, an exception as onError with only the request
 * type, and finish. Responses are judged by the "response" member parsed as a CommonBean. On
 * success the two write calls pass back its message, while the list call parses the top-level
 * "list" member into ReplyBean items.
 */
package com.seltanix.weibu.sociable.community.model;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.seltanix.weibu.common.bean.CommonBean;
import com.seltanix.weibu.common.utils.JsonUtil;
import com.seltanix.weibu.sociable.base.HttpRequestUtils;
import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.sociable.community.bean.ReplyBean;

import java.util.ArrayList;

import okhttp3.Request;

import org.json.JSONObject;

/**
 * Desc:动态评论数据交互层
 */
public class ReplyModel {

    /**
     * 添加评论
     */
    public void addReply(final Activity activity, JSONObject object, final RequstDataCallBack<String> callBack) {
        // The JSONObject is posted exactly as given; this method adds nothing to it.
        HttpRequestUtils.sendJsonRequest(activity, "addReply", "/muse_api/v2/user/addReply", object, "POST",
                new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void onRequestStart(Request request, int flag) {
                        callBack.onStart("");
                    }

                    @Override
                    public void onNetworkUnavailable(String flag) {
                        callBack.onNoNetwork(flag);
                    }

                    @Override
                    public void getResponseData(String result) {
                        CommonBean bean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(result, "response"), CommonBean.class);
                        if (bean.isResult()) {
                            // Both outcomes carry getMsg, so whether the add worked is known only
                            // from whether onSuccess or onFailure fires.
                            callBack.onSuccess(bean.getMsg());
                        } else {
                            callBack.onFailure(bean.getMsg());
                        }
                    }

                    @Override
                    public void returnException(Exception exception, String requsetType) {
                        // The exception is not passed on; callers see only the request-type
                        // string.
                        callBack.onError(requsetType);
                    }

                    @Override
                    public void onRequestFinished(int flag) {
                        callBack.onFinish();
                    }
                });
    }

    /**
     * 删除动态评论
     */
    public void deleteReply(final Activity activity, JSONObject object, final RequstDataCallBack<String> callBack) {
        // Deletion follows the same parse-and-branch path as addReply; only the endpoint and the
        // string passed before it differ.
        HttpRequestUtils.sendJsonRequest(activity, "delReply", "/muse_api/v2/user/delReply", object, "POST",
                new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void onRequestStart(Request request, int flag) {
                        callBack.onStart("");
                    }

                    @Override
                    public void onNetworkUnavailable(String flag) {
                        callBack.onNoNetwork(flag);
                    }

                    @Override
                    public void getResponseData(String result) {
                        CommonBean bean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(result, "response"), CommonBean.class);
                        if (bean.isResult()) {
                            callBack.onSuccess(bean.getMsg());
                        } else {
                            callBack.onFailure(bean.getMsg());
                        }
                    }

                    @Override
                    public void returnException(Exception exception, String requsetType) {
                        callBack.onError(requsetType);
                    }

                    @Override
                    public void onRequestFinished(int flag) {
                        callBack.onFinish();
                    }
                });
    }

    /**
     * 获取动态评论列表
     */
    public void getReplyList(final Activity activity, JSONObject object, final RequstDataCallBack<ArrayList<ReplyBean>> callBack) {
        // Unlike the gift list calls, which send no parameters, this list request posts the
        // caller's JSONObject.
        HttpRequestUtils.sendJsonRequest(activity, "getReplyList", "/muse_api/v2/user/replyDycList", object, "POST",
                new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void onRequestStart(Request request, int flag) {
                        callBack.onStart("");
                    }

                    @Override
                    public void onNetworkUnavailable(String flag) {
                        callBack.onNoNetwork(flag);
                    }

                    @Override
                    public void getResponseData(String result) {
                        CommonBean bean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(result, "response"), CommonBean.class);
                        if (bean.isResult()) {
                            // The list comes from the top-level "list" member, beside "response"
                            // rather than inside it; the TypeToken subclass keeps the ReplyBean
                            // element type for Gson. If isResult is false this member is never
                            // read.
                            ArrayList<ReplyBean> dynamicReplys = JsonUtil.parserGsonToArray(JsonUtil.getGsonValueByKey(result, "list"), new TypeToken<ArrayList<ReplyBean>>() {
                            });
                            callBack.onSuccess(dynamicReplys);
                        } else {
                            callBack.onFailure(bean.getMsg());
                        }
                    }

                    @Override
                    public void returnException(Exception exception, String requsetType) {
                        callBack.onError(requsetType);
                    }

                    @Override
                    public void onRequestFinished(int flag) {
                        // The finish event is forwarded without checking which outcome came
                        // before, so callers should end loading here rather than in onSuccess or
                        // onFailure.
                        callBack.onFinish();
                    }
                });
    }
}
