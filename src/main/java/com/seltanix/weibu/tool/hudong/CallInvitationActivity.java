/*
 * Shows an incoming voice or video invitation while the phone vibrates, and answers it with a JSON
 * signal. init starts a repeating vibration, asks for camera and audio permissions, registers a
 * receiver for the in-app "cancel" broadcast, and looks up the inviter through the Tencent IM SDK.
 * The inviter's nickname and avatar come from the user profile, and the friend remark replaces the
 * nickname when one exists. Declining, a denied permission and accepting all stop the vibration
 * and send a signal through sendInvitationResponse. Accepting then opens the video or voice chat
 * screen with the avatar URL and the shown name. MuSeApplication.isCalling stays true from init
 * until onDestroy.
 */
package com.seltanix.weibu.tool.hudong;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.KeyEvent;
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
import com.seltanix.weibu.common.utils.BadgeUtils;
import com.seltanix.weibu.common.utils.ImageLoaderUtil;
import com.seltanix.weibu.common.utils.IntentUtil;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CallInvitationActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.nickName)
    TextView nickName;
    @BindView(R.id.friendIcon)
    ImageView friendIcon;
    /**
     * Registered in init and unregistered in onDestroy; the "cancel" broadcast closes the screen.
     */
    public LocalReceiver localReceiver;
    public Vibrator vibrator;
    public IntentFilter intentFilter;
    public boolean isVideoChat;
    public String friendIconUrl = "";
    public HashMap<String, String> params;
    public String json;
    /**
     * The profile and friend-list lookups may return in either order; once a remark is shown, this
     * flag stops the later profile result from overwriting it with the nickname.
     */
    private boolean remarkShown;
    /**
     * Requested in init under code 10012; a denial ends in permissionsDismiss, which declines the
     * call.
     */
    public static final String[] PERMISSIONS = new String[]{Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO, Manifest.permission.VIBRATE
    };

    @Override
    public void findView() {
        ButterKnife.bind(this);
        PreferenceUtil.commitBoolean("Inviter_Cancel", true);
    }

    @Override
    public int setViewId() {
        return R.layout.activity_call_invitation;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init();
        // Cleared in onDestroy, so it covers every way this screen closes.
        MuSeApplication.isCalling = true;
        PreferenceUtil.commitBoolean("Inviter_Cancel", true);
        // Resets the notification badge count to 0.
        BadgeUtils.setNotificationBadge(0, CallInvitationActivity.this, "");
        vibrator = (Vibrator) getApplication().getSystemService(VIBRATOR_SERVICE);
        getRequestPermissions(10012, PERMISSIONS, "APP功能需要相机相关权限");
        // The pattern waits 0 ms, vibrates 1000 ms, pauses 200 ms, vibrates 1000 ms and pauses 200
        // ms, and the repeat index 0 loops it until cancel() is called.
        vibrator.vibrate(new long[]{0, 1000, 200, 1000, 200}, 0);
        // The extra sets both the title text and which chat screen accepting opens.
        isVideoChat = getIntent().getBooleanExtra("isVideoChat", false);
        if (isVideoChat) {
            tvTitle.setText("邀请你视频互动");
        } else {
            tvTitle.setText("邀请你语音互动");
        }
        intentFilter = new IntentFilter();
        intentFilter.addAction("cancel");
        localReceiver = new LocalReceiver();
        // RECEIVER_NOT_EXPORTED limits the "cancel" action to broadcasts sent from inside this
        // app.
        registerReceiver(localReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        // With no stored inviter ID nothing is looked up, the name keeps its layout default, and
        // friend_id is left as it was.
        if (!TextUtils.isEmpty(PreferenceUtil.getString("Inviter_ID", ""))) {
            // friend_id becomes the recipient that sendInvitationResponse signals.
            PreferenceUtil.commitString("friend_id", PreferenceUtil.getString("Inviter_ID", ""));
            ArrayList<String> userIDList = new ArrayList<>();
            userIDList.add(PreferenceUtil.getString("Inviter_ID", ""));
            // 1、获取个人信息
            V2TIMManager.getInstance().getUsersInfo(userIDList, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
                @Override
                public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                    // Only a result holding exactly one profile is used.
                    if (v2TIMUserFullInfos != null && v2TIMUserFullInfos.size() == 1) {
                        V2TIMUserFullInfo userInfo = v2TIMUserFullInfos.get(0);
                        if (!remarkShown) {
                            nickName.setText(userInfo.getNickName());
                        }
                        if (!TextUtils.isEmpty(userInfo.getFaceUrl())) {
                            friendIconUrl = userInfo.getFaceUrl();
                            // Only avatar URLs containing "http" are loaded; the URL is stored and
                            // passed on to the chat screen either way.
                            if (friendIconUrl.contains("http")) {
                                ImageLoaderUtil.getInstance().displayFromCircleNet(CallInvitationActivity.this,
                                    friendIconUrl, friendIcon);
                            }
                        }
                    }
                }
                @Override
                public void onError(int i, String s) {
                }
            });
            // 2、更换备注
            V2TIMManager.getFriendshipManager().getFriendList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
                @Override
                public void onSuccess(List<V2TIMFriendInfo> v2TIMFriendInfos) {
                    // Stops at the first friend whose ID matches the inviter; an empty remark
                    // leaves the name unchanged.
                    if (v2TIMFriendInfos != null && v2TIMFriendInfos.size() > 0) {
                        for (V2TIMFriendInfo friendInfo : v2TIMFriendInfos) {
                            if (TextUtils.equals(friendInfo.getUserID(), PreferenceUtil.getString("Inviter_ID", ""))) {
                                if (!TextUtils.isEmpty(friendInfo.getFriendRemark())) {
                                    nickName.setText(friendInfo.getFriendRemark());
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
        }
    }

    @Override
    public void initEvents() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first press of back returns false without reaching super, so back does not close the
        // invitation; repeated key events go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A cancel broadcast stops the vibration, shows the cancel tip and closes the screen
            // without sending a signal.
            vibrator.cancel();
            Toast.makeText(CallInvitationActivity.this, CallInvitationActivity.this.getString(R.string.cancel_tip), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume under the same page name.
        MobclickAgent.onPageEnd("function");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("function");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MuSeApplication.isCalling = false;
        unregisterReceiver(localReceiver);
    }

    @OnClick({R.id.tvQxCall, R.id.tvJsCall})
    public void acceptHuDong(View view) {
        // Decline sends mode "no"; accept logs an analytics event with the user id, sends mode
        // "Igree", then opens the chat screen and finishes this one.
        switch (view.getId()) {
            case R.id.tvQxCall:
                vibrator.cancel();
                sendInvitationResponse("no");
                finish();
                break;
            case R.id.tvJsCall:
                Map<String, Object> map = new HashMap<>();
                map.put("userId", PreferenceUtil.getString("userid", ""));
                MobclickAgent.onEventObject(CallInvitationActivity.this, "accept_interaction", map);
                vibrator.cancel();
                sendInvitationResponse("Igree");
                Bundle bundle = new Bundle();
                bundle.putString("friendIconUrl", friendIconUrl);
                // The name passed on is whatever the label shows: the remark, the profile
                // nickname, or the layout default.
                bundle.putString("nickName", nickName.getText().toString().trim());
                if (isVideoChat) {
                    IntentUtil.gotoActivityAndFinish(CallInvitationActivity.this, VideoChatActivity.class, bundle);
                } else {
                    IntentUtil.gotoActivityAndFinish(CallInvitationActivity.this, VoiceChatActivity.class, bundle);
                }
                break;
        }
    }

    /**
     * Builds a fixed set of string fields plus the given mode, serialises them with Gson into
     * json, and signals the stored friend_id.
     */
    private void sendInvitationResponse(String mode) {
        params = new HashMap<>();
        params.put("seltanix", "json");
        params.put("cmd", "data");
        params.put("userid", PreferenceUtil.getString("userid", ""));
        params.put("recvuserid", PreferenceUtil.getString("friend_id", ""));
        params.put("data", "0000");
        params.put("name", PreferenceUtil.getString("nickname", ""));
        params.put("mode", mode);
        params.put("deviceName", "");

        Gson gson = new Gson();
        json = gson.toJson(this.params);
        MuSeApplication.instance.sendSignal(PreferenceUtil.getString("friend_id", ""), json);
    }

    /**
     * A denied permission is handled like a decline: stop vibrating, send "no" and close.
     */
    @Override
    public void permissionsDismiss(int requestCode) {
        super.permissionsDismiss(requestCode);
        ToastUtil.toastLongMessage("通话取消");
        vibrator.cancel();
        sendInvitationResponse("no");
        finish();
    }
}
