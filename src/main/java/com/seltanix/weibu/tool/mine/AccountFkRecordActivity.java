/*
 * Shows the feedback records for the account saved under the accountFK preference, one page at a
 * time, with pull-to-refresh and load-more. Refresh resets pageIndex to 1 and load-more increments
 * it; then loadRecords sends the account and page to the presenter. showFeedbackRecords replaces
 * the list for page 1, appends for later pages, and steps the page back when a later page comes
 * back empty. The records, toast, no-network and failure callbacks each stop both refresh
 * indicators.
 */
package com.seltanix.weibu.tool.mine;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.seltanix.weibu.common.adapter.AccountFkRecordAdapter;
import com.seltanix.weibu.common.bean.FeedbackRecod;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.sociable.mine.bean.FeedbackBean;
import com.seltanix.weibu.sociable.mine.iview.FeedbackView;
import com.seltanix.weibu.sociable.mine.presenter.FeedbackPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Desc 账号反馈记录
 */
public class AccountFkRecordActivity extends BaseActivity implements FeedbackView {
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.transactionList)
    RecyclerView transactionList;
    @BindView(R.id.tvTipMsg)
    TextView tvTipMsg;
    public FeedbackPresenter feedbackPresenter;
    public List<FeedbackRecod> records = new ArrayList<>();
    /**
     * 1-based page number, sent as page. It changes before each request and is rolled back by
     * showFeedbackRecords when a later page is empty.
     */
    public int pageIndex = 1;
    public AccountFkRecordAdapter recordAdapter;

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
        setTvTitleName("反馈记录");
        tvTipMsg.setText("还没有反馈记录呢~");
        // Reset before the adapter is built on it; showFeedbackRecords later swaps in the first
        // page's list.
        records = new ArrayList<>();
        transactionList.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new AccountFkRecordAdapter(this, records, R.layout.item_account_fk_recod);
        recordAdapter.setOnItemClickListener(AccountFkRecordActivity::onRecordClicked);
        transactionList.setAdapter(recordAdapter);

        feedbackPresenter = new FeedbackPresenter();
        feedbackPresenter.attachView(this, this);
        // With no saved account nothing loads and the list stays empty; autoRefresh runs the
        // refresh listener, which loads page 1.
        if (!TextUtils.isEmpty(PreferenceUtil.getString("accountFK", ""))) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void initEvents() {
        refreshLayout.setOnRefreshListener(this::onRefreshRecords);
        refreshLayout.setOnLoadMoreListener(this::onLoadMoreRecords);
    }

    @Override
    public int setViewId() {
        return R.layout.activity_account_fk_record;
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public void loadData() {

    }

    public void closeBlacklist(View view) {
        finish();
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    private static void onRecordClicked(int index) {
    }

    private void onRefreshRecords(RefreshLayout refreshLayout) {
        pageIndex = 1;
        loadRecords();
    }

    private void onLoadMoreRecords(RefreshLayout refreshLayout) {
        // Example: on page 1, load-more asks for page 2. If that page comes back empty,
        // showFeedbackRecords sets pageIndex back to 1, so the next load-more asks for page 2
        // again.
        pageIndex++;
        loadRecords();
    }

    /*** 加载反馈记录 */
    private void loadRecords() {
        if (!TextUtils.isEmpty(PreferenceUtil.getString("accountFK", ""))) {
            JSONObject params = new JSONObject();
            try {
                params.put("account", PreferenceUtil.getString("accountFK", ""));
                params.put("page", pageIndex);
            } catch (JSONException ignored) {
            }
            feedbackPresenter.loadFeedbackRecordsByType(params);
        } else {
            // Without a saved account no request is made, so both indicators are stopped here
            // instead of waiting for a callback.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showToast(String msg) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtil.toastLongMessage(msg, this);
    }

    @Override
    public void showNotNetWork(String msg) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtil.toastLongMessage(msg, this);
    }

    @Override
    public void showFail(String msg) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtil.toastLongMessage(msg, this);
    }

    @Override
    public void showFeedbackList(ArrayList<FeedbackBean> data) {

    }

    @Override
    public void onFeedbackResult(String msg) {

    }

    @Override
    public void showFeedbackRecords(ArrayList<FeedbackRecod> data) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (data != null && data.size() > 0) {//如果有数据加载数据
            emptyView.setVisibility(View.GONE);
            if (pageIndex == 1) {
                // Page 1 uses the returned list itself as records, so later pages are added to
                // that same list.
                records = data;
            } else {
                records.addAll(data);
            }
            recordAdapter.replaceAll(records);
            recordAdapter.notifyDataSetHasChanged();
        } else {
            // An empty first page shows the empty view; an empty later page keeps the current rows
            // and undoes the page increment.
            if (pageIndex == 1) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                pageIndex = pageIndex - 1;
            }
        }
    }
}
