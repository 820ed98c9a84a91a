/*
 * Shows the user's pearl wallet: the total and withdrawable pearl counts, with links to a detail
 * list and a withdraw screen. findView binds the views, styles the bars, sets the title and the
 * right-hand detail action, then creates a PearlPresenter and attaches this activity to it as its
 * view. Each onResume asks the presenter for order info and balance again, so the figures refresh
 * whenever the screen returns to the front. The presenter answers through the PearlView callbacks;
 * of these, only showPearlOrder, onPearlResult and the message methods act here.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.utils.IntentUtil;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.sociable.mine.bean.OrderInfoBean;
import com.seltanix.weibu.sociable.mine.bean.PearlPackageBean;
import com.seltanix.weibu.sociable.mine.bean.WithdrawLogBean;
import com.seltanix.weibu.sociable.mine.iview.PearlView;
import com.seltanix.weibu.sociable.mine.presenter.PearlPresenter;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;

public class MyPurseActivity extends BaseActivity implements OnBannerListener, PearlView {
    @BindView(R.id.tvTotalPearl)
    TextView tvTotalPearl;
    @BindView(R.id.tvWithdrawPearl)
    TextView tvWithdrawPearl;
    public String pendingText;
    public PearlPresenter presenter;
    public Dialog loadingDialog;

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Relies on findView having already created and attached presenter; without it this call
        // hits a null reference.
        presenter.loadOrderInfo();
        presenter.loadBalance();
    }

    @Override
    public void OnBannerClick(Object data, int position) {

    }

    @Override
    public void showWithdrawLogs(ArrayList<WithdrawLogBean> withdrawLogs) {

    }

    @Override
    public void showPearlOrder(OrderInfoBean pearlOrder) {
        // The + "" turns each value into text, so setText shows it as a string whatever type the
        // getter returns.
        tvTotalPearl.setText(pearlOrder.getTotalPearl() + "");
        tvWithdrawPearl.setText(pearlOrder.getCanUsePearl() + "");
        // The withdrawable amount is also saved as a string under "pearlAmount" in preferences, so
        // it is kept after this screen closes.
        PreferenceUtil.commitString("pearlAmount", pearlOrder.getCanUsePearl() + "");
    }

    @Override
    public void onPearlResult(String result) {
        // Keeps only the latest result string; each call replaces the one before.
        this.pendingText = result;
    }

    @Override
    public void showPearlPackages(ArrayList<PearlPackageBean> pearlPackages) {

    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.black)
                .navigationBarDarkIcon(true)
                .init();
        setTvTitleName("我的钱包");
        // Tapping the right-hand title action opens IncomeDetailsActivity.
        setTvRight("明细", view -> IntentUtil.gotoActivity(MyPurseActivity.this, IncomeDetailsActivity.class));
        presenter = new PearlPresenter();
        presenter.attachView(this, this);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initEvents() {

    }

    @Override
    public int setViewId() {
        return R.layout.activity_my_purse;
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String msg) {
        // Presenter messages, failures and no-network notices all appear as long toasts.
        ToastUtil.toastLongMessage(msg, MyPurseActivity.this);
    }

    @Override
    public void showFail(String errMsg) {
        ToastUtil.toastLongMessage(errMsg, MyPurseActivity.this);
    }

    @Override
    public void showNotNetWork(String notNetWork) {
        ToastUtil.toastLongMessage(notNetWork, MyPurseActivity.this);
    }

    @OnClick({R.id.btnSubmit})
    public void clickView(View view) {
        // Only btnSubmit is routed here, and it opens WithdrawActivity.
        if (view.getId() == R.id.btnSubmit) {
            IntentUtil.gotoActivity(MyPurseActivity.this, WithdrawActivity.class);
        }
    }
}
