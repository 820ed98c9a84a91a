/*
 * Serializable holder for one dynamic-message record: int ids linking it to a user, a dynamic and
 * a comment, string fields for the sender's avatar, text and image, and a deletion flag. Each
 * field is read and written through a plain getter and setter with no validation; unset ints read
 * 0 and unset strings null.
 */
package com.seltanix.weibu.sociable.home.bean;

import java.io.Serializable;

/**
 * 动态消息model
 *
 */
public class DyMsgBean implements Serializable {

    private int id;
    private int user_id;
    /**
     * Kept separate from dynamic_id; both stay 0 when not set, so 0 cannot be told apart from an
     * absent value.
     */
    private int dynamic_comment_id;
    private int dynamic_id;
    private int message_user_id;
    /**
     * Stored as given; no URL check or formatting is done here.
     */
    private String message_avatar;
    private String attribute;
    private String log;
    private String dynamic_img;
    /**
     * Kept as a String here, unlike AnchorBean's int create_time; nothing parses it.
     */
    private String create_time;
    /**
     * An int flag with no meaning enforced by the bean; it defaults to 0 when not set.
     */
    private int is_del;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getDynamic_comment_id() {
        return dynamic_comment_id;
    }

    public void setDynamic_comment_id(int dynamic_comment_id) {
        this.dynamic_comment_id = dynamic_comment_id;
    }

    public int getDynamic_id() {
        return dynamic_id;
    }

    public void setDynamic_id(int dynamic_id) {
        this.dynamic_id = dynamic_id;
    }

    public int getMessage_user_id() {
        return message_user_id;
    }

    public void setMessage_user_id(int message_user_id) {
        this.message_user_id = message_user_id;
    }

    public String getMessage_avatar() {
        return message_avatar;
    }

    public void setMessage_avatar(String message_avatar) {
        this.message_avatar = message_avatar;
    }

    public String getAttribute() {
        return attribute;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public String getLog() {
        return log;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public String getDynamic_img() {
        return dynamic_img;
    }

    public void setDynamic_img(String dynamic_img) {
        this.dynamic_img = dynamic_img;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getIs_del() {
        return is_del;
    }

    public void setIs_del(int is_del) {
        this.is_del = is_del;
    }
}
