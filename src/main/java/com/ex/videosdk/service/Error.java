/*
 * Wraps an ad platform error as an AdvException, returning the message passed in from getErrorMsg.
 */
package com.ex.videosdk.service;

import exception.AdvException;

/**
 * 广告平台报来的错误：code 同 AdvException，errorMsg 为平台给的原因
 */
public class Error extends AdvException {

    public Error(int code, String errorMsg) {
        super(code, errorMsg);
    }

    public String getErrorMsg() {
        return getMessage();
    }
}
