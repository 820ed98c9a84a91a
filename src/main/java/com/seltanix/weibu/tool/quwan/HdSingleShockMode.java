/*
 * Shows nine animated wave patterns, each with a tap area, and sends the chosen pattern number to
 * a partner through MuSeApplication's signal channel. Tapping an idle pattern pauses all
 * animations, starts that one and sends its number, "1" to "9". Tapping the playing one pauses
 * everything and sends "0". Views are bound in findView and listeners are attached in initEvents.
 * Destroying the view or hiding the fragment also pauses all and sends "0", so at most one
 * animation started here plays at a time.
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
import com.seltanix.weibu.common.utils.LLog;
import com.seltanix.weibu.common.utils.PreferenceUtil;

import java.util.HashMap;

public class HdSingleShockMode extends BaseFragment {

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
     * Rebuilt on each sendData call, so this and payloadJson hold only the last message sent.
     */
    public HashMap<String, String> payload;
    public String payloadJson;

    @Override
    public int setViewId() {
        return R.layout.fragment_hd_shock_mode;
    }

    @Override
    public void findView(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    /**
     * Must run after findView, because each listener is attached to a bound tap area. Waves 1 to 4
     * use inline lambdas and waves 5 to 9 use method references, with the same toggle logic.
     */
    @Override
    public void initEvents() {
        wave01Tap.setOnClickListener(v -> {
            // isPlaying picks the branch. Example: wave01 idle means all waves pause, wave01 plays
            // and "1" is sent. A second tap while it plays pauses all and sends "0", so that tap
            // acts as stop.
            if (!wave01.isPlaying()) {
                pauseAllWaves();
                wave01.play();
                sendData("1");
            } else {
                pauseAllWaves();
                sendData("0");
            }
        });
        wave02Tap.setOnClickListener(v -> {
            if (!wave02.isPlaying()) {
                pauseAllWaves();
                wave02.play();
                sendData("2");
            } else {
                pauseAllWaves();
                sendData("0");
            }
        });
        wave03Tap.setOnClickListener(v -> {
            if (!wave03.isPlaying()) {
                pauseAllWaves();
                wave03.play();
                sendData("3");
            } else {
                pauseAllWaves();
                sendData("0");
            }
        });
        wave04Tap.setOnClickListener(v -> {
            if (!wave04.isPlaying()) {
                pauseAllWaves();
                wave04.play();
                sendData("4");
            } else {
                pauseAllWaves();
                sendData("0");
            }
        });
        wave05Tap.setOnClickListener(this::toggleWave05);
        wave06Tap.setOnClickListener(this::toggleWave06);
        wave07Tap.setOnClickListener(this::toggleWave07);
        wave08Tap.setOnClickListener(this::toggleWave08);
        wave09Tap.setOnClickListener(this::toggleWave09);
    }

    @Override
    public void loadData() {

    }

    /**
     * Same toggle as the inline listeners: "5" on start, "0" on stop.
     */
    private void toggleWave05(View view) {
        if (!wave05.isPlaying()) {
            pauseAllWaves();
            wave05.play();
            sendData("5");
        } else {

            pauseAllWaves();
            sendData("0");
        }
    }

    private void toggleWave06(View view) {
        if (!wave06.isPlaying()) {
            pauseAllWaves();
            wave06.play();
            sendData("6");
        } else {
            pauseAllWaves();
            sendData("0");
        }
    }

    private void toggleWave07(View view) {
        if (!wave07.isPlaying()) {
            pauseAllWaves();
            wave07.play();
            sendData("7");
        } else {
            pauseAllWaves();
            sendData("0");
        }
    }

    private void toggleWave08(View view) {
        if (!wave08.isPlaying()) {
            pauseAllWaves();
            wave08.play();
            sendData("8");
        } else {
            pauseAllWaves();
            sendData("0");
        }
    }

    private void toggleWave09(View view) {
        if (!wave09.isPlaying()) {
            pauseAllWaves();
            wave09.play();
            sendData("9");
        } else {
            pauseAllWaves();
            sendData("0");
        }
    }

    /**
     * Checks each view for null before pausing, so it is harmless before binding or after the
     * fields are set to null. Only views that are playing get paused.
     */
    private void pauseAllWaves() {
        if (wave01 != null && wave01.isPlaying()) {
            wave01.pause();
        }
        if (wave02 != null && wave02.isPlaying()) {
            wave02.pause();
        }
        if (wave03 != null && wave03.isPlaying()) {
            wave03.pause();
        }
        if (wave04 != null && wave04.isPlaying()) {
            wave04.pause();
        }
        if (wave05 != null && wave05.isPlaying()) {
            wave05.pause();
        }
        if (wave06 != null && wave06.isPlaying()) {
            wave06.pause();
        }
        if (wave07 != null && wave07.isPlaying()) {
            wave07.pause();
        }
        if (wave08 != null && wave08.isPlaying()) {
            wave08.pause();
        }
        if (wave09 != null && wave09.isPlaying()) {
            wave09.pause();
        }
    }


    /**
     * Builds a flat string map and sends it. Sender id, receiver id and nickname come from
     * PreferenceUtil, with an empty string when unset. The map also holds the data code and the
     * fixed mode "RhythmPattern". It is serialised with Gson, logged and sent to the stored
     * friend_id. Each call builds a new map, so no entry from an earlier message carries over.
     */
    private void sendData(String data) {
        payload = new HashMap<>();
        payload.put("seltanix", "json");
        payload.put("cmd", "data");
        payload.put("userid", PreferenceUtil.getString("userid", ""));
        payload.put("recvuserid", PreferenceUtil.getString("friend_id", ""));
        payload.put("data", data);
        payload.put("name", PreferenceUtil.getString("nickname", ""));
        payload.put("mode", "RhythmPattern");
        payload.put("deviceName", "");
        Gson gson = new Gson();
        payloadJson = gson.toJson(payload);
        LLog.i("联网 发送互动信息：" + payloadJson);
        // The friend id is read again here as the signal target. It matches recvuserid in the
        // payload unless the preference changes between the two reads.
        MuSeApplication.instance.sendSignal(PreferenceUtil.getString("friend_id", ""), payloadJson);
    }

    /**
     * Pausing and sending "0" on teardown tells the partner to stop when this screen's views go
     * away.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onDestroyView() {
        super.onDestroyView();
        pauseAllWaves();
        sendData("0");
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isAdded skips a hint delivered before the fragment is attached. Only a hide, not a show,
        // pauses everything and sends "0".
        if (isAdded() && !isVisibleToUser) {
            pauseAllWaves();
            sendData("0");
        }
    }
}
