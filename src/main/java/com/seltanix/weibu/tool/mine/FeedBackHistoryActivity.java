/*
 * Lists the user's past feedback records with pull-to-refresh and load-more paging, and opens a
 * record's detail screen on tap. Both gestures set pageNumber and call requestFeedbackPage, which
 * asks the presenter for that page. The presenter answers through the FeedbackView callbacks:
 * showFeedbackRecords replaces or extends the list, and the failure callbacks undo the page step.
 * pageNumber is the state shared between each request and its response.
 */
package com.seltanix.weibu.tool.mine;

import android.content.Intent;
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
import com.seltanix.weibu.common.adapter.FeedbackRecodAdapter;
import com.seltanix.weibu.common.bean.FeedbackRecod;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.sociable.mine.bean.FeedbackBean;
import com.seltanix.weibu.sociable.mine.iview.FeedbackView;
import com.seltanix.weibu.sociable.mine.presenter.FeedbackPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedBackHistoryActivity extends BaseActivity implements FeedbackView {
    @BindView(R.id.transactionList)
    RecyclerView transactionList;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.tvTipMsg)
    TextView tvTipMsg;
    /**
     * 反馈记录列表
     */
    public List<FeedbackRecod> feedbackRecords = new ArrayList<>();
    public FeedbackRecodAdapter adapter;
    /**
     * 1-based page of the latest request. Load-more raises it before sending, and it is lowered
     * again when that page comes back empty or fails.
     */
    public int pageNumber = 1;
    public FeedbackPresenter presenter;

    @Override
    public int setViewId() {
        return R.layout.activity_transaction_details;
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();

        setTvTitleName("反馈记录");
        tvTipMsg.setText("还没有反馈记录呢~");
        feedbackRecords = new ArrayList<>();
        transactionList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FeedbackRecodAdapter(this, feedbackRecords, R.layout.feedback_recod_tool_item);
        // Positions index into feedbackRecords, which is the same list last passed to replaceAll.
        adapter.setOnItemClickListener(position -> openFeedbackDetail(position));
        transactionList.setAdapter(adapter);
        refreshLayout.autoRefresh();
        // The presenter is attached with this activity as its view, so its results arrive in the
        // callbacks below.
        presenter = new FeedbackPresenter();
        presenter.attachView(FeedBackHistoryActivity.this, this);

    }

    @Override
    public void loadData() {

    }

    @Override
    public void initEvents() {
        refreshLayout.setOnRefreshListener(refreshLayout -> onRefreshRequested(refreshLayout));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMoreRequested(refreshLayout));
    }

    private void requestFeedbackPage() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", pageNumber);
            // The page size is fixed at 20 records per request.
            jsonObject.put("pageSize", 20);
        } catch (JSONException e) {
        }
        presenter.loadFeedbackRecordsByType(jsonObject);
    }

    private void openFeedbackDetail(int row) {
        FeedbackRecod selectRecod = feedbackRecords.get(row);
        Intent intent = new Intent(FeedBackHistoryActivity.this, FeedbackRecordDetailActivity.class);
        intent.putExtra("feedbackRecod", selectRecod);
        startActivity(intent);
    }


    private void onRefreshRequested(RefreshLayout refreshLayout) {
        pageNumber = 1;
        requestFeedbackPage();
    }

    private void onLoadMoreRequested(RefreshLayout refreshLayout) {
        // For example, after pages 1 and 2 are shown, load-more sends page 3. If that page returns
        // nothing, showFeedbackRecords sets pageNumber back to 2, so the next load-more asks for
        // page 3 again.
        pageNumber++;
        requestFeedbackPage();
    }

    /**
     * 关闭该页面
     *
     * @param view 视图view
     */
    public void closeBlacklist(View view) {
        finish();
    }

    @Override
    public void onFeedbackResult(String resultMsg) {

    }

    @Override
    public void showFeedbackList(ArrayList<FeedbackBean> feedbackBeanList) {

    }

    @Override
    public void showFeedbackRecords(ArrayList<FeedbackRecod> feedbackRecordList) {
        // Both animations are stopped whatever the result, because this one callback serves both
        // refresh and load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (feedbackRecordList != null && feedbackRecordList.size() > 0) {
            emptyView.setVisibility(View.GONE);
            if (pageNumber == 1) {
                // Page 1 adopts the returned list itself as the backing list and drops the old
                // records; later pages append to it.
                feedbackRecords = feedbackRecordList;
            } else {
                feedbackRecords.addAll(feedbackRecordList);
            }
            adapter.replaceAll(feedbackRecords);
            adapter.notifyDataSetHasChanged();
        } else {
            // An empty first page clears the list and shows the empty view. An empty later page
            // only steps the page number back and keeps the records already shown.
            if (pageNumber == 1) {
                feedbackRecords.clear();
                adapter.replaceAll(feedbackRecords);
                adapter.notifyDataSetHasChanged();
                emptyView.setVisibility(View.VISIBLE);
            } else {
                pageNumber--;
            }
        }
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showNotNetWork(String msg) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Never goes below page 1, so a failed first-page refresh leaves pageNumber at 1.
        if (pageNumber > 1) {
            pageNumber--;
        }
        ToastUtil.toastLongMessage(msg, FeedBackHistoryActivity.this);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String msg) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Uses the same page rollback as showNotNetWork, so a failed load-more is retried with the
        // same page number.
        if (pageNumber > 1) {
            pageNumber--;
        }
        ToastUtil.toastLongMessage(msg, FeedBackHistoryActivity.this);
    }

    @Override
    public void showFail(String msg) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (pageNumber > 1) {
            pageNumber--;
        }
        ToastUtil.toastLongMessage(msg, FeedBackHistoryActivity.this);
    }

}
