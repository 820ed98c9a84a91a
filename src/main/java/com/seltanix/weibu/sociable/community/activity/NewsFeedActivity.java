/*
 * Shows the user's community notifications in a paged, pull-to-refresh list and lets them open the
 * related post, open a profile or delete a message. findView attaches a DyMsgPresenter and
 * requests page 1. Each answer comes back through showDynamicMessages, which replaces the list on
 * page 1 and appends on later pages, while every show* error callback ends the spinners and toasts
 * the message. The page field is state shared by the refresh, load-more and result handlers. When
 * the stored config turns diversion on, item and avatar taps show a notice dialog instead of
 * navigating.
 */
package com.seltanix.weibu.sociable.community.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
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
import com.seltanix.weibu.common.adapter.NewsFeedAdapter;
import com.seltanix.weibu.common.utils.DialogUtil;
import com.seltanix.weibu.common.utils.IntentUtil;
import com.seltanix.weibu.common.utils.SharedPreferencesUtils;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.sociable.community.bean.ConfigBean;
import com.seltanix.weibu.sociable.home.bean.DyMsgBean;
import com.seltanix.weibu.sociable.home.iview.DyMsgView;
import com.seltanix.weibu.sociable.home.iview.ReportUserView;
import com.seltanix.weibu.sociable.home.presenter.DyMsgPresenter;
import com.seltanix.weibu.sociable.home.presenter.ReportUserPresenter;
import com.seltanix.weibu.sociable.mine.activity.FriendInfoActivity;
import com.seltanix.weibu.sociable.mine.activity.UserInfoActivity;
import com.seltanix.weibu.tool.community.DynamicDetailActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 动态通知
 */
public class NewsFeedActivity extends BaseActivity implements
    DyMsgView, ReportUserView {
  @BindView(R.id.transactionList)
  RecyclerView transactionList;
  @BindView(R.id.refreshLayout)
  RefreshLayout refreshLayout;
  @BindView(R.id.empty_view)
  LinearLayout emptyView;
  @BindView(R.id.tvTipMsg)
  TextView tvTipMsg;
  /**
   * The adapter and dynamicMsgs hold the same data: every result is pushed into the adapter with
   * replaceAll, so dynamicMsgs must be updated first.
   */
  public NewsFeedAdapter adapter;
  public Dialog diversionDialog;
  public List<DyMsgBean> dynamicMsgs = new ArrayList<>();
  /**
   * The 1-based page of the last request. Load-more raises it, and it is rolled back when that
   * page comes back empty.
   */
  public int page = 1;
  public DyMsgPresenter presenter;
  public Dialog deleteDialog;

  @Override
  public void loadData() {

  }

  @Override
  public int setViewId() {
    return R.layout.activity_my_important_person;
  }

  @Override
  public void findView() {
    ButterKnife.bind(this);
    ImmersionBar.with(this).statusBarDarkFont(false)
        .navigationBarColor(R.color.black)
        .navigationBarDarkIcon(true).init();

    setTvTitleName(getString(R.string.msg_community_notice));
    tvTipMsg.setText("暂无动态消息~");
    emptyView.setVisibility(View.GONE);

    presenter = new DyMsgPresenter();
    // Must run before requestMsgList, which calls presenter.loadDyMsgs.
    presenter.attachView(this, this);


    requestMsgList();
  }

  @Override
  public void init(Bundle savedInstanceState) {
    transactionList.setLayoutManager(new LinearLayoutManager(this));
    adapter = new NewsFeedAdapter(this, dynamicMsgs, R.layout.item_news_feed);
    adapter.setOnItemClickListener(new NewsFeedAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(DyMsgBean dyMsgBean) {
        // While diversion is on, a tap only opens the notice dialog and no screen is started.
        if (isDiversionShown())
          return;
        // A message without a positive dynamic id has no post to open, so the tap is ignored.
        if (dyMsgBean != null && dyMsgBean.getDynamic_id() > 0) {
          Bundle bundle = new Bundle();
          bundle.putInt("dynamicId", dyMsgBean.getDynamic_id());
          IntentUtil.gotoActivity(NewsFeedActivity.this,
              DynamicDetailActivity.class, bundle);
        }
      }

      @Override
      public void onHeadClick(DyMsgBean dyMsgBean) {
        if (isDiversionShown())
          return;
        // Compares the logged-in user's id, stored as a String and parsed here, with the message
        // author. The user's own messages open UserInfoActivity; anyone else's open
        // FriendInfoActivity with that user's id.
        if (Integer.parseInt(userInfoBean.getUser_id()) == dyMsgBean.getMessage_user_id()) {
          IntentUtil.gotoActivity(NewsFeedActivity.this, UserInfoActivity.class);
        } else {
          Bundle bundle = new Bundle();
          bundle.putInt("userId", dyMsgBean.getMessage_user_id());
          IntentUtil.gotoActivity(NewsFeedActivity.this, FriendInfoActivity.class, bundle);
        }
      }

      @Override
      public void onDeleteClick(DyMsgBean dyMsgBean) {
        deleteDialog = DialogUtil.dialogCommonTips(NewsFeedActivity.this,
            "确定删除该消息吗？",
            "提示", "确定",
            "取消", v -> {
              // The listener reads the deleteDialog field at click time, by which point
              // dialogCommonTips has returned and assigned it.
              deleteDialog.dismiss();
              JSONObject object = new JSONObject();
              try {
                object.put("message_id", dyMsgBean.getId());
              } catch (JSONException e) {
              }
              // Only sends the delete request; the visible list is not changed here.
              presenter.submitDyMsg(object);
            });
      }
    });
    transactionList.setAdapter(adapter);
  }

  @Override
  public void initEvents() {
    refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));
    refreshLayout.setOnLoadMoreListener(layout -> onLoadMore(layout));
  }

  public final void requestMsgList() {
    JSONObject object = new JSONObject();
    try {
      // The page size is fixed at 20 messages per request.
      object.put("page", page);
      object.put("pageSize", 20);
    } catch (JSONException e) {
    }
    presenter.loadDyMsgs(object);
  }

  public final void onRefresh(RefreshLayout layout) {
    page = 1;
    requestMsgList();
  }

  public final void onLoadMore(RefreshLayout layout) {
    page += 1;
    requestMsgList();
  }

  public final void finishLoadingAndToast(String tip) {
    // Both indicators are ended, since this one path serves refresh and load-more results alike.
    refreshLayout.finishLoadMore();
    refreshLayout.finishRefresh();
    // A null or empty tip only stops the spinners, which is how showDynamicMessages uses it on
    // success.
    if (!TextUtils.isEmpty(tip))
      ToastUtil.toastLongMessage(tip, this);
  }

  @Override
  public void showToast(String msg) {
    finishLoadingAndToast(msg);
  }

  @Override
  public void showFail(String msg) {
    finishLoadingAndToast(msg);
  }

  @Override
  public void showNotNetWork(String msg) {
    finishLoadingAndToast(msg);
  }

  @Override
  public void showLoading(String msg) {

  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void showDynamicMessages(ArrayList<DyMsgBean> dyMsgBeans) {
    finishLoadingAndToast(null);
    // Worked case: if a load-more on page 2 comes back empty, page drops back to 1, so the next
    // load-more asks for page 2 again instead of skipping to 3.
    if (dyMsgBeans != null && dyMsgBeans.size() > 0) {
      emptyView.setVisibility(View.GONE);
      if (page == 1) {
        // Page 1 replaces the list with the received list itself, dropping any earlier pages.
        dynamicMsgs = dyMsgBeans;
      } else {
        dynamicMsgs.addAll(dyMsgBeans);
      }
    } else {
      if (page == 1) {
        // An empty first page clears the list and shows the empty view.
        dynamicMsgs = new ArrayList<>();
        emptyView.setVisibility(View.VISIBLE);
      } else
        page -= 1;
    }
    adapter.replaceAll(dynamicMsgs);
    adapter.notifyDataSetHasChanged();
  }

  @Override
  public void showDynamicError(String msg) {
    // On error, paging restarts and page 1 is requested again.
    page = 1;
    requestMsgList();
  }

  /**
   * 是否显示分流提示
   */
  private boolean isDiversionShown() {
    // Reads the saved ConfigBean on every call, so a changed setting takes effect on the next tap.
    ConfigBean dataBean = SharedPreferencesUtils.getInstance(this).loadObjectData(ConfigBean.class);
    if (dataBean != null && dataBean.isAndroidDiversionSwitch()) {
      // The show event is reported each time the dialog opens.
      reportButtonName("sjdpop_show");
      diversionDialog = DialogUtil.dialogToolTips(this, "系统通知",
          dataBean.getDiversionNotice1(), "查看", "取消",
          this::onDiversionConfirm, this::onDiversionCancel);
      return true;
    }
    return false;
  }

  /**
   * Confirming dismisses the dialog, reports the click, then opens the download page in a browser
   * through ACTION_VIEW.
   */
  public final void onDiversionConfirm(View v) {
    diversionDialog.dismiss();
    reportButtonName("sjdpop_click");
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setData(Uri.parse("https://app.example/download/"));
    startActivity(intent);
  }

  public final void reportButtonName(String buttonName) {
    JSONObject object = new JSONObject();
    try {
      object.put("page_name", "");
      object.put("button_name", buttonName);
      object.put("type", 2);
      object.put("page_depth", 2);

      // A new ReportUserPresenter is created and attached for each report, with this activity as
      // its view. Its result arrives in reportUser, which does nothing.
      ReportUserPresenter reportUserPresenter = new ReportUserPresenter();
      reportUserPresenter.attach(this, this);
      reportUserPresenter.submitReportIfEnabled(object);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  public final void onDiversionCancel(View v) {
    diversionDialog.dismiss();
  }

  @Override
  public void reportUser(String msg) {

  }
}
