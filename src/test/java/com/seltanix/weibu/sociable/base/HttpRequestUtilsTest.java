/*
 * Tests HttpRequestUtils against AppServer. Each test sends through sendJsonRequest or sendRequest
 * with a listener that appends every callback's result to replies. It then waits with
 * AppServer.idleUntil and checks the reply or the server's recorded state. The cases are a decoded
 * envelope, an expired token that signs out to PhoneLoginActivity, and PUT and DELETE forms stored
 * as feedback appeals.
 */
package com.seltanix.weibu.sociable.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.sociable.mine.activity.PhoneLoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import appserver.AppServer;
import okhttp3.Request;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestUtilsTest {

    /**
     * Collects callback results in arrival order: a response body as is, "offline" for no network,
     * and "error " plus the message for an exception.
     */
    private final List<String> replies = new ArrayList<>();
    private Activity activity;

    @BeforeClass
    public static void startServer() {
        AppServer.start();
    }

    @Before
    public void setUp() {
        AppServer.reset();
        // A new plain Activity per test serves as the context the requests run from.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void aesRequestAndReplyAreReadFromTheEnvelope() throws Exception {
        HttpRequestUtils.sendJsonRequest(activity, "getCode", "/muse_api/v2/user/loginSendCode",
                new JSONObject().put("phone", "13800000002"), "POST", listener());
        // idleUntil runs queued work until the listener has recorded a reply.
        AppServer.idleUntil(() -> !replies.isEmpty());

        // The stand-in answers an AES body in AES; the listener gets the decoded envelope.
        assertTrue(new JSONObject(replies.get(0)).getJSONObject("response").getBoolean("result"));
        // The server stored an SMS code for the number, which shows the request body was read
        // correctly.
        assertNotNull(AppServer.accounts.smsCode("13800000002"));
    }

    @Test
    public void expiredSessionSignsOutAndOpensLogin() throws Exception {
        // A userid and a token the server does not know make the server answer that the session
        // has expired.
        PreferenceUtil.commitString("userid", "10001");
        PreferenceUtil.commitString("token", "expired-token");
        HttpRequestUtils.sendJsonRequest(activity, "editUserInfo", "/muse_api/v2/user/editV2UserInfo",
                new JSONObject().put("nickname", "晚风"), "POST", listener());
        Application app = RuntimeEnvironment.getApplication();
        AppServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PhoneLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", PreferenceUtil.getString("token", null));
        // An expired session reaches none of the listener's callbacks; the only effect is the
        // login screen.
        assertTrue(replies.isEmpty());
    }

    @Test
    public void putAndDeleteParametersReachTheServerAsAForm() {
        // The same form is sent once with PUT and once with DELETE, to different accounts so each
        // appeal list holds only its own entry.
        String[][] sends = {{"PUT", "13800000002", "My account was blocked, but I never broke a rule"},
                {"DELETE", "13800000003", "Please remove my old number: 021 5555 0100"}};
        for (String[] send : sends) {
            Map<String, String> params = new HashMap<>();
            params.put("account", send[1]);
            params.put("content", send[2]);
            // replies is cleared before each send so idleUntil waits for this request's reply
            // rather than the previous one.
            replies.clear();
            HttpRequestUtils.sendRequest(activity, "appeal", "/muse_api/v1/feedback/add", params, send[0], listener());
            AppServer.idleUntil(() -> !replies.isEmpty());

            List<JsonObject> appeals = AppServer.feedback.appeals(send[1]);
            // Exactly one appeal per account shows each method delivered the form once, and the
            // method names the failing case.
            assertEquals(send[0], 1, appeals.size());
            assertEquals(send[2], appeals.get(0).get("Content").getAsString());
        }
    }

    /**
     * Builds a listener that appends to the test's replies field. The start and finish callbacks
     * are left empty because no test checks them.
     */
    private HttpRequestUtils.ResponseListener listener() {
        return new HttpRequestUtils.ResponseListener() {
            @Override
            public void onRequestFinished(int id) {
            }

            @Override
            public void onRequestStart(Request request, int id) {
            }

            @Override
            public void onNetworkUnavailable(String msg) {
                replies.add("offline");
            }

            @Override
            public void getResponseData(String response) {
                replies.add(response);
            }

            @Override
            public void returnException(Exception e, String msg) {
                replies.add("error " + msg);
            }
        };
    }
}
