/*
 * Fragment showing two rows of six animated tiles: tapping a stopped tile plays its animation and
 * sends that tile's start command, and tapping a playing tile stops its row and sends the row's
 * stop command. Each tap first calls pauseAllWaves, which pauses every tile in the tapped row, and
 * then dispatchCommand or dispatchCommandNoTimer. These send the bytes to a friend as a call
 * signal while a call is active, as a BLE advertisement when the noBleBluetooth preference is true
 * (its default), or as a BLE characteristic write otherwise. The timer field is shared by the
 * advertising path: a start command schedules one advertisement of command "10" a second later,
 * and every dispatch first cancels any pending one. Hiding or destroying the view pauses both
 * rows, and hiding also sends command "00".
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

public class MoreShockMode12 extends BaseFragment{
    /**
     * First row of tiles; each GifView plays inside the RelativeLayout that takes its taps, and
     * the two rows never pause each other, so one tile per row can play at once.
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
    /**
     * Second row of tiles, handled like the first row but with command bytes 0x41 to 0x46, call
     * data "11" to "16", and stop command 0x40 with call data "20".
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
     * Pending one-shot task that advertises command "10"; it is null when none has been scheduled
     * since the last cancelTimer.
     */
    public Timer timer;
    /**
     * Last call-signal payload, rebuilt on every sendDataToFriend; paramsJson holds its Gson
     * serialization.
     */
    public HashMap<String, String> params;
    public String paramsJson;
    /**
     * Set by the first pauseAllWaves call, so the analytics event fires at most once per fragment
     * instance.
     */
    public boolean modeReported;


    /**
     * Nulls the field after cancelling because a cancelled java.util.Timer cannot schedule again;
     * advertiseAndScheduleReset only builds a new Timer when the field is null.
     */
    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public int setViewId() {
        return R.layout.more_shock_mode12_layout;
    }

    @Override
    public void findView(View view) {
        // ButterKnife.bind runs MoreShockMode12_ViewBinding, which fills all 24 view fields;
        // initEvents needs those fields filled before it adds the listeners.
        ButterKnife.bind(this , view);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initEvents() {
        // Tiles 1 and 2 of each row use inline lambdas, and tiles 3 to 6 call toggle methods that
        // behave the same way.
        firstWave01Tap.setOnClickListener(v -> {
            if (!firstWave01.isPlaying()) {
                pauseAllWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06);
                firstWave01.play();
                // The second byte is always 0x00, and the first byte matches the hex string given
                // to getBleCommand, so the BLE write and the advertisement carry the same command
                // (0x31 here, "31" there).
                byte[] cmd = new byte[]{0x31, 0x00};
                dispatchCommand(BleUtils.getBleCommand("31"), cmd, "1");
            } else {
                // Pausing the whole row, including this tile, leaves every tile in the row stopped
                // before the row's stop command goes out.
                pauseAllWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06);
                // Stop uses the variant without a timer, so a pending "10" advertisement from an
                // earlier start is cancelled and none is scheduled.
                dispatchCommandNoTimer(BleUtils.getBleCommand("30"), new byte[]{0x30, 0x00}, "0");
            }
        });
        // Example: with no call and noBleBluetooth true, a first tap on wave01 pauses the second
        // row, plays wave01, advertises "41" and schedules "10" for one second later. A second tap
        // pauses the row, advertises "40" and cancels the scheduled "10".
        wave01Tap.setOnClickListener(v -> {
            if (!wave01.isPlaying()) {
                pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06);
                wave01.play();
                byte[] cmd = new byte[]{0x41, 0x00};
                dispatchCommand(BleUtils.getBleCommand("41"), cmd, "11");
            } else {
                pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06);
                byte[] cmd = new byte[]{0x40, 0x00};
                dispatchCommandNoTimer(BleUtils.getBleCommand("40"), cmd, "20");
            }
        });
        firstWave02Tap.setOnClickListener(v -> {
            if (!firstWave02.isPlaying()) {
                pauseAllWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06);
                firstWave02.play();
                byte[] cmd = new byte[]{0x32, 0x00};
                dispatchCommand(BleUtils.getBleCommand("32"), cmd, "2");
            } else {
                pauseAllWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06);
                dispatchCommandNoTimer(BleUtils.getBleCommand("30"), new byte[]{0x30, 0x00}, "0");
            }
        });
        wave02Tap.setOnClickListener(v -> {
            if (!wave02.isPlaying()) {
                pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06);
                wave02.play();
                byte[] cmd = new byte[]{0x42, 0x00};
                dispatchCommand(BleUtils.getBleCommand("42"), cmd, "12");
            } else {
                pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06);
                byte[] cmd = new byte[]{0x40, 0x00};
                dispatchCommandNoTimer(BleUtils.getBleCommand("40"), cmd, "20");
            }
        });
        // Tiles 3 to 6 follow the pattern of tiles 1 and 2, with their own command byte and call
        // data.
        firstWave03Tap.setOnClickListener(v -> {
            toggleFirstWave03(v);
        });
        wave03Tap.setOnClickListener(v -> {
            toggleWave03(v);
        });
        firstWave04Tap.setOnClickListener(v -> {
            toggleFirstWave04(v);
        });
        wave04Tap.setOnClickListener(v -> {
            toggleWave04(v);
        });
        firstWave05Tap.setOnClickListener(v -> {
            toggleFirstWave05(v);
        });
        wave05Tap.setOnClickListener(v -> {
            toggleWave05(v);
        });
        firstWave06Tap.setOnClickListener(v -> {
            toggleFirstWave06(v);
        });
        wave06Tap.setOnClickListener(v -> {
            toggleWave06(v);
        });
    }

    /**
     * Play branch: pause the row, play this tile, then dispatch with a reset timer. Stop branch:
     * pause the row and dispatch the row's stop command with no timer.
     */
    private void toggleFirstWave06(View v) {
        if (!firstWave06.isPlaying()) {
            pauseAllWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06);
            firstWave06.play();
            byte[] cmd = new byte[]{0x36, 0x00};
            dispatchCommand(BleUtils.getBleCommand("36"), cmd, "6");
        } else {
            pauseAllWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06);
            dispatchCommandNoTimer(BleUtils.getBleCommand("30"), new byte[]{0x30, 0x00}, "0");
        }
    }

    private void toggleWave06(View v) {
        if (!wave06.isPlaying()) {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06);
            wave06.play();
            byte[] cmd = new byte[]{0x46, 0x00};
            dispatchCommand(BleUtils.getBleCommand("46"), cmd, "16");
        } else {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06);
            byte[] cmd = new byte[]{0x40, 0x00};
            dispatchCommandNoTimer(BleUtils.getBleCommand("40"), cmd, "20");
        }
    }

    private void toggleFirstWave03(View v) {
        if (!firstWave03.isPlaying()) {
            pauseAllWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06);
            firstWave03.play();
            byte[] cmd = new byte[]{0x33, 0x00};
            dispatchCommand(BleUtils.getBleCommand("33"), cmd, "3");
        } else {
            pauseAllWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06);
            dispatchCommandNoTimer(BleUtils.getBleCommand("30"), new byte[]{0x30, 0x00}, "0");
        }
    }

    private void toggleWave03(View v) {
        if (!wave03.isPlaying()) {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06);
            wave03.play();
            byte[] cmd = new byte[]{0x43, 0x00};
            dispatchCommand(BleUtils.getBleCommand("43"), cmd, "13");
        } else {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06);
            byte[] cmd = new byte[]{0x40, 0x00};
            dispatchCommandNoTimer(BleUtils.getBleCommand("40"), cmd, "20");
        }
    }

    private void toggleFirstWave04(View v) {
        if (!firstWave04.isPlaying()) {
            pauseAllWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06);
            firstWave04.play();
            byte[] cmd = new byte[]{0x34, 0x00};
            dispatchCommand(BleUtils.getBleCommand("34"), cmd, "4");
        } else {
            pauseAllWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06);
            dispatchCommandNoTimer(BleUtils.getBleCommand("30"), new byte[]{0x30, 0x00}, "0");
        }
    }

    private void toggleWave04(View v) {
        if (!wave04.isPlaying()) {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06);
            wave04.play();
            byte[] cmd = new byte[]{0x44, 0x00};
            dispatchCommand(BleUtils.getBleCommand("44"), cmd, "14");
        } else {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06);
            byte[] cmd = new byte[]{0x40, 0x00};
            dispatchCommandNoTimer(BleUtils.getBleCommand("40"), cmd, "20");
        }
    }

    private void toggleFirstWave05(View v) {
        if (!firstWave05.isPlaying()) {
            pauseAllWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06);
            firstWave05.play();
            byte[] cmd = new byte[]{0x35, 0x00};
            dispatchCommand(BleUtils.getBleCommand("35"), cmd, "5");
        } else {
            pauseAllWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06);
            dispatchCommandNoTimer(BleUtils.getBleCommand("30"), new byte[]{0x30, 0x00}, "0");
        }
    }

    private void toggleWave05(View v) {
        if (!wave05.isPlaying()) {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06);
            wave05.play();
            byte[] cmd = new byte[]{0x45, 0x00};
            dispatchCommand(BleUtils.getBleCommand("45"), cmd, "15");
        } else {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06);
            byte[] cmd = new byte[]{0x40, 0x00};
            dispatchCommandNoTimer(BleUtils.getBleCommand("40"), cmd, "20");
        }
    }

    /**
     * The parameters hide the fields of the same names, so inside this method wave01 to wave06 are
     * whichever six tiles the caller passes, often the first row.
     */
    private void pauseAllWaves(GifView wave01, GifView wave02, GifView wave03, GifView wave04, GifView wave05, GifView wave06) {
        // This runs on every pause, including those from onDestroyView and setUserVisibleHint, so
        // the event can fire without any tap.
        if (!modeReported) {
            modeReported = true;
            Map<String, Object> map = new HashMap<>();
            map.put("userId", PreferenceUtil.getString("userid", ""));
            MobclickAgent.onEventObject(getActivity(), "Use_classic_mode", map);
        }

        // GifView.pause is called on every tile, whether it is playing or not.
        wave01.pause();
        wave02.pause();
        wave03.pause();
        wave04.pause();
        wave05.pause();
        wave06.pause();
    }

    /**
     * The command is advertised right away. The timer then replaces it with command "10" after
     * 1000 ms, and the task runs once, on the timer's thread.
     */
    private void advertiseAndScheduleReset(byte[] cmd) {
        BeaconManager.getInstance().startAdvertising(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY, 255, cmd);
        // dispatchCommand calls cancelTimer just before this, so the field is null here and each
        // start schedules a new task.
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                @Override
                public void run() {
                    BeaconManager.getInstance().startAdvertising(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY, 255, BleUtils.getBleCommand("10"));
                }
            }, 1000);
        }
    }

    private void sendBleData(byte[] data) {
        BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), data);
    }

    /**
     * The receiver is read from the friend_id preference twice, once for recvuserid and once for
     * sendSignal, and missing preferences fall back to an empty string.
     */
    private void sendDataToFriend(String gesture) {
        params = new HashMap<>();
        params.put("seltanix", "json");
        params.put("cmd", "data");
        params.put("userid", PreferenceUtil.getString("userid", ""));
        params.put("recvuserid", PreferenceUtil.getString("friend_id", ""));
        params.put("data", gesture);
        params.put("name", PreferenceUtil.getString("nickname", ""));
        params.put("mode", "AloneRhythmPattern");
        params.put("deviceName", "");
        // Overwrites the shared fields, so after each send they hold only the latest payload.
        paramsJson = new Gson().toJson(params);
        MuSeApplication.instance.sendSignal(PreferenceUtil.getString("friend_id", ""), paramsJson);
    }

    @Override
    public void onResume() {
        // onResume and onPause pair the analytics page start and end under the same "function"
        // name.
        super.onResume();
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
        // The wave fields are read after the superclass call, so both rows are paused and the
        // once-only analytics check runs each time the view is torn down.
        super.onDestroyView();
        pauseAllWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06);
        pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06);
        // The timer is cancelled only on the advertising path, the one path that schedules it.
        if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
            cancelTimer();
        }
    }

    /**
     * Start dispatch. During a call only callingData is sent and neither byte array is used.
     * Otherwise the noBleBluetooth preference chooses between advertising bleCmd with a reset and
     * writing normalCmd to the BLE characteristic.
     */
    public final void dispatchCommand(byte[] bleCmd, byte[] normalCmd, String callingData) {
        if (MuSeApplication.isCalling) {
            sendDataToFriend(callingData);
            return;
        }
        // When the preference is unset it reads as true, so advertising is the default path.
        if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
            cancelTimer();
            advertiseAndScheduleReset(bleCmd);
        } else {
            sendBleData(normalCmd);
        }
    }

    /**
     * Stop dispatch. It follows the same routing as dispatchCommand but advertises without
     * scheduling the "10" reset, and it still cancels any reset already pending.
     */
    public final void dispatchCommandNoTimer(byte[] bleCmd, byte[] normalCmd, String callingData) {
        if (MuSeApplication.isCalling) {
            sendDataToFriend(callingData);
            return;
        }
        if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
            cancelTimer();
            advertiseCommand(bleCmd);
        } else {
            sendBleData(normalCmd);
        }
    }

    private void advertiseCommand(byte[] cmd) {
        BeaconManager.getInstance().startAdvertising(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY, 255, cmd);
    }

    /**
     * Fires when the fragment's visibility changes, for example as a page in a pager. The isAdded
     * check skips the calls that come before the fragment is attached, when there is no activity
     * or bound views.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (this.isAdded() && !isVisibleToUser) {
            pauseAllWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06);
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06);
            // Hiding sends "30" to a friend during a call, and otherwise advertises "00" or writes
            // {0x00, 0x00}, on the same routing as dispatchCommand.
            if (MuSeApplication.isCalling) {
                sendDataToFriend("30");
            } else if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                cancelTimer();
                advertiseCommand(BleUtils.getBleCommand("00"));
            } else {
                byte[] cmd = new byte[]{0x00, 0x00};
                sendBleData(cmd);
            }
        }
    }
}
