/*
 * Six-tile wave picker fragment: each tap layout toggles its GIF animation and reports the choice
 * to a paired user. Tapping a tile whose animation is stopped pauses all six, plays that one and
 * sends its number "1" to "6". Tapping the one already playing pauses all and sends "0", so at
 * most one animation plays at a time. Hiding the fragment or destroying its view also pauses all
 * and sends "0". Each report is a flat string map filled from stored preferences, turned into JSON
 * with Gson and handed to the application's sendSignal together with the friend id.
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

public class HdSingleShockMode6 extends BaseFragment {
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

    public HashMap<String, String> params;
    public String json;

    @Override
    public void loadData() {

    }
    @Override
    public void findView(View view) {
        // Fills the @BindView fields from the inflated view; initEvents and pauseAllWaves
        // dereference them, so this has to run first.
        ButterKnife.bind(this, view);
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    /**
     * All six listeners share one pattern and differ only in their view pair and the number sent.
     */
    @Override
    public void initEvents() {
        // Example: with wave03 playing, a tap here pauses all six, starts wave01 and sends "1"; a
        // second tap finds wave01 playing, pauses all and sends "0".
        wave01Tap.setOnClickListener(v -> {
            if (!wave01.isPlaying()){
                // Pausing everything before play keeps the rule that only one animation plays at a
                // time.
                pauseAllWaves();
                wave01.play();
                sendWaveState("1");
            }else{
                pauseAllWaves();
                sendWaveState("0");
            }
        });
        wave02Tap.setOnClickListener(v -> {
            if (!wave02.isPlaying()){
                pauseAllWaves();
                wave02.play();
                sendWaveState("2");
            }else{
                pauseAllWaves();
                sendWaveState("0");
            }
        });
        wave03Tap.setOnClickListener(v -> {
            if (!wave03.isPlaying()){
                pauseAllWaves();
                wave03.play();
                sendWaveState("3");
            }else{
                pauseAllWaves();
                sendWaveState("0");
            }
        });
        wave04Tap.setOnClickListener(v -> {
            if (!wave04.isPlaying()){
                pauseAllWaves();
                wave04.play();
                sendWaveState("4");
            }else{
                pauseAllWaves();
                sendWaveState("0");
            }
        });
        wave05Tap.setOnClickListener(v -> {
            if (!wave05.isPlaying()){
                pauseAllWaves();
                wave05.play();
                sendWaveState("5");
            }else{
                pauseAllWaves();
                sendWaveState("0");
            }
        });
        wave06Tap.setOnClickListener(v -> {
            if (!wave06.isPlaying()){
                pauseAllWaves();
                wave06.play();
                sendWaveState("6");
            }else{
                pauseAllWaves();
                sendWaveState("0");
            }
        });
    }

    @Override
    public int setViewId() {
        // This layout must contain all twelve bound ids, or binding throws.
        return R.layout.fragment_hd_shock_mode6;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the hidden case acts; becoming visible sends nothing. The isAdded check skips calls
        // made while the fragment is not attached.
        if(isAdded() && !isVisibleToUser) {
            pauseAllWaves();
            sendWaveState("0");
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView and still uses the bound fields.
        pauseAllWaves();
        sendWaveState("0");
    }

    private void pauseAllWaves(){
        wave01.pause();
        wave02.pause();
        wave03.pause();
        wave04.pause();
        wave05.pause();
        wave06.pause();
    }

    /**
     * Sends the selected wave to the paired friend; "0" means stopped.
     */
    private void sendWaveState(String data){
        // A fresh map on each call. The public params and json fields are overwritten, so they
        // hold the last message sent.
        params = new HashMap<>();
        params.put("seltanix","json");
        params.put("cmd","data");
        // Missing preferences read as empty strings, so the message is still built and sent with
        // empty ids or name.
        params.put("userid", PreferenceUtil.getString("userid",""));
        params.put("recvuserid",PreferenceUtil.getString("friend_id",""));
        params.put("data",data);
        params.put("name", PreferenceUtil.getString("nickname",""));
        params.put("mode","RhythmPattern");
        params.put("deviceName","");
        json = new Gson().toJson(params);
        // friend_id is read again here and is both the recvuserid value and the recipient handed
        // to sendSignal.
        MuSeApplication.instance.sendSignal(PreferenceUtil.getString("friend_id",""),json);
    }
}
