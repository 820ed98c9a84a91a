// Stand-in for the FUPay payment SDK: card data of a quick (bank card) payment.
package com.talvatia.pay.lib.quickpay;

import com.talvatia.pay.sdk.FUPayParamModel;

public class QuickPayRaramModel {
    public FUPayParamModel fuPayParamModel;
    public String cardNo;
    public String mobile;
    public String verCd;
    public String name;
    public String idNo;
}
