/*
 * Holds one comment entry: its id and fid, the author's id, avatar and nickname, the replied-to
 * user's id, avatar and nickname, the text, the creation time and three int status flags. Every
 * member is a plain field with a direct getter and setter, with no logic or validation. The class
 * is Serializable but declares no serialVersionUID, so adding, removing or retyping a field
 * changes the computed one, and copies serialized before the change then fail to load.
 */
package com.seltanix.weibu.sociable.community.bean;

import java.io.Serializable;

public class ChildCommendBean  implements Serializable {
    /**
     * create_time is kept as text, and this class neither parses nor checks its format.
     */
    private String create_time;
    private int user_id;
    private String user_avatar;
    private String user_nickname;
    private int id;
    private int fid;
    /**
     * is_vip, is_verified and is_real_user are ints, not booleans, so any int can be stored;
     * nothing here limits them to 0 or 1, and each reads 0 until set.
     */
    private int is_vip;
    private int is_verified;
    private int is_real_user;
    /**
     * reply_user_id, reply_user_avatar and reply_user_nickname describe a second user; when none
     * was set the id reads 0 and both strings null, so test the id for 0 before using the other
     * two.
     */
    private int reply_user_id;
    private String reply_user_avatar;
    private String reply_user_nickname;
    private String content;

    public int getReply_user_id() {
        return reply_user_id;
    }

    public void setReply_user_id(int reply_user_id) {
        this.reply_user_id = reply_user_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public int getId() {
        return id;
    }

    public int getFid() {
        return fid;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public int getIs_verified() {
        return is_verified;
    }

    public int getIs_real_user() {
        return is_real_user;
    }

    public String getReply_user_avatar() {
        return reply_user_avatar;
    }

    public String getReply_user_nickname() {
        return reply_user_nickname;
    }

    public String getContent() {
        return content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public void setIs_verified(int is_verified) {
        this.is_verified = is_verified;
    }

    public void setIs_real_user(int is_real_user) {
        this.is_real_user = is_real_user;
    }

    public void setReply_user_avatar(String reply_user_avatar) {
        this.reply_user_avatar = reply_user_avatar;
    }

    public void setReply_user_nickname(String reply_user_nickname) {
        this.reply_user_nickname = reply_user_nickname;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
