/*
 * Holds one invited-friend entry: ids for the record, the user and the sharing user, plus a
 * nickname, an avatar string and a total money amount.
 */
package com.seltanix.weibu.common.bean;

import java.io.Serializable;

public class InviteFriendBean implements Serializable {

    private int id;
    private int user_id;
    private String nickname;
    /**
     * total_money is an int, so it holds whole numbers only, and this class does not fix its unit.
     */
    private int total_money;
    /**
     * share_user_id and user_id are separate fields, and nothing here relates them.
     */
    private int share_user_id;
    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public int getShare_user_id() {
        return share_user_id;
    }

    public int getTotal_money() {
        return total_money;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setShare_user_id(int share_user_id) {
        this.share_user_id = share_user_id;
    }

    public void setTotal_money(int total_money) {
        this.total_money = total_money;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
