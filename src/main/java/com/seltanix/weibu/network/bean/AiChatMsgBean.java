package com.seltanix.weibu.network.bean;

import java.io.Serializable;

/**
 * One message of an AI role chat. userId is the sender and toUserId the receiver (the user or the
 * role); time is in seconds; audio is the url of a voice reply.
 */
public class AiChatMsgBean implements Serializable {

    private int id;
    private int userId;
    private int toUserId;
    private String title;
    private String msg;
    private String audio;
    private long time;

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getToUserId() {
        return toUserId;
    }

    public void setToUserId(int toUserId) {
        this.toUserId = toUserId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
