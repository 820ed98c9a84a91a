/*
 * Drives a screen of eighteen animated tiles, split into two rows of nine, whose taps start or
 * stop a numbered pattern on a Bluetooth device. Each tap handler toggles its GIF, first pausing
 * every GIF in its own row so that at most one per row plays. It then hands three encodings of the
 * same code to a dispatcher. The dispatcher picks one route per call: a signal message to a friend
 * while a call is active, a beacon advertisement when the noBleBluetooth preference is true or
 * absent, or a BLE write otherwise. The beacon route owns a one-shot Timer that follows a start
 * code with a "10" advertisement a second later. Hiding or destroying the view pauses everything
 * and cancels that timer.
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

public class MoreShockMode18_Discharge extends BaseFragment {

    /**
     * First row: each GifView is paired with the RelativeLayout that receives its taps. The tap
     * handlers read the GifView's isPlaying() to choose between start and stop. Each pauseAllWaves
     * call passes one row's nine views, so the rows never share a pause.
     */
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
    /**
     * Second row, bound the same way. Its beacon codes run "41" to "49" with "40" as stop, against
     * "31" to "39" and "30" for the first row.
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

    // 广播指令 1 秒后改发 "10" 指令的定时器
    public Timer timer;
    /**
     * Set by the first dispatch of either kind, so the "Use_classic_mode" analytics event fires
     * once per fragment instance rather than once per tap.
     */
    public boolean usageReported = false;
    /**
     * Rebuilt on each sendDataToFriend call and left holding the last message, together with json.
     */
    public HashMap<String, String> payload;
    public String json;

    /**
     * Cancels the pending "10" advertisement and clears the field, which lets startBeaconWithRetry
     * create a fresh Timer on its next call. It does nothing when no timer exists.
     */
    private void stopBeaconTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /** 开始播放时：按当前连接方式发送指令 */
    private void dispatchCommand(byte[] beaconCommand, byte[] connectCommand, String internalCommand) {
        // Start path shared by every tap that begins a pattern. beaconCommand is the
        // BleUtils-built advertisement, connectCommand is the two-byte write, and internalCommand
        // is the short code sent to a friend. Only one of the three is used per call.
        if (!usageReported) {
            usageReported = true;
            Map<String, Object> map = new HashMap<>();
            map.put("userId", PreferenceUtil.getString("userid", ""));
            MobclickAgent.onEventObject(getActivity(), "Use_classic_mode", map);
        }
        // An active call takes priority over both Bluetooth routes, so while isCalling is true the
        // code only goes to the friend.
        if (MuSeApplication.isCalling) {
            sendDataToFriend(internalCommand);
        } else if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
            // Cancelling first means startBeaconWithRetry finds a null timer and schedules a new
            // follow-up. The "10" advertisement therefore comes one second after the latest start,
            // not after an earlier one.
            stopBeaconTimer();
            startBeaconWithRetry(beaconCommand);
        } else {
            // Reached only when the preference exists and is false, because the default of true
            // sends a missing preference down the beacon path.
            writeBleCommand(connectCommand);
        }
    }

    /** 动画停止时：发送"停止"指令 */
    private void dispatchCommandOnce(byte[] beaconCommand, byte[] connectCommand, String internalCommand) {
        // Same analytics and routing as dispatchCommand, used for stop codes. The one difference
        // is on the beacon route, where the stop advertisement is sent alone with no follow-up
        // timer.
        if (!usageReported) {
            usageReported = true;
            Map<String, Object> map = new HashMap<>();
            map.put("userId", PreferenceUtil.getString("userid", ""));
            MobclickAgent.onEventObject(getActivity(), "Use_classic_mode", map);
        }
        if (MuSeApplication.isCalling) {
            sendDataToFriend(internalCommand);
        } else if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
            // Cancelling here also drops a pending "10" from an earlier start, so it cannot be
            // advertised after the stop.
            stopBeaconTimer();
            startBeaconAdvertising(beaconCommand);
        } else {
            writeBleCommand(connectCommand);
        }
    }

    @Override
    public int setViewId() {
        return R.layout.more_shock_mode18_discharge_layout;
    }

    @Override
    public void findView(View view) {
        // Binds every @BindView field. The tap handlers and pauseAllWaves dereference these
        // fields, so binding has to happen before initEvents wires the listeners.
        ButterKnife.bind(this, view);
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void initEvents() {
        // Each handler follows one pattern. If the tile is idle, it pauses its row, plays the tile
        // and sends the start code. If the tile is already playing, it pauses the whole row,
        // itself included, and sends the row's stop code. For this tile the start is "31", the
        // write {0x31, 0x00} and the friend code "1"; the stop is "30", {0x30, 0x00} and "0".
        firstWave01Tap.setOnClickListener(v -> {
            if (!firstWave01.isPlaying()) {
                // Pausing before play keeps one tile per row animating. The other row is
                // untouched, so one tile in each row can play at the same time.
                pauseAllWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05,
                        firstWave06, firstWave07, firstWave08, firstWave09);
                firstWave01.play();
                dispatchCommand(BleUtils.getBleCommand("31"),
                        new byte[]{(byte) 0x31, 0x00}, "1");
            } else {
                pauseAllWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05,
                        firstWave06, firstWave07, firstWave08, firstWave09);
                // The stop code is shared by the whole row, so it does not depend on which tile
                // was playing.
                dispatchCommandOnce(BleUtils.getBleCommand("30"),
                        new byte[]{0x30, 0x00}, "0");
            }
        });

        // Second-row counterpart: start "41" with friend code "11", stop "40" with friend code
        // "20". Second-row friend codes are the tile number plus ten, so tile nine sends "19".
        wave01Tap.setOnClickListener(v -> {
            if (!wave01.isPlaying()) {
                pauseAllWaves(wave01, wave02, wave03, wave04, wave05,
                        wave06, wave07, wave08, wave09);
                wave01.play();
                dispatchCommand(BleUtils.getBleCommand("41"),
                        new byte[]{(byte) 0x41, 0x00}, "11");
            } else {
                pauseAllWaves(wave01, wave02, wave03, wave04, wave05,
                        wave06, wave07, wave08, wave09);
                dispatchCommandOnce(BleUtils.getBleCommand("40"),
                        new byte[]{(byte) 0x40, 0x00}, "20");
            }
        });

        firstWave02Tap.setOnClickListener(v -> {
            if (!firstWave02.isPlaying()) {
                pauseAllWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05,
                        firstWave06, firstWave07, firstWave08, firstWave09);
                firstWave02.play();
                dispatchCommand(BleUtils.getBleCommand("32"),
                        new byte[]{0x32, 0x00}, "2");
            } else {
                pauseAllWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05,
                        firstWave06, firstWave07, firstWave08, firstWave09);
                dispatchCommandOnce(BleUtils.getBleCommand("30"),
                        new byte[]{0x30, 0x00}, "0");
            }
        });

        wave02Tap.setOnClickListener(v -> {
            if (!wave02.isPlaying()) {
                pauseAllWaves(wave01, wave02, wave03, wave04, wave05,
                        wave06, wave07, wave08, wave09);
                wave02.play();
                dispatchCommand(BleUtils.getBleCommand("42"),
                        new byte[]{(byte) 0x42, 0x00}, "12");
            } else {
                pauseAllWaves(wave01, wave02, wave03, wave04, wave05,
                        wave06, wave07, wave08, wave09);
                dispatchCommandOnce(BleUtils.getBleCommand("40"),
                        new byte[]{(byte) 0x40, 0x00}, "20");
            }
        });

        // Tiles three to nine use the same toggle logic, moved into named methods, each with its
        // own codes. Their order in the class has no effect, since each is wired here by name.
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
    public void loadData() {

    }

    /**
     * First-row tile six: start "36", write {0x36, 0x00} and friend code "6"; stop "30".
     */
    private void toggleFirstWave06(View v) {
        if (!firstWave06.isPlaying()) {
            pauseAllWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave06.play();
            dispatchCommand(BleUtils.getBleCommand("36"), new byte[]{(byte) 0x36, 0x00}, "6");
        } else {
            pauseAllWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            dispatchCommandOnce(BleUtils.getBleCommand("30"), new byte[]{0x30, 0x00}, "0");
        }
    }

    private void toggleWave06(View v) {
        if (!wave06.isPlaying()) {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave06.play();
            // Decimal 70 equals 0x46, so this write matches the "46" beacon code just as the hex
            // literals do elsewhere. The same holds for 67, 68, 69, 71, 72 and 73 in the other
            // second-row toggles, for example 67 = 0x43 for tile three.
            dispatchCommand(BleUtils.getBleCommand("46"), new byte[]{70, 0x00}, "16");
        } else {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            dispatchCommandOnce(BleUtils.getBleCommand("40"), new byte[]{(byte) 0x40, 0x00}, "20");
        }
    }

    private void toggleFirstWave07(View v) {
        if (!firstWave07.isPlaying()) {
            pauseAllWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave07.play();
            dispatchCommand(BleUtils.getBleCommand("37"), new byte[]{(byte) 0x37, 0x00}, "7");
        } else {
            pauseAllWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            dispatchCommandOnce(BleUtils.getBleCommand("30"), new byte[]{0x30, 0x00}, "0");
        }
    }

    private void toggleWave07(View v) {
        if (!wave07.isPlaying()) {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave07.play();
            dispatchCommand(BleUtils.getBleCommand("47"), new byte[]{71, 0x00}, "17");
        } else {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            dispatchCommandOnce(BleUtils.getBleCommand("40"), new byte[]{(byte) 0x40, 0x00}, "20");
        }
    }

    private void toggleFirstWave08(View v) {
        if (!firstWave08.isPlaying()) {
            pauseAllWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave08.play();
            dispatchCommand(BleUtils.getBleCommand("38"), new byte[]{(byte) 0x38, 0x00}, "8");
        } else {
            pauseAllWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            dispatchCommandOnce(BleUtils.getBleCommand("30"), new byte[]{0x30, 0x00}, "0");
        }
    }

    private void toggleWave08(View v) {
        if (!wave08.isPlaying()) {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave08.play();
            dispatchCommand(BleUtils.getBleCommand("48"), new byte[]{72, 0x00}, "18");
        } else {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            dispatchCommandOnce(BleUtils.getBleCommand("40"), new byte[]{(byte) 0x40, 0x00}, "20");
        }
    }

    private void toggleFirstWave09(View v) {
        if (!firstWave09.isPlaying()) {
            pauseAllWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave09.play();
            dispatchCommand(BleUtils.getBleCommand("39"), new byte[]{(byte) 0x39, 0x00}, "9");
        } else {
            pauseAllWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            dispatchCommandOnce(BleUtils.getBleCommand("30"), new byte[]{0x30, 0x00}, "0");
        }
    }

    private void toggleWave09(View v) {
        if (!wave09.isPlaying()) {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave09.play();
            dispatchCommand(BleUtils.getBleCommand("49"), new byte[]{73, 0x00}, "19");
        } else {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            dispatchCommandOnce(BleUtils.getBleCommand("40"), new byte[]{(byte) 0x40, 0x00}, "20");
        }
    }

    private void toggleFirstWave03(View v) {
        if (!firstWave03.isPlaying()) {
            pauseAllWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave03.play();
            dispatchCommand(BleUtils.getBleCommand("33"), new byte[]{(byte) 0x33, 0x00}, "3");
        } else {
            pauseAllWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            dispatchCommandOnce(BleUtils.getBleCommand("30"), new byte[]{0x30, 0x00}, "0");
        }
    }

    private void toggleWave03(View v) {
        if (!wave03.isPlaying()) {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave03.play();
            dispatchCommand(BleUtils.getBleCommand("43"), new byte[]{67, 0x00}, "13");
        } else {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            dispatchCommandOnce(BleUtils.getBleCommand("40"), new byte[]{(byte) 0x40, 0x00}, "20");
        }
    }

    private void toggleFirstWave04(View v) {
        if (!firstWave04.isPlaying()) {
            pauseAllWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave04.play();
            dispatchCommand(BleUtils.getBleCommand("34"), new byte[]{(byte) 0x34, 0x00}, "4");
        } else {
            pauseAllWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            dispatchCommandOnce(BleUtils.getBleCommand("30"), new byte[]{0x30, 0x00}, "0");
        }
    }

    private void toggleWave04(View v) {
        if (!wave04.isPlaying()) {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave04.play();
            dispatchCommand(BleUtils.getBleCommand("44"), new byte[]{68, 0x00}, "14");
        } else {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            dispatchCommandOnce(BleUtils.getBleCommand("40"), new byte[]{(byte) 0x40, 0x00}, "20");
        }
    }

    private void toggleFirstWave05(View v) {
        if (!firstWave05.isPlaying()) {
            pauseAllWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave05.play();
            dispatchCommand(BleUtils.getBleCommand("35"), new byte[]{(byte) 0x35, 0x00}, "5");
        } else {
            pauseAllWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            dispatchCommandOnce(BleUtils.getBleCommand("30"), new byte[]{0x30, 0x00}, "0");
        }
    }

    private void toggleWave05(View v) {
        if (!wave05.isPlaying()) {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave05.play();
            dispatchCommand(BleUtils.getBleCommand("45"), new byte[]{69, 0x00}, "15");
        } else {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            dispatchCommandOnce(BleUtils.getBleCommand("40"), new byte[]{(byte) 0x40, 0x00}, "20");
        }
    }

    /**
     * 停止所有 GifView 的播放
     */
    private void pauseAllWaves(GifView w1, GifView w2, GifView w3, GifView w4, GifView w5,
                               GifView w6, GifView w7, GifView w8, GifView w9) {
        // Calls pause() on all nine views whether or not each one is playing. There is no null
        // check, so every argument must be bound.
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
     * Advertises the start code at once. If no timer is pending, it then schedules a single
     * advertisement of the "10" code 1000 ms later.
     */
    private void startBeaconWithRetry(byte[] command) {
        BeaconManager.getInstance().startAdvertising(255, command);
        // dispatchCommand clears the timer just before calling here, so on that path this branch
        // is always taken.
        if (timer == null) {
            timer = new Timer();
            // schedule(task, delay) runs the task once, on the Timer's own background thread
            // rather than the main thread. The field stays non-null after the task fires, until
            // stopBeaconTimer cancels it.
            timer.schedule(new TimerTask() {
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                @Override
                public void run() {
                    // Example: tapping first-row tile two advertises the "32" command, and one
                    // second later this advertises the "10" command. That happens unless a stop,
                    // another start, hiding the page or destroying the view cancels the timer
                    // first.
                    BeaconManager.getInstance().startAdvertising(
                            255,
                            BleUtils.getBleCommand("10"));
                }
            }, 1000);
        }
    }

    /**
     * Writes the two-byte command using the AA0 service UUID and the AA1 write UUID, both taken
     * from BleUtils.
     */
    private void writeBleCommand(byte[] command) {
        BleUtils.sendBleWrite(
                BleUtils.getServiceUuidAA0(),
                BleUtils.getWriteUuidAA1(),
                command);
    }

    /**
     * Sends code to the user stored as friend_id through MuSeApplication.instance.sendSignal,
     * wrapped in a JSON object. The sender id, nickname and friend id come from preferences with
     * "" as the default, so a missing friend_id becomes an empty recipient.
     */
    private void sendDataToFriend(String code) {
        // A new map per call, so no key from a previous message carries over. The fixed fields
        // mark the message kind, set mode to "AloneRhythmPattern" and leave deviceName empty.
        payload = new HashMap<>();
        payload.put("seltanix", "json");
        payload.put("cmd", "data");
        payload.put("userid", PreferenceUtil.getString("userid", ""));
        payload.put("recvuserid", PreferenceUtil.getString("friend_id", ""));
        payload.put("data", code);
        payload.put("name", PreferenceUtil.getString("nickname", ""));
        payload.put("mode", "AloneRhythmPattern");
        payload.put("deviceName", "");
        // For second-row tile two, Gson produces an object such as {"cmd":"data","data":"12",...}.
        // HashMap gives no fixed key order, so the field order in the JSON may vary.
        json = new Gson().toJson(payload);
        MuSeApplication.instance.sendSignal(
                PreferenceUtil.getString("friend_id", ""),
                json);
    }

    /**
     * A single advertisement with no follow-up, used for stop codes and for the "00" command when
     * the page is hidden.
     */
    private void startBeaconAdvertising(byte[] command) {
        BeaconManager.getInstance().startAdvertising(255, command);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Acts only when the page becomes hidden while the fragment is added; becoming visible
        // does nothing. The isAdded check keeps calls made before attachment away from the bound
        // views.
        if (isAdded() && !isVisibleToUser) {
            pauseAllWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05,
                    firstWave06, firstWave07, firstWave08, firstWave09);
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05,
                    wave06, wave07, wave08, wave09);
            // Sends one stop on whichever route applies, whatever row was playing: friend code
            // "30", beacon command "00", or write {0x00, 0x00}. These values differ from the
            // per-row stop codes used by the tap handlers.
            if (MuSeApplication.isCalling) {
                sendDataToFriend("30");
            } else if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                // Cancels any pending "10" advertisement before the "00" one goes out.
                stopBeaconTimer();
                startBeaconAdvertising(BleUtils.getBleCommand("00"));
            } else {
                writeBleCommand(new byte[]{0x00, 0x00});
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pauses both rows so no animation keeps running. No stop command is sent from this
        // method.
        pauseAllWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05,
                firstWave06, firstWave07, firstWave08, firstWave09);
        pauseAllWaves(wave01, wave02, wave03, wave04, wave05,
                wave06, wave07, wave08, wave09);

        // A timer is only created on the beacon route, so it is cancelled under the same
        // preference. This keeps a queued "10" advertisement from firing after the view is gone.
        if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
            stopBeaconTimer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page timing started in onResume. Both calls use the name "function",
        // and they must stay identical for the pair to match.
        MobclickAgent.onPageEnd("function");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("function");
    }
}
