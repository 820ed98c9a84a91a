/*
 * Holds one record whose field names match the keys of the sample JSON in the class comment. Data
 * goes in and out only through plain getters and setters.
 */
package com.seltanix.weibu.sociable.mine.bean;

import java.io.Serializable;

public class WhoLookMeBean implements Serializable {
    /**
     * {
     * "access_user_id": 0,
     * "avatar": "string",
     * "date_time": "string",
     * "id": 0,
     * "is_vip": 0,
     * "nickname": "string",
     * "often_qty": 0,
     * "qty": 0,
     * "user_id": 0
     * }
     */

    private int access_user_id;
    /**
     * avatar, date_time and nickname are the only String fields. The rest are ints that read 0
     * until set.
     */
    private String avatar;
    /**
     * date_time is kept as text. Sorting records by this String orders them character by
     * character, which matches time order only if every value uses the same fixed-width format.
     */
    private String date_time;
    private int id;
    private int is_vip;
    private String nickname;
    /**
     * often_qty and qty are separate counts. Neither is derived from the other or from the id
     * fields.
     */
    private int often_qty;
    private int qty;
    /**
     * access_user_id and user_id are two distinct int fields, and each setter writes only one of
     * them.
     */
    private int user_id;

    public int getAccess_user_id() {
        return access_user_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDate_time() {
        return date_time;
    }

    public int getId() {
        return id;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public String getNickname() {
        return nickname;
    }

    public int getOften_qty() {
        return often_qty;
    }

    public int getQty() {
        return qty;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setAccess_user_id(int access_user_id) {
        this.access_user_id = access_user_id;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOften_qty(int often_qty) {
        this.often_qty = often_qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
