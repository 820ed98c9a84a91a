/*
 * Drives a grid of nine animated tiles that build a two-byte {mode, level} command and send it by
 * one of three routes. Tiles 01–03 choose the level (2, 3 or 4) and act like radio buttons, never
 * turning off on a second tap. Tiles 04–09 choose mode 1 to 6, and a second tap on the playing one
 * resets mode to 0. Each tap pauses its group's animations before playing its own, then calls
 * sendCommand, which picks a friend signal, a beacon advertisement or a GATT write. Hiding the
 * fragment stops everything and sends "00"; showing it again starts tile 02.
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

/**
 * 用途：激情模式，动画控制模式列表
 **/
public class TelescopicMode extends BaseFragment {
    /**
     * Each wave GifView is a tile's animation and each _Tap layout is that tile's click target;
     * TelescopicMode_ViewBinding fills both.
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


    // 标记当前的动画状态，0为静止
    public byte mode = 0x00;
    // 标记震动力度，刚进入列表力度为3
    public byte level = 0x03;

    /**
     * Rebuilt on every sendDataToFriend call; the analytics map inside sendCommand is a separate
     * local that shares this name.
     */
    public HashMap<String, String> paramsMap;
    /**
     * JSON text of paramsMap from the most recent friend signal.
     */
    public String jsonPayload;

    /**
     * Set by the first sendCommand, so the Use_classic_mode analytics event fires once per
     * fragment instance.
     */
    public boolean hasLoggedUse = false;

    @Override
    public int setViewId() {
        return R.layout.telescopic_mode_layout;
    }

    @Override
    public void findView(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void initEvents() {
        // Level tiles act only when their tile is not playing, so tapping the active level again
        // does nothing. The current mode is kept and sent with the new level: with mode 0x04,
        // tapping tile 01 sends {0x04, 0x02} with BLE command "01".
        wave01Tap.setOnClickListener((v) -> {
            if (!wave01.isPlaying()) {
                level=0x02;
                // 暂停另外两个，开启当前
                pauseWaves(wave01, wave02, wave03);
                wave01.play();
                byte[] command = {mode, level};

                sendCommand(BleUtils.getBleCommand("01"), command,"1");
            }
        });
        wave02Tap.setOnClickListener((v) -> {
            if (!wave02.isPlaying()) {
                level=0x03;
                pauseWaves(wave01, wave02, wave03);
                wave02.play();
                byte[] command = {mode, level};

                sendCommand(BleUtils.getBleCommand("02"), command,"2");
            }
        });
        wave03Tap.setOnClickListener((v) -> {
            if (!wave03.isPlaying()) {
                level=0x04;
                pauseWaves(wave01, wave02, wave03);
                wave03.play();

                byte[] command = {mode, level};

                sendCommand(BleUtils.getBleCommand("03"), command,"3");
            }
        });
        // Mode tiles pause the whole 04–09 group first, so at most one mode animation plays. A tap
        // on the playing tile leaves all six paused, sets mode 0 and sends "00" with the current
        // level, e.g. {0x00, 0x03}.
        wave04Tap.setOnClickListener((v) -> {
            if (!wave04.isPlaying()) {
                pauseWaveGroup(wave04, wave05, wave06, wave07, wave08, wave09);
                mode=0x01;
                wave04.play();
                byte[] command = {mode, level};
                sendCommand(BleUtils.getBleCommand("04"), command,"4");
            }else {
                pauseWaveGroup(wave04, wave05, wave06, wave07, wave08, wave09);
                mode=0x00;
                byte[] command = {mode, level};
                sendCommand(BleUtils.getBleCommand("00"), command,"0");
            }
        });
        // Tiles 05–09 repeat tile 04's logic with modes 0x02 to 0x06.
        wave05Tap.setOnClickListener(this::toggleWave05);
        wave06Tap.setOnClickListener(this::toggleWave06);
        wave07Tap.setOnClickListener(this::toggleWave07);
        wave08Tap.setOnClickListener(this::toggleWave08);
        wave09Tap.setOnClickListener(this::toggleWave09);
    }



    /**
     * Example: with level 3, tapping tile 05 while idle sends {0x02, 0x03}, BLE command "05" and
     * phone command "5"; a second tap sends {0x00, 0x03}, "00" and "0".
     */
    private void toggleWave05(View v) {
        if (!wave05.isPlaying()) {
            pauseWaveGroup(wave04, wave05, wave06, wave07, wave08, wave09);
            mode=0x02;
            wave05.play();
            byte[] command = {mode, level};
            sendCommand(BleUtils.getBleCommand("05"), command,"5");
        }else {
            pauseWaveGroup(wave04, wave05, wave06, wave07, wave08, wave09);
            mode=0x00;
            byte[] command = {mode, level};
            sendCommand(BleUtils.getBleCommand("00"), command,"0");
        }
    }

    private void toggleWave06(View v) {
        if (!wave06.isPlaying()) {
            pauseWaveGroup(wave04, wave05, wave06, wave07, wave08, wave09);
            mode=0x03;
            wave06.play();
            byte[] command = {mode, level};
            sendCommand(BleUtils.getBleCommand("06"), command,"6");
        }else {
            pauseWaveGroup(wave04, wave05, wave06, wave07, wave08, wave09);
            mode=0x00;
            byte[] command = {mode, level};
            sendCommand(BleUtils.getBleCommand("00"), command,"0");
        }
    }

    private void toggleWave07(View v) {
        if (!wave07.isPlaying()) {
            pauseWaveGroup(wave04, wave05, wave06, wave07, wave08, wave09);
            mode=0x04;
            wave07.play();
            byte[] command = {mode, level};
            sendCommand(BleUtils.getBleCommand("07"), command,"7");
        }else {
            pauseWaveGroup(wave04, wave05, wave06, wave07, wave08, wave09);
            mode=0x00;
            byte[] command = {mode, level};
            sendCommand(BleUtils.getBleCommand("00"), command,"0");
        }
    }

    private void toggleWave08(View v) {
        if (!wave08.isPlaying()) {
            pauseWaveGroup(wave04, wave05, wave06, wave07, wave08, wave09);
            mode=0x05;
            wave08.play();

            byte[] command = {mode, level};
            sendCommand(BleUtils.getBleCommand("08"), command,"8");
        }else {
            pauseWaveGroup(wave04, wave05, wave06, wave07, wave08, wave09);
            mode=0x00;
            byte[] command = {mode, level};
            sendCommand(BleUtils.getBleCommand("00"), command,"0");
        }
    }

    private void toggleWave09(View v) {
        if (!wave09.isPlaying()) {
            // 暂停其他模式波形，开启当前
            pauseWaveGroup(wave04, wave05, wave06, wave07, wave08, wave09);
            mode=0x06;
            wave09.play();
            byte[] command = {mode, level};
            sendCommand(BleUtils.getBleCommand("09"), command,"9");
        }else {
            pauseWaveGroup(wave04, wave05, wave06, wave07, wave08, wave09);
            mode=0x00;
            byte[] command = {mode, level};
            sendCommand(BleUtils.getBleCommand("00"), command,"0");
        }
    }

    /**
     * Receives the same tap in three forms and sends exactly one of them. While
     * MuSeApplication.isCalling is set, phoneCommand goes out as a friend signal. Otherwise
     * bleCommand is advertised as a beacon when the noBleBluetooth preference is true, which is
     * its default. In the remaining case, the raw {mode, level} bytes are written over GATT.
     */
    private void sendCommand(byte[] bleCommand, byte[] command, String phoneCommand) {
        if (!hasLoggedUse) {
            hasLoggedUse = true;
            // This local map shadows the paramsMap field and carries only the user id.
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("userId", PreferenceUtil.getString("userid", ""));
            MobclickAgent.onEventObject(getContext(), "Use_classic_mode", paramsMap);
        }
        if (MuSeApplication.isCalling) {
            sendDataToFriend(phoneCommand);
        } else {
            if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                startBeaconAdvertising(bleCommand);
            } else {
                sendBleData(command);
            }
        }

    }

    @Override
    public void loadData() {
        // Only a visible fragment starts tile 02, which sets level 3, plays its animation and
        // sends the command.
        if (getUserVisibleHint()) {
            wave02Tap.performClick();
        }
    }

    /**
     * 用途：从列表页或者主页面返回。
     **/
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Calls that arrive before the fragment is added reach only super, so no view is touched
        // and no command is sent.
        if (isAdded()) {
            //不可见
            if (!isVisibleToUser) {
                // Leaving the screen resets mode to 0 but keeps level, so the stop command carries
                // the last level chosen.
                mode = 0;
                pauseAllWaves();
                byte[] command = {mode, level};
                sendCommand(BleUtils.getBleCommand("00"), command,"0");
            } else {
                // 可见
                if (!wave02.isPlaying()) {
                    // Returning starts tile 02 unless it already plays; this also sets level back
                    // to 3 and sends {0x00, 0x03}, since mode was zeroed on hide.
                    wave02Tap.performClick();
                }
            }
        }
    }

    private void pauseAllWaves() {
        // Together the two calls cover all nine animations.
        pauseWaveGroup(wave01, wave02, wave03, wave04, wave05, wave06);
        pauseWaves(wave07, wave08, wave09);
    }

    /**
     * The parameters shadow the fields, so the caller picks which three views are paused. Null
     * views and views already paused are skipped, so this can run after unbind has set the fields
     * to null.
     */
    private void pauseWaves(GifView wave01, GifView wave02, GifView wave03) {
        if (wave01 != null && wave01.isPlaying()) {
            wave01.pause();
        }
        if (wave02 != null && wave02.isPlaying()) {
            wave02.pause();
        }
        if (wave03 != null && wave03.isPlaying()) {
            wave03.pause();
        }
    }

    /**
     * Pauses six views through two pauseWaves calls.
     */
    private void pauseWaveGroup(GifView wave01, GifView wave02, GifView wave03, GifView wave04, GifView wave05, GifView wave06) {
        pauseWaves(wave01, wave02, wave03);
        pauseWaves(wave04, wave05, wave06);
    }

    private void sendBleData(byte[] value) {
        // Writes the two-byte {mode, level} array to the AA1 characteristic of the AA0 service.
        BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), value);
    }

    private void sendDataToFriend(String command) {
        // A new map on every call means no entry from an earlier signal carries over.
        paramsMap = new HashMap<>();
        paramsMap.put("seltanix", "json");
        paramsMap.put("cmd", "data");
        paramsMap.put("userid", PreferenceUtil.getString("userid", ""));
        paramsMap.put("recvuserid", PreferenceUtil.getString("friend_id", ""));
        // The data entry holds the one-digit phone command such as "5" or "0", not the byte pair.
        paramsMap.put("data", command);
        paramsMap.put("name", PreferenceUtil.getString("nickname", ""));
        paramsMap.put("mode", "RhythmPattern");
        paramsMap.put("deviceName", "");
        Gson gson = new Gson();
        jsonPayload = gson.toJson(paramsMap);

        // The recipient id is read from preferences again here rather than taken from the map.
        MuSeApplication.instance.sendSignal(PreferenceUtil.getString("friend_id", ""), jsonPayload);
    }

    private void startBeaconAdvertising(byte[] value) {
        BeaconManager.getInstance().startAdvertising(255, value);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with onPageEnd in onPause to time the "function" page.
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
        // Resets mode and pauses every animation; no command is sent from here.
        mode = 0;
        // 取消所有动画效果
        pauseAllWaves();
    }


}
