/*
 * Shows twelve animated wave buttons and turns each tap into a signal sent to a paired user. Waves
 * 1 to 9 form one group and waves 10 to 12 another, and every tap first pauses the whole group.
 * The tapped wave is then started only if it was not already playing, so a tap leaves at most one
 * wave of its group running. Each tap also calls sendWaveCommand, which packs stored user ids, the
 * nickname, a mode label and a command string into JSON for the application's sendSignal. Views
 * must be bound in findView before initEvents attaches handlers; hiding the fragment or destroying
 * its view pauses all waves and sends one more command.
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

public class HdSingleShockModeRotate12 extends BaseFragment
{
    /**
     * The twelve animations. ButterKnife fills these in findView, so they are null before it runs
     * and are nulled again when the binding is unbound.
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
    @BindView(R.id.wave_10)
    GifView wave10;
    @BindView(R.id.wave_11)
    GifView wave11;
    @BindView(R.id.wave_12)
    GifView wave12;
    /**
     * Clickable containers, one per wave; initEvents hangs the toggle logic on these rather than
     * on the GifViews themselves.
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
     * Rebuilt on every sendWaveCommand call, so it only ever holds the payload of the latest
     * command.
     */
    public HashMap<String, String> map;
    /**
     * JSON text of that latest payload, overwritten by each send.
     */
    public String json;

    /**
     * Returns the layout resource id; whatever view is later passed to findView must carry all
     * twenty-four bound ids or binding throws.
     */
    @Override
    public int setViewId() {
        return R.layout.fragment_hd_shock_mode_rotate12;
    }

    @Override
    public void findView(View view) {
        // ButterKnife finds HdSingleShockModeRotate12_ViewBinding by class name, and its
        // constructor assigns every annotated field. Every handler set in initEvents depends on
        // this having run.
        ButterKnife.bind(this,view);
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    /**
     * Waves 1 to 4 are handled inline and waves 5 to 12 through the toggle methods, with the same
     * logic. Each pauses its group, then either plays the tapped wave and sends its command or, if
     * it was already playing, sends the group's stop command.
     */
    @Override
    public void initEvents() {
        // Example: with wave 3 playing, a tap here finds wave 1 idle, pauses 1 to 9 (stopping 3),
        // plays 1 and sends "1". A second tap finds wave 1 playing, pauses the group and sends
        // "0".
        wave01Tap.setOnClickListener(view -> {
            if(!wave01.isPlaying()) {
                pauseWaves01To09(wave01,wave02, wave03, wave04,wave05, wave06, wave07,wave08, wave09);
                wave01.play();
                sendWaveCommand("1");
            }else{
                pauseWaves01To09(wave01,wave02, wave03, wave04,wave05, wave06, wave07,wave08, wave09);
                sendWaveCommand("0");
            }
        });
        wave02Tap.setOnClickListener(view -> {
            if(!wave02.isPlaying()) {
                pauseWaves01To09(wave01,wave02, wave03, wave04,wave05, wave06, wave07,wave08, wave09);
                wave02.play();
                sendWaveCommand("2");
            }
            else{
                pauseWaves01To09(wave01,wave02, wave03, wave04,wave05, wave06, wave07,wave08, wave09);
                sendWaveCommand("0");
            }
        });
        wave03Tap.setOnClickListener(view ->
        {
            if(!wave03.isPlaying()) {
                pauseWaves01To09(wave01,wave02, wave03, wave04,wave05, wave06, wave07,wave08, wave09);
                wave03.play();
                sendWaveCommand("3");
            }
            else{
                pauseWaves01To09(wave01,wave02, wave03, wave04,wave05, wave06, wave07,wave08, wave09);
                sendWaveCommand("0");
            }
        });
        wave04Tap.setOnClickListener(view ->
        {
             if(!wave04.isPlaying()) {
                 pauseWaves01To09(wave01,wave02, wave03, wave04,wave05, wave06, wave07,wave08, wave09);
                 wave04.play();
                 sendWaveCommand("4");
             }
             else{
                 pauseWaves01To09(wave01,wave02, wave03, wave04,wave05, wave06, wave07,wave08, wave09);
                 sendWaveCommand("0");
             }
        });
        wave05Tap.setOnClickListener(view ->
                toggleWave05(view)
        );
        wave06Tap.setOnClickListener(view ->
                toggleWave06(view));
        wave07Tap.setOnClickListener(view ->
                toggleWave07(view));
        wave08Tap.setOnClickListener(view ->
                toggleWave08(view));
        wave09Tap.setOnClickListener(view ->
                toggleWave09(view));
        wave10Tap.setOnClickListener(view ->
                toggleWave10(view));
        wave11Tap.setOnClickListener(view ->
                toggleWave11(view));
        wave12Tap.setOnClickListener(view ->
                toggleWave12(view));
    }

    /**
     * Second group: tapping wave 12 pauses only waves 10 to 12, so a wave from 1 to 9 keeps
     * playing. Its start command is one more than its index, "13", and the group's stop command is
     * "20".
     */
    private void toggleWave12(View view) {
        if(!wave12.isPlaying()) {
            pauseThreeWaves(wave10,wave11,wave12);
            wave12.play();
            sendWaveCommand("13");
        }else{
            pauseThreeWaves(wave10,wave11,wave12);
            sendWaveCommand("20");
        }
    }

    private void toggleWave11(View view) {
        if(!wave11.isPlaying()) {
            pauseThreeWaves(wave10,wave11,wave12);
            wave11.play();
            sendWaveCommand("12");
        }else{
            pauseThreeWaves(wave10,wave11,wave12);
            sendWaveCommand("20");
        }
    }

    /**
     * Same pattern for wave 10, which sends "11" when started and "20" when stopped.
     */
    private void toggleWave10(View view) {
        if(!wave10.isPlaying()) {
            pauseThreeWaves(wave10,wave11,wave12);
            wave10.play();
            sendWaveCommand("11");
        }else{
            pauseThreeWaves(wave10,wave11,wave12);
            sendWaveCommand("20");
        }
    }

    /**
     * Toggles for waves 5 to 9 repeat the inline handlers of waves 1 to 4; wave 9 sends "9" to
     * start and "0" to stop.
     */
    private void toggleWave09(View view) {
        if(!wave09.isPlaying()) {
            pauseWaves01To09(wave01,wave02, wave03, wave04,wave05, wave06, wave07,wave08, wave09);
            wave09.play();
            sendWaveCommand("9");
        }else{
            pauseWaves01To09(wave01,wave02, wave03, wave04,wave05, wave06, wave07,wave08, wave09);
            sendWaveCommand("0");
        }
    }

    private void toggleWave08(View view) {
        if(!wave08.isPlaying()) {
            pauseWaves01To09(wave01,wave02, wave03, wave04,wave05, wave06, wave07,wave08, wave09);
            wave08.play();
            sendWaveCommand("8");
        }else{
            pauseWaves01To09(wave01,wave02, wave03, wave04,wave05, wave06, wave07,wave08, wave09);
            sendWaveCommand("0");
        }
    }

    private void toggleWave07(View view) {
        if(!wave07.isPlaying()) {
            pauseWaves01To09(wave01,wave02, wave03, wave04,wave05, wave06, wave07,wave08, wave09);
            wave07.play();
            sendWaveCommand("7");
        }else{
            pauseWaves01To09(wave01,wave02, wave03, wave04,wave05, wave06, wave07,wave08, wave09);
            sendWaveCommand("0");
        }
    }

    private void toggleWave06(View view) {
        if(!wave06.isPlaying()) {
            pauseWaves01To09(wave01,wave02, wave03, wave04,wave05, wave06, wave07,wave08, wave09);
            wave06.play();
            sendWaveCommand("6");
        }else{
            pauseWaves01To09(wave01,wave02, wave03, wave04,wave05, wave06, wave07,wave08, wave09);
            sendWaveCommand("0");
        }
    }

    private void toggleWave05(View view) {
        if(!wave05.isPlaying()) {
            pauseWaves01To09(wave01,wave02, wave03, wave04,wave05, wave06, wave07,wave08, wave09);
            wave05.play();
            sendWaveCommand("5");
        }else{
            pauseWaves01To09(wave01,wave02, wave03, wave04,wave05, wave06, wave07,wave08, wave09);
            sendWaveCommand("0");
        }
    }

    /**
     * Parameters shadow the fields of the same names. Every caller passes the fields in order, so
     * this pauses waves 1 to 9 in three batches.
     */
    private void pauseWaves01To09(GifView wave01, GifView wave02, GifView wave03,GifView wave04, GifView wave05, GifView wave06, GifView wave07,GifView wave08, GifView wave09) {
        pauseThreeWaves(wave01, wave02,wave03);
        pauseThreeWaves(wave04, wave05,wave06);
        pauseThreeWaves(wave07, wave08,wave09);
    }

    /**
     * Pauses three waves in argument order; none may be null, so it must not run before binding or
     * after unbind.
     */
    private void pauseThreeWaves(GifView wave01,GifView wave02, GifView wave03){
        wave01.pause();
        wave02.pause();
        wave03.pause();
    }

    /**
     * Builds the payload from scratch each time, with fixed keys, the command under "data" and
     * values read from preferences. Missing preferences fall back to an empty string rather than
     * null.
     */
    private void sendWaveCommand(String data) {
        map = new HashMap<>();
        map.put("seltanix", "json");
        map.put("cmd", "data");
        // The sender id. recvuserid and the sendSignal target both come from the same friend_id
        // preference, so the payload and the signal address stay in step.
        map.put("userid", PreferenceUtil.getString("userid", ""));
        map.put("recvuserid", PreferenceUtil.getString("friend_id",""));
        map.put("data", data);
        map.put("name", PreferenceUtil.getString("nickname",""));
        // The mode label is constant for this screen, and deviceName is always empty.
        map.put("mode","AloneRhythmPattern");
        map.put("deviceName","");

        // Gson serialises the HashMap as a flat JSON object of string pairs; key order follows
        // HashMap iteration, not insertion order.
        Gson gson = new Gson();
        json = gson.toJson(map);
        // Delivery is handed to the application singleton; this method returns nothing and does
        // not inspect the outcome.
        MuSeApplication.instance.sendSignal(PreferenceUtil.getString("friend_id",""),json);
    }

    @Override
    public void loadData() {

    }


    /**
     * Only a switch to hidden does anything here: it pauses all twelve waves and sends "30",
     * whatever was playing.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        // isAdded skips the hide handling while the fragment is not attached to an activity.
        if(isAdded() && !isVisibleToUser)
        {
            pauseWaves01To09(wave01,wave02, wave03, wave04,wave05, wave06, wave07,wave08, wave09);
            pauseThreeWaves(wave10,wave11,wave12);
            sendWaveCommand("30");
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onDestroyView() {
        // Runs the base teardown first, then pauses both groups and sends "30", the same command
        // as on hide; if the fragment was hidden earlier, the command goes out twice.
        super.onDestroyView();
        pauseWaves01To09(wave01,wave02, wave03, wave04,wave05, wave06, wave07,wave08, wave09);
        pauseThreeWaves(wave10,wave11,wave12);
        sendWaveCommand("30");
    }
}
