/*
 * Runs the phone-number and SMS-code step for both registration and password reset, chosen by the
 * "isZc" intent extra. A code request first checks the number and may pass through a slide captcha
 * before userPresenter.getCode is called. A successful send starts a 60-second countdown on the
 * resend button. Submitting checks the inputs and the agreement checkbox, then calls
 * userPresenter.verifyMobile. Every presenter reply returns through showResult or showFail, which
 * branch on the bean type or the tag and open InputPwdActivity once verification succeeds.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.app.Dialog;
import android.app.Service;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.ishumei.sdk.captcha.SimpleResultListener;
import com.ishumei.sdk.captcha.SmCaptchaWebView;
import com.ishumei.smantifraud.SmAntiFraud;
import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.base.Constant;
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
import com.seltanix.weibu.tool.home.bean.IbResultBean;
import com.seltanix.weibu.tool.home.iview.IBaseResultView;
import com.seltanix.weibu.tool.home.presenter.IbCommonPresenter;
import com.seltanix.weibu.tool.quwan.InstructionsActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class SendCodeActivity extends BaseActivity implements IBaseResultView {

    @BindView(R.id.tvZhErrorTip)
    TextView tvZhErrorTip;
    @BindView(R.id.etAccount)
    EditText etAccount;
    @BindView(R.id.tvCodeErrorTip)
    TextView tvCodeErrorTip;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.checkbox2)
    CheckBox checkbox2;

    /**
     * Both presenters report back to this activity as the IBaseResultView. userPresenter handles
     * config, code sending and verification; commonPresenter handles the post-captcha check.
     */
    public UserPresenter userPresenter;
    public IbCommonPresenter commonPresenter;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @Override
    public int setViewId() {
        return R.layout.activity_send_code;
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
        PreferenceUtil.commitBoolean("isToolModel", true);
        // A missing extra defaults to registration mode. The title, the captcha decision in
        // onClickView and the "origin" value in submitVerify all depend on this flag.
        isRegister = getIntent().getBooleanExtra("isZc", true);
        if (isRegister) {
            tvTitle.setText("注册账号");
        } else {
            tvTitle.setText("忘记密码");
        }
    }

    /**
     * Seconds left on the resend countdown. showResult resets it to 60 on each successful send,
     * and countdownHandler decrements it once per second.
     */
    public int countdown = 60;
    /**
     * Sent as "smsChannel" in requestCode. It is 0 for the first request and set to 1 after any
     * successful send, so every later resend on this screen uses channel 1.
     */
    public int smsChannel = 0;
    /**
     * true --  注册
     * false -- 忘记带密码
     */
    public boolean isRegister = true;

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true)
                .navigationBarColor(R.color.white).navigationBarDarkIcon(true)
                .init();
        MuSeApplication.instance.addActivity(this);
        userPresenter = new UserPresenter(this);
        commonPresenter = new IbCommonPresenter();
        commonPresenter.attachView(this, this);
        // The config reply arrives in showResult under the tag "getConfig" and is saved to
        // SharedPreferences. onClickView later reads it to decide whether a captcha is needed, so
        // a value stored in an earlier session may still apply.
        userPresenter.getConfig();

        // Keeps agreed in step with the checkbox. onClickView reads agreed, not the checkbox
        // itself.
        checkbox2.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onAgreeChanged(buttonView, isChecked);
        });

        // The two agreement titles are found inside the checkbox's own label text, and each one
        // gets its own clickable span.
        String label = checkbox2.getText().toString().trim();

        SpannableString style = new SpannableString(label);
        String user = "《用户服务协议》";
        int startUserLabel = label.indexOf(user);
        int personalLabel = label.indexOf("《个人信息保护政策》");
        style.setSpan(new termsClick(), startUserLabel,
                startUserLabel + user.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new privacyPolicyClick(), personalLabel,
                personalLabel + "《个人信息保护政策》".length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod makes the spans respond to taps. Without it, the
        // ClickableSpan.onClick methods would never fire.
        checkbox2.setMovementMethod(LinkMovementMethod.getInstance());
        checkbox2.setText(style);
    }

    @Override
    public void initEvents() {
        // Editing either field clears its error state right away, so a red tip from
        // showAccountError, showCodeError or showFail stays only until the next keystroke.
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                showAccountError("");
            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                showCodeError("");
            }
        });
    }

    @Override
    public void loadData() {

    }


    /**
     * Colors the user-agreement title and opens it in InstructionsActivity, passing the URL and
     * title through the bundle.
     */
    public class termsClick extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            // The link opens only when ButtonUtils.isClickAllowed() returns true, the opposite sense
            // from Utils.isFastClick in onClickView.
            if (ButtonUtils.isClickAllowed()) {
                Bundle bundle = new Bundle();
                bundle.putString("url", Constant.getUserServiceUrl());
                bundle.putString("title", getString(R.string.user_agreement));
                IntentUtil.gotoActivity(SendCodeActivity.this, InstructionsActivity.class, bundle);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // 改变颜色
            ds.setColor(getResources().getColor(R.color.c_3366ff));
        }
    }

    /**
     * Same as termsClick, but opens the personal-information protection policy.
     */
    public class privacyPolicyClick extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            if (ButtonUtils.isClickAllowed()) {
                Bundle bundle = new Bundle();
                bundle.putString("url", Constant.getPersonalInfoProtectionUrl());
                bundle.putString("title", getString(R.string.privacy_policy));
                IntentUtil.gotoActivity(SendCodeActivity.this, InstructionsActivity.class, bundle);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // 改变颜色
            ds.setColor(getResources().getColor(R.color.c_3366ff));
        }
    }

    /**
     * Handles taps on both the get-code button and the submit button. Each branch validates first
     * and returns early on the first failed check.
     */
    @OnClick({R.id.btnSubmit, R.id.tvGetCode})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tvGetCode:
                // The empty check uses the untrimmed text, so input of only spaces passes here and
                // is rejected by the length check below.
                if (TextUtils.isEmpty(etAccount.getText().toString())) {
                    ToastUtil.toastLongMessage("请输入手机号", this);
                    return;
                }
                // A number must start with "1" and be exactly 11 characters after trimming. For
                // example, "13800138000" passes, while a 10-digit number fails.
                if ((!etAccount.getText().toString().trim().startsWith("1")) || (etAccount.getText().toString().trim().length() != 11)) {
                    ToastUtil.toastLongMessage("请输入正确的手机号", this);
                    return;
                }
                // Taps on this button within 2000 ms of each other are dropped, and the check is
                // keyed separately from the submit button's.
                if (Utils.isFastClick(2000, "tvGetCode")) {
                    return;
                }
                // In registration mode the captcha is shown when no config is stored or when the
                // config enables the slide switch. In password-reset mode the code is always
                // requested directly.
                ConfigBean configBean = SharedPreferencesUtils.getInstance(this).loadObjectData(ConfigBean.class);
                if (isRegister) {
                    if (configBean != null) {
                        if (configBean.isSlideSwitch()) {
                            loadCaptcha();
                        } else {
                            requestCode();
                        }
                    } else {
                        loadCaptcha();
                    }
                } else {
                    requestCode();
                }
                break;
            case R.id.btnSubmit:
                if (TextUtils.isEmpty(etAccount.getText().toString())) {
                    showAccountError("请输入手机号");
                    return;
                }
                if (!etAccount.getText().toString().trim().startsWith("1") || (etAccount.getText().toString().trim().length() != 11)) {
                    showAccountError("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(etCode.getText().toString())) {
                    showCodeError("请输入验证码");
                    return;
                }
                // The code must be at least 4 characters after trimming. Longer codes are accepted
                // here and left for the server to check.
                if (etCode.getText().toString().trim().length() < 4) {
                    showCodeError("验证码长度不正确");
                    return;
                }
                if (Utils.isFastClick(1000, "regAccount")) {
                    return;
                }
                // Without agreement, the first two submits only show a toast and vibrate for 200
                // ms, with agreementTipCount going from 0 to 1 to 2. From the third submit on, a
                // dialog is shown whose confirm button accepts the terms and submits.
                if (agreed){
                    submitVerify();
                } else {
                    if(agreementTipCount < 2){
                        agreementTipCount ++;
                        ToastUtil.toastLongMessage("请先阅读并同意《用户服务协议》和《个人信息保护政策》", this);
                        Vibrator vibrator = (Vibrator) this.getSystemService(Service.VIBRATOR_SERVICE);
                        vibrator.vibrate(200);
                    } else {
                        agreementDialog = DialogUtil.dialogLoginYs(this, "", view1 -> onAgreeConfirmed(view1), view1 -> onAgreeCancelled(view1));
                    }

                }
                break;
        }
    }

    public Dialog agreementDialog, captchaDialog;
    /**
     * Receives captcha events, which may arrive off the UI thread, so each step that touches views
     * is posted with runOnUiThread. Ready shows the dialog, close destroys it, and a passing
     * result triggers the follow-up check.
     */
    public SimpleResultListener captchaListener = new SimpleResultListener() {
        @Override
        public void onReady() {
            LLog.i("联网 onReady: ");
        }

        @Override
        public void onClose() {
            LLog.i("联网 onClose: ");
        }

        @Override
        public void onSuccess(CharSequence message, boolean isValidate) {
            LLog.i("联网 onSuccess: " + message + ", " + isValidate);
        }

        @Override
        public void onError(int code) {
            LLog.i("联网 onError: " + code);
        }

        @Override
        public void onInitWithContent(JSONObject content) {
            super.onInitWithContent(content);
            LLog.i("联网 onInitWithContent: " + content.optString("captchaUuid"));
        }

        // The LLog lines only log. This callback is the one that makes the captcha dialog appear.
        @Override
        public void onReadyWithContent(JSONObject content) {
            super.onReadyWithContent(content);
            LLog.i("联网 onReadyWithContent: " + content.optString("captchaUuid"));
            // 每次呼出验证弹窗时调用
            runOnUiThread(SendCodeActivity.this::showCaptchaDialog);
        }

        @Override
        public void onCloseWithContent(JSONObject content) {
            super.onCloseWithContent(content);
            LLog.i("联网 onCloseWithContent: " + content.optString("captchaUuid"));
            // Closing the captcha tears down the dialog and the web view, so the next tap on
            // get-code builds a fresh captcha through loadCaptcha.
            runOnUiThread(this::onCaptchaClosed);
        }

        private void onCaptchaClosed() {
            // 每次关闭验证弹窗时调用
            destroyCaptcha();
        }

        @Override
        public void onSuccessWithContent(JSONObject content) {
            super.onSuccessWithContent(content);
            LLog.i("联网 onSuccessWithContent: " + content.optString("captchaUuid") + ", " + content.optBoolean("pass") + ", " + content.optString("rid"));
            // A result without "pass" set to true only logs, leaving the dialog open so the user
            // can retry.
            if (content.optBoolean("pass")) {
                runOnUiThread(()->{
                    // 验证成功时调用
                    destroyCaptcha();
                    // The request carries the captcha result id, the trimmed phone number and the
                    // anti-fraud device id. The reply comes back to showResult as an IbResultBean.
                    org.json.JSONObject tokenMap = new org.json.JSONObject();
                    try {
                        tokenMap.put("rid", content.optString("rid"));
                        tokenMap.put("phone", etAccount.getText().toString().trim());
                        tokenMap.put("deviceId", SmAntiFraud.getDeviceId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    commonPresenter.requestIbData(tokenMap);

                });
            }
        }

        @Override
        public void onErrorWithContent(JSONObject content) {
            super.onErrorWithContent(content);
            LLog.i("联网 onErrorWithContent: " + content.optString("captchaUuid") + ", " + content.optInt("code"));
        }
    };
    /**
     * Created in showCaptchaDialog and set back to null in destroyCaptcha. The root holds the
     * padded container, and the container holds captchaWebView.
     */
    public FrameLayout captchaRoot, captchaContainer;
    /**
     * Counts the submits that only warned about the agreement, and shows the dialog once it
     * reaches 2. A successful verification resets it to 0.
     */
    public int agreementTipCount;
    public boolean agreed;

    /**
     * Returns early when no dialog exists. Otherwise it destroys the web view, dismisses the
     * dialog, detaches the views and clears every captcha field, so a later showCaptchaDialog
     * starts from an empty state.
     */
    public final void destroyCaptcha() {
        if (captchaDialog == null) {
            return;
        }
        if (captchaWebView != null) {
            captchaWebView.destroy();
        }
        captchaDialog.dismiss();
        // captchaRoot is not null here, because showCaptchaDialog sets it in the same block that
        // creates captchaDialog.
        captchaRoot.removeAllViews();
        captchaDialog = null;
        captchaWebView = null;
        captchaContainer = null;
        captchaRoot = null;
    }

    /**
     * Builds the dialog only when none is open, so a repeated ready callback does not stack a
     * second dialog. It uses the captchaWebView created by loadCaptcha.
     */
    public final void showCaptchaDialog() {
        if (captchaDialog == null) {
            captchaRoot = new FrameLayout(this);
            captchaContainer = new FrameLayout(this);
            // The captcha box is 90% of the screen width, with a 3:2 width-to-height ratio. For
            // example, a 1080 px wide screen gives a 972 px width and a height of 972 / 1.5 = 648
            // px.
            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9f);
            captchaContainer.addView(captchaWebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            // The padding is 3 dp converted to pixels. At a density of 3.0 this gives 9 px on each
            // side.
            int padding = (int) (getResources().getDisplayMetrics().density * 3);
            captchaContainer.setPadding(padding, padding, padding, padding);
            captchaRoot.addView(captchaContainer, new FrameLayout.LayoutParams(width, (int) (1.0f * width / 1.5f)));

            captchaDialog = new Dialog(this);
            captchaDialog.setContentView(captchaRoot);
            // Outside touches are ignored, so the dialog closes only through the captcha's own
            // close event or a passing result, both of which call destroyCaptcha.
            captchaDialog.setCanceledOnTouchOutside(false);
            captchaDialog.show();
        }
    }

    public SmCaptchaWebView captchaWebView;

    /**
     * Creates a new web view on each call and starts the captcha. The dialog appears later, when
     * the listener's onReadyWithContent fires.
     */
    public void loadCaptcha(){
        LLog.i("联网 数美loadCaptcha");
        captchaWebView = new SmCaptchaWebView(this);

        SmCaptchaWebView.SmOption option = new SmCaptchaWebView.SmOption();
        option.setOrganization(getString(R.string.sm_organization));
        option.setAppId("default");
        option.setMode("slide");
        option.setChannel("CHANNEL");
        // A new random UUID is used for each captcha load, and the listener callbacks log it back
        // as "captchaUuid".
        option.setCaptchaUuid(UUID.randomUUID().toString());

        Map<String, Object> extOptions = new HashMap<>(); // 按文档添加需要开启的配置选项
        if (!extOptions.isEmpty()) {
            option.setExtOption(extOptions);
        }
        // Any result other than SMCAPTCHA_SUCCESS is only logged, so no dialog appears and no code
        // is requested for that tap.
        int r = captchaWebView.initWithOption(option, captchaListener);
        if (SmCaptchaWebView.SMCAPTCHA_SUCCESS != r) {
            LLog.i("联网 init failed:" + r);
        }
    }

    private void onAgreeChanged(CompoundButton buttonView, boolean isChecked) {
        agreed = isChecked;
    }

    /**
     * Accepting in the dialog also ticks the checkbox, which keeps agreed and the checkbox
     * consistent, and then submits without another tap.
     */
    private void onAgreeConfirmed(View view) {
        agreementDialog.dismiss();
        agreed = true;
        checkbox2.setChecked(true);
        submitVerify();
    }

    private void onAgreeCancelled(View view) {
        agreementDialog.dismiss();
    }

    /**
     * An empty message restores the normal style and picks the filled or empty icon based on the
     * current text. Any other message switches the field to the red style and shows the message
     * under it.
     */
    public final void showAccountError(String content) {
        if (TextUtils.isEmpty(content)) {
            etAccount.setBackgroundResource(R.drawable.shape_solid_fcfdff_radius_60);
            if (etAccount.getText().toString().trim().length() > 0) {
                etAccount.setCompoundDrawables(Utils.getDrawable(this, R.mipmap.ic_login_zh_s), null, null, null);
            } else {
                etAccount.setCompoundDrawables(Utils.getDrawable(this, R.mipmap.ic_login_zh), null, null, null);
            }
            tvZhErrorTip.setVisibility(View.GONE);
            etAccount.setTextColor(getResources().getColor(R.color.color_3d3d3d));
        } else {
            etAccount.setBackgroundResource(R.drawable.shape_solid_ff3f00_radius_60);
            etAccount.setCompoundDrawables(Utils.getDrawable(this, R.mipmap.ic_login_zh_e), null, null, null);
            tvZhErrorTip.setVisibility(View.VISIBLE);
            tvZhErrorTip.setText(content);
            etAccount.setTextColor(getResources().getColor(R.color.c_ff3f00));
        }
    }

    public final void showCodeError(String content) {
        if (TextUtils.isEmpty(content)) {
            etCode.setBackgroundResource(R.drawable.shape_solid_fcfdff_radius_60);
            tvCodeErrorTip.setVisibility(View.GONE);
            etCode.setTextColor(getResources().getColor(R.color.color_3d3d3d));
            if (etCode.getText().toString().trim().length() > 0) {
                etCode.setCompoundDrawables(Utils.getDrawable(this, R.mipmap.ic_zc_code_s), null, null, null);
            } else {
                etCode.setCompoundDrawables(Utils.getDrawable(this, R.mipmap.ic_zc_code), null, null, null);
            }
        } else {
            etCode.setBackgroundResource(R.drawable.shape_solid_ff3f00_radius_60);
            etCode.setCompoundDrawables(Utils.getDrawable(this, R.mipmap.ic_zc_code_e), null, null, null);
            tvCodeErrorTip.setVisibility(View.VISIBLE);
            tvCodeErrorTip.setText(content);
            etCode.setTextColor(getResources().getColor(R.color.c_ff3f00));
        }
    }

    /**
     * Resets both fields to their normal style and sends the verification. Success leads to
     * InputPwdActivity through showResult, and failure goes to showFail.
     */
    public final void submitVerify() {
        showProgress("请求中...");
        showCodeError("");
        showAccountError("");
        JSONObject jsonObject = new JSONObject();
        try {
            // The trimmed account is stored even if the server later rejects the code.
            PreferenceUtil.commitString("account", etAccount.getText().toString().trim());
            jsonObject.put("phone", etAccount.getText().toString().trim());
            jsonObject.put("code", etCode.getText().toString());
            // "origin" is 1 for registration and 2 for password reset.
            if (isRegister) {
                jsonObject.put("origin", 1);
            } else {
                jsonObject.put("origin", 2);
            }
            userPresenter.verifyMobile(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a progress indicator and asks the server to send a code. Success starts the countdown
     * in showResult.
     */
    public final void requestCode() {
        showProgress("发送验证码...");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", etAccount.getText().toString().trim());
            jsonObject.put("smsChannel", smsChannel);
            userPresenter.getCode(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Created with Looper.myLooper() while the activity is being constructed, so each message is
     * handled on that thread. Each message lowers countdown by one and schedules the next message
     * one second later.
     */
    public Handler countdownHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            countdown--;
            // Starting from 60, the first tick shows "59S" and the last visible one shows "1S". On
            // the tick that reaches 0, the button text is restored and the button is enabled
            // again, 60 seconds after the send.
            if (countdown > 0) {
                tvGetCode.setText(countdown + "S");
                tvGetCode.setTextColor(getResources().getColor(R.color.c_3366ff));
                countdownHandler.sendEmptyMessageDelayed(1, 1000);
            } else {
                tvGetCode.setTextColor(getResources().getColor(R.color.black99));
                tvGetCode.setText("获取验证码");
                tvGetCode.setEnabled(true);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Drops any pending tick, so the handler stops updating tvGetCode after the activity is
        // destroyed.
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Dismisses the progress indicator, then dispatches on the bean type. UserResultBean replies
     * are further split by their tag.
     */
    @Override
    public void showResult(Object resultBean) {

        if (progressUtils != null) {
            progressUtils.dismiss();
        }
        if (resultBean != null && resultBean instanceof IbResultBean) {
            IbResultBean ibResultBean = (IbResultBean) resultBean;
            // When the post-captcha check reports the level flag, the SMS code is requested.
            // Otherwise nothing further happens for that tap.
            if (ibResultBean.isLevel()) {
                requestCode();
            }
        } else if (resultBean != null && resultBean instanceof UserResultBean) {
            UserResultBean userResultBean = (UserResultBean) resultBean;
            if (userResultBean.getTag().equals("getConfig")) {
                if (userResultBean.getConfigBean() != null) {
                    SharedPreferencesUtils.getInstance(this).saveObjectData(userResultBean.getConfigBean());
                }
            } else if (userResultBean.getTag().equals("getCode")) {
                // The button stays disabled until countdownHandler reaches 0, which prevents a
                // second request during the countdown.
                tvGetCode.setEnabled(false);
                countdown = 60;
                smsChannel = 1;
                countdownHandler.sendEmptyMessageDelayed(1, 1000);
            } else if (userResultBean.getTag().equals("verifyMobile")) {
                // Clears the warning count, then passes the mode, the trimmed phone and the code
                // to the password screen.
                agreementTipCount = 0;
                Bundle bundle = new Bundle();
                bundle.putBoolean("isZc", isRegister);
                bundle.putString("phone", etAccount.getText().toString().trim());
                bundle.putString("code", etCode.getText().toString());
                IntentUtil.gotoActivity(this, InputPwdActivity.class, bundle);
            }
        }
    }

    /**
     * The three known codes mark a field in red with a fixed message. "10413" and "10415" mark the
     * account field, and "10414" marks the code field.
     */
    @Override
    public void showFail(String msg) {
        if (progressUtils != null) {
            progressUtils.dismiss();
        }
        if (!TextUtils.isEmpty(msg) && msg.equals("10413")) {
            etAccount.setBackgroundResource(R.drawable.shape_solid_ff3f00_radius_60);
            etAccount.setCompoundDrawables(Utils.getDrawable(this, R.mipmap.ic_login_zh_e), null, null, null);
            tvZhErrorTip.setVisibility(View.VISIBLE);
            tvZhErrorTip.setText("账号不存在");
            etAccount.setTextColor(getResources().getColor(R.color.c_ff3f00));
        } else if (!TextUtils.isEmpty(msg) && msg.equals("10414")) {
            etCode.setBackgroundResource(R.drawable.shape_solid_ff3f00_radius_60);
            etCode.setCompoundDrawables(Utils.getDrawable(this, R.mipmap.ic_zc_code_e), null, null, null);
            tvCodeErrorTip.setVisibility(View.VISIBLE);
            tvCodeErrorTip.setText("验证码错误");
            etCode.setTextColor(getResources().getColor(R.color.c_ff3f00));
        } else if (!TextUtils.isEmpty(msg) && msg.equals("10415")) {
            etAccount.setBackgroundResource(R.drawable.shape_solid_ff3f00_radius_60);
            etAccount.setCompoundDrawables(Utils.getDrawable(this, R.mipmap.ic_login_zh_e), null, null, null);
            tvZhErrorTip.setVisibility(View.VISIBLE);
            tvZhErrorTip.setText("账号已存在");
            etAccount.setTextColor(getResources().getColor(R.color.c_ff3f00));
        } else {
            // Any other message, including a server error text, is shown as a long toast without
            // changing the field styles.
            ToastUtil.toastLongMessage(msg, this);
        }
    }
}
