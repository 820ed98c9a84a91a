/*
 * Builds OkHttp requests with common headers, runs them asynchronously on one shared client, and
 * posts the results to the main thread. request prefixes the base URL unless the path is already
 * absolute, adds platform, channel and version headers, and optionally adds the stored token.
 * execute reads the body and reports non-2xx replies as errors, with the status code as the
 * message. Successful text is passed through AES decoding when it lacks the plain envelope.
 */
package com.seltanix.weibu.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.seltanix.weibu.base.Constant;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Plain OkHttp requests to paths of the server (Constant.getBaseUrl() + path). Listener calls run
 * on the main thread.
 */
public class HttpRequestUtil {

    /**
     * One client is shared by all calls, so connections and threads are reused.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * withToken adds the session token header.
     */
    public static void httpGetRequest(String path, boolean withToken, ResponseListener listener) {
        execute(request(path, withToken).get().build(), listener);
    }

    /**
     * params go as a form in the POST body, out of the URL.
     */
    public static void httpPostRequest(String path, Map<String, String> params, boolean withToken, ResponseListener listener) {
        FormBody.Builder body = new FormBody.Builder();
        // params must be non-null here, unlike in multiFileUpload.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            body.add(entry.getKey(), entry.getValue());
        }
        execute(request(path, withToken).post(body.build()).build(), listener);
    }

    /**
     * Every file goes in a part named "file"; params (may be null) become text parts.
     */
    public static void multiFileUpload(Context context, ArrayList<File> files, String path, Map<String, String> params, ResponseListener listener) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (File file : files) {
            body.addFormDataPart("file", file.getName(), RequestBody.create(file, MediaType.parse("application/octet-stream")));
        }
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                body.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        // Uploads always send the token.
        execute(request(path, true).post(body.build()).build(), listener);
    }

    private static Request.Builder request(String path, boolean withToken) {
        Request.Builder builder = new Request.Builder()
                .url(path.startsWith("http") ? path : Constant.getBaseUrl() + path)
                .header("phonesystem", "android")
                .header("channelName", Constant.getChannelName())
                .header("versioncode", SystemUtil.getCurrentVersionName());
        if (withToken) {
            // When no token is stored, the header is sent with an empty value.
            builder.header("token", PreferenceUtil.getString("token", ""));
        }
        return builder;
    }

    private static void execute(Request request, ResponseListener listener) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> listener.returnException(e, e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on OkHttp's background thread, before any hop to the main
                // thread; string() also closes it.
                String body = response.body().string();
                if (!response.isSuccessful()) {
                    // The body text becomes the exception's message, while msg carries the status
                    // code, for example "404".
                    handler.post(() -> listener.returnException(new IOException(body), String.valueOf(response.code())));
                    return;
                }
                // Like the other Java stacks: a reply without a plain envelope is AES text.
                String text = body.contains("response") ? body : AES.decode(body);
                // When decoding fails and returns null, the raw body is delivered instead, so the
                // listener always gets text.
                handler.post(() -> listener.getResponseData(text == null ? body : text));
            }
        });
    }

    public interface ResponseListener {
        void getResponseData(String response);

        void returnException(Exception e, String msg);
    }
}
