/*
 * Uploads local files to the server and hands the outcome to a RequstDataCallBack. Each method
 * passes its file or file list, a relative path and optional form parameters to HttpRequestUtils,
 * along with an anonymous ResponseListener that relays request events to the callback. When a
 * reply arrives, its "response" object is parsed into a CommonBean. The bean's result flag then
 * chooses between onSuccess, carrying the uploaded file's URL or URLs, and onFailure, carrying the
 * bean's message. The class has no fields, so one instance can serve any number of calls without
 * shared state.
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

/**
 * <p>类功能描述：接口封装
 */
public class UploadFileModel {

    /**
     * Sends one file through HttpRequestUtils.uploadImage to the video path and reports a single
     * URL string. file.getName() is evaluated before the request is handed off, so a null file
     * throws NullPointerException in this method rather than reaching onError.
     */
    public void uploadVideo(final Activity activity, File file, HashMap<String, String> params, final RequstDataCallBack<String> callBack) {
        HttpRequestUtils.uploadImage(activity, file,
                "/muse_api/v2/user/uploadVideo", file.getName(), params, new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void onRequestFinished(int method) {
                        callBack.onFinish();
                    }

                    @Override
                    public void onRequestStart(Request request, int method) {//请求之前
                        // The Request and method code are not passed on; the callback only learns
                        // that the request began.
                        callBack.onStart("");
                    }

                    @Override
                    public void onNetworkUnavailable(String errorStr) {
                        callBack.onNoNetwork(errorStr);
                    }

                    @Override
                    public void returnException(Exception e, String str) {
                        // Only the message string is forwarded; the Exception object, and with it
                        // the stack trace, goes no further than this listener.
                        callBack.onError(str);
                    }


                    @Override
                    public void getResponseData(String responseString) {
                        // Status is read from the top-level "response" object, while the payload
                        // sits beside it at the top level, so the same raw string is read twice:
                        // once for status and once for "url".
                        CommonBean bean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(responseString, "response"), CommonBean.class);
                        if (bean.isResult()) {
                            // On success the top-level "url" value is returned as a plain string.
                            String url = JsonUtil.getGsonValueByKey(responseString, "url");
                            callBack.onSuccess(url);
                        } else {
                            callBack.onFailure(bean.getMsg());
                        }
                    }
                });
    }

    //文件批量上传
    public void uploadMultiFile(final Activity activity, ArrayList<File> fileList, HashMap<String, String> params, final RequstDataCallBack<ArrayList<String>> callBack) {
        // Sends the whole list in one request through uploadImages to the common multi-file path;
        // unlike uploadVideo, no per-file name argument is supplied.
        HttpRequestUtils.uploadImages(activity, fileList,
                "/muse_api/v2/common/uploadMultiFile", params, new HttpRequestUtils.ResponseListener() {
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
                            // The "url" value is read as a JSON array of strings. The anonymous
                            // TypeToken subclass keeps the ArrayList<String> element type, which
                            // Java generics erase at run time, so Gson can build a typed list.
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

    //批量上传图片
    public void uploadMultipleImages(final Activity activity, ArrayList<File> fileList, HashMap<String, String> params, final RequstDataCallBack<ArrayList<String>> callBack) {
        // Same flow as uploadMultiFile, differing only in the user image path it posts to.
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
}
