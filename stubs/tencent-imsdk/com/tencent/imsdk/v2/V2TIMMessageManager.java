// Stand-in for the Tencent IM SDK (imsdk-plus) message manager: builds messages, sends C2C messages
// through the in-memory service and reads the stored history of the logged-in user.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

import static com.tencent.imsdk.v2.V2TIMStore.*;

public class V2TIMMessageManager {
    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        add(msgListeners, listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        msgListeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
        msg.textElem = new V2TIMTextElem(text);
        return msg;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return createCustomMessage(data, null, null);
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
        msg.customElem = new V2TIMCustomElem(data == null ? new byte[0] : data, description, extension);
        return msg;
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE;
        msg.imageElem = new V2TIMImageElem(imagePath);
        return msg;
    }

    public V2TIMMessage createSoundMessage(String soundPath, int duration) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_SOUND;
        msg.soundElem = new V2TIMSoundElem(soundPath, duration);
        return msg;
    }

    public V2TIMMessage createVideoMessage(String videoFilePath, String type, int duration, String snapshotPath) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO;
        // The type argument is dropped in this stub, while the real SDK keeps it as the video's
        // file type.
        msg.videoElem = new V2TIMVideoElem(videoFilePath, snapshotPath, duration);
        return msg;
    }

    /**
     * Sends to one user (receiver); group chats do not exist in this service. The message is stored
     * in both users' conversations unless onlineUserOnly. Returns the message id.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                              V2TIMSendCallback<V2TIMMessage> callback) {
        int code;
        synchronized (V2TIMStore.class) {
            if (message == null) {
                code = ERR_INVALID_PARAMETERS;
            } else if (loginUser == null) {
                code = ERR_SDK_NOT_LOGGED_IN;
            } else if (groupID != null && !groupID.isEmpty()) {
                // Any non-empty groupID fails with the group-not-found code here, since this stub
                // has no groups, whereas the real SDK sends a group message.
                code = ERR_GROUP_NOT_FOUND;
            } else if (receiver == null || receiver.isEmpty()) {
                code = ERR_INVALID_PARAMETERS;
            } else {
                message.offlinePushInfo = offlinePushInfo;
                code = deliver(loginUser, receiver, message, onlineUserOnly);
            }
        }
        if (code != 0) {
            if (message != null) message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            failValue(callback, code, code == ERR_IN_PEER_BLACKLIST ? "blocked by peer" : "send failed");
        } else if (callback != null) {
            post(() -> {
                // Progress is reported once, at 100, because no file is uploaded here. Image,
                // sound and video paths stay local, while the real SDK uploads them and reports
                // progress as it goes.
                callback.onProgress(100);
                callback.onSuccess(message);
            });
        }
        return message == null ? null : message.msgID;
    }

    /** Up to count messages older than lastMsg (or the newest when null), newest first. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        if (loginUser == null) {
            failValue(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        value(callback, history(userID, count, lastMsg, true));
    }

    /** Older messages come newest first, newer ones oldest first. */
    public void getHistoryMessageList(V2TIMMessageListGetOption option, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        if (loginUser == null) {
            failValue(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        boolean older = option.getType == V2TIMMessageListGetOption.V2TIM_GET_CLOUD_OLDER_MSG
                || option.getType == V2TIMMessageListGetOption.V2TIM_GET_LOCAL_OLDER_MSG;
        value(callback, history(option.userID, option.count, option.lastMsg, older));
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        synchronized (V2TIMStore.class) {
            User me = me();
            if (me == null) {
                fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            Conv c = me.conversations.get(userID);
            if (c != null) {
                long oldTotal = totalUnread(me);
                c.unread = 0;
                for (V2TIMMessage m : c.messages) m.read = true;
                for (V2TIMMessage m : conversationOf(userID, me.id)) m.peerRead = true;
                conversationChanged(me, userID, false, oldTotal);
            }
        }
        ok(callback);
    }

    public void clearC2CHistoryMessage(String userID, V2TIMCallback callback) {
        synchronized (V2TIMStore.class) {
            User me = me();
            if (me == null) {
                fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            Conv c = me.conversations.get(userID);
            if (c != null) {
                long oldTotal = totalUnread(me);
                c.messages.clear();
                c.unread = 0;
                conversationChanged(me, userID, false, oldTotal);
            }
        }
        ok(callback);
    }

    public void deleteMessages(List<V2TIMMessage> messages, V2TIMCallback callback) {
        synchronized (V2TIMStore.class) {
            User me = me();
            if (me == null) {
                fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            for (V2TIMMessage msg : messages) {
                Conv c = me.conversations.get(msg.userID);
                if (c == null) continue;
                long oldTotal = totalUnread(me);
                for (int i = c.messages.size() - 1; i >= 0; i--) {
                    V2TIMMessage m = c.messages.get(i);
                    if (m.seq == msg.seq) {
                        c.messages.remove(i);
                        if (!m.read && !m.self && c.unread > 0) c.unread--;
                    }
                }
                msg.status = V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED;
                conversationChanged(me, msg.userID, false, oldTotal);
            }
        }
        ok(callback);
    }

    /** Only one's own sent messages can be revoked; both copies turn into revoked messages. */
    public void revokeMessage(V2TIMMessage msg, V2TIMCallback callback) {
        synchronized (V2TIMStore.class) {
            User me = me();
            if (me == null || msg == null || !msg.self || !me.id.equals(msg.sender)) {
                fail(callback, ERR_INVALID_PARAMETERS, "message cannot be revoked");
                return;
            }
            msg.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED;
            for (V2TIMMessage m : conversationOf(msg.userID, me.id)) {
                if (m.seq == msg.seq) m.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED;
            }
            conversationChanged(me, msg.userID, false, totalUnread(me));
        }
        ok(callback);
    }

    /** The stored messages of owner's chat with peer (empty when there is none). */
    private static List<V2TIMMessage> conversationOf(String owner, String peer) {
        Conv c = user(owner).conversations.get(peer);
        return c == null ? new ArrayList<>() : c.messages;
    }
}
