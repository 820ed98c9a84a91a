/*
 * Runs one side of a one-to-one video call, from inviting or answering through the connected call
 * to hang-up. findView reads the peer and room from the intent, starts a 30-second no-answer timer
 * and requests an RTC token. The token result arrives through showError or showFail. The callee
 * then starts the Agora engine directly, while the organizer waits for the peer's "Igree"
 * broadcast. Once the remote user joins, the no-answer timer is cancelled and a once-per-second
 * Handler clock starts. The flags isCallEnded, isConnected, isJoined and isCallRecorded are shared
 * by the click handler, the broadcast receiver, the engine callbacks and the timers, so teardown
 * and the call-summary message happen once.
 */
package com.seltanix.weibu.sociable.speed_dating.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.base.Constant;
import com.seltanix.weibu.common.tencent.chat.base.ChatInfo;
import com.seltanix.weibu.common.utils.ImageLoaderUtil;
import com.seltanix.weibu.common.utils.IntentUtil;
import com.seltanix.weibu.common.utils.LLog;
import com.seltanix.weibu.common.utils.NetStateUtils;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.common.utils.Utils;
import com.seltanix.weibu.sociable.mine.bean.UserInfoBean;
import com.seltanix.weibu.sociable.news.bean.ChatMsgBean;
import com.seltanix.weibu.sociable.news.iview.ChatView;
import com.seltanix.weibu.sociable.news.presenter.ChatPresenter;
import com.seltanix.weibu.tool.msg.ChatActivity;

import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineConfig;
import io.agora.rtc2.video.VideoCanvas;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoCallActivity extends BaseActivity implements ChatView {

    /**
     * Set in findView and cleared in onDestroy, so it only refers to a screen that is still alive.
     */
    public static VideoCallActivity instance = null;

    /**
     * Null until startRtcEngine creates it, and null again after releaseEngine, which is why most
     * callers check it first.
     */
    public RtcEngine rtcEngine;
    public TextureView remoteTextureView;
    @BindView(R.id.ivHandsFree)
    ImageView ivHandsFree;
    @BindView(R.id.ivHangUp)
    ImageView ivHangUp;
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.ivMute)
    ImageView ivMute;
    @BindView(R.id.local_video_view_container)
    FrameLayout local_video_view_container;
    /**
     * Starts false and is flipped after every camera switch; the toast reads it before the flip.
     */
    public boolean isFrontCamera;
    @BindView(R.id.remote_video_view_container)
    FrameLayout remote_video_view_container;
    /**
     * Starts true; startRtcEngine applies it with muteLocalAudioStream(!isMicOn), so a mute chosen
     * before the engine exists still takes effect.
     */
    public boolean isMicOn = true;
    /**
     * Taken from the intent. The organizer sends the invitation, starts the engine only on the
     * peer's "Igree" broadcast, and is the side that reports the call duration on most end paths.
     */
    public boolean isOrganizer;
    /**
     * Becomes true when the remote user joins; hang-up uses it to choose between sending "cancel"
     * and sending "close".
     */
    public boolean isConnected;
    public static final int VIDEO_WIDTH =  1280;
    public static final int VIDEO_HEIGHT = 720;
    public static final int VIDEO_FRAME_RATE =  24;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvTime)
    TextView tvTime;
    /**
     * Set by endCall or onDestroy; broadcasts, delayed starts, offline handling and clock ticks
     * all check it and stop once it is set.
     */
    public boolean isCallEnded;
    /**
     * roomId is both the Agora channel name and the channel the token is requested for.
     */
    public String roomId, friendUserId;
    public UserInfoBean otherUserInfo;
    /**
     * isJoined turns true after this user's own join succeeds. isCallRecorded guards every path
     * that reports the call to the chat, so only one summary is sent.
     */
    public boolean isJoined, isCallRecorded;
    /**
     * Elapsed-time counters for the clock; startCallTimer resets them to zero.
     */
    public int hours = 0, minutes = 0, seconds = 0;
    public LocalReceiver localReceiver;
    public IntentFilter intentFilter;
    /**
     * Requested with request code 30; permissionsAccess only reacts to that code.
     */
    public static final String[] PERMISSIONS =
            new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    public ChatPresenter chatPresenter;
    /**
     * The 30-second no-answer timer; handleUserJoined cancels it and sets it to null.
     */
    public Timer callTimer;

    @Override
    public void showLoading(String title) {

    }

    /**
     * Only messages starting with "rtcToken" are handled. Every occurrence of that word is
     * removed, so "rtcTokenExpired" is shown as "Expired", and the screen closes. Engine and flag
     * cleanup then happen in onDestroy.
     */
    @Override
    public void showFail(String errorMsg) {
        if (errorMsg.startsWith("rtcToken")) {
            errorMsg = errorMsg.replace("rtcToken", "");

            ToastUtil.toastLongMessage(errorMsg);
            finish();
        }
    }

    @Override
    public void showNotNetWork(String msg) {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showMessage(ChatMsgBean bean) {

    }

    @Override
    public void showMessageList(ArrayList<ChatMsgBean> beans) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    //查找布局中的相应控件，或者其他控件监听事件的变量
    @Override
    public void findView() {
        // Binding must come first, because ivHead and tvName are used further down in this method.
        ButterKnife.bind(this);
        // Keeps the display awake during the call; onDestroy clears the flag.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        instance = this;
        // App-wide "in a call" flag, reset by endCall or onDestroy.
        MuSeApplication.isCalling = true;
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
        // The peer's profile may be absent; when it is present, its id overrides the friendUserId
        // extra.
        otherUserInfo = (UserInfoBean) getIntent().getSerializableExtra("userInfo");
        roomId = getIntent().getStringExtra("roomId");
        friendUserId = getIntent().getStringExtra("friendUserId");
        isOrganizer = getIntent().getBooleanExtra("isOrganizer", false);
        // Attaching this activity as the view means the token and call-event requests report back
        // through showError and showFail below.
        chatPresenter = new ChatPresenter();
        chatPresenter.attachView(this, this);

        // These are the signal names the peer can send. The receiver handles four of them by name
        // and treats the fifth, "busyBustling", in its final else branch.
        intentFilter = new IntentFilter();
        intentFilter.addAction("no");
        intentFilter.addAction("busyBustling");
        intentFilter.addAction("close");
        intentFilter.addAction("Igree");
        intentFilter.addAction("cancel");
        localReceiver = new LocalReceiver();
        //动态注册广播
        registerReceiver(localReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);

        //开启等待接听倒计时
        callTimer = new Timer();
        // The timer fires on a background thread, so the work is posted to the UI thread. If the
        // screen is still open after 30 s, it sends "cancel" with the placeholder room "0000",
        // notes the cancel in the chat and ends the call.
        callTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    if (!isFinishing()) {
                        ToastUtil.toastLongMessage(getString(R.string.no_answered_tip));
                        sendCallSignal("0000", "cancel");
                        if (ChatActivity.instance != null) {
                            ChatActivity.instance.sendCallMessage(2, "取消通话");
                        }
                        endCall();
                    }
                });
            }
        }, 30 * 1000);

        //初始化用户视频连接所必需的参数
        if (otherUserInfo != null) {
            // Signals then go to the same user whose avatar and name are shown.
            friendUserId = otherUserInfo.getUser_id();
            ImageLoaderUtil.getInstance().displayFromCircleNet(this, otherUserInfo.getAvatar(),
                    ivHead);
            tvName.setText(otherUserInfo.getNickname());
            // Only the organizer sends the invitation, and it carries the real roomId so the peer
            // can join that channel.
            if (isOrganizer) {
                sendCallSignal(roomId, "VideoChatNotification");
            }
        }
        // When this returns true, the token is requested at once. Otherwise the request waits for
        // permissionsAccess with the same code 30.
        if (getRequestPermissions(30, PERMISSIONS,
                "语音通话需要录音存储权限才能正常使用该功能")) {
            requestRtcToken();
        }
    }

    @Override
    public void initEvents() {

    }

    //按键点击事件
    @OnClick({R.id.ivMute, R.id.ivHangUp, R.id.ivHandsFree})
    public void onClickView(View view) {
        switch (view.getId()) {
            // Despite its name, this button switches the camera, and it does nothing until this
            // user has joined the channel.
            case R.id.ivHandsFree:
                if (!isJoined) {
                    return;
                }
                if (rtcEngine != null) {
                    rtcEngine.switchCamera();
                }
                if (isFrontCamera) {
                    ToastUtil.toastLongMessage("切换前摄像头", this);
                } else {
                    ToastUtil.toastLongMessage("切换后摄像头", this);
                }
                isFrontCamera = !isFrontCamera;
                break;
            // A second tap within 1000 ms is dropped. Before connection the peer gets "cancel";
            // after connection it gets "close", and the organizer reports the duration once. Both
            // cases end the call.
            case R.id.ivHangUp:
                if (Utils.isFastClick(1000, "ivHangUp")) {
                    return;
                }
                if (!isConnected) {
                    sendCallSignal("0000", "cancel");
                    if (ChatActivity.instance != null) {
                        ChatActivity.instance.sendCallMessage(2, "通话取消");
                    }
                } else {
                    sendCallSignal("0000", "close");
                    if (isOrganizer && ChatActivity.instance != null && !isCallRecorded) {
                        isCallRecorded = true;
                        ChatActivity.instance.sendCallMessage(2, "视频通话 " + tvTime.getText().toString().trim());
                    }
                }
                endCall();
                break;
            // Toggles outgoing audio. Without an engine, only the flag and the icon change, and
            // startRtcEngine applies the flag later.
            case R.id.ivMute:
                if (isMicOn) {
                    if (rtcEngine != null) {
                        rtcEngine.muteLocalAudioStream(true);
                    }
                    ToastUtil.toastLongMessage("麦克风已关闭", this);
                    ivMute.setImageResource(R.mipmap.icon_call_jy_b);
                } else {
                    if (rtcEngine != null) {
                        rtcEngine.muteLocalAudioStream(false);
                    }
                    ToastUtil.toastLongMessage("麦克风已打开", this);
                    ivMute.setImageResource(R.mipmap.icon_call_jy);
                }
                isMicOn = !isMicOn;
                break;
        }
    }

    //设置布局加载
    @Override
    public int setViewId() {
        return R.layout.activity_video_call;
    }

    @Override
    public void loadData() {

    }

    /**
     * isCallEnded is set before the engine is released, so pending timers, ticks and broadcasts
     * see the call as over. finish leads to onDestroy, whose second releaseEngine call finds
     * rtcEngine null and does nothing.
     */
    public final void endCall() {
        if (progressUtils != null && progressUtils.isShowing()) {
            progressUtils.dismiss();
        }
        isCallEnded = true;
        MuSeApplication.isCalling = false;
        releaseEngine();
        finish();
    }

    /** Leaves the channel and frees the engine once; nulling rtcEngine makes a repeat do nothing. */
    private void releaseEngine() {
        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
            rtcEngine = null;
            RtcEngine.destroy();
        }
    }

    //负责接收解除动作的广播接收者
    public class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast arriving within 1000 ms of the previous one, under the empty key, is
            // dropped, and nothing is handled after the call has ended.
            if (Utils.isFastClick(1000, "")) {
                return;
            }
            if (isCallEnded) {
                return;
            }
            // "no" means the peer rejected the call: the rejection is shown and passed to the
            // chat, then the call ends.
            if (intent.getAction().equals("no")) {
                //拒绝
                ToastUtil.toastLongMessage("对方已拒绝");
                ChatActivity.instance.sendCallMessage(2, "对方已拒绝");
                endCall();
            } else if (intent.getAction().equals("close")) {
                //结束通话
                if (isOrganizer && ChatActivity.instance != null && !isCallRecorded) {
                    isCallRecorded = true;
                    ChatActivity.instance.sendCallMessage(2, "视频通话 " + tvTime.getText().toString().trim());
                }
                ToastUtil.toastLongMessage("对方结束通话");
                endCall();
            } else if (intent.getAction().equals("Igree")) {
                //对方同意
                if (isOrganizer) {
                    startRtcEngine();
                }
            } else if (intent.getAction().equals("cancel")) {
                // The peer cancelled before answering, so nothing is reported to the chat here.
                ToastUtil.toastLongMessage("对方已取消");
                endCall();
            } else {
                //对方忙
                if (ChatActivity.instance != null && !isCallRecorded) {
                    isCallRecorded = true;
                    ToastUtil.toastLongMessage("对方忙");
                    ChatActivity.instance.sendCallMessage(2, "对方忙");
                }
                endCall();
            }
        }
    }

    //  屏蔽返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The call screen can only be left through hang-up or one of the end paths.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//把返回键下的操作给规范掉
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    //  对权限监听做监听
    @Override
    public void permissionsAccess(int requestCode) {
        super.permissionsAccess(requestCode);
        // Code 30 matches the permission request made in findView.
        if (requestCode == 30) {
            requestRtcToken();
        }
    }

    /**
     * The parameter shadows the roomId field: the invitation passes the real room, while "cancel"
     * and "close" pass the placeholder "0000". The sender's id, name and avatar come from
     * userInfoBean. The map is serialized with Gson, so key order is not fixed, and it is handed
     * to the application to send to friendUserId.
     */
    private void sendCallSignal(String roomId, String mode) {
        Map<String, Object> signalMap = new HashMap<>();
        signalMap.put("seltanix", "json");
        signalMap.put("cmd", "data");
        signalMap.put("userid", userInfoBean.getUser_id());
        signalMap.put("recvuserid", friendUserId);
        signalMap.put("data", roomId);
        signalMap.put("name", userInfoBean.getNickname());
        signalMap.put("headUrl", userInfoBean.getAvatar());
        signalMap.put("mode", mode);
        signalMap.put("deviceName", "");

        String signalContent = new Gson().toJson(signalMap);
        MuSeApplication.instance.sendSignal(friendUserId, signalContent);
    }

    @Override
    public void onDestroy() {
        // Covers exits that bypass endCall, such as finish in showFail. It resets the app-wide
        // flag if needed and releases the engine; the receiver registered in findView is
        // unregistered here.
        super.onDestroy();
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        unregisterReceiver(localReceiver);
        overridePendingTransition(0, 0);
        if (!isCallEnded) {
            isCallEnded = true;
            MuSeApplication.isCalling = false;
        }
        releaseEngine();
        instance = null;
    }

    /**
     * Agora delivers these callbacks off the UI thread, so every step that touches views is posted
     * with runOnUiThread.
     */
    public final IRtcEngineEventHandler rtcEventHandler = new IRtcEngineEventHandler() {

        @Override
        public void onError(int err) {
            super.onError(err);
            LLog.i("联网 " + "onError：" + err);
            runOnUiThread(() -> handleTokenError(err));
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);
            runOnUiThread(() -> handleJoinSuccess(uid));
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            runOnUiThread(() -> {
                handleUserJoined(uid, elapsed);
            });
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            super.onUserOffline(uid, reason);
            LLog.i("联网：" + " 其它房间停止推流" + uid);
            // Waits 1.5 s before acting, and the timer cancels itself after one run. If the call
            // is still open, the duration goes to the open ChatActivity; otherwise ChatActivity is
            // opened with a bundle holding callType 2, the peer's chat info and the duration text.
            // This path reports whichever side is the organizer.
            Timer remoteEndTimer = new Timer();
            remoteEndTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    remoteEndTimer.cancel();
                    runOnUiThread(() -> {
                        if (!isFinishing() && !isCallEnded) {
                            ToastUtil.toastLongMessage("对方结束通话");
                            if (ChatActivity.instance != null && !isCallRecorded) {
                                isCallRecorded = true;
                                ChatActivity.instance.sendCallMessage(2, "视频通话 " + tvTime.getText().toString().trim());
                            } else if (!isCallRecorded) {
                                isCallRecorded = true;
                                ChatInfo chatInfo = new ChatInfo();
                                chatInfo.setType(1);
                                chatInfo.setGroupType("");
                                if (otherUserInfo != null && !TextUtils.isEmpty(otherUserInfo.getUser_id())) {
                                    chatInfo.setId(otherUserInfo.getUser_id());
                                    chatInfo.setChatName(otherUserInfo.getNickname());
                                }
                                Bundle bundle = new Bundle();
                                bundle.putInt("callType", 2);
                                bundle.putSerializable("chatInfo", chatInfo);
                                bundle.putString("callMsg", "视频通话 " + tvTime.getText().toString().trim());
                                IntentUtil.gotoActivity(VideoCallActivity.this, ChatActivity.class, bundle);
                            }
                            endCall();
                        }
                    });
                }
            }, 1500);
        }

        @Override
        public void onConnectionStateChanged(int state, int reason) {
            super.onConnectionStateChanged(state, reason);
            LLog.i("联网  onConnectionStateChanged：" + state + ",reason:" + reason);

            //被服务器禁止连接
            if (reason == 3) {
                // Handled on the UI thread, because the handler tears down views and the engine.
                runOnUiThread(VideoCallActivity.this::handleConnectionLost);
            }
        }
    };

    private void handleTokenError(int err) {
        // Error 110 ends the call with a token-error toast. Error 109 requests a new token; when
        // it arrives, showError finds the engine and calls renewToken.
        if (err == 110) {
            endCall();
            ToastUtil.toastLongMessage("token错误");
        } else if (err == 109) {
            //token过期重新请求token
            requestRtcToken();
            ToastUtil.toastLongMessage("token过期");
        }
    }

    private void handleJoinSuccess(int uid) {
        LLog.i("联网  onJoinChannelSuccess：" + uid);
        // Only this user's own join counts, and only the first time. The callee then tells the
        // server through sendCallEvent. The progress dialog is dismissed in every case.
        if (uid == Integer.parseInt(userInfoBean.getUser_id())) {
            if (!isJoined) {
                isJoined = true;
                if (!isOrganizer) {
                    sendCallEvent();
                }
            }
        }
        if (progressUtils != null) {
            progressUtils.dismiss();
        }
    }

    private void handleConnectionLost() {
        // Acts only when the application's current call id is this room. It then reports the
        // duration once if organizer, broadcasts "dismissReason" with the roomId, and ends the
        // call.
        if (MuSeApplication.callId.equals(roomId)) {
            if (isOrganizer && ChatActivity.instance != null && !isCallRecorded) {
                isCallRecorded = true;
                ChatActivity.instance.sendCallMessage(2, "视频通话 " + tvTime.getText().toString().trim());
            }

            Intent intent = new Intent("dismissReason");
            intent.putExtra("roomId", roomId);
            sendBroadcast(intent);
            endCall();
        }
    }

    //请求Token
    public final void requestRtcToken() {
        // The token comes back asynchronously through showError or showFail, not as a return
        // value.
        JSONObject params = new JSONObject();
        try {
            params.put("channelName", roomId);
            chatPresenter.deleteMessage(params);//这里调用的是请求token接口
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call adds one more TextureView to the container. Hidden render mode crops the remote
     * video so that it fills the view.
     */
    public final void setupRemoteVideo(int uid) {
        remote_video_view_container.setVisibility(View.VISIBLE);
        TextureView textureView = new TextureView(getBaseContext());
        remote_video_view_container.addView(textureView);
        rtcEngine.setupRemoteVideo(new VideoCanvas(textureView, VideoCanvas.RENDER_MODE_HIDDEN, uid));
    }

    /**
     * Initialize Agora RtcEngine.
     */
    public void startRtcEngine() {
        // The order matters: the engine is created with rtcEventHandler, video is enabled, the
        // mute state is applied, preview starts, the local surface is attached, and only then is
        // the channel joined. Any creation failure is rethrown as a RuntimeException.
        showProgress("正在进入房间...");
        try {
            RtcEngineConfig config = new RtcEngineConfig();
            config.mContext = getBaseContext();
            config.mAppId = Constant.getAgoraAppId(this);
            config.mEventHandler = rtcEventHandler;
            rtcEngine = RtcEngine.create(config);
        } catch (Exception e) {
            throw new RuntimeException("Check the error.");
        }
        local_video_view_container.setVisibility(View.VISIBLE);
        rtcEngine.enableVideo();
        rtcEngine.muteLocalAudioStream(!isMicOn);
        rtcEngine.startPreview();
        SurfaceView surface = new SurfaceView(getBaseContext());
        local_video_view_container.addView(surface);
        // The local uid is this user's id parsed as an int, the same value passed to joinChannel
        // and compared in handleJoinSuccess.
        rtcEngine.setupLocalVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_FIT, Integer.parseInt(userInfoBean.getUser_id())));
        ChannelMediaOptions options = new ChannelMediaOptions();
        // 设置频道场景为通信模式。
        options.channelProfile = io.agora.rtc2.Constants.CHANNEL_PROFILE_COMMUNICATION;
        // 设置用户角色为主播。
        options.clientRoleType = io.agora.rtc2.Constants.CLIENT_ROLE_BROADCASTER;
        // Uses the token stored under the preference key "rtcToken", defaulting to empty. The
        // return code is only logged; success or failure arrives through rtcEventHandler.
        int code = rtcEngine.joinChannel(PreferenceUtil.getString("rtcToken", ""),
                roomId, Integer.parseInt(userInfoBean.getUser_id().trim()), options);
        LLog.i("联网 " + "code:" + code);
    }

    @Override
    public void showError(String msg) {
        // For a "rtcToken" result, an existing engine gets the token through renewToken. A callee
        // without an engine starts one 2 s later if the call is still open. An organizer without
        // an engine waits for "Igree".
        if (msg.equals("rtcToken")) {
            if (rtcEngine != null) {
                rtcEngine.renewToken(PreferenceUtil.getString("rtcToken", ""));
            } else if (!isOrganizer) {
                Timer startTimer = new Timer();
                startTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        startTimer.cancel();
                        runOnUiThread(() -> {
                            if (!isCallEnded && !isFinishing()) {
                                startRtcEngine();
                            }
                        });
                    }
                }, 2000L);
            }
        }
    }

    /**
     * Sends room_id as a string, built with "" + roomId, so a null room becomes "null". It also
     * sends the other user's id as creator_id and the event "video".
     */
    public final void sendCallEvent() {
        JSONObject params = new JSONObject();
        try {
            params.put("room_id", "" + roomId);
            params.put("creator_id", friendUserId);
            params.put("event", "video");
            chatPresenter.sendMessage(params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a remote uid gets a video view. The no-answer timer is cancelled, the caller details
     * are hidden, and the clock starts only on the first join, so a rejoin does not reset it.
     */
    private void handleUserJoined(int uid, int elapsed) {
        LLog.i("联网" + " uid:" + uid + ",elapsed:" + elapsed);
        //远端用户加入，开启远端视频显示
        if (uid != Integer.parseInt(userInfoBean.getUser_id().trim())) {
            setupRemoteVideo(uid);
        }
        if (callTimer != null) {
            callTimer.cancel();
            callTimer = null;
        }
        ivHead.setVisibility(View.GONE);
        tvName.setVisibility(View.GONE);
        tvTitleName.setVisibility(View.GONE);
        if (!isConnected) {
            startCallTimer();
        }
        isConnected = true;
    }

    /**
     * The first tick is posted one second later, so the display starts at 00:01.
     */
    public final void startCallTimer() {
        hours = 0;
        minutes = 0;
        seconds = 0;
        if (timerHandler != null) {
            timerHandler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    /**
     * Runs on the main looper, so it may update tvTime directly; each tick re-posts the next one.
     */
    public Handler timerHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // On the first tick the time text is cleared and made visible before it is filled
                // in.
                if (hours == 0 && seconds == 0 && minutes == 0) {
                    tvTime.setText("");
                    tvTime.setVisibility(View.VISIBLE);
                }

                // Every 15 s the network type is checked. Type 0 ends the call, and the early
                // return stops any further tick from being queued.
                if (seconds == 15 || seconds == 30 || seconds == 45) {
                    int netType = NetStateUtils.getNetworkType(VideoCallActivity.this);
                    if (netType == 0) {
                        handleNetworkError();
                        return;
                    }
                }

                // Seconds roll over into minutes and minutes into hours. For example, 0 h 59 m 59
                // s becomes 1 h 0 m 0 s and is shown as "01:00:00".
                if (seconds == 59) {
                    if (minutes == 59) {
                        minutes = 0;
                        hours++;
                    } else {
                        minutes++;
                    }
                    seconds = 0;
                } else {
                    seconds++;
                }
                String secondsStr = "" + seconds;
                if (seconds < 10) {
                    secondsStr = "0" + seconds;
                }
                String minutesStr = "" + minutes;
                if (minutes < 10) {
                    minutesStr = "0" + minutes;
                }
                String hoursStr = "" + hours;
                if (hours < 10) {
                    hoursStr = "0" + hours;
                }
                // Hours are shown only once they are above zero, so 2 minutes 7 seconds displays
                // as "02:07".
                if (hours > 0) {
                    tvTime.setText(hoursStr + ":" + minutesStr + ":" + secondsStr);
                } else {
                    tvTime.setText(minutesStr + ":" + secondsStr);
                }
                // The next tick is queued until the call ends. Once the call has ended, the clock
                // stops and does not restart on its own.
                if (timerHandler != null && tvTime != null && !isCallEnded) {
                    timerHandler.sendEmptyMessageDelayed(0, 1000);
                }
            }
        }
    };

    /**
     * Every side ends the call, but only the organizer reports the duration. It goes to the open
     * ChatActivity, or opens ChatActivity with the same bundle as onUserOffline, and
     * isCallRecorded keeps this to a single report.
     */
    public final void handleNetworkError() {
        if (!isFinishing() && !isCallEnded) {
            ToastUtil.toastLongMessage("网络异常 结束通话");
            if (isOrganizer) {
                if (ChatActivity.instance != null && !isCallRecorded) {
                    isCallRecorded = true;
                    ChatActivity.instance.sendCallMessage(2, "视频通话 " + tvTime.getText().toString().trim());
                } else if (!isCallRecorded) {
                    isCallRecorded = true;
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setType(1);
                    chatInfo.setGroupType("");
                    if (otherUserInfo != null && !TextUtils.isEmpty(otherUserInfo.getUser_id())) {
                        chatInfo.setId(otherUserInfo.getUser_id());
                        chatInfo.setChatName(otherUserInfo.getNickname());
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("callType", 2);
                    bundle.putSerializable("chatInfo", chatInfo);
                    bundle.putString("callMsg", "视频通话 " + tvTime.getText().toString().trim());
                    IntentUtil.gotoActivity(this, ChatActivity.class, bundle);
                }
            }
            endCall();
        }
    }
}
