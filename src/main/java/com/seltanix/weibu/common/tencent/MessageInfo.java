/*
 * Carries one chat message for the list: the IM SDK message together with the fields derived from
 * it. getItemType returns msgType, so each MSG_TYPE_* value selects a row layout in a multi-type
 * adapter. Every member is a plain getter or setter with no checks, and status starts as sending.
 */
package com.seltanix.weibu.common.tencent;

import android.net.Uri;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * 聊天列表里的一条消息：IM 消息（timMessage）转成界面要显示的类型、文字（extra）、时间（秒）和状态。
 * 列表按 msgType 选条目布局。
 */
public class MessageInfo implements IBaseInfo, MultiItemEntity {

    /**
     * Image, audio and video use multiples of 16; the custom type and its gift, dice and call
     * subtypes sit at 128 and above.
     */
    public static final int MSG_TYPE_TEXT = 0;
    public static final int MSG_TYPE_IMAGE = 32;
    public static final int MSG_TYPE_AUDIO = 48;
    public static final int MSG_TYPE_VIDEO = 64;
    public static final int MSG_TYPE_CUSTOM = 128;
    /** 礼物、骰子、通话记录（自定义消息） */
    public static final int MSG_TYPE_GIFT = 130;
    public static final int MSG_TYPE_DICE = 131;
    public static final int MSG_TYPE_CALL = 136;

    /**
     * Values 1 to 4 cover the sending outcomes and deletion, while revoke uses 275, outside that
     * run.
     */
    public static final int MSG_STATUS_SENDING = 1;
    public static final int MSG_STATUS_SEND_SUCCESS = 2;
    public static final int MSG_STATUS_SEND_FAIL = 3;
    public static final int MSG_STATUS_DELETE = 4;
    public static final int MSG_STATUS_REVOKE = 275;

    private String id;
    private String fromUser;
    /** 单聊的对方 */
    private String userId;
    private String groupNameCard;
    private int msgType;
    private int status = MSG_STATUS_SENDING;
    private boolean self;
    private boolean read;
    private boolean peerRead;
    private boolean group;
    /**
     * Media may be referenced by Uri or by file path; the two fields are independent and stay null
     * until set.
     */
    private Uri dataUri;
    private String dataPath;
    private Object extra;
    /** 秒 */
    private long msgTime;
    /**
     * Both sizes stay 0 until set.
     */
    private int imgWidth;
    private int imgHeight;
    private int giftId;
    private String giftUrl;
    /** 骰子点数，或通话类型（1 语音，2 视频） */
    private int actionType;
    /**
     * Kept so helpers such as ImageUtil.getOriginImagePath can read its elements; it may be null,
     * and that helper checks for it.
     */
    private V2TIMMessage timMessage;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGroupNameCard() {
        return groupNameCard;
    }

    public void setGroupNameCard(String groupNameCard) {
        this.groupNameCard = groupNameCard;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    /**
     * Multi-type adapters call this to pick a layout, so changing msgType after binding changes
     * the row's layout on the next bind.
     */
    @Override
    public int getItemType() {
        return msgType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean isPeerRead() {
        return peerRead;
    }

    public void setPeerRead(boolean peerRead) {
        this.peerRead = peerRead;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public Uri getDataUri() {
        return dataUri;
    }

    public void setDataUri(Uri dataUri) {
        this.dataUri = dataUri;
    }

    public String getDataPath() {
        return dataPath;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }

    public Object getExtra() {
        return extra;
    }

    /**
     * No type check is made: any object is accepted, and getExtra returns it as stored, so readers
     * must cast it to the type they expect.
     */
    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public long getMsgTime() {
        return msgTime;
    }

    /**
     * The value is in seconds, unlike the milliseconds of Date and DateTimeUtil.getStringToDate,
     * so multiply it by 1000 before building a Date; for example, 1700000000 becomes
     * 1700000000000.
     */
    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public int getImgWidth() {
        return imgWidth;
    }

    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }

    public int getImgHeight() {
        return imgHeight;
    }

    public void setImgHeight(int imgHeight) {
        this.imgHeight = imgHeight;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    public void setTimMessage(V2TIMMessage timMessage) {
        this.timMessage = timMessage;
    }
}
