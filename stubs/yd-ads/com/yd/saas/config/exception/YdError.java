// Stand-in for the YdSDK ad SDK: an ad request error.
package com.yd.saas.config.exception;

public class YdError {
    public static final int NO_FILL = 204;

    private final int code;
    private final String msg;

    public YdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    /** Every request answers this: no ad is ever delivered here. */
    public static YdError noFill() {
        return new YdError(NO_FILL, "no ad fill");
    }
}
