// Stand-in for the Tencent IM SDK (imsdk-plus): an @ mention in a group conversation.
package com.tencent.imsdk.v2;

public class V2TIMGroupAtInfo {
    public static final int V2TIM_AT_ME = 1;
    public static final int V2TIM_AT_ALL = 2;
    public static final int V2TIM_AT_ALL_AT_ME = 3;
    public static final int AT_TYPE_AT_ME = V2TIM_AT_ME;
    public static final int AT_TYPE_AT_ALL = V2TIM_AT_ALL;
    public static final int AT_TYPE_AT_ALL_AT_ME = V2TIM_AT_ALL_AT_ME;

    long seq;
    int atType;

    public long getSeq() {
        return seq;
    }

    public int getAtType() {
        return atType;
    }
}
