/*
 * Drives a screen of eighteen animated tiles in two rows of nine: tapping a tile plays its GIF and
 * sends that tile's start command, and tapping the playing tile again stops it. Every tap handler
 * goes through dispatchCommand or dispatchStopCommand, and these pick one of three outlets. A JSON
 * signal goes to a friend while MuSeApplication.isCalling is set, a beacon advertisement goes out
 * when the "noBleBluetooth" preference is true or absent, and otherwise bytes are written to a BLE
 * characteristic. pauseAllWaves runs before every play, so at most one tile animates. The views
 * must be bound by findView before initEvents or pauseAllWaves touch them.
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

public class SingleShockMode18 extends BaseFragment {

    /**
     * Null means no timer exists. A timer that has fired stays set until stopBeaconTimer clears
     * it, and this matters because advertiseWithRepeat only schedules when the field is null.
     */
    public Timer beaconTimer;
    /**
     * Holds the JSON of the last friend message; sendToFriend overwrites it on every call.
     */
    public String payloadJson;
    /**
     * Makes the "Use_classic_mode" analytics event fire at most once per fragment instance, on the
     * first start or stop command of either kind.
     */
    public boolean usageReported = false;
    /**
     * Holds the last friend message before serialization; it is rebuilt from scratch on each
     * sendToFriend call.
     */
    public HashMap<String, String> payload;

    /**
     * Top row: each first_wave_NN GifView is paired with a first_wave_NN_Tap layout that receives
     * its clicks, and all of these ids must exist in the layout or binding throws.
     */
    @BindView(R.id.first_wave_01)
    GifView firstWave01;
    @BindView(R.id.first_wave_02)
    GifView firstWave02;
    @BindView(R.id.first_wave_03)
    GifView firstWave03;
    @BindView(R.id.first_wave_04)
    GifView firstWave04;
    @BindView(R.id.first_wave_05)
    GifView firstWave05;
    @BindView(R.id.first_wave_06)
    GifView firstWave06;
    @BindView(R.id.first_wave_07)
    GifView firstWave07;
    @BindView(R.id.first_wave_08)
    GifView firstWave08;
    @BindView(R.id.first_wave_09)
    GifView firstWave09;
    @BindView(R.id.first_wave_01_Tap)
    RelativeLayout firstWave01Tap;
    @BindView(R.id.first_wave_02_Tap)
    RelativeLayout firstWave02Tap;
    @BindView(R.id.first_wave_03_Tap)
    RelativeLayout firstWave03Tap;
    @BindView(R.id.first_wave_04_Tap)
    RelativeLayout firstWave04Tap;
    @BindView(R.id.first_wave_05_Tap)
    RelativeLayout firstWave05Tap;
    @BindView(R.id.first_wave_06_Tap)
    RelativeLayout firstWave06Tap;
    @BindView(R.id.first_wave_07_Tap)
    RelativeLayout firstWave07Tap;
    @BindView(R.id.first_wave_08_Tap)
    RelativeLayout firstWave08Tap;
    @BindView(R.id.first_wave_09_Tap)
    RelativeLayout firstWave09Tap;

    /**
     * Bottom row, paired the same way; its start codes are "4N" and its stop code is "40", while
     * the top row uses "3N" and "30".
     */
    @BindView(R.id.wave_01)
    GifView wave01;
    @BindView(R.id.wave_02)
    GifView wave02;
    @BindView(R.id.wave_03)
    GifView wave03;
    @BindView(R.id.wave_04)
    GifView wave04;
    @BindView(R.id.wave_05)
    GifView wave05;
    @BindView(R.id.wave_06)
    GifView wave06;
    @BindView(R.id.wave_07)
    GifView wave07;
    @BindView(R.id.wave_08)
    GifView wave08;
    @BindView(R.id.wave_09)
    GifView wave09;
    @BindView(R.id.wave_01_Tap)
    RelativeLayout wave01Tap;
    @BindView(R.id.wave_02_Tap)
    RelativeLayout wave02Tap;
    @BindView(R.id.wave_03_Tap)
    RelativeLayout wave03Tap;
    @BindView(R.id.wave_04_Tap)
    RelativeLayout wave04Tap;
    @BindView(R.id.wave_05_Tap)
    RelativeLayout wave05Tap;
    @BindView(R.id.wave_06_Tap)
    RelativeLayout wave06Tap;
    @BindView(R.id.wave_07_Tap)
    RelativeLayout wave07Tap;
    @BindView(R.id.wave_08_Tap)
    RelativeLayout wave08Tap;
    @BindView(R.id.wave_09_Tap)
    RelativeLayout wave09Tap;

    /**
     * The layout returned here must contain all 36 ids that SingleShockMode18_ViewBinding looks
     * up.
     */
    @Override
    public int setViewId() {
        return R.layout.single_shock_mode18_layout;
    }

    @Override
    public void findView(View view) {
        // ButterKnife.bind finds SingleShockMode18_ViewBinding by class name and fills the
        // annotated fields. Until this runs they are null, so initEvents and pauseAllWaves depend
        // on it.
        butterknife.ButterKnife.bind(this, view);
    }

    /**
     * Runs when a pager shows or hides the fragment. The isAdded check skips calls made before
     * attachment. On hiding, it pauses every tile and sends a general stop ("00" beacon, {0, 0}
     * write, "30" to the friend) whichever row was playing.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isAdded() && !isVisibleToUser) {
            pauseAllWaves();
            dispatchStopCommand(BleUtils.getBleCommand("00"), new byte[]{0, 0}, "30");
        }
    }

    /**
     * The branches are ordered: an active call wins over both Bluetooth paths, and a missing
     * "noBleBluetooth" preference counts as true, which picks the beacon path. The beacon path
     * cancels any pending timer before advertising, so the delayed "10" follows the latest tap.
     * For example, a tap at 0 s schedules it for 1 s, but a second tap at 0.5 s cancels that and
     * reschedules it for 1.5 s.
     */
    private void dispatchCommand(byte[] beacon, byte[] ble, String waveCode) {
        if (!usageReported) {
            usageReported = true;
            Map<String, Object> params = new HashMap<>();
            params.put("userId", PreferenceUtil.getString("userid", ""));
            MobclickAgent.onEventObject(getContext(), "Use_classic_mode", params);
        }
        if (MuSeApplication.isCalling) {
            sendToFriend(waveCode);
        } else if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
            stopBeaconTimer();
            advertiseWithRepeat(beacon);
        } else {
            writeBleCharacteristic(ble);
        }
    }

    /**
     * Matches dispatchCommand in usage reporting and branch order, but the beacon path advertises
     * once with no delayed follow-up. Its stopBeaconTimer call also cancels a follow-up still
     * pending from a start.
     */
    private void dispatchStopCommand(byte[] beacon, byte[] ble, String waveCode) {
        if (!usageReported) {
            usageReported = true;
            Map<String, Object> params = new HashMap<>();
            params.put("userId", PreferenceUtil.getString("userid", ""));
            MobclickAgent.onEventObject(getContext(), "Use_classic_mode", params);
        }
        if (MuSeApplication.isCalling) {
            sendToFriend(waveCode);
        } else if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
            stopBeaconTimer();
            startBeaconAdvertising(beacon);
        } else {
            writeBleCharacteristic(ble);
        }
    }

    // Forwards the wave code to the paired friend as a JSON message
    private void sendToFriend(String waveCode) {
        // Sender, recipient and nickname come from preferences and fall back to empty strings when
        // unset; "data" carries the tile code, for example "13" for the third bottom tile.
        payload = new HashMap<>();
        payload.put("seltanix", "json");
        payload.put("cmd", "data");
        payload.put("userid", PreferenceUtil.getString("userid", ""));
        payload.put("recvuserid", PreferenceUtil.getString("friend_id", ""));
        payload.put("data", waveCode);
        payload.put("name", PreferenceUtil.getString("nickname", ""));
        payload.put("mode", "AloneRhythmPattern");
        payload.put("deviceName", "");
        // Gson turns the map into a flat JSON object, which is kept in payloadJson and sent with
        // friend_id as the recipient.
        Gson gson = new Gson();
        payloadJson = gson.toJson(payload);
        MuSeApplication.instance.sendSignal(PreferenceUtil.getString("friend_id", ""), payloadJson);
    }

    private void writeBleCharacteristic(byte[] bytes) {
        // Every caller shown passes two bytes with the second set to 0; the first byte is the
        // tile's code.
        BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), bytes);
    }

    /**
     * Cancelling drops any task that has not yet run, and nulling the field lets
     * advertiseWithRepeat create a fresh Timer next time.
     */
    private void stopBeaconTimer() {
        if (beaconTimer != null) {
            beaconTimer.cancel();
            beaconTimer = null;
        }
    }

    // Advertises the command now, then advertises command "10" once after one second
    private void advertiseWithRepeat(byte[] newBytes) {
        BeaconManager.getInstance().startAdvertising(255, newBytes);
        // Because dispatchCommand clears the timer first, this check passes on each start command.
        // The task runs on the Timer's own background thread, not the UI thread.
        if (beaconTimer == null) {
            beaconTimer = new Timer();
            beaconTimer.schedule(new TimerTask() {
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                @Override
                public void run() {
                    // The "10" command is built when the timer fires, one second after the start
                    // advertisement above.
                    byte[] bleCommand = BleUtils.getBleCommand("10");
                    BeaconManager.getInstance().startAdvertising(255, bleCommand);
                }
            }, 1000);
        }
    }

    /**
     * A single advertisement with no follow-up, used by dispatchStopCommand.
     */
    private void startBeaconAdvertising(byte[] bytes) {
        BeaconManager.getInstance().startAdvertising(255, bytes);
    }

    /**
     * Pauses all 18 GIFs whatever their state and dereferences every bound field, so it needs the
     * views bound. Tap handlers call it before play so that the new tile is the only one
     * animating.
     */
    private void pauseAllWaves() {
        firstWave01.pause();
        firstWave02.pause();
        firstWave03.pause();
        firstWave04.pause();
        firstWave05.pause();
        firstWave06.pause();
        firstWave07.pause();
        firstWave08.pause();
        firstWave09.pause();
        wave01.pause();
        wave02.pause();
        wave03.pause();
        wave04.pause();
        wave05.pause();
        wave06.pause();
        wave07.pause();
        wave08.pause();
        wave09.pause();
    }

    @Override
    public void init(Bundle savedInstanceState) {
    }

    @Override
    public void loadData() {
    }

    /**
     * The first two tiles of each row use inline lambdas and the rest delegate to toggle methods;
     * both forms behave the same. For example, with top tile 1 idle, a tap pauses everything,
     * plays it and sends "31", {49, 0} and "1"; a second tap pauses it and sends the top-row stop.
     */
    @Override
    public void initEvents() {
        firstWave01Tap.setOnClickListener(v -> {
            if (!firstWave01.isPlaying()) {
                pauseAllWaves();
                firstWave01.play();
                dispatchCommand(BleUtils.getBleCommand("31"), new byte[]{49, 0}, "1");
            } else {
                pauseAllWaves();
                // Every top-row tile stops with the same "30", {48, 0} and "0", so the stop does
                // not say which tile was playing.
                dispatchStopCommand(BleUtils.getBleCommand("30"), new byte[]{48, 0}, "0");
            }
        });
        wave01Tap.setOnClickListener(v -> {
            if (!wave01.isPlaying()) {
                pauseAllWaves();
                wave01.play();
                dispatchCommand(BleUtils.getBleCommand("41"), new byte[]{65, 0}, "11");
            } else {
                pauseAllWaves();
                // Every bottom-row tile shares this stop: "40", {64, 0} and "20".
                dispatchStopCommand(BleUtils.getBleCommand("40"), new byte[]{64, 0}, "20");
            }
        });
        firstWave02Tap.setOnClickListener(v -> {
            if (!firstWave02.isPlaying()) {
                pauseAllWaves();
                firstWave02.play();
                dispatchCommand(BleUtils.getBleCommand("32"), new byte[]{50, 0}, "2");
            } else {
                pauseAllWaves();
                dispatchStopCommand(BleUtils.getBleCommand("30"), new byte[]{48, 0}, "0");
            }
        });
        wave02Tap.setOnClickListener(v -> {
            if (!wave02.isPlaying()) {
                pauseAllWaves();
                wave02.play();
                dispatchCommand(BleUtils.getBleCommand("42"), new byte[]{66, 0}, "12");
            } else {
                pauseAllWaves();
                dispatchStopCommand(BleUtils.getBleCommand("40"), new byte[]{64, 0}, "20");
            }
        });
        // The remaining tiles delegate to the toggle methods below, each of which receives the
        // clicked view.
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

    /**
     * Top-row tile N sends beacon "3N", write byte 48 + N and friend code "N"; here N = 3 gives
     * "33", 51 and "3".
     */
    private void toggleFirstWave03(View v) {
        if (!firstWave03.isPlaying()) {
            pauseAllWaves();
            firstWave03.play();
            dispatchCommand(BleUtils.getBleCommand("33"), new byte[]{51, 0}, "3");
        } else {
            pauseAllWaves();
            dispatchStopCommand(BleUtils.getBleCommand("30"), new byte[]{48, 0}, "0");
        }
    }

    /**
     * Bottom-row tile N sends beacon "4N", write byte 64 + N and friend code "1N"; here N = 3
     * gives "43", 67 and "13".
     */
    private void toggleWave03(View v) {
        if (!wave03.isPlaying()) {
            pauseAllWaves();
            wave03.play();
            dispatchCommand(BleUtils.getBleCommand("43"), new byte[]{67, 0}, "13");
        } else {
            pauseAllWaves();
            dispatchStopCommand(BleUtils.getBleCommand("40"), new byte[]{64, 0}, "20");
        }
    }

    private void toggleFirstWave04(View v) {
        if (!firstWave04.isPlaying()) {
            pauseAllWaves();
            firstWave04.play();
            dispatchCommand(BleUtils.getBleCommand("34"), new byte[]{52, 0}, "4");
        } else {
            pauseAllWaves();
            dispatchStopCommand(BleUtils.getBleCommand("30"), new byte[]{48, 0}, "0");
        }
    }

    /**
     * If another tile was playing, the pause only stops its animation and sends no stop for it;
     * this tile's start command follows.
     */
    private void toggleWave04(View v) {
        if (!wave04.isPlaying()) {
            pauseAllWaves();
            wave04.play();
            dispatchCommand(BleUtils.getBleCommand("44"), new byte[]{68, 0}, "14");
        } else {
            pauseAllWaves();
            dispatchStopCommand(BleUtils.getBleCommand("40"), new byte[]{64, 0}, "20");
        }
    }

    private void toggleFirstWave05(View v) {
        if (!firstWave05.isPlaying()) {
            pauseAllWaves();
            firstWave05.play();
            dispatchCommand(BleUtils.getBleCommand("35"), new byte[]{53, 0}, "5");
        } else {
            pauseAllWaves();
            dispatchStopCommand(BleUtils.getBleCommand("30"), new byte[]{48, 0}, "0");
        }
    }

    /**
     * When this tile is already playing, the tap sends the row's shared stop, not a code of its
     * own.
     */
    private void toggleWave05(View v) {
        if (!wave05.isPlaying()) {
            pauseAllWaves();
            wave05.play();
            dispatchCommand(BleUtils.getBleCommand("45"), new byte[]{69, 0}, "15");
        } else {
            pauseAllWaves();
            dispatchStopCommand(BleUtils.getBleCommand("40"), new byte[]{64, 0}, "20");
        }
    }

    private void toggleFirstWave06(View v) {
        if (!firstWave06.isPlaying()) {
            pauseAllWaves();
            firstWave06.play();
            dispatchCommand(BleUtils.getBleCommand("36"), new byte[]{54, 0}, "6");
        } else {
            pauseAllWaves();
            dispatchStopCommand(BleUtils.getBleCommand("30"), new byte[]{48, 0}, "0");
        }
    }

    private void toggleWave06(View v) {
        if (!wave06.isPlaying()) {
            pauseAllWaves();
            wave06.play();
            dispatchCommand(BleUtils.getBleCommand("46"), new byte[]{70, 0}, "16");
        } else {
            pauseAllWaves();
            dispatchStopCommand(BleUtils.getBleCommand("40"), new byte[]{64, 0}, "20");
        }
    }

    /**
     * isPlaying reflects only the GIF, so the check is false for a tile paused by a previous hide
     * or by another tap.
     */
    private void toggleFirstWave07(View v) {
        if (!firstWave07.isPlaying()) {
            pauseAllWaves();
            firstWave07.play();
            dispatchCommand(BleUtils.getBleCommand("37"), new byte[]{55, 0}, "7");
        } else {
            pauseAllWaves();
            dispatchStopCommand(BleUtils.getBleCommand("30"), new byte[]{48, 0}, "0");
        }
    }

    private void toggleWave07(View v) {
        if (!wave07.isPlaying()) {
            pauseAllWaves();
            wave07.play();
            dispatchCommand(BleUtils.getBleCommand("47"), new byte[]{71, 0}, "17");
        } else {
            pauseAllWaves();
            dispatchStopCommand(BleUtils.getBleCommand("40"), new byte[]{64, 0}, "20");
        }
    }

    private void toggleFirstWave08(View v) {
        if (!firstWave08.isPlaying()) {
            pauseAllWaves();
            firstWave08.play();
            dispatchCommand(BleUtils.getBleCommand("38"), new byte[]{56, 0}, "8");
        } else {
            pauseAllWaves();
            dispatchStopCommand(BleUtils.getBleCommand("30"), new byte[]{48, 0}, "0");
        }
    }

    private void toggleWave08(View v) {
        if (!wave08.isPlaying()) {
            pauseAllWaves();
            wave08.play();
            dispatchCommand(BleUtils.getBleCommand("48"), new byte[]{72, 0}, "18");
        } else {
            pauseAllWaves();
            dispatchStopCommand(BleUtils.getBleCommand("40"), new byte[]{64, 0}, "20");
        }
    }

    private void toggleFirstWave09(View v) {
        if (!firstWave09.isPlaying()) {
            pauseAllWaves();
            firstWave09.play();
            dispatchCommand(BleUtils.getBleCommand("39"), new byte[]{57, 0}, "9");
        } else {
            pauseAllWaves();
            dispatchStopCommand(BleUtils.getBleCommand("30"), new byte[]{48, 0}, "0");
        }
    }

    /**
     * The last bottom tile: N = 9 gives "49", 73 and "19".
     */
    private void toggleWave09(View v) {
        if (!wave09.isPlaying()) {
            pauseAllWaves();
            wave09.play();
            dispatchCommand(BleUtils.getBleCommand("49"), new byte[]{73, 0}, "19");
        } else {
            pauseAllWaves();
            dispatchStopCommand(BleUtils.getBleCommand("40"), new byte[]{64, 0}, "20");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The start and end calls bracket the fragment's visible time under the page name
        // "function".
        MobclickAgent.onPageStart("function");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("function");
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        pauseAllWaves();
        if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
            stopBeaconTimer();
        }
    }
}
