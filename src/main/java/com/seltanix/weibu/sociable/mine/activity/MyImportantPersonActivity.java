/*
 * Shows a paged list of follow relations: the users the current user follows when the intent extra
 * "type" is 1 (the default), and the users who follow them otherwise. No request is made in
 * findView. onResume reloads page 1 every time the screen is shown, refresh does the same, and
 * load-more appends the next page through getFollowList. Tapping a row sends a follow or unfollow
 * request based on the row's type and status. clickFollow then flips those fields on the
 * remembered row. Tapping a row or avatar may instead show a config-driven notice dialog and
 * report the event.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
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
import com.seltanix.weibu.common.adapter.ImportantPersonAdapter;
import com.seltanix.weibu.common.utils.DialogUtil;
import com.seltanix.weibu.common.utils.IntentUtil;
import com.seltanix.weibu.common.utils.SharedPreferencesUtils;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.common.utils.Utils;
import com.seltanix.weibu.sociable.community.bean.ConfigBean;
import com.seltanix.weibu.sociable.home.iview.ReportUserView;
import com.seltanix.weibu.sociable.home.presenter.ReportUserPresenter;
import com.seltanix.weibu.sociable.mine.bean.FollowUserBean;
import com.seltanix.weibu.sociable.mine.bean.UserInfoBean;
import com.seltanix.weibu.sociable.mine.iview.FollowView;
import com.seltanix.weibu.sociable.mine.presenter.FollowPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyImportantPersonActivity extends BaseActivity implements FollowView, ReportUserView {
    @BindView(R.id.transactionList)
    RecyclerView transactionList;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.tvTipMsg)
    TextView tvTipMsg;

    private int page = 1;
    private int type = 1;
    private int pageSize = 10;
    /**
     * True only while a load-more request is outstanding. showErrorMessage uses it to decide
     * whether page must be lowered again.
     */
    private boolean loadingMore;
    private ImportantPersonAdapter adapter;
    private List<FollowUserBean> followUsers = new ArrayList<>();
    /**
     * selectedUser and clickPosition are set on each row tap and read by clickFollow when the
     * presenter reports success, so they always describe the last tapped row.
     */
    private FollowUserBean selectedUser;
    private int clickPosition;

    private FollowPresenter followPresenter;
    private Dialog tipsDialog;


    @Override
    public int setViewId() {
        return R.layout.activity_my_important_person;
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarDarkFont(false).navigationBarColor(R.color.black).navigationBarDarkIcon(true).init();
        followPresenter = new FollowPresenter();
        followPresenter.attachView(this, this);
        // Defaults to 1 when the extra is missing, which selects the "following" list and request
        // keys.
        type = getIntent().getIntExtra("type",1);
        if (type == 1){
            setTvTitleName("我关注的人");
            tvTipMsg.setText("你还没有关注的人呢~");
        }else {
            setTvTitleName("关注我的人");
            tvTipMsg.setText("还没有人关注你呢~");
        }
        emptyView.setVisibility(View.GONE);

    }

    @Override
    public void loadData() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        transactionList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ImportantPersonAdapter(this, followUsers, R.layout.item_important_person);
        adapter.setType(type);
        adapter.setOnItemClickListener(new ImportantPersonAdapter.OnItemClickListener() {
            @Override
            public void onHeadClick(FollowUserBean followUserBean) {
                if (Utils.isFastClick(1000, "")) {
                    return;
                }
                // When the notice dialog is shown, the tap is consumed and nothing else happens.
                if (isDiversionEnabled()) {
                    return;
                }
                Bundle bundle = new Bundle();
                // In the following list the row's following_id is the other user, and in the
                // follower list it is follower_id. If that id equals the current user's id parsed
                // from userInfoBean, the own-profile screen opens; otherwise the friend screen
                // opens.
                if (type == 1) {
                    bundle.putInt("userId", followUserBean.getFollowing_id());
                    if (followUserBean.getFollowing_id() == Integer.parseInt(userInfoBean.getUser_id()))
                        IntentUtil.gotoActivity(MyImportantPersonActivity.this, UserInfoActivity.class, bundle);
                    else
                        IntentUtil.gotoActivity(MyImportantPersonActivity.this, FriendInfoActivity.class, bundle);
                } else {
                    bundle.putInt("userId", followUserBean.getFollower_id());
                    if (followUserBean.getFollower_id() == Integer.parseInt(userInfoBean.getUser_id()))
                        IntentUtil.gotoActivity(MyImportantPersonActivity.this, UserInfoActivity.class, bundle);
                    else
                        IntentUtil.gotoActivity(MyImportantPersonActivity.this, FriendInfoActivity.class, bundle);
                }

            }

            @Override
            public void onItemClick(int position) {
                if (isDiversionEnabled()) {
                    return;
                }
                // Reloads the stored user before the three Utils checks. Any check returning false
                // ends the tap without a request.
                userInfoBean = SharedPreferencesUtils.getInstance(MyImportantPersonActivity.this).loadObjectData(UserInfoBean.class);
                if (!Utils.isSet(MyImportantPersonActivity.this)) {
                    return;
                }
                if (!Utils.isSmrz(MyImportantPersonActivity.this)) {
                    return;
                }
                if (!Utils.isSexByy(MyImportantPersonActivity.this)) {
                    return;
                }
                // Remembered so that clickFollow can update this row once the request succeeds.
                clickPosition = position;
                selectedUser = followUsers.get(position);
                try {
                    JSONObject object = new JSONObject();
                    if (type == 1) {
                        object.put("following_id", selectedUser.getFollowing_id());
                        // Because && binds tighter than ||, this reads as (type is neither 2 nor
                        // 3) or status is not 0. For example, type 3 with status 0 sends 1, type 3
                        // with status 1 sends 2, and type 1 with status 0 sends 2. The case that
                        // sends 1 matches the branch in clickFollow that reports an unfollow.
                        if (selectedUser.getType() != 2 && selectedUser.getType() != 3 || selectedUser.getStatus() != 0) {
                            object.put("type", 2);
                        } else {
                            object.put("type", 1);
                        }
                        followPresenter.followUser(object);

                    } else {
                        // The follower list always calls unfollowUser, keyed by follow_id. Its
                        // "type" is 1 for a row of type 3 and 2 otherwise, the same split
                        // clickFollow uses to flip the row.
                        object.put("follow_id", selectedUser.getFollower_id());
                        if (selectedUser.getType() == 3) {
                            object.put("type", 1);
                        } else {
                            object.put("type", 2);
                        }
                        followPresenter.unfollowUser(object);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
        transactionList.setAdapter(adapter);
    }

    @Override
    public void initEvents() {
        refreshLayout.setOnRefreshListener(this::refreshList);
        refreshLayout.setOnLoadMoreListener(this::loadMoreList);
    }

    public final void showTipsDialog(int position, String message) {
        // The dialog is kept in a field so that the button handler can dismiss it.
        tipsDialog = DialogUtil.dialogTips(this, message, "提示", v -> {
            dismissTipsDialog(position, v);
        });
    }

    private void dismissTipsDialog(int position, View view) {
        tipsDialog.dismiss();
    }

    /**
     * Clears loadingMore as well, so a failed refresh never lowers page.
     */
    private void refreshList(RefreshLayout refreshLayout) {
        page = 1;
        loadingMore = false;
        loadFollowList();
    }

    private void loadMoreList(RefreshLayout refreshLayout) {
        // The page number is raised before the request. It is lowered again if that page comes
        // back empty or the request fails.
        page++;
        loadingMore = true;
        loadFollowList();
    }

    /**
     * Sends a body such as {"page":1,"pageSize":10} to the list call that matches the type. If a
     * JSONException occurs it is only printed, and loadingMore stays set.
     */
    private void loadFollowList() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", page);
            jsonObject.put("pageSize", pageSize);
            if (type == 1) {
                followPresenter.loadFollowList(jsonObject);
            } else {
                followPresenter.loadFollowerList(jsonObject);
            }
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
        }
    }

    /**
     * All three failure callbacks go through showErrorMessage, which undoes a pending load-more
     * step.
     */
    @Override
    public void showToast(String msg) {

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

        showErrorMessage(message);
    }

    @Override
    public void showNotNetWork(String message) {

        showErrorMessage(message);
    }

    @Override
    public void getFollowList(ArrayList<FollowUserBean> followUserBeans) {
        // The request has finished, so a later failure must not lower page for it.
        loadingMore = false;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (followUserBeans != null && followUserBeans.size() > 0) {
            emptyView.setVisibility(View.GONE);
            // Page 1 replaces the backing list, and later pages are appended to it.
            if (page == 1) {
                followUsers = followUserBeans;
            } else {
                followUsers.addAll(followUserBeans);
            }
            adapter.replaceAll(followUsers);
            adapter.notifyDataSetHasChanged();
        } else if (page == 1) {
            followUsers = new ArrayList<>();
            adapter.replaceAll(followUsers);
            adapter.notifyDataSetHasChanged();
            emptyView.setVisibility(View.VISIBLE);
        } else {
            // An empty later page undoes the increment and shows an end-of-list toast instead of
            // clearing the rows.
            page--;
            ToastUtil.toastLongMessage("我可是有底线的~", this);
        }
    }

    /**
     * Runs after a follow or unfollow succeeds and decides what happened from the row's fields
     * before they change. In the following list, a row of type 2 or 3 with status 0 was just
     * unfollowed and its status becomes 1. Otherwise it was followed and its status becomes 0. In
     * the follower list, type 3 becomes 2 and any other type becomes 3.
     */
    @Override
    public void clickFollow(String msg) {
        if (type == 1) {
            if ((selectedUser.getType() == 2 || selectedUser.getType() == 3) && selectedUser.getStatus() == 0) {
                ToastUtil.toastLongMessage("取消关注成功", this);
                selectedUser.setStatus(1);
            } else {
                ToastUtil.toastLongMessage("关注成功", this);
                selectedUser.setStatus(0);
            }
        } else {
            if (selectedUser.getType() == 3) {
                ToastUtil.toastLongMessage("取消关注成功", this);
                selectedUser.setType(2);
            } else {
                ToastUtil.toastLongMessage("关注成功", this);
                selectedUser.setType(3);

            }
        }
        // selectedUser is the same object taken from followUsers, so set changes no entries. The
        // replaceAll and notify calls then redraw the row with its new fields.
        followUsers.set(clickPosition, selectedUser);
        adapter.replaceAll(followUsers);
        adapter.notifyDataSetHasChanged();
    }

    /**
     * Lowers page only when the failed request was a load-more. For example, if page 2 fails, page
     * goes back to 1 and loadingMore is cleared.
     */
    private void showErrorMessage(String msg) {
        if (loadingMore) {
            loadingMore = false;
            page--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtil.toastLongMessage(msg, this);
    }

    private Dialog diversionDialog;
    /**
     * Reads the stored ConfigBean. When it is missing, or its switch is off, this returns false
     * and the caller continues. Otherwise it reports a show event, opens a dialog with the notice
     * text and two buttons, and returns true so the caller stops.
     */
    private boolean isDiversionEnabled() {
        ConfigBean configBean = SharedPreferencesUtils.getInstance(this).loadObjectData(ConfigBean.class);
        if (configBean != null && configBean.isAndroidDiversionSwitch()) {
            reportButtonName("sjdpop_show");
            String content = configBean.getDiversionNotice1();
            diversionDialog = DialogUtil.dialogToolTips(this, "系统通知", content, "查看", "取消", v -> {
                onDownloadClick(v);
            }, v -> {
                dismissDiversionDialog(v);
            });
            return true;
        }
        return false;
    }

    //Report Button Name
    private void reportButtonName(String buttonName) {
        // Sends an event body with the given button name, an empty page_name, type 2 and
        // page_depth 2. A new ReportUserPresenter is created and attached for each call, and its
        // reportUser callback is a no-op.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page_name", "");
            jsonObject.put("button_name", buttonName);
            jsonObject.put("type", 2);
            jsonObject.put("page_depth", 2);
            ReportUserPresenter reportUserPresenter = new ReportUserPresenter();
            reportUserPresenter.attach(MyImportantPersonActivity.this,MyImportantPersonActivity.this);
            reportUserPresenter.submitReportIfEnabled(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void dismissDiversionDialog(View view) {
        diversionDialog.dismiss();
    }

    /**
     * Closes the dialog and reports the click before opening the download page with an ACTION_VIEW
     * intent.
     */
    private void onDownloadClick(View view) {
        diversionDialog.dismiss();
        reportButtonName("sjdpop_click");
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse("https://app.example/download/");
        intent.setData(content_url);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        // Every resume reloads the list from the first page.
        super.onResume();
        // With no request in findView, this call also performs the first load. It resets page and
        // loadingMore, just like pull-to-refresh.
        refreshList(refreshLayout);
    }

    @Override
    public void reportUser(String msg) {

    }

}
