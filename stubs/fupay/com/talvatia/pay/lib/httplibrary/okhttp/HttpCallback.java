// Stand-in for the FUPay payment SDK: request lifecycle callback.
package com.talvatia.pay.lib.httplibrary.okhttp;

public abstract class HttpCallback {
    public void onStart() {
    }

    public abstract void onFinish(HttpStatus hs);
}
