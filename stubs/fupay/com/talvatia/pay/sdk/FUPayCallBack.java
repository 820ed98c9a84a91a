// Stand-in for the FUPay payment SDK: the result of a payment.
package com.talvatia.pay.sdk;

public interface FUPayCallBack {
    void payResultCallBack(boolean isSuc, String msg, String code);
}
