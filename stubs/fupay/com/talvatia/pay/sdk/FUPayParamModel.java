// Stand-in for the FUPay payment SDK: the order to pay, as the app's server prepared it.
package com.talvatia.pay.sdk;

public class FUPayParamModel {
    public String mchntCd;
    public String subMchntCd;
    public String orderDate;
    public long orderAmt;
    public String orderId;
    public String order_token;
    public String pageNotifyUrl;
    public String backNotifyUrl;
    public String goodsName;
    public String goodsDetail;
    public String feeType;
    public String orderTmStart;
    public String orderTmEnd;
    public String app_id;
    public String userId;
    public String topTitleName;
    public String appScheme;
    public int supportBankCardType;
}
