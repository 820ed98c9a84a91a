package com.seltanix.weibu.tool.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.seltanix.weibu.R;
import com.seltanix.weibu.Screens;
import com.seltanix.weibu.SignIn;
import com.seltanix.weibu.base.MyBaseAppKt;
import com.seltanix.weibu.common.tencent.chat.base.ChatInfo;
import com.seltanix.weibu.tool.shell.RechargeShellActivity;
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

/** Jobs 48-49: a chat message reaches the peer through IM; a stranger's chat shows who it is; a gift is paid from the shells, one they cannot pay is refused. */
@RunWith(RobolectricTestRunner.class)
public class ToolChatTest {
    private String peer;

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
        SignIn.signIn("13700000001");
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The chat as the contact list opens it for a friend. */
    public static ToolChatActivity openChat(String peer) {
        ChatInfo info = new ChatInfo();
        info.setType(1);
        info.setId(peer);
        info.setChatName("小雨");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ToolChatActivity.class)
                .putExtra("isFriend", true).putExtra("chatInfo", new Gson().toJson(info));
        return Robolectric.buildActivity(ToolChatActivity.class, intent).setup().get();
    }

    @Test
    public void aTextMessageShowsInTheChatAndReachesThePeersConversation() {
        ToolChatActivity chat = openChat(peer);
        ((EditText) chat.findViewById(R.id.chat_message_input)).setText("你好呀");
        chat.findViewById(R.id.send_btn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertNotNull(Screens.findByText(chat, "你好呀"));

        // the peer signs in to IM and finds the conversation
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
        assertEquals("你好呀", conversations.get(0).getLastMessage().getTextElem().getText());
        assertEquals(1, conversations.get(0).getUnreadCount());
    }

    @Test
    public void aGiftIsPaidFromTheShellsLoadedWithTheChatAndTheDialogShowsTheNewTotal() {
        AppServer.wallet.purse(AppServer.accounts.account("13700000001")).shells = 30;
        ToolChatActivity chat = openChat(peer);
        AppServer.idleUntil(() -> !chat.gifts.isEmpty() && MyBaseAppKt.getAppViewModel().getBalance().getValue() != null);
        chat.findViewById(R.id.voice_input_gift).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("30", ((TextView) Screens.dialog().findViewById(R.id.tvShellNumber)).getText().toString());
        GridView gifts = Screens.dialog().findViewById(R.id.myGridView2);
        gifts.performItemClick(gifts.getAdapter().getView(0, null, gifts), 0, 0);
        Screens.dialog().findViewById(R.id.tbZs).performClick();
        AppServer.idleUntil(() -> MyBaseAppKt.getAppViewModel().getBalance().getValue().getAmount() == 20);
        assertEquals(20, AppServer.wallet.purse(AppServer.accounts.account("13700000001")).shells);

        chat.findViewById(R.id.voice_input_gift).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("20", ((TextView) Screens.dialog().findViewById(R.id.tvShellNumber)).getText().toString());
    }

    @Test
    public void aStrangersChatShowsTheStrangersInfoCard() {
        AppServer.accounts.account("13700000002").nickname = "小雨";
        AppServer.accounts.account("13700000002").birthday = "1998-06-01";
        ChatInfo info = new ChatInfo();
        info.setType(1);
        info.setId(peer);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ToolChatActivity.class).putExtra("chatInfo", new Gson().toJson(info));
        ToolChatActivity chat = Robolectric.buildActivity(ToolChatActivity.class, intent).setup().get();

        AppServer.idleUntil(() -> "小雨".contentEquals(((TextView) chat.findViewById(R.id.name)).getText()));
        assertTrue(((TextView) chat.findViewById(R.id.tvSex)).getText().toString().startsWith("双子座"));
    }

    @Test
    public void aGiftTheShellsCannotPayIsRefusedAndRechargeIsOffered() {
        ToolChatActivity chat = openChat(peer);
        AppServer.idleUntil(() -> !chat.gifts.isEmpty());
        chat.findViewById(R.id.voice_input_gift).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GridView gifts = Screens.dialog().findViewById(R.id.myGridView2);
        gifts.performItemClick(gifts.getAdapter().getView(0, null, gifts), 0, 0);
        assertEquals("您当前余额不足，请先去充值", ShadowToast.getTextOfLatestToast());
        Screens.dialog().findViewById(R.id.tbZs).performClick();
        assertEquals("请选择要赠送的礼物", ShadowToast.getTextOfLatestToast());
        assertEquals(0, AppServer.calls("/muse_api/v2/user/giveGift"));

        Screens.dialog().findViewById(R.id.tvRecharge).performClick();
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(RechargeShellActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
