/*
 * Drives the chat-partner screens end to end against a local AppServer. Before each test two
 * accounts are registered, the second one signs in, and the first is named 小雨 in IM and
 * befriended. Each test then reaches a profile or report screen by tapping, taking the started
 * intent from a shadow, and building that screen with the intent. Results are checked on screen,
 * through texts, toasts and relative layout positions, and on the server, through per-endpoint
 * call counts.
 */
package com.seltanix.weibu.common.tencent.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.Screens;
import com.seltanix.weibu.SignIn;
import com.seltanix.weibu.common.tencent.chat.base.ChatInfo;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.sociable.home.activity.SociableMainActivity;
import com.seltanix.weibu.sociable.mine.activity.ReasonForReportingActivity;
import com.seltanix.weibu.sociable.mine.activity.SubmitReportActivity;
import com.seltanix.weibu.tool.msg.ChatActivity;
import com.seltanix.weibu.tool.msg.ToolChatActivity;
import com.seltanix.weibu.tool.msg.ToolChatTest;
import com.tencent.imsdk.v2.V2TIMManager;

import appserver.AppServer;
import appserver.Accounts.Account;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** From a chat, the partner's profile (remark, in a sociable chat its switches, 举报 and 清空聊天记录) and the report screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class ChatPartnerTest {
    /**
     * Both registered accounts; other is the chat partner and is addressed in IM calls as
     * String.valueOf(other.id).
     */
    private Account me, other;
    private Application app;
    /**
     * The intent returned by signing in, used as the launch point for opening the tool-mode chat.
     */
    private Intent main;

    /**
     * The server is started once for the whole class, and each test only resets it.
     */
    @BeforeClass
    public static void startServer() {
        AppServer.start();
    }

    @Before
    public void signIn() throws Exception {
        // Resetting first keeps accounts and call counts from an earlier test out of this one.
        AppServer.reset();
        app = RuntimeEnvironment.getApplication();
        // Both numbers are registered before the sign-in as 13700000041, so the partner already
        // exists when its IM profile and the friendship are set up.
        SignIn.register("13700000042");
        SignIn.register("13700000041");
        me = AppServer.accounts.account("13700000041");
        other = AppServer.accounts.account("13700000042");
        main = SignIn.signIn("13700000041");
        // Gives the partner's IM id the nickname 小雨, which openFromChat and the profile test then
        // look up by text.
        V2TIMManager.getInstance().simulateUserProfile(String.valueOf(other.id), "小雨", "");
        ToolChatTest.befriend(String.valueOf(other.id));
    }

    /**
     * Advances the main looper by 50 ms of virtual time so that posted UI work and short delays
     * run. The tests call it after taps that change the screen.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The chat with the friend other, then the screen a tap on view opens. */
    private <T extends Activity> T openFromChat(int view, Class<T> screen) {
        // Opens the tool chat with the partner through the shared helper, which finds the
        // conversation by the name 小雨.
        ToolChatActivity chat = ToolChatTest.openChat(main, "小雨");
        chat.findViewById(view).performClick();
        // The tap only records an intent. Checking its target class first makes a wrong
        // destination fail here, and the same intent is then used to build the screen so that its
        // extras reach it.
        Intent next = shadowOf(chat).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** The reasons page: title and back, below them the six reasons as 48dp rows in their order; back closes it. */
    private static void readsTitleAndReasons(ReasonForReportingActivity reasons) {
        // Idling first lets the rows lay out, since the height and position checks read measured
        // views.
        idle();
        // above starts as the title and moves to each row once it is checked, so the loop proves
        // that the six rows appear in this order, each below the one before.
        View back = reasons.findViewById(R.id.ivBack), above = Screens.findByText(reasons, "举报用户");
        Screens.assertLevel(back, above);
        for (String reason : new String[]{"低俗色情", "政治敏感", "违法犯罪", "垃圾广告", "疑似诈骗", "其他"}) {
            View row = Screens.findByText(reasons, reason);
            Screens.assertAbove(above, row);
            // 48dp is converted to pixels with the display density; under the xhdpi qualifier the
            // density is 2, so each row must be at least 96 px tall.
            assertTrue(reason + " is 48dp tall", row.getHeight() >= 48 * reasons.getResources().getDisplayMetrics().density);
            above = row;
        }
        Screens.tap(back);
        assertTrue(reasons.isFinishing());
    }

    @Test
    public void thePartnersProfileShowsTheirNameAndTakesARemark() {
        // The ivMoreUserInfo button in the tool chat leads to the friend profile.
        ToolFriendProfileActivity profile = openFromChat(R.id.ivMoreUserInfo, ToolFriendProfileActivity.class);
        idle();
        assertNotNull(Screens.findByText(profile, "小雨"));
        // Tapping the nickname row opens a dialog with the edit field tvValue. After 确定 and
        // idling, the profile's tvName shows the new remark instead of 小雨.
        profile.findViewById(R.id.rlNickName).performClick();
        ((EditText) Screens.dialog().findViewById(R.id.tvValue)).setText("雨雨");
        Screens.tap(profile, "确定");
        idle();
        assertEquals("雨雨", ((TextView) profile.findViewById(R.id.tvName)).getText().toString());
    }

    @Test
    public void aReportNeedsAScreenshotBeforeItIsSent() {
        ReasonForReportingActivity reasons = openFromChat(R.id.tvReport, ReasonForReportingActivity.class);
        reasons.findViewById(R.id.tvSuspectedFraud).performClick();
        Intent next = shadowOf(reasons).getNextStartedActivity();
        SubmitReportActivity submit = Robolectric.buildActivity(SubmitReportActivity.class, next).setup().get();
        ((EditText) submit.findViewById(R.id.etSignature)).setText("让我转账");
        // The picked reason row still shows its label after the submit screen has been started
        // from it.
        assertEquals("疑似诈骗", ((TextView) reasons.findViewById(R.id.tvSuspectedFraud)).getText().toString());
        submit.findViewById(R.id.btnSubmit).performClick();
        // With no screenshot attached, submitting only shows this toast. Even after idling, the
        // server has counted no calls to userToolReport.
        assertEquals("请提供举报证据截图", ShadowToast.getTextOfLatestToast());
        idle();
        assertEquals(0, AppServer.calls("/muse_api/v2/user/userToolReport"));
        // The same reasons screen is then checked for its layout, and its back button must close
        // it.
        readsTitleAndReasons(reasons);
    }

    @Test
    public void aReportWithNineScreenshotsTakesTheFirstOffAndOffersTheAddTileAgain() throws Exception {
        ReasonForReportingActivity reasons = openFromChat(R.id.tvReport, ReasonForReportingActivity.class);
        reasons.findViewById(R.id.tvSuspectedFraud).performClick();
        SubmitReportActivity submit = Robolectric.buildActivity(SubmitReportActivity.class, shadowOf(reasons).getNextStartedActivity()).setup().get();
        GridView photos = submit.findViewById(R.id.photoList);
        Screens.pickPhotos(submit, 9);
        idle();
        // nine screenshots fill the grid: no add tile
        assertEquals(9, photos.getAdapter().getCount());
        // Deleting the first of nine photos leaves eight, shown as 8/9. The grid still has nine
        // cells, because an empty-string item, the add tile, now sits at position 0.
        Screens.tap(photos.getChildAt(0).findViewById(R.id.ivDelete));
        idle();
        assertEquals("8/9", ((TextView) submit.findViewById(R.id.tvPhotoNumber)).getText().toString());
        assertEquals("", photos.getAdapter().getItem(0));
        assertEquals(9, photos.getAdapter().getCount());
    }

    @Test
    public void aSociableChatsPartnerPageNamesItsSwitchesReportsAndClearsTheChat() {
        // An incoming text from the partner creates a conversation whose last message is 在吗？,
        // which the news tab then lists.
        V2TIMManager.getInstance().simulateIncomingText(String.valueOf(other.id), "在吗？");
        PreferenceUtil.commitBoolean("isToolModel", false);
        SociableMainActivity home = Robolectric.buildActivity(SociableMainActivity.class).setup().get();
        Screens.tap(home.findViewById(R.id.navigation_news));
        // The conversation list fills asynchronously, so idleUntil keeps idling the looper until
        // the text appears instead of waiting for a fixed time.
        AppServer.idleUntil(() -> {
            idle();
            return Screens.findByText(home, "在吗？") != null;
        });
        Screens.tap(home, "在吗？");
        // The chat is started through the application, so its intent is read from the
        // application's shadow and not from home's.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The tool-mode chat shows no such offer, which is why only this path taps 放弃.
        Screens.tap(chat, "放弃"); // the chat-card offer a user without cards sees first
        Screens.tap(chat.findViewById(R.id.ivRight));
        // ivRight starts the partner page for a result, so only getNextStartedActivityForResult
        // returns its intent.
        Intent page = shadowOf(chat).getNextStartedActivityForResult().intent;
        IcFriendProfileActivity partner = Robolectric.buildActivity(IcFriendProfileActivity.class, page).setup().get();
        idle();
        // Each switch must sit level with its label, which ties the control to the right text.
        Screens.assertLevel(partner.findViewById(R.id.topSwitch), Screens.findByText(partner, "置顶聊天"));
        Screens.assertLevel(partner.findViewById(R.id.blacklistSwitch), Screens.findByText(partner, "加入黑名单"));
        Screens.tap(partner, "举报");
        readsTitleAndReasons(Robolectric.buildActivity(ReasonForReportingActivity.class,
                shadowOf(partner).getNextStartedActivity()).setup().get());
        Screens.tap(partner, "清空聊天记录");
        // Clearing first asks for confirmation, and the toast appears only after 确定 and an idle.
        assertNotNull(Screens.findByText(partner, "是否确定清空聊天记录"));
        Screens.tap(partner, "确定");
        idle();
        assertEquals("聊天消息已清空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSociablePartnerWhoseProfileDoesNotLoadIgnoresTheFollowTap() {
        ChatInfo gone = new ChatInfo();
        gone.setId("99999"); // an account that no longer exists
        gone.setChatName("小雨");
        // The profile is built directly from a ChatInfo under the "content" extra, without going
        // through a chat.
        IcFriendProfileActivity partner = Robolectric.buildActivity(IcFriendProfileActivity.class,
                new Intent(app, IcFriendProfileActivity.class).putExtra("content", gone)).setup().get();
        // Waits until the failed profile load shows 用户不存在.
        AppServer.idleUntil(() -> {
            idle();
            return "用户不存在".equals(ShadowToast.getTextOfLatestToast());
        });
        // After that failure, tapping the follow button tbSubmit sends nothing: the server counts
        // zero calls to clickfollow.
        Screens.tap(partner.findViewById(R.id.tbSubmit));
        idle();
        assertEquals(0, AppServer.calls("/muse_api/v2/user/clickfollow"));
    }
}
