/*
 * Shows a screen of animated GIF buttons in two rows, six in the first row and nine in the second,
 * where tapping a button toggles its animation and sends a matching command. Each tap pauses every
 * GIF in its own row before playing, so taps leave at most one GIF per row running, and then calls
 * handleWaveCommand to start or handleStopCommand to stop. Those two methods choose one of three
 * outputs: a JSON message to a friend while a call is active, a beacon advertisement when the
 * noBleBluetooth preference is true (its default when unset), or a direct BLE write otherwise. The
 * shared timer field ties the beacon paths together: starting a wave schedules a follow-up
 * advertisement one second later, and stopTimer cancels it before any new beacon is sent and when
 * the view is destroyed or hidden.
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

public class MoreShockMode15 extends BaseFragment {

    /**
     * The view fields below are filled by the binding class when findView runs, and are null
     * before that and after unbind.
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
     * Rebuilt on every sendJsonToFriend call, so it holds only the fields of the last message;
     * jsonPayload holds the Gson form of that same map.
     */
    public HashMap<String, String> jsonParams;
    public String jsonPayload;
    //友盟统计只上报一次
    public boolean usageReported = false;

    /**
     * Non-null from the moment a reset is scheduled until stopTimer runs, even after the task has
     * fired; startBeaconThenReset schedules only when it finds this null.
     */
    public Timer timer = null;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onDestroyView() {
        super.onDestroyView();
        //释放
        pauseFirstWaves(firstWave01,firstWave02,firstWave03, firstWave04, firstWave05, firstWave06);
        // Together with the call above, this pauses all fifteen GIFs.
        pauseWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
        // In the shown code the timer is started only on the beacon path, so it is cancelled here
        // only in beacon mode.
        if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
            stopTimer();
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Acts only when the fragment is attached and is being hidden; the nine- and six-argument
        // pause helpers pause any views they are given, whatever their row, so these two calls
        // together still cover all fifteen GIFs.
        if (isAdded() && !isVisibleToUser) {
            //释放按钮
            pauseWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, wave01, wave02, wave03);
            pauseFirstWaves(wave04, wave05, wave06, wave07, wave08, wave09);
            // Sends a stop through the same channel choice as handleStopCommand but without the
            // analytics event: the friend gets "30" during a call, beacon mode cancels the timer
            // and advertises the "00" command, and BLE mode writes two zero bytes.
            if (MuSeApplication.isCalling) {
                sendJsonToFriend("30");
            } else {
                if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                    stopTimer();
                    byte[] onBleCommand = BleUtils.getBleCommand("00");
                    startBeacon(onBleCommand);
                } else {
                    byte[] onBleCommand = {(byte) 0x00, (byte) 0x00};
                    sendBleData(onBleCommand);
                }
            }
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public int setViewId() {
        return R.layout.more_shock_mode15_layout;
    }

    @Override
    public void findView(View view) {
        // initEvents dereferences the bound Tap views, so this binding must happen before
        // listeners are attached.
        ButterKnife.bind(this, view);
    }

    @Override
    public void initEvents() {
        // Each listener toggles one button: isPlaying is read before pausing, because pausing
        // first would make every tap look like a start. For example, tapping first_wave_02 while
        // it is idle sends beacon command "32", write bytes {0x32, 0x00} or friend data "2";
        // tapping it again while playing sends the row's shared stop, "30", {0x30, 0x00} or "0".
        firstWave01Tap.setOnClickListener(v -> {
            if (!firstWave01.isPlaying()) {
                pauseFirstWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06);
                firstWave01.play();
                byte[] firstWave01Command = {0x31, (byte)0x00};
                handleWaveCommand(BleUtils.getBleCommand("31"), firstWave01Command, "1");
            } else {
                pauseFirstWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06);
                handleStopCommand(BleUtils.getBleCommand("30"), new byte[]{0x30, 0x00}, "0");
            }
        });
        // Second-row buttons use their own codes: wave01 starts with "41" and friend data "11",
        // and every second-row stop sends "40", {0x40, 0x00} and friend data "20". Pausing here
        // touches only the second row, so a first-row GIF keeps playing.
        wave01Tap.setOnClickListener(v -> {
            if (!wave01.isPlaying()) {
                pauseWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
                wave01.play();
                byte[] wave01Command = {0x41, (byte)0x00};
                handleWaveCommand(BleUtils.getBleCommand("41"), wave01Command, "11");
            } else {
                pauseWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
                byte[] stopCommand = {0x40, (byte)0x00};
                handleStopCommand(BleUtils.getBleCommand("40"), stopCommand, "20");
            }
        });


        firstWave02Tap.setOnClickListener(v -> {
            if (!firstWave02.isPlaying()) {
                pauseFirstWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06);
                firstWave02.play();
                byte[] firstWave02Command = {0x32, (byte)0x00};
                handleWaveCommand(BleUtils.getBleCommand("32"), firstWave02Command, "2");
            } else {
                pauseFirstWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06);
                handleStopCommand(BleUtils.getBleCommand("30"), new byte[]{0x30, 0x00}, "0");

            }
        });
        wave02Tap.setOnClickListener(v -> {
            if (!wave02.isPlaying()) {
                pauseWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
                wave02.play();
                byte[] wave02Command = {0x42, (byte)0x00};
                handleWaveCommand(BleUtils.getBleCommand("42"), wave02Command, "12");

            } else {
                pauseWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
                byte[] stopCommand = {0x40, (byte)0x00};
                handleStopCommand(BleUtils.getBleCommand("40"), stopCommand, "20");
            }
        });
        // The remaining buttons delegate to toggle methods with the same logic; none of them reads
        // its View argument.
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
        wave07Tap.setOnClickListener(v -> {
            toggleWave07(v);
        });
        wave08Tap.setOnClickListener(v -> {
            toggleWave08(v);
        });
        wave09Tap.setOnClickListener(v -> {
            toggleWave09(v);
        });
    }

    /**
     * Same toggle as the first-row listeners, with start code "33" and friend data "3"; like the
     * rest of the row it stops with "30" and "0".
     */
    private void toggleFirstWave03(View v) {
        if (!firstWave03.isPlaying()) {
            pauseFirstWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06);
            firstWave03.play();
            byte[] firstWave03Command = {0x33, (byte)0x00};
            handleWaveCommand(BleUtils.getBleCommand("33"), firstWave03Command, "3");
        } else {
            pauseFirstWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06);
            handleStopCommand(BleUtils.getBleCommand("30"), new byte[]{0x30, 0x00}, "0");
        }
    }

    /**
     * Second-row toggle with start code "43" and friend data "13", stopping with the shared "40"
     * and "20".
     */
    private void toggleWave03(View v) {
        if (!wave03.isPlaying()) {
            pauseWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave03.play();
            byte[] wave03Command = {0x43, (byte)0x00};
            handleWaveCommand(BleUtils.getBleCommand("43"), wave03Command, "13");

        } else {
            pauseWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            byte[] stopCommand = {0x40, (byte)0x00};
            handleStopCommand(BleUtils.getBleCommand("40"), stopCommand, "20");
        }
    }

    private void toggleFirstWave04(View v) {
        if (!firstWave04.isPlaying()) {
            pauseFirstWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06);
            firstWave04.play();
            byte[] firstWave04Command = {0x34, (byte)0x00};
            handleWaveCommand(BleUtils.getBleCommand("34"), firstWave04Command, "4");
        } else {
            pauseFirstWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06);
            handleStopCommand(BleUtils.getBleCommand("30"), new byte[]{0x30, 0x00}, "0");
        }
    }

    private void toggleWave04(View v) {
        if (!wave04.isPlaying()) {
            pauseWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave04.play();
            byte[] wave04Command = {0x44, (byte)0x00};
            handleWaveCommand(BleUtils.getBleCommand("44"), wave04Command, "14");

        } else {
            pauseWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            byte[] stopCommand = {0x40, (byte)0x00};
            handleStopCommand(BleUtils.getBleCommand("40"), stopCommand, "20");
        }
    }

    private void toggleFirstWave05(View v) {
        if (!firstWave05.isPlaying()) {
            pauseFirstWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06);
            firstWave05.play();
            byte[] firstWave05Command = {0x35, (byte)0x00};
            handleWaveCommand(BleUtils.getBleCommand("35"), firstWave05Command, "5");
        } else {
            pauseFirstWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06);
            handleStopCommand(BleUtils.getBleCommand("30"), new byte[]{0x30, 0x00}, "0");
        }
    }

    private void toggleWave05(View v) {
        if (!wave05.isPlaying()) {
            pauseWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave05.play();
            byte[] wave05Command = {0x45, (byte)0x00};
            handleWaveCommand(BleUtils.getBleCommand("45"), wave05Command, "15");

        } else {
            pauseWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            byte[] stopCommand = {0x40, (byte)0x00};
            handleStopCommand(BleUtils.getBleCommand("40"), stopCommand, "20");
        }
    }

    /**
     * Last first-row button; its codes "36" and "6" continue the sequence from first_wave_01's
     * "31" and "1".
     */
    private void toggleFirstWave06(View v) {
        if (!firstWave06.isPlaying()) {
            pauseFirstWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06);
            firstWave06.play();
            byte[] firstWave06Command = {0x36, (byte)0x00};
            handleWaveCommand(BleUtils.getBleCommand("36"), firstWave06Command, "6");
        } else {
            pauseFirstWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06);
            handleStopCommand(BleUtils.getBleCommand("30"), new byte[]{0x30, 0x00}, "0");
        }
    }

    private void toggleWave06(View v) {
        if (!wave06.isPlaying()) {
            pauseWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave06.play();
            byte[] wave06Command = {0x46, (byte)0x00};
            handleWaveCommand(BleUtils.getBleCommand("46"), wave06Command, "16");

        } else {
            pauseWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            byte[] stopCommand = {0x40, (byte)0x00};
            handleStopCommand(BleUtils.getBleCommand("40"), stopCommand, "20");
        }
    }

    private void toggleWave07(View v) {
        if (!wave07.isPlaying()) {
            pauseWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave07.play();
            byte[] wave07Command = {0x47, (byte)0x00};
            handleWaveCommand(BleUtils.getBleCommand("47"), wave07Command, "17");

        } else {
            pauseWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            byte[] stopCommand = {0x40, (byte)0x00};
            handleStopCommand(BleUtils.getBleCommand("40"), stopCommand, "20");
        }
    }

    private void toggleWave08(View v) {
        if (!wave08.isPlaying()) {
            pauseWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave08.play();
            byte[] wave08Command = {0x48, (byte)0x00};
            handleWaveCommand(BleUtils.getBleCommand("48"), wave08Command, "18");

        } else {
            pauseWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            byte[] stopCommand = {0x40, (byte)0x00};
            handleStopCommand(BleUtils.getBleCommand("40"), stopCommand, "20");
        }
    }

    /**
     * Last second-row button; its codes "49" and "19" continue the sequence from wave01's "41" and
     * "11".
     */
    private void toggleWave09(View v) {
        if (!wave09.isPlaying()) {
            pauseWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave09.play();
            byte[] wave09Command = {0x49, (byte)0x00};
            handleWaveCommand(BleUtils.getBleCommand("49"), wave09Command, "19");

        } else {
            pauseWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            byte[] stopCommand = {0x40, (byte)0x00};
            handleStopCommand(BleUtils.getBleCommand("40"), stopCommand, "20");
        }
    }


    @Override
    public void init(Bundle savedInstanceState) {

    }


    /**
     * 暂停九个gif图标
     */
    private void pauseWaves(GifView wave1, GifView wave2, GifView wave3, GifView wave4, GifView wave5, GifView wave6,GifView wave7, GifView wave8, GifView wave9) {
        //先暂停前六个
        pauseFirstWaves(wave1, wave2, wave3, wave4, wave5, wave6);
        // The last three views get the same null check as the first six, so a null argument skips
        // only that view.
        if (wave7 != null) {
            wave7.pause();
        }
        if (wave8 != null) {
            wave8.pause();
        }
        if (wave9!= null) {
            wave9.pause();
        }
    }

    /**
     * 暂停六个gif图标
     */
    private void pauseFirstWaves(GifView wave1,GifView wave2,GifView wave3,GifView wave4,GifView wave5,GifView wave6) {
        // Null views are skipped instead of dereferenced, so callers may pass views that are not
        // bound.
        if (wave1 != null) {
            wave1.pause();
        }
        if (wave2 != null) {
            wave2.pause();
        }
        if (wave3 != null) {
            wave3.pause();
        }
        if (wave4 != null) {
            wave4.pause();
        }
        if (wave5 != null) {
            wave5.pause();
        }
        if (wave6 != null) {
            wave6.pause();
        }
    }

    /**
     * 取消ibeacon发送
     */
    private void stopTimer() {
        // Cancelling drops any pending reset task, and clearing the field is what lets
        // startBeaconThenReset schedule again; with no timer this does nothing.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * @param beaconCommand 广播指令
     * @param writeData     蓝牙写入数据
     * @param friendCommand 通话时发给好友的数据
     */
    public final void handleWaveCommand(byte[] beaconCommand, byte[] writeData, String friendCommand) {
        // The analytics event goes out on the first start or stop in this fragment instance only;
        // nothing in this class resets usageReported, so later taps skip it.
        if (!usageReported) {
            usageReported = true;
            Map<String, Object> map = new HashMap<>();
            map.put("userId", PreferenceUtil.getString("userid", ""));
            MobclickAgent.onEventObject(getActivity(), "Use_classic_mode", map);
        }
        // An active call takes priority over any device output; otherwise the noBleBluetooth
        // preference, read as true when unset, selects beacon over direct BLE write.
        if (MuSeApplication.isCalling) {
            sendJsonToFriend(friendCommand);
        } else {
            if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                // Cancelling first makes startBeaconThenReset find the timer null and schedule a
                // fresh reset for this command, instead of taking its early return.
                stopTimer();
                startBeaconThenReset(beaconCommand);
            } else {
                sendBleData(writeData);
            }
        }
    }

    /**
     * 停止
     */
    public final void handleStopCommand(byte[] beaconCommand, byte[] writeData, String friendCommand) {
        // Same analytics and channel choice as handleWaveCommand, except the beacon path
        // advertises the stop command with no reset scheduled after it; the timer is still
        // cancelled so an earlier pending reset does not fire after the stop.
        if (!usageReported) {
            usageReported = true;
            Map<String, Object> map = new HashMap<>();
            map.put("userId", PreferenceUtil.getString("userid", ""));
            MobclickAgent.onEventObject(getActivity(), "Use_classic_mode", map);
        }
        if (MuSeApplication.isCalling) {
            sendJsonToFriend(friendCommand);
        } else {
            if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                stopTimer();
                startBeacon(beaconCommand);
            } else {
                sendBleData(writeData);
            }
        }
    }

    private void sendBleData(byte[] bytes) {
        BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), bytes);
    }

    /**
     * 发送json
     */
    private void sendJsonToFriend(String model) {
        // Builds a new map on each call, serializes it with Gson and passes it to the
        // application's sendSignal, addressed to the stored friend_id; missing preferences become
        // empty strings. The data field carries the code, for example "13" when wave03 starts
        // during a call.
        jsonParams = new HashMap<>();
        jsonParams.put("seltanix","json");
        jsonParams.put("cmd","data");
        jsonParams.put("userid",PreferenceUtil.getString("userid",""));
        jsonParams.put("recvuserid", PreferenceUtil.getString("friend_id",""));
        jsonParams.put("data", model);
        jsonParams.put("name",PreferenceUtil.getString("nickname",""));
        jsonParams.put("mode" ,"AloneRhythmPattern");
        jsonParams.put("deviceName","");
        jsonPayload = new Gson().toJson(jsonParams);
        MuSeApplication.instance.sendSignal(PreferenceUtil.getString("friend_id",""), jsonPayload);
    }

    //广播指令，1秒后改发复位指令
    private void startBeaconThenReset(byte[] data) {
        // The advertisement goes out before the timer check, so the new command is sent even when
        // the early return below is taken.
        BeaconManager.getInstance().startAdvertising(0xff, data);
        if (timer == null) {
            timer = new Timer();
        } else {
            // A timer already exists, so no second reset is scheduled; because the field is not
            // cleared after the task fires, only stopTimer lets a later call schedule again.
            return;
        }
        // One-shot task on the Timer's own thread: 1000 ms after the wave command, it advertises
        // the "10" command in its place.
        timer.schedule(new TimerTask() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void run() {
                byte[] stopCommand = BleUtils.getBleCommand("10");
                BeaconManager.getInstance().startAdvertising(0xff, stopCommand);
            }
        }, 1000);
    }

    //启动beacon
    private void startBeacon(byte[] data) {
        // Unlike startBeaconThenReset, this neither schedules a follow-up nor touches the timer.
        BeaconManager.getInstance().startAdvertising(0xff, data);
    }
}
