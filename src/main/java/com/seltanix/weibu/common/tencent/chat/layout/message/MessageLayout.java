/*
 * A RecyclerView of chat messages that stacks from the bottom, calls the load-more listener
 * whenever scrolling settles at the top, and builds the long-press menu for one message. Delete
 * and revoke choices are forwarded to the pop-action listener with the index the caller passed in,
 * while copy is handled here with the system clipboard. The item listener is only stored;
 * MessageListAdapter reads it and hands it to each holder as it binds.
 */
package com.seltanix.weibu.common.tencent.chat.layout.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltanix.weibu.common.tencent.MessageInfo;

/**
 * 消息列表：滑到顶时要更早的消息；长按消息弹出复制、删除、撤回。
 */
public class MessageLayout extends MessageLayoutUI {

    /** 自己的消息发出后这么久之内可以撤回（秒） */
    private static final long REVOKE_TIME_LIMIT = 2 * 60;

    /**
     * Stored here so the adapter can fetch it through getOnItemClickListener() on every bind.
     */
    private OnItemLongClickListener mOnItemLongClickListener;
    private OnPopActionClickListener mOnPopActionClickListener;
    private OnLoadMoreListener mOnLoadMoreListener;

    public interface OnItemLongClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    /** 弹出菜单的动作；index 是消息在数据里的下标 */
    public interface OnPopActionClickListener {
        void onDeleteMessageClick(int index, MessageInfo messageInfo);

        void onRevokeMessageClick(int index, MessageInfo messageInfo);
    }

    public interface OnLoadMoreListener {
        void loadMore();
    }

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        // Stacking from the end keeps a short conversation at the bottom and opens a long one at
        // the newest message.
        manager.setStackFromEnd(true);
        setLayoutManager(manager);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Fires each time a scroll comes to rest with nothing above, so repeated flings at
                // the top repeat the call and the listener must tolerate that.
                if (newState == SCROLL_STATE_IDLE && !canScrollVertically(-1) && mOnLoadMoreListener != null) {
                    mOnLoadMoreListener.loadMore();
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    public OnItemLongClickListener getOnItemClickListener() {
        return mOnItemLongClickListener;
    }

    public void setPopActionClickListener(OnPopActionClickListener listener) {
        mOnPopActionClickListener = listener;
    }

    public void setLoadMoreMessageHandler(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    public void scrollToEnd() {
        if (getAdapter() != null && getAdapter().getItemCount() > 0) {
            // The last position includes the adapter's header row, so itemCount - 1 is the newest
            // message.
            scrollToPosition(getAdapter().getItemCount() - 1);
        }
    }

    /**
     * 长按消息的菜单：文字可复制；都可删除；自己两分钟内发出的可撤回
     */
    public void showItemPopMenu(int index, MessageInfo messageInfo, View view) {
        // Revoked messages get no menu at all.
        if (messageInfo == null || messageInfo.getStatus() == MessageInfo.MSG_STATUS_REVOKE) {
            return;
        }
        PopupMenu menu = new PopupMenu(getContext(), view);
        if (messageInfo.getMsgType() == MessageInfo.MSG_TYPE_TEXT) {
            // Item ids are 1 copy, 2 delete, 3 revoke; the click handler below switches on them.
            menu.getMenu().add(0, 1, 0, "复制");
        }
        menu.getMenu().add(0, 2, 1, "删除");
        // Compared in seconds, like REVOKE_TIME_LIMIT: sent at t=1000 and now t=1100 gives 100 <
        // 120, so revoke shows; at t=1120 it does not.
        long now = System.currentTimeMillis() / 1000;
        if (messageInfo.isSelf() && messageInfo.getStatus() == MessageInfo.MSG_STATUS_SEND_SUCCESS
                && now - messageInfo.getMsgTime() < REVOKE_TIME_LIMIT) {
            menu.getMenu().add(0, 3, 2, "撤回");
        }
        menu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case 1:
                    ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    // The copied text is String.valueOf(getExtra()), so whatever the extra holds
                    // is copied as its string form.
                    clipboard.setPrimaryClip(ClipData.newPlainText("message", String.valueOf(messageInfo.getExtra())));
                    break;
                case 2:
                    if (mOnPopActionClickListener != null) {
                        mOnPopActionClickListener.onDeleteMessageClick(index, messageInfo);
                    }
                    break;
                // Only id 3 reaches here, since only three items are ever added.
                default:
                    if (mOnPopActionClickListener != null) {
                        mOnPopActionClickListener.onRevokeMessageClick(index, messageInfo);
                    }
                    break;
            }
            return true;
        });
        menu.show();
    }
}
