/*
 * Sends profile edits, identity-card data and media uploads for the user, and reports results
 * through RequstDataCallBack. JSON edits go through HttpRequestUtils.sendJsonRequest as POST with
 * a tag string and a relative path, while uploads go through uploadImage or uploadImages. Each
 * method wraps its callback in an anonymous ResponseListener: start, finish, no-network and
 * exception events are relayed directly, and a reply is judged by the CommonBean parsed from its
 * "response" key. On success each method picks its own payload: the server message, one or more
 * URLs, or for identity-card submission a joined pair of values. On failure the CommonBean message
 * goes to onFailure, and no fields are shared between calls.
 */
package com.seltanix.weibu.sociable.mine.model;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.seltanix.weibu.common.bean.CommonBean;
import com.seltanix.weibu.common.utils.JsonUtil;
import com.seltanix.weibu.sociable.base.HttpRequestUtils;
import com.seltanix.weibu.sociable.base.RequstDataCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Request;

import org.json.JSONObject;

/**
 * <p>类功能描述：接口封装
 */
public class UserInfoEditModel {
    //资料修改
    //editToolUserInfo
    public void editToolUserInfo(final Activity activity, JSONObject jsonObject, final RequstDataCallBack<String> callBack) {
        // Posts the given JSONObject as the request content; the first string is the request's tag
        // and the second its path on the server.
        HttpRequestUtils.sendJsonRequest(activity, "editToolUserInfo",
                "/muse_api/v2/user/editV2ToolUserInfo", jsonObject
                , "POST", new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void onRequestFinished(int method) {
                        callBack.onFinish();
                    }

                    @Override
                    public void onRequestStart(Request request, int method) {//请求之前
                        // The callback's start hook receives an empty string, and nothing from the
                        // Request is passed on.
                        callBack.onStart("");
                    }

                    @Override
                    public void onNetworkUnavailable(String errorStr) {
                        callBack.onNoNetwork(errorStr);
                    }

                    @Override
                    public void returnException(Exception e, String str) {
                        // The Exception is not forwarded; callers see only the accompanying
                        // message.
                        callBack.onError(str);
                    }

                    @Override
                    public void getResponseData(String result) {
                        CommonBean bean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(result, "response"), CommonBean.class);
                        if (bean.isResult()) {
                            // Nothing is read from the reply beyond its status, so success is
                            // signalled with the server's message text.
                            callBack.onSuccess(bean.getMsg());
                        } else {
                            callBack.onFailure(bean.getMsg());
                        }
                    }

                });
    }

    //资料修改
    //editUserInfo
    public void editUserInfo(final Activity activity, JSONObject jsonObject, final RequstDataCallBack<String> callBack) {
        // Same flow as editToolUserInfo, posting to the other edit path under its own tag.
        HttpRequestUtils.sendJsonRequest(activity, "editUserInfo",
                "/muse_api/v2/user/editV2UserInfo", jsonObject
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
                            callBack.onSuccess(bean.getMsg());
                        } else {
                            callBack.onFailure(bean.getMsg());
                        }
                    }

                });
    }

    /**
     * Posts identity-card data. On success it returns either the two identity values from the
     * reply or just the server message, depending on what the reply text contains.
     */
    public void submitIdCard(final Activity activity, JSONObject jsonObject, final RequstDataCallBack<String> callBack) {
        HttpRequestUtils.sendJsonRequest(activity, "submitIdCard",
                "/muse_api/v2/user/idcardAudit", jsonObject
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
                            // The check runs on the raw reply text, so either key name appearing
                            // anywhere in the string counts, not only as a top-level field.
                            if (result.contains("idCardNo") && result.contains("withdrawName")) {
                                // Joins the two values with a semicolon. For example, a reply
                                // whose idCardNo is "X1" and whose withdrawName is "Y2" yields
                                // "X1;Y2", and the caller splits on the semicolon to get the parts
                                // back.
                                callBack.onSuccess(JsonUtil.getGsonValueByKey(result, "idCardNo") + ";" + JsonUtil.getGsonValueByKey(result, "withdrawName"));
                            } else {
                                // When either key is absent, the server message is returned
                                // through the same success path, also as a plain String.
                                callBack.onSuccess(bean.getMsg());
                            }

                        } else {
                            callBack.onFailure(bean.getMsg());
                        }
                    }

                });
    }


    //上传头像
    public void uploadHeaderPic(final Activity activity, File file, final RequstDataCallBack<String> callBack) {
        // Uploads a single avatar file with null form parameters and the file's own name. The
        // callback gets the top-level "url" value; a null file throws at file.getName() before any
        // request is made.
        HttpRequestUtils.uploadImage(activity, file,
                "/muse_api/v2/user/uploadHeaderPic", file.getName(), null, new HttpRequestUtils.ResponseListener() {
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
                    public void getResponseData(String responseString) {
                        // Status comes from the "response" object, while the URL is read from the
                        // top level of the same reply.
                        CommonBean bean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(responseString, "response"), CommonBean.class);
                        if (bean.isResult()) {
                            String url = JsonUtil.getGsonValueByKey(responseString, "url");
                            callBack.onSuccess(url);
                        } else {
                            callBack.onFailure(bean.getMsg());
                        }
                    }
                });
    }

    //批量上传图片
    public void uploadMultipleImages(final Activity activity, ArrayList<File> fileList, HashMap<String, String> params, final RequstDataCallBack<ArrayList<String>> callBack) {
        // Posts the file list in one request to the user image path and returns the top-level
        // "url" array as a list of strings.
        HttpRequestUtils.uploadImages(activity, fileList,
                "/muse_api/v2/user/uploadMultipleImages", params, new HttpRequestUtils.ResponseListener() {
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
                    public void getResponseData(String responseString) {
                        CommonBean bean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(responseString, "response"), CommonBean.class);
                        if (bean.isResult()) {
                            // The anonymous TypeToken subclass keeps the ArrayList<String> type at
                            // run time, which erasure would otherwise lose, so Gson can build a
                            // typed list.
                            ArrayList<String> urls = JsonUtil.parserGsonToArray(JsonUtil.getGsonValueByKey(responseString, "url"),
                                    new TypeToken<ArrayList<String>>() {
                                    });
                            callBack.onSuccess(urls);
                        } else {
                            callBack.onFailure(bean.getMsg());
                        }
                    }
                });
    }

    public void uploadVideo(final Activity activity, File file, HashMap<String, String> params, final RequstDataCallBack<String> callBack) {
        // Same upload flow as uploadHeaderPic, but to the video path and with caller-supplied form
        // parameters.
        HttpRequestUtils.uploadImage(activity, file,
                "/muse_api/v2/user/uploadVideo", file.getName(), params, new HttpRequestUtils.ResponseListener()
                {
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
                    public void getResponseData(String responseString) {
                        CommonBean bean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(responseString, "response"), CommonBean.class);
                        if (bean.isResult()) {
                            String url = JsonUtil.getGsonValueByKey(responseString, "url");
                            // The single top-level "url" string is the success payload; the status
                            // check above must pass first, or the message goes to onFailure
                            // instead.
                            callBack.onSuccess(url);
                        } else {
                            callBack.onFailure(bean.getMsg());
                        }
                    }
                });
    }
}
