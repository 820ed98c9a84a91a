// Stand-in for FastBle's BleNotifyCallback (Jasonchenlijian, not served): a characteristic's
// notifications, set up by BleManager.notify, heard on the main thread.
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleNotifyCallback {

    public abstract void onNotifySuccess();

    public abstract void onNotifyFailure(BleException exception);

    public abstract void onCharacteristicChanged(byte[] data);
}
