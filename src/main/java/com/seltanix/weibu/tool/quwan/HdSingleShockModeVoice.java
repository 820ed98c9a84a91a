/*
 * Plays one of nine looping sound clips together with a matching GIF animation when the user taps
 * one of nine areas, and sends the chosen number to a paired user. init loads the nine clips into
 * a one-stream SoundPool, keyed 1 to 9. A tap on an idle area stops every animation, starts its
 * clip through playSound, starts its own animation and calls sendData with its digit. A tap on the
 * area that is already running stops everything and sends "0". Being hidden or losing the view
 * also stops playback and sends "0", and onDestroyView then releases the pool.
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

import java.util.HashMap;

public class HdSingleShockModeVoice extends BaseFragment {


    /**
     * Rebuilt on every sendData call, so it holds only the last message before it was turned into
     * JSON.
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
     * JSON text of the most recent message, overwritten by each sendData call.
     */
    public String json;
    public SoundPool soundPool;//声明一个SoundPool
    /**
     * Keys are the Integer values 1 to 9 and values are the sound IDs returned by load; because
     * the map is raw, playSound reads a value back through toString and parseInt.
     */
    public HashMap soundIds;//定义一个HashMap用于存放音频流的ID
    @Override
    public int setViewId() {
        // The layout must contain all nine wave_0N and wave_0N_Tap views bound above.
        return R.layout.fragment_hd_shock_mode;
    }

    @Override
    public void findView(View view) {
        // The @BindView fields stay null until this runs, and initEvents and every tap handler
        // dereference them.
        ButterKnife.bind(this,view);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        //创建一个SoundPool对象
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        soundIds = new HashMap<>();
        //使用load方法加载指定音频文件，并将返回的音频ID放入HashMap中
        soundIds.put(1 , soundPool.load(getContext(), R.raw.song1, 1));
        soundIds.put(2 , soundPool.load(getContext(), R.raw.song2, 2));
        soundIds.put(3 , soundPool.load(getContext(), R.raw.song3, 3));
        soundIds.put(4 , soundPool.load(getContext(), R.raw.song4, 4));
        soundIds.put(5 , soundPool.load(getContext(), R.raw.song5, 5));
        soundIds.put(6 , soundPool.load(getContext(), R.raw.song6, 6));
        soundIds.put(7 , soundPool.load(getContext(), R.raw.song7, 7));
        soundIds.put(8 , soundPool.load(getContext(), R.raw.song8, 8));
        soundIds.put(9 , soundPool.load(getContext(), R.raw.song9, 9));
    }

    /**
     * Plays the clip stored under key sound (1 to 9) on a loop, at a volume that follows the
     * current music volume; a key that is not in soundIds makes get return null, and the toString
     * call then throws.
     */
    public void playSound(int sound){
        AudioManager mgr = (AudioManager)getActivity().getSystemService(Context.AUDIO_SERVICE);
        //获取系统最大音量
        float maxVolume = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        //获得当前音量
        float currentVolumn = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
        //当前音量除以系统最大音量，音率
        float volumnRatio = currentVolumn / maxVolume;
        // A loop value of -1 repeats the clip until the stream is paused, and a rate of 1 is
        // normal speed; the returned stream ID is not kept, so stopping relies on autoPause.
        soundPool.play(Integer.parseInt(soundIds.get(sound).toString()), volumnRatio, volumnRatio, 1, -1, 1);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initEvents() {
        // The four lambdas and the five switch cases all use this toggle. Pausing every animation
        // first keeps at most one running, and the tapped animation's isPlaying state decides
        // whether this tap starts or stops.
        wave01Tap.setOnClickListener(v->{
            if (!wave01.isPlaying()) {
                stopWaves();
                playSound(1);
                wave01.play();
                sendData("1");
            } else {
                stopWaves();
                // autoPause pauses every active stream of this pool, so the looping clip stops
                // along with the animation.
                soundPool.autoPause();
                sendData("0");
            }
        });
        wave02Tap.setOnClickListener(v->{
            if (!wave02.isPlaying()) {
                stopWaves();
                playSound(2);
                wave02.play();
                sendData("2");
            } else {
                stopWaves();
                soundPool.autoPause();
                sendData("0");
            }
        });
        wave03Tap.setOnClickListener(v->{
            if (!wave03.isPlaying()) {
                stopWaves();
                playSound(3);
                wave03.play();
                sendData("3");
            } else {
                stopWaves();
                soundPool.autoPause();
                sendData("0");
            }
        });
        wave04Tap.setOnClickListener(v->{
            if (!wave04.isPlaying()) {
                stopWaves();
                playSound(4);
                wave04.play();
                sendData("4");
            } else {
                stopWaves();
                soundPool.autoPause();
                sendData("0");
            }
        });
        // Taps on areas 5 to 9 share one method, which tells them apart by view ID.
        wave05Tap.setOnClickListener(this::onViewClicked);
        wave06Tap.setOnClickListener(this::onViewClicked);
        wave07Tap.setOnClickListener(this::onViewClicked);
        wave08Tap.setOnClickListener(this::onViewClicked);
        wave09Tap.setOnClickListener(this::onViewClicked);
    }
    /**
     * Handles areas 5 to 9 in the same way the lambdas handle 1 to 4; an ID outside these five
     * cases does nothing.
     */
    private void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.wave_05_Tap:
                if (!wave05.isPlaying()) {
                    stopWaves();
                    playSound(5);
                    wave05.play();
                    sendData("5");
                } else {
                    stopWaves();
                    soundPool.autoPause();
                    sendData("0");
                }
                break;
            case R.id.wave_06_Tap:
                if (!wave06.isPlaying()) {
                    stopWaves();
                    playSound(6);
                    wave06.play();
                    sendData("6");
                } else {
                    stopWaves();
                    soundPool.autoPause();
                    sendData("0");
                }
                break;
            case R.id.wave_07_Tap:
                if (!wave07.isPlaying()) {
                    stopWaves();
                    playSound(7);
                    wave07.play();
                    sendData("7");
                } else {
                    stopWaves();
                    soundPool.autoPause();
                    sendData("0");
                }
                break;
            case R.id.wave_08_Tap:
                if (!wave08.isPlaying()) {
                    stopWaves();
                    playSound(8);
                    wave08.play();
                    sendData("8");
                } else {
                    stopWaves();
                    soundPool.autoPause();
                    sendData("0");
                }
                break;
            case R.id.wave_09_Tap:
                if (!wave09.isPlaying()) {
                    stopWaves();
                    playSound(9);
                    wave09.play();
                    sendData("9");
                } else {
                    stopWaves();
                    soundPool.autoPause();
                    sendData("0");
                }
                break;
        }
    }
    /**
     * Pauses all nine animations but leaves the sound alone; callers pair it with playSound or
     * autoPause.
     */
    private  void stopWaves(){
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
    /**
     * Builds the message map, converts it to JSON with Gson and sends it to the user stored as
     * friend_id. The data value is the tapped area's digit, or "0" for stop, and preference values
     * that are not set become empty strings.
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
        // isAdded keeps this from acting before the fragment is attached, when soundPool and the
        // views may not exist yet; becoming visible starts nothing.
        if (isAdded() && !isVisibleToUser) {
            stopWaves();
            sendData("0");
            soundPool.autoPause();
        }

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onDestroyView() {
        super.onDestroyView();
        stopWaves();
        sendData("0");
        soundPool.autoPause();
        // The pool cannot be used again after release.
        soundPool.release();
    }
}
