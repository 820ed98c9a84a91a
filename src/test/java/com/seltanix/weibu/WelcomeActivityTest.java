/*
 * Launches WelcomeActivity under Robolectric with the app's preference flags set in different ways
 * and checks where it leads. On a first launch a consent dialog shows. Declining finishes the
 * activity and starts nothing, while agreeing records isFirstPhoneLogin and then opens the
 * introduction, or the login screen once isFirstBoot is set. With consent already given, no dialog
 * shows and the login opens only after a three-second splash. On a small screen the dialog's agree
 * button stays disabled until its text is scrolled to the end.
 */
package com.seltanix.weibu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ScrollView;

import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.sociable.mine.activity.IntroductoryActivity;
import com.seltanix.weibu.sociable.mine.activity.PhoneLoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import appserver.AppServer;

/** The app's start: the consent dialog on first launch, then the route to the next screen. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @BeforeClass
    public static void server() {
        AppServer.start();
    }

    private static WelcomeActivity launch() {
        // setup runs create, start and resume; the idle afterwards lets work posted during them
        // run before a test looks at the screen.
        ActivityController<WelcomeActivity> c = Robolectric.buildActivity(WelcomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    private static Intent clickAndNext(WelcomeActivity activity, String text) {
        // Screens.findByText searches a showing dialog before the activity's own window.
        View button = Screens.findByText(activity, text);
        assertNotNull("the consent dialog shows " + text, button);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // This returns null when the click opened no screen, which the decline test relies on.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstLaunchDecliningTheConsentClosesTheApp() {
        WelcomeActivity activity = launch();
        assertNotNull(Screens.dialog());
        assertNull(clickAndNext(activity, "不同意"));
        assertTrue(activity.isFinishing());
        // The flag that lets the splash test below skip the dialog stays false after a decline.
        assertTrue(!PreferenceUtil.getBoolean("isFirstPhoneLogin", false));
    }

    @Test
    public void acceptingTheConsentOpensTheIntroductionOnFirstBoot() {
        Intent next = clickAndNext(launch(), "同意");
        assertEquals(IntroductoryActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(PreferenceUtil.getBoolean("isFirstPhoneLogin", false));
        assertTrue(PreferenceUtil.getBoolean("isFirstBoot", false));
    }

    @Test
    public void acceptingTheConsentAfterFirstBootOpensTheLogin() {
        PreferenceUtil.commitBoolean("isFirstBoot", true);
        Intent next = clickAndNext(launch(), "同意");
        assertEquals(PhoneLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aLaunchWithConsentAndNoUserGoesToTheLoginAfterTheSplash() {
        PreferenceUtil.commitBoolean("isFirstPhoneLogin", true);
        WelcomeActivity activity = launch();
        assertNull(Screens.dialog());
        // Before the looper is advanced the splash has started nothing; idling for 3 seconds lets
        // the delayed route to the login run.
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhoneLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "w320dp-h180dp")
    public void onAScreenTooSmallForTheConsentTextItsAgreeWaitsUntilTheTextIsReadToTheEnd() {
        launch();
        View agree = Screens.dialog().findViewById(R.id.btnSubmit);
        assertFalse(agree.isEnabled());
        ScrollView text = Screens.dialog().findViewById(R.id.scrollView);
        // On a 320 by 180 dp screen the consent text does not fit; scrolling by the content's full
        // height reaches its end, and only then is the button enabled.
        text.scrollTo(0, text.getChildAt(0).getHeight());
        assertTrue(agree.isEnabled());
    }
}
