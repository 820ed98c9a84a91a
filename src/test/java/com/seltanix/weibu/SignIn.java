package com.seltanix.weibu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.seltanix.weibu.sociable.mine.activity.PhoneLoginActivity;

import appserver.Accounts;
import appserver.AppServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helper: an account on the stand-in server, signed in through the app's login screen. */
public final class SignIn {
    public static final String PASSWORD = "secret123";

    private SignIn() {}

    /** Registers phone on the stand-in with a completed profile (sex 1). */
    public static void register(String phone) throws Exception {
        register(phone, true);
    }

    /** Registers phone on the stand-in; with completeProfile false the account still has to complete its profile. */
    public static void register(String phone, boolean completeProfile) throws Exception {
        String base = AppServer.start();
        post(base, "muse_api/v2/user/loginSendCode", "{\"phone\":\"" + phone + "\"}", "");
        JsonObject reply = post(base, "muse_api/v2/user/registerPwdV2", "{\"phone\":\"" + phone + "\",\"code\":\""
                + AppServer.accounts.smsCode(phone) + "\",\"password\":\"" + PASSWORD + "\"}", "");
        String token = reply.getAsJsonObject("data").get("token").getAsString();
        if (completeProfile) {
            post(base, "muse_api/v2/user/editV2UserInfo", "{\"nickname\":\"晚风\",\"sex\":1,\"is_set\":1}", token);
        }
    }

    /** Signs in with phone and password on PhoneLoginActivity; returns the Intent of the screen it opens. */
    public static Intent signIn(String phone) {
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etAccount)).setText(phone);
        ((EditText) login.findViewById(R.id.etPwd)).setText(PASSWORD);
        ((CheckBox) login.findViewById(R.id.checkbox2)).setChecked(true);
        waitOutRepeatGuard();
        login.findViewById(R.id.btnSubmit).performClick();
        Application app = RuntimeEnvironment.getApplication();
        AppServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /** Registers phone with a completed profile, signs it in through the login screen and returns its account. */
    public static Accounts.Account signedIn(String phone) throws Exception {
        register(phone);
        signIn(phone);
        return AppServer.accounts.account(phone);
    }

    /** The login button ignores a tap within a second of the last one, also one made by an earlier test. */
    public static void waitOutRepeatGuard() {
        AppServer.enableButterKnifeClicks();
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }


    /** Posts json to the stand-in as the app would, with token; fails unless the reply says result true. */
    public static JsonObject post(String base, String path, String json, String token) throws Exception {
        Request request = new Request.Builder().url(base + path).header("token", token)
                .post(RequestBody.create(json, MediaType.get("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
            if (!reply.getAsJsonObject("response").get("result").getAsBoolean()) {
                throw new AssertionError(path + ": " + reply);
            }
            return reply;
        }
    }
}
