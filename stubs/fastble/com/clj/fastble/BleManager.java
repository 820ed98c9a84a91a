// Stand-in for FastBle's BleManager (Jasonchenlijian, not served): hands on to Android's
// BluetoothAdapter and BluetoothGatt. scan runs a 10 s LE scan; connect opens a GATT link and
// finds its services; notify
// turns a characteristic's notifications on (its 0x2902 descriptor) and hands each value on; write
// splits the data into 20-byte packets and writes them one after another to the characteristic,
// each after the last one's onCharacteristicWrite (5 s timeout).
package com.clj.fastble;

import android.annotation.SuppressLint;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

@SuppressLint("MissingPermission")
public class BleManager {

    private static final int PACKET = 20;
    private static final long TIMEOUT_MS = 5000;
    private static final long SCAN_MS = 10000;
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final BleManager INSTANCE = new BleManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Link> links = new ConcurrentHashMap<>();
    private Application context;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        context = app;
    }

    public boolean isBlueEnable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public boolean isConnected(BleDevice bleDevice) {
        Link link = bleDevice == null ? null : links.get(bleDevice.getMac());
        return link != null && link.connected;
    }

    public void scan(BleScanCallback callback) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        Map<String, BleDevice> found = new LinkedHashMap<>();
        BluetoothAdapter.LeScanCallback leScan = (device, rssi, scanRecord) -> main.post(() -> {
            if (found.containsKey(device.getAddress())) return;
            BleDevice bleDevice = new BleDevice(device);
            found.put(device.getAddress(), bleDevice);
            callback.onScanning(bleDevice);
        });
        boolean started = adapter != null && adapter.isEnabled() && adapter.startLeScan(leScan);
        callback.onScanStarted(started);
        if (!started) return;
        main.postDelayed(() -> {
            adapter.stopLeScan(leScan);
            callback.onScanFinished(new ArrayList<>(found.values()));
        }, SCAN_MS);
    }

    public BluetoothGatt connect(BleDevice bleDevice, BleGattCallback callback) {
        callback.onStartConnect();
        Link link = new Link(bleDevice, callback);
        links.put(bleDevice.getMac(), link);
        // This stub sets no connect timeout, so a device that never answers reports nothing,
        // whereas FastBle reports onConnectFail once its connect timeout runs out (10 s by
        // default).
        link.gatt = bleDevice.getDevice().connectGatt(context, false, link, BluetoothDevice.TRANSPORT_LE);
        if (link.gatt == null) {
            links.remove(bleDevice.getMac());
            main.post(() -> callback.onConnectFail(bleDevice, new BleException("GATT connect exception occurred!")));
        }
        return link.gatt;
    }

    public void write(BleDevice bleDevice, String uuidService, String uuidWrite, byte[] data, BleWriteCallback callback) {
        if (data == null) {
            callback.onWriteFailure(new BleException("data is Null!"));
            return;
        }
        Link link = bleDevice == null ? null : links.get(bleDevice.getMac());
        if (link == null || !link.connected) {
            callback.onWriteFailure(new BleException("This device not connect!"));
            return;
        }
        link.write(UUID.fromString(uuidService), UUID.fromString(uuidWrite), data, 0, callback);
    }

    public void notify(BleDevice bleDevice, String uuidService, String uuidNotify, BleNotifyCallback callback) {
        Link link = bleDevice == null ? null : links.get(bleDevice.getMac());
        if (link == null || !link.connected) {
            callback.onNotifyFailure(new BleException("This device not connect!"));
            return;
        }
        link.notify(UUID.fromString(uuidService), UUID.fromString(uuidNotify), callback);
    }

    private class Link extends BluetoothGattCallback {
        final BleDevice device;
        final BleGattCallback callback;
        volatile BluetoothGatt gatt;
        volatile boolean connected;
        private Runnable onWritten;
        private BleWriteCallback writeCallback;
        private final Runnable timeout = () -> fail(new BleException("Timeout Exception Occurred!"));
        private final Map<UUID, BleNotifyCallback> notifies = new ConcurrentHashMap<>();

        Link(BleDevice device, BleGattCallback callback) {
            this.device = device;
            this.callback = callback;
        }

        synchronized void write(UUID service, UUID uuid, byte[] data, int offset, BleWriteCallback cb) {
            BluetoothGattService s = gatt.getService(service);
            BluetoothGattCharacteristic ch = s == null ? null : s.getCharacteristic(uuid);
            int writable = BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE;
            if (ch == null || (ch.getProperties() & writable) == 0) {
                main.post(() -> cb.onWriteFailure(new BleException("this characteristic not support write!")));
                return;
            }
            int total = (data.length + PACKET - 1) / PACKET, current = offset / PACKET + 1;
            byte[] packet = Arrays.copyOfRange(data, offset, Math.min(data.length, offset + PACKET));
            ch.setValue(packet);
            writeCallback = cb;
            onWritten = () -> {
                main.post(() -> cb.onWriteSuccess(current, Math.max(1, total), packet));
                if (offset + PACKET < data.length) write(service, uuid, data, offset + PACKET, cb);
            };
            main.postDelayed(timeout, TIMEOUT_MS);
            if (!gatt.writeCharacteristic(ch)) fail(new BleException("gatt writeCharacteristic fail"));
        }

        void notify(UUID service, UUID uuid, BleNotifyCallback cb) {
            BluetoothGattService s = gatt.getService(service);
            BluetoothGattCharacteristic ch = s == null ? null : s.getCharacteristic(uuid);
            // This notify also accepts a characteristic that can only indicate, and turns
            // indications on for it. FastBle's notify requires the notify property and leaves
            // indications to its separate indicate call.
            int notifiable = BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_INDICATE;
            if (ch == null || (ch.getProperties() & notifiable) == 0) {
                main.post(() -> cb.onNotifyFailure(new BleException("this characteristic not support notify!")));
                return;
            }
            BluetoothGattDescriptor config = ch.getDescriptor(CLIENT_CONFIG);
            if (!gatt.setCharacteristicNotification(ch, true) || config == null) {
                main.post(() -> cb.onNotifyFailure(new BleException("gatt setCharacteristicNotification fail")));
                return;
            }
            notifies.put(uuid, cb);
            config.setValue((ch.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0
                    ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
            if (!gatt.writeDescriptor(config)) {
                notifies.remove(uuid);
                main.post(() -> cb.onNotifyFailure(new BleException("gatt writeDescriptor fail")));
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            BleNotifyCallback cb = notifies.get(descriptor.getCharacteristic().getUuid());
            if (cb == null || !CLIENT_CONFIG.equals(descriptor.getUuid())) return;
            if (status == BluetoothGatt.GATT_SUCCESS) {
                main.post(cb::onNotifySuccess);
            } else {
                notifies.remove(descriptor.getCharacteristic().getUuid());
                main.post(() -> cb.onNotifyFailure(new BleException("Gatt Exception Occurred! status " + status)));
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic ch) {
            BleNotifyCallback cb = notifies.get(ch.getUuid());
            byte[] value = ch.getValue();
            if (cb != null && value != null) {
                byte[] data = value.clone();
                main.post(() -> cb.onCharacteristicChanged(data));
            }
        }

        private synchronized void fail(BleException e) {
            BleWriteCallback cb = writeCallback;
            main.removeCallbacks(timeout);
            onWritten = null;
            writeCallback = null;
            if (cb != null) main.post(() -> cb.onWriteFailure(e));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic ch, int status) {
            Runnable next;
            synchronized (this) {
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    fail(new BleException("Gatt Exception Occurred! status " + status));
                    return;
                }
                next = onWritten;
                main.removeCallbacks(timeout);
                onWritten = null;
                writeCallback = null;
            }
            if (next != null) next.run();
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                g.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                boolean was = connected;
                connected = false;
                links.remove(device.getMac(), this);
                g.close();
                main.post(() -> {
                    if (was) callback.onDisConnected(false, device, g, status);
                    else callback.onConnectFail(device, new BleException("Gatt Exception Occurred! status " + status));
                });
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                connected = true;
                main.post(() -> callback.onConnectSuccess(device, g, status));
            } else {
                g.disconnect();
            }
        }
    }
}
