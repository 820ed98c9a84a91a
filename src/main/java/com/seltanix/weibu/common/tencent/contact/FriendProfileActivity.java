/*
 * Screen that inflates the profile layout and passes it the ContactItemBean deserialized from the
 * "content" intent extra. It has no events or data loading of its own.
 */
package com.seltanix.weibu.common.tencent.contact;

import android.os.Bundle;

import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;

/**
 * 黑名单里的一个联系人的资料（intent 的 "content" 是 ContactItemBean）
 */
public class FriendProfileActivity extends BaseActivity {

    private FriendProfileLayout mLayout;

    @Override
    public int setViewId() {
        return R.layout.contact_friend_profile_activity;
    }

    @Override
    public void findView() {
        mLayout = findViewById(R.id.friend_profile);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // A missing extra gives null, which initData accepts by filling nothing.
        mLayout.initData((ContactItemBean) getIntent().getSerializableExtra("content"));
    }

    @Override
    public void initEvents() {
    }

    @Override
    public void loadData() {
    }
}
