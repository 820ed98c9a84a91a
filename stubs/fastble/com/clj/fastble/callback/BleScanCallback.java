// Stand-in for FastBle's BleScanCallback (Jasonchenlijian, not served): the course of a scan, heard
// on the main thread: each device once as it is first seen, then all of them when the scan ends.
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

public abstract class BleScanCallback {

    public abstract void onScanStarted(boolean success);

    public abstract void onScanning(BleDevice bleDevice);

    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
