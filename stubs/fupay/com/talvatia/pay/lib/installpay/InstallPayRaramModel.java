// Stand-in for the FUPay payment SDK: card data of an instalment payment.
package com.talvatia.pay.lib.installpay;

import com.talvatia.pay.http.model.AllInstalRateRes;
import com.talvatia.pay.sdk.FUPayParamModel;

public class InstallPayRaramModel {
    public FUPayParamModel fuPayParamModel;
    public String cardNo;
    public String mobile;
    public String verCd;
    public String name;
    public String idNo;
    public String bank_cd;
    public AllInstalRateRes.RateListBean rateListBean;
}
