// Stand-in for the FUPay payment SDK: answer of a gateway request; hs.data holds the parsed T.
package com.talvatia.pay.http;

import com.talvatia.pay.lib.httplibrary.okhttp.HttpStatus;

public interface OnDataListener<T> {
    void callBack(HttpStatus hs);
}
