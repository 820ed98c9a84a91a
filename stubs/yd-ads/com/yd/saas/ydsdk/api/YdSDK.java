// Stand-in for the YdSDK ad SDK: native (information-flow) ad requests; no ad is ever delivered, the
// failure callback runs.
package com.yd.saas.ydsdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yd.saas.api.AdParams;
import com.yd.saas.api.mixNative.NativeLoadListener;
import com.yd.saas.config.exception.YdError;

public class YdSDK {
    private YdSDK() {
    }

    public static void loadMixNative(Context context, AdParams params, NativeLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailed(YdError.noFill()));
    }
}
