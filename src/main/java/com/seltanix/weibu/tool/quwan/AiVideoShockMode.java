/*
 * Plays a video the user picks and, while it plays, samples microphone loudness and turns it into
 * numbered commands sent to a Bluetooth device. Picking a video through playBtn or ivFile returns
 * in onActivityResult, which starts playback and asks for record permission. A grant starts the
 * MediaRecorder, and amplitudeHandler then polls its peak amplitude every 400 ms while recording
 * is true. Depending on the noBleBluetooth preference, a level is either broadcast as an
 * advertisement or written to the connected device. Hiding the fragment sends command "00" and
 * releases the recorder, ending the polling loop; destroying the view releases the recorder and
 * the video.
 */
package com.seltanix.weibu.tool.quwan;

import android.content.Intent;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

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
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.common.utils.Utils;
import com.seltanix.weibu.utils.PermissionCheckUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import kotlin.Unit;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.player.VideoView;

public class AiVideoShockMode extends BaseFragment {
    /**
     * Shared by both analytics events: whichever of voice or video use happens first sets it, so
     * at most one of the two events is sent per fragment instance.
     */
    public boolean videoModeUsed;
    /**
     * Makes the intro video start only the first time the fragment becomes visible.
     */
    public boolean introPlayed;
    /**
     * Created in startRecording and set back to null on a failed prepare or start, on hide, and on
     * view destruction; the polling loop stops once it is null.
     */
    public MediaRecorder recorder;
    public boolean recording = false;

    @Override
    public int setViewId() {
        return R.layout.ai_video_shock_mode_layout;
    }

    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.ivFile)
    ImageView ivFile;
    @BindView(R.id.player)
    VideoView videoView;
    @BindView(R.id.playBtn)
    Button playBtn;
    public ImageView ivPreview;

    /**
     * Bound to the looper of the thread that constructs the fragment; each message reads the
     * recorder's peak amplitude since the previous read and, if loud enough, sends a level
     * command.
     */
    public Handler amplitudeHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (recorder != null) {
                // Amplitude is divided by 100 and turned into a relative decibel value of
                // 30·log10(ratio); ratios at or below 1 leave db at 0. Example: amplitude 10000
                // gives ratio 100 and db 60.
                double ratio = (double) recorder.getMaxAmplitude() / 100;
                double db = 0;
                if (ratio > 1) {
                    // 相对分贝
                    db = 30 * Math.log10(ratio);
                }
                // Only values above 50 produce a command; quieter samples just reschedule.
                if (db > 50) {
                    if (!videoModeUsed) {
                        videoModeUsed = true;
                        Map<String, Object> eventValues = new HashMap<>();
                        eventValues.put("userId", PreferenceUtil.getString("userid", ""));
                        MobclickAgent.onEventObject(getActivity(), "Use_voice_mode", eventValues);
                    }
                    // With the preference at its default of true, the level goes out as an
                    // advertisement, otherwise as a characteristic write; nothing is sent while
                    // the app is in the background or no device is connected.
                    if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                        if (!MuSeApplication.isBackground) {
                            cancelAdvertiseTimer();
                            // The level is (int)((db − 30) / 4) − 3, turned into a string to pick
                            // a command; db 60 gives (int)7.5 − 3 = 4 and thus command "15".
                            // Levels outside 0 to 8 fall to the default.
                            String cmdV = "" + ((int) ((db - 30) / 4) - 3);
                            switch (cmdV) {
                                case "0":
                                    BeaconManager.getInstance().startAdvertising(0xFF, BleUtils.getBleCommand("11"));
                                    break;
                                case "1":
                                    BeaconManager.getInstance().startAdvertising(0xFF, BleUtils.getBleCommand("12"));
                                    break;
                                case "2":
                                    BeaconManager.getInstance().startAdvertising(0xFF, BleUtils.getBleCommand("13"));
                                    break;
                                case "3":
                                    BeaconManager.getInstance().startAdvertising(0xFF, BleUtils.getBleCommand("14"));
                                    break;
                                case "4":
                                    BeaconManager.getInstance().startAdvertising(0xFF, BleUtils.getBleCommand("15"));
                                    break;
                                case "5":
                                    BeaconManager.getInstance().startAdvertising(0xFF, BleUtils.getBleCommand("16"));
                                    break;
                                case "6":
                                    BeaconManager.getInstance().startAdvertising(0xFF, BleUtils.getBleCommand("17"));
                                    break;
                                case "7":
                                    BeaconManager.getInstance().startAdvertising(0xFF, BleUtils.getBleCommand("18"));
                                    break;
                                case "8":
                                    BeaconManager.getInstance().startAdvertising(0xFF, BleUtils.getBleCommand("19"));
                                    break;
                                default:
                                    BeaconManager.getInstance().startAdvertising(0xFF, BleUtils.getBleCommand("20"));
                                    break;
                            }
                        }
                    } else {
                        if (MuSeApplication.connectedBleDevice != null) {
                            // Same level as in the advertising branch, sent raw as the first byte
                            // followed by 0x01; db 60 writes {4, 0x01}.
                            int i = (int) ((db - 30) / 4) - 3;
                            byte[] bytes = new byte[]{(byte) i, (byte) 0x01};
                            sendBleWrite(bytes);
                        }
                    }
                }

                // Reschedules every 400 ms; once recording is false or the recorder is null, the
                // loop ends on its own.
                if (recording && amplitudeHandler != null) {
                    amplitudeHandler.sendEmptyMessageDelayed(0, 400);
                }
            }
        }
    };
    public Timer advertiseTimer;

    @Override
    public void findView(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void loadData() {
        // Leaves the screen straight away when the application holds no current device.
        if (MuSeApplication.currentDevice == null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void initEvents() {

    }


    /**
     * Callback for the permission helper; it returns Unit because the helper takes a Kotlin
     * function, and a denial leaves recording off.
     */
    public final Unit onRecordPermissionResult(Boolean granted) {
        if (granted) {
            startRecording();
        }
        return Unit.INSTANCE;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        StandardVideoController controller = new StandardVideoController(getActivity());
        //根据屏幕方向自动进入/退出全屏
        controller.setEnableOrientation(false);
        PrepareView prepareView = new PrepareView(getActivity());//准备播放界面
        prepareView.setClickStart();
        // A tap on the prepare view restarts the current video from its beginning through
        // replayVideo.
        prepareView.setOnClickListener(this::replayVideo);
        controller.addControlComponent(prepareView);//添加播放前准备界面
        controller.addControlComponent(new VodControlView(getActivity()));//添加下方播放控制条

        controller.addControlComponent(new GestureView(getActivity()));//添加滑动控制视图
        controller.setCanChangePosition(true);
        controller.addControlComponent(new CompleteView(getActivity()));//添加播放完成界面

        controller.setEnableInNormal(true);
        controller.setGestureEnabled(true);

        videoView.setVideoController(controller);//设置控制器

        // Both buttons open the same system video picker with request code 10013, which
        // onActivityResult handles.
        playBtn.setOnClickListener(this::openVideoPicker);

        ivFile.setOnClickListener(this::openFilePicker);
        content.setEnabled(true);
    }

    private void replayVideo(View view) {
        videoView.replay(true); //从头重新播放
    }

    private void openVideoPicker(View view) {
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        pickIntent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
        startActivityForResult(pickIntent, 10013);
    }

    private void openFilePicker(View view) {
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        pickIntent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
        startActivityForResult(pickIntent, 10013);
    }

    private void requestRecordPermission() {
        if (getActivity() == null) {
            return;
        }
        // Skips the request while a recording is running, so picking another video does not
        // restart the recorder.
        if (recording) {
            return;
        }
        PermissionCheckUtil.INSTANCE.requestRecordAudio(getActivity(), this::onRecordPermissionResult);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10013:
                // Only a successful pick carrying a URI proceeds: the old video is released before
                // the new one is set, then recording is requested so loudness polling runs
                // alongside playback.
                if (resultCode == getActivity().RESULT_OK) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        if (!videoModeUsed) {
                            videoModeUsed = true;
                            Map<String, Object> eventValues = new HashMap<>();
                            eventValues.put("userId", PreferenceUtil.getString("userid", ""));
                            MobclickAgent.onEventObject(getContext(), "Use_video_mode", eventValues);
                        }
                        videoView.release(); //播放新视频释放当前资源
                        videoView.setUrl(uri.toString());
                        videoView.start();

                        requestRecordPermission();
                    } else {
                        // A result without a URI only shows a toast; nothing is played or
                        // recorded.
                        ToastUtil.toastLongMessage(getString(R.string.input_address));
                    }
                }
                break;
        }
    }

    private void broadcastAdvertising(byte[] content) {
        int advertiseMode = 2;
        LLog.w("stopAdvertising 18");
        // The payload is logged as hex after the advertisement starts.
        BeaconManager.getInstance().startAdvertising(advertiseMode, 0xFF, content);
        LLog.i("联网 发送广播：" + Utils.bytesToHexString(content));
    }

    private void sendBleWrite(byte[] bytes) {
        // Writes to the fixed service and characteristic pair that BleUtils supplies.
        BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), bytes);
    }

    /**
     * 开始录音
     */
    private void startRecording() {
        // Reuses an existing recorder; the setup calls below must stay in this order, since
        // MediaRecorder needs source, then format, then encoder, then output file, before prepare
        // and start.
        if (recorder == null) {
            recorder = new MediaRecorder();
        }
        // 1. 音频输入源
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        // 2. 输出格式
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        // 3. 音频编码方式
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
        // 4. 输出文件
        File logFile = new File(BitmapUtils.getFilesPath(getContext()), "hello.log");
        // The output file is created if absent; a creation failure is only printed, and prepare
        // then decides whether recording can go on.
        if (!logFile.exists()) {
            try {
                logFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The 600000 ms limit set next is ten minutes.
        recorder.setOutputFile(logFile.getAbsolutePath());
        // 5. 设置录制的最大时长
        recorder.setMaxDuration(600000);

        // prepare
        try {
            recorder.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            // On failure the recorder is released and nulled so the next attempt builds a fresh
            // one, and recording stays false so the polling loop never starts.
            recorder.release();
            recorder = null;
            return;
        }

        // start
        try {
            recorder.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            recorder.release();
            recorder = null;
            return;
        }
        // Set only after start succeeds; the first amplitude sample follows 500 ms later, then one
        // every 400 ms.
        recording = true;

        if (amplitudeHandler != null) {
            amplitudeHandler.sendEmptyMessageDelayed(0, 500L);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing starts here and ends in onPause under the same name, so the two must stay
        // paired.
        MobclickAgent.onPageStart("function");
        if (videoView != null) {
            videoView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("function");
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            videoView.release();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility hint can arrive before the fragment is attached and its views bound, so
        // it returns early then.
        if (!isAdded())
            return;
        // On hide, the video pauses, the device gets "00" through whichever path the preference
        // selects, and the recorder is released so the amplitude loop stops at its next message.
        if (!isVisibleToUser) {
            videoView.pause();
            if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                cancelAdvertiseTimer();
                broadcastAdvertising(BleUtils.getBleCommand("00"));
            } else {
                sendBleWrite(BleUtils.getBleCommand2("00"));
            }
            RecorderUtils.release(recorder);

            recorder = null;
            recording = false;
        } else {
            // The intro clip plays only on the first show; later shows leave the current video
            // alone.
            if (!introPlayed) {
                introPlayed = true;
                videoView.setUrl("https://static.vendor.example/images/instructions/0412ca73af204c93d48f654ad6112b62.mp4");
                videoView.start();
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
            cancelAdvertiseTimer();
        }
        // Releases the recorder and the video so nothing keeps polling or playing once the view is
        // gone.
        RecorderUtils.release(recorder);
        recorder = null;
        recording = false;
        if (videoView != null) {
            videoView.release();
        }

    }

    /**
     * Can be called repeatedly: a null timer is skipped, and the field is cleared after cancel.
     */
    private void cancelAdvertiseTimer() {
        if(advertiseTimer != null) {
            advertiseTimer.cancel();
            advertiseTimer = null;
        }
    }
}
