/*
 * Shows a pull-to-refresh list of history records loaded through TimePresenter. init sets up the
 * RecyclerView with a HistoryAdapter and starts an automatic refresh; each refresh clears the
 * current list and asks the presenter for history. Results come back through the TimeView
 * callbacks. A non-empty list replaces the adapter's data, while an empty or null list, a toast or
 * a failure all fall through to showEmptyState. Each of those paths calls finishRefresh, so the
 * refresh indicator stops however the request ends.
 */
package com.seltanix.weibu.tool.home.activity;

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
import com.seltanix.weibu.common.adapter.HistoryAdapter;
import com.seltanix.weibu.common.bean.HistoryBean;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.tool.home.iview.TimeView;
import com.seltanix.weibu.tool.home.presenter.TimePresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class HistoryActivity extends BaseActivity implements TimeView {
    @BindView(R.id.transactionList)
    RecyclerView transactionList;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.tvTipMsg)
    TextView tvTipMsg;

    public HistoryAdapter adapter;
    /**
     * Replaced with a fresh list by showHistory and showEmptyState, and cleared in place by
     * reloadHistory.
     */
    public List<HistoryBean> historyList;
    public TimePresenter presenter;
    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        historyList = new ArrayList<>();
        transactionList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HistoryAdapter(this,historyList);
        transactionList.setAdapter(adapter);
        adapter.setDatas(historyList);
        // autoRefresh runs the refresh listener, and that listener is where loading actually
        // starts.
        refreshLayout.autoRefresh();
        tvTipMsg.setText("暂无历史记录");
    }

    @Override
    public void loadData() {

    }


    @Override
    public void initEvents() {
        // Routes both the automatic refresh from init and manual pulls to reloadHistory.
        refreshLayout.setOnRefreshListener(this::onPullRefresh);
    }

    @Override
    public void showToast(String data) {
        // A toast message also empties the list, so any message from the presenter leaves the
        // screen in its empty state.
        ToastUtil.toastLongMessage(data);
        showEmptyState();
    }

    @Override
    public void showFail(String data) {
        ToastUtil.toastLongMessage(data);
        showEmptyState();
    }

    @Override
    public void showNotNetWork(String message) {

    }

    @Override
    public void showLoading(String d) {

    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
        setTvTitleName("历史记录");
        presenter = new TimePresenter();
        presenter.attachView(this,this);
    }

    @Override
    public int setViewId() {
        return R.layout.activity_tool_list;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showHistory(ArrayList<HistoryBean> list) {
        // For example, a list of three records hides the empty view and hands the adapter a new
        // three-item list; null or zero items go to showEmptyState.
        if (list!=null && list.size()>0){
            emptyView.setVisibility(View.GONE);
            historyList = new ArrayList<>();
            historyList.addAll(list);
            refreshLayout.finishRefresh();
            adapter.setDatas(historyList);
            adapter.notifyDataSetChanged();
        }else {
            showEmptyState();
        }
    }
    /**
     * Resets to an empty list, stops the refresh indicator and reveals the empty view with the tip
     * text set in init.
     */
    public final void showEmptyState(){
        historyList = new ArrayList<>();
        adapter.setDatas(historyList);
        refreshLayout.finishRefresh();
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTimeText(String model) {

    }

    /**
     * Closes the screen; the View argument is not used.
     */
    public void closeBlacklist(View view){
        finish();
    }

    private void onPullRefresh(RefreshLayout refreshLayout){
        reloadHistory();
    }
    public final void reloadHistory(){
        // historyList is emptied before the presenter call, and the callbacks then swap in a new
        // list.
        historyList.clear();
        presenter.loadHistory(null);
    }
}
