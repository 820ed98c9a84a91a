/*
 * Checks MainActivity's explore tab against the local AppServer, reusing HomeFeedTest's helpers
 * for sign-in, other users, card lookup and closing screens. The single test seeds a config
 * switch, a promo and another user's post. It then opens the tab and follows each card's action to
 * the screen or server change it should cause. Each started intent is consumed with
 * getNextStartedActivity, so the asserts read them in the order the taps fired them.
 */
package com.seltanix.weibu.ui.explore;

import static com.seltanix.weibu.ui.home.HomeFeedTest.card;
import static com.seltanix.weibu.ui.home.HomeFeedTest.closeScreens;
import static com.seltanix.weibu.ui.home.HomeFeedTest.otherUser;
import static com.seltanix.weibu.ui.home.HomeFeedTest.signedInMain;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.Screens;
import com.seltanix.weibu.tool.community.DynamicDetailActivity;
import com.seltanix.weibu.tool.home.activity.MainActivity;
import com.seltanix.weibu.tool.msg.ToolChatActivity;
import com.seltanix.weibu.web.WebActivity;

import appserver.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class ExploreTest {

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
        // After every method the shared helper closes the screens the test opened.
        closeScreens();
    }

    @Test
    public void theExploreTabShowsItsModulesAndItsCardsOpenWhatTheirWordsSay() throws Exception {
        // The config's bottleSwitch set to true is what lets the bottle module appear.
        AppServer.settings.config().addProperty("bottleSwitch", true);
        AppServer.feed.addPromo("夏日活动", "http://127.0.0.1/h5/summer");
        otherUser("13800000342", "青柠");
        // The poster likes their own post, so it starts at one like and the test's tap brings it
        // to two.
        AppServer.community.publish(AppServer.accounts.account("13800000342"), "周末一起去看海吗")
                .likes.add(AppServer.accounts.account("13800000342").id);
        MainActivity main = signedInMain("13800000341");
        main.findViewById(R.id.bmExplore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.rvLike);
        RecyclerView modules = main.findViewById(R.id.rvModule1);
        // Both lists load from the server, so the poll waits until each holds at least one item
        // before the module count is asserted.
        AppServer.idleUntil(() -> list.getAdapter().getItemCount() > 0 && modules.getAdapter().getItemCount() > 0);
        // The bottle module (the config's bottle switch is on and the user's switch is not closed).
        assertEquals(1, modules.getAdapter().getItemCount());

        // the bottle card says what is left of today's free throws
        card(list, R.id.tvDesc, "今日还可免费扔3次");
        // The promo card is found by the promo title in its nickname field. Its details button
        // must open WebActivity with the promo's url as the url extra.
        Screens.tap(card(list, R.id.tvNickname, "夏日活动"), "查看详情");
        Application app = RuntimeEnvironment.getApplication();
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/h5/summer", web.getStringExtra("url"));

        // a post shows its likes, and a tap on them adds mine; its 评论 (no comments yet) opens the post;
        // the post's 私聊 offers the free unlock of its poster, then the chat
        Screens.tap(card(list, R.id.tvDesc, "周末一起去看海吗"), "1");
        // The like is checked on the server first, then the card's count text must update to 2.
        AppServer.idleUntil(() -> AppServer.community.postsOf(AppServer.accounts.account("13800000342")).get(0).likes.size() == 2);
        AppServer.idleUntil(() -> Screens.findByText(card(list, R.id.tvDesc, "周末一起去看海吗"), "2") != null);
        Screens.tap(card(list, R.id.tvDesc, "周末一起去看海吗"), "评论");
        Intent post = shadowOf(app).getNextStartedActivity();
        assertEquals(DynamicDetailActivity.class.getName(), post.getComponent().getClassName());
        // dynamicId must be the poster's first post id, and 0 is only the default the lookup
        // returns when the extra is missing.
        assertEquals(AppServer.community.postsOf(AppServer.accounts.account("13800000342")).get(0).id, post.getIntExtra("dynamicId", 0));
        Screens.tap(card(list, R.id.tvNickname, "青柠"), "私聊");
        // 使用 accepts the free unlock. The chat intent arrives after the server replies, so the
        // poll peeks at it without consuming it.
        Screens.tap(main, "使用");
        AppServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(ToolChatActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
