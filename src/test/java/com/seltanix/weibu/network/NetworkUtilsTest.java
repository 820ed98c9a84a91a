/*
 * Tests that a session replaced on the server signs the app out. The test registers and signs in
 * an account, then logs the same account in directly over OkHttp so the server issues a new token.
 * Submitting a password change with the old token must then clear the stored token, open
 * PhoneLoginActivity and show the expiry toast.
 */
package com.seltanix.weibu.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.seltanix.weibu.R;
import com.seltanix.weibu.SignIn;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.sociable.mine.activity.PhoneLoginActivity;
import com.seltanix.weibu.sociable.mine.activity.SettingPwdActivity;

import appserver.AppServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NetworkUtilsTest {

    @BeforeClass
    public static void startServer() {
        AppServer.start();
    }

    @Before
    public void setUp() {
        AppServer.reset();
    }

    @Test
    public void aSessionTakenOverByAnotherDeviceSignsThisOneOutToTheLoginScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignIn.register("13800000501");
        SignIn.signIn("13800000501");
        // The token saved by the app's own sign-in is kept so the server's new token can be
        // compared against it.
        String mine = PreferenceUtil.getString("token", "");
        // The same account signs in on another phone, which replaces this phone's session (30003).
        String body = "{\"username\":\"13800000501\",\"password\":\"" + SignIn.PASSWORD + "\",\"type\":3}";
        // start() is called again here for its base address, to which the login path is appended.
        try (Response other = new OkHttpClient().newCall(new Request.Builder().url(AppServer.start() + "muse_api/v2/user/loginOld")
                .post(RequestBody.create(body, MediaType.get("application/json"))).build()).execute()) {
            assertEquals(200, other.code());
        }
        // The server now holds a different token for the account, so the one the app stored is no
        // longer accepted.
        assertNotEquals(mine, AppServer.accounts.account("13800000501").token);

        SettingPwdActivity settings = Robolectric.buildActivity(SettingPwdActivity.class).setup().get();
        ((EditText) settings.findViewById(R.id.etAccount)).setText("changed12");
        ((EditText) settings.findViewById(R.id.etPwd)).setText("changed12");
        settings.findViewById(R.id.btnSubmit).performClick();
        // The request finishes asynchronously. idleUntil keeps running work until
        // PhoneLoginActivity's start has been recorded.
        AppServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PhoneLoginActivity.class.getName(), next.getComponent().getClassName());
        // The token is committed as an empty string rather than removed, since the default null is
        // not returned.
        assertEquals("", PreferenceUtil.getString("token", null));
        assertEquals("账号登录过期，请重新登录", ShadowToast.getTextOfLatestToast());
    }
}
