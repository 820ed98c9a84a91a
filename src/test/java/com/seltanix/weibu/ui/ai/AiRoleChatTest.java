/*
 * Exercises the AI role screens end to end against the local AppServer: AiHomeAty lists roles, and
 * AiAty chats, calls, hosts, gives gifts and sells packages. Before each test the server is reset
 * and seeded with three roles, two under one label and one under another. Each test signs in its
 * own account, so allowances and purses start fresh. With the looper paused, helpers move time and
 * layout by hand. shows lays the screen out at a fixed size and also searches open dialogs, and
 * chatWithFirstRole goes from the home's start button to a built AiAty. Tests adjust server state
 * such as shells, free messages or bound devices, then assert on the screens and on server
 * counters like AppServer.calls.
 */
package com.seltanix.weibu.ui.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltanix.weibu.CacheUtil;
import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.Screens;
import com.seltanix.weibu.SignIn;
import com.seltanix.weibu.common.bean.ai.AiRole;
import com.seltanix.weibu.ui.ai.role.RoleFragment;
import com.seltanix.weibu.ui.ai.store.AiComboBuyResultDialog;

import java.time.Duration;
import java.util.List;

import appserver.Accounts.Account;
import appserver.AppServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/** AI role chat against the stand-in server: roles, chat, voice call, AI hosting, store. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class AiRoleChatTest {

    @BeforeClass
    public static void server() {
        AppServer.start();
    }

    @Before
    public void reset() {
        AppServer.reset();
        // The roles are seeded after the reset so every test sees the same three. The first one
        // added is the role that chatWithFirstRole's chat carries.
        AppServer.ai.addRole("温柔", "林晚晴", 24, 2, "插画师");
        AppServer.ai.addRole("温柔", "苏沐阳", 27, 1, "调酒师");
        AppServer.ai.addRole("活泼", "夏知秋", 22, 2, "大学生");
    }


    private static void shows(Activity a, String text) {
        // Each poll lays the decor view out at exactly 1080 by 1920 px, so views added since the
        // last poll have sizes. It then accepts the text either in the activity or in any open
        // dialog.
        AppServer.idleUntil(() -> {
            View root = a.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            return Screens.findByText(a, text) != null || dialogShowing(text) != null;
        });
    }

    /** A showing dialog (the chat may also open its device-prepare dialog) holding this text. */
    private static Dialog dialogShowing(String text) {
        // The shadow's list keeps dialogs after they are dismissed, so isShowing narrows it to
        // those still open.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && Screens.visibleTexts(d.getWindow().getDecorView()).contains(text)) return d;
        }
        return null;
    }

    /** Picks the first role of the AI home and follows the chat it opens. */
    private static AiAty chatWithFirstRole() {
        Application app = RuntimeEnvironment.getApplication();
        AiHomeAty home = Robolectric.buildActivity(AiHomeAty.class).setup().get();
        // Waiting for the first role's name ensures the roles have loaded before the start tap.
        shows(home, "林晚晴");
        home.findViewById(R.id.v_start_chat).performClick();
        // The start tap only records an intent. AiAty is built from it so the role extra reaches
        // the chat.
        Intent next = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(AiAty.class, next).setup().get();
    }

    @Test
    public void theAiHomeListsRolesByLabelAndOpensTheChosenRolesChat() throws Exception {
        SignIn.signedIn("13900000001");
        AiAty chat = chatWithFirstRole();
        // aiChatRoleBean is the extra the home put on the chat intent, and it must carry the first
        // seeded role.
        AiRole role = (AiRole) chat.getIntent().getSerializableExtra("aiChatRoleBean");
        assertEquals("林晚晴", role.getName());
        shows(chat, "林晚晴");
    }

    @Test
    public void theRolePagesBelongToTheirGroupNotToTheScreen() throws Exception {
        SignIn.signedIn("13900000011");
        AiHomeAty home = Robolectric.buildActivity(AiHomeAty.class).setup().get();
        shows(home, "林晚晴");
        // a group's pages go with the group, and two groups' pages never share one manager's tags
        assertTrue(home.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof RoleFragment));
        // The role pages must live in the child manager of the group fragment tagged f0 under the
        // content fragment, never in the activity's own manager.
        Fragment group = home.getSupportFragmentManager().findFragmentById(android.R.id.content)
                .getChildFragmentManager().findFragmentByTag("f0");
        assertTrue(group.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof RoleFragment));
    }

    @Test
    public void aRoleAnswersWhatTheUserWrites() throws Exception {
        Account me = SignIn.signedIn("13900000002");
        // The IM SDK is initialised before the chat is built, and only this test, which sends a
        // message, does so.
        MuSeApplication.instance.initImSdk("test");
        AiAty chat = chatWithFirstRole();
        // A fresh account's chat shows three messages left.
        shows(chat, "消息剩余：3 条");
        ((EditText) chat.findViewById(R.id.chat_message_input)).setText("今天下雨了");
        chat.findViewById(R.id.btnSend).performClick();
        shows(chat, "林晚晴听到你说「今天下雨了」，再多和我讲讲吧。");
        List<com.google.gson.JsonObject> talk = AppServer.ai.talk(me, 1);
        // The stored talk ends with the role's reply, so the user's line sits second from the end.
        assertEquals("今天下雨了", talk.get(talk.size() - 2).get("msg").getAsString());
    }

    @Test
    public void withNoMessagesLeftSendingOpensTheStoreInstead() throws Exception {
        Account me = SignIn.signedIn("13900000003");
        // With the free messages set to 0 before the chat opens, the send must open the store and
        // never reach the chat endpoint.
        AppServer.ai.allowance(me).freeMessages = 0;
        AiAty chat = chatWithFirstRole();
        shows(chat, "消息剩余：0 条");
        ((EditText) chat.findViewById(R.id.chat_message_input)).setText("在吗");
        chat.findViewById(R.id.btnSend).performClick();
        // The space after the colon tells the store's counter apart from the chat's, which has
        // none.
        shows(chat, "消息剩余： 0 条");
        assertEquals(0, AppServer.calls("/muse_api/v2/ai/chat"));
    }

    @Test
    public void aVoiceCallOpensWithTheFreeMinuteAndHearsNothingFromTheStandInRecognizer() throws Exception {
        SignIn.signedIn("13900000004");
        // RECORD_AUDIO is granted first so the call starts without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AiAty chat = chatWithFirstRole();
        shows(chat, "消息剩余：3 条");
        chat.findViewById(R.id.v_audio_call).performClick();
        // A fresh account's call starts on the free minute, shown as 01:00, with the mic on.
        shows(chat, "剩余时长：01:00");
        assertTrue(chat.findViewById(R.id.v_mic).isActivated());
        // The recognizer heard nothing, so no command request went to the server.
        assertEquals(0, AppServer.calls("/muse_api/v2/ai/GetChatCommond"));
        // the mic off stops the interrupt detector, whose thread would read the microphone for the rest of the run
        chat.findViewById(R.id.v_mic).performClick();
        assertFalse(chat.findViewById(R.id.v_mic).isActivated());
    }

    @Test
    public void theCallTimeRunningOutWhileTheAppIsAwayOpensTheStoreOnReturn() throws Exception {
        SignIn.signedIn("13900000010");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AiHomeAty home = Robolectric.buildActivity(AiHomeAty.class).setup().get();
        shows(home, "林晚晴");
        home.findViewById(R.id.v_start_chat).performClick();
        ActivityController<AiAty> screen = Robolectric.buildActivity(AiAty.class, shadowOf(app).getNextStartedActivity()).setup();
        AiAty chat = screen.get();
        shows(chat, "消息剩余：3 条");
        chat.findViewById(R.id.v_audio_call).performClick();
        shows(chat, "剩余时长：01:00");
        // the user switches to another app and the free minute runs out meanwhile
        screen.pause().stop();
        // 61 s of looper time pass while the screen is stopped, one second more than the free
        // minute. The timer runs out while the app is away, and after resume the store must show
        // with the mic off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        screen.start().resume();
        shows(chat, "立即购买");
        assertFalse(chat.findViewById(R.id.v_mic).isActivated());
    }

    @Test
    public void theDeviceDialogShowsTheUsersToyAndReadyOpensItsControl() throws Exception {
        Account me = SignIn.signedIn("13900000009");
        AppServer.devices.product("5001", "小海豚", "MUSE-01", "broadcast");
        AppServer.devices.bind(me, "5001");
        // Bluetooth is switched on in the shadow adapter so the device dialog opens listing the
        // bound product.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
        CacheUtil.INSTANCE.setFirstShowAiFreeText(false); // the free messages' notice was shown on an earlier chat
        AiAty chat = chatWithFirstRole();
        shows(chat, "你已连接设备");
        RecyclerView devices = Screens.dialog().findViewById(R.id.rv_device);
        assertEquals(2, devices.getChildCount()); // the toy and the add tile
        // Picking the toy row and then 准备好了 must bring up the device control on the chat screen.
        Screens.tap(devices.getChildAt(0));
        Screens.tap(chat, "准备好了");
        AppServer.idleUntil(() -> chat.findViewById(R.id.v_device_control).isShown());
    }

    @Test
    public void aiHostingUsesTheFreeHostingAndAnnouncesItselfThenOffAndOnAgainCostsShells() throws Exception {
        Account me = SignIn.signedIn("13900000005");
        // 30 shells trace as follows: the first switch-on is free, the later paid re-enable costs
        // 20, and 10 is left.
        AppServer.wallet.purse(me).shells = 30;
        AiAty chat = chatWithFirstRole();
        shows(chat, "消息剩余：3 条");
        chat.findViewById(R.id.v_auto_switch).performClick();
        shows(chat, "已开启“AI托管”，你也可以和“林晚晴”说");
        assertTrue(chat.findViewById(R.id.v_auto_switch).isActivated());
        // The first switch-on draws on the free hosting and leaves that allowance at 0.
        assertEquals(0, AppServer.ai.allowance(me).freeHostings);

        // the switch's repeat guard lets a tap through after 500 ms
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        chat.findViewById(R.id.v_auto_switch).performClick();
        shows(chat, "关闭后重新开启将会消耗贝壳，确定关闭吗？");
        Screens.tap(chat, "关闭");
        // The close is confirmed in the dialog, and the switch turns off only once the poll sees
        // it deactivated.
        AppServer.idleUntil(() -> !chat.findViewById(R.id.v_auto_switch).isActivated());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        chat.findViewById(R.id.v_auto_switch).performClick();
        shows(chat, "本次开启消耗 20 贝壳");
        Screens.tap(chat, "确认开启");
        AppServer.idleUntil(() -> chat.findViewById(R.id.v_auto_switch).isActivated());
        assertEquals(10, AppServer.wallet.purse(me).shells);
    }

    @Test
    public void aMessagePackageIsPaidWithShells() throws Exception {
        Account me = SignIn.signedIn("13900000006");
        // 100 shells buy the 200-message package exactly: 3 + 200 gives 203 messages, and 0 shells
        // are left.
        AppServer.wallet.purse(me).shells = 100;
        AiAty chat = chatWithFirstRole();
        shows(chat, "消息剩余：3 条");
        chat.findViewById(R.id.v_store).performClick();
        shows(chat, "消息剩余： 3 条");
        Screens.tap(chat, "200条消息");
        // A short idle lets the list rebind so the activated state and the backgrounds show the
        // new pick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // the picked package looks picked, the first no longer
        RecyclerView packages = Screens.dialog().findViewById(R.id.rv_text);
        View first = packages.getChildAt(0), picked = packages.getChildAt(1);
        assertTrue(picked.isActivated());
        assertNotEquals(((GradientDrawable) first.getBackground().getCurrent()).getColor().getDefaultColor(),
                ((GradientDrawable) picked.getBackground().getCurrent()).getColor().getDefaultColor());
        Screens.tap(chat, "立即购买");
        shows(chat, "消息剩余：203 条");
        assertEquals(0, AppServer.wallet.purse(me).shells);
    }

    @Test
    public void thePurchaseResultClosesItselfWhileTheAppIsAway() throws Exception {
        Account me = SignIn.signedIn("13900000012");
        // The chat is built through its own controller, not chatWithFirstRole, so the test can
        // stop and restart that activity.
        AppServer.wallet.purse(me).shells = 100;
        Application app = RuntimeEnvironment.getApplication();
        AiHomeAty home = Robolectric.buildActivity(AiHomeAty.class).setup().get();
        shows(home, "林晚晴");
        home.findViewById(R.id.v_start_chat).performClick();
        ActivityController<AiAty> screen = Robolectric.buildActivity(AiAty.class, shadowOf(app).getNextStartedActivity()).setup();
        AiAty chat = screen.get();
        shows(chat, "消息剩余：3 条");
        chat.findViewById(R.id.v_store).performClick();
        shows(chat, "消息剩余： 3 条");
        Screens.tap(chat, "立即购买");
        shows(chat, "购买成功");
        // the user switches to another app before the result's 3 s are up
        screen.pause().stop();
        // Looper time advances while the screen is stopped. After the restart, one idle runs
        // whatever the return posted before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        screen.start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // closed, and gone from the screen's fragments
        assertNull(dialogShowing("购买成功"));
        assertFalse(holds(chat.getSupportFragmentManager(), AiComboBuyResultDialog.class));
    }

    /** Whether fm or a fragment under it holds a fragment of that type. */
    private static boolean holds(FragmentManager fm, Class<?> type) {
        // Recurses through each fragment's child manager, so a match nested at any depth counts.
        return fm.getFragments().stream().anyMatch(f -> type.isInstance(f) || holds(f.getChildFragmentManager(), type));
    }

    @Test
    public void withoutEnoughShellsAPackageIsRefusedAndRechargeIsOffered() throws Exception {
        Account me = SignIn.signedIn("13900000007");
        AiAty chat = chatWithFirstRole();
        shows(chat, "消息剩余：3 条");
        chat.findViewById(R.id.v_store).performClick();
        shows(chat, "消息剩余： 3 条");
        Screens.tap(chat, "立即购买");
        // The default package is bought with zero shells. The refusal shows and the message
        // allowance stays at 0.
        shows(chat, "当前用户贝壳余额不足，请先充值！");
        assertEquals(0, AppServer.ai.allowance(me).messages);
    }

    @Test
    public void theFreeGiftGoesToTheRoleAndShowsInTheChat() throws Exception {
        Account me = SignIn.signedIn("13900000008");
        AiAty chat = chatWithFirstRole();
        shows(chat, "消息剩余：3 条");
        chat.findViewById(R.id.v_gift).performClick();
        // The gift panel offers 玫瑰. Giving it uses the free gift, so the allowance drops to 0 and
        // no shells move.
        shows(chat, "玫瑰");
        Screens.tap(chat, "赠送");
        shows(chat, "送出礼物：玫瑰");
        assertEquals(0, AppServer.ai.allowance(me).freeGifts);
        assertEquals(0, AppServer.wallet.purse(me).shells);
    }
}
