// Stand-in for the FUPay payment SDK: sends a gateway request through HttpManager.
package com.talvatia.pay.http;

import android.content.Context;

import com.talvatia.pay.lib.httplibrary.okhttp.HttpCallback;
import com.talvatia.pay.lib.httplibrary.okhttp.HttpManager;
import com.talvatia.pay.lib.httplibrary.okhttp.HttpParams;

public class HttpUtils {
    private HttpUtils() {
    }

    public static HttpParams createParams() {
        return new HttpParams();
    }

    public static void request(Context context, HttpUri uri, HttpParams params, HttpCallback callback) {
        HttpManager.getInstance().post(uri.name(), params, callback);
    }
}
