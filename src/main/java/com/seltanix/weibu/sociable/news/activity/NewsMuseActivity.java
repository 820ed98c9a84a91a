/*
 * Shows a paged list of notice messages of one type, requested through ChatPresenter, with
 * highlighted links inside message text that route to other screens. The type comes from the
 * launching intent and is sent with every request along with the page and a page size of 20.
 * Pull-down refresh either reloads page one or asks for the next page. showMessageList merges the
 * reply, reverses it so the list shows the server order backwards, and scrolls. Link taps go
 * through termsClick, which for one status may instead show a configurable dialog and report its
 * show and click events through ReportUserPresenter.
 */
package com.seltanix.weibu.sociable.news.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.tencent.chat.base.ChatInfo;
import com.seltanix.weibu.common.utils.ButtonUtils;
import com.seltanix.weibu.common.utils.DialogUtil;
import com.seltanix.weibu.common.utils.IntentUtil;
import com.seltanix.weibu.common.utils.SharedPreferencesUtils;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.sociable.community.activity.PostDynamicActivity;
import com.seltanix.weibu.sociable.community.bean.ConfigBean;
import com.seltanix.weibu.sociable.home.iview.ReportUserView;
import com.seltanix.weibu.sociable.home.presenter.ReportUserPresenter;
import com.seltanix.weibu.sociable.mine.activity.InviteFriendsActivity;
import com.seltanix.weibu.sociable.mine.activity.JoinMembershipActivity;
import com.seltanix.weibu.sociable.mine.activity.MyPurseActivity;
import com.seltanix.weibu.sociable.mine.activity.UserInfoEditActivity;
import com.seltanix.weibu.sociable.news.adapter.NewsMuseAdapter;
import com.seltanix.weibu.sociable.news.bean.ChatMsgBean;
import com.seltanix.weibu.sociable.news.iview.ChatView;
import com.seltanix.weibu.sociable.news.presenter.ChatPresenter;
import com.seltanix.weibu.tool.msg.ToolChatActivity;
import com.seltanix.weibu.tool.shell.RechargeShellActivity;
import com.seltanix.weibu.tool.user.VerifiedActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsMuseActivity extends BaseActivity implements ChatView, ReportUserView {
    @BindView(R.id.transactionList)
    RecyclerView transactionList;

    public NewsMuseAdapter adapter;
    public ChatPresenter presenter;
    /**
     * Read from the intent extra type (default 0); picks the title and is sent as type in each
     * request.
     */
    public int msgType;
    /**
     * Held in display order, which is the reverse of the order the server returned.
     */
    public List<ChatMsgBean> messages = new ArrayList<>();
    /**
     * Last page whose reply was applied; onRefresh derives the next request from it.
     */
    public int page = 1;
    // The page asked for; page takes it only when that page's list arrives.
    public int requestedPage = 1;
    /**
     * Row to scroll to after an update, or -1 to fall back to the bottom-scroll rule.
     */
    public int scrollPosition = -1;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.tvTipMsg)
    TextView tvTipMsg;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    public UMWeb shareWeb;
    public ShareBoardConfig shareBoardConfig;
    /**
     * Set by checkDiversionDialog; both button handlers dismiss it and assume it was set first.
     */
    public Dialog diversionDialog;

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
        msgType = getIntent().getIntExtra("type", 0);
        // Type 2 gets its own fixed title; every other type uses msg_muse_notice.
        if (msgType == 2) {
            setTvTitleName("心动消息");
        } else {
            setTvTitleName(getString(R.string.msg_muse_notice));
        }
        tvTipMsg.setText("暂无消息~");
        emptyView.setVisibility(View.GONE);
        // With load-more off, further pages are reached only by pulling down to refresh.
        refreshLayout.setEnableLoadMore(false);
        presenter = new ChatPresenter();
        presenter.attachView(this, this);
        // The list callbacks use adapter, which is created in init.
        requestMessages();
    }

    private void requestMessages() {
        JSONObject payload = new JSONObject();
        // put declares the checked JSONException; with these fixed non-null keys it is not
        // expected to throw.
        try {
            payload.put("page", requestedPage);
            payload.put("pageSize", 20);
            payload.put("type", msgType);
        } catch (JSONException ignored) {
        }
        presenter.loadMessages(payload);
    }


    @Override
    public void init(Bundle savedInstanceState) {
        transactionList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NewsMuseAdapter(this, messages, R.layout.item_news_muse);
        // Message links are coloured and handled by termsClick; the adapter also receives msgType.
        adapter.setLinkSpan(new termsClick());
        adapter.setType(msgType);
        transactionList.setAdapter(adapter);
    }

    @Override
    public void initEvents() {
        refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    // Pulling down requests the next page once a full page is shown, otherwise reloads the first page.
    private void onRefresh(RefreshLayout layout) {
        // 20 matches the pageSize sent in requestMessages: with 20 or more messages shown and page
        // 1 current, page 2 is asked for, while 7 shown asks for page 1 again.
        if (messages != null && messages.size() >= 20) {
            requestedPage = page + 1;
        } else {
            requestedPage = 1;
        }
        requestMessages();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void showMessage(ChatMsgBean chatMsgBean) {

    }

    @Override
    public void showMessageList(ArrayList<ChatMsgBean> beans) {
        // The requested page becomes current only once its reply arrives; failure callbacks leave
        // page unchanged, so the next pull repeats the same request.
        page = requestedPage;
        // Passing null stops both spinners without a toast.
        finishLoadingWithMessage(null);
        if (beans != null && beans.size() > 0) {
            emptyView.setVisibility(View.GONE);

            // Page 1 replaces the list outright; -1 lets the bottom-scroll rule below apply.
            if (page == 1) {
                scrollPosition = -1;
                messages = beans;
            } else {
                // messages is turned back into server order, the new page is appended, and the
                // final reverse below puts the new items at the top; with 20 shown and 20
                // arriving, size is 40 and scrollPosition is 40 - 20 = 20.
                Collections.reverse(messages);
                messages.addAll(beans);
                scrollPosition = messages.size() - beans.size();
            }


        } else {
            // An empty first page clears the list and shows the empty view.
            if (page == 1) {
                scrollPosition = -1;
                messages = new ArrayList<>();
                emptyView.setVisibility(View.VISIBLE);
            } else {
                // For an empty later page this reverse cancels the one below, so the order is
                // unchanged; page steps back to the last page that had data, and the list scrolls
                // to row 0.
                Collections.reverse(messages);
                scrollPosition = 0;
                page -= 1;
                ToastUtil.toastLongMessage("无更多消息", this);

            }
        }
        // Runs in every branch; on page 1 it reverses the reply list itself in place.
        Collections.reverse(messages);
        adapter.replaceAll(messages);
        adapter.notifyDataSetHasChanged();
        // Without a target row, lists longer than five rows jump to the last row; five or fewer
        // keep their position.
        if (scrollPosition >= 0) transactionList.scrollToPosition(scrollPosition);
        else if (messages.size() > 5) transactionList.scrollToPosition(messages.size() - 1);
        // After every non-empty update the last displayed message is stored through
        // saveObjectData.
        if (messages != null && messages.size() > 0)
            SharedPreferencesUtils.getInstance(this).saveObjectData(messages.get(messages.size() - 1));
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void reportUser(String msg) {

    }

    @Override
    public void showFail(String msg) {
        finishLoadingWithMessage(msg);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showNotNetWork(String msg) {
        finishLoadingWithMessage(msg);
    }

    @Override
    public void showToast(String msg) {
        finishLoadingWithMessage(msg);
    }

    /**
     * Link span for message text. It reads the ChatMsgBean from the clicked view's tag, does
     * nothing without one, and acts only when isClickAllowed() is true.
     */
    public class termsClick extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            if (ButtonUtils.isClickAllowed()){
                ChatMsgBean msgBean = (ChatMsgBean) widget.getTag();
                if (msgBean != null) {
                    // Statuses 1, 2, 7, 8 and 9 each open one fixed screen, 5 and 6 share the
                    // membership screen, and any unlisted value does nothing.
                    switch (msgBean.getStatus()) {
                        case 1:
                            IntentUtil.gotoActivity(NewsMuseActivity.this, UserInfoEditActivity.class);
                            break;
                        case 2:
                            IntentUtil.gotoActivity(NewsMuseActivity.this, VerifiedActivity.class);
                            break;
                        case 8:
                            IntentUtil.gotoActivity(NewsMuseActivity.this, RechargeShellActivity.class);
                            break;
                        case 7:
                            IntentUtil.gotoActivity(NewsMuseActivity.this, InviteFriendsActivity.class);
                            break;
                        case 9:
                            IntentUtil.gotoActivity(NewsMuseActivity.this, MyPurseActivity.class);
                            break;
                        case 4:
                            // Status 4 opens a single chat only for a positive access_user_id; the
                            // ChatInfo goes in the chatInfo extra as a Gson JSON string with an
                            // empty chat name.
                            if (msgBean.getAccess_user_id() > 0) {
                                ChatInfo chatInfo = new ChatInfo();
                                chatInfo.setType(1);
                                chatInfo.setGroupType("");
                                chatInfo.setId(msgBean.getAccess_user_id() + "");
                                chatInfo.setChatName("");
                                Intent intent = new Intent(NewsMuseActivity.this, ToolChatActivity.class);
                                intent.putExtra("chatInfo", new Gson().toJson(chatInfo));
                                startActivity(intent);
                            }
                            break;
                        case 5:
                        case 6:
                            IntentUtil.gotoActivity(NewsMuseActivity.this, JoinMembershipActivity.class);
                            break;
                        case 3:
                            // When the dialog is shown the post screen is not opened; the dialog's
                            // buttons take over.
                            if (NewsMuseActivity.this.checkDiversionDialog()) return;
                            IntentUtil.gotoActivity(NewsMuseActivity.this, PostDynamicActivity.class);
                            break;
                        default:
                            break;
                    }
                }
            }
        }

        /**
         * Sets only the link colour; super is not called, so ClickableSpan's default underline is
         * not applied.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.btn_color));
        }
    }

    /**
     * Ends both load-more and refresh, whichever is running, and toasts only a non-empty message.
     */
    private void finishLoadingWithMessage(String message) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.toastLongMessage(message, this);
        }
    }

    /**
     * Returns true, after reporting sjdpop_show and showing a dialog with diversionNotice1, only
     * when a ConfigBean is stored and its diversion switch is on; a missing config returns false
     * and lets the caller go on.
     */
    private boolean checkDiversionDialog() {
        ConfigBean configBean = SharedPreferencesUtils.getInstance(this).loadObjectData(ConfigBean.class);
        if (configBean != null && configBean.isAndroidDiversionSwitch()) {
            reportButtonName("sjdpop_show");
            diversionDialog = DialogUtil.dialogToolTips(this, "系统通知", configBean.getDiversionNotice1(), "查看", "取消", this::onDiversionConfirm, this::onDiversionCancel);
            return true;
        }
        return false;
    }

    /**
     * Reports sjdpop_click, then opens a fixed web page in the browser through ACTION_VIEW.
     */
    private void onDiversionConfirm(View view) {
        diversionDialog.dismiss();
        reportButtonName("sjdpop_click");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://app.example/download/"));
        startActivity(intent); //启动浏览器
    }

    private void onDiversionCancel(View view) {
        diversionDialog.dismiss();
    }

    /**
     * Sends the event with an empty page name, type 2 and depth 2 through a new
     * ReportUserPresenter attached to this activity; reportUser here is empty, so the result is
     * not used.
     */
    private void reportButtonName(String buttonName) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("page_name", "");
            payload.put("button_name", buttonName);
            payload.put("type", 2);
            payload.put("page_depth", 2);
            ReportUserPresenter reportUserPresenter = new ReportUserPresenter();
            reportUserPresenter.attach(this, this);
            reportUserPresenter.submitReportIfEnabled(payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
