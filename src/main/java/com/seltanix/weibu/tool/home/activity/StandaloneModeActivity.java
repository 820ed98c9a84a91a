/*
 * Runs a standalone-mode screen of nine mode buttons, each paired with a wave GIF whose playing
 * state doubles as that mode's on/off state. A tap on an idle mode pauses every wave, plays its
 * own and sends that mode's code. A tap on the mode already playing pauses all waves and sends the
 * off code. Each command takes one of two routes, chosen per call from the "noBleBluetooth"
 * preference (default true): a BLE advertisement through BeaconManager, or a GATT write through
 * BleUtils. Leaving the screen pauses the waves and sends the off code once more.
 */
package com.seltanix.weibu.tool.home.activity;

import android.bluetooth.le.AdvertiseSettings;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cunoraz.gifview.library.GifView;
import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.bluetooth.BeaconManager;
import com.seltanix.weibu.common.bluetooth.BleUtils;
import com.seltanix.weibu.common.utils.PreferenceUtil;

public class StandaloneModeActivity extends BaseActivity {

    /**
     * StandaloneModeActivity_ViewBinding fills in the wave views when findView binds the activity,
     * and its unbind sets them back to null.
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

    /**
     * Writes the raw bytes to the characteristic BleUtils returns for the AA0 service and AA1
     * write UUID. It is reached only from the else branches below, when the beacon preference is
     * false.
     */
    private void sendToBleDevice(byte[] val) {
        BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), val);
    }

    /**
     * Reads the preference on every call, so changing it takes effect on the next tap. beaconVal
     * is the advertised form and bleVal the written form of one mode; mode 5, for example, passes
     * getBleCommand("05") and {0x05, 0x00}.
     */
    public final void sendModeCommand(byte[] beaconVal, byte[] bleVal, String type) {
        if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
            advertiseBeaconCommand(beaconVal);
        } else {
            sendToBleDevice(bleVal);
        }
    }

    /**
     * Routes the same way as sendModeCommand, but the beacon path goes through
     * advertiseBeaconData.
     */
    public final void sendOffCommand(byte[] beaconVal, byte[] bleVal) {
        if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
            advertiseBeaconData(beaconVal);
        } else {
            sendToBleDevice(bleVal);
        }
    }

    /**
     * Checks each wave for null before use, so this still runs after unbind has cleared the
     * fields, and pauses only the waves that are playing. Because clickView calls it before every
     * play, at most one wave runs at a time.
     */
    public final void pauseAllWaves() {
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

    /**
     * Starts advertising val through the BeaconManager singleton in Android's low-latency
     * advertise mode, with 255 as the second argument.
     */
    public final void advertiseBeaconCommand(byte[] val) {
        BeaconManager.getInstance().startAdvertising(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY, 255, val);
    }

    /**
     * Makes the same BeaconManager call as advertiseBeaconCommand; sendOffCommand uses this one.
     */
    public final void advertiseBeaconData(byte[] val) {
        BeaconManager.getInstance().startAdvertising(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY, 255, val);
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first, so if the bindings are cleared there, pauseAllWaves depends
        // on its null checks. The GATT off command here is getBleCommand2("0"), not the {0x00,
        // 0x00} array that the click handler writes.
        super.onDestroy();
        pauseAllWaves();
        sendOffCommand(BleUtils.getBleCommand("00"), BleUtils.getBleCommand2("0"));
    }

    @Override
    public int setViewId() {
        return R.layout.activity_standalone_mode;
    }

    @Override
    public void findView() {
        // Must come first: the wave fields and the button listeners exist only once
        // ButterKnife.bind has run.
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
        setTvTitleName("单机模式");
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void initEvents() {

    }

    @Override
    public void loadData() {

    }

    /**
     * All nine buttons share this handler, which selects the case by view id. For rlMode3 with
     * wave03 idle, all waves pause, wave03 plays, and getBleCommand("03") or {0x03, 0x00} is sent.
     * A second tap finds wave03 playing, so all waves pause and the off code getBleCommand("00")
     * or {0x00, 0x00} goes out. The waves are used without null checks, so this handler assumes
     * the views are still bound.
     */
    @OnClick({
            R.id.rlMode1, R.id.rlMode2, R.id.rlMode3,
            R.id.rlMode4, R.id.rlMode5, R.id.rlMode6,
            R.id.rlMode7, R.id.rlMode8, R.id.rlMode9
    })
    public void clickView(View view) {
        // An id outside the nine matches no case and does nothing.
        switch (view.getId()) {
            case R.id.rlMode1:
                // The wave's isPlaying() is the only record of whether this mode is on; no field
                // tracks the current mode.
                if (!wave01.isPlaying()) {
                    pauseAllWaves();
                    wave01.play();
                    byte[] data = new byte[]{0x01, 0x00};
                    sendModeCommand(BleUtils.getBleCommand("01"), data, "1");
                } else {
                    pauseAllWaves();
                    // The off code is the same for every mode, so turning off one mode stops the
                    // device regardless of which mode was running.
                    sendOffCommand(BleUtils.getBleCommand("00"), new byte[]{0x00, 0x00});
                }

                return;
            case R.id.rlMode2:
                if (!wave02.isPlaying()) {
                    pauseAllWaves();
                    wave02.play();
                    byte[] data = new byte[]{0x02, 0x00};
                    sendModeCommand(BleUtils.getBleCommand("02"), data, "2");
                } else {
                    pauseAllWaves();
                    sendOffCommand(BleUtils.getBleCommand("00"), new byte[]{0x00, 0x00});
                }
                return;
            case R.id.rlMode3:
                if (!wave03.isPlaying()) {
                    pauseAllWaves();
                    wave03.play();
                    byte[] data = new byte[]{0x03, 0x00};
                    sendModeCommand(BleUtils.getBleCommand("03"), data, "3");
                } else {
                    pauseAllWaves();
                    sendOffCommand(BleUtils.getBleCommand("00"), new byte[]{0x00, 0x00});
                }
                return;
            case R.id.rlMode4:
                if (!wave04.isPlaying()) {
                    pauseAllWaves();
                    wave04.play();
                    byte[] data = new byte[]{0x04, 0x00};
                    sendModeCommand(BleUtils.getBleCommand("04"), data, "4");
                } else {
                    pauseAllWaves();
                    sendOffCommand(BleUtils.getBleCommand("00"), new byte[]{0x00, 0x00});
                }
                return;
            case R.id.rlMode5:
                if (!wave05.isPlaying()) {
                    pauseAllWaves();
                    wave05.play();
                    byte[] data = new byte[]{0x05, 0x00};
                    sendModeCommand(BleUtils.getBleCommand("05"), data, "5");
                } else {
                    pauseAllWaves();
                    sendOffCommand(BleUtils.getBleCommand("00"), new byte[]{0x00, 0x00});
                }
                return;
            case R.id.rlMode6:
                if (!wave06.isPlaying()) {
                    pauseAllWaves();
                    wave06.play();
                    byte[] data = new byte[]{0x06, 0x00};
                    sendModeCommand(BleUtils.getBleCommand("06"), data, "6");
                } else {
                    pauseAllWaves();
                    sendOffCommand(BleUtils.getBleCommand("00"), new byte[]{0x00, 0x00});
                }
                return;
            case R.id.rlMode7:
                if (!wave07.isPlaying()) {
                    pauseAllWaves();
                    wave07.play();
                    byte[] data = new byte[]{0x07, 0x00};
                    sendModeCommand(BleUtils.getBleCommand("07"), data, "7");
                } else {
                    pauseAllWaves();
                    sendOffCommand(BleUtils.getBleCommand("00"), new byte[]{0x00, 0x00});
                }
                return;
            case R.id.rlMode8:
                if (!wave08.isPlaying()) {
                    pauseAllWaves();
                    wave08.play();
                    byte[] data = new byte[]{0x08, 0x00};
                    sendModeCommand(BleUtils.getBleCommand("08"), data, "8");
                } else {
                    pauseAllWaves();
                    sendOffCommand(BleUtils.getBleCommand("00"), new byte[]{0x00, 0x00});
                }
                return;
            case R.id.rlMode9:
                if (!wave09.isPlaying()) {
                    pauseAllWaves();
                    wave09.play();
                    byte[] data = new byte[]{0x09, 0x00};
                    sendModeCommand(BleUtils.getBleCommand("09"), data, "9");
                } else {
                    pauseAllWaves();
                    sendOffCommand(BleUtils.getBleCommand("00"), new byte[]{0x00, 0x00});
                }
                return;
        }
    }
}
