// Stand-in for the FUPay payment SDK: payment method "BOC".
package com.talvatia.pay.pay.payimpl.boc;

import com.talvatia.pay.pay.BaseFUPay;

public class BocBank extends BaseFUPay {
    @Override
    public String bankCode() {
        return "BOC";
    }
}
