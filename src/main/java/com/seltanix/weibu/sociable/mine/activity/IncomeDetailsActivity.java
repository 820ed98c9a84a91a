/*
 * Shows a paged, pull-to-refresh list of withdraw log entries fetched through PearlPresenter.
 * findView attaches the presenter and requests the first page, init sets up the adapter over
 * logList, and initEvents ties refresh to page 1 and load-more to the next page. showWithdrawLogs
 * appends or replaces rows depending on pageNum and toggles the empty view. Every error callback
 * rolls the page back and stops the refresh animation.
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
import com.seltanix.weibu.common.adapter.IncomeDetailsAdapter;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.sociable.mine.bean.OrderInfoBean;
import com.seltanix.weibu.sociable.mine.bean.PearlPackageBean;
import com.seltanix.weibu.sociable.mine.bean.WithdrawLogBean;
import com.seltanix.weibu.sociable.mine.iview.PearlView;
import com.seltanix.weibu.sociable.mine.presenter.PearlPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收益明细
 */
public class IncomeDetailsActivity extends BaseActivity implements PearlView  {
    @BindView(R.id.transactionList)
    RecyclerView transactionList;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.tvTipMsg)
    TextView tvTipMsg;
    // 交易记录列表适配器
    public IncomeDetailsAdapter transactionAdapter;
    public List<WithdrawLogBean> logList = new ArrayList<WithdrawLogBean>();
    public PearlPresenter pearlPresenter;
    /**
     * pageNum is 1-based. Refresh resets it to 1, load-more increments it before the request, and
     * an empty or failed page rolls it back.
     */
    public int pageNum = 1;
    public int pageSize = 10;

    @Override
    public int setViewId() {
        return R.layout.activity_my_important_person;
    }


    @Override
    public void loadData() {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Treated like a failure: the page counter is rolled back so the next load-more repeats the
     * page that did not arrive.
     */
    @Override
    public void showToast(String message) {
        rollBackPageNum();
        finishRefreshWithMessage(message);
    }

    @Override
    public void showNotNetWork(String message) {
        rollBackPageNum();
        finishRefreshWithMessage(message);
    }

    @Override
    public void showFail(String message) {
        rollBackPageNum();
        finishRefreshWithMessage(message);

    }

    // 失败时回滚页码
    private void rollBackPageNum() {
        // Never goes below 1: a failed load of page 3 returns pageNum to 2, while a failed page 1
        // leaves it at 1.
        if (pageNum > 1) {
            pageNum = pageNum - 1;
        }
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this) .statusBarDarkFont(false) .navigationBarColor(R.color.black) .navigationBarDarkIcon(true) .init();
        setTvTitleName("收益明细");
        tvTipMsg.setText("还没有收益明细呢~");
        emptyView.setVisibility(View.GONE);
        pearlPresenter = new PearlPresenter();
        pearlPresenter.attachView(this, this);
        // The first request goes out as soon as the presenter is attached, with pageNum still at
        // its initial 1.
        loadPageData();

    }

    @Override
    public void init(Bundle savedInstanceState) {
        transactionList.setLayoutManager(new LinearLayoutManager(this));
        transactionAdapter = new IncomeDetailsAdapter(this, logList,R.layout.item_income_details);
        transactionList.setAdapter(transactionAdapter);
    }

    @Override
    public void initEvents() {
        refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));
        refreshLayout.setOnLoadMoreListener(layout -> onLoadMore(layout));
    }


    /**
     * @param packages 明珠详情
     */
    @Override
    public void showPearlPackages(ArrayList<PearlPackageBean> packages) {

    }
    /**
     * @param orderInfoBean 明珠订单
     */
    @Override
    public void showPearlOrder(OrderInfoBean orderInfoBean) {
    }

    @Override
    public void onPearlResult(String bean) {
    }

    /**
     * @param withdrawals 收益明细列表
     */
    @Override
    public void showWithdrawLogs(ArrayList<WithdrawLogBean> withdrawals) {
        // Both animations are stopped first because this callback answers either a refresh or a
        // load-more.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if (null != withdrawals && withdrawals.size() > 0) {
            // 加载更多
            if (pageNum > 1) {
                // A later page is appended: with 10 rows shown and page 2 returning 10, the list
                // grows to 20.
                logList.addAll(withdrawals);
            } else {
                // Page 1 replaces the list with the returned one, so the adapter and later appends
                // work on that list.
                logList = withdrawals;
            }
            transactionAdapter.replaceAll(logList);
            transactionAdapter.notifyDataSetHasChanged();
            // 有数据时隐藏空视图
            emptyView.setVisibility(View.GONE);
        } else {
            // 回滚
            if (pageNum > 1) {
                // An empty later page means the end was reached; stepping back makes the next
                // load-more ask for the same page again.
                pageNum = pageNum - 1;
            } else {
                 // An empty first page clears the list and shows the empty view.
                 logList = new ArrayList<>();
                 transactionAdapter.replaceAll(logList);
                 transactionAdapter.notifyDataSetHasChanged();
                 emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    // 加载分页数据
    public final void loadPageData() {
        // Sends the current pageNum and pageSize. A JSONException is only logged, in which case no
        // request goes out and nothing stops the refresh animation.
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("page", pageNum);
            jsonParams.put("pageSize", pageSize);
            pearlPresenter.loadWithdrawLogs(jsonParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 下拉刷新监听
     *
     * @param refreshlayout RefreshLayout 刷新控件
     */
    private void onRefresh(RefreshLayout refreshlayout) {
        // Refresh always restarts from page 1, which makes showWithdrawLogs replace the list
        // rather than append to it.
        pageNum = 1;
        loadPageData();
    }


    /**
     * 上拉加载监听
     *
     * @param refreshlayout RefreshLayout 刷新控件
     */
    private void onLoadMore(RefreshLayout refreshlayout) {
        // The counter is advanced before the request so showWithdrawLogs can recognise a load-more
        // by pageNum > 1.
        pageNum = pageNum + 1;
        loadPageData();
    }

    /**
     * 结束刷新
     */
    public final void finishRefreshWithMessage(String message) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        ToastUtil.toastLongMessage(message, this);
    }

}
