// Stand-in for the FUPay payment SDK: payment method "ICBC".
package com.talvatia.pay.pay.payimpl.icbc;

import com.talvatia.pay.pay.BaseFUPay;

public class IcbcBank extends BaseFUPay {
    @Override
    public String bankCode() {
        return "ICBC";
    }
}
