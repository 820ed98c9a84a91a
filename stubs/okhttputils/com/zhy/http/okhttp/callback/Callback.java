// Stand-in for okhttputils' Callback (zhy, not served): what a request reports, on the main thread
// (onBefore on the caller's thread); onAfter follows onResponse or onError.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class Callback<T> {

    public void onBefore(Request request, int id) {
    }

    public void onAfter(int id) {
    }

    /** A response that is not 2xx is reported as an error. */
    public boolean validateReponse(Response response, int id) {
        return response.isSuccessful();
    }

    /** Runs on OkHttp's thread. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
