// Stand-in for the FUPay payment SDK: payment method "ABC".
package com.talvatia.pay.pay.payimpl.abc;

import com.talvatia.pay.pay.BaseFUPay;

public class AbcBank extends BaseFUPay {
    @Override
    public String bankCode() {
        return "ABC";
    }
}
