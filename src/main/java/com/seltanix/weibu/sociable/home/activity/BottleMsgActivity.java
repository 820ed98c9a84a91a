/*
 * Lists bottle conversations from the Tencent IM SDK and opens a chat or a profile from them. Each
 * onResume resets paging and logs into IM with a bottle_ id if the current login differs, then
 * loadConversations fetches a page by nextSeq. showConversations converts each result through
 * toConversationBean, keeps only bottle_ conversations and hands the list to the adapter. A
 * "conversationBroadcast" receiver and the load-more listener reuse the same path. The tip above
 * the list comes from a type 3 notice fetched through NoticePresenter, at most once per day once a
 * notice with content has arrived.
 */
package com.seltanix.weibu.sociable.home.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.adapter.ConversationIcAdapter;
import com.seltanix.weibu.common.bean.ConversationBean;
import com.seltanix.weibu.common.tencent.MessageInfo;
import com.seltanix.weibu.common.tencent.MessageInfoUtil;
import com.seltanix.weibu.common.tencent.chat.base.ChatInfo;
import com.seltanix.weibu.common.utils.LLog;
import com.seltanix.weibu.common.utils.NotificationsCheckUtil;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.common.utils.Utils;
import com.seltanix.weibu.sociable.mine.activity.FriendInfoActivity;
import com.seltanix.weibu.tool.home.bean.NoticeBean;
import com.seltanix.weibu.tool.home.iview.NoticeView;
import com.seltanix.weibu.tool.home.presenter.NoticePresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMGroupAtInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：消息-漂流瓶
 */
public class BottleMsgActivity extends BaseActivity implements NoticeView{
    @BindView(R.id.transactionList)
    RecyclerView transactionList;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.empty_view)
    LinearLayout empty_view;

    @BindView(R.id.tvTipMsg)
    TextView tvTipMsg;

    @BindView(R.id.tvZpTip)
    TextView tvZpTip;
    /**
     * Shown only while notifications are disabled for the app, see onResume.
     */
    @BindView(R.id.llTz)
    LinearLayout llTz;


    public NoticePresenter presenter;

    public ConversationIcAdapter adapter;
    /**
     * Backing list for the adapter; showConversations swaps in a new list on page 1, so the click
     * handlers read it through getConversations instead of keeping a reference.
     */
    public ArrayList<ConversationBean> conversations = new ArrayList<>();

    public LocalReceiver receiver;
    public IntentFilter intentFilter;



    /**
     * Accessors used by the adapter callbacks, the IM callbacks and LocalReceiver to read the
     * current list and update paging state.
     */
    public static ArrayList getConversations(BottleMsgActivity bottleMsgActivity){
        return bottleMsgActivity.conversations;
    }
    public static void setHasMore(BottleMsgActivity bottleMsgActivity,boolean arg){
        bottleMsgActivity.hasMore = arg;
    }
    public static void setNextSeq(BottleMsgActivity bottleMsgActivity,long arg){
        bottleMsgActivity.nextSeq = arg;
    }
    public static void setPage(BottleMsgActivity bottleMsgActivity,int arg){
        bottleMsgActivity.page = arg;
    }

    /**每天请求一次类型3的公告**/
    private void requestNoticeIfNeeded() {
        // The stored value is the date of the last notice that had content, written by showNotice;
        // when nothing is stored, the default never equals today's "yyyy-MM-dd" text, so a request
        // goes out.
        String key = PreferenceUtil.getString("notifications_time3", "");
        String dateTime = Utils.getTime(new Date().getTime(),"yyyy-MM-dd");
        if(!key.equals(dateTime)){
            JSONObject jo = new JSONObject();
            try {
                jo.put("type",3);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Only a notice with content records the date in showNotice, so otherwise the next
            // onResume asks again.
            presenter.loadNotice(jo);
        }
    }

    private void loginIm(String userId) {
        if(TextUtils.isEmpty(userId)){
            return;
        }
        // Ids are normalised to the bottle account, e.g. "42" becomes "bottle_42"; an id already
        // containing "bottle" is left as is.
        if (!userId.contains("bottle")){
            userId = "bottle_"+userId;
        }
        LLog.i("联网 LoginUser2："+ V2TIMManager.getInstance().getLoginUser() +",userId:"+userId);
        // Logs in again when no user is logged in, the logged-in user is not a bottle account, or
        // it is another user; e.g. already logged in as "bottle_42" with userId "bottle_42", the
        // list loads without a new login.
        if (TextUtils.isEmpty(V2TIMManager.getInstance().getLoginUser())
                || !V2TIMManager.getInstance().getLoginUser().contains("bottle_")
                || (!(V2TIMManager.getInstance().getLoginUser().equals(userId)))){
            String userSig = MuSeApplication.getUserSig(userId);
            // The list is loaded only after a successful login; on error the code goes to
            // MuSeApplication.onImError and the list keeps its previous content.
            V2TIMManager.getInstance().login(userId, userSig,new V2TIMCallback() {
                @Override
                public void onError(int code, String desc) {
                    LLog.i("联网 Bc IM onError: " + code + "," + desc);
                    MuSeApplication.instance.onImError("BottleMsgActivity onError",code);
                }

                @Override
                public void onSuccess() {
                    LLog.i("联网 LoginUser："+V2TIMManager.getInstance().getLoginUser());
                    loadConversations();
                }
            });
        }else{
            loadConversations();
        }
    }


    /**
     * Returns null for a null conversation or one that is neither one-to-one nor group;
     * showConversations skips such nulls.
     */
    public final ConversationBean toConversationBean(V2TIMConversation conversation) {
        if (conversation == null){
            return null;
        }
        ConversationBean conversationBean = new ConversationBean();
        int type = conversation.getType();
        if (type != V2TIMConversation.V2TIM_C2C && type != V2TIMConversation.V2TIM_GROUP) {
            return null;
        }
        conversationBean.setUnCount(conversation.getUnreadCount());
        String draftText = conversation.getDraftText();
        if (!TextUtils.isEmpty(draftText)){
            conversationBean.setDraft(draftText);
        }
        V2TIMMessage msg = conversation.getLastMessage();
        // Without a last message the time is 0; the converted message is stored only when the
        // conversion returns non-null.
        if (msg == null){ conversationBean.setTime(0); } else {
            conversationBean.setTime(msg.getTimestamp());
        }
        MessageInfo info = MessageInfoUtil.TIMMessage2MessageInfo(msg);
        if (info != null) {
            conversationBean.setLastMessage(info);
        }
        // Turns getAtInfoType's code into a label: 1 gives the @me text, 2 the @all text, 3 the
        // combined text, and 0 an empty string.
        int atInfo = getAtInfoType(conversation);
        switch (atInfo){
            case 1:
                conversationBean.setAtInfoText(getString(R.string.ui_at_me));
                break;
            case 2:
                conversationBean.setAtInfoText(getString(R.string.ui_at_all));
                break;
            case 3:
                conversationBean.setAtInfoText(getString(R.string.ui_at_all_me));
                break;
            default:
                conversationBean.setAtInfoText("");
                break;
        }
        conversationBean.setTitle(conversation.getShowName());
        if (!TextUtils.isEmpty(conversation.getFaceUrl())) {
            conversationBean.setPhotoUrl(conversation.getFaceUrl());
        }
        // The peer user id, which the head-click handler later parses after removing "bottle_".
        conversationBean.setId(conversation.getUserID());
        conversationBean.setTop(conversation.isPinned());
        conversationBean.setConversationID(conversation.getConversationID());
        return conversationBean;
    }
    /**
     * Deletes on the IM server only; the result is just logged and the local list is not changed
     * here.
     */
    public void deleteConversation(String conversationID){
        V2TIMManager.getConversationManager().deleteConversation(conversationID, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LLog.i("联网","deleteConversation success");
            }

            @Override
            public void onError(int code, String desc) {
                LLog.i("联网","deleteConversation error:" + code + ", desc:" + desc);
            }
        });
    }


    public final int getAtInfoType(V2TIMConversation conversation) {
        List<V2TIMGroupAtInfo> infoList = conversation.getGroupAtInfoList();
        if (infoList ==null || infoList.isEmpty()){
            return 0;
        }
        boolean isMe = false;
        boolean isAtall = false;
        for (V2TIMGroupAtInfo info : infoList) {
            if (info.getAtType() == V2TIMGroupAtInfo.V2TIM_AT_ME) {
                isMe = true;
            } else if (info.getAtType() == V2TIMGroupAtInfo.V2TIM_AT_ALL) {
                isAtall = true;
            } else if (info.getAtType() == V2TIMGroupAtInfo.V2TIM_AT_ALL_AT_ME) {
                isAtall = true;
                isMe = true;
                break;
            }
        }
        if (isAtall && isMe) {
            return 3;
        } else if (isAtall) {
            return 2;
        } else if (isMe) {
            return 1;
        } else {
            return 0;
        }
    }



    /**
     * Paging state: nextSeq is the cursor for the next getConversationList call (0 starts from the
     * beginning), pageSize is the count per request, page only tells showConversations whether to
     * start a new list, and hasMore gates onLoadMore.
     */
    public long nextSeq = 0;
    public int pageSize = 100;
    public int page = 1;
    public boolean hasMore = true;
    public void loadConversations() {
        V2TIMManager.getConversationManager().getConversationList(nextSeq, pageSize, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                // A positive next cursor means more data remains and is kept for the next request;
                // otherwise hasMore turns false and later load-more gestures stop at once. E.g. a
                // request with nextSeq 0 that returns cursor 150 stores 150 and sets hasMore.
                if(v2TIMConversationResult.getNextSeq() > 0 ){
                    BottleMsgActivity.setNextSeq(BottleMsgActivity.this,v2TIMConversationResult.getNextSeq());
                    BottleMsgActivity.setHasMore(BottleMsgActivity.this,true);
                }else{
                    BottleMsgActivity.setHasMore(BottleMsgActivity.this,false);
                }
                List<V2TIMConversation> conversationList = v2TIMConversationResult.getConversationList();

                // Both indicators are finished whatever started the load, on success and on error.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // showConversations replaces or appends according to page.
                showConversations(conversationList);
            }
            @Override
            public void onError(int i, String s) {
                LLog.i("获取会话信息 错误"+s);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                showFail("获取会话信息失败");
            }
        });
    }

    /**
     * With more data, page goes above 1 so the result is appended, and the request continues from
     * the stored nextSeq; without more data the indicator is closed at once so it does not keep
     * spinning.
     */
    public final void onLoadMore(RefreshLayout refreshLayout) {
        if (hasMore) {
            page++;
            loadConversations();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void findView() {
        // Binding must come first, because every later step uses the bound view fields.
        ButterKnife.bind(this);
        setTvTitleName("我的瓶子");
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.black)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public int setViewId() {
        return R.layout.activity_bottle_msg;
    }

    @Override
    public void loadData() {

    }
    @Override
    public void init(Bundle savedInstanceState) {
        // The adapter starts with this list, but showConversations later replaces the field and
        // resyncs the adapter with replaceAll.
        conversations = new ArrayList<>();
        transactionList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ConversationIcAdapter(this, conversations, R.layout.item_conversation_ic);
        adapter.setClickListener(new ConversationIcAdapter.ClickListener() {
            @Override
            public void onClickListener(int pos) {
                // Positions are checked against the current list, which may have been replaced or
                // shortened since the row was bound.
                if (pos < 0 || pos >= getConversations(BottleMsgActivity.this).size()){
                    return;
                }
                ConversationBean bean = (ConversationBean) getConversations(BottleMsgActivity.this).get(pos);
                ChatInfo info = new ChatInfo();
                // Copies the bean's conversation id, peer id, title and pinned flag into a
                // ChatInfo passed to BottleChatActivity as the "chatInfo" extra.
                info.setType(1);
                info.setGroupType("");
                info.setConversationID(bean.getConversationID());
                info.setId(bean.getId());
                info.setChatName(bean.getTitle());
                info.setTopChat(bean.isTop());
                Intent intent = new Intent(BottleMsgActivity.this, BottleChatActivity.class);
                intent.putExtra("chatInfo", info);
                startActivity(intent);
            }

            @Override
            public void onLongClickListener(int pos) {

            }

            @Override
            public void onClickHeadListener(int pos) {
                if (pos < 0 || pos >= getConversations(BottleMsgActivity.this).size()){
                    return;
                }
                ConversationBean bean = (ConversationBean) getConversations(BottleMsgActivity.this).get(pos);
                Intent intent = new Intent(BottleMsgActivity.this, FriendInfoActivity.class);
                intent.putExtra("isBottle", true);
                // The profile screen takes a numeric user id: "bottle_42" becomes 42; an id that
                // is not numeric after removing "bottle_" makes parseInt throw
                // NumberFormatException.
                intent.putExtra("userId", Integer.parseInt(bean.getId().replace("bottle_","")));
                startActivity(intent);
            }
        });
        transactionList.setAdapter(adapter);


        // The receiver reloads the list on "conversationBroadcast"; it is registered here and
        // unregistered in onDestroy.
        intentFilter = new IntentFilter();
        intentFilter.addAction("conversationBroadcast");
        receiver=new LocalReceiver();
        registerReceiver(receiver, intentFilter, RECEIVER_EXPORTED);
        tvTipMsg.setText("暂无会话信息哦~");

        presenter = new NoticePresenter();
        presenter.attachView(this, this);
        // Shows the cached notice text from an earlier request at once, before any new notice
        // arrives.
        String conversationTips = PreferenceUtil.getString("conversationTips", "");
        if(!TextUtils.isEmpty(conversationTips)){
            tvZpTip.setVisibility(View.VISIBLE);
            tvZpTip.setText(conversationTips);
        }else{
            tvZpTip.setVisibility(View.GONE);
        }
        // Each load-more gesture goes through onLoadMore.
        refreshLayout.setOnLoadMoreListener(layout -> onLoadMore(layout));
    }

    @Override
    public void initEvents() {
    }

    public  class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LLog.i("联网 unTransaction bottleMsg "+intent.getAction());
            // Broadcasts are ignored unless IM is logged in as a bottle account, so the reload
            // only runs under that login.
            String loginUser = V2TIMManager.getInstance().getLoginUser();
            if (TextUtils.isEmpty(loginUser) || !loginUser.contains("bottle_")){
                return;
            }
            // Resets to the first page and cursor 0 so the reload replaces the list instead of
            // appending to it.
            BottleMsgActivity.setPage(BottleMsgActivity.this,1);
            BottleMsgActivity.setNextSeq(BottleMsgActivity.this,0);
            loadConversations();
        }
    }

    @Override
    public void showFail(String text) {
        ToastUtil.toastLongMessage(text,this);
    }

    @Override
    public void showNotNetWork(String text) {
        ToastUtil.toastLongMessage(text,this);
    }

    @Override
    public void showToast(String text) {
        ToastUtil.toastLongMessage(text,this);
    }

    @Override
    public void showLoading(String text) {
    }

    @Override
    public void hideLoading() {
        // progressUtils comes from BaseActivity and is dismissed only when it exists.
        if(progressUtils!=null){
            progressUtils.dismiss();
        }
    }

    @Override
    public void showNotice(NoticeBean data) {
        // A notice with content is cached for init and stamps today's date so
        // requestNoticeIfNeeded skips further requests that day; an empty or null notice only
        // hides the tip and leaves the date unchanged.
        if(data!=null && !TextUtils.isEmpty(data.getContent())) {
            PreferenceUtil.commitString("conversationTips", data.getContent());
            tvZpTip.setVisibility(View.VISIBLE);
            tvZpTip.setText(data.getContent());
            PreferenceUtil.commitString("notifications_time3", Utils.getTime(new Date().getTime(),"yyyy-MM-dd"));
        }else{
            tvZpTip.setVisibility(View.GONE);
        }
    }

    public void showConversations(List<V2TIMConversation> v2TIMConversations) {
        // Page 1 starts a new list; later pages append to the current one.
        if (page == 1) {
            conversations = new ArrayList<>();
        }
        List<ConversationBean> conversationBeans = new ArrayList<>();
        for (int i = 0; i < v2TIMConversations.size(); i++) {
            ConversationBean conversationBean = toConversationBean(v2TIMConversations.get(i));
            if (conversationBean == null){
                continue;
            }
            // Only conversations whose ID contains "bottle_" are kept; all others are skipped.
            if (!conversationBean.getConversationID().contains("bottle_")){
                continue;
            }
            // The "administrator" conversation is deleted on the server and never shown.
            if (conversationBean.getId().equals("administrator")){
                deleteConversation(conversationBean.getConversationID());
            } else {
                conversationBeans.add(conversationBean);
            }
        }
        conversations.addAll(conversationBeans);
        // replaceAll hands the possibly new list object to the adapter before it redraws.
        adapter.replaceAll(conversations);
        adapter.notifyDataSetHasChanged();
        // The empty view appears when nothing is left after the filters, e.g. a first page holding
        // only the administrator conversation.
        if(conversations.size()>0){
            empty_view.setVisibility(View.GONE);
        }else{
            empty_view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in init.
        unregisterReceiver(receiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume starts from the first page and cursor 0, so the load after login replaces
        // the list rather than appending to it.
        page = 1;
        nextSeq = 0;
        // llTz is visible only while notifications are disabled for the app.
        boolean isNotifyEnabled = NotificationsCheckUtil.isNotifyEnabled(this);
        if(!isNotifyEnabled){
            llTz.setVisibility(View.VISIBLE);
        }else{
            llTz.setVisibility(View.GONE);
        }
        // The id already contains "bottle", so loginIm uses it unchanged.
        if(userInfoBean !=null && !TextUtils.isEmpty(userInfoBean.getUser_id())) {
            loginIm("bottle_" + userInfoBean.getUser_id());
        }
        requestNoticeIfNeeded();
    }

    @Override
    public void permissionsAccess(int requestCode) {
        super.permissionsAccess(requestCode);
    }
}
