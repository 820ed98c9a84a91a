// Stand-in for FastBle's BleWriteCallback (Jasonchenlijian, not served): the outcome of a write,
// heard on the main thread once per packet sent (current of total, counted from 1).
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleWriteCallback {

    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);
}
