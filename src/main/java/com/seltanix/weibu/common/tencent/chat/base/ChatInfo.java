/*
 * Serializable holder of the peer and display data needed to open a chat; ChatManagerKit uses its
 * id and type to fetch, send and mark messages read.
 */
package com.seltanix.weibu.common.tencent.chat.base;

import java.io.Serializable;

/**
 * 打开聊天页所需的会话信息；界面之间以 Gson 的 JSON 传递。漂流瓶聊天还带着扔瓶子的人的资料和瓶子内容。
 */
public class ChatInfo implements Serializable {

    private String chatName;
    /** V2TIMConversation.V2TIM_C2C 或 V2TIM_GROUP */
    private int type = 1;
    /** 对方用户 id（群聊时为群 id） */
    private String id;
    private String groupType;
    /**
     * Gson uses field names as keys, so this boolean appears in JSON as isTopChat.
     */
    private boolean isTopChat;
    private String conversationID;

    private String avatar;
    private String sex;
    private int age;
    private String star;
    private String content;
    /** 是否同城，0 否 */
    private int isTc;

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    /**
     * Defaults to 1 when never set, and also after Gson reads JSON that lacks the key, because the
     * implicit no-argument constructor runs the field initializer.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Used as the peer user ID for history, sending, read marks and the filter on incoming
     * messages, and by ChatLayout to build the draft's conversation ID.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    /**
     * Both isTopChat and getTopChat read the same field.
     */
    public boolean isTopChat() {
        return isTopChat;
    }

    /** Kotlin 里以 topChat 读写 */
    public boolean getTopChat() {
        return isTopChat;
    }

    public void setTopChat(boolean topChat) {
        isTopChat = topChat;
    }

    public String getConversationID() {
        return conversationID;
    }

    public void setConversationID(String conversationID) {
        this.conversationID = conversationID;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * 0 means not the same city, as the field note says; other values are not interpreted here.
     */
    public int getIsTc() {
        return isTc;
    }

    public void setIsTc(int isTc) {
        this.isTc = isTc;
    }
}
