// Stand-in for the FUPay payment SDK: payment method "CMB".
package com.talvatia.pay.pay.payimpl.cmb;

import com.talvatia.pay.pay.BaseFUPay;

public class CmbBank extends BaseFUPay {
    @Override
    public String bankCode() {
        return "CMB";
    }
}
