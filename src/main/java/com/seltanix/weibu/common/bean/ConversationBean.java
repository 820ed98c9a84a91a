/*
 * Holds one row of a conversation list as plain state: a title, preview text, time, unread count,
 * draft, avatar sources, display flags and the latest MessageInfo. Every member is a private field
 * behind a trivial getter and setter, so nothing is derived or checked, and the fields can be
 * filled in any order. Serializing an instance with Java serialization also requires its
 * BottleUser and MessageInfo to be serializable.
 */
package com.seltanix.weibu.common.bean;

import com.seltanix.weibu.common.tencent.MessageInfo;

import java.io.Serializable;

public class ConversationBean implements Serializable {

    private String atInfoText;
    /**
     * The setters for the isX flags drop the prefix (setTop, setHideDel, setHidePin, setXzs), so
     * bean-style tools see these properties as top, hideDel, hidePin and xzs.
     */
    private boolean isTop;
    /**
     * id and conversationID are separate fields, and setting one leaves the other unchanged.
     */
    private String id;
    private String msg;
    private String title;
    private long time;
    private String draft;
    /**
     * unCount starts at 0 and is stored exactly as given, negative values included.
     */
    private int unCount;
    private BottleUser bottleUser;
    private String photoUrl;
    private boolean isHideDel;//是否隐藏删除按钮

    private boolean isHidePin;//是否隐藏置顶按钮

    /**
     * photoRes (an int) and photoUrl (a String) are independent, and neither setter clears the
     * other.
     */
    private int photoRes;
    /**
     * isTc is an int while isXzs is a boolean, so isTc can hold values other than 0 and 1.
     */
    private int isTc;
    private boolean isXzs;
    private String conversationID;
    //存储会话最新一条信息，界面刷新后需要展示在页面
    private MessageInfo lastMessage;

    public String getAtInfoText() {
        return atInfoText;
    }

    public BottleUser getBottleUser() {
        return bottleUser;
    }

    public String getConversationID() {
        return conversationID;
    }

    public String getDraft() {
        return draft;
    }

    public String getId() {
        return id;
    }

    public int getIsTc() {
        return isTc;
    }

    public MessageInfo getLastMessage() {
        return lastMessage;
    }

    public String getMsg() {
        return msg;
    }

    public int getPhotoRes() {
        return photoRes;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public long getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public int getUnCount() {
        return unCount;
    }

    public boolean isHideDel() {
        return isHideDel;
    }

    public boolean isHidePin() {
        return isHidePin;
    }

    public boolean isTop() {
        return isTop;
    }

    public boolean isXzs() {
        return isXzs;
    }

    public void setAtInfoText(String atInfoText) {
        this.atInfoText = atInfoText;
    }

    public void setBottleUser(BottleUser bottleUser) {
        this.bottleUser = bottleUser;
    }

    public void setConversationID(String conversationID) {
        this.conversationID = conversationID;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    public void setHideDel(boolean hideDel) {
        isHideDel = hideDel;
    }

    public void setHidePin(boolean hidePin) {
        isHidePin = hidePin;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsTc(int isTc) {
        this.isTc = isTc;
    }

    public void setLastMessage(MessageInfo lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPhotoRes(int photoRes) {
        this.photoRes = photoRes;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public void setUnCount(int unCount) {
        this.unCount = unCount;
    }

    public void setXzs(boolean xzs) {
        isXzs = xzs;
    }
}
