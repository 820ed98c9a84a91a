/*
 * Drives the drift-bottle features from the home screen against the local app server, using
 * HomeFeedTest's helpers to sign in, open the main screen, find feed cards and close screens after
 * each test. Bottles are seeded on the server with bottles.throwAs, and outcomes are read back
 * through thrownBy, the purse and endpoint call counts. bottleTab switches the home tab to the
 * bottle page. It then waits until at least two config requests were made and the test's observer
 * on the app config has counted as many deliveries. Tests cover throwing text and voice bottles,
 * the short-balance tip, fishing and replying, filters that leave a bottle unfished, and the
 * points ranking.
 */
package com.seltanix.weibu.tool.bottle;

import static com.seltanix.weibu.ui.home.HomeFeedTest.card;
import static com.seltanix.weibu.ui.home.HomeFeedTest.closeScreens;
import static com.seltanix.weibu.ui.home.HomeFeedTest.homeTab;
import static com.seltanix.weibu.ui.home.HomeFeedTest.openMain;
import static com.seltanix.weibu.ui.home.HomeFeedTest.otherUser;
import static com.seltanix.weibu.ui.home.HomeFeedTest.recommend;
import static com.seltanix.weibu.ui.home.HomeFeedTest.signedInMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import com.seltanix.weibu.R;
import com.seltanix.weibu.Screens;
import com.seltanix.weibu.SignIn;
import com.seltanix.weibu.base.MyBaseAppKt;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.ui.bottle.BottleFragment;
import com.seltanix.weibu.ui.home.HomeFragment;
import com.seltanix.weibu.common.bean.Bottle;
import com.seltanix.weibu.tool.home.activity.MainActivity;
import com.seltanix.weibu.tool.home.activity.ManipulateActivityTest;
import com.seltanix.weibu.tool.integral.IntegralRankAty;
import com.seltanix.weibu.tool.msg.ToolChatActivity;
import com.seltanix.weibu.ui.home.RecommendFragment;

import appserver.AppServer;
import appserver.Accounts.Account;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BottleTest {
    /**
     * ME is the signed-in user; OTHER only throws bottles for ME to find.
     */
    private static final String ME = "13800000381", OTHER = "13800000382";

    @BeforeClass
    public static void startServer() {
        AppServer.start();
    }

    @Before
    public void setUp() {
        AppServer.reset();
    }

    @After
    public void tearDown() {
        // Closes the screens a test opened, so none stays open into the next test.
        closeScreens();
    }

    /**
     * Read fresh each time, so a test sees the server's current state of the account.
     */
    private static Account account(String phone) {
        return AppServer.accounts.account(phone);
    }

    /** The home feed after OTHER (青柠) threw a text bottle; its card offers to pick it up. */
    private static MainActivity feedWithOthersBottle() throws Exception {
        otherUser(OTHER, "青柠");
        // Thrown on the server before ME's main screen opens, so the feed's card can offer it.
        AppServer.bottles.throwAs(account(OTHER), "今晚的星星好亮");
        return signedInMain(ME);
    }

    private static void fishFromTheFeed(MainActivity main) {
        RecommendFragment page = recommend(main);
        // Taps the feed card whose action text matches.
        Screens.tap(card(page, R.id.tvAction, "捞这个瓶子"), "捞这个瓶子");
        // The fished bottle's text appears once the server answered the pick.
        AppServer.idleUntil(() -> Screens.findByText(main, "今晚的星星好亮") != null);
    }

    /**
     * The home tab's bottle tab once it has the config it reloads (after the main screen's load); until that
     * reply reaches it, a tap asks an unbound account to bind WeChat instead of fishing, and the filter is sent
     * by that config's switches. configs counts the configs the app received.
     */
    private static BottleFragment bottleTab(MainActivity main, int[] configs) {
        HomeFragment home = homeTab(main);
        home.switchToTab(HomeFragment.TAB_BOTTLE);
        // One second of looper time lets the tab switch settle before waiting on the network.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Two or more config calls means the tab's reload was sent; comparing with configs[0]
        // makes sure each reply was also delivered to the app.
        AppServer.idleUntil(() -> AppServer.calls("/muse_api/v2/common/getConfig") >= 2
                && configs[0] == AppServer.calls("/muse_api/v2/common/getConfig"));
        // Several child fragments may exist; the resumed BottleFragment is the one on screen.
        return (BottleFragment) home.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BottleFragment && f.isResumed()).findFirst().get();
    }

    @Test
    public void aTextBottleThrownFromTheFeedIsStoredOnTheServer() throws Exception {
        MainActivity main = signedInMain(ME);
        RecommendFragment page = recommend(main);
        // The card opens the text-bottle dialog.
        Screens.tap(card(page, R.id.tvAction, "去扔文字瓶"), "去扔文字瓶");
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) Screens.dialog().findViewById(R.id.etContent)).setText("想找个人聊聊天");
        Screens.findByText(main, "扔出去").performClick();
        AppServer.idleUntil(() -> !AppServer.bottles.thrownBy(account(ME)).isEmpty());

        // The server stored the typed text as ME's first bottle.
        assertEquals("想找个人聊聊天", AppServer.bottles.thrownBy(account(ME)).get(0).content);
    }

    @Test
    public void pastTheFreeThrowsAnEmptyPurseGetsTheShortBalanceTipAndNothingIsThrown() throws Exception {
        SignIn.register(ME);
        // Three earlier throws use up the free throws before the screen opens.
        for (int i = 0; i < 3; i++) AppServer.bottles.throwAs(account(ME), "瓶子" + i);
        MainActivity main = openMain(ME);
        Screens.tap(card(recommend(main), R.id.tvAction, "去扔文字瓶"), "去扔文字瓶");
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) Screens.dialog().findViewById(R.id.etContent)).setText("想找个人聊聊天");
        Screens.findByText(main, "扔出去").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The short-balance tip shows and the throw request is never sent; the three seeded
        // bottles stay the only ones.
        assertNotNull(Screens.findByText(main, "贝壳不足！"));
        assertEquals(0, AppServer.calls("/muse_api/v2/bottle/throw"));
        assertEquals(3, AppServer.bottles.thrownBy(account(ME)).size());
    }

    @Test
    @Config(shadows = ManipulateActivityTest.Microphone.class)
    public void aVoiceBottleWithFreeThrowsLeftTakesTheConchsPriceOnly() throws Exception {
        // Turns on the config switch this test needs before the app loads its config.
        AppServer.settings.config().addProperty("bottleSwitch", true);
        int[] configs = {0};
        // Counts every config value the app receives, which bottleTab compares with the server's
        // config calls.
        MyBaseAppKt.getAppViewModel().getAppConfig().observeForever(config -> configs[0]++);
        SignIn.register(ME);
        // 20 shells, enough for the conch.
        AppServer.wallet.purse(account(ME)).shells = 20;
        MainActivity main = openMain(ME);
        recommend(main);
        BottleFragment tab = bottleTab(main, configs);
        Screens.tap(main, "免费扔3次");
        Screens.tap(main, "传音海螺");
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Screens.tap(main, "录制语音");
        // The take must exceed a second, and the app measures it with System.currentTimeMillis, so
        // Thread.sleep is needed.
        Thread.sleep(1100); // the app drops a take under a second of System.currentTimeMillis (the real clock here)
        Screens.tap(Screens.dialog().findViewById(R.id.v_finish_record));
        Screens.tap(main, "扔出去");
        shadowOf(Looper.getMainLooper()).idle();
        // a free throw is left: the tip asks for the conch at its price alone
        assertNotNull(Screens.findByText(main, "使用传音海螺"));
        // With a free throw left, only the conch's price is asked.
        assertNotNull(Screens.findByText(main, "5"));
        Screens.tap(main, "使用贝壳");
        AppServer.idleUntil(() -> !AppServer.bottles.thrownBy(account(ME)).isEmpty());

        assertEquals(1, AppServer.bottles.thrownBy(account(ME)).get(0).type);
        // 20 − 5 = 15: only the conch was paid for.
        assertEquals(15, AppServer.wallet.purse(account(ME)).shells);
        // the throw itself used one of the free throws
        AppServer.idleUntil(() -> "免费扔2次".contentEquals(((android.widget.TextView) tab.requireView().findViewById(R.id.tvReng)).getText()));
    }

    @Test
    public void anotherUsersBottleIsFishedFromTheFeed() throws Exception {
        MainActivity main = feedWithOthersBottle();
        fishFromTheFeed(main);

        assertNotNull(Screens.findByText(main, "青柠"));
        // The server records ME among the bottle's finders.
        assertTrue(AppServer.bottles.thrownBy(account(OTHER)).get(0).fishedBy.contains(account(ME).id));
    }

    @Test
    public void theBottleTabsFiltersLeaveAnOlderMansBottleInTheSea() throws Exception {
        AppServer.settings.config().addProperty("bottleSwitch", true);
        // These switches make the filters apply, so the config must be loaded before the tab acts;
        // this is why bottleTab waits for it.
        AppServer.settings.config().addProperty("selectionSwitch", true);
        AppServer.settings.config().addProperty("selectionSexSwitch", true);
        AppServer.settings.config().addProperty("selectionAgeSwitch", true);
        int[] configs = {0};
        MyBaseAppKt.getAppViewModel().getAppConfig().observeForever(config -> configs[0]++);
        MainActivity main = feedWithOthersBottle();
        // A 1970 birthday makes the thrower far older than any age filter allows.
        account(OTHER).birthday = "1970-01-01";
        recommend(main);
        // A saved sex filter of 2, keyed by ME's user id, is in place before the tab loads.
        PreferenceUtil.commitInt("bottle_filter_sex" + PreferenceUtil.getUserId(), 2);
        BottleFragment tab = bottleTab(main, configs);
        tab.requireView().findViewById(R.id.tvLao).performClick();
        // The first pick finds nothing, so the bottle stays unfished.
        AppServer.idleUntil(() -> ShadowToast.showedToast("海里暂时没有瓶子了"));
        assertTrue(AppServer.bottles.thrownBy(account(OTHER)).get(0).fishedBy.isEmpty());

        // The filter dialog's change counts for the very next pick: any sex, but the age filter on (the
        // thrower is far older); the pick still leaves the bottle in the sea.
        AppServer.idleUntil(() -> {
            // Advances the looper half a second per poll until ivRengLao hides, after which the
            // filter button can be tapped.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return tab.requireView().findViewById(R.id.ivRengLao).getVisibility() != View.VISIBLE;
        });
        tab.requireView().findViewById(R.id.tvSaixuan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Screens.tap(main, "随机");
        // Turns the age filter on, and the wait checks that the switch really shows as selected
        // before the dialog closes.
        Screens.dialog().findViewById(R.id.switch_age).performClick();
        AppServer.idleUntil(() -> Screens.dialog().findViewById(R.id.switch_age).isSelected());
        Screens.dialog().findViewById(R.id.close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The count before the tap lets the wait see a new toast, not the earlier one with the
        // same text.
        int toasts = ShadowToast.shownToastCount();
        tab.requireView().findViewById(R.id.tvLao).performClick();
        AppServer.idleUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("海里暂时没有瓶子了", ShadowToast.getTextOfLatestToast());
        assertTrue(AppServer.bottles.thrownBy(account(OTHER)).get(0).fishedBy.isEmpty());
    }

    @Test
    public void replyingToAFishedBottleOpensTheChatWithItsThrower() throws Exception {
        MainActivity main = feedWithOthersBottle();
        fishFromTheFeed(main);
        Screens.findByText(main, "回复").performClick();
        Application app = RuntimeEnvironment.getApplication();
        AppServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(ToolChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat gets the fished bottle, whose thrower is OTHER.
        assertEquals(account(OTHER).id, ((Bottle) chat.getSerializableExtra("bottle")).getUserID());
        // Replying is recorded on the server against OTHER's bottle.
        assertTrue(AppServer.bottles.thrownBy(account(OTHER)).get(0).repliedBy.contains(account(ME).id));
    }

    @Test
    public void theRankingListsThrowersByTheirPoints() throws Exception {
        AppServer.settings.config().addProperty("bottleSwitch", true);
        otherUser(OTHER, "青柠");
        AppServer.bottles.throwAs(account(OTHER), "一");
        // Two throws give OTHER points to rank by.
        AppServer.bottles.throwAs(account(OTHER), "二");
        MainActivity main = signedInMain(ME);
        recommend(main);
        // The tab's points badge needs the signed-in user, so it waits for the app's user to load.
        AppServer.idleUntil(() -> MyBaseAppKt.getAppViewModel().getUser().getValue() != null);
        // the bottle tab's points badge opens the ranking
        HomeFragment home = homeTab(main);
        home.switchToTab(HomeFragment.TAB_BOTTLE);
        // One second of looper time lets the tab switch finish before its fragment is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        BottleFragment tab = (BottleFragment) home.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BottleFragment && f.isResumed()).findFirst().get();
        tab.requireView().findViewById(R.id.bgValue).performClick();
        // Tapping the badge started the ranking screen, which is then built from that intent.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(IntegralRankAty.class.getName(), opened.getComponent().getClassName());
        IntegralRankAty rank = Robolectric.buildActivity(IntegralRankAty.class, opened).setup().get();
        RecyclerView list = rank.findViewById(R.id.rv_honor);
        // More than one row, so the list holds an entry beyond the first.
        AppServer.idleUntil(() -> list.getAdapter().getItemCount() > 1);
        // Scrolls so the row at position 1 is laid out and its text can be found.
        list.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));

        // The thrower's nickname shows only its first character, the rest masked with asterisks.
        assertNotNull(Screens.findByText(rank, "青******"));

        // Shown after OTHER's two throws.
        assertNotNull(Screens.findByText(rank, "*2"));
    }
}
