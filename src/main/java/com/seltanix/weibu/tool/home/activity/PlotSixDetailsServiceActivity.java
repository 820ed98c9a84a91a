/*
 * Plays a branching sequence of numbered audio files from a "room" directory through the bound
 * PlotPlayService and keeps a label panel and a connected device in step with the audio. EventBus
 * messages from the player drive the flow. When 1.mp3, 2.mp3 or 6.mp3 completes, a choice dialog
 * opens, and the answer picks the next files through selectAndPlayBranch. When 7.mp3 or 8.mp3
 * completes, the session ends; any other completion plays the next queued file. Time-code events
 * and label taps, both keyed on the current file name, swap labels, seek and send PlotSendUtils
 * commands. The static isPlaying flag, the service's playUrl (where "1" marks a fresh start) and
 * currentIndex are the state these paths share.
 */
package com.seltanix.weibu.tool.home.activity;

import android.bluetooth.le.AdvertiseSettings;
import android.annotation.SuppressLint;
import android.app.Dialog;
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
 * Implements IBaseResultView so that IbCommonPresenter can hand the usage-report response back
 * through showResult and showFail.
 */
public class PlotSixDetailsServiceActivity extends BaseActivity implements IBaseResultView {

    @BindView(R.id.layoutDevice)
    LinearLayout layoutDevice;
    @BindView(R.id.layoutGrid)
    LinearLayout layoutGrid;
    @BindView(R.id.ivDevice)
    ImageView ivDevice;
    @BindView(R.id.tvTitleShow)
    TextView tvTitleShow;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ivVoice)
    ImageView ivVoice;
    @BindView(R.id.tvOnOff)
    TextView tvOnOff;
    @BindView(R.id.ivPlay)
    ImageView ivPlay;
    @BindView(R.id.labels)
    LabelsView labelsView;

    /**
     * Cached in init and used to load the string arrays that become label sets.
     */
    public Resources resources;
    public String plotName;
    /**
     * Directories from the "listUrl" extra; loadRoomFiles scans them for a directory whose path
     * contains "room".
     */
    public ArrayList<String> resourceUrls;
    public String resourcePath;//当前剧情数据文件存放路径
    /**
     * Non-null only while a choice dialog is open. showChoiceDialog will not open a second dialog,
     * and onDialogChoice dismisses the dialog and clears this field so the next one can open.
     */
    public Dialog dialog;

    public ImageServiceAdapter imageAdapter;
    public List<String> pendingLabels = new ArrayList<>();

    /**
     * loadRoomFiles seeds this list, but showPlotChoices clears it and refills it from string
     * resources before each node dialog.
     */
    public List<String> choices = new ArrayList<>();
    /**
     * Holds the two labels of the end dialog, which onDialogChoice matches by their literal text.
     */
    public List<String> endChoices = new ArrayList<>();
    public PlotDataBean.Plot plot;
    /**
     * Static, so its value is shared by every instance. The play button toggles it, label taps are
     * ignored while it is false, and onDestroy resets it along with PlotSendUtils.mIsPlay.
     */
    public static boolean isPlaying = false;

    /**
     * Passed to every PlotSendUtils call so commands respect the on/off switch.
     */
    public boolean deviceOn = true;

    /**
     * Backs ImageServiceAdapter. scrollHandler uses its size to wrap the pager back to the first
     * page.
     */
    public List<String> imageList = new ArrayList<>();

    public Map<String, List<File>> roomFileMap = new HashMap<>();//房间音频文件集合
    public List<File> roomFiles = new ArrayList<>();//房间音频文件集合
    public List<File> selectedFiles = new ArrayList<>();//过程中选择的音乐集合
    /**
     * Index into selectedFiles that MyEvent plays when a non-node file completes.
     * selectAndPlayBranch plays entry 0 and leaves this at 1.
     */
    public int currentIndex = 0;//selectedFiles 下标
    public boolean dualMotor = false;//判断是否为双电机
    //上报用
    public int reportId;
    public IbCommonPresenter presenter;

    /**
     * Runs on the main looper because it moves the ViewPager. Each message advances one page and
     * wraps at the end; with three images, position 2 goes to 0.
     */
    @SuppressLint("HandlerLeak")
    public final Handler scrollHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            int currentPosition;
            currentPosition = viewPager.getCurrentItem();
            if (currentPosition < imageList.size() - 1)
                viewPager.setCurrentItem(currentPosition + 1);
            else
                viewPager.setCurrentItem(0);
        }
    };

    public Timer timer;
    public PlotPlayServiceConnection serviceConnection;

    /**
     * Sends one page advance and reposts itself every 3000 ms. onResume starts the loop and
     * onPause removes it.
     */
    public Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            scrollHandler.sendEmptyMessage(0);
            scrollHandler.postDelayed(scrollTask, 3000);
        }
    };

    @Override
    public int setViewId() {
        return R.layout.activity_plot_details_service;
    }

    @SuppressLint("NewApi")

    @Override
    public void findView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarDarkFont(false).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
        presenter = new IbCommonPresenter();
        presenter.attachView(this, this);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Registers before playback can start so MyEvent receives the player's completion and time
        // events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        plot = (PlotDataBean.Plot) getIntent().getSerializableExtra("data");
        resourcePath = getIntent().getStringExtra("url");
        resourceUrls = getIntent().getStringArrayListExtra("listUrl");
        dualMotor = getIntent().getBooleanExtra("dualMotor", false);
        plotName = getIntent().getStringExtra("plotName");
        // Overrides the extra read above, so every later command that passes dualMotor passes
        // true.
        dualMotor = true;
        LLog.i("收到设备马达信息", dualMotor + "");
        LLog.i("当前剧情文件的资源路径", resourcePath);
        for (String resourceUrl : resourceUrls) {
            LLog.i("当前剧情文件的资源路径1", resourceUrl);
        }
        if (plot != null)
            setTvTitleName(plot.getTitle());
        // Binds with BIND_AUTO_CREATE so the service is created if needed; onDestroy unbinds with
        // this same connection.
        serviceConnection = new PlotPlayServiceConnection();
        Intent intent = new Intent();
        intent.setClass(this, PlotPlayService.class);
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
        resources = getResources();
        // The adapter is created on the empty imageList, and addSceneImage then adds the first
        // scene image and notifies it.
        imageAdapter = new ImageServiceAdapter(imageList, this);
        viewPager.setAdapter(imageAdapter);
        // Loads room files on a background thread, so roomFiles can still be empty for a moment
        // after init returns.
        initData();
        addSceneImage();
        // Reports when the screen opens; onDestroy reports again, adding reportId if the first
        // report returned one.
        reportUsageTime();
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void initEvents() {
        labelsView.setOnLabelClickListener((label, data, position) -> {
            onLabelClick(label, data, position);
        });
    }

    /**
     * 文本点击事件
     *
     * @param label
     * @param data
     * @param position
     */
    private void onLabelClick(TextView label, Object data, int position) {
        // Taps count only while playback is on; when paused, every label does nothing.
        if (isPlaying) {
            LLog.i("点击的标签", data + ":" + position);
            String labelName = data.toString();
            handleLabelCommand(labelName);
        }
    }

    /**
     * 处理各标签点击的不同命令
     * @param labelName
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void handleLabelCommand(String labelName) {
        // Each label acts only when its file is playing. The seek targets in milliseconds match
        // the second-based cases in handlePlotCode. For example, "用手指" seeks to 14000 ms and
        // removes the label, the same state that case 14 reaches when the audio gets there by
        // itself. So a tap and natural playback end in the same label set and device command.
        switch (labelName) {
            case "结束剧情":
                // Ends the session, then clears the cached last command so a later sendLastCmd has
                // no stale command to resend.
                endPlot();
                PlotSendUtils.clearLastData();
                break;
            case "用手指":
                if (isPlayingFile("5.mp3")) {
                    seekTo(14000);
                    removeLabel("用手指");
                    updateLabelVisibility();
                }
                break;
            case "给我口":
                if (isPlayingFile("5.mp3")) {
                    seekTo(40000);
                    labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.dormitory14)));
                    updateLabelVisibility();
                    PlotSendUtils.sendCmdByType2(11, deviceOn, true);
                }
                break;
            // Unlike the other cases, this one clears the labels and sends command 11 even when
            // neither 3.mp3 nor 4.mp3 is playing; only the seek depends on the file.
            case "给我吃":
                if (isPlayingFile("3.mp3")) {
                    seekTo(68000);
                } else if (isPlayingFile("4.mp3")) {
                    seekTo(8000);
                }
                labelsView.setLabels(null);
                updateLabelVisibility();
                PlotSendUtils.sendCmdByType2(11, deviceOn, true);
                break;
            case "加速":
                if (isPlayingFile("5.mp3")) {
                    seekTo(304000);
                    labelsView.setLabels(null);
                    updateLabelVisibility();
                    PlotSendUtils.sendCmdByType2(12, deviceOn, true);
                }
                break;
            case "放进去":
                if (isPlayingFile("7.mp3")) {
                    seekTo(73000);
                    labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.playGround10)));
                    updateLabelVisibility();
                }
                break;
            case "塞后面":
                if (isPlayingFile("8.mp3")) {
                    seekTo(185000);
                    removeLabel("塞后面");
                    updateLabelVisibility();
                }
                break;
            case "接吻":
                if (isPlayingFile("3.mp3")) {
                    seekTo(47000);
                    removeLabel("接吻");
                    updateLabelVisibility();
                }
                break;
            case "伸进去":
                if (isPlayingFile("8.mp3")) {
                    seekTo(60000);
                    labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array62)));
                    updateLabelVisibility();
                }
                break;
            case "进前面":
                if (isPlayingFile("8.mp3")) {
                    seekTo(226000);
                    labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.playGround10)));
                    updateLabelVisibility();
                }
                break;
            case "我要你":
                if (isPlayingFile("5.mp3")) {
                    seekTo(272000);
                    labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array61)));
                    updateLabelVisibility();
                }
                break;
            // Sends command 11 for 7.mp3 and command 12 for 8.mp3. The label is removed whichever
            // file plays.
            case "我要去了":
                if (isPlayingFile("7.mp3")) {
                    seekTo(171000);
                    PlotSendUtils.sendCmdByType2(11, deviceOn, true);
                } else if (isPlayingFile("8.mp3")) {
                    seekTo(256000);
                    PlotSendUtils.sendCmdByType2(12, deviceOn, true);
                }
                removeLabel("我要去了");
                break;
            // Removes both the earlier "我要去了" label and this one, so the panel loses both steps.
            case "我去了":
                if (isPlayingFile("7.mp3")) {
                    seekTo(204000);
                } else if (isPlayingFile("8.mp3")) {
                    seekTo(281000);
                }
                removeLabel("我要去了");
                removeLabel("我去了");
                PlotSendUtils.sendCmdByType2(12, deviceOn, true);
                break;
        }
    }

    //跳转播放位置
    private void seekTo(int target) {
        // Delegates to the service with a position in milliseconds.
        AppCache.getPlotPlayService().playSeekTo(target);
    }

    /**
     * 移除指定文字的标签
     *
     * @param labelText 要移除的标签文字
     */
    private synchronized void removeLabel(String labelText) {
        // Removes the child view and the list entry at the same index so LabelsView's views and
        // its label list stay aligned. It returns after the first match, so with duplicate texts
        // only the first is removed. Empty or null text returns at once.
        if (TextUtils.isEmpty(labelText)) return;
        List<String> labels = labelsView.getLabels();
        for (int i = 0; i < labels.size(); i++) {
            if (labels.get(i).equals(labelText)) {
                // 找到对应的标签，将其移除
                labelsView.removeViewAt(i);
                labelsView.getLabels().remove(i);
                updateLabelVisibility();
                return;
            }
        }
    }

    /**
     * 添加场景图片
     */
    private void addSceneImage() {
        // Uses the first image of the first room of the scene. It needs plot, which comes from the
        // "data" extra.
        if (plot != null) {
            imageList.add(plot.getScene().getRoom().get(0).get(0));
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 标签是否显示
     */
    private void updateLabelVisibility() {
        // INVISIBLE rather than GONE keeps the panel's space in the layout. A null or empty label
        // list hides the panel; otherwise the panel is shown.
        LLog.i("标签是否显示", AppCache.getPlotPlayService().playUrl + "");
        if (labelsView.getLabels() == null || labelsView.getLabels().size() == 0) {
            layoutGrid.setVisibility(View.INVISIBLE);
            LLog.i("标签是否显示", AppCache.getPlotPlayService().playUrl + "隐藏");
            return;
        }
        layoutGrid.setVisibility(View.VISIBLE);
        LLog.i("标签是否显示", AppCache.getPlotPlayService().playUrl + "显示" + labelsView.getLabels().size());
    }

    /**
     * 加载可用音乐文件
     */
    private void loadRoomFiles() {
        // Runs on the thread started by initData. roomFiles takes the files of every directory
        // whose path contains "room", sorted after each addition. The map entry keeps only the
        // last such directory.
        choices.add("是");
        choices.add("否");
        endChoices.add("再来一次");
        endChoices.add("关闭退出");
        pendingLabels.clear();
        if (resourceUrls != null) {
            for (String resourcePath : resourceUrls) {
                if (FileUtils.isDir(resourcePath) && resourcePath.contains("room")) {
                    roomFileMap.put("room", FileUtils.listFilesInDir(resourcePath));
                    roomFiles.addAll(roomFileMap.get("room"));
                    Collections.sort(roomFiles, PlotGoldenDetailsServiceActivity::compareByNumber);
                }
            }
        }
    }

    /**
     * 多条件判断
     *
     * @param isTrue
     */
    private void selectAndPlayBranch(boolean isTrue) {
        // Plays selectedFiles[0] and sets currentIndex to 1, so the next completion event plays
        // selectedFiles[1]. Example: after 2.mp3, yes queues [3.mp3, 6.mp3]. 3.mp3 plays; on its
        // completion MyEvent plays 6.mp3, whose completion opens the next dialog. After 6.mp3, yes
        // queues 7.mp3 and no queues 8.mp3 onward; either of those ends the plot when it
        // completes.
        Log.i("选择弹窗节点音频", roomFiles.size() + "");
        selectedFiles.clear();
        // Picks queued files by fixed roomFiles index. For 1.mp3, yes plays [1] and no plays
        // 4..end. For 2.mp3, yes plays [2, 5] and no plays [3, 5]. For 6.mp3, yes plays [6] and no
        // plays 7..end. roomFiles is sorted by number, so index i holds file i+1.
        if (isPlayingFile("1.mp3")) {
            currentIndex = 0;
            if (isTrue) {
                for (int i = 1; i < roomFiles.size(); i++) {
                    if (i == 1) {
                        selectedFiles.add(roomFiles.get(i));
                    }
                }
            } else {
                for (int i = 4; i < roomFiles.size(); i++) {
                    selectedFiles.add(roomFiles.get(i));
                }
            }
        } else if (isPlayingFile("2.mp3")) {
            currentIndex = 0;
            if (isTrue) {
                for (int i = 2; i < roomFiles.size(); i++) {
                    if (i == 2 || i == 5) {
                        selectedFiles.add(roomFiles.get(i));
                    }
                }
            } else {
                for (int i = 3; i < roomFiles.size(); i++) {
                    if (i == 3 || i == 5) {
                        selectedFiles.add(roomFiles.get(i));
                    }
                }
            }
        } else if (isPlayingFile("6.mp3")) {
            currentIndex = 0;
            if (isTrue) {
                for (int i = 6; i < roomFiles.size(); i++) {
                    if (i == 6) {
                        selectedFiles.add(roomFiles.get(i));
                    }
                }
            } else {
                for (int i = 7; i < roomFiles.size(); i++) {
                    selectedFiles.add(roomFiles.get(i));
                }
            }
        }
        for (File file : selectedFiles) {
            LLog.i("音频集合数据", file.getAbsolutePath());
        }
        LLog.i("播放第一个音频", selectedFiles.get(0).getAbsolutePath());
        AppCache.getPlotPlayService().play(selectedFiles.get(0).getAbsolutePath());
        currentIndex++;
    }


    @RequiresApi(api = Build.VERSION_CODES.N)
    private void endPlot() {
        // 在剧情结束后，弹出结束对话框
        AppCache.getPlotPlayService().stopPlaying();
        layoutGrid.setVisibility(View.INVISIBLE);
        showChoiceDialog(endChoices, "剧情结束了");  // 显示剧情结束对话框
        // 停止所有硬件操作
        PlotSendUtils.sendCmdByType2(0, deviceOn, dualMotor);
        // 停止播放
        AppCache.getPlotPlayService().exitHandler();
    }


    //再初始化剧情
    private void replayFromStart() {
        // Posted 200 ms after exitHandler in the replay branch, so the first file starts once the
        // service's handler has stopped.
        playFirstRoomFile();
    }

    private void playFirstRoomFile() {
        // The loop plays only the first file and the device command, then breaks. An empty list,
        // as before loadRoomFiles has run, does nothing.
        for (File file : roomFiles) {
            // The loop plays only the first file: it plays that file, sends command 10 and breaks.
            AppCache.getPlotPlayService().play(file.getAbsolutePath());
            PlotSendUtils.sendCmdByType2(10, deviceOn, true);
            break;
        }
    }

    private void onDialogChoice(int position, String label) {
        // Dismissed and cleared first so any dialog opened by the branch below is not blocked by
        // showChoiceDialog.
        dialog.dismiss();  // 关闭对话框
        dialog = null;  // 清空对话框引用
        LLog.i("弹窗选择的数据", position + label);

        // Each branch choice resets the title, queues and plays the chosen files, loads the
        // matching label array and updates the panel. "堂屋桌上" loads no new labels.
        switch (label) {
            case "否":
                // 处理"否"的逻辑
                tvTitleShow.setText(getString(R.string.you_speak));
                selectAndPlayBranch(false);
                labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array59)));
                updateLabelVisibility();
                break;

            case "是":
                // 处理"是"的逻辑
                tvTitleShow.setText(getString(R.string.you_speak));
                selectAndPlayBranch(true);
                labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array58)));
                updateLabelVisibility();
                break;

            case "堂屋":
                tvTitleShow.setText(getString(R.string.you_speak));
                selectAndPlayBranch(false);
                labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array57)));
                updateLabelVisibility();
                break;

            case "后花园":
                tvTitleShow.setText(getString(R.string.you_speak));
                selectAndPlayBranch(false);
                labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array60)));
                updateLabelVisibility();
                break;

            case "荡秋千":
                tvTitleShow.setText(getString(R.string.you_speak));
                selectAndPlayBranch(true);
                labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array45)));
                updateLabelVisibility();
                break;

            // Writes the same markers that onDestroy and the play button use for a fresh start:
            // playUrl "1" and position -1. It then stops the service's handler and replays the
            // first file after 200 ms.
            case "再来一次":
                // 处理"再来一次"的逻辑
                currentIndex = 0;
                layoutGrid.setVisibility(View.VISIBLE);
                AppCache.getPlotPlayService().playUrl = "1";
                AppCache.getPlotPlayService().currentPosition = -1;
                AppCache.getPlotPlayService().exitHandler();
                scrollHandler.postDelayed(this::replayFromStart, 200);
                // 更新UI
                labelsView.setLabels(null);
                tvTitleShow.setText(getString(R.string.plot_cont));
                break;

            case "关闭退出":
                // 处理"关闭退出"的逻辑
                finish();
                break;

            case "堂屋桌上":
                tvTitleShow.setText(getString(R.string.you_speak));
                selectAndPlayBranch(true);
                updateLabelVisibility();
                break;
        }
    }


    private void initData() {

        // Keeps the directory scan off the main thread; the lists it fills are read later by
        // playback.
        new Thread(this::loadRoomFiles).start();
    }


    /**
     * Replaces the pager images with PlotDetailsUtils' list for the given flag, the fixed value 1
     * and type, then notifies the adapter. The play button calls this with (true, 1) on a fresh
     * start.
     */
    private void refreshImages(boolean show, int type) {
        imageList.clear();
        imageList.addAll(PlotDetailsUtils.getServiceImageList(show, 1, type, plot));
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * Sends the plot name, plus report_id once it is non-zero. The response arrives in showResult.
     */
    private void reportUsageTime() {
        LLog.i("上报使用时间", reportId + "");
        HashMap map = new HashMap();
        map.put("name", plotName);
        if (reportId != 0) {
            map.put("report_id", reportId + "");
        }
        presenter.reportPlotUsageTime(map);
    }


    @RequiresApi(api = Build.VERSION_CODES.N)
    private void showChoiceDialog(List<String> choices, String title) {
        // At most one dialog at a time; the choice is routed to onDialogChoice, which clears the
        // field.
        if (dialog != null) return;  // 如果对话框已存在，不重复显示
        dialog = DialogUtil.dialogPlotNode(this, choices, title, (cho, label) -> {
            onDialogChoice(cho, label);
        });
    }


    private void showPlotChoices() {
        // Playback stops before the debounce check, so a repeat within 200 ms returns with audio
        // stopped and no dialog. If none of the three files matches, the title and choices stay
        // empty.
        AppCache.getPlotPlayService().stopPlaying();  // 停止当前播放的音频

        String title = "";
        choices.clear();
        if(isPlayingFile("1.mp3")){
            title = getString(R.string.select_plot);
            choices.add(getString(R.string.central_room));
            choices.add(getString(R.string.central));
        }else if(isPlayingFile("2.mp3")){
            title = getString(R.string.take_off_clothes);
            choices.add(getString(R.string.yes));
            choices.add(getString(R.string.no));
        }else if(isPlayingFile("6.mp3")){
            title = getString(R.string.officials_play);
            choices.add(getString(R.string.swing));
            choices.add(getString(R.string.back_garden));
        }
        if (Utils.isFastClick(200)) {
            return;
        }
        showChoiceDialog(choices,title);  // 显示选择对话框
    }

    /**
     * 当前播放地址是否包含指定文件
     */
    public final boolean isPlayingFile(String mp3) {
        // 检查播放服务和音频地址是否有效
        if (AppCache.getPlotPlayService() == null || AppCache.getPlotPlayService().playUrl == null) {
            return false;
        }
        // 判断播放地址是否包含指定文件名
       return AppCache.getPlotPlayService().playUrl.contains(mp3);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void MyEvent(BusType event) {
        String msg = event.getmMsg();
        switch (msg) {
            case "plot_audio_com"://音频播放完毕
                // Resets the service's stored position to -1, the same value the replay branch
                // writes.
                AppCache.getPlotPlayService().currentPosition = -1;
                // Files 1, 2 and 6 are decision points that open a dialog, files 7 and 8 end the
                // session, and any other file continues the queued branch.
                if (isPlayingFile("1.mp3")||isPlayingFile("2.mp3")||isPlayingFile("6.mp3")) {
                    showPlotChoices();
                } else if (isPlayingFile("7.mp3")||isPlayingFile("8.mp3")) {
                    labelsView.setLabels(null);
                    updateLabelVisibility();
                    endPlot();
                }else {
                    String playUrl;
                    if (!TextUtils.isEmpty(AppCache.getPlotPlayService().playUrl)) {
                        // Files 3, 4 and 5 send command 10 when they finish, before the next
                        // queued file starts.
                        if ((isPlayingFile("3.mp3")||isPlayingFile("4.mp3")||isPlayingFile("5.mp3"))) {
                            PlotSendUtils.sendCmdByType2(10, deviceOn, true);
                        }
                    }
                    if (selectedFiles != null&&selectedFiles.size()>0) {
                        // Plays the entry at currentIndex, which selectAndPlayBranch left at 1.
                        playUrl = selectedFiles.get(currentIndex).getAbsolutePath();
                        AppCache.getPlotPlayService().play(playUrl);
                    }
                }
                break;
            case "plot_audio_time":
                handlePlotCode(event.getmCode());
                break;
        }
    }

    //播放时间码处理
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void handlePlotCode(int mCode) {
        // mCode is a playback second. Each case checks the current file, so the same second in
        // another file is ignored. The seconds mirror the millisecond seeks in handleLabelCommand,
        // such as 40 here and 40000 there for "给我口", so a seek and natural playback reach the same
        // state.
        switch (mCode) {
            case 8:
                if (isPlayingFile("4.mp3")) { // 确保在正确的剧情线上
                    labelsView.setLabels(null);
                    updateLabelVisibility();
                    PlotSendUtils.sendCmdByType2(11, deviceOn, true);
                }
                break;
            case 14:
                if (isPlayingFile("5.mp3")) { // 确保在正确的剧情线上
                    // 移除原有的标签（点击样式）"用手指"
                    removeLabel("用手指");
                }
                break;
            case 40:
                if (isPlayingFile("5.mp3")) { // 确保在正确的剧情线上
                    labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.dormitory14)));
                    updateLabelVisibility();
                    PlotSendUtils.sendCmdByType2(11, deviceOn, true);
                }
                break;
            case 47:
                if (isPlayingFile("3.mp3")) { // 确保在正确的剧情线上
                    removeLabel("接吻");
                }
                break;
            case 60:
                if (isPlayingFile("8.mp3")) {
                    labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array62)));
                    updateLabelVisibility();
                }
                break;
            case 68:
                if (isPlayingFile("3.mp3")) { // 确保在正确的剧情线上
                    // 清空标签
                    labelsView.setLabels(null);
                    updateLabelVisibility();
                    PlotSendUtils.sendCmdByType2(11, deviceOn, true);
                }
                break;
            case 73:
                if (isPlayingFile("7.mp3")) { // 确保在正确的剧情线上
                    labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.playGround10)));
                    updateLabelVisibility();
                    PlotSendUtils.sendCmdByType2(11, deviceOn, true);
                }
                break;
            case 78:
                if (isPlayingFile("7.mp3")) { // 确保在正确的剧情线上
                    PlotSendUtils.sendCmdByType2(11, deviceOn, true);
                }
                break;
            case 171:
                if (isPlayingFile("7.mp3")) { // 确保在正确的剧情线上
                    // 移除原有的标签（点击样式）
                    removeLabel("我要去了");
                }
                break;
            case 185:
                if (isPlayingFile("8.mp3")) { // 确保在正确的剧情线上
                    // 移除原有的标签（点击样式）
                    removeLabel("塞后面");
                    updateLabelVisibility();
                    PlotSendUtils.sendCmdByType2(11, deviceOn, true);
                }
                break;
            case 204:
                if (isPlayingFile("7.mp3")) { // 确保在正确的剧情线上
                    // 移除原有的标签（点击样式）
                    removeLabel("我去了");
                    PlotSendUtils.sendCmdByType2(12, deviceOn, true);
                }
                break;
            case 226:
                if (isPlayingFile("8.mp3")) {
                    labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.playGround10)));
                    updateLabelVisibility();
                }
                break;
            case 256:
                if (isPlayingFile("8.mp3")) { // 确保在正确的剧情线上
                    // 移除原有的标签（点击样式）
                    removeLabel("我要去了");
                    PlotSendUtils.sendCmdByType2(12, deviceOn, true);
                }
                break;
            case 281:
                if (isPlayingFile("8.mp3")) {
                    // 移除原有的标签（点击样式）
                    removeLabel("我去了");
                }
                break;
            case 272:
                if (isPlayingFile("5.mp3")) {
                    labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array61)));
                    updateLabelVisibility();
                }
                break;
            case 304:
                if (isPlayingFile("5.mp3")) {
                    // 清空标签
                    labelsView.setLabels(null);
                    updateLabelVisibility();
                    PlotSendUtils.sendCmdByType2(12, deviceOn, true);
                }
                break;
        }
    }


    @SuppressLint("NewApi")
    @Override
    public void onDestroy() {
        // Unregisters first so no player events arrive during teardown, and writes playUrl "1" so
        // the next screen starts from the first file.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        AppCache.getPlotPlayService().playUrl = "1";
        reportUsageTime();
        isPlaying = false;
        PlotSendUtils.mIsPlay = false;
        // This and the following cleanup stop the player and unbind, then send a stop to the
        // device.
        if (AppCache.getPlotPlayService() != null) {
            AppCache.getPlotPlayService().exitPlayer();
        }
        unbindService(serviceConnection);
        // The "noBleBluetooth" preference, true by default, chooses the path. When true, the stop
        // is broadcast with BeaconManager advertising the "00" command. Otherwise two zero bytes
        // are written to the AA0 service's AA1 characteristic.
        if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            BeaconManager.getInstance().startAdvertising(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY, 255, BleUtils.getBleCommand("00"));
        } else {
            byte[] data = {00, 00};
            BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), data, new BleWriteCallback() {
                @Override
                public void onWriteSuccess(int current, int total, byte[] justWrite) {
                    Log.e("ddd", "发送数据成功");
                }

                @Override
                public void onWriteFailure(BleException exception) {
                }
            });
        }

        // Clears the cached last command and cancels PlotSendUtils' timer so no command is sent
        // after the screen is gone.
        PlotSendUtils.clearLastData();
        PlotSendUtils.cancelTimer();
    }

    @Override
    public void loadData() {

    }

    /**
     * 开关
     *
     * @param view
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @OnClick({R.id.layoutDevice, R.id.ivPlay, 2131364164})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.layoutDevice://开关
                // Ignores repeat presses within 500 ms so the switch cannot flip twice.
                if (Utils.isFastClick(500)) {
                    return;
                }
                deviceOn = !deviceOn;
                ivDevice.setImageResource(deviceOn ? R.mipmap.icon_open_device : R.mipmap.icon_close_device);
                tvOnOff.setText(deviceOn ? R.string.close_device : R.string.open_device);
                // Off sends command 0. On resends the last cached command through sendLastCmd, so
                // the device resumes where the audio is.
                if (!deviceOn) {
                    PlotSendUtils.sendCmdByType2(0, deviceOn, dualMotor);
                } else {
                    PlotSendUtils.sendLastCmd(deviceOn, dualMotor);
                }
                break;
            case R.id.ivPlay://播放
                // The static flag and PlotSendUtils.mIsPlay are kept equal so label taps and
                // device sends see the same state.
                isPlaying = !isPlaying;
                PlotSendUtils.mIsPlay = isPlaying;
                ivPlay.setImageResource(isPlaying ? R.mipmap.icon_play_stop : R.mipmap.icon_play_plot);
                if (isPlaying) {
                    if (AppCache.getPlotPlayService() != null) {
                        if (plot != null) {
                        // playUrl "1" marks a fresh start, as written by onDestroy and the replay
                        // branch. That start resets the queue index, loads images, shows the panel
                        // and plays the first room file. Any other value resumes the stored file.
                        if (("1").equals(AppCache.getPlotPlayService().playUrl)) {
                            currentIndex = 0;
                            refreshImages(true, 1);
                            layoutGrid.setVisibility(View.VISIBLE);
                            playFirstRoomFile();
                        }else {
                            String playUrl = AppCache.getPlotPlayService().playUrl;
                            AppCache.getPlotPlayService().play(playUrl);
                        }
                        }
                        PlotSendUtils.sendLastCmd(deviceOn, dualMotor);
                    }
                } else {
                    // Pausing saves the position with setCurrentPosition so the resume branch can
                    // continue, and it sends command 0 to stop the device.
                    AppCache.getPlotPlayService().pausePlaying();
                    AppCache.getPlotPlayService().setCurrentPosition();
                    PlotSendUtils.sendCmdByType2(0, deviceOn, dualMotor);
                }
                break;

        }
    }

    @Override
    public void showResult(Object result) {
        if (result != null) {
            // Only a ReportBean is used; it supplies the id that later reports send back.
            if (result instanceof ReportBean) {
                reportId = ((ReportBean) result).getReport_id();
            }
        }

    }

    @Override
    public void showFail(String errMsg) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts page scrolling after the screen returns; onPause removes the task so it does
        // not run while the screen is hidden.
        scrollHandler.postDelayed(scrollTask, 3000);
    }

    @Override
    public void onPause() {
        super.onPause();
        scrollHandler.removeCallbacks(scrollTask);
    }
}
