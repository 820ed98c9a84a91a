/*
 * Runs an account deletion screen. findView binds the submit button and attaches an
 * AccountAndSecurityPresenter to this activity. init starts a countdown on a Handler that ticks
 * once a second and shows the seconds left on the button. At zero, the handler restyles the button
 * and enables it. A click opens a confirmation dialog, and confirming sends the presenter request.
 * The onWxBindResult callback then clears the stored login data and switches to
 * PhoneLoginActivity. onDestroy drops any pending tick.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.utils.DialogUtil;
import com.seltanix.weibu.common.utils.IntentUtil;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.common.view.TileButton;
import com.seltanix.weibu.sociable.mine.bean.OrderInfoBean;
import com.seltanix.weibu.sociable.mine.iview.AccountAndSecurityView;
import com.seltanix.weibu.sociable.mine.presenter.AccountAndSecurityPresenter;

import me.hgj.jetpackmvvm.util.BaseCacheUtil;

public class DeleteAccountActivity extends BaseActivity implements AccountAndSecurityView {

    @Override
    public int setViewId() {
        return R.layout.activity_delete_account;
    }

    @BindView(R.id.btnSubmit)
    TileButton btnSubmit;
    public Dialog tipsDialog;
    public AccountAndSecurityPresenter presenter;

    @Override
    public void findView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarDarkFont(false).navigationBarColor(R.color.black).navigationBarDarkIcon(true).init();
        setTvTitleName("注销帐号");
        presenter = new AccountAndSecurityPresenter();
        presenter.attachView(this,this);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Ticks start at 30 and fall to "29s" after 1 s, then "0s" after 30 s. The next tick at
        // about 31 s takes the else branch and enables the button.
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initEvents() {

    }

    /**
     * Shared between the handler ticks and nothing else; it is decremented once per tick until it
     * reaches 0.
     */
    public int countdown = 30;
    @SuppressLint("HandlerLeak")
    public Handler handler=new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {//对应主线程里的消息处理
            if (countdown > 0){
                countdown--;
                btnSubmit.setText(countdown + "s");
                // Each tick schedules the next one, so the chain ends only when the else branch
                // runs or onDestroy removes the pending message.
                handler.sendEmptyMessageDelayed(0, 1000);
            }else {
                btnSubmit.setBackgroundResource(R.drawable.btn_lv_radius);
                btnSubmit.setTextColor(getResources().getColor(R.color.black12));
                btnSubmit.setText("注销账号");
                btnSubmit.setEnabled(true);
            }
        }
    };

    @OnClick(R.id.btnSubmit)
    public void clickItem(View view){
        // The dialog is kept in a field so onConfirmDelete can dismiss it. Each click replaces the
        // previous reference.
        tipsDialog = DialogUtil.dialogTips(this,"注销后，3个月内无法注册，请谨慎操作！", "注销账号",v-> onConfirmDelete(v));
    }

    private void onConfirmDelete(View v){
        tipsDialog.dismiss();
        // The outcome arrives through the view callbacks below. The show* methods toast error
        // text, and onWxBindResult performs the logout.
        presenter.loadSecurityInfo();
    }


    @Override
    public void showToast(String content) {
        ToastUtil.toastLongMessage(content,this);
    }

    @Override
    public void showNotNetWork(String message) {
        ToastUtil.toastLongMessage(message,this);
    }


    @Override
    public void showFail(String msg) {
        ToastUtil.toastLongMessage(msg,this);
    }

    @Override
    public void showAccountInfo(OrderInfoBean info) {

    }

    @Override
    public void onWxBindResult(String account) {
        // Blanks the saved user id and token, then clears cached user data. It finishes this
        // screen so Back cannot return to it.
        PreferenceUtil.commitString("userid", "");
        PreferenceUtil.commitString("token","");
        BaseCacheUtil.Companion.clearUserData();
        IntentUtil.gotoActivityAndFinish(this,PhoneLoginActivity.class);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onDestroy() {
        // Removes the queued countdown message so no tick runs against this activity after it is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
