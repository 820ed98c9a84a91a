/*
 * Carries per-user switch settings on top of the inherited CommonResultBean fields: three close_
 * int values plus an id, a user id and create and update times. All values are stored and returned
 * unchanged through accessors.
 */
package com.seltanix.weibu.tool.home.bean;

import java.io.Serializable;

public class SwitchDetailsBean extends CommonResultBean implements Serializable {
    /**
     * Field names use underscores while the accessors use camel case, so field-based JSON mapping
     * expects keys such as close_bottle, whereas property-based tools see closeBottle; renaming
     * either side breaks one of the two. The values are ints, not booleans.
     */
    private int close_bottle;
    private int close_community;
    private int close_match;
    private int createTime;
    private int id;
    private int updateTime;
    private int userId;

    public int getCloseBottle() {
        return close_bottle;
    }

    public int getCloseCommunity() {
        return close_community;
    }

    public int getCloseMatch() {
        return close_match;
    }

    public int getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    public int getUserId() {
        return userId;
    }

    public void setCloseBottle(int close_bottle) {
        this.close_bottle = close_bottle;
    }

    public void setCloseCommunity(int close_community) {
        this.close_community = close_community;
    }

    public void setCloseMatch(int close_match) {
        this.close_match = close_match;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
