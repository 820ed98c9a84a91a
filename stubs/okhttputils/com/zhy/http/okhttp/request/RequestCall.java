// Stand-in for okhttputils' RequestCall (zhy, not served): builds the request and runs it on the
// shared client, handing the outcome to the callback on the main thread.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.function.Supplier;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Every callback gets id 0, whereas okhttputils passes the id set on the builder, which these
     * builders cannot set.
     */
    private static final int ID = 0;
    private final Supplier<Request> requestFactory;

    public RequestCall(Supplier<Request> requestFactory) {
        this.requestFactory = requestFactory;
    }

    /** Throws if the request cannot be built (bad url or header, missing body). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void execute(Callback callback) {
        Request request = requestFactory.get();
        if (callback != null) callback.onBefore(request, ID);
        Call call = OkHttpUtils.getInstance().getOkHttpClient().newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                fail(callback, c, e);
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    if (c.isCanceled()) {
                        fail(callback, c, new IOException("Canceled!"));
                    } else if (callback != null && !callback.validateReponse(response, ID)) {
                        fail(callback, c, new IOException("request failed , reponse's code is : " + response.code()));
                    } else if (callback != null) {
                        Object result = callback.parseNetworkResponse(response, ID);
                        MAIN.post(() -> {
                            callback.onResponse(result, ID);
                            callback.onAfter(ID);
                        });
                    }
                } catch (Exception e) {
                    fail(callback, c, e);
                } finally {
                    if (response.body() != null) response.body().close();
                }
            }
        });
    }

    @SuppressWarnings("rawtypes")
    private static void fail(Callback callback, Call call, Exception e) {
        if (callback == null) return;
        MAIN.post(() -> {
            callback.onError(call, e, ID);
            callback.onAfter(ID);
        });
    }
}
