/*
 * Shows two rows of nine animated wave buttons and turns each tap into a device command. The
 * command goes out by beacon advertising, by a write to a BLE characteristic, or as a signal to a
 * friend while a call is active. Each tap handler first pauses every animation in its own row. It
 * then starts its own animation and calls playWaveCommand, or, if its animation was already
 * playing, leaves the row paused and calls stopWaveCommand with the row's shared stop code. When
 * isClassic is set and the current device's category id is 3, the commands also drive the app view
 * model, and gearStartTime lets onDestroyView and setUserVisibleHint report how long control
 * lasted.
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

import me.hgj.jetpackmvvm.ext.util.LogExtKt;

/**
 * A fragment whose views are bound in findView, whose listeners are attached in initEvents, and
 * whose layout comes from setViewId; the base class is expected to call findView before
 * initEvents, because every listener reads a bound field.
 */
public class MoreShockMode extends BaseFragment {

    /**
     * First row: each GifView is paired with the RelativeLayout that receives its taps, numbered
     * 01 to 09; this row sends codes 0x31 to 0x39 and stops with 0x30.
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
     * Second row, laid out the same way; it sends codes 0x41 to 0x49 and stops with 0x40.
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
    /**
     * Read from the "is_classic" argument in both findView and setUserVisibleHint, so it is set
     * whichever of the two runs first.
     */
    public boolean isClassic = false; // 经典模式标志
    /**
     * Zero means no play has been recorded yet; set on the first classic play and cleared back to
     * zero after the elapsed time is reported.
     */
    public long  gearStartTime = 0L; // 档位开始时间
    /**
     * Rebuilt on every friend signal; it holds only the most recent request.
     */
    public HashMap<String, String> requestParams;
    /**
     * JSON form of requestParams as last sent to the friend.
     */
    public String requestJson;
    /**
     * Starts false and is set on the first command, so the "Use_classic_mode" analytics event is
     * logged at most once per fragment instance.
     */
    public boolean classicEventSent;

    /**
     * Builds the fragment with the classic flag stored under "is_classic", the key findView and
     * setUserVisibleHint read back.
     */
    public static MoreShockMode newInstance(boolean isClassic) {
        MoreShockMode fragment = new MoreShockMode();
        Bundle args = new Bundle();
        args.putBoolean("is_classic", isClassic);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void findView(View view) {
        // Binds every @BindView field to the inflated view; until this runs, all the GifView and
        // RelativeLayout fields are null.
        ButterKnife.bind(this, view);

        // 获取经典模式标志
        if (getArguments() != null && getArguments().containsKey("is_classic")) {
            // The default false is used only if the stored value is not a boolean; a missing key
            // leaves isClassic unchanged.
            isClassic = getArguments().getBoolean("is_classic", false);
        }
    }


    /**
     * Nothing to set up here; all work happens in findView and initEvents.
     */
    @Override
    public void init(Bundle savedInstanceState) {
    }

    /**
     * Attaches one click listener per button. The first two buttons of each row use inline
     * lambdas; buttons 03 to 09 use method references to the toggle methods below, which follow
     * the same pattern.
     */
    @Override
    public void initEvents() {
        // 第一组 01
        firstWave01Tap.setOnClickListener(v -> {
            // isPlaying decides the action: a paused animation means this tap starts the wave, and
            // a playing one means the tap stops it.
            if (!firstWave01.isPlaying()) {
                // 暂停所有其他波形
                pauseWaves(firstWave01,firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
                // Started after pauseWaves, so the pause pass over the row does not cancel this
                // button's animation.
                firstWave01.play();
                // The BLE payload is the wave's code followed by a zero byte; the beacon payload
                // is built separately by BleUtils.getBleCommand from the same code written as hex
                // text.
                byte[] cmd = new byte[] { 0x31, 0x00 };
                String eventName = "1";
                // Arguments: beacon command, BLE bytes, the text sent to a friend during a call
                // ("1" for this button), the row number (0 for the first row), and the zero-based
                // button index.
                playWaveCommand(BleUtils.getBleCommand("31"), cmd, eventName, 0, 0);
            } else {
                pauseWaves(firstWave01,firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
                // Stopping any first-row wave sends the same row-wide code 0x30 and friend text
                // "0"; only the button index passed to the view model differs.
                stopWaveCommand(BleUtils.getBleCommand("30"), new byte[]{0x30, 0x00}, "0", 0, 0);
            }
        });

        // 第二组 01
        wave01Tap.setOnClickListener(v -> {
            // Same toggle as the first row, with second-row codes and row number 1.
            if (!wave01.isPlaying()) {
                // 暂停所有其他波形
                pauseWaves(wave01,wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
                wave01.play();
                byte[] cmd = new byte[] { 0x41, 0x00 };
                String eventName = "11";
                // Friend text for the second row runs from "11" for button 01 up to "19" for
                // button 09.
                playWaveCommand(BleUtils.getBleCommand("41"), cmd, eventName, 1, 0);
            } else {
                pauseWaves(wave01,wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
                byte[] stopCmd = new byte[] { 0x40, 0x00 };
                // Stopping any second-row wave sends code 0x40 with friend text "20".
                stopWaveCommand(BleUtils.getBleCommand("40"), stopCmd, "20", 1, 0);;
            }
        });

        // 第一组 02
        firstWave02Tap.setOnClickListener(v -> {
            if (!firstWave02.isPlaying()) {
                // 暂停所有其他波形
                pauseWaves(firstWave01,firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
                firstWave02.play();
                byte[] cmd = new byte[] { 0x32, 0x00 };
                String eventName = "2";

                playWaveCommand(BleUtils.getBleCommand("32"), cmd, eventName, 0, 1);
            } else {
                pauseWaves(firstWave01,firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
                stopWaveCommand(BleUtils.getBleCommand("30"), new byte[]{0x30, 0x00}, "0", 0, 1);
            }
        });

        // 第二组 02
        wave02Tap.setOnClickListener(v -> {
            if (!wave02.isPlaying()) {
                // 暂停所有其他波形
                pauseWaves(wave01,wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
                wave02.play();
                byte[] cmd = new byte[] { 0x42, 0x00 };
                String eventName = "12";

                playWaveCommand(BleUtils.getBleCommand("42"), cmd, eventName, 1, 1);
            } else {
                pauseWaves(wave01,wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
                byte[] stopCmd = new byte[] { 0x40, 0x00 };
                stopWaveCommand(BleUtils.getBleCommand("40"), stopCmd, "20", 1, 1);;
            }
        });
        // 第一组 03
        firstWave03Tap.setOnClickListener(this::toggleFirstWave03);

        // 第二组 03
        wave03Tap.setOnClickListener(this::toggleWave03);

        // 第一组 04
        firstWave04Tap.setOnClickListener(this::toggleFirstWave04);

        // 第二组 04
        wave04Tap.setOnClickListener(this::toggleWave04);

        // 第一组 05
        firstWave05Tap.setOnClickListener(this::toggleFirstWave05);

        // 第二组 05
        wave05Tap.setOnClickListener(this::toggleWave05);

        // 第一组 06
        firstWave06Tap.setOnClickListener(this::toggleFirstWave06);

        // 第二组 06
        wave06Tap.setOnClickListener(this::toggleWave06);

        // 第一组 07
        firstWave07Tap.setOnClickListener(this::toggleFirstWave07);

        // 第二组 07
        wave07Tap.setOnClickListener(this::toggleWave07);

        // 第一组 08
        firstWave08Tap.setOnClickListener(this::toggleFirstWave08);

        // Second row, button 08.
        wave08Tap.setOnClickListener(this::toggleWave08);

        // 第一组 09
        firstWave09Tap.setOnClickListener(this::toggleFirstWave09);

        // Second row, button 09.
        wave09Tap.setOnClickListener(this::toggleWave09);
    }

    /**
     * Starts or stops second-row button 09: code 0x49, friend text "19", index 8. If its animation
     * was playing, it sends the row stop 0x40 instead.
     */
    private void toggleWave09(View v) {
        if (!wave09.isPlaying()) {
            // 暂停所有其他波形
            pauseWaves(wave01,wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave09.play();
            byte[] cmd = new byte[] { 0x49, 0x00 };
            String eventName = "19";

            playWaveCommand(BleUtils.getBleCommand("49"), cmd, eventName, 1, 8);
        } else {
            pauseWaves(wave01,wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            byte[] stopCmd = new byte[] { 0x40, 0x00 };
            stopWaveCommand(BleUtils.getBleCommand("40"), stopCmd, "20", 1, 8);;
        }
    }

    /**
     * Starts or stops first-row button 09: code 0x39, friend text "9", index 8. If its animation
     * was playing, it sends the row stop 0x30 instead.
     */
    private void toggleFirstWave09(View v) {
        if (!firstWave09.isPlaying()) {
            pauseWaves(firstWave01,firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave09.play();
            byte[] cmd = new byte[] { 0x39, 0x00 };
            String eventName = "9";
            playWaveCommand(BleUtils.getBleCommand("39"), cmd, eventName, 0, 8);
        } else {
            pauseWaves(firstWave01,firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            stopWaveCommand(BleUtils.getBleCommand("30"), new byte[]{0x30, 0x00}, "0", 0, 8);
        }
    }

    /**
     * Second-row button 08: code 0x48, friend text "18", index 7.
     */
    private void toggleWave08(View v) {
        if (!wave08.isPlaying()) {
            // 暂停所有其他波形
            pauseWaves(wave01,wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave08.play();

            byte[] cmd = new byte[] { 0x48, 0x00 };
            String eventName = "18";

            playWaveCommand(BleUtils.getBleCommand("48"), cmd, eventName, 1, 7);
        } else {
            pauseWaves(wave01,wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            byte[] stopCmd = new byte[] { 0x40, 0x00 };
            stopWaveCommand(BleUtils.getBleCommand("40"), stopCmd, "20", 1, 7);;
        }
    }

    /**
     * First-row button 08: code 0x38, friend text "8", index 7.
     */
    private void toggleFirstWave08(View v) {
        if (!firstWave08.isPlaying()) {
            pauseWaves(firstWave01,firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave08.play();
            byte[] cmd = new byte[] { 0x38, 0x00 };
            String eventName = "8";

            playWaveCommand(BleUtils.getBleCommand("38"), cmd, eventName, 0, 7);
        } else {
            pauseWaves(firstWave01,firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            stopWaveCommand(BleUtils.getBleCommand("30"), new byte[]{0x30, 0x00}, "0", 0, 7);
        }
    }

    /**
     * Second-row button 07: code 0x47, friend text "17", index 6.
     */
    private void toggleWave07(View v) {
        if (!wave07.isPlaying()) {
            // 暂停所有其他波形
            pauseWaves(wave01,wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave07.play();
            byte[] cmd = new byte[] { 0x47, 0x00 };
            String eventName = "17";

            playWaveCommand(BleUtils.getBleCommand("47"), cmd, eventName, 1, 6);
        } else {
            pauseWaves(wave01,wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            byte[] stopCmd = new byte[] { 0x40, 0x00 };
            stopWaveCommand(BleUtils.getBleCommand("40"), stopCmd, "20", 1, 6);;
        }
    }

    /**
     * First-row button 07: code 0x37, friend text "7", index 6.
     */
    private void toggleFirstWave07(View v) {
        if (!firstWave07.isPlaying()) {
            pauseWaves(firstWave01,firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave07.play();
            byte[] cmd = new byte[] { 0x37, 0x00 };
            String eventName = "7";

            playWaveCommand(BleUtils.getBleCommand("37"), cmd, eventName, 0, 6);
        } else {
            pauseWaves(firstWave01,firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            stopWaveCommand(BleUtils.getBleCommand("30"), new byte[]{0x30, 0x00}, "0", 0, 6);
        }
    }

    /**
     * Second-row button 06: code 0x46, friend text "16", index 5.
     */
    private void toggleWave06(View v) {
        if (!wave06.isPlaying()) {
            // 暂停所有其他波形
            pauseWaves(wave01,wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave06.play();
            byte[] cmd = new byte[]{0x46, 0x00};
            String eventName = "16";
            playWaveCommand(BleUtils.getBleCommand("46"), cmd, eventName, 1, 5);
        } else {
            pauseWaves(wave01,wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            byte[] stopCmd = new byte[] { 0x40, 0x00 };
            stopWaveCommand(BleUtils.getBleCommand("40"), stopCmd, "20", 1, 5);;
        }
    }

    /**
     * First-row button 06: code 0x36, friend text "6", index 5.
     */
    private void toggleFirstWave06(View v) {
        if (!firstWave06.isPlaying()) {
            pauseWaves(firstWave01,firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave06.play();
            byte[] cmd = new byte[] { 0x36, 0x00 };
            String eventName = "6";

            playWaveCommand(BleUtils.getBleCommand("36"), cmd, eventName, 0, 5);
        } else {
            pauseWaves(firstWave01,firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            stopWaveCommand(BleUtils.getBleCommand("30"), new byte[]{0x30, 0x00}, "0", 0, 5);
        }
    }

    /**
     * Second-row button 05: code 0x45, friend text "15", index 4.
     */
    private void toggleWave05(View v) {
        if (!wave05.isPlaying()) {
            // 暂停所有其他波形
            pauseWaves(wave01,wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave05.play();
            byte[] cmd = new byte[] { 0x45, 0x00 };
            String eventName = "15";

            playWaveCommand(BleUtils.getBleCommand("45"), cmd, eventName, 1, 4);
        } else {
            pauseWaves(wave01,wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            byte[] stopCmd = new byte[] { 0x40, 0x00 };
            stopWaveCommand(BleUtils.getBleCommand("40"), stopCmd, "20", 1, 4);;
        }
    }

    /**
     * First-row button 05: code 0x35, friend text "5", index 4.
     */
    private void toggleFirstWave05(View v) {
        if (!firstWave05.isPlaying()) {
            pauseWaves(firstWave01,firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave05.play();
            byte[] cmd = new byte[] { 0x35, 0x00 };
            String eventName = "5";

            playWaveCommand(BleUtils.getBleCommand("35"), cmd, eventName, 0, 4);
        } else {
            pauseWaves(firstWave01,firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            stopWaveCommand(BleUtils.getBleCommand("30"), new byte[]{0x30, 0x00}, "0", 0, 4);
        }
    }

    /**
     * Second-row button 04: code 0x44, friend text "14", index 3.
     */
    private void toggleWave04(View v) {
        if (!wave04.isPlaying()) {
            // 暂停所有其他波形
            pauseWaves(wave01,wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave04.play();
            byte[] cmd = new byte[]{0x44, 0x00};
            String eventName = "14";
               playWaveCommand(BleUtils.getBleCommand("44"), cmd, eventName, 1, 3);
        } else {
            pauseWaves(wave01,wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            byte[] stopCmd = new byte[] { 0x40, 0x00 };
            stopWaveCommand(BleUtils.getBleCommand("40"), stopCmd, "20", 1, 3);;
        }
    }

    /**
     * First-row button 04: code 0x34, friend text "4", index 3.
     */
    private void toggleFirstWave04(View v) {
        if (!firstWave04.isPlaying()) {
            pauseWaves(firstWave01,firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave04.play();
            byte[] cmd = new byte[] { 0x34, 0x00 };
            String eventName = "4";

            playWaveCommand(BleUtils.getBleCommand("34"), cmd, eventName, 0, 3);
        } else {
            pauseWaves(firstWave01,firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            stopWaveCommand(BleUtils.getBleCommand("30"), new byte[]{0x30, 0x00}, "0", 0, 3);
        }
    }

    /**
     * Second-row button 03: code 0x43, friend text "13", index 2.
     */
    private void toggleWave03(View v) {
        if (!wave03.isPlaying()) {
            // 暂停所有其他波形
            pauseWaves(wave01,wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave03.play();
            byte[] cmd = new byte[]{0x43, 0x00};
            String eventName = "13";
            playWaveCommand(BleUtils.getBleCommand("43"), cmd, eventName, 1, 2);
        } else {
            pauseWaves(wave01,wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            byte[] stopCmd = new byte[] { 0x40, 0x00 };
            stopWaveCommand(BleUtils.getBleCommand("40"), stopCmd, "20", 1, 2);;
        }
    }

    /**
     * First-row button 03: code 0x33, friend text "3", index 2.
     */
    private void toggleFirstWave03(View v) {
        if (!firstWave03.isPlaying()) {
            pauseWaves(firstWave01,firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave03.play();
            byte[] cmd = new byte[] { 0x33, 0x00 };
            String eventName = "3";
            playWaveCommand(BleUtils.getBleCommand("33"), cmd, eventName, 0, 2);
        } else {
            pauseWaves(firstWave01,firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            stopWaveCommand(BleUtils.getBleCommand("30"), new byte[]{0x30, 0x00}, "0", 0, 2);
        }
    }

    @Override
    public void loadData() { }

    /**
     * Pauses each given animation and skips null entries, so it can be called even when a field
     * has not been bound.
     */
    private void pauseWaves(GifView... waves) {
        for (GifView W : waves) {
            if (W != null) W.pause();
        }
    }

    /**
     * Beacon path for starting a wave. The analytics guard repeats the one in playWaveCommand, so
     * it only fires if this method is reached some other way. The payload is advertised with 255
     * as the first argument to startAdvertising.
     */
    private void sendBeaconAdvertising(byte[] cmd) {
        if (!classicEventSent) {
            classicEventSent = true;
            Map<String, Object> eventValues = new HashMap<>();
            eventValues.put("userId", PreferenceUtil.getString("userid", ""));
            MobclickAgent.onEventObject(getActivity(), "Use_classic_mode", eventValues);
        }
        BeaconManager.getInstance().startAdvertising(255, cmd);
    }

    /**
     * BLE path used by both play and stop. The payload is written to the characteristic that
     * BleUtils returns for getWriteUuidAA1, under the service from getServiceUuidAA0.
     */
    private void sendBleData(byte[] cmd) {
        if (!classicEventSent) {
            classicEventSent = true;
            Map<String, Object> eventValues = new HashMap<>();
            eventValues.put("userId", PreferenceUtil.getString("userid", ""));
            MobclickAgent.onEventObject(getActivity(), "Use_classic_mode", eventValues);
        }
        BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), cmd);
    }

    /**
     * Used instead of any device output while a call is active. It sends the wave's friend text
     * with this user's id, the friend's id and the nickname, all read from preferences with an
     * empty-string default.
     */
    private void sendDataToFriend(String data) {
        requestParams = new HashMap<>();
        requestParams.put("seltanix", "json");
        requestParams.put("cmd", "data");
        requestParams.put("userid", PreferenceUtil.getString("userid", ""));
        requestParams.put("recvuserid", PreferenceUtil.getString("friend_id", ""));
        requestParams.put("data", data);
        requestParams.put("name", PreferenceUtil.getString("nickname", ""));
        requestParams.put("mode", "AloneRhythmPattern");
        requestParams.put("deviceName", "");
        // Gson turns the string map into a flat JSON object, which is sent as the signal body.
        requestJson = new Gson().toJson(requestParams);
        // The recipient id is read from preferences again here rather than taken from the map;
        // both reads use the same "friend_id" key.
        MuSeApplication.instance.sendSignal(PreferenceUtil.getString("friend_id", ""), requestJson);
    }

    /**
     * Beacon path for stops; it advertises the same way as sendBeaconAdvertising but has no
     * analytics check, because stopWaveCommand has already done it.
     */
    private void advertiseBeacon(byte[] cmd) {
        BeaconManager.getInstance().startAdvertising(255, cmd);
    }

    /**
     * Starts a wave. When a call is active, only the friend text is sent and the classic
     * view-model update is skipped. Otherwise the command goes to the device, and in classic mode
     * with a category-3 device, the row and index go to the view model.
     */
    public final void playWaveCommand(byte[] beaconCmd, byte[] bleCmd, String eventName, int gearType, int waveIndex) {
        if (!classicEventSent) {
            classicEventSent = true;
            Map<String, Object> eventValues = new HashMap<>();
            eventValues.put("userId", PreferenceUtil.getString("userid", ""));
            MobclickAgent.onEventObject(getActivity(), "Use_classic_mode", eventValues);
        }
        // A call takes priority: neither the beacon nor the BLE command is sent while it is true.
        if (MuSeApplication.isCalling) {
            sendDataToFriend(eventName);
        } else {
            // Defaults to true, so when the preference has never been written the beacon path is
            // used rather than a BLE write.
            boolean noBle = PreferenceUtil.getBoolean("noBleBluetooth", true);
            if (noBle) {
                sendBeaconAdvertising(beaconCmd);
            } else {
                sendBleData(bleCmd);
            }
            if (isClassic) {
                DeviceBean device = MuSeApplication.currentDevice;
                if (device != null && device.getCateId() == 3) {
                    // Only the first play in a session records a time, so switching between waves
                    // does not restart the clock; for example, plays at 1000 ms and 4000 ms leave
                    // gearStartTime at 1000.
                    if (gearStartTime == 0) {
                        gearStartTime = System.currentTimeMillis();
                    }
                    // Passes the row (0 or 1) and the zero-based index, so first-row button 03
                    // reports (0, 2).
                    MyBaseAppKt.getAppViewModel().setNewCurrentCmd(gearType, waveIndex);
                }
            }
        }
    }

    /**
     * Stops output, with the same routing as playWaveCommand. The view model is told to stop only
     * the given row, and gearStartTime is left untouched, so timing continues until the fragment
     * is hidden or destroyed.
     */
    public final void stopWaveCommand(byte[] beaconCmd, byte[] bleCmd, String eventName, int gearType, int waveIndex) {
        if (!classicEventSent) {
            classicEventSent = true;
            Map<String, Object> eventValues = new HashMap<>();
            eventValues.put("userId", PreferenceUtil.getString("userid", ""));
            MobclickAgent.onEventObject(getActivity(), "Use_classic_mode", eventValues);
        }
        if (MuSeApplication.isCalling) {
            sendDataToFriend(eventName);
        } else {
            boolean noBle = PreferenceUtil.getBoolean("noBleBluetooth", true);
            if (noBle) {
                // In beacon mode the stop code is advertised through advertiseBeacon, while the
                // BLE branch shares sendBleData with the play path.
                advertiseBeacon(beaconCmd);
            } else {
                sendBleData(bleCmd);
            }
            if (isClassic) {
                DeviceBean device = MuSeApplication.currentDevice;
                if (device != null && device.getCateId() == 3) {
                    // Receives the row number; setUserVisibleHint passes -1 when the fragment is
                    // hidden.
                    MyBaseAppKt.getAppViewModel().stopCmd(gearType);
                }
            }
        }
    }

    /**
     * The layout must contain every id bound above, or ButterKnife.bind fails for a missing
     * required view.
     */
    @Override
    public int setViewId() {
        return R.layout.more_shock_mode_layout;
    }

    /**
     * Ends the "function" analytics page that onResume starts, so each visible period is measured
     * as one page view.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("function");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("function");
    }

    /**
     * Stops all animations when the view is torn down, then in classic mode with a category-3
     * device reports the elapsed gear time.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        pauseWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05,
                firstWave06, firstWave07, firstWave08, firstWave09);
        pauseWaves(wave01, wave02, wave03, wave04, wave05,
                wave06, wave07, wave08, wave09);
        if (isClassic) {
            DeviceBean device = MuSeApplication.currentDevice;
            if (device != null && device.getCateId() == 3) {
                // If the first play was at 1000 ms and the view is destroyed at 6000 ms, 5000 is
                // reported; with no play recorded, 0 is reported.
                long duration = (gearStartTime != 0L) ? System.currentTimeMillis() - gearStartTime : 0L;
                MyBaseAppKt.getAppViewModel().endGearControl(duration);
                // Reset so that a later report, for example from setUserVisibleHint after this,
                // reports 0 instead of counting the same time twice.
                gearStartTime = 0L;
            }
        }
    }

    /**
     * Called by a pager when this page is shown or hidden, possibly before findView; the arguments
     * are therefore read again here so isClassic is correct on that first call.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);


        if (getArguments() != null && getArguments().containsKey("is_classic")) {
            isClassic = getArguments().getBoolean("is_classic", false);
        }
        LogExtKt.LogD("commonClassicMode: setUserVisibleHint: " + isVisibleToUser + ", isClassic: " + isClassic);

        // Becoming visible in classic mode with a category-3 device stops the view model's gear
        // report job. This runs before the isAdded check, so it happens even before the fragment
        // is attached.
        if (isVisibleToUser && isClassic) {
            DeviceBean dev = MuSeApplication.currentDevice;
            if (dev != null && dev.getCateId() == 3) {
                MyBaseAppKt.getAppViewModel().stopGearReportJob();
            }
        }

        // Everything below touches views and the activity, so it is skipped while the fragment is
        // not attached.
        if (!isAdded()) {
            return;
        }
        // Hiding the page pauses both rows and sends a global stop, so no wave keeps running on a
        // page the user cannot see.
        if (!isVisibleToUser) {
            pauseWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05,
                    firstWave06, firstWave07, firstWave08, firstWave09);
            pauseWaves(wave01, wave02, wave03, wave04, wave05,
                    wave06, wave07, wave08, wave09);
            // The hide stop uses code 0x00 with friend text "30", and -1 for both row and index;
            // it is not either row's own stop code.
            byte[] cmd = new byte[]{0x00, 0x00};
            stopWaveCommand(BleUtils.getBleCommand("00"), cmd, "30", -1, -1);
            if (isClassic) {
                DeviceBean dev = MuSeApplication.currentDevice;
                if (dev != null && dev.getCateId() == 3) {
                    // Same elapsed-time report as onDestroyView, followed by a reset so that a
                    // later destroy reports 0 unless a new play starts the clock again.
                    long dur = (gearStartTime != 0L) ? System.currentTimeMillis() - gearStartTime : 0L;
                    MyBaseAppKt.getAppViewModel().endGearControl(dur);
                    gearStartTime = 0L;
                }
            }
        }
    }
}
