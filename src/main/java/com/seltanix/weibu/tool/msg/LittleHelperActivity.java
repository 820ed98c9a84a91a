package com.seltanix.weibu.tool.msg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.adapter.ConversationAdapter;
import com.seltanix.weibu.common.bean.ConversationBean;
import com.seltanix.weibu.common.tencent.MessageInfo;
import com.seltanix.weibu.common.tencent.MessageInfoUtil;
import com.seltanix.weibu.common.tencent.chat.base.ChatInfo;
import com.seltanix.weibu.common.utils.HttpRequestUtil;
import com.seltanix.weibu.common.utils.LLog;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupAtInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 小助手
 * 未读消息
 */

public class LittleHelperActivity extends BaseActivity {
    @BindView(R.id.transactionList)
    RecyclerView transactionList;
    public LocalReceiver localReceiver;
    public IntentFilter intentFilter;

    public ArrayList<ConversationBean> conversationList;
    public ConversationAdapter conversationAdapter;
    public ArrayList<String> titles = new ArrayList<>();
    public ArrayList<String> descriptions = new ArrayList<>();

    public List<String> conversationIds = new ArrayList<>();
    @Override
    public int setViewId() {
        return R.layout.activity_little_helper;
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);

        ImmersionBar.with(LittleHelperActivity.this)
                .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        conversationList = new ArrayList<ConversationBean>();
        transactionList.setLayoutManager(new LinearLayoutManager(this));
        conversationAdapter = new ConversationAdapter(LittleHelperActivity.this, conversationList, R.layout.conversation_adapter);
        conversationAdapter.setType(1);
        conversationAdapter.setOnItemClickListener((view, viewType, pos) -> {
            openChat(view, viewType, pos);
        });
        transactionList.setAdapter(conversationAdapter);

        intentFilter = new IntentFilter();
        intentFilter.addAction("conversationBroadcast");
        localReceiver = new LittleHelperActivity.LocalReceiver();
        registerReceiver(localReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        loadAssistants();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(localReceiver);
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.ibBack})
    public void clickView(View view) {
        if (view.getId() == R.id.ibBack) {
            finish();
        }
    }

    public void loadConversations(List<String> ids) {
        V2TIMManager.getConversationManager().getConversationList(ids, new V2TIMValueCallback<List<V2TIMConversation>>() {
            @Override
            public void onSuccess(final List<V2TIMConversation> v2TIMConversations) {
                if (v2TIMConversations.size() > 0) {
                    updateConversations(v2TIMConversations);
                } else {
                    conversationAdapter.replaceAll(conversationList);
                    conversationAdapter.notifyDataSetHasChanged();
                    conversationAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(final int code, final String desc) {
                conversationAdapter.replaceAll(conversationList);
                conversationAdapter.notifyDataSetHasChanged();
                conversationAdapter.notifyDataSetChanged();
            }
        });
    }

    private void refreshAdapter() {
        conversationAdapter.notifyDataSetChanged();
    }

    public void updateConversations(List<V2TIMConversation> conversationList) {
        ConversationBean conversation;
        for (int i = 0; i < conversationList.size(); i++) {
            conversation = toConversationBean(conversationList.get(i));
            for (int j = 0; j < this.conversationList.size(); j++) {
                if ((conversation != null && conversation.getConversationID().equals(this.conversationList.get(j).getConversationID()))) {
                    this.conversationList.get(j).setTime(conversation.getTime());
                    this.conversationList.get(j).setUnCount(conversation.getUnCount());
                }
            }
        }
        conversationAdapter.replaceAll(this.conversationList);
        conversationAdapter.notifyDataSetHasChanged();
    }


    private ConversationBean toConversationBean(V2TIMConversation item) {
        if (item == null) {
            return null;
        }
        ConversationBean bean = new ConversationBean();
        int type = item.getType();
        switch (type) {
            case V2TIMConversation.V2TIM_C2C:
                break;
            case V2TIMConversation.V2TIM_GROUP:
                break;
            default:
                return null;
        }

        bean.setUnCount(item.getUnreadCount());
        String draft = item.getDraftText();
        if (!TextUtils.isEmpty(draft)) {
            bean.setDraft(draft);
        }


        V2TIMMessage lastMsg = item.getLastMessage();
        if (lastMsg == null) {
            bean.setTime(0L);
        } else {
            bean.setTime(lastMsg.getTimestamp());
        }

        MessageInfo messageInfo = MessageInfoUtil.TIMMessage2MessageInfo(lastMsg);

        if (messageInfo != null) {
            bean.setLastMessage(messageInfo);
        }
        int atType = getAtInfoType(item);
        switch (atType) {
            case 0:
            default:
                bean.setAtInfoText("");
                break;
            case 1:
                bean.setAtInfoText(getString(R.string.ui_at_me));
                break;
            case 2:
                bean.setAtInfoText(getString(R.string.ui_at_all));
                break;
            case 3:
                bean.setAtInfoText(getString(R.string.ui_at_all_me));
                break;
        }

        bean.setTitle(item.getShowName());
        if (!TextUtils.isEmpty(item.getFaceUrl())) {
            bean.setPhotoUrl(item.getFaceUrl());
        }
        bean.setId(item.getUserID());

        bean.setTop(item.isPinned());
        bean.setConversationID(item.getConversationID());
        return bean;
    }

    /**
     * 获取@类型
     */
    private int getAtInfoType(V2TIMConversation conversation) {
        List<V2TIMGroupAtInfo> atInfoList = conversation.getGroupAtInfoList();
        if (atInfoList == null || atInfoList.isEmpty()) {
            return 0;
        }
        Iterator iterator = atInfoList.iterator();
        boolean atMe = false;
        boolean atAll = false;
        while (iterator.hasNext()) {
            V2TIMGroupAtInfo atInfo = (V2TIMGroupAtInfo) iterator.next();
            // 1: @me, 2: @all, 3: @all and @me
            if (atInfo.getAtType() == 1) {
                atMe = true;
            } else if (atInfo.getAtType() == 2) {
                atAll = true;
            } else if (atInfo.getAtType() == 3) {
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
        } else {
            return 0;
        }
    }

    /**
     * 打开单聊页面
     */
    private void openChat(View view, int viewType, int position) {
        ConversationBean conversation = conversationList.get(position);
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
        chatInfo.setGroupType("");

        chatInfo.setId(conversation.getId());
        chatInfo.setChatName(conversation.getTitle());
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        startActivity(intent);
    }

    /**
     * 接收未读消息广播
     */
    public class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("conversationBroadcast")) {
                LLog.i("联网 unTransaction");
                if (conversationIds !=null && conversationIds.size()>0){
                    loadConversations(conversationIds);
                }else {
                    loadAssistants();
                }

            }
        }
    }

    /**
     * 获取小助手列表
     */
    public final void loadAssistants() {
        HttpRequestUtil.httpGetRequest("/index.php?g=Extend&m=App&a=getAssistantList",true, new HttpRequestUtil.ResponseListener() {
            @Override
            public void getResponseData(String s) {
                try {
                    JSONObject responseObject = new JSONObject(s);
                    JSONObject response = responseObject.getJSONObject("response");
                    boolean result = response.getBoolean("result");
                    conversationList = new ArrayList<ConversationBean>();
                    if (result) {


                        JSONArray dataArray = responseObject.getJSONArray("data");
                        if (dataArray.length()>0){
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject userObject = (JSONObject) dataArray.get(i);
                                if (!PreferenceUtil.getString("userid", "").equals(userObject.optString("UserID"))) {
                                    conversationIds.add("c2c_" + userObject.optString("UserID"));
                                    titles.add(userObject.optString("Title"));
                                    descriptions.add(userObject.optString("Desc"));

                                    ConversationBean model = new ConversationBean();
                                    model.setId( userObject.optString("UserID"));
                                    model.setConversationID("c2c_" + userObject.optString("UserID"));
                                    model.setTitle(userObject.optString("Title"));
                                    model.setMsg(userObject.optString("Desc"));
                                    conversationList.add(model);
                                }

                            }
                            loadConversations(conversationIds);
                        }else {
                            refreshAdapter();
                        }

                    }else {
                        refreshAdapter();
                    }
                } catch (JSONException e) {
                    refreshAdapter();
                    e.printStackTrace();
                }
            }

            @Override
            public void returnException(Exception e, String requestCode) {
                refreshAdapter();
                Toast.makeText(LittleHelperActivity.this, R.string.network_error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
