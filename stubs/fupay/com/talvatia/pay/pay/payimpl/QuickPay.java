// Stand-in for the FUPay payment SDK: payment method "QUICK".
package com.talvatia.pay.pay.payimpl;

import com.talvatia.pay.pay.BaseFUPay;

public class QuickPay extends BaseFUPay {
    @Override
    public String bankCode() {
        return "QUICK";
    }
}
