/*
 * Follows or unfollows a user and fetches the fan and following lists. Every call is a
 * sendJsonRequest POST of the caller's JSONObject to a v2 user endpoint. Each anonymous listener
 * maps HTTP events onto RequstDataCallBack: the result flag of the "response" object picks
 * onSuccess or onFailure, transport errors go to onError or onNoNetwork, and start and finish are
 * forwarded without their request data. The two actions return the server message; the two queries
 * return FollowUserBean lists read from the "list" key.
 */
package com.seltanix.weibu.sociable.mine.model;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.seltanix.weibu.common.bean.CommonBean;
import com.seltanix.weibu.common.utils.JsonUtil;
import com.seltanix.weibu.sociable.base.HttpRequestUtils;
import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.sociable.mine.bean.FollowUserBean;

import java.util.ArrayList;

import okhttp3.Request;

import org.json.JSONObject;

/**
 * The class has no fields; each method owns the listener it creates, so calls do not interfere
 * with one another.
 */
public class FollowModel {

    /**
     * 关注用户
     */

    public void followUser(Activity context, JSONObject param,
                           final RequstDataCallBack<String> callBack) {
        // This posts to clickfollow. Which user is followed depends entirely on what param
        // carries, because the model adds nothing to it.
        HttpRequestUtils.sendJsonRequest(context, "clickFollow",
                "/muse_api/v2/user/clickfollow", param, "POST",
                new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void getResponseData(String responseData) {
                        CommonBean common = JsonUtil.parserGsonToObject(
                                JsonUtil.getGsonValueByKey(responseData, "response"),
                                CommonBean.class);
                        // On success, the server message is the only result; no follower count or
                        // updated state is parsed from the reply.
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
     * 取消关注用户
     */

    public void unfollowUser(Activity context, JSONObject param,
                             final RequstDataCallBack<String> callBack) {
        // Only the path (clickfollowing) differs from followUser. The tag string and the result
        // handling are identical to it.
        HttpRequestUtils.sendJsonRequest(context, "clickFollow",
                "/muse_api/v2/user/clickfollowing", param, "POST",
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
                        // The exception is discarded in favour of errorInfo, so the caller gets
                        // text only.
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
     * 获取我的粉丝列表
     */

    public void getFollowList(Activity context, JSONObject param,
                              final RequstDataCallBack<ArrayList<FollowUserBean>> callBack) {
        // This reads /user/follow. Its element type and "list" key match getFollowingList, so both
        // queries deliver results of the same shape.
        HttpRequestUtils.sendJsonRequest(context, "getFollowList",
                "/muse_api/v2/user/follow", param, "POST",
                new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void getResponseData(String responseData) {

                        CommonBean common = JsonUtil.parserGsonToObject(
                                JsonUtil.getGsonValueByKey(responseData, "response"),
                                CommonBean.class);
                        if (common.isResult()) {
                            // The list is parsed only when result is true. The TypeToken subclass
                            // preserves ArrayList<FollowUserBean> so Gson can bind it at runtime.
                            ArrayList<FollowUserBean> list = JsonUtil.parserGsonToArray(
                                    JsonUtil.getGsonValueByKey(responseData, "list"),
                                    new TypeToken<ArrayList<FollowUserBean>>() {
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


	/*
	 * 获取我关注的列表
	 */

    public void getFollowingList(Activity context, JSONObject param,
                                 final RequstDataCallBack<ArrayList<FollowUserBean>> callBack) {
        // This mirrors getFollowList against /user/following, under its own tag
        // "getFollowingList".
        HttpRequestUtils.sendJsonRequest(context, "getFollowingList",
                "/muse_api/v2/user/following", param, "POST",
                new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void getResponseData(String responseData) {

                        CommonBean common = JsonUtil.parserGsonToObject(
                                JsonUtil.getGsonValueByKey(responseData, "response"),
                                CommonBean.class);
                        if (common.isResult()) {
                            ArrayList<FollowUserBean> list = JsonUtil.parserGsonToArray(
                                    JsonUtil.getGsonValueByKey(responseData, "list"),
                                    new TypeToken<ArrayList<FollowUserBean>>() {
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
                        // onStart receives an empty string every time, and the Request object is
                        // not exposed to the caller.
                        callBack.onStart("");
                    }

                });
    }

}
