/*
 * Exercises calls with a match. The signed-in user places a video call and hangs up after the
 * match joins the RTC room; incoming call signals open the answer screen, whose accept leads to a
 * voice or a video call. signIn registers both accounts, stores the caller's id and token, resets
 * the IM SDK's server state and the static isCalling flag, then starts the IM SDK. partnerSends
 * builds the JSON signal a match's client sends and delivers it as a custom IM message from
 * partnerId, then idles the main looper so the app reacts. The match's presence in the room comes
 * from RtcEngine.joinPeer and leavePeer on the same room id.
 */
package com.seltanix.weibu.sociable.speed_dating.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.Screens;
import com.seltanix.weibu.SignIn;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.sociable.mine.bean.UserInfoBean;
import com.seltanix.weibu.tool.msg.ChatActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import io.agora.rtc2.IRtcEngineEventHandler;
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

/** A video call with a match over the RTC service; the match's side joins through the RTC stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MatchCallTest {
    /**
     * Set in signIn rather than at construction.
     */
    private Application app;
    /**
     * The match's server id as text; it is both the IM sender id and, parsed to an int, the
     * match's RTC uid.
     */
    private String partnerId;

    @BeforeClass
    public static void startServer() {
        AppServer.start();
    }

    @Before
    public void signIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Granted before any call screen starts.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.VIBRATE);
        AppServer.reset();
        V2TIMManager.getInstance().simulateServerReset();
        // A static flag: a call left open by an earlier test would otherwise show here as already
        // calling.
        MuSeApplication.isCalling = false;
        // Both accounts are on the server; only 13600000001 is stored as the signed-in user.
        SignIn.register("13600000002");
        SignIn.register("13600000001");
        partnerId = String.valueOf(AppServer.accounts.account("13600000002").id);
        PreferenceUtil.commitString("userid", String.valueOf(AppServer.accounts.account("13600000001").id));
        PreferenceUtil.commitString("token", AppServer.accounts.account("13600000001").token);
        // Runs after the id and token are stored, and the looper is idled so whatever the start
        // posted runs before the test.
        MuSeApplication.instance.initImSdk("test");
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void partnerSends(String mode, String data) throws Exception {
        // The mode field picks the reaction: "Igree" accepts the caller's call, "connect" rings a
        // voice call and "VideoChatNotification" rings a video call, with data carrying the room
        // id.
        JSONObject signal = new JSONObject().put("seltanix", "json").put("cmd", "data").put("userid", partnerId)
                .put("data", data).put("name", "小雨").put("headUrl", "").put("mode", mode).put("deviceName", "");
        V2TIMManager.getInstance().simulateIncomingCustom(partnerId, signal.toString());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theCallerWaitsForTheMatchToAcceptAndTheCallConnectsWhenTheMatchJoins() throws Exception {
        UserInfoBean match = new UserInfoBean();
        match.setUser_id(partnerId);
        match.setNickname("小雨");
        // isOrganizer marks this screen as the calling side of room 889900.
        Intent call = new Intent(app, VideoCallActivity.class).putExtra("userInfo", match)
                .putExtra("roomId", "889900").putExtra("isOrganizer", true);
        VideoCallActivity caller = Robolectric.buildActivity(VideoCallActivity.class, call).setup().get();
        // The rtcToken preference is filled once the call screen got its token from the server, so
        // the call is set up past that point.
        AppServer.idleUntil(() -> !PreferenceUtil.getString("rtcToken", "").isEmpty());
        assertFalse(caller.isFinishing());
        assertTrue(MuSeApplication.isCalling);

        // The match accepts; data is not a room id here.
        partnerSends("Igree", "0000");
        // A one-element array, since the anonymous handler cannot assign a local variable.
        int[] left = {0};
        // The match joins room 889900 under its own uid; its handler is told when another user
        // goes offline.
        RtcEngine.joinPeer("889900", Integer.parseInt(partnerId), new IRtcEngineEventHandler() {
            @Override
            public void onUserOffline(int uid, int reason) {
                left[0] = uid;
            }
        });

        // The head placeholder is hidden once the remote side is in the room, which is the sign
        // the call connected.
        AppServer.idleUntil(() -> caller.findViewById(R.id.ivHead).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, caller.findViewById(R.id.remote_video_view_container).getVisibility());
        caller.findViewById(R.id.ivHangUp).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(caller.isFinishing());
        assertFalse(MuSeApplication.isCalling);
        // The match's handler saw the caller's uid leave the room when the caller hung up.
        assertEquals(AppServer.accounts.account("13600000001").id, left[0]);
        // Takes the match out of the room again.
        RtcEngine.leavePeer("889900", Integer.parseInt(partnerId));
    }

    @Test
    public void aMatchsCallRingsOnTheAnswerScreen() throws Exception {
        partnerSends("connect", "889901");

        // "connect" rings the answer screen as a voice call; getBooleanExtra defaults to true
        // here, so the false must have been set.
        Intent ring = shadowOf(app).getNextStartedActivity();
        assertEquals(CallAnswerActivity.class.getName(), ring.getComponent().getClassName());
        assertFalse(ring.getBooleanExtra("isVideoChat", true));
        // The room id from the signal becomes the static callId.
        assertEquals("889901", MuSeApplication.callId);

        // the answer screen shows who calls; accepting opens the voice call, whose hang-up ends it
        CallAnswerActivity answer = Robolectric.buildActivity(CallAnswerActivity.class, ring).setup().get();
        // The name shown is the one the server returns for the match's account, not the signal's
        // name field; the test waits for that reply.
        AppServer.idleUntil(() -> Screens.findByText(answer, "晚风") != null);
        Screens.findByText(answer, "接受").performClick();
        Intent call = shadowOf(app).getNextStartedActivity();
        // Accepting a voice ring opens VoiceCallActivity with the ring's details.
        assertEquals(VoiceCallActivity.class.getName(), call.getComponent().getClassName());
        VoiceCallActivity voice = Robolectric.buildActivity(VoiceCallActivity.class, call).setup().get();
        assertEquals("晚风", ((TextView) voice.findViewById(R.id.tvName)).getText().toString());
        voice.findViewById(R.id.ivHangUp).performClick();
        assertTrue(voice.isFinishing());
        assertFalse(MuSeApplication.isCalling);
    }

    @Test
    public void theCalleeHangsUpAVideoCallBeforeTheMatchJoinsWithNoChatOpen() throws Exception {
        // ChatActivity.instance is a static; clearing it makes sure no chat screen is open when
        // the hang-up runs.
        ChatActivity.instance = null;
        // "VideoChatNotification" rings a video call on room 889902.
        partnerSends("VideoChatNotification", "889902");
        CallAnswerActivity answer = Robolectric.buildActivity(CallAnswerActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        Screens.findByText(answer, "接受").performClick();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoCallActivity.class.getName(), call.getComponent().getClassName());
        VideoCallActivity video = Robolectric.buildActivity(VideoCallActivity.class, call).setup().get();
        // Hangs up only after the call screen has its token, but before the match joins.
        AppServer.idleUntil(() -> !PreferenceUtil.getString("rtcToken", "").isEmpty());
        video.findViewById(R.id.ivHangUp).performClick();
        assertTrue(video.isFinishing());
        assertFalse(MuSeApplication.isCalling);
    }
}
