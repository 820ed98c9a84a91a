/*
 * Password-setting screen: the user types the password twice, and submit sends both values to
 * UserPresenter.setPwd once both are non-empty and equal. Results come back through the
 * IBaseResultView callbacks, where showResult branches on the result tag. A "setPwd" result leads
 * to getImSign if a userid is stored, or to the phone login screen if not. A "getImSign" result
 * stores both signatures and then goNextPage picks the profile-completion or main screen.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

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
import com.seltanix.weibu.common.utils.SharedPreferencesUtils;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.network.UserPresenter;
import com.seltanix.weibu.network.bean.UserResultBean;
import com.seltanix.weibu.sociable.community.bean.ConfigBean;
import com.seltanix.weibu.sociable.mine.bean.UserInfoBean;
import com.seltanix.weibu.tool.home.activity.MainActivity;
import com.seltanix.weibu.tool.home.iview.IBaseResultView;
import com.seltanix.weibu.tool.user.ProfileCompleteActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置密码的页面
 */
public class SettingPwdActivity extends BaseActivity implements IBaseResultView {

    /**
     * Created in init with this screen as its result view, so submit works only after init has
     * run.
     */
    public UserPresenter userPresenter;
    /**
     * No-op handlers for both fields' input-complete listeners, so finishing input triggers
     * nothing.
     */
    private static void onAccountInputComplete() {}
    private static void onPwdInputComplete() {}

    @BindView(R.id.etAccount)
    MyEditText etAccount;

    @BindView(R.id.etPwd)
    MyEditText etPwd;

    @OnClick({R.id.btnSubmit})
    public void onClickView(View v) {
        switch (v.getId()){
            case R.id.btnSubmit:
                // The checks run in order and only the first failure shows a toast. For example,
                // "abc" then "abd" passes both emptiness checks, then shows the mismatch toast and
                // sends no request.
                if (TextUtils.isEmpty(etAccount.getText().toString())) {
                    ToastUtil.toastLongMessage("请输入密码", this);
                } else if (TextUtils.isEmpty(etPwd.getText().toString())) {
                    ToastUtil.toastLongMessage("请再次输入密码", this);
                } else if (!etAccount.getText().toString().equals(etPwd.getText().toString())) {
                    ToastUtil.toastLongMessage("两次输入的密码不一致", this);
                } else {
                    // "password" comes from etAccount and "repassword" from etPwd; they are equal
                    // at this point.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("repassword", etPwd.getText().toString());
                        jsonObject.put("password", etAccount.getText().toString());
                        userPresenter.setPwd(jsonObject);
                        // Progress is shown after the request is issued, and showFail or
                        // showResult dismisses it. If a put throws, neither the request nor the
                        // progress happens.
                        showProgress("请求中...");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    public int setViewId() {
        return R.layout.activity_setting_pwd;
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
        // The isToolModel flag is written as true each time the views are bound.
        PreferenceUtil.commitBoolean("isToolModel", true);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true).init();
        // Registers this screen with the application's activity list.
        MuSeApplication.instance.addActivity(this);
        etAccount.setOnImputCompleteListener(SettingPwdActivity::onAccountInputComplete);
        etPwd.setOnImputCompleteListener(SettingPwdActivity::onPwdInputComplete);
        userPresenter = new UserPresenter(this);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initEvents() {

    }

    @Override
    public void showFail(String msg) {
        // progressUtils can be null if no progress was ever shown.
        if (progressUtils != null) {
            progressUtils.dismiss();
        }
        ToastUtil.toastLongMessage(msg, this);
    }

    @Override
    public void showResult(Object object) {
        if (progressUtils != null) {
            progressUtils.dismiss();
        }
        // Results that are not a UserResultBean are ignored, though the progress is still
        // dismissed above.
        if (object != null && object instanceof UserResultBean) {
            UserResultBean resultBean = (UserResultBean) object;
            if (resultBean.getTag().equals("setPwd")) {
                // A stored userid decides the path. If present, debug mode is turned off and
                // signatures are requested. If empty, the server message is shown and login opens.
                if (!TextUtils.isEmpty(PreferenceUtil.getString("userid", ""))) {
                    MuSeApplication.isDebugMode = false;
                    userPresenter.getImSign();
                } else {
                    ToastUtil.toastLongMessage(resultBean.getResponse().getMsg());
                    IntentUtil.gotoActivityAndFinish(this, PhoneLoginActivity.class);
                }
            } else if (resultBean.getTag().equals("getImSign")) {
                ConfigBean configBean = resultBean.getConfigBean();
                // Both signatures must be non-empty. Otherwise nothing is stored and the screen
                // stays as it is.
                if (configBean != null && !TextUtils.isEmpty(configBean.getToolUserSig()) &&
                        !TextUtils.isEmpty(configBean.getUserSig())) {
                    String userid = PreferenceUtil.getString("userid", "");
                    // Keys are suffixed with the userid. For example, "42" gives "toolUserSig42"
                    // and "userSig42".
                    PreferenceUtil.commitString("toolUserSig" + userid,
                            configBean.getToolUserSig());
                    PreferenceUtil.commitString("userSig" + userid, configBean.getUserSig
                            ());
                    goNextPage();
                }
            }
        }
    }

    public final void goNextPage() {
        UserInfoBean userInfoBean = SharedPreferencesUtils.getInstance(this).loadObjectData
                (UserInfoBean.class);
        // Profile completion opens only when a saved UserInfoBean has is_set equal to 0. A missing
        // bean or any other value opens MainActivity and finishes this screen.
        if (userInfoBean != null && userInfoBean.getIs_set() == 0) {
            //跳转填写头像昵称
            ProfileCompleteActivity.Companion.start(this, false, true);
        } else {
            IntentUtil.gotoActivityAndFinish(this, MainActivity.class);
        }
    }
}
