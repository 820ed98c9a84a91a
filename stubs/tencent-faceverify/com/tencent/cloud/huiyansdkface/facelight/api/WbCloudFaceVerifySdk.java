// Stand-in for the Tencent Cloud face verification SDK. Login checks that the order's input data is
// present; the face scan itself cannot run here (no camera, no liveness service), so every scan ends
// not verified, with the user-cancelled error.
package com.tencent.cloud.huiyansdkface.facelight.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

import java.io.Serializable;

public class WbCloudFaceVerifySdk {
    private static final WbCloudFaceVerifySdk INSTANCE = new WbCloudFaceVerifySdk();
    private InputData inputData;

    private WbCloudFaceVerifySdk() {
    }

    public static WbCloudFaceVerifySdk getInstance() {
        return INSTANCE;
    }

    public void initSdk(Context context, Bundle data, WbCloudFaceVerifyLoginListener listener) {
        Object input = data == null ? null : data.getSerializable("inputData");
        Handler main = new Handler(Looper.getMainLooper());
        // Only faceId and orderNo are checked here and no login request is made, whereas the
        // Tencent SDK logs in with its service using the other InputData fields before it reports
        // success.
        if (!(input instanceof InputData) || isEmpty(((InputData) input).faceId)
                || isEmpty(((InputData) input).orderNo)) {
            main.post(() -> listener.onLoginFailed(new WbFaceError("11000", "传入参数为空", "inputData is missing faceId or orderNo")));
            return;
        }
        inputData = (InputData) input;
        main.post(listener::onLoginSuccess);
    }

    public void startWbFaceVerifySdk(Context context, WbCloudFaceVerifyResultListener listener) {
        String orderNo = inputData == null ? null : inputData.orderNo;
        new Handler(Looper.getMainLooper()).post(() -> listener.onFinish(new WbFaceVerifyResult(false, orderNo,
                new WbFaceError("41000", "用户取消",
                        "the face scan did not run"))));
    }

    public void release() {
        inputData = null;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static class InputData implements Serializable {
        final String faceId;
        final String orderNo;
        final String appId;
        final String version;
        final String nonce;
        final String userId;
        final String sign;
        final FaceVerifyStatus.Mode verifyMode;
        final String keyLicence;

        public InputData(String faceId, String orderNo, String appId, String version, String nonce,
                         String userId, String sign, FaceVerifyStatus.Mode verifyMode, String keyLicence) {
            this.faceId = faceId;
            this.orderNo = orderNo;
            this.appId = appId;
            this.version = version;
            this.nonce = nonce;
            this.userId = userId;
            this.sign = sign;
            this.verifyMode = verifyMode;
            this.keyLicence = keyLicence;
        }
    }
}
