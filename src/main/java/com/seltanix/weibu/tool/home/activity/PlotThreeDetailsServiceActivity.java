/*
 * Runs an interactive audio story screen: the user picks one of three rooms, the bound
 * PlotPlayService plays that room's numbered audio files, and the screen reacts to playback events
 * from EventBus. A "plot_audio_com" event (track finished) picks the next track or opens a
 * two-choice dialog, and a "plot_audio_time" event (playback second) swaps the tappable labels at
 * fixed seconds; tapping a label seeks to the matching second. The shared state is roomType, the
 * sorted audioFiles, the answer path in selectedAudio and the service's playUrl. Device commands
 * go through PlotSendCmdUtils, and usage time is reported on open and on destroy.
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
import com.seltanix.weibu.common.bean.PlotDetailsBean;
import com.seltanix.weibu.common.bean.ReportBean;
import com.seltanix.weibu.common.bluetooth.BeaconManager;
import com.seltanix.weibu.common.bluetooth.BleUtils;
import com.seltanix.weibu.common.service.PlotPlayService;
import com.seltanix.weibu.common.utils.AppCache;
import com.seltanix.weibu.common.utils.DialogUtil;
import com.seltanix.weibu.common.utils.LLog;
import com.seltanix.weibu.common.utils.PlotDetailsUtils;
import com.seltanix.weibu.common.utils.PlotSendCmdUtils;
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
import java.util.Set;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlotThreeDetailsServiceActivity extends BaseActivity implements IBaseResultView {

    /**
     * Static, so the play state outlives a single instance until onDestroy resets it; clickView
     * flips it and onLabelClick ignores taps while it is false.
     */
    public static boolean playing;

    @BindView(R.id.layoutGrid)
    LinearLayout layoutGrid;
    @BindView(R.id.labels)
    LabelsView labelsView;
    @BindView(R.id.ivDevice)
    ImageView ivDevice;
    @BindView(R.id.layoutDevice)
    LinearLayout layoutDevice;
    @BindView(R.id.ivVoice)
    ImageView ivVoice;
    @BindView(R.id.tvOnOff)
    TextView tvOnOff;
    @BindView(R.id.tvTitleShow)
    TextView tvTitleShow;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ivPlay)
    ImageView ivPlay;
    public List<PlotDetailsBean> plotDetails = new ArrayList<>();
    /**
     * Bound in init with BIND_AUTO_CREATE and unbound in onDestroy; the playback calls in this
     * class reach the service through AppCache rather than through this field.
     */
    public BaseActivity.PlotPlayServiceConnection conn;
    public List<String> nodeNames = new ArrayList<>();//剧情第一节点点选项
    public List<String> choices = new ArrayList<>();//二选一对话框选项
    public List<String> endChoices = new ArrayList<>();//剧情结束点多个选项
    public PlotDataBean.Plot plot;
    public Resources resources;
    /**
     * Copied into PlotSendCmdUtils.mDeviceState on every toggle; it starts true, matching the flag
     * init sets.
     */
    public boolean deviceOn = true;
    public List<String> serviceImages = new ArrayList<>();
    /**
     * In loadPlotFiles, each entry that is a directory and whose path contains nursesRoom,
     * utilityRoom or wardRounds becomes one roomAudio entry.
     */
    public ArrayList<String> urlList;//剧情音频资源路径
    public String resourcePath;
    public ImageServiceAdapter serviceAdapter;
    /**
     * Stays 0 until showResult receives a ReportBean; while it is 0, reportUsage sends only the
     * name, afterwards it also sends report_id.
     */
    public int reportId;//上报使用时间的id
    public List<String> reserveNames = new ArrayList<>();
    public List<String> backupNames = new ArrayList<>();
    public String userId;
    /**
     * Set true by the "再来一次" choice and back to false when the play button resumes a chosen track.
     */
    public boolean replaying = false;
    public String lastText = "";
    public Timer timer;
    public IbCommonPresenter presenter;
    public String plotName;
    /**
     * 0 means no room has been chosen yet; onChoiceSelected sets it, and almost every branch in
     * the event, label and dialog handlers keys on it.
     */
    public int roomType = 0;//病房1，护士间2，杂物间3
    /**
     * Non-null while a choice dialog is open; showChoiceDialog will not open a second one, and
     * onChoiceSelected clears it before acting on the choice.
     */
    public Dialog dialog;
    /**
     * Filled on the worker thread that initData starts and read on the main thread by
     * playRoomAudio, which looks up a room by exactly one of these three keys.
     */
    public Map<String, List<File>> roomAudio = new HashMap<>();
    /**
     * The chosen room's files sorted by compareByNumber; every fixed index used in playAnswerAudio
     * and playOtherAudio depends on this order.
     */
    public List<File> audioFiles = new ArrayList<>();
    /**
     * Tracks picked from audioFiles by the last dialog answer; entry 0 plays at once, and MyEvent
     * plays entry 1 or 2 when a later track finishes.
     */
    public List<File> selectedAudio = new ArrayList<>();
    /**
     * Counts answer playbacks from playAnswerAudio and playOtherAudio; reset to 0 when the story
     * is restarted.
     */
    public int playCount = 0;
    public boolean lastAnswer = false;
    public boolean dualMotor = false;//是否包含双马达

    @Override
    public int setViewId() {
        return R.layout.activity_plot_details_service;
    }

    @Override
    public void findView() {
        // Must run before any @BindView field is used, since all view fields stay null until this
        // binding.
        ButterKnife.bind(this);

        ImmersionBar
                .with(this)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
        // The presenter reports back through showResult and showFail, which this activity
        // implements as the IBaseResultView.
        presenter = new IbCommonPresenter();
        presenter.attachView(this, this);
        // Empty string when no user id has been stored in preferences.
        userId = PreferenceUtil.getString("userid", "");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Makes MyEvent receive playback events; the matching unregister is the first step after
        // super in onDestroy.
        EventBus.getDefault().register(this);
        // plot is null when the extra is missing; the title, the ward-round image and the play
        // branch in clickView are skipped in that case.
        plot = (PlotDataBean.Plot) getIntent().getSerializableExtra("data");
        resourcePath = getIntent().getStringExtra("url");
        urlList = getIntent().getStringArrayListExtra("listUrl");
        dualMotor = getIntent().getBooleanExtra("dualMotor", false);
        //默认先屏蔽双马达
        dualMotor = false;
        // Both command flags start true so device commands can be sent from the moment the screen
        // opens; the play button and device toggle change them afterwards.
        PlotSendCmdUtils.mDeviceState = true;
        PlotSendCmdUtils.mIsPlay = true;
        plotName = getIntent().getStringExtra("plotName");
        LLog.i("收到设备马达信息", dualMotor + "");
        LLog.i("当前剧情文件的资源路径", resourcePath);
        if (plot != null)
            setTvTitleName(plot.getTitle());
        // Binding creates the playback service if it is not already running; the playback calls
        // later in this class go through AppCache.getPlotPlayService().
        conn = new PlotPlayServiceConnection();
        Intent intent = new Intent();
        intent.setClass(this, PlotPlayService.class);
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
        resources = getResources();

        // The adapter is given the serviceImages list itself, so later clear/add calls on that
        // list plus notifyDataSetChanged are how the pages change.
        serviceAdapter = new ImageServiceAdapter(serviceImages, this);
        viewPager.setAdapter(serviceAdapter);
        // initData returns at once and loads on another thread, so nodeNames and roomAudio can
        // still be empty for a short time after init.
        initData();
        addWardRound();
        // The first report is sent while reportId is still 0, so it carries only the plot name.
        reportUsage();
    }

    /**
     * Main-thread handler: any message advances the pager by one page and wraps after the last.
     * With 3 images and current item 2, 2 < 2 is false, so it goes back to page 0; with 1 image it
     * keeps setting page 0.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            int currentItem = viewPager.getCurrentItem();
            if (currentItem < serviceImages.size() - 1) {
                viewPager.setCurrentItem(currentItem + 1);
            } else {
                viewPager.setCurrentItem(0);
            }
        }
    };

    private void addWardRound() {
        if (plot != null) {
            // Until a room is chosen, the pager shows a single page: the first image of the first
            // ward-round group.
            serviceImages.add(plot.getScene().getWardRounds().get(0).get(0));
            serviceAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Label handlers pass milliseconds; 20000 jumps to second 20, the same second at which
     * onPlayTime would change labels for that track.
     */
    private void seekTo(int msec) {
        AppCache.getPlotPlayService().playSeekTo(msec);
    }

    /**
     * 根据播放进度控制标签的显示与隐藏
     *
     * @param sec 播放的进度 sec
     */
    public final void onPlayTime(int sec){
        // A case acts only when the second, roomType and the file-name suffix in playUrl all
        // match, so the same second means different things per room; setting labels to null hides
        // the grid through updateLabelVisibility.
        switch (sec) {
            case 10:
                /*病房播放*/
                if (roomType == 1) {
                    // contains matches the suffix anywhere in the path, so "5.mp3" is also found
                    // in a name such as 15.mp3.
                    if (AppCache.getPlotPlayService().playUrl.contains("5.mp3")) {
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array40)));
                        updateLabelVisibility();
                    }
                }
                break;
            case 19:
                /*杂物间播放*/
                if (roomType == 3) {
                    if (AppCache.getPlotPlayService().playUrl.contains("5.mp3")) {
                        labelsView.setLabels(null);
                        updateLabelVisibility();
                    }
                }
                break;
            case 20:
                /*护士间播放*/
                if (roomType == 2) {
                    if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array46)));
                        updateLabelVisibility();
                    }
                }
                break;
            case 21:
                /*病房播放*/
                if (roomType == 1) {
                    if (AppCache.getPlotPlayService().playUrl.contains("8.mp3")) {
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array45)));
                        updateLabelVisibility();
                    }
                }
                break;
            case 23:
                /*护士间播放*/
                if (roomType == 2) {
                    if (AppCache.getPlotPlayService().playUrl.contains("7.mp3")) {
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array29)));
                        updateLabelVisibility();
                    }
                }
                break;
            case 26:
                /*病房播放*/
                if (roomType == 1) {
                    if (AppCache.getPlotPlayService().playUrl.contains("6.mp3")) {
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array43)));
                        updateLabelVisibility();
                    }
                }
                break;
            case 29:
                /*杂物间播放*/
                if (roomType == 3) {
                    if (AppCache.getPlotPlayService().playUrl.contains("6.mp3")) {
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array29)));
                        updateLabelVisibility();
                        // At this second the utility room also sends device command 2, alongside
                        // the new labels.
                        PlotSendCmdUtils.sendCmdData(2);
                    }
                }
                break;
            case 33:
                /*杂物间播放*/
                if (roomType == 3) {
                    if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                        labelsView.setLabels(null);
                        updateLabelVisibility();
                    }
                }
                break;
            case 41:
                /*病房播放*/
                if (roomType == 1) {
                    if (AppCache.getPlotPlayService().playUrl.contains("7.mp3")) {
                        labelsView.setLabels(null);
                        updateLabelVisibility();
                    }
                }
                break;
            case 46:
                /*护士间播放*/
                if (roomType == 2) {
                    if (AppCache.getPlotPlayService().playUrl.contains("6.mp3")) {
                        labelsView.setLabels(null);
                        updateLabelVisibility();
                    }
                }
                break;
            case 51:
                /*护士间播放*/
                if (roomType == 2) {
                    if (AppCache.getPlotPlayService().playUrl.contains("7.mp3")) {
                        // Only a device command is sent here; the labels stay as they were.
                        PlotSendCmdUtils.sendCmdData(2);
                    }
                }
                break;
            case 59:
                /*病房播放*/
                if (roomType == 1) {
                    if (AppCache.getPlotPlayService().playUrl.contains("8.mp3")) {
                        labelsView.setLabels(null);
                        updateLabelVisibility();
                        PlotSendCmdUtils.sendCmdData(2);
                    }
                }
                break;
            case 72:
                /*护士间播放*/
                if (roomType == 2) {
                    if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array40)));
                        updateLabelVisibility();
                    }
                }
                break;
            case 87:
                /*病房播放*/
                if (roomType == 1) {
                    if (AppCache.getPlotPlayService().playUrl.contains("6.mp3")) {
                        labelsView.setLabels(null);
                        updateLabelVisibility();
                    }
                }
                break;
            case 96:
                /*护士间播放*/
                if (roomType == 2) {
                    if (AppCache.getPlotPlayService().playUrl.contains("7.mp3")) {
                        PlotSendCmdUtils.sendCmdData(3);
                    }
                }
                break;
            case 104:
                /*病房播放*/
                if (roomType == 1) {
                    if (AppCache.getPlotPlayService().playUrl.contains("9.mp3")) {
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array17)));
                        updateLabelVisibility();
                    }
                }else if (roomType == 2) {
                    /*护士间播放*/
                    if (AppCache.getPlotPlayService().playUrl.contains("7.mp3")) {
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array17)));
                        updateLabelVisibility();
                    }
                }
                break;
            case 117:
                /*病房播放*/
                if (roomType == 1) {
                    if (AppCache.getPlotPlayService().playUrl.contains("5.mp3")) {
                        labelsView.setLabels(null);
                        updateLabelVisibility();
                    }
                }
                break;
            case 139:
                /*护士间播放*/
                if (roomType == 2) {
                    if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                        labelsView.setLabels(null);
                        updateLabelVisibility();
                    }
                }
                break;
            case 157:
                /*杂物间播放*/
                if (roomType == 3) {
                    if (AppCache.getPlotPlayService().playUrl.contains("6.mp3")) {
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array17)));
                        updateLabelVisibility();
                        // Second 157 of the utility room's 6.mp3 shows array17 and sends command
                        // 3, the same result as tapping "我要去了" there.
                        PlotSendCmdUtils.sendCmdData(3);
                    }
                }
                break;
            default:
        }
    }

    /**
     * Refills the list in place so the adapter, which holds this same list, sees the change; which
     * images come back depends on all, roomType, type and plot inside PlotDetailsUtils.
     */
    private void loadServiceImages(boolean all, int type) {
        serviceImages.clear();
        serviceImages.addAll(PlotDetailsUtils.getServiceImageList(all, roomType, type, plot));
        serviceAdapter.notifyDataSetChanged();
    }

    /**
     * Called once from init and once from onDestroy; by the second call showResult has usually set
     * reportId, so that request carries report_id.
     */
    private void reportUsage() {
        LLog.i("上报使用时间", reportId + "");
        HashMap map = new HashMap<>();
        map.put("name", plotName);
        if (reportId != 0)
            map.put("report_id", reportId + "");
        // The reply arrives through showResult if it is a ReportBean; a failure goes to showFail,
        // which leaves reportId unchanged.
        presenter.reportPlotUsageTime(map);
    }

    @OnClick({R.id.ivPlay, R.id.layoutDevice, 2131364164})
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.ivPlay:
                // The static flag is toggled first and copied to PlotSendCmdUtils.mIsPlay, so
                // device commands follow the play state.
                playing = !playing;
                PlotSendCmdUtils.mIsPlay = playing;
                // The icon is set from the new state: the stop icon while playing, the play icon
                // while paused.
                ivPlay.setImageResource(playing ? R.mipmap.icon_play_stop : R.mipmap.icon_play_plot);
                if (playing) {
                    if (AppCache.getPlotPlayService() != null) {
                        if (plot != null) {
                            // playUrl "1" marks that no track has been chosen yet (set on replay
                            // and on destroy), so pressing play opens the story-node chooser
                            // instead of resuming a track.
                            if (AppCache.getPlotPlayService().playUrl.equals("1")) {
                                layoutGrid.setVisibility(View.VISIBLE);
                                showChoiceDialog(nodeNames, "选择故事");
                            } else {
                                replaying = false;
                                // Plays the current track again by its path; the resume point is
                                // left to the service, which setCurrentPosition updated on pause.
                                AppCache.getPlotPlayService().play(AppCache.getPlotPlayService().playUrl);
                            }
                        }
                        //继续发送剧情停止之前的数据
                        PlotSendCmdUtils.sendLastCmd();
                    }
                } else {
                    //暂停
                    AppCache.getPlotPlayService().pausePlaying();
                    // Pausing stores the playback position in the service and then sends command 0
                    // to the device.
                    AppCache.getPlotPlayService().setCurrentPosition();
                    PlotSendCmdUtils.sendCmdData(0);
                }
                break;
            case R.id.layoutDevice:
                // A second tap within 500 ms is ignored, so one double tap cannot switch the
                // device off and on again.
                if (Utils.isFastClick(500)) return;
                deviceOn = !deviceOn;
                PlotSendCmdUtils.mDeviceState = deviceOn;
                ivDevice.setImageResource(deviceOn ? R.mipmap.icon_open_device : R.mipmap.icon_close_device);
                tvOnOff.setText(deviceOn ? R.string.close_device : R.string.open_device);
                // Turning the device off sends command 0; turning it on resends the last command
                // PlotSendCmdUtils kept.
                if (!deviceOn) {
                    PlotSendCmdUtils.sendCmdData(0);
                } else {
                    //继续发送剧情停止之前的数据
                    PlotSendCmdUtils.sendLastCmd();
                }
                break;
        }
    }


    /**
     * 加载所有音频文件
     */
    private void loadPlotFiles() {
        // Runs on the worker thread from initData, once per screen; choices is cleared again by
        // both dialog builders before use, so only endChoices keeps these two entries as they are.
        choices.add("是");
        choices.add("否");
        endChoices.add("再来一次");
        endChoices.add("关闭退出");
        nodeNames.clear();
        // Needs plot to be non-null, since plot.getId() is called here without a check.
        nodeNames.addAll(PlotDetailsUtils.getPlotNodeName(this, plot.getId()));
        if (urlList != null) {
            for (String s : urlList) {
                //资源判断
                if (FileUtils.isDir(s)) {
                    if (s.contains("nursesRoom")) {
                        roomAudio.put("nursesRoom", FileUtils.listFilesInDir(s));
                    } else if (s.contains("utilityRoom")) {
                        roomAudio.put("utilityRoom", FileUtils.listFilesInDir(s));
                    } else if (s.contains("wardRounds")) {
                        roomAudio.put("wardRounds", FileUtils.listFilesInDir(s));
                    }
                }
            }
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void initEvents() {
        // Every tap is forwarded to onLabelClick, which drops it while playback is paused.
        labelsView.setOnLabelClickListener((view, data, position) -> onLabelClick(view, data, position));
    }

    /**
     * 标签点击事件
     *
     * @param data
     */

    @RequiresApi(api = Build.VERSION_CODES.N)
    private void handleLabelAction(String data) {
        // Each label jumps within the current track to the second where onPlayTime would change
        // labels, and sets those labels at once. "吃奶" in room 2 on 4.mp3 seeks to 20000 ms and
        // shows array46, matching case 20. A label that does not fit roomType and the playUrl
        // suffix does nothing.
        switch (data) {
            case "吃奶":
                //护士间播放
                if (roomType == 2) {
                    if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                        seekTo(20000);
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array46)));
                        updateLabelVisibility();
                    }
                }
                break;
            // "加速" means different jumps per room: the ward's 9.mp3 goes to 104 s with array17 and
            // command 3, the utility room's 6.mp3 goes to 29 s with the labels cleared and command
            // 2.
            case "加速":
                //病房播放
                if (roomType == 1) {
                    if (AppCache.getPlotPlayService().playUrl.contains("9.mp3")) {
                        seekTo(104000);
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array17)));
                        updateLabelVisibility();
                        PlotSendCmdUtils.sendCmdData(3);
                    }
                }
                //杂物间播放
                else if (roomType == 3) {
                    if (AppCache.getPlotPlayService().playUrl.contains("6.mp3")) {
                        seekTo(29000);
                        labelsView.setLabels(null);
                        updateLabelVisibility();
                        PlotSendCmdUtils.sendCmdData(2);
                    }
                }
                break;
            case "夹住":
                //病房播放
                if (roomType == 1) {
                    if (AppCache.getPlotPlayService().playUrl.contains("6.mp3")) {
                        seekTo(87000);
                        labelsView.setLabels(null);
                        updateLabelVisibility();
                    }
                }
                break;
            case "摸胸":
                //杂物间播放
                if (roomType == 3) {
                    if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                        seekTo(33000);
                        labelsView.setLabels(null);
                        updateLabelVisibility();
                    }
                }
                break;
            case "伸手指":
                //病房播放
                if (roomType == 1) {
                    if (AppCache.getPlotPlayService().playUrl.contains("7.mp3")) {
                        seekTo(41000);
                        labelsView.setLabels(null);
                        updateLabelVisibility();
                    }
                }
                break;
            case "厉害吗":
                //护士间播放
                if (roomType == 2) {
                    if (AppCache.getPlotPlayService().playUrl.contains("7.mp3")) {
                        seekTo(23000);
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array29)));
                        updateLabelVisibility();
                    }
                }
                break;
            // Ward and nurses' room use different tracks and seconds for this label, 117 s in
            // 5.mp3 and 139 s in 4.mp3, and both clear the labels.
            case "按住头":
                //病房播放
                if (roomType == 1) {
                    if (AppCache.getPlotPlayService().playUrl.contains("5.mp3")) {
                        seekTo(117000);
                        labelsView.setLabels(null);
                        updateLabelVisibility();
                    }
                }
                //护士间播放
                else if (roomType == 2) {
                    if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                        seekTo(139000);
                        labelsView.setLabels(null);
                        updateLabelVisibility();
                    }
                }
                break;
            case "我要你":
                //杂物间播放
                if (roomType == 3) {
                    if (AppCache.getPlotPlayService().playUrl.contains("5.mp3")) {
                        seekTo(19000);
                        labelsView.setLabels(null);
                        updateLabelVisibility();
                    }
                }
                break;
            case "放进去":
                //病房播放
                if (roomType == 1) {
                    if (AppCache.getPlotPlayService().playUrl.contains("8.mp3")) {
                        seekTo(59000);
                        labelsView.setLabels(null);
                        updateLabelVisibility();
                        PlotSendCmdUtils.sendCmdData(2);
                    }
                }
                break;
            case "要进去":
                //护士间播放
                if (roomType == 2) {
                    if (AppCache.getPlotPlayService().playUrl.contains("6.mp3")) {
                        seekTo(46000);
                        labelsView.setLabels(null);
                        updateLabelVisibility();
                    }
                }
                break;
            case "跪着吃":
                //护士间播放
                if (roomType == 2) {
                    if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                        seekTo(72000);
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array40)));
                        updateLabelVisibility();
                    }
                }
                break;
            case "抱到床上":
                //病房播放
                if (roomType == 1) {
                    if (AppCache.getPlotPlayService().playUrl.contains("8.mp3")) {
                        seekTo(21000);
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array45)));
                        updateLabelVisibility();
                    }
                }
                break;
            // Both rooms jump to a point that shows array17 and sends command 3, matching the
            // onPlayTime cases at 104 s and 157 s.
            case "我要去了":
                //护士间播放
                if (roomType == 2) {
                    if (AppCache.getPlotPlayService().playUrl.contains("7.mp3")) {
                        seekTo(104000);
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array17)));
                        updateLabelVisibility();
                        PlotSendCmdUtils.sendCmdData(3);
                    }
                }
                //杂物间播放
                else if (roomType == 3) {
                    if (AppCache.getPlotPlayService().playUrl.contains("6.mp3")) {
                        seekTo(157000);
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array17)));
                        updateLabelVisibility();
                        PlotSendCmdUtils.sendCmdData(3);
                    }
                }
                break;
            // The only label that ignores roomType and playUrl; it ends the story from any track.
            case "结束剧情":
                endPlot();
                //清除上次的数据命令
                PlotSendCmdUtils.clearLastData();
                break;
            case "解开内衣":
                //病房播放
                if (roomType == 1) {
                    if (AppCache.getPlotPlayService().playUrl.contains("6.mp3")) {
                        seekTo(26000);
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array43)));
                        updateLabelVisibility();
                    }
                }
                break;
        }
    }

    /**
     * Stops audio, hides the labels, opens the end dialog with "再来一次" and "关闭退出", sends command 0,
     * then calls exitHandler on the service. MyEvent also calls it when a room's last track ends:
     * 6.mp3 for the utility room, 7.mp3 for the nurses' room, 9.mp3 for the ward.
     */
    private void endPlot() {
        AppCache.getPlotPlayService().stopPlaying();
        layoutGrid.setVisibility(View.INVISIBLE);
        showChoiceDialog(endChoices, "剧情结束了");
        //发送0指令
        PlotSendCmdUtils.sendCmdData(0);
        AppCache.getPlotPlayService().exitHandler();
    }

    /**
     * Removes the first label equal to service from both the view children and the list from
     * getLabels, at the same index so views and data stay aligned. Null or empty input and an
     * absent label leave everything unchanged.
     */
    private synchronized void removeLabel(String service) {
        if (TextUtils.isEmpty(service)) return;
        List<String> labels = labelsView.getLabels();
        for (int i = 0; i < labels.size(); i++) {
            if (labels.get(i).equals(service)) {
                labelsView.removeViewAt(i);
                labelsView.getLabels().remove(i);
                updateLabelVisibility();
                return;
            }
        }
    }

    /**
     * The grid is shown only for a non-empty label list; null counts as empty, so every
     * setLabels(null) followed by this call hides it.
     */
    private void updateLabelVisibility() {
        LLog.i("标签是否显示", AppCache.getPlotPlayService().playUrl + "");
        if (labelsView.getLabels() == null || labelsView.getLabels().size() == 0) {
            layoutGrid.setVisibility(View.INVISIBLE);
            LLog.i("标签是否显示", AppCache.getPlotPlayService().playUrl + "隐藏");
        } else {
            layoutGrid.setVisibility(View.VISIBLE);
            LLog.i("标签是否显示", AppCache.getPlotPlayService().playUrl + "显示" + labelsView.getLabels().size());
        }
    }

    /**
     * Used by the nurses' room door dialog, where "关闭" counts as yes and "打开" as no.
     */
    private void answerAndPlay(boolean yes) {
        lastAnswer = yes;
        tvTitleShow.setText(getString(R.string.you_speak));
        playAnswerAudio(yes);
    }

    /**
     * Builds the path for the later dialog by keeping fixed indices of the sorted audioFiles per
     * room and answer, then plays entry 0. Ward with yes keeps 5, 7, 8, so index 5 plays now and
     * MyEvent can later play 7 or 8 as entries 1 and 2.
     */
    public final void playOtherAudio(boolean yes) {
        lastAnswer = yes;
        selectedAudio.clear();
        if (roomType == 1) {
            if (yes) {
                // Indices beyond a short list are simply skipped; if none are kept,
                // selectedAudio.get(0) below throws IndexOutOfBoundsException.
                for (int i = 0; i < audioFiles.size(); i++) {
                    if (i == 5 || i == 7 || i == 8) {
                        selectedAudio.add(audioFiles.get(i));
                    }
                }
            } else {
                for (int i = 0; i < audioFiles.size(); i++) {
                    if (i == 6 || i == 7 || i == 8) {
                        selectedAudio.add(audioFiles.get(i));
                    }
                }
            }
        } else if (roomType == 2) {
            if (yes) {
                for (int i = 0; i < audioFiles.size(); i++) {
                    if (i == 4 || i == 6) {
                        selectedAudio.add(audioFiles.get(i));
                    }
                }
            } else {
                for (int i = 0; i < audioFiles.size(); i++) {
                    if (i == 5 || i == 6) {
                        selectedAudio.add(audioFiles.get(i));
                    }
                }
            }
        } else if (roomType == 3) {
            if (yes) {
                for (int i = 0; i < audioFiles.size(); i++) {
                    if (i == 3 || i == 5) {
                        selectedAudio.add(audioFiles.get(i));
                    }
                }
            } else {
                for (int i = 0; i < audioFiles.size(); i++) {
                    if (i == 4 || i == 5) {
                        selectedAudio.add(audioFiles.get(i));
                    }
                }
            }
        }
        LLog.i("播放第一个音频", selectedAudio.get(0).getAbsolutePath());
        // Playing entry 0 changes the service's playUrl to that path, which decides the next
        // branch in MyEvent.
        AppCache.getPlotPlayService().play(selectedAudio.get(0).getAbsolutePath());
        playCount++;
    }

    /**
     * The same scheme for the first dialog: ward yes keeps 3 and 4, no keeps 2 and 4; nurses' room
     * yes 1 and 3, no 2 and 3; utility room keeps only 1 for yes or 2 for no. The second entry is
     * what MyEvent plays when the first one ends.
     */
    private void playAnswerAudio(boolean yes) {
        Log.i("选择弹窗节点音频", audioFiles.size() + "");
        lastAnswer = yes;
        selectedAudio.clear();
        if (roomType == 1) {
            if (yes) {
                for (int i = 0; i < audioFiles.size(); i++) {
                    if (i == 3 || i == 4) {
                        selectedAudio.add(audioFiles.get(i));
                    }
                }
            } else {
                for (int i = 0; i < audioFiles.size(); i++) {
                    if (i == 2 || i == 4) {
                        selectedAudio.add(audioFiles.get(i));
                    }
                }
            }
        } else if (roomType == 2) {
            if (yes) {
                for (int i = 0; i < audioFiles.size(); i++) {
                    if (i == 1 || i == 3) {
                        selectedAudio.add(audioFiles.get(i));
                    }
                }
            } else {
                for (int i = 0; i < audioFiles.size(); i++) {
                    if (i == 2 || i == 3) {
                        selectedAudio.add(audioFiles.get(i));
                    }
                }
            }
        } else if (roomType == 3) {
            if (yes) {
                for (int i = 0; i < audioFiles.size(); i++) {
                    if (i == 1) {
                        selectedAudio.add(audioFiles.get(i));
                    }
                }
            } else {
                for (int i = 0; i < audioFiles.size(); i++) {
                    if (i == 2) {
                        selectedAudio.add(audioFiles.get(i));
                    }
                }
            }
        }
        LLog.i("播放第一个音频", selectedAudio.get(0).getAbsolutePath());
        AppCache.getPlotPlayService().play(selectedAudio.get(0).getAbsolutePath());
        playCount++;
    }

    /**
     * 展示二选一选择弹窗
     */
    private void showYesNoChoice() {
        // The current track is stopped before the question, so no completion event arrives while
        // the dialog is open.
        AppCache.getPlotPlayService().stopPlaying();
        String msg = "";
        choices.clear();
        // Message and options depend on the room; with roomType 0 both stay empty.
        if (roomType == 1) {
            msg = getString(R.string.whether_curtain);
            choices.add(getString(R.string.yes));
            choices.add(getString(R.string.no));
        } else if (roomType == 2) {
            msg = getString(R.string.whether_door);
            choices.add(getString(R.string.close));
            choices.add(getString(R.string.open));
        } else if (roomType == 3) {
            msg = getString(R.string.whether_shelf);
            choices.add(getString(R.string.yes));
            choices.add(getString(R.string.no));
        }
        // When Utils.isFastClick(200) reports a repeat, the method returns without a dialog even
        // though the track has already been stopped.
        if (Utils.isFastClick(200)) return;
        showChoiceDialog(choices, msg);
    }

    /**
     * 展示特殊选择弹窗
     */
    public final void showSpecialChoice() {
        AppCache.getPlotPlayService().stopPlaying();
        String msg = "";
        choices.clear();
        // Options exist only for plot id 3; any other plot gets an empty message and no choices.
        if (plot.getId() == 3) {
            if (roomType == 1) {
                msg = getString(R.string.whether_sound);
                choices.add(getString(R.string.yes));
                choices.add(getString(R.string.no));
            } else if (roomType == 2) {
                msg = getString(R.string.whether_person);
                choices.add(getString(R.string.yes));
                choices.add(getString(R.string.no));
            } else if (roomType == 3) {
                // The utility room's options are handled in onChoiceSelected as "等人离开" and "躲着继续".
                msg = getString(R.string.whether_open);
                choices.add(getString(R.string.wait_live));
                choices.add(getString(R.string.continue_hide));
            }
        }
        if (Utils.isFastClick(200)) return;
        showChoiceDialog(choices, msg);
    }

    /**
     * 展示选择弹窗
     *
     * @param list
     * @param msg
     */
    private void showChoiceDialog(List<String> list, String msg) {
        // Only one dialog at a time: the field is cleared only in onChoiceSelected.
        if (dialog != null) return;
        // The selection callback passes the option text, which onChoiceSelected uses to pick the
        // branch.
        dialog = DialogUtil.dialogPlotNode(this, list, msg, (type, content) -> onChoiceSelected(type, content));
    }

    /**
     * 弹窗选项点击事件
     */
    public final void onChoiceSelected(int type, String content) {
        // dialog is cleared first so any branch below may open the next dialog through
        // showChoiceDialog.
        dialog.dismiss();
        dialog = null;
        LLog.i("弹窗选择的数据", type + content);
        // The branch is chosen by the option text, not by type, so options built from string
        // resources must equal these literals to be handled.
        switch (content) {
            // roomType is set before loadServiceImages, which reads it; the room key passed to
            // playRoomAudio must match a roomAudio key, and command 1 is sent once the room
            // starts.
            case "和白衣天使在护士间":
                roomType = 2;
                loadServiceImages(false, 0);
                playRoomAudio("nursesRoom");
                PlotSendCmdUtils.sendCmdData(1);
                break;
            case "和白衣天使在杂物间":
                roomType = 3;
                loadServiceImages(false, 0);
                playRoomAudio("utilityRoom");
                PlotSendCmdUtils.sendCmdData(1);
                break;
            // A "否" while the ward is on 5.mp3 or the nurses' room is on 4.mp3 answers the later
            // dialog, so playOtherAudio runs; the utility room treats 2.mp3 or 3.mp3 that way;
            // otherwise it answers the first dialog.
            case "否":
                tvTitleShow.setText(getString(R.string.you_speak));
                if (roomType == 1) {
                    if (AppCache.getPlotPlayService().playUrl.contains("5.mp3")) {
                        playOtherAudio(false);
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array42)));
                    } else {
                        playAnswerAudio(false);
                    }
                } else if (roomType == 2) {
                    if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                        playOtherAudio(false);
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array50)));
                        updateLabelVisibility();
                    } else {
                        playAnswerAudio(false);
                    }
                } else if (roomType == 3) {
                    if (AppCache.getPlotPlayService().playUrl.contains("2.mp3") || AppCache.getPlotPlayService().playUrl.contains("3.mp3")) {
                        playOtherAudio(false);
                    } else {
                        playAnswerAudio(false);
                    }
                }
                updateLabelVisibility();
                break;
            // Mirrors the "否" branch with yes, except the nurses' room sets no labels here.
            case "是":
                tvTitleShow.setText(getString(R.string.you_speak));
                if (roomType == 1) {
                    if (AppCache.getPlotPlayService().playUrl.contains("5.mp3")) {
                        playOtherAudio(true);
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array41)));
                    } else {
                        playAnswerAudio(true);
                    }
                } else if (roomType == 2) {
                    if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                        playOtherAudio(true);
                    } else {
                        playAnswerAudio(true);
                    }
                } else if (roomType == 3) {
                    if (AppCache.getPlotPlayService().playUrl.contains("2.mp3") || AppCache.getPlotPlayService().playUrl.contains("3.mp3")) {
                        playOtherAudio(true);
                    } else {
                        playAnswerAudio(true);
                    }
                }
                updateLabelVisibility();
                break;
            // The nurses' room door question offers "关闭" and "打开" instead of yes and no.
            case "关闭":
                answerAndPlay(true);
                updateLabelVisibility();
                break;
            case "打开":
                answerAndPlay(false);
                updateLabelVisibility();
                break;
            // Returns to the state before a room was chosen: roomType 0, all scene images, playUrl
            // "1" so the play button reopens the chooser, and currentPosition -1; the node chooser
            // opens 200 ms later on the main handler.
            case "再来一次":
                playCount = 0;
                lastAnswer = false;
                roomType = 0;
                loadServiceImages(true, 0);
                layoutGrid.setVisibility(View.VISIBLE);
                AppCache.getPlotPlayService().playUrl = "1";
                AppCache.getPlotPlayService().currentPosition = -1;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showChoiceDialog(nodeNames, "");
                    }
                }, 200);
                replaying = true;
                labelsView.setLabels(null);
                tvTitleShow.setText(getString(R.string.plot_cont));
                break;
            case "关闭退出":
                finish();
                break;
            // The two options of the utility room's special dialog; each plays the later answer
            // path and shows its own labels.
            case "等人离开":
                playOtherAudio(true);
                labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array47)));
                updateLabelVisibility();
                break;
            case "躲着继续":
                playOtherAudio(false);
                labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.dormitory14)));
                updateLabelVisibility();
                break;
            case "和白衣天使在病房":
                roomType = 1;
                loadServiceImages(false, 0);
                playRoomAudio("wardRounds");
                PlotSendCmdUtils.sendCmdData(1);
                break;
        }
    }

    /**
     * 播放房间音频
     */
    private void playRoomAudio(String url) {
        // Copies the named room's files into audioFiles, sorts them, then plays the first file
        // whose name contains "1". If the key is absent, for example while loading is still
        // running, audioFiles keeps its old contents.
        if (TextUtils.isEmpty(url)) return;
        Set<String> strings = roomAudio.keySet();
        for (String key : strings) {
            Log.i("获取音频Key", key);
            if (url.equals(key)) {
                List<File> files = roomAudio.get(key);
                audioFiles.clear();
                audioFiles.addAll(files);
                // Sorting with PlotGoldenDetailsServiceActivity.compareByNumber sets the order
                // that every fixed index in the answer methods relies on.
                Collections.sort(audioFiles, PlotGoldenDetailsServiceActivity::compareByNumber);
                break;
            }
        }
        for (File file : audioFiles) {
            // The first sorted file whose name contains "1" plays, and the loop stops there; with
            // no such file nothing plays.
            if (file.getName().contains("1")) {
                AppCache.getPlotPlayService().play(file.getAbsolutePath());
                break;
            }
        }
    }

    /**
     * 初始化剧情音频
     */
    private void initData() {
        // A plain thread with no join or callback; nothing else waits for it to finish.
        new Thread(() -> loadPlotFiles()).start();
    }

    @Override
    public void loadData() {
    }


    private void onLabelClick(TextView textView, Object data, int position) {
        // Taps while paused are dropped, so labels cannot seek a stopped track.
        if (playing) {
            LLog.i("点击的标签", data + ":" + position);
            handleLabelAction(data.toString());
        }
    }

    @Override
    public void showResult(Object data) {
        // Only a ReportBean is handled; any other result is ignored.
        if (data != null && data instanceof ReportBean) {
            reportId = ((ReportBean) data).getReport_id();
        }
    }

    @Override
    public void showFail(String msg) {

    }

    @Override
    public void onDestroy() {
        // Order: stop events, mark no track with "1", send the final report, clear the play flags,
        // exit and unbind the player, send an all-off command over BLE or by advertising, then
        // clear the stored commands and the PlotSendCmdUtils timer.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        AppCache.getPlotPlayService().playUrl = "1";
        reportUsage();
        playing = false;
        PlotSendCmdUtils.mIsPlay = false;
        if (AppCache.getPlotPlayService() != null) {
            AppCache.getPlotPlayService().exitPlayer();
        }
        unbindService(conn);
        // The preference defaults to true, so when it has never been set the advertising branch
        // runs.
        if (!PreferenceUtil.getBoolean("noBleBluetooth", true)) {
            // Two zero bytes are written to the service and characteristic UUIDs that BleUtils
            // supplies; the result is only logged.
            byte[] values = {(byte) 0x00, (byte) 0x00};
            BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), values, new BleWriteCallback() {
                @Override
                public void onWriteSuccess(int current, int total, byte[] justWrite) {
                    Log.e("ddd", "发送数据成功");

                }

                @Override
                public void onWriteFailure(BleException exception) {

                }
            });
        } else {
            // The local timer is cancelled and cleared, if set, before advertising starts.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            // Advertises the command BleUtils builds from "00" in low-latency mode.
            BeaconManager.getInstance().startAdvertising(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY, 0xff, BleUtils.getBleCommand("00"));
        }
        //清除上次的数据命令
        PlotSendCmdUtils.clearLastData();
        //关闭定时器
        PlotSendCmdUtils.cancelTimer();
    }

    @Override
    public void onPause() {
        // Removing the task in onPause means the pager stops rotating while the screen is hidden.
        super.onPause();
        //移除发送消息
        handler.removeCallbacks(heartbeatTask);
    }

    @Override
    public void onResume() {
        // Starts the rotation chain again; the first page change comes 3 s after the screen
        // returns.
        super.onResume();
        //延迟发送消息
        handler.postDelayed(heartbeatTask, 3000);
    }

    /**
     * Runs on the main thread, so view and playback calls here are safe to make without posting;
     * "plot_audio_com" means a track ended and "plot_audio_time" carries a playback second.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void MyEvent(BusType busMessage) {
        String message = busMessage.getmMsg();
        switch (message) {
            case "plot_audio_com":
                // After a track ends, the stored position is reset to -1 before the next track is
                // chosen.
                AppCache.getPlotPlayService().currentPosition = -1;
                // Suffixes are checked from 1.mp3 to 9.mp3 and the first match wins; because
                // contains is used, a path such as 11.mp3 takes the 1.mp3 branch.
                if (AppCache.getPlotPlayService().playUrl.contains("1.mp3")) {
                    if (roomType == 2 || roomType == 3) {
                        showYesNoChoice();
                    } else {
                        // In the ward, the end of 1.mp3 plays index 1 of audioFiles at once
                        // instead of asking the question.
                        if (audioFiles != null && audioFiles.size() > 1)
                            AppCache.getPlotPlayService().play(audioFiles.get(1).getAbsolutePath());
                    }
                } else if (AppCache.getPlotPlayService().playUrl.contains("2.mp3")) {
                    if (roomType == 1) {
                        showYesNoChoice();
                    } else if (roomType == 2) {
                        if (selectedAudio != null && selectedAudio.size() > 1)
                            AppCache.getPlotPlayService().play(selectedAudio.get(1).getAbsolutePath());
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array49)));
                        updateLabelVisibility();
                    } else if (roomType == 3) {
                        showSpecialChoice();
                    }
                } else if (AppCache.getPlotPlayService().playUrl.contains("3.mp3")) {
                    if (roomType == 1 || roomType == 2) {
                        if (selectedAudio != null && selectedAudio.size() > 1)
                            AppCache.getPlotPlayService().play(selectedAudio.get(1).getAbsolutePath());
                        if (roomType == 2) {
                            labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array49)));
                            updateLabelVisibility();
                        }
                    } else if (roomType == 3) {
                        showSpecialChoice();
                    }
                } else if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                    if (roomType == 2) {
                        showSpecialChoice();
                    } else if (roomType == 3) {
                        if (selectedAudio != null && selectedAudio.size() > 1)
                            AppCache.getPlotPlayService().play(selectedAudio.get(1).getAbsolutePath());
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array39)));
                        updateLabelVisibility();
                    } else {
                        if (selectedAudio != null && selectedAudio.size() > 1)
                            AppCache.getPlotPlayService().play(selectedAudio.get(1).getAbsolutePath());
                    }
                } else if (AppCache.getPlotPlayService().playUrl.contains("5.mp3")) {
                    if (roomType == 1) {
                        showSpecialChoice();
                    } else {
                        if (selectedAudio != null && selectedAudio.size() > 1)
                            AppCache.getPlotPlayService().play(selectedAudio.get(1).getAbsolutePath());
                        if (roomType == 2) {
                            labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array51)));
                            updateLabelVisibility();
                        } else if (roomType == 3) {
                            labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array39)));
                            updateLabelVisibility();
                        }
                    }
                } else if (AppCache.getPlotPlayService().playUrl.contains("6.mp3")) {
                    if (roomType == 3) {
                        endPlot();
                    } else if (roomType == 1) {
                        if (selectedAudio != null && selectedAudio.size() > 1)
                            AppCache.getPlotPlayService().play(selectedAudio.get(1).getAbsolutePath());
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array44)));
                        updateLabelVisibility();
                    } else if (roomType == 2) {
                        if (selectedAudio != null && selectedAudio.size() > 1)
                            AppCache.getPlotPlayService().play(selectedAudio.get(1).getAbsolutePath());
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array51)));
                        updateLabelVisibility();
                    }
                } else if (AppCache.getPlotPlayService().playUrl.contains("7.mp3")) {
                    if (roomType == 2) {
                        endPlot();
                    } else if (roomType == 1) {
                        if (selectedAudio != null && selectedAudio.size() > 1)
                            AppCache.getPlotPlayService().play(selectedAudio.get(1).getAbsolutePath());
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array44)));
                        updateLabelVisibility();
                    }
                } else if (AppCache.getPlotPlayService().playUrl.contains("8.mp3")) {
                    // After 8.mp3 the third answer entry plays, for any room that has one; only
                    // the ward also gets labels.
                    if (selectedAudio != null && selectedAudio.size() > 2)
                        AppCache.getPlotPlayService().play(selectedAudio.get(2).getAbsolutePath());
                    if (roomType == 1) {
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array48)));
                        updateLabelVisibility();
                    }
                }else if(AppCache.getPlotPlayService().playUrl.contains("9.mp3")){
                    if(roomType == 1){
                        endPlot();
                    }
                }
                break;
            case "plot_audio_time":
                // mCode carries the playback second that onPlayTime matches against its cases.
                onPlayTime(busMessage.getmCode());
                break;
        }
    }

    /**
     * 定时任务
     */
    public Runnable heartbeatTask = new Runnable() {
        // Each run sends message 0, which handler turns into a page advance, then posts itself
        // again after 3000 ms; onPause ends the chain with removeCallbacks.
        @Override
        public void run() {
            // 轮播下一张图片
            handler.sendEmptyMessage(0);
            // 重新安排下一次任务
            handler.postDelayed(this, 3000);
        }
    };

}
