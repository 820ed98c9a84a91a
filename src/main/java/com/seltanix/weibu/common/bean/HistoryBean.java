/*
 * Holds one history record: a creation time string, a duration, a frequency, a user id and a
 * record id, each with a plain getter and setter.
 */
package com.seltanix.weibu.common.bean;

import java.io.Serializable;

public class HistoryBean implements Serializable {

    private String CreateTime;
    private int Duration;
    private int Frequency;
    /**
     * Only id is lowercase; getUserID reads UserID and getId reads id, so the two ids are easy to
     * mix up.
     */
    private int UserID;
    private int id;
    public String getCreateTime() {
        return CreateTime;
    }

    public int getDuration() {
        return Duration;
    }

    public int getFrequency() {
        return Frequency;
    }

    public int getId() {
        return id;
    }

    public int getUserID() {
        return UserID;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setDuration(int duration) {
        Duration = duration;
    }

    public void setFrequency(int frequency) {
        Frequency = frequency;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }
}
