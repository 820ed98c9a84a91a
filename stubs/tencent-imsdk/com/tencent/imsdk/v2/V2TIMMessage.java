// Stand-in for the Tencent IM SDK (imsdk-plus): one message; each side of a C2C chat holds its own copy.
package com.tencent.imsdk.v2;

/**
 * Messages built here carry no server state. Each side of a chat keeps its own copy, made by
 * copyFor inside this process. The real SDK instead gets the peer's copy through the server.
 */
public class V2TIMMessage {
    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;
    public static final int V2TIM_MSG_STATUS_HAS_DELETED = 4;
    public static final int V2TIM_MSG_STATUS_LOCAL_REVOKED = 6;

    public static final int V2TIM_PRIORITY_HIGH = 1;

    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;
    public static final int V2TIM_ELEM_TYPE_VIDEO = 5;

    String msgID;
    long timestamp;
    long seq;
    String sender;
    String nickName;
    String faceUrl;
    /** The other side of the C2C conversation. */
    String userID;
    boolean self;
    boolean read;
    boolean peerRead;
    int status = V2TIM_MSG_STATUS_SENDING;
    int elemType = V2TIM_ELEM_TYPE_NONE;
    V2TIMTextElem textElem;
    V2TIMCustomElem customElem;
    V2TIMImageElem imageElem;
    V2TIMSoundElem soundElem;
    V2TIMVideoElem videoElem;
    String localCustomData = "";
    int localCustomInt;
    String cloudCustomData = "";
    boolean excludedFromUnreadCount;
    V2TIMOfflinePushInfo offlinePushInfo;

    /** The copy the other side of the chat keeps. */
    V2TIMMessage copyFor(String peer, boolean self) {
        V2TIMMessage m = new V2TIMMessage();
        m.msgID = msgID;
        m.timestamp = timestamp;
        m.seq = seq;
        m.sender = sender;
        m.nickName = nickName;
        m.faceUrl = faceUrl;
        m.userID = peer;
        m.self = self;
        m.read = self;
        m.status = status;
        m.elemType = elemType;
        m.textElem = textElem;
        m.customElem = customElem;
        m.imageElem = imageElem;
        m.soundElem = soundElem;
        m.videoElem = videoElem;
        m.cloudCustomData = cloudCustomData;
        m.excludedFromUnreadCount = excludedFromUnreadCount;
        m.offlinePushInfo = offlinePushInfo;
        return m;
    }

    public String getMsgID() {
        return msgID;
    }

    /** Seconds since the epoch. */
    public long getTimestamp() {
        return timestamp;
    }

    public long getSeq() {
        return seq;
    }

    public String getSender() {
        return sender;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        // Always null in this stub, because it keeps only one-to-one chats; the real SDK returns
        // the group's ID for a group message.
        return null;
    }

    public boolean isSelf() {
        return self;
    }

    public boolean isRead() {
        return read;
    }

    public boolean isPeerRead() {
        return peerRead;
    }

    public int getStatus() {
        return status;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public V2TIMImageElem getImageElem() {
        return imageElem;
    }

    public V2TIMSoundElem getSoundElem() {
        return soundElem;
    }

    public V2TIMVideoElem getVideoElem() {
        return videoElem;
    }

    public String getLocalCustomData() {
        return localCustomData;
    }

    public void setLocalCustomData(String localCustomData) {
        this.localCustomData = localCustomData;
    }

    public int getLocalCustomInt() {
        return localCustomInt;
    }

    public void setLocalCustomInt(int localCustomInt) {
        this.localCustomInt = localCustomInt;
    }

    public String getCloudCustomData() {
        return cloudCustomData;
    }

    public void setCloudCustomData(String cloudCustomData) {
        this.cloudCustomData = cloudCustomData;
    }

    public boolean isExcludedFromUnreadCount() {
        return excludedFromUnreadCount;
    }

    public void setExcludedFromUnreadCount(boolean excluded) {
        this.excludedFromUnreadCount = excluded;
    }

    public V2TIMOfflinePushInfo getOfflinePushInfo() {
        return offlinePushInfo;
    }
}
