package com.seltanix.weibu.base;

import android.content.Context;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.utils.PreferenceUtil;

import me.hgj.jetpackmvvm.network.NetworkUtil;

/**
 * 接口地址与应用配置。The pref "isSelectHttp" (the hidden switch of PhoneLoginActivity and
 * AboutUsActivity) picks the test server over the production one.
 */
public class Constant {

    /** H5 pages (agreements, pay and shell pages). */
    private static final String H5 = "https://h5.example/";

    public static final String userValueAddedUrl = H5 + "agreements/value_added_service.html";
    public static final String payUrlPrefix = H5 + "pay/wechat.html?orderNo=";

    /** 语音识别配置，VoiceControlActivity 从 plot/config 取得后写入 */
    public static String CLOUD_APP_ID = "";
    public static String CLOUD_AUTH_TOKEN = "";
    public static String VOLCENGINE_INPUT_MODE = "";
    /** 音频缓存目录 */
    public static String CACHED_TOKEN = "";

    private static boolean isTestServer() {
        return PreferenceUtil.getBoolean("isSelectHttp", false);
    }

    /**
     * The server address without its trailing "/": paths are appended to it ("/muse_api/...")
     * and Retrofit takes it as base URL as well.
     */
    public static String getBaseUrl() {
        String url = NetworkUtil.getServiceUrl(isTestServer());
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    public static String getChannelName() {
        return "muse";
    }

    public static String getSourceChannel() {
        return "MuSe";
    }

    /** 用户服务协议 */
    public static String getUserServiceUrl() {
        return H5 + "agreements/user_service.html";
    }

    public static String getUserAgreement() {
        return getUserServiceUrl();
    }

    /** 个人信息保护政策 */
    public static String getPersonalInfoProtectionUrl() {
        return H5 + "agreements/privacy_policy.html";
    }

    public static String getPrivacyProtect() {
        return getPersonalInfoProtectionUrl();
    }

    /** 第三方共享个人信息清单 */
    public static String getDsfGxQd() {
        return H5 + "agreements/third_party_sharing.html";
    }

    /** 个人信息收集清单 */
    public static String getGrXxSjQd() {
        return H5 + "agreements/info_collection.html";
    }

    /** 用户增值服务协议 */
    public static String getUserValueAddedUrl() {
        return userValueAddedUrl;
    }

    /** 个税说明 */
    public static String getIncomeTaxUrl() {
        return H5 + "agreements/income_tax.html";
    }

    public static String getPayUrlPrefix() {
        return payUrlPrefix;
    }

    /** 贝壳充值小程序页 */
    public static String getShellUrl(int shellId) {
        return H5 + "pay/shell.html?shell_id=" + shellId;
    }

    /** Appended to H5 links that need the session: "?token=...&userId=...". */
    public static String getAuthQueryParams() {
        return "?token=" + PreferenceUtil.getString("token", "") + "&userId=" + PreferenceUtil.getString("userid", "");
    }

    public static String getAgoraAppId(Context context) {
        return context.getString(isTestServer() ? R.string.agora_app_test_id : R.string.agora_app_id);
    }
}
