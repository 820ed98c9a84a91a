// Stand-in for the Shumei captcha SDK: captcha events, each also with its JSON content.
package com.ishumei.sdk.captcha;

import org.json.JSONObject;

public abstract class SimpleResultListener {
    public void onReady() {
    }

    public void onClose() {
    }

    public void onSuccess(CharSequence rid, boolean pass) {
    }

    public void onError(int code) {
    }

    public void onInitWithContent(JSONObject content) {
    }

    public void onReadyWithContent(JSONObject content) {
    }

    public void onCloseWithContent(JSONObject content) {
    }

    public void onSuccessWithContent(JSONObject content) {
    }

    public void onErrorWithContent(JSONObject content) {
    }
}
