/*
 * Shows the user's shell balance as three figures, with links to the bill list and the recharge
 * screen. findView binds the views, styles the bars, sets the title and the right-hand bill
 * action, creates a ShellPresenter, attaches it and asks it for shell info at once. The answer
 * comes back through onShellRechargeOrder, which fills the figures. Unlike the pearl wallet, the
 * figures load only when findView runs, not on every resume. Failure and no-network messages
 * appear as short toasts.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.utils.IntentUtil;
import com.seltanix.weibu.sociable.mine.bean.OrderInfoBean;
import com.seltanix.weibu.sociable.mine.bean.ShellPackageBean;
import com.seltanix.weibu.sociable.mine.bean.ShellRechargeLogBean;
import com.seltanix.weibu.sociable.mine.iview.ShellView;
import com.seltanix.weibu.sociable.mine.presenter.ShellPresenter;
import com.seltanix.weibu.tool.shell.RechargeShellActivity;

import java.util.ArrayList;

public class MyShellActivity extends BaseActivity implements ShellView {
    @BindView(R.id.tvTotalShell)
    TextView tvTotalShell;
    @BindView(R.id.tvSystemHandsel)
    TextView tvSystemHandsel;
    @BindView(R.id.tvPersonRecharge)
    TextView tvPersonRecharge;
    public ShellPresenter presenter;
    public Dialog loadingDialog;

    @Override
    public void init(Bundle savedInstanceState) {

    }


    @Override
    public void showShellOrder(OrderInfoBean bean) {

    }

    @Override
    public void showShellRechargeLogs(ArrayList<ShellRechargeLogBean> shellRecharges) {

    }

    @Override
    public void onShellRechargeOrder(OrderInfoBean shellRechargeOrder) {
        // Each amount is turned into text with + "" before display: amount goes to the total view,
        // and amount_task and amount_recharge go to the other two views.
        tvTotalShell.setText(shellRechargeOrder.getAmount() + "");
        tvSystemHandsel.setText(shellRechargeOrder.getAmount_task() + "");
        tvPersonRecharge.setText(shellRechargeOrder.getAmount_recharge() + "");
    }

    @Override
    public void showShellPackages(ArrayList<ShellPackageBean> shellPackages) {

    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.black)
                .navigationBarDarkIcon(true)
                .init();
        setTvTitleName("我的贝壳");
        setTvRight("我的账单", view -> IntentUtil.gotoActivity(MyShellActivity.this, MyBillActivity.class));
        presenter = new ShellPresenter();
        // attach comes first so that the presenter already holds this view when loadShellInfo
        // replies.
        presenter.attach(this, this);
        presenter.loadShellInfo();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initEvents() {

    }

    @Override
    public int setViewId() {
        return R.layout.activity_my_shell;
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Toast messages from the presenter are not shown on this screen; failure and no-network
     * messages are shown as toasts.
     */
    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showFail(String errMsg) {
        // Unlike showToast, failures are shown here, as short toasts.
        Toast.makeText(this, errMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showNotNetWork(String notNetWork) {
        Toast.makeText(this, notNetWork, Toast.LENGTH_SHORT).show();
    }

    @OnClick({R.id.btnSubmit})
    public void clickView(View view) {
        // btnSubmit opens RechargeShellActivity.
        if(view.getId() == R.id.btnSubmit){
            IntentUtil.gotoActivity(MyShellActivity.this, RechargeShellActivity.class);
        }
    }
}
