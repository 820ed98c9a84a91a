/*
 * Shows two rows of nine animated GIF tiles, each with its own tap area, and turns taps into short
 * code strings sent to the paired friend. findView binds every view field through ButterKnife, and
 * initEvents attaches one click listener per tap area; those listeners and pauseAll dereference
 * the fields, so binding must come first. Each tap reads its tile's playing state, pauses the
 * tile's row, may restart the tile, and calls sendData. sendData wraps the code with the user and
 * friend ids, serializes it with Gson and passes it to the application's sendSignal. Hiding the
 * page pauses both rows and sends one code; destroying the view only pauses them.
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

public class HdMoreShockModeDischarge18 extends BaseFragment {
    /**
     * The nine first-row GIFs form one exclusive group: every pauseAll call that uses them passes
     * all nine together, so a tap leaves at most the tapped tile of this row running.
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
     * The second row is a separate group, because first-row handlers never pause it and second-row
     * handlers never pause the first row, so one tile in each row can play at the same time.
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
     * Tap areas receive the clicks; initEvents wires each one to the GIF with the same row and
     * number.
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


    @Override
    public void findView(View v) {
        // Fills all 36 annotated fields from views under v; the click listeners and every pauseAll
        // call rely on this having run.
        ButterKnife.bind(this, v);
    }

    @Override
    public int setViewId() {
        // The layout returned here must contain every id named in the @BindView annotations, or
        // binding fails when findView runs.
        return R.layout.fragment_hd_more_shock_mode_discharge18;
    }

    /**
     * No setup or data loading is done here or in loadData; all behavior is attached in
     * initEvents.
     */
    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void loadData() {

    }

    /**
     * Every tap handler does the same thing: it pauses the whole row, then starts the tapped GIF
     * only if that GIF was not already playing. Tapping a playing tile therefore leaves the row
     * stopped. First-row tiles send "1".."9" on start and "0" on stop. Second-row tiles send
     * "11".."19" on start, and every second-row tile sends "20" on stop.
     */
    @Override
    public void initEvents() {
        firstWave01Tap.setOnClickListener(v -> {
            // The playing state is read before pauseAll, because pauseAll also stops this tile and
            // a later check would always find it stopped.
            if (!firstWave01.isPlaying()) {
                pauseAll(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05,
                        firstWave06, firstWave07, firstWave08, firstWave09);
                // play comes after pauseAll so the tapped tile is the one left running in its row.
                firstWave01.play();
                sendData("1");
            } else {
                pauseAll(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05,
                        firstWave06, firstWave07, firstWave08, firstWave09);

                    sendData("0");

            }
        });
        // The second-row handler has the same shape but passes only second-row GIFs to pauseAll.
        wave01Tap.setOnClickListener(v -> {
            if (!wave01.isPlaying()) {
                pauseAll(wave01, wave02, wave03, wave04, wave05,
                        wave06, wave07, wave08, wave09);
                wave01.play();
                sendData("11");
            } else {
                pauseAll(wave01, wave02, wave03, wave04, wave05,
                        wave06, wave07, wave08, wave09);
                sendData("20");
            }
        });
        firstWave02Tap.setOnClickListener(v -> {
            if (!firstWave02.isPlaying()) {
                pauseAll(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05,
                        firstWave06, firstWave07, firstWave08, firstWave09);
                firstWave02.play();
                sendData("2");
            } else {
                pauseAll(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05,
                        firstWave06, firstWave07, firstWave08, firstWave09);

                    sendData("0");

            }
        });
        wave02Tap.setOnClickListener(v -> {
            if (!wave02.isPlaying()) {
                pauseAll(wave01, wave02, wave03, wave04, wave05,
                        wave06, wave07, wave08, wave09);
                wave02.play();
                sendData("12");
            } else {
                pauseAll(wave01, wave02, wave03, wave04, wave05,
                        wave06, wave07, wave08, wave09);
                sendData("20");
            }
        });
        // Tiles 3 to 9 delegate to private toggle methods that follow the same check, pause, play
        // and send sequence as the inline handlers above.
        firstWave03Tap.setOnClickListener(view -> toggleFirstWave03(view));
        wave03Tap.setOnClickListener(view -> toggleWave03(view));
        firstWave04Tap.setOnClickListener(view -> toggleFirstWave04(view));
        wave04Tap.setOnClickListener(view -> toggleWave04(view));
        firstWave05Tap.setOnClickListener(view -> toggleFirstWave05(view));
        wave05Tap.setOnClickListener(view -> toggleWave05(view));
        firstWave06Tap.setOnClickListener(view -> toggleFirstWave06(view));
        wave06Tap.setOnClickListener(view -> toggleWave06(view));
        firstWave07Tap.setOnClickListener(view -> toggleFirstWave07(view));
        wave07Tap.setOnClickListener(view -> toggleWave07(view));
        firstWave08Tap.setOnClickListener(view -> toggleFirstWave08(view));
        wave08Tap.setOnClickListener(view -> toggleWave08(view));
        firstWave09Tap.setOnClickListener(view -> toggleFirstWave09(view));
        wave09Tap.setOnClickListener(view -> toggleWave09(view));
    }

    /**
     * Both hold the most recent message built by sendData; each call replaces them, so they never
     * reflect an earlier code.
     */
    public HashMap<String, String> payload;
    public String payloadJson;

    /**
     * Example: with wave04 playing, a tap on wave09 finds wave09 stopped, pauses all nine
     * second-row GIFs (stopping wave04), plays wave09 and sends "19"; a second tap finds it
     * playing, pauses the row and sends "20".
     */
    private void toggleWave09(View view) {
        if (!wave09.isPlaying()) {
            pauseAll(wave01, wave02, wave03, wave04, wave05,
                    wave06, wave07, wave08, wave09);
            wave09.play();

                sendData("19");

        } else {
            pauseAll(wave01, wave02, wave03, wave04, wave05,
                    wave06, wave07, wave08, wave09);
            sendData("20");
        }
    }

    /**
     * Last first-row toggle: starting sends "9", and stopping sends "0", the stop code every
     * first-row tile shares.
     */
    private void toggleFirstWave09(View view) {
        if (!firstWave09.isPlaying()) {
            pauseAll(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05,
                    firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave09.play();

                sendData("9");

        } else {
            pauseAll(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05,
                    firstWave06, firstWave07, firstWave08, firstWave09);
            sendData("0");
        }
    }
    private void toggleWave08(View view) {
        if (!wave08.isPlaying()) {
            pauseAll(wave01, wave02, wave03, wave04, wave05,
                    wave06, wave07, wave08, wave09);
            wave08.play();

                sendData("18");

        } else {
            pauseAll(wave01, wave02, wave03, wave04, wave05,
                    wave06, wave07, wave08, wave09);
            sendData("20");
        }
    }

    private void toggleFirstWave08(View view) {
        if (!firstWave08.isPlaying()) {
            pauseAll(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05,
                    firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave08.play();

                sendData("8");

        } else {
            pauseAll(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05,
                    firstWave06, firstWave07, firstWave08, firstWave09);
            sendData("0");
        }
    }
    private void toggleWave07(View view) {
        if (!wave07.isPlaying()) {
            pauseAll(wave01, wave02, wave03, wave04, wave05,
                    wave06, wave07, wave08, wave09);
            wave07.play();
            sendData("17");
        } else {
            pauseAll(wave01, wave02, wave03, wave04, wave05,
                    wave06, wave07, wave08, wave09);
            sendData("20");
        }
    }

    private void toggleFirstWave07(View view) {
        if (!firstWave07.isPlaying()) {
            pauseAll(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05,
                    firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave07.play();

                sendData("7");

        } else {
            pauseAll(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05,
                    firstWave06, firstWave07, firstWave08, firstWave09);
            sendData("0");
        }
    }
    private void toggleWave06(View view) {
        if (!wave06.isPlaying()) {
            pauseAll(wave01, wave02, wave03, wave04, wave05,
                    wave06, wave07, wave08, wave09);
            wave06.play();
            sendData("16");
        } else {
            pauseAll(wave01, wave02, wave03, wave04, wave05,
                    wave06, wave07, wave08, wave09);
            sendData("20");
        }
    }

    private void toggleFirstWave06(View view) {
        if (!firstWave06.isPlaying()) {
            pauseAll(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05,
                    firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave06.play();

                sendData("6");

        } else {
            pauseAll(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05,
                    firstWave06, firstWave07, firstWave08, firstWave09);
            sendData("0");
        }
    }

    private void toggleWave05(View view) {
        if (!wave05.isPlaying()) {
            pauseAll(wave01, wave02, wave03, wave04, wave05,
                    wave06, wave07, wave08, wave09);
            wave05.play();

                sendData("15");

        } else {
            pauseAll(wave01, wave02, wave03, wave04, wave05,
                    wave06, wave07, wave08, wave09);
            sendData("20");

        }
    }

    private void toggleFirstWave05(View view) {
        if (!firstWave05.isPlaying()) {
            pauseAll(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05,
                    firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave05.play();

                sendData("5");

        } else {
            pauseAll(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05,
                    firstWave06, firstWave07, firstWave08, firstWave09);

                sendData("0");

        }
    }

    private void toggleWave04(View view) {
        if (!wave04.isPlaying()) {
            pauseAll(wave01, wave02, wave03, wave04, wave05,
                    wave06, wave07, wave08, wave09);
            wave04.play();

                sendData("14");

        } else {
            pauseAll(wave01, wave02, wave03, wave04, wave05,
                    wave06, wave07, wave08, wave09);

                sendData("20");

        }
    }

    private void toggleFirstWave04(View view) {
        if (!firstWave04.isPlaying()) {
            pauseAll(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05,
                    firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave04.play();

                sendData("4");

        } else {
            pauseAll(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05,
                    firstWave06, firstWave07, firstWave08, firstWave09);
            sendData("0");
        }
    }

    private void toggleWave03(View view) {
        if (!wave03.isPlaying()) {
            pauseAll(wave01, wave02, wave03, wave04, wave05,
                    wave06, wave07, wave08, wave09);
            wave03.play();

                sendData("13");

        } else {
            pauseAll(wave01, wave02, wave03, wave04, wave05,
                    wave06, wave07, wave08, wave09);

                sendData("20");

        }
    }

    private void toggleFirstWave03(View view) {
        if (!firstWave03.isPlaying()) {
            pauseAll(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05,
                    firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave03.play();

                sendData("3");

        } else {
            pauseAll(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05,
                    firstWave06, firstWave07, firstWave08, firstWave09);

                sendData("0");

        }
    }

    /**
     * The parameters shadow the fields of the same names, so the views paused are whichever nine
     * the caller passes, not necessarily the second-row fields. Each argument must be non-null,
     * since pause is called on it directly.
     */
    private void pauseAll(GifView wave01, GifView wave02, GifView wave03, GifView wave04, GifView wave05, GifView wave06, GifView wave07, GifView wave08, GifView wave09) {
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

    // Sends the selected pattern as JSON to the paired friend.
    private void sendData(String s) {
        // A fresh map is built on every call, so no entry from an earlier message carries over.
        payload = new HashMap<>();
        payload.put("seltanix", "json");
        payload.put("cmd", "data");
        // A missing preference falls back to an empty string, so the message is still sent, with
        // an empty userid, recvuserid or name.
        payload.put("userid", PreferenceUtil.getString("userid", ""));
        // The same friend_id preference is read again below as the first argument to sendSignal.
        payload.put("recvuserid", PreferenceUtil.getString("friend_id", ""));
        payload.put("data", s);
        payload.put("name", PreferenceUtil.getString("nickname", ""));
        payload.put("mode", "AloneRhythmPattern");
        payload.put("deviceName", "");
        // Gson writes a HashMap in its iteration order, which need not match the order of the put
        // calls. Example: sendData("13") gives a JSON object whose data entry is "13" and whose
        // mode entry is "AloneRhythmPattern".
        payloadJson = new Gson().toJson(payload);
        // Delivery is left to the application's shared instance; this method neither checks nor
        // returns a result.
        MuSeApplication.instance.sendSignal(PreferenceUtil.getString("friend_id", ""), payloadJson);
    }
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // super runs first so the base Fragment records the new hint before this page reacts to
        // it.
        super.setUserVisibleHint(isVisibleToUser);
        // 对用户是否可见
        if (isAdded()) {
            // Hiding pauses both rows and sends "30" once; showing the page again restarts
            // nothing, so every tile stays paused until it is tapped.
            if (!isVisibleToUser) {
                pauseAll(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05,
                        firstWave06, firstWave07, firstWave08, firstWave09);
                pauseAll(wave01, wave02, wave03, wave04, wave05,
                        wave06, wave07, wave08, wave09);
                sendData("30");
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both rows are paused when the view is torn down, but unlike the hidden case no code is
        // sent to the friend.
        pauseAll(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05,
                firstWave06, firstWave07, firstWave08, firstWave09);
        pauseAll(wave01, wave02, wave03, wave04, wave05,
                wave06, wave07, wave08, wave09);
    }
}
