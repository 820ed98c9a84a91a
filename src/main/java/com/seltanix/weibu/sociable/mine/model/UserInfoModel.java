/*
 * Fetches user profiles and delivers them as UserInfoBean objects through RequstDataCallBack. Two
 * methods post a caller-built JSONObject through sendJsonRequest, and one posts with null
 * parameters through sendRequest. Each wraps the callback in a ResponseListener that relays start,
 * finish, no-network and exception events. It then checks the CommonBean under the reply's
 * "response" key. On success it parses the whole reply string into UserInfoBean; otherwise it
 * sends the CommonBean message to onFailure.
 */
package com.seltanix.weibu.sociable.mine.model;

import android.app.Activity;

import com.seltanix.weibu.common.bean.CommonBean;
import com.seltanix.weibu.common.utils.JsonUtil;
import com.seltanix.weibu.sociable.base.HttpRequestUtils;
import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.sociable.mine.bean.UserInfoBean;

import okhttp3.Request;

import org.json.JSONObject;

/**
 * <p>类功能描述：接口封装
 */
public class UserInfoModel {


    //查好友用户信息
    //getV2UserInfo
    public void getFriendUserInfo(final Activity activity, JSONObject jsonObject, final RequstDataCallBack<UserInfoBean> callBack) {
        // The JSONObject carries the lookup parameters for the other user and is posted under the
        // tag "getFriendUserInfo".
        HttpRequestUtils.sendJsonRequest(activity, "getFriendUserInfo",
                "/muse_api/v2/user/getV2UserInfo", jsonObject
                , "POST", new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void onRequestFinished(int method) {
                        callBack.onFinish();
                    }

                    @Override
                    public void onRequestStart(Request request, int method) {//请求之前
                        // An empty string is passed as the start argument; the Request itself
                        // stays inside the listener.
                        callBack.onStart("");
                    }

                    @Override
                    public void onNetworkUnavailable(String errorStr) {
                        callBack.onNoNetwork(errorStr);
                    }

                    @Override
                    public void returnException(Exception e, String str) {
                        // Only the message reaches the callback; the Exception object is dropped.
                        callBack.onError(str);
                    }

                    @Override
                    public void getResponseData(String result) {
                        CommonBean bean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(result, "response"), CommonBean.class);
                        if (bean.isResult()) {
                            // The whole reply, not a nested key, is mapped onto UserInfoBean, so
                            // the bean is filled from the reply's top-level keys alongside
                            // "response".
                            UserInfoBean infoBean = JsonUtil.parserGsonToObject(result, UserInfoBean.class);
                            callBack.onSuccess(infoBean);
                        } else {
                            callBack.onFailure(bean.getMsg());
                        }
                    }

                });
    }

    //查好友用户信息
    //getToolUserInfo
    public void getToolFriendUserInfo(final Activity activity, JSONObject jsonObject, final RequstDataCallBack<UserInfoBean> callBack) {
        // Same flow as getFriendUserInfo, but sent to the tool user-info path under its own tag.
        HttpRequestUtils.sendJsonRequest(activity, "getToolFriendUserInfo",
                "/muse_api/v2/user/getToolUserInfo", jsonObject
                , "POST", new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void onRequestFinished(int method) {
                        callBack.onFinish();
                    }

                    @Override
                    public void onRequestStart(Request request, int method) {//请求之前
                        callBack.onStart("");
                    }

                    @Override
                    public void onNetworkUnavailable(String errorStr) {
                        callBack.onNoNetwork(errorStr);
                    }

                    @Override
                    public void returnException(Exception e, String str) {
                        callBack.onError(str);
                    }

                    @Override
                    public void getResponseData(String result) {
                        CommonBean bean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(result, "response"), CommonBean.class);
                        if (bean.isResult()) {
                            // As above, the full reply string is parsed into the bean once the
                            // status flag is true.
                            UserInfoBean infoBean = JsonUtil.parserGsonToObject(result, UserInfoBean.class);
                            callBack.onSuccess(infoBean);
                        } else {
                            callBack.onFailure(bean.getMsg());
                        }
                    }

                });
    }

    //个人资料
    //getUserInfo
    public void getUserInfo(final Activity activity, final RequstDataCallBack<UserInfoBean> callBack) {
        // Uses the same path as getFriendUserInfo, but goes through sendRequest with null
        // parameters, so no lookup values from the caller are sent.
        HttpRequestUtils.sendRequest(activity, "getUserInfo",
                "/muse_api/v2/user/getV2UserInfo", null
                , "POST", new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void onRequestFinished(int method) {
                        callBack.onFinish();
                    }

                    @Override
                    public void onRequestStart(Request request, int method) {//请求之前
                        callBack.onStart("");
                    }

                    @Override
                    public void onNetworkUnavailable(String errorStr) {
                        callBack.onNoNetwork(errorStr);
                    }

                    @Override
                    public void returnException(Exception e, String str) {
                        callBack.onError(str);
                    }

                    @Override
                    public void getResponseData(String result) {
                        CommonBean bean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(result, "response"), CommonBean.class);
                        if (bean.isResult()) {
                            // Parsed from the top level of the reply, as in the lookups above.
                            UserInfoBean infoBean = JsonUtil.parserGsonToObject(result, UserInfoBean.class);
                            callBack.onSuccess(infoBean);
                        } else {
                            callBack.onFailure(bean.getMsg());
                        }
                    }

                });
    }
}
