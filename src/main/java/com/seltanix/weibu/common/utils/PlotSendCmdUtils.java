/*
 * Maps four output levels to radio commands for the connected device and sends them either as a
 * BLE advertisement or as a BLE write, with timer-driven repeats. getCmdByDeviceClassId fills
 * cmdMap (and doubleCmdMap for some device ids) from the current device's classic ids and sets
 * dualMotor. sendCmdData then looks up a level and routes each entry through send, which picks the
 * path from a stored preference. The last non-stop command is kept so sendLastCmd can replay it.
 * All state is static and shared, including the single repeat timer, and each transmission is
 * gated on mDeviceState and mIsPlay.
 */
package com.seltanix.weibu.common.utils;

import android.bluetooth.le.AdvertiseSettings;
import android.os.Build;
import android.os.SystemClock;

import androidx.annotation.RequiresApi;

import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.common.bluetooth.BeaconManager;
import com.seltanix.weibu.common.bluetooth.BleUtils;
import com.seltanix.weibu.tool.home.bean.DeviceBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class PlotSendCmdUtils {
    public static final int TYPE_STOP = 0;
    public static final int TYPE_LOW = 1;
    public static final int TYPE_MIDDLE = 2;
    public static final int TYPE_HIGH = 3;

    /**
     * Checked together with mDeviceState before each advertisement or write, including inside
     * timer ticks, so clearing it silences repeats without cancelling the timer.
     */
    public static boolean mIsPlay = false;


    /**
     * Keyed by level 0 to 3, the same values as the TYPE_ constants. Each inner map holds one
     * entry: the command from BleUtils.getBleCommand mapped to a raw two-byte payload. Array keys
     * hash by identity, so entries are read by iterating, not by lookup.
     */
    public static Map<Integer, Map<byte[], byte[]>> cmdMap = new HashMap<>();

    /**
     * Second-motor commands, filled only for the dual-motor ids and sent after cmdMap by
     * sendCmdData.
     */
    public static Map<Integer, Map<byte[], byte[]>> doubleCmdMap = new HashMap<>();


    /**
     * Fills cmdMap with the single-motor set and clears dualMotor. doubleCmdMap is not touched, so
     * it stays empty after the clear in getCmdByDeviceClassId.
     */
    public static  void  addCmdData(){

        LLog.i( "");


        initCmdData(0,"00",new byte[]{0x00,0x00});
        initCmdData(1,"11",new byte[]{0x11,0x00});
        initCmdData(2,"15",new byte[]{0x15,0x00});
        initCmdData(3,"18",new byte[]{0x18,0x00});

        dualMotor = false;

    }


    public static boolean dualMotor = false;

    /**
     * Rebuilds both maps from the current device and does nothing if no device is set. Returns
     * "100" as soon as a classic id above 100 is met, leaving whatever earlier ids loaded, and
     * returns null in every other case. If the JSON parse or getBoolean throws, the exception is
     * printed and the maps may be left empty or part-filled.
     */
    public static String getCmdByDeviceClassId() {

        if (MuSeApplication.currentDevice != null) {
            try {
                cmdMap.clear();//注意清一下
                doubleCmdMap.clear();

                String func =  MuSeApplication.currentDevice.getFunc();

                JSONObject json1 = new JSONObject(func);
                // The contains check keeps getBoolean from throwing when the key is absent; both
                // tests must hold for any commands to be loaded.
                if (func.contains("classic") && json1.getBoolean("classic")) {

                    List<DeviceBean.ClassicIdBean> classicId = MuSeApplication.currentDevice.getClassicId();

                    if (classicId!=null) {
                        // Each matching id rewrites keys 0 to 3, so the last matching id decides
                        // the command set and the dualMotor value. If no id matches, both maps
                        // stay empty and dualMotor keeps its earlier value.
                        for (int i = 0; i < classicId.size(); i++) {

                            if (classicId.get(i).getId() > 100) {
                                return "100";
                            }

                            switch (classicId.get(i).getId()) {
                                case 1:
                                case 2:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 11:
                                case 12:
                                case 15:

                                    addCmdData();
                                    break;
                                case 3:        //双电机
                                case 8:
                                case 9:
                                case 10:
                                case 13:
                                case 14:

                                case 16:

                                    LLog.i( "");

                                    // One stop array serves as the level 0 value in both maps.
                                    byte[] stop = new byte[]{0x00, 0x00};

                                    initCmdData(0,"00",stop);
                                    initCmdData(1,"31",new byte[]{0x31,0x00});
                                    initCmdData(2,"33",new byte[]{0x33,0x00});
                                    initCmdData(3,"32",new byte[]{0x32,0x00});

                                    initCmdDataDouble(0,"00",stop);
                                    initCmdDataDouble(1,"41",new byte[]{0x41,0x00});
                                    initCmdDataDouble(2,"44",new byte[]{0x44,0x00});
                                    initCmdDataDouble(3,"47",new byte[]{0x47,0x00});

                                    dualMotor = true;

                                    break;
                            }

                        }
                    }


                }
                LLog.i( "",""+cmdMap.size());
                LLog.i( "",""+doubleCmdMap.size());

                LLog.i( "当前设备马达",""+dualMotor);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static boolean mDeviceState = true;//所有设备停止震动设备

    private static byte[] mBleCmd;
    private static byte[] lastCmd;
    private static byte[] lastCmd2;



    /**
     * Replaces the whole inner map for the mode, so a second call for the same level drops the
     * previous command.
     */
    private static void initCmdData(int mode,String cmd,byte[] bytes){
        Map<byte[], byte[]> cmdMap0 = new HashMap<>();
        cmdMap0.put(BleUtils.getBleCommand(cmd), bytes);
        cmdMap.put(mode, cmdMap0); // Add the map to the cmdMap using a key

    }

    private static void initCmdDataDouble(int mode,String cmd,byte[] bytes){
        Map<byte[], byte[]> cmdMap0 = new HashMap<>();
        cmdMap0.put(BleUtils.getBleCommand(cmd), bytes);
        doubleCmdMap.put(mode, cmdMap0);
    }


    /**
     * After this, sendLastCmd sends nothing until sendCmdData stores a non-stop level again.
     */
    public static void clearLastData() {
        lastCmd = null;
        lastCmd2= null;
        mBleCmd = null;
    }


    /**
     * The preference defaults to true, so advertising is used unless it has been set to false. The
     * advertising path sends the encoded key and the write path sends the raw value. Dual-motor
     * devices get one advertisement per call, single-motor devices a repeating one.
     */
    private static void send(byte[] key, byte[] value) {
        if (PreferenceUtil.getBoolean("noBleBluetooth",true)) {

            if (dualMotor){
                sendData24g(key);
            }else {
                sendData24gLoop(key);
            }


        } else {
            bleWrite(value);
        }
    }

    /**
     * A mode with no entry in cmdMap returns early, which also skips the second motor.
     */
    public static void sendCmdData(int mode) {
        if (cmdMap.size() != 0) {
            Map<byte[], byte[]> cmdMap0 = cmdMap.get(mode);
            if (cmdMap0 == null) return;
            Set<Map.Entry<byte[], byte[]>> entrySet = cmdMap0.entrySet();

            for (Map.Entry<byte[], byte[]> entry : entrySet) {
                byte[] key = entry.getKey();
                byte[] value = entry.getValue();

                LLog.i(key + ", Value: " + value);
                send(key, value);
                // Stop (mode 0) is sent but not stored, so sendLastCmd resumes the last running
                // level rather than the stop.
                if (mode != 0) {
                    lastCmd = key;
                    mBleCmd = value;
                }

            }
        }

        //兼容双电机
        if (dualMotor) {
            // Blocks the calling thread for 200 ms between the two motors' commands.
            SystemClock.sleep(200);

            if (doubleCmdMap.size() != 0) {
                Map<byte[], byte[]> cmdMap0 = doubleCmdMap.get(mode);
                if (cmdMap0 == null) return;
                Set<Map.Entry<byte[], byte[]>> entrySet = cmdMap0.entrySet();

                for (Map.Entry<byte[], byte[]> entry : entrySet) {
                    byte[] key = entry.getKey();
                    byte[] value = entry.getValue();

                    LLog.i(key + ", Value: " + value);
                    send(key, value);
                    if (mode!=0){
                        lastCmd2  = key;
                        // mBleCmd is shared with the first motor, so after a dual send it holds
                        // this map's value, and sendLastCmd passes it for both motors.
                        mBleCmd = value;
                    }

                }
            }
        }
    }


    /**
     * Replays the stored keys with the same routing as sendCmdData; the second motor is replayed
     * only while dualMotor is still true.
     */
    public static void sendLastCmd() {

        if (lastCmd != null) {
            send(lastCmd,mBleCmd);
        }

        if (lastCmd2 != null && dualMotor) {
            SystemClock.sleep(200);

            send(lastCmd2,mBleCmd);
        }

    }

    /**
     * One timer shared by bleWrite and sendData24gLoop; starting either cancels whatever the other
     * scheduled.
     */
    private static Timer bluetoothRadioTimer;

    private static void bleWrite(byte[] bleCommand) {


        // Cancelling first keeps at most one repeat running, so a new level replaces the old
        // level's repeats.
        if (bluetoothRadioTimer != null) {
            bluetoothRadioTimer.cancel();
            bluetoothRadioTimer = null;
        }
        if (mDeviceState && mIsPlay) {
            BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), bleCommand);
        }
        if (bluetoothRadioTimer == null) {
            bluetoothRadioTimer = new Timer();


            // A nonzero first byte repeats the write every 500 ms after a 500 ms delay; for mode
            // 1, {0x11,0x00} has first byte 0x11, so it repeats. A zero first byte, as in the stop
            // payload, is written once more after 500 ms and then stops.
            if (bleCommand[0] != 0) {

                bluetoothRadioTimer.schedule(new TimerTask() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void run() {
                        if (mDeviceState && mIsPlay) {
                            BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), bleCommand);
                        }
                    }
                }, 500, 500);
            } else {
                bluetoothRadioTimer.schedule(new TimerTask() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void run() {
                        if (mDeviceState && mIsPlay) {
                            BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), bleCommand);
                        }

                    }
                }, 500);
            }


        }

    }


    /**
     * Stops repeats from either path; the mDeviceState and mIsPlay flags are left unchanged.
     */
    public static void cancelTimer() {
        if (bluetoothRadioTimer != null) {
            bluetoothRadioTimer.cancel();
            bluetoothRadioTimer = null;
        }
    }


    /**
     * Unlike sendData24gLoop, this leaves bluetoothRadioTimer alone, so a repeat started earlier
     * by another path keeps running.
     */
    private static void sendData24g(byte[] cmd) {
        if (mDeviceState && mIsPlay) {
            BeaconManager.getInstance().startAdvertising(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY, 255,cmd);
        }
    }



    /**
     * Advertises at once, then re-advertises the same key every 1000 ms until the timer is
     * cancelled or replaced. Ticks run on the Timer's background thread.
     */
    private static void sendData24gLoop(byte[] cmd) {
        if (bluetoothRadioTimer != null) {
            bluetoothRadioTimer.cancel();
            bluetoothRadioTimer = null;
        }
        if (mDeviceState && mIsPlay) {
            LLog.i("发送蓝牙广播指令");
            BeaconManager.getInstance().startAdvertising(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY, 255,  cmd);
        }
        if (bluetoothRadioTimer == null) {
            bluetoothRadioTimer = new Timer();

            bluetoothRadioTimer.schedule(new TimerTask() {
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                @Override
                public void run() {
                    if (mDeviceState && mIsPlay) {
                        LLog.i("发送蓝牙广播指令1");
                        BeaconManager.getInstance().startAdvertising(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY, 255,  cmd);
                    }
                }
            }, 1000, 1000);

        }
    }



}
