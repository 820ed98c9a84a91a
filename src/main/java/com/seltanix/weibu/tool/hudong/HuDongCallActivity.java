/*
 * Runs one two-party interaction call over an Agora RTC channel and relays toy control between the
 * partners. onCreate builds the control pager, registers signalReceiver and asks IbCommonPresenter
 * for the crit config. Once permissions are held, chatPresenter fetches a channel token, and the
 * "rtcToken" answer arriving in showError leads to joinChannel, which calls the subclass's
 * setupMedia before joining. rtcEventHandler starts callTick on the partner's arrival and ends the
 * call when the partner leaves. Outgoing control goes through sendSignal, while incoming control
 * arrives as broadcasts in onPartnerSignal and becomes a BLE advertisement; isCallEnded, set in
 * endCall, stops the signal, token, offline and timer paths afterwards.
 */
package com.seltanix.weibu.tool.hudong;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.cunoraz.gifview.library.GifView;
import com.google.gson.Gson;
import com.opensource.svgaplayer.SVGAImageView;
import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.Constant;
import com.seltanix.weibu.common.adapter.MyPagerAdapter;
import com.seltanix.weibu.common.bluetooth.BeaconManager;
import com.seltanix.weibu.common.bluetooth.BleUtils;
import com.seltanix.weibu.common.utils.DialogUtil;
import com.seltanix.weibu.common.utils.ImageLoaderUtil;
import com.seltanix.weibu.common.utils.LLog;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.common.view.CustomViewPager;
import com.seltanix.weibu.common.view.RadiusImageView;
import com.seltanix.weibu.sociable.news.bean.ChatMsgBean;
import com.seltanix.weibu.sociable.news.iview.ChatView;
import com.seltanix.weibu.sociable.news.presenter.ChatPresenter;
import com.seltanix.weibu.tool.home.bean.IbResultBean;
import com.seltanix.weibu.tool.home.iview.IBaseResultView;
import com.seltanix.weibu.tool.home.presenter.IbCommonPresenter;
import com.seltanix.weibu.tool.quwan.HdCommonClassicMode;
import com.seltanix.weibu.tool.quwan.slide_control.DelimitHuDong;

import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.Constants;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 互动通话: the common part of VideoChatActivity and VoiceChatActivity. Both sides open it once the
 * invitation is accepted and join the RTC channel named by MuSeApplication.callId; the pager holds the
 * pages that control the partner's toy, and the partner's control signals drive this side's toy.
 */
public abstract class HuDongCallActivity extends TRTCBaseActivity implements ChatView, IBaseResultView {
    TextView tvTime;
    TextView tvMkfCall;
    CustomViewPager customViewPager;
    View viewZz;
    LinearLayout llYyy;
    GifView shake_icon;
    ImageView ivMore;
    ImageView ivBj;
    RelativeLayout rlDf;
    SVGAImageView lavDfDh;
    TextView tvDfBjTime;
    RadiusImageView rivDfHead;
    TextView tvDfAddTime;
    RelativeLayout rlMine;
    SVGAImageView lavMineDh;
    TextView tvMineBjTime;
    RadiusImageView rivMineHead;
    TextView tvMineAddTime;
    TextView tvLocation;

    /**
     * Created anew in each joinChannel and set to null in endCall. Click handlers and
     * onPartnerJoined check it for null because the buttons work before the channel is joined.
     */
    public RtcEngine rtcEngine;
    public String friendId, roomId, friendIconUrl, friendName;
    /**
     * isConnected keeps callTick from being started twice. isCallEnded is set once, in endCall.
     * skipCritTip comes from the crit dialog and lasts only for this activity.
     */
    public boolean isMicOn = true, isConnected, isCallEnded, skipCritTip;
    public Dialog dialog;
    /**
     * callSeconds counts connected time for tvTime. critSeconds is the crit time still to run, and
     * showResult also reads it as the flag that a crit is running.
     */
    public int callSeconds, critSeconds;
    /**
     * Filled by showResult from the presenter's reply; startCrit does nothing until it arrives.
     */
    public IbResultBean.CritBean critConfig;
    public ChatPresenter chatPresenter;
    public IbCommonPresenter ibCommonPresenter;
    /**
     * Both tick runnables are posted here on the main thread, so they can touch views; endCall
     * clears all of its callbacks at once.
     */
    public final Handler timerHandler = new Handler(Looper.getMainLooper());
    public final BroadcastReceiver signalReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action picks the kind of signal and the "data" extra carries its value. For
            // control signals, missing data fails parsing in onPartnerSignal and is ignored.
            onPartnerSignal(intent.getAction(), intent.getStringExtra("data"));
        }
    };

    /**
     * Layout the subclass shows; onCreate sets it before ButterKnife.bind, so the views are bound
     * from it.
     */
    public abstract int setViewId();

    /** Sets up this side's media before the engine joins the channel. */
    public abstract void setupMedia(RtcEngine engine, int uid);

    /** The partner's media arrived. */
    public abstract void onPartnerJoined(int uid);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setViewId());
        ButterKnife.bind(this);
        // The screen stays on for the whole call; onDestroy clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Marks a call in progress app-wide; endCall clears it again.
        MuSeApplication.isCalling = true;
        // The partner whose id every signal and crit request is addressed to.
        friendId = PreferenceUtil.getString("friend_id", "");
        roomId = MuSeApplication.callId;
        friendIconUrl = getIntent().getStringExtra("friendIconUrl");
        friendName = getIntent().getStringExtra("nickName");
        // Only URLs containing "http" are loaded; otherwise rivDfHead keeps its default image.
        if (!TextUtils.isEmpty(friendIconUrl) && friendIconUrl.contains("http")) {
            ImageLoaderUtil.getInstance().displayFromCircleNet(this, friendIconUrl, rivDfHead);
        }
        // The crit banners and llYyy stay hidden until a crit or a partner signal shows them.
        rlDf.setVisibility(View.GONE);
        rlMine.setVisibility(View.GONE);
        llYyy.setVisibility(View.GONE);
        tvTime.setText("00:00");

        // The control pages ivMore chooses from: classic modes, one-stroke sliding, shaking.
        List<Fragment> pages = new ArrayList<>();
        pages.add(new HdCommonClassicMode());
        pages.add(new DelimitHuDong());
        pages.add(new ShakePattern());
        customViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), pages, Arrays.asList(
                getString(R.string.classic_pattern), getString(R.string.delimit_tip), getString(R.string.shake_tag))));
        // Keeps all three pages alive, so switching through the dialog does not destroy and
        // recreate them.
        customViewPager.setOffscreenPageLimit(pages.size());
        // Swiping is off; pages change only through the ivMore dialog.
        customViewPager.setPagingEnabled(false);

        IntentFilter filter = new IntentFilter();
        // These actions match the branches of onPartnerSignal: "close" ends the call, and the
        // other two are parsed as levels.
        for (String action : new String[]{"close", "RhythmPattern", "CustomControlPattern"}) {
            filter.addAction(action);
        }
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out. onDestroy unregisters the
        // receiver.
        registerReceiver(signalReceiver, filter, Context.RECEIVER_NOT_EXPORTED);

        chatPresenter = new ChatPresenter();
        chatPresenter.attachView(this, this);
        ibCommonPresenter = new IbCommonPresenter();
        ibCommonPresenter.attachView(this, this);
        // The reply arrives in showResult and sets critConfig, which ivBj needs.
        ibCommonPresenter.requestIbInfo();
        // When the permissions are already held, the token request starts right away.
        if (checkPermissions()) {
            onPermissionsGranted();
        }
    }

    /** Camera and microphone are granted: the token for the channel is fetched, then the engine joins. */
    @Override
    public void onPermissionsGranted() {
        // The token is requested for the channel named roomId. The engine's expired-token error
        // reuses this same path.
        JSONObject params = new JSONObject();
        try {
            params.put("channelName", roomId);
            chatPresenter.deleteMessage(params);// agora/getAgoraToken
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPermissionsDenied() {
        // Without the permissions the call cannot run, so it is hung up and the partner is told.
        hangUp();
    }

    public void viewClick(View view) {
        // Subclasses handle their own buttons first and pass the rest here; ids not listed here
        // have no effect.
        switch (view.getId()) {
            case R.id.tvMkfCall:
                isMicOn = !isMicOn;
                if (rtcEngine != null) {
                    // This only stops sending local audio. Before the engine exists, only the flag
                    // and the label change.
                    rtcEngine.muteLocalAudioStream(!isMicOn);
                }
                // The label names the next action: while the mic is on, it offers to turn it off.
                tvMkfCall.setText(isMicOn ? R.string.hd_mic_off : R.string.hd_mic_on);
                ToastUtil.toastLongMessage(isMicOn ? "麦克风已打开" : "麦克风已关闭", this);
                break;
            case R.id.ivMore:
                // The dialog returns a 1-based page number as text; "1" selects item 0, the
                // classic modes page.
                dialog = DialogUtil.dialogHdMore(this, page -> customViewPager.setCurrentItem(Integer.parseInt(page) - 1));
                break;
            case R.id.ivBj:
                startCrit();
                break;
            case R.id.tvQxCall:
                hangUp();
                break;
        }
    }

    /**
     * 暴击: the partner's toy runs at full strength for crit_duration seconds, paid with crit_shell
     * shells on the server. The price is confirmed first unless the user ticked not to be asked again.
     */
    public final void startCrit() {
        if (critConfig == null) {
            return;
        }
        if (skipCritTip) {
            requestCrit();
        } else {
            // The callback passes the ticked state as text. Anything other than "true" parses as
            // false, so the tip is shown again next time.
            dialog = DialogUtil.dialogHdBjTip(this, critConfig.getCrit_duration(), critConfig.getCrit_shell(), noMoreTip -> {
                dialog.dismiss();
                skipCritTip = Boolean.parseBoolean(noMoreTip);
                requestCrit();
            });
        }
    }

    /**
     * The server charges for the crit. A reply tagged "interactiveCrit" in showResult starts the
     * countdown.
     */
    public final void requestCrit() {
        JSONObject params = new JSONObject();
        try {
            params.put("to_user_id", friendId);
            params.put("room_id", roomId);
            ibCommonPresenter.requestCommonStatus(params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showResult(Object result) {
        // Every presenter reply lands here. A reply without a config keeps the config already
        // held.
        IbResultBean bean = (IbResultBean) result;
        if (bean.getConfig() != null) {
            critConfig = bean.getConfig();
        }
        if ("interactiveCrit".equals(bean.getTag()) && critConfig != null) {
            // A crit bought while one runs adds its time.
            boolean running = critSeconds > 0;
            // Example with crit_duration 10: when idle, critSeconds becomes 10 and critTick is
            // posted. With 4 seconds left it becomes 14, and the running tick simply continues.
            critSeconds += critConfig.getCrit_duration();
            tvMineAddTime.setText("+" + critConfig.getCrit_duration() + "s");
            rlMine.setVisibility(View.VISIBLE);
            if (!running) {
                // Removing first covers a tick that has already counted down to 0 but still has
                // its last run pending, so only one loop runs.
                timerHandler.removeCallbacks(critTick);
                timerHandler.post(critTick);
            }
        }
    }

    /** Each second of a crit sends the partner the strongest level; its end sends 0. */
    public final Runnable critTick = new Runnable() {
        @Override
        public void run() {
            // At 0 the banner is hidden, "0" is sent, and the loop ends by not posting again.
            if (critSeconds <= 0) {
                rlMine.setVisibility(View.GONE);
                sendSignal("CustomControlPattern", "0");
                return;
            }
            // The count is shown before it is decremented. A 3-second crit shows 3s, 2s and 1s and
            // sends "9" three times; the fourth run sends "0".
            tvMineBjTime.setText(critSeconds + "s");
            sendSignal("CustomControlPattern", "9");
            critSeconds--;
            timerHandler.postDelayed(this, 1000);
        }
    };

    /** The token is stored under the key "rtcToken"; the engine joins the channel with it. */
    @Override
    public void showError(String msg) {
        // "rtcToken" arrives once the token is stored. If it arrives after the call ended, no
        // engine is created.
        if ("rtcToken".equals(msg) && !isCallEnded) {
            joinChannel();
        }
    }

    /** A failed token request ("rtcToken" + reason) ends the call; other failures are shown. */
    @Override
    public void showFail(String msg) {
        if (msg != null && msg.startsWith("rtcToken")) {
            // The prefix is removed so that only the reason is shown.
            ToastUtil.toastLongMessage(msg.replace("rtcToken", ""), this);
            endCall();
        } else {
            ToastUtil.toastLongMessage(msg, this);
        }
    }

    public final void joinChannel() {
        // The channel uid is the stored user id. It must parse as an int, and a missing id gives
        // 0.
        int uid = Integer.parseInt(PreferenceUtil.getString("userid", "0").trim());
        try {
            RtcEngineConfig config = new RtcEngineConfig();
            config.mContext = getBaseContext();
            config.mAppId = Constant.getAgoraAppId(this);
            // The engine calls rtcEventHandler on its own threads, which is why each handler there
            // switches to the UI thread.
            config.mEventHandler = rtcEventHandler;
            rtcEngine = RtcEngine.create(config);
        } catch (Exception e) {
            throw new RuntimeException("Check the error.");
        }
        // Subclass media setup runs after the engine exists and before the join, so its settings
        // are in place when the join starts.
        setupMedia(rtcEngine, uid);
        ChannelMediaOptions options = new ChannelMediaOptions();
        // The communication profile with the broadcaster role lets both sides send and receive.
        options.channelProfile = Constants.CHANNEL_PROFILE_COMMUNICATION;
        options.clientRoleType = Constants.CLIENT_ROLE_BROADCASTER;
        // Joins with the token stored under "rtcToken". The returned code is only logged; later
        // errors arrive in onError.
        int code = rtcEngine.joinChannel(PreferenceUtil.getString("rtcToken", ""), roomId, uid, options);
        LLog.i("互动 joinChannel：" + code);
    }

    public final IRtcEngineEventHandler rtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onError(int err) {
            LLog.i("互动 onError：" + err);
            runOnUiThread(() -> {
                // An invalid token hangs up and tells the partner. An expired one fetches a new
                // token through onPermissionsGranted. Other errors are only logged.
                if (err == Constants.ERR_INVALID_TOKEN) {
                    ToastUtil.toastLongMessage("token错误");
                    hangUp();
                } else if (err == Constants.ERR_TOKEN_EXPIRED) {
                    onPermissionsGranted();
                }
            });
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            runOnUiThread(() -> {
                // Every join attaches the partner's media, but the call timer starts only on the
                // first one.
                onPartnerJoined(uid);
                if (!isConnected) {
                    isConnected = true;
                    timerHandler.postDelayed(callTick, 1000);
                }
            });
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            runOnUiThread(() -> {
                // Skipped when this side has already ended the call, so the toast and endCall do
                // not run twice.
                if (!isCallEnded) {
                    ToastUtil.toastLongMessage("对方结束通话");
                    endCall();
                }
            });
        }
    };

    /**
     * Counts connected seconds; for example, 75 shows "01:15". Minutes do not wrap, so 6000
     * seconds shows "100:00".
     */
    public final Runnable callTick = new Runnable() {
        @Override
        public void run() {
            // Ends the loop if a tick was still queued when the call ended.
            if (isCallEnded) {
                return;
            }
            callSeconds++;
            tvTime.setText(String.format("%02d:%02d", callSeconds / 60, callSeconds % 60));
            timerHandler.postDelayed(this, 1000);
        }
    };

    /**
     * The partner ended the call, or controls this side's toy: a wave ("RhythmPattern" 1-9, 0 stops)
     * or a strength level ("CustomControlPattern", as the shake and slide pages send it).
     */
    public void onPartnerSignal(String action, String data) {
        if (isCallEnded) {
            return;
        }
        // A "close" from the partner ends the call without sending "close" back, unlike hangUp.
        if (action.equals("close")) {
            ToastUtil.toastLongMessage("对方结束通话");
            endCall();
            return;
        }
        int value;
        try {
            value = Integer.parseInt(data);
        } catch (NumberFormatException e) {
            return;
        }
        // Any positive level shows llYyy and plays shake_icon; 0 or less hides llYyy and pauses
        // shake_icon.
        llYyy.setVisibility(value > 0 ? View.VISIBLE : View.GONE);
        if (value > 0) {
            shake_icon.play();
        } else {
            shake_icon.pause();
        }
        String command;
        // The value is clamped to 0..9 before encoding. RhythmPattern "5" gives "05".
        // CustomControlPattern "9" gives "20", "12" also gives "20", and "-3" gives "11".
        if (action.equals("RhythmPattern")) {
            command = "0" + Math.max(0, Math.min(value, 9));
        } else {
            command = String.valueOf(11 + Math.max(0, Math.min(value, 9)));
        }
        // In the background no advertisement is sent, but the indicator is still updated.
        if (!MuSeApplication.isBackground) {
            BeaconManager.getInstance().startAdvertising(0xFF, BleUtils.getBleCommand(command));
        }
    }

    /** This side hangs up: the partner is told "close". */
    public final void hangUp() {
        // Only the first hang-up sends "close".
        if (isCallEnded) {
            return;
        }
        sendSignal("close", "0000");
        endCall();
    }

    public final void sendSignal(String mode, String data) {
        // The signal is a flat JSON object of strings: mode names the signal, as the actions in
        // onPartnerSignal do, and data carries its value.
        Map<String, String> params = new HashMap<>();
        params.put("seltanix", "json");
        params.put("cmd", "data");
        params.put("userid", PreferenceUtil.getString("userid", ""));
        params.put("recvuserid", friendId);
        params.put("data", data);
        params.put("name", PreferenceUtil.getString("nickname", ""));
        params.put("mode", mode);
        params.put("deviceName", "");
        // Gson turns the map into one object, for example
        // {"mode":"CustomControlPattern","data":"9",...}; the key order follows the HashMap.
        MuSeApplication.instance.sendSignal(friendId, new Gson().toJson(params));
    }

    public final void endCall() {
        // Set first, so callbacks that arrive while the engine shuts down see the call as over.
        isCallEnded = true;
        MuSeApplication.isCalling = false;
        // Stops both callTick and critTick.
        timerHandler.removeCallbacksAndMessages(null);
        if (rtcEngine != null) {
            // The engine leaves the channel, the field is cleared and the engine singleton is
            // destroyed, so the next joinChannel must create it again.
            rtcEngine.leaveChannel();
            rtcEngine = null;
            RtcEngine.destroy();
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The call ends only through hang-up.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed, so leaving the screen goes through hangUp.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate; the presenters are detached from this view.
        unregisterReceiver(signalReceiver);
        chatPresenter.detachView();
        ibCommonPresenter.detachView();
        // An activity destroyed without a hang-up, for example by the system, still ends the call
        // and tells the partner.
        if (!isCallEnded) {
            hangUp();
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void showMessageList(ArrayList<ChatMsgBean> list) {
    }

    @Override
    public void showMessage(ChatMsgBean chatMsg) {
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.toastLongMessage(msg, this);
    }

    @Override
    public void showNotNetWork(String msg) {
        ToastUtil.toastLongMessage(msg, this);
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void hideLoading() {
    }
}
