/*
 * Turns taps on two rows of nine animated tiles into device commands. Each tile is a toggle:
 * starting one pauses its row's animations, loops the matching sound and sends a start code, and
 * tapping it again pauses the sound and sends a stop code. Where the code goes depends on state
 * read at tap time. During a call it goes to the partner as a JSON signal through sendData.
 * Otherwise it goes to the local device, either as a BLE advertisement (noBleBluetooth, true by
 * default) or as a GATT write. The climax switch sets isClimax, which picks between one command
 * family shared by both rows and separate rhythm families for each row. Hiding or destroying the
 * view stops animations, the follow-up timer and sound.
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
import com.seltanix.weibu.common.bluetooth.BeaconManager;
import com.seltanix.weibu.common.bluetooth.BleUtils;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.sevenheaven.iosswitch.ShSwitchView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Lifecycle hooks come from BaseFragment and are called from there. The code itself needs findView
 * to bind views before initEvents attaches listeners, and init to create soundPool before any tap
 * reaches playSound, pauses sound or the view is destroyed.
 */
public class MoreShockMode_Voice extends BaseFragment {


    /**
     * firstWaveNN fields are the first row's animations, and each pairs with a firstWaveNN_Tap
     * layout that takes the click. The GIF's own playing state is the only record of whether that
     * tile is on.
     */
    @BindView(R.id.first_wave_01)
    GifView firstWave01;
    /**
     * Tap layouts are wired in initEvents; the GIF inside is only shown and never clicked
     * directly.
     */
    @BindView(R.id.first_wave_01_Tap)
    RelativeLayout firstWave01Tap;
    @BindView(R.id.first_wave_02)
    GifView firstWave02;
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
    @BindView(R.id.first_wave_07)
    GifView firstWave07;
    @BindView(R.id.first_wave_07_Tap)
    RelativeLayout firstWave07Tap;
    @BindView(R.id.first_wave_08)
    GifView firstWave08;
    @BindView(R.id.first_wave_08_Tap)
    RelativeLayout firstWave08Tap;
    @BindView(R.id.first_wave_09)
    GifView firstWave09;
    @BindView(R.id.first_wave_09_Tap)
    RelativeLayout firstWave09Tap;
    /**
     * waveNN fields form the second row and work like the first row, but they send their own call
     * data and rhythm codes. Tile N in either row plays song N.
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
     * The switch only flips isClimax through setClimaxEnabled, so a tile that is already running
     * keeps the command it started with until the next tap or hide.
     */
    @BindView(R.id.climaxSwitch)
    ShSwitchView climaxSwitch;
    /**
     * Starts false, so until the switch is touched every tap uses the row's rhythm codes and,
     * during a call, the AloneRhythmPattern mode.
     */
    public boolean isClimax;
    /**
     * Created in init and released in onDestroyView; playSound and every autoPause call rely on it
     * existing between those two points.
     */
    public SoundPool soundPool;
    /**
     * Raw map from Integer keys 1 to 9 to the sound IDs that SoundPool.load returned. Because it
     * is untyped, values come back as Object, which is why playSound goes through toString and
     * parseInt.
     */
    public HashMap soundIds;

    /**
     * Rebuilt on every sendData call; only the latest payload is held here.
     */
    public HashMap<String, String> map;
    /**
     * Holds the JSON text of the most recent signal sent to the partner.
     */
    public String message;
    /**
     * Limits the Use_classic_mode analytics event to once per fragment instance. It is not saved,
     * so a new instance logs it again.
     */
    public boolean isHaveUsed = false;
    /**
     * Builds the partner signal. It fills a fresh string map with the sender id, recipient id,
     * nickname, data code and mode, serialises it with Gson and hands it to the application's
     * sendSignal. Example: starting second-row tile 3 in rhythm mode gives data "13" and mode
     * "AloneRhythmPattern". Since the map is a HashMap, key order in the JSON is not fixed.
     */
    private void sendData(String data, String Mode) {
        map = new HashMap<>();
        map.put("seltanix", "json");
        map.put("cmd", "data");
        // Both ids fall back to an empty string when the preference is unset, so a signal can go
        // out with blank ids.
        map.put("userid", PreferenceUtil.getString("userid", ""));
        map.put("recvuserid", PreferenceUtil.getString("friend_id", ""));
        map.put("data", data);
        map.put("name", PreferenceUtil.getString("nickname", ""));
        map.put("mode", Mode);
        // deviceName is always sent empty from here.
        map.put("deviceName", "");
        message = new Gson().toJson(map);
        // The recipient passed to sendSignal is read again from the same friend_id preference used
        // for recvuserid, so the two always match.
        MuSeApplication.instance.sendSignal(PreferenceUtil.getString("friend_id", ""), message);
    }


    @Override
    public void findView(View view) {
        // Fills every @BindView field from the inflated layout; until this runs those fields are
        // null.
        ButterKnife.bind(this, view);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // With a single stream, only one looping tone sounds at a time. Playing another can take
        // the slot from the stream already playing.
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);//第一个参数为同时播放数据流的最大个数，第二数据流类型，第三为声音质量
        soundIds = new HashMap();
        // Keys 1 to 5 map to song1 to song5. load hands back an ID at once while decoding
        // continues, so a tap right after init may find its sound not ready yet.
        soundIds.put(1, soundPool.load(getContext(), R.raw.song1, 1));
        soundIds.put(2, soundPool.load(getContext(), R.raw.song2, 2));
        soundIds.put(3, soundPool.load(getContext(), R.raw.song3, 3));
        soundIds.put(4, soundPool.load(getContext(), R.raw.song4, 4));
        soundIds.put(5, soundPool.load(getContext(), R.raw.song5, 5));

        // Keys 6 to 9 complete the set, so each tile number from 1 to 9 in either row has a sound.
        // Any other key has no entry.
        soundIds.put(6, soundPool.load(getContext(), R.raw.song6, 6));
        soundIds.put(7, soundPool.load(getContext(), R.raw.song7, 7));
        soundIds.put(8, soundPool.load(getContext(), R.raw.song8, 8));
        soundIds.put(9, soundPool.load(getContext(), R.raw.song9, 9));
    }

    @Override
    public void initEvents() {
        // Each tile layout gets its own handler, one per row and position; all eighteen follow the
        // same toggle shape.
        climaxSwitch.setOnSwitchStateChangeListener(this::setClimaxEnabled);
        firstWave01Tap.setOnClickListener(v -> onFirstWave01Click(v));
        wave01Tap.setOnClickListener(v -> onWave01Click(v));
        firstWave02Tap.setOnClickListener(v -> onFirstWave02Click(v));
        wave02Tap.setOnClickListener(v -> onWave02Click(v));
        firstWave03Tap.setOnClickListener(v -> onFirstWave03Click(v));
        wave03Tap.setOnClickListener(v -> onWave03Click(v));
        firstWave04Tap.setOnClickListener(v -> onFirstWave04Click(v));
        wave04Tap.setOnClickListener(v -> onWave04Click(v));
        firstWave05Tap.setOnClickListener(v -> onFirstWave05Click(v));
        wave05Tap.setOnClickListener(v -> onWave05Click(v));
        firstWave06Tap.setOnClickListener(v -> onFirstWave06Click(v));
        wave06Tap.setOnClickListener(v -> onWave06Click(v));
        firstWave07Tap.setOnClickListener(v -> onFirstWave07Click(v));
        wave07Tap.setOnClickListener(v -> onWave07Click(v));
        firstWave08Tap.setOnClickListener(v -> onFirstWave08Click(v));
        wave08Tap.setOnClickListener(v -> onWave08Click(v));
        firstWave09Tap.setOnClickListener(v -> onFirstWave09Click(v));
        wave09Tap.setOnClickListener(v -> onWave09Click(v));
    }

    /**
     * Left empty; this fragment loads nothing beyond the sounds prepared in init.
     */
    @Override
    public void loadData() {

    }

    /**
     * Stops both rows' animations, drops any pending follow-up broadcast and frees the sound pool.
     * If no tile was ever used, the first pauseWaves call here is what logs the analytics event.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        pauseWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
        pauseWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
        // The follow-up timer is only created on the advertising path, so it is cancelled under
        // the same preference check.
        if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
            cancelWaveTimer();
        }

        // Frees every loaded sound and stream; after this the pool cannot play again.
        soundPool.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart under the same "function" page name so the analytics library can
        // measure time on the page.
        MobclickAgent.onPageEnd("function");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Opens the "function" page session that onPause closes.
        MobclickAgent.onPageStart("function");
    }

    /**
     * Acts only when the fragment is attached and turning invisible, as when a pager swipes away.
     * It stops all animations, sends one stop command on whichever path applies and pauses sound.
     * Becoming visible does nothing here.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before attachment the bound views may still be null, so everything is skipped then.
        if (isAdded()) {
            if (!isVisibleToUser) {

                pauseWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
                pauseWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
                // Two zero bytes, used only on the GATT-write path below.
                byte[] bys = new byte[]{(byte) 0x0, (byte) 0x0};
                // During a call the stop goes to the partner instead of a local device.
                if (MuSeApplication.isCalling) {
                    // Climax sends data "0" with an empty mode, and rhythm sends "30" with
                    // AloneRhythmPattern, whichever row was active.
                    if (isClimax == true){
                        sendData("0", "");
                    }else {
                        sendData("30", "AloneRhythmPattern");
                    }
                } else {
                    if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                        cancelWaveTimer();
                        // On the advertising path the "00" code is broadcast whatever isClimax is,
                        // after any pending follow-up is cancelled.
                        BeaconManager.getInstance().startAdvertising(255, BleUtils.getBleCommand("00"));
                        onAdvertisingStarted();
                    } else {
                        writeBleData(bys);
                    }
                }
                // Pauses every active stream in the pool, which stops the looping tile sound.
                soundPool.autoPause();
            }
        }

    }

    @Override
    public int setViewId() {
        // Layout that BaseFragment inflates; it must contain every id bound above.
        return R.layout.more_shock_voice_mode_layout;
    }

    /**
     * Loops sound id, a key from 1 to 9, at the current music volume. The ratio current / max is
     * used for both channels, so 6 of 15 plays at 0.4 each side. It needs the fragment attached,
     * since it reads the audio service through getActivity.
     */
    public void playSound(int id) {
        AudioManager am = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        float audioMaxVolumn = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);//返回当前AudioManager对象的最大音乐音量值
        float volumnCurrent = am.getStreamVolume(AudioManager.STREAM_MUSIC);//返回当前AudioManager对象的音乐音量
        // The ratio stays between 0 and 1, the range SoundPool expects. The looping argument of -1
        // keeps the tone going until autoPause or release.
        float volumnRatio = volumnCurrent / audioMaxVolumn;
//第一个参数为声音ID，第二个参数为左声道音量；第三个参数为右声道音量；
// 第四个参数为优先级；第五个参数为循环次数，0不循环，-1循环；第六个参数为速率，速率最低0.5最高为2，1代表正常速度
        soundPool.play(Integer.parseInt(soundIds.get(id).toString()), volumnRatio, volumnRatio, 1, -1, 1);
    }

    private void onAdvertisingStarted() {
    }

    /**
     * Copies the switch state into isClimax; nothing is sent until the next tap or hide.
     */
    private void setClimaxEnabled(boolean b) {
        if (b) {
            isClimax = true;
        } else {
            isClimax = false;
        }
    }

    /**
     * Cancelling drops the one-second follow-up if it has not fired yet. Setting the field to null
     * is what lets advertiseWithResetTimer schedule a new one, because it only creates a timer
     * when the field is null.
     */
    private void cancelWaveTimer() {
        if (waveTimer != null) {
            waveTimer.cancel();
            waveTimer = null;
        }
    }

    /**
     * Pauses the nine given animations, which callers always pass as one whole row. The other row
     * keeps its state. The first call in a fragment instance also logs the Use_classic_mode event
     * with the stored user id.
     */
    private void pauseWaves(GifView wave1, GifView wave2, GifView wave3, GifView wave4, GifView wave5, GifView wave6, GifView wave7, GifView wave8, GifView wave9) {
        // The flag is set before logging, so start, stop, hide and destroy paths together fire the
        // event only once.
        if (!isHaveUsed){
            isHaveUsed = true;
            Map<String, Object> map = new HashMap<>();
            map.put("userId", PreferenceUtil.getString("userid", ""));
            MobclickAgent.onEventObject(getActivity(), "Use_classic_mode", map);
        }
        wave1.pause();
        wave2.pause();
        wave3.pause();
        wave4.pause();
        wave5.pause();
        wave6.pause();
        wave7.pause();
        wave8.pause();
        wave9.pause();
    }

    /**
     * Shared by every handler and by the hide and destroy paths. It is non-null from scheduling
     * until the next cancelWaveTimer, even after its task has run. Its task runs on the timer's
     * own thread, not the UI thread.
     */
    public Timer waveTimer;

    /**
     * Toggles first-row tile 1. Trace of a start with isClimax false, no call and the default
     * preference: cancel any timer, broadcast "31", then broadcast "10" one second later. In a
     * call it sends data "1" in both modes. Only the mode string differs: empty for climax,
     * AloneRhythmPattern otherwise.
     */
    private void onFirstWave01Click(View view) {
        // A tile that is not animating counts as off, so this tap starts it.
        if (firstWave01.isPlaying() == false) {
            playSound(1);
            // The whole row is paused first, the tapped tile included, so after play() only this
            // tile animates in the row.
            pauseWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave01.play();
            if (MuSeApplication.isCalling) {
                if (isClimax == true){
                    sendData("1", "");
                }else {
                    sendData("1", "AloneRhythmPattern");
                }
            } else {
                // An unset preference counts as true and picks the advertising path.
                if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                    cancelWaveTimer();
                    // Cancelling first ensures advertiseWithResetTimer schedules a fresh follow-up
                    // for this start instead of keeping an older one.
                    advertiseWithResetTimer(isClimax ? BleUtils.getBleCommand("01") : BleUtils.getBleCommand("31"));
                } else {
                    // The GATT path writes two bytes whose first byte matches the advertised
                    // code's digits, as with "31" and 0x31, and whose second byte is zero.
                    byte[] interactionModes = isClimax ? new byte[]{(byte) 0x01, (byte) 0x0} : new byte[]{(byte) 0x31, (byte) 0x0};
                    writeBleData(interactionModes);
                }
            }
        } else {
            // Stop branch: pause the looping tone and the row, then send the row's stop code.
            soundPool.autoPause();
            pauseWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            if (MuSeApplication.isCalling) {
                if (isClimax == true){
                    sendData("0", "");
                }else {
                    sendData("0", "AloneRhythmPattern");
                }
            } else {
                if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                    cancelWaveTimer();
                    // A stop is broadcast once with no follow-up timer; first-row stops use "00"
                    // in climax mode and "30" otherwise.
                    BeaconManager.getInstance().startAdvertising(255, isClimax ? BleUtils.getBleCommand("00") : BleUtils.getBleCommand("30"));
                    onAdvertisingStarted();
                } else {
                    byte[] interactionModes = isClimax ? new byte[]{(byte) 0x0, (byte) 0x0} : new byte[]{(byte) 0x30, (byte) 0x0};
                    writeBleData(interactionModes);
                }

            }
        }
    }

    /**
     * Toggles second-row tile 1. It differs from the first row only in its codes: rhythm start
     * "41", call data "11" in rhythm mode, and rhythm stop "40" with call data "20". Climax codes
     * ("01" to start, "00" to stop) are shared with the first row.
     */
    private void onWave01Click(View view) {
        if (wave01.isPlaying() == false) {
            playSound(1);
            pauseWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave01.play();
            if (MuSeApplication.isCalling) {
                if (isClimax == true){
                    sendData("1", "");
                }else {
                    sendData("11", "AloneRhythmPattern");
                }
            } else {
                if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                    cancelWaveTimer();
                    advertiseWithResetTimer(isClimax ? BleUtils.getBleCommand("01") : BleUtils.getBleCommand("41"));
                } else {
                    byte[] interactionModes = isClimax ? new byte[]{(byte) 0x01, (byte) 0x0} : new byte[]{(byte) 0x41, (byte) 0x0};
                    writeBleData(interactionModes);
                }
            }
        } else {
            // In a call, a climax stop sends "0" with an empty mode, and a rhythm stop sends "20"
            // for every second-row tile.
            soundPool.autoPause();
            pauseWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            if (MuSeApplication.isCalling) {
                if (isClimax == true){
                    sendData("0", "");
                }else {
                    sendData("20", "AloneRhythmPattern");
                }
            } else {
                if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                    cancelWaveTimer();
                    // Same stop broadcast as the other tiles, with the chosen code held in a local
                    // before advertising; no timer is started.
                    byte[] bytes = isClimax ? BleUtils.getBleCommand("00") : BleUtils.getBleCommand("40");
                    BeaconManager.getInstance().startAdvertising(255, bytes);
                    onAdvertisingStarted();
                } else {
                    byte[] interactionModes = isClimax ? new byte[]{(byte) 0x0, (byte) 0x0} : new byte[]{(byte) 0x40, (byte) 0x0};
                    writeBleData(interactionModes);
                }
            }
        }
    }


    /**
     * Toggles first-row tile 2 with song 2. Start codes are "02" for climax and "32" for rhythm.
     * In a call it sends data "2". Stopping uses "00" or "30", with call data "0".
     */
    private void onFirstWave02Click(View view) {
        if (firstWave02.isPlaying() == false) {
            playSound(2);
            pauseWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave02.play();
            if (MuSeApplication.isCalling) {
                if (isClimax == true){
                    sendData("2", "");
                }else {
                    sendData("2", "AloneRhythmPattern");
                }
            } else {
                if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                    cancelWaveTimer();
                    // For example, with isClimax true this broadcasts "02" and, one second later,
                    // "10".
                    advertiseWithResetTimer(isClimax ? BleUtils.getBleCommand("02") : BleUtils.getBleCommand("32"));
                } else {
                    byte[] interactionModes = isClimax ? new byte[]{(byte) 0x02, (byte) 0x0} : new byte[]{(byte) 0x32, (byte) 0x0};
                    writeBleData(interactionModes);
                }
            }
        } else {
            // Stopping any first-row tile sends the same codes, so a stop never carries the tile
            // number.
            soundPool.autoPause();
            pauseWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            if (MuSeApplication.isCalling) {
                if (isClimax == true){
                    sendData("0", "");
                }else {
                    sendData("0", "AloneRhythmPattern");
                }
            } else {
                if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                    cancelWaveTimer();
                    BeaconManager.getInstance().startAdvertising(255, isClimax ? BleUtils.getBleCommand("00") : BleUtils.getBleCommand("30"));
                    onAdvertisingStarted();
                } else {
                    byte[] interactionModes = isClimax ? new byte[]{(byte) 0x0, (byte) 0x0} : new byte[]{(byte) 0x30, (byte) 0x0};
                    writeBleData(interactionModes);
                }
            }
        }
    }

    /**
     * Toggles second-row tile 2 with song 2. Rhythm start is "42" with call data "12". Climax
     * start is "02" with call data "2". Stops use "40" or "00" and call data "20" or "0".
     */
    private void onWave02Click(View view) {
        if (wave02.isPlaying() == false) {
            playSound(2);
            pauseWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave02.play();
            if (MuSeApplication.isCalling) {
                if (isClimax == true){
                    sendData("2", "");
                }else {
                    sendData("12", "AloneRhythmPattern");
                }
            } else {
                if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                    cancelWaveTimer();
                    advertiseWithResetTimer(isClimax ? BleUtils.getBleCommand("02") : BleUtils.getBleCommand("42"));
                } else {
                    // GATT start bytes are {0x02, 0} in climax mode and {0x42, 0} otherwise.
                    byte[] interactionModes = isClimax ? new byte[]{(byte) 0x02, (byte) 0x0} : new byte[]{(byte) 0x42, (byte) 0x0};
                    writeBleData(interactionModes);
                }
            }
        } else {
            soundPool.autoPause();
            pauseWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            if (MuSeApplication.isCalling) {
                if (isClimax == true){
                    sendData("0", "");
                }else {
                    sendData("20", "AloneRhythmPattern");
                }
            } else {
                if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                    cancelWaveTimer();
                    BeaconManager.getInstance().startAdvertising(255, isClimax ? BleUtils.getBleCommand("00") : BleUtils.getBleCommand("40"));
                    onAdvertisingStarted();
                } else {
                    byte[] interactionModes = isClimax ? new byte[]{(byte) 0x0, (byte) 0x0} : new byte[]{(byte) 0x40, (byte) 0x0};
                    writeBleData(interactionModes);
                }
            }
        }
    }

    /**
     * Toggles first-row tile 3 with song 3. Climax start is "03" and rhythm start is "33", with
     * call data "3" either way. Stop sends the shared first-row codes.
     */
    private void onFirstWave03Click(View view) {
        if (firstWave03.isPlaying() == false) {
            playSound(3);
            pauseWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave03.play();
            if (MuSeApplication.isCalling) {
                if (isClimax == true){
                    sendData("3", "");
                }else {
                    sendData("3", "AloneRhythmPattern");
                }
            } else {
                if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                    cancelWaveTimer();
                    // A second tap within one second calls cancelWaveTimer, so the "10" follow-up
                    // from this start is dropped.
                    advertiseWithResetTimer(isClimax ? BleUtils.getBleCommand("03") : BleUtils.getBleCommand("33"));
                } else {
                    byte[] interactionModes = isClimax ? new byte[]{(byte) 0x03, (byte) 0x0} : new byte[]{(byte) 0x33, (byte) 0x0};
                    writeBleData(interactionModes);
                }
            }
        } else {
            soundPool.autoPause();
            pauseWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            if (MuSeApplication.isCalling) {
                if (isClimax == true){
                    sendData("0", "");
                }else {
                    sendData("0", "AloneRhythmPattern");
                }
            } else {
                if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                    cancelWaveTimer();
                    BeaconManager.getInstance().startAdvertising(255, isClimax ? BleUtils.getBleCommand("00") : BleUtils.getBleCommand("30"));
                    onAdvertisingStarted();
                } else {
                    byte[] interactionModes = isClimax ? new byte[]{(byte) 0x0, (byte) 0x0} : new byte[]{(byte) 0x30, (byte) 0x0};
                    writeBleData(interactionModes);
                }
            }
        }
    }

    /**
     * Toggles second-row tile 3 with song 3. Rhythm start is "43" with call data "13", and climax
     * start is "03" with call data "3". Stops use the second-row codes.
     */
    private void onWave03Click(View view) {
        if (wave03.isPlaying() == false) {
            playSound(3);
            pauseWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave03.play();
            if (MuSeApplication.isCalling) {
                if (isClimax == true){
                    sendData("3", "");
                }else {
                    sendData("13", "AloneRhythmPattern");
                }
            } else {
                if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                    cancelWaveTimer();
                    // The follow-up after one second is "10" for every tile and row, whatever code
                    // started it.
                    advertiseWithResetTimer(isClimax ? BleUtils.getBleCommand("03") : BleUtils.getBleCommand("43"));
                } else {
                    byte[] interactionModes = isClimax ? new byte[]{(byte) 0x03, (byte) 0x0} : new byte[]{(byte) 0x43, (byte) 0x0};
                    writeBleData(interactionModes);
                }
            }
        } else {
            soundPool.autoPause();
            pauseWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            if (MuSeApplication.isCalling) {
                if (isClimax == true){
                    sendData("0", "");
                }else {
                    sendData("20", "AloneRhythmPattern");
                }
            } else {
                if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                    cancelWaveTimer();
                    BeaconManager.getInstance().startAdvertising(255, isClimax ? BleUtils.getBleCommand("00") : BleUtils.getBleCommand("40"));
                    onAdvertisingStarted();
                } else {
                    byte[] interactionModes = isClimax ? new byte[]{(byte) 0x0, (byte) 0x0} : new byte[]{(byte) 0x40, (byte) 0x0};
                    writeBleData(interactionModes);
                }
            }
        }
    }

    /**
     * Toggles first-row tile 4 with song 4. Start codes are "04" for climax and "34" for rhythm,
     * and call data is "4".
     */
    private void onFirstWave04Click(View view) {
        if (firstWave04.isPlaying() == false) {
            playSound(4);
            pauseWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave04.play();
            if (MuSeApplication.isCalling) {
                if (isClimax == true){
                    sendData("4", "");
                }else {
                    sendData("4", "AloneRhythmPattern");
                }
            } else {
                if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                    cancelWaveTimer();
                    // The choice between "04" and "34" depends on isClimax as it is at the moment
                    // of the tap.
                    advertiseWithResetTimer(isClimax ? BleUtils.getBleCommand("04") : BleUtils.getBleCommand("34"));
                } else {
                    byte[] interactionModes = isClimax ? new byte[]{(byte) 0x04, (byte) 0x0} : new byte[]{(byte) 0x34, (byte) 0x0};
                    writeBleData(interactionModes);
                }
            }
        } else {
            soundPool.autoPause();
            pauseWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            if (MuSeApplication.isCalling) {
                if (isClimax == true){
                    sendData("0", "");
                }else {
                    sendData("0", "AloneRhythmPattern");
                }
            } else {
                if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                    cancelWaveTimer();
                    BeaconManager.getInstance().startAdvertising(255, isClimax ? BleUtils.getBleCommand("00") : BleUtils.getBleCommand("30"));
                    onAdvertisingStarted();
                } else {
                    byte[] interactionModes = isClimax ? new byte[]{(byte) 0x0, (byte) 0x0} : new byte[]{(byte) 0x30, (byte) 0x0};
                    writeBleData(interactionModes);
                }
            }
        }
    }

    /**
     * Toggles second-row tile 4 with song 4. Rhythm start is "44" with call data "14", and climax
     * start is "04" with call data "4".
     */
    private void onWave04Click(View view) {
        if (wave04.isPlaying() == false) {
            playSound(4);
            pauseWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave04.play();
            if (MuSeApplication.isCalling) {
                if (isClimax == true){
                    sendData("4", "");
                }else {
                    sendData("14", "AloneRhythmPattern");
                }
            } else {
                if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                    cancelWaveTimer();
                    advertiseWithResetTimer(isClimax ? BleUtils.getBleCommand("04") : BleUtils.getBleCommand("44"));
                } else {
                    byte[] interactionModes = isClimax ? new byte[]{(byte) 0x04, (byte) 0x0} : new byte[]{(byte) 0x44, (byte) 0x0};
                    writeBleData(interactionModes);
                }
            }
        } else {
            // Pausing all streams also stops a tone that a first-row tile started, because the
            // pool is shared by both rows.
            soundPool.autoPause();
            pauseWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            if (MuSeApplication.isCalling) {
                if (isClimax == true){
                    sendData("0", "");
                }else {
                    sendData("20", "AloneRhythmPattern");
                }
            } else {
                if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                    cancelWaveTimer();
                    BeaconManager.getInstance().startAdvertising(255, isClimax ? BleUtils.getBleCommand("00") : BleUtils.getBleCommand("40"));
                    onAdvertisingStarted();
                } else {
                    byte[] interactionModes = isClimax ? new byte[]{(byte) 0x0, (byte) 0x0} : new byte[]{(byte) 0x40, (byte) 0x0};
                    writeBleData(interactionModes);
                }
            }
        }
    }

    /**
     * Toggles first-row tile 5 with song 5. Start codes are "05" for climax and "35" for rhythm,
     * and call data is "5" in both modes.
     */
    private void onFirstWave05Click(View view) {
        if (firstWave05.isPlaying() == false) {
            playSound(5);
            pauseWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave05.play();
            if (MuSeApplication.isCalling) {
                if (isClimax == true){
                    sendData("5", "");
                }else {
                    sendData("5", "AloneRhythmPattern");
                }
            } else {
                if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                    cancelWaveTimer();
                    // Broadcast happens first; the follow-up timer is only scheduled inside
                    // advertiseWithResetTimer.
                    advertiseWithResetTimer(isClimax ? BleUtils.getBleCommand("05") : BleUtils.getBleCommand("35"));
                } else {
                    byte[] interactionModes = isClimax ? new byte[]{(byte) 0x05, (byte) 0x0} : new byte[]{(byte) 0x35, (byte) 0x0};
                    writeBleData(interactionModes);
                }
            }
        } else {
            soundPool.autoPause();
            pauseWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            if (MuSeApplication.isCalling) {
                if (isClimax == true){
                    sendData("0", "");
                }else {
                    sendData("0", "AloneRhythmPattern");
                }
            } else {
                if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                    cancelWaveTimer();
                    BeaconManager.getInstance().startAdvertising(255, isClimax ? BleUtils.getBleCommand("00") : BleUtils.getBleCommand("30"));
                    onAdvertisingStarted();
                } else {
                    byte[] interactionModes = isClimax ? new byte[]{(byte) 0x0, (byte) 0x0} : new byte[]{(byte) 0x30, (byte) 0x0};
                    writeBleData(interactionModes);
                }
            }
        }
    }

    /**
     * Toggles second-row tile 5 with song 5. Rhythm start is "45" with call data "15", and climax
     * start is "05" with call data "5".
     */
    private void onWave05Click(View view) {
        if (wave05.isPlaying() == false) {
            playSound(5);
            pauseWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave05.play();
            if (MuSeApplication.isCalling) {
                if (isClimax == true){
                    sendData("5", "");
                }else {
                    sendData("15", "AloneRhythmPattern");
                }
            } else {
                if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                    cancelWaveTimer();
                    advertiseWithResetTimer(isClimax ? BleUtils.getBleCommand("05") : BleUtils.getBleCommand("45"));
                } else {
                    byte[] interactionModes = isClimax ? new byte[]{(byte) 0x05, (byte) 0x0} : new byte[]{(byte) 0x45, (byte) 0x0};
                    writeBleData(interactionModes);
                }
            }
        } else {
            // A stop from this tile ends sound from either row, but only the second-row animations
            // are paused.
            soundPool.autoPause();
            pauseWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            if (MuSeApplication.isCalling) {
                if (isClimax == true){
                    sendData("0", "");
                }else {
                    sendData("20", "AloneRhythmPattern");
                }
            } else {
                if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                    cancelWaveTimer();
                    BeaconManager.getInstance().startAdvertising(255, isClimax ? BleUtils.getBleCommand("00") : BleUtils.getBleCommand("40"));
                    onAdvertisingStarted();
                } else {
                    byte[] interactionModes = isClimax ? new byte[]{(byte) 0x0, (byte) 0x0} : new byte[]{(byte) 0x40, (byte) 0x0};
                    writeBleData(interactionModes);
                }
            }
        }
    }

    /**
     * Toggles first-row tile 6, which plays the second group of loaded sounds starting with song
     * 6. Start codes are "06" for climax and "36" for rhythm, and call data is "6".
     */
    private void onFirstWave06Click(View view) {
        if (firstWave06.isPlaying() == false) {
            playSound(6);
            pauseWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave06.play();
            if (MuSeApplication.isCalling) {
                if (isClimax == true){
                    sendData("6", "");
                }else {
                    sendData("6", "AloneRhythmPattern");
                }
            } else {
                if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                    cancelWaveTimer();
                    // On this path nothing is written over GATT; the device is reached only by the
                    // broadcast.
                    advertiseWithResetTimer(isClimax ? BleUtils.getBleCommand("06") : BleUtils.getBleCommand("36"));
                } else {
                    byte[] interactionModes = isClimax ? new byte[]{(byte) 0x06, (byte) 0x0} : new byte[]{(byte) 0x36, (byte) 0x0};
                    writeBleData(interactionModes);
                }
            }
        } else {
            soundPool.autoPause();
            pauseWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            if (MuSeApplication.isCalling) {
                if (isClimax == true){
                    sendData("0", "");
                }else {
                    sendData("0", "AloneRhythmPattern");
                }
            } else {
                if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                    cancelWaveTimer();
                    BeaconManager.getInstance().startAdvertising(255, isClimax ? BleUtils.getBleCommand("00") : BleUtils.getBleCommand("30"));
                    onAdvertisingStarted();
                } else {
                    byte[] interactionModes = isClimax ? new byte[]{(byte) 0x0, (byte) 0x0} : new byte[]{(byte) 0x30, (byte) 0x0};
                    writeBleData(interactionModes);
                }
            }
        }
    }

    /**
     * Toggles second-row tile 6 with song 6. Rhythm start is "46" with call data "16", and climax
     * start is "06" with call data "6".
     */
    private void onWave06Click(View view) {
        if (wave06.isPlaying() == false) {
            playSound(6);
            pauseWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave06.play();
            if (MuSeApplication.isCalling) {
                if (isClimax == true){
                    sendData("6", "");
                }else {
                    sendData("16", "AloneRhythmPattern");
                }
            } else {
                if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                    cancelWaveTimer();
                    advertiseWithResetTimer(isClimax ? BleUtils.getBleCommand("06") : BleUtils.getBleCommand("46"));
                } else {
                    // GATT start bytes are {0x06, 0} in climax mode and {0x46, 0} otherwise.
                    byte[] interactionModes = isClimax ? new byte[]{(byte) 0x06, (byte) 0x0} : new byte[]{(byte) 0x46, (byte) 0x0};
                    writeBleData(interactionModes);
                }
            }
        } else {
            soundPool.autoPause();
            pauseWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            if (MuSeApplication.isCalling) {
                if (isClimax == true){
                    sendData("0", "");
                }else {
                    sendData("20", "AloneRhythmPattern");
                }
            } else {
                if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                    cancelWaveTimer();
                    BeaconManager.getInstance().startAdvertising(255, isClimax ? BleUtils.getBleCommand("00") : BleUtils.getBleCommand("40"));
                    onAdvertisingStarted();
                } else {
                    byte[] interactionModes = isClimax ? new byte[]{(byte) 0x0, (byte) 0x0} : new byte[]{(byte) 0x40, (byte) 0x0};
                    writeBleData(interactionModes);
                }
            }
        }
    }

    /**
     * Toggles first-row tile 7 with song 7. Start codes are "07" for climax and "37" for rhythm,
     * and call data is "7".
     */
    private void onFirstWave07Click(View view) {
        if (firstWave07.isPlaying() == false) {
            playSound(7);
            pauseWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave07.play();
            if (MuSeApplication.isCalling) {
                if (isClimax == true){
                    sendData("7", "");
                }else {
                    sendData("7", "AloneRhythmPattern");
                }
            } else {
                if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                    cancelWaveTimer();
                    // As with every start, any earlier timer was just cancelled, so this call
                    // schedules a new one-second follow-up.
                    advertiseWithResetTimer(isClimax ? BleUtils.getBleCommand("07") : BleUtils.getBleCommand("37"));
                } else {
                    byte[] interactionModes = isClimax ? new byte[]{(byte) 0x07, (byte) 0x0} : new byte[]{(byte) 0x37, (byte) 0x0};
                    writeBleData(interactionModes);
                }
            }
        } else {
            soundPool.autoPause();
            pauseWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            if (MuSeApplication.isCalling) {
                if (isClimax == true){
                    sendData("0", "");
                }else {
                    sendData("0", "AloneRhythmPattern");
                }
            } else {
                if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                    cancelWaveTimer();
                    BeaconManager.getInstance().startAdvertising(255, isClimax ? BleUtils.getBleCommand("00") : BleUtils.getBleCommand("30"));
                    onAdvertisingStarted();
                } else {
                    byte[] interactionModes = isClimax ? new byte[]{(byte) 0x0, (byte) 0x0} : new byte[]{(byte) 0x30, (byte) 0x0};
                    writeBleData(interactionModes);
                }
            }
        }
    }

    /**
     * Toggles second-row tile 7 with song 7. Rhythm start is "47" with call data "17", and climax
     * start is "07" with call data "7".
     */
    private void onWave07Click(View view) {
        if (wave07.isPlaying() == false) {
            playSound(7);
            pauseWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave07.play();
            if (MuSeApplication.isCalling) {
                if (isClimax == true){
                    sendData("7", "");
                }else {
                    sendData("17", "AloneRhythmPattern");
                }
            } else {
                if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                    cancelWaveTimer();
                    advertiseWithResetTimer(isClimax ? BleUtils.getBleCommand("07") : BleUtils.getBleCommand("47"));
                } else {
                    byte[] interactionModes = isClimax ? new byte[]{(byte) 0x07, (byte) 0x0} : new byte[]{(byte) 0x47, (byte) 0x0};
                    writeBleData(interactionModes);
                }
            }
        } else {
            // The stop branch runs when this tile's GIF is already playing, and the tap counts as
            // turning it off.
            soundPool.autoPause();
            pauseWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            if (MuSeApplication.isCalling) {
                if (isClimax == true){
                    sendData("0", "");
                }else {
                    sendData("20", "AloneRhythmPattern");
                }
            } else {
                if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                    cancelWaveTimer();
                    BeaconManager.getInstance().startAdvertising(255, isClimax ? BleUtils.getBleCommand("00") : BleUtils.getBleCommand("40"));
                    onAdvertisingStarted();
                } else {
                    byte[] interactionModes = isClimax ? new byte[]{(byte) 0x0, (byte) 0x0} : new byte[]{(byte) 0x40, (byte) 0x0};
                    writeBleData(interactionModes);
                }
            }
        }
    }

    /**
     * Toggles first-row tile 8 with song 8. Start codes are "08" for climax and "38" for rhythm,
     * and call data is "8".
     */
    private void onFirstWave08Click(View view) {
        if (firstWave08.isPlaying() == false) {
            playSound(8);
            pauseWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave08.play();
            if (MuSeApplication.isCalling) {
                if (isClimax == true){
                    sendData("8", "");
                }else {
                    sendData("8", "AloneRhythmPattern");
                }
            } else {
                if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                    cancelWaveTimer();
                    advertiseWithResetTimer(isClimax ? BleUtils.getBleCommand("08") : BleUtils.getBleCommand("38"));
                } else {
                    // GATT start bytes are {0x08, 0} in climax mode and {0x38, 0} otherwise.
                    byte[] interactionModes = isClimax ? new byte[]{(byte) 0x08, (byte) 0x0} : new byte[]{(byte) 0x38, (byte) 0x0};
                    writeBleData(interactionModes);
                }
            }
        } else {
            soundPool.autoPause();
            pauseWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            if (MuSeApplication.isCalling) {
                if (isClimax == true){
                    sendData("0", "");
                }else {
                    sendData("0", "AloneRhythmPattern");
                }
            } else {
                if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                    cancelWaveTimer();
                    BeaconManager.getInstance().startAdvertising(255, isClimax ? BleUtils.getBleCommand("00") : BleUtils.getBleCommand("30"));
                    onAdvertisingStarted();
                } else {
                    byte[] interactionModes = isClimax ? new byte[]{(byte) 0x0, (byte) 0x0} : new byte[]{(byte) 0x30, (byte) 0x0};
                    writeBleData(interactionModes);
                }
            }
        }
    }

    /**
     * Toggles second-row tile 8 with song 8. Rhythm start is "48" with call data "18", and climax
     * start is "08" with call data "8".
     */
    private void onWave08Click(View view) {
        if (wave08.isPlaying() == false) {
            playSound(8);
            pauseWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave08.play();
            if (MuSeApplication.isCalling) {
                if (isClimax == true){
                    sendData("8", "");
                }else {
                    sendData("18", "AloneRhythmPattern");
                }
            } else {
                if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                    cancelWaveTimer();
                    advertiseWithResetTimer(isClimax ? BleUtils.getBleCommand("08") : BleUtils.getBleCommand("48"));
                } else {
                    byte[] interactionModes = isClimax ? new byte[]{(byte) 0x08, (byte) 0x0} : new byte[]{(byte) 0x48, (byte) 0x0};
                    writeBleData(interactionModes);
                }
            }
        } else {
            // Second-row stop: the code is "40", or "00" in climax mode, and the call data is
            // "20", or "0" in climax mode.
            soundPool.autoPause();
            pauseWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            if (MuSeApplication.isCalling) {
                if (isClimax == true){
                    sendData("0", "");
                }else {
                    sendData("20", "AloneRhythmPattern");
                }
            } else {
                if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                    cancelWaveTimer();
                    BeaconManager.getInstance().startAdvertising(255, isClimax ? BleUtils.getBleCommand("00") : BleUtils.getBleCommand("40"));
                    onAdvertisingStarted();
                } else {
                    byte[] interactionModes = isClimax ? new byte[]{(byte) 0x0, (byte) 0x0} : new byte[]{(byte) 0x40, (byte) 0x0};
                    writeBleData(interactionModes);
                }
            }
        }
    }

    /**
     * Toggles first-row tile 9, the highest sound key. Start codes are "09" for climax and "39"
     * for rhythm, and call data is "9".
     */
    private void onFirstWave09Click(View view) {
        if (firstWave09.isPlaying() == false) {
            playSound(9);
            pauseWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave09.play();
            if (MuSeApplication.isCalling) {
                if (isClimax == true){
                    sendData("9", "");
                }else {
                    sendData("9", "AloneRhythmPattern");
                }
            } else {
                if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                    cancelWaveTimer();
                    // A start broadcast with isClimax false here is "39", followed one second
                    // later by "10".
                    advertiseWithResetTimer(isClimax ? BleUtils.getBleCommand("09") : BleUtils.getBleCommand("39"));
                } else {
                    byte[] interactionModes = isClimax ? new byte[]{(byte) 0x09, (byte) 0x0} : new byte[]{(byte) 0x39, (byte) 0x0};
                    writeBleData(interactionModes);
                }
            }
        } else {
            soundPool.autoPause();
            pauseWaves(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            if (MuSeApplication.isCalling) {
                if (isClimax == true){
                    sendData("0", "");
                }else {
                    sendData("0", "AloneRhythmPattern");
                }
            } else {
                if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                    cancelWaveTimer();
                    BeaconManager.getInstance().startAdvertising(255, isClimax ? BleUtils.getBleCommand("00") : BleUtils.getBleCommand("30"));
                    onAdvertisingStarted();
                } else {
                    byte[] interactionModes = isClimax ? new byte[]{(byte) 0x0, (byte) 0x0} : new byte[]{(byte) 0x30, (byte) 0x0};
                    writeBleData(interactionModes);
                }
            }
        }
    }

    /**
     * Toggles second-row tile 9 with song 9. Rhythm start is "49" with call data "19", and climax
     * start is "09" with call data "9". Stops send "40" or "00" with call data "20" or "0".
     */
    private void onWave09Click(View view) {
        if (wave09.isPlaying() == false) {
            playSound(9);
            pauseWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            wave09.play();
            if (MuSeApplication.isCalling) {
                if (isClimax == true){
                    sendData("9", "");
                }else {
                    sendData("19", "AloneRhythmPattern");
                }
            } else {
                if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                    cancelWaveTimer();
                    // The same cancel-then-advertise order as every start, so at most one
                    // follow-up is pending.
                    advertiseWithResetTimer(isClimax ? BleUtils.getBleCommand("09") : BleUtils.getBleCommand("49"));
                } else {
                    byte[] interactionModes = isClimax ? new byte[]{(byte) 0x09, (byte) 0x0} : new byte[]{(byte) 0x49, (byte) 0x0};
                    writeBleData(interactionModes);
                }
            }
        } else {
            soundPool.autoPause();
            pauseWaves(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            if (MuSeApplication.isCalling) {
                if (isClimax == true){
                    sendData("0", "");
                }else {
                    sendData("20", "AloneRhythmPattern");
                }
            } else {
                if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                    cancelWaveTimer();
                    BeaconManager.getInstance().startAdvertising(255, isClimax ? BleUtils.getBleCommand("00") : BleUtils.getBleCommand("40"));
                    onAdvertisingStarted();
                } else {
                    byte[] interactionModes = isClimax ? new byte[]{(byte) 0x0, (byte) 0x0} : new byte[]{(byte) 0x40, (byte) 0x0};
                    writeBleData(interactionModes);
                }
            }
        }
    }


    /**
     * Broadcasts the start code at once. If no timer is held, it schedules a single task that
     * broadcasts "10" after 1000 ms. Every caller cancels first, so each start gets its own
     * follow-up unless another tap, hide or destroy cancels it sooner.
     */
    private void advertiseWithResetTimer(byte[] data) {
        BeaconManager.getInstance().startAdvertising(255, data);
        // If the field is already set, the existing timer is kept and no new follow-up is
        // scheduled for this call.
        if (waveTimer == null) {
            waveTimer = new Timer();
            waveTimer.schedule(new TimerTask() {
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                @Override
                public void run() {
                    // Runs once on the timer's background thread; this follow-up broadcast takes
                    // the place of the start code.
                    BeaconManager.getInstance().startAdvertising(255, BleUtils.getBleCommand("10"));
                }
            }, 1000);
        }
    }

    /**
     * Used when noBleBluetooth is false. It writes the two-byte command through BleUtils to the
     * service and write characteristic it supplies, with no timer or follow-up.
     */
    private void writeBleData(byte[] data) {
        BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), data);
    }
}
