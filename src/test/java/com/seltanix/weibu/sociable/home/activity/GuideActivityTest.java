/*
 * Walks a new user through the guide screen's staggered questions by tapping answer texts in
 * order, then presses tvGoIn and checks the next screen and the saved account. The answer helper
 * advances the main looper one second at a time inside AppServer.idleUntil until the wanted text
 * appears. It then climbs from that text to the nearest ancestor that has a click listener and
 * clicks it. The guide field is shared by the test and the helper, so it has to be set before the
 * first answer.
 */
package com.seltanix.weibu.sociable.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.seltanix.weibu.R;
import com.seltanix.weibu.Screens;
import com.seltanix.weibu.SignIn;

import java.time.Duration;

import appserver.Accounts;
import appserver.AppServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    /**
     * Assigned by the test before answer() runs; answer() searches this activity's views.
     */
    private GuideActivity guide;

    @BeforeClass
    public static void startServer() {
        AppServer.start();
    }

    @Before
    public void setUp() {
        AppServer.reset();
    }

    /** Lets the guide's staggered messages arrive, then taps the answer showing text. */
    private void answer(String text) {
        AppServer.idleUntil(() -> {
            // Moving the clock forward a second on each poll lets messages posted with a delay
            // arrive. A plain idle() runs only tasks that are already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return Screens.findByText(guide, text) != null;
        });
        View v = Screens.findByText(guide, text);
        // An answer's text usually sits inside a clickable row, so the first ancestor with a
        // listener is the view that takes the click.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Drains what the click posted before the next answer is searched for.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aNewUserAnswersTheGuideAndItsProfileIsSaved() throws Exception {
        SignIn.register("13800000801", false);
        SignIn.signIn("13800000801");
        guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // The enter button starts disabled; the test only waits for it to be enabled after the
        // last answer.
        assertTrue(!guide.findViewById(R.id.tvGoIn).isEnabled());

        answer("谈心交友分享日常");
        answer("拉黑并向官方举报");
        answer("尊重他人意愿，礼貌且友好");
        answer("女");
        answer("确定"); // the sex cannot be changed later
        // Once the sex is confirmed, the birthday wheel opens in a dialog. Waiting for
        // linear_wheel in the latest dialog makes sure the next 确定 tap lands on that dialog and
        // not on the sex confirmation.
        AppServer.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return ShadowDialog.getLatestDialog().findViewById(R.id.linear_wheel) != null;
        });
        answer("确定"); // the birthday
        answer("默认头像");
        answer("随机昵称");
        // Enabling follows asynchronous work, so it is polled for rather than asserted at once.
        AppServer.idleUntil(() -> guide.findViewById(R.id.tvGoIn).isEnabled());
        guide.findViewById(R.id.tvGoIn).performClick();

        Application app = RuntimeEnvironment.getApplication();
        AppServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SociableMainActivity.class.getName(), next.getComponent().getClassName());
        // The default 0 makes the check fail if the type extra is missing from the started Intent.
        assertEquals(2, next.getIntExtra("type", 0));
        Accounts.Account account = AppServer.accounts.account("13800000801");
        assertTrue(account.profileCompleted());
        assertEquals(2, account.sex);
        // A random nickname is shown with the suffix " （随机）", so the server's stored nickname plus
        // that suffix must be visible on the guide.
        assertTrue(Screens.visibleTexts(guide.getWindow().getDecorView()).contains(account.nickname + " （随机）"));
    }
}
