/*
 * Shows the user's feedback records in a paged, pull-to-refresh list. A refresh sets currentPage
 * to 1 and a load-more increments it; both send page and pageSize 20 to
 * FeedbackPresenter.loadFeedbackBeans. showFeedbackList replaces the list for page 1 and appends
 * for later pages. The failure and toast callbacks stop both animations and step the page counter
 * back, so a retry asks for the same page. Tapping a row opens FeedbackRecordDetailActivity with
 * that record.
 */
package com.seltanix.weibu.sociable.mine.activity;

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
import com.seltanix.weibu.common.adapter.FeedbackRecordIcAdapter;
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

public class FeedbackRecordActivity extends BaseActivity implements FeedbackView {
  @BindView(R.id.transactionList)
  RecyclerView transactionList;
  @BindView(R.id.refreshLayout)
  RefreshLayout refreshLayout;
  @BindView(R.id.empty_view)
  LinearLayout emptyView;
  @BindView(R.id.tvTipMsg)
  TextView tvTipMsg;
  /**
   * Replaced in init and on each first-page result; the adapter receives it through replaceAll.
   */
  public List<FeedbackBean> feedbackRecords = new ArrayList<>();
  public FeedbackRecordIcAdapter recordAdapter;
  public FeedbackPresenter feedbackPresenter;

  /**
   * One-based page index sent with each request.
   */
  public int currentPage = 1;

  @Override
  public int setViewId() {
    return R.layout.activity_my_important_person;
  }

  @Override
  public void findView() {
    ButterKnife.bind(this);
  }

  @Override
  public void init(Bundle savedInstanceState) {

    ImmersionBar.with(this)
        .statusBarDarkFont(false)
        .navigationBarColor(R.color.black)
        .navigationBarDarkIcon(true)
        .init();

    setTvTitleName("反馈记录");

    tvTipMsg.setText("还没有反馈记录呢~");

    feedbackRecords = new ArrayList<>();
    transactionList.setLayoutManager(new LinearLayoutManager(this));

    recordAdapter = new FeedbackRecordIcAdapter(this, feedbackRecords,R.layout.item_feedback_recod_ic);

    recordAdapter.setOnItemClickListener((position) -> {
      openRecordDetail(position);
    });

    transactionList.setAdapter(recordAdapter);

    feedbackPresenter = new FeedbackPresenter();
    feedbackPresenter.attachView(this,this);
    // Starts the first load through the refresh path; the presenter is attached just above so
    // requestRecords can use it.
    refreshLayout.autoRefresh();
  }

  /**
   * Sends the current page with a fixed page size of 20.
   */
  private void requestRecords() {
    JSONObject object = new JSONObject();
    try {
      object.put("page",currentPage);
      object.put("pageSize",20);
    } catch (JSONException e) {
    }

    feedbackPresenter.loadFeedbackBeans(object);
  }

  @Override
  public void initEvents() {
    refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
    refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
  }

  @Override
  public void loadData() {
  }

  private void openRecordDetail(int position) {
    // The position indexes feedbackRecords directly; the bean travels as an Intent extra.
    FeedbackBean alertRecod = feedbackRecords.get(position);
    Intent intent = new Intent(this,FeedbackRecordDetailActivity.class);
    intent.putExtra("feedbackRecod",alertRecod);
    startActivity(intent);
  }

  @Override
  public void hideLoading() {
  }

  @Override
  public void showLoading(String msg) {
  }

  @Override
  public void showNotNetWork(String msg) {
    ToastUtil.toastLongMessage(msg,this);
    onRequestFailed();
  }

  @Override
  public void showFail(String msg) {
    ToastUtil.toastLongMessage(msg,this);
    onRequestFailed();
  }

  /**
   * Stops both animations and undoes a load-more increment; for example, a failed request for page
   * 3 leaves the counter at 2. Page 1 is never decremented.
   */
  private void onRequestFailed() {
    refreshLayout.finishRefresh();
    refreshLayout.finishLoadMore();
    if (currentPage > 1)
      currentPage--;
  }

  @Override
  public void showToast(String msg) {
    ToastUtil.toastLongMessage(msg,this);
    onRequestFailed();
  }

  @Override
  public void onFeedbackResult(String result) {

  }

  @Override
  public void showFeedbackList(ArrayList<FeedbackBean> feedbackBeans) {
    refreshLayout.finishRefresh();
    refreshLayout.finishLoadMore();

    if (feedbackBeans != null && feedbackBeans.size() > 0) {
      emptyView.setVisibility(View.GONE);
      if (currentPage == 1) {
        // A first page takes the returned list object itself as the backing list.
        feedbackRecords = feedbackBeans;
      }else {
        feedbackRecords.addAll(feedbackBeans);
      }

      recordAdapter.replaceAll(feedbackRecords);
      recordAdapter.notifyDataSetHasChanged();
    } else {
      // An empty first page clears the list and shows the empty view. An empty later page undoes
      // the increment, so with page 3 empty the counter returns to 2 and the next load-more asks
      // for 3 again.
      if (currentPage == 1) {
        feedbackRecords = new ArrayList<>();
        recordAdapter.replaceAll(feedbackRecords);
        recordAdapter.notifyDataSetHasChanged();
        emptyView.setVisibility(View.VISIBLE);
      } else
        currentPage--;
    }
  }

  @Override
  public void showFeedbackRecords(ArrayList<FeedbackRecod> feedbackRecords) {

  }

  /**
   * Takes a View so it can act as a click handler; it simply finishes the activity.
   */
  public void closeBlacklist(View view) {
    finish();
  }

  private void onRefresh(RefreshLayout refreshLayout) {
    currentPage = 1;
    requestRecords();
  }

  public final void onLoadMore(RefreshLayout refreshLayout) {
    currentPage++;
    requestRecords();
  }
}
