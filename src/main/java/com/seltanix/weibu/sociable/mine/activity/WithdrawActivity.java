/*
 * Lets the user pick a withdrawal package from a grid and a payout account from a list, then
 * passes both to a follow-up screen. findView attaches the two presenters and requests withdrawal
 * accounts. onResume reloads packages every time the screen comes to the front. Results come back
 * through showPearlPackages and showResult, which refill the two adapters. Those adapters are
 * created in initEvents, so the callbacks depend on initEvents having run first. The balance in
 * pearlAmount is re-read from preferences whenever packages arrive, and it gates both the grid
 * taps and clickView, which reads the selections back from the adapters.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.base.Constant;
import com.seltanix.weibu.common.adapter.UserZfbAdapter;
import com.seltanix.weibu.common.adapter.WithdrawAdapter;
import com.seltanix.weibu.common.utils.IntentUtil;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.common.view.MyGridView;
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

public class WithdrawActivity extends BaseActivity implements PearlView, IBaseResultView {
    @BindView(R.id.tvTotalPearl)
    TextView tvTotalPearl;
    @BindView(R.id.myGridView)
    MyGridView myGridView;
    @BindView(R.id.btnSubmit)
    TileButton btnSubmit;
    @BindView(R.id.rvWithdrawInfoList)
    RecyclerView rvWithdrawInfoList;
    @BindView(R.id.tvGsGz)
    TextView tvGsGz;
    public PearlPresenter pearlPresenter;
    /**
     * Backing list for the grid; showPearlPackages replaces the reference, and the grid click
     * listener reads it by position.
     */
    public ArrayList<PearlPackageBean> packages = new ArrayList<>();
    /**
     * Index-aligned with accountAdapter positions, with a blank UserZfbBean placeholder at
     * position 0 and any server accounts after it.
     */
    public ArrayList<UserZfbBean> accounts = new ArrayList<>();
    public WithdrawAdapter withdrawAdapter;
    public UserZfbAdapter accountAdapter;
    public UserPresenter userPresenter;
    /**
     * Balance read from the "pearlAmount" preference; it stays 0 until the first packages result
     * arrives.
     */
    public float pearlAmount = 0;

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the packages and balance after returning from
        // ZfbWithdrawActivity or another screen.
        pearlPresenter.loadPearlPackages();
    }

    @Override
    public int setViewId() {
        return R.layout.activity_withdraw;
    }

    @Override
    public void findView() {
        // Binding must happen before tvGsGz is touched below and before any bound field is used.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.black)
                .navigationBarDarkIcon(true)
                .init();
        setTvTitleName("提现");
        pearlPresenter = new PearlPresenter();
        // Registers this activity for PearlView callbacks such as showPearlPackages.
        pearlPresenter.attachView(this, this);
        userPresenter = new UserPresenter(this);
        // The account list arrives later in showResult as a UserResultBean.
        userPresenter.getWithdrawAccount();
        //给文本加下划线
        tvGsGz.setPaintFlags(tvGsGz.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void initEvents() {
        withdrawAdapter = new WithdrawAdapter(this, packages, R.layout.item_withdraw);
        myGridView.setAdapter(withdrawAdapter);
        myGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // A tap only selects a package the balance covers; for example, with a balance of 50 a
        // package of 100 shows the insufficient-balance toast and leaves the selection and button
        // as they were.
        myGridView.setOnItemClickListener((parent, view, position, id) -> {
            if (packages.get(position).getAmount() <= pearlAmount) {
                withdrawAdapter.setSelectItem(position);
                withdrawAdapter.notifyDataSetHasChanged();
                // The submit button is enabled only from here and is disabled again after each
                // submit.
                btnSubmit.setEnabled(true);
            } else {
                ToastUtil.toastLongMessage("余额不足", this);
            }
        });
        // Seeds the list with one blank entry so a row exists before the server answers.
        accounts = new ArrayList<>();
        UserZfbBean temp = new UserZfbBean();
        accounts.add(temp);

        rvWithdrawInfoList.setLayoutManager(new LinearLayoutManager(this));
        accountAdapter = new UserZfbAdapter(this, accounts, R.layout.item_zfb);
        accountAdapter.setOnItemClickListener(new UserZfbAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                accountAdapter.setSelectItem(position);
                accountAdapter.notifyDataSetHasChanged();
            }

            // Remove clicks are ignored here.
            @Override
            public void onRemoveClick(int positon) {

            }
        });
        rvWithdrawInfoList.setAdapter(accountAdapter);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onPearlResult(String response) {

    }

    @Override
    public void hideLoading() {

    }

    //网络请求结果回调
    @Override
    public void showResult(Object result) {
        if (result instanceof UserResultBean) {
            UserResultBean user = (UserResultBean) result;
            // An empty or missing account list leaves the current rows untouched.
            if (user.getWithdrawAccount() != null && user.getWithdrawAccount().size() > 0) {
                // Rebuilds the list with the blank entry first, so server account i lands at
                // position i + 1.
                accounts.clear();
                UserZfbBean newOne = new UserZfbBean();
                accounts.add(newOne);
                accounts.addAll(user.getWithdrawAccount());
                accountAdapter.replaceAll(accounts);
                accountAdapter.notifyDataSetHasChanged();
            }
        }
    }

    @Override
    public void showPearlOrder(OrderInfoBean orderBean) {

    }

    @Override
    public void showPearlPackages(ArrayList<PearlPackageBean> packages) {
        // The balance is refreshed even when no packages come back. The default "0" covers a
        // missing key, but a stored non-numeric string makes parseFloat throw
        // NumberFormatException.
        pearlAmount = Float.parseFloat(PreferenceUtil.getString("pearlAmount", "0"));
        if (packages != null && packages.size() > 0) {
            // String concatenation of a float; for example, 100 is shown as "100.0" and 12.5 as
            // "12.5".
            tvTotalPearl.setText("" + pearlAmount);
            withdrawAdapter.setPearlAmount(pearlAmount);
            // The field now points at the presenter's list, keeping the grid click listener and
            // the adapter on the same data.
            this.packages = packages;
            withdrawAdapter.replaceAll(this.packages);
            withdrawAdapter.notifyDataSetHasChanged();
        }
    }

    @Override
    public void showWithdrawLogs(ArrayList<WithdrawLogBean> records) {

    }

    @OnClick({R.id.btnSubmit, R.id.tvWithdrawRecord, R.id.tvAddWithdrawInfo, R.id.tvGsGz})
    public void clickView(View view) {
        switch (view.getId()) {
            // 提交
            case R.id.btnSubmit:
                // Submit checks three things in order: an amount is chosen, that amount is still
                // covered (the balance may have been re-read since the tap), and an account is
                // chosen.
                if (withdrawAdapter.getSelectItem() == -1) {
                    ToastUtil.toastLongMessage("请选择提现的金额", this);
                    return;
                }
                if (((PearlPackageBean) withdrawAdapter.getItem(withdrawAdapter.getSelectItem())).getAmount() > pearlAmount) {
                    ToastUtil.toastLongMessage("当前账户余额不足", this);
                    return;
                }

                if (accountAdapter.getSelectItem() == -1) {
                    ToastUtil.toastLongMessage("请选择或者新增提现账号", this);
                    return;
                }

                Bundle bundle = new Bundle();
                // The selected position indexes accounts directly, which is why the list stays
                // aligned with the adapter, placeholder included.
                bundle.putSerializable("userZfb", accounts.get(accountAdapter.getSelectItem()));
                bundle.putSerializable("pearlPackageBean", withdrawAdapter.getItem(withdrawAdapter.getSelectItem()));
                IntentUtil.gotoActivity(this, ZfbWithdrawActivity.class, bundle);

                // Clears the package choice and disables submit, so a new pick is needed after
                // coming back. The adapter is not notified here, so the grid redraws on a later
                // notify such as the one in showPearlPackages.
                btnSubmit.setEnabled(false);
                withdrawAdapter.setSelectItem(-1);

                break;

            //提现记录
            case R.id.tvWithdrawRecord:
                IntentUtil.gotoActivity(this, WithdrawRecordActivity.class);
                break;
            //新增提现信息
            case R.id.tvAddWithdrawInfo:
                // Adding account details also requires an affordable package, which is forwarded
                // without any account.
                if (withdrawAdapter.getSelectItem() == -1) {
                    ToastUtil.toastLongMessage("请选择提现的金额", this);
                    return;
                }
                if (((PearlPackageBean) withdrawAdapter.getItem(withdrawAdapter.getSelectItem())).getAmount() > pearlAmount) {
                    ToastUtil.toastLongMessage("当前账户可提现余额不足", this);
                    return;
                }
                Bundle newBundle = new Bundle();
                newBundle.putSerializable("pearlPackageBean", withdrawAdapter.getItem(withdrawAdapter.getSelectItem()));
                IntentUtil.gotoActivity(this, AddIdcardAuditActivity.class, newBundle);
                break;
            case R.id.tvGsGz:
                openTaxInstructions();
                break;
        }
    }

    /**
     * 进入个税说明页面
     */
    public final void openTaxInstructions() {
        Bundle bundle = new Bundle();
        // The page address comes from Constant and is shown under a fixed title.
        bundle.putString("url", Constant.getIncomeTaxUrl());
        bundle.putString("title", "个税说明");
        IntentUtil.gotoActivity(this, InstructionsActivity.class, bundle);
    }

    @Override
    public void showLoading(String loadMsg) {

    }

    @Override
    public void showFail(String failMsg) {
        // Presenter failures, offline notices and messages are all shown as a long toast.
        ToastUtil.toastLongMessage(failMsg, this);
    }

    @Override
    public void showNotNetWork(String failMsg) {
        ToastUtil.toastLongMessage(failMsg, this);
    }

    @Override
    public void showToast(String message) {
        ToastUtil.toastLongMessage(message, this);
    }
}
