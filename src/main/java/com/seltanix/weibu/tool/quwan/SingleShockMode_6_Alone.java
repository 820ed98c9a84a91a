/*
 * Drives two independent rows of three animated wave buttons and turns each tap into a command for
 * a paired device. A tap on an idle wave pauses its row, plays that wave and passes start data to
 * startWave; a tap on the playing wave pauses the row and passes stop data to stopWave. Both route
 * the same way: during a call a short code goes to the friend as JSON, otherwise the
 * noBleBluetooth preference picks BLE advertising or a GATT write. Hiding the page or destroying
 * its view pauses all six waves and sends a final stop. The timer field is shared by startBeacon
 * and cancelTimer, so at most one advertisement revert is pending.
 */
package com.seltanix.weibu.tool.quwan;

import android.bluetooth.le.AdvertiseSettings;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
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

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class SingleShockMode_6_Alone extends BaseFragment {
    /**
     * Row one animations; each plays or pauses only in response to taps on the _Tap layout with
     * the same number.
     */
    @BindView(R.id.wave_10)
    GifView wave10;
    @BindView(R.id.wave_11)
    GifView wave11;
    @BindView(R.id.wave_12)
    GifView wave12;
    /**
     * Row two animations; pausing row one never touches these, so one wave per row can play at the
     * same time.
     */
    @BindView(R.id.wave_101)
    GifView wave101;
    @BindView(R.id.wave_111)
    GifView wave111;
    @BindView(R.id.wave_121)
    GifView wave121;

    /**
     * Tap areas; initEvents attaches one toggle listener to each, paired with the GifView of the
     * same number.
     */
    @BindView(R.id.wave_10_Tap)
    RelativeLayout wave10Tap;
    @BindView(R.id.wave_11_Tap)
    RelativeLayout wave11Tap;
    @BindView(R.id.wave_12_Tap)
    RelativeLayout wave12Tap;
    @BindView(R.id.wave_101_Tap)
    RelativeLayout wave101Tap;
    @BindView(R.id.wave_111_Tap)
    RelativeLayout wave111Tap;
    @BindView(R.id.wave_121_Tap)
    RelativeLayout wave121Tap;

    /**
     * Replaced on every sendToFriend call, so it holds only the last outgoing payload map.
     */
    public HashMap<String, String> requestParams;
    /**
     * Set by startBeacon when it schedules the one-second revert and cleared only by cancelTimer,
     * so a new revert is scheduled only after cancelTimer has run.
     */
    public Timer timer;
    /**
     * JSON form of requestParams from the latest sendToFriend call.
     */
    public String requestJson;

    @Override
    public void findView(View contentView) {
        // The listeners set in initEvents dereference these fields, so binding has to happen
        // before them.
        ButterKnife.bind(this, contentView);
    }

    @Override
    public int setViewId() {
        return R.layout.shock_mode_6_alone_layout;
    }

    @Override
    public void loadData() {
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isAdded guards against the hint arriving while the fragment is not attached, when the
        // bound fields may still be null.
        if (isAdded()) {
            // Becoming visible does nothing here; only hiding pauses the waves and stops the
            // device.
            if (!isVisibleToUser) {
                pauseWaves(wave101,wave111,wave121);
                pauseWaves(wave10,wave11,wave12);
                // 动画暂停，发送数据控制灯光
                byte[] bToSend = new byte[2];
                bToSend[0] = 0x00;
                bToSend[1] = 0x00;
                // Sends the "00" beacon command, bytes 0x00 0x00 and friend code "30", the same
                // stop set as onDestroyView, not the per-tap stop built from "40".
                stopWave(BleUtils.getBleCommand("00"), bToSend,"30");
            }
        }
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initEvents() {
        // Each listener toggles: an idle wave becomes the only playing wave in its row and start
        // data is sent; a playing one pauses the row and the shared stop (0x40, beacon "40",
        // friend "20") is sent. Example: tapping wave_10 while wave_11 plays pauses wave_11, plays
        // wave_10 and sends 0x41 with friend code "11".
        wave10Tap.setOnClickListener(v -> {
            if (!wave10.isPlaying()) {
                // Pausing the whole row first keeps at most one wave playing in row one.
                pauseWaves(wave10,wave11,wave12);
                wave10.play();
                byte[] bToSend = new byte[2];
                bToSend[0] = 0x41;
                bToSend[1] = 0x00;
                startWave(BleUtils.getBleCommand("41"), bToSend, "11");
            } else {
                pauseWaves(wave10,wave11,wave12);
                byte[] bToSend = new byte[2];
                bToSend[0] = 0x40;
                bToSend[1] = 0x00;
                stopWave(BleUtils.getBleCommand("40"), bToSend,"20");
            }
        });
        // Same toggle for the second wave of row one, with start byte 0x42, beacon "42" and friend
        // code "12".
        wave11Tap.setOnClickListener(v -> {
            if (!wave11.isPlaying()) {
                pauseWaves(wave10,wave11,wave12);
                wave11.play();
                byte[] bToSend = new byte[2];
                bToSend[0] = 0x42;
                bToSend[1] = 0x00;
                startWave(BleUtils.getBleCommand("42"), bToSend, "12");
            } else {
                pauseWaves(wave10,wave11,wave12);
                byte[] bToSend = new byte[2];
                bToSend[0] = 0x40;
                bToSend[1] = 0x00;
                stopWave(BleUtils.getBleCommand("40"), bToSend,"20");
            }
        });

        // Same toggle for the third wave of row one, with start byte 0x43, beacon "43" and friend
        // code "13".
        wave12Tap.setOnClickListener(v -> {
            if (!wave12.isPlaying()) {
                pauseWaves(wave10,wave11,wave12);
                wave12.play();
                byte[] bToSend = new byte[2];
                bToSend[0] = 0x43;
                bToSend[1] = 0x00;
                startWave(BleUtils.getBleCommand("43"), bToSend, "13");
            } else {
                pauseWaves(wave10,wave11,wave12);
                byte[] bToSend = new byte[2];
                bToSend[0] = 0x40;
                bToSend[1] = 0x00;
                stopWave(BleUtils.getBleCommand("40"), bToSend,"20");
            }
        });

        // Row two sends the same codes as row one (0x41, 0x42, 0x43), so the device gets the same
        // command whichever row was tapped; only the animated row differs.
        wave101Tap.setOnClickListener(v -> {
            if (!wave101.isPlaying()) {
                pauseWaves(wave101,wave111,wave121);
                wave101.play();
                byte[] bToSend = new byte[2];
                bToSend[0] = 0x41;
                bToSend[1] = 0x00;
                startWave(BleUtils.getBleCommand("41"), bToSend, "11");
            } else {
                pauseWaves(wave101,wave111,wave121);
                byte[] bToSend = new byte[2];
                bToSend[0] = 0x40;
                bToSend[1] = 0x00;
                stopWave(BleUtils.getBleCommand("40"), bToSend,"20");
            }
        });

        // The last two row-two buttons use method references with the same toggle logic as the
        // lambdas above.
        wave111Tap.setOnClickListener(this::toggleWave111);

        wave121Tap.setOnClickListener(this::toggleWave121);

    }

    /**
     * Toggle for wave_111: mirrors the wave_11 listener but pauses row two instead of row one.
     */
    private void toggleWave111(View wave111Tap) {
        if (!wave111.isPlaying()) {
            pauseWaves(wave101,wave111,wave121);
            wave111.play();
            byte[] bToSend = new byte[2];
            bToSend[0] = 0x42;
            bToSend[1] = 0x00;
            startWave(BleUtils.getBleCommand("42"), bToSend, "12");
        } else {
            pauseWaves(wave101,wave111,wave121);
            byte[] bToSend = new byte[2];
            bToSend[0] = 0x40;
            bToSend[1] = 0x00;
            stopWave(BleUtils.getBleCommand("40"), bToSend,"20");
        }
    }

    /**
     * Toggle for wave_121, with start byte 0x43, beacon "43" and friend code "13", pausing row
     * two.
     */
    private void toggleWave121(View wave121Tap) {
        if (!wave121.isPlaying()) {
            pauseWaves(wave101,wave111,wave121);
            wave121.play();
            byte[] bToSend = new byte[2];
            bToSend[0] = 0x43;
            bToSend[1] = 0x00;
            startWave(BleUtils.getBleCommand("43"), bToSend, "13");
        } else {
            pauseWaves(wave101,wave111,wave121);
            byte[] bToSend = new byte[2];
            bToSend[0] = 0x40;
            bToSend[1] = 0x00;
            stopWave(BleUtils.getBleCommand("40"), bToSend,"20");
        }
    }

    /**
     * Picks one of three channels for a start command. During a call only the friend code is sent
     * and the device is not addressed. Otherwise, when noBleBluetooth is true (also the default
     * when unset), the beacon command is advertised with a one-second revert; when false the two
     * raw bytes are written over GATT.
     */
    private void startWave(byte[] bleCommand ,byte[] bToSend,String friendCommand) {
        if (MuSeApplication.isCalling) {
            sendToFriend(friendCommand);
        } else {
            if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                // Cancelling first clears timer, so startBeacon schedules a fresh revert timed
                // from this tap instead of keeping an older one.
                cancelTimer();
                startBeacon(bleCommand);
            } else {
                writeBle(bToSend);
            }
        }
    }

    /**
     * Same routing as startWave, but the advertised command stays in place: cancelling the timer
     * drops any pending revert so it cannot replace the stop command a moment later.
     */
    private void stopWave(byte[] bleCommand ,byte[] bToSend,String friendCommand) {
        if (MuSeApplication.isCalling) {
            sendToFriend(friendCommand);
        } else {
            if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                cancelTimer();
                advertise(bleCommand);
            } else {
                writeBle(bToSend);
            }
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onDestroyView() {
        super.onDestroyView();
        pauseWaves(wave101,wave111,wave121);
        pauseWaves(wave10,wave11,wave12);
        // Unlike stopWave, the call branch also cancels the timer here, so a revert scheduled
        // before the call cannot fire after the view is destroyed.
        if (MuSeApplication.isCalling) {
            cancelTimer();
            sendToFriend("30");
        } else {
            if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                cancelTimer();
                advertise(BleUtils.getBleCommand("00"));
            } else {
                // Same two zero bytes as the hidden-page stop in setUserVisibleHint.
                writeBle(new byte[]{0x00, 0x00});
            }
        }
    }

    /**
     * Parameter names match fields, but it pauses whichever three GifViews it is given, in
     * argument order.
     */
    private void pauseWaves(GifView wave101, GifView wave111, GifView wave121) {
        wave101.pause();
        wave111.pause();
        wave121.pause();
    }

    /**
     * Pauses three groups of three by calling pauseWaves once per group, first to third.
     */
    private void pauseWaveGroups(GifView first1, GifView first2, GifView first3,
                                 GifView second1, GifView second2, GifView second3,
                                 GifView third1, GifView third2, GifView third3) {
        pauseWaves(first1, first2, first3);
        pauseWaves(second1, second2, second3);
        pauseWaves(third1, third2, third3);
    }

    /**
     * Advertises the command at low latency; the second argument parses to 255 here and in the
     * revert.
     */
    private void startBeacon(byte[] bleCommand) {
        BeaconManager.getInstance().startAdvertising(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY,
                Integer.parseInt("FF",16),bleCommand);
        // The null check prevents a second revert while one is scheduled; callers run cancelTimer
        // first, so each tap restarts the one-second window.
        if (timer == null) {
            timer = new Timer();
            // 一秒后切回默认广播
            timer.schedule(new TimerTask() {
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                @Override
                public void run() {
                    // Runs once on the Timer's background thread after 1000 ms, re-advertising
                    // with mode 0 and the "10" command.
                    BeaconManager.getInstance().startAdvertising(0,
                            Integer.parseInt("FF",16), BleUtils.getBleCommand("10"));
                }
            },1000);
        }
    }

    private void cancelTimer() {
        // Does nothing when no timer exists; cancel discards a task that has not run yet, and
        // nulling lets startBeacon schedule again.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void sendToFriend(String command) {
        // Builds the payload as a string map, serialises it with Gson and sends it through the
        // application instance to the stored friend_id. Missing userid, friend_id or nickname
        // preferences become empty strings.
        requestParams = new HashMap<>();
        requestParams.put("seltanix", "json");
        requestParams.put("cmd", "data");
        requestParams.put("userid", PreferenceUtil.getString("userid", ""));
        requestParams.put("recvuserid", PreferenceUtil.getString("friend_id", ""));
        requestParams.put("data", command);
        requestParams.put("name", PreferenceUtil.getString("nickname",""));

        // 设备相关
        requestParams.put("mode", "AloneRhythmPattern");
        // The mode string is fixed for this fragment and deviceName is always sent empty.
        requestParams.put("deviceName", "");

        Gson gson = new Gson();
        requestJson = gson.toJson(requestParams);

        MuSeApplication.instance.sendSignal(
                PreferenceUtil.getString("friend_id", ""), requestJson);
    }

    /**
     * Writes the raw bytes to the characteristic from getWriteUuidAA1 on the service from
     * getServiceUuidAA0; reached only when not in a call and noBleBluetooth is false.
     */
    private void writeBle(byte[] values) {
        BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(),
                BleUtils.getWriteUuidAA1(), values);
    }

    /**
     * Same advertisement as the first step of startBeacon but with no revert scheduled, so the
     * command stays advertised.
     */
    private void advertise(byte[] bleCommand) {
        BeaconManager.getInstance().startAdvertising(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY,
                Integer.parseInt("FF",16),bleCommand);
    }
}
