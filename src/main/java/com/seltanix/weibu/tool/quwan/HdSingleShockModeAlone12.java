/*
 * Twelve-tile wave picker fragment in two independent groups, reporting each choice to a paired
 * user. Waves 1 to 9 form one group: starting one pauses all nine, plays it and sends its number,
 * and tapping the playing one pauses the group and sends "0". Waves 10 to 12 form a second group
 * that sends "11", "12" and "13" when started and "20" when stopped, and it pauses only its own
 * three views. A wave from each group can therefore play at the same time. Hiding the fragment or
 * destroying its view pauses all twelve and sends "30". Messages are built from stored
 * preferences, turned into JSON with Gson and passed to the application's sendSignal.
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

public class HdSingleShockModeAlone12 extends BaseFragment {
    /**
     * First group, wave01 to wave09: at most one of these plays at a time.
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
     * Second group, wave10 to wave12: paused separately from the first group.
     */
    @BindView(R.id.wave_10)
    GifView wave10;
    @BindView(R.id.wave_11)
    GifView wave11;
    @BindView(R.id.wave_12)
    GifView wave12;

    /**
     * Tap layouts, one per GIF view, paired by number; each layout carries the listener that
     * toggles its wave.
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
    @BindView(R.id.wave_10_Tap)
    RelativeLayout wave10Tap;
    @BindView(R.id.wave_11_Tap)
    RelativeLayout wave11Tap;
    @BindView(R.id.wave_12_Tap)
    RelativeLayout wave12Tap;

    /**
     * Overwritten by every sendWaveState call, so they hold the last message sent.
     */
    public HashMap<String, String> params;
    public String json;

    @Override
    public void loadData() {

    }
    @Override
    public void findView(View view) {
        // Must run before initEvents, which dereferences every bound field.
        ButterKnife.bind(this, view);
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void initEvents() {
        // Example: with wave04 playing, a tap here pauses waves 1 to 9, starts wave01 and sends
        // "1"; tapping again finds wave01 playing, pauses the group and sends "0".
        wave01Tap.setOnClickListener(v -> {
            if (!wave01.isPlaying()){
                // The fields are passed as arguments; pauseWaves01To09 acts only on what it
                // receives.
                pauseWaves01To09(wave01,wave02,wave03,wave04,wave05,wave06,
                        wave07,wave08,wave09);
                wave01.play();
                sendWaveState("1");
            }else{
                pauseWaves01To09(wave01,wave02,wave03,wave04,wave05,wave06,
                        wave07,wave08,wave09);
                sendWaveState("0");
            }
        });
        wave02Tap.setOnClickListener(v -> {
            if (!wave02.isPlaying()){
                pauseWaves01To09(wave01,wave02,wave03,wave04,wave05,wave06,
                        wave07,wave08,wave09);
                wave02.play();
                sendWaveState("2");
            }else{
                pauseWaves01To09(wave01,wave02,wave03,wave04,wave05,wave06,
                        wave07,wave08,wave09);
                sendWaveState("0");
            }
        });
        wave03Tap.setOnClickListener(v -> {
            if (!wave03.isPlaying()){
                pauseWaves01To09(wave01,wave02,wave03,wave04,wave05,wave06,
                        wave07,wave08,wave09);
                wave03.play();
                sendWaveState("3");
            }else{
                pauseWaves01To09(wave01,wave02,wave03,wave04,wave05,wave06,
                        wave07,wave08,wave09);
                sendWaveState("0");
            }
        });
        wave04Tap.setOnClickListener(v -> {
            if (!wave04.isPlaying()){
                pauseWaves01To09(wave01,wave02,wave03,wave04,wave05,wave06,
                        wave07,wave08,wave09);
                wave04.play();
                sendWaveState("4");
            }else{
                pauseWaves01To09(wave01,wave02,wave03,wave04,wave05,wave06,
                        wave07,wave08,wave09);
                sendWaveState("0");
            }
        });
        wave05Tap.setOnClickListener(v -> {
            if (!wave05.isPlaying()){
                pauseWaves01To09(wave01,wave02,wave03,wave04,wave05,wave06,
                        wave07,wave08,wave09);
                wave05.play();
                sendWaveState("5");
            }else{
                pauseWaves01To09(wave01,wave02,wave03,wave04,wave05,wave06,
                        wave07,wave08,wave09);
                sendWaveState("0");
            }
        });
        wave06Tap.setOnClickListener(v -> {
            if (!wave06.isPlaying()){
                pauseWaves01To09(wave01,wave02,wave03,wave04,wave05,wave06,
                        wave07,wave08,wave09);
                wave06.play();
                sendWaveState("6");
            }else{
                pauseWaves01To09(wave01,wave02,wave03,wave04,wave05,wave06,
                        wave07,wave08,wave09);
                pauseWaves01To09(wave01,wave02,wave03,wave04,wave05,wave06,
                        wave07,wave08,wave09);
                sendWaveState("0");
            }
        });
        wave07Tap.setOnClickListener(v -> {
            if (!wave07.isPlaying()){
                pauseWaves01To09(wave01,wave02,wave03,wave04,wave05,wave06,
                        wave07,wave08,wave09);
                wave07.play();
                sendWaveState("7");
            }else{
                pauseWaves01To09(wave01,wave02,wave03,wave04,wave05,wave06,
                        wave07,wave08,wave09);
                sendWaveState("0");
            }
        });
        wave08Tap.setOnClickListener(v -> {
            if (!wave08.isPlaying()){
                pauseWaves01To09(wave01,wave02,wave03,wave04,wave05,wave06,
                        wave07,wave08,wave09);
                wave08.play();
                sendWaveState("8");
            }else{
                pauseWaves01To09(wave01,wave02,wave03,wave04,wave05,wave06,
                        wave07,wave08,wave09);
                sendWaveState("0");
            }
        });
        wave09Tap.setOnClickListener(v -> {
            if (!wave09.isPlaying()){
                pauseWaves01To09(wave01,wave02,wave03,wave04,wave05,wave06,
                        wave07,wave08,wave09);
                wave09.play();
                sendWaveState("9");
            }else{
                pauseWaves01To09(wave01,wave02,wave03,wave04,wave05,wave06,
                        wave07,wave08,wave09);
                sendWaveState("0");
            }
        });
        // Only waves 10 to 12 are paused here, so a wave from 1 to 9 keeps playing. The code sent
        // is the wave number plus one: wave10 sends "11".
        wave10Tap.setOnClickListener(v -> {
            if (!wave10.isPlaying()){
                pauseWaves10To12(wave10,wave11,wave12);
                wave10.play();
                sendWaveState("11");
            }else{
                // Stopping any wave of this group sends "20" rather than "0".
                pauseWaves10To12(wave10,wave11,wave12);
                sendWaveState("20");
            }
        });
        wave11Tap.setOnClickListener(v -> {
            if (!wave11.isPlaying()){
                pauseWaves10To12(wave10,wave11,wave12);
                wave11.play();
                // wave11 sends "12", following the same plus-one offset.
                sendWaveState("12");
            }else{
                pauseWaves10To12(wave10,wave11,wave12);
                sendWaveState("20");
            }
        });
        wave12Tap.setOnClickListener(v -> {
            if (!wave12.isPlaying()){
                pauseWaves10To12(wave10,wave11,wave12);
                wave12.play();
                // wave12 sends "13".
                sendWaveState("13");
            }else{
                pauseWaves10To12(wave10,wave11,wave12);
                sendWaveState("20");
            }
        });
    }

    @Override
    public int setViewId() {
        return R.layout.fragment_hd_shock_mode_alone12;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the hidden case acts, and only while attached. Both groups are paused and one "30"
        // is sent in place of separate "0" and "20" messages.
        if(isAdded() && !isVisibleToUser) {
            pauseWaves01To09(wave01,wave02,wave03,wave04,wave05,wave06,
                    wave07,wave08,wave09);
            pauseWaves10To12(wave10,wave11,wave12);
            sendWaveState("30");
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView, using the still-set fields to pause all twelve and send
        // "30".
        pauseWaves01To09(wave01,wave02,wave03,wave04,wave05,wave06,
                wave07,wave08,wave09);
        pauseWaves10To12(wave10,wave11,wave12);
        sendWaveState("30");
    }

    /**
     * The parameters shadow the fields of the same names. The nine views are paused in three
     * batches of three, each handed to pauseWaves10To12.
     */
    private void pauseWaves01To09(GifView wave01, GifView wave02, GifView wave03, GifView wave04,
                                  GifView wave05, GifView wave06, GifView wave07, GifView wave08,
                                  GifView wave09){
        pauseWaves10To12(wave01,wave02,wave03);
        pauseWaves10To12(wave04,wave05,wave06);
        pauseWaves10To12(wave07,wave08,wave09);
    }

    /**
     * Pauses the three given waves.
     */
    public final void pauseWaves10To12(GifView wave10, GifView wave11, GifView wave12){
        // Pauses whichever three views it is given. pauseWaves01To09 passes waves 1 to 9 here as
        // well, so this is not limited to waves 10 to 12.
        wave10.pause();
        wave11.pause();
        wave12.pause();
    }

    /**
     * Sends the selected wave to the paired friend; "0", "20" and "30" mean stopped.
     */
    private void sendWaveState(String data){
        // A fresh map on each call, stored in the public params field.
        params = new HashMap<>();
        params.put("seltanix","json");
        params.put("cmd","data");
        // Missing preferences read as empty strings, so the message is still sent with empty ids
        // or name.
        params.put("userid", PreferenceUtil.getString("userid",""));
        params.put("recvuserid",PreferenceUtil.getString("friend_id",""));
        params.put("data",data);
        params.put("name", PreferenceUtil.getString("nickname",""));
        // This mode label, AloneRhythmPattern, differs from the RhythmPattern label sent by the
        // six-wave fragment.
        params.put("mode","AloneRhythmPattern");
        params.put("deviceName","");
        json = new Gson().toJson(params);
        // friend_id is read again and is both the recvuserid value and the recipient handed to
        // sendSignal.
        MuSeApplication.instance.sendSignal(PreferenceUtil.getString("friend_id",""),json);
    }
}
