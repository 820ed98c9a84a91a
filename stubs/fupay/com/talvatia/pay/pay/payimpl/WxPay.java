// Stand-in for the FUPay payment SDK: payment method "WXPAY".
package com.talvatia.pay.pay.payimpl;

import com.talvatia.pay.pay.BaseFUPay;

public class WxPay extends BaseFUPay {
    @Override
    public String bankCode() {
        return "WXPAY";
    }
}
