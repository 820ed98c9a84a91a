/*
 * Sends the app's HTTP calls through one shared Retrofit service built at class load, offering GET
 * with a params map, POST with a JSON body, and multipart uploads of one or several files. Every
 * method gathers the same headers from stored preferences, the cached barcode and the device brand
 * and model, then enqueues the call and reports back through CallbackResponseListener with either
 * the response text or an error string. For GET and POST, bodies without the word "response" are
 * passed through AES.decode, and a session-expiry error code clears stored login data and opens
 * the phone login screen instead of calling the listener.
 */
package com.seltanix.weibu.network;

import android.content.Intent;
import android.text.TextUtils;

import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.base.Constant;
import com.seltanix.weibu.common.utils.AES;
import com.seltanix.weibu.common.utils.LLog;
import com.seltanix.weibu.common.utils.NetUtil;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.common.utils.SharedPreferencesUtils;
import com.seltanix.weibu.common.utils.SystemUtil;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.sociable.mine.activity.PhoneLoginActivity;
import com.seltanix.weibu.sociable.mine.bean.UserInfoBean;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.hgj.jetpackmvvm.util.BaseCacheUtil;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Static helpers only; the single apiService field is the only state, so every call shares one
 * OkHttpClient and its connection pool.
 */
public class NetworkUtils {

    /**
     * Assigned once in the static block and never reassigned, so the base URL and timeouts fixed
     * there apply to every request for the life of the process.
     */
    private static ApiService apiService;

    static {
        // Connect and read timeouts are each 60000 ms, that is 60 seconds; the write timeout keeps
        // OkHttp's default.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60000, TimeUnit.MILLISECONDS)
                .readTimeout(60000, TimeUnit.MILLISECONDS)
                .build();
        // Constant.getBaseUrl() is read only here, at class initialization, so a later change to
        // what it returns does not affect this service. The Gson converter is registered, but
        // every method below asks for a raw ResponseBody.
        apiService = new Retrofit.Builder()
                .baseUrl(Constant.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build()
                .create(ApiService.class);
    }

    /**
     * Hands params and the header map to ApiService.getRequest and delivers the resulting text to
     * the listener. The listener sees onResponse only when the final text is non-empty and no
     * expiry code was found.
     */
    public static void get(String tag, String url, Map<String, String> params, CallbackResponseListener callbackResponseListener) {
        // When offline the method shows a toast and returns without calling the listener, so a
        // caller waiting on a callback gets neither onResponse nor onFailure.
        if (!NetUtil.isNetworkAvailable(MuSeApplication.instance)) {
            ToastUtil.toastLongMessage("网络异常！");
            return;
        }
        // Token lookup order is the "token" preference first, then the token inside the saved
        // UserInfoBean; if both are empty the header carries an empty string.
        String token = PreferenceUtil.getString("token", "");
        if (TextUtils.isEmpty(token)) {
            UserInfoBean userInfoBean = SharedPreferencesUtils.getInstance(MuSeApplication.instance).loadObjectData(UserInfoBean.class);
            if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getToken())) {
                token = userInfoBean.getToken();
            }
        }

        // Language falls back to "en" when the preference is unset.
        String systemLang = PreferenceUtil.getString("systemLang", "en");
        String barcode = BaseCacheUtil.Companion.getBarcode();
        // Brand and model are joined with an underscore, so brand Google and model Pixel 7 give
        // "Google_Pixel 7".
        String phoneModel = android.os.Build.BRAND + "_" + android.os.Build.MODEL;
        String deviceUuid = PreferenceUtil.getString("deviceUuid", "");
        String channelName = Constant.getChannelName();
        // A null params map is replaced with an empty one so the log line and the service call
        // never receive null.
        if (params == null) {
            params = new HashMap<>();
        }
        LLog.i("tag:" + tag + ",url:" + url + ",params:" + params.toString());
        // The same eight headers are built in all four request methods of this class; a header
        // added here must be added to the other three to keep requests consistent.
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("phonesystem", "android");
        headerMap.put("token", token);
        headerMap.put("lang", systemLang);
        headerMap.put("channelName", channelName);
        headerMap.put("phonemodel", phoneModel);
        headerMap.put("barcode", barcode);
        headerMap.put("phonekey", deviceUuid);
        headerMap.put("versioncode", SystemUtil.getCurrentVersionName());
        // enqueue runs the request asynchronously; Retrofit on Android delivers onResponse and
        // onFailure on the main thread by default, so the toast and startActivity calls below run
        // on that thread.
        apiService.getRequest(headerMap, url, params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only a successful status with a body enters this branch; any other status
                // reaches the listener as its numeric code, for example "404".
                if (response.isSuccessful() && response.body() != null) {
                    String value = null;
                    try {
                        value = response.body().string();
                        // Bodies containing the text "response" are treated as plain JSON and only
                        // logged, while any other non-empty body is first passed through
                        // AES.decode. For example {"response":{"errorCode":"0"}} skips decoding
                        // and is parsed as is.
                        if (!TextUtils.isEmpty(value) && !value.contains("response")) {
                            value = AES.decode(value);
                            LLog.i("name:" + tag + ",jie mi value:" + value);
                        } else {
                            LLog.i("name:" + tag + "，GET Successful: " + value);
                        }
                        // Parses the text and reads the nested response object to check its
                        // errorCode.
                        if (!TextUtils.isEmpty(value)) {
                            JSONObject jsonObject = new JSONObject(value);
                            // If the "response" key is missing, optString returns an empty string,
                            // and parsing that throws a JSONException, which goes to onFailure below.
                            JSONObject responseJson = new JSONObject(jsonObject.optString("response"));
                            // When errorCode equals either of these two values, the stored userId
                            // and token are blanked, cached user data is cleared and the phone
                            // login screen is launched; the early return means the listener is not
                            // called for that request.
                            if (responseJson.optString("errorCode").equals("30001") || responseJson.optString("errorCode").equals("30003")) {
                                ToastUtil.toastLongMessage("账号登录过期，请重新登录");
                                PreferenceUtil.commitString("userId", "");
                                PreferenceUtil.commitString("token", "");
                                BaseCacheUtil.Companion.clearUserData();
                                Intent intent = new Intent(MuSeApplication.instance, PhoneLoginActivity.class);
                                // NEW_TASK is needed because the activity is started from the
                                // application context rather than from an activity.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                MuSeApplication.instance.startActivity(intent);
                                return;
                            }
                        }
                        // An empty body after decoding produces no callback of either kind.
                        if (!TextUtils.isEmpty(value)) {
                            callbackResponseListener.onResponse(value);
                        }
                    } catch (IOException e) {
                        // Read and parse errors are reported to the listener through onFailure.
                        callbackResponseListener.onFailure(e.getMessage());
                    } catch (JSONException e) {
                        callbackResponseListener.onFailure(e.getMessage());
                    }
                } else {
                    callbackResponseListener.onFailure(String.valueOf(response.code()));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures such as timeouts pass the throwable's message, which can be
                // null, straight to the listener.
                LLog.i("name:" + tag + "，GET onFailure: " + t.getMessage());
                callbackResponseListener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Sends jsonObject as a UTF-8 JSON body, with a separate params map of session and version
     * fields handed to ApiService.postRequest. Response handling matches get, including decoding
     * and the session-expiry redirect.
     */
    public static void post(String tag, String url, JSONObject jsonObject, CallbackResponseListener callbackResponseListener) {
        if (!NetUtil.isNetworkAvailable(MuSeApplication.instance)) {
            ToastUtil.toastLongMessage("网络异常！");
            return;
        }

        String token = PreferenceUtil.getString("token", "");
        if (TextUtils.isEmpty(token)) {
            UserInfoBean userInfoBean = SharedPreferencesUtils.getInstance(MuSeApplication.instance).loadObjectData(UserInfoBean.class);
            if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getToken())) {
                token = userInfoBean.getToken();
            }
        }

        // Reads the "userid" preference key; userid and sessionid are added to params only when
        // both this value and the token are non-empty.
        String userId = PreferenceUtil.getString("userid", "");
        String systemLang = PreferenceUtil.getString("systemLang", "en");
        String barcode = BaseCacheUtil.Companion.getBarcode();
        String phoneModel = android.os.Build.BRAND + "_" + android.os.Build.MODEL;
        String deviceUuid = PreferenceUtil.getString("deviceUuid", "");
        String channelName = Constant.getChannelName();
        // A null body becomes an empty object, so the request sends {}.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        Map<String, String> params = new HashMap<>();
        // In both branches version and lang are present; version is the version name with a "cm_"
        // prefix, so 2.3.1 becomes cm_2.3.1.
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(token)) {
            params.put("userid", userId);
            params.put("sessionid", token);
            params.put("version", "cm_" + SystemUtil.getCurrentVersionName());
            params.put("lang", systemLang);
        } else {
            params.put("version", "cm_" + SystemUtil.getCurrentVersionName());
            params.put("lang", systemLang);
        }
        LLog.i("tag:" + tag + ",url:" + url + ",params:" + jsonObject.toString());
        // OkHttp encodes the string with the charset named in the media type, here UTF-8.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("phonesystem", "android");
        headerMap.put("token", token);
        headerMap.put("lang", systemLang);
        headerMap.put("channelName", channelName);
        headerMap.put("phonemodel", phoneModel);
        headerMap.put("barcode", barcode);
        headerMap.put("phonekey", deviceUuid);
        headerMap.put("versioncode", SystemUtil.getCurrentVersionName());
        // This callback repeats the logic in get; a change to decoding or expiry handling must be
        // made in both places.
        apiService.postRequest(headerMap, url, params, requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String value = null;
                    try {
                        value = response.body().string();
                        if (!TextUtils.isEmpty(value) && !value.contains("response")) {
                            value = AES.decode(value);
                            LLog.i("name:" + tag + ",jie mi value:" + value);
                        } else {
                            LLog.i("name:" + tag + "，GET Successful: " + value);
                        }
                        if (!TextUtils.isEmpty(value)) {
                            JSONObject jsonObject = new JSONObject(value);
                            JSONObject responseJson = new JSONObject(jsonObject.optString("response"));
                            if (responseJson.optString("errorCode").equals("30001") || responseJson.optString("errorCode").equals("30003")) {
                                ToastUtil.toastLongMessage("账号登录过期，请重新登录");
                                PreferenceUtil.commitString("userId", "");
                                PreferenceUtil.commitString("token", "");
                                BaseCacheUtil.Companion.clearUserData();
                                Intent intent = new Intent(MuSeApplication.instance, PhoneLoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                MuSeApplication.instance.startActivity(intent);
                                return;
                            }
                        }
                        if (!TextUtils.isEmpty(value)) {
                            callbackResponseListener.onResponse(value);
                        }
                    } catch (IOException e) {
                        callbackResponseListener.onFailure(e.getMessage());
                    } catch (JSONException e) {
                        callbackResponseListener.onFailure(e.getMessage());
                    }
                } else {
                    callbackResponseListener.onFailure(String.valueOf(response.code()));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                LLog.i("name:" + tag + "，post onFailure: " + t.getMessage());
                callbackResponseListener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Uploads one file as a multipart part named "file" plus each params entry as a text/plain
     * part. There is no connectivity check here as in get and post, so an offline call goes to
     * Retrofit and comes back through onFailure.
     */
    public static void uploadFile(String tag, String url, File file, Map<String, String> params, CallbackResponseListener callbackResponseListener) {
        String token = PreferenceUtil.getString("token", "");
        if (TextUtils.isEmpty(token)) {
            UserInfoBean userInfoBean = SharedPreferencesUtils.getInstance(MuSeApplication.instance).loadObjectData(UserInfoBean.class);
            if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getToken())) {
                token = userInfoBean.getToken();
            }
        }
        String systemLang = PreferenceUtil.getString("systemLang", "en");
        String barcode = BaseCacheUtil.Companion.getBarcode();
        String phoneModel = android.os.Build.BRAND + "_" + android.os.Build.MODEL;
        String deviceUuid = PreferenceUtil.getString("deviceUuid", "");
        String channelName = Constant.getChannelName();
        if (params == null) {
            params = new HashMap<>();
        }
        LLog.i("tag:" + tag + ",url:" + url + ",params:" + params.toString());
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("phonesystem", "android");
        headerMap.put("token", token);
        headerMap.put("lang", systemLang);
        headerMap.put("channelName", channelName);
        headerMap.put("phonemodel", phoneModel);
        headerMap.put("barcode", barcode);
        headerMap.put("phonekey", deviceUuid);
        headerMap.put("versioncode", SystemUtil.getCurrentVersionName());
        // The part is labelled multipart/form-data rather than with the file's own type, and its
        // filename comes from file.getName().
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        Map<String, RequestBody> partMap = new HashMap<>();
        // Each extra field becomes its own text/plain part keyed by the map key; the order of
        // these parts follows HashMap iteration, not insertion.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            partMap.put(entry.getKey(), RequestBody.create(MediaType.parse("text/plain"), entry.getValue()));
        }
        apiService.uploadFile(headerMap, url, filePart, partMap).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Upload responses reach the listener as raw body text, with no AES.decode step
                // and no session-expiry check, unlike get and post.
                if (response.isSuccessful()) {
                    try {
                        String result = response.body().string();
                        LLog.i("name:" + tag + "，uploadFile Successful: " + result);
                        if (!TextUtils.isEmpty(result)) {
                            callbackResponseListener.onResponse(result);
                        }
                    } catch (IOException e) {
                        callbackResponseListener.onFailure(e.getMessage());
                    }
                } else {
                    callbackResponseListener.onFailure(String.valueOf(response.code()));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callbackResponseListener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Works like uploadFile but adds a part for each file in the list, all under the same name
     * "file", so the server receives repeated fields under one name; an empty list sends only the
     * text parts.
     */
    public static void uploadFiles(String tag, String url, ArrayList<File> files, Map<String, String> params, CallbackResponseListener callbackResponseListener) {
        String token = PreferenceUtil.getString("token", "");
        if (TextUtils.isEmpty(token)) {
            UserInfoBean userInfoBean = SharedPreferencesUtils.getInstance(MuSeApplication.instance).loadObjectData(UserInfoBean.class);
            if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getToken())) {
                token = userInfoBean.getToken();
            }
        }
        String systemLang = PreferenceUtil.getString("systemLang", "en");
        String barcode = BaseCacheUtil.Companion.getBarcode();
        String phoneModel = android.os.Build.BRAND + "_" + android.os.Build.MODEL;
        String deviceUuid = PreferenceUtil.getString("deviceUuid", "");
        String channelName = Constant.getChannelName();
        if (params == null) {
            params = new HashMap<>();
        }
        LLog.i("tag:" + tag + ",url:" + url + ",params:" + params.toString());
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("phonesystem", "android");
        headerMap.put("token", token);
        headerMap.put("lang", systemLang);
        headerMap.put("channelName", channelName);
        headerMap.put("phonemodel", phoneModel);
        headerMap.put("barcode", barcode);
        headerMap.put("phonekey", deviceUuid);
        headerMap.put("versioncode", SystemUtil.getCurrentVersionName());
        ArrayList<MultipartBody.Part> filePartList = new ArrayList<>();
        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            filePartList.add(filePart);
        }
        Map<String, RequestBody> partMap = new HashMap<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            partMap.put(entry.getKey(), RequestBody.create(MediaType.parse("text/plain"), entry.getValue()));
        }
        // Header map, file parts and text parts are passed together to ApiService.uploadFiles in
        // one request.
        apiService.uploadFiles(headerMap, url, filePartList, partMap).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        String result = response.body().string();
                        LLog.i("name:" + tag + "，uploadFile Successful: " + result);
                        if (!TextUtils.isEmpty(result)) {
                            callbackResponseListener.onResponse(result);
                        }
                    } catch (IOException e) {
                        callbackResponseListener.onFailure(e.getMessage());
                    }
                } else {
                    callbackResponseListener.onFailure(String.valueOf(response.code()));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callbackResponseListener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Result channel for all four methods. onResponse receives the body text, decoded for get and
     * post when needed; onFailure receives either an exception message or an HTTP status code as a
     * string, for example "500".
     */
    public interface CallbackResponseListener {

        void onResponse(String response);

        /**
         * Callers can only tell a status code from an exception message by its content, and the
         * string may be null when the throwable carries no message.
         */
        void onFailure(String error);
    }
}
