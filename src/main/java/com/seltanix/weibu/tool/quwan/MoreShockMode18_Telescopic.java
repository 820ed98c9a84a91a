/*
 * An Android fragment showing two independent rows of nine animated tiles, where tapping a tile
 * starts or stops its animation and sends a matching command to the paired device. Each tap
 * handler pauses every animation in its row, then goes through startWave or stopWave. Those pick
 * one of three routes: a JSON signal to a friend during a call, beacon advertising when the
 * "noBleBluetooth" preference is true (its default), or a direct BLE write. The beacon route
 * shares a single Timer that schedules one follow-up advertisement a second after each start, and
 * that timer is cancelled on stop and when the view is destroyed. Hiding the fragment pauses both
 * rows and sends a separate stop command.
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

/**
 * Row one (firstWave01..09) sends commands "31".."39", each paired with a two-byte array whose
 * first byte carries the same hex digits and whose second byte is zero, and friend data "1".."9".
 * Its stop sends "30", {0x30, 0x00} and "0". Row two (wave01..09) uses "41".."49" with data
 * "11".."19", and its stop sends "40", {0x40, 0x00} and "20". Each GifView has a RelativeLayout
 * tap area that receives the clicks.
 */
public class MoreShockMode18_Telescopic extends BaseFragment {

    @BindView(R.id.first_wave_01)
    GifView firstWave01;
    @BindView(R.id.first_wave_01_Tap)
    RelativeLayout firstWave01Tap;
    @BindView(R.id.first_wave_02)
    GifView firstWave02;
    @BindView(R.id.first_wave_02_Tap)
    RelativeLayout firstWave02Tap;
    @BindView(R.id.first_wave_03)
    GifView firstWave03;
    @BindView(R.id.first_wave_03_Tap)
    RelativeLayout firstWave03Tap;
    @BindView(R.id.first_wave_04)
    GifView firstWave04;
    @BindView(R.id.first_wave_04_Tap)
    RelativeLayout firstWave04Tap;
    @BindView(R.id.first_wave_05)
    GifView firstWave05;
    @BindView(R.id.first_wave_05_Tap)
    RelativeLayout firstWave05Tap;
    @BindView(R.id.first_wave_06)
    GifView firstWave06;
    @BindView(R.id.first_wave_06_Tap)
    RelativeLayout firstWave06Tap;
    @BindView(R.id.first_wave_07)
    GifView firstWave07;
    @BindView(R.id.first_wave_07_Tap)
    RelativeLayout firstWave07Tap;
    @BindView(R.id.first_wave_08)
    GifView firstWave08;
    @BindView(R.id.first_wave_08_Tap)
    RelativeLayout firstWave08Tap;
    @BindView(R.id.first_wave_09)
    GifView firstWave09;
    @BindView(R.id.first_wave_09_Tap)
    RelativeLayout firstWave09Tap;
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

    /**
     * Set on the first start or stop and never reset, so the analytics event fires at most once
     * for each fragment instance.
     */
    public boolean usageReported;
    /**
     * Holds the pending follow-up advertisement from startBeaconWithRetry, or null when none is
     * scheduled. cancelTimer and startBeaconWithRetry both depend on null meaning "nothing
     * pending".
     */
    public Timer timer;

    /**
     * Cancels any pending follow-up and clears the field, so that the next startBeaconWithRetry
     * creates and schedules a fresh timer. Calling it when no timer exists does nothing.
     */
    private void cancelTimer() {
        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
            this.timer = null;
        }
    }

    /**
     * Sends a start command by the first route that applies. beaconCmd is used for advertising,
     * bleCmd for a GATT write and data for the friend signal, so callers must supply all three
     * even though only one is used.
     */
    private void startWave(byte[] beaconCmd, byte[] bleCmd, String data) {
        // Usage of the mode is reported only once per fragment instance
        if (!usageReported) {
            usageReported = true;
            Map<String, Object> umengMap = new HashMap<>();
            umengMap.put("userId", PreferenceUtil.getString("userid", ""));
            MobclickAgent.onEventObject(getActivity(), "Use_classic_mode", umengMap);
        }

        // An active call takes precedence over both Bluetooth routes, so during a call nothing is
        // sent to the local device.
        if (MuSeApplication.isCalling) {
            sendDataToFriend(data);
        } else if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
            // Cancelling first guarantees timer is null, so startBeaconWithRetry always schedules
            // a new one-second follow-up. Without this, a quick second start would keep the older,
            // earlier follow-up.
            cancelTimer();
            startBeaconWithRetry(beaconCmd);
        } else {
            // Reached only when the preference has been stored as false.
            sendBleCommand(bleCmd);
        }
    }

    /**
     * Takes the same three routes as startWave. On the beacon route, however, it only cancels the
     * pending follow-up and advertises the stop command, with no follow-up scheduled.
     */
    private void stopWave(byte[] beaconCmd, byte[] bleCmd, String data) {
        if (!usageReported) {
            usageReported = true;
            Map<String, Object> umengMap = new HashMap<>();
            umengMap.put("userId", PreferenceUtil.getString("userid", ""));
            MobclickAgent.onEventObject(getActivity(), "Use_classic_mode", umengMap);
        }

        if (MuSeApplication.isCalling) {
            sendDataToFriend(data);
        } else if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
            cancelTimer();
            // Because the timer was just cancelled, a follow-up from an earlier start cannot later
            // overwrite this stop advertisement.
            startBeacon(beaconCmd);
        } else {
            sendBleCommand(bleCmd);
        }
    }

    /**
     * Each toggle method decides by whether the tapped tile is currently playing. Tapping a
     * different tile while another plays sends only the new start, with no stop in between;
     * tapping the playing tile pauses the row and sends the row's stop.
     */
    private void toggleFirstWave06(View view) {
        if (!firstWave06.isPlaying()) {
            pauseWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave06.play();
            // bleCmd is the two-byte raw write for the BLE route, and the hex string passed to
            // getBleCommand gives the advertising payload for the same step.
            byte[] cmd = new byte[]{0x36, 0x00};
            startWave(BleUtils.getBleCommand("36"), cmd, "6");
        } else {
            pauseWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            stopWave(BleUtils.getBleCommand("30"), new byte[]{0x30, 0x00}, "0");
        }
    }

    /**
     * Works the same way as the first-row toggles but only pauses row two, so a tile in row one
     * can keep animating.
     */
    private void toggleWave06(View view) {
        if (!wave06.isPlaying()) {
            pauseWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave06.play();
            byte[] cmd = new byte[]{0x46, 0x00};
            // Row-two friend data is offset by ten from its row-one counterpart: tile six sends
            // "16" where row one sends "6".
            startWave(BleUtils.getBleCommand("46"), cmd, "16");
        } else {
            pauseWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            byte[] cmd = new byte[]{0x40, 0x00};
            stopWave(BleUtils.getBleCommand("40"), cmd, "20");
        }
    }

    private void toggleFirstWave07(View view) {
        if (!firstWave07.isPlaying()) {
            pauseWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave07.play();
            byte[] cmd = new byte[]{0x37, 0x00};
            startWave(BleUtils.getBleCommand("37"), cmd, "7");
        } else {
            pauseWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            stopWave(BleUtils.getBleCommand("30"), new byte[]{0x30, 0x00}, "0");
        }
    }

    private void toggleWave07(View view) {
        if (!wave07.isPlaying()) {
            pauseWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave07.play();
            byte[] cmd = new byte[]{0x47, 0x00};
            startWave(BleUtils.getBleCommand("47"), cmd, "17");
        } else {
            pauseWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            byte[] cmd = new byte[]{0x40, 0x00};
            stopWave(BleUtils.getBleCommand("40"), cmd, "20");
        }
    }

    private void toggleFirstWave08(View view) {
        if (!firstWave08.isPlaying()) {
            pauseWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave08.play();
            byte[] cmd = new byte[]{0x38, 0x00};
            startWave(BleUtils.getBleCommand("38"), cmd, "8");
        } else {
            pauseWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            stopWave(BleUtils.getBleCommand("30"), new byte[]{0x30, 0x00}, "0");
        }
    }

    private void toggleWave08(View view) {
        if (!wave08.isPlaying()) {
            pauseWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave08.play();
            byte[] cmd = new byte[]{0x48, 0x00};
            startWave(BleUtils.getBleCommand("48"), cmd, "18");
        } else {
            pauseWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            byte[] cmd = new byte[]{0x40, 0x00};
            stopWave(BleUtils.getBleCommand("40"), cmd, "20");
        }
    }

    private void toggleFirstWave09(View view) {
        if (!firstWave09.isPlaying()) {
            pauseWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave09.play();
            byte[] cmd = new byte[]{0x39, 0x00};
            startWave(BleUtils.getBleCommand("39"), cmd, "9");
        } else {
            pauseWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            stopWave(BleUtils.getBleCommand("30"), new byte[]{0x30, 0x00}, "0");
        }
    }

    private void toggleWave09(View view) {
        if (!wave09.isPlaying()) {
            pauseWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave09.play();
            byte[] cmd = new byte[]{0x49, 0x00};
            startWave(BleUtils.getBleCommand("49"), cmd, "19");
        } else {
            pauseWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            byte[] cmd = new byte[]{0x40, 0x00};
            stopWave(BleUtils.getBleCommand("40"), cmd, "20");
        }
    }

    private void toggleFirstWave03(View view) {
        if (!firstWave03.isPlaying()) {
            pauseWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave03.play();
            byte[] cmd = new byte[]{0x33, 0x00};
            startWave(BleUtils.getBleCommand("33"), cmd, "3");
        } else {
            pauseWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            stopWave(BleUtils.getBleCommand("30"), new byte[]{0x30, 0x00}, "0");
        }
    }

    private void toggleWave03(View view) {
        if (!wave03.isPlaying()) {
            pauseWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave03.play();
            byte[] cmd = new byte[]{0x43, 0x00};
            startWave(BleUtils.getBleCommand("43"), cmd, "13");
        } else {
            pauseWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            byte[] cmd = new byte[]{0x40, 0x00};
            stopWave(BleUtils.getBleCommand("40"), cmd, "20");
        }
    }

    private void toggleFirstWave04(View view) {
        if (!firstWave04.isPlaying()) {
            pauseWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave04.play();
            byte[] cmd = new byte[]{0x34, 0x00};
            startWave(BleUtils.getBleCommand("34"), cmd, "4");
        } else {
            pauseWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            stopWave(BleUtils.getBleCommand("30"), new byte[]{0x30, 0x00}, "0");
        }
    }

    private void toggleWave04(View view) {
        if (!wave04.isPlaying()) {
            pauseWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave04.play();
            byte[] cmd = new byte[]{0x44, 0x00};
            startWave(BleUtils.getBleCommand("44"), cmd, "14");
        } else {
            pauseWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            byte[] cmd = new byte[]{0x40, 0x00};
            stopWave(BleUtils.getBleCommand("40"), cmd, "20");
        }
    }

    private void toggleFirstWave05(View view) {
        if (!firstWave05.isPlaying()) {
            pauseWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave05.play();
            byte[] cmd = new byte[]{0x35, 0x00};
            startWave(BleUtils.getBleCommand("35"), cmd, "5");
        } else {
            pauseWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            stopWave(BleUtils.getBleCommand("30"), new byte[]{0x30, 0x00}, "0");
        }
    }

    private void toggleWave05(View view) {
        if (!wave05.isPlaying()) {
            pauseWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave05.play();
            byte[] cmd = new byte[]{0x45, 0x00};
            startWave(BleUtils.getBleCommand("45"), cmd, "15");
        } else {
            pauseWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            byte[] cmd = new byte[]{0x40, 0x00};
            stopWave(BleUtils.getBleCommand("40"), cmd, "20");
        }
    }

    /**
     * Pauses all nine views in order. Every argument must be non-null, so calling this before the
     * views are bound throws.
     */
    private void pauseWaves(GifView w1, GifView w2, GifView w3,
                            GifView w4, GifView w5, GifView w6,
                            GifView w7, GifView w8, GifView w9) {
        w1.pause();
        w2.pause();
        w3.pause();
        w4.pause();
        w5.pause();
        w6.pause();
        w7.pause();
        w8.pause();
        w9.pause();
    }

    /**
     * Advertises cmd straight away with the value 255 passed to startAdvertising. It then, if no
     * timer is pending, schedules a single replacement advertisement of command "10" one second
     * later on the Timer's own thread.
     */
    private void startBeaconWithRetry(byte[] cmd) {
        BeaconManager.getInstance().startAdvertising(255, cmd);
        // When reached from startWave this is always true, because cancelTimer has just run. The
        // timer is not nulled after it fires, so only cancelTimer clears it.
        if (timer == null) {
            timer = new Timer();
            // After one second the advertisement switches to command "10"
            timer.schedule(new TimerTask() {
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                @Override
                public void run() {
                    // Runs once on the Timer thread and replaces whatever is being advertised at
                    // that moment.
                    BeaconManager.getInstance().startAdvertising(255, BleUtils.getBleCommand("10"));
                }
            }, 1000);
        }
    }

    /**
     * Writes the raw bytes to the write characteristic of the service returned by BleUtils, which
     * is the route used when the preference is false.
     */
    private void sendBleCommand(byte[] cmd) {
        BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), cmd);
    }

    /**
     * Both fields are overwritten on each send to a friend and keep the last payload and its JSON.
     */
    public String json;
    public HashMap<String, String> payload;

    /**
     * Builds a flat string map, serialises it with Gson and passes it to the application's
     * sendSignal, addressed to the stored friend id. A missing preference becomes an empty string,
     * so the message is still sent with blank ids.
     */
    private void sendDataToFriend(String data) {
        payload = new HashMap<>();
        payload.put("seltanix", "json");
        payload.put("cmd", "data");
        payload.put("userid", PreferenceUtil.getString("userid", ""));
        // The recipient id is read twice, once here and once as the sendSignal target. Both reads
        // use the same key, so they match unless the preference changes in between.
        payload.put("recvuserid", PreferenceUtil.getString("friend_id", ""));
        payload.put("data", data);
        payload.put("name", PreferenceUtil.getString("nickname", ""));
        // The mode value and the empty deviceName are fixed for this screen, and only "data"
        // varies from tap to tap.
        payload.put("mode", "AloneRhythmPattern");
        payload.put("deviceName", "");
        json = new Gson().toJson(payload);
        MuSeApplication.instance.sendSignal(PreferenceUtil.getString("friend_id", ""), json);
    }

    /**
     * Single advertisement with no follow-up, used only for stop commands.
     */
    private void startBeacon(byte[] cmd) {
        BeaconManager.getInstance().startAdvertising(255, cmd);
    }

    @Override
    public int setViewId() {
        // The layout must contain every id bound in the fields above, or binding fails.
        return R.layout.more_shock_mode18_telescopic_layout;
    }

    @Override
    public void findView(View view) {
        // The fields stay null until this runs, so initEvents and pauseWaves both need the binding
        // done first.
        ButterKnife.bind(this, view);
    }

    @Override
    public void initEvents() {
        // The row-one, tile-one handler is written inline but follows the same toggle pattern as
        // toggleFirstWave03 and the others: command "31", data "1".
        firstWave01Tap.setOnClickListener(v -> {
            if (!firstWave01.isPlaying()) {
                pauseWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
                firstWave01.play();
                byte[] cmd = new byte[]{0x31, 0x00};
                startWave(BleUtils.getBleCommand("31"), cmd, "1");
            } else {
                pauseWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
                stopWave(BleUtils.getBleCommand("30"), new byte[]{0x30, 0x00}, "0");
            }
        });

        // Inline row-two, tile-one handler: command "41" with data "11", or stop "40" with data
        // "20".
        wave01Tap.setOnClickListener(v -> {
            if (!wave01.isPlaying()) {
                pauseWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
                wave01.play();
                byte[] cmd = new byte[]{0x41, 0x00};
                startWave(BleUtils.getBleCommand("41"), cmd, "11");
            } else {
                pauseWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
                byte[] cmd = new byte[]{0x40, 0x00};
                stopWave(BleUtils.getBleCommand("40"), cmd, "20");
            }
        });

        firstWave02Tap.setOnClickListener(v -> {
            if (!firstWave02.isPlaying()) {
                pauseWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
                firstWave02.play();
                byte[] cmd = new byte[]{0x32, 0x00};
                startWave(BleUtils.getBleCommand("32"), cmd, "2");
            } else {
                pauseWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
                stopWave(BleUtils.getBleCommand("30"), new byte[]{0x30, 0x00}, "0");
            }
        });

        wave02Tap.setOnClickListener(v -> {
            if (!wave02.isPlaying()) {
                pauseWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
                wave02.play();
                byte[] cmd = new byte[]{0x42, 0x00};
                startWave(BleUtils.getBleCommand("42"), cmd, "12");
            } else {
                pauseWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
                byte[] cmd = new byte[]{0x40, 0x00};
                stopWave(BleUtils.getBleCommand("40"), cmd, "20");
            }
        });

        // Tiles three to nine in both rows call the private toggle methods, and the tapped view
        // passed in goes unused.
        firstWave03Tap.setOnClickListener(v -> toggleFirstWave03(v));
        wave03Tap.setOnClickListener(v -> toggleWave03(v));
        firstWave04Tap.setOnClickListener(v -> toggleFirstWave04(v));
        wave04Tap.setOnClickListener(v -> toggleWave04(v));
        firstWave05Tap.setOnClickListener(v -> toggleFirstWave05(v));
        wave05Tap.setOnClickListener(v -> toggleWave05(v));
        firstWave06Tap.setOnClickListener(v -> toggleFirstWave06(v));
        wave06Tap.setOnClickListener(v -> toggleWave06(v));
        firstWave07Tap.setOnClickListener(v -> toggleFirstWave07(v));
        wave07Tap.setOnClickListener(v -> toggleWave07(v));
        firstWave08Tap.setOnClickListener(v -> toggleFirstWave08(v));
        wave08Tap.setOnClickListener(v -> toggleWave08(v));
        firstWave09Tap.setOnClickListener(v -> toggleFirstWave09(v));
        wave09Tap.setOnClickListener(v -> toggleWave09(v));
    }

    @Override
    public void init(Bundle savedInstanceState) {
    }

    @Override
    public void loadData() {
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onDestroyView() {
        // Both rows are paused after the superclass call. The view fields still hold their
        // references at that point, so pauseWaves can reach them.
        super.onDestroyView();
        pauseWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
        pauseWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
        // The timer is cancelled only on the beacon route, which is the only route that creates
        // it.
        if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
            cancelTimer();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isAdded() keeps this from running before the fragment is attached, since the hint can be
        // set earlier and the views would still be null.
        if (isAdded() && !isVisibleToUser) {
            pauseWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            pauseWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            // This stop uses its own values: command "00", bytes {0x00, 0x00} and data "30".
            // Because it goes through stopWave, it also sets usageReported and logs the analytics
            // event if no tile had been tapped yet.
            byte[] cmd = new byte[]{0x00, 0x00};
            stopWave(BleUtils.getBleCommand("00"), cmd, "30");
        }
    }
}
