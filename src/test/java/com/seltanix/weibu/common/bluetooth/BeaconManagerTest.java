/*
 * Checks that BeaconManager, once handed a context whose Bluetooth adapter is enabled, puts a
 * command's bytes on air as manufacturer-specific advertising data under the key 0xFF. It also
 * checks that advertising stops by itself once ADVERTISE_TIMEOUT milliseconds of main-looper time
 * have passed.
 */
package com.seltanix.weibu.common.bluetooth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothLeAdvertiser;
import org.robolectric.shadows.ShadowLooper;


@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BeaconManagerTest {

    @Test
    public void aCommandGoesOnAirAsManufacturerDataUntilItTimesOut() {
        Context context = RuntimeEnvironment.getApplication();
        BluetoothAdapter adapter = context.getSystemService(BluetoothManager.class).getAdapter();
        // The adapter is switched on before advertising starts, because the platform gives no LE
        // advertiser while Bluetooth is off.
        shadowOf(adapter).setEnabled(true);
        BeaconManager beacon = BeaconManager.getInstance();
        beacon.setContext(context);
        // lead-in, preamble, then a 2.4G frame as BleUtils.getBleCommand builds it
        byte[] command = {0x71, 0x0f, 0x55, 0x45, 0x53, 0x4d, 0x62, 0x77, 0x12, 0x3a, (byte) 0xc4};

        beacon.startAdvertising(0xFF, command);

        ShadowBluetoothLeAdvertiser radio = Shadow.extract(adapter.getBluetoothLeAdvertiser());
        // Reads the payload the shadow advertiser last received, under the same 0xFF key passed to
        // startAdvertising, and compares it byte for byte.
        assertArrayEquals(command, radio.getLastAdvertisingData().getManufacturerSpecificData().get(0xFF));
        assertTrue(beacon.isAdvertising());
        // Moving the main looper forward by exactly ADVERTISE_TIMEOUT runs the delayed stop, so
        // isAdvertising turns false without any explicit stop call.
        ShadowLooper.idleMainLooper(BeaconManager.ADVERTISE_TIMEOUT, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertFalse(beacon.isAdvertising());
    }
}
