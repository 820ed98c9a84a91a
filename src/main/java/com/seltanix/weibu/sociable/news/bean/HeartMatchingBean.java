/*
 * Serializable record of one match. It pairs the user id and matched user id with the matched
 * user's profile, a dialog id, the client address, a reply flag and creation and reply times. It
 * only holds values through getters and setters, with no checks or derived values;
 * HeartMatchingAdapter reads the matched user's profile to fill a row.
 */
package com.seltanix.weibu.sociable.news.bean;

import com.seltanix.weibu.sociable.mine.bean.UserInfoBean;

import java.io.Serializable;

public class HeartMatchingBean implements Serializable{

    private String DialogId;
    /**
     * Held as an int, like ReplyTime, so values above 2147483647 cannot be stored: a count of
     * seconds fits, but a count of milliseconds does not.
     */
    private int CreateTime;
    private String ClientIp;
    private int IsReply;
    private int ReplyTime;
    private int ID;
    private int UserId;
    private int MatchingUserId;
    /**
     * Nested profile of the matched user. It may be null, and HeartMatchingAdapter then shows the
     * default head and an empty name.
     */
    private UserInfoBean MatchingUser;

    public String getClientIp() {
        return ClientIp;
    }

    public int getCreateTime() {
        return CreateTime;
    }

    public String getDialogId() {
        return DialogId;
    }

    public int getID() {
        return ID;
    }

    public int getIsReply() {
        return IsReply;
    }

    public UserInfoBean getMatchingUser() {
        return MatchingUser;
    }

    public int getMatchingUserId() {
        return MatchingUserId;
    }

    public int getReplyTime() {
        return ReplyTime;
    }

    public int getUserId() {
        return UserId;
    }

    public void setClientIp(String clientIp) {
        ClientIp = clientIp;
    }

    public void setCreateTime(int createTime) {
        CreateTime = createTime;
    }

    public void setDialogId(String dialogId) {
        DialogId = dialogId;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setIsReply(int isReply) {
        IsReply = isReply;
    }

    public void setMatchingUser(UserInfoBean matchingUser) {
        MatchingUser = matchingUser;
    }

    public void setMatchingUserId(int matchingUserId) {
        MatchingUserId = matchingUserId;
    }

    public void setReplyTime(int replyTime) {
        ReplyTime = replyTime;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }
}
