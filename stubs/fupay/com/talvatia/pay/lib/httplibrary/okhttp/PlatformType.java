// Stand-in for the FUPay payment SDK: which gateway a request goes to.
package com.talvatia.pay.lib.httplibrary.okhttp;

public enum PlatformType {
    APP, WEB_CMB
}
