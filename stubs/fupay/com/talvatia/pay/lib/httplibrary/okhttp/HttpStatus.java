// Stand-in for the FUPay payment SDK: outcome of a gateway request.
package com.talvatia.pay.lib.httplibrary.okhttp;

public class HttpStatus {
    public boolean success;
    public String result;
    public String respCode;
    public String respDesc;
    public Object data;
}
