// Stand-in for the FUPay payment SDK: the form fields of a gateway request.
package com.talvatia.pay.lib.httplibrary.okhttp;

import com.talvatia.pay.sdk.FUPayParamModel;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpParams {
    final Map<String, String> fields = new LinkedHashMap<>();
    public String tag;
    public boolean enableSign = true;
    public PlatformType platformType = PlatformType.APP;
    String mchntCd;
    String orderId;
    FUPayParamModel orderModel;

    public HttpParams add(String key, Object value) {
        fields.put(key, value == null ? "" : String.valueOf(value));
        return this;
    }

    public HttpParams put(String key, String value) {
        return add(key, value);
    }

    /** The order a request belongs to (the SDK signs requests with it). */
    public void bindOrder(String mchntCd, String orderId) {
        this.mchntCd = mchntCd;
        this.orderId = orderId;
    }

    public void bindOrderModel(FUPayParamModel model, String mchntCd, String orderId) {
        this.orderModel = model;
        bindOrder(mchntCd, orderId);
    }
}
