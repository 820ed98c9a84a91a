// Stand-in for the FUPay payment SDK: payment method "CCB".
package com.talvatia.pay.pay.payimpl.ccb;

import com.talvatia.pay.pay.BaseFUPay;

public class CcbBank extends BaseFUPay {
    @Override
    public String bankCode() {
        return "CCB";
    }
}
