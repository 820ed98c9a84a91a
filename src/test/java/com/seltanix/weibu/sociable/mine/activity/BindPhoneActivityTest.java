/*
 * Drives the WeChat sign-in and phone-binding flow through the real screens against an in-process
 * AppServer, moving from screen to screen by following each started Intent. The server starts once
 * for the class and is reset before every test, so accounts and call counts do not carry over
 * between tests. Each step must trigger a navigation before follow is called, because follow waits
 * for it. One test shows that only requesting WeChat profile data starts no screen and sends no
 * OAuth lookup; the other binds a new user and then signs the same WeChat identity in again.
 */
package com.seltanix.weibu.sociable.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.tool.user.ProfileCompleteActivity;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import appserver.AppServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {

    /**
     * Endpoint whose call count shows whether the OAuth lookup was sent.
     */
    private static final String OAUTH = "/muse_api/v2/user/getUserOauthMs";
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() {
        AppServer.start();
    }

    @Before
    public void setUp() {
        AppServer.reset();
    }

    private <T extends Activity> T follow(Class<T> screen) {
        // Idling until an activity is pending lets asynchronous server replies be handled first.
        AppServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        // Consuming the Intent here means the next follow sees only a later navigation.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void theWeChatSignInIsNotDoneHereSoTheLoginScreenStaysAndSendsNothing() {
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        // Only the request is made and no authorization result arrives, so the listener is never
        // invoked.
        UMShareAPI.get(login).getPlatformInfo(login, SHARE_MEDIA.WEIXIN, login.umAuthListener);
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(0, AppServer.calls(OAUTH));
    }

    @Test
    public void aNewWeChatUserBindsAPhoneWithTheSmsCodeAndSetsAPassword() throws Exception {
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        // What WeChat hands the app's listener once a user allows the sign-in on a phone.
        Map<String, String> profile = new HashMap<>();
        profile.put("openid", "wx-openid-301");
        profile.put("name", "山茶");
        profile.put("gender", "女");
        profile.put("iconurl", "https://thirdwx.example/avatar/301.png");
        // The listener is called directly with the profile the platform would return.
        login.umAuthListener.onComplete(SHARE_MEDIA.WEIXIN, 0, profile);

        // Not bound yet: the server answers without a session, the app asks for a phone.
        BindPhoneActivity bind = follow(BindPhoneActivity.class);
        assertEquals("绑定手机号", ((TextView) bind.findViewById(R.id.tvT)).getText().toString());
        ((EditText) bind.findViewById(R.id.etAccount)).setText("13800000301");
        bind.findViewById(R.id.btnSubmit).performClick();

        InputCodeActivity input = follow(InputCodeActivity.class);
        // The masked number keeps the first three and last four digits, so 13800000301 shows as
        // 138****0301. No submit click follows, so entering the code must itself lead to the next
        // screen.
        assertEquals("已发送验证码至138****0301", ((TextView) input.findViewById(R.id.tvTipMsg)).getText().toString());
        ((EditText) input.findViewById(R.id.identify1)).setText(AppServer.accounts.smsCode("13800000301"));

        // The new account has no password yet.
        SettingPwdActivity setPwd = follow(SettingPwdActivity.class);
        ((EditText) setPwd.findViewById(R.id.etAccount)).setText("bound123");
        ((EditText) setPwd.findViewById(R.id.etPwd)).setText("bound123");
        setPwd.findViewById(R.id.btnSubmit).performClick();

        follow(ProfileCompleteActivity.class);
        assertEquals("山茶", AppServer.accounts.account("13800000301").nickname);
        // A gender of 女 in the WeChat profile is expected to be stored as 2.
        assertEquals(2, AppServer.accounts.account("13800000301").sex);
        // The same WeChat identity now signs straight in.
        login.umAuthListener.onComplete(SHARE_MEDIA.WEIXIN, 0, profile);
        // The identity is now bound, so this sign-in goes straight to profile completion with no
        // bind screens.
        follow(ProfileCompleteActivity.class);
        // The default "" makes the check fail if no token was saved.
        assertEquals(AppServer.accounts.account("13800000301").token, PreferenceUtil.getString("token", ""));
    }
}
