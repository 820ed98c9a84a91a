/*
 * Robolectric tests for the soul match started from the community page's banner. Each test resets
 * AppServer, registers two accounts, signs one in and loads the cached user into the app view
 * model; startSoulMatch then opens MainActivity and taps the banner once the free-match count has
 * loaded. One test has the other account waiting and follows MatchActivity through its polling to
 * the chat screen. Another checks that the match music survives leaving and returning, and the
 * last spends the free matches and checks that the tips dialog leads only to recharging.
 */
package com.seltanix.weibu.tool.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.seltanix.weibu.R;
import com.seltanix.weibu.Screens;
import com.seltanix.weibu.SignIn;
import com.seltanix.weibu.base.MyBaseAppKt;
import com.seltanix.weibu.common.utils.SharedPreferencesUtils;
import com.seltanix.weibu.sociable.mine.bean.UserInfoBean;
import com.seltanix.weibu.tool.bottle.AccountViewModel;
import com.seltanix.weibu.tool.home.activity.MainActivity;
import com.seltanix.weibu.tool.msg.ToolChatActivity;
import com.seltanix.weibu.tool.shell.RechargeShellActivity;

import appserver.AppServer;
import appserver.Accounts.Account;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/** The soul match, free once a day, then for shells the stand-in's unpaid purse cannot give. */
@RunWith(RobolectricTestRunner.class)
public class SoulMatchTest {
    private Account me, other;
    /**
     * The application whose shadow records started activities; the tests read the next started
     * screen from it.
     */
    private Application app;
    private Intent main;

    @BeforeClass
    public static void startServer() {
        AppServer.start();
    }

    @Before
    public void signIn() throws Exception {
        AppServer.reset();
        app = RuntimeEnvironment.getApplication();
        SignIn.register("13700000022");
        SignIn.register("13700000021");
        me = AppServer.accounts.account("13700000021");
        other = AppServer.accounts.account("13700000022");
        main = SignIn.signIn("13700000021");
        // the app reads the signed-in user from its cache on its next start
        MyBaseAppKt.getAppViewModel().updateUser(SharedPreferencesUtils.getInstance(app).loadObjectData(UserInfoBean.class));
    }

    /** Taps the soul match banner on the home tab's community page of the main screen the sign-in opens. */
    private MainActivity startSoulMatch() {
        MainActivity screen = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        AppServer.idleUntil(() -> Screens.findByText(screen, "社区") != null);
        Screens.findByText(screen, "社区").performClick();
        // Taken from a provider scoped to the screen, so its free-match count can be watched.
        AccountViewModel account = new ViewModelProvider(screen).get(AccountViewModel.class);
        // The banner is tapped only after the free count has arrived, since the tap chooses
        // between a free match and the tips dialog.
        AppServer.idleUntil(() -> account.getFreeNumLiveData().getValue() != null);
        screen.findViewById(R.id.ivBanner).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void aFreeMatchPairsWithAWaitingUserAndOpensTheChat() {
        // other is queued on the server as waiting, so a poll can pair me with them.
        AppServer.community.waitForMatch(other);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0)); // the match music
        startSoulMatch();
        Intent next = shadowOf(app).getNextStartedActivity();
        // With a free match left, the banner opens MatchActivity directly.
        assertEquals(MatchActivity.class.getName(), next.getComponent().getClassName());

        MatchActivity match = Robolectric.buildActivity(MatchActivity.class, next).setup().get();
        TextView status = match.findViewById(R.id.tvStatus);
        AppServer.idleUntil(() -> {
            // the clock runs on to the first poll, waits for its answer, then plays the success animation out
            if (AppServer.calls("/muse_api/v2/community/heartBeatResult") == 0 || "匹配成功".contentEquals(status.getText())) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            }
            // The loop ends once any activity has started. peek leaves that intent queued for the
            // get below.
            return shadowOf(app).peekNextStartedActivity() != null;
        });
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(ToolChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat extra is JSON text; finding the quoted id shows it names the matched account.
        assertTrue(chat.getStringExtra("chatInfo").contains("\"" + other.id + "\""));
        // MatchActivity finishes itself as it hands over to the chat.
        assertTrue(match.isFinishing());
    }

    @Test
    public void leavingTheMatchAndComingBackPlaysItsMusicOn() {
        AppServer.community.waitForMatch(other);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0)); // the match music
        MediaPlayer[] music = new MediaPlayer[1];
        // Keeps the player MatchActivity creates, so its state can be read after the lifecycle
        // round trip.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> music[0] = player);
        startSoulMatch();
        ActivityController<MatchActivity> match = Robolectric.buildActivity(MatchActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        // as on a device, a call the player's state does not allow puts it in its error state
        shadowOf(music[0]).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        // the home button while it matches, then back to the app
        match.pause().stop().restart().start().resume();
        // Under EMULATE, a call that the player's state does not allow would leave it in error and
        // not playing, so this shows the resume path restarts it in a valid order.
        assertTrue(music[0].isPlaying());
    }

    @Test
    public void withoutFreeMatchesAndShellsTheTipsOfferOnlyARecharge() {
        // Spends my free matches on the server, so the banner has to fall back to shells.
        AppServer.community.useFreeHeartBeats(me);
        MainActivity screen = startSoulMatch();
        // The tips dialog is found by its fragment tag.
        DialogFragment tips = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("BottleTipsDialog");
        View view = tips.requireView();
        // The my-shells row is hidden, which leaves recharging as the only way on.
        assertEquals(View.GONE, view.findViewById(R.id.v_user_my_shell).getVisibility());
        Screens.tap(screen, "去充值");
        assertEquals(RechargeShellActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // No paid heartBeat request was made, so going to the recharge screen spends nothing.
        assertEquals(0, AppServer.calls("/muse_api/v2/community/heartBeat"));
    }
}
