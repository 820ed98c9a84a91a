/*
 * Gives tests a connected kegel toy. The shadow adapter is enabled, a fixed remote address is
 * connected through FastBle's BleManager, and on success the device is stored in
 * MuSeApplication.connectedBleDevice. The shadow GATT is given a primary service with two writable
 * characteristics whose UUIDs come from BleUtils, and the returned object exposes that shadow GATT
 * to the caller.
 */
package com.seltanix.weibu.kegel_exercise;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.common.bluetooth.BleUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowLooper;

import java.util.UUID;

/** A kegel toy on Robolectric's GATT shadow, linked through FastBle the way the app links its device. */
public final class KegelToy {
    /**
     * The shadow of the link returned by connect, exposed to callers.
     */
    public final ShadowBluetoothGatt gatt;

    private KegelToy(ShadowBluetoothGatt gatt) {
        this.gatt = gatt;
    }

    public static KegelToy connect() {
        Context app = RuntimeEnvironment.getApplication();
        BluetoothAdapter adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice remote = adapter.getRemoteDevice("00:11:22:33:44:55");
        BleDevice device = new BleDevice(remote);
        // BleManager is initialised with the application before connect is called on it.
        BleManager.getInstance().init(RuntimeEnvironment.getApplication());
        BluetoothGatt link = BleManager.getInstance().connect(device, new BleGattCallback() {
            @Override public void onStartConnect() {}
            @Override public void onConnectFail(BleDevice d, BleException e) {}
            @Override public void onConnectSuccess(BleDevice d, BluetoothGatt g, int status) {
                // Only a successful connection records the device; the other callbacks are empty,
                // so a failed link leaves connectedBleDevice unchanged.
                MuSeApplication.connectedBleDevice = d;
            }
            @Override public void onDisConnected(boolean active, BleDevice d, BluetoothGatt g, int status) {}
        });
        ShadowBluetoothGatt gatt = shadowOf(link);
        // The service and characteristic UUIDs are taken from BleUtils, so they match the UUIDs
        // that BleUtils supplies elsewhere in the app.
        BluetoothGattService service = new BluetoothGattService(UUID.fromString(BleUtils.getServiceUuidAA0()),
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (String uuid : new String[]{BleUtils.getWriteUuidAA1(), BleUtils.getWriteUuidAA3()}) {
            service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString(uuid),
                    BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        }
        // The service is made discoverable before notifyConnection, so any service discovery after
        // the connection finds it. Idling the main looper then delivers the callbacks, so
        // connectedBleDevice is already set when connect returns.
        gatt.addDiscoverableService(service);
        gatt.notifyConnection(remote.getAddress());
        ShadowLooper.idleMainLooper();
        return new KegelToy(gatt);
    }
}
