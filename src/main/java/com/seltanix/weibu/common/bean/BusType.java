/*
 * Pairs a message string with an integer code; the one-argument constructor leaves the code at 0,
 * and setters can change either value later.
 */
package com.seltanix.weibu.common.bean;

@SuppressWarnings("unused")
public class BusType {

    private String mMsg = "";
    private int mCode = 0;

    public BusType(String msg) {
        mMsg = msg;
    }

    public BusType(String msg, int code) {
        mMsg = msg;
        mCode = code;
    }

    public int getmCode() {
        return mCode;
    }

    public String getmMsg() {
        return mMsg;
    }

    public void setmCode(int mCode) {
        this.mCode = mCode;
    }

    public void setmMsg(String mMsg) {
        this.mMsg = mMsg;
    }
}
