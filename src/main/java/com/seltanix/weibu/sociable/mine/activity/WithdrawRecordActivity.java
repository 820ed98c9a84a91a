/*
 * Shows the withdrawal history as a paged list with pull-to-refresh and load-more. requestRecords
 * sends the current page and page size to PearlPresenter. Results come back in showWithdrawLogs,
 * which replaces the list for page 1 and appends for later pages. Any failure or message callback
 * goes through finishWithMessage. pageIndex is the shared state: refresh resets it to 1, load-more
 * increments it before requesting, and empty or failed later pages step it back. The first request
 * is sent in findView, but the adapter it fills is created in init, so the results rely on init
 * having run first.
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
import com.seltanix.weibu.common.adapter.WithdrawRecordAdapter;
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

public class WithdrawRecordActivity extends BaseActivity implements PearlView {
    @BindView(R.id.transactionList)
    RecyclerView transactionList;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.tvTipMsg)
    TextView tvTipMsg;

    public PearlPresenter pearlPresenter;
    //记录列表
    public List<WithdrawLogBean> records = new ArrayList<>();
    public WithdrawRecordAdapter adapter;
    /**
     * 1-based number of the most recently requested page.
     */
    public int pageIndex = 1;
    public int pageSize = 10;

    @Override
    public int setViewId() {
        return R.layout.activity_my_important_person;
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.black)
                .navigationBarDarkIcon(true)
                .init();
        setTvTitleName("提现记录");
        tvTipMsg.setText("还没有提现记录呢~");
        // The empty view stays hidden until page 1 comes back empty.
        emptyView.setVisibility(View.GONE);

        pearlPresenter = new PearlPresenter();
        pearlPresenter.attachView(this, this);

        // Sends the initial request for page 1.
        requestRecords();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        transactionList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WithdrawRecordAdapter(this, records, R.layout.item_withdraw_record);
        // Item taps go to a handler that does nothing.
        adapter.setOnItemClickListener((view, position, viewType) -> onRecordItemClick(view, position, viewType));
        transactionList.setAdapter(adapter);
    }

    @Override
    public void initEvents() {
        refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
    }

    @Override
    public void loadData() {

    }

    private void requestRecords(){
        // Request body such as {"page":1,"pageSize":10}. If put throws, the error is printed and
        // no request is sent.
        JSONObject obj = new JSONObject();
        try {
            obj.put("page",pageIndex);
            obj.put("pageSize",pageSize);
            pearlPresenter.loadWithdrawHistory(obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPearlResult(String response) {

    }

    @Override
    public void showPearlOrder(OrderInfoBean orderBean) {

    }

    @Override
    public void showPearlPackages(ArrayList<PearlPackageBean> packages) {

    }

    @Override
    public void showWithdrawLogs(ArrayList<WithdrawLogBean> records) {
        // Both indicators are stopped because this callback cannot tell whether a refresh or a
        // load-more started the request.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // When a page comes back empty, pageIndex is stepped back so the next load-more asks for
        // the same page again. On page 1, the list is cleared and the empty view is shown.
        if (records == null || records.size() <= 0) {
            if (pageIndex > 1) {
                pageIndex--;
            } else {
                this.records = new ArrayList<>();
                adapter.replaceAll(this.records);
                adapter.notifyDataSetHasChanged();
                emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            // For example, page 2 with 10 items is appended to the 10 from page 1, giving 20 rows.
            // A page-1 result replaces everything, so a refresh drops the older pages.
            if (pageIndex > 1) {
                this.records.addAll(records);
            } else {
                // The field now holds the presenter's list, and later pages append into that same
                // list.
                this.records = records;
            }
            adapter.replaceAll(this.records);
            adapter.notifyDataSetHasChanged();

            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String loadMsg) {

    }

    @Override
    public void showFail(String failMsg) {
        finishWithMessage(failMsg);
    }

    @Override
    public void showNotNetWork(String failMsg) {
        finishWithMessage(failMsg);
    }

    @Override
    public void showToast(String message) {
        finishWithMessage(message);
    }

    private static void onRecordItemClick(View view, int position, int viewType) {

    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Restarting at page 1 makes the result replace the list.
        pageIndex = 1;
        requestRecords();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // For example, pageIndex goes from 2 to 3 before the request. If page 3 is empty or fails,
        // it drops back to 2.
        pageIndex++;
        requestRecords();
    }
    /**
     * Undoes a load-more increment without going below 1, stops both indicators, and shows the
     * message. showToast also routes here, so any message from the presenter rolls the page back.
     */
    private void finishWithMessage(String msg) {
        if (pageIndex > 1) {
            pageIndex--;
        }
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        ToastUtil.toastLongMessage(msg, this);
    }
}
