/*
 * Turns taps on nine wave animations and choices in a brightness selector into JSON messages for a
 * remote peer. Each wave tap either starts that wave alone and sends its digit, or stops
 * everything and sends "0". A brightness choice sends a code from "51" to "55". Both kinds of
 * message are built into the shared payload and payloadJson fields and sent through
 * MuSeApplication.instance.sendSignal to the friend_id read from preferences at send time. Hiding
 * or destroying the fragment also stops the animations and sends "0".
 */
package com.seltanix.weibu.tool.quwan;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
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

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.HashMap;

/**
 * Fragment with nine wave toggles and a five-step brightness selector. Every change is sent as a
 * JSON message through MuSeApplication.instance.sendSignal to the friend_id stored in
 * preferences.
 */
public class HdSingleShockAndSliderMode extends BaseFragment {

    /**
     * Each wave pairs a GifView, whose play or pause state records which wave is active, with a
     * RelativeLayout that receives the tap.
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
     * Holds the brightness1 to brightness5 choices that sendBrightness maps to data codes.
     */
    @BindView(R.id.brightnessSelected)
    SegmentedGroup brightnessSelected;

    /**
     * Rebuilt on every send, so after any call these two fields hold the last message built, not a
     * history of messages.
     */
    public HashMap<String, String> payload;
    public String payloadJson;

    /**
     * Layout inflated by BaseFragment; it must contain every id bound below.
     */
    @Override
    public int setViewId() {
        return R.layout.fragment_hd_shock_slider_mode;
    }

    @Override
    public void findView(View view) {
        ButterKnife.bind(this, view);

    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    /**
     * Listeners are attached here, so before this runs, taps and brightness changes send nothing.
     */
    @Override
    public void initEvents() {
        // Fires on each change of the checked button, including the programmatic check in
        // loadData.
        brightnessSelected.setOnCheckedChangeListener((group, checkedId) -> sendBrightness(group, checkedId));

        //region 频率
        wave01Tap.setOnClickListener(view -> {
            // Not playing: stop all the other waves so only this one animates, then report "1".
            // Already playing: the tap acts as stop, pausing everything and sending "0".
            if (!wave01.isPlaying()) {
                pauseAllWaves();
                wave01.play();
                sendWaveData("1");
            } else {
                pauseAllWaves();
                sendWaveData("0");
            }
        });

        wave02Tap.setOnClickListener(view -> {
            if (!wave02.isPlaying()) {
                pauseAllWaves();
                wave02.play();
                sendWaveData("2");
            } else {
                pauseAllWaves();
                sendWaveData("0");
            }
        });

        wave03Tap.setOnClickListener(view -> {
            if (!wave03.isPlaying()) {
                pauseAllWaves();
                wave03.play();
                sendWaveData("3");
            } else {
                pauseAllWaves();
                sendWaveData("0");
            }
        });

        // Waves four to nine use the same toggle logic, moved into private methods.
        wave04Tap.setOnClickListener(view -> toggleWave04(view));

        wave05Tap.setOnClickListener(view -> toggleWave05(view));

        wave06Tap.setOnClickListener(view -> toggleWave06(view));

        wave07Tap.setOnClickListener(view -> toggleWave07(view));

        wave08Tap.setOnClickListener(view -> toggleWave08(view));

        wave09Tap.setOnClickListener(view -> toggleWave09(view));
        //endregion 频率

    }

    @Override
    public void loadData() {
        // Selects the fifth level by default. RadioGroup.check fires the change listener, so if
        // initEvents has already run, this sends "55".
        brightnessSelected.check(R.id.brightness5);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onDestroyView() {
        // After super returns, the animations are paused and "0" is sent, so the peer is told to
        // stop when the view goes away.
        super.onDestroyView();
        pauseAllWaves();
        sendWaveData("0");
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Skipped while the fragment is not added. Once it is added, becoming invisible, as when
        // another page is shown, stops all waves and sends "0"; becoming visible sends nothing.
        if (isAdded()) {
            if (!isVisibleToUser) {
                pauseAllWaves();
                sendWaveData("0");
            }
        }
    }

    /**
     * Builds the same message fields as sendWaveData, except that data comes from the checked
     * button. For example, brightness3 gives "53".
     */
    private void sendBrightness(RadioGroup group, int checkedId) {
        payload = new HashMap<>();
        payload.put("seltanix", "json");
        payload.put("cmd", "data");
        payload.put("userid", PreferenceUtil.getString("userid", ""));
        payload.put("recvuserid", PreferenceUtil.getString("friend_id", ""));
        switch (checkedId) {
            case R.id.brightness1:
                payload.put("data", "51");
                break;
            case R.id.brightness2:
                payload.put("data", "52");
                break;
            case R.id.brightness3:
                payload.put("data", "53");
                break;
            case R.id.brightness4:
                payload.put("data", "54");
                break;
            case R.id.brightness5:
                payload.put("data", "55");
                break;
            // Any other id leaves data out, and the message is still serialised and sent without
            // that key.
            default:
                break;
        }
        payload.put("name", PreferenceUtil.getString("nickname", ""));
        payload.put("mode", "RhythmPattern");
        payload.put("deviceName", "");
        // Gson turns the map into a flat JSON object of string pairs; the key order follows
        // HashMap, not insertion order.
        payloadJson = new Gson().toJson(payload);
        // The recipient is read from preferences again here and matches recvuserid. If friend_id
        // was never stored, both are the empty string.
        MuSeApplication.instance.sendSignal(PreferenceUtil.getString("friend_id", ""), payloadJson);
    }

    //region private

    private void toggleWave04(View view) {
        // Example: wave02 is playing and wave04 is tapped; all waves pause, wave04 plays, and "4"
        // is sent. Tapping wave04 again finds it playing, so everything pauses and "0" is sent.
        if (!wave04.isPlaying()) {
            pauseAllWaves();
            wave04.play();
            sendWaveData("4");
        } else {
            pauseAllWaves();
            sendWaveData("0");
        }
    }

    private void toggleWave05(View view) {
        if (!wave05.isPlaying()) {
            pauseAllWaves();
            wave05.play();
            sendWaveData("5");
        } else {
            pauseAllWaves();
            sendWaveData("0");
        }
    }

    private void toggleWave06(View view) {
        if (!wave06.isPlaying()) {
            pauseAllWaves();
            wave06.play();
            sendWaveData("6");
        } else {
            pauseAllWaves();
            sendWaveData("0");
        }
    }

    private void toggleWave07(View view) {
        if (!wave07.isPlaying()) {
            pauseAllWaves();
            wave07.play();
            sendWaveData("7");
        } else {
            pauseAllWaves();
            sendWaveData("0");
        }
    }

    private void toggleWave08(View view) {
        if (!wave08.isPlaying()) {
            pauseAllWaves();
            wave08.play();
            sendWaveData("8");
        } else {
            pauseAllWaves();
            sendWaveData("0");
        }
    }

    private void toggleWave09(View view) {
        if (!wave09.isPlaying()) {
            pauseAllWaves();
            wave09.play();
            sendWaveData("9");
        } else {
            pauseAllWaves();
            sendWaveData("0");
        }
    }

    /**
     * data is "1" to "9" for a started wave, or "0" for stop. The other fields are fixed strings
     * or preference values read on each call.
     */
    private void sendWaveData(String data) {
        payload = new HashMap<>();
        payload.put("seltanix", "json");
        payload.put("cmd", "data");
        payload.put("userid", PreferenceUtil.getString("userid", ""));
        payload.put("recvuserid", PreferenceUtil.getString("friend_id", ""));
        payload.put("data", data);
        payload.put("name", PreferenceUtil.getString("nickname", ""));
        payload.put("mode", "RhythmPattern");
        payload.put("deviceName", "");
        payloadJson = new Gson().toJson(payload);
        MuSeApplication.instance.sendSignal(PreferenceUtil.getString("friend_id", ""), payloadJson);
    }

    /**
     * Pauses all nine GifViews without sending anything. Callers send "0" themselves when the peer
     * must also stop.
     */
    public final void pauseAllWaves() {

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

    //endregion
}
