/*
 * Keeps the message list of one single chat in step with the IM SDK. setChatInfo resets the state
 * and registers an incoming-message listener, and loadMessages prepends older pages. sendMessage
 * appends a message and then updates its status from the SDK result, while delete and revoke
 * change the list only after the SDK confirms. Every change goes through notifyChanged to the one
 * registered listener, which the UI uses to refresh. destroyChat unregisters the listener and
 * clears the state, so setChatInfo must be called again before loading or sending.
 */
package com.seltanix.weibu.common.tencent.chat.base;

import android.text.TextUtils;

import com.seltanix.weibu.common.tencent.IBaseInfo;
import com.seltanix.weibu.common.tencent.IUIKitCallBack;
import com.seltanix.weibu.common.tencent.MessageInfo;
import com.seltanix.weibu.common.tencent.MessageInfoUtil;
import com.seltanix.weibu.common.tencent.chat.IBaseMessageSender;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 一个单聊的消息：分页取历史、发送、接收、删除、撤回，列表变化时告诉界面。聊天页在前台时收到的消息
 * 立刻标为已读。
 */
public class ChatManagerKit implements IBaseMessageSender {

    /**
     * Number of messages per history request; a shorter page means the start of the chat has been
     * reached.
     */
    private static final int PAGE_SIZE = 20;

    private ChatInfo mChatInfo;
    /**
     * Kept oldest first; the adapter holds this same object, so each change here is followed by
     * notifyChanged to keep the view in step.
     */
    private final List<MessageInfo> mMessages = new ArrayList<>();
    /**
     * Set while the chat screen is visible; new messages and the first loaded page are then marked
     * read at once.
     */
    private boolean mChatFragmentShow;
    /**
     * mLoading blocks overlapping history requests and mNoMore stops requests after a short page;
     * setChatInfo clears both.
     */
    private boolean mLoading;
    private boolean mNoMore;
    private OnMessagesChangedListener mListener;

    /** 消息列表变了；scrollToEnd 时界面滚到最新一条 */
    public interface OnMessagesChangedListener {
        void onMessagesChanged(boolean scrollToEnd);

        /** 收到对方的一条新消息 */
        void onMessageReceived(MessageInfo info);
    }

    private final V2TIMAdvancedMsgListener mMsgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            // Only messages from the current peer are kept; messages of other chats and
            // online-only signalling are skipped here.
            if (mChatInfo == null || !TextUtils.equals(msg.getUserID(), mChatInfo.getId())
                    || MessageInfoUtil.isOnlineIgnored(msg)) {
                return;
            }
            // Typing notices convert to null and are dropped.
            MessageInfo info = MessageInfoUtil.TIMMessage2MessageInfo(msg);
            if (info == null) {
                return;
            }
            // New messages go to the end, which matches the oldest-first order, and the list
            // scrolls to them.
            mMessages.add(info);
            if (mChatFragmentShow) {
                markMessageAsRead(mChatInfo);
            }
            notifyChanged(true);
            if (mListener != null) {
                mListener.onMessageReceived(info);
            }
        }
    };

    /** 单聊：对方发来的消息都标为已读 */
    public static void markMessageAsRead(ChatInfo chatInfo) {
        // Group chats, a missing peer ID or null info do nothing, and the SDK result is ignored.
        if (chatInfo == null || TextUtils.isEmpty(chatInfo.getId()) || chatInfo.getType() != V2TIMConversation.V2TIM_C2C) {
            return;
        }
        V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    public void setChatInfo(ChatInfo chatInfo) {
        mChatInfo = chatInfo;
        mMessages.clear();
        mNoMore = false;
        mLoading = false;
        // Removing before adding keeps a single registration when setChatInfo is called again for
        // another peer.
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(mMsgListener);
        V2TIMManager.getMessageManager().addAdvancedMsgListener(mMsgListener);
        notifyChanged(true);
    }

    public ChatInfo getChatInfo() {
        return mChatInfo;
    }

    public List<MessageInfo> getMessages() {
        return mMessages;
    }

    public void setOnMessagesChangedListener(OnMessagesChangedListener listener) {
        mListener = listener;
    }

    public void setChatFragmentShow(boolean show) {
        mChatFragmentShow = show;
        if (show) {
            markMessageAsRead(mChatInfo);
        }
    }

    /**
     * 取比最早一条更早的一页（首次为最新的一页），插到列表前面
     */
    public void loadMessages(IUIKitCallBack callBack) {
        // Calls made with no chat, during a load or after the last page are dropped, and their
        // callback is never called.
        if (mChatInfo == null || mLoading || mNoMore) {
            return;
        }
        mLoading = true;
        // The earliest loaded message is the anchor, so each call fetches the page just before it;
        // null asks for the newest page.
        V2TIMMessage last = mMessages.isEmpty() ? null : mMessages.get(0).getTimMessage();
        boolean first = mMessages.isEmpty();
        String chatId = mChatInfo.getId();
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatId, PAGE_SIZE, last,
                new V2TIMValueCallback<List<V2TIMMessage>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessage> messages) {
                        // A result for a peer that is no longer current is discarded; setChatInfo
                        // has already reset mLoading.
                        if (mChatInfo == null || !TextUtils.equals(chatId, mChatInfo.getId())) {
                            return;
                        }
                        mLoading = false;
                        // For example, a page of 13 with a size of 20 sets mNoMore, so later
                        // scrolls ask for nothing; exactly 20 allows one more request, which may
                        // come back empty.
                        mNoMore = messages.size() < PAGE_SIZE;
                        List<MessageInfo> infos = MessageInfoUtil.TIMMessages2MessageInfos(messages, false);
                        // The SDK returns the page newest first; reversing it and inserting at
                        // index 0 keeps the list oldest first.
                        Collections.reverse(infos);
                        mMessages.addAll(0, infos);
                        if (first && mChatFragmentShow) {
                            markMessageAsRead(mChatInfo);
                        }
                        // Only the first page requests a scroll to the end; older pages loaded
                        // later do not.
                        notifyChanged(first);
                        if (callBack != null) {
                            callBack.onSuccess(infos);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        if (mChatInfo != null && TextUtils.equals(chatId, mChatInfo.getId())) {
                            mLoading = false;
                        }
                        if (callBack != null) {
                            callBack.onError("ChatManagerKit", code, desc);
                        }
                    }
                });
    }

    public void sendMessage(MessageInfo message, boolean retry, IUIKitCallBack callBack) {
        sendMessage(message, null, null, retry, false, callBack);
    }

    /**
     * 发给当前聊天的对方；repeat 为重发失败的消息（列表里已有这一条）
     */
    @Override
    public void sendMessage(IBaseInfo baseInfo, V2TIMOfflinePushInfo offlinePushInfo, String message_id,
                            boolean repeat, boolean repeatSend, IUIKitCallBack callBack) {
        // With no current chat or an argument that is not a MessageInfo, nothing happens and
        // callBack is not called.
        if (mChatInfo == null || !(baseInfo instanceof MessageInfo)) {
            return;
        }
        MessageInfo message = (MessageInfo) baseInfo;
        message.setSelf(true);
        message.setRead(true);
        message.setUserId(mChatInfo.getId());
        message.setStatus(MessageInfo.MSG_STATUS_SENDING);
        // The failed item is removed and re-added at the end, so a resent message moves to the
        // newest position.
        if (repeat) {
            // 重发要新的消息对象，内容不变
            mMessages.remove(message);
            rebuildForResend(message);
        }
        mMessages.add(message);
        notifyChanged(true);
        // Sent to the current peer's user ID with no group ID, at high priority and with the given
        // offline push info.
        V2TIMManager.getMessageManager().sendMessage(message.getTimMessage(), mChatInfo.getId(), null,
                V2TIMMessage.V2TIM_PRIORITY_HIGH, false, offlinePushInfo, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        // The SDK's ID and server time replace the local values set when the
                        // message was built.
                        message.setId(v2TIMMessage.getMsgID());
                        message.setMsgTime(v2TIMMessage.getTimestamp());
                        message.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
                        notifyChanged(false);
                        if (callBack != null) {
                            callBack.onSuccess(message);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        message.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
                        notifyChanged(false);
                        if (callBack != null) {
                            callBack.onError("ChatManagerKit", code, desc);
                        }
                    }
                });
    }

    /**
     * Text, custom, sound and image messages get a fresh SDK message with the same content; any
     * other type, or a missing SDK message, keeps the old object.
     */
    private void rebuildForResend(MessageInfo message) {
        V2TIMMessage old = message.getTimMessage();
        if (old == null) {
            return;
        }
        V2TIMMessage copy = null;
        switch (old.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                copy = V2TIMManager.getMessageManager().createTextMessage(old.getTextElem().getText());
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                copy = V2TIMManager.getMessageManager().createCustomMessage(old.getCustomElem().getData());
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                copy = V2TIMManager.getMessageManager().createSoundMessage(old.getSoundElem().getPath(), old.getSoundElem().getDuration());
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                copy = V2TIMManager.getMessageManager().createImageMessage(old.getImageElem().getPath());
                break;
            default:
                break;
        }
        if (copy != null) {
            message.setTimMessage(copy);
        }
    }

    public void deleteMessage(MessageInfo message) {
        // Nothing happens for a message without an SDK message; after a successful delete the item
        // leaves the list, and on failure it stays and no error is reported.
        if (message.getTimMessage() == null) {
            return;
        }
        V2TIMManager.getMessageManager().deleteMessages(Collections.singletonList(message.getTimMessage()), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                mMessages.remove(message);
                notifyChanged(false);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    public void revokeMessage(MessageInfo message, IUIKitCallBack callBack) {
        V2TIMManager.getMessageManager().revokeMessage(message.getTimMessage(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // The item stays in the list, and only its status changes to revoked.
                message.setStatus(MessageInfo.MSG_STATUS_REVOKE);
                notifyChanged(false);
                if (callBack != null) {
                    callBack.onSuccess(message);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callBack != null) {
                    callBack.onError("ChatManagerKit", code, desc);
                }
            }
        });
    }

    /** 离开聊天：不再收这个聊天的消息 */
    public void destroyChat() {
        // The change listener is kept, so a later setChatInfo reuses the same link to the UI.
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(mMsgListener);
        mChatInfo = null;
        mMessages.clear();
    }

    private void notifyChanged(boolean scrollToEnd) {
        if (mListener != null) {
            mListener.onMessagesChanged(scrollToEnd);
        }
    }
}
