/*
 * Drives a twelve-button control screen: tapping a button toggles its GIF animation and sends a
 * matching start or stop command to the connected device. Buttons 01 to 09 form one group and 10
 * to 12 another, and starting a button first pauses every animation in its own group, so at most
 * one per group is shown playing. sendStartCommand and sendStopCommand pick one of three routes:
 * relay a step string to a friend while MuSeApplication.isCalling is set, advertise a beacon when
 * the noBleBluetooth preference is true, or otherwise write to a BLE characteristic. When the
 * screen is hidden or its view is destroyed, every animation is paused and a stop command is sent,
 * and in classic mode the elapsed time is handed to the app view model.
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
import com.seltanix.weibu.base.MyBaseAppKt;
import com.seltanix.weibu.common.bluetooth.BeaconManager;
import com.seltanix.weibu.common.bluetooth.BleUtils;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.tool.home.bean.DeviceBean;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import me.hgj.jetpackmvvm.ext.util.LogExtKt;

/**
 * Each button's play state lives only in its GifView: isPlaying decides whether a tap means start
 * or stop, so pausing a view is what marks its button as off.
 */
public class SingleShockMode_12_Rotate extends BaseFragment {

    /**
     * Rebuilt from scratch on every sendDataToFriend call; holds the fields of the last message
     * relayed to the friend.
     */
    public HashMap<String, String> sendParams;
    /**
     * Gson serialisation of sendParams, overwritten each time a message is relayed.
     */
    public String jsonPayload;
    /**
     * ButterKnife fills each GifView and its matching _Tap layout in findView; the Tap layout
     * receives the click while the GifView shows and stores the on/off state.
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

    /**
     * Starts false and is overwritten from the "is_classic" argument in both findView and
     * setUserVisibleHint.
     */
    public boolean isClassic = false;
    /**
     * Zero means no classic start has been recorded; it is set on the first classic start and
     * reset to zero after the duration is passed to endGearControl.
     */
    public long classicStartTime = 0L;

    /**
     * Holds the Timer that sends a single follow-up advertisement after a start; while it is
     * non-null, startBeaconAdvertisingWithRetry schedules nothing new.
     */
    public Timer shockTimer;

    /**
     * Does nothing when no timer exists; otherwise it drops any pending follow-up and clears the
     * field so the next start can schedule a new one.
     */
    private void cancelShockTimer() {
        Timer timer = this.shockTimer;
        if (timer != null) {
            timer.cancel();
            this.shockTimer = null;
        }
    }

    private void pauseWaveTriple(GifView first, GifView second, GifView third) {
        first.pause();
        second.pause();
        third.pause();
    }

    /**
     * The caller passes the nine first-group views, and they are paused three at a time.
     */
    private void pauseWaves01To09(GifView view1, GifView view2, GifView view3, GifView view4, GifView view5,
            GifView view6, GifView view7, GifView view8, GifView view9) {
        pauseWaveTriple(view1, view2, view3);
        pauseWaveTriple(view4, view5, view6);
        pauseWaveTriple(view7, view8, view9);
    }

    /**
     * Shared pattern for buttons 05 to 09: if the view is idle, the whole first group is paused,
     * this view plays, and a start is sent; if it is playing, the group is paused and the common
     * first-group stop ("30", step "0") is sent.
     */
    private void toggleWave05(View view) {
        if (!wave05.isPlaying()) {
            pauseWaves01To09(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08,
                    wave09);
            wave05.play();
            // The last argument is the button number minus one (4 for button 05) and reaches the
            // view model only in classic mode; the step string "5" is what a friend receives while
            // a call is active.
            sendStartCommand(BleUtils.getBleCommand("35"), new byte[]{(byte) 0x35, 0x00}, "5", 0, 4);
        } else {
            pauseWaves01To09(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08,
                    wave09);
            sendStopCommand(BleUtils.getBleCommand("30"), new byte[]{(byte) 0x30, 0x00}, "0", 0, 4);
        }
    }

    private void toggleWave06(View view) {
        if (!wave06.isPlaying()) {
            pauseWaves01To09(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08,
                    wave09);
            wave06.play();
            // Button 06: start "36", step "6", index 5.
            sendStartCommand(BleUtils.getBleCommand("36"), new byte[]{(byte) 0x36, 0x00}, "6", 0, 5);
        } else {
            pauseWaves01To09(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08,
                    wave09);
            sendStopCommand(BleUtils.getBleCommand("30"), new byte[]{(byte) 0x30, 0x00}, "0", 0, 5);
        }
    }

    private void toggleWave07(View view) {
        if (!wave07.isPlaying()) {
            pauseWaves01To09(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08,
                    wave09);
            wave07.play();
            // Button 07: start "37", step "7", index 6.
            sendStartCommand(BleUtils.getBleCommand("37"), new byte[]{(byte) 0x37, 0x00}, "7", 0, 6);
        } else {
            pauseWaves01To09(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08,
                    wave09);
            sendStopCommand(BleUtils.getBleCommand("30"), new byte[]{(byte) 0x30, 0x00}, "0", 0, 6);
        }
    }

    private void toggleWave08(View view) {
        if (!wave08.isPlaying()) {
            pauseWaves01To09(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08,
                    wave09);
            wave08.play();
            // Button 08: start "38", step "8", index 7.
            sendStartCommand(BleUtils.getBleCommand("38"), new byte[]{(byte) 0x38, 0x00}, "8", 0, 7);
        } else {
            pauseWaves01To09(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08,
                    wave09);
            sendStopCommand(BleUtils.getBleCommand("30"), new byte[]{(byte) 0x30, 0x00}, "0", 0, 7);
        }
    }

    private void toggleWave09(View view) {
        if (!wave09.isPlaying()) {
            pauseWaves01To09(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08,
                    wave09);
            wave09.play();
            // Button 09: start "39", step "9", index 8.
            sendStartCommand(BleUtils.getBleCommand("39"), new byte[]{(byte) 0x39, 0x00}, "9", 0, 8);
        } else {
            pauseWaves01To09(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08,
                    wave09);
            sendStopCommand(BleUtils.getBleCommand("30"), new byte[]{(byte) 0x30, 0x00}, "0", 0, 8);
        }
    }

    /**
     * Second group: only views 10 to 12 are paused here, so a playing first-group animation keeps
     * running. Its start uses "41" with step "11" and index 9, and its stop uses "40" with step
     * "20".
     */
    private void toggleWave10(View view) {
        if (!wave10.isPlaying()) {
            pauseWaveTriple(wave10, wave11, wave12);
            wave10.play();
            sendStartCommand(BleUtils.getBleCommand("41"), new byte[]{(byte) 0x41, 0x00}, "11", 0,
                    9);
        } else {
            pauseWaveTriple(wave10, wave11, wave12);
            sendStopCommand(BleUtils.getBleCommand("40"), new byte[]{(byte) 0x40, 0x00}, "20", 0, 9);
        }
    }

    private void toggleWave11(View view) {
        if (!wave11.isPlaying()) {
            pauseWaveTriple(wave10, wave11, wave12);
            wave11.play();
            // Button 11: start "42", step "12", index 10; stop is the same "40" / "20" pair as
            // button 10.
            sendStartCommand(BleUtils.getBleCommand("42"), new byte[]{(byte) 0x42, 0x00}, "12", 0,
                    10);
        } else {
            pauseWaveTriple(wave10, wave11, wave12);
            sendStopCommand(BleUtils.getBleCommand("40"), new byte[]{(byte) 0x40, 0x00}, "20", 0,
                    10);
        }
    }

    private void toggleWave12(View view) {
        if (!wave12.isPlaying()) {
            pauseWaveTriple(wave10, wave11, wave12);
            wave12.play();
            // Button 12: start "43", step "13", index 11.
            sendStartCommand(BleUtils.getBleCommand("43"), new byte[]{(byte) 0x43, 0x00}, "13", 0,
                    11);
        } else {
            pauseWaveTriple(wave10, wave11, wave12);
            sendStopCommand(BleUtils.getBleCommand("40"), new byte[]{(byte) 0x40, 0x00}, "20", 0,
                    11);
        }
    }

    /**
     * Stores the flag under "is_classic", the key that findView and setUserVisibleHint read back.
     */
    public static SingleShockMode_12_Rotate newInstance(boolean isClassic) {
        SingleShockMode_12_Rotate fragment = new SingleShockMode_12_Rotate();
        Bundle args = new Bundle();
        args.putBoolean("is_classic", isClassic);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setViewId() {
        // The layout must contain all 24 ids that the binding class looks up, or binding fails.
        return R.layout.shock_mode_12_rotate_layout;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void findView(View view) {
        // Fills the 24 view fields; the listeners and the pause calls below all dereference them.
        ButterKnife.bind(this, view);
        // 检查是否有is_classic参数，如果有则覆盖默认值
        if (getArguments() != null && getArguments().containsKey("is_classic")) {
            isClassic = getArguments().getBoolean("is_classic", false);
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initEvents() {
        // Buttons 01 to 04 follow the same inline pattern as toggleWave05, with start commands
        // "31" to "34", steps "1" to "4" and indexes 0 to 3; a stop is always "30" with step "0".
        wave01Tap.setOnClickListener(v -> {
            if (!wave01.isPlaying()) {
                pauseWaves01To09(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08,
                        wave09);
                wave01.play();
                sendStartCommand(BleUtils.getBleCommand("31"), new byte[]{(byte) 0x31, 0x00}, "1", 0,
                        0);
            } else {
                pauseWaves01To09(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08,
                        wave09);
                sendStopCommand(BleUtils.getBleCommand("30"), new byte[]{(byte) 0x30, 0x00}, "0", 0, 0);
            }
        });
        wave02Tap.setOnClickListener(v -> {
            if (!wave02.isPlaying()) {
                pauseWaves01To09(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08,
                        wave09);
                wave02.play();
                sendStartCommand(BleUtils.getBleCommand("32"), new byte[]{(byte) 0x32, 0x00}, "2", 0,
                        1);
            } else {
                pauseWaves01To09(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08,
                        wave09);
                sendStopCommand(BleUtils.getBleCommand("30"), new byte[]{(byte) 0x30, 0x00}, "0", 0, 1);
            }
        });
        wave03Tap.setOnClickListener(v -> {
            if (!wave03.isPlaying()) {
                pauseWaves01To09(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08,
                        wave09);
                wave03.play();
                sendStartCommand(BleUtils.getBleCommand("33"), new byte[]{(byte) 0x33, 0x00}, "3", 0,
                        2);
            } else {
                pauseWaves01To09(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08,
                        wave09);
                sendStopCommand(BleUtils.getBleCommand("30"), new byte[]{(byte) 0x30, 0x00}, "0", 0, 2);
            }
        });
        wave04Tap.setOnClickListener(v -> {
            if (!wave04.isPlaying()) {
                pauseWaves01To09(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08,
                        wave09);
                wave04.play();
                sendStartCommand(BleUtils.getBleCommand("34"), new byte[]{(byte) 0x34, 0x00}, "4", 0,
                        3);
            } else {
                pauseWaves01To09(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08,
                        wave09);
                sendStopCommand(BleUtils.getBleCommand("30"), new byte[]{(byte) 0x30, 0x00}, "0", 0, 3);
            }
        });
        // The remaining eight buttons are wired to the toggle methods above.
        wave05Tap.setOnClickListener(this::toggleWave05);
        wave06Tap.setOnClickListener(this::toggleWave06);
        wave07Tap.setOnClickListener(this::toggleWave07);
        wave08Tap.setOnClickListener(this::toggleWave08);
        wave09Tap.setOnClickListener(this::toggleWave09);
        wave10Tap.setOnClickListener(this::toggleWave10);
        wave11Tap.setOnClickListener(this::toggleWave11);
        wave12Tap.setOnClickListener(this::toggleWave12);
    }

    /**
     * Makes sure only the first start or stop sent by this fragment instance logs the
     * "Use_classic_mode" analytics event, whether or not isClassic is set.
     */
    public boolean hasReportedUsage;

    /**
     * 发送停止挡位控制命令
     *
     * @param beaconCommand  对应的Beacon命令
     * @param bleWriteData   对应的传统BLE写入数据
     * @param stepDifficulty 步骤/难度信息（用于同行者传递）
     */
    public final void sendStopCommand(byte[] beaconCommand, byte[] bleWriteData,
            String stepDifficulty, int mode, int currentCmd) {
        // The analytics event is logged before routing, so it fires even when the command goes
        // only to a friend.
        if (!hasReportedUsage) {
            hasReportedUsage = true;
            Map<String, Object> paramsAppStart = new HashMap<>();
            paramsAppStart.put("userId", PreferenceUtil.getString("userid", ""));
            MobclickAgent.onEventObject(getContext(), "Use_classic_mode", paramsAppStart);
        }
        // During a call only the step string is relayed; no device write is made and no view-model
        // update happens.
        if (MuSeApplication.isCalling) {
            // 同行者模式：发送步骤/难度信息
            sendDataToFriend(stepDifficulty);
        } else {
            // The preference defaults to true, so the beacon route is used until the preference is
            // explicitly set to false.
            if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                // Cancels a follow-up advertisement scheduled by an earlier start, so it cannot
                // fire after this stop.
                cancelShockTimer();
                // Stops advertise once, with no delayed follow-up.
                startBeaconAdvertising(beaconCommand);
            } else {
                writeBleData(bleWriteData);
            }

            // In classic mode with a category-3 device, the view model is told to stop, whichever
            // route the command took.
            if (isClassic) {
                DeviceBean device = MuSeApplication.currentDevice;
                if (device != null && device.getCateId() == 3) {
                    MyBaseAppKt.getAppViewModel().stopCmd(0);
                }
            }
        }
    }

    /**
     * 发送开始挡位控制命令
     *
     * @param beaconCommand  对应的Beacon命令
     * @param bleWriteData   对应的传统BLE写入数据
     * @param stepDifficulty 步骤/难度信息（用于同行者传递）
     */
    public final void sendStartCommand(byte[] beaconCommand, byte[] bleWriteData,
            String stepDifficulty, int mode, int currentCmd) {
        // Same one-time analytics check as in sendStopCommand, since the first user action may be
        // a start or a stop.
        if (!hasReportedUsage) {
            hasReportedUsage = true;
            Map<String, Object> paramsAppStart = new HashMap<>();
            paramsAppStart.put("userId", PreferenceUtil.getString("userid", ""));
            MobclickAgent.onEventObject(getContext(), "Use_classic_mode", paramsAppStart);
        }
        if (MuSeApplication.isCalling) {
            // 同行者模式：发送步骤/难度信息
            sendDataToFriend(stepDifficulty);
        } else {
            if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                // Clearing the timer first leaves shockTimer null, so the call below always
                // schedules a new one-second follow-up.
                cancelShockTimer();
                startBeaconAdvertisingWithRetry(beaconCommand);
            } else {
                writeBleData(bleWriteData);
            }

            if (isClassic) {
                DeviceBean device = MuSeApplication.currentDevice;
                if (device != null && device.getCateId() == 3) {
                    // 记录首次开始的时间，用于计算使用时长
                    if (classicStartTime == 0L) {
                        classicStartTime = System.currentTimeMillis();
                    }
                    // For example, starting button 12 passes index 11 as the new current command.
                    MyBaseAppKt.getAppViewModel().setNewCurrentCmd(0, currentCmd);
                }
            }
        }
    }

    /**
     * 向朋友发送数据（用于同行者模式）
     */
    private void sendDataToFriend(String data) {
        // A new map is built on each call; preference values that are missing become empty
        // strings, and mode and deviceName are fixed values.
        sendParams = new HashMap<>();
        sendParams.put("seltanix", "json");
        sendParams.put("cmd", "data");
        sendParams.put("userid", PreferenceUtil.getString("userid", ""));
        sendParams.put("recvuserid", PreferenceUtil.getString("friend_id", ""));
        sendParams.put("data", data);
        sendParams.put("name", PreferenceUtil.getString("nickname", ""));
        sendParams.put("mode", "AloneRhythmPattern");
        sendParams.put("deviceName", "");
        Gson gson = new Gson();
        jsonPayload = gson.toJson(sendParams);

        // The JSON is sent to the stored friend_id, the same id placed in recvuserid.
        MuSeApplication.instance.sendSignal(PreferenceUtil.getString("friend_id", ""), jsonPayload);
    }

    /**
     * 写入传统 BLE 特征值（写 AA1）
     */
    private void writeBleData(byte[] data) {
        // Writes the raw two-byte array to characteristic AA1 under service AA0.
        BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), data);
    }

    /**
     * 启动 Beacon 广播
     */
    private void startBeaconAdvertising(byte[] advertiseData) {
        // Advertises the payload once, using the same 0xFF first argument as the variant with the
        // follow-up.
        BeaconManager.getInstance().startAdvertising(0xFF, advertiseData);
    }

    /**
     * Advertises the start payload immediately, then, one second later, advertises command "10"
     * once; schedule(task, delay) runs a single time and does not repeat.
     */
    private void startBeaconAdvertisingWithRetry(byte[] advertiseData) {
        BeaconManager.getInstance().startAdvertising(0xFF, advertiseData);
        if (shockTimer == null) {
            shockTimer = new Timer();
            shockTimer.schedule(new TimerTask() {
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                @Override
                public void run() {
                    // This runs on the Timer's own background thread, not on the UI thread.
                    BeaconManager.getInstance().startAdvertising(0xFF, BleUtils.getBleCommand("10"));
                }
            }, 1000L);
        }
    }

    /**
     * Reads the flag here too, so the classic checks below use the argument value whether or not
     * findView has run.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 检查是否有is_classic参数，如果有则覆盖默认值
        if (getArguments() != null && getArguments().containsKey("is_classic")) {
            isClassic = getArguments().getBoolean("is_classic", false);
        }
        LogExtKt.LogD("commonClassicMode: setUserVisibleHint: " + isVisibleToUser + ", isClassic: " + isClassic);
        // classic模式下可见时停止挡位上报任务
        if (isVisibleToUser && isClassic) {
            DeviceBean device = MuSeApplication.currentDevice;
            // While the screen is visible in classic mode with a category-3 device, the view
            // model's gear-report job is stopped.
            if (device != null && device.getCateId() == 3) {
                MyBaseAppKt.getAppViewModel().stopGearReportJob();
            }
        }
        // Fragment不可见时，停止所有动画
        if (isAdded() && !isVisibleToUser) {
            // 停止所有挡位动画
            pauseWaves01To09(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            // Both groups are paused, so every button reads as off when the screen is shown again.
            pauseWaveTriple(wave10, wave11, wave12);

            // A stop is sent on every hide, even if nothing was playing. Because it goes through
            // sendStopCommand, it also cancels the follow-up timer and, in classic mode, calls
            // stopCmd before endGearControl below.
            sendStopCommand(BleUtils.getBleCommand("00"), new byte[]{0x00, 0x00}, "30", -1, -1);
            if (isClassic) {
                DeviceBean device = MuSeApplication.currentDevice;
                if (device != null && device.getCateId() == 3) {
                    // Duration is now minus the first classic start: a start at 10,000 ms and a
                    // hide at 70,000 ms report 60,000 ms, and 0 is reported if no start was
                    // recorded. The reset lets the next session measure from its own first start.
                    MyBaseAppKt.getAppViewModel().endGearControl(classicStartTime != 0L ? System.currentTimeMillis() - classicStartTime : 0L);
                    classicStartTime = 0L;
                }
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onDestroyView() {
        // Runs the same teardown as hiding: pause every animation, send the common stop, then
        // report the classic duration.
        super.onDestroyView();
        // 停止所有挡位动画
        pauseWaves01To09(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
        pauseWaveTriple(wave10, wave11, wave12);

        sendStopCommand(BleUtils.getBleCommand("00"), new byte[]{0x00, 0x00}, "30", -1, -1);
        if (isClassic) {
            DeviceBean device = MuSeApplication.currentDevice;
            if (device != null && device.getCateId() == 3) {
                // Same duration rule as on hide; the reset keeps a later hide from reporting this
                // session again.
                MyBaseAppKt.getAppViewModel().endGearControl(classicStartTime != 0L ? System.currentTimeMillis() - classicStartTime : 0L);
                classicStartTime = 0L;
            }
        }
    }
}
