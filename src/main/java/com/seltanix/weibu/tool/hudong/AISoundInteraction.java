/*
 * Turns microphone loudness into level commands for a Bluetooth device. A tap on the wave image
 * asks for record permission and then starts a MediaRecorder. The main-thread handler samples its
 * amplitude every 400 ms, converts it to a decibel figure, and above 50 sends a level command,
 * either as an advertisement through BeaconManager or as a write to a connected device, depending
 * on the noBleBluetooth preference. When sound stays at or below 50 for two seconds, the handler
 * enters smart mode and sends command "01". Hiding the fragment sends "00" and releases the
 * recorder.
 */
package com.seltanix.weibu.tool.hudong;

import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseFragment;
import com.seltanix.weibu.common.bluetooth.BeaconManager;
import com.seltanix.weibu.common.bluetooth.BleUtils;
import com.seltanix.weibu.common.utils.BitmapUtils;
import com.seltanix.weibu.common.utils.LLog;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.common.utils.RecorderUtils;
import com.seltanix.weibu.common.utils.Utils;
import com.seltanix.weibu.utils.PermissionCheckUtil;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.Unit;

public class AISoundInteraction extends BaseFragment {
    @BindView(R.id.music_wave)
    ImageView musicWave;
    @BindView(R.id.tvTipMsg)
    TextView tvTipMsg;
    @BindView(R.id.layoutAudio)
    LinearLayout layoutAudio;

    /**
     * True from a successful start until the fragment is hidden or destroyed. It gates the 400 ms
     * re-post in the handler and stops a second tap from starting another recording.
     */
    public boolean recording = false;
    /**
     * Set by a quiet sample and cleared by any loud one. The delayed message 1 and the timer task
     * act only if it is still set when they run, so a loud sample in between cancels the switch.
     */
    public boolean smartMode;//是否进入智能模式

    public MediaRecorder recorder;
    /**
     * Holds the one-shot smart-mode task and is shared by startSmartTimer and cancelTimer; only
     * cancelTimer resets it to null.
     */
    public Timer timer;
    /**
     * Message 0 is the sampling loop; any other what value is the delayed smart-mode check posted
     * after a quiet sample.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (recorder != null) {
                        int decibel = -1;//分贝
                        // getMaxAmplitude returns the peak since its previous call, so each sample
                        // covers the time since the last one. Worked example: an amplitude of
                        // 10000 gives a ratio of 100, and db = 30 × log10(100) = 60.
                        double ratio = recorder.getMaxAmplitude() / 100.0;
                        double db = 0;//分贝
                        // When the ratio is 1 or less, meaning an amplitude of 100 or less,
                        // decibel stays -1 and the sample counts as quiet.
                        if (ratio > 1) {
                            db = 30 * Math.log10(ratio);
                            decibel = (int) db;
                        }
                        LLog.i("联网：分贝=" + decibel);
                        if (decibel > 50) {
                            tvTipMsg.setText(getActivity().getResources().getString(R.string.sound_interaction_tip2));
                            smartMode = false;
                            // The preference defaults to true, so commands go out as
                            // advertisements unless it has been set to false.
                            if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                                // Advertising is skipped while the app is in the background,
                                // although smartMode has already been cleared above.
                                if (!MuSeApplication.isBackground) {
                                    cancelTimer();
                                    decibel -= 30;
                                    // The level is decibel minus 30, divided by 4 with integer
                                    // division, minus 3. For example, 60 becomes 30, 30/4 = 7, and
                                    // 7 - 3 gives "4", which sends command "15". Likewise 75
                                    // becomes 45 and gives "8", which sends command "19".
                                    String shake = "" + (decibel / 4 - 3);
                                    LLog.i("联网 根据音频震动：" + shake);
                                    switch (shake) {
                                        case "0":
                                            BeaconManager.getInstance().startAdvertising(0xff, BleUtils.getBleCommand("11"));
                                            break;
                                        case "1":
                                            BeaconManager.getInstance().startAdvertising(0xff, BleUtils.getBleCommand("12"));
                                            break;
                                        case "2":
                                            BeaconManager.getInstance().startAdvertising(0xff, BleUtils.getBleCommand("13"));
                                            break;
                                        case "3":
                                            BeaconManager.getInstance().startAdvertising(0xff, BleUtils.getBleCommand("14"));
                                            break;
                                        case "4":
                                            BeaconManager.getInstance().startAdvertising(0xff, BleUtils.getBleCommand("15"));
                                            break;
                                        case "5":
                                            BeaconManager.getInstance().startAdvertising(0xff, BleUtils.getBleCommand("16"));
                                            break;
                                        case "6":
                                            BeaconManager.getInstance().startAdvertising(0xff, BleUtils.getBleCommand("17"));
                                            break;
                                        case "7":
                                            BeaconManager.getInstance().startAdvertising(0xff, BleUtils.getBleCommand("18"));
                                            break;
                                        case "8":
                                            BeaconManager.getInstance().startAdvertising(0xff, BleUtils.getBleCommand("19"));
                                            break;
                                        default:
                                            BeaconManager.getInstance().startAdvertising(0xff, BleUtils.getBleCommand("20"));
                                            break;
                                    }
                                    // The timer was cancelled before advertising, so this
                                    // schedules a fresh one-second task. That task sends "10" only
                                    // if a quiet sample has set smartMode again by the time it
                                    // runs.
                                    startSmartTimer();
                                }
                            } else {
                                // Without a connected device, the loud sample is dropped on this
                                // path.
                                if (MuSeApplication.connectedBleDevice != null) {
                                    decibel -= 30;
                                    // Uses the same level formula as above as the first byte, with
                                    // 0x01 as the second; a 60 dB sample yields {4, 0x01}.
                                    byte[] command = {(byte) (decibel / 4 - 3), 0x01};
                                    sendBleCommand(command);
                                }
                            }
                        } else {
                            // Only the first quiet sample after a loud one schedules message 1, so
                            // a run of quiet samples posts a single check rather than one per
                            // sample.
                            if (!smartMode) {
                                //分贝不高于50
                                smartMode = true;
                                if (recording && handler != null) {
                                    handler.sendEmptyMessageDelayed(1, 2000);
                                }
                            }
                        }
                        // Re-posting only while recording and while the handler reference remains
                        // keeps the loop alive. Setting recording to false or nulling handler ends
                        // it after the current sample.
                        if (recording && handler != null) {
                            handler.sendEmptyMessageDelayed(0, 400);
                        }
                    }
                    break;
                default:
                    // smartMode still being true here means no loud sample arrived during the
                    // two-second wait.
                    if (smartMode) {
                        LLog.i("联网 分贝低于50 进入智能经典模式");
                        if (tvTipMsg != null && getActivity() != null) {
                            tvTipMsg.setText(getActivity().getResources().getString(R.string.ai_sound_interaction_tip));
                        }
                        if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                            // restartAdvertising also schedules the one-second timer, which then
                            // sends "10" because smartMode is set.
                            restartAdvertising(BleUtils.getBleCommand("01"));
                        } else {
                            sendBleCommand(BleUtils.getBleCommand2("01"));
                        }
                    }
                    break;
            }
        }
    };

    @Override
    public int setViewId() {
        return R.layout.sound_interaction_layout;
    }

    @Override
    public void findView(View view) {
        ButterKnife.bind(this, view);
        layoutAudio.setVisibility(View.GONE);
        musicWave.setClickable(true);
        musicWave.setOnClickListener(v -> onMusicWaveClick(v));
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void initEvents() {

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Views are touched only once the fragment is added; before that, a visibility change does
        // nothing here.
        if (isAdded()) {
            if (!isVisibleToUser) {
                musicWave.clearAnimation();//停止动画
                if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                    // Clearing smartMode first means the timer started by restartAdvertising finds
                    // it false and sends no "10" after the "00" command.
                    smartMode = false;
                    restartAdvertising(BleUtils.getBleCommand("00"));
                } else {
                    sendBleCommand(BleUtils.getBleCommand2("00"));
                }
                releaseRecorder();
                // Clearing this stops the sampling loop at its next run and lets a later tap start
                // recording again.
                recording = false;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(musicWave!=null){
            musicWave.clearAnimation();
        }
        if (recording) {
            releaseRecorder();
            recording = false;
        }
        // With handler null, a message still queued runs once but cannot re-post itself, and
        // startRecording skips its first post.
        handler = null;
    }

    private void onMusicWaveClick(View view) {
        checkPermissionAndRecord();
    }

    /**
     * 发送ble数据
     */
    private void sendBleCommand(byte[] command) {
        LLog.i("联网 发送ble指令：" + Utils.bytesToHexString(command));
        BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), command);
    }

    private void releaseRecorder() {
        // Nulling the field makes startRecording build a new recorder next time, since a released
        // MediaRecorder cannot be configured again.
        RecorderUtils.release(recorder);
        recorder = null;
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 开始录音
     */
    private void startRecording() {
        // releaseRecorder always nulls the field, so this normally creates a fresh recorder; an
        // existing one is reused only if it was never released.
        if (recorder == null) {
            recorder = new MediaRecorder();
        }
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);// 设置麦克风
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
        // The file only serves as the output MediaRecorder requires; the shown code reads nothing
        // from it, only the recorder's amplitude.
        File file = new File(BitmapUtils.getFilesPath(getContext()), "hello.log");
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        recorder.setOutputFile(file.getAbsolutePath());
        // Ten minutes in milliseconds: 10 × 60 × 1000 = 600000.
        recorder.setMaxDuration(10 * 60 * 1000);//设置最大录音时长
        try {
            // On a prepare or start failure the recorder is released and sampling does not
            // begin.
            recorder.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            releaseRecorder();
            return;
        }
        try {
            recorder.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            releaseRecorder();
            return;
        }
        // Set only after start succeeds, so a failure leaves recording false and a later tap can
        // retry.
        recording = true;
        if (handler != null) {
            handler.sendEmptyMessageDelayed(0, 400);
        }
        musicWave.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.translate4));
    }

    /**
     * Returns Unit so it can serve as the Kotlin callback for PermissionCheckUtil. When permission
     * is refused, nothing happens.
     */
    public final Unit onPermissionResult(Boolean isAllGranted) {
        if (isAllGranted) {
            startRecording();
            if (tvTipMsg != null && getActivity() != null) {
                tvTipMsg.setText(getActivity().getResources().getString(R.string.ai_sound_interaction_tip));
            }
        }
        return Unit.INSTANCE;
    }

    public final void checkPermissionAndRecord() {
        if (getActivity() == null) {
            return;
        }
        // Prevents a second recorder from starting while one is already running.
        if (recording) {
            return;
        }
        PermissionCheckUtil.INSTANCE.requestRecordAudio(getActivity(), (b) -> {
            return AISoundInteraction.this.onPermissionResult(b);
        });
    }

    /**
     * Cancelling first lets startSmartTimer create a new timer, because it does nothing while one
     * exists.
     */
    public final void restartAdvertising(byte[] command) {
        cancelTimer();
        BeaconManager.getInstance().startAdvertising(0xff, command);
        startSmartTimer();
    }

    public final void startSmartTimer() {
        // A timer that has already fired stays non-null, so later calls skip scheduling until
        // cancelTimer runs.
        if (timer == null) {
            // 1秒定时
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                public void run() {
                    // Runs on the Timer's background thread and reads smartMode as it stands at
                    // that moment.
                    if (smartMode) {
                        BeaconManager.getInstance().startAdvertising(0xff, BleUtils.getBleCommand("10"));
                    }
                }
            }, 1000);
        }
    }
}
