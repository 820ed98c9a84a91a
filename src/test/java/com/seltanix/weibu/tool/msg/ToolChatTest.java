/*
 * Tests the tool form's chat screen, ToolChatActivity, and provides helpers that MessagesTest uses
 * too. signIn resets server and IM state, registers peer and the signed-in account and gives peer
 * the IM nickname 小雨. befriend and openChat reach a friend's chat as a user would, and
 * strangersChat reaches a stranger's chat through the social messages screen. Checks on the peer's
 * side go through lastMessageThePeerFinds, which logs the peer into IM and sets unread for the
 * caller. Shell balances are set on the server's wallet and read back both there and from the app
 * view model.
 */
package com.seltanix.weibu.tool.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.Screens;
import com.seltanix.weibu.SignIn;
import com.seltanix.weibu.base.MyBaseAppKt;
import com.seltanix.weibu.tool.home.activity.MainActivity;
import com.seltanix.weibu.tool.shell.RechargeShellActivity;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import appserver.AppServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** A chat message reaches the peer through IM; a stranger's chat shows who it is; a gift is paid from the shells, one they cannot pay is refused. */
@RunWith(RobolectricTestRunner.class)
public class ToolChatTest {
    /**
     * IM id of the account registered first, as a decimal string.
     */
    private String peer;
    /**
     * The intent SignIn.signIn returned. The pin test replaces it after changing the profile.
     */
    private Intent main;

    @BeforeClass
    public static void startServer() {
        AppServer.start();
    }

    @Before
    public void signIn() throws Exception {
        AppServer.reset();
        V2TIMManager.getInstance().simulateServerReset();
        SignIn.register("13700000002");
        SignIn.register("13700000001");
        peer = String.valueOf(AppServer.accounts.account("13700000002").id);
        main = SignIn.signIn("13700000001");
        V2TIMManager.getInstance().simulateUserProfile(peer, "小雨", "");
        // A plain idle runs only what is already due, without moving the clock as idleFor does.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** They are IM friends: the peer asked, the signed-in account asked back. */
    public static void befriend(String peer) {
        // The incoming application comes first, so the addFriend that follows answers it. Its
        // callback is null because no result is checked.
        V2TIMManager.getInstance().simulateIncomingFriendApplication(peer, "hi");
        V2TIMManager.getFriendshipManager().addFriend(new V2TIMFriendAddApplication(peer), null);
        idle();
    }

    /** The row of a list showing text, as a user taps it. */
    public static View row(View text) {
        while (!(text.getParent() instanceof RecyclerView)) text = (View) text.getParent();
        // Climbs from the text until the parent is a RecyclerView, so the view returned is the
        // list's item view itself.
        return text;
    }

    /**
     * A friend's chat as a user opens it: the tool main screen the sign-in opened, its 消息 tab, the
     * 好友 page, the friend's row.
     */
    public static ToolChatActivity openChat(Intent main, String name) {
        // Built from the sign-in intent, as the app opened it after signing in.
        MainActivity screen = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        screen.findViewById(R.id.bmMsg).performClick();
        idle();
        Screens.findByText(screen, "好友").performClick();
        AppServer.idleUntil(() -> {
            idle();
            return Screens.findByText(screen, name) != null;
        });
        // Started intents are drained before the tap, so the one read after it is the chat's.
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) ; // what the main screen opened on its own
        row(Screens.findByText(screen, name)).performClick();
        Intent chat = shadowOf(app).getNextStartedActivity();
        // Fails at once if the row opened some other screen.
        assertEquals(ToolChatActivity.class.getName(), chat.getComponent().getClassName());
        return Robolectric.buildActivity(ToolChatActivity.class, chat).setup().get();
    }

    /** A stranger's chat as a user opens it: the social messages, the row showing the stranger's last message. */
    private static ToolChatActivity strangersChat(String last) {
        // Built without an intent. The test waits until its list shows the row with last.
        ConversationSocialActivity social = Robolectric.buildActivity(ConversationSocialActivity.class).setup().get();
        AppServer.idleUntil(() -> {
            idle();
            return Screens.findByText(social, last) != null;
        });
        // The tap goes to the row's item_left part.
        row(Screens.findByText(social, last)).findViewById(R.id.item_left).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(ToolChatActivity.class, next).setup().get();
    }

    private static void send(ToolChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.chat_message_input)).setText(text);
        chat.findViewById(R.id.send_btn).performClick();
        // The looper runs after sending so the message, and any dialog the send brings up, are on
        // screen.
        idle();
    }

    @Test
    public void aTextMessageShowsInTheChatAndReachesThePeersConversation() {
        befriend(peer);
        ToolChatActivity chat = openChat(main, "小雨");
        send(chat, "你好呀");
        assertNotNull(Screens.findByText(chat, "你好呀"));
        // the row's red audio-unread dot is off
        assertEquals(View.GONE, row(Screens.findByText(chat, "你好呀")).findViewById(R.id.audio_unread).getVisibility());

        // This call also sets unread, so it must run before unread is read on the next line.
        assertEquals("你好呀", lastMessageThePeerFinds());
        // 1: the peer hasn't read the one message.
        assertEquals(1, unread);
    }

    /**
     * The peer's unread count in the conversation. Only lastMessageThePeerFinds sets it.
     */
    private int unread;

    /** The peer signs in to IM and finds the conversation: its last message. */
    private String lastMessageThePeerFinds() {
        // From here IM is signed in as the peer, not the test's account.
        V2TIMManager.getInstance().login(peer, "sig", null);
        List<V2TIMConversation> conversations = new ArrayList<>();
        V2TIMManager.getConversationManager().getConversationList(0, 10, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                conversations.addAll(result.getConversationList());
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // get(0) assumes this chat is the peer's first conversation. With no conversations it
        // throws, failing the test.
        unread = conversations.get(0).getUnreadCount();
        return conversations.get(0).getLastMessage().getTextElem().getText();
    }

    @Test
    public void aGiftIsPaidFromTheShellsLoadedWithTheChatAndTheDialogShowsTheNewTotal() {
        // 30 shells on the server for the signed-in account, set before the chat loads the
        // balance.
        AppServer.wallet.purse(AppServer.accounts.account("13700000001")).shells = 30;
        befriend(peer);
        ToolChatActivity chat = openChat(main, "小雨");
        // The gift button isn't tapped until both the gifts and the balance have loaded.
        AppServer.idleUntil(() -> !chat.gifts.isEmpty() && MyBaseAppKt.getAppViewModel().getBalance().getValue() != null);
        chat.findViewById(R.id.voice_input_gift).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("30", ((TextView) Screens.dialog().findViewById(R.id.tvShellNumber)).getText().toString());
        GridView gifts = Screens.dialog().findViewById(R.id.myGridView2);
        // The first gift is chosen with a view that the adapter makes for position 0.
        gifts.performItemClick(gifts.getAdapter().getView(0, null, gifts), 0, 0);
        Screens.tap(chat, "赠送");
        // The first gift costs 10: 30 − 10 leaves 20, checked first in the app's balance and then
        // on the server.
        AppServer.idleUntil(() -> MyBaseAppKt.getAppViewModel().getBalance().getValue().getAmount() == 20);
        assertEquals(20, AppServer.wallet.purse(AppServer.accounts.account("13700000001")).shells);

        chat.findViewById(R.id.voice_input_gift).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Reopened, the dialog shows the new total.
        assertEquals("20", ((TextView) Screens.dialog().findViewById(R.id.tvShellNumber)).getText().toString());
    }

    @Test
    public void aSecondTapOnTheGroupFourPinUnpinsTheChat() {
        // groupId 4 is set on the server profile. Signing in again brings it into the app, and
        // main becomes the new sign-in's intent.
        AppServer.accounts.account("13700000001").profile.addProperty("groupId", 4);
        main = SignIn.signIn("13700000001");
        befriend(peer);
        ToolChatActivity chat = openChat(main, "小雨");
        send(chat, "你好呀");
        Screens.tap(chat, "置顶");
        idle();
        assertNotNull(Screens.findByText(chat, "已置顶"));
        // The pin is checked in IM too, not only on the button's text.
        assertTrue(pinned("c2c_" + peer));
        Screens.tap(chat, "已置顶");
        idle();
        assertNotNull(Screens.findByText(chat, "置顶"));
        assertFalse(pinned("c2c_" + peer));
    }

    private static boolean pinned(String conversationId) {
        // A one-element array lets the anonymous callback hand back its result.
        boolean[] pinned = new boolean[1];
        V2TIMManager.getConversationManager().getConversation(conversationId, new V2TIMValueCallback<V2TIMConversation>() {
            @Override
            public void onSuccess(V2TIMConversation conversation) {
                pinned[0] = conversation.isPinned();
            }

            @Override
            public void onError(int code, String desc) {
                // A failed lookup fails the test instead of reading as unpinned.
                throw new AssertionError(desc);
            }
        });
        // Runs the looper so the callback has run before pinned[0] is read. If it never runs,
        // false comes back.
        shadowOf(Looper.getMainLooper()).idle();
        return pinned[0];
    }

    @Test
    public void aStrangersChatShowsTheStrangersInfoCard() {
        // The server-side profile that the info card reads: nickname and birthday.
        AppServer.accounts.account("13700000002").nickname = "小雨";
        AppServer.accounts.account("13700000002").birthday = "1998-06-01";
        V2TIMManager.getInstance().simulateIncomingText(peer, "在吗？");
        ToolChatActivity chat = strangersChat("在吗？");

        AppServer.idleUntil(() -> "小雨".contentEquals(((TextView) chat.findViewById(R.id.name)).getText()));
        // The birthday set above falls within 双子座, which the tvSex text starts with.
        assertTrue(((TextView) chat.findViewById(R.id.tvSex)).getText().toString().startsWith("双子座"));
    }

    @Test
    public void aGiftTheShellsCannotPayIsRefusedAndRechargeIsOffered() {
        // No shells are set here, unlike the paid-gift test.
        befriend(peer);
        ToolChatActivity chat = openChat(main, "小雨");
        AppServer.idleUntil(() -> !chat.gifts.isEmpty());
        chat.findViewById(R.id.voice_input_gift).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(Screens.findByText(chat, "玫瑰"));
        GridView gifts = Screens.dialog().findViewById(R.id.myGridView2);
        gifts.performItemClick(gifts.getChildAt(0), 0, 0);
        assertEquals("您当前余额不足，请先去充值", ShadowToast.getTextOfLatestToast());
        Screens.findByText(chat, "赠送").performClick();
        assertEquals("请选择要赠送的礼物", ShadowToast.getTextOfLatestToast());
        // No gift-giving call reached the server.
        assertEquals(0, AppServer.calls("/muse_api/v2/user/giveGift"));

        // The dialog's 充值 opens the recharge screen.
        Screens.findByText(chat, "充值").performClick();
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(RechargeShellActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aStrangersChatAsksForAGiftInsteadOfTheSixteenthMessage() {
        // peer isn't befriended, so this chat is a stranger's.
        V2TIMManager.getInstance().simulateIncomingText(peer, "在吗？");
        ToolChatActivity chat = strangersChat("在吗？");
        AppServer.idleUntil(() -> !chat.gifts.isEmpty());

        // Fifteen messages, 第1条 to 第15条, all get through.
        for (int i = 1; i <= 15; i++) send(chat, "第" + i + "条");
        assertNotNull(Screens.findByText(chat, "第15条"));
        // The sixteenth send opens the gift dialog instead.
        send(chat, "第16条");
        // no sixteenth message: the gift dialog offers the first three gifts
        assertNotNull(Screens.dialog());
        assertNotNull(Screens.findByText(chat, "玫瑰"));
        assertNotNull(Screens.findByText(chat, "跑车"));
        // On the peer's side the last message is still 第15条, so the sixteenth never reached IM.
        assertEquals("第15条", lastMessageThePeerFinds());
    }
}
