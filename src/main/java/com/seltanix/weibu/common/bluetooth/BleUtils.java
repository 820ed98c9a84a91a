/*
 * Turns hex command strings into byte arrays and sends them to a device, either inside a BLE
 * advertisement or as a GATT write to the connected device. The UUID getters and the one-argument
 * getBleCommand read the static MuSeApplication.currentDevice, and sendBleWrite reads
 * MuSeApplication.connectedBleDevice, so results follow whichever device those fields hold at call
 * time. sendControlCommand picks the path from a stored preference: advertising uses the framed
 * array from getBleCommand, writing uses the two-byte array from getBleCommand2. The hex helpers
 * encode and decode with the lowercase HEX alphabet.
 */
package com.seltanix.weibu.common.bluetooth;

import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.example.nirjon.bledemo4_advertising.util.BLEUtil;
import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.common.utils.LLog;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.tool.home.bean.DeviceBean;

public class BleUtils {

    /**
     * Lowercase digits only, so lookups through indexOf need lowercase input; getBleCommand
     * lowercases its strings before decoding them.
     */
    public static final String HEX = "0123456789abcdef";

    /**
     * Full 128-bit UUIDs on the Bluetooth base UUID; they differ only in the first group, which
     * the getters below may replace with a per-device value.
     */
    private static final String BLE_NOTIFY_UUID_A19 = "00002a19-0000-1000-8000-00805f9b34fb";
    private static final String BLE_NOTIFY_UUID_B11 = "0000bb11-0000-1000-8000-00805f9b34fb";
    private static final String BLE_NOTIFY_UUID_B21 = "0000bb21-0000-1000-8000-00805f9b34fb";

    private static final String BLE_SERVICE_UUID_80F = "0000180f-0000-1000-8000-00805f9b34fb";
    //写入特征值
    private static final String BLE_WRITE_UUID_AA1 = "0000aaa1-0000-1000-8000-00805f9b34fb";
    private static final String BLE_SERVICE_UUID_AA0 = "0000aaa0-0000-1000-8000-00805f9b34fb";
    private static final String BLE_SERVICE_UUID_B10 = "0000bb10-0000-1000-8000-00805f9b34fb";
    private static final String BLE_SERVICE_UUID_B20 = "0000bb20-0000-1000-8000-00805f9b34fb";

    private static final String BLE_WRITE_UUID_AA3 = "0000aaa3-0000-1000-8000-00805f9b34fb";

    public static String getServiceUuid80f() {
        // Falls back to the fixed UUID when no device is selected or the device has no service
        // prefix.
        if (MuSeApplication.currentDevice != null && !TextUtils.isEmpty(MuSeApplication.currentDevice.getServiceUuid())) {
            // substring(9) keeps everything after the first dash, so a device value such as
            // 0000ffe0 yields 0000ffe0-0000-1000-8000-00805f9b34fb and the default's first group
            // is dropped.
            return MuSeApplication.currentDevice.getServiceUuid() + "-" + BLE_SERVICE_UUID_80F.substring(9);
        }
        return BLE_SERVICE_UUID_80F;
    }

    public static String getServiceUuidAA0() {
        if (MuSeApplication.currentDevice != null && !TextUtils.isEmpty(MuSeApplication.currentDevice.getServiceUuid())) {
            // Because the default's first group is discarded, all four service getters return the
            // same string once the device has a service prefix; they differ only on the fallback.
            return MuSeApplication.currentDevice.getServiceUuid() + "-" + BLE_SERVICE_UUID_AA0.substring(9);
        }
        return BLE_SERVICE_UUID_AA0;
    }

    public static String getServiceUuidB10() {
        if (MuSeApplication.currentDevice != null && !TextUtils.isEmpty(MuSeApplication.currentDevice.getServiceUuid())) {
            return MuSeApplication.currentDevice.getServiceUuid() + "-" + BLE_SERVICE_UUID_B10.substring(9);
        }
        return BLE_SERVICE_UUID_B10;
    }

    public static String getServiceUuidB20() {
        if (MuSeApplication.currentDevice != null && !TextUtils.isEmpty(MuSeApplication.currentDevice.getServiceUuid())) {
            return MuSeApplication.currentDevice.getServiceUuid() + "-" + BLE_SERVICE_UUID_B20.substring(9);
        }
        return BLE_SERVICE_UUID_B20;
    }

    public static String getWriteUuidAA1() {
        if (MuSeApplication.currentDevice != null && !TextUtils.isEmpty(MuSeApplication.currentDevice.getWriteUuid())) {
            // Both write getters read getWriteUuid, so with a device prefix AA1 and AA3 give the
            // same UUID.
            return MuSeApplication.currentDevice.getWriteUuid() + "-" + BLE_WRITE_UUID_AA1.substring(9);
        }
        return BLE_WRITE_UUID_AA1;
    }

    public static String getWriteUuidAA3() {
        if (MuSeApplication.currentDevice != null && !TextUtils.isEmpty(MuSeApplication.currentDevice.getWriteUuid())) {
            return MuSeApplication.currentDevice.getWriteUuid() + "-" + BLE_WRITE_UUID_AA3.substring(9);
        }
        return BLE_WRITE_UUID_AA3;
    }

    public static String getNotifyUuidA19() {
        if (MuSeApplication.currentDevice != null && !TextUtils.isEmpty(MuSeApplication.currentDevice.getNotifyUuid())) {
            // The notify getters share getNotifyUuid the same way; their distinct defaults matter
            // only when no prefix is set.
            return MuSeApplication.currentDevice.getNotifyUuid() + "-" + BLE_NOTIFY_UUID_A19.substring(9);
        }
        return BLE_NOTIFY_UUID_A19;
    }

    public static String getNotifyUuidB11() {
        if (MuSeApplication.currentDevice != null && !TextUtils.isEmpty(MuSeApplication.currentDevice.getNotifyUuid())) {
            return MuSeApplication.currentDevice.getNotifyUuid() + "-" + BLE_NOTIFY_UUID_B11.substring(9);
        }
        return BLE_NOTIFY_UUID_B11;
    }

    public static String getNotifyUuidB21() {
        if (MuSeApplication.currentDevice != null && !TextUtils.isEmpty(MuSeApplication.currentDevice.getNotifyUuid())) {
            return MuSeApplication.currentDevice.getNotifyUuid() + "-" + BLE_NOTIFY_UUID_B21.substring(9);
        }
        return BLE_NOTIFY_UUID_B21;
    }

    /**
     * Fixed UUIDs that no getter in this class adjusts, so a device prefix never applies to them.
     */
    public static final String BLE_SERVICE_UUID_8AC0 = "00008ac0-0000-1000-8000-00805f9b34fb";
    public static final String BLE_WRITE_UUID_8AC1 = "00008ac1-0000-1000-8000-00805f9b34fb";
    public static final String BLE_NOTIFY_UUID_8AC2 = "00008ac2-0000-1000-8000-00805f9b34fb";

    //通用协议
    private static final String rawAddress = "77 62 4d 53 45";


    /**
     * Build the advertising command for the current device, using its private
     * broadcast prefix if it has one, else the common address
     *
     * @param str command payload
     * @return byte array
     */
    public static byte[] getBleCommand(String str) {
        // The private prefix is used only when a device is selected, its broadcast prefix is
        // non-empty and isPrivateProtocol is exactly 1; failing any of the three selects the
        // common address.
        if (MuSeApplication.currentDevice == null || TextUtils.isEmpty(MuSeApplication.currentDevice.getBroadcastPrefix())
                || MuSeApplication.currentDevice.getIsPrivateProtocol() != 1) {
            LLog.i("联网 使用通用协议：" + rawAddress + ":" + str);
            return getBleCommand(rawAddress, str);
        } else {
            LLog.i("联网 使用私有协议：" + MuSeApplication.currentDevice.getBroadcastPrefix());
            return getBleCommand(MuSeApplication.currentDevice.getBroadcastPrefix(), str);
        }
    }

    /**
     * Build the advertising command for the given device, using its private
     * broadcast prefix if it has one, else the common address
     *
     * @param deviceBean device to build the command for
     * @param str        command payload
     * @return byte array
     */
    public static byte[] getBleCommand(DeviceBean deviceBean, String str) {
        // Same rule as the one-argument overload but applied to the passed device, so a null
        // deviceBean takes the common address.
        if (deviceBean == null || TextUtils.isEmpty(deviceBean.getBroadcastPrefix())
                || deviceBean.getIsPrivateProtocol() != 1) {
            LLog.i("联网 使用通用协议：" + rawAddress + ":" + str);
            return getBleCommand(rawAddress, str);
        } else {
            LLog.i("联网 使用私有协议：" + deviceBean.getBroadcastPrefix());
            return getBleCommand(deviceBean.getBroadcastPrefix(), str);
        }
    }

    /**
     * 这里拼接的是 广播携带的指令
     */
    public static byte[] getBleCommand(String str, String command) {

        // After removing spaces the address must be 6 to 10 hex digits, i.e. 3 to 5 bytes;
        // rawAddress becomes 77624d5345, ten digits, five bytes. Outside that range a toast is
        // shown and null is returned instead of an exception.
        str = str.replace(" ", "").toLowerCase();
        if (str.length() < 6 || str.length() > 10) {
            Toast.makeText(MuSeApplication.instance, "Please input address with length between 3 and 5 bytes", Toast.LENGTH_SHORT).show();
            return null;
        }
        byte[] arr = new byte[str.length() / 2];

        // Each pair of digits becomes one byte through strToByte, e.g. 4d gives 0x4d.
        for (int i = 0; i < arr.length; i++) {
            arr[i] = strToByte(str.substring(i * 2, (i + 1) * 2));
        }

        String payload = command;


        // A single digit is zero-padded, e.g. a becomes 0a; an empty payload becomes 0, which
        // still fails the length check below. A null command throws NullPointerException here.
        payload = payload.replace(" ", "").toLowerCase();
        if (payload.length() < 2)
            payload = "0" + payload;

        payload = payload.replace(" ", "").toLowerCase();
        if (payload.length() < 2) {
            Toast.makeText(MuSeApplication.instance, "The payload is at least 1 byte", Toast.LENGTH_SHORT).show();
            return null;
        }
        // Two digits per byte, so payload 0102 gives {0x01, 0x02}.
        byte[] arr_payload = new byte[payload.length() / 2];

        for (int i = 0; i < arr_payload.length; i++) {
            arr_payload[i] = strToByte(payload.substring(i * 2, (i + 1) * 2));
        }


        // Room for address, payload and five more bytes; with the five-byte common address and a
        // one-byte payload that is 11 bytes.
        byte[] arr_buf = new byte[arr.length + arr_payload.length + 3 + 2];


        // arr_buf is handed to BLEUtil.get_rf_payload with both arrays and their lengths, and that
        // same array is what this method returns.
        BLEUtil.get_rf_payload(arr, arr.length, arr_payload, arr_payload.length, arr_buf);

        // The logged length is the same sum used to size arr_buf.
        Log.i("联网 蓝牙指令：" + command, (bytesToStr(arr_buf, arr_buf.length) + ",length:" + (arr.length + arr_payload.length + 5)));

        return arr_buf;
    }

    /**
     * Writes each of the first length bytes as two lowercase hex digits and a space, e.g. {0x0a,
     * 0xff} gives "0a ff "; masking after the shift keeps negative bytes to one digit per nibble.
     * A length beyond bytes.length throws ArrayIndexOutOfBoundsException.
     */
    public static String bytesToStr(byte[] bytes, int length) {
        StringBuilder str = new StringBuilder("");
        for (int i = 0; i != length; i++) {
            if ((bytes[i] & 0xf0) == 0) {
                str.append("0");
            } else {
                str.append(HEX.charAt((bytes[i] >> 4) & 0xf));
            }
            str.append(HEX.charAt(bytes[i] & 0xf));
            str.append(" ");
        }
        return str.toString();
    }


    public static byte charToByte(char c) {
        // Returns the character's position in HEX; an uppercase or non-hex character is not found,
        // and -1 narrowed to byte is 0xff.
        return (byte) HEX.indexOf(c);
    }

    /**
     * Convert String to byte
     *
     * @param str String
     * @return byte
     */
    public static byte strToByte(String str) {
        // One character is decoded as a single digit; with two or more, the first is the high
        // nibble and the second the low one, e.g. 4d gives 4 << 4 | 13 = 77 = 0x4d, and characters
        // after the second are not read.
        return (byte) ((str.length() == 1) ? HEX.indexOf(str) & 0x0ff : (charToByte(str.charAt(0)) << 4) | charToByte(str.charAt(1)));
    }

    /**
     * Create an AdvertiseData for scan result
     *
     * @return an AdvertiseData object
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static AdvertiseData createScanAdvertiseData(int manufacturer_id, byte[] command) {
        AdvertiseData.Builder builder = new AdvertiseData.Builder();
        // The command bytes are the only field set, added as manufacturer-specific data under the
        // given id.
        builder.addManufacturerData(manufacturer_id, command);
        return builder.build();
    }

    /**
     * Create an AdvertiseData for IBeacon result
     *
     * @return an AdvertiseData object
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static AdvertiseData createIBeaconAdvertiseData(int manufacturer_id, byte[] command) {
        AdvertiseData.Builder builder = new AdvertiseData.Builder();
        // Builds the same structure as createScanAdvertiseData.
        builder.addManufacturerData(manufacturer_id,command);
        return builder.build();
    }

    /**
     * Send a control command, by advertising or by BLE write
     *
     * @param command command in hex
     */
    public static void sendControlCommand(String command) {
        // The preference defaults to true, so when it was never stored the command is advertised
        // rather than written.
        if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
            // getBleCommand returns null when the address or payload is rejected, and that value
            // is passed on as it is.
            BeaconManager.getInstance().startAdvertising(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY, 0xFF, getBleCommand(command));
        } else {
            // Uses the AA0/AA1 getters, so a device UUID prefix applies on this path.
            sendBleWrite(getServiceUuidAA0(), getWriteUuidAA1(), getBleCommand2(command));
        }
    }

    /**
     * 发送ble命令,默认回调
     */
    public static void sendBleWrite(String serviceUuid, String writeUuid, byte[] bytes) {
        // The default callback only logs; both outcomes go through Log.e, and current and total
        // are not used.
        sendBleWrite(serviceUuid, writeUuid, bytes, new BleWriteCallback() {
            @Override
            public void onWriteFailure(BleException exception) {
                Log.e("联网 ble", "发送数据失败" + exception.getDescription());
            }

            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                Log.e("联网 ble", "发送数据成功:" + BleUtils.bytesToStr(justWrite, justWrite.length));
            }
        });
    }

    /**
     * 发送ble命令,BleWriteCallback定制回调
     */
    public static void sendBleWrite(String serviceUuid, String writeUuid, byte[] bytes, BleWriteCallback bleWriteCallback) {
        BleDevice connectedBleDevice = MuSeApplication.connectedBleDevice;
        // With no connected device the write is skipped and the callback is never invoked.
        if (connectedBleDevice == null) {
            return;
        }
        // A device matched by name or flagged by currentDevice.isIpaoDevice goes through
        // BleIpaoUtils, which receives only the bytes and callback, so serviceUuid and writeUuid
        // have no effect on that path.
        if (TextUtils.equals(connectedBleDevice.getName(), DeviceBean.BLE_NAME_IPAO) || (MuSeApplication.currentDevice != null && MuSeApplication.currentDevice.isIpaoDevice())) {
            BleIpaoUtils.INSTANCE.sendIpaoBleWrite(bytes, bleWriteCallback);
            return;
        }
        // Otherwise BleManager writes to the given service and characteristic of the connected
        // device and reports through the callback.
        BleManager.getInstance().write(MuSeApplication.connectedBleDevice,
                serviceUuid, writeUuid,
                bytes, bleWriteCallback);
    }


    /**
     * 十六进制字符串 --》 两字节数组
     */
    public static byte[] getBleCommand2(String str) {
        // Parsed as an int and narrowed, so "80" to "ff" give 0x80 to 0xff. "7f" gives
        // {0x7f, 0x00}.
        byte[] bytes = new byte[2];
        // parseInt throws NumberFormatException on empty or non-hex input; values above ff keep
        // only their low eight bits, e.g. 1ff gives 0xff.
        byte aByte = (byte) Integer.parseInt(str, 16);
        bytes[0] = aByte;
        // The second byte is always zero, whatever the input.
        bytes[1] = 0;
        return bytes;
    }

}
