/*
 * Drives a password-reset screen: the user enters a phone number, asks for an SMS code, then
 * submits a new password together with that code. Both buttons route through onClickView, which
 * checks the fields and hands a JSON body to UserPresenter. The presenter replies through
 * showResult or showFail, and each of these closes the progress dialog. A successful code request
 * starts a one-second Handler countdown that keeps the code button disabled and switches
 * smsChannel for later requests, while a successful reset closes the screen.
 */
package com.seltanix.weibu.sociable.mine.activity;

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
import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.utils.MyEditText;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.network.UserPresenter;
import com.seltanix.weibu.network.bean.UserResultBean;
import com.seltanix.weibu.tool.home.iview.IBaseResultView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 找回密码
 */
public class RetrievePasswordActivity extends BaseActivity implements IBaseResultView {
    @BindView(R.id.etAccount)
    MyEditText etAccount;
    @BindView(R.id.etPwd)
    MyEditText etPwd;
    @BindView(R.id.etPwd2)
    MyEditText etPwd2;
    @BindView(R.id.etCode)
    MyEditText etCode;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    public UserPresenter presenter;
    /**
     * Seconds left before the code button can be pressed again; reset to 60 on each successful
     * code request.
     */
    public int countdown = 60;
    // 短信验证码发送渠道，首次发送成功后切换为1
    public int smsChannel = 0;
    @Override
    public void findView() {
        ButterKnife.bind(this);
        // Stores true under the preference key isToolModel whenever this screen's views are bound.
        PreferenceUtil.commitBoolean("isToolModel",true);
    }

    @Override
    public void init(Bundle bundle) {
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
        MuSeApplication.instance.addActivity(this);
        // Both input-complete callbacks point at empty static methods, so finishing input in these
        // fields triggers nothing.
        etAccount.setOnImputCompleteListener(RetrievePasswordActivity::onAccountInputComplete);
        etPwd.setOnImputCompleteListener(RetrievePasswordActivity::onPasswordInputComplete);
        // The activity is passed as the result view, so presenter replies arrive in showResult and
        // showFail.
        presenter = new UserPresenter(this);
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void loadData() {

    }

    private static void onAccountInputComplete() {
    }

    private static void onPasswordInputComplete() {
    }


    @OnClick({R.id.btnSubmit,R.id.tvGetCode})
    public void onClickView(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tvGetCode) {
            // The emptiness check uses the raw text but the format check trims it, so a field of
            // only spaces passes here and is then rejected as a wrong number.
            if (TextUtils.isEmpty(etAccount.getText().toString())) {
                ToastUtil.toastLongMessage("请输入手机号", this);
                return;
            }
            // After trimming, only 11 characters starting with 1 are accepted, e.g. a 1 followed
            // by ten digits; the characters are not checked to be digits.
            if (!etAccount.getText().toString().trim().startsWith("1") || etAccount.getText().toString().trim().length() != 11) {
                ToastUtil.toastLongMessage("请输入正确的手机号", this);
                return;
            }
            showProgress("发送验证码...");
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("phone",etAccount.getText().toString().trim());
                // This is 0 for the first request; showResult sets it to 1 once a code is sent, so
                // later requests from this screen send 1.
                jsonObject.put("smsChannel",smsChannel);
                presenter.getCode(jsonObject);
            }catch (JSONException e) {
                e.printStackTrace();
            }

        }else if(viewId == R.id.btnSubmit){
            if (TextUtils.isEmpty(etAccount.getText().toString())) {
                ToastUtil.toastLongMessage("请输入手机号", this);
                return;
            }
            if (!etAccount.getText().toString().trim().startsWith("1") || etAccount.getText().toString().trim().length() != 11) {
                ToastUtil.toastLongMessage("请输入正确的手机号", this);
                return;
            }
            if (TextUtils.isEmpty(etPwd.getText().toString())) {
                ToastUtil.toastLongMessage("请输入密码", this);
                return;
            }
            // Length is measured after trimming: "  abc  " counts as 3 and is rejected.
            if (etPwd.getText().toString().trim().length() < 6) {
                ToastUtil.toastLongMessage("密码长度不符合", this);
                return;
            }
            if (TextUtils.isEmpty(etPwd2.getText().toString())) {
                ToastUtil.toastLongMessage("请再次输入密码", this);
                return;
            }
            // The two entries are compared untrimmed, so a trailing space in only one field makes
            // them differ.
            if (!etPwd2.getText().toString().equals(etPwd.getText().toString())) {
                ToastUtil.toastLongMessage("两次输入的密码不一致", this);
                return;
            }
            if (TextUtils.isEmpty(etCode.getText().toString())) {
                ToastUtil.toastLongMessage("请输入验证码", this);
                return;
            }
            if (etCode.getText().toString().trim().length() != 4) {
                ToastUtil.toastLongMessage("验证码长度不正确", this);
                return;
            }

            JSONObject jsonObject = new JSONObject();
            try {
                // Values are sent as typed, untrimmed, even though the phone and code were trimmed
                // for the checks above.
                jsonObject.put("phone",etAccount.getText().toString());
                jsonObject.put("password",etPwd.getText().toString());
                jsonObject.put("code",etCode.getText().toString());
                presenter.forgotPassword(jsonObject);
                showProgress("请求中...");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            
        }
    }

    @Override
    public int setViewId() {
        return R.layout.activity_retrieve_password;
    }

    @Override
    public void showResult(Object result) {
        // The dialog is dismissed before the null check so it closes even when no result comes
        // back.
        if (progressUtils != null) {
            progressUtils.dismiss();
        }
        if (null == result) {
            return;
        }
        if (result instanceof UserResultBean) {
            UserResultBean resultBean = (UserResultBean) result;
            // The tag tells which presenter call succeeded; any other tag or result type is
            // ignored.
            if (resultBean.getTag().equals("getCode")) {
                tvGetCode.setEnabled(false);
                countdown = 60;
                smsChannel = 1;
                // The first tick comes one second later and brings countdown to 59; see
                // countdownHandler.
                countdownHandler.sendEmptyMessageDelayed(1,1000);
            } else if (resultBean.getTag().equals("forgotPassword")){
                // With the field null, a tick already queued still runs once but does not re-post,
                // because handleMessage re-posts only while the field is non-null.
                countdownHandler = null;
                ToastUtil.toastLongMessage("修改成功，请去重新登录吧");
                finish();
            }
        }
    }

    @Override
    public void showFail(String errorMsg) {
        if (progressUtils != null) {
            progressUtils.dismiss();
        }
        ToastUtil.toastLongMessage(errorMsg,this);
    }

    @Override
    protected void onDestroy() {
        if (countdownHandler != null) {
            // Drops any queued tick so it cannot touch the views after the activity is gone.
            countdownHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
    /**
     * Bound to the looper of the thread that creates the activity. Each message decrements
     * countdown: starting from 60 the button shows 59S, 58S, down to 1S, then on reaching 0 it
     * gets its label back and is enabled again, about 60 seconds after the code was sent.
     */
    public Handler countdownHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            countdown--;
            if (countdown > 0) {
                tvGetCode.setText(countdown + "S");
                if (countdownHandler != null) {
                    countdownHandler.sendEmptyMessageDelayed(1,1000);
                }
            }
            else {
                tvGetCode.setText("获取验证码");
                tvGetCode.setEnabled(true);
            }
        }
    };
}
