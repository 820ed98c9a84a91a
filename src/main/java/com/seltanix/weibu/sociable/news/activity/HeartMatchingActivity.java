/*
 * Shows a grid of matched users fetched through MatchPresenter and opens a one-to-one chat when
 * one is tapped. findView attaches the presenter and sends the first request, and init wires the
 * adapter and pull-to-refresh, which repeats the same request. Replies come back through the
 * MatchView callbacks. showMatches swaps in the new list and toggles the empty view. The failure,
 * no-network and toast callbacks all end the refresh and show any message as a toast.
 */
package com.seltanix.weibu.sociable.news.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.tencent.chat.base.ChatInfo;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.common.view.MyGridView;
import com.seltanix.weibu.sociable.home.iview.MatchView;
import com.seltanix.weibu.sociable.home.presenter.MatchPresenter;
import com.seltanix.weibu.sociable.mine.bean.UserInfoBean;
import com.seltanix.weibu.sociable.news.adapter.HeartMatchingAdapter;
import com.seltanix.weibu.sociable.news.bean.HeartMatchingBean;
import com.seltanix.weibu.tool.msg.ChatActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HeartMatchingActivity extends BaseActivity implements MatchView {

    @BindView(R.id.myGridView)
    MyGridView myGridView;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.tvTipMsg)
    TextView tvTipMsg;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    public HeartMatchingAdapter adapter;
    public MatchPresenter presenter;
    /**
     * Starts empty and is passed to the adapter's constructor; showMatches later points this field
     * at a different list object.
     */
    public List<HeartMatchingBean> matchingList = new ArrayList<>();

    @Override
    public int setViewId() {
        return R.layout.activity_heart_matching;
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.black)
                .navigationBarDarkIcon(true)
                .init();
        setTvTitleName("心动匹配");
        tvTipMsg.setText("暂无匹配列表~");
        emptyView.setVisibility(View.GONE);
        presenter = new MatchPresenter();
        presenter.attach(this, this);
        requestMatching();
    }

    private void requestMatching() {
        // The match request carries no parameters, so the first load and every refresh ask for the
        // same thing.
        JSONObject payload = new JSONObject();
        presenter.loadMatchList(payload);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        adapter = new HeartMatchingAdapter(this, matchingList, R.layout.item_heart_matching);
        // A tap hands the tapped HeartMatchingBean straight to openChat.
        adapter.setOnItemClickListener(this::openChat);
        myGridView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    private void onRefresh(RefreshLayout layout) {
        requestMatching();
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void showMatches(ArrayList<HeartMatchingBean> list) {
        // The refresh spinner stops whether or not any matches arrived.
        refreshLayout.finishRefresh();
        // A null or empty reply clears the grid and shows the empty view; for example, a refresh
        // returning zero matches after five were shown leaves an empty grid with the tip text.
        if (list == null || list.size() <= 0) {
            matchingList = new ArrayList<>();
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
            matchingList = list;
        }
        // matchingList may now name a new list object, so the adapter is handed it explicitly
        // before being told to redraw.
        adapter.replaceAll(matchingList);
        adapter.notifyDataSetHasChanged();
    }

    /**
     * Opens a single chat (type 1, empty group type) using the match's user_id as chat id and
     * nickname as title; the ChatInfo object itself goes in the chatInfo extra, while
     * NewsMuseActivity sends that extra as a Gson string.
     */
    public final void openChat(HeartMatchingBean matching) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(1);
        chatInfo.setGroupType("");
        chatInfo.setId(matching.getMatchingUser().getUser_id());
        chatInfo.setChatName(matching.getMatchingUser().getNickname());
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        startActivity(intent);
    }

    @Override
    public void showMatchedUser(UserInfoBean userInfoBean) {

    }

    @Override
    public void showFail(String msg) {
        finishRefreshWithMessage(msg);
    }

    @Override
    public void showMatchError(String msg) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showNotNetWork(String msg) {
        finishRefreshWithMessage(msg);
    }

    @Override
    public void showToast(String msg) {
        finishRefreshWithMessage(msg);
    }

    /**
     * Shared by the failure callbacks: the refresh always ends, and a toast appears only for a
     * non-empty message.
     */
    private void finishRefreshWithMessage(String message) {
        refreshLayout.finishRefresh();
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.toastLongMessage(message, this);
        }
    }
}
