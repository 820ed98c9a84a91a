// Stand-in for the FUPay payment SDK: a payment method.
package com.talvatia.pay.pay;

public abstract class BaseFUPay {
    /** The gateway's code for this payment method. */
    public abstract String bankCode();
}
