/*
 * Shows two rows of nine animated wave patterns, each with its own tap area, and sends the chosen
 * pattern code to a partner through MuSeApplication's signal channel with mode
 * "AloneRhythmPattern". The first row sends "1" to "9" on start and "0" on stop. The second row
 * sends "11" to "19" on start and "20" on stop, and hiding the fragment sends "30". Every start or
 * stop first pauses all eighteen animations, so at most one plays at a time. Views come from
 * findView and listeners from initEvents, and the toggle helpers and pauseAllWaves need all
 * eighteen bindings set.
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
 * 独震
 */
public class HdSingleShockMode18 extends BaseFragment {

    /**
     * Row one animations. Each is started by the first-row tap area with the same number and
     * reported with codes 1 to 9.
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
     * Row two animations, reported with codes 11 to 19; each code is ten more than the wave
     * number.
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
     * Tap areas for both rows are interleaved by number. Each area toggles only the animation of
     * its own row and number.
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
     * Hold the most recently sent map and its JSON; each sendData call replaces both.
     */
    public HashMap<String, String> payload;
    public String payloadJson;

    /**
     * The layout must define all eighteen wave ids and their tap ids, or binding in findView
     * fails.
     */
    @Override
    public int setViewId() {
        return R.layout.fragment_hd_single_shock_mode18;
    }

    @Override
    public void findView(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    /**
     * Must run after findView. Both rows' taps for waves 1 and 2 use inline lambdas, and the rest
     * use method references with the same logic.
     */
    @Override
    public void initEvents() {
        // First-row tap for wave 1. Example: tapping it while wave01 plays pauses wave01, starts
        // firstWave01 and sends "1". Tapping it again while it plays pauses all and sends "0".
        firstWave01Tap.setOnClickListener(v -> {
            if (!firstWave01.isPlaying()) {
                pauseAllWaves();
                firstWave01.play();
                sendData("1");
            } else {
                pauseAllWaves();
                sendData("0");
            }
        });
        // Second-row tap for wave 1. Idle means pause all, play wave01 and send "11". Playing
        // means pause all and send "20", a stop code different from the first row's "0".
        wave01Tap.setOnClickListener(v -> {
            if (!wave01.isPlaying()) {
                pauseAllWaves();
                wave01.play();
                sendData("11");
            } else {
                pauseAllWaves();
                sendData("20");
            }
        });
        firstWave02Tap.setOnClickListener(v -> {
            if (!firstWave02.isPlaying()) {
                pauseAllWaves();
                firstWave02.play();
                sendData("2");
            } else {
                pauseAllWaves();
                sendData("0");
            }
        });
        wave02Tap.setOnClickListener(v -> {
            if (!wave02.isPlaying()) {
                pauseAllWaves();
                wave02.play();
                sendData("12");
            } else {
                pauseAllWaves();
                sendData("20");
            }
        });
        firstWave03Tap.setOnClickListener(this::toggleFirstWave03);
        wave03Tap.setOnClickListener(this::toggleWave03);
        firstWave04Tap.setOnClickListener(this::toggleFirstWave04);
        wave04Tap.setOnClickListener(this::toggleWave04);
        firstWave05Tap.setOnClickListener(this::toggleFirstWave05);
        wave05Tap.setOnClickListener(this::toggleWave05);
        firstWave06Tap.setOnClickListener(this::toggleFirstWave06);
        wave06Tap.setOnClickListener(this::toggleWave06);
        firstWave07Tap.setOnClickListener(this::toggleFirstWave07);
        wave07Tap.setOnClickListener(this::toggleWave07);
        firstWave08Tap.setOnClickListener(this::toggleFirstWave08);
        wave08Tap.setOnClickListener(this::toggleWave08);
        firstWave09Tap.setOnClickListener(this::toggleFirstWave09);
        wave09Tap.setOnClickListener(this::toggleWave09);
    }

    @Override
    public void loadData() {

    }

    private void toggleFirstWave06(View view) {
        if (!firstWave06.isPlaying()) {
            pauseAllWaves();
            firstWave06.play();
            sendData("6");
        } else {
            pauseAllWaves();
            sendData("0");
        }
    }

    /**
     * Second-row toggle for wave 6: "16" on start, "20" on stop. Tapping it while firstWave06
     * plays still takes the start branch, because only wave06 is checked.
     */
    private void toggleWave06(View view) {
        if (!wave06.isPlaying()) {
            pauseAllWaves();
            wave06.play();
            sendData("16");
        } else {

            pauseAllWaves();
            sendData("20");
        }
    }

    private void toggleFirstWave07(View view) {
        if (!firstWave07.isPlaying()) {
            pauseAllWaves();
            firstWave07.play();
            sendData("7");
        } else {
            pauseAllWaves();
            sendData("0");
        }
    }

    private void toggleWave07(View view) {
        if (!wave07.isPlaying()) {
            pauseAllWaves();
            wave07.play();
            sendData("17");
        } else {
            pauseAllWaves();
            sendData("20");
        }
    }

    private void toggleFirstWave08(View view) {
        if (!firstWave08.isPlaying()) {
            pauseAllWaves();
            firstWave08.play();
            sendData("8");
        } else {
            pauseAllWaves();
            sendData("0");
        }
    }

    private void toggleWave08(View view) {
        if (!wave08.isPlaying()) {
            pauseAllWaves();
            wave08.play();
            sendData("18");
        } else {
            pauseAllWaves();
            sendData("20");
        }
    }

    private void toggleFirstWave09(View view) {
        if (!firstWave09.isPlaying()) {
            pauseAllWaves();

            firstWave09.play();
            sendData("9");
        } else {
            pauseAllWaves();
            sendData("0");
        }
    }

    private void toggleWave09(View view) {
        if (!wave09.isPlaying()) {
            pauseAllWaves();
            wave09.play();
            sendData("19");
        } else {
            pauseAllWaves();
            sendData("20");
        }
    }

    private void toggleFirstWave03(View view) {
        if (!firstWave03.isPlaying()) {
            pauseAllWaves();
            firstWave03.play();
            sendData("3");
        } else {
            pauseAllWaves();
            sendData("0");
        }
    }

    private void toggleWave03(View view) {
        if (!wave03.isPlaying()) {
            pauseAllWaves();
            wave03.play();
            sendData("13");
        } else {

            pauseAllWaves();
            sendData("20");
        }
    }

    private void toggleFirstWave04(View view) {
        if (!firstWave04.isPlaying()) {
            pauseAllWaves();

            firstWave04.play();
            sendData("4");
        } else {
            pauseAllWaves();
            sendData("0");
        }
    }

    /**
     * Example: tapping wave04Tap while nothing plays sends "14"; tapping it again sends "20".
     */
    private void toggleWave04(View view) {
        if (!wave04.isPlaying()) {
            pauseAllWaves();
            wave04.play();
            sendData("14");
        } else {
            pauseAllWaves();
            sendData("20");
        }
    }

    private void toggleFirstWave05(View view) {
        if (!firstWave05.isPlaying()) {
            pauseAllWaves();

            firstWave05.play();
            sendData("5");
        } else {
            pauseAllWaves();
            sendData("0");
        }
    }

    private void toggleWave05(View view) {
        if (!wave05.isPlaying()) {
            pauseAllWaves();

            wave05.play();
            sendData("15");
        } else {
            pauseAllWaves();
            sendData("20");
        }
    }

    /**
     * Pauses every animation with no null or isPlaying check, so it must run only while all
     * eighteen views are bound. It is the single step that keeps just one animation active.
     */
    private void pauseAllWaves() {
        firstWave01.pause();
        firstWave02.pause();
        firstWave03.pause();
        firstWave04.pause();
        firstWave05.pause();
        firstWave06.pause();
        firstWave07.pause();
        firstWave08.pause();
        firstWave09.pause();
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
     * Same message shape as in HdSingleShockMode apart from the mode. Ids and nickname come from
     * PreferenceUtil, empty when unset, and the given code goes in data. The map is serialised
     * with Gson and sent to friend_id without logging.
     */
    private void sendData(String data) {
        payload = new HashMap<>();
        payload.put("seltanix", "json");
        payload.put("cmd", "data");
        payload.put("userid", PreferenceUtil.getString("userid", ""));
        payload.put("recvuserid", PreferenceUtil.getString("friend_id", ""));
        payload.put("data", data);
        payload.put("name", PreferenceUtil.getString("nickname", ""));
        // Codes 1 to 9 and 0 also appear under "RhythmPattern" in HdSingleShockMode. The mode
        // field is the only entry that tells these messages apart from those.
        payload.put("mode", "AloneRhythmPattern");
        payload.put("deviceName", "");
        Gson gson = new Gson();
        payloadJson = gson.toJson(payload);
        MuSeApplication.instance.sendSignal(PreferenceUtil.getString("friend_id", ""), payloadJson);
    }

    /**
     * Only pauses the animations on teardown; unlike a hide, no code is sent to the partner.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onDestroyView() {
        super.onDestroyView();
        pauseAllWaves();
    }
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hiding an attached fragment pauses everything and sends "30", a code distinct from both
        // rows' stop codes. A show does nothing extra.
        if (isAdded() && !isVisibleToUser) {
            pauseAllWaves();
            sendData("30");
        }
    }
}
