/*
 * Drives a panel of nine tiles where tapping a tile starts a looping sound, animates that tile's
 * GIF and sends the tile's command to a paired device, and tapping the active tile again stops all
 * three. Every tap handler follows the same pattern: it pauses all GIFs, then either starts the
 * sound and animation and calls dispatchStart, or pauses the sound and calls dispatchStop. Those
 * two route the command by state: as a JSON message to a call partner during a call, as a BLE
 * advertisement when the preference flag is set, and otherwise as a GATT write. The tap handlers
 * and playSound rely on soundPool and soundIds created in init. Hiding the page or destroying the
 * view sends the stop command.
 */
package com.seltanix.weibu.tool.quwan;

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
import com.seltanix.weibu.common.bluetooth.BeaconManager;
import com.seltanix.weibu.common.bluetooth.BleUtils;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Each wave0N / wave0NTap pair is one tile: the tap layout receives clicks, and the GIF's play
 * state is the only record of which tile is active.
 */
public class SingleShockMode_Voice extends BaseFragment {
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
     * Created with a single stream, so at most one clip plays at a time; it is released in
     * onDestroyView.
     */
    public SoundPool soundPool;// 音频池
    /**
     * Raw map from tile number 1 to 9 to the sound ID returned by SoundPool.load; because the raw
     * type returns Object, playSound turns the value back into an int through toString and
     * parseInt.
     */
    public HashMap soundIds; //用来存放音频资源id
    /**
     * Holds the pending one-second follow-up advertisement; it stays non-null after the task has
     * run until cancelTimer resets it.
     */
    public Timer timer;
    /**
     * Set on the first start or stop, so the analytics event is sent at most once per fragment
     * instance.
     */
    public boolean classicModeLogged;

    /**
     * Rebuilt on every sendDataToFriend call; lastJson keeps the last serialized message.
     */
    public HashMap<String, String> messageMap;
    public String lastJson;

    @Override
    public int setViewId() {
        return R.layout.shock_mode_layout;
    }

    @Override
    public void findView(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void loadData() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Arguments are maxStreams 1, the music stream and srcQuality 0.
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        soundIds = new HashMap<>();
        // Keys 1 to 9 match the numbers passed to playSound, and the last argument, the priority,
        // equals the key; loading is asynchronous, so a tap made very soon after init may try to
        // play a sample that is not ready yet.
        soundIds.put(1, soundPool.load(getContext(), R.raw.song1, 1));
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
        // If this GIF is not animating, all GIFs are paused first so only this one runs, its clip
        // loops and command 01 is sent; otherwise everything stops and command 00 is sent.
        wave01Tap.setOnClickListener(view -> {
            if (wave01.isPlaying() == false) {
                pauseAllWaves();
                playSound(1);
                wave01.play();
                // The first byte is the tile number (0x00 in the stop branch); dispatchStart uses
                // these raw bytes only on the GATT write path.
                byte[] advertiseDataCmd = new byte[]{(byte) 0x01, 0x00};
                dispatchStart(BleUtils.getBleCommand("01"), advertiseDataCmd, "1");
            } else {
                pauseAllWaves();
                // autoPause pauses every active stream in the pool, including the looping clip.
                soundPool.autoPause();
                byte[] advertiseDataCmd = new byte[]{(byte) 0x00, 0x00};
                dispatchStop(BleUtils.getBleCommand("00"), advertiseDataCmd);
            }
        });
        wave02Tap.setOnClickListener(view -> {
            if (wave02.isPlaying() == false) {
                pauseAllWaves();
                playSound(2);
                wave02.play();
                byte[] advertiseDataCmd = new byte[]{(byte) 0x02, 0x00};
                dispatchStart(BleUtils.getBleCommand("02"), advertiseDataCmd, "2");
            } else {
                pauseAllWaves();
                soundPool.autoPause();
                byte[] advertiseDataCmd = new byte[]{(byte) 0x00, 0x00};
                dispatchStop(BleUtils.getBleCommand("00"), advertiseDataCmd);
            }
        });
        wave03Tap.setOnClickListener(view -> {
            if (wave03.isPlaying() == false) {
                pauseAllWaves();
                playSound(3);
                wave03.play();
                byte[] advertiseDataCmd = new byte[]{(byte) 0x03, 0x00};
                dispatchStart(BleUtils.getBleCommand("03"), advertiseDataCmd, "3");
            } else {
                pauseAllWaves();
                soundPool.autoPause();
                byte[] advertiseDataCmd = new byte[]{(byte) 0x00, 0x00};
                dispatchStop(BleUtils.getBleCommand("00"), advertiseDataCmd);
            }
        });
        wave04Tap.setOnClickListener(view -> {
            if (wave04.isPlaying() == false) {
                pauseAllWaves();
                playSound(4);
                wave04.play();
                byte[] advertiseDataCmd = new byte[]{(byte) 0x04, 0x00};
                dispatchStart(BleUtils.getBleCommand("04"), advertiseDataCmd, "4");
            } else {
                pauseAllWaves();
                soundPool.autoPause();
                byte[] advertiseDataCmd = new byte[]{(byte) 0x00, 0x00};
                dispatchStop(BleUtils.getBleCommand("00"), advertiseDataCmd);
            }
        });
        // Tiles 5 to 9 run the same toggle as tiles 1 to 4, moved into separate methods.
        wave05Tap.setOnClickListener(view -> toggleWave05(view));
        wave06Tap.setOnClickListener(view -> toggleWave06(view));
        wave07Tap.setOnClickListener(view -> toggleWave07(view));
        wave08Tap.setOnClickListener(view -> toggleWave08(view));
        wave09Tap.setOnClickListener(view -> toggleWave09(view));
    }

    /**
     * The stop branch sends the same 00 commands as every other tile, so stopping does not depend
     * on which tile was active.
     */
    private void toggleWave05(View view) {
        if (wave05.isPlaying() == false) {
            pauseAllWaves();
            playSound(5);
            wave05.play();
            byte[] advertiseDataCmd = new byte[]{(byte) 0x05, 0x00};
            dispatchStart(BleUtils.getBleCommand("05"), advertiseDataCmd, "5");
        } else {
            pauseAllWaves();
            soundPool.autoPause();
            byte[] advertiseDataCmd = new byte[]{(byte) 0x00, 0x00};
            dispatchStop(BleUtils.getBleCommand("00"), advertiseDataCmd);
        }
    }

    private void toggleWave06(View view) {
        if (wave06.isPlaying() == false) {
            pauseAllWaves();
            playSound(6);
            wave06.play();
            byte[] advertiseDataCmd = new byte[]{(byte) 0x06, 0x00};
            dispatchStart(BleUtils.getBleCommand("06"), advertiseDataCmd, "6");
        } else {
            pauseAllWaves();
            soundPool.autoPause();
            byte[] advertiseDataCmd = new byte[]{(byte) 0x00, 0x00};
            dispatchStop(BleUtils.getBleCommand("00"), advertiseDataCmd);
        }
    }

    private void toggleWave07(View view) {
        if (wave07.isPlaying() == false) {
            pauseAllWaves();
            playSound(7);
            wave07.play();
            byte[] advertiseDataCmd = new byte[]{(byte) 0x07, 0x00};
            dispatchStart(BleUtils.getBleCommand("07"), advertiseDataCmd, "7");
        } else {
            pauseAllWaves();
            soundPool.autoPause();
            byte[] advertiseDataCmd = new byte[]{(byte) 0x00, 0x00};
            dispatchStop(BleUtils.getBleCommand("00"), advertiseDataCmd);
        }
    }

    private void toggleWave08(View view) {
        if (wave08.isPlaying() == false) {
            pauseAllWaves();
            playSound(8);
            wave08.play();
            byte[] advertiseDataCmd = new byte[]{(byte) 0x08, 0x00};
            dispatchStart(BleUtils.getBleCommand("08"), advertiseDataCmd, "8");
        } else {
            pauseAllWaves();
            soundPool.autoPause();
            byte[] advertiseDataCmd = new byte[]{(byte) 0x00, 0x00};
            dispatchStop(BleUtils.getBleCommand("00"), advertiseDataCmd);
        }

    }

    private void toggleWave09(View view) {
        if (wave09.isPlaying() == false) {
            pauseAllWaves();
            playSound(9);
            wave09.play();
            byte[] advertiseDataCmd = new byte[]{(byte) 0x09, 0x00};
            dispatchStart(BleUtils.getBleCommand("09"), advertiseDataCmd, "9");
        } else {
            pauseAllWaves();
            soundPool.autoPause();
            byte[] advertiseDataCmd = new byte[]{(byte) 0x00, 0x00};
            dispatchStop(BleUtils.getBleCommand("00"), advertiseDataCmd);
        }

    }

    //开启通信方式
    private void dispatchStart(byte[] advertiseDataCmd, byte[] value, String data) {
        // The first start or stop after the fragment is created logs a classic-mode analytics
        // event with the stored user id, or an empty string if none is stored.
        if (classicModeLogged == false) {
            classicModeLogged = true;
            Map<String, Object> map = new HashMap<>();
            map.put("userId", PreferenceUtil.getString("userid", ""));
            MobclickAgent.onEventObject(getContext(), "Use_classic_mode", map);
        }

        // Routing order: an active call sends the tile number as text to the friend; otherwise the
        // noBleBluetooth preference, which counts as true when unset, chooses advertising over a
        // GATT write.
        if (MuSeApplication.isCalling) {
            sendDataToFriend(data);
        } else {
            if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                // Cancelling first matters because startAdvertisingWithDelay only schedules when
                // timer is null, so this gives every tap its own fresh one-second follow-up.
                cancelTimer();
                startAdvertisingWithDelay(advertiseDataCmd);
            } else {
                writeBleCommand(value);
            }
        }
    }

    //停止通信方式
    private void dispatchStop(byte[] advertiseDataCmd, byte[] value) {
        if (classicModeLogged == false) {
            classicModeLogged = true;
            Map<String, Object> map = new HashMap<>();
            map.put("userId", PreferenceUtil.getString("userid", ""));
            MobclickAgent.onEventObject(getContext(), "Use_classic_mode", map);
        }

        if (MuSeApplication.isCalling) {
            // On the call path, stop is sent as "0", alongside the tile numbers "1" to "9" that
            // are sent on start.
            sendDataToFriend("0");
        } else {
            if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                // Cancelling here stops a follow-up scheduled by an earlier start from advertising
                // after the stop; the stop command itself is advertised once, with no follow-up.
                cancelTimer();
                advertiseOnce(advertiseDataCmd);
            } else {
                writeBleCommand(value);
            }
        }
    }

    private void pauseAllWaves() {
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
     * 先广播指令，1秒后再广播"10"指令
     *
     * @param bleCommand 01 - 09
     */
    private void startAdvertisingWithDelay(byte[] bleCommand) {
        // Advertises the tile command immediately with the arguments 2 and 255; the scheduled task
        // later advertises command 10 with 0 and 255.
        BeaconManager.getInstance().startAdvertising(
                2,
                255,
                bleCommand);
        // The timer is not nulled when its task runs, so a later start would skip the follow-up if
        // dispatchStart did not call cancelTimer first.
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                @Override
                public void run() {
                    // Runs on the Timer's background thread 1000 ms after scheduling, not on the
                    // UI thread.
                    byte[] advertiseDataCmd = BleUtils.getBleCommand("10");
                    BeaconManager.getInstance().startAdvertising(
                            0,
                            255,
                            advertiseDataCmd);
                }
            }, 1000);
        }
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void writeBleCommand(byte[] value) {
        // Writes the raw two bytes to the service and characteristic UUIDs that BleUtils supplies.
        BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), value);
    }

    private void sendDataToFriend(String data) {
        // The message carries the sender id, the receiver (friend_id), the tile number or "0", the
        // nickname and a fixed mode tag; any preference that is missing becomes an empty string.
        messageMap = new HashMap<>();
        messageMap.put("seltanix", "json");
        messageMap.put("cmd", "data");
        messageMap.put("userid", PreferenceUtil.getString("userid", ""));
        messageMap.put("recvuserid", PreferenceUtil.getString("friend_id", ""));
        messageMap.put("data", data);
        messageMap.put("name", PreferenceUtil.getString("nickname", ""));
        messageMap.put("mode", "RhythmPattern");
        messageMap.put("deviceName", "");

        Gson gson = new Gson();
        lastJson = gson.toJson(messageMap);
        // The same friend_id is used both as the signal target and as the recvuserid field.
        MuSeApplication.instance.sendSignal(PreferenceUtil.getString("friend_id", ""), lastJson);
    }

    // 广播停止指令
    private void advertiseOnce(byte[] command) {
        BeaconManager.getInstance().startAdvertising(
                2,
                255,
                command);
    }


    // SoundPool播放音频，soundNumber对应soundIds中存储映射的键
    public void playSound(int soundNumber) {
        //  AudioManager对象
        AudioManager am = (AudioManager) getActivity().getSystemService(getActivity().AUDIO_SERVICE);
        // The playback volume follows the system music volume; for example, a current volume of 6
        // out of a maximum of 15 gives 0.4 on both channels.
        float audioMaxVolumn = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);   //返回当前AudioManager对象的最大音乐音量
        float volumnCurrent = am.getStreamVolume(AudioManager.STREAM_MUSIC);   //返回当前AudioManager对象的音乐音量
        float volumnRatio = volumnCurrent / audioMaxVolumn;   //  音乐声音的相对最大音量的比率
        // Uses priority 1, loop -1 (repeat until paused) and rate 1.
        soundPool.play(Integer.parseInt(soundIds.get(soundNumber).toString()), volumnRatio, volumnRatio, 1, -1, 1);  //播放声音
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the animation, the device command and the sound before the pool is released;
        // dispatchStop can still send the analytics event here if no tile was ever tapped.
        pauseAllWaves();
        dispatchStop(BleUtils.getBleCommand("00"), new byte[]{(byte) 0x00, 0x00});
        soundPool.autoPause();
        soundPool.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume under the same page name.
        MobclickAgent.onPageEnd("function");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("function");
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Acts only when the fragment is attached and is becoming hidden; becoming visible changes
        // nothing.
        if (this.isAdded()) {
            if (!isVisibleToUser) {
                pauseAllWaves();
                byte[] advertiseDataCmd = new byte[]{(byte) 0x00, 0x00};
                dispatchStop(BleUtils.getBleCommand("00"), advertiseDataCmd);
                soundPool.autoPause();
            }
        }
    }

}
