/*
 * Bluetooth LE helpers: hex formatting of byte arrays, a GPS provider check, and two AdvertiseData
 * builders. The builders differ only in whether a fixed service UUID is added next to the
 * manufacturer data.
 */
package com.seltanix.weibu.common.utils;

import android.app.Activity;
import android.bluetooth.le.AdvertiseData;
import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import android.os.ParcelUuid;

import androidx.annotation.RequiresApi;

public class BleUtil {

    /**
     * Each byte is masked to 0..255 and left-padded to two uppercase hex digits, so {0x0A, (byte)
     * 0xFF} gives "0AFF" and an empty array gives "". A null array throws on the length read.
     */
    public static final String bytesToHexString(byte[] bArray) {
        StringBuffer sb = new StringBuffer(bArray.length);
        String sTemp;
        for (int i = 0; i < bArray.length; i++) {
            sTemp = Integer.toHexString(0xFF & bArray[i]);
            if (sTemp.length() < 2) sb.append(0);
            sb.append(sTemp.toUpperCase());
        }
        return sb.toString();
    }

    // 判断GPS是否打开
    public static boolean checkGPSIsOpen(Activity activity) {
        // Returns false for a null activity or a missing LocationManager; otherwise returns
        // whether the GPS provider is enabled.
        if (activity == null) {
            return false;
        } else {
            LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            if (locationManager == null) {
                return false;
            } else {
                return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            }
        }
    }

    // 创建广播包数据
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static AdvertiseData createIBeaconAdvertiseData(int manufacturerId, byte[] manufacturerSpecificData) {

        AdvertiseData.Builder builder = new AdvertiseData.Builder();
        // The service UUID goes only into this advertising packet; the scan-response builder below
        // carries manufacturer data alone.
        builder.addServiceUuid(ParcelUuid.fromString("0000ae8f-0000-1000-8000-00805f9b34fb"));
        builder.addManufacturerData(manufacturerId, manufacturerSpecificData);
        return builder.build();
    }

    // 创建扫描响应数据（或其他扩展数据）
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static AdvertiseData createScanAdvertiseData(int manufacturerId, byte[] manufacturerSpecificData) {

        AdvertiseData.Builder builder = new AdvertiseData.Builder();
        builder.addManufacturerData(manufacturerId, manufacturerSpecificData);
        return builder.build();
    }

}
