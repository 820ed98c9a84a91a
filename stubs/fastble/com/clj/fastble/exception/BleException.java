// Stand-in for FastBle's BleException (Jasonchenlijian, not served): why a BLE operation failed.
package com.clj.fastble.exception;

import java.io.Serializable;

public class BleException implements Serializable {

    private final String description;

    public BleException(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "BleException { description='" + description + "'}";
    }
}
