/*
 * Shows an incoming voice or video call invitation, vibrates until the user answers, and reports
 * the answer to the inviter through MuSeApplication.sendSignal. findView binds views, marks the
 * app as in a call and creates the UserInfoPresenter; init then starts vibration, sets the title
 * from the isVideoChat extra, registers a receiver for a "cancel" broadcast and requests the
 * inviter's profile. Declining, a cancel broadcast or permissionsDismiss stop vibration and
 * finish; accepting opens VideoCallActivity or VoiceCallActivity with the inviter's UserInfoBean
 * and MuSeApplication.callId. onDestroy undoes the vibration, receiver, calling flag and static
 * instance.
 */
package com.seltanix.weibu.sociable.speed_dating.activity;

import android.Manifest;
import android.app.Service;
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
import com.seltanix.weibu.common.utils.ImageLoaderUtil;
import com.seltanix.weibu.common.utils.IntentUtil;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.common.view.FitHeightImageView;
import com.seltanix.weibu.sociable.mine.bean.UserInfoBean;
import com.seltanix.weibu.sociable.mine.iview.UserInfoView;
import com.seltanix.weibu.sociable.mine.presenter.UserInfoPresenter;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接听音视频通话邀请的界面
 */

public class CallAnswerActivity extends BaseActivity implements UserInfoView {

    @BindView(R.id.nickName)
    TextView nickName;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivHeadBg)
    FitHeightImageView ivHeadBg;
    @BindView(R.id.friendIcon)
    ImageView friendIcon;

    public UserInfoPresenter userInfoPresenter;
    public boolean isVideoCall;
    public Vibrator vibrator;
    public IntentFilter intentFilter;
    public LocalReceiver localReceiver;
    public HashMap<String, String> params;
    public String jsonPayload;
    public UserInfoBean userInfo;

    /**
     * Requested both when init starts vibration and again when the user accepts, under request
     * code 10012.
     */
    public String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.VIBRATE};

    @Override
    public int setViewId() {
        return R.layout.activity_call_answer;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
        vibrator = (Vibrator) getApplication().getSystemService(Service.VIBRATOR_SERVICE);
        if (getRequestPermissions(10012, permissions, "APP功能需要相机相关权限")) {
            // Pattern entries alternate off and on in milliseconds: wait 0, buzz 1000, pause 200,
            // buzz 1000, pause 200; repeat index 0 restarts from the first entry, so it loops
            // until vibrator.cancel.
            vibrator.vibrate(new long[]{0, 1000, 200, 1000, 200}, 0);
        }
        // A missing extra defaults to false, so the screen treats the call as voice.
        isVideoCall = getIntent().getBooleanExtra("isVideoChat", false);
        if (isVideoCall) {
            tvTitle.setText("邀请你视频聊天");
        } else {
            tvTitle.setText("邀请你语音聊天");
        }
        //注册广播
        intentFilter = new IntentFilter();
        intentFilter.addAction("cancel");
        localReceiver = new LocalReceiver();
        // Not exported, so only broadcasts sent from inside this app reach LocalReceiver; it is
        // unregistered in onDestroy.
        registerReceiver(localReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        // Copying Inviter_ID into friend_id makes sendCallMode address its reply to the inviter;
        // with no Inviter_ID stored, friend_id keeps its previous value and no profile is loaded.
        if (!TextUtils.isEmpty(PreferenceUtil.getString("Inviter_ID", ""))) {
            PreferenceUtil.commitString("friend_id", PreferenceUtil.getString("Inviter_ID", ""));
            //加载数据
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("user_id", PreferenceUtil.getString("Inviter_ID", ""));
                // userInfoPresenter is only assigned in findView, so findView must already have
                // run or this throws a NullPointerException; the reply arrives in getUserInfo.
                userInfoPresenter.loadUserInfo(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
        current = this;
        MuSeApplication.isCalling = true;
        PreferenceUtil.commitBoolean("Inviter_Cancel", true);
        userInfoPresenter = new UserInfoPresenter();
        userInfoPresenter.attach(this, this);//绑定presenter与用户界面
    }

    public static CallAnswerActivity current;

    public class LocalReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any "cancel" broadcast ends the invitation without sending a reply signal, unlike
            // the decline button.
            vibrator.cancel();
            Toast.makeText(CallAnswerActivity.this, getString(R.string.cancel_tip), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.tvQxCall, R.id.tvJsCall})
    public void acceptHuDong(View view) {
        switch (view.getId()) {
            case R.id.tvQxCall:// 取消
                vibrator.cancel();
                sendCallMode("no");
                finish();
                break;

            case R.id.tvJsCall:// 接受
                // If this returns false nothing else happens on this click; vibration keeps
                // running and the screen stays open.
                if (getRequestPermissions(10012, permissions, "APP功能需要相机相关权限")) {
                    vibrator.cancel();
                    sendCallMode("Igree");
                    Bundle b = new Bundle();
                    // userInfo is still null if getUserInfo has not been called yet, and that null
                    // goes into the bundle as is.
                    b.putSerializable("userInfo", userInfo);
                    b.putString("roomId", MuSeApplication.callId);
                    b.putBoolean("isOrganizer", false);
                    if (isVideoCall) {
                        IntentUtil.gotoActivity(this, VideoCallActivity.class, b);
                    } else {
                        IntentUtil.gotoActivity(this, VoiceCallActivity.class, b);
                    }
                    // The reply is sent before the call screen starts, and this screen finishes
                    // right after launching it.
                    finish();
                }
                break;

            default:
                break;
        }
    }

    //发送通话的模式
    public final void sendCallMode(String str) {
        // A fresh map is built on each call; mode carries the answer, "no" from decline or
        // permission dismissal and "Igree" from accept, and the JSON goes to the friend_id stored
        // in preferences.
        params = new HashMap<>();
        params.put("seltanix", "json");
        params.put("cmd", "data");
        params.put("userid", PreferenceUtil.getString("userid", ""));
        params.put("recvuserid", PreferenceUtil.getString("friend_id", ""));
        params.put("data", "0000");
        params.put("name", PreferenceUtil.getString("nickname", ""));
        params.put("mode", str);
        params.put("deviceName", "");
        jsonPayload = new Gson().toJson(params);
        MuSeApplication.instance.sendSignal(PreferenceUtil.getString("friend_id", ""), jsonPayload);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press returns false without calling super.onKeyDown, so the default back
        // handling does not run for it; repeated presses and other keys go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // do nothing
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        vibrator.cancel();
        unregisterReceiver(localReceiver);
        // Resets the flag findView set to true.
        MuSeApplication.isCalling = false;
        current = null;
    }

    @Override
    public void permissionsDismiss(int requestCode) {
        super.permissionsDismiss(requestCode);
        vibrator.cancel();
        sendCallMode("no");
        finish();
    }

    /**
     * Loading, network, toast and fail callbacks from UserInfoPresenter are ignored here; only
     * getUserInfo changes the screen.
     */
    @Override
    public void showLoading(String loadingMessage) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showNotNetWork(String error) {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showFail(String error) {

    }

    @Override
    public void getUserInfo(UserInfoBean bean) {
        // Kept so acceptHuDong can forward it to the call screen; the same avatar URL fills both
        // the background image and the circular icon.
        userInfo = bean;
        nickName.setText(bean.getNickname());
        ImageLoaderUtil.getInstance().displayFromNetTransformation(this, bean.getAvatar(), ivHeadBg);
        ImageLoaderUtil.getInstance().displayFromCircleNet(this, bean.getAvatar(), friendIcon);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause so the analytics page time covers only the span this
        // screen is in the foreground.
        MobclickAgent.onPageStart("CallAnswerActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CallAnswerActivity");
    }
}
