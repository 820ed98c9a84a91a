/*
 * Robolectric tests drive the partner-interaction screens against an in-process app server and a
 * simulated IM manager. Each test starts with signIn, which resets server and IM state, registers
 * the partner before this user and stores this user's session in preferences. partnerSends plays
 * the partner's side: it injects a custom IM message and drains the main looper, so the message's
 * effect can be asserted at once. Steps that wait on server replies go through AppServer.idleUntil
 * with a condition, and idle(ms) uses it as a wall-clock wait. The static MuSeApplication fields
 * isCalling and callId are shared by every test, so they are reset or set here before each use.
 */
package com.seltanix.weibu.tool.hudong;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.Screens;
import com.seltanix.weibu.SignIn;
import com.seltanix.weibu.common.bluetooth.BleUtils;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMManager;

import io.agora.rtc2.RtcEngine;

import appserver.AppServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothLeAdvertiser;
import org.robolectric.shadows.ShadowToast;

/** Inviting a partner to the interaction call, answering, and what the partner's signals do. */
@RunWith(RobolectricTestRunner.class)
public class PartnerInteractionTest {
    /**
     * Phone numbers used to register the two accounts: ME is the signed-in user and PARTNER is the
     * other side of every call.
     */
    private static final String ME = "13700000001", PARTNER = "13700000002";
    private Application app;
    /**
     * Server-assigned id of the partner as a string, set by signIn; it is used as the partner's IM
     * user id, friend id and call peer, so signIn must run before anything reads it.
     */
    private String partnerId;

    /**
     * The server starts once for the class; its state is reset per test inside signIn.
     */
    @BeforeClass
    public static void startServer() {
        AppServer.start();
    }

    /** The partner registers (and stays signed in only when online), then this user signs in to the server and IM. */
    private void signIn(boolean partnerOnline) throws Exception {
        // Resets server and IM simulator state and clears the static calling flag, which would
        // otherwise carry a busy call over from an earlier test in the same process.
        AppServer.reset();
        V2TIMManager.getInstance().simulateServerReset();
        MuSeApplication.isCalling = false;
        SignIn.register(PARTNER);
        // The partner registers first, so expiring sessions here ends only the partner's session;
        // ME registers afterwards and keeps a live one.
        if (!partnerOnline) {
            AppServer.accounts.expireSessions();
        }
        SignIn.register(ME);
        partnerId = String.valueOf(AppServer.accounts.account(PARTNER).id);
        // This user's id, token and nickname go into the app's preference store, where the screens
        // under test look up the session.
        PreferenceUtil.commitString("userid", String.valueOf(AppServer.accounts.account(ME).id));
        PreferenceUtil.commitString("token", AppServer.accounts.account(ME).token);
        PreferenceUtil.commitString("nickname", "晚风");
        // Gives the partner the IM nickname 小雨, which later tests expect on the invitation screen
        // and in the intents they start.
        V2TIMManager.getInstance().simulateUserProfile(partnerId, "小雨", "");
        MuSeApplication.instance.initImSdk("test");
        // IM initialisation posts work to the main looper, and draining it finishes the IM login
        // before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Camera, microphone and vibration are granted by default; the voice-call paths deny the
        // first two again.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.VIBRATE);
    }

    /**
     * Builds the signal the app reads from a partner: cmd is always "data", mode picks the action
     * and data carries its argument, e.g. mode VideoChatNotification with data "424242" rings with
     * call id 424242, and mode CustomControlPattern with "3" selects toy pattern 3.
     */
    private void partnerSends(String mode, String data) throws Exception {
        JSONObject signal = new JSONObject().put("seltanix", "json").put("cmd", "data").put("userid", partnerId)
                .put("data", data).put("name", "小雨").put("mode", mode).put("deviceName", "");
        V2TIMManager.getInstance().simulateIncomingCustom(partnerId, signal.toString());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in and opens a voice call with the partner, once the call has its crit prices. */
    private ActivityController<VoiceChatActivity> voiceCall(String callId) throws Exception {
        signIn(true);
        PreferenceUtil.commitString("friend_id", partnerId);
        // The voice call is opened with camera and microphone denied.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // The call id reaches the activity through the static field, so it must be set before the
        // activity is built.
        MuSeApplication.callId = callId;
        ActivityController<VoiceChatActivity> controller = Robolectric.buildActivity(VoiceChatActivity.class).setup();
        // Returns only after the crit configuration has arrived from the server, so the crit tests
        // can tap the crit button straight away.
        AppServer.idleUntil(() -> controller.get().critConfig != null);
        return controller;
    }

    /**
     * Waits ms of wall-clock time while idleUntil keeps pumping the app, so server replies and
     * posted tasks still run during the wait, unlike Thread.sleep.
     */
    private static void idle(long ms) {
        long until = System.currentTimeMillis() + ms;
        AppServer.idleUntil(() -> System.currentTimeMillis() > until);
    }

    @Test
    public void theCallerInvitesAnOnlinePartnerWhoAcceptsAndTheVoiceChatOpens() throws Exception {
        signIn(true);
        Intent invite = new Intent(app, InitiateInvitationActivity.class).putExtra("friendUID", partnerId).putExtra("isVideoChat", false);
        InitiateInvitationActivity caller = Robolectric.buildActivity(InitiateInvitationActivity.class, invite).setup().get();
        // After 1.5 s the invitation screen is still open, which sets the online case apart from
        // the offline one.
        idle(1500);
        assertFalse(caller.isFinishing());
        assertEquals("小雨", ((android.widget.TextView) caller.findViewById(R.id.nickName)).getText().toString());

        // Mode "Igree" is the partner's acceptance. The caller then starts VoiceChatActivity as
        // organizer with the partner's nickname and finishes itself.
        partnerSends("Igree", "0000");

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(VoiceChatActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isOrganizer", false));
        assertEquals("小雨", next.getStringExtra("nickName"));
        assertTrue(caller.isFinishing());
    }

    @Test
    public void anInvitationToAnOfflinePartnerEnds() throws Exception {
        // The partner's session is expired, so the invitation closes itself with the offline toast
        // and no wait on the partner.
        signIn(false);
        Intent invite = new Intent(app, InitiateInvitationActivity.class).putExtra("friendUID", partnerId).putExtra("isVideoChat", true);
        InitiateInvitationActivity caller = Robolectric.buildActivity(InitiateInvitationActivity.class, invite).setup().get();

        AppServer.idleUntil(caller::isFinishing);
        assertEquals(caller.getString(R.string.offline_tip), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePartnersInvitationRingsAndAcceptingJoinsTheCallThatConnectsWhenThePartnerJoins() throws Exception {
        signIn(true);
        // The ring stores the call id from data in MuSeApplication.callId and the sender in
        // Inviter_ID before CallInvitationActivity starts.
        partnerSends("VideoChatNotification", "424242");

        Intent ring = shadowOf(app).getNextStartedActivity();
        assertEquals(CallInvitationActivity.class.getName(), ring.getComponent().getClassName());
        assertEquals("424242", MuSeApplication.callId);
        assertEquals(partnerId, PreferenceUtil.getString("Inviter_ID", ""));
        CallInvitationActivity callee = Robolectric.buildActivity(CallInvitationActivity.class, ring).setup().get();
        // Draining the looper lets the invitation screen load the inviter's text before its
        // visible texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Screens.visibleTexts(callee.getWindow().getDecorView()).contains("邀请你视频互动"));

        Screens.findByText(callee, "接受").performClick();
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("小雨", chat.getStringExtra("nickName"));

        // The token comes from the app's server; with it the app joins the channel, where the partner joins too.
        VideoChatActivity call = Robolectric.buildActivity(VideoChatActivity.class, chat).setup().get();
        // The activity first fetches an RTC token from the server; only after it is stored does
        // the simulated partner join the same channel.
        AppServer.idleUntil(() -> !PreferenceUtil.getString("rtcToken", "").isEmpty());
        // The partner joins channel 424242 with its numeric user id, which should mark the call
        // connected and add exactly one remote video view.
        RtcEngine.joinPeer("424242", Integer.parseInt(partnerId), null);
        AppServer.idleUntil(() -> call.isConnected);
        assertEquals(1, ((ViewGroup) call.findViewById(R.id.remote_video_view_container)).getChildCount());
        // One second on the main looper advances the call timer from start to "00:01".
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals("00:01", ((android.widget.TextView) call.findViewById(R.id.tvTime)).getText().toString());

        call.findViewById(R.id.tvQxCall).performClick();
        assertTrue(call.isFinishing());
        assertFalse(MuSeApplication.isCalling);
        // Removes the simulated partner from the channel so it does not stay joined in the RTC
        // engine's state for later tests.
        RtcEngine.leavePeer("424242", Integer.parseInt(partnerId));
    }

    @Test
    public void aCritIsPaidWithShellsAndRefusedWithoutThem() throws Exception {
        VoiceChatActivity call = voiceCall("515151").get();
        int me = AppServer.accounts.account(ME).id;

        // With no shells the confirmed crit is refused by the server: the shortage toast shows and
        // the user's crit panel stays hidden.
        call.findViewById(R.id.ivBj).performClick();
        Screens.findByText(call, "确定").performClick();
        AppServer.idleUntil(() -> "贝壳不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, call.findViewById(R.id.rlMine).getVisibility());

        // Crediting 50 shells lets the crit go through; 50 − 30 remaining means this crit costs 20
        // shells, and its panel shows a 10 s timer.
        AppServer.interaction.credit(me, 50);
        call.findViewById(R.id.ivBj).performClick();
        Screens.findByText(call, "确定").performClick();
        AppServer.idleUntil(() -> call.findViewById(R.id.rlMine).getVisibility() == View.VISIBLE);
        assertEquals("10s", ((android.widget.TextView) call.findViewById(R.id.tvMineBjTime)).getText().toString());
        assertEquals(30, AppServer.interaction.shells(me));
    }

    @Test
    public void aNoMoreTipTickedInACancelledCritPromptIsNotCarriedIntoTheNextOne() throws Exception {
        VoiceChatActivity call = voiceCall("515151").get();

        // The no-more-tip box is ticked in the first prompt and that prompt is then cancelled.
        Screens.tap(call.findViewById(R.id.ivBj));
        Screens.tap(call, "不再提示");
        Screens.tap(call, "取消");
        // the next prompt shows the tick off and is confirmed as it shows
        Screens.tap(call.findViewById(R.id.ivBj));
        Screens.tap(call, "确定");
        // so the crit after it still asks first
        Screens.tap(call.findViewById(R.id.ivBj));
        // A third tap still opens a prompt with the no-more-tip option, so the tick from the
        // cancelled prompt was not applied.
        assertNotNull(Screens.dialog());
        assertTrue(Screens.visibleTexts(Screens.dialog().getWindow().getDecorView()).contains("不再提示"));
    }

    @Test
    public void hangingUpWhileACritIsBeingPaidClosesTheCallWithoutACrash() throws Exception {
        // The controller is kept so the activity can be destroyed while the crit request is still
        // open.
        ActivityController<VoiceChatActivity> controller = voiceCall("616161");
        VoiceChatActivity call = controller.get();
        int me = AppServer.accounts.account(ME).id;
        AppServer.interaction.credit(me, 50);

        call.findViewById(R.id.ivBj).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The crit is confirmed and the call hung up before the server's answer comes back.
        Screens.findByText(call, "确定").performClick();
        call.findViewById(R.id.tvQxCall).performClick();
        // Destroying the activity right after hanging up means the server's answer to the crit
        // arrives after the screen is gone.
        controller.destroy();
        // Shells dropping from 50 to 30 shows that the request reached the server; the extra 500
        // ms lets its reply be delivered to the closed screen.
        AppServer.idleUntil(() -> AppServer.interaction.shells(me) == 30);
        idle(500);
        assertTrue(call.isFinishing());
        assertFalse(MuSeApplication.isCalling);
    }

    @Test
    public void duringTheCallThePartnersControlDrivesTheToyAnInvitationGetsBusyAndCloseEndsIt() throws Exception {
        signIn(true);
        PreferenceUtil.commitString("friend_id", partnerId);
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // Bluetooth is enabled so control commands go out as LE advertising that the shadow
        // advertiser records.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        VoiceChatActivity call = Robolectric.buildActivity(VoiceChatActivity.class).setup().get();

        // Pattern 3 from the partner is expected to be advertised as the command BleUtils builds
        // from "14", under manufacturer id 0xFF, and to show the control panel.
        partnerSends("CustomControlPattern", "3");
        ShadowBluetoothLeAdvertiser radio = Shadow.extract(BluetoothAdapter.getDefaultAdapter().getBluetoothLeAdvertiser());
        assertArrayEquals(BleUtils.getBleCommand("14"), radio.getLastAdvertisingData().getManufacturerSpecificData().get(0xFF));
        assertEquals(View.VISIBLE, call.findViewById(R.id.llYyy).getVisibility());

        // Clearing earlier starts means the assertion below sees only what the "connect" signal
        // starts: during a call a new invitation starts no screen.
        shadowOf(app).clearNextStartedActivities();
        partnerSends("connect", "777");
        assertNull(shadowOf(app).getNextStartedActivity());

        // The partner's "close" signal finishes the call and clears the calling flag.
        partnerSends("close", "0000");
        assertTrue(call.isFinishing());
        assertFalse(MuSeApplication.isCalling);
    }

    @Test
    public void theInteractionTabFindsAPartnerByIdAddsThemAndInvitesThemByVideo() throws Exception {
        signIn(true);
        // The partner's friend request is already pending when this user searches for the partner.
        V2TIMManager.getInstance().simulateIncomingFriendApplication(partnerId, "一起玩吧");
        AddFriendActivity search = Robolectric.buildActivity(AddFriendActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.searchText)).setText(partnerId);
        Screens.findByText(search, "搜索").performClick();
        // The search reply arrives from the server, so the test waits for the add button to
        // appear.
        AppServer.idleUntil(() -> Screens.findByText(search, "添加") != null);
        assertTrue(Screens.visibleTexts(search.getWindow().getDecorView()).contains("晚风"));
        Screens.findByText(search, "添加").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(search.getString(R.string.friend_application), ShadowToast.getTextOfLatestToast());

        // A bare activity hosts the interaction fragment; commitNow attaches it synchronously
        // before the friend list is awaited.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HuDongFragment()).commitNow();
        AppServer.idleUntil(() -> Screens.findByText(host, "小雨") != null);
        ((View) Screens.findByText(host, "小雨").getParent()).performClick();
        Screens.findByText(host, "视频互动").performClick();

        Intent invite = shadowOf(app).getNextStartedActivity();
        assertEquals(InitiateInvitationActivity.class.getName(), invite.getComponent().getClassName());
        assertEquals(partnerId, invite.getStringExtra("friendUID"));
        assertTrue(invite.getBooleanExtra("isVideoChat", false));
    }

    @Test
    public void aStrangerFoundAfterARequestToAnotherCanBeAddedToo() throws Exception {
        signIn(true);
        // A third account serves as the stranger searched for after the first request.
        SignIn.register("13700000003");
        String strangerId = String.valueOf(AppServer.accounts.account("13700000003").id);
        V2TIMManager.getInstance().simulateIncomingFriendApplication(partnerId, "一起玩吧");
        AddFriendActivity search = Robolectric.buildActivity(AddFriendActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.searchText)).setText(partnerId);
        Screens.findByText(search, "搜索").performClick();
        AppServer.idleUntil(() -> Screens.findByText(search, "添加") != null);
        Screens.findByText(search, "添加").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the request the button reads as already applied, which is the state the next
        // search must not keep.
        assertNotNull(Screens.findByText(search, "已申请"));

        idle(2100); // the search takes one tap per 2 s
        ((EditText) search.findViewById(R.id.searchText)).setText(strangerId);
        Screens.findByText(search, "搜索").performClick();
        // The wait counts server lookups and ends after the second search has reached the server;
        // another 300 ms lets the result render.
        AppServer.idleUntil(() -> AppServer.calls("/muse_api/v1/friend/getUserInfobyname") == 2);
        idle(300);

        // For the new person the button reads "添加" again and is enabled, so the earlier request's
        // state was not carried over.
        android.widget.Button add = search.findViewById(R.id.addBtn);
        assertEquals("添加", add.getText().toString());
        assertTrue(add.isEnabled());
    }

    @Test
    public void twoFriendsRemovedOneAfterTheOtherLeaveTheListWithTheRest() throws Exception {
        signIn(true);
        String[][] friends = {{"9101", "小云"}, {"9102", "小风"}, {"9103", "小月"}};
        for (String[] f : friends) {
            V2TIMManager.getInstance().simulateUserProfile(f[0], f[1], "");
            V2TIMManager.getInstance().simulateIncomingFriendApplication(f[0], "一起玩吧");
            // Each of the three profiles sends a request that is then accepted, so all three are
            // friends before the list opens.
            V2TIMManager.getFriendshipManager().addFriend(new V2TIMFriendAddApplication(f[0]), null);
        }
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HuDongFragment()).commitNow();
        AppServer.idleUntil(() -> Screens.findByText(host, "小月") != null);
        RecyclerView list = host.findViewById(R.id.friendsList);

        // 小云 is removed, then 小风, before the first removal has come back
        for (int row : new int[]{0, 1}) {
            // Row 1 still holds 小风 because the first removal has not come back yet and the list is
            // unchanged.
            list.getChildAt(row).findViewById(R.id.btnRemove).performClick();
            Screens.dialog().findViewById(R.id.btnSubmit).performClick();
        }
        // One second lets both removal replies arrive and the list refresh, after which only 小月
        // remains.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertNull(Screens.findByText(host, "小云"));
        assertNull(Screens.findByText(host, "小风"));
        assertTrue(Screens.findByText(host, "小月") != null);
    }
}
