/*
 * Common base for chat list rows. It keeps the item view as rootView, holds the shared layout
 * Properties singleton and the listener that subclasses call back into, and requires each subclass
 * to fill its views in layoutViews for one message and its adapter position.
 */
package com.seltanix.weibu.common.tencent.chat.layout.message.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.seltanix.weibu.common.tencent.MessageInfo;
import com.seltanix.weibu.common.tencent.chat.layout.message.MessageLayout;
import com.seltanix.weibu.common.tencent.chat.layout.message.MessageLayoutUI;
import com.seltanix.weibu.common.tencent.chat.layout.message.MessageListAdapter;

/**
 * 消息列表一行的基类
 */
public abstract class MessageBaseHolder extends RecyclerView.ViewHolder {

    public MessageListAdapter mAdapter;
    public MessageLayoutUI.Properties properties = MessageLayoutUI.Properties.getInstance();
    protected View rootView;
    protected MessageLayout.OnItemLongClickListener onItemLongClickListener;

    public MessageBaseHolder(View itemView) {
        super(itemView);
        rootView = itemView;
    }

    /**
     * Despite its name, this stores the long-click listener, which content holders also use for
     * avatar taps.
     */
    public void setOnItemClickListener(MessageLayout.OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    public abstract void layoutViews(final MessageInfo msg, final int position);
}
