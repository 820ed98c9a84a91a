package com.seltanix.weibu.sociable.mine;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.seltanix.weibu.SignIn;
import com.seltanix.weibu.base.MyBaseAppKt;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.common.utils.SharedPreferencesUtils;
import com.seltanix.weibu.sociable.community.bean.ConfigBean;
import com.seltanix.weibu.sociable.mine.bean.UserInfoBean;

import me.hgj.jetpackmvvm.util.BaseCacheUtil;

import appserver.AppServer;
import appserver.Accounts.Account;
import okhttp3.Request;

import org.robolectric.RuntimeEnvironment;

/** Test helper: an account on the stand-in server, signed in on the app the way a login leaves it (token, cached profile). */
final class MineAccount {
    private MineAccount() {}

    /** Registers phone with a completed profile (sex 1 or 2, nickname, birthday), as the profile step leaves it. */
    static Account register(String phone, String nickname, int sex) throws Exception {
        String base = AppServer.start();
        SignIn.post(base, "muse_api/v2/user/loginSendCode", "{\"phone\":\"" + phone + "\"}", "");
        JsonObject reply = SignIn.post(base, "muse_api/v2/user/registerPwdV2", "{\"phone\":\"" + phone + "\",\"code\":\""
                + AppServer.accounts.smsCode(phone) + "\",\"password\":\"secret123\"}", "");
        String token = reply.getAsJsonObject("data").get("token").getAsString();
        SignIn.post(base, "muse_api/v2/user/editV2UserInfo", "{\"nickname\":\"" + nickname + "\",\"sex\":" + sex
                + ",\"birthday\":\"1998-06-01\",\"is_set\":1}", token);
        return AppServer.accounts.account(phone);
    }

    /** Stores the account's token and profile on the app, as a login does. */
    static UserInfoBean signIn(Account account) throws Exception {
        JsonObject me = SignIn.post(AppServer.start(), "muse_api/v2/user/getV2UserInfo", "{}", account.token);
        UserInfoBean bean = new Gson().fromJson(me, UserInfoBean.class);
        PreferenceUtil.commitString("token", account.token);
        BaseCacheUtil.Companion.setToken(account.token);
        BaseCacheUtil.Companion.setUserId(String.valueOf(account.id));
        PreferenceUtil.commitString("userid", String.valueOf(account.id));
        SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).saveObjectData(bean);
        // the login caches the app config; the app's view model holds it from the next start on
        ConfigBean config = new Gson().fromJson(SignIn.post(AppServer.start(), "muse_api/v2/common/getConfig", "{}", account.token), ConfigBean.class);
        SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).saveObjectData(config);
        MyBaseAppKt.getAppViewModel().updateAppConfig(config);
        return bean;
    }

    static Account signedIn(String phone, String nickname, int sex) throws Exception {
        Account a = register(phone, nickname, sex);
        signIn(a);
        return a;
    }

}
