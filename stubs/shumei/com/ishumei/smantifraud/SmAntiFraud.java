// Stand-in for the Shumei anti-fraud SDK: the device id is a plain local value, a random id made once
// per process; no device data is collected or sent.
package com.ishumei.smantifraud;

import java.util.UUID;

public class SmAntiFraud {
    private static final String DEVICE_ID = "local-" + UUID.randomUUID().toString().replace("-", "");

    private SmAntiFraud() {
    }

    public static String getDeviceId() {
        return DEVICE_ID;
    }
}
