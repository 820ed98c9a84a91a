/*
 * Shows two rows of nine animated GifViews and turns each tap into a short code string sent to
 * another user. Each tap area toggles its GifView: if it is not playing, every GifView in its row
 * is paused, it starts, and its code is sent; if it is already playing, the row is paused and the
 * row's stop code is sent. The rows are handled separately, so the handlers here leave at most one
 * GifView playing per row. sendData wraps the code with stored user details, serialises it with
 * Gson and hands it to MuSeApplication.instance.sendSignal for the stored friend_id. Views must be
 * bound in findView before initEvents attaches listeners, and hiding or destroying the view pauses
 * both rows.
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

public class HdMoreShockModeTelescopic18 extends BaseFragment {

    @Override
    public int setViewId() {
        return R.layout.fragment_hd_more_shock_mode_telescopic18;
    }

    /**
     * Nothing is prepared here; all view work is done in findView and initEvents.
     */
    @Override
    public void init(Bundle savedInstanceState) {

    }


    /**
     * First row of GifViews, where index n is started by firstWave0nTap and sends the code "n", so
     * firstWave07 sends "7".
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
     * Clicks land on these layouts, not on the GifViews, and each one toggles the first-row
     * GifView with the same index.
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
     * Second row of GifViews, where index n sends "1n" when started, so wave04 sends "14".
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
     * Tap areas for the second row, wired one to one with wave01 to wave09.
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


    @Override
    public void findView(View contentView) {
        // Fills every @BindView field from contentView; initEvents dereferences these fields, so
        // this must have run first or the listeners cannot be attached.
        ButterKnife.bind(this, contentView);
    }

    @Override
    public void initEvents() {
        // The first two pairs use inline lambdas with the same logic as the toggle methods below.
        // For example, tapping firstWave02Tap while firstWave05 plays pauses 05, starts 02 and
        // sends "2".
        firstWave01Tap.setOnClickListener(view -> {
            // isPlaying picks between start and stop; the whole row is paused in both branches, so
            // the stop branch also pauses the tapped GifView itself.
            if (!firstWave01.isPlaying()) {
                pauseAll(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
                firstWave01.play();
                sendData("1");
            } else {
                pauseAll(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
                sendData("0");
            }
        });

        // Second-row handlers match the first row but use "11" to "19" for start and "20" for stop
        // instead of "0".
        wave01Tap.setOnClickListener(view -> {
            if (!wave01.isPlaying()) {
                pauseAll(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
                wave01.play();
                sendData("11");
            } else {
                pauseAll(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
                sendData("20");
            }
        });

        firstWave02Tap.setOnClickListener(view -> {
            if (!firstWave02.isPlaying()) {
                pauseAll(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
                firstWave02.play();
                sendData("2");
            } else {
                pauseAll(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
                sendData("0");
            }
        });

        wave02Tap.setOnClickListener(view -> {
            if (!wave02.isPlaying()) {
                pauseAll(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
                wave02.play();
                sendData("12");
            } else {
                pauseAll(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
                sendData("20");
            }
        });

        // The remaining tap areas delegate to one toggle method per index and row, each written
        // like the inline handlers above.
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
     * 第九档
     */
    private void toggleFirstWave09(View view) {
        // Index 9 of the first row: a tap while idle sends "9", and a tap while it plays pauses
        // the row and sends "0".
        if (!firstWave09.isPlaying()) {
            pauseAll(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave09.play();
            sendData("9");
        } else {
            pauseAll(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            sendData("0");
        }
    }

    private void toggleWave09(View view) {
        // Index 9 of the second row sends "19" on start and the shared second-row stop code "20"
        // on stop.
        if (!wave09.isPlaying()) {
            pauseAll(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave09.play();
            sendData("19");
        } else {
            pauseAll(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            sendData("20");
        }

    }

    /**
     * 第八档
     */
    private void toggleFirstWave08(View view) {
        // The same toggle for index 8, sending "8" or "0".
        if (!firstWave08.isPlaying()) {
            pauseAll(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave08.play();
            sendData("8");
        } else {
            pauseAll(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            sendData("0");
        }
    }

    private void toggleWave08(View view) {
        if (!wave08.isPlaying()) {
            pauseAll(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave08.play();
            sendData("18");
        } else {
            pauseAll(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            sendData("20");
        }
    }

    /**
     * 第七档
     */
    private void toggleFirstWave07(View view) {
        // A tap on firstWave07Tap while firstWave07 already plays takes the else branch, so
        // nothing in the row keeps playing and only "0" is sent.
        if (!firstWave07.isPlaying()) {
            pauseAll(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave07.play();
            sendData("7");
        } else {
            pauseAll(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            sendData("0");
        }
    }

    private void toggleWave07(View view) {
        if (!wave07.isPlaying()) {
            pauseAll(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave07.play();
            sendData("17");
        } else {
            pauseAll(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            sendData("20");
        }
    }

    /**
     * 第六档
     */
    private void toggleFirstWave06(View view) {
        if (!firstWave06.isPlaying()) {
            pauseAll(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave06.play();
            sendData("6");
        } else {
            pauseAll(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            sendData("0");
        }
    }

    private void toggleWave06(View view) {
        // The second-row start code is 10 plus the index, so index 6 gives "16".
        if (!wave06.isPlaying()) {
            pauseAll(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave06.play();
            sendData("16");
        } else {
            pauseAll(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            sendData("20");
        }
    }

    private void toggleWave05(View view) {
        if (!wave05.isPlaying()) {
            pauseAll(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave05.play();
            sendData("15");
        } else {
            pauseAll(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            sendData("20");
        }
    }

    /**
     * 第五档
     */
    private void toggleFirstWave05(View view) {
        // First-row index 5; the stop code "0" is the same for every first-row index, so the
        // receiver gets the same code whichever GifView stopped.
        if (!firstWave05.isPlaying()) {
            pauseAll(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave05.play();
            sendData("5");
        } else {
            pauseAll(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            sendData("0");
        }
    }

    private void toggleWave04(View view) {
        if (!wave04.isPlaying()) {
            pauseAll(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave04.play();
            sendData("14");
        } else {
            pauseAll(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            sendData("20");
        }
    }


    /**
     * 第四档
     */
    private void toggleFirstWave04(View view) {
        // Index 4 of the first row, with the same pause-then-play order as the others, so the
        // previous GifView stops before this one starts.
        if (!firstWave04.isPlaying()) {
            pauseAll(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave04.play();
            sendData("4");
        } else {
            pauseAll(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            sendData("0");
        }
    }

    private void toggleWave03(View view) {
        if (!wave03.isPlaying()) {
            pauseAll(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave03.play();
            sendData("13");
        } else {
            pauseAll(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            sendData("20");
        }
    }

    /**
     * 第三档
     */
    private void toggleFirstWave03(View view) {
        // Index 3 of the first row, sending "3" on start and "0" on stop.
        if (!firstWave03.isPlaying()) {
            pauseAll(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave03.play();
            sendData("3");
        } else {
            pauseAll(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            sendData("0");
        }

    }

    /**
     * 暂停所有GifView
     */
    private void pauseAll(GifView... gifViews) {
        // Pauses each GifView passed in, in any order; an empty argument list does nothing, and a
        // null element throws NullPointerException.
        for (GifView gif : gifViews) {
            gif.pause();
        }
    }

    /**
     * Shared by every sendData call and overwritten each time, so after a call they hold the last
     * map and JSON string sent.
     */
    public HashMap<String, String> params;
    public String json;

    // 将档位数据以 JSON 形式发送给好友
    private void sendData(String data) {
        // A fresh map on every call means no key or value carries over from the previous message.
        params = new HashMap<>();
        params.put("seltanix", "json");
        params.put("cmd", "data");
        // The user id, the recipient id and the nickname are read from PreferenceUtil with "" as
        // the default when nothing is stored.
        params.put("userid", PreferenceUtil.getString("userid", ""));
        params.put("recvuserid", PreferenceUtil.getString("friend_id", ""));
        // The code string from the caller, for example "14" from toggleWave04 or "30" from
        // setUserVisibleHint.
        params.put("data", data);
        params.put("name", PreferenceUtil.getString("nickname", ""));
        params.put("mode", "AloneRhythmPattern");
        // mode is fixed for every message from this screen and deviceName is always sent empty.
        params.put("deviceName", "");
        // Gson turns the eight-key map into one JSON object; HashMap gives no key order, so the
        // order of fields in the string can vary.
        json = new Gson().toJson(params);
        // The recipient is read from friend_id a second time, so it matches recvuserid unless the
        // preference changes between the two reads.
        MuSeApplication.instance.sendSignal(PreferenceUtil.getString("friend_id", ""), json);
    }


    @Override
    public void loadData() {

    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onDestroyView() {
        // Only pauses both rows and sends nothing, unlike the hide path in setUserVisibleHint.
        super.onDestroyView();// 将所有的GifView暂停
        pauseAll(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
        pauseAll(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can be called before the fragment is added, when the view fields are
        // not yet bound, so pausing and sending then are skipped.
        if (isAdded()) {
            // Only hiding acts; becoming visible again resumes no GifView and sends no code.
            if (!isVisibleToUser) {// 对其隐藏之后
                pauseAll(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
                pauseAll(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
                // Sends "30" on every hide, whether or not any GifView was playing, as a code
                // separate from the row stop codes "0" and "20".
                sendData("30");
            }
        }
    }
}
