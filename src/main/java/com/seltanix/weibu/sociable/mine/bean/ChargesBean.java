/*
 * Holds nine int values that are only ever written and read through paired setters and getters,
 * with no constructor, validation or derived values, so a fresh instance reports 0 for every field
 * until a setter runs. It implements Serializable without declaring a serialVersionUID, so the
 * runtime derives one from the class shape, and adding, removing or retyping a field makes
 * previously serialized instances fail to read back.
 */
package com.seltanix.weibu.sociable.mine.bean;

import java.io.Serializable;

public class ChargesBean implements Serializable {

    /**
     * Stored as a plain int, as is update_time, so a value beyond Integer.MAX_VALUE cannot be held
     * here.
     */
    private int create_time;
    private int id;
    private int modify_qty;
    private int pearl_total;
    private int update_time;
    private int user_id;
    private int video;
    private int voice;
    private int word;

    public int getCreate_time() {
        return create_time;
    }

    public int getId() {
        return id;
    }

    public int getModify_qty() {
        return modify_qty;
    }

    public int getPearl_total() {
        return pearl_total;
    }

    public int getUpdate_time() {
        return update_time;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getVideo() {
        return video;
    }

    public int getVoice() {
        return voice;
    }

    public int getWord() {
        return word;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setModify_qty(int modify_qty) {
        this.modify_qty = modify_qty;
    }

    public void setPearl_total(int pearl_total) {
        this.pearl_total = pearl_total;
    }

    public void setUpdate_time(int update_time) {
        this.update_time = update_time;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setVideo(int video) {
        this.video = video;
    }

    public void setVoice(int voice) {
        this.voice = voice;
    }

    public void setWord(int word) {
        this.word = word;
    }
}
