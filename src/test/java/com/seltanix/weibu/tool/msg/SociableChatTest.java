package com.seltanix.weibu.tool.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.Screens;
import com.seltanix.weibu.SignIn;
import com.seltanix.weibu.sociable.home.fragment.ConversationFragment;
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Job 48, sociable form: a reply typed in ChatActivity shows in the chat and reaches the peer's conversation. */
@RunWith(RobolectricTestRunner.class)
public class SociableChatTest {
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

    /** The peer's message shows in the sociable conversation tab; a tap on it opens the chat. */
    private ChatActivity openChatFromConversations() {
        V2TIMManager.getInstance().simulateIncomingText(peer, "在吗？");
        AppCompatActivity tab = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        tab.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ConversationFragment()).commitNow();
        AppServer.idleUntil(() -> {
            idle();
            return Screens.findByText(tab, "在吗？") != null;
        });
        RecyclerView rows = tab.findViewById(R.id.transactionList);
        rows.getChildAt(1).findViewById(R.id.item_left).performClick(); // row 0 is the app's notice row
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    @Test
    public void aTextMessageShowsInTheChatAndReachesThePeersConversation() {
        ChatActivity chat = openChatFromConversations();
        Screens.findByText(chat, "放弃").performClick(); // the chat-card offer a user without cards sees first
        assertNull(Screens.dialog());
        ((EditText) chat.findViewById(R.id.chat_message_input)).setText("晚上好");
        chat.findViewById(R.id.send_btn).performClick();
        AppServer.idleUntil(() -> {
            idle();
            return Screens.findByText(chat, "晚上好") != null;
        });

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
        idle();
        assertEquals("晚上好", conversations.get(0).getLastMessage().getTextElem().getText());
    }
}
