// Stand-in for the Tencent IM SDK (imsdk-plus): full user profile, also used to edit one's own.
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo extends V2TIMUserInfo {
    public static final int V2TIM_GENDER_UNKNOWN = 0;
    public static final int V2TIM_GENDER_MALE = 1;
    public static final int V2TIM_GENDER_FEMALE = 2;

    int gender = -1;

    /** One of the V2TIM_GENDER_* values. */
    public int getGender() {
        return Math.max(gender, V2TIM_GENDER_UNKNOWN);
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setNickname(String nickName) {
        this.nickName = nickName;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }
}
