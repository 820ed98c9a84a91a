/*
 * A screen of six tappable wave animations, each of which turns one numbered vibration pattern on
 * or off. A tap pauses every animation. It then either plays the tapped animation and sends its
 * pattern, or, if that animation was already playing, sends the stop pattern. Each command takes
 * one of three routes, checked in order: a JSON signal to the friend while
 * MuSeApplication.isCalling is set, a BLE advertisement when the noBleBluetooth preference is true
 * or unset, or otherwise a GATT write. Leaving the view or being hidden also pauses the animations
 * and sends the stop, but without the analytics event.
 */
package com.seltanix.weibu.tool.quwan;

import android.bluetooth.le.AdvertiseSettings;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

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
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 震动模式6
 */
public class SingleShockMode6 extends BaseFragment {

    /**
     * ButterKnife fills these fields in findView(). Each GifView shows one pattern's animation,
     * and its RelativeLayout is the tap target. The GifView's isPlaying() is the only record of
     * which pattern is on.
     */
    @BindView(R.id.wave_01)
    GifView wave01;
    @BindView(R.id.wave_01_Tap)
    RelativeLayout wave01Tap;
    @BindView(R.id.wave_02)
    GifView wave02;
    @BindView(R.id.wave_02_Tap)
    RelativeLayout wave02Tap;
    @BindView(R.id.wave_03)
    GifView wave03;
    @BindView(R.id.wave_03_Tap)
    RelativeLayout wave03Tap;
    @BindView(R.id.wave_04)
    GifView wave04;
    @BindView(R.id.wave_04_Tap)
    RelativeLayout wave04Tap;
    @BindView(R.id.wave_05)
    GifView wave05;
    @BindView(R.id.wave_05_Tap)
    RelativeLayout wave05Tap;
    @BindView(R.id.wave_06)
    GifView wave06;
    @BindView(R.id.wave_06_Tap)
    RelativeLayout wave06Tap;

    /**
     * Holds the pending one-shot follow-up advertisement from advertiseWithTimer(). It is null
     * when cancelTimer() has cleared it or nothing was scheduled, and it stays non-null after the
     * task has fired.
     */
    public Timer advertiseTimer;

    /**
     * sendMap() rebuilds map and json on each call, so they hold only the last signal sent.
     */
    public HashMap<String, String> map;
    public String json;
    /**
     * Makes the Use_classic_mode analytics event fire at most once per fragment instance, on the
     * first start or stop sent from a tap.
     */
    public boolean usageReported;

    /**
     * Does nothing when no timer exists. Otherwise it cancels any pending follow-up and nulls the
     * field, so the next advertiseWithTimer() can schedule a new one.
     */
    private void cancelTimer() {
        if (advertiseTimer != null) {
            advertiseTimer.cancel();
            advertiseTimer = null;
        }
    }

    /**
     * The three arguments are the same pattern in three encodings, and only the one for the chosen
     * route is used. For example, pattern 2 arrives as getBleCommand("02"), {2, 0} and "2".
     */
    private void sendCommand(byte[] command, byte[] writeData, String data) {
        if (!usageReported) {
            usageReported = true;
            Map<String, Object> values = new HashMap<>();
            values.put("userId", PreferenceUtil.getString("userid", ""));
            MobclickAgent.onEventObject(getContext(), "Use_classic_mode", values);

        }
        if (MuSeApplication.isCalling) {
            sendMap(data);
        } else {
            if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                // Cancelling first matters because advertiseWithTimer() schedules only while
                // advertiseTimer is null. A timer left from an earlier tap, even one that already
                // fired, would otherwise stop this tap from getting its follow-up.
                cancelTimer();
                advertiseWithTimer(command);
            } else {
                writeBleData(writeData);
            }
        }
    }

    private void sendStopCommand(byte[] command, byte[] writeData) {
        if (!usageReported) {
            usageReported = true;
            Map<String, Object> values = new HashMap<>();
            values.put("userId", PreferenceUtil.getString("userid", ""));
            MobclickAgent.onEventObject(getContext(), "Use_classic_mode", values);
        }
        stop(command, writeData);
    }

    /** Sends the stop as sendStopCommand() does, without the analytics event. */
    private void stop(byte[] command, byte[] writeData) {
        // During a call, the stop is sent as data "0".
        if (MuSeApplication.isCalling) {
            sendMap("0");
        } else {
            if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                // Cancelling here stops a follow-up from a start tapped less than a second ago
                // from advertising after the stop.
                cancelTimer();
                advertiseOnce(command);
            } else {
                writeBleData(writeData);
            }
        }
    }

    /**
     * Pausing all six before playing one leaves at most one animation running. The click handlers
     * rely on that to tell a start from a stop.
     */
    private void allPause() {
        wave01.pause();
        wave02.pause();
        wave03.pause();
        wave04.pause();
        wave05.pause();
        wave06.pause();
    }

    /**
     * Advertises the given pattern at once, then 1000 ms later advertises getBleCommand("10") with
     * mode 0. The TimerTask runs once, on the Timer's own thread.
     */
    private void advertiseWithTimer(byte[] bytes) {
        BeaconManager.getInstance().startAdvertising(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY, 255, bytes);

        if (advertiseTimer == null) {
            advertiseTimer = new Timer();
            advertiseTimer.schedule(new TimerTask() {
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                @Override
                public void run() {
                    BeaconManager.getInstance().startAdvertising(0, 255, BleUtils.getBleCommand("10"));
                }
            }, 1000);
        }
    }

    /**
     * Writes the bytes to the AA0 service's AA1 characteristic through BleUtils.
     */
    private void writeBleData(byte[] bytes) {
        BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), bytes);
    }

    /**
     * Only data and the stored ids and nickname vary; unset preferences become empty strings. The
     * JSON is sent to the friend_id peer.
     */
    private void sendMap(String data) {
        map = new HashMap<>();
        map.put("seltanix", "json");
        map.put("cmd", "data");
        map.put("userid", PreferenceUtil.getString("userid", ""));
        map.put("recvuserid", PreferenceUtil.getString("friend_id", ""));
        map.put("data", data);
        map.put("name", PreferenceUtil.getString("nickname", ""));
        map.put("mode", "RhythmPattern");
        map.put("deviceName","");
        Gson gson = new Gson();
        json = gson.toJson(map);
        MuSeApplication.instance.sendSignal(PreferenceUtil.getString("friend_id", ""), json);
    }

    private void advertiseOnce(byte[] bytes) {
        BeaconManager.getInstance().startAdvertising(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY, 255, bytes);
    }


    @Override
    public int setViewId() {
        return R.layout.shock_mode_6_layout;
    }

    @Override
    public void findView(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void initEvents() {
        // For example, tapping wave 1 while it is idle plays it and sends pattern 1. A second tap
        // finds it playing, so it pauses it and sends the "00" stop. All six handlers follow this
        // shape with their own number.
        wave01Tap.setOnClickListener(view -> {
            if (!wave01.isPlaying()) {
                allPause();
                wave01.play();
                sendCommand(BleUtils.getBleCommand("01"), new byte[]{1, 0}, "1");
            } else {
                allPause();
                sendStopCommand(BleUtils.getBleCommand("00"), new byte[]{0, 0});
            }
        });
        wave02Tap.setOnClickListener(view -> {
            if (!wave02.isPlaying()) {
                allPause();
                wave02.play();
                sendCommand(BleUtils.getBleCommand("02"), new byte[]{2, 0}, "2");
            } else {
                allPause();
                sendStopCommand(BleUtils.getBleCommand("00"), new byte[]{0, 0});
            }
        });
        wave03Tap.setOnClickListener(view -> {
            if (!wave03.isPlaying()) {
                allPause();
                wave03.play();
                sendCommand(BleUtils.getBleCommand("03"), new byte[]{3, 0}, "3");
            } else {
                allPause();
                sendStopCommand(BleUtils.getBleCommand("00"), new byte[]{0, 0});
            }
        });
        wave04Tap.setOnClickListener(view -> {
            if (!wave04.isPlaying()) {
                allPause();
                wave04.play();
                sendCommand(BleUtils.getBleCommand("04"), new byte[]{4, 0}, "4");
            } else {
                allPause();
                sendStopCommand(BleUtils.getBleCommand("00"), new byte[]{0, 0});
            }
        });
        wave05Tap.setOnClickListener(view -> {
            if (!wave05.isPlaying()) {
                allPause();
                wave05.play();
                sendCommand(BleUtils.getBleCommand("05"), new byte[]{5, 0}, "5");
            } else {
                allPause();
                sendStopCommand(BleUtils.getBleCommand("00"), new byte[]{0, 0});
            }
        });
        wave06Tap.setOnClickListener(view -> {
            if (!wave06.isPlaying()) {
                allPause();
                wave06.play();
                sendCommand(BleUtils.getBleCommand("06"), new byte[]{6, 0}, "6");
            } else {
                allPause();
                sendStopCommand(BleUtils.getBleCommand("00"), new byte[]{0, 0});
            }
        });
    }

    @Override
    public void loadData() {

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Same stop as sendStopCommand(), but without the analytics event.
        allPause();
        // Unlike stop(), the call branch here also cancels any pending follow-up before sending
        // "0".
        if (MuSeApplication.isCalling) {
            cancelTimer();
            sendMap("0");
        } else {
            if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                cancelTimer();
                advertiseOnce(BleUtils.getBleCommand("00"));
            } else {
                writeBleData(new byte[]{0, 0});
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the same "function" page that onResume() starts, so the analytics page time covers
        // only the resumed period.
        MobclickAgent.onPageEnd("function");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("function");
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Acts only when the fragment is added and is becoming hidden. It sends the stop through
        // stop(), so no analytics event is reported.
        if (isAdded() && !isVisibleToUser) {
            allPause();
            stop(BleUtils.getBleCommand("00"), new byte[]{0, 0});
        }
    }
}
