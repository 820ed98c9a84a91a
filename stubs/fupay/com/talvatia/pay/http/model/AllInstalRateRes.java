// Stand-in for the FUPay payment SDK: gateway answer with instalment rates.
package com.talvatia.pay.http.model;

public class AllInstalRateRes {
    public static class RateListBean {
        public String instal_num;
    }
}
