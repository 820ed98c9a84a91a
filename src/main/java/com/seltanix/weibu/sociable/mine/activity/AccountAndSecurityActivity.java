/*
 * Shows the account's phone number and its WeChat and QQ binding state, and binds or unbinds those
 * logins. init attaches the presenter and asks for account info, which comes back through
 * showAccountInfo; that method stores the bean that clickItemView later reads to choose between
 * binding and unbinding. Binding runs the share SDK authorization, then authListener.onComplete
 * sends a type 1 request. Unbinding runs a confirmation dialog, then unbindWechat or unbindQq
 * sends a type 2 request. The shared bindType field lets onWxBindResult pick its toast, and the
 * lifecycle overrides pass activity results, saved state and release to the SDK.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.utils.DialogUtil;
import com.seltanix.weibu.common.utils.IntentUtil;
import com.seltanix.weibu.common.utils.LLog;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.common.utils.Utils;
import com.seltanix.weibu.sociable.mine.bean.OrderInfoBean;
import com.seltanix.weibu.sociable.mine.iview.AccountAndSecurityView;
import com.seltanix.weibu.sociable.mine.presenter.AccountAndSecurityPresenter;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountAndSecurityActivity extends BaseActivity implements AccountAndSecurityView {

    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvWx)
    TextView tvWx;
    @BindView(R.id.tvQQ)
    TextView tvQQ;
    /**
     * Last account data from the presenter. The WeChat and QQ branches of clickItemView read it,
     * so they depend on showAccountInfo having run.
     */
    private OrderInfoBean orderInfo;
    private AccountAndSecurityPresenter presenter;
    /**
     * Set just before each request so that onWxBindResult can tell which operation finished.
     */
    private int bindType;//1绑定。2解绑
    /**
     * Kept so the dialog's confirm callback can dismiss it.
     */
    private Dialog bindDialog; //绑定/解绑提示弹窗

    @Override
    protected int setViewId() {
        return R.layout.activity_account_and_security;
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.black)
                .navigationBarDarkIcon(true)
                .init();
        setTvTitleName("帐号与安全");
        // The activity is passed for both attachView arguments before the first request, because
        // results come back through the AccountAndSecurityView methods implemented here.
        presenter = new AccountAndSecurityPresenter();
        presenter.attachView(this, this);
        presenter.loadOrderInfo();
    }

    @Override
    protected void loadData() {

    }


    /**
     * One handler serves the three rows. The WeChat and QQ branches mirror each other and differ
     * only in the flag, the client check and the platform.
     */
    @OnClick({R.id.rlDeleteAccount, R.id.rlWx, R.id.rlQQ})
    public void clickItemView(View view) {
        switch (view.getId()) {
            case R.id.rlDeleteAccount:
                IntentUtil.gotoActivity(this, DeleteAccountActivity.class);
                break;
            case R.id.rlWx:
                // A flag of 1 means the account is bound, so the tap shows a confirmation whose
                // confirm button runs unbindWechat. Any other value starts binding.
                if (orderInfo.getIs_wx_bind() == 1) {
                    //已绑定，点击解绑
                    bindDialog = DialogUtil.dialogTips(this, "确定解绑微信？", "提示", v -> unbindWechat(v));
                } else {
                    // If either check fails, a toast is shown and no authorization starts. The
                    // same toast text appears whichever check failed.
                    if (!Utils.isWeixinAvilible(this) || Utils.isFastClick(2000, "")) {
                        ToastUtil.toastLongMessage("您的手机上未安装微信哦！", this);
                        return;
                    }
                    //未绑定，点击绑定
                    UMShareConfig config = new UMShareConfig();
                    config.isNeedAuthOnGetUserInfo(true);
                    UMShareAPI.get(AccountAndSecurityActivity.this).setShareConfig(config);
                    UMShareAPI.get(AccountAndSecurityActivity.this).getPlatformInfo(AccountAndSecurityActivity.this,
                            SHARE_MEDIA.WEIXIN, authListener);

                }
                break;
            case R.id.rlQQ:
                if (orderInfo.getIs_qq_bind() == 1) {
                    //已绑定，点击解绑
                    bindDialog = DialogUtil.dialogTips(this, "确定解绑QQ？", "提示", v -> unbindQq(v));
                } else {
                    if (!Utils.isQQClientAvailable(this) || Utils.isFastClick(2000, "")) {
                        ToastUtil.toastLongMessage("您的手机上未安装QQ哦！", this);
                        return;
                    }
                    //未绑定，点击绑定
                    UMShareConfig config = new UMShareConfig();
                    config.isNeedAuthOnGetUserInfo(true);
                    UMShareAPI.get(AccountAndSecurityActivity.this).setShareConfig(config);
                    UMShareAPI.get(AccountAndSecurityActivity.this).getPlatformInfo(AccountAndSecurityActivity.this,
                            SHARE_MEDIA.QQ, authListener);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showFail(String msg) {
        ToastUtil.toastLongMessage(msg, this);
    }

    @Override
    public void showNotNetWork(String msg) {
        ToastUtil.toastLongMessage(msg, this);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.toastLongMessage(msg, this);
    }

    /**
     * The bean is stored for clickItemView and then shown. A flag of exactly 1 shows the bound
     * text; every other value shows the unbound text.
     */
    @Override
    public void showAccountInfo(OrderInfoBean bean) {
        orderInfo = bean;
        //手机号
        tvPhone.setText(bean.getMobile());

        if (bean.getIs_wx_bind() == 1) {
            tvWx.setText("已绑定");
        } else {
            tvWx.setText("未绑定");
        }

        if (bean.getIs_qq_bind() == 1) {
            tvQQ.setText("已绑定");
        } else {
            tvQQ.setText("未绑定");
        }
    }

    /**
     * bindType 1 gives the bind-success toast and any other value the unbind-success toast. The
     * account info is then reloaded, which refreshes both the rows and orderInfo.
     */
    @Override
    public void onWxBindResult(String data) {
        if (bindType == 1) {
            ToastUtil.toastLongMessage("绑定成功");
        } else {
            ToastUtil.toastLongMessage("解绑成功");
        }
        presenter.loadOrderInfo();
    }


    /**
     * Both WeChat and QQ binding use this one listener; the platform argument tells them apart.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //授权开始的回调
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            bindType = 1;//绑定
            // The request body becomes {openid, type:1, oauth}. For example, a QQ authorization
            // returning openid "abc" sends {"openid":"abc","type":1,"oauth":"qq"}.
            String openid = data.get("openid");
            JSONObject headerParam = new JSONObject();
            try {
                headerParam.put("openid", openid); //第三方授权返回的openid
                headerParam.put("type", 1);
                // Any platform whose string form is not exactly "QQ" is sent as "wx".
                if (platform.toString().equals("QQ")) {
                    headerParam.put("oauth", "qq");
                } else {
                    headerParam.put("oauth", "wx");
                }
                presenter.loadAccountInfo(headerParam);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            //授权失败的回调
            LLog.i("联网 " + platform.getName() + "," + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {//取消
        }
    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passed on to the share SDK so it can deliver the authorization result from the WeChat or
        // QQ screen to authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the share SDK resources held for this activity.
        UMShareAPI.get(this).release();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the share SDK keep its authorization state if the activity is recreated while the
        // WeChat or QQ screen is open.
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    /**
     * 微信解绑
     *
     * @param view
     */
    private void unbindWechat(View view) {
        // The dialog is dismissed first. The unbind request then names only the platform and
        // carries no openid: {type:2, oauth:"wx"}.
        bindDialog.dismiss();
        bindType = 2;//解绑
        JSONObject headerParam = new JSONObject();
        try {
            headerParam.put("type", 2);
            headerParam.put("oauth", "wx");
            presenter.loadAccountInfo(headerParam);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * QQ解绑
     *
     * @param view
     */
    private void unbindQq(View view) {
        // Same flow as unbindWechat, with oauth set to "qq".
        bindDialog.dismiss();
        bindType = 2;//解绑
        JSONObject headerParam = new JSONObject();
        try {
            headerParam.put("type", 2);
            headerParam.put("oauth", "qq");
            presenter.loadAccountInfo(headerParam);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
