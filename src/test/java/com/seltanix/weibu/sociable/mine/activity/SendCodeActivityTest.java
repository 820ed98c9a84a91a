/*
 * Covers the two SMS-code flows reached from the login screen: registering a new phone and
 * resetting a forgotten password. openFromLogin taps a link on a fresh login screen, and follow
 * builds the screen named by the next started intent, from that intent. phoneAndCode asks for a
 * code, types the one the server's account store holds and submits. setPassword fills both
 * password fields and returns the intent of the screen the save opens. The sleeps in phoneAndCode
 * outlast the app's click guards, which go by elapsed real time.
 */
package com.seltanix.weibu.sociable.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.seltanix.weibu.R;
import com.seltanix.weibu.SignIn;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.common.utils.SharedPreferencesUtils;
import com.seltanix.weibu.sociable.community.bean.ConfigBean;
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

@RunWith(RobolectricTestRunner.class)
public class SendCodeActivityTest {

    /**
     * Its shadow records the intents the screens start.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() {
        AppServer.start();
    }

    @Before
    public void setUp() {
        AppServer.reset();
    }

    /** Taps a view of the login screen and returns the screen it opens, started. */
    private static <T extends Activity> T openFromLogin(int view, Class<T> screen) {
        // The screen is set up so its click listeners are bound before the tap.
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        login.findViewById(view).performClick();
        return follow(screen);
    }

    private static <T extends Activity> T follow(Class<T> screen) {
        Application app = RuntimeEnvironment.getApplication();
        // getNextStartedActivity consumes the intent, so each follow takes the next screen in
        // order.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Building with the same intent hands the new screen the extras the previous screen put on
        // it.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** On SendCodeActivity: asks for a code, types the one the server sent, agrees and goes on to the password step. */
    private InputPwdActivity phoneAndCode(SendCodeActivity send, String phone) throws Exception {
        // The code button waits for the app config (it says whether a captcha comes first).
        AppServer.idleUntil(() -> SharedPreferencesUtils.getInstance(send).loadObjectData(ConfigBean.class) != null);
        ((EditText) send.findViewById(R.id.etAccount)).setText(phone);
        Thread.sleep(2100); // the code link ignores a tap within 2 s of the last one (of any screen)
        send.findViewById(R.id.tvGetCode).performClick();
        // Waits for the code button to turn disabled, which happens once the code request was
        // answered; only then does the account store hold a code for the phone.
        AppServer.idleUntil(() -> !send.findViewById(R.id.tvGetCode).isEnabled());
        ((EditText) send.findViewById(R.id.etCode)).setText(AppServer.accounts.smsCode(phone));
        ((CheckBox) send.findViewById(R.id.checkbox2)).setChecked(true);
        send.findViewById(R.id.btnSubmit).performClick();
        // Only peeks, so the intent is left for follow to consume.
        AppServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Thread.sleep(1100); // both steps' submit buttons share one repeat guard of a second
        return follow(InputPwdActivity.class);
    }

    private Intent setPassword(InputPwdActivity pwd, String password) {
        ((EditText) pwd.findViewById(R.id.etPwd)).setText(password);
        ((EditText) pwd.findViewById(R.id.etPwd2)).setText(password);
        // Both fields hold the same password, so the screen proceeds to its request.
        pwd.findViewById(R.id.btnSubmit).performClick();
        AppServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        // Consumes the intent of the screen the password step opened.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aNewPhoneRegistersWithTheSmsCodeAndGoesOnToProfileCompletion() throws Exception {
        // tvPhoneLogin on the login screen opens the code screen for a new account.
        SendCodeActivity send = openFromLogin(R.id.tvPhoneLogin, SendCodeActivity.class);
        InputPwdActivity pwd = phoneAndCode(send, "13800000201");
        Intent next = setPassword(pwd, "newpass1");

        assertEquals(ProfileCompleteActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(AppServer.accounts.account("13800000201"));
        // The new account exists on the server with no profile yet, which is why the next screen
        // is profile completion.
        assertFalse(AppServer.accounts.account("13800000201").profileCompleted());
        // The token the server issued at registration is the one the app stored.
        assertEquals(AppServer.accounts.account("13800000201").token, PreferenceUtil.getString("token", ""));
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCodeAndTheNewOneSignsIn() throws Exception {
        SignIn.register("13800000202");
        // tvFindPwd opens the same code screen, this time for an existing account.
        SendCodeActivity send = openFromLogin(R.id.tvFindPwd, SendCodeActivity.class);
        InputPwdActivity pwd = phoneAndCode(send, "13800000202");
        // The account was registered with a complete profile, so after the reset the app goes
        // straight to the main screen.
        assertEquals(MainActivity.class.getName(), setPassword(pwd, "another9").getComponent().getClassName());

        // A fresh login screen then signs in with the new password, proving the server stored it.
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etAccount)).setText("13800000202");
        ((EditText) login.findViewById(R.id.etPwd)).setText("another9");
        ((CheckBox) login.findViewById(R.id.checkbox2)).setChecked(true);
        SignIn.waitOutRepeatGuard();
        login.findViewById(R.id.btnSubmit).performClick();
        AppServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
