/*
 * Runs a screen of two nine-tile grids. Each tap toggles a looping sound and a tile animation, and
 * sends a JSON message to a paired user. Tapping an idle tile starts its sound from the shared
 * SoundPool and pauses every tile in that grid before the tapped one plays. Tapping a running tile
 * pauses the whole pool and the grid. Every start or stop goes through sendModeData, whose data
 * code and mode name depend on which grid was tapped and on rhythmMode, which the switch sets. The
 * pool and soundIds are created in init and used by playSound and every stop branch, so init must
 * run before any tap. findView must bind the fields before initEvents attaches listeners to them.
 */
package com.seltanix.weibu.tool.quwan;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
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
import com.sevenheaven.iosswitch.ShSwitchView;

import java.util.HashMap;

/**
 * Tile number n in either grid plays sound n. The grids differ only in the data codes they send
 * when rhythmMode is false.
 */
public class HdMoreShockModeVoice extends BaseFragment {


    /**
     * First-grid animations, one per sound 1 to 9. The isPlaying state of the tapped one decides
     * whether a tap starts or stops.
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
     * Second-grid animations, one per sound 1 to 9. Outside rhythm mode their start codes are
     * offset by ten from the first grid's.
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
     * Touch areas for the first grid; initEvents attaches their click listeners, so the tapped
     * area drives the matching firstWave animation.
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
     * Touch areas for the second grid, each wired in initEvents to the toggle for the
     * same-numbered wave animation.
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
    /**
     * Built in init with room for one stream and released in onDestroyView; every toggle's stop
     * branch calls autoPause on it.
     */
    public SoundPool soundPool;//声明一个SoundPool 
    /**
     * Raw map from sound numbers 1 to 9 to the sample ids returned by SoundPool.load; playSound
     * reads an entry back through toString and parseInt.
     */
    public HashMap soundIds;
    @BindView(R.id.climaxSwitch)
    ShSwitchView climaxSwitch;
    /**
     * False until the switch is turned on. While true, both grids send the plain tile number and
     * stop code "0" under the mode name "RhythmPattern".
     */
    public boolean rhythmMode;
    /**
     * Pauses all nine given animations so that, after a start, only the tapped tile is animating
     * in its grid.
     */
    private void pauseAll(GifView one, GifView two, GifView three, GifView four, GifView five, GifView six,GifView seven,GifView eight, GifView nine){
        one.pause();
        two.pause();
        three.pause();
        four.pause();
        five.pause();
        six.pause();
        seven.pause();
        eight.pause();
        nine.pause();
    }
    /**
     * Copies the switch state. Only messages sent after the change use the new mode; a sound
     * already looping is left as it is.
     */
    private void setRhythmMode(boolean checked){
        if (checked){
            rhythmMode = true;
        }else{
            rhythmMode = false;
        }
    }
    /**
     * Second-grid tile 5. Starting sends "5" in rhythm mode or "15" otherwise; stopping sends "0"
     * or "20". The isPlaying check sees only this tile, so tapping a different tile while another
     * loops takes the start branch.
     */
    private void toggleWave05(View v){
        if (!wave05.isPlaying()) {
            playSound(5);
            //点击的时候停止所有的动画
            pauseAll(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave05.play();
            if (rhythmMode){
                sendModeData("5","RhythmPattern");
            }else{
                sendModeData("15","AloneRhythmPattern");
            }
        } else {
            // autoPause pauses every active stream in the pool, including one started from the
            // other grid. The tapped grid's animations are paused, but the other grid's keep
            // running.
            soundPool.autoPause();
            pauseAll(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            if (rhythmMode){
                sendModeData("0","RhythmPattern");
            }else{
                sendModeData("20","AloneRhythmPattern");
            }
        }
    }
    /**
     * First-grid tile 6. In this grid the data code is the tile number in both modes, and stopping
     * always sends "0".
     */
    private void toggleFirstWave06(View v){
        if (!firstWave06.isPlaying()) {
            playSound(6);
            //点击的时候停止所有的动画
            pauseAll(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave06.play();
            if (rhythmMode){
                sendModeData("6","RhythmPattern");
            }else{
                sendModeData("6","AloneRhythmPattern");
            }
        } else {
            soundPool.autoPause();
            pauseAll(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            if (rhythmMode){
                sendModeData("0","RhythmPattern");
            }else{
                sendModeData("0","AloneRhythmPattern");
            }
        }
    }
    /**
     * Second-grid tile 6: start sends "6" in rhythm mode or "16" alone; stop sends "0" or "20".
     */
    private void toggleWave06(View v){
        if (!wave06.isPlaying()) {
            playSound(6);
            //点击的时候停止所有的动画
            pauseAll(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave06.play();
            if (rhythmMode){
                sendModeData("6","RhythmPattern");
            }else{
                sendModeData("16","AloneRhythmPattern");
            }
        } else {
            soundPool.autoPause();
            pauseAll(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            if (rhythmMode){
                sendModeData("0","RhythmPattern");
            }else{
                sendModeData("20","AloneRhythmPattern");
            }
        }
    }
    /**
     * First-grid tile 7: start sends "7" under either mode name; stop sends "0".
     */
    private void toggleFirstWave07(View v){
        if (!firstWave07.isPlaying()) {
            playSound(7);
            //点击的时候停止所有的动画
            pauseAll(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave07.play();
            if (rhythmMode){
                sendModeData("7","RhythmPattern");
            }else{
                sendModeData("7","AloneRhythmPattern");
            }
        } else {
            soundPool.autoPause();
            pauseAll(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            if (rhythmMode){
                sendModeData("0","RhythmPattern");
            }else{
                sendModeData("0","AloneRhythmPattern");
            }
        }
    }
    /**
     * Second-grid tile 7: start sends "7" or "17", stop "0" or "20", depending on rhythmMode at
     * the moment of the tap.
     */
    private void toggleWave07(View v){
        if (!wave07.isPlaying()) {
            playSound(7);
            //点击的时候停止所有的动画
            pauseAll(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave07.play();
            if (rhythmMode){
                sendModeData("7","RhythmPattern");
            }else{
                sendModeData("17","AloneRhythmPattern");
            }
        } else {
            soundPool.autoPause();
            pauseAll(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            if (rhythmMode){
                sendModeData("0","RhythmPattern");
            }else{
                sendModeData("20","AloneRhythmPattern");
            }
        }
    }
    /**
     * First-grid tile 8: start sends "8", stop sends "0", with only the mode name varying.
     */
    private void toggleFirstWave08(View v){
        if (!firstWave08.isPlaying()) {
            playSound(8);
            //点击的时候停止所有的动画
            pauseAll(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave08.play();
            if (rhythmMode){
                sendModeData("8","RhythmPattern");
            }else{
                sendModeData("8","AloneRhythmPattern");
            }
        } else {
            soundPool.autoPause();
            pauseAll(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            if (rhythmMode){
                sendModeData("0","RhythmPattern");
            }else{
                sendModeData("0","AloneRhythmPattern");
            }
        }
    }
    /**
     * Second-grid tile 8: start sends "8" in rhythm mode or "18" alone; stop sends "0" or "20".
     */
    private void toggleWave08(View v){
        if (!wave08.isPlaying()) {
            playSound(8);
            //点击的时候停止所有的动画
            pauseAll(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave08.play();
            if (rhythmMode){
                sendModeData("8","RhythmPattern");
            }else{
                sendModeData("18","AloneRhythmPattern");
            }
        } else {
            soundPool.autoPause();
            pauseAll(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            if (rhythmMode){
                sendModeData("0","RhythmPattern");
            }else{
                sendModeData("20","AloneRhythmPattern");
            }
        }
    }
    /**
     * First-grid tile 9: start sends "9", stop sends "0" in both modes.
     */
    private void toggleFirstWave09(View v){
        if (!firstWave09.isPlaying()) {
            playSound(9);
            //点击的时候停止所有的动画
            pauseAll(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave09.play();
            if (rhythmMode){
                sendModeData("9","RhythmPattern");
            }else{
                sendModeData("9","AloneRhythmPattern");
            }
        } else {
            soundPool.autoPause();
            pauseAll(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            if (rhythmMode){
                sendModeData("0","RhythmPattern");
            }else{
                sendModeData("0","AloneRhythmPattern");
            }
        }
    }

    /**
     * Second-grid tile 9. It is the only public toggle but follows the same pattern: start sends
     * "9" or "19", stop sends "0" or "20".
     */
    public final void toggleWave09(View v) {
        if (!wave09.isPlaying()) {
            playSound(9);
            //点击的时候停止所有的动画
            pauseAll(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave09.play();
            if (rhythmMode){
                sendModeData("9","RhythmPattern");
            }else{
                sendModeData("19","AloneRhythmPattern");
            }
        } else {
            soundPool.autoPause();
            pauseAll(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            if (rhythmMode){
                sendModeData("0","RhythmPattern");
            }else{
                sendModeData("20","AloneRhythmPattern");
            }
        }
    }

    /**
     * Second-grid tile 4. Example: with the switch off, a first tap plays sound 4 and sends "14"
     * under "AloneRhythmPattern"; a second tap pauses and sends "20".
     */
    private void toggleWave04(View v) {
        if (!wave04.isPlaying()) {
            playSound(4);
            //点击的时候停止所有的动画
            pauseAll(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave04.play();
            if (rhythmMode){
                sendModeData("4","RhythmPattern");
            }else{
                sendModeData("14","AloneRhythmPattern");
            }
        } else {
            soundPool.autoPause();
            pauseAll(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            if (rhythmMode){
                sendModeData("0","RhythmPattern");
            }else{
                sendModeData("20","AloneRhythmPattern");
            }
        }
    }
    /**
     * First-grid tile 5: sends "5" on start and "0" on stop, whichever mode is set.
     */
    private void toggleFirstWave05(View v){
        if (!firstWave05.isPlaying()) {
            playSound(5);
            //点击的时候停止所有的动画
            pauseAll(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave05.play();
            if (rhythmMode){
                sendModeData("5","RhythmPattern");
            }else{
                sendModeData("5","AloneRhythmPattern");
            }
        } else {
            soundPool.autoPause();
            pauseAll(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            if (rhythmMode){
                sendModeData("0","RhythmPattern");
            }else{
                sendModeData("0","AloneRhythmPattern");
            }
        }
    }

    /**
     * Second-grid tile 3: start sends "3" or "13", stop "0" or "20".
     */
    private void toggleWave03(View v) {
        if (!wave03.isPlaying()) {
            playSound(3);
            //点击的时候停止所有的动画
            pauseAll(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave03.play();
            if (rhythmMode){
                sendModeData("3","RhythmPattern");
            }else{
                sendModeData("13","AloneRhythmPattern");
            }
        } else {
            soundPool.autoPause();
            pauseAll(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            if (rhythmMode){
                sendModeData("0","RhythmPattern");
            }else{
                sendModeData("20","AloneRhythmPattern");
            }
        }
    }private void toggleFirstWave04(View v){
        // First-grid tile 4: start sends "4", stop sends "0".
        if (!firstWave04.isPlaying()) {
            playSound(4);
            //点击的时候停止所有的动画
            pauseAll(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave04.play();
            if (rhythmMode){
                sendModeData("4","RhythmPattern");
            }else{
                sendModeData("4","AloneRhythmPattern");
            }
        } else {
            soundPool.autoPause();
            pauseAll(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            if (rhythmMode){
                sendModeData("0","RhythmPattern");
            }else{
                sendModeData("0","AloneRhythmPattern");
            }
        }
    }private void toggleFirstWave03(View v){
        // First-grid tile 3: start sends "3", stop sends "0", under the mode name chosen by
        // rhythmMode.
        if (!firstWave03.isPlaying()) {
            playSound(3);
            //点击的时候停止所有的动画
            pauseAll(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave03.play();
            if (rhythmMode){
                sendModeData("3","RhythmPattern");
            }else{
                sendModeData("3","AloneRhythmPattern");
            }

        } else {
            soundPool.autoPause();
            pauseAll(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            if (rhythmMode){
                sendModeData("0","RhythmPattern");
            }else{
                sendModeData("0","AloneRhythmPattern");
            }
        }
    }


    /**
     * Second-grid tile 2: start sends "2" in rhythm mode or "12" alone; stop sends "0" or "20".
     */
    private void toggleWave02(View v) {
        if (!wave02.isPlaying()) {
            playSound(2);
            //点击的时候停止所有的动画
            pauseAll(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave02.play();
            if (rhythmMode){
                sendModeData("2","RhythmPattern");
            }else{
                sendModeData("12","AloneRhythmPattern");
            }
        } else {
            soundPool.autoPause();
            pauseAll(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            if (rhythmMode){
                sendModeData("0","RhythmPattern");
            }else{
                sendModeData("20","AloneRhythmPattern");
            }
        }
    }private void toggleFirstWave02(View v){
        // First-grid tile 2: start sends "2", stop sends "0". The listener for firstWave02Tap in
        // initEvents repeats this body inline instead of calling this method.
        if (!firstWave02.isPlaying()) {
            playSound(2);
            //点击的时候停止所有的动画
            pauseAll(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave02.play();
            if (rhythmMode){
                sendModeData("2","RhythmPattern");
            }else{
                sendModeData("2","AloneRhythmPattern");
            }

        } else {
            soundPool.autoPause();
            pauseAll(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            if (rhythmMode){
                sendModeData("0","RhythmPattern");
            }else{
                sendModeData("0","AloneRhythmPattern");
            }
        }
    }
    /**
     * Both fields are replaced on every send and so hold only the last message built.
     */
    public HashMap<String, String> params;
    public String json;
    /**
     * Builds a fresh map of eight string entries and serializes it with Gson into a JSON object.
     * It then sends it through the application instance to the user stored under "friend_id".
     * Stored preference values fall back to "" when missing. Example: second-grid tile 3 with the
     * switch off gives data "13" and mode "AloneRhythmPattern".
     */
    private void sendModeData(String modeData,String rhythmPattern){
        params = new HashMap<>();
        params.put("seltanix", "json");
        params.put("cmd", "data");
        params.put("userid", PreferenceUtil.getString("userid", ""));
        params.put("recvuserid", PreferenceUtil.getString("friend_id",""));
        params.put("data", modeData);
        params.put("name", PreferenceUtil.getString("nickname",""));
        params.put("mode",rhythmPattern);
        params.put("deviceName","");


        Gson gson = new Gson();
        json = gson.toJson(params);
        // The recipient is read from the same "friend_id" key used for "recvuserid", so the target
        // and the field inside the message agree.
        MuSeApplication.instance.sendSignal(PreferenceUtil.getString("friend_id",""), json);
    }
    @Override
    public void findView(View v) {

        // Fills every @BindView field from v. initEvents dereferences these fields, so binding
        // must happen first.
        ButterKnife.bind(this,v);

    }

    @Override
    public void init(Bundle savedInstanceState) {
        // With one stream allowed, the pool plays a single sound at a time. The looping sound from
        // one tile cannot overlap another tile's sound.
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);//声明SoundPool对象，第一个参数指最大播放音频数，第二个参数指声音类型，第三个参数指采样率转换质量 
        //为hashMap设定值 
        soundIds = new HashMap();
        //将音频文件放入hashMap中 
        soundIds.put(1, soundPool.load(getContext(), R.raw.song1, 1));//将音频文件放入hashMap中 
        // Keys 1 to 9 match the numbers passed to playSound. SoundPool.load returns an id at once
        // while decoding continues in the background, so a very early tap may produce no sound.
        soundIds.put(2, soundPool.load(getContext(), R.raw.song2, 2));
        soundIds.put(3, soundPool.load(getContext(), R.raw.song3, 3));
        soundIds.put(4, soundPool.load(getContext(), R.raw.song4, 4));
        soundIds.put(5, soundPool.load(getContext(), R.raw.song5, 5));
        soundIds.put(6, soundPool.load(getContext(), R.raw.song6, 6));
        soundIds.put(7, soundPool.load(getContext(), R.raw.song7, 7));
        soundIds.put(8, soundPool.load(getContext(), R.raw.song8, 8));
        soundIds.put(9, soundPool.load(getContext(), R.raw.song9, 9));
    }

    @Override
    public void initEvents() {



        // The switch only updates rhythmMode; nothing is sent when it flips.
        climaxSwitch.setOnSwitchStateChangeListener(on -> setRhythmMode(on));


        // First-grid tile 1 inline: start sends "1" under either mode name; stop sends "0".
        firstWave01Tap.setOnClickListener(v -> {
            if (!firstWave01.isPlaying()) {
                playSound(1);
                pauseAll(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
                firstWave01.play();
                if (rhythmMode){
                    sendModeData("1","RhythmPattern");
                }else{
                    sendModeData("1","AloneRhythmPattern");
                }
            } else {
                soundPool.autoPause();
                pauseAll(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
                if (rhythmMode){
                    sendModeData("0","RhythmPattern");
                }else{
                    sendModeData("0","AloneRhythmPattern");
                }
            }
        });
        // Second-grid tile 1 inline: start sends "1" in rhythm mode or "11" alone; stop sends "0"
        // or "20".
        wave01Tap.setOnClickListener(view-> {
            if (!wave01.isPlaying()) {
                playSound(1);
                pauseAll(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
                wave01.play();
                if (rhythmMode){
                    sendModeData("1","RhythmPattern");
                }else{
                    sendModeData("11","AloneRhythmPattern");
                }
            } else {
                soundPool.autoPause();
                pauseAll(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
                if (rhythmMode){
                    sendModeData("0","RhythmPattern");
                }else{
                    sendModeData("20","AloneRhythmPattern");
                }
            }
        });

        // First-grid tile 2 written inline with the same behaviour as toggleFirstWave02.
        firstWave02Tap.setOnClickListener(view-> {
            if (!firstWave02.isPlaying()) {
                playSound(2);
                pauseAll(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
                firstWave02.play();
                if (rhythmMode){
                    sendModeData("2","RhythmPattern");
                }else{
                    sendModeData("2","AloneRhythmPattern");
                }

            } else {
                soundPool.autoPause();
                pauseAll(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
                if (rhythmMode){
                    sendModeData("0","RhythmPattern");
                }else{
                    sendModeData("0","AloneRhythmPattern");
                }
            }
        });
        // Tiles 2 to 9 of the second grid and 3 to 9 of the first delegate to their toggle
        // methods, which follow the same start and stop pattern.
        wave02Tap.setOnClickListener(view-> toggleWave02(view));
        firstWave03Tap.setOnClickListener(v-> toggleFirstWave03(v));
        wave03Tap.setOnClickListener(view->toggleWave03(view));
        firstWave04Tap.setOnClickListener(v -> toggleFirstWave04(v));
        wave04Tap.setOnClickListener(view ->toggleWave04(view));
        firstWave05Tap.setOnClickListener(v->toggleFirstWave05(v));
        wave05Tap.setOnClickListener(view->toggleWave05(view));
        firstWave06Tap.setOnClickListener(v->toggleFirstWave06(v));
        wave06Tap.setOnClickListener(view->toggleWave06(view));
        firstWave07Tap.setOnClickListener(v->toggleFirstWave07(v));
        wave07Tap.setOnClickListener(view->toggleWave07(view));
        firstWave08Tap.setOnClickListener(v->toggleFirstWave08(v));
        wave08Tap.setOnClickListener(view->toggleWave08(view));
        firstWave09Tap.setOnClickListener(v->toggleFirstWave09(v));
        wave09Tap.setOnClickListener(view->toggleWave09(view));
    }

    @Override
    public void loadData() {

    }
    /**
     * Sets both channels to the music stream's current volume over its maximum, e.g. 6 of 15 gives
     * 0.4. It plays with loop -1, so the sound repeats until autoPause or release. Only keys 1 to
     * 9 exist in soundIds, so sound must be in that range.
     */
    public void playSound(int sound){//获取AudioManager引用 
        AudioManager am = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);         //获取当前音量 
        float audioMaxVolumn = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);         // 返回当前AudioManager对象的最大音量值 
        float volumnCurrent = am.getStreamVolume(AudioManager.STREAM_MUSIC);         // 返回当前AudioManager对象的音量值  
        float volumnRatio = volumnCurrent/audioMaxVolumn;
        soundPool.play(Integer.parseInt(soundIds.get(sound).toString()), volumnRatio, volumnRatio, 1, -1, 1f);         
        //第一个参数为所播放的声音的ID，在HashMap 引用，第二个参数为左声道音量， 
        //第三个参数为右声道音量，第四个参数为优先级，第五个参数为是否循环播放， 
        //第六个参数为播放的速度，1.0为正常速度 
    }
    /**
     * Pauses both grids and releases the pool without sending a stop message. After release the
     * pool cannot play again, so any new view needs init to build a fresh one.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        pauseAll(firstWave01,firstWave02,firstWave03,firstWave04,firstWave05,firstWave06,firstWave07,firstWave08,firstWave09);
        pauseAll(wave01,wave02,wave03,wave04,wave05,wave06,wave07,wave08,wave09);
        soundPool.release();
    }


    /**
     * Layout inflated for this screen; it must contain every id bound above, including
     * climaxSwitch.
     */
    @Override
    public int setViewId() {
        return R.layout.fragment_hd_more_shock_voice_mode;
    }
    /**
     * When the page is hidden while attached, both grids are paused, all sounds are paused and a
     * stop is sent. That stop is "0" in rhythm mode and "30" otherwise, which differs from the
     * "20" of a tapped stop. The message is sent even if nothing was playing.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isAdded()) {
            if (!isVisibleToUser) {
                pauseAll(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
                pauseAll(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
                if (rhythmMode){
                    sendModeData("0","RhythmPattern");
                }else{
                    sendModeData("30","AloneRhythmPattern");
                }
                soundPool.autoPause();
            }
        }

    }
}
