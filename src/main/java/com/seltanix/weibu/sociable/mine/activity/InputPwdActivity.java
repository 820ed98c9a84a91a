/*
 * Takes a new password twice for a phone number and verification code passed in by the previous
 * screen, then registers the account or resets the password through UserPresenter. findView reads
 * the intent extras and picks register or change mode, init wires the presenter and field
 * watchers, and onClickView validates the input before sending one JSON request. The presenter
 * answers through showResult or showFail, and both close the progress dialog. A register or reset
 * that returns a token stores the session and moves on to profile completion or the main screen;
 * otherwise the user goes back to phone login.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.ishumei.smantifraud.SmAntiFraud;
import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.base.MyBaseAppKt;
import com.seltanix.weibu.common.utils.IntentUtil;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.common.utils.SharedPreferencesUtils;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.common.utils.Utils;
import com.seltanix.weibu.common.view.TileButton;
import com.seltanix.weibu.network.UserPresenter;
import com.seltanix.weibu.network.bean.UserResultBean;
import com.seltanix.weibu.tool.home.activity.MainActivity;
import com.seltanix.weibu.tool.home.iview.IBaseResultView;
import com.seltanix.weibu.tool.user.ProfileCompleteActivity;

import me.hgj.jetpackmvvm.util.BaseCacheUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class InputPwdActivity extends BaseActivity implements IBaseResultView {
    @BindView(R.id.etPwd)
    EditText etPwd;

    @BindView(R.id.tvPwdErrorTip)
    TextView tvPwdErrorTip;

    @BindView(R.id.ivFind)
    ImageView ivFind;

    @BindView(R.id.etPwd2)
    EditText etPwd2;

    @BindView(R.id.ivFind2)
    ImageView ivFind2;

    @BindView(R.id.tvPwdErrorTip2)
    TextView tvPwdErrorTip2;

    @BindView(R.id.btnSubmit)
    TileButton btnSubmit;

    /**
     * Phone and code come from the "phone" and "code" extras and go unchanged into the request
     * body.
     */
    public String phone;
    public String code;
    /**
     * True selects registration and false selects password change; findView overwrites it from the
     * "isZc" extra, and a missing extra also means registration.
     */
    public boolean isRegister = true;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Created in init; the submit branch calls it without a null check, so it must be set before
     * the button is used.
     */
    public UserPresenter presenter;

    @Override
    public int setViewId() {
        return R.layout.activity_input_pwd;
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
        PreferenceUtil.commitBoolean("isToolModel", true);
        isRegister = getIntent().getBooleanExtra("isZc", true);
        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");
        if (isRegister) {
            tvTitle.setText("设置密码");
            btnSubmit.setText("注册");
        } else {
            tvTitle.setText("修改密码");
            btnSubmit.setText("确认修改");
        }
    }

    @OnClick({R.id.btnSubmit, R.id.ivFind, R.id.ivFind2})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ivFind:
                // pwdVisible starts false, so the first tap reveals the text;
                // HideReturnsTransformationMethod shows plain characters and the open-eye icon
                // marks that state.
                if (!pwdVisible) {
                    pwdVisible = true;
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivFind.setImageResource(R.mipmap.icon_ck_pwd);
                } else {
                    pwdVisible = false;
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivFind.setImageResource(R.mipmap.icon_yc_pwd);
                }
                break;
            // Same toggle for the confirmation field with its own flag, so each field is shown or
            // hidden on its own.
            case R.id.ivFind2:
                if (!pwdVisible2) {
                    pwdVisible2 = true;
                    etPwd2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivFind2.setImageResource(R.mipmap.icon_ck_pwd);
                } else {
                    pwdVisible2 = false;
                    etPwd2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivFind2.setImageResource(R.mipmap.icon_yc_pwd);
                }
                break;
            case R.id.btnSubmit:
                // Checks run in a fixed order and stop at the first failure. The empty test uses
                // the raw text, while later checks trim it: "   " passes here but fails the length
                // test with length 0.
                if (TextUtils.isEmpty(etPwd.getText().toString())) {
                    showPwdErrors("请输入密码", "");
                    return;
                }
                if (etPwd.getText().toString().trim().length() < 6) {
                    // The length message appears under the first field because only the first
                    // argument is set.
                    showPwdErrors("密码长度要>=6", "");
                    return;
                }
                if (TextUtils.isEmpty(etPwd2.getText().toString())) {
                    showPwdErrors("", "请输入密码");
                    return;
                }
                // Both sides are trimmed before comparison, so "abcdef " and "abcdef" count as
                // equal; on mismatch both fields show the error.
                if (!etPwd2.getText().toString().trim().equals(etPwd.getText().toString().trim())) {
                    showPwdErrors("两次输入密码不一致", "两次输入密码不一致");
                    return;
                }
                // Runs after validation, so invalid taps still show their errors; only a valid tap
                // that Utils.isFastClick rejects for the 1000 interval and "regAccount" key sends
                // nothing.
                if (Utils.isFastClick(1000, "regAccount")) {
                    return;
                }
                // Two empty strings reset both fields to their normal look before the request goes
                // out.
                showPwdErrors("", "");
                JSONObject jsonObject = new JSONObject();
                try {
                    // The phone number is saved as "account" before the request, whether or not
                    // the request later succeeds.
                    PreferenceUtil.commitString("account", this.phone);
                    jsonObject.put("phone", this.phone);
                    jsonObject.put("code", code);
                    jsonObject.put("password", etPwd.getText().toString().trim());
                    if (isRegister) {
                        // Only registration adds the anti-fraud SDK device id and a model string
                        // built as BRAND + "_" + MODEL.
                        jsonObject.put("deviceId", SmAntiFraud.getDeviceId());
                        jsonObject.put("phonemodel", Build.BRAND + "_" + Build.MODEL);

                        presenter.regAccount(jsonObject);
                    } else {
                        presenter.forgotPassword(jsonObject);
                    }
                    // The dialog opened here is closed in showResult or showFail, whichever the
                    // presenter calls.
                    showProgress("请求中...");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    /**
     * Default false, so both fields begin masked; showPwdErrors reads these to restore the
     * matching eye icon.
     */
    public boolean pwdVisible;
    public boolean pwdVisible2;

    /**
     * A non-empty argument paints its field red with an error icon and shows the message in that
     * field's tip; an empty argument leaves that field untouched. Only when both are empty are
     * both fields reset to the normal background, icon, hidden tip and dark text, with eye icons
     * taken from pwdVisible and pwdVisible2. Example: ("", "请输入密码") marks only the second field.
     */
    public final void showPwdErrors(String pwdError, String pwdError2) {
        if (!TextUtils.isEmpty(pwdError) || !TextUtils.isEmpty(pwdError2)) {
            if (!TextUtils.isEmpty(pwdError)) {
                etPwd.setBackgroundResource(R.drawable.shape_solid_ff3f00_radius_60);
                etPwd.setCompoundDrawables(Utils.getDrawable(this, R.mipmap.ic_login_zh_e), null, null, null);
                tvPwdErrorTip.setVisibility(View.VISIBLE);
                tvPwdErrorTip.setText(pwdError);
                etPwd.setTextColor(getResources().getColor(R.color.c_ff3f00));

            }
            if (!TextUtils.isEmpty(pwdError2)) {
                etPwd2.setBackgroundResource(R.drawable.shape_solid_ff3f00_radius_60);
                etPwd2.setCompoundDrawables(Utils.getDrawable(this, R.mipmap.ic_login_zh_e), null, null, null);
                tvPwdErrorTip2.setVisibility(View.VISIBLE);
                tvPwdErrorTip2.setText(pwdError2);
                etPwd2.setTextColor(getResources().getColor(R.color.c_ff3f00));

            }
        } else {
            etPwd.setBackgroundResource(R.drawable.shape_solid_fcfdff_radius_60);
            etPwd.setCompoundDrawables(Utils.getDrawable(this, R.mipmap.ic_login_pwd_s), null, null, null);
            tvPwdErrorTip.setVisibility(View.GONE);
            etPwd.setTextColor(getResources().getColor(R.color.color_3d3d3d));
            etPwd2.setBackgroundResource(R.drawable.shape_solid_fcfdff_radius_60);
            etPwd2.setCompoundDrawables(Utils.getDrawable(this, R.mipmap.ic_login_pwd_s), null, null, null);
            tvPwdErrorTip2.setVisibility(View.GONE);
            etPwd2.setTextColor(getResources().getColor(R.color.color_3d3d3d));
            if (!pwdVisible) {
                ivFind.setImageResource(R.mipmap.icon_yc_pwd);
            } else {
                ivFind.setImageResource(R.mipmap.icon_ck_pwd);
            }
            if (!pwdVisible2) {
                ivFind2.setImageResource(R.mipmap.icon_yc_pwd);
            } else {
                ivFind2.setImageResource(R.mipmap.icon_ck_pwd);
            }
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true).init();
        // The presenter reports back to this activity; the config answer arrives in showResult
        // under the "getConfig" tag.
        presenter = new UserPresenter(this);
        presenter.getConfig();
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty: the plain lock icon is shown and the eye
                // toggle is hidden, since there is nothing to reveal.
                if (TextUtils.isEmpty(etPwd.getText().toString().trim())) {
                    etPwd.setCompoundDrawables(Utils.getDrawable(InputPwdActivity.this, R.mipmap.ic_login_pwd), null, null, null);
                    ivFind.setVisibility(View.GONE);
                } else {
                    etPwd.setCompoundDrawables(Utils.getDrawable(InputPwdActivity.this, R.mipmap.ic_login_pwd_s), null, null, null);
                    ivFind.setVisibility(View.VISIBLE);
                }
            }
        });
        etPwd2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(etPwd2.getText().toString().trim())) {
                    etPwd2.setCompoundDrawables(Utils.getDrawable(InputPwdActivity.this, R.mipmap.ic_login_pwd), null, null, null);
                    ivFind2.setVisibility(View.GONE);
                } else {
                    etPwd2.setCompoundDrawables(Utils.getDrawable(InputPwdActivity.this, R.mipmap.ic_login_pwd_s), null, null, null);
                    ivFind2.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initEvents() {

    }

    @Override
    public void showResult(Object result) {
        // Dismissed first, so the dialog closes for every result, including the config answer and
        // unknown tags.
        if (progressUtils != null) {
            progressUtils.dismiss();
        }
        if (result != null && result instanceof UserResultBean) {
            UserResultBean resultBean = (UserResultBean) result;
            // Results are told apart by their tag string; the config is saved only when the result
            // carries a config object.
            if (resultBean.getTag().equals("getConfig")) {
                if (resultBean.getConfigBean() != null) {
                    SharedPreferencesUtils.getInstance(this).saveObjectData(resultBean.getConfigBean());
                }
            } else if (resultBean.getTag().equals("regAccount") || resultBean.getTag().equals("forgotPassword")) {
                userInfoBean = resultBean.getUserInfo();
                // Called before the token check, so it runs on both the success and the fallback
                // path.
                MuSeApplication.instance.finishActivities();
                // A user object with a non-empty token counts as a session; the same path serves a
                // password reset, so a reset that returns a token also logs the user in.
                if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getToken())) {
                    // The session goes to three places: the saved user object, the "userid" and
                    // "token" preferences, and the BaseCacheUtil companion.
                    SharedPreferencesUtils.getInstance(this).saveObjectData(userInfoBean);
                    PreferenceUtil.commitString("userid", userInfoBean.getUserid());
                    PreferenceUtil.commitString("token", userInfoBean.getToken());
                    BaseCacheUtil.Companion companion = BaseCacheUtil.Companion;
                    companion.setUserId(userInfoBean.getUserid());
                    companion.setToken(userInfoBean.getToken());
                    MuSeApplication.isDebugMode = false;
                    //是否完善资料 0未完善 1已完善
                    if(userInfoBean != null && userInfoBean.getIsProfileCompleted() == 0){
                        ProfileCompleteActivity.Companion.start(this, false, userInfoBean.getIs_set() == 0);
                    } else {
                        // The connected flag is cleared before initImSdk, then an IM signature is
                        // requested from the app view model.
                        MuSeApplication.instance.setImConnected(false);
                        MuSeApplication.instance.initImSdk("Login initIMSDK");
                        MyBaseAppKt.getAppViewModel().getImSign();
                        IntentUtil.gotoActivityAndFinish(this, MainActivity.class);
                    }

                } else {
                    IntentUtil.gotoActivityAndFinish(this, PhoneLoginActivity.class);
                }
            }
        }
    }

    @Override
    public void showFail(String response) {
        if (progressUtils != null) {
            progressUtils.dismiss();
        }
        // The form keeps its contents, so the user can correct it and submit again.
        ToastUtil.toastLongMessage(response, this);
    }
}
