/*
 * Shows the user's chat conversation list, with a local notification entry always placed first,
 * and handles navigation from each row. The IM SDK's conversation list is fetched in cursor pages:
 * loadConversations keeps nextSeq, hasMore and pageIndex up to date and hands each page to
 * onConversationsLoaded, which maps, filters and appends rows and then refreshes the adapter.
 * Pull-to-refresh, onResume and the "conversationBroadcast" receiver all reset the cursor to page
 * one before reloading. Separately, a daily notice from NoticePresenter fills the tip line and is
 * cached in preferences, and an optional banner ad and a diversion dialog are driven by the app
 * config.
 */
package com.seltanix.weibu.sociable.home.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseFragment;
import com.seltanix.weibu.base.MyBaseAppKt;
import com.seltanix.weibu.common.adapter.ConversationIcAdapter;
import com.seltanix.weibu.common.bean.ConversationBean;
import com.seltanix.weibu.common.tencent.MessageInfo;
import com.seltanix.weibu.common.tencent.MessageInfoUtil;
import com.seltanix.weibu.common.tencent.chat.base.ChatInfo;
import com.seltanix.weibu.common.utils.DialogUtil;
import com.seltanix.weibu.common.utils.IntentUtil;
import com.seltanix.weibu.common.utils.LLog;
import com.seltanix.weibu.common.utils.NotificationsCheckUtil;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.common.utils.SharedPreferencesUtils;
import com.seltanix.weibu.common.utils.Utils;
import com.seltanix.weibu.sociable.community.activity.NewsFeedActivity;
import com.seltanix.weibu.sociable.community.bean.ConfigBean;
import com.seltanix.weibu.sociable.home.iview.ReportUserView;
import com.seltanix.weibu.sociable.home.presenter.ReportUserPresenter;
import com.seltanix.weibu.sociable.mine.activity.FriendInfoActivity;
import com.seltanix.weibu.sociable.news.activity.HeartMatchingActivity;
import com.seltanix.weibu.sociable.news.activity.NewsMuseActivity;
import com.seltanix.weibu.sociable.news.activity.SearchMsgActivity;
import com.seltanix.weibu.sociable.news.bean.ChatMsgBean;
import com.seltanix.weibu.tool.home.bean.NoticeBean;
import com.seltanix.weibu.tool.home.iview.NoticeView;
import com.seltanix.weibu.tool.home.presenter.NoticePresenter;
import com.seltanix.weibu.tool.msg.ChatActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMGroupAtInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.yd.saas.base.interfaces.AdViewBannerListener;
import com.yd.saas.config.exception.YdError;
import com.yd.saas.ydsdk.YdBanner;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class ConversationFragment extends BaseFragment implements NoticeView, ReportUserView {
    @BindView(R.id.empty_view)
    LinearLayout empty_view;
    @BindView(R.id.transactionList)
    RecyclerView transactionList;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tvTipMsg)
    TextView tvTipMsg;
    @BindView(R.id.tvZpTip)
    TextView tvZpTip;
    @BindView(R.id.llTz)
    LinearLayout llTz;
    @BindView(R.id.ivNewMsg)
    View ivNewMsg;
    /**
     * Adapter is built over the list that exists at init time, so each later replacement of
     * conversations must be pushed to it through replaceAll.
     */
    public ConversationIcAdapter adapter;
    /**
     * Index 0 is always the synthetic notification row with id "-1", because every rebuild of this
     * list calls addNotificationItem before any SDK row is appended.
     */
    public ArrayList<ConversationBean> conversations;
    public FrameLayout container;
    public IntentFilter intentFilter;
    public LocalReceiver receiver;
    public Dialog tipDialog;
    public NoticePresenter noticePresenter;
    public Dialog diversionDialog;

    /**
     * SDK paging cursor, where 0 asks for the first page; it advances only on a successful load
     * whose result reports a positive next sequence.
     */
    public long nextSeq = 0;
    /**
     * A page counts as full when it returns exactly this many conversations, which is what lets
     * onConversationsLoaded fetch a follow-up page automatically.
     */
    public int pageSize = 100;
    /**
     * Page 1 means the next successful load replaces the list instead of appending to it; every
     * reset path sets this together with nextSeq = 0.
     */
    public int pageIndex = 1;
    /**
     * Set by each successful load from the SDK's next sequence, and read by onLoadMore to choose
     * between fetching and just closing the footer.
     */
    public boolean hasMore = true;

    /**
     * Reacts to the "conversationBroadcast" action registered in init by reloading the first page,
     * but only while the host activity is alive and the "isToolModel" preference is false (its
     * default is true).
     */
    public class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                LLog.i("联网 unTransaction conver " + intent.getAction());
                if (!PreferenceUtil.getBoolean("isToolModel", true)) {
                    onVisible();
                    pageIndex = 1;
                    nextSeq = 0;
                    loadConversations();
                    // An open chat screen whose intimacy value is below 30 is also asked to
                    // request it again, so it can catch up after new messages arrive.
                    if (ChatActivity.instance != null && ChatActivity.instance.intimacyNum < 30) {
                        ChatActivity.instance.requestIntimacy();
                    }
                }
            }
        }
    }

    public static ConversationFragment newInstance() {
        return new ConversationFragment();
    }

    @Override
    public int setViewId() {
        return R.layout.fragment_conversation_ic;
    }

    /**
     * Only the container is looked up by hand, because it has no binding in the generated binder
     * and the banner ad view is later added to it.
     */
    @Override
    public void findView(View inflate) {
        ButterKnife.bind(this, inflate);
        container = inflate.findViewById(R.id.flContainer);
    }

    public YdBanner banner;

    /**
     * Must run after findView, since it uses the bound views. It creates the list with its
     * notification row, wires the row clicks, registers the broadcast receiver and the notice
     * presenter, and shows any cached tip text at once.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        conversations = new ArrayList<>();
        addNotificationItem();
        transactionList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ConversationIcAdapter(getActivity(), conversations, R.layout.item_conversation_ic);
        adapter.setClickListener(new ConversationIcAdapter.ClickListener() {
            @Override
            public void onClickHeadListener(int position) {
                // The diversion dialog, when enabled, takes over every avatar tap, so no profile
                // is opened while that switch is on.
                if (showDiversionDialog()) {
                    return;
                }
                // Guards against stale adapter positions, because conversations can be replaced by
                // a reload while a click is still in flight.
                if (position < 0 || position >= conversations.size()) {
                    return;
                }
                ConversationBean conversationBean = conversations.get(position);
                // Only ids that Utils.isNumeric accepts can go into the integer "userId" extra;
                // any other id leaves the tap with no effect.
                if (Utils.isNumeric(conversationBean.getId())) {
                    Intent intent = new Intent(getActivity(), FriendInfoActivity.class);
                    intent.putExtra("userId", Integer.parseInt(conversationBean.getId()));
                    startActivity(intent);
                }
            }

            @Override
            public void onClickListener(int position) {
                if (position < 0 || position >= conversations.size()) {
                    return;
                }
                ConversationBean conversationBean = conversations.get(position);
                // Ids "-1", "-2" and "-3" are synthetic rows that open local screens or a fixed
                // support chat, and every other id opens a normal one-to-one chat.
                if (conversationBean.getId().equals("-1")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    IntentUtil.gotoActivity(getActivity(), NewsMuseActivity.class, bundle);
                } else if (conversationBean.getId().equals("-2")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    IntentUtil.gotoActivity(getActivity(), HeartMatchingActivity.class, bundle);
                } else if (conversationBean.getId().equals("-3")) {
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setType(1);
                    chatInfo.setGroupType("");
                    // Both the conversation id and the user id are built from the fixed number
                    // 345515, and the conversation id takes the "c2c_" prefix used for one-to-one
                    // chats.
                    chatInfo.setConversationID("c2c_" + 345515);
                    chatInfo.setId(345515 + "");
                    chatInfo.setChatName("在线客服");
                    chatInfo.setTopChat(conversationBean.isTop());
                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                    intent.putExtra("chatInfo", chatInfo);
                    startActivity(intent);
                } else {
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setType(1);
                    chatInfo.setGroupType("");
                    chatInfo.setConversationID(conversationBean.getConversationID());
                    chatInfo.setId(conversationBean.getId());
                    chatInfo.setChatName(conversationBean.getTitle());
                    chatInfo.setTopChat(conversationBean.isTop());
                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                    intent.putExtra("chatInfo", chatInfo);
                    startActivity(intent);
                }
            }

            @Override
            public void onLongClickListener(int position) {
            }
        });
        transactionList.setAdapter(adapter);
        intentFilter = new IntentFilter();
        intentFilter.addAction("conversationBroadcast");
        receiver = new LocalReceiver();
        // Paired with unregisterReceiver in onDestroy, which only runs it when receiver is
        // non-null.
        getActivity().registerReceiver(receiver, intentFilter, Context.RECEIVER_EXPORTED);
        tvTipMsg.setText("暂无会话信息哦~");
        noticePresenter = new NoticePresenter();
        noticePresenter.attachView(this, getActivity());
        // Tip text saved by an earlier showNotice is shown at once, before any new notice has
        // loaded.
        String conversationTips = PreferenceUtil.getString("conversationTips", "");
        if (!TextUtils.isEmpty(conversationTips)) {
            tvZpTip.setVisibility(View.VISIBLE);
            tvZpTip.setText(conversationTips);
        } else {
            tvZpTip.setVisibility(View.GONE);
        }
        // The banner loads only when the live config, its ad block and its function switches are
        // all present and the message-list ad flag is on.
        ConfigBean configBean = MyBaseAppKt.getAppViewModel().getAppConfig().getValue();
        if (configBean != null) {
            if (configBean.getAd() != null && configBean.getFunctionSwitch() != null) {
                if (configBean.getFunctionSwitch().getMessageListAd()) {
                    loadBannerAd(configBean.getAd().getAndroidOneOnOneBannerAd());
                }
            }
        }
    }

    /**
     * Builds and requests a banner for the given ad space id. A received view is appended to the
     * container and counted as a show event, and ad clicks are counted as click events.
     */
    private void loadBannerAd(@NotNull String spaceId) {
        banner = new YdBanner.Builder(
                requireContext())
                .setKey(spaceId)
                .setBannerListener(new AdViewBannerListener() {
                    @Override
                    public void onAdFailed(YdError error) {
                        LLog.i("ADLOG", "onAdFailed");
                    }

                    @Override
                    public void onReceived(View view) {
                        LLog.i("ADLOG", "onReceived");
                        if (null != view) {
                            container.addView(view);
                            reportClick("show_1v1MsgAd");
                        }

                    }

                    @Override
                    public void onAdClick(String sourceId) {
                        LLog.i("ADLOG", "onAdClick");
                        reportClick("click_1v1MsgAd");
                    }

                    @Override
                    public void onClosed() {
                        LLog.i("ADLOG", "onClosed");
                    }

                    @Override
                    public void onAdExposure() {
                        LLog.i("ADLOG", "onAdExposure");
                    }
                })
                .build();
        banner.requestBanner();
    }

    /**
     * Sends one analytics event named by button_name with fixed type 2 and page depth 2, attaching
     * a new ReportUserPresenter on every call; a JSONException only prints its stack trace.
     */
    private void reportClick(String button_name) {
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("page_name", "");
            jsonParams.put("button_name", button_name);
            jsonParams.put("type", 2);
            jsonParams.put("page_depth", 2);
            ReportUserPresenter reportUserPresenter = new ReportUserPresenter();
            //对承载view进行绑定
            reportUserPresenter.attach(this, getActivity());
            reportUserPresenter.submitReportIfEnabled(jsonParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除会话
     */
    public void deleteConversation(String conversationID) {
        // Deletes the conversation in the SDK and only logs the outcome; nothing is removed from
        // the list here.
        V2TIMManager.getConversationManager().deleteConversation(conversationID, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                LLog.i("联网", "deleteConversation error:" + code + ", desc:" + desc);
            }

            @Override
            public void onSuccess() {
                LLog.i("联网", "deleteConversation success");
            }
        });
    }

    @Override
    public void initEvents() {
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    /**
     * Restarts paging from the first page and broadcasts "unRead_Notice" so that other listeners
     * can refresh their unread state.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        nextSeq = 0;
        loadConversations();
        Intent intent = new Intent("unRead_Notice");
        getActivity().sendBroadcast(intent);
    }

    /**
     * With no further page, the load-more footer must still be finished, or it would keep
     * spinning.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        if (hasMore) {
            pageIndex++;
            loadConversations();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    public void loadConversations() {
        // On success the cursor is updated before onConversationsLoaded runs, so the follow-up
        // check there sees the new nextSeq. Both the success and error paths finish the refresh
        // and load-more indicators.
        V2TIMManager.getConversationManager().getConversationList(nextSeq, pageSize, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                if (v2TIMConversationResult.getNextSeq() > 0) {
                    hasMore = true;
                    nextSeq = v2TIMConversationResult.getNextSeq();
                } else {
                    hasMore = false;
                }
                List<V2TIMConversation> v2TIMConversations = v2TIMConversationResult.getConversationList();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                onConversationsLoaded(v2TIMConversations);
            }

            @Override
            public void onError(int code, String desc) {
                LLog.i("获取会话信息 错误" + desc);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Closes the dialog, records the click and opens the download page in an external viewer
     * through ACTION_VIEW.
     */
    private void onDiversionConfirm(View v) {
        diversionDialog.dismiss();
        reportClick("sjdpop_click");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://app.example/download/"));
        startActivity(intent);
    }

    private void onDiversionCancel(View v) {
        diversionDialog.dismiss();
    }

    /**
     * Returns true and shows a two-button dialog when the ConfigBean saved in SharedPreferences
     * has the diversion switch on; callers then stop their own action.
     */
    private boolean showDiversionDialog() {
        ConfigBean configBean = SharedPreferencesUtils.getInstance(getActivity()).loadObjectData(ConfigBean.class);
        if (configBean != null && configBean.isAndroidDiversionSwitch()) {
            reportClick("sjdpop_show");
            diversionDialog = DialogUtil.dialogToolTips(getActivity(), "系统通知", configBean.getDiversionNotice1(), "查看", "取消",
                    v -> onDiversionConfirm(v),
                    v -> onDiversionCancel(v));
            return true;
        }
        return false;
    }

    /**
     * Maps one SDK page into rows. Conversations of other types are dropped, and any whose id is
     * "administrator" is deleted in the SDK instead of being shown. Page 1 first rebuilds the list
     * with the notification row.
     */
    public void onConversationsLoaded(List<V2TIMConversation> v2TIMConversations) {
        if (pageIndex == 1) {
            conversations = new ArrayList<>();
            addNotificationItem();
        }
        ArrayList<ConversationBean> conversationBeans = new ArrayList<>();
        for (int i = 0; i < v2TIMConversations.size(); i++) {
            V2TIMConversation v2TIMConversation = v2TIMConversations.get(i);
            ConversationBean conversationBean = toConversationBean(v2TIMConversation);
            if (conversationBean != null) {
                if (conversationBean.getId().equals("administrator")) {
                    deleteConversation(conversationBean.getConversationID());
                } else {
                    conversationBeans.add(conversationBean);
                }
            }

        }
        // Auto-fetches when the first page gave too few rows. For example, 100 conversations with
        // 95 filtered out leave 5 rows (fewer than 10) and a positive cursor, so pageIndex becomes
        // 2, the 5 rows are kept and loading runs again. That second call appends and renders,
        // because it is no longer page 1.
        if (conversationBeans.size() < 10 && v2TIMConversations.size() == pageSize && nextSeq > 0) {
            if (pageIndex == 1) {
                pageIndex++;

                conversations.addAll(conversationBeans);
                loadConversations();
                return;
            }
        }
        conversations.addAll(conversationBeans);
        adapter.replaceAll(conversations);
        adapter.notifyDataSetHasChanged();
        // Because the notification row is always added first, the size test counts it along with
        // the SDK rows.
        if (conversations.size() > 0) {
            empty_view.setVisibility(View.GONE);
        } else {
            empty_view.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Builds the pinned row with id "-1" and fills its message, time and unread count from the
     * ChatMsgBean stored in SharedPreferences, if there is one.
     */
    public final void addNotificationItem() {
        ConversationBean conversationBean = new ConversationBean();
        conversationBean.setTitle("暮瑟通知");
        conversationBean.setId("-1");
        ChatMsgBean chatMsgBean = SharedPreferencesUtils.getInstance(getActivity()).loadObjectData(ChatMsgBean.class);
        if (chatMsgBean != null) {
            conversationBean.setMsg(chatMsgBean.getLog());
            conversationBean.setTime(chatMsgBean.getTime());
            conversationBean.setUnCount(chatMsgBean.getData());
        }
        conversations.add(conversationBean);
    }


    /**
     * Returns null for a null conversation and for any type other than one-to-one or group, and
     * onConversationsLoaded skips those nulls.
     */
    private ConversationBean toConversationBean(V2TIMConversation v2TIMConversation) {
        if (v2TIMConversation == null) {
            return null;
        }
        ConversationBean bean = new ConversationBean();
        switch (v2TIMConversation.getType()) {
            case V2TIMConversation.V2TIM_C2C:
            case V2TIMConversation.V2TIM_GROUP:
                bean.setUnCount(v2TIMConversation.getUnreadCount());
                String content = v2TIMConversation.getDraftText();
                if (!TextUtils.isEmpty(content)) {
                    bean.setDraft(content);
                }
                V2TIMMessage lastMessage = v2TIMConversation.getLastMessage();
                if (lastMessage == null) {
                    // A conversation with no last message gets time 0; otherwise it takes the
                    // message timestamp.
                    bean.setTime(0);
                } else {
                    bean.setTime(lastMessage.getTimestamp());
                }
                MessageInfo info = MessageInfoUtil.TIMMessage2MessageInfo(lastMessage);
                if (info != null) {
                    bean.setLastMessage(info);
                }
                // The code from getAtInfoType picks the mention label: 1 is at me, 2 is at all, 3
                // is both, and anything else clears the label.
                switch (getAtInfoType(v2TIMConversation)) {
                    case 1:
                        bean.setAtInfoText(getActivity().getString(R.string.ui_at_me));
                        break;
                    case 2:
                        bean.setAtInfoText(getActivity().getString(R.string.ui_at_all));
                        break;
                    case 3:
                        bean.setAtInfoText(getActivity().getString(R.string.ui_at_all_me));
                        break;
                    default:
                        bean.setAtInfoText("");
                        break;
                }
                bean.setTitle(v2TIMConversation.getShowName());
                if (!TextUtils.isEmpty(v2TIMConversation.getFaceUrl())) {
                    bean.setPhotoUrl(v2TIMConversation.getFaceUrl());
                }
                bean.setId(v2TIMConversation.getUserID());
                bean.setTop(v2TIMConversation.isPinned());
                bean.setConversationID(v2TIMConversation.getConversationID());
                return bean;
            default:
                break;
        }
        return null;
    }

    /**
     * Merges all mention entries into one code. For example, one AT_ME entry plus one AT_ALL entry
     * set both flags and give 3. A null or empty list gives 0, and unknown types are ignored.
     */
    private int getAtInfoType(V2TIMConversation conversation) {
        List<V2TIMGroupAtInfo> atInfoList = conversation.getGroupAtInfoList();
        if (atInfoList == null || atInfoList.isEmpty()) {
            return 0;
        }
        boolean atMe = false;
        boolean atAll = false;
        for (V2TIMGroupAtInfo atInfo : atInfoList) {
            if (atInfo.getAtType() == V2TIMGroupAtInfo.AT_TYPE_AT_ME) {
                atMe = true;
            } else if (atInfo.getAtType() == V2TIMGroupAtInfo.AT_TYPE_AT_ALL) {
                atAll = true;
            } else if (atInfo.getAtType() == V2TIMGroupAtInfo.AT_TYPE_AT_ALL_AT_ME) {
                atAll = true;
                atMe = true;
            }
        }
        if (atAll && atMe) {
            return 3;
        } else if (atAll) {
            return 2;
        } else if (atMe) {
            return 1;
        }

        return 0;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void showNotNetWork(String fragmentTag) {

    }

    @Override
    public void showLoading(String loadingTips) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showFail(String errorMsg) {

    }

    @Override
    public void showToast(String text) {

    }

    @Override
    public void reportUser(String errorMsg) {

    }

    /**
     * Handles the bound clicks on search, open notification settings, close the notification
     * banner and open the news feed.
     */
    @OnClick({R.id.ivSearch, R.id.btnOpen, R.id.ivClose, R.id.rlMsg})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.ivSearch:
                IntentUtil.gotoActivity(getActivity(), SearchMsgActivity.class);
                break;
            case R.id.btnOpen:
                Utils.gotoNotificationSetting(getActivity());
                break;
            case R.id.ivClose:
                llTz.setVisibility(View.GONE);
                break;
            case R.id.rlMsg:
                IntentUtil.gotoActivity(getActivity(), NewsFeedActivity.class);
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onVisible();
        }
    }

    public final void onVisible() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
        }
    }


    /**
     * Each return to the screen reloads from the first page, shows the notification-permission
     * banner only while notifications are disabled, and checks the daily tip.
     */
    @Override
    public void onResume() {
        super.onResume();
        pageIndex = 1;
        nextSeq = 0;
        loadConversations();
        if (!NotificationsCheckUtil.isNotifyEnabled(getActivity())) {
            llTz.setVisibility(View.VISIBLE);
        } else {
            llTz.setVisibility(View.GONE);

        }
        checkDailyTip();
    }

    /**
     * Requests a type-3 notice unless today's "yyyy-MM-dd" date is already stored. The date is
     * stored only when a non-empty notice arrives, so an empty reply leads to a new request on the
     * next resume.
     */
    private void checkDailyTip() {
        if (!PreferenceUtil.getString("notifications_time3", "").equals(Utils.getTime(new Date().getTime(), "yyyy-MM-dd"))) {
            JSONObject jsonParams = new JSONObject();
            try {
                jsonParams.put("type", 3);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            noticePresenter.loadNotice(jsonParams);
        }
    }

    /**
     * A non-empty notice is cached for init to show next time, and today's date is stored so
     * checkDailyTip skips further requests until the date changes.
     */
    @Override
    public void showNotice(NoticeBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.getContent())) {
            tvZpTip.setVisibility(View.GONE);
        } else {
            PreferenceUtil.commitString("conversationTips", bean.getContent());
            tvZpTip.setVisibility(View.VISIBLE);
            tvZpTip.setText(bean.getContent());
            PreferenceUtil.commitString("notifications_time3", Utils.getTime(new Date().getTime(), "yyyy-MM-dd"));
        }
    }
}
