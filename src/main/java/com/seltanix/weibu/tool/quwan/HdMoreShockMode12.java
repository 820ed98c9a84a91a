/*
 * Drives two separate rows of six animated GIF buttons and reports each selection to a paired
 * user. A tap pauses every GIF in its row through pauseWaves. If the tapped GIF was not playing,
 * it then plays and its code is sent: "1"–"6" for the firstWave row, "11"–"16" for the wave row.
 * If it was already playing, all six stay paused and the row's stop code is sent, "0" or "20".
 * sendStatus wraps the code with ids from PreferenceUtil into a Gson JSON map and hands it to
 * MuSeApplication.instance.sendSignal. Hiding the fragment pauses both rows and sends "30", and
 * page and usage analytics go through MobclickAgent.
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
import java.util.Map;

public class HdMoreShockMode12 extends BaseFragment {

    /**
     * Each GifView is paired with a RelativeLayout whose name ends in _Tap and which takes its
     * clicks; all of these fields stay null until findView binds them.
     */
    @BindView(R.id.first_wave_01)
    GifView firstWave01;
    @BindView(R.id.first_wave_02)
    GifView firstWave02;
    @BindView(R.id.first_wave_01_Tap)
    RelativeLayout firstWave01Tap;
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
    /**
     * Set to true on the first pauseWaves call, so the "Use_classic_mode" analytics event goes out
     * at most once per fragment instance.
     */
    public boolean eventSent;
    /**
     * Both are rebuilt on every sendStatus call, so params and json hold only the last message
     * sent.
     */
    public HashMap<String,String> params;
    public String  json;

    @Override
    public int setViewId() {
        return R.layout.fragment_hd_more_shock_mode12;
    }

    @Override
    public void findView(View view) {
        // Runs HdMoreShockMode12_ViewBinding, which fills every view field or throws if a view is
        // missing from the layout; the click handlers and toggles read these fields, so this must
        // have run before any of them.
        ButterKnife.bind(this, view);
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void initEvents() {

        // Each row excludes only its own GIFs, because a firstWave tap pauses just the six
        // firstWave GIFs and a wave GIF can keep playing beside it. Example: with firstWave05
        // playing, tapping firstWave01Tap pauses all six, plays firstWave01 and sends "1"; tapping
        // it again pauses all six and sends "0".
        firstWave01Tap.setOnClickListener(v -> {
            // isPlaying is read before pauseWaves runs; if the pause came first this check would
            // always pass, and a second tap could never stop the GIF.
            if (!firstWave01.isPlaying()) {
                pauseWaves(firstWave01,firstWave02,firstWave03,firstWave04,firstWave05,firstWave06);
                firstWave01.play();
                sendStatus("1");
            }
            else{
                pauseWaves(firstWave01,firstWave02,firstWave03,firstWave04,firstWave05,firstWave06);
                sendStatus("0");
            }
        });
        // The same toggle for the wave row, sending "11" on start and "20" on stop.
        wave01Tap.setOnClickListener(v -> {
            if (!wave01.isPlaying()){
                pauseWaves(wave01,wave02,wave03,wave04,wave05,wave06);
                wave01.play();
                sendStatus("11");
            }
            else{
                pauseWaves(wave01,wave02,wave03,wave04,wave05,wave06);
                sendStatus("20");
            }
        });
        firstWave02Tap.setOnClickListener(v -> {
            if (!firstWave02.isPlaying()){
                pauseWaves(firstWave01,firstWave02,firstWave03,firstWave04,firstWave05,firstWave06);
                firstWave02.play();
                sendStatus("2");
            }
            else{
                pauseWaves(firstWave01,firstWave02,firstWave03,firstWave04,firstWave05,firstWave06);
                sendStatus("0");
            }
        });
        wave02Tap.setOnClickListener(v -> {
            if (!wave02.isPlaying()){
                pauseWaves(wave01,wave02,wave03,wave04,wave05,wave06);
                wave02.play();
                sendStatus("12");
            }
            else{
                pauseWaves(wave01,wave02,wave03,wave04,wave05,wave06);
                sendStatus("20");
            }
        });
        // The remaining taps call toggle methods that follow the same pause-then-play pattern,
        // each with its own code.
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
    }
    /**
     * Plays firstWave04 and sends "4", or stops the whole row and sends "0" if firstWave04 was
     * already playing.
     */
    private void toggleFirstWave04(View v){
        if (!firstWave04.isPlaying()){
            pauseWaves(firstWave01,firstWave02,firstWave03,firstWave04,firstWave05,firstWave06);
            firstWave04.play();
            sendStatus("4");
        }else{
            pauseWaves(firstWave01,firstWave02,firstWave03,firstWave04,firstWave05,firstWave06);
            sendStatus("0");
        }
    }
    // Sends the current pattern state to the paired friend as JSON
    private void sendStatus(String status){
        // A new map is built on each call, and userid and friend_id fall back to empty strings
        // when unset. friend_id is read twice: once as recvuserid inside the payload and once as
        // the sendSignal target.
        params = new HashMap<>();
        params.put("seltanix","json");
        params.put("cmd","data");
        params.put("userid", PreferenceUtil.getString("userid", ""));
        params.put("recvuserid", PreferenceUtil.getString("friend_id", ""));
        params.put("data",status);
        params.put("name",PreferenceUtil.getString("nickname", ""));
        params.put("mode","AloneRhythmPattern");
        params.put("deviceName","");
        json = new Gson().toJson(params);
        MuSeApplication.instance.sendSignal(PreferenceUtil.getString("friend_id", ""), json);
    }

    public final void toggleFirstWave06(View v){
        if (!firstWave06.isPlaying()){
            pauseWaves(firstWave01,firstWave02,firstWave03,firstWave04,firstWave05,firstWave06);
            firstWave06.play();
            sendStatus("6");
        }else{
            pauseWaves(firstWave01,firstWave02,firstWave03,firstWave04,firstWave05,firstWave06);
            sendStatus("0");
        }
    }
    /**
     * The wave-row counterpart: wave06 plays and sends "16", and a second tap stops the row and
     * sends "20".
     */
    public final void toggleWave06(View v){
        if (!wave06.isPlaying()){
            pauseWaves(wave01,wave02,wave03,wave04,wave05,wave06);
            wave06.play();
            sendStatus("16");
        }else{
            pauseWaves(wave01,wave02,wave03,wave04,wave05,wave06);
            sendStatus("20");
        }
    }

    public final void toggleFirstWave03(View v){
        if (!firstWave03.isPlaying()){
            pauseWaves(firstWave01,firstWave02,firstWave03,firstWave04,firstWave05,firstWave06);
            firstWave03.play();
            sendStatus("3");
        }else{
            pauseWaves(firstWave01,firstWave02,firstWave03,firstWave04,firstWave05,firstWave06);
            sendStatus("0");
        }
    }
    public final void toggleWave03(View v){
        if (!wave03.isPlaying()){
            pauseWaves(wave01,wave02,wave03,wave04,wave05,wave06);
            wave03.play();
            sendStatus("13");
        }else{
            pauseWaves(wave01,wave02,wave03,wave04,wave05,wave06);
            sendStatus("20");
        }
    }
    public final void toggleWave04(View v){
        if (!wave04.isPlaying()){
            pauseWaves(wave01,wave02,wave03,wave04,wave05,wave06);
            wave04.play();
            sendStatus("14");
        }else{
            pauseWaves(wave01,wave02,wave03,wave04,wave05,wave06);
            sendStatus("20");
        }
    }
    public final void toggleFirstWave05(View v){
        if (!firstWave05.isPlaying()){
            pauseWaves(firstWave01,firstWave02,firstWave03,firstWave04,firstWave05,firstWave06);
            firstWave05.play();
            sendStatus("5");
        }else{
            pauseWaves(firstWave01,firstWave02,firstWave03,firstWave04,firstWave05,firstWave06);
            sendStatus("0");
        }
    }
    public final void toggleWave05(View v){
        if (!wave05.isPlaying()){
            pauseWaves(wave01,wave02,wave03,wave04,wave05,wave06);
            wave05.play();
            sendStatus("15");
        }else{
            pauseWaves(wave01,wave02,wave03,wave04,wave05,wave06);
            sendStatus("20");
        }
    }
    @Override
    public void loadData() {

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isAdded skips hints that arrive before the fragment is attached, when the view fields
        // may still be null. Only the hidden case is handled: it pauses both rows and sends "30"
        // whether or not anything was playing.
        if (isAdded()) {
            if (!isVisibleToUser) {
                pauseWaves(firstWave01,firstWave02,firstWave03,firstWave04,firstWave05,firstWave06);
                pauseWaves(wave01,wave02,wave03,wave04,wave05,wave06);
                sendStatus("30");
            }
        }
    }
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pauses both rows when the view is torn down; this also counts as a pauseWaves call for
        // the one-time analytics event.
        pauseWaves(firstWave01,firstWave02,firstWave03,firstWave04,firstWave05,firstWave06);
        pauseWaves(wave01,wave02,wave03,wave04,wave05,wave06);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the "function" page span that onResume begins.
        MobclickAgent.onPageEnd("function");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("function");
    }
    /**
     * Takes exactly six GifViews and pauses each in argument order. Before that, the first call on
     * each instance logs "Use_classic_mode" with the stored userid, or an empty string when unset.
     * Callers pass a full row, so the tapped GIF is paused too, which is how a second tap turns it
     * off.
     */
    public final void pauseWaves(GifView fwone,GifView fwtwo,GifView fwthree,GifView fwfour,GifView fwfive,GifView fwsix){
        if (!eventSent) {
            eventSent = true;
            Map<String, Object> map=new HashMap<String, Object>();
            map.put("userId", PreferenceUtil.getString("userid", ""));
            MobclickAgent.onEventObject(getActivity(), "Use_classic_mode", map);
        }
        fwone.pause();
        fwtwo.pause();
        fwthree.pause();
        fwfour.pause();
        fwfive.pause();
        fwsix.pause();
    }
}
