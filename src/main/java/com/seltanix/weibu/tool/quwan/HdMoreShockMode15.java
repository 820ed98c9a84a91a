/*
 * Runs a screen of two independent groups of animated GIF buttons: six in the first group and nine
 * in the second. Tapping a button's container toggles its GIF. If that GIF is stopped, every GIF
 * in the same group is paused, the tapped one starts, and a numeric code is sent. If it is already
 * playing, the group is paused and the group's stop code is sent. sendCommand wraps each code in a
 * JSON map with stored user ids and relays it through the application's sendSignal to the stored
 * friend id. Each group pauses only its own members, so one GIF per group can play at the same
 * time.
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
 * 双人模式动态波浪15
 */
public class HdMoreShockMode15 extends BaseFragment {

    /**
     * The six GIFs of the first group; taps land on their containers below, and only these GIFs
     * are asked whether they are playing.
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
    /**
     * Tap targets for the first group; initEvents wires each one to the GIF with the same number.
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
    /**
     * The nine GIFs of the second group, started with codes 11 to 19 and stopped with code 20.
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
     * Tap targets for the second group, one for each GIF with the matching number.
     */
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
     * Message map from the most recent sendCommand call; each call replaces it with a new map, so
     * it only holds the latest command.
     */
    public HashMap<String,String> params;
    /**
     * JSON text of params from the most recent sendCommand call.
     */
    public String json;

    @Override
    public int setViewId() {
        // The layout inflated for this fragment; it must contain every id bound below, or binding
        // throws.
        return R.layout.fragment_hd_more_shock_mode15;
    }

    @Override
    public void findView(View view) {
        // ButterKnife locates HdMoreShockMode15_ViewBinding by class name and lets it fill every
        // annotated field from this view; initEvents dereferences the Tap fields, so it only works
        // after this binding.
        ButterKnife.bind(this, view);
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void initEvents() {

        // First-group pattern: a stopped GIF starts alone within its group and sends its number
        // from 1 to 6, while tapping a playing one pauses the group and sends 0. Example: with GIF
        // 2 playing, tapping container 1 pauses 2, plays 1 and sends "1".
        firstWave01Tap.setOnClickListener(view -> {
            if (!firstWave01.isPlaying()){
                pauseFirstWaves(firstWave01,firstWave02,firstWave03,firstWave04,firstWave05,firstWave06);
                firstWave01.play();
                sendCommand("1");
            }else {
                pauseFirstWaves(firstWave01,firstWave02,firstWave03,firstWave04,firstWave05,firstWave06);
                sendCommand("0");
            }
        });

        // Second-group pattern, offset by ten from the first: GIF n sends 10 plus n when started,
        // and any stop sends 20. A GIF playing in the first group keeps playing, because only
        // these nine are paused.
        wave01Tap.setOnClickListener(view -> {
            if (!wave01.isPlaying()){
                pauseAllWaves(wave01,wave02,wave03,wave04,wave05,wave06,wave07,wave08,wave09);
                wave01.play();
                sendCommand("11");
            }else {
                pauseAllWaves(wave01,wave02,wave03,wave04,wave05,wave06,wave07,wave08,wave09);
                sendCommand("20");
            }
        });

        firstWave02Tap.setOnClickListener(view -> {
            if (!firstWave02.isPlaying()){
                pauseFirstWaves(firstWave01,firstWave02,firstWave03,firstWave04,firstWave05,firstWave06);
                firstWave02.play();
                sendCommand("2");
            }else {
                pauseFirstWaves(firstWave01,firstWave02,firstWave03,firstWave04,firstWave05,firstWave06);
                sendCommand("0");
            }
        });

        wave02Tap.setOnClickListener(view -> {
            if (!wave02.isPlaying()){
                pauseAllWaves(wave01,wave02,wave03,wave04,wave05,wave06,wave07,wave08,wave09);
                wave02.play();
                sendCommand("12");
            }else {
                pauseAllWaves(wave01,wave02,wave03,wave04,wave05,wave06,wave07,wave08,wave09);
                sendCommand("20");
            }
        });

        // Taps 3 to 6 of the first group, and the matching second-group taps, go through private
        // toggle methods that repeat the inline logic above.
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

        // Containers 7 to 9 exist only in the second group, so they have no first-group
        // counterpart.
        wave07Tap.setOnClickListener(view -> toggleWave07(view));

        wave08Tap.setOnClickListener(view -> toggleWave08(view));

        wave09Tap.setOnClickListener(view -> toggleWave09(view));

    }

    @Override
    public void loadData() {

    }


    /**
     * 暂停六个动画（为空则跳过）
     */
    public final void pauseFirstWaves(GifView firstWave01, GifView firstWave02, GifView firstWave03, GifView firstWave04, GifView firstWave05, GifView firstWave06) {
        // Each argument is null-checked on its own, so this can run while some fields are null,
        // such as before binding or after the binding class clears them.
        if (firstWave01!=null) firstWave01.pause();
        if (firstWave02!=null) firstWave02.pause();
        if (firstWave03!=null) firstWave03.pause();
        if (firstWave04!=null) firstWave04.pause();
        if (firstWave05!=null) firstWave05.pause();
        if (firstWave06!=null) firstWave06.pause();
    }

    /**
     * 暂停九个动画（为空则跳过）
     */
    public final void pauseAllWaves(GifView wave01, GifView wave02, GifView wave03, GifView wave04, GifView wave05, GifView wave06, GifView wave07, GifView wave08, GifView wave09) {
        // Reuses pauseFirstWaves for the first six arguments. The group a view belongs to does not
        // matter, because each argument is simply paused.
        pauseFirstWaves(wave01, wave02, wave03, wave04, wave05, wave06);
        if (wave07!=null) wave07.pause();
        if (wave08!=null) wave08.pause();
        if (wave09!=null) wave09.pause();
    }


    private void toggleFirstWave06(View view) {
        // Same toggle as the inline first-group listeners, applied to GIF 6 with code 6.
        if (!firstWave06.isPlaying()) {
            pauseFirstWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06);
            firstWave06.play();
            sendCommand("6");
        }else {
            pauseFirstWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06);
            sendCommand("0");
        }
    }

    private void toggleWave06(View view) {
        // Second-group toggle for GIF 6: sends 16 when starting it and 20 when stopping.
        if (!wave06.isPlaying()) {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave06.play();
            sendCommand("16");
        }else {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            sendCommand("20");
        }
    }

    private void toggleFirstWave03(View view) {
        // Checks play state before pausing; pausing first would make isPlaying false and turn
        // every tap into a start.
        if (!firstWave03.isPlaying()) {
            pauseFirstWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06);
            firstWave03.play();
            sendCommand("3");
        }else {
            pauseFirstWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06);
            sendCommand("0");
        }
    }

    private void toggleWave03(View view) {
        if (!wave03.isPlaying()) {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave03.play();
            sendCommand("13");
        }else {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            sendCommand("20");
        }
    }

    private void toggleFirstWave04(View view) {
        if (!firstWave04.isPlaying()) {
            pauseFirstWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06);
            firstWave04.play();
            sendCommand("4");
        }else {
            pauseFirstWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06);
            sendCommand("0");
        }
    }

    private void toggleWave04(View view) {
        if (!wave04.isPlaying()) {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave04.play();
            sendCommand("14");
        }else {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            sendCommand("20");
        }
    }

    private void toggleFirstWave05(View view) {
        if (!firstWave05.isPlaying()) {
            pauseFirstWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06);
            firstWave05.play();
            sendCommand("5");
        }else {
            pauseFirstWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06);
            sendCommand("0");
        }
    }

    private void toggleWave05(View view) {
        if (!wave05.isPlaying()) {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave05.play();
            sendCommand("15");
        }else {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            sendCommand("20");
        }
    }


    //二页面的指令

    public final void toggleWave07(View view) {
        // The three toggles below serve GIFs that exist only in the second group and send codes 17
        // to 19, with 20 on stop.
        if (!wave07.isPlaying()) {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave07.play();
            sendCommand("17");
        }else {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            sendCommand("20");
        }
    }

    public final void toggleWave08(View view) {
        if (!wave08.isPlaying()) {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave08.play();
            sendCommand("18");
        }else {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            sendCommand("20");
        }
    }

    public final void toggleWave09(View view) {
        if (!wave09.isPlaying()) {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave09.play();
            sendCommand("19");
        }else {
            pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            sendCommand("20");
        }
    }


    //指令发送
    private void sendCommand(String data) {
        // A new map is built on each call, so no keys carry over between commands. Only the data
        // entry varies with the argument; the other entries are fixed strings or values read from
        // PreferenceUtil, with an empty string as the default.
        params = new HashMap<>();
        params.put("seltanix", "json");
        params.put("cmd", "data");
        params.put("userid", PreferenceUtil.getString("userid", ""));
        params.put("recvuserid", PreferenceUtil.getString("friend_id", ""));
        params.put("data", data);
        params.put("name", PreferenceUtil.getString("nickname", ""));
        params.put("mode", "AloneRhythmPattern");
        params.put("deviceName", "");

        // Gson writes the string map as one flat JSON object. HashMap iteration order is
        // unspecified, so the key order in the output is not fixed.
        json = new Gson().toJson(params);
        // The destination is the same stored friend id that was placed under recvuserid.
        MuSeApplication.instance.sendSignal(PreferenceUtil.getString("friend_id", ""), json);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onDestroyView() {
        // After the base class tears down the view, both groups are paused so no GIF keeps
        // animating. No code is sent here, unlike when the screen becomes invisible.
        super.onDestroyView();
        pauseFirstWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06);
        pauseAllWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // 屏幕不可见的时候调用此方法
        if (isAdded()) {
            // isAdded skips hint changes that arrive while the fragment is not attached. Once it
            // is attached, becoming invisible pauses all fifteen GIFs and sends code 30.
            if (!isVisibleToUser) {
                // The fifteen GIFs are split across the two helpers as nine and then six, unlike
                // the usual grouping. Each helper only null-checks and pauses its arguments, so
                // every GIF is still paused exactly once.
                pauseAllWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06,
                        wave01, wave02, wave03);
                pauseFirstWaves(wave04, wave05, wave06, wave07, wave08, wave09);
                sendCommand("30");
            }
        }
    }
}
