package com.seltanix.weibu.common.bean;

import java.io.Serializable;

/**
 * The "response" object of every reply of the Java stacks: result false means the call failed,
 * with msg for the user and errorCode (30001/30003: the session expired).
 */
public class CommonBean implements Serializable {

    private boolean result;
    private String msg;
    private String errorCode;

    public boolean isResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
