/*
 * Serializable holder for an anchor record: integer ids and times plus a nested StarUserBean
 * carrying the user's profile. Every field is read and written through a plain getter and setter
 * with no checks.
 */
package com.seltanix.weibu.sociable.home.bean;

import java.io.Serializable;

/**
 * 主播信息
 *
 */

public class AnchorBean implements Serializable {

    private int id;
    private int user_id;
    private int union_id;
    private int union_sort;
    /**
     * online_time and create_time are plain ints; no unit or date conversion happens here.
     */
    private int online_time;
    private int create_time;
    /**
     * Null until set; when the bean is serialized this profile is written along with it.
     */
    private StarUserBean user_info;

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

    public int getUnion_id() {
        return union_id;
    }

    public void setUnion_id(int union_id) {
        this.union_id = union_id;
    }

    public int getUnion_sort() {
        return union_sort;
    }

    public void setUnion_sort(int union_sort) {
        this.union_sort = union_sort;
    }

    public int getOnline_time() {
        return online_time;
    }

    public void setOnline_time(int online_time) {
        this.online_time = online_time;
    }

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public StarUserBean getUser_info() {
        return user_info;
    }

    public void setUser_info(StarUserBean user_info) {
        this.user_info = user_info;
    }
}
