// Stand-in for the FUPay payment SDK: gateway answer model (no field of it is read by the app).
package com.talvatia.pay.http.model;

public class AllQuickLimitRes {
}
