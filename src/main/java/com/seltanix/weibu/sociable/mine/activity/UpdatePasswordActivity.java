/*
 * Drives a change-password screen: the user enters the old password, a new password twice and an
 * SMS code, and the activity checks these locally before sending them through a UserPresenter.
 * Requests leave from onClickView, and their outcomes come back to showFail or showResult, which
 * close the progress dialog shown at send time. A successful code request starts a once-per-second
 * Handler countdown that keeps the resend button disabled. A successful password change leads to
 * PhoneLoginActivity.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.utils.IntentUtil;
import com.seltanix.weibu.common.utils.MyEditText;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.network.UserPresenter;
import com.seltanix.weibu.network.bean.UserResultBean;
import com.seltanix.weibu.tool.home.iview.IBaseResultView;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdatePasswordActivity extends BaseActivity implements IBaseResultView {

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
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.ivFind)
    ImageView ivFind;

    /**
     * Seconds left before a new code may be requested; reset to 60 on each successful send and
     * decremented by the handler on every tick.
     */
    public int countdown = 60;
    /**
     * Sent with every code request; starts at 0 and becomes 1 after the first successful send, so
     * every later request carries 1.
     */
    public int smsChannel = 0;
    /**
     * Tracks whether etAccount currently shows its text in plain form; flipped by each ivFind
     * click.
     */
    public boolean pwdFlag = false;

    /**
     * Created in init; both requests go through it and report back to this activity as the
     * IBaseResultView.
     */
    public UserPresenter presenter;

    // Counts the verification-code resend timer down once per second
    public Handler hand = new Handler(Looper.myLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            countdown--;
            // While time remains, each tick schedules the next one a second later. The first tick
            // after a send turns 60 into 59 and shows "59S". The tick that reaches 0 restores the
            // label and re-enables the button, about 60 seconds after the send.
            if(countdown > 0){
                tvGetCode.setText(countdown + "S");
                // Rescheduling stops once hand has been set to null, which showResult does after a
                // successful password change.
                if(hand != null){
                    hand.sendEmptyMessageDelayed(1, 1000);
                }
            }else {
                tvGetCode.setText("获取验证码");
                tvGetCode.setEnabled(true);
            }
        }
    };


    @Override
    public int setViewId() {
        return R.layout.activity_update_password;
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
        // Stores isToolModel as true in preferences every time the screen's views are set up.
        PreferenceUtil.commitBoolean("isToolModel", true);
        setTvTitleName("修改密码");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)            //用于解决状态栏黑色字体不可见的
                .navigationBarColor(R.color.white)  //设置底部导航栏的背景色
                .navigationBarDarkIcon(true)        //用于解决底部导航栏黑色字体不可见的
                .init();
        MuSeApplication.instance.addActivity(this);
        // etAccount and etPwd must already be bound by ButterKnife here, or these calls fail on a
        // null field.
        etAccount.setOnImputCompleteListener(() -> onAccountInputComplete());
        etPwd.setOnImputCompleteListener(() -> onPwdInputComplete());
        presenter = new UserPresenter(this);
    }

    private static void onAccountInputComplete() {

    }

    private static void onPwdInputComplete() {

    }


    @Override
    public void loadData() {

    }

    @Override
    public void initEvents() {

    }


    @OnClick({R.id.tvGetCode, R.id.ivFind, R.id.btnSubmit})
    public void onClickView(View v){
        switch (v.getId()){
            case R.id.ivFind:     //密码是否可见
                // Only etAccount switches between plain and masked text, and it is the field sent
                // as the original password on submit; look_h marks plain text and look_n marks
                // masked text.
                if(!pwdFlag){
                    pwdFlag = true;
                    etAccount.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivFind.setImageResource(R.mipmap.look_h);
                }else{
                    pwdFlag = false;
                    etAccount.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivFind.setImageResource(R.mipmap.look_n);
                }
                break;

            case R.id.btnSubmit:  //修改密码
                // Checks run in order and stop at the first failure with a toast. The old and new
                // passwords must each be non-empty with at least 6 trimmed characters, the
                // confirmation must match, and the code must be exactly 4 trimmed characters. For
                // example, "  12345 " trims to 5 characters and is rejected.
                if(TextUtils.isEmpty(etAccount.getText().toString())){
                    ToastUtil.toastLongMessage("请输入原密码", this);
                    return;
                }
                if(etAccount.getText().toString().trim().length() < 6){
                    ToastUtil.toastLongMessage("原密码长度不符合", this);
                    return;
                }

                if(TextUtils.isEmpty(etPwd.getText().toString())){
                    ToastUtil.toastLongMessage("请输入密码", this);
                    return;
                }
                if(etPwd.getText().toString().trim().length() < 6){
                    ToastUtil.toastLongMessage("密码长度不符合", this);
                    return;
                }
                if(TextUtils.isEmpty(etPwd2.getText().toString())){
                    ToastUtil.toastLongMessage("请再次输入密码", this);
                    return;
                }
                // The comparison uses the untrimmed text, so a trailing space in only one of the
                // two fields makes them differ.
                if(!etPwd2.getText().toString().equals(etPwd.getText().toString())){
                    ToastUtil.toastLongMessage("两次输入的密码不一致", this);
                    return;
                }
                if(TextUtils.isEmpty(etCode.getText().toString())){
                    ToastUtil.toastLongMessage("请输入验证码", this);
                    return;
                }
                if(etCode.getText().toString().trim().length() != 4){
                    ToastUtil.toastLongMessage("验证码长度不正确", this);
                    return;
                }
                // The values sent are the untrimmed field texts, and the phone number is taken
                // from userInfoBean.
                JSONObject params = new JSONObject();
                try {
                    params.put("phone", userInfoBean.getTel());
                    params.put("original_password", etAccount.getText().toString());
                    params.put("password", etPwd.getText().toString());
                    params.put("code", etCode.getText().toString());
                    presenter.updatePassword(params);
                    // The progress dialog is shown after the request is handed off; showFail or
                    // showResult dismisses it.
                    showProgress("请求中...");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case R.id.tvGetCode:  //获取验证码
                // Without a bound phone number no code can be sent, so the click ends with a toast
                // and no request.
                if(TextUtils.isEmpty(userInfoBean.getTel())){
                    ToastUtil.toastLongMessage("该账号未绑定手机号");
                    return;
                }
                showProgress("发送验证码...");
                JSONObject jo = new JSONObject();
                try {
                    jo.put("phone", userInfoBean.getTel());
                    jo.put("smsChannel", smsChannel);
                    presenter.getCode(jo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }


    @Override
    public void showFail(String str) {
        if(progressUtils != null){
            progressUtils.dismiss();
        }
        ToastUtil.toastLongMessage(str, this);
    }

    @Override
    public void showResult(Object postResultBean) {
        if(progressUtils != null){
            progressUtils.dismiss();
        }
        // After the dialog closes, anything other than a UserResultBean is ignored; the bean's tag
        // tells which request finished.
        if(postResultBean == null || !(postResultBean instanceof UserResultBean)){
            return;
        }
        UserResultBean bean = (UserResultBean) postResultBean;
        if(bean.getTag().equals("getCode")){      //获取验证码
            tvPhone.setVisibility(View.VISIBLE);
            // Replaces the first seven characters with asterisks and shows the rest, so an
            // 11-digit number shows its last four digits. A number shorter than seven characters
            // makes substring throw.
            tvPhone.setText("验证码已发送至*******"+userInfoBean.getTel().substring(7));
            // Disables resend and restarts the countdown from 60, with the first tick due one
            // second later.
            tvGetCode.setEnabled(false);
            countdown = 60;
            smsChannel = 1;
            hand.sendEmptyMessageDelayed(1, 1000);

        }else if(bean.getTag().equals("updatePassword")){    //修改密码成功
            // Clearing hand keeps a pending tick from scheduling another, because the tick checks
            // hand before rescheduling.
            hand = null;
            ToastUtil.toastLongMessage("修改成功，请去重新登录吧");
            IntentUtil.gotoActivityAndFinish(this, PhoneLoginActivity.class);
        }
    }

    @Override
    public void onDestroy() {
        // Drops pending ticks so none runs against this activity after it is destroyed; skipped
        // when hand is already null.
        if(hand != null){
            hand.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

}
