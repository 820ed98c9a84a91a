/*
 * Drives a screen of eighteen tap tiles, each of which starts or stops one pattern on a paired
 * device or on a call partner's device. A tap handler checks whether the tile's GifView is
 * playing, pauses that tile's group, plays the tile if it was idle, and then routes a start or
 * stop command through sendWaveCommand or sendAdvertiseCommand. Those two methods pick one
 * transport. During a call (MuSeApplication.isCalling) they send a JSON signal to the friend.
 * Otherwise they send a BLE advertisement when the noBleBluetooth preference is true, which is its
 * default, and a GATT write when it is false. findView must bind the views before initEvents wires
 * the listeners, and the shared timer field holds at most one pending follow-up broadcast.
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

/**
 * 摇摆
 */
public class MoreShockMode_Sway extends BaseFragment {

    /**
     * Holds the message map from the latest sendToFriend call; each call replaces it with a new
     * map, so keys never build up across sends.
     */
    public HashMap<String, String> params;
    /**
     * Gson serialization of params from the latest sendToFriend call; it is the exact string
     * passed to sendSignal.
     */
    public String json;
    /**
     * One-shot follow-up broadcast scheduled by advertiseWithRepeat. It is null when nothing is
     * scheduled or after cancelTimer, and that null is what lets the next start create a fresh
     * Timer.
     */
    public Timer timer;

    /**
     * These layouts are the click targets. Each pairs with the GifView of the same number below,
     * and that view's isPlaying state decides whether a tap starts or stops.
     */
    @BindView(R.id.first_wave_01_Tap)
    RelativeLayout firstWave01Tap;
    @BindView(R.id.wave_01_Tap)
    RelativeLayout wave01Tap;
    @BindView(R.id.first_wave_02_Tap)
    RelativeLayout firstWave02Tap;
    @BindView(R.id.wave_02_Tap)
    RelativeLayout wave02Tap;
    @BindView(R.id.first_wave_03_Tap)
    RelativeLayout firstWave03Tap;
    @BindView(R.id.wave_03_Tap)
    RelativeLayout wave03Tap;
    @BindView(R.id.first_wave_04_Tap)
    RelativeLayout firstWave04Tap;
    @BindView(R.id.wave_04_Tap)
    RelativeLayout wave04Tap;
    @BindView(R.id.first_wave_05_Tap)
    RelativeLayout firstWave05Tap;
    @BindView(R.id.wave_05_Tap)
    RelativeLayout wave05Tap;
    @BindView(R.id.first_wave_06_Tap)
    RelativeLayout firstWave06Tap;
    @BindView(R.id.wave_06_Tap)
    RelativeLayout wave06Tap;
    @BindView(R.id.first_wave_07_Tap)
    RelativeLayout firstWave07Tap;
    @BindView(R.id.wave_07_Tap)
    RelativeLayout wave07Tap;
    @BindView(R.id.first_wave_08_Tap)
    RelativeLayout firstWave08Tap;
    @BindView(R.id.wave_08_Tap)
    RelativeLayout wave08Tap;
    @BindView(R.id.first_wave_09_Tap)
    RelativeLayout firstWave09Tap;
    @BindView(R.id.wave_09_Tap)
    RelativeLayout wave09Tap;

    /**
     * The first-wave views form two groups, 01 to 03 and 04 to 09, and the nine wave views form
     * one group. Starting a tile pauses only the other views in its own group.
     */
    @BindView(R.id.first_wave_01)
    GifView firstWave01;
    @BindView(R.id.wave_01)
    GifView wave01;
    @BindView(R.id.first_wave_02)
    GifView firstWave02;
    @BindView(R.id.wave_02)
    GifView wave02;
    @BindView(R.id.first_wave_03)
    GifView firstWave03;
    @BindView(R.id.wave_03)
    GifView wave03;
    @BindView(R.id.first_wave_04)
    GifView firstWave04;
    @BindView(R.id.wave_04)
    GifView wave04;
    @BindView(R.id.first_wave_05)
    GifView firstWave05;
    @BindView(R.id.wave_05)
    GifView wave05;
    @BindView(R.id.first_wave_06)
    GifView firstWave06;
    @BindView(R.id.wave_06)
    GifView wave06;
    @BindView(R.id.first_wave_07)
    GifView firstWave07;
    @BindView(R.id.wave_07)
    GifView wave07;
    @BindView(R.id.first_wave_08)
    GifView firstWave08;
    @BindView(R.id.wave_08)
    GifView wave08;
    @BindView(R.id.first_wave_09)
    GifView firstWave09;
    @BindView(R.id.wave_09)
    GifView wave09;

    /**
     * Relays a command to the call partner instead of the local device. The map carries the user's
     * id, the friend's id and the nickname from preferences, each an empty string when unset, plus
     * the data code. For example, starting wave 02 sends "12", and stopping any wave tile sends
     * "20".
     */
    private void sendToFriend(String data) {
        params = new HashMap<>();
        params.put("seltanix", "json");
        params.put("cmd", "data");
        params.put("userid", PreferenceUtil.getString("userid", ""));
        params.put("recvuserid", PreferenceUtil.getString("friend_id", ""));
        params.put("data", data);
        params.put("name", PreferenceUtil.getString("nickname", ""));
        params.put("mode", "AloneRhythmPattern");
        params.put("deviceName", "");
        Gson gson = new Gson();
        json = gson.toJson(params);
        // The friend id is read again here as the signal target, so it matches recvuserid inside
        // the payload.
        MuSeApplication.instance.sendSignal(PreferenceUtil.getString("friend_id", ""), json);
    }

    /**
     * Broadcasts once with no follow-up, which is why stop commands use it.
     */
    private void advertiseCommand(byte[] command) {
        BeaconManager.getInstance().startAdvertising(255, command);
    }

    @Override
    public int setViewId() {
        // Layout whose ids back every @BindView field above.
        return R.layout.more_shock_mode_sway_layout;
    }

    @Override
    public void findView(View view) {
        // Binds every @BindView field. The listeners in initEvents and the pause helpers
        // dereference these fields, so this must run before them.
        ButterKnife.bind(this, view);
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void initEvents() {
        // Each tile toggles. If it is idle, its group is paused before play() so the tapped view
        // keeps running. If it is already playing, the whole group, itself included, is paused and
        // the group's stop command is sent. Tiles 01 and 02 are handled inline, and the rest
        // delegate to toggle methods of the same shape.
        firstWave01Tap.setOnClickListener(view -> {
            if (!firstWave01.isPlaying()) {
                pauseWaveGroup(firstWave01, firstWave02, firstWave03);
                firstWave01.play();
                // Each start passes three encodings of the same choice: the advertise payload from
                // getBleCommand, a two-byte GATT write, and the relay code, here "1".
                sendWaveCommand(BleUtils.getBleCommand("31"), new byte[]{'1', 0}, "1");
            } else {
                pauseWaveGroup(firstWave01, firstWave02, firstWave03);
                byte[] bleCommand = new byte[]{'0', 0};
                sendAdvertiseCommand(BleUtils.getBleCommand("30"), bleCommand, "0");
            }
        });
        wave01Tap.setOnClickListener(view -> {
            if (!wave01.isPlaying()) {
                // Wave tiles stop with the "40", '@' and "20" triple, while first-wave tiles stop
                // with the "30", '0' and "0" triple.
                pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
                wave01.play();
                sendWaveCommand(BleUtils.getBleCommand("41"), new byte[]{'A', 0}, "11");
            } else {
                pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
                sendAdvertiseCommand(BleUtils.getBleCommand("40"), new byte[]{'@', 0}, "20");
            }
        });

        firstWave02Tap.setOnClickListener(view -> {
            if (!firstWave02.isPlaying()) {
                pauseWaveGroup(firstWave01, firstWave02, firstWave03);
                firstWave02.play();
                sendWaveCommand(BleUtils.getBleCommand("32"), new byte[]{'2', 0}, "2");
            } else {
                pauseWaveGroup(firstWave01, firstWave02, firstWave03);
                byte[] bleCommand = new byte[]{'0', 0};
                sendAdvertiseCommand(BleUtils.getBleCommand("30"), bleCommand, "0");
            }
        });

        wave02Tap.setOnClickListener(view -> {
            if (!wave02.isPlaying()) {
                pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
                wave02.play();
                sendWaveCommand(BleUtils.getBleCommand("42"), new byte[]{'B', 0}, "12");
            } else {
                pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
                sendAdvertiseCommand(BleUtils.getBleCommand("40"), new byte[]{'@', 0}, "20");
            }
        });

        firstWave03Tap.setOnClickListener(view -> {
            toggleFirstWave03(view);
        });

        wave03Tap.setOnClickListener(view -> {
            toggleWave03(view);
        });

        firstWave04Tap.setOnClickListener(view -> {
            toggleFirstWave04(view);
        });

        wave04Tap.setOnClickListener(view -> {
            toggleWave04(view);
        });

        firstWave05Tap.setOnClickListener(view -> {
            toggleFirstWave05(view);
        });

        wave05Tap.setOnClickListener(view -> {
            toggleWave05(view);
        });

        firstWave06Tap.setOnClickListener(view -> {
            toggleFirstWave06(view);
        });

        wave06Tap.setOnClickListener(view -> {
            toggleWave06(view);
        });

        firstWave07Tap.setOnClickListener(view -> {
            toggleFirstWave07(view);
        });

        wave07Tap.setOnClickListener(view -> {
            toggleWave07(view);
        });

        firstWave08Tap.setOnClickListener(view -> {
            toggleFirstWave08(view);
        });

        wave08Tap.setOnClickListener(view -> {
            toggleWave08(view);
        });

        firstWave09Tap.setOnClickListener(view -> {
            toggleFirstWave09(view);
        });

        wave09Tap.setOnClickListener(view -> {
            toggleWave09(view);
        });
    }

    @Override
    public void loadData() {
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Pauses all eighteen animations as the view is torn down; the views hold no other toggle
        // state.
        pauseAllWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
        pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
        // Only advertiseWithRepeat creates a timer, and it runs only under this same preference,
        // so a queued follow-up broadcast is cancelled here before it can fire after the screen is
        // gone.
        if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
            cancelTimer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPageStart in onResume and onPageEnd here bracket each visible period of the page named
        // "function".
        MobclickAgent.onPageEnd("function");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("function");
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Returns early while the fragment is not attached, before any bound view is touched.
        if (!isAdded()) {
            return;
        }
        if (!isVisibleToUser) {
            pauseAllWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            byte firstByte = 0;
            byte secondByte = 0;
            byte[] bleCommand = new byte[]{firstByte, secondByte};
            // Leaving the page sends a stop made of two zero bytes with relay code "30", even if
            // nothing was playing. It goes through sendAdvertiseCommand, so no follow-up broadcast
            // is queued, and it can also trigger the one-time analytics report.
            sendAdvertiseCommand(BleUtils.getBleCommand("00"), bleCommand, "30");
        }
    }

    /**
     * Timer.cancel drops the task if it has not run yet. A cancelled Timer cannot schedule again,
     * so nulling the field is what lets advertiseWithRepeat build a new one.
     */
    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Pauses nine views in argument order, six and then three. Callers pass either the nine
     * first-wave views or the nine wave views, whatever the parameter names say.
     */
    private void pauseAllWaves(GifView firstWave01, GifView firstWave02, GifView firstWave03, GifView firstWave04, GifView firstWave05, GifView firstWave06, GifView firstWave07, GifView firstWave08, GifView firstWave09) {
        pauseFirstWaveGroup(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06);
        pauseWaveGroup(firstWave07, firstWave08, firstWave09);
    }

    /**
     * The parameters shadow fields of similar names, so only the views passed in are paused.
     */
    private void pauseWaveGroup(GifView wave07, GifView wave08, GifView wave9) {
        wave07.pause();
        wave08.pause();
        wave9.pause();
    }

    /**
     * Pauses six views as two groups of three, in argument order.
     */
    private void pauseFirstWaveGroup(GifView firstWave01, GifView firstWave02, GifView firstWave03, GifView firstWave04, GifView firstWave05, GifView firstWave06) {
        pauseWaveGroup(firstWave01, firstWave02, firstWave03);
        pauseWaveGroup(firstWave04, firstWave05, firstWave06);
    }

    /**
     * Set by the first start or stop command in this fragment instance, so the "Use_classic_mode"
     * event with the user id is logged only once. It is never reset.
     */
    public boolean classicModeReported;

    /**
     * Start path. The relay wins during a call. Otherwise the preference, which defaults to true
     * when unset, chooses between advertising with a follow-up and a GATT write.
     */
    private void sendWaveCommand(byte[] publicBleCommand, byte[] bleCommand, String data) {
        if (!classicModeReported) {
            classicModeReported = true;
            Map<String, Object> map = new HashMap<>();
            map.put("userId", PreferenceUtil.getString("userid", ""));
            MobclickAgent.onEventObject(getActivity(), "Use_classic_mode", map);
        }
        if (MuSeApplication.isCalling) {
            sendToFriend(data);
        } else {
            if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                // Cancelling first leaves timer null, so advertiseWithRepeat always schedules a
                // fresh follow-up for this command rather than keeping an older one.
                cancelTimer();
                advertiseWithRepeat(publicBleCommand);
            } else {
                writeBleCommand(bleCommand);
            }
        }
    }

    private void toggleFirstWave06(View view) {
        if (!firstWave06.isPlaying()) {
            // The six-view helper is given 04 through 09, so starting any of these tiles leaves 01
            // to 03 running.
            pauseFirstWaveGroup(firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave06.play();
            sendWaveCommand(BleUtils.getBleCommand("36"), new byte[]{'6', 0}, "6");
        } else {
            pauseFirstWaveGroup(firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            byte[] bleCommand = new byte[]{'0', 0};
            sendAdvertiseCommand(BleUtils.getBleCommand("30"), bleCommand, "0");
        }
    }

    /**
     * Same toggle as the inline wave handlers. The relay codes step with the tile number, so wave
     * 06 sends "16".
     */
    private void toggleWave06(View view) {
        if (!wave06.isPlaying()) {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave06.play();
            sendWaveCommand(BleUtils.getBleCommand("46"), new byte[]{'F', 0}, "16");
        } else {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            sendAdvertiseCommand(BleUtils.getBleCommand("40"), new byte[]{'@', 0}, "20");
        }
    }

    private void toggleFirstWave07(View view) {
        if (!firstWave07.isPlaying()) {
            pauseFirstWaveGroup(firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave07.play();
            sendWaveCommand(BleUtils.getBleCommand("37"), new byte[]{'7', 0}, "7");
        } else {
            pauseFirstWaveGroup(firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            byte[] bleCommand = new byte[]{'0', 0};
            sendAdvertiseCommand(BleUtils.getBleCommand("30"), bleCommand, "0");
        }
    }

    private void toggleWave07(View view) {
        if (!wave07.isPlaying()) {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave07.play();
            sendWaveCommand(BleUtils.getBleCommand("47"), new byte[]{'G', 0}, "17");
        } else {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            sendAdvertiseCommand(BleUtils.getBleCommand("40"), new byte[]{'@', 0}, "20");
        }
    }

    private void toggleFirstWave08(View view) {
        if (!firstWave08.isPlaying()) {
            pauseFirstWaveGroup(firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave08.play();
            sendWaveCommand(BleUtils.getBleCommand("38"), new byte[]{'8', 0}, "8");
        } else {
            pauseFirstWaveGroup(firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            byte[] bleCommand = new byte[]{'0', 0};
            sendAdvertiseCommand(BleUtils.getBleCommand("30"), bleCommand, "0");
        }
    }

    private void toggleWave08(View view) {
        if (!wave08.isPlaying()) {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave08.play();
            sendWaveCommand(BleUtils.getBleCommand("48"), new byte[]{'H', 0}, "18");
        } else {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            sendAdvertiseCommand(BleUtils.getBleCommand("40"), new byte[]{'@', 0}, "20");
        }
    }

    private void toggleFirstWave09(View view) {
        if (!firstWave09.isPlaying()) {
            pauseFirstWaveGroup(firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave09.play();
            sendWaveCommand(BleUtils.getBleCommand("39"), new byte[]{'9', 0}, "9");
        } else {
            pauseFirstWaveGroup(firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            byte[] bleCommand = new byte[]{'0', 0};
            sendAdvertiseCommand(BleUtils.getBleCommand("30"), bleCommand, "0");
        }
    }

    private void toggleWave09(View view) {
        if (!wave09.isPlaying()) {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave09.play();
            sendWaveCommand(BleUtils.getBleCommand("49"), new byte[]{'I', 0}, "19");
        } else {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            sendAdvertiseCommand(BleUtils.getBleCommand("40"), new byte[]{'@', 0}, "20");
        }
    }

    /**
     * Tile 03 is grouped with 01 and 02, so only that three-view group is paused, unlike tiles 04
     * to 09.
     */
    private void toggleFirstWave03(View view) {
        if (!firstWave03.isPlaying()) {
            pauseWaveGroup(firstWave01, firstWave02, firstWave03);
            firstWave03.play();
            sendWaveCommand(BleUtils.getBleCommand("33"), new byte[]{'3', 0}, "3");
        } else {
            pauseWaveGroup(firstWave01, firstWave02, firstWave03);
            byte[] bleCommand = new byte[]{'0', 0};
            sendAdvertiseCommand(BleUtils.getBleCommand("30"), bleCommand, "0");
        }
    }

    private void toggleWave03(View view) {
        if (!wave03.isPlaying()) {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave03.play();
            sendWaveCommand(BleUtils.getBleCommand("43"), new byte[]{'C', 0}, "13");
        } else {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            sendAdvertiseCommand(BleUtils.getBleCommand("40"), new byte[]{'@', 0}, "20");
        }
    }

    private void toggleFirstWave04(View view) {
        if (!firstWave04.isPlaying()) {
            pauseFirstWaveGroup(firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave04.play();
            sendWaveCommand(BleUtils.getBleCommand("34"), new byte[]{'4', 0}, "4");
        } else {
            pauseFirstWaveGroup(firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            byte[] bleCommand = new byte[]{'0', 0};
            sendAdvertiseCommand(BleUtils.getBleCommand("30"), bleCommand, "0");
        }
    }

    private void toggleWave04(View view) {
        if (!wave04.isPlaying()) {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave04.play();
            sendWaveCommand(BleUtils.getBleCommand("44"), new byte[]{'D', 0}, "14");
        } else {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            sendAdvertiseCommand(BleUtils.getBleCommand("40"), new byte[]{'@', 0}, "20");
        }
    }

    private void toggleFirstWave05(View view) {
        if (!firstWave05.isPlaying()) {
            pauseFirstWaveGroup(firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave05.play();
            sendWaveCommand(BleUtils.getBleCommand("35"), new byte[]{'5', 0}, "5");
        } else {
            pauseFirstWaveGroup(firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            byte[] bleCommand = new byte[]{'0', 0};
            sendAdvertiseCommand(BleUtils.getBleCommand("30"), bleCommand, "0");
        }
    }

    private void toggleWave05(View view) {
        if (!wave05.isPlaying()) {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave05.play();
            sendWaveCommand(BleUtils.getBleCommand("45"), new byte[]{'E', 0}, "15");
        } else {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            sendAdvertiseCommand(BleUtils.getBleCommand("40"), new byte[]{'@', 0}, "20");
        }
    }

    /**
     * Stop path. It matches sendWaveCommand except that advertising sends once with no delayed
     * follow-up, after cancelling any follow-up still pending from a start.
     */
    private void sendAdvertiseCommand(byte[] publicBleCommand, byte[] bleCommand, String data) {
        if (!classicModeReported) {
            classicModeReported = true;
            Map<String, Object> map = new HashMap<>();
            map.put("userId", PreferenceUtil.getString("userid", ""));
            MobclickAgent.onEventObject(getActivity(), "Use_classic_mode", map);
        }
        if (MuSeApplication.isCalling) {
            sendToFriend(data);
        } else {
            if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                cancelTimer();
                advertiseCommand(publicBleCommand);
            } else {
                writeBleCommand(bleCommand);
            }
        }
    }

    /**
     * Broadcasts the start payload now, then broadcasts getBleCommand("10") once more about 1000
     * ms later on the Timer's own thread. The task runs once, but the Timer stays referenced until
     * cancelTimer clears it.
     */
    private void advertiseWithRepeat(byte[] publicBleCommand) {
        BeaconManager.getInstance().startAdvertising(255, publicBleCommand);

        if (timer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                @Override
                public void run() {
                    // 延时 1 秒后再广播一次 "10" 命令
                    BeaconManager.getInstance().startAdvertising(255, BleUtils.getBleCommand("10"));
                }
            }, 1000);
        }
    }

    /**
     * Writes the two raw bytes to the service and characteristic that BleUtils returns; this
     * method checks no connection state itself.
     */
    private void writeBleCommand(byte[] bleCommand) {
        BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), bleCommand);
    }
}
