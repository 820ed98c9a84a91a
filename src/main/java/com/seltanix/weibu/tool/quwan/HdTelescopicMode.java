/*
 * Drives nine GIF animations in two independent groups and reports each choice to a paired user as
 * JSON. Areas 1 to 3 act as a selector: tapping one pauses the other two and plays it, and tapping
 * the running one does nothing. Areas 4 to 9 act as toggles: a tap starts that animation after
 * pausing the rest of its group, and a second tap pauses the group and sends "0". When shown, the
 * fragment selects area 2 by clicking it, and when hidden it pauses all nine and sends "0".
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

public class HdTelescopicMode extends BaseFragment {

    /**
     * Rebuilt on every sendData call.
     */
    public HashMap<String, String> params;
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
     * JSON text of the most recent message.
     */
    public String json;

    @Override
    public int setViewId() {
        return R.layout.fragment_hd_telescopic_mode;
    }

    @Override
    public void findView(View view) {
        ButterKnife.bind(this,view);
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void loadData() {
        // Starts area 2 only if the page is visible now; otherwise setUserVisibleHint starts it
        // when the page is shown.
        if (getUserVisibleHint()) {
        // performClick runs the wave02Tap listener, so it needs initEvents to have set that
        // listener first; wave 2 then plays and "2" is sent.
        wave02Tap.performClick();
    }
    }

    @Override
    public void initEvents() {

        wave01Tap.setOnClickListener(view -> {
            // There is no else branch, so a second tap on the running animation of areas 1 to 3
            // changes nothing and sends nothing.
            if (!wave01.isPlaying()) {
                // Only areas 1 to 3 are paused here, so an animation from areas 4 to 9 keeps
                // playing alongside.
                pauseWaves(wave01,wave02,wave03);
                wave01.play();
                sendData("1");
            }
        });
        wave02Tap.setOnClickListener(view -> {
            if (!wave02.isPlaying()) {
                pauseWaves(wave01,wave02,wave03);
                wave02.play();
                sendData("2");
            }
        });
        wave03Tap.setOnClickListener(view -> {
            if (!wave03.isPlaying()) {
                pauseWaves(wave01,wave02,wave03);
                wave03.play();
                sendData("3");
            }
        });
        wave04Tap.setOnClickListener(view -> {
            if (!wave04.isPlaying()) {
                pauseWaveGroup(wave04,wave05,wave06,wave07,wave08,wave09);
                wave04.play();
                sendData("4");
            } else {
                // Pausing the whole group also stops wave04 itself, which makes this tap an off
                // switch.
                pauseWaveGroup(wave04,wave05,wave06,wave07,wave08,wave09);
                sendData("0");
            }
        });
        wave05Tap.setOnClickListener(this::onViewClicked);
        wave06Tap.setOnClickListener(this::onViewClicked);
        wave07Tap.setOnClickListener(this::onViewClicked);
        wave08Tap.setOnClickListener(this::onViewClicked);
        wave09Tap.setOnClickListener(this::onViewClicked);
    }
    /**
     * Handles areas 5 to 9 with the same toggle as area 4; IDs other than these five fall through
     * the switch with no effect.
     */
    private void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.wave_05_Tap:
                if (!wave05.isPlaying()) {
                    pauseWaveGroup(wave04,wave05,wave06,wave07,wave08,wave09);
                    wave05.play();
                    sendData("5");
                } else {
                    pauseWaveGroup(wave04,wave05,wave06,wave07,wave08,wave09);
                    sendData("0");
                }
                break;
            case R.id.wave_06_Tap:
                if (!wave06.isPlaying()) {
                    pauseWaveGroup(wave04,wave05,wave06,wave07,wave08,wave09);
                    wave06.play();
                    sendData("6");
                } else {
                    pauseWaveGroup(wave04,wave05,wave06,wave07,wave08,wave09);
                    sendData("0");
                }
                break;
            case R.id.wave_07_Tap:
                if (!wave07.isPlaying()) {
                    pauseWaveGroup(wave04,wave05,wave06,wave07,wave08,wave09);
                    wave07.play();
                    sendData("7");
                } else {
                    pauseWaveGroup(wave04,wave05,wave06,wave07,wave08,wave09);
                    sendData("0");
                }
                break;
            case R.id.wave_08_Tap:
                if (!wave08.isPlaying()) {
                    pauseWaveGroup(wave04,wave05,wave06,wave07,wave08,wave09);
                    wave08.play();
                    sendData("8");
                } else {
                    pauseWaveGroup(wave04,wave05,wave06,wave07,wave08,wave09);
                    sendData("0");
                }
                break;
            case R.id.wave_09_Tap:
                if (!wave09.isPlaying()) {
                    pauseWaveGroup(wave04,wave05,wave06,wave07,wave08,wave09);
                    wave09.play();
                    sendData("9");
                } else {
                    pauseWaveGroup(wave04,wave05,wave06,wave07,wave08,wave09);
                    sendData("0");
                }
            break;
    }
    }
    /**
     * Covers all nine animations: the first six through pauseWaveGroup and the last three through
     * pauseWaves.
     */
    private  void pauseAllWaves(){
        pauseWaveGroup(wave01,wave02,wave03,wave04,wave05,wave06);
        pauseWaves(wave07,wave08,wave09);
    }

    /**
     * Pauses each given animation that is non-null and playing; null entries are skipped.
     */
    private void pauseWaves(GifView wave1, GifView wave2, GifView wave3) {
        if (wave1 != null && wave1.isPlaying()) {
            wave1.pause();
        }
        if (wave2 != null && wave2.isPlaying()) {
            wave2.pause();
        }
        if (wave3 != null && wave3.isPlaying()) {
            wave3.pause();
        }
    }

    /**
     * Applies pauseWaves to two sets of three animations.
     */
    private void pauseWaveGroup(GifView wave1, GifView wave2, GifView wave3, GifView wave4, GifView wave5, GifView wave6) {
        pauseWaves(wave1,wave2,wave3);
        pauseWaves(wave4,wave5,wave6);
    }
    /**
     * Builds the same message as HdSingleShockModeVoice.sendData, including the mode value, and
     * sends it to friend_id; data is the area's digit, or "0" when the group stops.
     */
    private void sendData(String data) {
        params = new HashMap<>();
        params.put("seltanix", "json");
        params.put("cmd", "data");
        params.put("userid", PreferenceUtil.getString("userid", ""));
        params.put("recvuserid", PreferenceUtil.getString("friend_id", ""));
        params.put("data", data);
        params.put("name", PreferenceUtil.getString("nickname", ""));
        params.put("mode", "RhythmPattern");
        params.put("deviceName", "");
        json = new Gson().toJson(params);
        MuSeApplication.instance.sendSignal(PreferenceUtil.getString("friend_id", ""), json);
    }
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isAdded stops this from acting before the fragment is attached, when the views are not
        // yet bound.
        if (isAdded()) {
            if(!isVisibleToUser) {
                pauseAllWaves();
                sendData("0");
            }else {
                // Showing the page again reselects area 2 unless it is already playing; areas 4 to
                // 9 stay paused.
                if (!wave02.isPlaying()) {
                    wave02Tap.performClick();
                }
            }
        }

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onDestroyView() {
        super.onDestroyView();
        // Unlike hiding, destroying the view pauses the animations without sending "0".
        pauseAllWaves();
    }

}
