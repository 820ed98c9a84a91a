/*
 * Drives a connected vibration device from a page of waveform animations and a strength selector.
 * Each tap or strength change is sent down one of three channels, chosen in order: a JSON signal
 * to the call partner while a call is active, a BLE advertisement when the "noBleBluetooth"
 * preference is set (default true), or a GATT write otherwise. The GIF views carry the selection
 * state, since at most one is playing at a time. A shared Timer follows each advertised waveform
 * or strength change with a delayed "10" broadcast. Leaving the page, or the page becoming hidden,
 * sends a stop on the active channel.
 */
package com.seltanix.weibu.tool.quwan;

import android.bluetooth.le.AdvertiseSettings;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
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

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 振动波形模式页面：九种波形和强度选择
 */

public class SingleShockAndSliderMode extends BaseFragment {

    /**
     * Each waveform GIF's isPlaying state records which waveform is active. A tap handler reads it
     * to choose between starting that waveform and stopping the device.
     */
    @BindView(R.id.wave_01)
    GifView wave01;
    /**
     * Each Tap layout is the click target for the GIF it wraps; its listener is set in initEvents.
     */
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
     * Five checkable ids in this group map to strength codes, from brightness1 to brightness5.
     */
    @BindView(R.id.brightnessSelected)
    SegmentedGroup brightnessSelected;
    /**
     * Rebuilt from scratch on every partner message, so it only ever holds the last message sent.
     */
    public HashMap<String, String> map;

    @Override
    public int setViewId() {
        // Every @BindView id must exist in this layout, or binding in findView throws.
        return R.layout.shock_slider_mode_layout;
    }



    /*关闭页面时停止振动*/
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Pausing the GIFs leaves no waveform marked as active, matching the stop command sent
        // below.
        wave01.pause();
        wave02.pause();
        wave03.pause();
        wave04.pause();
        wave05.pause();
        wave06.pause();
        wave07.pause();
        wave08.pause();
        wave09.pause();

        // Same three-way choice as every other send: call partner first, then advertising, then a
        // GATT write.
        if (MuSeApplication.isCalling) {
            map = new HashMap<>();
            map.put("seltanix", "json");
            map.put("cmd", "data");
            map.put("userid", PreferenceUtil.getString("userid", ""));
            map.put("recvuserid", PreferenceUtil.getString("friend_id", ""));
            map.put("data", "0");
            map.put("name", PreferenceUtil.getString("nickname", ""));
            map.put("mode", "RhythmPattern");
            map.put("deviceName", "");
            Gson mapGson = new Gson();
            messageJson = mapGson.toJson(map);
            MuSeApplication.instance.sendSignal(PreferenceUtil.getString("friend_id", ""), messageJson);
        } else {
            // A missing preference counts as true, so advertising is the default channel.
            if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                // Cancelling first keeps a pending delayed "10" broadcast from going out after the
                // stop.
                if (null != beaconTimer) {
                    beaconTimer.cancel();
                    beaconTimer = null;
                }
                BeaconManager.getInstance().startAdvertising(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY, 255, BleUtils.getBleCommand("00"));
            } else {
                // Goes through writeBleCommand, so even this stop can log the one-time analytics
                // event.
                writeBleCommand(new byte[]{0, 0});
            }
        }
    }

    @Override
    public void findView(View view) {
        // Fills the @BindView fields through the generated binding class; the fields stay null
        // until this runs.
        ButterKnife.bind(this, view);

    }

    @Override
    public void loadData() {

        // Strength 5 is preselected. RadioGroup.check notifies a registered listener, so this also
        // sends a strength command if initEvents has already run.
        brightnessSelected.check(R.id.brightness5);

    }

    /**
     * False until the first command from this fragment instance; it makes the "Use_classic_mode"
     * event fire only once per instance.
     */
    public boolean classicModeUsed;
    /**
     * Holds the JSON of the last message sent to the call partner.
     */
    public String messageJson;
    /**
     * Non-null from when a delayed "10" broadcast is scheduled until a caller cancels it. It is
     * not cleared after firing, which is why every advertising path cancels it before starting
     * again.
     */
    public Timer beaconTimer;

    @Override
    public void initEvents() {


        // i is the checked button id. Each level sends its own code on whichever channel applies.
        brightnessSelected.setOnCheckedChangeListener((radioGroup, i) -> {

            if (MuSeApplication.isCalling) {
                map = new HashMap<>();
                map.put("seltanix", "json");
                map.put("cmd", "data");
                map.put("userid", PreferenceUtil.getString("userid", ""));
                map.put("recvuserid", PreferenceUtil.getString("friend_id", ""));
                // An id outside the five leaves the map with no "data" key, and the message is
                // still sent.
                switch (i) {
                    case R.id.brightness1:
                        map.put("data", "51");
                        break;
                    case R.id.brightness2:
                        map.put("data", "52");
                        break;
                    case R.id.brightness3:
                        map.put("data", "53");
                        break;
                    case R.id.brightness4:
                        map.put("data", "54");
                        break;
                    case R.id.brightness5:
                        map.put("data", "55");
                        break;
                    default:
                        break;
                }
                map.put("name", PreferenceUtil.getString("nickname", ""));
                map.put("mode", "RhythmPattern");
                map.put("deviceName", "");
                Gson mapGson = new Gson();
                messageJson = mapGson.toJson(map);
                MuSeApplication.instance.sendSignal(PreferenceUtil.getString("friend_id", ""), messageJson);
            } else {
                if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                    if (null != beaconTimer) {
                        beaconTimer.cancel();
                        beaconTimer = null;
                    }
                    // Stays an empty array if the checked id matches none of the five.
                    byte[] command = new byte[]{};
                    switch (i) {
                        case R.id.brightness1:
                            command = BleUtils.getBleCommand("51");
                            break;
                        case R.id.brightness2:
                            command = BleUtils.getBleCommand("52");
                            break;
                        case R.id.brightness3:
                            command = BleUtils.getBleCommand("53");
                            break;
                        case R.id.brightness4:
                            command = BleUtils.getBleCommand("54");
                            break;
                        case R.id.brightness5:
                            command = BleUtils.getBleCommand("55");
                            break;
                        default:
                            break;
                    }
                    // Goes through startBeaconAdvertising, so a strength change also schedules the
                    // delayed "10" broadcast.
                    startBeaconAdvertising(command);
                } else {
                    // Two-byte write with a per-level first byte and a zero second byte, the same
                    // shape as the waveform writes.
                    byte[] command = new byte[]{};
                    switch (i) {
                        case R.id.brightness1:
                            command = new byte[]{81, 0};
                            break;
                        case R.id.brightness2:
                            command = new byte[]{82, 0};
                            break;
                        case R.id.brightness3:
                            command = new byte[]{83, 0};
                            break;
                        case R.id.brightness4:
                            command = new byte[]{84, 0};
                            break;
                        case R.id.brightness5:
                            command = new byte[]{85, 0};
                            break;
                        default:
                            break;
                    }
                    writeBleCommand(command);

                }

            }

        });

        /*震动*/
        wave01Tap.setOnClickListener(v -> {
            // Tapping the playing waveform stops the device; tapping any other one switches to it.
            // For example, with wave 1 running, a tap on wave 3 pauses wave 1, plays wave 3 and
            // sends "03", {3, 0} or "3" depending on the channel.
            if (!wave01.isPlaying()) { //震动
                pauseAllWaves();
                wave01.play(); //开始GIF
                byte[] cmdArray = {1, 0};
                sendWaveCommand(BleUtils.getBleCommand("01"), cmdArray, "1");
            } else { //停止震动
                pauseAllWaves();
                byte[] cmdArray = {0, 0};
                sendStopCommand(BleUtils.getBleCommand("00"), cmdArray);
            }
        });

        wave02Tap.setOnClickListener(v -> {
            if (!wave02.isPlaying()) { //震动
                pauseAllWaves();
                wave02.play(); //开始GIF
                byte[] cmdArray = {2, 0};
                sendWaveCommand(BleUtils.getBleCommand("02"), cmdArray, "2");
            } else { //停止震动
                pauseAllWaves();
                byte[] cmdArray = {0, 0};
                sendStopCommand(BleUtils.getBleCommand("00"), cmdArray);
            }
        });

        wave03Tap.setOnClickListener(v -> {
            if (!wave03.isPlaying()) { //震动
                pauseAllWaves();
                wave03.play(); //开始GIF
                byte[] cmdArray = {3, 0};
                sendWaveCommand(BleUtils.getBleCommand("03"), cmdArray, "3");
            } else { //停止震动
                pauseAllWaves();
                byte[] cmdArray = {0, 0};
                sendStopCommand(BleUtils.getBleCommand("00"), cmdArray);
            }
        });

        // Waves 4 to 9 follow the same toggle through named handlers. Their codes are the wave
        // number as a two-digit string, as {n, 0}, and as "n" for the partner.
        wave04Tap.setOnClickListener(this::onWave04Clicked);

        wave05Tap.setOnClickListener(this::onWave05Clicked);

        wave06Tap.setOnClickListener(this::onWave06Clicked);

        wave07Tap.setOnClickListener(this::onWave07Clicked);

        wave08Tap.setOnClickListener(this::onWave08Clicked);

        wave09Tap.setOnClickListener(this::onWave09Clicked);

    }

    /*暂停所有波形GIF*/
    private void pauseAllWaves() {
        // Runs before any wave starts, so at most one GIF is playing and isPlaying identifies the
        // active waveform.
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

    /**
     * Same toggle as the other waves, using code 9.
     */
    private void onWave09Clicked(View v) {
        if (!wave09.isPlaying()) { //震动
            pauseAllWaves();
            wave09.play(); //开始GIF
            byte[] cmdArray = {9, 0};
            sendWaveCommand(BleUtils.getBleCommand("09"), cmdArray, "9");
        } else { //停止震动
            pauseAllWaves();
            byte[] cmdArray = {0, 0};
            sendStopCommand(BleUtils.getBleCommand("00"), cmdArray);
        }
    }

    private void onWave08Clicked(View v) {
        if (!wave08.isPlaying()) { //震动
            pauseAllWaves();
            wave08.play(); //开始GIF
            byte[] cmdArray = {8, 0};
            sendWaveCommand(BleUtils.getBleCommand("08"), cmdArray, "8");
        } else { //停止震动
            pauseAllWaves();
            byte[] cmdArray = {0, 0};
            sendStopCommand(BleUtils.getBleCommand("00"), cmdArray);
        }
    }

    private void onWave07Clicked(View v) {
        if (!wave07.isPlaying()) { //震动
            pauseAllWaves();
            wave07.play(); //开始GIF
            byte[] cmdArray = {7, 0};
            sendWaveCommand(BleUtils.getBleCommand("07"), cmdArray, "7");
        } else { //停止震动
            pauseAllWaves();
            byte[] cmdArray = {0, 0};
            sendStopCommand(BleUtils.getBleCommand("00"), cmdArray);

        }
    }

    private void onWave06Clicked(View v) {
        if (!wave06.isPlaying()) { //震动
            pauseAllWaves();
            wave06.play(); //开始GIF
            byte[] cmdArray = {6, 0};
            sendWaveCommand(BleUtils.getBleCommand("06"), cmdArray, "6");
        } else { //停止震动
            pauseAllWaves();
            byte[] cmdArray = {0, 0};
            sendStopCommand(BleUtils.getBleCommand("00"), cmdArray);
        }
    }

    private void onWave05Clicked(View v) {
        if (!wave05.isPlaying()) { //震动
            pauseAllWaves();
            wave05.play(); //开始GIF
            byte[] cmdArray = {5, 0};
            sendWaveCommand(BleUtils.getBleCommand("05"), cmdArray, "5");

        } else { //停止震动
            pauseAllWaves();
            byte[] cmdArray = {0, 0};
            sendStopCommand(BleUtils.getBleCommand("00"), cmdArray);

        }
    }

    private void onWave04Clicked(View v) {
        if (!wave04.isPlaying()) { //震动
            pauseAllWaves();
            wave04.play(); //开始GIF
            byte[] cmdArray = {4, 0};
            sendWaveCommand(BleUtils.getBleCommand("04"), cmdArray, "4");
        } else { //停止震动
            pauseAllWaves();
            byte[] cmdArray = {0, 0};
            sendStopCommand(BleUtils.getBleCommand("00"), cmdArray);
        }
    }

    /**
     * Each argument serves one channel: beaconCommand for advertising, bleCommand for the GATT
     * write, and dataValue for the partner message. Only one of them is used per call.
     */
    private void sendWaveCommand(byte[] beaconCommand, byte[] bleCommand, String dataValue) {
        // Logs the first command from this fragment instance once, with the user id attached.
        if (!classicModeUsed) {
            classicModeUsed = true;
            Map<String, Object> stringObjectHashMap = new HashMap<>();
            stringObjectHashMap.put("userId", PreferenceUtil.getString("userid", ""));
            MobclickAgent.onEventObject(getContext(), "Use_classic_mode", stringObjectHashMap);
        }
        if (MuSeApplication.isCalling) {
            sendDataToFriend(dataValue);
        } else if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
            // Cancelling and then starting restarts the one-second delay from this command.
            // Because startBeaconAdvertising only schedules when the timer is null, skipping the
            // cancel would stop the delayed broadcast from being scheduled again.
            if (null != beaconTimer) {
                beaconTimer.cancel();
                beaconTimer = null;
            }
            startBeaconAdvertising(beaconCommand);
        } else {
            // Writes to the characteristic returned by getWriteUuidAA1 under the service from
            // getServiceUuidAA0, as every direct write here does.
            BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), bleCommand);
        }
    }

    /**
     * Unlike sendWaveCommand, a stop is advertised directly, with no delayed "10" broadcast after
     * it.
     */
    private void sendStopCommand(byte[] beaconCommand, byte[] bleCommand) {
        if (!classicModeUsed) {
            classicModeUsed = true;
            Map<String, Object> stringObjectHashMap = new HashMap<>();
            stringObjectHashMap.put("userId", PreferenceUtil.getString("userid", ""));
            MobclickAgent.onEventObject(getContext(), "Use_classic_mode", stringObjectHashMap);
        }
        if (MuSeApplication.isCalling) {
            // A "0" data value tells the partner to stop.
            sendDataToFriend("0");
        } else if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
            if (null != beaconTimer) {
                beaconTimer.cancel();
                beaconTimer = null;
            }
            BeaconManager.getInstance().startAdvertising(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY, 255, beaconCommand);
        } else {
            BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), bleCommand);
        }
    }

    private void startBeaconAdvertising(byte[] command) {
        // Advertises the command at once; the timer below adds the follow-up broadcast.
        BeaconManager.getInstance().startAdvertising(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY, 255, command);
        // Schedules only when no timer is held, so one delayed broadcast is pending at a time.
        if (null == beaconTimer) {
            beaconTimer = new Timer();
            beaconTimer.schedule(new TimerTask() {
                // Runs on the Timer's own background thread, one second after scheduling. It uses
                // a different first argument from the immediate broadcast.
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                @Override
                public void run() {
                    //1秒后广播命令"10"
                    BeaconManager.getInstance().startAdvertising(0, 255, BleUtils.getBleCommand("10"));
                }
            }, 1000);
        }
    }

    private void writeBleCommand(byte[] command) {
        // Shares the once-per-instance analytics guard with the other send paths.
        if (!classicModeUsed) {
            classicModeUsed = true;
            Map<String, Object> stringObjectHashMap = new HashMap<>();
            stringObjectHashMap.put("userId", PreferenceUtil.getString("userid", ""));
            MobclickAgent.onEventObject(getContext(), "Use_classic_mode", stringObjectHashMap);
        }
        // Unlike sendWaveCommand, this always writes over GATT and never checks the call or
        // advertising state; callers choose the channel first.
        BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), command);
    }

    /**
     * Builds the partner message in map and messageJson, then sends it to the friend_id user. For
     * example, data "3" yields a JSON object with "cmd":"data", "data":"3", "mode":"RhythmPattern"
     * and an empty "deviceName". Gson follows HashMap order, so the key order is not fixed.
     */
    private void sendDataToFriend(String data) {
        map = new HashMap<>();
        map.put("seltanix", "json");
        map.put("cmd", "data");
        map.put("userid", PreferenceUtil.getString("userid", ""));
        map.put("recvuserid", PreferenceUtil.getString("friend_id", ""));
        map.put("data", data);
        map.put("name", PreferenceUtil.getString("nickname", ""));
        map.put("mode", "RhythmPattern");
        map.put("deviceName", "");
        Gson mapGson = new Gson();
        messageJson = mapGson.toJson(map);
        MuSeApplication.instance.sendSignal(PreferenceUtil.getString("friend_id", ""), messageJson);
    }

    /**
     * Nothing to restore; all state is rebuilt in loadData and initEvents.
     */
    @Override
    public void init(Bundle savedInstanceState) {

    }


    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so the analytics page time covers the period the
        // fragment is resumed.
        MobclickAgent.onPageStart("function");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("function");
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only attached fragments are handled, because the view fields are unset before binding.
        if (isAdded()) {
            // Only becoming hidden stops the device; becoming visible sends nothing and starts no
            // waveform.
            if (!isVisibleToUser) {


                wave01.pause();
                wave02.pause();
                wave03.pause();
                wave04.pause();
                wave05.pause();
                wave06.pause();
                wave07.pause();
                wave08.pause();
                wave09.pause();

                if (MuSeApplication.isCalling) {
                    map = new HashMap<>();
                    map.put("seltanix", "json");
                    map.put("cmd", "data");
                    map.put("userid", PreferenceUtil.getString("userid", ""));
                    map.put("recvuserid", PreferenceUtil.getString("friend_id", ""));
                    map.put("data", "0");
                    map.put("name", PreferenceUtil.getString("nickname", ""));
                    map.put("mode", "RhythmPattern");
                    map.put("deviceName", "");
                    Gson mapGson = new Gson();
                    messageJson = mapGson.toJson(map);
                    MuSeApplication.instance.sendSignal(PreferenceUtil.getString("friend_id", ""), messageJson);
                } else {
                    if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                        if (null != beaconTimer) {
                            beaconTimer.cancel();
                            beaconTimer = null;
                        }
                        BeaconManager.getInstance().startAdvertising(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY, 255, BleUtils.getBleCommand("00"));
                    } else {
                        writeBleCommand(new byte[]{0, 0});
                    }
                }
            }
        }
    }


}
