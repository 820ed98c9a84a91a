/*
 * Profile view for one contact. The constructor hides the actions not used here and makes the back
 * button finish the host activity. initData fills the avatar, name, id and blacklist switch.
 * Toggling the switch updates the held bean first, then asks the app's IM ViewModel to add or
 * remove that single id from the blacklist.
 */
package com.seltanix.weibu.common.tencent.contact;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.base.MyBaseAppKt;
import com.seltanix.weibu.common.utils.ImageLoaderUtil;

import java.util.Collections;

/**
 * 联系人资料：头像、名称、id 和"加入黑名单"开关。开关经 IM 的 ViewModel 拉黑或移出黑名单。
 */
public class FriendProfileLayout extends LinearLayout {

    private final ImageView mAvatar;
    private final TextView mName;
    private final LineControllerView mId;
    private final LineControllerView mBlackList;
    private ContactItemBean mContact;

    public FriendProfileLayout(Context context) {
        this(context, null);
    }

    public FriendProfileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.contact_friend_profile_layout, this);
        mAvatar = findViewById(R.id.avatar);
        mName = findViewById(R.id.name);
        mId = findViewById(R.id.id);
        mBlackList = findViewById(R.id.blackList);
        // These rows and buttons exist in the shared layout but stay hidden in this blacklist-only
        // view.
        for (int id : new int[]{R.id.add_wording, R.id.remark, R.id.chat_to_top, R.id.msg_rev_opt, R.id.report,
                R.id.btnAdd, R.id.btnChat, R.id.btnDel}) {
            findViewById(id).setVisibility(GONE);
        }
        findViewById(R.id.ibBack).setOnClickListener(v -> {
            // Back closes the screen only when the view's context is itself an Activity; otherwise
            // the tap does nothing.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        mBlackList.setName(context.getString(R.string.profile_black));
    }

    public void initData(ContactItemBean contact) {
        mContact = contact;
        // A null contact leaves the views at their layout defaults and installs no switch
        // listener.
        if (contact == null) {
            return;
        }
        mName.setText(contact.getTarget());
        mId.setName("ID");
        mId.setContent(contact.getId());
        // With no avatar URL, the layout's default image stays.
        if (!TextUtils.isEmpty(contact.getAvatarurl())) {
            ImageLoaderUtil.getInstance().displayFromCircleNet(getContext(), contact.getAvatarurl(), mAvatar);
        }
        // The checked state is set before the listener is attached, so the initial state does not
        // trigger an IM call.
        mBlackList.setChecked(contact.isBlackList());
        mBlackList.setCheckListener((button, checked) -> {
            // Ignores callbacks that report the state already held, so the ViewModel is called
            // only on a real change.
            if (checked == mContact.isBlackList()) {
                return;
            }
            // The bean is updated before the request, so its flag matches the switch even if the
            // IM call later fails.
            mContact.setBlackList(checked);
            if (checked) {
                MyBaseAppKt.getImViewModel().addBlacklist(Collections.singletonList(mContact.getId()));
            } else {
                MyBaseAppKt.getImViewModel().removeBlacklist(Collections.singletonList(mContact.getId()));
            }
        });
    }

    public ContactItemBean getContact() {
        return mContact;
    }
}
