// Stand-in for the FUPay payment SDK: state of the payment in progress.
package com.talvatia.pay.sdk;

public class FUPayManager {
    private static final FUPayManager INSTANCE = new FUPayManager();
    String wxAppId;
    FUPayType curPayType;

    private FUPayManager() {
    }

    public static FUPayManager getInstance() {
        return INSTANCE;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public FUPayType getCurPayType() {
        return curPayType;
    }
}
