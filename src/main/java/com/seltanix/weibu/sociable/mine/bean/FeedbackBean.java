/*
 * Holds one feedback entry: its text, an image list and a second group of re-prefixed fields, all
 * exposed through plain getters and setters with no logic. Most fields are Strings, including
 * create_time, which is an int in the other beans of this package, so copying a value between them
 * needs conversion. Unset Strings and the image list stay null.
 */
package com.seltanix.weibu.sociable.mine.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class FeedbackBean implements Serializable {

    private String content;
    private String create_time;
    private int id;
    /**
     * The getter returns this same list object and the setter keeps the caller's object, so
     * changes through either reference show up in the bean. It stays null until setImg runs, so
     * check before iterating.
     */
    private ArrayList<String> img;
    private String nick_name;
    private String reavatar;
    private String recontent;
    private String retime;
    private String user_avatar;
    private int user_id;

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getId() {
        return id;
    }

    public ArrayList<String> getImg() {
        return img;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getReavatar() {
        return reavatar;
    }

    public String getRecontent() {
        return recontent;
    }

    public String getRetime() {
        return retime;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(ArrayList<String> img) {
        this.img = img;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setReavatar(String reavatar) {
        this.reavatar = reavatar;
    }

    public void setRecontent(String recontent) {
        this.recontent = recontent;
    }

    public void setRetime(String retime) {
        this.retime = retime;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
