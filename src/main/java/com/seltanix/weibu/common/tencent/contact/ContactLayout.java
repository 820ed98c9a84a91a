/*
 * Vertical container that inflates the contact layout and exposes its ContactListView. It offers
 * two ways to fill the list: an IM friend fetch or a ready-made list of rows.
 */
package com.seltanix.weibu.common.tencent.contact;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.seltanix.weibu.R;

import java.util.List;

/**
 * 通讯录页：一个 ContactListView
 */
public class ContactLayout extends LinearLayout {

    private final ContactListView mContactListView;

    public ContactLayout(Context context) {
        this(context, null);
    }

    public ContactLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.contact_layout, this);
        mContactListView = findViewById(R.id.contact_listview);
    }

    public ContactListView getContactListView() {
        return mContactListView;
    }

    /** 从 IM 取好友，顶上一行是"新的朋友" */
    public void initDefault() {
        // Runs asynchronously: the list shows its loading bar until the IM callback fills it.
        mContactListView.loadDataSource(ContactListView.DATA_SOURCE_CONTACT_LIST);
    }

    /** 显示已经备好的行 */
    public void initDefault(List<ContactItemBean> contacts) {
        // Replaces whatever the list showed before, without any IM call.
        mContactListView.setDataSource(contacts);
    }
}
