/*
 * Handles email-and-password login. findView binds the two input fields and records the
 * isToolModel flag. init styles the bars, registers the activity with the application, prefills
 * the last account and creates a UserPresenter. On submit the input is checked, the account saved,
 * a request carrying the device id sent through pwdLogin, and a progress dialog shown. The
 * presenter answers through showResult or showFail, and both close that dialog first. A successful
 * result stores the user and token, then opens profile completion or the main screen; a result
 * with a user but no token leads to phone binding.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.ishumei.smantifraud.SmAntiFraud;
import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.utils.IntentUtil;
import com.seltanix.weibu.common.utils.MyEditText;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.common.utils.SharedPreferencesUtils;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.network.UserPresenter;
import com.seltanix.weibu.network.bean.UserResultBean;
import com.seltanix.weibu.tool.home.activity.MainActivity;
import com.seltanix.weibu.tool.home.iview.IBaseResultView;
import com.seltanix.weibu.tool.mine.AccountFkActivity;
import com.seltanix.weibu.tool.user.ProfileCompleteActivity;

import me.hgj.jetpackmvvm.util.BaseCacheUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 老用户登录
 */
public class OldUserLoginActivity extends BaseActivity implements IBaseResultView {

    @BindView(R.id.etAccount)
    MyEditText etAccount;
    @BindView(R.id.etPwd)
    MyEditText etPwd;
    public UserPresenter presenter;

    @Override
    public void findView() {
        ButterKnife.bind(this);
        PreferenceUtil.commitBoolean("isToolModel",true);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
        MuSeApplication.instance.addActivity(this);
        etAccount.setOnImputCompleteListener(() -> onAccountInputComplete());
        etPwd.setOnImputCompleteListener(() -> onPwdInputComplete());

        // Puts back the account saved at the last submit, if any; etAccount must already be bound
        // by findView.
        if (!TextUtils.isEmpty(PreferenceUtil.getString("account", ""))) {
            etAccount.setText(PreferenceUtil.getString("account", ""));
        }
        presenter = new UserPresenter(this);
    }

    @Override
    public void loadData() {

    }
    @Override
    public void initEvents() {

    }

    /**
     * 账号输入完成监听
     */
    private static void onAccountInputComplete() {
    }

    /**
     * 密码输入完成监听
     */
    private static void onPwdInputComplete() {

    }

    @Override
    public int setViewId() {
        return R.layout.activity_old_user_login;
    }

    @Override
    public void showFail(String errMsg) {
        // progressUtils may be null when no progress dialog was ever shown, hence the check.
        if (progressUtils != null) {
            progressUtils.dismiss();
        }
        ToastUtil.toastLongMessage(errMsg, OldUserLoginActivity.this);
    }

    @Override
    public void showResult(Object result) {
        if (progressUtils != null) {
            progressUtils.dismiss();
        }
        // Only a UserResultBean tagged "pwdLogin" is handled; any other result just closes the
        // progress dialog.
        if (result != null && result instanceof UserResultBean) {
            UserResultBean resultBean = (UserResultBean) result;
            if (resultBean.getTag().equals("pwdLogin")) {
                // Success needs both a user and a non-empty token.
                if (resultBean.getUserInfo() != null && !TextUtils.isEmpty(resultBean.getUserInfo().getToken())) {
                    // The user is stored in three places: the whole object through
                    // SharedPreferencesUtils, the id and token as preference strings, and both
                    // again in BaseCacheUtil.
                    SharedPreferencesUtils.getInstance(OldUserLoginActivity.this).saveObjectData(resultBean.getUserInfo());
                    PreferenceUtil.commitString("userid", resultBean.getUserInfo().getUserid());
                    PreferenceUtil.commitString("token", resultBean.getUserInfo().getToken());
                    BaseCacheUtil.Companion.setUserId(resultBean.getUserInfo().getUserid());
                    BaseCacheUtil.Companion.setToken(resultBean.getUserInfo().getToken());
                    MuSeApplication.isDebugMode = false;
                    // An is_set of 0 sends the user to profile completion; any other value opens
                    // MainActivity and finishes this screen.
                    if (resultBean.getUserInfo().getIs_set() == 0) {
                        ProfileCompleteActivity.Companion.start(this, false, true);
                    } else {
                        IntentUtil.gotoActivityAndFinish(OldUserLoginActivity.this, MainActivity.class);
                    }

                } else {
                    //id存在token为空，跳转到绑定手机
                    if (resultBean.getUserInfo() != null) {
                        // With a user but no token, BindPhoneActivity gets type 1 and the id read
                        // with getUser_id. With no user at all, nothing happens beyond closing the
                        // dialog.
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 1);
                        bundle.putString("userId", resultBean.getUserInfo().getUser_id());
                        IntentUtil.gotoActivity(OldUserLoginActivity.this, BindPhoneActivity.class, bundle);
                    }
                }
            }
        }
    }


    @OnClick({R.id.btnSubmit, R.id.tvAccountReport})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                //登录
                if (TextUtils.isEmpty(etAccount.getText().toString())) {
                    // Checks run in order and stop at the first failure: empty account, account
                    // without "@", then empty password. The first two checks share one message.
                    ToastUtil.toastLongMessage("请输入邮箱账号", OldUserLoginActivity.this);
                    return;
                }
                if (!etAccount.getText().toString().contains("@")) {
                    ToastUtil.toastLongMessage("请输入邮箱账号", OldUserLoginActivity.this);
                    return;
                }
                if (TextUtils.isEmpty(etPwd.getText().toString())) {
                    ToastUtil.toastLongMessage("请输入密码", OldUserLoginActivity.this);
                    return;
                }
                JSONObject jsonObject = new JSONObject();
                try {
                    // The account is saved before the request is sent, so it is prefilled next
                    // time even if login fails.
                    PreferenceUtil.commitString("account", etAccount.getText().toString());
                    // Fields sent: the device id from SmAntiFraud, the account as username, the
                    // password, and type 3.
                    jsonObject.put("deviceId", SmAntiFraud.getDeviceId());
                    jsonObject.put("username", etAccount.getText().toString());
                    jsonObject.put("password", etPwd.getText().toString());
                    jsonObject.put("type", 3);
                    presenter.pwdLogin(jsonObject);
                    // The progress dialog opens after the request is started, and showResult or
                    // showFail closes it.
                    showProgress("请求中...");
                } catch (JSONException e) {
                    // If building the JSON throws, no request is sent and no dialog is shown.
                    e.printStackTrace();
                }

                break;
            case R.id.tvAccountReport:
                // The account report link opens AccountFkActivity.
                IntentUtil.gotoActivity(OldUserLoginActivity.this, AccountFkActivity.class);
                break;
        }
    }
}
