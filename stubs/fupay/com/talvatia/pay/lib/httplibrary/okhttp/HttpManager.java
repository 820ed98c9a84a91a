// Stand-in for the FUPay payment SDK's HTTP client. The FUPay payment gateway cannot be reached from
// here, so every request starts and then finishes unsuccessfully (network error); no payment is ever
// made. onFinish is posted to the main thread.
package com.talvatia.pay.lib.httplibrary.okhttp;

import android.os.Handler;
import android.os.Looper;

public class HttpManager {
    public static final String RESP_NETWORK_ERROR = "-1";
    private static final HttpManager INSTANCE = new HttpManager();

    private HttpManager() {
    }

    public static HttpManager getInstance() {
        return INSTANCE;
    }

    public void post(String url, HttpParams params, HttpCallback callback) {
        callback.onStart();
        HttpStatus hs = new HttpStatus();
        hs.success = false;
        hs.respCode = RESP_NETWORK_ERROR;
        hs.respDesc = "网络异常，无法连接支付网关";
        new Handler(Looper.getMainLooper()).post(() -> callback.onFinish(hs));
    }
}
