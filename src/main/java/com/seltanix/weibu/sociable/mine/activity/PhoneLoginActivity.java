/*
 * Drives the account-and-password login screen and clears any previous session before the user
 * signs in. Once views are bound, it wipes the stored user id, token and IM signatures, then
 * requests the remote config that decides whether the offline-mode row is shown and whether a
 * device id goes with the login. A password login (or a QQ/WeChat login through the auth listener)
 * goes through UserPresenter, and each reply returns to showResult tagged by request. A successful
 * login then triggers an IM signature request, and only that reply leads to the main or
 * profile-completion screen. Failures come back to showFail, which marks the wrong field red.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.ishumei.smantifraud.SmAntiFraud;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.WelcomeActivity;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.base.Constant;
import com.seltanix.weibu.base.MyBaseAppKt;
import com.seltanix.weibu.common.utils.ButtonUtils;
import com.seltanix.weibu.common.utils.DialogUtil;
import com.seltanix.weibu.common.utils.IntentUtil;
import com.seltanix.weibu.common.utils.LLog;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.common.utils.SharedPreferencesUtils;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.common.utils.Utils;
import com.seltanix.weibu.network.UserPresenter;
import com.seltanix.weibu.network.bean.UserResultBean;
import com.seltanix.weibu.sociable.community.bean.ConfigBean;
import com.seltanix.weibu.sociable.community.bean.DataBean;
import com.seltanix.weibu.sociable.mine.bean.UserInfoBean;
import com.seltanix.weibu.tool.home.activity.MainActivity;
import com.seltanix.weibu.tool.home.iview.IBaseResultView;
import com.seltanix.weibu.tool.mine.AccountFkActivity;
import com.seltanix.weibu.tool.quwan.InstructionsActivity;
import com.seltanix.weibu.tool.user.ProfileCompleteActivity;
import com.rich.oauth.core.RichAuth;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import me.hgj.jetpackmvvm.util.BaseCacheUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 密码登录页面
 * 用于用户使用账号+密码的方式登录应用
 * 该类显示一个密码登录界面，用户可以输入手机号码和密码来登录应用。
 */
public class PhoneLoginActivity extends BaseActivity implements IBaseResultView {
    @BindView(R.id.etAccount) EditText etAccount;
    @BindView(R.id.tvZhErrorTip) TextView tvZhErrorTip;
    @BindView(R.id.etPwd) EditText etPwd;
    @BindView(R.id.tvPwdErrorTip) TextView tvPwdErrorTip;
    @BindView(R.id.ivClose) ImageView ivClose;
    @BindView(R.id.ivFind) ImageView ivFind;       //是否显示密码
    @BindView(R.id.checkbox2) CheckBox checkbox2;  //同意协议
    @BindView(R.id.rlDjMs) RelativeLayout rlDjMs;  //单机模式
    /**
     * Starts at 0 and is set to 1 only when the config reply reports 1; while it is 1,
     * loginWithPassword adds the anti-fraud device id to the request.
     */
    public int fkSwitch;

    /**
     * isPasswordVisible decides which eye icon resetFieldStyles and showFail pick. isAgreed
     * mirrors the agreement checkbox through onAgreeChecked, and both login and offline mode check
     * it.
     */
    public boolean isPasswordVisible,isAgreed = false;

    /**
     * Created in init, so findView must not use it; every request it sends answers through
     * showResult or showFail on this activity.
     */
    public UserPresenter userPresenter;
    //记录连续点击次数，超过6次弹出切换服务器弹框
    public int clickEmailCount = 0;
    //未同意协议时的提示次数，提示2次后弹出协议弹框
    public int agreementTipCount = 0;
    /**
     * Holds whichever dialog was opened last, either the server-switch input or the agreement
     * prompt; each cancel or confirm callback dismisses this reference.
     */
    public Dialog dialog;                   //当前弹框

    @Override public int setViewId() {
        return R.layout.activity_phone_login;
    }

    /**
     * 初始化视图组件
     * 它将完成以下操作：
     * 1. 绑定 ButterKnife 注解生成的代码，用于简化视图绑定。
     * 2. 清理用户 ID、令牌信息、工具模式状态、fkSwitch 开关等数据。
     * 3. 清空当前设备信息。
     * 4. 为账号输入框添加文本变化监听器，当输入框文本发生变化时更新账号输入框样式和关闭按钮显示状态。
     * 5. 为密码输入框添加文本变化监听器，当输入框文本发生变化时更新密码输入框样式和明文按钮显示状态。
     * 6. 如果存在上次登录时保存的账号信息，则将其显示在账号输入框中。
     * 7. 清空共享偏好工具类中的所有数据。
     * 8. 设置 IM 登录中状态为 false。
     */
    @Override public void findView() {
        // Binding must come first, because the text watchers below and every later method use the
        // bound views.
        ButterKnife.bind(this);
        // The IM signature keys end with the user id, so the id must be read before "userid" is
        // cleared below; otherwise those keys could no longer be found.
        String id = PreferenceUtil.getString("userid", "");
        if (!TextUtils.isEmpty(id)) {
            PreferenceUtil.commitString("toolUserSig" + id, "");
            PreferenceUtil.commitString("userSig" + id, "");
        }
        PreferenceUtil.commitString("userid", "");
        PreferenceUtil.commitString("token", "");
        // Leaves the app in its logged-out state: tool mode on, and fkSwitch stored as -1 until
        // the config reply stores 1.
        PreferenceUtil.commitBoolean("isToolModel", true);
        PreferenceUtil.commitInt("fkSwitch",-1);
        BaseCacheUtil.Companion.clearUserData();
        MuSeApplication.currentDevice = null;
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            // Swaps the account icon between its empty and filled variants and shows the clear
            // button only while the trimmed text is non-empty; a field holding only spaces counts
            // as empty.
            @Override public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(etAccount.getText().toString().trim())) {
                    etAccount.setCompoundDrawables(Utils.getDrawable(PhoneLoginActivity.this, R.mipmap.ic_login_zh), null, null, null);
                    ivClose.setVisibility(View.GONE);
                } else {
                    etAccount.setCompoundDrawables(Utils.getDrawable(PhoneLoginActivity.this, R.mipmap.ic_login_zh_s), null, null, null);
                    ivClose.setVisibility(View.VISIBLE);
                }
            }
        });
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            // Does the same for the password field, where the eye toggle appears only when there
            // is non-blank input.
            @Override public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(etPwd.getText().toString().trim())) {
                    etPwd.setCompoundDrawables(Utils.getDrawable(PhoneLoginActivity.this, R.mipmap.ic_login_pwd), null, null, null);
                    ivFind.setVisibility(View.GONE);
                } else {
                    etPwd.setCompoundDrawables(Utils.getDrawable(PhoneLoginActivity.this, R.mipmap.ic_login_pwd_s), null, null, null);
                    ivFind.setVisibility(View.VISIBLE);
                }
            }
        });
        // Fills in the account saved by the last loginWithPassword call, so a returning user only
        // has to type the password.
        if (!TextUtils.isEmpty(PreferenceUtil.getString("account", ""))) {
            etAccount.setText(PreferenceUtil.getString("account", ""));
        }
        // Runs after "account" has been read, so it has no effect on the prefilled account above.
        SharedPreferencesUtils.getInstance(this).deleteAllData();
        MuSeApplication.instance.setImLoginPending(false);
    }

    @Override public void initEvents() {
    }

    /**
     * 校验用户输入的密码，正确时在测试服务器与正式服务器之间切换并重启应用。
     *
     * @param pwd 用户输入的密码字符串
     */
    public final void checkTestPassword(String pwd) {
        // A match closes the dialog, clears the token and flips "isSelectHttp" together with the
        // cached test-mode flag. For example, stored false becomes true and test mode is switched
        // on, then the app restarts from WelcomeActivity so the new server setting takes effect. A
        // null or wrong entry only shows a toast and leaves the dialog open.
        if (null != pwd && pwd.trim().equals("<TEST_PASSWORD>")) {
            dialog.dismiss();
            PreferenceUtil.commitString("token", "");
            PreferenceUtil.commitBoolean("isToolModel", true);
            boolean isSelectHttp = PreferenceUtil.getBoolean("isSelectHttp", false);
            PreferenceUtil.commitBoolean("isSelectHttp", !isSelectHttp);
            BaseCacheUtil.Companion.setTestMode(!isSelectHttp);
            MuSeApplication.restartApp(WelcomeActivity.class);
        } else {
            ToastUtil.toastLongMessage("你输入的密码不正确");
        }
    }

    /**
     * 处理切换服务器输入框的取消操作
     * 用户点击取消按钮时的回调，用于处理取消操作。
     *
     * @param v 触发取消操作的视图对象
     */
    public final void onTestCancel(View v) {
        dialog.dismiss();
    }

    /**
     * 处理协议弹框的同意操作
     * 用户点击同意后勾选协议并执行密码登录。
     *
     * @param v 触发确认操作的视图对象
     */
    public final void onTestConfirm(View v) {
        // Serves as the confirm action of the agreement dialog. Calling setChecked also fires
        // onAgreeChecked with true, so the checkbox and isAgreed stay in step before login
        // proceeds.
        dialog.dismiss();
        isAgreed = true;
        checkbox2.setChecked(true);
        loginWithPassword();
    }

    /**
     * 处理协议弹框的取消操作
     *
     * @param v 取消按钮的视图引用
     */
    public final void onLoginCancel(View v) {
        dialog.dismiss();
    }

    /**
     * 加载数据的方法，目前为空
     */
    @Override public void loadData() {
    }

    /**
     * Undoes the red error styling that showFail applies for codes 10411 and 10412, and keeps the
     * eye icon matching the current visibility. loginWithPassword calls it before each request so
     * stale errors clear.
     */
    public final void resetFieldStyles() {
        etAccount.setBackgroundResource(R.drawable.shape_solid_fcfdff_radius_60);
        etAccount.setCompoundDrawables(Utils.getDrawable(this, R.mipmap.ic_login_zh_s), null, null, null);
        tvZhErrorTip.setVisibility(View.GONE);
        etAccount.setTextColor(getResources().getColor(R.color.color_3d3d3d));
        ivClose.setImageResource(R.mipmap.ic_login_close);
        etPwd.setBackgroundResource(R.drawable.shape_solid_fcfdff_radius_60);
        etPwd.setCompoundDrawables(Utils.getDrawable(this, R.mipmap.ic_login_pwd_s), null, null, null);
        tvPwdErrorTip.setVisibility(View.GONE);
        etPwd.setTextColor(getResources().getColor(R.color.color_3d3d3d));
        if (!isPasswordVisible) {
            ivFind.setImageResource(R.mipmap.icon_yc_pwd);
        } else {
            ivFind.setImageResource(R.mipmap.icon_ck_pwd);
        }
    }

    /**
     * 密码方式登录方法
     * 具体步骤如下：
     * 1. 判断是否是快速重复点击，如果是则直接返回；
     * 2. 将 EditText 中的账号保存在偏好设置中，并以 JSON 格式构造登录请求参数，并调用 UserPresenter.pwdLogin 方法进行登录。
     * 3. 如果在执行以上步骤时捕获到 JSONException 异常，则打印异常堆栈。
     */
    public final void loginWithPassword() {
        // Ignores a repeated call within 1000 ms under the "pwdLogin" key, so a double tap cannot
        // send two login requests.
        if (Utils.isFastClick(1000, "pwdLogin")){
            return;
        }
        // The persisted flag makes initSdks run on the first login attempt only; every later
        // attempt skips it.
        if (!PreferenceUtil.getBoolean("isShowBluTip", false)) {
            PreferenceUtil.commitBoolean("isShowBluTip", true);
            MuSeApplication.instance.initSdks();
        }
        resetFieldStyles();
        JSONObject object = new JSONObject();
        try {
            // Saved before the request is sent, so findView can prefill the account next time even
            // if this login fails.
            PreferenceUtil.commitString("account", etAccount.getText().toString());
            if (fkSwitch == 1) {
                // The device id is sent only after the config reply has set fkSwitch to 1; before
                // that reply arrives, login goes out without it.
                object.put("deviceId", SmAntiFraud.getDeviceId());
            }
            object.put("username", etAccount.getText().toString());
            object.put("password", etPwd.getText().toString());
            object.put("type", 3);
            // The request is sent before the progress indicator is shown; showResult or showFail
            // dismisses the indicator when the reply arrives.
            userPresenter.pwdLogin(object);
            showProgress("请求中...");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Set as the checkbox listener in init, so every check or uncheck, including the programmatic
     * one in onTestConfirm, updates isAgreed.
     */
    public final void onAgreeChecked(CompoundButton bt, boolean isAgreed) {
        this.isAgreed = isAgreed;
    }

    /**
     * 处理点击事件
     * 具体步骤如下：
     * 1. 根据点击的按钮 ID 执行不同的操作；
     * 2. 当点击“手机登录”按钮时，跳转到发送验证码页面；
     * 3. 当点击“忘记密码”按钮时，设置 isZc 为 false，并跳转到发送验证码页面；
     * 4. 当点击“单机模式”按钮时，跳转到主页面并设置单机模式标记。
     *
     * @param view 触发事件的视图对象
     */
    @OnClick({
        R.id.btnSubmit, R.id.tvPhoneLogin, R.id.tvFindPwd, R.id.ivClose, R.id.tvDjMs, R.id.ivFind, R.id.tvHy,R.id.tvRig
    }) public void onClickView(View view) {
        switch (view.getId()) {
            //登录
            case R.id.btnSubmit:
                // Empty fields are rejected before the agreement check. These checks do not trim,
                // so an account of only spaces still passes.
                if (TextUtils.isEmpty(etAccount.getText().toString())) {
                    ToastUtil.toastLongMessage("请输入账号", this);
                    return;
                }
                if (TextUtils.isEmpty(etPwd.getText().toString())) {
                    ToastUtil.toastLongMessage("请输入密码", this);
                    return;
                }
                if (isAgreed) {
                    loginWithPassword();
                } else {
                    // agreementTipCount is never reset. Taps one and two without agreement show a
                    // toast and vibrate for 200 ms; from the third tap on, the agreement dialog
                    // opens every time. Its confirm callback logs in right away.
                    if (agreementTipCount < 2) {
                        agreementTipCount++;
                        ToastUtil.toastLongMessage("请先阅读并同意《用户服务协议》和《个人信息保护政策》", this);
                        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                        vibrator.vibrate(200);
                    } else{
                        dialog = DialogUtil.dialogLoginYs(this, "", this::onTestConfirm, this::onLoginCancel);
                    }
                }
                break;
            // 单机模式
            case R.id.tvDjMs:
                if (isAgreed) {
                    // Offline mode sets the global debug flag and replaces this screen with
                    // MainActivity; a later successful login sets the flag back to false.
                    MuSeApplication.isDebugMode = true;
                    IntentUtil.gotoActivityAndFinish(this, MainActivity.class);
                } else {
                    ToastUtil.toastLongMessage("请先阅读并同意《用户服务协议》和《个人信息保护政策》", this);
                }
                break;
            //忘记密码
            case R.id.tvFindPwd:
                Bundle bundle = new Bundle();
                // The flag isZc=false tells SendCodeActivity this is the forgot-password path; the
                // phone-login entry below opens the same screen without a bundle.
                bundle.putBoolean("isZc", false);
                IntentUtil.gotoActivity(this, SendCodeActivity.class, bundle);
                break;
            //手机号登录
            case R.id.tvPhoneLogin:
                IntentUtil.gotoActivity(this, SendCodeActivity.class);
                break;
            //连续点击切换测试/正式服务器
            case R.id.tvHy:
                // Counts taps that land within 2000 ms of the previous tap under the "clickEmail"
                // key; any slower tap resets the count to 0. The count must exceed 6, so the
                // seventh counted quick tap opens the switch dialog and resets the count.
                if (Utils.isFastClick(2000, "clickEmail")) {
                    clickEmailCount++;
                    if (clickEmailCount > 6) {
                        clickEmailCount = 0;
                        boolean isSelectHttp = PreferenceUtil.getBoolean("isSelectHttp", false);
                        String msg = "切换为测试服务器！";
                        // The message depends on the current setting: if the app is on the test
                        // server it offers the production server, otherwise the test server.
                        if (isSelectHttp) {
                            msg = "切换为正式服务器";
                        }
                        dialog = DialogUtil.dialogToolInputTips(PhoneLoginActivity.this, msg, "立即切换", this::checkTestPassword, this::onTestCancel);
                        // The dialog cannot be cancelled, so it closes only through
                        // checkTestPassword on a match or through onTestCancel.
                        dialog.setCancelable(false);
                    }
                } else {//两次操作间隔超过2s,重置次数
                    clickEmailCount = 0;
                }
                break;
            //清除账号
            case R.id.ivClose:
                etAccount.setText("");
                ivClose.setVisibility(View.GONE);
                break;
            //切换是否显示密码
            case R.id.ivFind:
                // Switches between showing plain text and masked dots, and updates
                // isPasswordVisible so that later error styling picks the matching icon.
                if (!isPasswordVisible) {
                    isPasswordVisible = true;
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivFind.setImageResource(R.mipmap.icon_ck_pwd);
                } else {
                    isPasswordVisible = false;
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivFind.setImageResource(R.mipmap.icon_yc_pwd);
                }
                break;
            case R.id.tvRig:
                IntentUtil.gotoActivity(this, AccountFkActivity.class);
                break;
        }
    }

    /**
     * Receives the result of a QQ or WeChat authorisation. onComplete turns the returned profile
     * into a server login request, and the other three callbacks do nothing.
     */
    public UMAuthListener umAuthListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param share_media 平台名称
         */
        @Override public void onStart(SHARE_MEDIA share_media) {
        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        @Override public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Posts the progress dialog to the UI thread before building the request; the login
            // reply dismisses it in showResult.
            runOnUiThread(() -> showLoggingInProgress());
            try {
                // Gender defaults to 2 and becomes 1 only when the profile gender equals "男"; any
                // other value, or no gender at all, stays 2.
                int sex = 2;
                if (null != data && null != data.get("gender") && data.get("gender").equals("男")) sex = 1;
                LLog.i("联网", data.keySet().toString());
                if (null == userInfoBean) userInfoBean = new UserInfoBean();
                JSONObject object = new JSONObject();
                try {
                    userInfoBean.setSex(sex);
                    userInfoBean.setNickname(data.get("name"));
                    userInfoBean.setAvatar(data.get("iconurl"));
                    userInfoBean.setOpenid(data.get("openid"));
                    // Only a platform whose name is exactly "QQ" is tagged "qq"; every other
                    // platform is tagged "wx". The same value goes into both the cached bean and
                    // the request.
                    if (platform.toString().equals("QQ")) {
                        userInfoBean.setOauth("qq");
                        object.put("oauth", "qq");
                    } else {
                        userInfoBean.setOauth("wx");
                        object.put("oauth", "wx");
                    }
                    object.put("openid", data.get("openid"));
                    object.put("nickname", data.get("name"));
                    object.put("sex", sex + "");
                    object.put("avatar", data.get("iconurl"));
                    //使用第三方（QQ/微信）的用户信息请求服务器登录
                    userPresenter.wxLogin(object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param t 错误原因
         */
        @Override public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         */
        @Override public void onCancel(SHARE_MEDIA platform, int action) {
        }
    };

    @Override public void init(Bundle savedInstanceState) {
        //统一状态栏:
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
        MuSeApplication.instance.addActivity(PhoneLoginActivity.this);
        checkbox2.setOnCheckedChangeListener(this::onAgreeChecked);
        userPresenter = new UserPresenter(this);
        // The reply carries the "getIsOpenAlone" tag; it decides whether the offline-mode row is
        // visible and whether the anti-fraud SDK is started.
        userPresenter.getIsOpenAlone();

        String text = checkbox2.getText().toString().trim();
        // 设置协议文本
        SpannableString spannableString = new SpannableString(text);
        // 获取协议文本的起始和结束位置
        int terms = text.indexOf("《用户服务协议》");
        // The checkbox label must contain both bracketed titles. If one is missing, indexOf gives
        // -1 and the span range below would start at an invalid position.
        int privacyPolicy = text.indexOf("《个人信息保护政策》");
        // 设置点击事件
        spannableString.setSpan(new termsClick(), terms, terms + "《用户服务协议》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new privacyPolicyClick(), privacyPolicy, privacyPolicy + "《个人信息保护政策》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置可点击
        checkbox2.setMovementMethod(LinkMovementMethod.getInstance());
        // 设置文本
        checkbox2.setText(spannableString);
        // Logs out of IM, reloads app config and removes the cached UserInfoBean, so nothing from
        // the earlier session stays active on this screen.
        MyBaseAppKt.getImViewModel().logoutIM();
        MyBaseAppKt.getAppViewModel().getAppConfig();
        SharedPreferencesUtils.getInstance(this).deleteAppointObjectData(UserInfoBean.class);
        // The IM signature keys carry the user id as a suffix. They are first cleared in
        // findView, which runs before this and also clears "userid".
        String id = PreferenceUtil.getString("userid", "");
        if (!TextUtils.isEmpty(id)) {
            PreferenceUtil.commitString("toolUserSig" + id, "");
            PreferenceUtil.commitString("userSig" + id, "");
            PreferenceUtil.commitString("userid", "");
        }
        PreferenceUtil.commitString("token", "");
        BaseCacheUtil.Companion.clearUserData();
        PreferenceUtil.commitBoolean("isToolModel", true);
        // Clears the shared assistants reference along with the rest of the session state.
        MuSeApplication.assistants = null;
    }

    /**
     * Opens the privacy policy page in InstructionsActivity. ButtonUtils.isClickAllowed keeps
     * quick repeated taps from opening it more than once.
     */
    public class privacyPolicyClick extends ClickableSpan {
        @Override public void onClick(View widget) {
            if (ButtonUtils.isClickAllowed()) {
                Bundle bundle = new Bundle();
                bundle.putString("url", Constant.getPersonalInfoProtectionUrl());
                bundle.putString("title", getString(R.string.privacy_policy));
                IntentUtil.gotoActivity(PhoneLoginActivity.this, InstructionsActivity.class, bundle);
            }
        }

        /**
         * Sets the link color without calling super, so the span does not take on the default
         * underline and link color.
         */
        @Override public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.c_3366ff));
        }
    }

    /**
     * Opens the user agreement page through InstructionsActivity, guarded against repeat taps in
     * the same way as the privacy link.
     */
    public class termsClick extends ClickableSpan {
        @Override public void onClick(View widget) {
            if (ButtonUtils.isClickAllowed()) {
                Bundle bundle = new Bundle();
                bundle.putString("url", Constant.getUserServiceUrl());
                bundle.putString("title", getString(R.string.user_agreement));
                IntentUtil.gotoActivity(PhoneLoginActivity.this, InstructionsActivity.class, bundle);
            }
        }

        @Override public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.c_3366ff));
        }
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The activity result must be passed to UMShareAPI so that umAuthListener receives its
        // callbacks after the QQ or WeChat screen returns.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override public void onResume() {
        super.onResume();
        // Closes any open RichAuth authorisation page whenever this screen comes back to the
        // front.
        RichAuth.getInstance().closeOauthPage();
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back ends the whole process, not just this screen, because this login screen is the
            // exit point of the logged-out app.
            finish();
            System.exit(0);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 显示“登录中”进度框
     */
    public void showLoggingInProgress() {
        showProgress("登录中...");
    }

    /**
     * 显示成功
     *
     * @param obj 请求返回的结果对象
     */
    @Override public void showResult(Object obj) {
        // Dismisses the progress indicator first, then routes by the reply tag. "getIsOpenAlone"
        // configures the screen. "pwdLogin" and "wxLogin" save the session and request the IM
        // signature. "getImSign" stores the signatures and leaves this screen. Objects that are
        // not a UserResultBean are ignored.
        KProgressHUD progressUtils = this.progressUtils;
        if (progressUtils != null && progressUtils.isShowing()) {
            this.progressUtils.dismiss();
        }
        if (null != obj && obj instanceof UserResultBean) {
            UserResultBean resultBean = (UserResultBean) obj;
            if (resultBean.getTag().equals("getIsOpenAlone")) {
                ConfigBean configBean = resultBean.getConfigBean();
                if (null == configBean) return;
                DataBean dataBean = configBean.getData();
                // Acts only when the config key is exactly "alone_switch": isOpen 1 hides the
                // offline-mode row, and any other value shows it.
                if (null != dataBean && !TextUtils.isEmpty(dataBean.getKey()) && dataBean.getKey().equals("alone_switch")) {
                    if (configBean.getData().getIsOpen() == 1) {
                        rlDjMs.setVisibility(View.GONE);
                    } else {
                        rlDjMs.setVisibility(View.VISIBLE);
                    }
                }
                // Only the value 1 is copied into the field and preferences and starts the
                // anti-fraud SDK; any other value leaves fkSwitch as it was.
                if (configBean.getFkSwitch() == 1) {
                    fkSwitch = configBean.getFkSwitch();
                    PreferenceUtil.commitInt("fkSwitch",configBean.getFkSwitch());
                    MuSeApplication.instance.initSmAntiFraud();
                }
            } else if (resultBean.getTag().equals("pwdLogin") || resultBean.getTag().equals("wxLogin")) {
                //未绑定手机号默认跳转至新注册绑定页面
                if (resultBean.getUserInfo() != null && !TextUtils.isEmpty(resultBean.getUserInfo().getToken())) {
                    userInfoBean = resultBean.getUserInfo();
                    SharedPreferencesUtils.getInstance(this).saveObjectData(userInfoBean);
                    // userid and token are saved to both stores before getImSign runs, because
                    // that request and the signature keys below need the new id.
                    PreferenceUtil.commitString("userid", userInfoBean.getUserid());
                    PreferenceUtil.commitString("token", userInfoBean.getToken());
                    BaseCacheUtil.Companion.setUserId(userInfoBean.getUserid());
                    BaseCacheUtil.Companion.setToken(userInfoBean.getToken());
                    MuSeApplication.isDebugMode = false;
                    userPresenter.getImSign();
                    // Resets the stored province and city for this user id to empty strings.
                    PreferenceUtil.commitString("province" + userInfoBean.getUserid(), "");
                    PreferenceUtil.commitString("city" + userInfoBean.getUserid(), "");
                } else {
                    if (resultBean.getUserInfo() != null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 1);
                        bundle.putString("userId", resultBean.getUserInfo().getUser_id());
                        IntentUtil.gotoActivity(PhoneLoginActivity.this, BindPhoneActivity.class, bundle);
                    }
                }
            } else if (resultBean.getTag().equals("getImSign")) {
                ConfigBean userSigResultBean = resultBean.getConfigBean();
                // Both signatures must be non-empty. Otherwise nothing is stored and the screen
                // stays open with no navigation.
                if (null != userSigResultBean && !TextUtils.isEmpty(userSigResultBean.getToolUserSig()) && !TextUtils.isEmpty(userSigResultBean.getUserSig())) {
                    String id = PreferenceUtil.getString("userid", "");
                    PreferenceUtil.commitString("toolUserSig" + id, userSigResultBean.getToolUserSig());
                    PreferenceUtil.commitString("userSig" + id, userSigResultBean.getUserSig());
                    // 开始连接
                    MuSeApplication.instance.setImConnected(false);
                    MuSeApplication.instance.initImSdk("Login initIMSDK");
                    // An incomplete profile (flag 0) opens ProfileCompleteActivity, whose last
                    // argument is true when is_set is 0; every other case, including a missing
                    // bean, replaces this screen with MainActivity.
                    if (null != userInfoBean && userInfoBean.getIsProfileCompleted() == 0) {
                        ProfileCompleteActivity.Companion.start(this, false,userInfoBean.getIs_set() == 0);
                    } else {
                        IntentUtil.gotoActivityAndFinish(PhoneLoginActivity.this, MainActivity.class);
                    }
                }
            }
        }
    }

    /**
     * 显示失败
     *
     * @param errmsg 错误信息
     */
    @Override public void showFail(String errmsg) {
        // Dismisses the progress indicator whether or not it is showing, unlike showResult, which
        // checks first.
        if (progressUtils != null) {
            progressUtils.dismiss();
        }
        // Code 10411 marks the account field red with "账号不存在" and code 10412 marks the password
        // field red with "密码错误". Any other non-empty message is shown as a toast, and an empty one
        // only dismisses the progress indicator. resetFieldStyles clears the red styling on the
        // next attempt.
        if (!TextUtils.isEmpty(errmsg) && errmsg.equals("10411")) {
            etAccount.setBackgroundResource(R.drawable.shape_solid_ff3f00_radius_60);
            etAccount.setCompoundDrawables(Utils.getDrawable(this, R.mipmap.ic_login_zh_e), null, null, null);
            tvZhErrorTip.setVisibility(View.VISIBLE);
            tvZhErrorTip.setText("账号不存在");
            etAccount.setTextColor(getResources().getColor(R.color.c_ff3f00));
            ivClose.setImageResource(R.mipmap.ic_login_close_e);
        } else if (!TextUtils.isEmpty(errmsg) && errmsg.equals("10412")) {
            etPwd.setBackgroundResource(R.drawable.shape_solid_ff3f00_radius_60);
            etPwd.setCompoundDrawables(Utils.getDrawable(this, R.mipmap.ic_login_pwd_e), null, null, null);
            tvPwdErrorTip.setVisibility(View.VISIBLE);
            tvPwdErrorTip.setText("密码错误");
            etPwd.setTextColor(getResources().getColor(R.color.c_ff3f00));
            // Picks the red eye icon that matches the current visibility, the same way
            // resetFieldStyles picks the normal one.
            if (!isPasswordVisible) {
                ivFind.setImageResource(R.mipmap.icon_yc_pwd_e);
            } else {
                ivFind.setImageResource(R.mipmap.icon_ck_pwd_e);
            }
        } else if (!TextUtils.isEmpty(errmsg)) {
            ToastUtil.toastLongMessage(errmsg, this);
        }
    }
}
