/*
 * Drives the SMS-code step of sign-in: it shows the masked phone number, runs a 60-second resend
 * countdown on the button, and submits the code once the input view reports its last character.
 * submitLoginCode picks one of three requests from how the screen was opened. showResult, called
 * back through UserPresenter, dispatches on the result tag. A login result saves the user and
 * token, then either opens password setup or requests IM signatures, whose result routes to
 * profile completion or the main screen.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.ishumei.smantifraud.SmAntiFraud;
import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.utils.IntentUtil;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.common.utils.SharedPreferencesUtils;
import com.seltanix.weibu.common.utils.SystemUtil;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.common.view.AutoIdentifyView;
import com.seltanix.weibu.common.view.TileButton;
import com.seltanix.weibu.network.UserPresenter;
import com.seltanix.weibu.network.bean.UserResultBean;
import com.seltanix.weibu.sociable.community.bean.ConfigBean;
import com.seltanix.weibu.sociable.mine.bean.UserInfoBean;
import com.seltanix.weibu.tool.home.activity.MainActivity;
import com.seltanix.weibu.tool.home.iview.IBaseResultView;
import com.seltanix.weibu.tool.user.ProfileCompleteActivity;

import me.hgj.jetpackmvvm.util.BaseCacheUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 输入验证码
 */
public class InputCodeActivity extends BaseActivity implements IBaseResultView {

    @BindView(R.id.auto_identify)
    AutoIdentifyView autoIdentifyView;
    @BindView(R.id.tvTipMsg)
    TextView tvTipMsg;
    @BindView(R.id.btnSubmit)
    TileButton btnSubmit;

    public String phoneNumber;
    public String userId;
    public UserPresenter userPresenter;
    /**
     * Seconds left before another code can be requested; each handler message decrements it, and a
     * successful getCode result resets it to 60.
     */
    public int countdown = 60;


    /**
     * Each message lowers countdown and, while it stays above zero, relabels the button and posts
     * the next message one second later; from 60 the label runs 59 down to 1, and the tick that
     * reaches 0 restores the plain label and re-enables the button.
     */
    public Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            countdown--;
            if (countdown > 0) {
                btnSubmit.setText("获取验证码(" + countdown + ")");
                handler.sendEmptyMessageDelayed(1, 1000);
            } else {
                btnSubmit.setText("获取验证码");
                btnSubmit.setEnabled(true);
            }
        }
    };

    @Override
    public int setViewId() {
        return R.layout.activity_input_code;
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
        PreferenceUtil.commitBoolean("isToolModel",true);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
        phoneNumber = getIntent().getStringExtra("phone");
        userId = getIntent().getStringExtra("userId");
        userInfoBean = (UserInfoBean)getIntent().getSerializableExtra("userInfo");
        // Masks the middle digits, so the extra needs at least 11 characters; for 12345678901 the
        // tip ends with 123****8901.
        tvTipMsg.setText("已发送验证码至" + phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7, 11));
        // The tip says a code was already sent, so resending starts locked and the countdown
        // begins at once.
        btnSubmit.setEnabled(false);
        handler.sendEmptyMessageDelayed(1, 1000);
        userPresenter = new UserPresenter(this);
    }

    @Override
    public void initEvents() {
        // Submits automatically when the code view reports its last character filled.
        autoIdentifyView.getLastTextComplete((text) -> submitLoginCode(text));
    }

    @Override
    public void loadData() {

    }

    @OnClick(R.id.btnSubmit)
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.btnSubmit:
                // Requests a fresh code for the same number; the countdown restarts only when the
                // getCode result arrives, not here.
                showProgress("发送验证码...");
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("phone", phoneNumber);
                    jsonObject.put("smsChannel", 1);
                    userPresenter.getCode(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Shared failure path: skipped once finishing, otherwise hides the progress dialog, wipes the
     * entered code for retyping and shows the message.
     */
    public final void showErrorToast(String msg) {
        if (isFinishing()) {
            return;
        }
        if (progressUtils != null) {
            progressUtils.dismiss();
        }
        autoIdentifyView.clearContent();
        ToastUtil.toastLongMessage(msg, this);
    }

    /**
     * A userInfo extra means a third-party account binding a phone, a non-empty userId means a
     * password account binding a phone, and otherwise this is a plain phone login; the first two
     * send the code as phoneCode, the last as code.
     */
    public final void submitLoginCode(String code) {
        showProgress("登录中...");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceId", SmAntiFraud.getDeviceId());
            jsonObject.put("phone", phoneNumber);
            jsonObject.put("phone_model", android.os.Build.BRAND+"_"+Build.MODEL);
            if(userInfoBean!=null){
                //第三方登录跳转过来的验证码
                jsonObject.put("phoneCode", code);
                jsonObject.put("openid", userInfoBean.getOpenid());
                jsonObject.put("oauth", userInfoBean.getOauth());
                jsonObject.put("nickname", userInfoBean.getNickname());
                jsonObject.put("sex", userInfoBean.getSex());
                jsonObject.put("avatar", userInfoBean.getAvatar());
                jsonObject.put("version", SystemUtil.getCurrentVersionName());
                userPresenter.bindPhone(jsonObject);
            }else if(!TextUtils.isEmpty(userId)){
                //密码登录跳转过来的验证码
                jsonObject.put("phoneCode", code);
                // userId must parse as an integer here.
                jsonObject.put("user_id", Integer.parseInt(userId));
                userPresenter.pwdBindPhone(jsonObject);
            }else{
                //登录页跳转过来的验证码
                jsonObject.put("code", code);
                userPresenter.phoneLogin(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showResult(Object result) {
        if (progressUtils != null) {
            progressUtils.dismiss();
        }
        if (result != null) {
            if (result instanceof UserResultBean) {
                UserResultBean resultBean = (UserResultBean) result;
                // Final step: both signatures are stored under keys suffixed with the user id, the
                // IM SDK is reset and re-initialised, and is_set 0 leads to profile completion,
                // anything else to the main screen. If either signature is empty, nothing further
                // happens and the user stays here.
                if (resultBean.getTag().equals("getImSign")) {
                    //获取IM sign
                    ConfigBean configBean = resultBean.getConfigBean();
                    if (configBean != null && !TextUtils.isEmpty(configBean.getToolUserSig()) && !TextUtils.isEmpty(configBean.getUserSig())) {
                        PreferenceUtil.commitString("toolUserSig" + userInfoBean.getUserid(), configBean.getToolUserSig());
                        PreferenceUtil.commitString("userSig" + userInfoBean.getUserid(), configBean.getUserSig());
                        MuSeApplication.instance.setImConnected(false);
                        MuSeApplication.instance.initImSdk("Login initIMSDK");
                        if (userInfoBean.getIs_set() == 0) {
                            ProfileCompleteActivity.Companion.start(this, false, true);
                        } else {
                            IntentUtil.gotoActivityAndFinish(this, MainActivity.class);
                        }
                    }
                } else if (resultBean.getTag().equals("getCode")) {
                    // Resend succeeded: lock the button and restart the 60-second chain.
                    btnSubmit.setEnabled(false);
                    countdown = 60;
                    handler.sendEmptyMessageDelayed(1, 1000);
                } else if (resultBean.getTag().equals("bindPhone") || resultBean.getTag().equals("pwdBindPhone") || resultBean.getTag().equals("phoneLogin")) {
                    UserInfoBean bean = resultBean.getUserInfo();
                    if (bean != null) {
                        // Replaces any third-party profile with the logged-in user, so the later
                        // getImSign branch keys signatures by this user's id.
                        userInfoBean = bean;
                        SharedPreferencesUtils instance = SharedPreferencesUtils.getInstance(this);
                        instance.saveObjectData(bean);
                        MuSeApplication.isDebugMode = false;
                        if (!TextUtils.isEmpty(bean.getUserid())) {
                            PreferenceUtil.commitString("userid", bean.getUserid());
                        }
                        BaseCacheUtil.Companion.setUserId(bean.getUserid());

                        if (!TextUtils.isEmpty(bean.getToken())) {
                            PreferenceUtil.commitString("token", bean.getToken());
                        }
                        BaseCacheUtil.Companion.setToken(bean.getToken());
                        // A user without a password goes to password setup and this screen
                        // finishes without fetching IM signatures.
                        if (bean.getIs_password_empty() == 1) {
                            //需要设置登录密码
                            IntentUtil.gotoActivityAndFinish(this, SettingPwdActivity.class);
                        } else {
                            //获取IM sign
                            userPresenter.getImSign();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void showFail(String message) {
        showErrorToast(message);
        autoIdentifyView.setErrorStatus();
    }

    @Override
    protected void onDestroy() {
        // Drops pending countdown messages so no tick touches the button after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
