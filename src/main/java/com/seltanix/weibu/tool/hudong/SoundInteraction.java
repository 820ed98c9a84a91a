/*
 * Records voice on a screen and turns live microphone loudness into Bluetooth output. Tapping the
 * record button asks for microphone permission and then toggles recording. The first tap also
 * starts a MediaRecorder that writes to a fixed file; amplitudeHandler polls its loudness and maps
 * it to a level command, sent either by advertising or by a write to the connected device. The
 * recording that is kept is made through RecorderUtils into a file created on an IO thread, and
 * stopping it opens a dialog to delete or save it. pageVisible gates the Bluetooth output and is
 * set by lifecycle calls, visibility hints and EventBus playback events; leaving the page stops a
 * running recording and deletes its file.
 */
package com.seltanix.weibu.tool.hudong;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.base.BaseFragment;
import com.seltanix.weibu.base.Constant;
import com.seltanix.weibu.common.bean.BusType;
import com.seltanix.weibu.common.bluetooth.BeaconManager;
import com.seltanix.weibu.common.bluetooth.BleUtils;
import com.seltanix.weibu.common.service.PlayService;
import com.seltanix.weibu.common.utils.AppCache;
import com.seltanix.weibu.common.utils.AudioUtils;
import com.seltanix.weibu.common.utils.BitmapUtils;
import com.seltanix.weibu.common.utils.IntentUtil;
import com.seltanix.weibu.common.utils.LLog;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.common.utils.RecorderUtils;
import com.seltanix.weibu.common.utils.TimeFormatUtils;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.common.view.AudioFileDialog;
import com.seltanix.weibu.utils.PermissionCheckUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>Description: 声音互动主界面</p>
 */

public class SoundInteraction extends BaseFragment {

    @BindView(R.id.music_wave)
    ImageView musicWave;
    @BindView(R.id.ivRecord)
    ImageView ivRecord;

    /**
     * Gates only the amplitude-to-Bluetooth step in amplitudeHandler, and polling keeps
     * rescheduling while it is false. onPause, saveAndOpenLibrary and a non-1 audio_play_state
     * event set it false. onResume, setUserVisibleHint and a code-1 event set it true.
     */
    public boolean pageVisible = true;

    //录制声音
    public File recordFile;
    /**
     * Recorder whose only read is getMaxAmplitude. It writes to a fixed hello.mp3 file and is
     * separate from the RecorderUtils recording that produces currentRecordFile. It is null until
     * startRecording, and null again after a failed prepare or releaseMeteringRecorder.
     */
    public MediaRecorder recorder;
    /**
     * Flipped by every toggleRecording call, so its value decides whether that call starts or
     * stops. startRecorderOnUi rechecks it, so a stop before the file exists skips starting
     * RecorderUtils.
     */
    public boolean isRecording = false;
    /**
     * Nothing here resets it once it is true, so the Use_voice_mode event is sent at most once per
     * fragment instance.
     */
    public boolean voiceModeUsed;
    public BaseActivity.PlayServiceConnection playServiceConnection;

    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.tvRed)
    TextView tvRed;
    @BindView(R.id.tvTime)
    TextView tvTime;

    private void startBleAdvertising(byte[] command) {
        // 0xff is passed through unchanged as the first advertising argument. This route is used
        // when the noBleBluetooth preference is true.
        BeaconManager.getInstance().startAdvertising(0xff, command);
    }

    /**
     * Writes the command to the AA1 characteristic of the AA0 service. This route is used when
     * noBleBluetooth is false.
     */
    private void sendBleWrite(byte[] command) {
        // 发送
        BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), command);
    }

    //录制声音时 设备的功率可视化
    public boolean recordStarted = false;
    public long prepareTime = 0; //录音准备时间
    public long recordStartTime = 0; //录音开始 时间点
    /**
     * Set in toggleRecording as the gap between the metering recorder starting and the user's
     * start tap. It is only logged.
     */
    public long initialDelay = 0; //录音偏差时间
    public long recordDuration = 0; //录制时长
    public File currentRecordFile = null;

    /**
     * Each message reads the metering recorder's peak since the last read. The handler reschedules
     * itself every 400 ms while recordStarted holds, and once recorder is null nothing is
     * rescheduled, so the loop ends.
     */
    @SuppressLint("HandlerLeak")
    public Handler amplitudeHandler = new Handler(Looper.myLooper()) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (recorder != null) {
                if (pageVisible) {
                    // Scales the peak down by 100. A value at or below 1 leaves amplitude at -1,
                    // which fails the threshold, so quiet input sends nothing. Example: a peak of
                    // 10000 gives 100.0 and amplitude 30 × 2 = 60.
                    double recordVolum = recorder.getMaxAmplitude() / 100.0;
                    double amplitude = -1;

                    if (recordVolum > 1) {
                        amplitude = 30 * Math.log10(recordVolum);
                    }
                    // Passing 50 needs recordVolum above about 46.4, which is a raw peak above
                    // about 4640.
                    if (amplitude > 50) {
                        if (!voiceModeUsed) {
                            voiceModeUsed = true;
                            Map<String, Object> map = new HashMap<>();
                            map.put("userId", PreferenceUtil.getString("userid", ""));
                            //点击语音
                            MobclickAgent.onEventObject(getActivity(), "Use_voice_mode", map);
                        }
                        // The preference defaults to true when unset, which selects advertising.
                        // False selects a direct write, and that only happens while a device is
                        // connected.
                        if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                            if (!MuSeApplication.isBackground) {
                                // The level index is int((amplitude − 30) / 4) − 3, compared as a
                                // string. Example: amplitude 60 gives 30 / 4 = 7.5, truncated to
                                // 7, minus 3 gives 4, so command "15" is advertised. Any index
                                // outside 0 to 8 falls to the default "20".
                                switch ((int) ((amplitude - 30) / 4) - 3 + "") {
                                    case "0":
                                        startBleAdvertising(BleUtils.getBleCommand("11"));
                                        break;
                                    case "1":
                                        startBleAdvertising(BleUtils.getBleCommand("12"));
                                        break;
                                    case "2":
                                        startBleAdvertising(BleUtils.getBleCommand("13"));
                                        break;
                                    case "3":
                                        startBleAdvertising(BleUtils.getBleCommand("14"));
                                        break;
                                    case "4":
                                        startBleAdvertising(BleUtils.getBleCommand("15"));
                                        break;
                                    case "5":
                                        startBleAdvertising(BleUtils.getBleCommand("16"));
                                        break;
                                    case "6":
                                        startBleAdvertising(BleUtils.getBleCommand("17"));
                                        break;
                                    case "7":
                                        startBleAdvertising(BleUtils.getBleCommand("18"));
                                        break;
                                    case "8":
                                        startBleAdvertising(BleUtils.getBleCommand("19"));
                                        break;
                                    default:
                                        startBleAdvertising(BleUtils.getBleCommand("20"));
                                }
                            }
                        } else {
                            if (MuSeApplication.connectedBleDevice != null) {
                                // Uses the same level index as the advertising branch, sent raw as
                                // the first byte with 0x01 second. Amplitude 60 sends {4, 0x01}.
                                byte[] command = {(byte) ((int) ((amplitude - 30) / 4) - 3), 0x01};

                                sendBleWrite(command);
                            }
                        }
                    }
                }
                // This rescheduling sits outside the pageVisible check, so polling continues while
                // the page is hidden but sends nothing.
                if (recordStarted && amplitudeHandler != null) {
                    amplitudeHandler.sendEmptyMessageDelayed(0, 400);
                }
            }
        }
    };


    /**
     * Called from toggleRecording only while recordStarted is false. It prepares the metering
     * recorder, then starts amplitude polling and the wave animation.
     */
    private void startRecording() {
        //录音准备
        if (recorder == null) {
            recorder = new MediaRecorder();
        }
        // Source, format and encoder are set before setOutputFile and prepare, which is the order
        // MediaRecorder requires.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
        recordFile = new File(BitmapUtils.getFilesPath(getContext()), "hello.mp3");
        // A failure to create the file is only logged, and setup continues.
        if (!recordFile.exists()) {
            try {
                recordFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        recorder.setOutputFile(recordFile.getAbsolutePath());
        recorder.setMaxDuration(10 * 60 * 1000); // 10分钟
        try {
            recorder.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            // On prepare failure the recorder is released and nulled, and recordStarted stays
            // false. The next toggle then retries the whole setup, and neither polling nor the
            // animation starts.
            recorder.release();
            recorder = null;
            return;
        }
        try {
            recorder.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        // Taken even when start failed, since that exception is only logged.
        prepareTime = System.currentTimeMillis();
        recordStarted = true;
//                录音功率变化
        if (amplitudeHandler != null) {
            // The first poll comes after 500 ms; later polls follow every 400 ms from
            // handleMessage.
            amplitudeHandler.sendEmptyMessageDelayed(0, 500);
        }
        musicWave.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.translate4));
    }

    /**
     * Nulling the field stops amplitudeHandler from rescheduling and makes the next startRecording
     * build a new instance.
     */
    private void releaseMeteringRecorder() {
        RecorderUtils.release(recorder);
        recorder = null;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MyEvent(BusType busType) {
        // Only audio_play_state is handled. Code 1 marks the page visible, and any other code
        // mutes its Bluetooth output.
        switch (busType.getmMsg()) {
            //音频播放状态
            case "audio_play_state":
                if (busType.getmCode() == 1) {
                    pageVisible = true;
                } else {
                    pageVisible = false;
                }
                break;
        }
    }


    @OnClick({R.id.ivRecord})
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.ivRecord:
                requestRecordPermission();
                break;
            default:
                break;
        }
    }

    /**
     * Returns early when the fragment is detached. toggleRecording runs only when the callback
     * reports the permission granted; a denial does nothing here.
     */
    public final void requestRecordPermission() {
        if (getActivity() == null) {
            return;
        }
        PermissionCheckUtil.INSTANCE.requestRecordAudio(getActivity(), (isAllow) -> {
            if (isAllow) {
                toggleRecording();
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public int setViewId() {
        return R.layout.sound_interaction_layout;
    }

    @Override
    public void findView(View view) {
        ButterKnife.bind(this, view);
    }

    /**
     * Runs on an IO thread. It resets elapsedSeconds, shows progress on the UI thread around the
     * delete, and toasts on failure. Called by the dialog's delete button and by stopRecording.
     */
    public final void deleteFile(String path) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                elapsedSeconds = 0;
                getActivity().runOnUiThread(() -> showProgressOnUi());
                boolean isDelete = FileUtils.delete(path);
                getActivity().runOnUiThread(() -> hideProgressOnUi());
                if (!isDelete) {
                    ToastUtil.toastLongMessage("删除失败");
                }
                return true;
            }

            @Override
            public void onSuccess(Object o) {

            }

            private void showProgressOnUi() {
                showProgress("");
            }

            private void hideProgressOnUi() {
                dismissProgress();
            }
        });
    }


    /**
     * Each call starts or stops one recording. The first call also starts the metering recorder,
     * which then keeps running between recordings.
     */
    public final void toggleRecording() {
        //录音准备
        if (!recordStarted) {
            startRecording();
        }
        // Removed before either branch, so a start never leaves two tickers posted and a stop
        // halts the counter.
        amplitudeHandler.removeCallbacks(timeTicker);
        isRecording = !isRecording;
        if (isRecording) {
            elapsedSeconds = 0;

            tvTip.setVisibility(View.GONE);
            tvRed.setVisibility(View.VISIBLE);
            tvTime.setVisibility(View.VISIBLE);

            recordStartTime = System.currentTimeMillis();
            // Example: metering started at 1000 ms and the start tap came at 1250 ms, giving
            // initialDelay 250.
            initialDelay = recordStartTime - prepareTime;
            LLog.i("复制音频开始时间", initialDelay + "");
            amplitudeHandler.post(timeTicker);
            // Cleared so that a stop before the background task creates the new file shows no
            // dialog for the previous file.
            currentRecordFile = null;
            startRecorderInBackground();
        } else {
            RecorderUtils.stopRecorder();

            tvTip.setVisibility(View.VISIBLE);
            tvRed.setVisibility(View.GONE);
            tvTime.setVisibility(View.GONE);

            if (currentRecordFile != null) {
                // The text in tvTime, the last tick shown, is passed to the dialog as the
                // recording length.
                showSaveDialog(currentRecordFile.getAbsolutePath(), currentRecordFile.getName(), tvTime.getText().toString());
            }
        }
    }


    public int elapsedSeconds = 0;
    /**
     * toggleRecording posts this immediately, so the label shows 1 second at once and then counts
     * up every second until the callback is removed.
     */
    public final Runnable timeTicker = new Runnable() {
        @Override
        public void run() {
            elapsedSeconds++;
            tvTime.setText(TimeFormatUtils.formatPlayTime(elapsedSeconds));
            amplitudeHandler.postDelayed(this, 1000);
        }
    };


    /**
     * Acts only when RecorderUtils holds a recorder. It resets the counter and UI, stops
     * RecorderUtils and deletes currentRecordFile when set. Called from onPause,
     * saveAndOpenLibrary and the hidden branch of setUserVisibleHint.
     */
    public final void stopRecording() {
        if (RecorderUtils.recorder != null) {
            amplitudeHandler.removeCallbacks(timeTicker);
            elapsedSeconds = 0;//重置状态
            isRecording = false;
            tvTip.setVisibility(View.VISIBLE);
            tvRed.setVisibility(View.GONE);
            tvTime.setVisibility(View.GONE);

            RecorderUtils.stopRecorder();
            if (currentRecordFile != null) {
                deleteFile(currentRecordFile.getAbsolutePath());
            }
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The service binding and the EventBus registration below are both undone in onDestroy, so
        // they must stay paired.
        playServiceConnection = new BaseActivity.PlayServiceConnection();
        Intent playService = new Intent();
        playService.setClass(getActivity(), PlayService.class);
        getActivity().bindService(playService, playServiceConnection, Context.BIND_AUTO_CREATE);

        /* 设置缓存目录 */
        Constant.CACHED_TOKEN = getActivity().getApplicationContext().getCacheDir() + "/soundaudio";

        EventBus.getDefault().register(this);
    }

    @Override
    public void initEvents() {

    }

    public final void showSavingProgress() {
        showProgress("正在保存...");
    }

    public final void onSaveSuccess() {
        dismissProgress();
        ToastUtil.toastLongMessage("保存成功");
    }

    @Override
    public void loadData() {
    }

    /**
     * Shows saving progress, waits 200 ms on the calling thread, then dismisses it with a success
     * toast. After that it stops the recording state and opens AudioLibraryActivity.
     */
    public final void saveAndOpenLibrary() {
        elapsedSeconds = 0;
        getActivity().runOnUiThread(() -> showSavingProgress());
        SystemClock.sleep(200);
        getActivity().runOnUiThread(() -> onSaveSuccess());

        pageVisible = false;
        stopRecording();
        IntentUtil.gotoActivity(getActivity(), AudioLibraryActivity.class);
    }

    /**
     * The file is created on an IO thread. The recorder is started back on the UI thread only if
     * the user has not stopped in the meantime.
     */
    public final void startRecorderInBackground() {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() {
                currentRecordFile = AudioUtils.createAudioFile();
                getActivity().runOnUiThread(() -> startRecorderOnUi());
                return true;
            }

            @Override
            public void onSuccess(Object o) {

            }

            private void startRecorderOnUi() {
                if (isRecording && currentRecordFile != null) {
                    RecorderUtils.startRecorder(currentRecordFile.getAbsolutePath());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (playServiceConnection != null && getActivity() != null) {
            getActivity().unbindService(playServiceConnection);
        }
        if (musicWave != null) musicWave.clearAnimation();
        // Releases the metering recorder only if it was started; RecorderUtils is stopped
        // unconditionally afterwards.
        if (recordStarted) {
            //停止录音
            releaseMeteringRecorder();
            recordStarted = false;
        }

        RecorderUtils.stopRecorder();
        elapsedSeconds = 0;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("function");
        LLog.i("页面暂停");
        // Leaving the page stops any running recording and deletes its file.
        pageVisible = false;
        stopRecording();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("function");
        LLog.i("页面可见");
        pageVisible = true;
    }

    /**
     * The dialog is not cancelable and ignores outside taps. Its delete button removes the file
     * and its save button runs saveAndOpenLibrary. recordDuration is measured from the start tap
     * to the moment the dialog is shown.
     */
    public final void showSaveDialog(String filePath, String fileName, String fileTime) {
        AudioFileDialog audioFileDialog = new AudioFileDialog(getActivity(), filePath, fileName, fileTime);
        audioFileDialog.onCreateView();
        audioFileDialog.setUiBeforShow(); //自适应ui
        audioFileDialog.setCanceledOnTouchOutside(false);
        audioFileDialog.setCancelable(false);
        audioFileDialog.show();
        audioFileDialog.setDeleteOnClickListener(new AudioFileDialog.DeleteOnClickListener() {
            @Override
            public void deleteListener() {
                deleteFile(filePath);
            }
        });
        audioFileDialog.setSaveOnClickListener(() -> {
            //跳转音频界面
            saveAndOpenLibrary();
        });
        recordDuration = System.currentTimeMillis() - recordStartTime;
    }


    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void setUserVisibleHint(boolean isUserVisible) {
        super.setUserVisibleHint(isUserVisible);
        LLog.i("页面隐藏状态", isUserVisible + "");
        // Set true on every call, even when the page is being hidden. The hidden branch then stops
        // output, recording and playback.
        pageVisible = true;
        if (isAdded()) {
            if (!isUserVisible) {
                if (musicWave != null) {
                    musicWave.clearAnimation();
                }

                //  停止等待请求
                if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                    // Sends command 00 or a {0, 0} write, choosing the route by noBleBluetooth the
                    // same way amplitudeHandler does.
                    startBleAdvertising(BleUtils.getBleCommand("00"));
                } else {
                    byte[] command = {00, 00};
                    sendBleWrite(command);
                }
                //停止录音
                releaseMeteringRecorder();
                // Cleared after releasing, so the next toggle builds a new metering recorder.
                recordStarted = false;

                stopRecording();
                // Playback in the bound PlayService is also stopped when the page is hidden.
                if (AppCache.getPlayService().isPlaying()) {
                    AppCache.getPlayService().stopPlaying();
                }
            }
        }
    }

}
