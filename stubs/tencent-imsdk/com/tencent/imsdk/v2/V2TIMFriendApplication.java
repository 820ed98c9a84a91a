// Stand-in for the Tencent IM SDK (imsdk-plus): a friend request another user sent to the logged-in user.
package com.tencent.imsdk.v2;

public class V2TIMFriendApplication {
    public static final int V2TIM_FRIEND_APPLICATION_COME_IN = 1;
    public static final int V2TIM_FRIEND_APPLICATION_SEND_OUT = 2;
    public static final int V2TIM_FRIEND_ACCEPT_AGREE = 0;
    public static final int V2TIM_FRIEND_ACCEPT_AGREE_AND_ADD = 1;

    String userID;
    String nickname;
    String faceUrl;
    String addWording;
    String addSource;
    long addTime;
    int type = V2TIM_FRIEND_APPLICATION_COME_IN;

    public String getUserID() {
        return userID;
    }

    public String getNickname() {
        return nickname;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getAddWording() {
        return addWording;
    }

    public String getAddSource() {
        return addSource;
    }

    /** Seconds since the epoch. */
    public long getAddTime() {
        return addTime;
    }

    public int getType() {
        return type;
    }
}
