/*
 * Hosts the contact list and routes taps on it: the first row opens the new-friend screen, and any
 * other row opens a one-to-one chat with that contact. ButterKnife binds the ContactLayout in
 * findView, which then installs the click listener, and every onResume refreshes the layout
 * through refreshData.
 */
package com.seltanix.weibu.common.tencent.contact;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseFragment;
import com.seltanix.weibu.common.tencent.chat.base.ChatInfo;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.tool.msg.ToolChatActivity;

public class ContactFragment extends BaseFragment {

    private static final String TAG = "ContactFragment";
    @BindView(R.id.contact_layout)
    ContactLayout mContactLayout;

    /**
     * 加载布局
     */
    @Override
    public int setViewId() {
        return R.layout.contact_fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {}

    @Override
    public void findView(View v) {
        ButterKnife.bind(this, v);
        initViews();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initEvents() {
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    /**
     * 初始化列表点击事件
     */
    private void initViews() {
        mContactLayout.getContactListView().setOnItemClickListener(new ContactListView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ContactItemBean contact) {
                // Row 0 is treated as the new-friend entry whatever contact it holds.
                if (position == 0) {
                    // Started from the application context rather than the activity, which is why
                    // FLAG_ACTIVITY_NEW_TASK is added.
                    Intent intent = new Intent(MuSeApplication.instance, NewFriendActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MuSeApplication.instance.startActivity(intent);
                } else {
                    //启动聊天页面
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setType(1);
                    chatInfo.setGroupType("");
                    chatInfo.setId(contact.getId());
                    // Chat title prefers the remark, then the nickname; if both are empty no name
                    // is set on the ChatInfo.
                    if (!TextUtils.isEmpty(contact.getRemark())) {
                        chatInfo.setChatName(contact.getRemark());
                    } else if (!TextUtils.isEmpty(contact.getNickname())) {
                        chatInfo.setChatName(contact.getNickname());
                    }
                    PreferenceUtil.commitBoolean("isZxKf", false);
                    Intent intent = new Intent(requireContext(), ToolChatActivity.class);
                    intent.putExtra("isFriend", true);
                    // ChatInfo travels as a Gson JSON string, so the chat screen must parse it
                    // back.
                    intent.putExtra("chatInfo", new Gson().toJson(chatInfo));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 刷新列表
     */
    public void refreshData() {
        // The field is null until ButterKnife binds it in findView, so a call before that is
        // skipped.
        if (mContactLayout != null) {
            mContactLayout.initDefault();
        }
    }
}
