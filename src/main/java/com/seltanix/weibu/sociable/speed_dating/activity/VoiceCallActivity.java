/*
 * Runs a one-to-one voice call over the Agora RTC engine. Call setup and teardown are signalled to
 * the peer through the application's sendSignal channel, and the peer's replies arrive as local
 * broadcasts. On start, findView reads the peer and room from the intent, registers the receiver,
 * arms a 30-second no-answer timer and sends a "connect" signal when this side is the organizer;
 * once record-audio permission is granted it requests an RTC token. The token result comes back
 * through showError or showFail: the callee then joins the channel, while the organizer waits for
 * the peer's "Igree" broadcast. Engine callbacks are moved to the UI thread, where the peer
 * joining starts a one-second message chain that shows the call duration, and most end paths go
 * through releaseAndFinish.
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
import android.view.View;
import android.view.WindowManager;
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
import com.seltanix.weibu.common.view.FitHeightImageView;
import com.seltanix.weibu.sociable.mine.bean.UserInfoBean;
import com.seltanix.weibu.sociable.news.bean.ChatMsgBean;
import com.seltanix.weibu.sociable.news.iview.ChatView;
import com.seltanix.weibu.sociable.news.presenter.ChatPresenter;
import com.seltanix.weibu.tool.msg.ChatActivity;

import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.Constants;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ChatView so ChatPresenter can return results here; only showError and showFail act,
 * and only on messages about "rtcToken".
 */
public class VoiceCallActivity extends BaseActivity implements ChatView {

    //通话时长
    int hours, minutes, seconds;
    //当前页实例
    public static VoiceCallActivity activityInstance;
    /**
     * Set the first time the organizer handles a busy broadcast while ChatActivity is open, so the
     * busy chat message and toast are posted at most once even if the broadcast repeats.
     */
    public boolean peerBusy;
    /**
     * Holds the five signal actions that LocalReceiver accepts; built in findView.
     */
    IntentFilter intentFilter;
    //广播接受者
    LocalReceiver localReceiver;
    /**
     * Armed for 30 s in findView and cancelled and nulled when the peer joins, so handleNoAnswer
     * only runs for calls nobody picked up.
     */
    private Timer noAnswerTimer;
    /**
     * Read from the "isOrganizer" extra, default false. It decides who sends the connect signal,
     * who joins on the token versus on "Igree", that only the callee sends the audio event, and
     * who posts call summaries in most end paths.
     */
    private boolean organizer;
    /**
     * Used as the RTC channel name, as the token's channelName, and compared with
     * MuSeApplication.callId in handleConnectionLost.
     */
    private String roomId;
    /**
     * Taken first from the "friendUserId" extra, then replaced by friendInfo's user id when the
     * "userInfo" extra is present; every signal is addressed to it.
     */
    private String friendUserId;
    //联网音视图实例
    private RtcEngine rtcEngine;
    /**
     * Carries both the token request and the audio-call event; its results come back through the
     * ChatView callbacks.
     */
    private ChatPresenter chatPresenter;
    private UserInfoBean friendInfo;
    //免提
    private boolean speakerOn;
    //静音
    private boolean micOn = true;
    //是否退出
    private boolean finished;
    //是否进入房间
    private boolean joinedChannel;
    @BindView(R.id.ivHeadBg)
    FitHeightImageView ivHeadBg;
    @BindView(R.id.tvTime)
    TextView tvTime;
    //通话计时Handler，每秒刷新一次通话时长
    Handler timerHandler = new Handler(Looper.getMainLooper()) {
        // Runs on the main looper, so the counters and tvTime are only touched from the UI thread.
        // Only message 0 is handled.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                //第一次进来
                if (hours == 0 && seconds == 0 && minutes == 0) {
                    tvTime.setText("");
                    tvTime.setVisibility(View.VISIBLE);
                }
                // 每到15、30、45秒检查一次网络
                if ((seconds == 15 || seconds == 30 || seconds == 45)
                        && NetStateUtils.getNetworkType(VoiceCallActivity.this) == 0) {
                    //掉线，关闭通话
                    endCallOnNetworkError();
                    // Returning here skips the reschedule at the end, which stops the clock chain.
                    // The check reads seconds before the increment, so the network is polled on
                    // the ticks that move the display from 00:15, 00:30 and 00:45.
                    return;
                }
                // Rollover example: at 00:59:59 the next tick sets seconds 0, minutes 0 and hours
                // 1, which is shown as "01:00:00". Hours have no upper limit.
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

                //格式化时间
                String strSeconds = seconds + "";
                // Each field is zero-padded to two digits, so 3 minutes and 5 seconds become
                // "03:05".
                if (seconds < 10) {
                    strSeconds = "0" + seconds;
                }
                String strMinutes = minutes + "";
                if (minutes < 10) {
                    strMinutes = "0" + minutes;
                }
                String strHours = hours + "";
                if (hours < 10) {
                    strHours = "0" + hours;
                }
                // The hour field appears only after the first hour. Before that the format is
                // MM:SS, so the first tick after startTimer shows "00:01".
                if (hours > 0) {
                    tvTime.setText(strHours + ":" + strMinutes + ":" + strSeconds);
                } else {
                    tvTime.setText(strMinutes + ":" + strSeconds);
                }
                // Each tick posts the next one, so one message chain drives the whole clock. The
                // chain ends once the call is finished.
                if (timerHandler != null) {
                    if (tvTime != null && !finished) {
                        timerHandler.sendEmptyMessageDelayed(0, 1000);
                    }
                }
            }
        }
    };
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.ivHandsFree)
    ImageView ivHandsFree;
    @BindView(R.id.tvTitleName)
    TextView tvTitleName;
    @BindView(R.id.ivHangUp)
    ImageView ivHangUp;
    @BindView(R.id.ivMute)
    ImageView ivMute;
    /**
     * Stays false until the peer joins the channel. It decides whether hang-up sends "cancel" or
     * "close" and whether onDestroy sends a close signal.
     */
    private boolean connected;

    //联网音视事件回调
    private final IRtcEngineEventHandler rtcEventHandler = new IRtcEngineEventHandler() {
        // The engine calls these handlers off the UI thread, so each one hands its work to
        // runOnUiThread before it touches views or fields.
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);
            //如果进来的uid是自己进来的消息
            runOnUiThread(() -> handleJoinSuccess(uid));

        }

        @Override
        public void onUserOffline(int uid, int reason) {
            super.onUserOffline(uid, reason);
            LLog.i("联网： 其它房间停止推流" + uid);
            //对方离开,延迟关闭
            Timer timer = new Timer();
            // A new Timer waits 2.5 s before the call is ended, and the task cancels its own timer
            // so its thread stops. handlePeerLeft re-checks finished, so nothing happens if the
            // call already ended by another path.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    runOnUiThread(() -> handlePeerLeft());
                }
            }, 2500);

        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            runOnUiThread(() -> handleUserJoined(uid, elapsed));
        }

        @Override
        public void onError(int err) {
            super.onError(err);
            //联网出错
            LLog.i("联网  onError：" + err);
            runOnUiThread(() -> handleError(err));
        }

        @Override
        public void onConnectionStateChanged(int state, int reason) {
            super.onConnectionStateChanged(state, reason);
            // 监听连接状态的改变
            LLog.i("联网  onConnectionStateChanged：" + state + ",reason:" + reason);
            // Only reason code 3 is acted on; other connection state changes are only logged.
            if (reason == 3) {
                runOnUiThread(() -> handleConnectionLost());
            }

        }
    };

    private void handleConnectionLost() {
        // Acts only when this room is the application's current callId; otherwise the event is
        // ignored and the screen stays open.
        if (MuSeApplication.callId.equals(roomId)) {
            if (organizer) {
                if (ChatActivity.instance != null) {
                    ChatActivity.instance.sendCallMessage(1, "语音通话 " + tvTime.getText().toString().trim());
                }
            }
            // The "dismissReason" broadcast with the roomId goes out before the engine is
            // released.
            Intent intent = new Intent("dismissReason");
            intent.putExtra("roomId", roomId);
            VoiceCallActivity.this.sendBroadcast(intent);
            //退出
            releaseAndFinish();
        }//end if roomid
    }

    private void handleError(int err) {
        // An invalid token ends the call. An expired token triggers a new request, and showError
        // then renews it on the running engine because rtcEngine is non-null. Other error codes
        // are only logged.
        if (err == Constants.ERR_INVALID_TOKEN) {
            //token错误，直接退出
            releaseAndFinish();
            ToastUtil.toastLongMessage("token错误");
        } else if (err == Constants.ERR_TOKEN_EXPIRED) {
            //token过期，重新请求token
            requestRtcToken();
            ToastUtil.toastLongMessage("token过期");

        }
    }

    private void handleJoinSuccess(int uid) {
        //如果进来的uid是自己进来的消息
        LLog.i("联网  onJoinChannelSuccess：" + uid);
        // The own user id, parsed as an int, is the same uid that joinRtcChannel passes to
        // joinChannel, so this matches only this side's own join. A non-numeric id throws
        // NumberFormatException.
        if (uid == Integer.parseInt(userInfoBean.getUser_id())) {
            //保证只调用一次
            if (!joinedChannel) {
                joinedChannel = true;
                // Only the callee sends the audio event, and joinedChannel keeps it to one send
                // even if the callback repeats.
                if (!organizer) {
                    sendAudioCallEvent();
                }
            }
        }
        //关闭loading
        if (progressUtils != null) {
            progressUtils.dismiss();
        }

    }

    private void handleUserJoined(int uid, int elapsed) {
        //对方进入房间，取消未接听计时器
        LLog.i("联网 uid:" + uid + ",elapsed:" + elapsed);
        // The peer joining means the call was answered, so the no-answer timeout must not fire.
        if (noAnswerTimer != null) {
            noAnswerTimer.cancel();
            noAnswerTimer = null;
        }
        tvTitleName.setVisibility(View.GONE);
        //开始计时
        if (!connected) {
            // connected latches to true, so a second join event does not reset the clock through
            // startTimer.
            startTimer();
        }
        connected = true;
    }

    private void handlePeerLeft() {
        // Stops a delayed callback from acting after the call has already ended by another path.
        if (!VoiceCallActivity.this.isFinishing() && !this.finished) {
            ToastUtil.toastLongMessage("对方结束通话");
            // Unlike endCallOnNetworkError, this posts the duration summary whether or not this
            // side is the organizer. If no ChatActivity exists, one is opened with callType 1 and
            // the summary as callMsg in its bundle.
            if (ChatActivity.instance != null) {
                ChatActivity.instance.sendCallMessage(1, "语音通话 " + tvTime.getText().toString().trim());
            } else {
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(1);
                chatInfo.setGroupType("");
                if (friendInfo != null && !TextUtils.isEmpty(friendInfo.getUser_id())) {
                    chatInfo.setId(friendInfo.getUser_id());
                    chatInfo.setChatName(friendInfo.getNickname());
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("chatInfo", chatInfo);//聊天信息 chatInfo
                bundle.putInt("callType", 1);
                bundle.putString("callMsg", "语音通话 " + tvTime.getText().toString().trim());
                IntentUtil.gotoActivity(VoiceCallActivity.this, ChatActivity.class, bundle);
            }
            releaseAndFinish();
        }
    }

    private void sendAudioCallEvent() {
        // The event carries roomId as room_id, with "" prepended so a null id becomes the text
        // "null", friendUserId as creator_id, and "audio" as event.
        JSONObject jsonObjec = new JSONObject();
        try {
            jsonObjec.put("room_id", "" + roomId);
            jsonObjec.put("creator_id", friendUserId);
            jsonObjec.put("event", "audio");
            chatPresenter.sendMessage(jsonObjec);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showError(String msg) {
        // Only "rtcToken" is handled. A running engine gets the new token; otherwise the callee
        // joins the channel 2 s later on the UI thread. The organizer joins when the "Igree"
        // broadcast arrives.
        if (msg.equals("rtcToken") && rtcEngine != null) {
            rtcEngine.renewToken(PreferenceUtil.getString("rtcToken", ""));
        } else if (msg.equals("rtcToken") && !organizer) {
            // The delayed task checks finished and isFinishing on the UI thread, so a call that
            // ended during the 2 s wait never creates the engine.
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    runOnUiThread(() -> {
                        //非发起方进入房间
                        if (!finished && !isFinishing()) {
                            joinRtcChannel();
                        }

                    });
                }
            }, 2000);
        }
    }

    /**
     * 网络异常
     */
    private void endCallOnNetworkError() {
        // Called from the clock tick. Only the organizer posts the duration summary, opening
        // ChatActivity if it is not running.
        if (!VoiceCallActivity.this.isFinishing() && !this.finished) {
            //弹框
            ToastUtil.toastLongMessage("网络异常 结束通话");
            if (organizer) {
                if (ChatActivity.instance != null) {
                    ChatActivity.instance.sendCallMessage(1, "语音通话 " + tvTime.getText().toString().trim());
                } else {
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setType(1);
                    chatInfo.setGroupType("");
                    if (friendInfo != null && !TextUtils.isEmpty(friendInfo.getUser_id())) {
                        chatInfo.setId(friendInfo.getUser_id());
                        chatInfo.setChatName(friendInfo.getNickname());
                    }
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("chatInfo", chatInfo);//聊天信息 chatInfo
                    bundle.putInt("callType", 1);
                    bundle.putString("callMsg", "语音通话 " + tvTime.getText().toString().trim());
                    IntentUtil.gotoActivity(VoiceCallActivity.this, ChatActivity.class, bundle);
                }
            }
            releaseAndFinish();
        }
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showMessage(ChatMsgBean message) {

    }

    @Override
    public void showMessageList(ArrayList<ChatMsgBean> data) {

    }

    @Override
    public void showNotNetWork(String msg) {

    }

    @Override
    public void showFail(String msg) {
        // The "rtcToken" prefix is removed and the rest of the message is shown. finish() is
        // called directly rather than releaseAndFinish, so only isCalling is cleared here and
        // engine release is left to onDestroy.
        if (msg.startsWith("rtcToken")) {
            ToastUtil.toastLongMessage(msg.replace("rtcToken", ""));
            //请求token出错，直接退出本页面
            MuSeApplication.isCalling = false;
            finish();
        }
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    //接收对方的拒绝消息，对方结束通话消息
    public class LocalReceiver extends BroadcastReceiver {
        /**
         * Each action maps to one outcome: "no" and "close" end the call with an organizer-side
         * summary, "cancel" ends it without one, and "Igree" only affects the organizer.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("no")) {
                //对方已拒绝
                ToastUtil.toastLongMessage("对方已拒绝");
                if (organizer) {
                    if (ChatActivity.instance != null) {
                        ChatActivity.instance.sendCallMessage(1, "对方已拒绝");
                    }
                }
                releaseAndFinish();
            } else if (intent.getAction().equals("close")) {
                ToastUtil.toastLongMessage("对方结束通话");
                if (organizer) {
                    if (ChatActivity.instance != null) {
                        ChatActivity.instance.sendCallMessage(1, "语音通话 " + tvTime.getText().toString().trim());
                    }
                }
                releaseAndFinish();
            } else if (intent.getAction().equals("Igree")) {
                // Only the organizer joins here; the callee joins after its own token arrives.
                if (organizer) {
                    joinRtcChannel();
                }
            } else if (intent.getAction().equals("cancel")) {
                //对方已取消
                ToastUtil.toastLongMessage("对方已取消");
                releaseAndFinish();
            } else {
                // "busyBustling" is the only other registered action, so it is the case that
                // reaches this branch.
                if (organizer) {
                    //对方忙
                    if (ChatActivity.instance != null && !peerBusy) {
                        peerBusy = true;
                        ChatActivity.instance.sendCallMessage(1, "对方忙");
                        ToastUtil.toastLongMessage("对方忙");
                    }
                }
                releaseAndFinish();
            }
        }
    }

    /*****************************************************UI******************************************************/
    @Override
    public int setViewId() {
        return R.layout.activity_voice_call;
    }

    @Override
    public void init(Bundle savedInstanceState) {
    }

    @Override
    public void findView() {
        //是否通话
        MuSeApplication.isCalling = true;
        ButterKnife.bind(this);
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Static reference for other code; it is set to null again in onDestroy.
        activityInstance = this;
        ImmersionBar.with(this).statusBarDarkFont(false).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
        //获取参数
        Intent intent = getIntent();
        friendInfo = (UserInfoBean) intent.getSerializableExtra("userInfo");
        roomId = intent.getStringExtra("roomId");
        friendUserId = intent.getStringExtra("friendUserId");
        organizer = intent.getBooleanExtra("isOrganizer", false);
        chatPresenter = new ChatPresenter();
        chatPresenter.attachView(this, this);
        //用LocalReceiver来接收广播
        localReceiver = new LocalReceiver();
        // 用 intentFilter 来指定要接受的广播类型
        intentFilter = new IntentFilter();
        intentFilter.addAction("no");
        intentFilter.addAction("busyBustling");
        intentFilter.addAction("close");
        intentFilter.addAction("Igree");
        intentFilter.addAction("cancel");
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering these actions to the receiver.
        registerReceiver(localReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        noAnswerTimer = new Timer();
        // The timer fires on its own thread, so the result is handed to the UI thread; only
        // handleUserJoined cancels it.
        noAnswerTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> handleNoAnswer());
            }
        }, 30000);//设置倒计时30s

        // Without the "userInfo" extra the header stays empty, friendUserId keeps its extra value,
        // and the organizer sends no connect signal.
        if (friendInfo != null) {
            friendUserId = friendInfo.getUser_id();
            ImageLoaderUtil.getInstance().displayFromCircleNet(this, friendInfo.getAvatar(), ivHead);
            ImageLoaderUtil.getInstance().displayFromNetTransformation(this, friendInfo.getAvatar(), ivHeadBg);
            tvName.setText(friendInfo.getNickname());
            if (organizer) {
                sendCallSignal(roomId, "connect");
            }
        }
        // The token is requested at once only when permission is already held; otherwise
        // permissionsAccess with request code 30 requests it after the grant.
        if (getRequestPermissions(30, recordAudioPermissions, "语音通话需要录音存储权限才能正常使用该功能")) {
            requestRtcToken();
        }
    }

    private void handleNoAnswer() {
        if (!VoiceCallActivity.this.isFinishing()) {
            ToastUtil.toastLongMessage(getString(R.string.no_answered_tip));
            // Cancel and close signals carry "0000" as their data field; only the connect signal
            // carries the real roomId.
            sendCallSignal("0000", "cancel");
            if (ChatActivity.instance != null) {
                ChatActivity.instance.sendCallMessage(1, "通话取消");
            }
            releaseAndFinish();
        }
    }

    @Override
    public void loadData() {
    }

    @Override
    public void initEvents() {
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, 0);
    }


    //点击事件
    @OnClick({R.id.ivHandsFree, R.id.ivHangUp, R.id.ivMute})
    public void onClickView(View view) {
        // Speaker and mute change the engine only once it exists, but the flags and icons toggle
        // in every case. micOn is applied again in joinRtcChannel, so muting before the peer
        // answers carries into the call.
        switch (view.getId()) {
            case R.id.ivHandsFree:
                if (speakerOn) {
                    if (rtcEngine != null)
                        rtcEngine.setEnableSpeakerphone(false);
                    ToastUtil.toastLongMessage("扬声器已关闭", this);
                    ivHandsFree.setImageResource(R.mipmap.icon_call_mt);
                } else {
                    if (rtcEngine != null)
                        rtcEngine.setEnableSpeakerphone(true);
                    ToastUtil.toastLongMessage("扬声器已打开", this);
                    ivHandsFree.setImageResource(R.mipmap.icon_call_mt_b);
                }
                speakerOn = !speakerOn;
                break;
            case R.id.ivHangUp:
                // Before the peer joins, hanging up cancels the invitation; after it joins,
                // hanging up closes the call and the organizer posts the duration.
                if (!connected) {
                    sendCallSignal("0000", "cancel");
                    if (ChatActivity.instance != null) {
                        ChatActivity.instance.sendCallMessage(1, "通话取消");
                    }
                } else {
                    //结束语音通话
                    sendCallSignal("0000", "close");
                    if (organizer) {
                        if (ChatActivity.instance != null) {
                            ChatActivity.instance.sendCallMessage(1, "语音通话 " + tvTime.getText().toString().trim());
                        }
                    }
                }
                releaseAndFinish();
                break;
            case R.id.ivMute:
                if (micOn) {
                    if (rtcEngine != null)
                        rtcEngine.muteLocalAudioStream(true);
                    ToastUtil.toastLongMessage("麦克风已关闭", this);
                    ivMute.setImageResource(R.mipmap.icon_call_jy_b);
                } else {
                    if (rtcEngine != null)
                        rtcEngine.muteLocalAudioStream(false);
                    ivMute.setImageResource(R.mipmap.icon_call_jy);
                    ToastUtil.toastLongMessage("麦克风已打开", this);
                }
                micOn = !micOn;
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Because finished is checked, the engine is released once even when releaseAndFinish
        // already ran. A close signal is sent whenever the peer had joined, however the call
        // ended.
        super.onDestroy();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        unregisterReceiver(localReceiver); //解除动态注册的广播接收器
        // Removing the pending tick keeps the handler from touching views after destroy.
        timerHandler.removeCallbacksAndMessages(null);
        if (!finished) {
            finished = true;
            MuSeApplication.isCalling = false;
            releaseEngine();
        }
        if (connected) {
            //如果鏈接了就需要發送關閉通話信號
            sendCallSignal("0000", "close");
        }
        activityInstance = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the key cannot leave an active call.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //发送信令
    private void sendCallSignal(String roomId, String user_status) {
        // All values are strings, and Gson turns the map into one JSON object string.
        HashMap<String, String> dataHashMap = new HashMap<>();
        dataHashMap.put("seltanix", "json");
        dataHashMap.put("cmd", "data");
        dataHashMap.put("userid", userInfoBean.getUser_id());
        dataHashMap.put("recvuserid", friendUserId);
        // data holds the roomId argument, which is "0000" for cancel and close.
        dataHashMap.put("data", roomId);
        dataHashMap.put("name", userInfoBean.getNickname());
        dataHashMap.put("headUrl", userInfoBean.getAvatar());
        dataHashMap.put("mode", user_status);
        dataHashMap.put("deviceName", "");

        Gson gson = new Gson();
        String dataMapStr = gson.toJson(dataHashMap);
        MuSeApplication.instance.sendSignal(friendUserId, dataMapStr);
    }

    //权限
    public static final String[] recordAudioPermissions = {
            Manifest.permission.RECORD_AUDIO,
    };


    @Override
    public void permissionsAccess(int requestCode) {
        super.permissionsAccess(requestCode);
        // Request code 30 matches the permission request made in findView.
        if (requestCode == 30) {
            //权限通过
            requestRtcToken();
        }

    }

    @Override
    public void permissionsDismiss(int requestCode) {
        // Any denial ends the call, whatever the request code.
        super.permissionsDismiss(requestCode);
        ToastUtil.toastLongMessage("权限拒绝，无法进行通话");
        releaseAndFinish();
    }

    //请求rtcToken
    private void requestRtcToken() {
        // The token request goes through ChatPresenter with the room as channelName. The join and
        // renew paths then read the token from the "rtcToken" preference, and an empty string is
        // used when it is absent.
        JSONObject jsonObjec = new JSONObject();
        try {
            jsonObjec.put("channelName", roomId);
            chatPresenter.deleteMessage(jsonObjec);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    //授权成功之后进入房间
    public void joinRtcChannel() {
        // The progress dialog is dismissed in handleJoinSuccess or in releaseAndFinish.
        showProgress("正在进入房间...");
        try {
            //参数：上下文，appId，事件回调
            RtcEngineConfig config = new RtcEngineConfig();
            config.mContext = getBaseContext();
            config.mAppId = Constant.getAgoraAppId(this);
            config.mEventHandler = rtcEventHandler;
            // Any failure to create the engine is rethrown as a RuntimeException, which ends the
            // app rather than only this call.
            rtcEngine = RtcEngine.create(config);
        } catch (Exception e) {
            throw new RuntimeException("Check the error.");
        }

        //进入房间
        ChannelMediaOptions channelMediaOptions = new ChannelMediaOptions();
        // The communication profile with the broadcaster role lets this side both publish and
        // receive audio.
        channelMediaOptions.channelProfile = Constants.CHANNEL_PROFILE_COMMUNICATION;
        channelMediaOptions.clientRoleType = Constants.CLIENT_ROLE_BROADCASTER;
        rtcEngine.muteLocalAudioStream(!micOn);
        // The uid is the trimmed own user id parsed as an int, the same value handleJoinSuccess
        // compares against.
        rtcEngine.joinChannel(PreferenceUtil.getString("rtcToken", ""), roomId, Integer.parseInt(userInfoBean.getUser_id().trim()), channelMediaOptions);
    }

    private void releaseAndFinish() {
        //取消加载动画
        if (progressUtils != null) {
            if (progressUtils.isShowing()) {
                progressUtils.dismiss();
            }
        }
        // finished is set before the engine is released and the activity finishes, so pending
        // clock ticks and delayed callbacks that check it stop.
        finished = true;
        //结束通话状态
        MuSeApplication.isCalling = false;
        //释放RTC资源
        releaseEngine();
        finish();
    }

    private void releaseEngine() {
        // Does nothing before joinRtcChannel has created an engine.
        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
            RtcEngine.destroy();
        }
    }

    //开始计时
    private void startTimer() {
        // The counters are reset, and the first tick comes one second later.
        hours = 0;
        minutes = 0;
        seconds = 0;
        if (timerHandler != null) {
            //延迟一秒钟发送
            timerHandler.sendEmptyMessageDelayed(0, 1000);
        }
    }


}
