/*
 * Runs an interactive audio scene: it plays numbered audio files from a "room" folder, shows
 * tappable labels and choice dialogs at set points, and sends matching commands to a connected
 * device through PlotSendUtils. Startup binds PlotPlayService, loads and sorts the room files on a
 * worker thread, and reports usage through the presenter. Playback events arrive over EventBus.
 * MyEvent and handleAudioTime react to the file named in the service's playUrl, while
 * onLabelTapped and onDialogChoice seek within the file or build the next playlist. The static
 * isPlaying flag, playUrl (where "1" means not started), playFiles and playIndex are the state
 * these paths share.
 */
package com.seltanix.weibu.tool.home.activity;

import android.bluetooth.le.AdvertiseSettings;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.exception.BleException;
import com.donkingliang.labels.LabelsView;
import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.adapter.ImageServiceAdapter;
import com.seltanix.weibu.common.bean.BusType;
import com.seltanix.weibu.common.bean.PlotDataBean;
import com.seltanix.weibu.common.bean.ReportBean;
import com.seltanix.weibu.common.bluetooth.BeaconManager;
import com.seltanix.weibu.common.bluetooth.BleUtils;
import com.seltanix.weibu.common.service.PlotPlayService;
import com.seltanix.weibu.common.utils.AppCache;
import com.seltanix.weibu.common.utils.DialogUtil;
import com.seltanix.weibu.common.utils.LLog;
import com.seltanix.weibu.common.utils.PlotDetailsUtils;
import com.seltanix.weibu.common.utils.PlotSendUtils;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.common.utils.Utils;
import com.seltanix.weibu.tool.home.iview.IBaseResultView;
import com.seltanix.weibu.tool.home.presenter.IbCommonPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 场景剧情详情服务
 */
public class PlotGoldenDetailsServiceActivity extends BaseActivity implements IBaseResultView {

    @BindView(R.id.labels)
    LabelsView labelsView;//标签布局

    @BindView(R.id.layoutDevice)
    LinearLayout layoutDevice;

    @BindView(R.id.ivDevice)
    ImageView ivDevice;

    @BindView(R.id.ivPlay)
    ImageView ivPlay;

    @BindView(R.id.viewPager)
    ViewPager viewPager;


    @BindView(R.id.tvTitleShow)
    TextView tvTitleShow;


    @BindView(R.id.tvOnOff)
    TextView tvOnOff;


    @BindView(R.id.ivVoice)
    ImageView ivVoice;

    @BindView(R.id.layoutGrid)
    LinearLayout layoutGrid;


    //标签的时候数据
    public List<String> labelTexts = new ArrayList<>();
    /**
     * Options for the question dialog; loadRoomFiles seeds them, but showQuestionDialog clears and
     * refills them before every question.
     */
    public List<String> choiceOptions = new ArrayList<>();
    /**
     * Options offered when the scene ends; onDialogChoice matches these exact texts to restart or
     * finish.
     */
    public List<String> endOptions = new ArrayList<>();
    /**
     * Static, so it is shared by every instance and survives until onDestroy resets it; label taps
     * are ignored while it is false.
     */
    public static boolean isPlaying;

    public PlotPlayServiceConnection serviceConnection;
    public PlotDataBean.Plot plot;
    public String resourcePath;
    public ArrayList<String> resourcePaths;

    public String plotName;

    public Resources resources;
    public Timer timer;
    public boolean deviceOn = true;

    public List<String> imageList = new ArrayList<>();
    public ImageServiceAdapter imageAdapter;

    /**
     * Keyed only by "room"; each matching directory replaces the earlier entry, while roomFiles
     * keeps accumulating.
     */
    public Map<String, List<File>> roomFilesMap = new HashMap<>();
    /**
     * Sorted by the number before the first dot, so with files 1.mp3 to 10.mp3 index i holds
     * (i+1).mp3, the layout that buildPlayList's fixed indices rely on.
     */
    public List<File> roomFiles = new ArrayList<>();
    /**
     * Holds the branch chosen in a dialog: entry 0 is the branch file and entry 1 is the shared
     * file that follows it.
     */
    public List<File> playFiles = new ArrayList<>();
    /**
     * Stays 0 until showResult receives a ReportBean; while it is 0, reportUsageTime leaves out
     * report_id.
     */
    public int reportId;
    public IbCommonPresenter presenter;

    /**
     * Position in playFiles to play on the next completion event; buildPlayList leaves it at 1
     * after starting entry 0.
     */
    public int playIndex = 0;
    /**
     * Non-null while a choice dialog is open; showChoiceDialog refuses to open a second one until
     * onDialogChoice clears it.
     */
    public Dialog dialog;
    public boolean dualMotor = false;//是否双电机

    /**
     * Bound to the main looper so ViewPager changes run on the UI thread; each message advances
     * one page and wraps to 0 after the last image.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            int currentItem = viewPager.getCurrentItem();
            if (currentItem < imageList.size() - 1) {
                viewPager.setCurrentItem(currentItem + 1);
            } else {
                viewPager.setCurrentItem(0);
            }
        }
    };

    /**
     * Reposts itself every 3000 ms, so the carousel keeps advancing until onPause removes it.
     */
    public Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessage(0);
            handler.postDelayed(this, 3000);
        }
    };

    @Override
    public int setViewId() {
        return R.layout.activity_plot_details_service;
    }

    /**
     * Views must be bound here before init touches viewPager and the labels; the presenter is
     * attached so its results come back through showResult and showFail.
     */
    @Override
    public void findView() {
        ButterKnife.bind(this);
        // 状态栏
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
        presenter = new IbCommonPresenter();
        presenter.attachView(this, this);
    }

    /**
     * The order matters: the adapter must be set before addSceneImage notifies it, and the room
     * files are loaded asynchronously, so roomFiles may still be empty right after initData
     * returns.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // All of these extras come from the launching Intent; resourcePaths is iterated straight
        // away in the log loop below.
        plot = (PlotDataBean.Plot) getIntent().getSerializableExtra("data");
        resourcePath = getIntent().getStringExtra("url");
        resourcePaths = getIntent().getStringArrayListExtra("listUrl");
        dualMotor = getIntent().getBooleanExtra("dualMotor", false);
        plotName = getIntent().getStringExtra("plotName");

        dualMotor = true;
        LLog.i("收到设备马达信息", dualMotor + "");

        LLog.i("当前剧情文件的资源路径", resourcePath);
        for (String s : resourcePaths) {
            LLog.i("当前剧情文件的资源路径1", s);
        }

        if (null != plot) {
            setTvTitleName(plot.getTitle());
        }
        // Binding with BIND_AUTO_CREATE starts the service if needed; onDestroy unbinds it with
        // this same connection object.
        serviceConnection = new PlotPlayServiceConnection();
        Intent bindIntent = new Intent();
        bindIntent.setClass(this, PlotPlayService.class);
        bindService(bindIntent, serviceConnection, Context.BIND_AUTO_CREATE);

        resources = getResources();

        imageAdapter = new ImageServiceAdapter(imageList, this);
        viewPager.setAdapter(imageAdapter);


        // Runs loadRoomFiles on a new thread so directory listing and sorting stay off the UI
        // thread.
        initData();

        addSceneImage();
        //上报数据
        reportUsageTime();
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void initEvents() {
        // Labels act only while playback is on, so taps made while paused do nothing.
        labelsView.setOnLabelClickListener((label, labelContents, position) -> {
            if (isPlaying) {
                LLog.i("点击的标签", labelContents + ":" + position);
                onLabelTapped(labelContents.toString());
            }
        });
    }

    /**
     * Dispatches on the message text: "plot_audio_com" decides what follows the file that just
     * finished, and "plot_audio_time" passes a numeric code on to handleAudioTime.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MyEvent(BusType busType) {
        //更新ui消息
        String mMsg = busType.getmMsg();

        switch (mMsg) {
            case "plot_audio_com":
                //监听音频播放器播放完成

                AppCache.getPlotPlayService().currentPosition = -1;

                // After 1.mp3, 4.mp3 or 7.mp3 a question is asked. After 5/6 or 8/9, new labels
                // are shown and playFiles[playIndex] plays next. After 10.mp3 the scene ends. Any
                // other file simply continues with playFiles[playIndex]. Example: choosing yes
                // after 1.mp3 plays 2.mp3, and its completion plays playFiles[1], which is 4.mp3.
                if (AppCache.getPlotPlayService().playUrl.contains("1.mp3")
                        || AppCache.getPlotPlayService().playUrl.contains("4.mp3")
                        || AppCache.getPlotPlayService().playUrl.contains("7.mp3")) {
                    showQuestionDialog();
                } else if (AppCache.getPlotPlayService().playUrl.contains("5.mp3")
                        || AppCache.getPlotPlayService().playUrl.contains("6.mp3")) {
                    labelsView.setLabels(Arrays.asList(getResources().getStringArray(R.array.array55)));
                    updateLabelVisibility();
                    if (null != playFiles && playFiles.size() > 0) {
                        AppCache.getPlotPlayService().play(playFiles.get(playIndex).getAbsolutePath());
                    }
                } else if (AppCache.getPlotPlayService().playUrl.contains("8.mp3")
                        || AppCache.getPlotPlayService().playUrl.contains("9.mp3")) {
                    labelsView.setLabels(Arrays.asList(getResources().getStringArray(R.array.array56)));
                    updateLabelVisibility();
                    if (null != playFiles && playFiles.size() > 0) {
                        AppCache.getPlotPlayService().play(playFiles.get(playIndex).getAbsolutePath());

                    }
                } else if (AppCache.getPlotPlayService().playUrl.contains("10.mp3")) {
                    labelsView.setLabels(null);
                    updateLabelVisibility();
                    endPlot();
                } else {
                    if (null != playFiles && playFiles.size() > 0) {
                        AppCache.getPlotPlayService().play(playFiles.get(playIndex).getAbsolutePath());
                    }
                }
                break;
            //监听音频播放时间
            case "plot_audio_time":
                int mCode = busType.getmCode();
                handleAudioTime(mCode);
                break;
        }
    }

    /**
     * Each case number matches a seek target in onLabelTapped divided by 1000 (13 with 13*1000, 46
     * with 46*1000), so reaching that point while playing gives mostly the same label and command
     * changes as tapping the label. Every case also checks playUrl, so a code only acts during its
     * own file.
     */
    private void handleAudioTime(int mCode) {
        switch (mCode) {
            case 13:
                if (AppCache.getPlotPlayService().playUrl.contains("5.mp3")) {
                    labelsView.setLabels(Arrays.asList(getResources().getStringArray(R.array.array53)));
                    updateLabelVisibility();
                }
                break;
            case 27:
                if (AppCache.getPlotPlayService().playUrl.contains("7.mp3")) {
                    removeLabel("伸进去");
                }
                break;
            case 40:
                if (AppCache.getPlotPlayService().playUrl.contains("6.mp3")) {
                    labelsView.setLabels(null);
                    updateLabelVisibility();
                }
                break;

            case 46:
                if (AppCache.getPlotPlayService().playUrl.contains("10.mp3")) {
                    labelsView.setLabels(null);
                    updateLabelVisibility();
                    // Command type 11 is sent with true in place of dualMotor, as onLabelTapped
                    // does for the same point.
                    PlotSendUtils.sendCmdByType2(11, deviceOn, true);
                }
                break;
            case 50:
                if (AppCache.getPlotPlayService().playUrl.contains("10.mp3")) {
                    labelsView.setLabels(Arrays.asList(getResources().getStringArray(R.array.playGround10)));
                    updateLabelVisibility();
                }
                break;
            case 68:
                if (AppCache.getPlotPlayService().playUrl.contains("5.mp3")) {
                    labelsView.setLabels(null);
                    updateLabelVisibility();
                }
                break;

            case 82:
                if (AppCache.getPlotPlayService().playUrl.contains("7.mp3")) {
                    removeLabel("给你吃");
                }
                break;

            case 130:
                if (AppCache.getPlotPlayService().playUrl.contains("10.mp3")) {
                    removeLabel("我要去了");
                    PlotSendUtils.sendCmdByType2(12, deviceOn, true);

                }
                break;
            case 145:
                if (AppCache.getPlotPlayService().playUrl.contains("10.mp3")) {
                    removeLabel("我去了");
                }
                break;

            case 188:
                if (AppCache.getPlotPlayService().playUrl.contains("7.mp3")) {
                    removeLabel("给我吃");
                }
                break;
            case 412:
                if (AppCache.getPlotPlayService().playUrl.contains("7.mp3")) {
                    labelsView.setLabels(null);
                    updateLabelVisibility();
                }
                break;
        }
    }

    //结束剧情了
    private void endPlot() {
        // Stops the audio and hides the labels before asking whether to replay, then sends command
        // type 0 and calls exitHandler on the service.
        AppCache.getPlotPlayService().stopPlaying();
        layoutGrid.setVisibility(View.INVISIBLE);
        showChoiceDialog(endOptions, "剧情结束了");
        PlotSendUtils.sendCmdByType2(0, deviceOn, dualMotor);
        AppCache.getPlotPlayService().exitHandler();
    }

    /**
     * Picks one branch file plus the shared file after it. Example for 4.mp3 with yes: i runs from
     * 4 and skips 5, giving roomFiles[4], [6], …, which are 5.mp3 and 7.mp3, and so on. With no,
     * it starts at 5, giving 6.mp3 and 7.mp3. Either way playFiles[1] is 7.mp3.
     */
    private void buildPlayList(boolean isSelectYes) {
        // 构建播放列表
        Log.i("选择弹窗节点音频", roomFiles.size() + "");
        // Cleared first so entries from an earlier branch cannot shift the indices.
        playFiles.clear();
        if (AppCache.getPlotPlayService().playUrl.contains("1.mp3")) {
            playIndex = 0;
            if (isSelectYes) {
                //是
                for (int i = 1; i < roomFiles.size(); i++) {
                    if (i != 2) {
                        playFiles.add(roomFiles.get(i));
                    }
                }
            } else {
                //否
                for (int i = 2; i < roomFiles.size(); i++) {
                    playFiles.add(roomFiles.get(i));
                }
            }
        } else if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
            playIndex = 0;
            if (isSelectYes) {
                //是
                for (int i = 4; i < roomFiles.size(); i++) {
                    if (i != 5) {
                        playFiles.add(roomFiles.get(i));
                    }
                }
            } else {
                //否
                for (int i = 5; i < roomFiles.size(); i++) {
                    playFiles.add(roomFiles.get(i));
                }
            }
        } else if (AppCache.getPlotPlayService().playUrl.contains("7.mp3")) {
            playIndex = 0;
            if (isSelectYes) {
                //是
                for (int i = 7; i < roomFiles.size(); i++) {
                    if (i != 8) {
                        playFiles.add(roomFiles.get(i));
                    }
                }
            } else {
                //否
                for (int i = 8; i < roomFiles.size(); i++) {
                    playFiles.add(roomFiles.get(i));
                }
            }
        }
        // Entry 0 plays at once and playIndex moves to 1, so the next completion event plays the
        // shared follow-up file.
        LLog.i("播放第一个音频", playFiles.get(0).getAbsolutePath());
        AppCache.getPlotPlayService().play(playFiles.get(0).getAbsolutePath());
        playIndex++;
    }

    @OnClick({R.id.ivPlay, R.id.layoutDevice, 2131364164})
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.layoutDevice:
                //器械开关
                if (Utils.isFastClick(500)) {
                    return;
                }
                deviceOn = !deviceOn;
                ivDevice.setImageResource(deviceOn ? R.mipmap.icon_open_device : R.mipmap.icon_close_device);
                tvOnOff.setText(deviceOn ? R.string.close_device : R.string.open_device);
                // Turning the device off sends command type 0; turning it on resends the last
                // command, resuming whatever was running.
                if (!deviceOn) {
                    //发送关的命令
                    PlotSendUtils.sendCmdByType2(0, deviceOn, dualMotor);
                } else {
                    PlotSendUtils.sendLastCmd(deviceOn, dualMotor);
                }
                break;
            //剧情播放
            case R.id.ivPlay:
                // Also mirrored into PlotSendUtils.mIsPlay so the sending code sees the same play
                // state.
                isPlaying = !isPlaying;
                PlotSendUtils.mIsPlay = isPlaying;
                //开始播放
                ivPlay.setImageResource(isPlaying ? R.mipmap.icon_play_stop : R.mipmap.icon_play_plot);
                if (isPlaying) {
                    //播放
                    if (AppCache.getPlotPlayService() != null) {
                        if (plot != null) {
                            // A playUrl of "1" means nothing has played yet. That case resets the
                            // index, loads the first image set and starts the first room file; any
                            // other value resumes the current file.
                            if (AppCache.getPlotPlayService().playUrl.equals("1")) {
                                playIndex = 0;
                                refreshImageList(true, 1);
                                layoutGrid.setVisibility(View.VISIBLE);
                                playRoomFile();
                            } else {
                                AppCache.getPlotPlayService().play(AppCache.getPlotPlayService().playUrl);
                            }
                        }
                        //开器械
                        PlotSendUtils.sendLastCmd(deviceOn, dualMotor);
                    }
                } else {
                    //暂停播放
                    AppCache.getPlotPlayService().pausePlaying();
                    // Pausing also sends command type 0, so the device stops with the audio.
                    AppCache.getPlotPlayService().setCurrentPosition();
                    //关器械
                    PlotSendUtils.sendCmdByType2(0, deviceOn, dualMotor);
                }
                break;
        }
    }

    private void initData() {
        new Thread(() -> loadRoomFiles()).start();
    }

    /**
     * Runs on a worker thread. Only directories whose path contains "room" are listed, and
     * roomFiles is re-sorted after each addition.
     */
    public final void loadRoomFiles() {
        choiceOptions.add("是");
        choiceOptions.add("否");
        endOptions.add("再来一次");
        endOptions.add("关闭退出");
        labelTexts.clear();
        if (resourcePaths != null) {
            for (String path : resourcePaths) {
                if (FileUtils.isDir(path)) {
                    if (path.contains("room")) {
                        roomFilesMap.put("room", FileUtils.listFilesInDir(path));
                        roomFiles.addAll(roomFilesMap.get("room"));
                        Collections.sort(roomFiles, (f1, f2) -> compareByNumber(f1, f2));
                    }
                }
            }
        }
    }

    /**
     * Shows the first image of the first room entry of the scene until playback replaces the list.
     */
    private void addSceneImage() {
        if (null != plot) {
            List<String> urls = plot.getScene().getRoom().get(0);
            imageList.add(urls.get(0));
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces the list in place, because the adapter was built with this same imageList instance.
     */
    private void refreshImageList(boolean start, int finish) {
        imageList.clear();
        imageList.addAll(PlotDetailsUtils.getServiceImageList(start, 1, finish, plot));
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * The loop breaks after its first pass, so only roomFiles[0] plays, together with command type
     * 10. An empty roomFiles plays nothing.
     */
    public final void playRoomFile() {
        // 只播放第一个房间文件
        for (File f : roomFiles) {
            AppCache.getPlotPlayService().play(f.getAbsolutePath());
            PlotSendUtils.sendCmdByType2(10, deviceOn, true);
            break;
        }
    }

    /**
     * Called at startup and again in onDestroy; report_id is added only once a non-zero id has
     * come back.
     */
    private void reportUsageTime() {//上报使用时长
        LLog.i("上报使用时间", reportId + "");
        HashMap map = new HashMap();
        map.put("name", plotName);
        if (0 != reportId) {
            map.put("report_id", reportId + "");
        }
        presenter.reportPlotUsageTime(map);
    }

    @Override
    public void loadData() {

    }


    /**
     * Resets playUrl to the "1" sentinel and the play flags so the next screen starts fresh,
     * reports usage once more and releases the player and the service binding.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        AppCache.getPlotPlayService().playUrl = "1";
        reportUsageTime();
        isPlaying = false;
        PlotSendUtils.mIsPlay = false;
        if (AppCache.getPlotPlayService() != null) {
            AppCache.getPlotPlayService().exitPlayer();
        }
        unbindService(serviceConnection);
        //蓝牙发送停止发送的数据 不管是否是唤醒发送
        if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
            //唤醒发送
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            // The advertising path cancels the local timer first and then advertises the command
            // built from "00".
            BeaconManager.getInstance().startAdvertising(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY, 255, BleUtils.getBleCommand("00"));
        } else {
            //直连发送
            byte[] bytes = new byte[]{0x00, 0x00};
            // The direct path writes the two bytes to the AA0 service and AA1 characteristic; a
            // failed write is not retried.
            BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(),
                    BleUtils.getWriteUuidAA1(),
                    bytes, new BleWriteCallback() {
                        @Override
                        public void onWriteSuccess(int current, int total, byte[] justWrite) {
                            Log.e("ddd", "发送数据成功");
                        }

                        @Override
                        public void onWriteFailure(BleException exception) {

                        }
                    });
        }

        // Clears the stored last command and its timer, so a later sendLastCmd has nothing from
        // this scene to resend.
        PlotSendUtils.clearLastData();
        PlotSendUtils.cancelTimer();

    }

    /**
     * Pairs with onResume so the carousel only runs while the screen is in the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        //停止轮播
        handler.removeCallbacks(autoScrollTask);
    }

    @Override
    public void onResume() {
        super.onResume();
        //开始轮播
        handler.postDelayed(autoScrollTask, 3000);
    }

    /**
     * The switch matches the literal option text. For a choice to act, the resource strings used
     * in showQuestionDialog and endOptions must equal these literals.
     */
    public final void onDialogChoice(int position, String choice) {
        dialog.dismiss();
        dialog = null;

        LLog.i("弹窗选择的数据", position + choice);

        switch (choice) {
            case "是":
                tvTitleShow.setText(getString(R.string.you_speak));
                buildPlayList(true);
                updateLabelVisibility();
                break;
            case "否":
                tvTitleShow.setText(getString(R.string.you_speak));
                buildPlayList(false);
                updateLabelVisibility();
                break;
            // Both place choices build the yes or no playlist like 是/否, but each also shows its
            // own label set.
            case "床上":
                tvTitleShow.setText(getString(R.string.you_speak));
                buildPlayList(true);
                labelsView.setLabels(Arrays.asList(getResources().getStringArray(R.array.array52)));
                updateLabelVisibility();
                break;
            case "桌上":
                tvTitleShow.setText(getString(R.string.you_speak));
                buildPlayList(false);
                labelsView.setLabels(Arrays.asList(getResources().getStringArray(R.array.array54)));
                updateLabelVisibility();
                break;
            // Resets to the not-started state. playRoomFile is delayed 200 ms so the dialog can
            // close first.
            case "再来一次":
                playIndex = 0;
                layoutGrid.setVisibility(View.VISIBLE);
                AppCache.getPlotPlayService().playUrl = "1";
                AppCache.getPlotPlayService().currentPosition = -1;
                handler.postDelayed(() -> {
                    playRoomFile();
                }, 200);
                labelsView.setLabels(null);//重新开始标签隐藏
                tvTitleShow.setText(getString(R.string.plot_cont));
                break;
            case "关闭退出":
                finish();
                break;
        }
    }

    /**
     * Removes the first matching label from both the view and the label list, then updates the
     * grid's visibility. Later duplicates stay.
     */
    private synchronized void removeLabel(String label) {
        if (!TextUtils.isEmpty(label)) {
            List labels = labelsView.getLabels();
            for (int i = 0; i < labels.size(); i++) {
                if (labels.get(i).equals(label)) {
                    labelsView.removeViewAt(i);
                    labelsView.getLabels().remove(i);
                    updateLabelVisibility();
                    break;
                }
            }
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so the grid keeps its space when no labels remain.
     */
    private void updateLabelVisibility() {
        LLog.i("标签是否显示", AppCache.getPlotPlayService().playUrl + "");
        List labels = labelsView.getLabels();
        if (labels == null || labelsView.getLabels().size() == 0) {
            layoutGrid.setVisibility(View.INVISIBLE); // 隐藏标签
            LLog.i("标签是否显示", AppCache.getPlotPlayService().playUrl + "隐藏");
        } else {
            layoutGrid.setVisibility(View.VISIBLE);
            LLog.i("标签是否显示", AppCache.getPlotPlayService().playUrl + "显示" + labelsView.getLabels().size());
        }
    }

    /**
     * Returns early while a dialog is showing, so repeated completion events cannot stack dialogs.
     */
    private void showChoiceDialog(List<String> list, String title) {
        if (dialog != null) {
            return;
        }
        dialog = DialogUtil.dialogPlotNode(this, list, title, (position, choice) -> {
            onDialogChoice(position, choice);
        });
    }

    /**
     * Playback stops before the dialog opens. If the playUrl matches none of the three files, the
     * options stay empty and the title stays "".
     */
    private void showQuestionDialog() {
        AppCache.getPlotPlayService().stopPlaying();//停止播放
        choiceOptions.clear();
        String selectTitle = "";
        if (AppCache.getPlotPlayService().playUrl.contains("1.mp3")) {
            selectTitle = getString(R.string.close_door);
            choiceOptions.add(getString(R.string.yes));
            choiceOptions.add(getString(R.string.no));
        } else if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
            selectTitle = getString(R.string.where_go_carry);
            choiceOptions.add(getString(R.string.on_bed));
            choiceOptions.add(getString(R.string.on_table));
        } else if (AppCache.getPlotPlayService().playUrl.contains("7.mp3")) {
            selectTitle = getString(R.string.peek);
            choiceOptions.add(getString(R.string.yes));
            choiceOptions.add(getString(R.string.no));
        }
        // A second call within 200 ms is dropped before any dialog opens.
        if (Utils.isFastClick(200)) {
            return;
        }
        //弹出提问功能
        showChoiceDialog(choiceOptions, selectTitle);
    }

    /**
     * Each label seeks to a fixed point in its own file and removes labels that point has passed.
     * Example: 给我吃 seeks to 188000 ms and removes the three labels up to and including itself.
     */
    private void onLabelTapped(String tappedLabel) {
        switch (tappedLabel) {
            case "脱掉":
                if (AppCache.getPlotPlayService().playUrl.contains("5.mp3")) {
                    seekTo(13 * 1000);
                    labelsView.setLabels(Arrays.asList(getResources().getStringArray(R.array.array53)));
                    updateLabelVisibility();
                }
                break;
            case "伸进去":
                if (AppCache.getPlotPlayService().playUrl.contains("7.mp3")) {
                    seekTo(27 * 1000);
                    removeLabel("伸进去");
                }
                break;
            case "给你吃":
                if (AppCache.getPlotPlayService().playUrl.contains("7.mp3")) {
                    seekTo(82 * 1000);
                    removeLabel("伸进去");
                    removeLabel("给你吃");
                }
                break;
            case "给我吃":
                if (AppCache.getPlotPlayService().playUrl.contains("7.mp3")) {
                    seekTo(188 * 1000);
                    removeLabel("伸进去");
                    removeLabel("给你吃");
                    removeLabel("给我吃");
                }
                break;
            case "用酥胸":
                if (AppCache.getPlotPlayService().playUrl.contains("7.mp3")) {
                    seekTo(412 * 1000);
                    labelsView.setLabels(null);
                    updateLabelVisibility();
                }
                break;
            case "进入她":
                if (AppCache.getPlotPlayService().playUrl.contains("10.mp3")) {
                    seekTo(46 * 1000);
                    labelsView.setLabels(null);
                    updateLabelVisibility();
                    PlotSendUtils.sendCmdByType2(11, deviceOn, true);
                }
                break;
            case "我要去了":
                if (AppCache.getPlotPlayService().playUrl.contains("10.mp3")) {
                    seekTo(130 * 1000);
                    removeLabel("我要去了");
                    PlotSendUtils.sendCmdByType2(12, deviceOn, true);
                }
                break;
            case "我去了":
                if (AppCache.getPlotPlayService().playUrl.contains("10.mp3")) {
                    seekTo(145 * 1000);
                    removeLabel("我要去了");
                    removeLabel("我去了");
                    PlotSendUtils.sendCmdByType2(12, deviceOn, true);
                }
                break;
            // Works like endPlot, but also clears the stored last command so turning the device on
            // does not resume it.
            case "结束剧情":
                AppCache.getPlotPlayService().stopPlaying();
                layoutGrid.setVisibility(View.INVISIBLE);
                showChoiceDialog(endOptions, "剧情结束了");
                PlotSendUtils.sendCmdByType2(0, deviceOn, dualMotor);
                AppCache.getPlotPlayService().exitHandler();
                PlotSendUtils.clearLastData();
                break;
            case "伸手":
                if (AppCache.getPlotPlayService().playUrl.contains("5.mp3")) {
                    seekTo(68 * 1000);
                    labelsView.setLabels(null);
                    updateLabelVisibility();
                }
                break;
            case "探索下面":
                if (AppCache.getPlotPlayService().playUrl.contains("6.mp3")) {
                    seekTo(40 * 1000);
                    labelsView.setLabels(null);
                    updateLabelVisibility();
                }
                break;
        }
    }

    /**
     * The argument is in milliseconds; callers pass seconds times 1000.
     */
    private void seekTo(int timeMs) {
        AppCache.getPlotPlayService().playSeekTo(timeMs);
    }

    /**
     * Sorts by the integer before the first dot, so 9.mp3 comes before 10.mp3, unlike text order.
     */
    public static int compareByNumber(File f1, File f2) {
        int number1 = 0, number2 = 0;
        try {
            // If the first name fails to parse, both numbers stay 0 and the files count as equal.
            // If only the second fails, it counts as 0.
            number1 = Integer.parseInt(f1.getName().split("\\.")[0]);
            number2 = Integer.parseInt(f2.getName().split("\\.")[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Integer.compare(number1, number2);
    }

    /**
     * Only a ReportBean is used; it stores the id so the next usage report can refer to it.
     */
    @Override
    public void showResult(Object result) {
        if (result != null && result instanceof ReportBean) {
            ReportBean b = (ReportBean) result;
            reportId = b.getReport_id();
        }
    }

    @Override
    public void showFail(String code) {

    }

}
