/*
 * Shows two sets of nine animated wave tiles and turns each tap on a tile's container into a
 * play-or-stop toggle plus a short text code sent to a paired user. ButterKnife fills the view
 * fields in findView, and initEvents then attaches all eighteen click handlers. Every handler
 * first pauses a group of animations and only then plays its own, so the on-screen state is reset
 * before the new code goes out. sendCommand wraps the code with ids read from PreferenceUtil,
 * stores the map and its JSON in the public fields, and passes the JSON to
 * MuSeApplication.instance.sendSignal. Leaving the view or hiding the fragment pauses all eighteen
 * animations; hiding also sends "30".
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

//节律模式
public class HdMoreShockModeElectric extends BaseFragment {

    /**
     * The first-set GifViews 01 to 09; each toggle reads isPlaying on its own view to choose
     * between the start branch and the stop branch.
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
     * Each Tap layout is the touch target for the GifView with the same number; initEvents
     * attaches listeners to these layouts, not to the GifViews themselves.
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
     * The second-set GifViews; their start codes are "11" to "19" and their stop code is "20",
     * against "1" to "9" and "0" for the first set.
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
     * Replaced by a new map on each sendCommand call, so it holds only the latest command's
     * fields.
     */
    public HashMap<String, String> params;
    /**
     * JSON text of params from the latest sendCommand; it is null until the first command is
     * built.
     */
    public String json;

    @Override
    public int setViewId() {
        // Layout for this fragment; it must contain all 36 ids bound above, because the binding
        // looks each one up as required.
        return R.layout.fragment_hd_more_shock_electric_mode;
    }

    @Override
    public void findView(View v) {
        // Fills every annotated field; initEvents dereferences the Tap fields, which would throw
        // NullPointerException if they were still null.
        ButterKnife.bind(this, v);
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void initEvents() {
        // First-set tiles 01 and 02 use inline lambdas and the rest use method references, but all
        // follow one shape: if the tile is idle, pause its group, play it and send its number;
        // otherwise pause the group and send the set's stop code.
        firstWave01Tap.setOnClickListener(v -> {
            // Example: tapping tile 01 while it is idle pauses firstWave01 to 03, plays
            // firstWave01 and sends "1"; a second tap finds it playing, pauses the same three and
            // sends "0".
            if (!firstWave01.isPlaying()) {//开始播放
                pauseThree(firstWave01, firstWave02, firstWave03);
                firstWave01.play();
                sendCommand("1");
            } else {//停止播放
                // The stop branch pauses the whole group, this tile included, so no tile in the
                // group is left running.
                pauseThree(firstWave01, firstWave02, firstWave03);
                sendCommand("0");
            }
        });
        // Second-set tile 01 pauses the nine views listed, wave01 among them, then plays wave01
        // and sends "11"; stopping sends "20".
        wave01Tap.setOnClickListener(v -> {
            if (!wave01.isPlaying()) {//开始播放
                pauseNine(wave01, wave02, wave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
                wave01.play();
                sendCommand("11");
            } else {//停止播放
                pauseNine(wave01, wave02, wave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
                sendCommand("20");
            }
        });
        firstWave02Tap.setOnClickListener(v -> {
            if (!firstWave02.isPlaying()) {//开始播放
                pauseThree(firstWave01, firstWave02, firstWave03);
                firstWave02.play();
                sendCommand("2");
            } else {//停止播放
                pauseThree(firstWave01, firstWave02, firstWave03);
                sendCommand("0");
            }
        });

        wave02Tap.setOnClickListener(v -> {
            if (!wave02.isPlaying()) {//开始播放
                pauseNine(wave01, wave02, wave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
                wave02.play();
                sendCommand("12");
            } else {//停止播放
                pauseNine(wave01, wave02, wave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
                sendCommand("20");
            }
        });

        // Tiles 03 to 09 of both sets go to private toggle methods that have the same start/stop
        // shape as the lambdas above.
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

    /**
     * First-set toggles 04 to 09 pause the same nine-view group as second-set tiles 01 to 03, so
     * starting any one of them stops the others in that group.
     */
    private void toggleFirstWave06(View view) {
        if (!firstWave06.isPlaying()) {//开始播放
            pauseNine(wave01, wave02, wave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave06.play();
            sendCommand("6");
        } else {//停止播放
            pauseNine(wave01, wave02, wave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            sendCommand("0");
        }
    }

    /**
     * Second-set toggles 04 to 09 share a six-view group, wave04 to wave09. Example: tapping tile
     * 06 while it is idle pauses that group, plays wave06 and sends "16".
     */
    private void toggleWave06(View view) {
        if (!wave06.isPlaying()) {//开始播放
            pauseSix(wave04, wave05, wave06, wave07, wave08, wave09);
            wave06.play();
            sendCommand("16");
        } else {//停止播放
            pauseSix(wave04, wave05, wave06, wave07, wave08, wave09);
            sendCommand("20");
        }
    }

    private void toggleFirstWave07(View view) {
        if (!firstWave07.isPlaying()) {//开始播放
            pauseNine(wave01, wave02, wave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave07.play();
            sendCommand("7");
        } else {//停止播放
            pauseNine(wave01, wave02, wave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            sendCommand("0");
        }
    }

    private void toggleWave07(View view) {
        if (!wave07.isPlaying()) {//开始播放
            pauseSix(wave04, wave05, wave06, wave07, wave08, wave09);
            wave07.play();
            sendCommand("17");
        } else {//停止播放
            pauseSix(wave04, wave05, wave06, wave07, wave08, wave09);
            sendCommand("20");
        }
    }

    private void toggleFirstWave08(View view) {
        if (!firstWave08.isPlaying()) {//开始播放
            pauseNine(wave01, wave02, wave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave08.play();
            sendCommand("8");
        } else {//停止播放
            pauseNine(wave01, wave02, wave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            sendCommand("0");
        }
    }

    private void toggleWave08(View view) {
        if (!wave08.isPlaying()) {//开始播放
            pauseSix(wave04, wave05, wave06, wave07, wave08, wave09);
            wave08.play();
            sendCommand("18");
        } else {//停止播放
            pauseSix(wave04, wave05, wave06, wave07, wave08, wave09);
            sendCommand("20");
        }
    }

    private void toggleFirstWave09(View view) {
        if (!firstWave09.isPlaying()) {//开始播放
            pauseNine(wave01, wave02, wave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave09.play();
            sendCommand("9");
        } else {//停止播放
            pauseNine(wave01, wave02, wave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            sendCommand("0");
        }
    }

    private void toggleWave09(View view) {
        if (!wave09.isPlaying()) {//开始播放
            pauseSix(wave04, wave05, wave06, wave07, wave08, wave09);
            wave09.play();
            sendCommand("19");
        } else {//停止播放
            pauseSix(wave04, wave05, wave06, wave07, wave08, wave09);
            sendCommand("20");
        }
    }

    /**
     * First-set tile 03 shares the three-view group of tiles 01 and 02, and uses the same stop
     * code "0".
     */
    private void toggleFirstWave03(View view) {
        if (!firstWave03.isPlaying()) {//开始播放
            pauseThree(firstWave01, firstWave02, firstWave03);
            firstWave03.play();
            sendCommand("3");
        } else {//停止播放
            pauseThree(firstWave01, firstWave02, firstWave03);
            sendCommand("0");
        }
    }

    private void toggleWave03(View view) {
        if (!wave03.isPlaying()) {//开始播放
            pauseNine(wave01, wave02, wave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            wave03.play();
            sendCommand("13");
        } else {//停止播放
            pauseNine(wave01, wave02, wave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            sendCommand("20");
        }
    }

    private void toggleFirstWave04(View view) {
        if (!firstWave04.isPlaying()) {//开始播放
            pauseNine(wave01, wave02, wave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave04.play();
            sendCommand("4");
        } else {//停止播放
            pauseNine(wave01, wave02, wave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            sendCommand("0");
        }
    }

    private void toggleWave04(View view) {
        if (!wave04.isPlaying()) {//开始播放
            pauseSix(wave04, wave05, wave06, wave07, wave08, wave09);
            wave04.play();
            sendCommand("14");
        } else {//停止播放
            pauseSix(wave04, wave05, wave06, wave07, wave08, wave09);
            sendCommand("20");
        }
    }

    private void toggleFirstWave05(View view) {
        if (!firstWave05.isPlaying()) {//开始播放
            pauseNine(wave01, wave02, wave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave05.play();
            sendCommand("5");
        } else {//停止播放
            pauseNine(wave01, wave02, wave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            sendCommand("0");
        }
    }

    private void toggleWave05(View view) {
        if (!wave05.isPlaying()) {//开始播放
            pauseSix(wave04, wave05, wave06, wave07, wave08, wave09);
            wave05.play();
            sendCommand("15");
        } else {//停止播放
            pauseSix(wave04, wave05, wave06, wave07, wave08, wave09);
            sendCommand("20");
        }
    }

    /**
     * Pauses nine views as a group of six followed by a group of three. The parameter names shadow
     * the fields, so only the arguments actually passed are paused.
     */
    private void pauseNine(GifView wave01, GifView wave02, GifView wave03, GifView wave04, GifView wave05, GifView wave06, GifView wave07, GifView wave08, GifView wave09) {
        pauseSix(wave01, wave02, wave03, wave04, wave05, wave06);
        pauseThree(wave07, wave08, wave09);
    }

    /**
     * Pauses six views as two groups of three, in argument order.
     */
    public final void pauseSix(GifView wave01, GifView wave02, GifView wave03, GifView wave04, GifView wave05, GifView wave06) {
        pauseThree(wave01, wave02, wave03);
        pauseThree(wave04, wave05, wave06);
    }

    /**
     * Calls pause on each argument without first checking isPlaying; a null argument throws
     * NullPointerException before the remaining views are paused.
     */
    public final void pauseThree(GifView a, GifView b, GifView c) {
        a.pause();
        b.pause();
        c.pause();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onDestroyView() {
        // Pauses both full sets of nine so no animation is left running once the view is gone;
        // unlike setUserVisibleHint, no command is sent here.
        super.onDestroyView();
        pauseNine(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
        pauseNine(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isAdded skips calls made while the fragment is not attached, when the bound views may
        // not be set.
        if (isAdded()) {
            // Only the hiding case acts: all eighteen animations are paused and "30" is sent.
            // Becoming visible again restarts nothing and sends nothing.
            if (!isVisibleToUser) {
                pauseNine(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
                pauseNine(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
                sendCommand("30");
            }
        }
    }

    private void sendCommand(String data) {
        // A fresh map on every call; seltanix, cmd and mode carry fixed values, while data carries
        // the tile code passed in.
        params = new HashMap<>();
        params.put("seltanix", "json");
        params.put("cmd", "data");
        // Missing preferences fall back to empty strings, so the message is still built and handed
        // to sendSignal with empty ids.
        params.put("userid", PreferenceUtil.getString("userid", ""));
        params.put("recvuserid", PreferenceUtil.getString("friend_id", ""));
        params.put("data", data);
        params.put("name", PreferenceUtil.getString("nickname", ""));
        params.put("mode", "AloneRhythmPattern");
        params.put("deviceName", "");
        Gson gson = new Gson();
        // Gson turns the String map into one flat JSON object; HashMap gives no key-order
        // guarantee, so the receiver cannot rely on field order.
        json = gson.toJson(params);
        // The recipient id is read from preferences again rather than from params; it is the same
        // preference key that filled recvuserid.
        MuSeApplication.instance.sendSignal(PreferenceUtil.getString("friend_id", ""), json);
    }
}
