/*
 * Drives the password login screen in Robolectric against the local app server. typeAndSubmit
 * builds a fresh screen, fills the account, the password and the terms box, waits out the click
 * guard and taps submit. The tests check four things: the server's tip for a wrong password, where
 * a successful login leads (main screen or profile completion), the local tips that keep an empty
 * field from reaching the login endpoint, and the terms dialog on the third unticked try.
 * Standalone mode, which skips the account, sets the static MuSeApplication.isDebugMode flag, so
 * that test clears the flag again.
 */
package com.seltanix.weibu.sociable.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.Screens;
import com.seltanix.weibu.SignIn;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.tool.home.activity.MainActivity;
import com.seltanix.weibu.tool.user.ProfileCompleteActivity;

import appserver.AppServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhoneLoginActivityTest {

    /**
     * Login endpoint whose call count shows whether a submit reached the server; the empty-field
     * and terms tests expect 0 calls.
     */
    private static final String LOGIN = "/muse_api/v2/user/loginOld";
    /**
     * shadowOf(app) exposes the activities the screen started, which is how each test sees where a
     * login led.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() {
        // Started once for the whole class; each test only resets it.
        AppServer.start();
    }

    @Before
    public void setUp() {
        // Runs before every test, so counts such as calls(LOGIN) and registered phones start from
        // this point.
        AppServer.reset();
    }

    /**
     * setup runs create, start and resume, so each call gets a new screen. checkbox2 is ticked
     * here because the terms test shows that an unticked box turns submit into a terms prompt.
     */
    private PhoneLoginActivity typeAndSubmit(String account, String password) {
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etAccount)).setText(account);
        ((EditText) login.findViewById(R.id.etPwd)).setText(password);
        ((CheckBox) login.findViewById(R.id.checkbox2)).setChecked(true);
        // The empty-field test calls this twice in a row; without the wait, the second tap would
        // fall inside the guard and be ignored.
        SignIn.waitOutRepeatGuard();
        login.findViewById(R.id.btnSubmit).performClick();
        return login;
    }

    @Test
    public void aWrongPasswordShowsTheServersAnswerAndTheRightOneOpensTheMainScreen() throws Exception {
        SignIn.register("13800000101");
        // The phone is registered, but this password is not the one it was registered with.
        PhoneLoginActivity login = typeAndSubmit("13800000101", "wrong-password");
        TextView tip = login.findViewById(R.id.tvPwdErrorTip);
        // The tip is filled in only when the server's reply arrives, so the check waits for it to
        // become visible.
        AppServer.idleUntil(() -> tip.getVisibility() == View.VISIBLE);
        assertEquals("密码错误", tip.getText().toString());
        // A failed login must start no screen.
        assertNull(shadowOf(app).getNextStartedActivity());

        // The returned intent is the screen the login opened.
        Intent next = SignIn.signIn("13800000101");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The session the server handed out is the one the app keeps.
        assertEquals(AppServer.accounts.account("13800000101").token, PreferenceUtil.getString("token", ""));
        // A real login leaves debug mode off, unlike the standalone test below.
        assertFalse(MuSeApplication.isDebugMode);
    }

    @Test
    public void anAccountWithoutProfileIsSentToProfileCompletion() throws Exception {
        // The false argument registers the phone without a completed profile, which is what sends
        // the login to ProfileCompleteActivity.
        SignIn.register("13800000102", false);
        Intent next = SignIn.signIn("13800000102");
        assertEquals(ProfileCompleteActivity.class.getName(), next.getComponent().getClassName());
        // is_set is still 0, so the flow starts as a new user's (gender and basics first).
        assertTrue(next.getBooleanExtra(ProfileCompleteActivity.IS_NEW_USER_EXTRA, false));
    }

    @Test
    public void anEmptyAccountOrPasswordShowsItsTipAndSendsNothing() {
        typeAndSubmit("", "secret123");
        // Toasts are posted to the main looper, so it is idled before the latest toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());

        typeAndSubmit("13800000103", "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // Both tips come from the screen itself: neither submit reached the login endpoint.
        assertEquals(0, AppServer.calls(LOGIN));
    }
    @Test
    public void withTheTermsUntickedTheThirdLoginAsksForThemAndAgreeingSignsIn() throws Exception {
        SignIn.register("13800000104");
        // The screen is built by hand here so that checkbox2 stays unticked, which typeAndSubmit
        // would not allow.
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etAccount)).setText("13800000104");
        ((EditText) login.findViewById(R.id.etPwd)).setText(SignIn.PASSWORD);
        // The first two unticked taps only toast the terms reminder.
        for (int i = 0; i < 2; i++) {
            SignIn.waitOutRepeatGuard();
            Screens.findByText(login, "登录").performClick();
            assertEquals("请先阅读并同意《用户服务协议》和《个人信息保护政策》", ShadowToast.getTextOfLatestToast());
        }
        SignIn.waitOutRepeatGuard();
        Screens.findByText(login, "登录").performClick();
        // On the third tap a dialog with the terms text appears instead of the toast.
        assertNotNull(Screens.findByText(login, "请阅读并同意《用户服务协议》和《个人信息保护政策》"));
        // None of the three taps reached the server.
        assertEquals(0, AppServer.calls(LOGIN));

        // Agreeing in the dialog ticks the box and continues the login without another tap on
        // submit.
        Screens.findByText(login, "同意并继续").performClick();
        AppServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(((CheckBox) login.findViewById(R.id.checkbox2)).isChecked());
    }

    @Test
    public void standaloneModeOpensTheMainScreenWithoutAnAccountOnceTheTermsAreAgreed() {
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        // On start the screen asks the server whether standalone mode is open; the row is only
        // checked once that call has been made and answered.
        AppServer.idleUntil(() -> AppServer.calls("/muse_api/v2/common/isOpenAlone") == 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, login.findViewById(R.id.rlDjMs).getVisibility());

        // First tap with the terms unticked: nothing may start.
        login.findViewById(R.id.tvDjMs).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click once the main looper ran
        assertNull(shadowOf(app).getNextStartedActivity());
        ((CheckBox) login.findViewById(R.id.checkbox2)).setChecked(true);
        login.findViewById(R.id.tvDjMs).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Standalone mode sets the static debug flag, stores no token and never calls the login
        // endpoint.
        assertTrue(MuSeApplication.isDebugMode);
        assertEquals("", PreferenceUtil.getString("token", ""));
        assertEquals(0, AppServer.calls(LOGIN));
        MuSeApplication.isDebugMode = false; // a static: the next test starts as a fresh app would
    }
}
