package com.seltanix.weibu.common.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * 蓝牙广播：把设备指令放进 BLE 广播里发出去，附近的玩具收到即执行。
 * <p>
 * The command bytes (built by BleUtils.getBleCommand) go out as manufacturer-specific data under
 * the id the caller gives (0xFF). The advertisement is connectable so the controller puts the
 * flags field in front of the data: BLEUtil.get_rf_payload whitens the bytes for exactly that
 * position. One command is on air at a time; a new one replaces it.
 */
public class BeaconManager {

    private static final String TAG = "BeaconManager";

    /**
     * An advertisement stops by itself after this long. Screens that hold a command resend it
     * (every 100 ms or every second), and ManipulateActivity waits for isAdvertising() to turn
     * false before it sends its encrypted commands.
     */
    public static final int ADVERTISE_TIMEOUT = 3000;

    private static BeaconManager instance;

    private Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BluetoothLeAdvertiser advertiser;
    private AdvertiseCallback current;
    private final Runnable timeout = this::stopAdvertising;

    private BeaconManager() {
    }

    public static synchronized BeaconManager getInstance() {
        if (instance == null) {
            instance = new BeaconManager();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Advertises with low latency, the mode most callers pick.
     */
    public void startAdvertising(int manufacturerId, byte[] command) {
        startAdvertising(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY, manufacturerId, command);
    }

    /**
     * Replaces what is on air with this command.
     *
     * @param advertiseMode  AdvertiseSettings.ADVERTISE_MODE_* (0 low power … 2 low latency)
     * @param manufacturerId manufacturer id the data is filed under
     * @param command        the command bytes; null (a command BleUtils refused) sends nothing
     */
    public synchronized void startAdvertising(int advertiseMode, int manufacturerId, byte[] command) {
        stopAdvertising();
        if (command == null) {
            return;
        }
        BluetoothLeAdvertiser leAdvertiser = getAdvertiser();
        if (leAdvertiser == null) {
            Log.w(TAG, "蓝牙未开启，无法发送广播");
            return;
        }
        AdvertiseSettings settings = new AdvertiseSettings.Builder()
                .setAdvertiseMode(advertiseMode)
                .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)
                .setConnectable(true)
                .setTimeout(ADVERTISE_TIMEOUT)
                .build();
        AdvertiseData data = new AdvertiseData.Builder()
                .addManufacturerData(manufacturerId, command)
                .build();
        AdvertiseCallback callback = new AdvertiseCallback() {
            @Override
            public void onStartFailure(int errorCode) {
                Log.e(TAG, "广播失败：" + errorCode);
                synchronized (BeaconManager.this) {
                    if (current == this) {
                        handler.removeCallbacks(timeout);
                        current = null;
                    }
                }
            }
        };
        try {
            leAdvertiser.startAdvertising(settings, data, callback);
        } catch (SecurityException e) {
            // BLUETOOTH_ADVERTISE not granted yet
            Log.e(TAG, "没有蓝牙广播权限", e);
            return;
        }
        advertiser = leAdvertiser;
        current = callback;
        handler.postDelayed(timeout, ADVERTISE_TIMEOUT);
    }

    public synchronized boolean isAdvertising() {
        return current != null;
    }

    public synchronized void stopAdvertising() {
        handler.removeCallbacks(timeout);
        if (current == null) {
            return;
        }
        try {
            advertiser.stopAdvertising(current);
        } catch (SecurityException | IllegalStateException e) {
            // the radio is off or the permission gone: nothing is on air any more
            Log.w(TAG, "停止广播失败", e);
        }
        current = null;
    }

    private BluetoothLeAdvertiser getAdvertiser() {
        BluetoothAdapter adapter = null;
        if (context != null) {
            BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            if (manager != null) {
                adapter = manager.getAdapter();
            }
        } else {
            adapter = BluetoothAdapter.getDefaultAdapter();
        }
        if (adapter == null || !adapter.isEnabled()) {
            return null;
        }
        return adapter.getBluetoothLeAdvertiser();
    }
}
