/*
 * Shows two grids of tappable animated GIF tiles and sends each tap to the paired user as a
 * command code. A tap on an idle tile pauses that tile's group, plays the tile and sends its start
 * code; a tap on a playing tile pauses the group and sends a stop code. In the first grid, tiles
 * 01–03 and 04–09 are separate groups, so one tile from each can play at once; the second grid is
 * one group of nine. All codes go through sendCommand, and leaving view or visibility pauses every
 * tile.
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
import com.seltanix.weibu.common.utils.PreferenceUtil;

import java.util.HashMap;

/**
 * 摆动模式震动界面
 */

public class HdMoreShockModeSway extends BaseFragment {

    /**
     * Tiles of the first grid, which start with codes "1" to "9" and stop with "0"; tiles 01–03
     * pause each other, and tiles 04–09 pause each other.
     */
    @BindView(R.id.first_wave_01)
    GifView firstWave01;
    @BindView(R.id.first_wave_02)
    GifView firstWave02;
    @BindView(R.id.first_wave_03)
    GifView firstWave03;
    @BindView(R.id.first_wave_04)
    GifView firstWave04;
    @BindView(R.id.first_wave_05)
    GifView firstWave05;
    @BindView(R.id.first_wave_06)
    GifView firstWave06;
    @BindView(R.id.first_wave_07)
    GifView firstWave07;
    @BindView(R.id.first_wave_08)
    GifView firstWave08;
    @BindView(R.id.first_wave_09)
    GifView firstWave09;
    /**
     * Tap areas that toggle the matching first-grid tiles; the tap area is a separate view from
     * the GIF.
     */
    @BindView(R.id.first_wave_01_Tap)
    RelativeLayout firstWave01Tap;
    @BindView(R.id.first_wave_02_Tap)
    RelativeLayout firstWave02Tap;
    @BindView(R.id.first_wave_03_Tap)
    RelativeLayout firstWave03Tap;
    @BindView(R.id.first_wave_04_Tap)
    RelativeLayout firstWave04Tap;
    @BindView(R.id.first_wave_05_Tap)
    RelativeLayout firstWave05Tap;
    @BindView(R.id.first_wave_06_Tap)
    RelativeLayout firstWave06Tap;
    @BindView(R.id.first_wave_07_Tap)
    RelativeLayout firstWave07Tap;
    @BindView(R.id.first_wave_08_Tap)
    RelativeLayout firstWave08Tap;
    @BindView(R.id.first_wave_09_Tap)
    RelativeLayout firstWave09Tap;

    /**
     * Tiles of the second grid, all nine in one pause group; they start with codes "11" to "19"
     * and stop with "20".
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
    @BindView(R.id.wave_01_Tap)
    RelativeLayout wave01Tap;
    @BindView(R.id.wave_02_Tap)
    RelativeLayout wave02Tap;
    @BindView(R.id.wave_03_Tap)
    RelativeLayout wave03Tap;
    @BindView(R.id.wave_04_Tap)
    RelativeLayout wave04Tap;
    @BindView(R.id.wave_05_Tap)
    RelativeLayout wave05Tap;
    @BindView(R.id.wave_06_Tap)
    RelativeLayout wave06Tap;
    @BindView(R.id.wave_07_Tap)
    RelativeLayout wave07Tap;
    @BindView(R.id.wave_08_Tap)
    RelativeLayout wave08Tap;
    @BindView(R.id.wave_09_Tap)
    RelativeLayout wave09Tap;

    /**
     * Last message built by sendCommand; each call replaces it with a new map, so it only holds
     * the most recent command.
     */
    public HashMap<String, String> messageMap;
    /**
     * JSON text of messageMap as it was last sent.
     */
    public String messageJson;

    @Override
    public int setViewId() {
        // Layout that must contain every id bound below, or binding fails.
        return R.layout.fragment_hd_more_shock_mode_sway;
    }

    @Override
    public void findView(View view) {
        // Fills every @BindView field from the inflated view; until this runs the tiles and tap
        // areas are null, so the listeners and pause helpers depend on it.
        ButterKnife.bind(this, view);
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void initEvents() {
        // Example: with 01 idle and 03 playing, a tap pauses 01, 02 and 03, plays 01 and sends
        // "1"; a second tap finds 01 playing, pauses the same three and sends "0". Tiles 04–09 are
        // not touched.
        firstWave01Tap.setOnClickListener(v -> {
            //isPlaying()判断Gif的播放与非播放状态
            if (!firstWave01.isPlaying()) {
                // Pausing comes before play because the group includes this tile; pausing
                // afterwards would stop the tile that was just started.
                pauseTrio(firstWave01, firstWave02, firstWave03);//停止其它动画
                firstWave01.play();//开始自己的动画
                //给后台发消息
                sendCommand("1");
            } else {
                pauseTrio(firstWave01, firstWave02, firstWave03);//停止其它动画
                //给后台发消息
                sendCommand("0");
            }
        });
        // Uses the nine-tile pause, so starting any second-grid tile stops every other one;
        // stopping sends "20" whichever tile was playing.
        wave01Tap.setOnClickListener(v -> {
            if (!wave01.isPlaying()) {
                pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);//停止其它动画
                wave01.play();//开始自己的动画
                //给后台发消息
                sendCommand("11");
            } else {
                pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);//停止其它动画
                //给后台发消息
                sendCommand("20");
            }
        });
        // Same toggle as tile 01, with start code "2".
        firstWave02Tap.setOnClickListener(v -> {
            if (!firstWave02.isPlaying()) {
                pauseTrio(firstWave01, firstWave02, firstWave03);//停止其它动画
                firstWave02.play();//开始自己的动画
                //给后台发消息
                sendCommand("2");
            } else {
                pauseTrio(firstWave01, firstWave02, firstWave03);//停止其它动画
                sendCommand("0");
            }
        });
        // Same toggle as second-grid tile 01, with start code "12".
        wave02Tap.setOnClickListener(v -> {
            if (!wave02.isPlaying()) {
                pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);//停止其它动画
                wave02.play();//开始自己的动画
                //给后台发消息
                sendCommand("12");
            } else {
                pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);//停止其它动画
                //给后台发消息
                sendCommand("20");
            }
        });
        // Tiles 03 to 09 of both grids use the same toggle pattern, placed in the methods below.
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
        firstWave07Tap.setOnClickListener(v -> {
            toggleFirstWave07(v);
        });
        wave07Tap.setOnClickListener(v -> {
            toggleWave07(v);
        });
        firstWave08Tap.setOnClickListener(v -> {
            toggleFirstWave08(v);
        });
        wave08Tap.setOnClickListener(v -> {
            toggleWave08(v);
        });
        firstWave09Tap.setOnClickListener(v -> {
            toggleFirstWave09(v);
        });
        wave09Tap.setOnClickListener(v -> {
            toggleWave09(v);
        });
    }

    @Override
    public void loadData() {

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        pauseAllWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
        pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isAdded keeps the pauses from running on a fragment that is not attached. Turning
        // invisible stops all tiles and sends "30", even when nothing was playing.
        if ((isAdded()) && (!isVisibleToUser)) {
            pauseAllWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            sendCommand("30");

        }
    }

    /**
     * Builds a new map with fixed "seltanix" and "cmd" entries, the caller's code under "data",
     * the user, friend and nickname from PreferenceUtil, and the mode "AloneRhythmPattern". Gson
     * then serialises the map. Example: starting second-grid tile 05 sends a map whose data is
     * "15".
     */
    private void sendCommand(String data) {
        messageMap = new HashMap<>();
        messageMap.put("seltanix", "json");
        messageMap.put("cmd", "data");
        messageMap.put("userid", PreferenceUtil.getString("userid", ""));
        messageMap.put("recvuserid", PreferenceUtil.getString("friend_id", ""));
        messageMap.put("data", data);
        messageMap.put("name", PreferenceUtil.getString("nickname", ""));
        messageMap.put("mode", "AloneRhythmPattern");
        messageMap.put("deviceName", "");
        messageJson = new Gson().toJson(messageMap);
        // Sends the JSON to the stored friend id, which is the same value placed under recvuserid.
        MuSeApplication.instance.sendSignal(PreferenceUtil.getString("friend_id", ""), messageJson);
    }

    /**
     * Pauses six views as two trios; used for first-grid group 04–09 and as the first half of
     * pauseAllWaves.
     */
    public final void pauseSix(GifView gv01, GifView gv02, GifView gv03, GifView gv04, GifView gv05, GifView gv06) {
        pauseTrio(gv01, gv02, gv03);
        pauseTrio(gv04, gv05, gv06);
    }

    /**
     * Base step of every pause path; callers pass the views explicitly, so they decide which group
     * stops.
     */
    public final void pauseTrio(GifView gv01, GifView gv02, GifView gv03) {
        gv01.pause();
        gv02.pause();
        gv03.pause();
    }

    /**
     * Pauses nine views with pauseSix on the first six and pauseTrio on the last three; used for
     * the whole second grid, and at teardown for the whole first grid.
     */
    public final void pauseAllWaves(GifView gv01, GifView gv02, GifView gv03, GifView gv04, GifView gv05, GifView gv06, GifView gv07, GifView gv08, GifView gv09) {
        pauseSix(gv01, gv02, gv03, gv04, gv05, gv06);
        pauseTrio(gv07, gv08, gv09);
    }

    /**
     * First-grid tile 03, in group 01–03: start sends "3", stop sends "0".
     */
    private void toggleFirstWave03(View v) {
        if (!firstWave03.isPlaying()) {
            pauseTrio(firstWave01, firstWave02, firstWave03);//停止其它动画
            firstWave03.play();//开始自己的动画
            //给后台发消息
            sendCommand("3");
        } else {
            pauseTrio(firstWave01, firstWave02, firstWave03);//停止其它动画
            sendCommand("0");
        }
    }

    /**
     * Second-grid tile 03: start sends "13", stop sends "20". Second-grid tile n always starts
     * with "1" followed by n.
     */
    private void toggleWave03(View v) {
        if (!wave03.isPlaying()) {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);//停止其它动画
            wave03.play();//开始自己的动画
            //给后台发消息
            sendCommand("13");
        } else {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);//停止其它动画
            //给后台发消息
            sendCommand("20");
        }
    }

    /**
     * First tile of group 04–09: pauseSix covers only 04–09, so a playing tile among 01–03 keeps
     * running; start sends "4".
     */
    private void toggleFirstWave04(View v) {
        if (!firstWave04.isPlaying()) {
            pauseSix(firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);//停止其它动画
            firstWave04.play();//开始自己的动画
            //给后台发消息
            sendCommand("4");
        } else {
            pauseSix(firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);//停止其它动画
            sendCommand("0");
        }

    }

    /**
     * Second-grid tile 04: start sends "14", stop sends "20".
     */
    private void toggleWave04(View v) {
        if (!wave04.isPlaying()) {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);//停止其它动画
            wave04.play();//开始自己的动画
            //给后台发消息
            sendCommand("14");
        } else {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);//停止其它动画
            //给后台发消息
            sendCommand("20");
        }

    }

    /**
     * Group 04–09 toggle with start code "5".
     */
    private void toggleFirstWave05(View v) {
        if (!firstWave05.isPlaying()) {
            pauseSix(firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);//停止其它动画
            firstWave05.play();//开始自己的动画
            //给后台发消息
            sendCommand("5");
        } else {
            pauseSix(firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);//停止其它动画
            sendCommand("0");
        }

    }

    /**
     * Second-grid tile 05: start sends "15".
     */
    private void toggleWave05(View v) {
        if (!wave05.isPlaying()) {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);//停止其它动画
            wave05.play();//开始自己的动画
            //给后台发消息
            sendCommand("15");
        } else {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);//停止其它动画
            //给后台发消息
            sendCommand("20");
        }

    }

    /**
     * Group 04–09 toggle with start code "6". Stop sends the same "0" as group 01–03, so the code
     * does not say which group stopped.
     */
    private void toggleFirstWave06(View v) {
        if (!firstWave06.isPlaying()) {
            pauseSix(firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);//停止其它动画
            firstWave06.play();//开始自己的动画
            //给后台发消息
            sendCommand("6");
        } else {
            pauseSix(firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);//停止其它动画
            sendCommand("0");
        }

    }

    /**
     * Second-grid tile 06: start sends "16".
     */
    private void toggleWave06(View v) {
        if (!wave06.isPlaying()) {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);//停止其它动画
            wave06.play();//开始自己的动画
            //给后台发消息
            sendCommand("16");
        } else {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);//停止其它动画
            //给后台发消息
            sendCommand("20");
        }

    }

    /**
     * Group 04–09 toggle with start code "7".
     */
    private void toggleFirstWave07(View v) {
        if (!firstWave07.isPlaying()) {
            pauseSix(firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);//停止其它动画
            firstWave07.play();//开始自己的动画
            //给后台发消息
            sendCommand("7");
        } else {
            pauseSix(firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);//停止其它动画
            sendCommand("0");
        }

    }

    /**
     * Second-grid tile 07: start sends "17".
     */
    private void toggleWave07(View v) {
        if (!wave07.isPlaying()) {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);//停止其它动画
            wave07.play();//开始自己的动画
            //给后台发消息
            sendCommand("17");
        } else {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);//停止其它动画
            //给后台发消息
            sendCommand("20");
        }

    }

    /**
     * Group 04–09 toggle with start code "8".
     */
    private void toggleFirstWave08(View v) {
        if (!firstWave08.isPlaying()) {
            pauseSix(firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);//停止其它动画
            firstWave08.play();//开始自己的动画
            //给后台发消息
            sendCommand("8");
        } else {
            pauseSix(firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);//停止其它动画
            sendCommand("0");
        }

    }

    /**
     * Second-grid tile 08: start sends "18".
     */
    private void toggleWave08(View v) {
        if (!wave08.isPlaying()) {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);//停止其它动画
            wave08.play();//开始自己的动画
            //给后台发消息
            sendCommand("18");
        } else {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);//停止其它动画
            //给后台发消息
            sendCommand("20");
        }

    }

    /**
     * Last tile of group 04–09, with start code "9".
     */
    private void toggleFirstWave09(View v) {
        if (!firstWave09.isPlaying()) {
            pauseSix(firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);//停止其它动画
            firstWave09.play();//开始自己的动画
            //给后台发消息
            sendCommand("9");
        } else {
            pauseSix(firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);//停止其它动画
            sendCommand("0");
        }

    }

    /**
     * Last second-grid tile: "19" starts and "20" stops, which completes the range 11 to 19.
     */
    private void toggleWave09(View v) {
        if (!wave09.isPlaying()) {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);//停止其它动画
            wave09.play();//开始自己的动画
            //给后台发消息
            sendCommand("19");
        } else {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);//停止其它动画
            //给后台发消息
            sendCommand("20");
        }

    }

}
