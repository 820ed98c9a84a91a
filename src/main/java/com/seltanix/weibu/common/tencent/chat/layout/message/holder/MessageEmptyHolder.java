/*
 * Base holder that binds the views shared by every message row and shows a timestamp only when
 * messages are far enough apart. The constructor finds the common views, then inflates the
 * subclass's content layout into msgContentFrame through getVariableLayout and initVariableViews.
 * Because this runs inside the superclass constructor, subclass overrides run before the
 * subclass's own field initializers. Fields set in initVariableViews must therefore carry no
 * initializers.
 */
package com.seltanix.weibu.common.tencent.chat.layout.message.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.tencent.DateTimeUtil;
import com.seltanix.weibu.common.tencent.MessageInfo;
import com.seltanix.weibu.common.tencent.chat.layout.message.MessageListAdapter;

import java.util.Date;

public abstract class MessageEmptyHolder extends MessageBaseHolder {

    public TextView chatTimeText;
    public FrameLayout msgContentFrame;
    public CheckBox mMutiSelectCheckBox;
    public RelativeLayout rightGroupLayout;
    public RelativeLayout mContentLayout;

    public MessageEmptyHolder(View rootView) {
        super(rootView);
        this.rootView = rootView;
        chatTimeText = rootView.findViewById(R.id.chat_time_tv);
        msgContentFrame = rootView.findViewById(R.id.msg_content_fl);
        mMutiSelectCheckBox = rootView.findViewById(R.id.select_checkbox);
        rightGroupLayout = rootView.findViewById(R.id.right_group_layout);
        mContentLayout = rootView.findViewById(R.id.messsage_content_layout);
        initVariableLayout();
    }

    /**
     * A layout id of 0 skips both the inflation and initVariableViews.
     */
    private void initVariableLayout () {
        if (getVariableLayout() != 0) {
            setVariableLayout(getVariableLayout());
        }
    }

    /**
     * 返回聊天类型子项的布局id, 如果返回0则不添加
     */
    public abstract int getVariableLayout();

    private void setVariableLayout(int layoutId) {
        // Inflates only into an empty frame, so the frame is never filled twice. initVariableViews
        // runs either way.
        if (msgContentFrame.getChildCount() == 0) {
            View.inflate(rootView.getContext(), layoutId, msgContentFrame);
        }
        initVariableViews();
    }

    /**
     * 对象化变体布局XML视图控件
     */
    public abstract void initVariableViews();

    @Override
    public void layoutViews(final MessageInfo msg, final int position) {
        // Null or zero style properties leave the time label's layout defaults in place.
        if (properties.getChatTimeBubble() !=null) {
            chatTimeText.setBackground(properties.getChatTimeBubble());
        }
        if (properties.getChatTimeFontColor() != 0) {
            chatTimeText.setTextColor(properties.getChatTimeFontColor());
        }
        if (properties.getChatTimeFontSize() != 0) {
            chatTimeText.setTextSize(properties.getChatTimeFontSize());
        }

        // Message times are in seconds, hence the multiplication by 1000 for Date. A gap under 300
        // seconds hides the time: a previous time of 1000 and a current time of 1200 give 200, so
        // the label is GONE. A missing previous item returns early and leaves the visibility
        // unchanged. Positions 0 and 1 always show the time when an adapter is attached.
        if (position > 1 && null != mAdapter) {
            MessageInfo preInfo = mAdapter.getItem(position - 1);
            if (preInfo == null) {
                return;
            }
            if (msg.getMsgTime() - preInfo.getMsgTime() < 5 * 60) {
                chatTimeText.setVisibility(View.GONE);
            } else {
                chatTimeText.setVisibility(View.VISIBLE);
                chatTimeText.setText(DateTimeUtil.getTimeFormatText(new Date(msg.getMsgTime() * 1000)));
            }
        } else {
            if (null != mAdapter) {
                chatTimeText.setVisibility(View.VISIBLE);
                chatTimeText.setText(DateTimeUtil.getTimeFormatText(new Date(msg.getMsgTime() * 1000)));
            } else {
                chatTimeText.setVisibility(View.GONE);
            }
        }
    }
}
