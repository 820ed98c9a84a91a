/*
 * Records one gift sent from a user to a recipient: the sender and recipient ids and names, the
 * gift's id, name and GiftBean details, an order number, a shell amount and a creation time. Every
 * member is a plain accessor with no checks.
 */
package com.seltanix.weibu.common.bean;

import com.seltanix.weibu.sociable.community.bean.GiftBean;

import java.io.Serializable;

public class GiftWallBean implements Serializable {

    private int AcceptId;
    private String AcceptName;
    /**
     * CreateTime is a long here, unlike the String creation times in FeedbackRecod and MainBean,
     * so the two cannot be compared without conversion.
     */
    private long CreateTime;
    /**
     * GiftId, GiftName and GiftInfo are set independently, and changing one does not update the
     * others, so a caller that replaces the gift must set all three.
     */
    private int GiftId;
    private GiftBean GiftInfo;
    private String GiftName;
    private int Id;
    private String Nickname;
    private String OrderNo;
    private int Shell;
    private int UserId;

    public int getAcceptId() {
        return AcceptId;
    }

    public String getAcceptName() {
        return AcceptName;
    }

    public long getCreateTime() {
        return CreateTime;
    }

    public int getGiftId() {
        return GiftId;
    }

    public GiftBean getGiftInfo() {
        return GiftInfo;
    }

    public String getGiftName() {
        return GiftName;
    }

    public int getId() {
        return Id;
    }

    public String getNickname() {
        return Nickname;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public int getShell() {
        return Shell;
    }

    public int getUserId() {
        return UserId;
    }

    public void setAcceptId(int acceptId) {
        AcceptId = acceptId;
    }

    public void setAcceptName(String acceptName) {
        AcceptName = acceptName;
    }

    public void setCreateTime(long createTime) {
        CreateTime = createTime;
    }

    public void setGiftId(int giftId) {
        GiftId = giftId;
    }

    public void setGiftInfo(GiftBean giftInfo) {
        GiftInfo = giftInfo;
    }

    public void setGiftName(String giftName) {
        GiftName = giftName;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setNickname(String nickname) {
        Nickname = nickname;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public void setShell(int shell) {
        Shell = shell;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }
}
