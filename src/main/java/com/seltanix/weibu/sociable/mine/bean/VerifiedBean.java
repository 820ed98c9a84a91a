/*
 * Holds a set of String values plus a shared CommonBean response in a serializable holder with
 * plain getters and setters. No field is derived from another, and calls can come in any order.
 */
package com.seltanix.weibu.sociable.mine.bean;

import com.seltanix.weibu.common.bean.CommonBean;

import java.io.Serializable;

public class VerifiedBean implements Serializable {

    private String nonce;
    private String nonceSign;
    private String faceId;
    private String orderNo;
    /**
     * This response uses the shared CommonBean type, not UserInfoBean's nested ResponseBean. It is
     * null until set.
     */
    private CommonBean response;
    private String userId;
    /**
     * sign and nonceSign are separate fields, and nothing here computes or checks either one.
     */
    private String sign;

    public String getFaceId() {
        return faceId;
    }

    public String getNonce() {
        return nonce;
    }

    public String getNonceSign() {
        return nonceSign;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public CommonBean getResponse() {
        return response;
    }

    public String getSign() {
        return sign;
    }

    public String getUserId() {
        return userId;
    }

    public void setFaceId(String faceId) {
        this.faceId = faceId;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setNonceSign(String nonceSign) {
        this.nonceSign = nonceSign;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setResponse(CommonBean response) {
        this.response = response;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
