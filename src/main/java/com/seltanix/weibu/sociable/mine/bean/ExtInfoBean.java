/*
 * Holds eight int fields and one String, set and read only through plain accessors with no checks
 * or side effects. Every int starts at 0 and fishing_user_city starts null, so a reader cannot
 * tell an unset value from an explicit 0 or null. It is Serializable with no declared
 * serialVersionUID, so its stream form is tied to the exact field list.
 */
package com.seltanix.weibu.sociable.mine.bean;

import java.io.Serializable;

public class ExtInfoBean implements Serializable {

    private int account;
    private int create_time;
    private String fishing_user_city;
    private int id;
    /**
     * is_same_city and same_city are two separate ints, and nothing here keeps them consistent, so
     * each must be set on its own.
     */
    private int is_same_city;
    private int same_city;
    private int selection_age;
    private int selection_bind;
    private int user_id;

    public int getAccount() {
        return account;
    }

    public int getCreate_time() {
        return create_time;
    }

    public String getFishing_user_city() {
        return fishing_user_city;
    }

    public int getId() {
        return id;
    }

    public int getIs_same_city() {
        return is_same_city;
    }

    public int getSame_city() {
        return same_city;
    }

    public int getSelection_age() {
        return selection_age;
    }

    public int getSelection_bind() {
        return selection_bind;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setAccount(int account) {
        this.account = account;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public void setFishing_user_city(String fishing_user_city) {
        this.fishing_user_city = fishing_user_city;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_same_city(int is_same_city) {
        this.is_same_city = is_same_city;
    }

    public void setSame_city(int same_city) {
        this.same_city = same_city;
    }

    public void setSelection_age(int selection_age) {
        this.selection_age = selection_age;
    }

    public void setSelection_bind(int selection_bind) {
        this.selection_bind = selection_bind;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
