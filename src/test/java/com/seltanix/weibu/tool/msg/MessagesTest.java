/*
 * Drives the tool form's message tab under Robolectric against AppServer and the IM manager's
 * simulate calls. Each test starts from signIn, which resets server and IM state, registers two
 * accounts, signs the second one in and gives the first, peer, the IM nickname 小雨. Tests build
 * each activity from the intent the app started, read with getNextStartedActivity. They wait with
 * AppServer.idleUntil on a condition that runs the main looper each round, so queued replies reach
 * the views. Making friends and opening a friend's chat come from ToolChatTest's helpers.
 */
package com.seltanix.weibu.tool.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.Screens;
import com.seltanix.weibu.SignIn;
import com.seltanix.weibu.base.MyBaseApp;
import com.seltanix.weibu.base.MyBaseAppKt;
import com.seltanix.weibu.im.V2TIMManagerViewModel;
import com.seltanix.weibu.common.tencent.contact.NewFriendActivity;
import com.seltanix.weibu.common.tencent.contact.ToolFriendProfileActivity;
import com.seltanix.weibu.tool.home.activity.MainActivity;
import com.seltanix.weibu.tool.mine.BlacklistActivity;
import com.seltanix.weibu.tool.mine.SettingsActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import appserver.AppServer;
import appserver.Settings;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The message tab's conversations and friends, friend requests, the blacklist. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class MessagesTest {
    /**
     * IM id of the account registered with the first number, as a decimal string. Friend requests,
     * messages and profiles are simulated as coming from it.
     */
    private String peer;
    private Application app;
    /**
     * The intent SignIn.signIn returned for the signed-in account. messages() and
     * ToolChatTest.openChat build MainActivity from it.
     */
    private Intent main;

    /**
     * Runs once for the class. Each test resets the server in signIn instead of starting it again.
     */
    @BeforeClass
    public static void startServer() {
        AppServer.start();
    }

    @Before
    public void signIn() throws Exception {
        // Server state is reset first, then IM, so the accounts registered below exist only for
        // this test.
        AppServer.reset();
        V2TIMManager.getInstance().simulateServerReset();
        // a fresh IM service forgets the app's listeners: the app's IM view model is made again, as at its start
        MyBaseApp.Companion.setImViewModelInstance(new V2TIMManagerViewModel());
        app = RuntimeEnvironment.getApplication();
        // The peer is registered before the account that signs in, and its id is read back from
        // the server's account table.
        SignIn.register("13700000032");
        SignIn.register("13700000031");
        peer = String.valueOf(AppServer.accounts.account("13700000032").id);
        main = SignIn.signIn("13700000031");
        // The peer's IM nickname. Tests find the peer's rows by this text.
        V2TIMManager.getInstance().simulateUserProfile(peer, "小雨", "");
        idle();
    }

    /**
     * Advances the main looper's clock by 50 ms and runs what falls due, so delayed UI work runs
     * too.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The tool main screen the sign-in opened, on its 消息 tab. */
    private MainActivity messages() {
        // Unlike messageTab, this builds the screen from the sign-in intent and waits for no row.
        MainActivity screen = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        screen.findViewById(R.id.bmMsg).performClick();
        idle();
        while (shadowOf(app).getNextStartedActivity() != null) ; // what the main screen opened on its own
        return screen;
    }

    private void befriend() {
        ToolChatTest.befriend(peer);
    }

    @Test
    public void anAcceptedFriendRequestPutsTheFriendInTheContacts() {
        // The request arrives before the screen is built, so the new-friends entry is there to
        // find once the 好友 page loads.
        V2TIMManager.getInstance().simulateIncomingFriendApplication(peer, "交个朋友吧");
        MainActivity contacts = messages();
        Screens.findByText(contacts, "好友").performClick();
        String newFriends = app.getString(R.string.new_friend);
        AppServer.idleUntil(() -> {
            idle();
            return Screens.findByText(contacts, newFriends) != null;
        });
        ToolChatTest.row(Screens.findByText(contacts, newFriends)).performClick();
        // The tap started NewFriendActivity, and the test builds it from that started intent.
        Activity requests = Robolectric.buildActivity(NewFriendActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        idle();
        ListView list = requests.findViewById(R.id.new_friend_list);
        // Exactly one request: the one simulated above.
        assertEquals(1, list.getAdapter().getCount());
        // the screen's title sits on top, the requests below it
        Screens.assertAbove(Screens.findByText(requests, newFriends), list);
        assertNotNull(Screens.findByText(requests, "交个朋友吧"));
        // 同意 sits on the request's row, level with the asker's name
        Screens.assertLevel(list.getChildAt(0).findViewById(R.id.agree), list.getChildAt(0).findViewById(R.id.name));
        Screens.tap(requests, "同意");
        // After 同意, the friend must appear on the contacts page of the main screen that is still
        // open.
        AppServer.idleUntil(() -> {
            idle();
            return Screens.findByText(contacts, "小雨") != null;
        });
    }

    /** The first view from v up that takes clicks (a list row). */
    private static void tap(View v) {
        while (!v.isClickable()) v = (View) v.getParent();
        // The click goes to the nearest clickable ancestor, since the text view found may not take
        // clicks itself. The looper then runs so the click's effects land.
        v.performClick();
        idle();
    }

    /** The tool main screen on its message tab, once the conversation list shows text. */
    private MainActivity messageTab(String text) {
        // Built without an intent, unlike messages(). The local name main hides the field of that
        // name, and started activities are not drained here.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.bmMsg).performClick();
        // Returns only once text shows, so the caller can tap it at once.
        AppServer.idleUntil(() -> {
            idle();
            return Screens.findByText(main, text) != null;
        });
        return main;
    }

    @Test
    public void aFriendsMessageShowsInTheConversationsAndOpensTheChat() {
        // The peer is made a friend first. A friend's message is listed on the tab itself, while a
        // stranger's goes under the social messages row, as the next test checks.
        befriend();
        MainActivity tab = messages();
        // Sent after the tab is open, so the list has to update as the message arrives.
        V2TIMManager.getInstance().simulateIncomingText(peer, "在吗？");
        AppServer.idleUntil(() -> {
            idle();
            return Screens.findByText(tab, "在吗？") != null;
        });
        tap(Screens.findByText(tab, "在吗？"));
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(ToolChatActivity.class.getName(), chat.getComponent().getClassName());
        // chatInfo holds the peer id between quotes. The quotes keep a longer id that merely
        // contains this one, such as 12 inside 123, from matching.
        assertTrue(chat.getStringExtra("chatInfo").contains("\"" + peer + "\""));
    }

    @Test
    public void aStrangersMessageIsCountedAndListedInTheSocialMessagesOfTheMessageTab() throws Exception {
        // A second stranger. Like peer, it writes without being a friend.
        SignIn.register("13700000033");
        String other = String.valueOf(AppServer.accounts.account("13700000033").id);
        V2TIMManager.getInstance().simulateUserProfile(other, "阿风", "");
        // The controller is kept so the tab can pause, stop and restart as other screens cover it
        // and go away.
        ActivityController<MainActivity> tab = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = tab.get();
        main.findViewById(R.id.bmMsg).performClick();
        String social = main.getString(R.string.msg_social_message);
        V2TIMManager.getInstance().simulateIncomingText(peer, "你好，陌生人");
        // the row counts the stranger's unread message as it arrives
        AppServer.idleUntil(() -> {
            idle();
            return Screens.findByText(main, social) != null
                    && Screens.findByText(ToolChatTest.row(Screens.findByText(main, social)), "1") != null;
        });
        // The stranger's text itself doesn't show on the tab, only the social row's count.
        assertNull(Screens.findByText(main, "你好，陌生人"));
        // This message from the second stranger is still unread when the list opens.
        V2TIMManager.getInstance().simulateIncomingText(other, "路过");

        tap(Screens.findByText(main, social));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ConversationSocialActivity.class.getName(), opened.getComponent().getClassName());
        // The tab is paused and stopped as the social list covers it.
        tab.pause().stop();
        ActivityController<ConversationSocialActivity> list = Robolectric.buildActivity(ConversationSocialActivity.class, opened).setup();
        AppServer.idleUntil(() -> {
            idle();
            return Screens.findByText(list.get(), "你好，陌生人") != null;
        });
        // 小雨 is listed as well, by the nickname set in signIn.
        assertNotNull(Screens.findByText(list.get(), "小雨"));

        // 小雨's chat is read while the other stranger writes again; back on the tab the row counts those 2
        tap(Screens.findByText(list.get(), "小雨"));
        list.pause().stop();
        ActivityController<ToolChatActivity> chat = Robolectric.buildActivity(ToolChatActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        idle();
        // 路过 plus this message make the 2 expected below.
        V2TIMManager.getInstance().simulateIncomingText(other, "还在吗");
        idle();
        // Back presses are mimicked: the chat is destroyed, the list comes back, then the list
        // pauses as the tab comes to the front.
        chat.pause().stop().destroy();
        list.restart().resume();
        idle();
        list.pause();
        // As on Android, the returning screen resumes before the leaving one stops, so the tab
        // resumes here while the list is only paused.
        tab.restart().resume();
        idle();
        assertNotNull(Screens.findByText(ToolChatTest.row(Screens.findByText(main, social)), "2"));
        // The list is torn down only now, and the count must still read 2 after it is gone.
        list.stop().destroy();
        idle();
        assertNotNull(Screens.findByText(ToolChatTest.row(Screens.findByText(main, social)), "2"));
    }

    @Test
    public void aPictureFromTheCustomerServiceAlbumIsSentToTheServiceAccount() throws Exception {
        // the service account of the server's default config
        String service = Settings.SERVICE_ID;
        MainActivity main = messageTab("在线客服");
        // The tap waits until the app view model holds the app config with its service config.
        AppServer.idleUntil(() -> MyBaseAppKt.getAppViewModel().getAppConfig().getValue() != null
                && MyBaseAppKt.getAppViewModel().getAppConfig().getValue().getServiceConfig() != null);

        tap(Screens.findByText(main, "在线客服"));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ToolChatActivity.class.getName(), opened.getComponent().getClassName());
        // isKf marks the chat as the customer-service chat, which shows the album button checked
        // next.
        assertTrue(opened.getBooleanExtra("isKf", false));
        ToolChatActivity chat = Robolectric.buildActivity(ToolChatActivity.class, opened).setup().get();
        View album = chat.findViewById(R.id.kf_xc_btn);
        assertEquals(View.VISIBLE, album.getVisibility());
        album.performClick();
        // The album button starts an activity for a result, and the test answers it as the picker
        // would.
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A temp file is the picked photo. Only its path is compared below.
        File photo = File.createTempFile("photo", ".jpg");
        // RESULT_OK with the file's URI as data is delivered to the chat.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle();

        List<V2TIMMessage> sent = new ArrayList<>();
        // Reads the newest message (count 1) of the chat with the service account. On error, sent
        // stays empty and get(0) below throws, failing the test.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(service, 1, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                sent.addAll(messages);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        // Runs the looper so the history callback has run before sent is read.
        idle();
        assertEquals(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, sent.get(0).getElemType());
        assertEquals(photo.getAbsolutePath(), sent.get(0).getImageElem().getPath());
    }

    @Test
    public void theLittleHelperListsItsAccountsWithTheirUnreadMessages() {
        // The helper's message arrives before the tab opens. It is the unread 1 that the helper
        // screen shows.
        V2TIMManager.getInstance().simulateIncomingText(Settings.HELPER_ID, "欢迎来到这里");
        MainActivity main = messageTab(app.getString(R.string.little_helper));
        tap(Screens.findByText(main, app.getString(R.string.little_helper)));
        // The controller is kept for the destroy at the end.
        ActivityController<LittleHelperActivity> screen = Robolectric.buildActivity(LittleHelperActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        LittleHelperActivity helper = screen.get();
        // Waits for the unread badge of the helper's message.
        AppServer.idleUntil(() -> {
            idle();
            return Screens.findByText(helper, "1") != null;
        });
        assertNotNull(Screens.findByText(helper, "官方小助手"));
        assertNotNull(Screens.findByText(helper, "活动与通知"));

        // its chat opens with the helper's profile (name and avatar), as any account's does
        tap(Screens.findByText(helper, "官方小助手"));
        // The chat is built from the intent that the tap on 官方小助手 started.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        AppServer.idleUntil(() -> chat.otherUserInfo != null);
        assertEquals("官方小助手", chat.otherUserInfo.getNickname());
        // The avatar is served from the test server: its URL begins with what AppServer.start()
        // returns.
        assertTrue(chat.otherUserInfo.getAvatar().startsWith(AppServer.start()));
        assertNotNull(Screens.findByText(chat, "官方小助手"));
        // No 用户不存在 toast, so the profile lookup found the account.
        assertFalse(ShadowToast.showedToast("用户不存在"));

        // closed, it no longer hears of conversation changes
        screen.pause().stop().destroy();
        // getReceiversForIntent lists the receivers registered for that action, and
        // helper.localReceiver must be gone after destroy.
        assertFalse(shadowOf(app).getReceiversForIntent(new Intent("conversationBroadcast")).contains(helper.localReceiver));
    }

    @Test
    public void theLittleHelperListsItsAccountsWhenItsImConversationsCannotBeRead() {
        // signed out of IM, the lookup of the accounts' conversations fails
        V2TIMManager.getInstance().logout(null);
        LittleHelperActivity helper = Robolectric.buildActivity(LittleHelperActivity.class).setup().get();
        // Waits until the screen has its conversation ids even though the IM lookup fails. One
        // more idle then lets the rows show.
        AppServer.idleUntil(() -> {
            idle();
            return !helper.conversationIds.isEmpty();
        });
        idle();

        assertNotNull(Screens.findByText(helper, "官方小助手"));
        assertNotNull(Screens.findByText(helper, "活动与通知"));
    }

    @Test
    public void aBlockedUserIsListedAndATapUnblocks() {
        befriend();
        // the friend's profile, from the chat's more button: the blacklist switch, confirmed
        ToolChatActivity chat = ToolChatTest.openChat(main, "小雨");
        chat.findViewById(R.id.ivMoreUserInfo).performClick();
        ToolFriendProfileActivity profile = Robolectric.buildActivity(ToolFriendProfileActivity.class,
                shadowOf(chat).getNextStartedActivity()).setup().get();
        idle();
        // Turning the switch on asks for confirmation. 确定 confirms it, and the looper then
        // delivers the block.
        profile.findViewById(R.id.blacklistSwitch).performClick();
        Screens.findByText(profile, "确定").performClick();
        idle();

        // 我的 → 设置 → 黑名单
        MainActivity screen = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        screen.findViewById(R.id.bmMine).performClick();
        idle();
        while (shadowOf(app).getNextStartedActivity() != null) ;
        // Started activities were drained just above, so the next one read is the settings screen
        // this tap opens.
        screen.findViewById(R.id.tvSetting).performClick();
        Activity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.tvBlacklists).performClick();
        BlacklistActivity blacklist = Robolectric.buildActivity(BlacklistActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        AppServer.idleUntil(() -> {
            idle();
            return Screens.findByText(blacklist, "小雨") != null;
        });
        RecyclerView rows = blacklist.findViewById(R.id.recyclerView);
        // Layout check: in the first row, 移除 sits level with the nickname.
        Screens.assertLevel(rows.getChildAt(0).findViewById(R.id.tvRemove), rows.getChildAt(0).findViewById(R.id.tvNickname));
        Screens.tap(blacklist, "移除");
        // Removing drops the row once the replies are delivered. The empty list then shows 暂无记录~.
        AppServer.idleUntil(() -> {
            idle();
            return Screens.findByText(blacklist, "小雨") == null;
        });
        assertNotNull(Screens.findByText(blacklist, "暂无记录~"));
    }
}
