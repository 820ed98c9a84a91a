/*
 * Shows two rows of nine animated GIF tiles and turns taps on them into short string commands sent
 * to the paired user. Each row acts like a radio group. Tapping a still tile pauses every tile in
 * that row, starts the tapped one and sends its code. Tapping the playing tile pauses the row and
 * sends the row's stop code. The rows never pause each other, so one tile from each row can play
 * at once; every command goes through sendCommand, and hiding the fragment pauses both rows and
 * sends a separate code.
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
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class HdMoreShockMode extends BaseFragment {

    /**
     * First row of tiles. Each GifView shows the animation and the _Tap layout with the same
     * number receives its click; all of them are filled by ButterKnife in findView.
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
     * Second row, wired the same way as the first but sending codes 11 to 19 to start and 20 to
     * stop.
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
     * Holds the JSON of the most recent command; sendCommand overwrites it on every call.
     */
    public String json;
    /**
     * Map behind the most recent command; sendCommand replaces it with a new HashMap on each call
     * rather than reusing it.
     */
    public HashMap<String,String> params;
    @Override
    public int setViewId() {
        // This layout must contain every id bound below, because ButterKnife fails while binding a
        // required @BindView whose id is absent.
        return R.layout.fragment_hd_more_shock_mode;
    }

    /**
     * Nothing is read from savedInstanceState, so which tile was playing is not restored.
     */
    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void findView(View rootView) {
        // Fills all 36 @BindView fields from rootView; initEvents dereferences the _Tap fields, so
        // this binding has to happen before it.
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void initEvents() {
        // Tiles 1 and 2 of each row are handled inline here and the rest by the toggle methods
        // below, with the same steps. Example: with firstWave05 playing, a tap here pauses 05,
        // starts 01 and sends "1"; a second tap finds 01 playing, pauses the row and sends "0".
        firstWave01Tap.setOnClickListener(view -> {
            // The check must come before pauseAll, which would otherwise stop this tile first and
            // make every tap look like a start.
            if (!firstWave01.isPlaying()) {
                pauseAll(firstWave01,firstWave02,firstWave03,firstWave04,firstWave05,firstWave06,firstWave07,
                        firstWave08,firstWave09);
                firstWave01.play();
                sendCommand("1");
            } else {
                pauseAll(firstWave01,firstWave02,firstWave03,firstWave04,firstWave05,firstWave06,firstWave07,
                        firstWave08,firstWave09);
                sendCommand("0");
            }
        });

        // Second-row tile 1 sends "11" to start and "20" to stop; pausing only second-row tiles
        // leaves any first-row animation running.
        wave01Tap.setOnClickListener(v -> {
            if (!wave01.isPlaying()) {
                pauseAll(wave01,wave02,wave03,wave04,wave05,wave06,wave07,wave08,wave09);
                wave01.play();
                sendCommand("11");
            } else {
                pauseAll(wave01,wave02,wave03,wave04,wave05,wave06,wave07,wave08,wave09);
                sendCommand("20");
            }
        });

        firstWave02Tap.setOnClickListener(v -> {
            if (!firstWave02.isPlaying()) {
                pauseAll(firstWave01,firstWave02,firstWave03,firstWave04,firstWave05,firstWave06,firstWave07,
                        firstWave08,firstWave09);
                firstWave02.play();
                sendCommand("2");
            } else {
                pauseAll(firstWave01,firstWave02,firstWave03,firstWave04,firstWave05,firstWave06,firstWave07,
                        firstWave08,firstWave09);
                sendCommand("0");
            }
        });

        wave02Tap.setOnClickListener(v -> {
            if (!wave02.isPlaying()) {
                pauseAll(wave01,wave02,wave03,wave04,wave05,wave06,wave07,wave08,wave09);
                wave02.play();
                sendCommand("12");
            } else {
                pauseAll(wave01,wave02,wave03,wave04,wave05,wave06,wave07,wave08,wave09);
                sendCommand("20");
            }
        });

        // From here on each tap delegates to a toggle method; none of them uses the View it is
        // passed.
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

    /**
     * Same toggle as the inline handlers: start code "3" when tile 3 is still, otherwise pause the
     * row and send "0".
     */
    private void toggleFirstWave03(View v) {
        if (!firstWave03.isPlaying()) {
            // Pausing all nine includes tile 3 itself, which does no harm because it is started
            // again on the next line.
            pauseAll(firstWave01,firstWave02,firstWave03,firstWave04,firstWave05,firstWave06,firstWave07,
                    firstWave08,firstWave09);
            firstWave03.play();
            sendCommand("3");
        } else {
            pauseAll(firstWave01,firstWave02,firstWave03,firstWave04,firstWave05,firstWave06,firstWave07,
                    firstWave08,firstWave09);
            sendCommand("0");
        }
    }
    /**
     * Second-row tile 3 starts with "13"; the stop code "20" is shared by every second-row tile,
     * so the receiver cannot tell from it which tile was stopped.
     */
    private void toggleWave03(View v) {
        if (!wave03.isPlaying()) {
            pauseAll(wave01,wave02,wave03,wave04,wave05,wave06,wave07,wave08,wave09);
            wave03.play();
            sendCommand("13");
        } else {
            pauseAll(wave01,wave02,wave03,wave04,wave05,wave06,wave07,wave08,wave09);
            sendCommand("20");
        }
    }

    /**
     * First-row tile 4: start code "4", stop code "0".
     */
    private void toggleFirstWave04(View v) {
        if (!firstWave04.isPlaying()) {
            pauseAll(firstWave01,firstWave02,firstWave03,firstWave04,firstWave05,firstWave06,firstWave07,
                    firstWave08,firstWave09);
            firstWave04.play();
            sendCommand("4");
        } else {
            pauseAll(firstWave01,firstWave02,firstWave03,firstWave04,firstWave05,firstWave06,firstWave07,
                    firstWave08,firstWave09);
            sendCommand("0");
        }
    }
    /**
     * Second-row tile 4: start code "14", stop code "20".
     */
    private void toggleWave04(View v) {
        if (!wave04.isPlaying()) {
            pauseAll(wave01,wave02,wave03,wave04,wave05,wave06,wave07,wave08,wave09);
            wave04.play();
            sendCommand("14");
        } else {
            pauseAll(wave01,wave02,wave03,wave04,wave05,wave06,wave07,wave08,wave09);
            sendCommand("20");
        }
    }

    private void toggleFirstWave05(View v) {
        if (!firstWave05.isPlaying()) {
            pauseAll(firstWave01,firstWave02,firstWave03,firstWave04,firstWave05,firstWave06,firstWave07,
                    firstWave08,firstWave09);
            firstWave05.play();
            sendCommand("5");
        } else {
            pauseAll(firstWave01,firstWave02,firstWave03,firstWave04,firstWave05,firstWave06,firstWave07,
                    firstWave08,firstWave09);
            sendCommand("0");
        }
    }
    private void toggleWave05(View v) {
        if (!wave05.isPlaying()) {
            pauseAll(wave01,wave02,wave03,wave04,wave05,wave06,wave07,wave08,wave09);
            wave05.play();
            sendCommand("15");
        } else {
            pauseAll(wave01,wave02,wave03,wave04,wave05,wave06,wave07,wave08,wave09);
            sendCommand("20");
        }
    }

    /**
     * First-row tile 6: start code "6", stop code "0"; the first-row start code always equals the
     * tile number.
     */
    private void toggleFirstWave06(View v) {
        if (!firstWave06.isPlaying()) {
            pauseAll(firstWave01,firstWave02,firstWave03,firstWave04,firstWave05,firstWave06,firstWave07,
                    firstWave08,firstWave09);
            firstWave06.play();
            sendCommand("6");
        } else {
            pauseAll(firstWave01,firstWave02,firstWave03,firstWave04,firstWave05,firstWave06,firstWave07,
                    firstWave08,firstWave09);
            sendCommand("0");
        }
    }
    /**
     * Second-row tile 6: start code "16", i.e. ten plus the tile number, as for every second-row
     * tile.
     */
    private void toggleWave06(View v) {
        if (!wave06.isPlaying()) {
            pauseAll(wave01,wave02,wave03,wave04,wave05,wave06,wave07,wave08,wave09);
            wave06.play();
            sendCommand("16");
        } else {
            pauseAll(wave01,wave02,wave03,wave04,wave05,wave06,wave07,wave08,wave09);
            sendCommand("20");
        }
    }


    /**
     * First-row tile 7: start code "7", stop code "0".
     */
    private void toggleFirstWave07(View v) {
        if (!firstWave07.isPlaying()) {
            pauseAll(firstWave01,firstWave02,firstWave03,firstWave04,firstWave05,firstWave06,firstWave07,
                    firstWave08,firstWave09);
            firstWave07.play();
            sendCommand("7");
        } else {
            pauseAll(firstWave01,firstWave02,firstWave03,firstWave04,firstWave05,firstWave06,firstWave07,
                    firstWave08,firstWave09);
            sendCommand("0");
        }
    }

    private void toggleWave07(View v) {
        if (!wave07.isPlaying()) {
            pauseAll(wave01,wave02,wave03,wave04,wave05,wave06,wave07,wave08,wave09);
            wave07.play();
            sendCommand("17");
        } else {
            pauseAll(wave01,wave02,wave03,wave04,wave05,wave06,wave07,wave08,wave09);
            sendCommand("20");
        }
    }


    /**
     * First-row tile 8: start code "8", stop code "0".
     */
    private void toggleFirstWave08(View v) {
        if (!firstWave08.isPlaying()) {
            pauseAll(firstWave01,firstWave02,firstWave03,firstWave04,firstWave05,firstWave06,firstWave07,
                    firstWave08,firstWave09);
            firstWave08.play();
            sendCommand("8");
        } else {
            pauseAll(firstWave01,firstWave02,firstWave03,firstWave04,firstWave05,firstWave06,firstWave07,
                    firstWave08,firstWave09);
            sendCommand("0");
        }
    }

    /**
     * Behaves like the private toggles, but being public and final it can be called from outside
     * to toggle second-row tile 8 with code "18".
     */
    public final void toggleWave08(View v) {
        if (!wave08.isPlaying()) {
            pauseAll(wave01,wave02,wave03,wave04,wave05,wave06,wave07,wave08,wave09);
            wave08.play();
            sendCommand("18");
        } else {
            pauseAll(wave01,wave02,wave03,wave04,wave05,wave06,wave07,wave08,wave09);
            sendCommand("20");
        }
    }
    /**
     * Public counterpart for first-row tile 9: start code "9", stop code "0".
     */
    public final void toggleFirstWave09(View v) {
        if (!firstWave09.isPlaying()) {
            pauseAll(firstWave01,firstWave02,firstWave03,firstWave04,firstWave05,firstWave06,firstWave07,
                    firstWave08,firstWave09);
            firstWave09.play();
            sendCommand("9");
        } else {
            pauseAll(firstWave01,firstWave02,firstWave03,firstWave04,firstWave05,firstWave06,firstWave07,
                    firstWave08,firstWave09);
            sendCommand("0");
        }
    }

    /**
     * Public counterpart for second-row tile 9: start code "19", stop code "20".
     */
    public final void toggleWave09(View v) {
        if (!wave09.isPlaying()) {
            pauseAll(wave01,wave02,wave03,wave04,wave05,wave06,wave07,wave08,wave09);
            wave09.play();
            sendCommand("19");
        } else {
            pauseAll(wave01,wave02,wave03,wave04,wave05,wave06,wave07,wave08,wave09);
            sendCommand("20");
        }
    }

    @Override
    public void loadData() {

    }


    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The visibility hint can arrive before the fragment is attached, and returning here keeps
        // pauseAll and sendCommand from running then.
        if (!isAdded()) {
            return;
        }
        // Only the change to hidden acts. Both rows are paused and "30" is sent even when no tile
        // was playing, while becoming visible starts nothing.
        if (!isVisibleToUser) {
            pauseAll(firstWave01,firstWave02,firstWave03,firstWave04,firstWave05,firstWave06,firstWave07,
                    firstWave08,firstWave09);
            pauseAll(wave01,wave02,wave03,wave04,wave05,wave06,wave07,wave08,wave09);
            sendCommand("30");

        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onDestroyView() {
        // Pauses both rows when the view goes away but, unlike the hidden case, sends no command
        // to the friend.
        super.onDestroyView();
        pauseAll(firstWave01,firstWave02,firstWave03,firstWave04,firstWave05,firstWave06,firstWave07,
                firstWave08,firstWave09);
        pauseAll(wave01,wave02,wave03,wave04,wave05,wave06,wave07,wave08,wave09);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng page tracking; the same "function" name is passed to onPageEnd in onPause so the
        // start and end pair up.
        MobclickAgent.onPageStart("function");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("function");
    }

    /**
     * Builds the message for one code from fixed keys plus the user id, friend id and nickname.
     * These are read from preferences at each call, so a changed friend or name applies on the
     * next send.
     */
    private void sendCommand(String flag){
        params = new HashMap<>();
        params.put("seltanix", "json");
        params.put("cmd", "data");
        params.put("userid",  PreferenceUtil.getString("userid",""));
        params.put("recvuserid", PreferenceUtil.getString("friend_id",""));
        // The flag is the only value that differs between tiles, e.g. "13" for second-row tile 3
        // or "30" when the fragment is hidden.
        params.put("data", flag);
        params.put("name",PreferenceUtil.getString("nickname",""));
        params.put("mode", "AloneRhythmPattern");
        params.put("deviceName","");
        // Gson writes the map in HashMap iteration order, which is not the insertion order above.
        json = new Gson().toJson(params);
        // The recipient is the friend id again, the same value placed under recvuserid.
        MuSeApplication.instance.sendSignal(PreferenceUtil.getString("friend_id",""),json);
    }

    /**
     * Takes exactly nine views so each call passes one whole row. Every argument is null-checked,
     * so views that are not yet bound are skipped rather than throwing.
     */
    private void pauseAll(GifView gif1, GifView gif2, GifView gif3, GifView gif4,
                          GifView gif5, GifView gif6, GifView gif7, GifView gif8, GifView gif9){
        if (gif1 != null) {
            gif1.pause();
        }
        if (gif2 != null) {
            gif2.pause();
        }
        if (gif3 != null) {
            gif3.pause();
        }
        if (gif4 != null) {
            gif4.pause();
        }
        if (gif5 != null) {
            gif5.pause();
        }
        if (gif6 != null) {
            gif6.pause();
        }
        if (gif7 != null) {
            gif7.pause();
        }
        if (gif8 != null) {
            gif8.pause();
        }
        if (gif9 != null) {
            gif9.pause();
        }
    }
}
