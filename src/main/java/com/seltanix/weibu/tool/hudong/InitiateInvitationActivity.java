/*
 * Runs the caller's waiting screen for an outgoing voice or video invitation. init reads the
 * friend id and call type, stores the friend id in preferences, attaches a FriendPresenter,
 * registers a LocalReceiver for the answer actions, starts a 60-second no-answer timer and calls
 * sendInvitation. sendInvitation serializes the invitation into inviteMessage and passes the
 * friend's id to presenter.deleteFriend; the signal is actually sent only when showFriendStatus
 * later receives "Online", while any other status or error callback shows an offline tip and
 * closes. The friend's nickname and avatar load in parallel, and a friend remark takes priority
 * over the nickname.
 */
package com.seltanix.weibu.tool.hudong;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.utils.ImageLoaderUtil;
import com.seltanix.weibu.common.utils.IntentUtil;
import com.seltanix.weibu.common.utils.LLog;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.common.utils.Utils;
import com.seltanix.weibu.tool.home.bean.FriendBean;
import com.seltanix.weibu.tool.home.iview.FriendView;
import com.seltanix.weibu.tool.home.presenter.FriendPresenter;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class InitiateInvitationActivity extends BaseActivity implements FriendView {


    @Override
    public int setViewId() {
        return R.layout.activity_initiate_invitation;
    }

    @BindView(R.id.nickName)
    TextView nickName;
    @BindView(R.id.friendIcon)
    ImageView friendIcon;

    /**
     * 好友用户id
     */
    public String friendId;
    /**
     * 好友头像url
     */
    public String friendIconUrl = "";

    /**
     * Stays null when init returns early for an empty friend id.
     */
    public FriendPresenter presenter;
    /**
     * 邀请信息
     */
    public String inviteMessage;

    public Map params;
    public IntentFilter intentFilter;
    public LocalReceiver receiver;
    /**
     * The no-answer timeout; onDestroy cancels it so it cannot fire after the screen closes.
     */
    private Timer timer;
    /**
     * Set once a friend remark is displayed, so the nickname from getUsersInfo, which may arrive
     * later, does not overwrite it.
     */
    private boolean remarkShown;
    /**
     * 是否为视频聊天
     */
    public boolean isVideoChat;

    public static final String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initEvents() {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true) //状态栏字体是深色，不写默认为亮色
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true) //导航栏图标是深色，不写默认为亮色
                .init();
        // Set before the early return, and reset in onDestroy, so the flag clears on every exit
        // path.
        MuSeApplication.isCalling = true;
        friendId = getIntent().getStringExtra("friendUID");
        isVideoChat = getIntent().getBooleanExtra("isVideoChat", false);
        // This early return leaves presenter, receiver and timer null, and onDestroy's null checks
        // cover that case.
        if (TextUtils.isEmpty(friendId)) {
            ToastUtil.toastLongMessage("好友信息为空", this);
            return;
        }
        // sendInvitation and showFriendStatus read the recipient from the "friend_id" preference,
        // not the field, so this commit must come before them.
        PreferenceUtil.commitString("friend_id", friendId);
        presenter = new FriendPresenter();
        presenter.attachView(this, this);

        intentFilter = new IntentFilter();
        // These action strings must match the cases in LocalReceiver.onReceive; any other action
        // is ignored there.
        intentFilter.addAction("no");
        intentFilter.addAction("busyBustling");
        intentFilter.addAction("offline");
        intentFilter.addAction("Igree");

        receiver = new LocalReceiver();
        // Registered as not exported, so broadcasts from other apps are not delivered to it.
        registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);

        timer = new Timer();
        // TimerTask runs on the timer's own thread, so the UI work is posted with runOnUiThread.
        // After 60000 ms, if the screen is still open, cancelHuDong sends the cancel message and
        // finishes.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    if (!isFinishing()) {
                        Toast.makeText(InitiateInvitationActivity.this, R.string.no_answered_tip, Toast.LENGTH_SHORT).show();
                        cancelHuDong(null);
                    }
                });
            }
        }, 60000);

        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("userId", PreferenceUtil.getString("userid", ""));
        MobclickAgent.onEventObject(InitiateInvitationActivity.this, "Initiate_interaction", hashMap);

        MuSeApplication.isVideoChat = isVideoChat;
        // The generated id is stored in the application and also sent as the invitation's data
        // field.
        String callId = Utils.genRandomNum();
        MuSeApplication.callId = callId;
        // The mode string tells the receiver the call type: "VideoChatNotification" for video,
        // "connect" for voice.
        if (isVideoChat) {
            sendInvitation(callId, "VideoChatNotification");
        } else {
            sendInvitation(callId, "connect");
        }

        // 设置好友头像与昵称
        List<String> list = new ArrayList<>();
        list.add(friendId);
        V2TIMManager.getInstance().getUsersInfo(list, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                // Only a result of exactly one user is used, matching the single id requested.
                if (v2TIMUserFullInfos != null && v2TIMUserFullInfos.size() == 1) {
                    V2TIMUserInfo userFullInfo = v2TIMUserFullInfos.get(0);
                    if (!remarkShown) {
                        nickName.setText(userFullInfo.getNickName());
                    }
                    if (!TextUtils.isEmpty(userFullInfo.getFaceUrl())) {
                        friendIconUrl = userFullInfo.getFaceUrl();
                        // Any non-empty face URL is kept for the Igree bundle, but the image is
                        // only loaded when the URL contains "http".
                        if (friendIconUrl.contains("http")) {
                            ImageLoaderUtil.getInstance().displayFromCircleNet(InitiateInvitationActivity.this, friendIconUrl, friendIcon);
                        }
                    }
                }
            }

            @Override
            public void onError(int i, String s) {

            }
        });

        // 如果获取到了好友备注，设置好友备注
        V2TIMManager.getFriendshipManager().getFriendList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> v2TIMFriendInfos) {
                if (v2TIMFriendInfos != null && v2TIMFriendInfos.size() > 0) {
                    for (V2TIMFriendInfo info : v2TIMFriendInfos) {
                        // Stops at the first friend whose user id matches; an empty remark leaves
                        // the nickname as it is.
                        if (TextUtils.equals(info.getUserID(), friendId)) {
                            if (!TextUtils.isEmpty(info.getFriendRemark())) {
                                nickName.setText(info.getFriendRemark());
                                remarkShown = true;
                            }
                            break;
                        }
                    }
                }
            }

            @Override
            public void onError(int i, String s) {

            }
        });

        // If the user dismisses this request, permissionsDismiss sends a cancel and closes the
        // screen.
        getRequestPermissions(10012, permissions, "APP功能需要相机相关权限");
    }

    /**
     * 发送邀请信息
     *
     * @param data 邀请信息
     * @param mode 邀请类型
     */
    public final void sendInvitation(String data, String mode) {
        // Gson serializes this map as one JSON object. For example, a cancel carries cmd "data",
        // data "0000" and mode "cancel", plus the sender and receiver ids read from preferences.
        params = new HashMap();
        params.put("seltanix", "json");
        params.put("cmd", "data");
        // 发送方 userid
        params.put("userid", PreferenceUtil.getString("userid", ""));
        // 接收方 userid
        params.put("recvuserid", PreferenceUtil.getString("friend_id", ""));
        params.put("data", data);
        params.put("name", PreferenceUtil.getString("nickname", ""));
        params.put("mode", mode);
        params.put("deviceName", "");
        inviteMessage = new Gson().toJson(params);
        // The JSON for the presenter holds only the friend's id under "userid"; the invitation
        // itself is sent later, from showFriendStatus.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", PreferenceUtil.getString("friend_id", ""));
            presenter.deleteFriend(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tvQxCall)
    public void cancelHuDong(View view) {
        // The screen finishes right after the cancel message is built, without waiting for any
        // reply.
        sendInvitation("0000", "cancel");
        finish();
    }

    @Override
    public void showFriendInfo(FriendBean friendBean) {
    }

    @Override
    public void showFriendStatus(String status) {
        // Only the exact string "Online" sends inviteMessage; any other status is handled as
        // offline.
        if (status.equals("Online")) {
            LLog.i("联网 发送互动信息：" + inviteMessage);
            MuSeApplication.instance.sendSignal(PreferenceUtil.getString("friend_id", ""), inviteMessage);
        } else {
            showOfflineTipAndFinish();
        }
    }

    public final void showOfflineTipAndFinish() {
        // Uses its own Timer, separate from the timeout field, and shows the toast and finishes
        // after 1000 ms.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    Toast.makeText(InitiateInvitationActivity.this, R.string.offline_tip, Toast.LENGTH_SHORT).show();
                    finish();
                });
            }
        }, 1000);
    }

    @Override
    public void showFriendList(ArrayList<FriendBean> friendBeans) {
    }

    @Override
    public void showNotNetWork(String tip) {
        // Network, toast and failure callbacks from the presenter are all handled the same way as
        // an offline friend.
        showOfflineTipAndFinish();
    }

    @Override
    public void showToast(String tip) {
        showOfflineTipAndFinish();
    }

    @Override
    public void showFail(String failMsg) {
        showOfflineTipAndFinish();
    }

    @Override
    public void showLoading(String loadMsg) {
    }

    @Override
    public void hideLoading() {
    }

    public class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each case ends the waiting screen, either by finishing it or by replacing it with
            // the chat screen.
            switch (intent.getAction()) {
                case "offline":
                    showOfflineTipAndFinish();
                    break;
                case "Igree":
                    Bundle bundle = new Bundle();
                    // The chat screen gets isOrganizer true, the avatar URL and the displayed
                    // name, which is the remark when one was shown.
                    bundle.putBoolean("isOrganizer", true);
                    bundle.putString("friendIconUrl", friendIconUrl);
                    bundle.putString("nickName", nickName.getText().toString().trim());

                    // gotoActivityAndFinish opens the chat screen that matches isVideoChat and
                    // closes this one.
                    if (isVideoChat) {
                        IntentUtil.gotoActivityAndFinish(InitiateInvitationActivity.this, VideoChatActivity.class, bundle);
                    } else {
                        IntentUtil.gotoActivityAndFinish(InitiateInvitationActivity.this, VoiceChatActivity.class, bundle);
                    }
                    break;
                case "no":
                    Toast.makeText(InitiateInvitationActivity.this, R.string.no_tip, Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                case "busyBustling":
                    Toast.makeText(InitiateInvitationActivity.this, R.string.other_line_busy, Toast.LENGTH_SHORT).show();
                    finish();
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the calling flag and cancels the timeout so its task cannot run after the
        // activity is destroyed.
        MuSeApplication.isCalling = false;
        if (timer != null) {
            timer.cancel();
        }
        // The receiver is null when init returned early, and unregistering one that was never
        // registered would throw.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("function");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("function");
    }

    @Override
    public void permissionsDismiss(int requestCode) {
        super.permissionsDismiss(requestCode);
        ToastUtil.toastLongMessage("取消互动");
        // Denying the permissions cancels the invitation the same way as the cancel button.
        sendInvitation("0000", "cancel");
        finish();
    }
}
