package com.seltanix.weibu.common.utils;

import android.bluetooth.le.AdvertiseSettings;

import com.seltanix.weibu.common.bluetooth.BeaconManager;
import com.seltanix.weibu.common.bluetooth.BleUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Device commands of the plot screens and of voice control. A plot step names a mode by type:
 * 0 stops, 1-9 are the modes of the first motor ("31".."39") and 10-12 the first three of the
 * second motor ("41".."43"), the codes the 12-mode screens send. Commands go out as a 2.4G
 * broadcast (preference noBleBluetooth, the default) or as a BLE write of {code, 0}; they are
 * repeated by a timer so that the device keeps the mode, as PlotSendCmdUtils does.
 */
public class PlotSendUtils {
    /** Playback state of the plot; only while true do modes reach the device. */
    public static boolean mIsPlay = false;

    private static int lastType;
    private static Timer timer;

    private static String advCode(int type) {
        if (type <= 0) {
            return "00";
        }
        return type <= 9 ? "3" + type : "4" + (type - 9);
    }

    /**
     * Sends the mode of type. A stop (0) always goes out; a mode only while the device switch is
     * on and the plot plays, and is kept for sendLastCmd. A dual-motor device gets a broadcast
     * once, a single-motor one every second.
     */
    public static void sendCmdByType2(int type, boolean deviceOn, boolean dualMotor) {
        if (type != 0) {
            lastType = type;
            if (!deviceOn || !mIsPlay) {
                return;
            }
        }
        String code = advCode(type);
        byte[] bleCmd = {(byte) Integer.parseInt(code, 16), 0x00};
        send(BleUtils.getBleCommand(code), bleCmd, type != 0, dualMotor);
    }

    /**
     * Sends again the last mode sent, e.g. when playback resumes or the device is switched on.
     */
    public static void sendLastCmd(boolean deviceOn, boolean dualMotor) {
        if (lastType > 0) {
            sendCmdByType2(lastType, deviceOn, dualMotor);
        }
    }

    /**
     * A command of voice control: cmd is the broadcast payload ("00" stops), b1 b2 the BLE write.
     */
    public static void sendCmdDataVoice(String cmd, byte b1, byte b2) {
        send(BleUtils.getBleCommand(cmd), new byte[]{b1, b2}, !"00".equals(cmd), false);
    }

    private static void send(byte[] advCmd, byte[] bleCmd, boolean repeat, boolean once) {
        cancelTimer();
        if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
            BeaconManager.getInstance().startAdvertising(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY, 255, advCmd);
            if (repeat && !once) {
                schedule(() -> BeaconManager.getInstance().startAdvertising(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY, 255, advCmd), 1000);
            }
        } else {
            BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), bleCmd);
            if (repeat) {
                schedule(() -> BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), bleCmd), 500);
            }
        }
    }

    private static void schedule(Runnable command, long period) {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                command.run();
            }
        }, period, period);
    }

    public static void clearLastData() {
        lastType = 0;
    }

    public static void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
