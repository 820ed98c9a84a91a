/*
 * Checks the sociable form's chat, ChatActivity, opened from the sociable main screen's 消息 tab.
 * signIn resets server and IM state, registers only the peer and signs the other number in with
 * SignIn.signedIn. openChatFromConversations has the peer write, sets the stored mode flag to the
 * sociable form and opens the chat by tapping the message's row. The first test reads the peer's
 * side by logging the peer into IM, and the second checks the gift dialog when the balance can't
 * pay.
 */
package com.seltanix.weibu.tool.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;


import com.seltanix.weibu.R;
import com.seltanix.weibu.Screens;
import com.seltanix.weibu.SignIn;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.sociable.home.activity.SociableMainActivity;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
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

/** Chat in the sociable form: a reply typed in ChatActivity reaches the peer's conversation; the gift button lists the gifts. */
@RunWith(RobolectricTestRunner.class)
public class SociableChatTest {
    /**
     * IM id of the registered account, as a string. It is the chat partner in both tests.
     */
    private String peer;

    @BeforeClass
    public static void startServer() {
        AppServer.start();
    }

    @Before
    public void signIn() throws Exception {
        AppServer.reset();
        V2TIMManager.getInstance().simulateServerReset();
        SignIn.register("13700000012");
        peer = String.valueOf(AppServer.accounts.account("13700000012").id);
        SignIn.signedIn("13700000011");
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The peer's message shows in the sociable main screen's 消息 tab; a tap on it opens the chat. */
    private ChatActivity openChatFromConversations() {
        V2TIMManager.getInstance().simulateIncomingText(peer, "在吗？");
        // isToolModel false selects the sociable form before the main screen is built.
        PreferenceUtil.commitBoolean("isToolModel", false);
        SociableMainActivity main = Robolectric.buildActivity(SociableMainActivity.class).setup().get();
        main.findViewById(R.id.navigation_news).performClick();
        AppServer.idleUntil(() -> {
            idle();
            return Screens.findByText(main, "在吗？") != null;
        });
        // The row is found by climbing from the message text to the view with id item_left, which
        // takes the tap.
        View row = Screens.findByText(main, "在吗？");
        while (row.getId() != R.id.item_left) row = (View) row.getParent();
        row.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    @Test
    public void aTextMessageShowsInTheChatAndReachesThePeersConversation() {
        ChatActivity chat = openChatFromConversations();
        Screens.findByText(chat, "放弃").performClick(); // the chat-card offer a user without cards sees first
        // With the offer dismissed no dialog remains, so the input below is reachable.
        assertNull(Screens.dialog());
        ((EditText) chat.findViewById(R.id.chat_message_input)).setText("晚上好");
        chat.findViewById(R.id.send_btn).performClick();
        AppServer.idleUntil(() -> {
            idle();
            return Screens.findByText(chat, "晚上好") != null;
        });

        // From here IM is signed in as the peer, so the conversation list below is the peer's.
        V2TIMManager.getInstance().login(peer, "sig", null);
        List<V2TIMConversation> conversations = new ArrayList<>();
        // The first ten conversations. On error the list stays empty and get(0) throws, failing
        // the test.
        V2TIMManager.getConversationManager().getConversationList(0, 10, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                conversations.addAll(result.getConversationList());
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        idle();
        assertEquals("晚上好", conversations.get(0).getLastMessage().getTextElem().getText());
    }

    @Test
    public void theGiftButtonShowsTheGiftsAndAGiftTheShellsCannotPayIsRefused() {
        ChatActivity chat = openChatFromConversations();
        Screens.findByText(chat, "放弃").performClick();
        // The gift list must have loaded before the gift button is tapped.
        AppServer.idleUntil(() -> {
            idle();
            return !chat.giftList.isEmpty();
        });
        chat.findViewById(R.id.voice_input_gift).performClick();
        idle();
        assertNotNull(Screens.findByText(chat, "玫瑰"));
        // The dialog shows 玫瑰 with the price label 10贝壳.
        assertNotNull(Screens.findByText(chat, "10贝壳"));
        GridView gifts = Screens.dialog().findViewById(R.id.myGridView2);
        // Choosing the first gift is refused with the insufficient-balance toast.
        gifts.performItemClick(gifts.getChildAt(0), 0, 0);
        assertEquals("您当前余额不足，请先去充值", ShadowToast.getTextOfLatestToast());
        // Since the choice was refused, no gift is selected and 赠送 asks for one.
        Screens.findByText(chat, "赠送").performClick();
        assertEquals("请选择要赠送的礼物", ShadowToast.getTextOfLatestToast());
    }
}
