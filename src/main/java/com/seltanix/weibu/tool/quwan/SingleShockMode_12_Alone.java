/*
 * Shows twelve animated wave tiles and turns a tap on a tile into a device command, sent by one of
 * three routes. Tiles 1–9 form one group and tiles 10–12 another: starting a tile pauses only its
 * own group, so one tile from each group can play at once, and tapping a playing tile pauses its
 * group and sends that group's stop command. sendModeCommand and sendStopCommand choose the route:
 * during a call the tile's script goes to the friend as a JSON signal; otherwise, if the
 * noBleBluetooth preference is true or absent, the command is sent as a BLE advertisement; if not,
 * it is written through BleUtils.sendBleWrite. initEvents needs the views bound by findView first,
 * or setting the listeners hits null fields. Hiding or leaving the page pauses every tile and
 * sends a stop.
 */
package com.seltanix.weibu.tool.quwan;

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

public class SingleShockMode_12_Alone extends BaseFragment {


    /**
     * Set by the first mode or stop command, so the Use_classic_mode analytics event is sent at
     * most once per fragment instance; nothing resets it to false.
     */
    public boolean usageReported;
    /**
     * Rebuilt on every sendDataToFriend call, so only the latest message stays here.
     */
    public HashMap<String, String> payload;
    public String payloadJson;
    /**
     * Set when a follow-up advertisement is scheduled and still set after that task has run; only
     * cancelAdvertiseTimer clears it, and startRepeatingAdvertising schedules only while it is
     * null.
     */
    public Timer advertiseTimer;
    /**
     * Each wave GifView is paired with the RelativeLayout that takes its taps; whether the GifView
     * is playing decides if a tap starts it or stops it.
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
    @BindView(R.id.wave_07)
    GifView wave07;
    @BindView(R.id.wave_07_Tap)
    RelativeLayout wave07Tap;
    @BindView(R.id.wave_08)
    GifView wave08;
    @BindView(R.id.wave_08_Tap)
    RelativeLayout wave08Tap;
    @BindView(R.id.wave_09)
    GifView wave09;
    @BindView(R.id.wave_09_Tap)
    RelativeLayout wave09Tap;
    @BindView(R.id.wave_10)
    GifView wave10;
    @BindView(R.id.wave_10_Tap)
    RelativeLayout wave10Tap;
    @BindView(R.id.wave_11)
    GifView wave11;
    @BindView(R.id.wave_11_Tap)
    RelativeLayout wave11Tap;
    @BindView(R.id.wave_12)
    GifView wave12;
    @BindView(R.id.wave_12_Tap)
    RelativeLayout wave12Tap;

    @Override
    public int setViewId() {

        return R.layout.shock_mode_12_alone_layout;
    }

    @Override
    public void findView(View view) {
        // Fills the @BindView fields from the inflated layout; every listener and pause call below
        // relies on them being non-null.
        ButterKnife.bind(this, view);

    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void initEvents() {
        // Tile 1: if it is not playing, pause tiles 1–9, play it and send mode "31" (raw bytes
        // {0x31, 0x00}, script "1"); if it is playing, pause tiles 1–9 and send the group stop
        // "30" with script "0".
        wave01Tap.setOnClickListener(view -> {
            if (!wave01.isPlaying()) {
                // Pausing the whole group before play() leaves only the tapped tile animating, and
                // the next tap on it checks that state.
                pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
                wave01.play();
                byte[] bytes = new byte[]{0x31, 0x00};
                sendModeCommand(BleUtils.getBleCommand("31"), bytes, "1");
            } else {
                pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
                sendStopCommand(BleUtils.getBleCommand("30"), new byte[]{0x30, 0x00}, "0");
            }
        });
        // Tiles 2 to 4 follow the same steps with "32"/"2", "33"/"3" and "34"/"4".
        wave02Tap.setOnClickListener(view -> {
            if (!wave02.isPlaying()) {
                pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
                wave02.play();
                byte[] bytes = new byte[]{0x32, 0x00};
                sendModeCommand(BleUtils.getBleCommand("32"), bytes, "2");
            } else {
                pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
                sendStopCommand(BleUtils.getBleCommand("30"), new byte[]{0x30, 0x00}, "0");
            }
        });
        wave03Tap.setOnClickListener(view -> {
            if (!wave03.isPlaying()) {
                pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
                wave03.play();
                byte[] bytes = new byte[]{0x33, 0x00};
                sendModeCommand(BleUtils.getBleCommand("33"), bytes, "3");
            } else {
                pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
                sendStopCommand(BleUtils.getBleCommand("30"), new byte[]{0x30, 0x00}, "0");
            }
        });
        wave04Tap.setOnClickListener(view -> {
            if (!wave04.isPlaying()) {
                pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
                wave04.play();
                byte[] bytes = new byte[]{0x34, 0x00};
                sendModeCommand(BleUtils.getBleCommand("34"), bytes, "4");
            } else {
                pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
                sendStopCommand(BleUtils.getBleCommand("30"), new byte[]{0x30, 0x00}, "0");
            }
        });
        // Tiles 5 to 12 hand off to toggle methods that run the same check, pause, play and send
        // steps; none of them uses the view passed in.
        wave05Tap.setOnClickListener(view -> {
            toggleWave05(view);
        });
        wave06Tap.setOnClickListener(view -> {
            toggleWave06(view);
        });
        wave07Tap.setOnClickListener(view -> {
            toggleWave07(view);
        });
        wave08Tap.setOnClickListener(view -> {
            toggleWave08(view);
        });
        wave09Tap.setOnClickListener(view -> {
            toggleWave09(view);
        });
        wave10Tap.setOnClickListener(view -> {
            toggleWave10(view);
        });
        wave11Tap.setOnClickListener(view -> {
            toggleWave11(view);
        });
        wave12Tap.setOnClickListener(view -> {
            toggleWave12(view);
        });
    }

    /**
     * Tiles 10–12 pause only each other, so a tile from 1–9 keeps playing alongside. Their stop is
     * "40" with script "20" rather than "30"/"0". Tile 11 sends mode "42" with script "12".
     */
    private void toggleWave11(View view) {
        if (!wave11.isPlaying()) {
            pauseWaveGroup(wave10, wave11, wave12);
            wave11.play();
            byte[] bytes = new byte[]{0x42, 0x00};
            sendModeCommand(BleUtils.getBleCommand("42"), bytes, "12");
        } else {
            pauseWaveGroup(wave10, wave11, wave12);
            byte[] bytes = new byte[]{0x40, 0x00};
            sendStopCommand(BleUtils.getBleCommand("40"), bytes, "20");
        }
    }

    /**
     * Tile 12 sends mode "43" with script "13"; it stops the same way as tiles 10 and 11.
     */
    private void toggleWave12(View view) {
        if (!wave12.isPlaying()) {
            pauseWaveGroup(wave10, wave11, wave12);
            wave12.play();
            byte[] bytes = new byte[]{0x43, 0x00};
            sendModeCommand(BleUtils.getBleCommand("43"), bytes, "13");
        } else {
            pauseWaveGroup(wave10, wave11, wave12);
            byte[] bytes = new byte[]{0x40, 0x00};
            sendStopCommand(BleUtils.getBleCommand("40"), bytes, "20");
        }
    }

    /**
     * Tile 5 behaves like tiles 1–4, with "35" and script "5".
     */
    private void toggleWave05(View view) {
        if (!wave05.isPlaying()) {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave05.play();
            byte[] bytes = new byte[]{0x35, 0x00};
            sendModeCommand(BleUtils.getBleCommand("35"), bytes, "5");
        } else {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            sendStopCommand(BleUtils.getBleCommand("30"), new byte[]{0x30, 0x00}, "0");
        }
    }

    /**
     * Tile 6 uses "36" and script "6"; its stop is the shared group stop "30".
     */
    private void toggleWave06(View view) {
        if (!wave06.isPlaying()) {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave06.play();
            byte[] bytes = new byte[]{0x36, 0x00};
            sendModeCommand(BleUtils.getBleCommand("36"), bytes, "6");
        } else {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            sendStopCommand(BleUtils.getBleCommand("30"), new byte[]{0x30, 0x00}, "0");
        }
    }

    /**
     * Tile 7 uses "37" and script "7".
     */
    private void toggleWave07(View view) {
        if (!wave07.isPlaying()) {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave07.play();
            byte[] bytes = new byte[]{0x37, 0x00};
            sendModeCommand(BleUtils.getBleCommand("37"), bytes, "7");
        } else {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            sendStopCommand(BleUtils.getBleCommand("30"), new byte[]{0x30, 0x00}, "0");
        }
    }

    /**
     * Tile 8 uses "38" and script "8".
     */
    private void toggleWave08(View view) {
        if (!wave08.isPlaying()) {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave08.play();
            byte[] bytes = new byte[]{0x38, 0x00};
            sendModeCommand(BleUtils.getBleCommand("38"), bytes, "8");
        } else {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            sendStopCommand(BleUtils.getBleCommand("30"), new byte[]{0x30, 0x00}, "0");
        }
    }

    /**
     * Tile 9 uses "39" and script "9".
     */
    private void toggleWave09(View view) {
        if (!wave09.isPlaying()) {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave09.play();
            byte[] bytes = new byte[]{0x39, 0x00};
            sendModeCommand(BleUtils.getBleCommand("39"), bytes, "9");
        } else {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            sendStopCommand(BleUtils.getBleCommand("30"), new byte[]{0x30, 0x00}, "0");
        }
    }

    /**
     * Tile 10 sends mode "41" with script "11"; it shares the "40"/"20" stop of its group.
     */
    private void toggleWave10(View view) {
        if (!wave10.isPlaying()) {
            pauseWaveGroup(wave10, wave11, wave12);
            wave10.play();
            byte[] bytes = new byte[]{0x41, 0x00};
            sendModeCommand(BleUtils.getBleCommand("41"), bytes, "11");
        } else {
            pauseWaveGroup(wave10, wave11, wave12);
            byte[] bytes = new byte[]{0x40, 0x00};
            sendStopCommand(BleUtils.getBleCommand("40"), bytes, "20");
        }
    }

    /**
     * Sends a start command by exactly one route. modeCommand is the BleUtils payload used for
     * advertising, writeCommand is the two raw bytes for a direct write, and script is the short
     * code sent to the friend during a call.
     */
    private void sendModeCommand(byte[] modeCommand, byte[] writeCommand, String script) {
        // 此处发送友盟自定义
        if (!usageReported) {
            usageReported = true;
            Map<String, Object> usageProps = new HashMap<>();
            usageProps.put("userId", PreferenceUtil.getString("userid", ""));
            MobclickAgent.onEventObject(getContext(), "Use_classic_mode", usageProps);
        }

        // During an active call the command goes only to the friend, and nothing is sent over BLE
        // locally.
        if (MuSeApplication.isCalling) {
            sendDataToFriend(script);
        } else {
            // The preference defaults to true, so advertising is used when it was never stored.
            // The old timer is cancelled first, so a follow-up set by an earlier tap is dropped
            // and a fresh one is scheduled.
            if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                cancelAdvertiseTimer();
                startRepeatingAdvertising(modeCommand);
            } else {
                writeBleData(writeCommand);
            }
        }
    }

    /**
     * Uses the same routing as sendModeCommand, but the advertising route advertises once with no
     * follow-up. It also sets the one-time analytics flag, so merely hiding the page can send that
     * event.
     */
    private void sendStopCommand(byte[] modeCommand, byte[] writeCommand, String script) {
        // 此处发送友盟自定义
        if (!usageReported) {
            usageReported = true;
            Map<String, Object> usageProps = new HashMap<>();
            usageProps.put("userId", PreferenceUtil.getString("userid", ""));
            MobclickAgent.onEventObject(getContext(), "Use_classic_mode", usageProps);
        }

        if (MuSeApplication.isCalling) {
            sendDataToFriend(script);
        } else {
            if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                cancelAdvertiseTimer();
                advertiseOnce(modeCommand);
            } else {
                writeBleData(writeCommand);
            }
        }
    }

    /**
     * Pauses the three views passed in. The parameter names hide the fields, so it works for any
     * three tiles; pauseAllWaves relies on that.
     */
    private void pauseWaveGroup(GifView wave10, GifView wave11, GifView wave12) {
        wave10.pause();
        wave11.pause();
        wave12.pause();
    }

    /**
     * Pauses tiles 1–9 in three batches of three.
     */
    private void pauseAllWaves(GifView wave01, GifView wave02, GifView wave03, GifView wave04, GifView wave05, GifView wave06, GifView wave07, GifView wave08, GifView wave09) {
        pauseWaveGroup(wave01, wave02, wave03);
        pauseWaveGroup(wave04, wave05, wave06);
        pauseWaveGroup(wave07, wave08, wave09);
    }

    /**
     * Timer.cancel drops any pending task. Nulling the field lets startRepeatingAdvertising make a
     * new Timer, because a cancelled Timer cannot schedule again.
     */
    private void cancelAdvertiseTimer() {
        if (advertiseTimer != null) {
            advertiseTimer.cancel();
            advertiseTimer = null;
        }
    }

    /**
     * Advertises the payload with 0xff right away. After 1000 ms, on the timer's own thread, it
     * advertises BleUtils.getBleCommand("10") once. The task is scheduled only when no timer
     * exists, so callers cancel first to get a new follow-up.
     */
    private void startRepeatingAdvertising(byte[] payload) {
        BeaconManager.getInstance().startAdvertising(0xff, payload);
        if (advertiseTimer == null) {
            advertiseTimer = new Timer();
            advertiseTimer.schedule(new TimerTask() {
                @Override
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                public void run() {
                    BeaconManager.getInstance().startAdvertising(0xff, BleUtils.getBleCommand("10"));
                }
            }, 1000);
        }
    }

    /**
     * Builds a flat string map with the sender userid, recipient friend_id, nickname, mode
     * "AloneRhythmPattern" and the script as data, turns it into JSON with Gson and sends it
     * through the application's sendSignal. Missing preferences become empty strings.
     */
    private void sendDataToFriend(String script) {
        payload = new HashMap<>();
        payload.put("seltanix", "json");
        payload.put("cmd", "data");
        payload.put("userid", PreferenceUtil.getString("userid", ""));
        payload.put("recvuserid", PreferenceUtil.getString("friend_id", ""));
        payload.put("data", script);
        payload.put("name", PreferenceUtil.getString("nickname", ""));
        payload.put("mode", "AloneRhythmPattern");
        payload.put("deviceName", "");
        payloadJson = new Gson().toJson(payload);

        // The recipient is read again from preferences here, so it matches recvuserid in the JSON.
        MuSeApplication.instance.sendSignal(PreferenceUtil.getString("friend_id", ""), payloadJson);
    }

    /**
     * A single advertisement with no follow-up task, used for stops.
     */
    private void advertiseOnce(byte[] modeCommand) {

        BeaconManager.getInstance().startAdvertising(0xff, modeCommand);

    }


    @Override
    public void loadData() {

    }

    /**
     * Direct-write route, used when noBleBluetooth is false; the payload is the two-byte form,
     * such as {0x31, 0x00} for tile 1.
     */
    public final void writeBleData(byte[] payload) {
        BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), payload);
    }

    /**
     * Pauses all twelve tiles and sends a stop by the same three routes, with its own values:
     * script "30" to the friend, getBleCommand("00") advertised once, or {0x00, 0x00} written.
     * Unlike sendStopCommand, it leaves the analytics flag alone.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onDestroyView() {
        super.onDestroyView();
        pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
        pauseWaveGroup(wave10, wave11, wave12);
        if (MuSeApplication.isCalling) {
            sendDataToFriend("30");
        } else {
            if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                cancelAdvertiseTimer();
                advertiseOnce(BleUtils.getBleCommand("00"));
            } else {
                byte[] stopCmd = {0x00, 0x00};
                writeBleData(stopCmd);
            }
        }
    }

    /**
     * This can be called before the fragment is attached, and isAdded keeps the views and context
     * from being used then. Only hiding does anything: it pauses all tiles and sends the "00" stop
     * with script "30" through sendStopCommand. Becoming visible again restarts no tile.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isAdded()) {
            if (!isVisibleToUser) {
                pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
                pauseWaveGroup(wave10, wave11, wave12);
                byte[] stopCmd = {0x00, 0x00};
                sendStopCommand(BleUtils.getBleCommand("00"), stopCmd, "30");
            }
        }
    }


    /**
     * Page analytics: starts on resume and ends on pause under the same "function" name, so the
     * two calls must stay paired.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("function");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("function");
    }
}
