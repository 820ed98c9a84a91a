/*
 * Collects a phone number, validates it, asks the server to send a verification code, and opens
 * InputCodeActivity once that request succeeds. init sets the title from the "type" extra, creates
 * the UserPresenter and prefills the last number that reached the code step. onClickView validates
 * the input and sends the request. showResult acts only on a UserResultBean tagged "getCode": it
 * saves the number and forwards it together with either the inherited userInfoBean or the userId
 * extra.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.os.Bundle;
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
import com.seltanix.weibu.common.utils.IntentUtil;
import com.seltanix.weibu.common.utils.MyEditText;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.common.utils.Utils;
import com.seltanix.weibu.network.UserPresenter;
import com.seltanix.weibu.network.bean.UserResultBean;
import com.seltanix.weibu.tool.home.iview.IBaseResultView;

import org.json.JSONException;
import org.json.JSONObject;

public class BindPhoneActivity extends BaseActivity implements IBaseResultView {
    @BindView(R.id.etAccount)
    MyEditText etAccount;
    public UserPresenter presenter;

    @BindView(R.id.tvT)
    TextView tvT;
    /**
     * From the launching intent; forwarded only when userInfoBean is null and this is non-empty.
     */
    public String userId;

    @Override // com.seltanix.weibu.base.BaseActivity
    public void findView() {
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btnSubmit})
    public void onClickView(View v) {
        if (v.getId() == R.id.btnSubmit) {
            String input = this.etAccount.getText().toString().trim();
            // The emptiness check runs before the format check, so each case gets its own message.
            if (TextUtils.isEmpty(input)) {
                ToastUtil.toastLongMessage("请输入手机号", this);
                return;
            }
            if (!Utils.checkPhone(input)) {
                ToastUtil.toastLongMessage("请输入正确的手机号", this);
                return;
            }
            // Utils.isFastClick is called with 1000 and the key "getCode"; a true result drops the
            // tap silently with no message or request.
            if (!Utils.isFastClick(1000, "getCode")) {
                try {
                    JSONObject json = new JSONObject();
                    json.put("phone", input);
                    json.put("smsChannel", 0);
                    this.presenter.getCode(json);
                    // The progress dialog shown here is dismissed in showFail or showResult.
                    showProgress("正在发送验证码...");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override // com.seltanix.weibu.base.BaseActivity
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
        MuSeApplication.instance.addActivity(this);
        // type defaults to 0 when the extra is absent, which gives the login title; any other
        // value gives the binding title.
        int type = getIntent().getIntExtra("type", 0);
        this.userId = getIntent().getStringExtra("userId");
        if (type == 0) {
            this.tvT.setText("手机号登录");
        } else {
            this.tvT.setText("绑定手机号");
        }
        this.etAccount.setOnImputCompleteListener(() -> onInputComplete());
        this.presenter = new UserPresenter(this);
        // Restores the number that showResult saved after a successful code request.
        if (!TextUtils.isEmpty(PreferenceUtil.getString("phoneNumber", ""))) {
            this.etAccount.setText(PreferenceUtil.getString("phoneNumber", ""));
        }
    }

    // Nothing happens when the phone number input is complete.
    public static void onInputComplete() {
    }

    @Override // com.seltanix.weibu.base.BaseActivity
    public void initEvents() {
    }

    @Override // com.seltanix.weibu.base.BaseActivity
    public void loadData() {
    }

    @Override // com.seltanix.weibu.base.BaseActivity
    public int setViewId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void showFail(String msg) {
        if (this.progressUtils != null) {
            this.progressUtils.dismiss();
        }
        ToastUtil.toastLongMessage(msg, this);
    }

    @Override // com.seltanix.weibu.tool.home.iview.IBaseResultView
    public void showResult(Object baseResultBean) {
        if (this.progressUtils != null) {
            this.progressUtils.dismiss();
        }
        // Results of another type or tag only close the progress dialog. The saved and forwarded
        // number is read from the field when the result arrives, not the string that was sent.
        if (baseResultBean != null && (baseResultBean instanceof UserResultBean) && ((UserResultBean) baseResultBean).getTag().equals("getCode")) {
            PreferenceUtil.commitString("phoneNumber", this.etAccount.getText().toString().trim());
            Bundle bundle = new Bundle();
            bundle.putString("phone", this.etAccount.getText().toString().trim());
            // The inherited userInfoBean takes precedence, so userId is added only when that bean
            // is null.
            if (this.userInfoBean != null) {
                bundle.putSerializable("userInfo", this.userInfoBean);
            } else if (!TextUtils.isEmpty(this.userId)) {
                bundle.putString("userId", this.userId);
            }
            IntentUtil.gotoActivity(this, InputCodeActivity.class, bundle);
        }
    }
}
