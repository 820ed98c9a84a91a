/*
 * Turns phone shakes into intensity levels and sends them either to the call partner or to a
 * Bluetooth device. The accelerometer listener stores the strongest axis reading in the volatile
 * peakAcceleration. While that value is set, a worker thread posts a message every 400 ms, and the
 * handler turns the reading into a level and picks a route. Visibility changes and view
 * destruction start or stop this loop. Stopping first sends a zero or stop command on the active
 * route, then unregisters the sensor and drops queued messages.
 */
package com.seltanix.weibu.tool.hudong;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cunoraz.gifview.library.GifView;
import com.google.gson.Gson;
import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseFragment;
import com.seltanix.weibu.common.bluetooth.BeaconManager;
import com.seltanix.weibu.common.bluetooth.BleUtils;
import com.seltanix.weibu.common.utils.LLog;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class ShakePattern extends BaseFragment implements Runnable {
    @BindView(R.id.shake_icon)
    GifView shakeIcon;

    public SensorManager sensorManager;
    public SensorEventListener shakeListener;
    public Sensor sensor;
    /**
     * Holds the largest absolute axis reading of the latest accelerometer event, or -1 when no
     * axis exceeded 17; it is volatile because the sensor callback writes it while the worker
     * thread and the handler read it.
     */
    public volatile float peakAcceleration = -1;
    /**
     * Cleared to end the worker loop; volatile so the worker thread sees a change made from the
     * fragment callbacks.
     */
    public volatile boolean running = true;
    /**
     * The current worker; run() exits once this field points to another thread, so starting a new
     * worker retires any old one.
     */
    public Thread shakeThread;
    /**
     * Keeps the use_shake analytics event to at most once per fragment instance.
     */
    public boolean usageReported;
    /**
     * Last message built and its JSON text; both are rebuilt on every send.
     */
    public HashMap<String, String> payload;
    public String payloadJson;

    /**
     * Bound to the looper of the thread that constructs the fragment, so level handling and
     * sending run there and not on the worker thread.
     */
    public Handler shakeHandler = new Handler(Looper.myLooper()) {
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Checked again because the sensor callback may have reset the value to -1 after the
            // worker posted this message.
            if (peakAcceleration > 17) {
                if (!usageReported) {
                    // Set before the event is sent, so later shakes skip this block.
                    usageReported = true;
                    Map<String, Object> map = new HashMap<>();
                    map.put("userId", PreferenceUtil.getString("userid", ""));
                    MobclickAgent.onEventObject(getActivity(), "use_shake", map);
                }

                // During a call the level goes out as a JSON signal to the friend_id peer, not
                // over Bluetooth.
                if (MuSeApplication.isCalling) {
                    payload = new HashMap<>();
                    payload.put("seltanix", "json");
                    payload.put("cmd", "data");//数据交互
                    payload.put("userid", PreferenceUtil.getString("userid", ""));
                    payload.put("recvuserid", PreferenceUtil.getString("friend_id", ""));
                    //根据摇动力度计算跳动等级
                    int num = (int) ((peakAcceleration - 20) / 5) + 1;
                    payload.put("data", num + "");
                    payload.put("name", PreferenceUtil.getString("nickname", ""));
                    payload.put("mode", "CustomControlPattern");
                    payload.put("deviceName", "");
                    payloadJson = new Gson().toJson(payload);
                    LLog.i("联网 发送互动信息："+payloadJson);
                    MuSeApplication.instance.sendSignal(PreferenceUtil.getString("friend_id", ""), payloadJson);
                } else {
                    // The preference defaults to true, which selects BLE advertising; false
                    // selects a characteristic write to a connected device.
                    if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                        if (MuSeApplication.isBackground) {
                            //后台，不发送
                        } else {
                            int num = (int) ((peakAcceleration - 20) / 5) + 1;
                            String numSt = num + "";
                            // Levels 1 to 8 each map to their own command string; level 9 or more,
                            // reached from a peak of 60 upward, takes the default command.
                            switch (numSt) {
                                case "1":
                                    BeaconManager.getInstance().startAdvertising(0xFF,
                                            BleUtils.getBleCommand("12"));
                                    break;
                                case "2":
                                    BeaconManager.getInstance().startAdvertising(0xFF,
                                            BleUtils.getBleCommand("13"));
                                    break;
                                case "3":
                                    BeaconManager.getInstance().startAdvertising(0xFF,
                                            BleUtils.getBleCommand("14"));
                                    break;
                                case "4":
                                    BeaconManager.getInstance().startAdvertising(0xFF,
                                            BleUtils.getBleCommand("15"));
                                    break;
                                case "5":
                                    BeaconManager.getInstance().startAdvertising(0xFF,
                                            BleUtils.getBleCommand("16"));
                                    break;
                                case "6":
                                    BeaconManager.getInstance().startAdvertising(0xFF,
                                            BleUtils.getBleCommand("17"));
                                    break;
                                case "7":
                                    BeaconManager.getInstance().startAdvertising(0xFF,
                                            BleUtils.getBleCommand("18"));
                                    break;
                                case "8":
                                    BeaconManager.getInstance().startAdvertising(0xFF,
                                            BleUtils.getBleCommand("19"));
                                    break;
                                case "0":
                                    BeaconManager.getInstance().startAdvertising(0xFF,
                                            BleUtils.getBleCommand("11"));
                                    break;
                                default:
                                    BeaconManager.getInstance().startAdvertising(0xFF,
                                            BleUtils.getBleCommand("20"));
                                    break;
                            }
                        }
                    } else {
                        // Nothing is sent when no device is connected.
                        if (MuSeApplication.connectedBleDevice != null) {
                            int num = (int) ((peakAcceleration - 20) / 5) + 1;
                            // The first byte carries the level and the second is 1; the stop paths
                            // write {0, 0} instead.
                            byte[] bytes = {(byte) num, 1 };
                            writeBleCharacteristic(bytes);
                        }
                    }
                }
            }
        }

    };
    @Override
    public int setViewId() {
        return R.layout.shake_pattern_layout;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void findView(View view) {
        // Sets shakeIcon, which loadData and the visibility handlers use.
        ButterKnife.bind(this, view);
    }

    @Override
    public void initEvents() {
        // Only creates the listener; it is registered in loadData and again when the fragment
        // becomes visible.
        shakeListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                    float x = event.values[0];
                    float y = event.values[1];
                    float z = event.values[2];
                    // If every axis is at or below 17, the event counts as no shake; otherwise the
                    // largest absolute axis value is kept.
                    if (Math.abs(x) > 17 || Math.abs(y) > 17 || Math.abs(z) > 17) {
                        peakAcceleration = Math.abs(x) > Math.abs(y) ? Math.abs(x) : Math.abs(y);
                        peakAcceleration = peakAcceleration > Math.abs(z) ? peakAcceleration : Math.abs(z);
                    } else {
                        peakAcceleration = -1;
                    }
                }

            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {

            }
        };
    }

    @Override
    public void loadData() {
        // The accelerometer is registered at UI rate only if both the service and the sensor
        // exist; without it peakAcceleration stays -1 and no level is ever sent.
        sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (sensor != null) {
                sensorManager.registerListener(shakeListener, sensor, SensorManager.SENSOR_DELAY_UI);
            }
        }
        // The worker and the animation start here only if the fragment is already visible;
        // otherwise the visible branch of setUserVisibleHint starts them.
        if (getUserVisibleHint()) {
            running = true;
            shakeThread = new Thread(this);
            shakeThread.start();
            shakeIcon.play();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive before the fragment is added do nothing here.
        if (isAdded()) {
            if (!isVisibleToUser) {
                // A playing icon marks an active session, so the stop steps run once per hide.
                if (shakeIcon != null && shakeIcon.isPlaying()) {
                    // The stop goes out on the same route the levels used: a RhythmPattern signal
                    // with data 0 during a call, otherwise command "00" by advertising or bytes
                    // {0, 0} by characteristic write.
                    if (MuSeApplication.isCalling) {
                        sendRhythmPattern();
                    } else {
                        if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                            advertiseBleCommand(BleUtils.getBleCommand("00"));
                        } else {
                            byte[] bytes = {0, 0};
                            writeBleCharacteristic(bytes);
                        }
                    }
                    if (sensorManager != null) {
                        sensorManager.unregisterListener(shakeListener);
                    }
                    running = false;
                    peakAcceleration = -1;
                    // Drops level messages already queued, so none is handled after the stop
                    // command.
                    shakeHandler.removeMessages(0);
                    shakeIcon.pause();
                }
            } else {
                // A paused icon marks a stopped session. The new thread is stored before it
                // starts, so its check against shakeThread holds from the first pass.
                if (shakeIcon != null && !shakeIcon.isPlaying()) {
                    shakeThread = new Thread(this);
                    running = true;
                    shakeThread.start();
                    // Reuses the sensor found in loadData; if none was found, no listener is
                    // added.
                    if (sensor != null) {
                        sensorManager.registerListener(shakeListener, sensor, SensorManager.SENSOR_DELAY_UI);
                    }
                    shakeIcon.play();
                }
            }
        }
    }

    //发送停止互动信息到下位机
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onDestroyView() {
        // Sends the same stop signal as hiding, then tears down the sensor listener, the worker
        // loop and queued messages.
        super.onDestroyView();
        if (MuSeApplication.isCalling) {
            sendRhythmPattern();
        } else {
            if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                advertiseBleCommand(BleUtils.getBleCommand("00"));
            } else {
                byte[] bytes = {0, 0};
                writeBleCharacteristic(bytes);
            }
        }
        if (sensorManager != null) {
            sensorManager.unregisterListener(shakeListener);
        }
        running = false;
        peakAcceleration = -1;
        shakeHandler.removeMessages(0);
        if (shakeIcon.isPlaying()) {
            shakeIcon.pause();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page timing that onResume starts.
        MobclickAgent.onPageEnd("function");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("function");
    }

    @Override
    public void run() {
        // Ends when running is cleared or when another worker has replaced this one in
        // shakeThread.
        while (running && Thread.currentThread() == shakeThread) {
            // During a shake it posts one message and then sleeps 400 ms, which limits sends to
            // about 2.5 per second; with no shake the loop repeats without sleeping.
            if (peakAcceleration != -1) {
                shakeHandler.sendEmptyMessage(0);
                try {
                    Thread.sleep(400);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Advertises a BLE command through the beacon manager.
     */
    private void advertiseBleCommand(byte[] commandBytes) {
        BeaconManager.getInstance().startAdvertising(0xFF, commandBytes);
    }

    private void writeBleCharacteristic(byte[] bytes) {
        // Writes to the service and characteristic whose UUIDs BleUtils returns.
        BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), bytes);
    }

    /**
     * Builds the stop message for the call route: the same fields as a level message, but with
     * data "0" and mode RhythmPattern, sent to the friend_id peer.
     */
    private void sendRhythmPattern() {
        payload = new HashMap<>();
        payload.put("seltanix", "json");
        payload.put("cmd", "data");//数据交互
        payload.put("userid", PreferenceUtil.getString("userid", ""));
        payload.put("recvuserid", PreferenceUtil.getString("friend_id", ""));
        payload.put("data", "0");
        payload.put("name", PreferenceUtil.getString("nickname", ""));
        payload.put("mode", "RhythmPattern");
        payload.put("deviceName", "");
        payloadJson = new Gson().toJson(payload);
        MuSeApplication.instance.sendSignal(PreferenceUtil.getString("friend_id", ""), payloadJson);
    }
}
