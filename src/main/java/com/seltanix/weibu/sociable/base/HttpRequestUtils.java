/*
 * Static helpers that send the app's HTTP requests through OkHttpUtils and hand the results to a
 * ResponseListener. All senders except sendPlainJsonRequest read the login token from preferences,
 * falling back to the saved UserInfoBean. Relative URLs get Constant.getBaseUrl() in front, and on
 * several paths a body that lacks the text response is first run through AES.decode. Bodies that
 * pass the empty/HTML check go through processResponse to handleResult, which parses the response
 * object as a CommonBean and either forwards the whole body or, for an expired login, clears the
 * session and opens PhoneLoginActivity. The upload methods, sendPlainJsonRequest and GET calls to
 * ?imageInfo URLs pass the body straight to getResponseData instead.
 */
package com.seltanix.weibu.sociable.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.base.Constant;
import com.seltanix.weibu.common.bean.CommonBean;
import com.seltanix.weibu.common.utils.AES;
import com.seltanix.weibu.common.utils.JsonUtil;
import com.seltanix.weibu.common.utils.LLog;
import com.seltanix.weibu.common.utils.NetUtil;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.common.utils.SharedPreferencesUtils;
import com.seltanix.weibu.common.utils.SystemUtil;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.sociable.mine.activity.PhoneLoginActivity;
import com.seltanix.weibu.sociable.mine.bean.UserInfoBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.hgj.jetpackmvvm.util.BaseCacheUtil;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Callers pick a sender by body format: form parameters, an AES-encoded JSON object, or a raw JSON
 * array. Results come back through the ResponseListener passed in, apart from toasts for a bad
 * method or a missing file and the expired-login redirect.
 */
public class HttpRequestUtils {
    public static Dialog dialog;

    /**
     * Every request callback that reaches the shared result step calls this once the body has
     * passed the empty/HTML check; it forwards its arguments unchanged to handleResult.
     */
    public static void processResponse(String method, String response, Activity activity, ResponseListener responseListener) {
        handleResult(method, response, activity, responseListener);
    }

    /**
     * reqMethod must be exactly "GET", "POST", "PUT" or "DELETE". Any other value only shows a
     * toast and calls no listener method. Without network, onNetworkUnavailable is called and nothing is
     * sent. Only GET carries the barcode header, and PUT and DELETE omit phonemodel.
     */
    public static void sendRequest(Activity activity, String method, String urlValue, Map<String, String> request,
                                   String reqMethod, ResponseListener responseListener) {
        // The final address: urlValue as given when it is absolute, otherwise the base URL plus
        // urlValue.
        String url_v;
        // The check runs before the token lookup and outside the try, so with no network no OkHttp
        // request exists and onRequestStart and onRequestFinished are not called.
        if (SystemUtil.getNetworkState(activity).equals("无网络")) {
            responseListener.onNetworkUnavailable("当前设备网络异常，请检测您的手机网络");
            return;
        }
        // The preference token wins. Only when it is empty is the token of the saved UserInfoBean
        // used, and if that is missing too the preference value is sent as it is.
        String token = PreferenceUtil.getString("token", "");
        if (TextUtils.isEmpty(token)) {
            UserInfoBean userInfo = SharedPreferencesUtils.getInstance(activity).loadObjectData(UserInfoBean.class);
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getToken())) {
                token = userInfo.getToken();
            }
        }
        String deviceUuid = PreferenceUtil.getString("deviceUuid", "");
        // Brand and model are joined with an underscore: BRAND "Google" and MODEL "Pixel 5" give
        // "Google_Pixel 5".
        String phoneModel = Build.BRAND + "_" + Build.MODEL;
        try {
            // An empty URL ends the call silently: no request, no toast and no listener callback,
            // so a caller waiting on onRequestFinished gets nothing.
            if (TextUtils.isEmpty(urlValue)) {
                return;
            }
            String channelName = Constant.getChannelName();
            // Any value starting with http, https included, is used verbatim. Other values are
            // appended to the base URL with only spaces escaped, so "user/list all" becomes base +
            // "user/list%20all".
            if (urlValue.startsWith("http")) {
                url_v = urlValue;
            } else {
                url_v = Constant.getBaseUrl() + urlValue.replaceAll(" ", "%20");
            }
            LLog.iNetSucceed("联网 方法:" + method + ",URL:" + url_v + ",deviceUuid：" + deviceUuid + ",channelName:" + channelName + ",参数：" + request);
            // The barcode is read from the cache for every call but only the GET branch sends it.
            String barcode = BaseCacheUtil.Companion.getBarcode();
            // The comparison is exact and case-sensitive, so "get" or "Post" falls through to the
            // error toast.
            if ("GET".equals(reqMethod)) {
                OkHttpUtils.get().url(url_v)
                        .params(request)
                        .addHeader("token", token)
                        .addHeader("barcode", barcode)
                        .addHeader("phonekey", deviceUuid)
                        .addHeader("phonesystem", "android")
                        .addHeader("channelName", channelName)
                        .addHeader("phonemodel", phoneModel)
                        .addHeader("versioncode", SystemUtil.getCurrentVersionName())
                        .build().execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        // Runs for a completed HTTP exchange, so the body may still be an error
                        // page; the checks below sort that out before handleResult sees it.
                        LLog.iNetSucceed(" 方法:" + method + ",结果：" + response);
                        // A body containing the text response is taken as plaintext JSON, for
                        // example {"response":{...}}; any other body is treated as encrypted and
                        // replaced by its AES.decode result before the checks below.
                        if (!response.contains("response")) {
                            response = AES.decode(response);
                            LLog.iNetSucceed("解密后 方法:" + method + ",结果：" + response);
                        }
                        // The check runs on the decoded text, so a body that decodes to an empty
                        // string, or an HTML page the server sent in place of JSON, is reported as
                        // a failure instead of being parsed.
                        if (TextUtils.isEmpty(response) || response.trim().startsWith("<html>")) {
                            responseListener.returnException(new Exception(), "请求失败，请检查您的网络是否正常");
                            return;
                        }
                        // Image-info URLs bypass handleResult: the listener gets the decoded body
                        // directly, so no CommonBean check and no expired-login handling happens
                        // for them.
                        if (urlValue.contains("?imageInfo")) {
                            responseListener.getResponseData(response);
                            return;
                        }
                        HttpRequestUtils.processResponse(method, response, activity, responseListener);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Timeouts are recognised by text. A SocketTimeoutException's toString
                        // contains "sockettimeoutexception" once lower-cased, which holds
                        // "timeout", so it gets the retry message instead of the raw exception
                        // message.
                        if (e.toString() != null && e.toString().toLowerCase().contains("timeout")) {
                            LLog.eNetError(e.toString());
                            responseListener.returnException(e, "请求超时，请稍后重试！");
                        } else {
                            responseListener.returnException(e, e.getMessage());
                            // Each non-timeout failure here inverts the stored isHttpError flag
                            // instead of setting it to true, so two failures in a row leave it as
                            // it was before.
                            boolean httpError = PreferenceUtil.getBoolean("isHttpError", false);
                            PreferenceUtil.commitBoolean("isHttpError", !httpError);
                        }
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        // Forwards the library's pre-send hook so the caller can show progress;
                        // the Request is the built OkHttp request with the headers above.
                        responseListener.onRequestStart(request, id);
                    }

                    @Override
                    public void onAfter(int id) {
                        // Forwards the library's completion hook. It is paired with onRequestStart
                        // here and tied to neither the success nor the error path.
                        responseListener.onRequestFinished(id);
                    }
                });
            } else if ("POST".equals(reqMethod)) {
                // POST sends the map as form fields. Unlike GET it carries no barcode header, but
                // it does carry phonemodel.
                OkHttpUtils.post().url(url_v).params(request)
                        .addHeader("token", token)
                        .addHeader("phonekey", deviceUuid)
                        .addHeader("phonesystem", "android")
                        .addHeader("channelName", channelName)
                        .addHeader("phonemodel", phoneModel)
                        .addHeader("versioncode", SystemUtil.getCurrentVersionName())
                        .build().execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        // Same handling as the GET branch, except that there is no image-info
                        // shortcut: every usable body goes to handleResult.
                        LLog.iNetSucceed(" 方法:" + method + ",结果：" + response);
                        if (!response.contains("response")) {
                            response = AES.decode(response);
                            LLog.iNetSucceed("解密后 方法:" + method + ",结果：" + response);
                        }
                        if (TextUtils.isEmpty(response) || response.trim().startsWith("<html>")) {
                            // Empty or HTML bodies after decoding end here with returnException,
                            // and processResponse is not reached.
                            responseListener.returnException(new Exception(), ",请求失败，请检查您的网络是否正常");
                            return;
                        }
                        HttpRequestUtils.processResponse(method, response, activity, responseListener);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Timeout text matching and the isHttpError toggle work exactly as in the
                        // GET branch.
                        if (e.toString() != null && e.toString().toLowerCase().contains("timeout")) {
                            LLog.eNetError(e.toString());
                            responseListener.returnException(e, "请求超时，请稍后重试！");
                        } else {
                            responseListener.returnException(e, e.getMessage());
                            boolean httpError = PreferenceUtil.getBoolean("isHttpError", false);
                            PreferenceUtil.commitBoolean("isHttpError", !httpError);
                        }
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        // Lets the caller start a progress indicator for the POST before it is
                        // sent.
                        responseListener.onRequestStart(request, id);
                    }

                    @Override
                    public void onAfter(int id) {
                        // Lets the caller stop that indicator whether the POST succeeded or
                        // failed.
                        responseListener.onRequestFinished(id);
                    }
                });
            } else if ("PUT".equals(reqMethod)) {
                // PUT sends the map as form data, as POST does.
                OkHttpUtils.put().url(url_v)
                        .requestBody(formBody(request))
                        .addHeader("token", token)
                        .addHeader("phonekey", deviceUuid)
                        .addHeader("phonesystem", "android")
                        .addHeader("channelName", channelName)
                        .addHeader("versioncode", SystemUtil.getCurrentVersionName())
                        .build().execute(new StringCallback() {
                    // The PUT path decodes and validates the body as GET and POST do before
                    // passing it to handleResult.
                    @Override
                    public void onResponse(String response, int id) {
                        // The raw body is logged before decoding, so encrypted text shows up in
                        // the log first.
                        LLog.iNetSucceed(" 方法:" + method + ",结果：" + response);
                        if (!response.contains("response")) {
                            response = AES.decode(response);
                            LLog.iNetSucceed("解密后 方法:" + method + ",结果：" + response);
                        }
                        // An HTML page or an empty result after decoding becomes a failure with
                        // the network message.
                        if (TextUtils.isEmpty(response) || response.trim().startsWith("<html>")) {
                            responseListener.returnException(new Exception(), "请求失败，请检查您的网络是否正常");
                            return;
                        }
                        HttpRequestUtils.processResponse(method, response, activity, responseListener);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Non-timeout errors report e.getMessage() and also flip the isHttpError
                        // flag, as in the other branches.
                        if (e.toString() != null && e.toString().toLowerCase().contains("timeout")) {
                            LLog.eNetError(e.toString());
                            responseListener.returnException(e, "请求超时，请稍后重试！");
                        } else {
                            responseListener.returnException(e, e.getMessage());
                            boolean httpError = PreferenceUtil.getBoolean("isHttpError", false);
                            PreferenceUtil.commitBoolean("isHttpError", !httpError);
                        }
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        // Start hook for the PUT request.
                        responseListener.onRequestStart(request, id);
                    }

                    @Override
                    public void onAfter(int id) {
                        // Finish hook for the PUT request.
                        responseListener.onRequestFinished(id);
                    }
                });
            } else if ("DELETE".equals(reqMethod)) {
                // DELETE sends the map as form data too.
                OkHttpUtils.delete().url(url_v)
                        .requestBody(formBody(request))
                        .addHeader("token", token)
                        .addHeader("phonekey", deviceUuid)
                        .addHeader("phonesystem", "android")
                        .addHeader("channelName", channelName)
                        .addHeader("versioncode", SystemUtil.getCurrentVersionName())
                        .build().execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        // DELETE responses are not passed through AES.decode, so the body must
                        // already be plaintext JSON for handleResult to find the response key.
                        LLog.iNetSucceed(" 方法:" + method + ",结果：" + response);
                        // This branch reports an empty or HTML body with the data-error message
                        // instead of the network message.
                        if (TextUtils.isEmpty(response) || response.trim().startsWith("<html>")) {
                            responseListener.returnException(new Exception(), "返回数据异常，请稍后重试");
                            return;
                        }
                        HttpRequestUtils.processResponse(method, response, activity, responseListener);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Timeout detection matches the other branches; only non-timeout errors
                        // touch isHttpError.
                        if (e.toString() != null && e.toString().toLowerCase().contains("timeout")) {
                            LLog.eNetError(e.toString());
                            responseListener.returnException(e, "请求超时，请稍后重试！");
                        } else {
                            responseListener.returnException(e, e.getMessage());
                            boolean httpError = PreferenceUtil.getBoolean("isHttpError", false);
                            PreferenceUtil.commitBoolean("isHttpError", !httpError);
                        }
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        // Start hook for the DELETE request.
                        responseListener.onRequestStart(request, id);
                    }

                    @Override
                    public void onAfter(int id) {
                        // Finish hook for the DELETE request.
                        responseListener.onRequestFinished(id);
                    }
                });
            } else {
                // The toast is posted to the UI thread because the caller's thread is not known.
                // No listener method runs, so any progress the caller started stays open.
                showToastOnUiThread(activity, "请求方式错误");
            }
        } catch (Exception e2) {
            // Any exception thrown while building or launching the request, such as one from
            // Constant or SystemUtil, is replaced by a fresh Exception with a generic message, so
            // the original cause is not passed to the listener.
            responseListener.returnException(new Exception(), "系统异常，请联系工作人员！");
        }
    }

    /** The map as form data, for the PUT and DELETE bodies; a null map gives an empty form. */
    private static FormBody formBody(Map<String, String> request) {
        // Entries are added in the map's iteration order, which for a HashMap is unspecified.
        FormBody.Builder form = new FormBody.Builder();
        if (request != null) {
            for (Map.Entry<String, String> param : request.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
        }
        // With a null or empty map the result is a form body with no fields.
        return form.build();
    }

    /**
     * Sends a JSONObject as an AES-encoded string body with content type application/json. Only
     * "POST" and "PUT" are handled; any other type sends nothing and calls no listener method. A
     * null type throws inside the try and is reported through returnException.
     */
    public static void sendJsonRequest(Activity activity, String method, String urlValue, JSONObject jsonRequest,
                                       String type, ResponseListener responseListener) {
        String url_v;
        // Unlike sendRequest, the network check uses NetUtil.isNetworkAvailable.
        if (!NetUtil.isNetworkAvailable(activity)) {
            responseListener.onNetworkUnavailable("当前设备网络异常，请检测您的手机网络");
            return;
        }
        // Stays empty when jsonRequest is null, and the request then goes out with an empty body.
        String param_v = "";
        String token = PreferenceUtil.getString("token", "");
        if (TextUtils.isEmpty(token)) {
            UserInfoBean userInfo = SharedPreferencesUtils.getInstance(activity).loadObjectData(UserInfoBean.class);
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getToken())) {
                token = userInfo.getToken();
            }
        }
        try {
            String deviceUuid = PreferenceUtil.getString("deviceUuid", "");

            if (TextUtils.isEmpty(urlValue)) {
                return;
            }
            String channelName = Constant.getChannelName();

            if (urlValue.startsWith("http")) {
                url_v = urlValue;
            } else {
                url_v = Constant.getBaseUrl() + urlValue.replaceAll(" ", "%20");
            }
            // The URL is logged first; the second log line also holds the plaintext parameters,
            // written before they are encrypted.
            LLog.iNetSucceed("联网 方法:" + method + ",URL:" + url_v);
            if (jsonRequest != null) {
                param_v = jsonRequest.toString();
            }
            String barcode = BaseCacheUtil.Companion.getBarcode();
            String phoneModel = Build.BRAND + "_" + Build.MODEL;
            LLog.iNetSucceed(" 方法:" + method + ",URL:" + url_v + ",deviceUuid：" + deviceUuid + ",channelName:" + channelName + ",参数：" + param_v);
            // Encryption covers the whole serialized object. An object with no keys serializes to
            // "{}", which is not empty and so is still encoded. Because it happens before the
            // branch, POST and PUT both send the encoded text.
            if (!TextUtils.isEmpty(param_v)) {
                param_v = AES.encode(param_v);
            }
            if (type.equals("POST")) {
                // POST carries the barcode, phonesystem and phonemodel headers along with the
                // token and device key.
                OkHttpUtils.postString().url(url_v).content(param_v).mediaType(MediaType.parse("application/json")).addHeader("barcode", barcode).addHeader("phonesystem", "android")
                        .addHeader("token", token)
                        .addHeader("phonekey", deviceUuid)
                        .addHeader("channelName", channelName)
                        .addHeader("phonemodel", phoneModel)
                        .addHeader("versioncode", SystemUtil.getCurrentVersionName())
                        .build().execute(new StringCallback() {
                            @Override
                            public void onResponse(String response, int id) {
                                LLog.iNetSucceed(" 方法:" + method + ",结果：" + response);
                                // As in sendRequest, a body without the text response is replaced
                                // by its AES.decode result before validation.
                                if (!response.contains("response")) {
                                    response = AES.decode(response);
                                    LLog.iNetSucceed("解密后 方法:" + method + ",结果：" + response);
                                }
                                // After decoding, empty or HTML text is a failure, and
                                // handleResult is not called.
                                if (TextUtils.isEmpty(response) || response.trim().startsWith("<html>")) {
                                    responseListener.returnException(new Exception(), ",请求失败，请检查您的网络是否正常");
                                    return;
                                }
                                HttpRequestUtils.processResponse(method, response, activity, responseListener);
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // This branch logs the whole exception with a prefix before giving
                                // the timeout message.
                                if (e.toString() != null && e.toString().toLowerCase().contains("timeout")) {
                                    LLog.eNetError("联网 onError：" + e);
                                    responseListener.returnException(e, "请求超时，请稍后重试！");
                                } else {
                                    responseListener.returnException(e, e.getMessage());
                                    boolean httpError = PreferenceUtil.getBoolean("isHttpError", false);
                                    PreferenceUtil.commitBoolean("isHttpError", !httpError);
                                }
                            }

                            @Override
                            public void onBefore(Request request, int id) {
                                // Start hook for the JSON POST.
                                responseListener.onRequestStart(request, id);
                            }

                            @Override
                            public void onAfter(int id) {
                                // Finish hook for the JSON POST.
                                responseListener.onRequestFinished(id);
                            }
                        });
            } else if (type.equals("PUT")) {
                // The PUT variant sends the same encoded body but only the token, phonekey,
                // channelName and versioncode headers.
                OkHttpUtils.put().url(url_v).requestBody(RequestBody.create(MediaType.parse("application/json"), param_v)).addHeader("token", token).addHeader("phonekey", deviceUuid).addHeader("channelName", channelName)
                        .addHeader("versioncode", SystemUtil.getCurrentVersionName())
                        .build().execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        // PUT responses here are not decoded, so handleResult receives the body
                        // exactly as the server sent it.
                        LLog.iNetSucceed(" 方法:" + method + ",结果：" + response);
                        // Empty or HTML responses stop here with the network message.
                        if (TextUtils.isEmpty(response) || response.trim().startsWith("<html>")) {
                            responseListener.returnException(new Exception(), "请求失败，请检查您的网络是否正常");
                            return;
                        }
                        HttpRequestUtils.processResponse(method, response, activity, responseListener);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Timeout versus other error is decided as in the POST branch.
                        if (e.toString() != null && e.toString().toLowerCase().contains("timeout")) {
                            LLog.eNetError(e.toString());
                            responseListener.returnException(e, "请求超时，请稍后重试！");
                        } else {
                            responseListener.returnException(e, e.getMessage());
                            boolean httpError = PreferenceUtil.getBoolean("isHttpError", false);
                            PreferenceUtil.commitBoolean("isHttpError", !httpError);
                        }
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        // Start hook for the JSON PUT.
                        responseListener.onRequestStart(request, id);
                    }

                    @Override
                    public void onAfter(int id) {
                        // Finish hook for the JSON PUT.
                        responseListener.onRequestFinished(id);
                    }
                });
            }
        } catch (Exception e2) {
            // Here the caught exception's message is passed on, which can be null, while the
            // exception itself is replaced by a fresh one.
            responseListener.returnException(new Exception(), e2.getMessage());
        }
    }

    /**
     * Posts a JSONObject with no token, device key or barcode header, only phonesystem,
     * channelName, phonemodel and versioncode. Only type "POST" sends anything; any other value
     * returns without a callback.
     */
    public static void sendPlainJsonRequest(Activity activity, String urlValue, JSONObject jsonRequest,
                                           String type, ResponseListener responseListener) {
        String url_v;
        if (!NetUtil.isNetworkAvailable(activity)) {
            responseListener.onNetworkUnavailable("当前设备网络异常，请检测您的手机网络");
            return;
        }
        try {
            // An empty URL again returns without any callback.
            if (TextUtils.isEmpty(urlValue)) {
                return;
            }
            if (urlValue.startsWith("http")) {
                url_v = urlValue;
            } else {
                url_v = Constant.getBaseUrl() + urlValue.replaceAll(" ", "%20");
            }

            // Built from the same serialization as sendJsonRequest; a null jsonRequest leaves it
            // empty.
            String paramValue = "";
            if (jsonRequest != null) {
                paramValue = jsonRequest.toString();
            }
            String phoneModel = Build.BRAND + "_" + Build.MODEL;
            String channelName = Constant.getChannelName();

            // The log line has a fixed label in place of a method name because this method takes
            // no method argument.
            LLog.iNetSucceed(" 方法:一键登录 获取手机号,URL:" + url_v + ",方式：" + type + ",参数：" + paramValue);
            if (!TextUtils.isEmpty(paramValue)) {
                // The body is AES-encoded before sending, just as in sendJsonRequest.
                paramValue = AES.encode(paramValue);
            }
            if (type.equals("POST")) {
                OkHttpUtils.postString().url(url_v).content(paramValue).mediaType(MediaType.parse("application/json")).addHeader("phonesystem", "android")
                        .addHeader("channelName", channelName)
                        .addHeader("phonemodel", phoneModel)
                        .addHeader("versioncode", SystemUtil.getCurrentVersionName())
                        .build().execute(new StringCallback() {
                            @Override
                            public void onResponse(String response, int id) {
                                // The response is neither decoded nor checked by handleResult; it
                                // goes to the listener as received.
                                LLog.iNetSucceed(" 方法:获取手机号,结果：" + response);
                                // Only the empty and HTML checks apply. Every other body,
                                // including an encrypted one, goes straight to getResponseData.
                                if (TextUtils.isEmpty(response) || response.trim().startsWith("<html>")) {
                                    responseListener.returnException(new Exception(), "请求失败，请检查您的网络是否正常");
                                } else {
                                    responseListener.getResponseData(response);
                                }
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // Timeout text matching and the isHttpError toggle match the other
                                // senders.
                                if (e.toString() != null && e.toString().toLowerCase().contains("timeout")) {
                                    LLog.eNetError(e.toString());
                                    responseListener.returnException(e, "请求超时，请稍后重试！");
                                } else {
                                    responseListener.returnException(e, e.getMessage());
                                    boolean httpError = PreferenceUtil.getBoolean("isHttpError", false);
                                    PreferenceUtil.commitBoolean("isHttpError", !httpError);
                                }
                            }

                            @Override
                            public void onBefore(Request request, int id) {
                                // Start hook for this request.
                                responseListener.onRequestStart(request, id);
                            }

                            @Override
                            public void onAfter(int id) {
                                // Finish hook for this request.
                                responseListener.onRequestFinished(id);
                            }
                        });
            }
        } catch (Exception e2) {
            // Build or launch failures report the caught exception's message, which may be null.
            responseListener.returnException(new Exception(), e2.getMessage());
        }
    }

    /**
     * Sends a JSONArray as a plain, unencrypted JSON body with the token in an Authorization
     * header and no device or channel headers. Only "POST" and "PUT" are sent; other values do
     * nothing.
     */
    public static void sendJsonArrayWithAuth(Activity activity, String method, String urlValue, JSONArray jsonRequest,
                                             String type, ResponseListener responseListener) {
        String url_v;
        if (!NetUtil.isNetworkAvailable(activity)) {
            responseListener.onNetworkUnavailable("当前设备网络异常，请检测您的手机网络");
            return;
        }
        // Remains empty for a null array, and the empty string is then sent as the body.
        String param_v = "";
        String token = PreferenceUtil.getString("token", "");
        if (TextUtils.isEmpty(token)) {
            UserInfoBean userInfo = SharedPreferencesUtils.getInstance(activity).loadObjectData(UserInfoBean.class);
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getToken())) {
                token = userInfo.getToken();
            }
        }
        try {
            if (TextUtils.isEmpty(urlValue)) {
                return;
            }
            if (urlValue.startsWith("http")) {
                url_v = urlValue;
            } else {
                url_v = Constant.getBaseUrl() + urlValue.replaceAll(" ", "%20");
            }
            if (jsonRequest != null) {
                param_v = jsonRequest.toString();
            }
            // The log shows urlValue as passed, not the resolved url_v.
            LLog.iNetSucceed(" 方法:" + method + ",URL:" + urlValue + ",方式：" + type + ",参数：" + param_v);
            if (type.equals("POST")) {
                // POST sends the version name in the versionCode header.
                OkHttpUtils.postString().url(url_v).content(param_v).mediaType(MediaType.parse("application/json")).addHeader("Authorization", token).addHeader("versionCode", SystemUtil.getCurrentVersionName())
                        .build().execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        // Responses are not decoded on this path.
                        LLog.iNetSucceed(" 方法:" + method + ",结果：" + response);
                        // Empty or HTML bodies are failures; anything else goes to handleResult.
                        if (TextUtils.isEmpty(response) || response.trim().startsWith("<html>")) {
                            responseListener.returnException(new Exception(), "请求失败，请检查您的网络是否正常");
                            return;
                        }
                        HttpRequestUtils.processResponse(method, response, activity, responseListener);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Timeout handling matches the other senders.
                        if (e.toString() != null && e.toString().toLowerCase().contains("timeout")) {
                            LLog.eNetError(e.toString());
                            responseListener.returnException(e, "请求超时，请稍后重试！");
                        } else {
                            responseListener.returnException(e, e.getMessage());
                            boolean httpError = PreferenceUtil.getBoolean("isHttpError", false);
                            PreferenceUtil.commitBoolean("isHttpError", !httpError);
                        }
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        // Start hook for the array POST.
                        responseListener.onRequestStart(request, id);
                    }

                    @Override
                    public void onAfter(int id) {
                        // Finish hook for the array POST.
                        responseListener.onRequestFinished(id);
                    }
                });
            } else if (type.equals("PUT")) {
                // PUT sends getCurrentVersionCode() turned into a string in the same versionCode
                // header, where POST sends the version name.
                OkHttpUtils.put().url(url_v).requestBody(RequestBody.create(MediaType.parse("application/json"), param_v)).addHeader("Authorization", token).addHeader("versionCode", SystemUtil.getCurrentVersionCode() + "")
                        .build().execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        // The PUT body is neither encrypted nor decoded.
                        LLog.iNetSucceed(" 方法:" + method + ",结果：" + response);
                        // Empty or HTML responses stop here.
                        if (TextUtils.isEmpty(response) || response.trim().startsWith("<html>")) {
                            responseListener.returnException(new Exception(), "请求失败，请检查您的网络是否正常");
                            return;
                        }
                        HttpRequestUtils.processResponse(method, response, activity, responseListener);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Non-timeout errors also flip isHttpError.
                        if (e.toString() != null && e.toString().toLowerCase().contains("timeout")) {
                            LLog.eNetError(e.toString());
                            responseListener.returnException(e, "请求超时，请稍后重试！");
                        } else {
                            responseListener.returnException(e, e.getMessage());
                            boolean httpError = PreferenceUtil.getBoolean("isHttpError", false);
                            PreferenceUtil.commitBoolean("isHttpError", !httpError);
                        }
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        // Start hook for the array PUT.
                        responseListener.onRequestStart(request, id);
                    }

                    @Override
                    public void onAfter(int id) {
                        // Finish hook for the array PUT.
                        responseListener.onRequestFinished(id);
                    }
                });
            }
        } catch (Exception e2) {
            // Exceptions thrown while building the request, including a null type, end up here.
            responseListener.returnException(new Exception(), e2.getMessage());
        }
    }

    /**
     * Builds, sends and handles the result exactly as sendJsonArrayWithAuth does; the two differ
     * only in name.
     */
    public static void sendJsonArrayWithAuthAlt(Activity activity, String method, String urlValue, JSONArray jsonRequest,
                                                String type, ResponseListener responseListener) {
        String url_v;
        // With no network only onNetworkUnavailable runs.
        if (!NetUtil.isNetworkAvailable(activity)) {
            responseListener.onNetworkUnavailable("当前设备网络异常，请检测您的手机网络");
            return;
        }
        // The body stays empty when jsonRequest is null.
        String param_v = "";
        // Token lookup follows the same preference-then-UserInfoBean order as the other senders.
        String token = PreferenceUtil.getString("token", "");
        if (TextUtils.isEmpty(token)) {
            UserInfoBean userInfo = SharedPreferencesUtils.getInstance(activity).loadObjectData(UserInfoBean.class);
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getToken())) {
                token = userInfo.getToken();
            }
        }
        try {
            // An empty URL returns with no callback.
            if (TextUtils.isEmpty(urlValue)) {
                return;
            }
            // URL resolution matches the other senders, with only spaces escaped.
            if (urlValue.startsWith("http")) {
                url_v = urlValue;
            } else {
                url_v = Constant.getBaseUrl() + urlValue.replaceAll(" ", "%20");
            }
            // The array is serialized once and sent unencrypted.
            if (jsonRequest != null) {
                param_v = jsonRequest.toString();
            }
            // Logs the URL as given and the plaintext body.
            LLog.iNetSucceed(" 方法:" + method + ",URL:" + urlValue + ",方式：" + type + ",参数：" + param_v);
            // POST uses the version name for versionCode.
            if (type.equals("POST")) {
                OkHttpUtils.postString().url(url_v).content(param_v).mediaType(MediaType.parse("application/json")).addHeader("Authorization", token).addHeader("versionCode", SystemUtil.getCurrentVersionName())
                        .build().execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        // No decoding step on this path.
                        LLog.iNetSucceed(" 方法:" + method + ",结果：" + response);
                        // Empty or HTML bodies are reported as failures.
                        if (TextUtils.isEmpty(response) || response.trim().startsWith("<html>")) {
                            responseListener.returnException(new Exception(), "请求失败，请检查您的网络是否正常");
                            return;
                        }
                        HttpRequestUtils.processResponse(method, response, activity, responseListener);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Timeout detection matches the other senders.
                        if (e.toString() != null && e.toString().toLowerCase().contains("timeout")) {
                            LLog.eNetError(e.toString());
                            responseListener.returnException(e, "请求超时，请稍后重试！");
                        } else {
                            responseListener.returnException(e, e.getMessage());
                            boolean httpError = PreferenceUtil.getBoolean("isHttpError", false);
                            PreferenceUtil.commitBoolean("isHttpError", !httpError);
                        }
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        // Start hook for the POST.
                        responseListener.onRequestStart(request, id);
                    }

                    @Override
                    public void onAfter(int id) {
                        // Finish hook for the POST.
                        responseListener.onRequestFinished(id);
                    }
                });
            } else if (type.equals("PUT")) {
                // PUT uses the numeric version code for versionCode.
                OkHttpUtils.put().url(url_v).requestBody(RequestBody.create(MediaType.parse("application/json"), param_v)).addHeader("Authorization", token).addHeader("versionCode", SystemUtil.getCurrentVersionCode() + "")
                        .build().execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        // No decoding step here either.
                        LLog.iNetSucceed(" 方法:" + method + ",结果：" + response);
                        // Empty or HTML bodies end the call.
                        if (TextUtils.isEmpty(response) || response.trim().startsWith("<html>")) {
                            responseListener.returnException(new Exception(), "请求失败，请检查您的网络是否正常");
                            return;
                        }
                        HttpRequestUtils.processResponse(method, response, activity, responseListener);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Non-timeout errors also flip isHttpError.
                        if (e.toString() != null && e.toString().toLowerCase().contains("timeout")) {
                            LLog.eNetError(e.toString());
                            responseListener.returnException(e, "请求超时，请稍后重试！");
                        } else {
                            responseListener.returnException(e, e.getMessage());
                            boolean httpError = PreferenceUtil.getBoolean("isHttpError", false);
                            PreferenceUtil.commitBoolean("isHttpError", !httpError);
                        }
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        // Start hook for the PUT.
                        responseListener.onRequestStart(request, id);
                    }

                    @Override
                    public void onAfter(int id) {
                        // Finish hook for the PUT.
                        responseListener.onRequestFinished(id);
                    }
                });
            }
        } catch (Exception e2) {
            // Reports build or launch failures with the caught exception's message.
            responseListener.returnException(new Exception(), e2.getMessage());
        }
    }

    /**
     * Toast.makeText needs a thread with a Looper; use showToastOnUiThread when the caller may be
     * on a background thread.
     */
    public static void showToast(Activity activity, String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Uploads one file as a multipart part named "file", with fileType passed as that part's file
     * name. There is no network check, and the callback does not override onBefore or onAfter, so
     * onRequestStart and onRequestFinished are not called from here.
     */
    public static void uploadImage(Activity activity, File file, String uploadUrl, String fileType,
                                   HashMap<String, String> reqParams, ResponseListener responseListener) {
        // A missing file shows a toast and returns without calling the listener.
        if (!file.exists()) {
            Toast.makeText(activity, "文件不存在，请修改文件路径", Toast.LENGTH_SHORT).show();
            return;
        }
        String deviceUuid = PreferenceUtil.getString("deviceUuid", "");
        // A null map is replaced so that params() always receives a map.
        if (reqParams == null) {
            reqParams = new HashMap<>();
        }
        // Relative URLs are resolved and space-escaped the same way as in sendRequest.
        if (!uploadUrl.startsWith("http")) {
            uploadUrl = Constant.getBaseUrl() + uploadUrl.replaceAll(" ", "%20");
        }
        // Same token fallback as the request senders.
        String token = PreferenceUtil.getString("token", "");
        if (TextUtils.isEmpty(token)) {
            UserInfoBean userInfo = SharedPreferencesUtils.getInstance(activity).loadObjectData(UserInfoBean.class);
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getToken())) {
                token = userInfo.getToken();
            }
        }
        String channelName = Constant.getChannelName();
        LLog.iNetSucceed(" 方法:上传图片,URL:" + uploadUrl + ",channelName:" + channelName + ",参数：" + file.getAbsolutePath());
        // The request carries token, phonekey, channelName and phonesystem; versioncode is added
        // just before the request is built.
        PostFormBuilder formBuilder = OkHttpUtils.post().addFile("file", fileType, file).params(reqParams).url(uploadUrl)
                .addHeader("token", token)
                .addHeader("phonekey", deviceUuid)
                .addHeader("channelName", channelName)
                .addHeader("phonesystem", "android");
        formBuilder.addHeader("versioncode", SystemUtil.getCurrentVersionName()).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                LLog.iNetSucceed("联网 方法:上传图片,结果：" + response);
                // A body without the text response is decoded; the result goes to getResponseData
                // without the empty/HTML check or handleResult.
                if (!response.contains("response")) {
                    response = AES.decode(response);
                    Log.e("联网 解密 上传图片", "联网 方法:上传图片,结果：" + response);
                }
                responseListener.getResponseData(response);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Every upload failure gets the same message; the exception itself carries the
                // detail.
                responseListener.returnException(e, "上传失败");
            }
        });
    }

    /**
     * Uploads several files under the same part name "file", each with its own file name. In debug
     * mode it returns at once without a request or callback.
     */
    public static void uploadImages(Activity activity, ArrayList<File> files, String uploadUrl,
                                    HashMap<String, String> reqParams, ResponseListener responseListener) {
        if (MuSeApplication.isDebugMode) {
            return;
        }
        // Installs a new client with 60000 ms (60 s) connect and read timeouts before the request
        // is built.
        OkHttpUtils.initClient(new OkHttpClient.Builder().connectTimeout(60000, TimeUnit.MILLISECONDS).readTimeout(60000, TimeUnit.MILLISECONDS).build());
        String token = PreferenceUtil.getString("token", "");
        if (TextUtils.isEmpty(token)) {
            UserInfoBean userInfo = SharedPreferencesUtils.getInstance(activity).loadObjectData(UserInfoBean.class);
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getToken())) {
                token = userInfo.getToken();
            }
        }
        String deviceUuid = PreferenceUtil.getString("deviceUuid", "");
        // Unlike the other senders, spaces in a relative upload URL are not escaped.
        if (!uploadUrl.startsWith("http")) {
            uploadUrl = Constant.getBaseUrl() + uploadUrl;
        }
        String channelName = Constant.getChannelName();
        if (reqParams == null) {
            reqParams = new HashMap<>();
        }
        Log.e("联网 上传图片", " 方法:上传图片,URL:" + uploadUrl + ",channelName:" + channelName + ",参数：" + files.toString() + reqParams.toString());
        PostFormBuilder post = OkHttpUtils.post();
        post.url(uploadUrl);
        post.addHeader("token", token)
                .addHeader("phonekey", deviceUuid)
                .addHeader("phonesystem", "android")
                .addHeader("channelName", channelName);
        post.addHeader("versioncode", SystemUtil.getCurrentVersionName());
        // Files are checked while they are added, so the first null or missing file shows a toast
        // and stops the upload, and the builder holding the earlier files is dropped. An empty
        // list sends only the parameters.
        for (int i = 0; i < files.size(); i++) {
            if (files.get(i) == null || !files.get(i).exists()) {
                Toast.makeText(activity, "文件不存在，请修改文件路径", Toast.LENGTH_SHORT).show();
                return;
            }
            post.addFile("file", files.get(i).getName(), files.get(i));
        }
        post.params(reqParams).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                Log.e("联网 上传图片", "联网 方法:上传图片,结果：" + response);
                // As in uploadImage, a body without the text response is passed through
                // AES.decode.
                if (!response.contains("response") && !TextUtils.isEmpty("url")) {
                    response = AES.decode(response);
                    Log.e("联网 解密 上传图片", "联网 方法:上传图片,结果：" + response);
                }
                // Only emptiness is checked; HTML bodies and business errors reach getResponseData
                // unchanged.
                if (!TextUtils.isEmpty(response)) {
                    responseListener.getResponseData(response);
                } else {
                    responseListener.returnException(new Exception(), "接口错误，请求失败！");
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("联网 上传图片", "错误：" + e.getMessage());
                // The listener gets the upload-failure message together with the library's
                // exception.
                responseListener.returnException(e, "联网 上传失败");
            }
        });
    }

    /**
     * Reads the value under the response key and parses it as a CommonBean. A null bean is
     * reported as a data error. A false result with error code 30001 or 30003 logs the user out
     * and calls no listener method, which leaves only onRequestFinished from the request callback.
     * All other bodies, failed results included, go whole to getResponseData, so the caller has to
     * check the result flag itself.
     */
    public static void handleResult(String method, String json, Activity activity, ResponseListener responseListener) {
        String responseData = JsonUtil.getGsonValueByKey(json, "response");
        CommonBean bean = JsonUtil.parserGsonToObject(responseData, CommonBean.class);
        // The outer branch holds every non-success case; a body that is not empty and parses with
        // a true result skips it and is forwarded at the end.
        if (TextUtils.isEmpty(json) || bean == null || !bean.isResult()) {
            if (bean == null) {
                responseListener.returnException(new Exception(), "返回数据异常，请稍后重试");
                return;
            }
            // Logs only the response part of a failed call before the error code is examined.
            LLog.iNetSucceed(" 方法:" + method + ",结果：" + JsonUtil.getGsonValueByKey(json, "response"));
            // Error codes 30001 and 30003 mean the login has expired
            if (bean.getErrorCode().equals("30001") || bean.getErrorCode().equals("30003")) {
                // Logout order: toast, drop the current device, blank userid and token in
                // preferences, clear cached user data, then open the login screen.
                ToastUtil.toastLongMessage("账号登录过期，请重新登录");
                MuSeApplication.currentDevice = null;
                PreferenceUtil.commitString("userid", "");
                PreferenceUtil.commitString("token", "");
                BaseCacheUtil.Companion.clearUserData();
                // The activity is started from MuSeApplication.instance rather than the activity
                // argument; Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started
                // from a context that is not an Activity.
                Intent intent = new Intent(MuSeApplication.instance, PhoneLoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MuSeApplication.instance.startActivity(intent);
                return;
            }
            // An empty message is set to the empty string on the bean, but the listener still
            // receives the original json text.
            if (TextUtils.isEmpty(bean.getMsg())) {
                bean.setMsg("");
            }
            responseListener.getResponseData(json);
            return;
        }
        responseListener.getResponseData(json);
    }

    /**
     * Posts showToast to the activity's UI thread, so it can be called from any thread while the
     * activity exists.
     */
    public static void showToastOnUiThread(Activity activity, String msg) {
        activity.runOnUiThread(() -> showToast(activity, msg));
    }

    /**
     * getResponseData always receives the whole body string. The message passed to returnException
     * may be null. onNetworkUnavailable fires before any request is built, and onRequestStart and onRequestFinished come
     * only from the request callbacks.
     */
    public interface ResponseListener {
        /**
         * Called from the library's completion hook in every sendX method; the upload methods do
         * not call it.
         */
        void onRequestFinished(int id);
        /**
         * Receives the built OkHttp request and its id before it is sent.
         */
        void onRequestStart(Request request, int id);
        /**
         * Receives a fixed no-network message; nothing has been sent when it is called.
         */
        void onNetworkUnavailable(String msg);
        /**
         * Called for successful calls and for failed business results alike, except for the
         * expired-login codes.
         */
        void getResponseData(String response);
        /**
         * The exception is often a fresh one with no message or cause, so msg is usually the only
         * detail passed.
         */
        void returnException(Exception e, String msg);
    }
}
