/*
 * Shows one paged list of the user's log entries: consume logs when the intent extra "type" is 1
 * (the default), recharge logs for any other value. findView binds the views, reads the type, sets
 * the title and empty-view text, attaches a ShellPresenter and requests page 1. init builds the
 * adapter over the bills list. initEvents connects pull-to-refresh, which resets to page 1, and
 * load-more, which moves to the next page. Results arrive in showShellRechargeLogs, which replaces
 * or appends to the list. Failure callbacks undo a load-more page step and show the message.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.adapter.MyBillAdapter;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.sociable.mine.bean.OrderInfoBean;
import com.seltanix.weibu.sociable.mine.bean.ShellPackageBean;
import com.seltanix.weibu.sociable.mine.bean.ShellRechargeLogBean;
import com.seltanix.weibu.sociable.mine.iview.ShellView;
import com.seltanix.weibu.sociable.mine.presenter.ShellPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyBillActivity extends BaseActivity implements ShellView {

    @BindView(R.id.transactionList)
    RecyclerView transactionList;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.tvTipMsg)
    TextView tvTipMsg;

    /**
     * The list the adapter shows. A first page replaces this reference with the presenter's list,
     * and each later page is appended to it.
     */
    List<ShellRechargeLogBean> bills = new ArrayList<>();
    private MyBillAdapter billAdapter;
    ShellPresenter billPresenter;
    /**
     * One-based page number sent with each request. Load-more raises it first, and a failed or
     * empty later page lowers it again, so the next load-more asks for the same page.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Picks both the request (1 for consume logs, anything else for recharge logs) and the
     * adapter's row style.
     */
    private int type = 1;



    @Override
    public int setViewId() {
        return R.layout.activity_my_important_person;
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarDarkFont(false).navigationBarColor(R.color.black).navigationBarDarkIcon(true).init();
        type = getIntent().getIntExtra("type",1);
        if (type == 1){
            setTvTitleName("我的账单");
            tvTipMsg.setText("还没有账单记录呢~");
        }else {
            setTvTitleName("充值明细");
            tvTipMsg.setText("还没有充值记录呢~");
        }
        emptyView.setVisibility(View.GONE);
        billPresenter = new ShellPresenter();
        // The presenter must be attached before requestBills, because requestBills calls it
        // directly.
        billPresenter.attach(this, this);
        requestBills();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        transactionList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts over the same bills list. Later updates reach it through replaceAll,
        // because bills is reassigned.
        billAdapter = new MyBillAdapter(this, bills, R.layout.item_my_bill);
        billAdapter.setType(type);
        billAdapter.setOnItemClickListener((view, position, id) -> {
            onItemClick(view, position, id);
        });
        transactionList.setAdapter(billAdapter);
    }

    @Override
    public void initEvents() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            onRefresh(refreshLayout);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            onLoadMore(refreshLayout);
        });
    }

    /**
     * Builds a body such as {"page":2,"pageSize":20}. If a JSONException occurs it is only
     * printed, so no request is sent and no indicator is finished.
     */
    private void requestBills() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", page);
            jsonObject.put("pageSize", pageSize);
            if (type == 1){
                billPresenter.loadConsumeLogs(jsonObject);
            }else {
                billPresenter.loadRechargeLogs(jsonObject);
            }
        } catch (JSONException jSONException) {
             jSONException.printStackTrace();
        }
    }


    private void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        requestBills();
    }


    private void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        requestBills();
    }

    static void onItemClick(View view, int position, int id) {
    }

    @Override
    public void showToast(String msg) {
        // Undoes a load-more step. For example, if page 3 fails, page goes back to 2 and the next
        // load-more asks for 3 again. Page 1 is never lowered.
        if (page > 1) page--;
        showErrorMessage(msg);
    }


    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showFail(String message) {
        if (page > 1) page--;
        showErrorMessage(message);
    }

    @Override
    public void showNotNetWork(String message) {
        if (page > 1) page--;
        showErrorMessage(message);
    }

    @Override
    public void showShellPackages(ArrayList<ShellPackageBean> shellPackageBeans) {

    }



    @Override
    public void onShellRechargeOrder(OrderInfoBean orderInfoBean) {

    }

    @Override
    public void showShellOrder(OrderInfoBean orderInfoBean) {

    }

    /**
     * Finishes both indicators first, because either a refresh or a load-more may have started
     * this request. Then it branches on whether the page has rows and whether it is the first
     * page.
     */
    @Override
    public void showShellRechargeLogs(ArrayList<ShellRechargeLogBean> shellRechargeLogBeans) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if (shellRechargeLogBeans != null && shellRechargeLogBeans.size() > 0) {
            if (page > 1){
                bills.addAll(shellRechargeLogBeans);
            }else {
                // A first page takes the presenter's list as the new backing list. Later addAll
                // calls then append to that same list object.
                bills = shellRechargeLogBeans;
            }
            // replaceAll gives the adapter the current reference, which may differ from the list
            // it was built with.
            billAdapter.replaceAll(bills);
            billAdapter.notifyDataSetHasChanged();
            emptyView.setVisibility(View.GONE);
        } else if(page > 1){
            // An empty later page means the end was reached. The increment is undone and the
            // existing rows stay.
            page--;
        }else {
            // An empty first page clears the list and shows the empty view.
            bills = new ArrayList<>();
            billAdapter.replaceAll(bills);
            billAdapter.notifyDataSetHasChanged();
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shared by all three failure callbacks after each has adjusted page. It stops both indicators
     * so neither keeps spinning, then shows a long toast.
     */
    private void showErrorMessage(String msg){

        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        ToastUtil.toastLongMessage(msg, this);
    }

}
