// Stand-in for the FUPay payment SDK: gateway environment.
package com.talvatia.pay.sdk;

public enum EnvType {
    PRO
}
