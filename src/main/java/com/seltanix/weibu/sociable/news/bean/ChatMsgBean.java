package com.seltanix.weibu.sociable.news.bean;

import java.io.Serializable;

/**
 * A system ("heart") message. log is the text, link_name the part of it that is a link, status
 * where the link leads, access_user_id the user it is about; data is the unread count and time the
 * time in seconds of the newest one.
 */
public class ChatMsgBean implements Serializable {

    private String log;
    private String link_name;
    private int status;
    private int access_user_id;
    private String create_time;
    private long time;
    private int data;

    public String getLog() {
        return log;
    }

    public String getLink_name() {
        return link_name;
    }

    public int getStatus() {
        return status;
    }

    public int getAccess_user_id() {
        return access_user_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public long getTime() {
        return time;
    }

    public int getData() {
        return data;
    }
}
