// Stand-in for the FUPay payment SDK: the payment channels the app starts.
package com.talvatia.pay.sdk;

public enum FUPayType {
    ALIPAYJL("ALIPAYJL"),
    WX_MINI_PROGRAM("WX_MINI_PROGRAM");

    public final String code;

    FUPayType(String code) {
        this.code = code;
    }
}
