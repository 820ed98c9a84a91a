/*
 * Adapts the message list for MessageLayout, putting a one-pixel header at position 0 and shifting
 * every message down by one. The view type comes from the message: revoked messages use the tips
 * holder, known types get their own holder, and anything else falls back to the text holder. On
 * bind each message holder receives this adapter, the layout's current item listener, and the
 * message with its adapter position.
 */
package com.seltanix.weibu.common.tencent.chat.layout.message;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.tencent.MessageInfo;
import com.seltanix.weibu.common.tencent.chat.layout.message.holder.MessageAudioHolder;
import com.seltanix.weibu.common.tencent.chat.layout.message.holder.MessageBaseHolder;
import com.seltanix.weibu.common.tencent.chat.layout.message.holder.MessageCallHolder;
import com.seltanix.weibu.common.tencent.chat.layout.message.holder.MessageDiceHolder;
import com.seltanix.weibu.common.tencent.chat.layout.message.holder.MessageGiftHolder;
import com.seltanix.weibu.common.tencent.chat.layout.message.holder.MessageImageHolder;
import com.seltanix.weibu.common.tencent.chat.layout.message.holder.MessageTextHolder;
import com.seltanix.weibu.common.tencent.chat.layout.message.holder.MessageTipsHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表的适配器。第 0 行是顶部的留白（下拉加载更早消息的位置），第 n 行是第 n-1 条消息。
 */
public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Returned for position 0, the only in-range position without a message.
     */
    private static final int TYPE_HEADER = -99;
    /**
     * Any revoked message takes this type whatever its own type.
     */
    private static final int TYPE_TIPS = 256;

    /**
     * Starts empty, so getItemCount() is 1 (header only) before data arrives.
     */
    private List<MessageInfo> mDataSource = new ArrayList<>();
    private final MessageLayout mMessageLayout;

    public MessageListAdapter(MessageLayout messageLayout) {
        mMessageLayout = messageLayout;
    }

    /** 直接用给定的列表；它变了之后调用 notify 方法 */
    public void setDataSource(List<MessageInfo> dataSource) {
        // Keeps the caller's list itself; later changes to it show only after a notify call.
        mDataSource = dataSource;
        notifyDataSetChanged();
    }

    public MessageInfo getItem(int position) {
        // Position 1 maps to index 0; with 3 messages positions 1 to 3 are valid, and 0 or 4 give
        // null.
        if (position <= 0 || position > mDataSource.size()) {
            return null;
        }
        return mDataSource.get(position - 1);
    }

    @Override
    public int getItemCount() {
        // One extra row for the header: 3 messages give 4 rows.
        return mDataSource.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        MessageInfo msg = getItem(position);
        // No message here means the header row.
        if (msg == null) {
            return TYPE_HEADER;
        }
        if (msg.getStatus() == MessageInfo.MSG_STATUS_REVOKE) {
            return TYPE_TIPS;
        }
        return msg.getMsgType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            View header = new View(parent.getContext());
            // A 1 px height keeps the header almost invisible while still giving the list a top
            // item.
            header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            return new RecyclerView.ViewHolder(header) {
            };
        }
        if (viewType == TYPE_TIPS) {
            // Revoked messages use their own layout rather than the shared content layout.
            return new MessageTipsHolder(inflater.inflate(R.layout.message_adapter_item_empty, parent, false));
        }
        View content = inflater.inflate(R.layout.message_adapter_item_content, parent, false);
        switch (viewType) {
            case MessageInfo.MSG_TYPE_IMAGE:
            case MessageInfo.MSG_TYPE_VIDEO:
                return new MessageImageHolder(content);
            case MessageInfo.MSG_TYPE_AUDIO:
                return new MessageAudioHolder(content);
            case MessageInfo.MSG_TYPE_GIFT:
                return new MessageGiftHolder(content);
            case MessageInfo.MSG_TYPE_DICE:
                return new MessageDiceHolder(content);
            case MessageInfo.MSG_TYPE_CALL:
                return new MessageCallHolder(content);
            default:
                // Unknown types, and plain text, get the text holder.
                return new MessageTextHolder(content);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header holder is not a MessageBaseHolder and is skipped.
        if (holder instanceof MessageBaseHolder) {
            MessageBaseHolder baseHolder = (MessageBaseHolder) holder;
            // Set on every bind because holders are recycled across positions.
            baseHolder.mAdapter = this;
            baseHolder.setOnItemClickListener(mMessageLayout.getOnItemClickListener());
            // The adapter position is passed, one more than the message's index in the data.
            baseHolder.layoutViews(getItem(position), position);
        }
    }
}
