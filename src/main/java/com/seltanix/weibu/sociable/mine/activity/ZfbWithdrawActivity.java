/*
 * Withdraws the pearl package passed in the intent to an Alipay account: it reads identity
 * details, a stored account and the package from the launching intent, asks UserPresenter for the
 * bound account and the withholding tax, and sends the withdrawal through PearlPresenter. Which
 * case applies decides whether the account field is editable, which tax request is made and what
 * payload is submitted: all four identity extras present, a stored account with a positive id, or
 * neither. pendingAction is set before each PearlPresenter call so onPearlResult can tell a
 * finished withdrawal from a code request. A Timer and a main-thread Handler run the resend
 * countdown, which onDestroy cancels.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.base.Constant;
import com.seltanix.weibu.common.utils.DialogUtil;
import com.seltanix.weibu.common.utils.IntentUtil;
import com.seltanix.weibu.common.utils.MyEditText;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.common.view.TileButton;
import com.seltanix.weibu.network.UserPresenter;
import com.seltanix.weibu.network.bean.UserResultBean;
import com.seltanix.weibu.sociable.mine.bean.OrderInfoBean;
import com.seltanix.weibu.sociable.mine.bean.PearlPackageBean;
import com.seltanix.weibu.sociable.mine.bean.UserZfbBean;
import com.seltanix.weibu.sociable.mine.bean.WithdrawLogBean;
import com.seltanix.weibu.sociable.mine.iview.PearlView;
import com.seltanix.weibu.sociable.mine.presenter.PearlPresenter;
import com.seltanix.weibu.tool.home.iview.IBaseResultView;
import com.seltanix.weibu.tool.quwan.InstructionsActivity;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付宝提现页面
 */
public class ZfbWithdrawActivity extends BaseActivity implements PearlView, IBaseResultView {

    /**
     * ZfbWithdrawActivity_ViewBinding fills these when ButterKnife.bind runs in findView; they are
     * null before that and again after unbind.
     */
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.etAccount)
    MyEditText etAccount;
    @BindView(R.id.etCode)
    MyEditText etCode;
    @BindView(R.id.btnSubmit)
    TileButton btnSubmit;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;

    @BindView(R.id.tvLjTx)
    TextView tvLjTx;
    @BindView(R.id.tvTxJe)
    TextView tvTxJe;
    @BindView(R.id.tvKse)
    TextView tvKse;
    @BindView(R.id.tvGsGz)
    TextView tvGsGz;


    /**
     * The results of userPresenter's calls are matched in showResult by the tags getZfbInfo and
     * getWithdrawIncomeTax, while pearlPresenter's outcomes reach onPearlResult.
     */
    public PearlPresenter pearlPresenter;
    public UserPresenter userPresenter;

    /**
     * Its price fills tvTxJe, and its pearl id goes into every tax and withdrawal payload; it is
     * set to null once a withdrawal reports back.
     */
    public PearlPackageBean pearlPackage;
    /**
     * A non-null account string with id > 0 counts as bound: the field is locked and the
     * withdrawal names the account by id instead of by text.
     */
    public UserZfbBean userZfb;

    /**
     * Held so the confirm callback can dismiss the dialog it belongs to.
     */
    public Dialog submitDialog;

    // 0.初始化  1.拉取验证码  2.提现
    public int pendingAction;

    public Timer countdownTimer;
    public int countdownSeconds;
    /**
     * Identity extras from the previous step; the new-account path is taken only when all four are
     * non-empty, tested by the same four-way check in findView, clickView and showResult.
     */
    public String idCardNo, withdrawName, frontUrl, backUrl;
    /**
     * Bound to the creating thread's looper, the main thread for an activity, so ticks posted from
     * the Timer thread update tvGetCode on the UI thread.
     */
    public Handler countdownHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Each tick shows the count and then decrements it. Starting at 60, ticks 1 to 60 show
            // 60S down to 1S. On tick 61 the count drops to -1, so 0S is replaced at once by the
            // retry text, the button is re-enabled and the timer stops.
            if (msg.what == 1) {
                tvGetCode.setText("   " + countdownSeconds + "S   ");
                countdownSeconds--;
                if (countdownSeconds < 0) {
                    tvGetCode.setText("重新获取");
                    tvGetCode.setEnabled(true);
                    countdownTimer.cancel();
                }
            }
        }
    };

    @Override
    public int setViewId() {
        return R.layout.activity_zfb_withdraw;
    }

    @Override
    public void init(Bundle savedInstanceState) {
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.black)
                .navigationBarDarkIcon(true)
                .init();
        setTvTitleName("转到支付宝");

        // Absent extras give null, which TextUtils.isEmpty treats like an empty string.
        idCardNo = getIntent().getStringExtra("idCardNo");
        withdrawName = getIntent().getStringExtra("withdrawName");
        frontUrl = getIntent().getStringExtra("frontUrl");
        backUrl = getIntent().getStringExtra("backUrl");
        userZfb = (UserZfbBean) getIntent().getSerializableExtra("userZfb");

        pearlPackage = (PearlPackageBean) getIntent().getSerializableExtra("pearlPackageBean");
        pearlPresenter = new PearlPresenter();
        pearlPresenter.attachView(this, this);
        userPresenter = new UserPresenter(this);

        if (pearlPackage != null) {
            tvTxJe.setText(pearlPackage.getPrice() + "元");
        }

        // On the new-account path the user types the account, so the field is enabled and the tip
        // ends with userInfoBean's username.
        if (!TextUtils.isEmpty(idCardNo) && !TextUtils.isEmpty(withdrawName) && !TextUtils.isEmpty(frontUrl) && !TextUtils.isEmpty(backUrl)) {
            etAccount.setEnabled(true);
            tvTip.setText("请填写上一步身份证所绑定的支付宝账号，确认提现收款人资料，点击“获取”，验证码将会发送至授权手机 " + userInfoBean.getUsername());
        } else {
            // Otherwise, with a bound account, the tax is requested by withdrawAccountId, and the
            // field is filled and locked.
            if (userZfb != null) {
                if (userZfb.getAccount() != null && userZfb.getId() > 0) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("pearlId", pearlPackage.getPearl_id());
                        jsonObject.put("withdrawAccountId", userZfb.getId());
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                    userPresenter.getWithdrawIncomeTax(jsonObject);
                    // 已绑定支付宝
                    if (!TextUtils.isEmpty(userZfb.getAccount())) {
                        etAccount.setText(userZfb.getAccount());
                        etAccount.setEnabled(false);
                    }
                    if (!TextUtils.isEmpty(userZfb.getMobile())) {
                        tvTip.setText("请填写并确定提现收款人资料，点击“获取”，验证码将会发送至授权手机 " + userZfb.getMobile());
                    }
                }
            }
        }

        // Runs on every entry; showResult uses the reply to fill an unbound account and to set the
        // tip's phone number.
        userPresenter.getZfbInfo();

        // Underlines the tax-rules link, which opens showTaxInstructions.
        tvGsGz.setPaintFlags(tvGsGz.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void initEvents() {

        // Both fields re-run updateSubmitState after each edit, so the submit button follows the
        // current text; the input-complete hooks do nothing.
        etAccount.setOnImputCompleteListener(() -> {
            onAccountInputComplete();
        });
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitState();
            }
        });
        etCode.setOnImputCompleteListener(() -> {
            onCodeInputComplete();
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
                updateSubmitState();
            }
        });
    }

    private static void onAccountInputComplete() {
    }

    private static void onCodeInputComplete() {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, the Timer thread would keep posting ticks after the screen is gone;
        // countdownTimer is null if the code button was never tapped.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    @OnClick({R.id.btnSubmit, R.id.tvGetCode, R.id.tvGsGz})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                // The confirmation shows the account text, and the request is built only once the
                // user confirms.
                submitDialog = DialogUtil.dialogTips(this, "将提现至您的支付宝账号：" + etAccount.getText().toString(), "提现确认", view1 -> {
                    // Set before the request so that onPearlResult closes the screen on the reply.
                    pendingAction = 2;
                    submitDialog.dismiss();
                    showProgress("提交中...");
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // The new-account path sends the typed account plus an account record with
                        // id 0, isAdd 1 and the identity details.
                        if (!TextUtils.isEmpty(idCardNo) && !TextUtils.isEmpty(withdrawName) && !TextUtils.isEmpty(frontUrl) && !TextUtils.isEmpty(backUrl)) {
                            jsonObject.put("pearl_id", pearlPackage.getPearl_id());
                            jsonObject.put("account", etAccount.getText().toString().trim());// 支付宝账号
                            // The code is sent as a number parsed from the trimmed text;
                            // updateSubmitState has already required at least four characters
                            // before submit is enabled.
                            jsonObject.put("code", Integer.parseInt(etCode.getText().toString().trim()));// 验证码
                            JSONObject zfbBean = new JSONObject();
                            zfbBean.put("id", 0);// 支付宝记录id
                            zfbBean.put("isAdd", 1);// 是否新增账号
                            zfbBean.put("cardFrontUrl", frontUrl);
                            zfbBean.put("cardBackUrl", backUrl);
                            zfbBean.put("idCardNo", idCardNo);
                            zfbBean.put("withdrawName", withdrawName);
                            jsonObject.put("withdrawAccount", zfbBean);
                        } else {
                            // 提现信息存在  存入绑定的账号
                            if (userZfb != null && userZfb.getAccount() != null && userZfb.getId() > 0) {
                                // Here only the record's id identifies the account; no account
                                // text is sent.
                                jsonObject.put("pearl_id", pearlPackage.getPearl_id());
                                jsonObject.put("code", Integer.parseInt(etCode.getText().toString().trim()));// 验证码
                                JSONObject zfbBean = new JSONObject();
                                zfbBean.put("id", userZfb.getId());// 支付宝记录id
                                zfbBean.put("isAdd", 0);// 是否新增账号
                                jsonObject.put("withdrawAccount", zfbBean);
                            } else {
                                // 首次填写账号
                                jsonObject.put("pearl_id", pearlPackage.getPearl_id());
                                jsonObject.put("account", etAccount.getText().toString().trim());// 支付宝账号
                                jsonObject.put("code", Integer.parseInt(etCode.getText().toString().trim()));// 验证码
                            }
                        }
                        pearlPresenter.exchangePearl(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
                break;
            case R.id.tvGetCode:
                // A code can be requested only once an account is entered.
                if (TextUtils.isEmpty(etAccount.getText().toString().trim())) {
                    ToastUtil.toastLongMessage("请输入支付宝账号");
                    return;
                }

                // Marks the request so that onPearlResult only shows its message and keeps the
                // screen open.
                pendingAction = 1;
                pearlPresenter.loadPearlRules();

                // Disabling the button stops a second Timer from starting; the handler re-enables
                // it only after cancelling this one.
                tvGetCode.setEnabled(false);
                countdownSeconds = 60;
                countdownTimer = new Timer();
                // The first tick comes after one second, then one every second.
                countdownTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        countdownHandler.sendEmptyMessage(1);
                    }
                }, 1000, 1000);

                // 未填写身份资料时，没有账号记录或已绑定账号则不查询个税
                if (!(!TextUtils.isEmpty(idCardNo) && !TextUtils.isEmpty(withdrawName) && !TextUtils.isEmpty(frontUrl) && !TextUtils.isEmpty(backUrl))) {
                    // Without identity extras, the tax is queried here only for a non-null userZfb
                    // whose id is 0 or less; an account with a non-null string and id > 0 already
                    // had its tax requested in findView.
                    if (userZfb == null || userZfb.getId() > 0) {
                        return;
                    }
                }

                // 首次填写信息获取个人所得税
                JSONObject jsonObject = new JSONObject();
                try {
                    // The tax query is keyed pearlId plus the typed account, while the withdrawal
                    // payload uses pearl_id.
                    jsonObject.put("pearlId", pearlPackage.getPearl_id());
                    jsonObject.put("account", etAccount.getText().toString().trim());
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                userPresenter.getWithdrawIncomeTax(jsonObject);
                break;
            case R.id.tvGsGz:
                showTaxInstructions();
                break;
        }
    }

    /**
     * Enables submit only with a non-empty account and a trimmed code of at least four characters.
     * For example, "123" keeps it disabled and "1234" enables it; no upper length is checked.
     */
    private void updateSubmitState() {
        if (TextUtils.isEmpty(etAccount.getText().toString().trim())) {
            btnSubmit.setEnabled(false);
            return;
        }
        if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
            btnSubmit.setEnabled(false);
            return;
        }
        // accountStr holds the code text, not the account.
        String accountStr = etCode.getText().toString().trim();
        if (accountStr.length() < 4) {
            btnSubmit.setEnabled(false);
            return;
        }
        btnSubmit.setEnabled(true);
    }

    // 打开“个税说明”页面
    private void showTaxInstructions() {
        Bundle bundle = new Bundle();
        // InstructionsActivity receives the page address and title through this bundle.
        String url = Constant.getIncomeTaxUrl();
        bundle.putString("url", url);
        String title = "个税说明";
        bundle.putString("title", title);
        IntentUtil.gotoActivity(this, InstructionsActivity.class, bundle);
    }

    @Override
    public void onPearlResult(String eMsg) {
        // 兑换真珠
        if (pendingAction == 2) {
            pearlPackage = null;
            ToastUtil.toastLongMessage(eMsg);
            finish();
        } else {
            ToastUtil.toastLongMessage(eMsg);
        }
    }

    @Override
    public void showPearlOrder(OrderInfoBean pearl) {
    }

    @Override
    public void showPearlPackages(ArrayList<PearlPackageBean> packs) {
    }

    @Override
    public void showWithdrawLogs(ArrayList<WithdrawLogBean> logs) {
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showNotNetWork(String msg) {
        // These three failure callbacks dismiss progressUtils when present, then toast the
        // message.
        if (progressUtils != null) {
            progressUtils.dismiss();
        }
        ToastUtil.toastLongMessage(msg, this);
    }

    @Override
    public void showToast(String msg) {
        if (progressUtils != null) {
            progressUtils.dismiss();
        }
        ToastUtil.toastLongMessage(msg, this);
    }

    @Override
    public void showFail(String msg) {
        if (progressUtils != null) {
            progressUtils.dismiss();
        }
        ToastUtil.toastLongMessage(msg, this);
    }

    @Override
    public void showResult(Object object) {
        // Only UserResultBean replies are handled, and they are told apart by their tag.
        if (null != object) {
            if (object instanceof UserResultBean) {
                UserResultBean response = (UserResultBean) object;
                if (response.getTag().equals("getZfbInfo")) {
                    // 关联支付宝账号
                    if (!(!TextUtils.isEmpty(idCardNo) && !TextUtils.isEmpty(withdrawName) && !TextUtils.isEmpty(frontUrl) && !TextUtils.isEmpty(backUrl))) {
                        // 提现信息存在  存入绑定的账号
                        if (userZfb != null && userZfb.getAccount() != null && userZfb.getId() > 0) {

                        } else {
                            // 首次填写账号
                            // 已绑定支付宝
                            if (!TextUtils.isEmpty(response.getAccount())) {
                                // Reached without identity extras and without a bound userZfb: an
                                // account known to the server is shown locked, and its tax is
                                // requested by account text.
                                etAccount.setText(response.getAccount());
                                etAccount.setEnabled(false);

                                // 获取个人所得税
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("pearlId", pearlPackage.getPearl_id());
                                    jsonObject.put("account", response.getAccount());
                                } catch (JSONException e) {
                                    throw new RuntimeException(e);
                                }
                                userPresenter.getWithdrawIncomeTax(jsonObject);
                            }
                        }
                    }
                    // The tip's phone number comes from this reply; with identity extras, the
                    // account field is also unlocked.
                    if (!TextUtils.isEmpty(response.getMobile())) {
                        if (!(!TextUtils.isEmpty(idCardNo) && !TextUtils.isEmpty(withdrawName) && !TextUtils.isEmpty(frontUrl) && !TextUtils.isEmpty(backUrl))) {
                            tvTip.setText("请填写并确定提现收款人资料，点击“获取”，验证码将会发送至授权手机 " + response.getMobile());
                        } else {
                            // 本身认证过
                            etAccount.setEnabled(true);
                            tvTip.setText("请填写上一步身份证所绑定的支付宝账号，确认提现收款人资料，点击“获取”，验证码将会发送至授权手机 " + response.getMobile());
                        }
                    }
                } else if (response.getTag().equals("getWithdrawIncomeTax")) {
                    // 累计提现与扣税
                    tvLjTx.setText(response.getCumulativeIncome() + "元");
                    // Both amounts are shown as returned, with a yuan suffix.
                    tvKse.setText(response.getTax() + "元");

                }
            }
        }
    }
}
