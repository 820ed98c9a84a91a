/*
 * Covers the sociable main screen as the launcher opens it: switching tabs, moving to tool mode,
 * the heart match and its music, the recharge prompt, and post notices with swipe-to-delete.
 * sociableMain() is the shared entry point. It makes sure a fixed account exists, signs in, sets
 * the mode preferences, runs WelcomeActivity past its splash, and builds SociableMainActivity from
 * the Intent it started, with the Choreographer paused so frames follow the test clock. her() sets
 * up a second account with a profile and has the server hold it for matching, so tests that expect
 * a match call it before sociableMain(). Other users' actions are sent as HTTP posts carrying
 * their tokens.
 */
package com.seltanix.weibu.sociable.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.seltanix.weibu.R;
import com.seltanix.weibu.Screens;
import com.seltanix.weibu.SignIn;
import com.seltanix.weibu.WelcomeActivity;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.sociable.community.activity.NewsFeedActivity;
import com.seltanix.weibu.sociable.home.fragment.ConversationFragment;
import com.seltanix.weibu.sociable.home.fragment.HomeFragment2;
import com.seltanix.weibu.sociable.home.fragment.MineFragment;
import com.seltanix.weibu.tool.community.CommunityTest;
import com.seltanix.weibu.tool.community.DynamicDetailActivity;
import com.seltanix.weibu.tool.home.activity.MainActivity;
import com.seltanix.weibu.tool.msg.ToolChatActivity;

import java.time.Duration;

import appserver.AppServer;
import appserver.Accounts.Account;
import appserver.Community.Post;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SociableMainActivityTest {

    @BeforeClass
    public static void startServer() {
        AppServer.start();
    }

    @Before
    public void setUp() {
        AppServer.reset();
    }

    /** A signed-in user in sociable mode starts the app; the launcher routes to the sociable main screen. */
    private static SociableMainActivity sociableMain() throws Exception {
        // Registers only when the number is missing, because some tests register it first (to
        // spend its free matches or publish a post) before calling this helper.
        if (AppServer.accounts.account("13800000021") == null) SignIn.register("13800000021");
        SignIn.signIn("13800000021");
        // With isToolModel false the launcher routes to the sociable screen. The tool-mode test
        // later reads this same key after it turns true.
        PreferenceUtil.commitBoolean("isToolModel", false);
        // The consent dialog was accepted on the first launch.
        PreferenceUtil.commitBoolean("isFirstPhoneLogin", true);
        Application app = RuntimeEnvironment.getApplication();
        // The built WelcomeActivity is not kept; only the Intent it starts matters here.
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // The launcher routes after its 3 s splash timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The route is polled for rather than assumed after the splash, and peek leaves the Intent
        // queued for the line below.
        AppServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SociableMainActivity.class.getName(), next.getComponent().getClassName());
        // the home's planets turn on every frame: frames follow the test's clock, the first ones lay out the pages
        ShadowChoreographer.setPaused(true);
        // Built from the launcher's own Intent, so it gets the extras the launcher set.
        SociableMainActivity main = Robolectric.buildActivity(SociableMainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return main;
    }

    @Test
    public void inSociableModeTheSociableMainOpensWithItsTabs() throws Exception {
        SociableMainActivity main = sociableMain();
        // The sociable mine page holds a bar under the same id, so the screen's own bar is taken.
        BottomNavigationView nav = main.bnvBottomNav;
        ViewPager pager = main.viewPager;
        // Three menu items, each checked against the page it selects.
        assertEquals(3, nav.getMenu().size());
        // items and pages are parallel arrays. Index i pairs a menu id with the fragment class the
        // pager must show after that item is clicked.
        int[] items = {R.id.navigation_mine, R.id.navigation_news, R.id.navigation_home};
        Class<?>[] pages = {MineFragment.class, ConversationFragment.class, HomeFragment2.class};
        for (int i = 0; i < items.length; i++) {
            nav.findViewById(items[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // main.fragments is indexed by pager position, so the current item gives the fragment
            // on screen.
            assertTrue(pages[i].isInstance(main.fragments.get(pager.getCurrentItem())));
            assertEquals(items[i], nav.getSelectedItemId());
        }
    }

    @Test
    public void theToolModeButtonPersistsTheModeAndOpensTheToolMain() throws Exception {
        SociableMainActivity main = sociableMain();
        Application app = RuntimeEnvironment.getApplication();
        // No idle follows the click, so the preference write, the start of the tool main and
        // finish() must all happen inside the click handler.
        main.findViewById(R.id.ivToggle).performClick();

        assertTrue(PreferenceUtil.getBoolean("isToolModel", false));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The default -1 makes a missing gotoType extra fail the check.
        assertEquals(1, next.getIntExtra("gotoType", -1));
        // The sociable screen has to close itself rather than stay under the tool main.
        assertTrue(main.isFinishing());
    }

    /** A woman on the stand-in, waiting on the match page (as after her heartBeatOnline). */
    private static Account her() throws Exception {
        // Registered with the false flag; her profile is then filled through the same edit
        // endpoint the app uses, with is_set 1.
        SignIn.register("13800000031", false);
        Account her = AppServer.accounts.account("13800000031");
        // AppServer.start() returns the base URL the post goes to, and her token makes it her
        // request.
        SignIn.post(AppServer.start(), "muse_api/v2/user/editV2UserInfo", "{\"nickname\":\"山茶姑娘\",\"sex\":2,\"is_set\":1}", her.token);
        // The server holds her as waiting for a match, so the signed-in user's heart match can
        // pair with her.
        AppServer.community.waitForMatch(her);
        return her;
    }

    /**
     * Clicks the heart and drains the looper, so the match screen's Intent or the recharge dialog
     * is in place before the caller checks.
     */
    private static void clickHeart(SociableMainActivity main) {
        main.findViewById(R.id.ivHeartMatching).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theHomeShowsRecommendedPeopleAndTheHeartMatchOpensTheChatWithOne() throws Exception {
        // her() runs first so the home page's recommendations already include her when they load.
        Account her = her();
        SociableMainActivity main = sociableMain();
        // the frames run as the clock goes (a layout pending holds the replies back until its frame)
        AppServer.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return Screens.findByText(main, "山茶姑娘") != null;
        });
        clickHeart(main);
        Application app = RuntimeEnvironment.getApplication();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MatchActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric's media player needs media info for any source it gets. Set before the
        // build, this reports 1000 ms of audio and no preparation delay for the player the screen
        // creates.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0)); // the match music
        MatchActivity match = Robolectric.buildActivity(MatchActivity.class, next).setup().get();
        // The match screen pairs and then starts the chat. Half-second clock steps let its delayed
        // steps run.
        AppServer.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return shadowOf(app).peekNextStartedActivity() != null;
        });
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(ToolChatActivity.class.getName(), chat.getComponent().getClassName());
        // chatInfo is a JSON string, and her id in quotes inside it shows the chat is with her.
        assertTrue(chat.getStringExtra("chatInfo").contains("\"" + her.id + "\""));
        assertEquals("恭喜！配对成功~", match.tvTipMsg.getText().toString());
    }

    @Test
    public void leavingTheHeartMatchAndComingBackPlaysItsMusicOn() throws Exception {
        SociableMainActivity main = sociableMain();
        // No her() here, because this test is only about the music across lifecycle changes.
        clickHeart(main);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0)); // the match music
        // The controller is kept so the lifecycle can be driven step by step below.
        ActivityController<MatchActivity> match = Robolectric.buildActivity(MatchActivity.class, next).setup();
        // as on a device, a call the player's state does not allow puts it in its error state
        shadowOf(match.get().player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        // the home button while it matches, then back to the app
        match.pause().stop().restart().start().resume();
        // After resume the player has to be playing again. Under EMULATE, any call the player's
        // state forbade would have left it in its error state and failed this check.
        assertTrue(match.get().player.isPlaying());
    }

    @Test
    public void withoutFreeMatchesShellsOrVipTheHeartMatchAsksForARecharge() throws Exception {
        // Registered here first so its free heart beats can be spent before sociableMain(), which
        // then only signs in.
        SignIn.register("13800000021");
        // With the free heart beats used up, the heart has to stop at the recharge dialog.
        AppServer.community.useFreeHeartBeats(AppServer.accounts.account("13800000021"));
        SociableMainActivity main = sociableMain();
        clickHeart(main);
        // The low-balance message must be in the shown dialog, and the next line checks that no
        // activity was started.
        assertTrue(Screens.visibleTexts(Screens.dialog().getWindow().getDecorView()).contains("当前用户贝壳余额不足，请先充值！"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * The fixed screen size gives the notice rows a real width and height, which the swipe below
     * uses to place its touches.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xhdpi")
    public void anotherUsersLikeAndCommentOnMyPostAreNoticesThatOpenThePostAndCanBeDeleted() throws Exception {
        SignIn.register("13800000021");
        Account me = AppServer.accounts.account("13800000021");
        // My post exists before her account is made, and its id is what her like and comment refer
        // to.
        Post post = AppServer.community.publish(me, "海边的日落");
        Account her = her();
        // she likes the post, then comments on it, as her app does
        SignIn.post(AppServer.start(), "muse_api/v2/community/clickLick", "{\"dynamic_id\":" + post.id + ",\"type\":1}", her.token);
        SignIn.post(AppServer.start(), "muse_api/v2/user/addReply", "{\"dynamic_id\":" + post.id + ",\"content\":\"真美\"}", her.token);
        SociableMainActivity main = sociableMain();
        // bnvBottomNav is used instead of findViewById for the id clash noted in the tab test.
        Screens.tap(main.bnvBottomNav.findViewById(R.id.navigation_news));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Screens.tap(main, "动态消息");
        Application app = RuntimeEnvironment.getApplication();
        // Built from the Intent the 动态消息 tap started.
        NewsFeedActivity notices = Robolectric.buildActivity(NewsFeedActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        AppServer.idleUntil(() -> CommunityTest.shows(notices, "山茶姑娘 赞了你的动态"));
        // newest first
        RecyclerView list = notices.findViewById(R.id.transactionList);
        // The comment was sent after the like, so it must be child 0 and the like child 1.
        assertTrue(Screens.visibleTexts(list.getChildAt(0)).contains("山茶姑娘 评论了你的动态：真美"));
        assertTrue(Screens.visibleTexts(list.getChildAt(1)).contains("山茶姑娘 赞了你的动态"));

        Screens.tap(notices, "山茶姑娘 评论了你的动态：真美");
        // Tapping a notice opens the post it is about, and the detail screen must then show that
        // post's text.
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(DynamicDetailActivity.class.getName(), open.getComponent().getClassName());
        DynamicDetailActivity opened = Robolectric.buildActivity(DynamicDetailActivity.class, open).setup().get();
        AppServer.idleUntil(() -> CommunityTest.shows(opened, "海边的日落"));

        // the like's row swiped left shows 删除, which asks before it deletes
        View row = list.getChildAt(1);
        // All events share down time t, and each event's time is 16 ms after the last.
        long t = SystemClock.uptimeMillis();
        float y = row.getHeight() / 2f;
        // Eleven events: DOWN at i 0, MOVE from 1 to 9, and UP at 10. x starts 20 px inside the
        // right edge and drops 40 px per step, so the finger moves 400 px left; on a 1000 px row
        // that is 980 to 580.
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            row.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, action, row.getWidth() - 20 - i * 40, y, 0));
        }
        // getGlobalVisibleRect returns true only if part of 删除 is on screen, which the swipe has
        // to have revealed.
        assertTrue(Screens.findByText(row, "删除").getGlobalVisibleRect(new Rect()));
        Screens.tap(row, "删除");
        // The delete asks first, so the confirmation text is awaited before 确定 is tapped.
        AppServer.idleUntil(() -> CommunityTest.shows(notices, "确定删除该消息吗？"));
        Screens.tap(notices, "确定");
        // Only the like's notice is removed: the comment stays on screen and the server keeps one
        // notice.
        AppServer.idleUntil(() -> !CommunityTest.shows(notices, "山茶姑娘 赞了你的动态"));
        assertTrue(Screens.findByText(notices, "山茶姑娘 评论了你的动态：真美") != null);
        assertEquals(1, AppServer.community.noticesOf(me).size());
    }
}
