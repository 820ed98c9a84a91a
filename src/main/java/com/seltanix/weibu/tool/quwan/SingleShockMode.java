/*
 * Drives a fragment whose nine tap areas each toggle a vibration wave: tapping an idle wave pauses
 * every animation, plays that wave's GIF and sends its mode command, while tapping the playing
 * wave pauses all and sends a stop command. Commands go through one of three routes: a remote
 * signal to the friend during a call, a beacon advertisement, or a BLE characteristic write,
 * chosen by the calling flag and the "noBleBluetooth" preference. In classic mode with a device of
 * category 3, mode and stop commands are also reported to the app view model, and hiding or
 * destroying the view ends gear control with the elapsed time. The first command of each instance
 * also logs a usage analytics event.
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
import com.seltanix.weibu.base.MyBaseAppKt;
import com.seltanix.weibu.common.bluetooth.BeaconManager;
import com.seltanix.weibu.common.bluetooth.BleUtils;
import com.seltanix.weibu.common.utils.LLog;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.tool.home.bean.DeviceBean;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 单个震动模式
 */
public class SingleShockMode extends BaseFragment{

    /**
     * Rebuilt on every sendRemoteData call, so it holds only the most recent remote request.
     */
    public HashMap<String, String> requestParams;
    /**
     * Holds the JSON of the last remote request, as built by sendRemoteData.
     */
    public String requestJson;
    /**
     * Read from the "is_classic" argument set by newInstance, both in findView and again in
     * setUserVisibleHint.
     */
    public boolean isClassicMode = false;
    public boolean classicUsageReported; // 首次使用事件上报后设为 true
    /**
     * Zero means no mode command has started classic timing since the last endGearControl report.
     */
    public long classicStartTime = 0L;

    @Override
    public int setViewId() {
        return R.layout.shock_mode_layout;
    }

    @BindView(R.id.wave_01_Tap)
    RelativeLayout wave01Tap;
    @BindView(R.id.wave_01)
    GifView wave01;
    @BindView(R.id.wave_02_Tap)
    RelativeLayout wave02Tap;
    @BindView(R.id.wave_02)
    GifView wave02;
    @BindView(R.id.wave_03_Tap)
    RelativeLayout wave03Tap;
    @BindView(R.id.wave_03)
    GifView wave03;
    @BindView(R.id.wave_04_Tap)
    RelativeLayout wave04Tap;
    @BindView(R.id.wave_04)
    GifView wave04;
    @BindView(R.id.wave_05_Tap)
    RelativeLayout wave05Tap;
    @BindView(R.id.wave_05)
    GifView wave05;
    @BindView(R.id.wave_06_Tap)
    RelativeLayout wave06Tap;
    @BindView(R.id.wave_06)
    GifView wave06;
    @BindView(R.id.wave_07_Tap)
    RelativeLayout wave07Tap;
    @BindView(R.id.wave_07)
    GifView wave07;
    @BindView(R.id.wave_08_Tap)
    RelativeLayout wave08Tap;
    @BindView(R.id.wave_08)
    GifView wave08;
    @BindView(R.id.wave_09_Tap)
    RelativeLayout wave09Tap;
    @BindView(R.id.wave_09)
    GifView wave09;

    /**
     * Binding must run here, before initEvents attaches listeners, or the wave fields stay null.
     */
    @Override
    public void findView(View view) {
        ButterKnife.bind(this, view);
        if (getArguments() != null && getArguments().containsKey("is_classic")) {
            isClassicMode = getArguments().getBoolean("is_classic", false);
        }
    }

    @Override
    public void loadData() {

    }

    /**
     * Only logs; all setup happens in findView and initEvents.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        LLog.i("经典模式 2");
    }


    /**
     * Wave 01 to 04 handlers are inlined here. Example: tapping wave 03 while wave 01 plays pauses
     * wave 01, starts wave 03 and sends beacon command "03", BLE bytes {0x03, 0x00} or remote
     * value "3", and in classic tracking mode code 2.
     */
    @Override
    public void initEvents() {
        wave01Tap.setOnClickListener(v -> {
            if (!wave01.isPlaying()) {
                pauseAllWaves();
                wave01.play();
                // The first byte is the wave index; the BLE stop command uses {0x00, 0x00}.
                byte[] bleData = new byte[]{0x01, 0x00};
                sendModeCommand(BleUtils.getBleCommand("01"), bleData, "1");
            } else {
                // Pausing every wave first keeps at most one animation playing.
                pauseAllWaves();
                sendStopCommand(BleUtils.getBleCommand("00"), new byte[]{0x00, 0x00});
            }
        });
        wave02Tap.setOnClickListener(v -> {
            if (!wave02.isPlaying()) {
                pauseAllWaves();
                wave02.play();
                byte[] bleData = new byte[]{0x02, 0x00};
                sendModeCommand(BleUtils.getBleCommand("02"), bleData, "2");
            } else {
                pauseAllWaves();
                sendStopCommand(BleUtils.getBleCommand("00"), new byte[]{0x00, 0x00});
            }
        });
        wave03Tap.setOnClickListener(v -> {
            if (!wave03.isPlaying()) {
                pauseAllWaves();
                wave03.play();
                byte[] bleData = new byte[]{0x03, 0x00};
                sendModeCommand(BleUtils.getBleCommand("03"), bleData, "3");

            } else {
                pauseAllWaves();
                sendStopCommand(BleUtils.getBleCommand("00"), new byte[]{0x00, 0x00});

            }
        });
        wave04Tap.setOnClickListener(v -> {
            if (!wave04.isPlaying()) {
                pauseAllWaves();
                wave04.play();
                byte[] bleData = new byte[]{0x04, 0x00};
                sendModeCommand(BleUtils.getBleCommand("04"), bleData, "4");

            } else {
                pauseAllWaves();
                sendStopCommand(BleUtils.getBleCommand("00"), new byte[]{0x00, 0x00});

            }
        });
        // Waves 05 to 09 use the same toggle rule as 01 to 04, each in its own method.
        wave05Tap.setOnClickListener(v -> toggleWave05(v));
        wave06Tap.setOnClickListener(v -> toggleWave06(v));
        wave07Tap.setOnClickListener(v -> toggleWave07(v));
        wave08Tap.setOnClickListener(v -> toggleWave08(v));
        wave09Tap.setOnClickListener(v -> toggleWave09(v));
    }


    private void toggleWave05(View v) {
        if (!wave05.isPlaying()) {
            pauseAllWaves();
            wave05.play();
            byte[] bleData = new byte[]{0x05, 0x00};
            sendModeCommand(BleUtils.getBleCommand("05"), bleData, "5");

        } else {
            pauseAllWaves();
            sendStopCommand(BleUtils.getBleCommand("00"), new byte[]{0x00, 0x00});

        }
    }

    private void toggleWave06(View v) {
        if (!wave06.isPlaying()) {
            pauseAllWaves();
            wave06.play();
            byte[] bleData = new byte[]{0x06, 0x00};
            sendModeCommand(BleUtils.getBleCommand("06"), bleData, "6");

        } else {
            pauseAllWaves();
            sendStopCommand(BleUtils.getBleCommand("00"), new byte[]{0x00, 0x00});

        }
    }

    private void toggleWave07(View v) {
        if (!wave07.isPlaying()) {
            pauseAllWaves();
            wave07.play();
            byte[] bleData = new byte[]{0x07, 0x00};
            sendModeCommand(BleUtils.getBleCommand("07"), bleData, "7");

        } else {
            pauseAllWaves();
            sendStopCommand(BleUtils.getBleCommand("00"), new byte[]{0x00, 0x00});

        }
    }

    private void toggleWave08(View v) {
        if (!wave08.isPlaying()) {
            pauseAllWaves();
            wave08.play();
            byte[] bleData = new byte[]{0x08, 0x00};
            sendModeCommand(BleUtils.getBleCommand("08"), bleData, "8");

        } else {
            pauseAllWaves();
            sendStopCommand(BleUtils.getBleCommand("00"), new byte[]{0x00, 0x00});

        }
    }

    private void toggleWave09(View v) {
        if (!wave09.isPlaying()) {
            pauseAllWaves();
            wave09.play();
            byte[] bleData = new byte[]{0x09, 0x00};
            sendModeCommand(BleUtils.getBleCommand("09"), bleData, "9");

        } else {
            pauseAllWaves();
            sendStopCommand(BleUtils.getBleCommand("00"), new byte[]{0x00, 0x00});

        }
    }

    /**
     * Pauses the animations and sends a stop command. In classic category-3 mode it then reports
     * the time since classicStartTime, for example 45000 ms if the first command came 45 seconds
     * earlier, or 0 if none was sent.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        pauseAllWaves();
        // 确保设备停止震动
        sendStopCommand(BleUtils.getBleCommand("00"), new byte[]{0x00, 0x00});

        if (isClassicMode) {
            DeviceBean device = MuSeApplication.currentDevice;
            if (device != null && device.getCateId() == 3) {
                long durationMs = classicStartTime != 0L ? (System.currentTimeMillis() - classicStartTime) : 0L;
                MyBaseAppKt.getAppViewModel().endGearControl(durationMs);
                classicStartTime = 0L;
            }
        }
    }


    /**
     * The stored flag survives fragment recreation through the arguments bundle, which is why both
     * findView and setUserVisibleHint read it back.
     */
    public static SingleShockMode newInstance(boolean isClassic) {
        SingleShockMode fragment = new SingleShockMode();
        Bundle args = new Bundle();
        args.putBoolean("is_classic", isClassic);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This hint can arrive before findView has run, so the flag is reread here, and pauseAllWaves
     * tolerates unbound views.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 兜底：确保 isClassicMode 已初始化
        if (getArguments() != null && getArguments().containsKey("is_classic")) {
            isClassicMode = getArguments().getBoolean("is_classic", false);
        }
        // Becoming visible in classic category-3 mode stops the view model's gear report job;
        // nothing else runs on becoming visible.
        if (isVisibleToUser && isClassicMode) {
            DeviceBean device = MuSeApplication.currentDevice;
            if (device != null && device.getCateId() == 3) {
                MyBaseAppKt.getAppViewModel().stopGearReportJob();
            }
        }
        // Only act once the fragment is attached
        if (isAdded()) {
            if (!isVisibleToUser) {
                // 标签页不可见时统一收敛：暂停动画 + 发送停止命令
                pauseAllWaves();
                sendStopCommand(BleUtils.getBleCommand("00"), new byte[]{0x00, 0x00});

                // 结束经典档位控制（上报时长）
                if (isClassicMode) {
                    DeviceBean device = MuSeApplication.currentDevice;
                    if (device != null && device.getCateId() == 3) {
                        long durationMs = classicStartTime != 0L ? (System.currentTimeMillis() - classicStartTime) : 0L;
                        MyBaseAppKt.getAppViewModel().endGearControl(durationMs);
                        classicStartTime = 0L;
                    }
                }
            }
        }
    }

    /**
     * The remote path skips both the local send and the classic tracking, so classicStartTime is
     * not set while a call is active.
     */
    private void sendModeCommand(byte[] beaconData, byte[] bleData, String remoteMode) {
        // 首次发送上报
        if (!classicUsageReported) {
            // The flag lives only in this instance and is also set by sendStopCommand, so
            // whichever command comes first logs the single event.
            classicUsageReported = true;
            Map<String, Object> map = new HashMap<>();
            map.put("userId", PreferenceUtil.getString("userid", ""));
            MobclickAgent.onEventObject(getContext(), "Use_classic_mode", map);
        }
        if (MuSeApplication.isCalling) {
            sendRemoteData(remoteMode);
        } else {
            // The preference defaults to true, so the beacon path is used unless it has been
            // stored as false.
            boolean noBleBluetooth = PreferenceUtil.getBoolean("noBleBluetooth", true);
            if (noBleBluetooth) {
                startBeaconAdvertising(beaconData);
            } else {
                writeBleData(bleData);
            }

            // 经典档位（cate=3）命令追踪
            if (isClassicMode) {
                DeviceBean device = MuSeApplication.currentDevice;
                if (device != null && device.getCateId() == 3) {
                    // Set only on the first mode command and never reset to 0 here. Later
                    // durations therefore count from the first command since the last report, not
                    // from the latest one.
                    if (classicStartTime == 0L) {
                        classicStartTime = System.currentTimeMillis();
                    }
                    // 模式码为 remoteMode - 1（remoteMode 为 1..9）
                    int modeCode = Integer.parseInt(remoteMode) - 1;
                    MyBaseAppKt.getAppViewModel().setNewCurrentCmd(0, modeCode);
                }
            }
        }
    }

    /**
     * This uses the same routing as sendModeCommand, with the remote value "0". Classic tracking
     * calls stopCmd but leaves classicStartTime unchanged, so a later endGearControl still
     * measures from the first mode command.
     */
    private void sendStopCommand(byte[] beaconData, byte[] bleData) {
        // 首次发送上报
        if (!classicUsageReported) {
            classicUsageReported = true;
            Map<String, Object> map = new HashMap<>();
            map.put("userId", PreferenceUtil.getString("userid", ""));
            MobclickAgent.onEventObject(getContext(), "Use_classic_mode", map);
        }
        if (MuSeApplication.isCalling) {
            sendRemoteData("0");
        } else {
            boolean noBleBluetooth = PreferenceUtil.getBoolean("noBleBluetooth", true);
            if (noBleBluetooth) {
                startBeaconAdvertising(beaconData);
            } else {
                writeBleData(bleData);
            }

            // 经典档位（cate=3）命令追踪：停止命令
            if (isClassicMode) {
                DeviceBean device = MuSeApplication.currentDevice;
                if (device != null && device.getCateId() == 3) {
                    MyBaseAppKt.getAppViewModel().stopCmd(0);
                }
            }
        }
    }

    /**
     * Advertises the command bytes through the shared BeaconManager in low-latency mode.
     */
    public final void startBeaconAdvertising(byte[] data) {
        BeaconManager.getInstance().startAdvertising(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY, 255, data);
    }

    /**
     * Writes the two command bytes to the write characteristic of the service whose UUIDs come
     * from BleUtils.
     */
    private void writeBleData(byte[] data) {
        BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), data);
    }

    // 远程发送数据（cmd=data）
    private void sendRemoteData(String value) {
        //参数
        requestParams = new HashMap<>();
        // Missing preferences become empty strings, so the request is still sent, with empty user
        // or recipient ids.
        requestParams.put("seltanix", "json");
        requestParams.put("cmd", "data");
        requestParams.put("userid", PreferenceUtil.getString("userid", ""));
        requestParams.put("recvuserid", PreferenceUtil.getString("friend_id", ""));
        requestParams.put("data", value);
        requestParams.put("name", PreferenceUtil.getString("nickname", ""));
        requestParams.put("mode", "RhythmPattern");//动作模式
        requestParams.put("deviceName", "");//设备名
        requestJson = new Gson().toJson(requestParams);
        // The signal goes to the same friend_id stored as recvuserid in the JSON.
        MuSeApplication.instance.sendSignal(PreferenceUtil.getString("friend_id", ""), requestJson);
    }

    /**
     * Each view is null-checked, so this can run from setUserVisibleHint or onDestroyView before
     * binding or after the views are gone.
     */
    private void pauseAllWaves() {
        if (wave01 != null && wave01.isPlaying()) {
            wave01.pause();
        }
        if (wave02 != null && wave02.isPlaying()) {
            wave02.pause();
        }
        if (wave03 != null && wave03.isPlaying()) {
            wave03.pause();
        }
        if (wave04 != null && wave04.isPlaying()) {
            wave04.pause();
        }
        if (wave05 != null && wave05.isPlaying()) {
            wave05.pause();
        }
        if (wave06 != null && wave06.isPlaying()) {
            wave06.pause();
        }
        if (wave07 != null && wave07.isPlaying()) {
            wave07.pause();
        }
        if (wave08 != null && wave08.isPlaying()) {
            wave08.pause();
        }
        if (wave09 != null && wave09.isPlaying()) {
            wave09.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is paired with onPageEnd in onPause, so the "function" page is timed for each
        // visible stretch.
        MobclickAgent.onPageStart("function");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("function");
    }

}
