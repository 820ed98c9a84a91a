// Stand-in for the FUPay payment SDK: payment method "INSTALL".
package com.talvatia.pay.pay.payimpl;

import com.talvatia.pay.pay.BaseFUPay;

public class InstallPay extends BaseFUPay {
    @Override
    public String bankCode() {
        return "INSTALL";
    }
}
