// Stand-in for the Tencent IM SDK (imsdk-plus): online state of a user.
package com.tencent.imsdk.v2;

public class V2TIMUserStatus {
    public static final int V2TIM_USER_STATUS_UNKNOWN = 0;
    public static final int V2TIM_USER_STATUS_ONLINE = 1;
    public static final int V2TIM_USER_STATUS_OFFLINE = 2;
    public static final int V2TIM_USER_STATUS_UNLOGINED = 3;

    String userID;
    int statusType;
    String customStatus = "";

    public String getUserID() {
        return userID;
    }

    public int getStatusType() {
        return statusType;
    }

    public String getCustomStatus() {
        return customStatus;
    }
}
