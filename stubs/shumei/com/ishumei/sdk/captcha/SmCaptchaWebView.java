// Stand-in for the Shumei captcha SDK: the captcha page cannot be loaded from here, so after a valid
// init the listener gets a network error and the captcha is never passed.
package com.ishumei.sdk.captcha;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class SmCaptchaWebView extends WebView {
    public static final int SMCAPTCHA_SUCCESS = 0;
    public static final int SMCAPTCHA_SDK_OPTION_EMPTY = 1001;
    public static final int SMCAPTCHA_WV_NETWORK_ERROR = 1003;

    public SmCaptchaWebView(Context context) {
        super(context);
    }

    public int initWithOption(SmOption option, SimpleResultListener listener) {
        if (option == null || option.organization == null || option.organization.isEmpty() || listener == null) {
            return SMCAPTCHA_SDK_OPTION_EMPTY;
        }
        JSONObject content = new JSONObject();
        try {
            content.put("captchaUuid", option.captchaUuid);
            content.put("code", SMCAPTCHA_WV_NETWORK_ERROR);
        } catch (JSONException ignored) {
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onInitWithContent(content);
            listener.onError(SMCAPTCHA_WV_NETWORK_ERROR);
            listener.onErrorWithContent(content);
        });
        return SMCAPTCHA_SUCCESS;
    }

    public static class SmOption {
        /**
         * This stub reads only organization and captchaUuid; appId, mode, channel and extOption
         * are stored but change nothing, whereas the Shumei SDK uses them to pick and load its
         * captcha.
         */
        String organization;
        String appId;
        String mode;
        String channel;
        String captchaUuid;
        Map<String, Object> extOption;

        public void setOrganization(String organization) {
            this.organization = organization;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setCaptchaUuid(String captchaUuid) {
            this.captchaUuid = captchaUuid;
        }

        public void setExtOption(Map<String, Object> extOption) {
            this.extOption = extOption;
        }
    }
}
