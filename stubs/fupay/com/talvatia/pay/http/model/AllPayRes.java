// Stand-in for the FUPay payment SDK: gateway answer to a pay request.
package com.talvatia.pay.http.model;

public class AllPayRes {
    public String resp_code;
    public String resp_desc;
}
