/*
 * Runs one interactive audio story for plots 1, 2 and 4. The user picks a branch in a dialog,
 * PlotPlayService plays that branch's numbered audio files, and the service's EventBus messages
 * drive label buttons, further choice dialogs and commands to a paired device: PlotSendUtils for
 * plots 1 and 2, PlotSendCmdUtils for plot 4. MyEvent is the hub. "plot_audio_time" ticks go to
 * the per-plot time handlers, and "plot_audio_com" completions pick the next file, open a choice
 * or end the plot. Label taps mostly seek to the tick where the time handler reacts to the same
 * label. State lives in shared fields and the service's playUrl.
 */
package com.seltanix.weibu.tool.home.activity;

import android.bluetooth.le.AdvertiseSettings;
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
 * Implements IBaseResultView so the presenter created in findView can hand the usage-report result
 * back through showResult. It fills the BaseActivity hooks setViewId, findView, init, initEvents
 * and loadData. Every playback call goes through AppCache.getPlotPlayService(), so the service
 * bound in init is the one shared player for all branches.
 */
public class PlotDetailsServiceActivity extends BaseActivity implements IBaseResultView {
    @BindView(R.id.tvTitleShow)
    TextView tvTitleShow;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.labels)
    LabelsView labelsView;
    @BindView(R.id.ivPlay)
    ImageView ivPlay;
    @BindView(R.id.ivVoice)
    ImageView ivVoice;
    @BindView(R.id.layoutGrid)
    LinearLayout layoutGrid;
    @BindView(R.id.ivDevice)
    ImageView ivDevice;
    @BindView(R.id.tvOnOff)
    TextView tvOnOff;
    @BindView(R.id.layoutDevice)
    LinearLayout layoutDevice;

    /**
     * Adapter for the ViewPager over serviceImages. Both addStartImage and refreshServiceImages
     * call notifyDataSetChanged after changing that list, and any new code that edits
     * serviceImages must do the same.
     */
    public ImageServiceAdapter imageAdapter;
    /**
     * Plot read from the "data" intent extra in init. Its getId value, 1, 2 or 4, picks the branch
     * in almost every method. Most handlers read plot.getId() directly, so they rely on init
     * having received the plot.
     */
    public PlotDataBean.Plot plot;
    public List<PlotDetailsBean> details = new ArrayList<>();
    /**
     * Branch names for the first dialog, filled by loadResources from PlotDetailsUtils. The text
     * the user taps comes back to onDialogChoice and is matched literally against the case strings
     * there, such as 大学操场, so the names and those cases must agree.
     */
    public List<String> nodeNames = new ArrayList<>();
    /**
     * Items of the two-way choice dialog. showChoicesForNode and showChoicesForStep clear it and
     * refill it each time, so it only holds the options of the dialog opened last.
     */
    public List<String> choiceLabels = new ArrayList<>();
    /**
     * The two options of the end-of-plot dialog. Their texts 再来一次 and 关闭退出 are cases in
     * onDialogChoice that restart the plot or finish the activity.
     */
    public List<String> endLabels = new ArrayList<>();
    /**
     * Dialog currently on screen. showDialog will not open another while this one is showing, and
     * onDialogChoice dismisses it and sets it to null before acting on the choice.
     */
    public Dialog dialog;
    /**
     * Device switch state, flipped by the layoutDevice click. It is passed to every PlotSendUtils
     * command so the sender knows whether output is allowed, and it is copied into
     * PlotSendCmdUtils.mDeviceState for plot 4.
     */
    public boolean deviceOn = true;
    /**
     * Static, so it is shared by every instance of this activity. The play button flips it and
     * copies it into mIsPlay of both sender utilities, onDestroy resets it to false, and
     * onLabelClicked ignores taps while it is false.
     */
    public static boolean isPlaying;
    public Timer timer;
    /**
     * Image URLs shown by the ViewPager. They are replaced by refreshServiceImages when a branch
     * or choice is picked, and pageHandler cycles through them.
     */
    public List<String> serviceImages = new ArrayList<>();
    /**
     * Cached in init and used to read the label string arrays. Any tick or label handler that
     * calls resources.getStringArray needs init to have run first.
     */
    public Resources resources;
    /**
     * Step counter for plot 4's in-story dialogs. handlePlotFourTime opens a dialog only when
     * stage has the expected value and then raises it, so each step fires once. It is reset to 0
     * by the play button and by the restart choice.
     */
    public int stage;
    /**
     * Story name from the "plotName" extra, sent as the "name" parameter of each usage report.
     */
    public String plotName;
    public List<String> spareLabels = new ArrayList<>();
    public List<String> spareLabels2 = new ArrayList<>();
    /**
     * Set when plot 1's prologue is started. It makes the next completion event open the branch
     * dialog instead of treating the end of the file as a story step. Only plot 1's completion
     * branch reads it.
     */
    public boolean awaitingPrologue = false;
    /**
     * Path of plot 1's prologue, remembered when the play button first starts it, so that the
     * restart choice can play it again without searching listUrls.
     */
    public String prologueUrl = "";

    /**
     * Connection used by init to bind PlotPlayService. onDestroy unbinds it.
     */
    public BaseActivity.PlotPlayServiceConnection serviceConnection;
    /**
     * Presenter attached in findView. It sends the usage report and returns its result to
     * showResult.
     */
    public IbCommonPresenter presenter;
    public String userId;

    public String resourcePath;
    /**
     * Resource paths from the "listUrl" extra. loadResources scans the folders among them for
     * scene audio, and the play button looks in them for the prologue path of plot 1.
     */
    public ArrayList<String> listUrls;
    /**
     * Chosen branch within the plot: 0 before any choice, then 1, 2 or 3 as set by onDialogChoice.
     * Together with the current file path, it picks the action in every tick, completion, reply
     * and label handler.
     */
    public int selectedNodeId = 0;
    /**
     * Scene keyword to file list, filled by loadResources on a background thread. playSceneAudio
     * reads one entry by key when a branch is chosen.
     */
    public Map<String, List<File>> audioFilesByScene = new HashMap<>();
    /**
     * Files of the chosen scene, sorted by playSceneAudio. queueAudio and the completion handlers
     * pick files from it by index.
     */
    public List<File> audioFiles = new ArrayList<>();
    /**
     * Plot 1's files for the answer given, picked by queueAudio and played in turn by
     * playNextAudio. Plots 2 and 4 put a single file in it.
     */
    public List<File> queuedAudioFiles = new ArrayList<>();
    /**
     * Position in queuedAudioFiles of the next file to play. queueAudio and playNextAudio add one
     * after each start, and only the restart choice sets it back to 0.
     */
    public int audioIndex = 0;
    /**
     * Answer to the branch's yes/no question. It picks which half of audioFiles gets queued and
     * which seek points and labels apply in processReplyOption and updateLabelsForSegment.
     */
    public boolean withProtection = false;
    /**
     * Id returned by the first usage report through showResult. reportUsage adds it as "report_id"
     * only once it is non-zero, so the report sent from init goes out without it.
     */
    public int reportId;
    /**
     * From the "dualMotor" extra, default false. It is passed to PlotSendUtils when sending the
     * stop command or resending the last command. Most timed commands pass true instead.
     */
    public boolean dualMotor = false;

    /**
     * Fills the node names and maps each resource folder to a scene key. It runs on a background
     * thread from initData and needs plot to be set. Only paths that pass FileUtils.isDir are used.
     * The first keyword found in a path wins, and a later path with the same keyword replaces the
     * earlier file list.
     */
    public final void loadResources() {
        // These entries are added on every call. The choice list is cleared again before each
        // choice dialog, so only the end labels depend on this method running just once per
        // activity.
        choiceLabels.add("是");
        choiceLabels.add("否");
        endLabels.add("再来一次");
        endLabels.add("关闭退出");
        nodeNames.clear();
        // Node names come from PlotDetailsUtils by plot id. Clearing first keeps a second load
        // from doubling the dialog's entries.
        nodeNames.addAll(PlotDetailsUtils.getPlotNodeName(this, plot.getId()));
        // With no "listUrl" extra the map stays empty. playSceneAudio then finds no key,
        // audioFiles stays empty and no scene audio starts.
        if (listUrls != null) {
            for (String path : listUrls) {
                if (FileUtils.isDir(path)) {
                    if (path.contains("playground")) audioFilesByScene.put("playground", FileUtils.listFilesInDir(path));
                    else if (path.contains("dorm")) audioFilesByScene.put("dorm", FileUtils.listFilesInDir(path));
                    else if (path.contains("classroom")) audioFilesByScene.put("classroom", FileUtils.listFilesInDir(path));
                    else if (path.contains("office")) audioFilesByScene.put("office", FileUtils.listFilesInDir(path));
                    else if (path.contains("rooftop")) audioFilesByScene.put("rooftop", FileUtils.listFilesInDir(path));
                    else if (path.contains("weekend")) audioFilesByScene.put("weekend", FileUtils.listFilesInDir(path));
                    else if (path.contains("cohabitation")) audioFilesByScene.put("cohabitation", FileUtils.listFilesInDir(path));
                    else if (path.contains("dating")) audioFilesByScene.put("dating", FileUtils.listFilesInDir(path));
                    else if (path.contains("life")) audioFilesByScene.put("life", FileUtils.listFilesInDir(path));
                }
            }
        }
    }

    /**
     * Listing directories runs off the main thread so init returns at once. The lists it fills are
     * read later by main-thread handlers once the user presses play and picks a branch.
     */
    private void initData() {
        new Thread(this::loadResources).start();
    }

    /**
     * Main-looper handler that turns any plain message into a one-page step of the ViewPager.
     * Runnables posted to it, such as the delayed node dialog from the restart choice, run their
     * own code and do not step the page.
     */
    public final Handler pageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            int currentItem = viewPager.getCurrentItem();
            // Wraps at the end. With three images, item 2 goes back to 0. With an empty list, size
            // minus 1 is -1, so the else branch sets item 0.
            if (currentItem < serviceImages.size() - 1) {
                viewPager.setCurrentItem(currentItem + 1);
            } else {
                viewPager.setCurrentItem(0);
            }
        }
    };

    /**
     * Self-rescheduling slideshow tick. onResume posts it and onPause removes it, so the slideshow
     * only runs while the activity is in the foreground.
     */
    public Runnable pageTimer = new Runnable() {
        @Override
        public void run() {
            pageHandler.sendEmptyMessage(0);
            // Posting itself again keeps the 3000 ms cycle going. Removing the callbacks in
            // onPause is the only thing that stops it.
            pageHandler.postDelayed(this, 3000);
        }
    };

    /**
     * Receives PlotPlayService messages on the main thread, so the handlers below may touch views
     * directly. The message text picks the kind of event, and getmCode carries the tick value for
     * time events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void MyEvent(BusType event) {
        switch (event.getmMsg()) {
            // Progress tick. Each plot has its own handler keyed on the tick value, the branch and
            // the current file. Plot ids other than 1, 2 and 4 are ignored.
            case "plot_audio_time":
                if (plot.getId() == 1) {
                    handlePlotOneTime(event.getmCode());
                } else if (plot.getId() == 2) {
                    handlePlotTwoTime(event.getmCode());
                } else if (plot.getId() == 4) {
                    handlePlotFourTime(event.getmCode());
                }
                break;
            case "plot_audio_com":
                // Resets the service's stored position to -1 before anything new starts.
                // processReplyOption and the restart choice write the same value before they start
                // audio.
                AppCache.getPlotPlayService().currentPosition = -1;
                if (plot.getId() == 1) {
                    // The prologue just ended. The flag is cleared after the branch dialog is
                    // opened, so the next completion is handled as a story file.
                    if (awaitingPrologue) {
                        showDialog(nodeNames, "");
                        awaitingPrologue = false;
                    } else if (AppCache.getPlotPlayService().playUrl.contains("1.mp3")) {
                        showChoicesForNode();
                    } else {
                        playNextAudio();
                    }
                } else if (plot.getId() == 2) {
                    // Plot 2 plays files 1 to 3 in sequence and then asks its question: after file
                    // 2 for branch 3, after file 3 for branches 1 and 2. The size checks keep a
                    // short folder from indexing past the list.
                    if (AppCache.getPlotPlayService().playUrl.contains("1.mp3")) {
                        if (audioFiles != null && audioFiles.size() > 1) {
                            AppCache.getPlotPlayService().play(audioFiles.get(1).getAbsolutePath());
                        }
                    } else if (AppCache.getPlotPlayService().playUrl.contains("2.mp3")) {
                        if (selectedNodeId == 3) {
                            showChoicesForNode();
                        } else if (audioFiles != null && audioFiles.size() > 2) {
                            AppCache.getPlotPlayService().play(audioFiles.get(2).getAbsolutePath());
                        }
                    } else if (AppCache.getPlotPlayService().playUrl.contains("3.mp3")) {
                        if (selectedNodeId == 1 || selectedNodeId == 2) {
                            showChoicesForNode();
                        }
                    }
                    // This block runs after the one above, not instead of it. It ends the plot
                    // when the answer file finishes: 4 or 5 for branches 1 and 2, 3 or 4 for
                    // branch 3. Branch 3 finishing file 3 reaches only this block, because the
                    // block above acts on file 3 only for branches 1 and 2.
                    if (selectedNodeId == 1 || selectedNodeId == 2) {
                        if (AppCache.getPlotPlayService().playUrl.contains("4.mp3") || AppCache.getPlotPlayService().playUrl.contains("5.mp3")) {
                            finishPlot();
                        }
                    } else if (selectedNodeId == 3) {
                        if (AppCache.getPlotPlayService().playUrl.contains("3.mp3") || AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                            finishPlot();
                        }
                    }
                } else if (plot.getId() == 4) {
                    if (AppCache.getPlotPlayService().playUrl.contains("1.mp3")) {
                        if (selectedNodeId == 3) {
                            showChoicesForNode();
                        } else if (audioFiles != null && audioFiles.size() > 1) {
                            AppCache.getPlotPlayService().play(audioFiles.get(1).getAbsolutePath());
                        }
                    } else if (AppCache.getPlotPlayService().playUrl.contains("2.mp3")) {
                        if (selectedNodeId == 1 || selectedNodeId == 2) {
                            showChoicesForNode();
                        } else {
                            finishPlot();
                        }
                    } else if (AppCache.getPlotPlayService().playUrl.contains("3.mp3") || AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                        finishPlot();
                    }
                }
                break;
        }
    }

    /**
     * Plays the queued file at audioIndex, sets the labels for it and moves the index on. When the
     * queue is used up it ends the plot, so each completion in plot 1 either moves one file ahead
     * or closes the story.
     */
    public final void playNextAudio() {
        if (audioIndex < queuedAudioFiles.size()) {
            AppCache.getPlotPlayService().play(queuedAudioFiles.get(audioIndex).getAbsolutePath());
            // The label set depends on the path just handed to the player, so this comes after
            // play. It assumes play updates playUrl before returning.
            updateLabelsForSegment(withProtection);
            LLog.i("播放第一个音频111", queuedAudioFiles.get(audioIndex).getAbsolutePath());
            audioIndex++;
        } else {
            finishPlot();
        }
    }

    /**
     * Leaves the current file for the next queued one. A non-zero position is stored on the
     * service as currentPosition before playNextAudio starts the file, and a zero position leaves
     * currentPosition as the caller set it.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public final void resumeFromPosition(int position, int segment) {
        if (position != 0) {
            AppCache.getPlotPlayService().currentPosition = position;
        }
        // This is AppCache.getPlayService(), a separate player from the story's PlotPlayService,
        // so any audio it is playing is stopped before the story moves on.
        if (AppCache.getPlayService().isPlaying()) {
            AppCache.getPlayService().stopPlaying();
        }
        // Skips one queued file. For branch 1 without protection, a reply from file 2 with segment
        // 2 moves audioIndex from, say, 1 to 2, so playNextAudio plays queue entry 2 and entry 1
        // is never heard.
        if (segment == 2 && selectedNodeId == 1 && AppCache.getPlotPlayService().playUrl.contains("2.mp3")) {
            audioIndex++;
            LLog.i("当前下标是", "" + audioIndex);
        }
        playNextAudio();
    }

    /**
     * Plot 1 cue sheet. For each tick value it checks the branch and the current file, then sends
     * a PlotSendUtils command, swaps the label set, or removes one label. Many cues mirror
     * processReplyOption: tick 4 on file 9 of branch 1 does what the 我去了 reply does when it seeks
     * to 4000, so skipping ahead and waiting reach the same state.
     */
    public final void handlePlotOneTime(int time) {
        LLog.i("当前播放路径1111111", AppCache.getPlotPlayService().playUrl);
        switch (time) {
            case 2:
                if (plot.getId() == 1) {
                    if (selectedNodeId == 2) {
                        if (AppCache.getPlotPlayService().playUrl.contains("5.mp3")) {
                            PlotSendUtils.sendCmdByType2(4, deviceOn, true);
                        }
                    }
                }
                break;
            case 3:
                if (plot.getId() == 1) {
                    if (selectedNodeId == 2) {
                        if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                            // A cue that swaps labels calls refreshLabelsVisibility after
                            // setLabels so the label grid shows or hides to match the new list.
                            labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.dormitory17)));
                            refreshLabelsVisibility();
                        }
                    }
                }
                break;
            case 4:
                if (plot.getId() == 1) {
                    if (selectedNodeId == 1) {
                        if (AppCache.getPlotPlayService().playUrl.contains("9.mp3")) {
                            PlotSendUtils.sendCmdByType2(7, deviceOn, true);
                            // Removing the label here means a tap after this tick no longer offers
                            // the same jump. processReplyOption removes it too when the user gets
                            // there first.
                            removeLabel("我去了");
                        }
                    }
                }
                break;
            case 6:
                if (plot.getId() == 1) {
                    if (selectedNodeId == 3 && AppCache.getPlotPlayService().playUrl.contains("2.mp3")) {
                        removeLabel("给你吃");
                    }
                }
                break;
            case 7:
                if (plot.getId() == 1) {
                    if (selectedNodeId == 1) {
                        if (AppCache.getPlotPlayService().playUrl.contains("6.mp3")) {
                            labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.playGround8)));
                            refreshLabelsVisibility();
                        } else if (AppCache.getPlotPlayService().playUrl.contains("7.mp3")) {
                            labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.playGround9)));
                            refreshLabelsVisibility();
                        }
                    } else if (selectedNodeId == 3) {
                        if (AppCache.getPlotPlayService().playUrl.contains("3.mp3")) {
                            PlotSendUtils.sendCmdByType2(5, deviceOn, true);
                        }
                    }
                }
                break;
            case 8:
                if (plot.getId() == 1) {
                    if (selectedNodeId == 1) {
                        // Tick 8 on file 2 of branch 1 matches the 伸手进入 reply, which seeks to 8000
                        // and does the same send and removal. The two paths end the same way.
                        if (AppCache.getPlotPlayService().playUrl.contains("2.mp3")) {
                            PlotSendUtils.sendCmdByType2(2, deviceOn, true);
                            removeLabel("伸手进入");
                        }
                    } else if (selectedNodeId == 2) {
                        // Branch 2 protection path: tick 8 on file 6 matches the reply that seeks
                        // to 8000 when file 6 is playing.
                        if (AppCache.getPlotPlayService().playUrl.contains("6.mp3")) {
                            PlotSendUtils.sendCmdByType2(7, deviceOn, true);
                            removeLabel("我去了");
                        }
                    } else if (selectedNodeId == 3) {
                        if (AppCache.getPlotPlayService().playUrl.contains("2.mp3")) {
                            PlotSendUtils.sendCmdByType2(4, deviceOn, true);
                        } else if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                            removeLabel("我去了");
                        }
                    }
                }
                break;
            case 9:
                if (plot.getId() == 1) {
                    if (selectedNodeId == 2) {
                        // Tick 9 on file 2 of branch 2 matches the reply 我要你 without protection,
                        // which seeks to 9000, sends the same command and removes the same label.
                        if (AppCache.getPlotPlayService().playUrl.contains("2.mp3")) {
                            PlotSendUtils.sendCmdByType2(4, deviceOn, true);
                            removeLabel("我要你");
                        }
                    } else if (selectedNodeId == 3) {
                        if (AppCache.getPlotPlayService().playUrl.contains("6.mp3")) {
                            labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.playGround9)));
                            refreshLabelsVisibility();
                        }
                    }
                }
                break;
            case 10:
                if (plot.getId() == 1) {
                    if (selectedNodeId == 1) {
                        if (AppCache.getPlotPlayService().playUrl.contains("8.mp3")) {
                            PlotSendUtils.sendCmdByType2(4, deviceOn, true);
                        }
                    } else if (selectedNodeId == 2) {
                        if (AppCache.getPlotPlayService().playUrl.contains("3.mp3")) {
                            PlotSendUtils.sendCmdByType2(7, deviceOn, true);
                            removeLabel("我去了");
                        }
                    } else if (selectedNodeId == 3) {
                        if (AppCache.getPlotPlayService().playUrl.contains("8.mp3")) {
                            removeLabel("我去了");
                        }
                    }
                }
                break;
            case 12:
                if (plot.getId() == 1) {
                    if (selectedNodeId == 1) {
                        if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                            PlotSendUtils.sendCmdByType2(3, deviceOn, true);
                        }
                    } else if (selectedNodeId == 2) {
                        if (AppCache.getPlotPlayService().playUrl.contains("3.mp3")) {
                            PlotSendUtils.sendCmdByType2(7, deviceOn, true);
                        }
                    }
                }
                break;
            case 14:
                if (plot.getId() == 1) {
                    if (selectedNodeId == 3) {
                        if (AppCache.getPlotPlayService().playUrl.contains("7.mp3")) {
                            PlotSendUtils.sendCmdByType2(5, deviceOn, true);
                        }
                    }
                }
                break;
            case 16:
                if (plot.getId() == 1) {
                    if (selectedNodeId == 1) {
                        if (AppCache.getPlotPlayService().playUrl.contains("5.mp3")) {
                            PlotSendUtils.sendCmdByType2(7, deviceOn, true);
                            removeLabel("我去了");
                        }
                    }
                }
                break;
            case 17:
                if (plot.getId() == 1) {
                    if (selectedNodeId == 1) {
                        if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                            PlotSendUtils.sendCmdByType2(3, deviceOn, true);
                        }
                    }
                }
                break;
            case 19:
                if (plot.getId() == 1) {
                    if (selectedNodeId == 1) {
                        if (AppCache.getPlotPlayService().playUrl.contains("2.mp3")) {
                            labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.playGound31)));
                            refreshLabelsVisibility();
                        }
                    }
                }
                break;
            case 20:
                if (plot.getId() == 1) {
                    if (selectedNodeId == 3) {
                        if (AppCache.getPlotPlayService().playUrl.contains("5.mp3")) {
                            labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.playGround8)));
                            refreshLabelsVisibility();
                        }
                    }
                }
                break;
            case 25:
                if (plot.getId() == 1) {
                    if (selectedNodeId == 1) {
                        if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                            PlotSendUtils.sendCmdByType2(4, deviceOn, true);
                        }
                    }
                }
                break;
            case 30:
                if (plot.getId() == 1) {
                    if (selectedNodeId == 2) {
                        if (AppCache.getPlotPlayService().playUrl.contains("2.mp3")) {
                            labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.dormitory141)));
                            refreshLabelsVisibility();
                        }
                    }
                }
                break;
            case 32:
                if (plot.getId() == 1) {
                    if (selectedNodeId == 3) {
                        if (AppCache.getPlotPlayService().playUrl.contains("2.mp3")) {
                            labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.playGround9)));
                            refreshLabelsVisibility();
                        }
                    }
                }
                break;
            case 34:
                if (plot.getId() == 1) {
                    if (selectedNodeId == 1) {
                        if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                            labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.playGround5)));
                            refreshLabelsVisibility();
                        }
                    }
                }
                break;
            case 41:
                if (plot.getId() == 1) {
                    if (selectedNodeId == 1) {
                        if (AppCache.getPlotPlayService().playUrl.contains("8.mp3")) {
                            labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.playGround10)));
                            refreshLabelsVisibility();
                        }
                    }
                }
                break;
            case 42:
                if (plot.getId() == 1) {
                    if (selectedNodeId == 2) {
                        if (AppCache.getPlotPlayService().playUrl.contains("2.mp3")) {
                            PlotSendUtils.sendCmdByType2(5, deviceOn, true);
                        }
                    }
                }
                break;
            case 44:
                if (plot.getId() == 1) {
                    if (selectedNodeId == 3) {
                        if (AppCache.getPlotPlayService().playUrl.contains("7.mp3")) {
                            labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.classRoom28)));
                            refreshLabelsVisibility();
                        }
                    }
                }
                break;
            case 46:
                if (plot.getId() == 1) {
                    if (selectedNodeId == 3) {
                        if (AppCache.getPlotPlayService().playUrl.contains("3.mp3")) {
                            labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.classRoom23)));
                            refreshLabelsVisibility();
                        }
                    }
                }
                break;
            case 60:
                if (plot.getId() == 1) {
                    if (selectedNodeId == 1) {
                        if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                            // Tick 60 on file 4 of branch 1 matches the 加速冲刺 reply, which seeks to
                            // 60000.
                            PlotSendUtils.sendCmdByType2(5, deviceOn, true);
                            removeLabel("加速冲刺");
                        }
                    }
                }
                break;
            case 68:
                if (plot.getId() == 1) {
                    if (selectedNodeId == 1) {
                        if (AppCache.getPlotPlayService().playUrl.contains("8.mp3")) {
                            PlotSendUtils.sendCmdByType2(5, deviceOn, true);
                        }
                    }
                }
                break;
            case 70:
                if (plot.getId() == 1) {
                    if (selectedNodeId == 2 && AppCache.getPlotPlayService().playUrl.contains("5.mp3")) {
                        PlotSendUtils.sendCmdByType2(5, deviceOn, true);
                    }
                }
                break;
            case 90:
                if (plot.getId() == 1) {
                    if (selectedNodeId == 3) {
                        if (AppCache.getPlotPlayService().playUrl.contains("7.mp3")) {
                            PlotSendUtils.sendCmdByType2(6, deviceOn, true);
                        }
                    }
                }
                break;
            case 100:
                if (plot.getId() == 1) {
                    if (selectedNodeId == 1) {
                        if (AppCache.getPlotPlayService().playUrl.contains("8.mp3")) {
                            PlotSendUtils.sendCmdByType2(6, deviceOn, true);
                        }
                    } else if (selectedNodeId == 3) {
                        if (AppCache.getPlotPlayService().playUrl.contains("3.mp3")) {
                            PlotSendUtils.sendCmdByType2(6, deviceOn, true);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Plot 2 cue sheet, keyed on tick, branch and file like the plot 1 sheet, without the plot id
     * check. handleLabelSelected seeks to 1000 times these tick values. For example, 上面自己动 on file
     * 4 of branch 1 seeks to 390000, where case 390 swaps in the next label set.
     */
    public final void handlePlotTwoTime(int time) {
        LLog.i("剧情2播放时间控制", time + ":" + AppCache.getPlotPlayService().playUrl);
        switch (time) {
            case 5:
                if (selectedNodeId == 1) {
                    if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.kou)));
                        refreshLabelsVisibility();
                    }
                }
                break;
            case 6:
                if (selectedNodeId == 1) {
                    if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                        PlotSendUtils.sendCmdByType2(2, deviceOn, true);
                    }
                }
                break;
            case 7:
                if (selectedNodeId == 3) {
                    if (AppCache.getPlotPlayService().playUrl.contains("3.mp3")) {
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.koum)));
                        refreshLabelsVisibility();
                    }
                }
                break;
            case 9:
                if (selectedNodeId == 1) {
                    if (AppCache.getPlotPlayService().playUrl.contains("5.mp3")) {
                        PlotSendUtils.sendCmdByType2(2, deviceOn, true);
                    }
                }
                break;
            case 12:
                if (selectedNodeId == 2) {
                    if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.playGround9)));
                        refreshLabelsVisibility();
                    }
                }
                break;
            case 13:
                if (selectedNodeId == 3) {
                    if (AppCache.getPlotPlayService().playUrl.contains("3.mp3")) {
                        PlotSendUtils.sendCmdByType2(2, deviceOn, true);
                    }
                }
                break;
            case 14:
                if (selectedNodeId == 1) {
                    if (AppCache.getPlotPlayService().playUrl.contains("5.mp3")) {
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array04)));
                        refreshLabelsVisibility();
                    }
                }
                break;
            case 31:
                if (selectedNodeId == 2) {
                    if (AppCache.getPlotPlayService().playUrl.contains("2.mp3")) {
                        PlotSendUtils.sendCmdByType2(2, deviceOn, true);
                    }
                }
                break;
            case 37:
                if (selectedNodeId == 3) {
                    if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array12)));
                        refreshLabelsVisibility();
                    }
                }
                break;
            case 51:
                if (selectedNodeId == 2) {
                    if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                        // setLabels(null) empties the label view. The refresh then hides the grid,
                        // since refreshLabelsVisibility treats a null or empty list as nothing to
                        // show.
                        labelsView.setLabels(null);
                        refreshLabelsVisibility();
                        PlotSendUtils.sendCmdByType2(2, deviceOn, true);
                    } else if (AppCache.getPlotPlayService().playUrl.contains("5.mp3")) {
                        removeLabel("我要你");
                        refreshLabelsVisibility();
                    }
                }
                break;
            case 53:
                if (selectedNodeId == 2) {
                    if (AppCache.getPlotPlayService().playUrl.contains("5.mp3")) {
                        PlotSendUtils.sendCmdByType2(4, deviceOn, true);
                    }
                }
                break;
            case 58:
                if (selectedNodeId == 2) {
                    if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array07)));
                        refreshLabelsVisibility();
                        PlotSendUtils.sendCmdByType2(4, deviceOn, true);
                    } else if (AppCache.getPlotPlayService().playUrl.contains("5.mp3")) {
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array08)));
                        refreshLabelsVisibility();
                    }
                }
                break;
            case 60:
                if (selectedNodeId == 1) {
                    if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array14)));
                        refreshLabelsVisibility();
                    } else if (AppCache.getPlotPlayService().playUrl.contains("5.mp3")) {
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array05)));
                        refreshLabelsVisibility();
                    }
                } else if (selectedNodeId == 3) {
                    if (AppCache.getPlotPlayService().playUrl.contains("3.mp3")) {
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array09)));
                        refreshLabelsVisibility();
                    }
                }
                break;
            case 105:
                if (selectedNodeId == 1) {
                    if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                        removeLabel("帮你口");
                    }
                }
                break;
            case 106:
                if (selectedNodeId == 2) {
                    if (AppCache.getPlotPlayService().playUrl.contains("5.mp3")) {
                        removeLabel("旋转进入");
                    }
                }
                break;
            case 128:
            // Two ticks share one action. The label seek for 我要你 on file 4 of branch 3 lands at
            // 273000, so the labels are cleared whether playback reaches tick 128 or the user
            // jumps to 273.
            case 273:
                if (selectedNodeId == 3) {
                    if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                        labelsView.setLabels(null);
                        refreshLabelsVisibility();
                    }
                }
                break;
            case 130:
                if (selectedNodeId == 3) {
                    if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                        PlotSendUtils.sendCmdByType2(2, deviceOn, true);
                    }
                }
                break;
            case 140:
                if (selectedNodeId == 3) {
                    if (AppCache.getPlotPlayService().playUrl.contains("3.mp3")) {
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.playGround9)));
                        refreshLabelsVisibility();
                    } else if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.playGround9)));
                        refreshLabelsVisibility();
                    }
                }
                break;
            case 142:
                if (selectedNodeId == 3) {
                    if (AppCache.getPlotPlayService().playUrl.contains("3.mp3")) {
                        PlotSendUtils.sendCmdByType2(3, deviceOn, true);
                    }
                }
                break;
            case 158:
                if (selectedNodeId == 2) {
                    if (AppCache.getPlotPlayService().playUrl.contains("5.mp3")) {
                        removeLabel("爽不爽");
                    }
                }
                break;
            case 159:
                if (selectedNodeId == 1) {
                    if (AppCache.getPlotPlayService().playUrl.contains("5.mp3")) {
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array16)));
                        refreshLabelsVisibility();
                    }
                }
                break;
            case 175:
                if (selectedNodeId == 2) {
                    if (AppCache.getPlotPlayService().playUrl.contains("5.mp3")) {
                        PlotSendUtils.sendCmdByType2(5, deviceOn, true);
                    }
                }
                break;
            case 180:
                if (selectedNodeId == 1) {
                    if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                        removeLabel("帮我口");
                    }
                } else if (selectedNodeId == 2) {
                    if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                        removeLabel("深一点");
                    }
                }
                break;
            case 183:
                if (selectedNodeId == 2) {
                    if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                        PlotSendUtils.sendCmdByType2(5, deviceOn, true);
                    }
                }
                break;
            case 190:
                if (selectedNodeId == 1) {
                    if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array01)));
                        refreshLabelsVisibility();
                    }
                }
                break;
            case 204:
                if (selectedNodeId == 1) {
                    if (AppCache.getPlotPlayService().playUrl.contains("5.mp3")) {
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array15)));
                    }
                }
                break;
            case 217:
                if (selectedNodeId == 2) {
                    if (AppCache.getPlotPlayService().playUrl.contains("5.mp3")) {
                        removeLabel("用力顶");
                        PlotSendUtils.sendCmdByType2(6, deviceOn, true);
                    }
                }
                break;
            case 220:
                if (selectedNodeId == 2) {
                    if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                        removeLabel("用力顶");
                    }
                }
                break;
            case 224:
                if (selectedNodeId == 2) {
                    if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                        PlotSendUtils.sendCmdByType2(6, deviceOn, true);
                    }
                }
                break;
            case 257:
                if (selectedNodeId == 2) {
                    if (AppCache.getPlotPlayService().playUrl.contains("5.mp3")) {
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.playGround6)));
                        refreshLabelsVisibility();
                    }
                }
                break;
            case 258:
                if (selectedNodeId == 2) {
                    if (AppCache.getPlotPlayService().playUrl.contains("5.mp3")) {
                        PlotSendUtils.sendCmdByType2(7, deviceOn, true);
                    }
                }
                break;
            case 268:
                if (selectedNodeId == 2) {
                    if (AppCache.getPlotPlayService().playUrl.contains("5.mp3")) {
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array17)));
                        refreshLabelsVisibility();
                    }
                }
                break;
            case 270:
                if (selectedNodeId == 3) {
                    if (AppCache.getPlotPlayService().playUrl.contains("3.mp3")) {
                        labelsView.setLabels(null);
                        refreshLabelsVisibility();
                    }
                }
                break;
            case 275:
                if (selectedNodeId == 3) {
                    if (AppCache.getPlotPlayService().playUrl.contains("3.mp3")) {
                        PlotSendUtils.sendCmdByType2(4, deviceOn, true);
                    } else if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array11)));
                        refreshLabelsVisibility();
                        PlotSendUtils.sendCmdByType2(4, deviceOn, true);
                    }
                }
                break;
            case 280:
                if (selectedNodeId == 3) {
                    if (AppCache.getPlotPlayService().playUrl.contains("3.mp3")) {
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array10)));
                        refreshLabelsVisibility();
                    }
                }
                break;
            case 286:
                if (selectedNodeId == 1) {
                    if (AppCache.getPlotPlayService().playUrl.contains("5.mp3")) {
                        removeLabel("给我口");
                    }
                }
                break;
            case 292:
                if (selectedNodeId == 1) {
                    if (AppCache.getPlotPlayService().playUrl.contains("5.mp3")) {
                        PlotSendUtils.sendCmdByType2(4, deviceOn, true);
                    }
                }
                break;
            case 295:
                if (selectedNodeId == 1) {
                    if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                        removeLabel("受不了了");
                        PlotSendUtils.sendCmdByType2(3, deviceOn, true);
                    }
                }
                break;
            case 300:
                if (selectedNodeId == 2) {
                    if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                        PlotSendUtils.sendCmdByType2(7, deviceOn, true);
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.playGround6)));
                        refreshLabelsVisibility();
                    }
                }
                break;
            case 306:
                if (selectedNodeId == 3) {
                    if (AppCache.getPlotPlayService().playUrl.contains("3.mp3")) {
                        removeLabel("快一点");
                    }
                }
                break;
            case 307:
            case 367:
                if (selectedNodeId == 3) {
                    if (AppCache.getPlotPlayService().playUrl.contains("3.mp3")) {
                        removeLabel("用力顶");
                    }
                }
                break;
            case 308:
                if (selectedNodeId == 3) {
                    if (AppCache.getPlotPlayService().playUrl.contains("3.mp3")) {
                        PlotSendUtils.sendCmdByType2(6, deviceOn, true);
                    }
                }
                break;
            case 312:
                if (selectedNodeId == 1) {
                    if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array02)));
                        refreshLabelsVisibility();
                        PlotSendUtils.sendCmdByType2(4, deviceOn, true);
                    }
                }
                break;
            case 318:
                if (selectedNodeId == 3) {
                    if (AppCache.getPlotPlayService().playUrl.contains("3.mp3")) {
                        removeLabel("用力顶");
                        PlotSendUtils.sendCmdByType2(5, deviceOn, true);
                    }
                }
                break;
            case 320:
                if (selectedNodeId == 3) {
                    if (AppCache.getPlotPlayService().playUrl.contains("3.mp3")) {
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array11)));
                        refreshLabelsVisibility();
                    }
                }
                break;
            case 330:
                if (selectedNodeId == 2) {
                    if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array17)));
                        refreshLabelsVisibility();
                    }
                }
                break;
            case 349:
                if (selectedNodeId == 3) {
                    if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array13)));
                        refreshLabelsVisibility();
                        PlotSendUtils.sendCmdByType2(5, deviceOn, true);
                    }
                }
                break;
            case 368:
                if (selectedNodeId == 1) {
                    if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                        removeLabel("加快速度");
                    }
                } else if (selectedNodeId == 3) {
                    if (AppCache.getPlotPlayService().playUrl.contains("3.mp3")) {
                        PlotSendUtils.sendCmdByType2(6, deviceOn, true);
                    }
                }
                break;
            case 374:
                if (selectedNodeId == 1) {
                    if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                        PlotSendUtils.sendCmdByType2(5, deviceOn, true);
                    }
                }
                break;
            case 380:
                if (selectedNodeId == 1) {
                    if (AppCache.getPlotPlayService().playUrl.contains("5.mp3")) {
                        labelsView.setLabels(null);
                        refreshLabelsVisibility();
                    }
                }
                break;

            case 385:
                if (selectedNodeId == 1) {
                    if (AppCache.getPlotPlayService().playUrl.contains("5.mp3")) {
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array06)));
                        refreshLabelsVisibility();
                        PlotSendUtils.sendCmdByType2(5, deviceOn, true);
                    }
                }
                break;
            case 390:
                if (selectedNodeId == 1) {
                    if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array03)));
                        refreshLabelsVisibility();
                    }
                }
                break;
            case 413:
                if (selectedNodeId == 3) {
                    if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                        removeLabel("加速冲刺");
                        PlotSendUtils.sendCmdByType2(6, deviceOn, true);
                    }
                }
                break;
            case 420:
                if (selectedNodeId == 3) {
                    if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.playGround6)));
                        refreshLabelsVisibility();
                    }
                }
                break;
            case 421:
                if (selectedNodeId == 3) {
                    if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                        PlotSendUtils.sendCmdByType2(7, deviceOn, true);
                    }
                }
                break;
            case 425:
                if (selectedNodeId == 1) {
                    if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                        removeLabel("加快速度");
                    }
                }
                break;
            case 427:
                if (selectedNodeId == 3) {
                    if (AppCache.getPlotPlayService().playUrl.contains("3.mp3")) {
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.playGround6)));
                        refreshLabelsVisibility();
                    }
                }
                break;
            case 430:
                if (selectedNodeId == 1) {
                    if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                        PlotSendUtils.sendCmdByType2(6, deviceOn, true);
                    }
                }
                break;
            case 435:
                if (selectedNodeId == 3) {
                    if (AppCache.getPlotPlayService().playUrl.contains("3.mp3")) {
                        PlotSendUtils.sendCmdByType2(7, deviceOn, true);
                    }
                }
                break;
            case 440:
                if (selectedNodeId == 3) {
                    if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array17)));
                        refreshLabelsVisibility();
                    }
                }
                break;
            case 466:
                if (selectedNodeId == 3) {
                    if (AppCache.getPlotPlayService().playUrl.contains("3.mp3")) {
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array17)));
                        refreshLabelsVisibility();
                    }
                }
                break;
            case 468:
                if (selectedNodeId == 1) {
                    if (AppCache.getPlotPlayService().playUrl.contains("5.mp3")) {
                        PlotSendUtils.sendCmdByType2(6, deviceOn, true);
                        removeLabel("用力");
                    }
                }
                break;
            case 490:
                if (selectedNodeId == 1) {
                    if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.playGround6)));
                        refreshLabelsVisibility();
                    }
                }
                break;
            case 500:
                if (selectedNodeId == 1) {
                    if (AppCache.getPlotPlayService().playUrl.contains("5.mp3")) {
                        PlotSendUtils.sendCmdByType2(7, deviceOn, true);
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.playGround11)));
                        refreshLabelsVisibility();
                    }
                }
                break;
            case 510:
                if (selectedNodeId == 1) {
                    if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array17)));
                        refreshLabelsVisibility();
                    }
                }
                break;
            case 517:
                if (selectedNodeId == 1) {
                    if (AppCache.getPlotPlayService().playUrl.contains("5.mp3")) {
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array17)));
                        refreshLabelsVisibility();
                    }
                }
                break;
        }
    }

    /**
     * Plot 4 cue sheet. Besides labels and PlotSendCmdUtils commands, it walks stage through
     * dialogs. Branch 1 opens steps 1, 2 and 3 on file 1 at ticks 5, 26 or 27, and 42 or 43, then
     * step 4 on file 2 at 80. Branch 2 opens steps 21 and 22 on file 1, then 23 on file 2.
     */
    public final void handlePlotFourTime(int time) {
        LLog.i("剧情4播放时间控制", "selectParentNodeId:" + selectedNodeId + ",time:" + time + ":" + AppCache.getPlotPlayService().playUrl);
        switch (time) {
            case 5:
                if (selectedNodeId == 1) {
                    if (stage == 0) {
                        if (AppCache.getPlotPlayService().playUrl.contains("1.mp3")) {
                            // Stage moves on before the dialog opens, so a repeated tick 5 finds
                            // stage 1 and does nothing.
                            stage = 1;
                            showChoicesForStep(1);
                        }
                    }
                }
                break;
            case 6:
                if (selectedNodeId == 3) {
                    if (AppCache.getPlotPlayService().playUrl.contains("2.mp3")) {
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array18)));
                        refreshLabelsVisibility();
                    } else if (AppCache.getPlotPlayService().playUrl.contains("3.mp3")) {
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array19)));
                        refreshLabelsVisibility();
                    }
                }
                break;
            case 7:
                if (selectedNodeId == 2) {
                    if (AppCache.getPlotPlayService().playUrl.contains("3.mp3")) {
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array20)));
                        refreshLabelsVisibility();
                    }
                }
                break;
            case 8:
                if (selectedNodeId == 1) {
                    if (AppCache.getPlotPlayService().playUrl.contains("3.mp3")) {
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array21)));
                        refreshLabelsVisibility();
                    }
                }
                break;
            case 9:
                if (selectedNodeId == 1) {
                    if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array22)));
                        refreshLabelsVisibility();
                    }
                }
                break;
            case 12:
                if (selectedNodeId == 3) {
                    if (AppCache.getPlotPlayService().playUrl.contains("3.mp3")) {
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array26)));
                        refreshLabelsVisibility();
                    }
                }
                break;
            case 16:
            // Either of two adjacent ticks opens the step. The stage check keeps the second from
            // opening it again.
            case 17:
                if (selectedNodeId == 2) {
                    if (stage == 0) {
                        if (AppCache.getPlotPlayService().playUrl.contains("1.mp3")) {
                            stage = 1;
                            showChoicesForStep(21);
                        }
                    }
                }
                break;
            case 19:
                if (selectedNodeId == 1) {
                    if (AppCache.getPlotPlayService().playUrl.contains("3.mp3")) {
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array23)));
                        refreshLabelsVisibility();
                    } else if (AppCache.getPlotPlayService().playUrl.contains("2.mp3")) {
                        // A one-item label list built in place. The 帮她夹菜 label handler and tick 25
                        // later remove this same text.
                        List<String> rl = new ArrayList<>();
                        rl.add("帮她夹菜");
                        labelsView.setLabels(rl);
                        refreshLabelsVisibility();
                    }
                }
                break;

            case 20:
                if (selectedNodeId == 2) {
                    if (stage == 2) {
                        if (AppCache.getPlotPlayService().playUrl.contains("2.mp3")) {
                            stage = 3;
                            showChoicesForStep(23);
                        }
                    }
                }
                // falls through to case 21
            case 21:
                // Reached from tick 20 as well. For branch 2 the branch-1 check is false, so the
                // fall-through changes nothing. For branch 1 on file 4, ticks 20 and 21 both set
                // array24.
                if (selectedNodeId == 1) {
                    if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array24)));
                        refreshLabelsVisibility();
                    }
                }
                break;
            case 22:
                if (selectedNodeId == 3) {
                    if (AppCache.getPlotPlayService().playUrl.contains("1.mp3")) {
                        List<String> rl = new ArrayList<>();
                        rl.add("给她倒橙汁");
                        labelsView.setLabels(rl);
                        refreshLabelsVisibility();
                    }
                }
                break;
            case 24:
                if (selectedNodeId == 2) {
                    if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array25)));
                        refreshLabelsVisibility();
                    }
                } else if (selectedNodeId == 3) {
                    if (AppCache.getPlotPlayService().playUrl.contains("3.mp3")) {
                        removeLabel("抱她");
                    }
                }
                break;
            case 25:
                if (selectedNodeId == 3) {
                    if (AppCache.getPlotPlayService().playUrl.contains("3.mp3")) {
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array27)));
                        refreshLabelsVisibility();
                    }
                } else if (selectedNodeId == 1) {
                    if (AppCache.getPlotPlayService().playUrl.contains("2.mp3")) {
                        removeLabel("帮她夹菜");
                    }
                }
                break;
            case 26:
            case 27:
                if (selectedNodeId == 1) {
                    if (stage == 1) {
                        if (AppCache.getPlotPlayService().playUrl.contains("1.mp3")) {
                            stage = 2;
                            showChoicesForStep(2);
                        }
                    }
                }
                break;
            case 32:
                if (selectedNodeId == 3) {
                    if (AppCache.getPlotPlayService().playUrl.contains("2.mp3")) {
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array32)));
                        refreshLabelsVisibility();
                    }
                }
                break;
            case 33:
                if (selectedNodeId == 1) {
                    if (AppCache.getPlotPlayService().playUrl.contains("3.mp3")) {
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array17)));
                        refreshLabelsVisibility();
                    }
                }
                break;
            case 35:
                if (selectedNodeId == 3) {
                    if (AppCache.getPlotPlayService().playUrl.contains("3.mp3")) {
                        removeLabel("接吻");
                    } else if (AppCache.getPlotPlayService().playUrl.contains("1.mp3")) {
                        removeLabel("给她倒橙汁");
                    }
                }
                break;
            case 38:
                if (selectedNodeId == 1) {
                    if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                        removeLabel("抱着她");
                    }
                }
                break;
            case 42:
            case 43:
                if (selectedNodeId == 1) {
                    if (stage == 2) {
                        if (AppCache.getPlotPlayService().playUrl.contains("1.mp3")) {
                            stage = 3;
                            showChoicesForStep(3);
                        }
                    }
                }
                break;
            case 46:
                if (selectedNodeId == 2) {
                    if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                        removeLabel("摸她");
                    }
                }
                break;
            case 48:
                if (selectedNodeId == 1) {
                    if (AppCache.getPlotPlayService().playUrl.contains("3.mp3")) {
                        // Plot 4 sends numbered levels through PlotSendCmdUtils instead of
                        // PlotSendUtils. finishPlot and pause send 0 the same way.
                        PlotSendCmdUtils.sendCmdData(2);
                    }
                }
                break;
            case 62:
                if (selectedNodeId == 2) {
                    if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                        removeLabel("伸进去");
                    }
                }
                break;
            case 64:
                if (selectedNodeId == 1) {
                    if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                        removeLabel("接吻");
                    }
                } else if (selectedNodeId == 2) {
                    if (AppCache.getPlotPlayService().playUrl.contains("3.mp3")) {
                        PlotSendCmdUtils.sendCmdData(2);
                    }
                }
                break;
            case 65:
                if (selectedNodeId == 2) {
                    if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                        PlotSendCmdUtils.sendCmdData(2);
                    }
                }
                break;
            case 66:
            case 67:
                if (selectedNodeId == 2) {
                    if (stage == 1) {
                        if (AppCache.getPlotPlayService().playUrl.contains("1.mp3")) {
                            stage = 2;
                            showChoicesForStep(22);
                        }
                    }
                }
                break;
            case 70:
                if (selectedNodeId == 2) {
                    if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array31)));
                        refreshLabelsVisibility();
                    }
                } else if (selectedNodeId == 3) {
                    if (AppCache.getPlotPlayService().playUrl.contains("3.mp3")) {
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array34)));
                        refreshLabelsVisibility();
                    }
                }
                break;
            case 72:
                if (selectedNodeId == 1) {
                    if (AppCache.getPlotPlayService().playUrl.contains("2.mp3")) {
                        PlotSendCmdUtils.sendCmdData(1);
                    }
                }
                break;
            case 80:
                if (selectedNodeId == 1) {
                    if (stage == 3) {
                        if (AppCache.getPlotPlayService().playUrl.contains("2.mp3")) {
                            stage = 4;
                            showChoicesForStep(4);
                        }
                    }
                }
                break;
            case 83:
                if (selectedNodeId == 1) {
                    if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array28)));
                        refreshLabelsVisibility();
                    }
                } else if (selectedNodeId == 3) {
                    if (AppCache.getPlotPlayService().playUrl.contains("3.mp3")) {
                        removeLabel("要进入");
                    }
                }
                break;
            case 86:
                if (selectedNodeId == 3) {
                    if (AppCache.getPlotPlayService().playUrl.contains("2.mp3")) {
                        removeLabel("后入");
                        PlotSendCmdUtils.sendCmdData(2);
                    }
                }
                break;
            case 87:
                if (selectedNodeId == 2) {
                    if (AppCache.getPlotPlayService().playUrl.contains("3.mp3")) {
                        removeLabel("顶住她");
                    }
                }
                break;
            case 88:
                if (selectedNodeId == 3) {
                    if (AppCache.getPlotPlayService().playUrl.contains("2.mp3")) {
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array33)));
                        refreshLabelsVisibility();
                    }
                }
                break;
            case 100:
                if (selectedNodeId == 3) {
                    if (AppCache.getPlotPlayService().playUrl.contains("3.mp3")) {
                        PlotSendCmdUtils.sendCmdData(2);
                    }
                }
                break;
            case 105:
                if (selectedNodeId == 2) {
                    if (AppCache.getPlotPlayService().playUrl.contains("3.mp3")) {
                        removeLabel("扣下面");
                    }
                }
                break;
            case 111:
                if (selectedNodeId == 1) {
                    if (AppCache.getPlotPlayService().playUrl.contains("3.mp3")) {
                        PlotSendCmdUtils.sendCmdData(3);
                    }
                }
                break;
            case 112:
                if (selectedNodeId == 3) {
                    if (AppCache.getPlotPlayService().playUrl.contains("2.mp3")) {
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array29)));
                        refreshLabelsVisibility();
                        PlotSendCmdUtils.sendCmdData(3);
                    }
                }
                break;
            case 116:
                if (selectedNodeId == 2) {
                    if (AppCache.getPlotPlayService().playUrl.contains("3.mp3")) {
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array30)));
                        refreshLabelsVisibility();
                    }
                }
                break;
            case 139:
                if (selectedNodeId == 1) {
                    if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                        removeLabel("要进去");
                    }
                }
                break;
            case 151:
                if (selectedNodeId == 1) {
                    if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                        PlotSendCmdUtils.sendCmdData(2);
                    }
                }
                break;
            case 153:
                if (selectedNodeId == 3) {
                    if (AppCache.getPlotPlayService().playUrl.contains("2.mp3")) {
                        removeLabel("我要去了");
                    }
                }
                break;
            case 154:
                if (selectedNodeId == 1) {
                    if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array29)));
                        refreshLabelsVisibility();
                    }
                }
                break;
            case 159:
                if (selectedNodeId == 2) {
                    if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                        removeLabel("帮我口");
                    }
                }
                break;

            case 176:
                if (selectedNodeId == 2) {
                    if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                        PlotSendCmdUtils.sendCmdData(3);
                    }
                }
                break;
            case 190:
                if (selectedNodeId == 3) {
                    if (AppCache.getPlotPlayService().playUrl.contains("3.mp3")) {
                        removeLabel("加速");
                        PlotSendCmdUtils.sendCmdData(2);
                    }
                }
                break;
            case 198:
                if (selectedNodeId == 2) {
                    if (AppCache.getPlotPlayService().playUrl.contains("3.mp3")) {
                        PlotSendCmdUtils.sendCmdData(3);
                    }
                }
                break;
            case 200:
                if (selectedNodeId == 3) {
                    if (AppCache.getPlotPlayService().playUrl.contains("3.mp3")) {
                        removeLabel("我要去了");
                    }
                }
                break;
            case 273:
                if (selectedNodeId == 1) {
                    if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                        removeLabel("我要去了");
                        PlotSendCmdUtils.sendCmdData(3);
                    }
                }
                break;
        }
    }

    /**
     * Ends the story: stops audio, hides labels, offers restart or close, sends command 0 through
     * the plot's sender, and calls the service's exitHandler. It is reached when the plot 1 queue
     * runs out and when the final file of plots 2 and 4 completes.
     */
    public final void finishPlot() {
        AppCache.getPlotPlayService().stopPlaying();
        layoutGrid.setVisibility(View.INVISIBLE);
        showDialog(endLabels, "剧情结束了");
        if (plot.getId() == 4) {
            PlotSendCmdUtils.sendCmdData(0);
        } else {
            // Plots 1 and 2 pass dualMotor here, unlike the timed cues, which pass true.
            PlotSendUtils.sendCmdByType2(0, deviceOn, dualMotor);
        }
        AppCache.getPlotPlayService().exitHandler();
    }

    /**
     * Loads the chosen scene into audioFiles and starts its first numbered file. An empty type
     * does nothing. If the key is missing, audioFiles keeps its old contents and the loop below
     * searches those.
     */
    public final void playSceneAudio(String type) {
        if (!TextUtils.isEmpty(type)) {
            for (String key : audioFilesByScene.keySet()) {
                LLog.i("获取音频Key", key);
                if (type.equals(key)) {
                    List<File> files = audioFilesByScene.get(key);
                    audioFiles.clear();
                    audioFiles.addAll(files);
                    // Sorting puts the files in the order the index-based picks in queueAudio and
                    // the completion handlers expect. The comparator is compareByNumber from
                    // PlotGoldenDetailsServiceActivity.
                    Collections.sort(audioFiles, PlotGoldenDetailsServiceActivity::compareByNumber);
                    break;
                }
            }
            // Plays the first sorted file whose name contains the character 1. Once the list is
            // sorted, that is the file the completion handlers recognise through their "1.mp3"
            // checks.
            for (File file : audioFiles) {
                if (file.getName().contains("1")) {
                    AppCache.getPlotPlayService().play(file.getAbsolutePath());
                    break;
                }
            }
        }
    }

    /**
     * Builds the queue for the answer and starts its first file. Plot 1 takes a slice of
     * audioFiles per branch and answer. Plots 2 and 4 take one file: the second-to-last for
     * protection, the last otherwise. With five files that is index 3 or 4.
     */
    public final void queueAudio(boolean protection) {
        LLog.i("选择弹窗节点音频", "" + audioFiles.size());
        withProtection = protection;
        queuedAudioFiles.clear();
        if (plot.getId() == 1) {
            if (selectedNodeId == 1) {
                if (protection) {
                    for (int i = 0; i < audioFiles.size(); i++) {
                        // Worked example for branch 1 with nine files, indices 0 to 8. Protection
                        // queues 5 to 8; the other answer queues 1 to 4. Index 0, the opening
                        // scene file, is never queued.
                        if (i > 4) {
                            queuedAudioFiles.add(audioFiles.get(i));
                        }
                    }
                } else {
                    for (int i = 0; i < audioFiles.size(); i++) {
                        if (i < 5 && i != 0) {
                            queuedAudioFiles.add(audioFiles.get(i));
                        }
                    }
                }
            } else if (selectedNodeId == 2) {
                // Branch 2 splits at 3: protection takes index 3 onward, the other answer takes 1
                // and 2. Branch 3 splits at 4 the other way round, so protection takes 1 to 3 and
                // the other answer takes 4 onward.
                if (protection) {
                    for (int i = 0; i < audioFiles.size(); i++) {
                        if (i > 2) {
                            queuedAudioFiles.add(audioFiles.get(i));
                        }
                    }
                } else {
                    for (int i = 0; i < audioFiles.size(); i++) {
                        if (i < 3 && i != 0) {
                            queuedAudioFiles.add(audioFiles.get(i));
                        }
                    }
                }
            } else if (selectedNodeId == 3) {
                if (protection) {
                    for (int i = 0; i < audioFiles.size(); i++) {
                        if (i < 4 && i != 0) {
                            queuedAudioFiles.add(audioFiles.get(i));
                        }
                    }
                } else {
                    for (int i = 0; i < audioFiles.size(); i++) {
                        if (i > 3) {
                            queuedAudioFiles.add(audioFiles.get(i));
                        }
                    }
                }
            }
            // Reads entry 0, so at least one file must have been queued for the chosen branch. The
            // increment leaves audioIndex pointing at the file playNextAudio plays next.
            LLog.i("播放第一个音频", queuedAudioFiles.get(0).getAbsolutePath());
            AppCache.getPlotPlayService().play(queuedAudioFiles.get(0).getAbsolutePath());
            updateLabelsForSegment(protection);
            audioIndex++;
        } else if (plot.getId() == 2 || plot.getId() == 4) {
            if (protection) {
                queuedAudioFiles.add(audioFiles.get(audioFiles.size() - 2));
            } else {
                queuedAudioFiles.add(audioFiles.get(audioFiles.size() - 1));
            }
            LLog.i("播放第一个音频", queuedAudioFiles.get(0).getAbsolutePath());
            AppCache.getPlotPlayService().play(queuedAudioFiles.get(0).getAbsolutePath());
            updateLabelsForSegment(protection);
            audioIndex++;
        }
    }

    /**
     * Binds the views, styles the status and navigation bars, attaches the presenter to this view,
     * and reads the stored user id.
     */
    @Override
    public void findView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
        presenter = new IbCommonPresenter();
        presenter.attachView(this, this);
        userId = PreferenceUtil.getString("userid", "");
    }

    /**
     * Handles plot 1 label replies. Most jump either within the current file to the tick where
     * handlePlotOneTime would act, or to the next queued file through resumeFromPosition, and then
     * do that cue's send and label removal at once so nothing waits on the tick.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public final void processReplyOption(String reply) {
        // "1" is the playUrl value written by onDestroy and the restart choice, and the play
        // button treats it as no audio started, so replies are ignored until a file has been
        // played.
        if (AppCache.getPlotPlayService().playUrl.equals("1")) return;
        AppCache.getPlotPlayService().currentPosition = -1;
        if (selectedNodeId == 1) {
            switch (reply) {
                case "我去了":
                    // With protection on file 9, seeking to 4000 reaches the point where tick 4
                    // sends command 7. On any other file, the next queued file is started with its
                    // position set to 4000.
                    if (withProtection) {
                        if (AppCache.getPlotPlayService().playUrl.contains("9.mp3")) {
                            AppCache.getPlotPlayService().playSeekTo(4000);
                        } else {
                            resumeFromPosition(4000, 1);
                        }
                    } else {
                        // Without protection, any path containing 5 seeks to 16000, matching tick
                        // 16 on file 5. Otherwise the next file starts with 16000 stored as its
                        // position.
                        if (AppCache.getPlotPlayService().playUrl.contains("5")) {
                            AppCache.getPlotPlayService().playSeekTo(16000);
                        } else {
                            resumeFromPosition(16000, 1);
                        }
                    }
                    removeLabel("我去了");
                    PlotSendUtils.sendCmdByType2(7, deviceOn, true);
                    break;
                // Segment 2 is used only without protection. On file 2 of branch 1,
                // resumeFromPosition then skips one queued file, so file 3 is passed over and file
                // 4 plays.
                case "我要你":
                case "马上开始":
                    if (withProtection) {
                        resumeFromPosition(0, 1);
                    } else {
                        resumeFromPosition(0, 2);
                    }
                    break;
                case "给你吃":
                    if (withProtection) {
                        resumeFromPosition(0, 1);
                        PlotSendUtils.sendCmdByType2(2, deviceOn, true);
                    } else {
                        resumeFromPosition(0, 1);
                    }
                    break;
                case "伸手进入":
                    if (!withProtection) {
                        if (AppCache.getPlotPlayService().playUrl.contains("2.mp3")) {
                            AppCache.getPlotPlayService().playSeekTo(8000);
                            PlotSendUtils.sendCmdByType2(2, deviceOn, true);
                            removeLabel("伸手进入");
                        }
                    }
                    break;
                case "加速冲刺":
                    if (!withProtection) {
                        if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                            AppCache.getPlotPlayService().playSeekTo(60000);
                            removeLabel("加速冲刺");
                            PlotSendUtils.sendCmdByType2(5, deviceOn, true);
                        }
                    }
                    break;
                case "我要去了":
                    if (withProtection) {
                        resumeFromPosition(0, 1);
                        PlotSendUtils.sendCmdByType2(7, deviceOn, true);
                    } else {
                        resumeFromPosition(0, 1);
                        PlotSendUtils.sendCmdByType2(6, deviceOn, true);
                    }
                    break;
            }
        } else if (selectedNodeId == 2) {
            switch (reply) {
                case "马上开始":
                    resumeFromPosition(0, 1);
                    break;
                case "我去了":
                    if (withProtection) {
                        if (AppCache.getPlotPlayService().playUrl.contains("6.mp3")) {
                            AppCache.getPlotPlayService().playSeekTo(8000);
                        } else {
                            resumeFromPosition(8000, 1);
                        }
                    } else {
                        if (AppCache.getPlotPlayService().playUrl.contains("3.mp3")) {
                            AppCache.getPlotPlayService().playSeekTo(10000);
                        } else {
                            resumeFromPosition(10000, 1);
                        }
                    }
                    removeLabel("我去了");
                    PlotSendUtils.sendCmdByType2(7, deviceOn, true);
                    break;
                case "我要去了":
                    resumeFromPosition(0, 1);
                    PlotSendUtils.sendCmdByType2(6, deviceOn, true);
                    break;
                // Without protection this stays in file 2 and seeks to 9000, matching tick 9. With
                // protection it moves to the next file. Command 4 is sent either way.
                case "我要你":
                    if (withProtection) {
                        resumeFromPosition(0, 1);
                    } else {
                        AppCache.getPlotPlayService().playSeekTo(9000);
                        removeLabel("我要你");
                    }
                    PlotSendUtils.sendCmdByType2(4, deviceOn, true);
                    break;
            }
        } else if (selectedNodeId == 3) {
            switch (reply) {
                case "马上开始":
                case "我要你":
                    resumeFromPosition(0, 1);
                    break;
                case "我去了":
                    if (withProtection) {
                        if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                            AppCache.getPlotPlayService().playSeekTo(8000);
                        } else {
                            resumeFromPosition(8000, 1);
                        }
                    } else {
                        if (AppCache.getPlotPlayService().playUrl.contains("8.mp3")) {
                            AppCache.getPlotPlayService().playSeekTo(10000);
                        } else {
                            resumeFromPosition(10000, 1);
                        }
                    }
                    removeLabel("我去了");
                    PlotSendUtils.sendCmdByType2(7, deviceOn, true);
                    break;
                case "我要去了":
                    resumeFromPosition(0, 1);
                    PlotSendUtils.sendCmdByType2(7, deviceOn, true);
                    break;
                // With protection, the reply acts only while file 2 plays, seeking to 6000 like
                // tick 6. On any other file it does nothing.
                case "给你吃":
                    if (withProtection) {
                        if (AppCache.getPlotPlayService().playUrl.contains("2.mp3")) {
                            AppCache.getPlotPlayService().playSeekTo(6000);
                            removeLabel("给你吃");
                        }
                    } else {
                        resumeFromPosition(0, 1);
                        PlotSendUtils.sendCmdByType2(4, deviceOn, true);
                    }
                    break;
            }
        }
    }

    /**
     * Removes the first label whose text equals the name, both as a view and from the label list,
     * then updates the grid. An empty name or a label that is not shown leaves everything as it
     * was. Tick handlers and reply handlers may both try to remove the same label.
     */
    public final synchronized void removeLabel(String removedLabelName) {
        if (!TextUtils.isEmpty(removedLabelName)) {
            List<String> labels = labelsView.getLabels();
            int index = -1;
            for (int i = 0; i < labels.size(); i++) {
                if (labels.get(i).equals(removedLabelName)) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                // The view and the list entry are removed at the same index, keeping the label
                // list in line with the visible children for later lookups.
                labelsView.removeViewAt(index);
                labelsView.getLabels().remove(index);
                refreshLabelsVisibility();
            }
        }
    }

    /**
     * Handles the play/pause button and the device switch. The ivVoice case does nothing.
     */
    @OnClick({R.id.ivPlay, R.id.layoutDevice, R.id.ivVoice})
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.ivPlay:
                // The new play state is copied into both sender utilities so their timers know
                // whether to send.
                isPlaying = !isPlaying;
                PlotSendUtils.mIsPlay = isPlaying;
                PlotSendCmdUtils.mIsPlay = isPlaying;
                ivPlay.setImageResource(isPlaying ? R.mipmap.icon_play_stop : R.mipmap.icon_play_plot);
                if (isPlaying) {
                    if (AppCache.getPlotPlayService() == null) return;
                    if (plot != null) {
                        // playUrl "1" means nothing has started. Plot 1 plays its prologue, which
                        // leads to the branch dialog on completion, while plots 2 and 4 open the
                        // branch dialog at once. Any other playUrl is resumed.
                        if (TextUtils.equals(AppCache.getPlotPlayService().playUrl, "1")) {
                            layoutGrid.setVisibility(View.VISIBLE);
                            if (plot.getId() == 1) {
                                for (String url : listUrls) {
                                    if (url != null && url.contains("prologue")) {
                                        AppCache.getPlotPlayService().play(url);
                                        prologueUrl = url;
                                        awaitingPrologue = true;
                                        break;
                                    }
                                }
                            } else if (plot.getId() == 2) {
                                showDialog(nodeNames, "");
                            } else if (plot.getId() == 4) {
                                stage = 0;
                                showDialog(nodeNames, "选择故事");
                            }
                        } else {
                            // Resuming the prologue sets the flag again, so its completion still
                            // opens the branch dialog rather than being taken as a story file.
                            if (AppCache.getPlotPlayService().playUrl != null && AppCache.getPlotPlayService().playUrl.contains("prologue")) {
                                awaitingPrologue = true;
                            } else {
                                awaitingPrologue = false;
                            }
                            AppCache.getPlotPlayService().play(AppCache.getPlotPlayService().playUrl);
                        }
                    }
                    // After starting or resuming, the last device command is sent again so the
                    // device matches the audio.
                    if (plot.getId() == 4) {
                        PlotSendCmdUtils.sendLastCmd();
                    } else {
                        PlotSendUtils.sendLastCmd(deviceOn, dualMotor);
                    }
                } else {
                    // Pausing stores the position, then sends level 0 through the plot's sender so
                    // the device stops while the audio is paused.
                    AppCache.getPlotPlayService().pausePlaying();
                    AppCache.getPlotPlayService().setCurrentPosition();
                    if (plot.getId() == 4) {
                        PlotSendCmdUtils.sendCmdData(0);
                    } else {
                        PlotSendUtils.sendCmdByType2(0, deviceOn, true);
                    }
                }
                break;
            case R.id.ivVoice:
                break;
            case R.id.layoutDevice:
                // Taps within 500 ms of the last one are ignored, so a double tap does not flip
                // the switch twice.
                if (Utils.isFastClick(500)) return;
                deviceOn = !deviceOn;
                ivDevice.setImageResource(deviceOn ? R.mipmap.icon_open_device : R.mipmap.icon_close_device);
                tvOnOff.setText(deviceOn ? R.string.close_device : R.string.open_device);
                if (!deviceOn) {
                    if (plot.getId() == 4) {
                        PlotSendCmdUtils.sendCmdData(0);
                    } else {
                        PlotSendUtils.sendCmdByType2(0, deviceOn, dualMotor);
                    }
                } else {
                    if (plot.getId() == 4) {
                        PlotSendCmdUtils.sendLastCmd();
                    } else {
                        PlotSendUtils.sendLastCmd(deviceOn, dualMotor);
                    }
                }
                // The switch state is copied for plot 4's sender after the command is sent, so the
                // command above goes out under the old mDeviceState.
                PlotSendCmdUtils.mDeviceState = deviceOn;
                LLog.i("开关状态", "" + PlotSendCmdUtils.mDeviceState);
                break;
        }
    }

    /**
     * Sets the label buttons for the file just started from the queue, keyed on plot, branch,
     * answer and file number. Some files clear the labels, and some clear them and then load a new
     * array. Plot 4 is not handled and its labels are left alone.
     */
    public final void updateLabelsForSegment(boolean protection) {
        if (plot.getId() == 1) {
            if (selectedNodeId == 1) {
                if (protection) {
                    if (AppCache.getPlotPlayService().playUrl.contains("6.mp3")) {
                        labelsView.setLabels(null);
                    } else if (AppCache.getPlotPlayService().playUrl.contains("7.mp3")) {
                        labelsView.setLabels(null);
                    } else if (AppCache.getPlotPlayService().playUrl.contains("8.mp3")) {
                        labelsView.setLabels(null);
                    } else if (AppCache.getPlotPlayService().playUrl.contains("9.mp3")) {
                        // The list is cleared before the array is set. The final state is the
                        // array either way.
                        labelsView.setLabels(null);
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.playGround11)));
                    }
                } else {
                    if (AppCache.getPlotPlayService().playUrl.contains("2.mp3")) {
                        labelsView.setLabels(null);
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.playGround3)));
                    } else if (AppCache.getPlotPlayService().playUrl.contains("3.mp3")) {
                        labelsView.setLabels(null);
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.playGround4)));
                    } else if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                        labelsView.setLabels(null);
                    } else if (AppCache.getPlotPlayService().playUrl.contains("5.mp3")) {
                        labelsView.setLabels(null);
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.playGround11)));
                    }
                }
            } else if (selectedNodeId == 2) {
                if (protection) {
                    if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                        labelsView.setLabels(null);
                    } else if (AppCache.getPlotPlayService().playUrl.contains("5.mp3")) {
                        labelsView.setLabels(null);
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.playGround10)));
                    } else if (AppCache.getPlotPlayService().playUrl.contains("6.mp3")) {
                        labelsView.setLabels(null);
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.playGround11)));
                    }
                } else {
                    if (AppCache.getPlotPlayService().playUrl.contains("2.mp3")) {
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.dormitory14)));
                    } else if (AppCache.getPlotPlayService().playUrl.contains("3.mp3")) {
                        labelsView.setLabels(null);
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.playGround6)));
                    }
                }
            } else if (selectedNodeId == 3) {
                if (protection) {
                    if (AppCache.getPlotPlayService().playUrl.contains("2.mp3")) {
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.playGround8)));
                    } else if (AppCache.getPlotPlayService().playUrl.contains("3.mp3")) {
                        labelsView.setLabels(null);
                    } else if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.playGround11)));
                    }
                } else {
                    if (AppCache.getPlotPlayService().playUrl.contains("5.mp3")) {
                        labelsView.setLabels(null);
                    } else if (AppCache.getPlotPlayService().playUrl.contains("6.mp3")) {
                        labelsView.setLabels(null);
                    } else if (AppCache.getPlotPlayService().playUrl.contains("7.mp3")) {
                        labelsView.setLabels(null);
                    } else if (AppCache.getPlotPlayService().playUrl.contains("8.mp3")) {
                        labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.playGround11)));
                    }
                }
            }
            refreshLabelsVisibility();
        } else if (plot.getId() == 2) {
            if (selectedNodeId == 2) {
                if (AppCache.getPlotPlayService().playUrl.contains("5.mp3")) {
                    labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.playGround9)));
                }
            }
            refreshLabelsVisibility();
        }
    }

    /**
     * Method reference target used when the restart choice posts a delayed reopen of the branch
     * dialog.
     */
    public final void showNodeSelectDialog() {
        showDialog(nodeNames, "");
    }

    /**
     * Nothing is loaded here. Resource loading starts from init through initData.
     */
    @Override
    public void loadData() {
    }

    /**
     * Runs a choice from any dialog opened by showDialog. The tapped text is matched literally, so
     * one switch serves the branch dialog, the yes/no questions, plot 4's steps and the end
     * dialog. Texts that match no case only dismiss the dialog.
     */
    public final void onDialogChoice(int index, String item) {
        // Clearing the reference after dismissing lets showDialog open the next dialog, for
        // example the end dialog from finishPlot.
        dialog.dismiss();
        dialog = null;
        LLog.i("弹窗选择的数据", index + item);
        switch (item) {
            case "自助餐怎么样":
            case "好啊,我很期待":
            case "不知道你喜欢吃什么?所以都买了":
            case "让她再喝点":
            case "你今天很漂亮":
            case "好啊,好久没看了":
            case "盯着她看":
                AppCache.getPlotPlayService().playing();
                break;
            // Step answers resume the paused file. Some first seek ahead: this one to 35000, 带她走
            // to 112000 and the help question to 14000.
            case "我买了早餐":
                seekPlayerTo(35000);
                AppCache.getPlotPlayService().playing();
                break;
            // Branch choice: sets the branch before refreshServiceImages, which passes
            // selectedNodeId to PlotDetailsUtils, then plays the scene's first file.
            case "办公室激情":
                selectedNodeId = 1;
                refreshServiceImages(true, 0);
                playSceneAudio("office");
                break;
            // Plot 1's yes/no answers: 是 queues the protection half of the scene files and 否 the
            // other half, each with the matching image set.
            case "否":
                tvTitleShow.setText(getString(R.string.you_speak));
                refreshServiceImages(false, 0);
                queueAudio(false);
                break;
            case "是":
                tvTitleShow.setText(getString(R.string.you_speak));
                refreshServiceImages(false, 1);
                queueAudio(true);
                break;
            // Plot 4 answers. They reach these cases only if the resource strings that
            // showChoicesForNode put in the dialog have exactly these texts. Each queues its
            // answer file and sends level 1 through PlotSendCmdUtils.
            case "家里":
            case "拿过去":
            case "电锯惊魂":
                setProtection(true);
                PlotSendCmdUtils.sendCmdData(1);
                break;
            // Plot 2 answers. They set withProtection here and call queueAudio directly, unlike
            // the plot 4 answers, which go through setProtection.
            case "戴套":
            case "赶走她":
            case "超市偷情":
                withProtection = true;
                tvTitleShow.setText(getString(R.string.you_speak));
                refreshServiceImages(false, 1);
                queueAudio(true);
                break;
            case "拒绝":
            case "色戒":
            case "酒店":
                setProtection(false);
                PlotSendCmdUtils.sendCmdData(1);
                break;
            case "不戴套":
            case "不管她":
            case "回家偷情":
                withProtection = false;
                tvTitleShow.setText(getString(R.string.you_speak));
                refreshServiceImages(false, 1);
                queueAudio(false);
                break;
            case "带她走":
                seekPlayerTo(112000);
                AppCache.getPlotPlayService().playing();
                break;
            case "下班生活":
                selectedNodeId = 3;
                refreshServiceImages(false, 0);
                playSceneAudio("life");
                break;
            // Restart: resets branch, answer, queue index and stage, restores the start images,
            // and marks playUrl as not started so replies and the play button behave as on first
            // launch.
            case "再来一次":
                audioIndex = 0;
                withProtection = false;
                selectedNodeId = 0;
                stage = 0;
                refreshServiceImages(true, 0);
                layoutGrid.setVisibility(View.VISIBLE);
                // "1" is the not-started value checked by processReplyOption and the play button.
                AppCache.getPlotPlayService().playUrl = "1";
                AppCache.getPlotPlayService().currentPosition = -1;
                if (plot.getId() == 1) {
                    AppCache.getPlotPlayService().play(prologueUrl);
                    LLog.i("再来一次播放", prologueUrl);
                } else {
                    // Plots 2 and 4 reopen the branch dialog 200 ms later on the main thread
                    // instead of playing a prologue. Setting awaitingPrologue below has no effect
                    // for them, since only plot 1's completion handler reads it.
                    pageHandler.postDelayed(this::showNodeSelectDialog, 200);
                }
                awaitingPrologue = true;
                labelsView.setLabels(null);
                tvTitleShow.setText(getString(R.string.plot_cont));
                break;
            case "关闭退出":
                finish();
                break;
            case "周末偷情":
                selectedNodeId = 3;
                refreshServiceImages(true, 0);
                playSceneAudio("weekend");
                break;
            case "天台露出":
                selectedNodeId = 2;
                refreshServiceImages(true, 0);
                playSceneAudio("rooftop");
                break;
            case "大学宿舍":
                selectedNodeId = 2;
                refreshServiceImages(true, 0);
                playSceneAudio("dorm");
                break;
            case "大学操场":
                selectedNodeId = 1;
                refreshServiceImages(true, 0);
                playSceneAudio("playground");
                break;
            case "大学教室":
                selectedNodeId = 3;
                refreshServiceImages(true, 0);
                playSceneAudio("classroom");
                break;
            case "开始同居":
                selectedNodeId = 1;
                refreshServiceImages(false, 0);
                playSceneAudio("cohabitation");
                break;
            case "影院约会":
                selectedNodeId = 2;
                refreshServiceImages(false, 0);
                playSceneAudio("dating");
                break;
            case "需要帮忙吗？":
                seekPlayerTo(14000);
                AppCache.getPlotPlayService().playing();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the plot node dialog with onDialogChoice as its callback. Nothing happens while
     * another dialog is showing, so callers that must replace a dialog clear the field first, as
     * showChoicesForStep does.
     */
    public final void showDialog(List<String> data, String title) {
        if (dialog != null && dialog.isShowing()) return;
        dialog = DialogUtil.dialogPlotNode(this, data, title, this::onDialogChoice);
    }

    /**
     * Label taps are routed through onLabelClicked, which checks the play state before handling
     * the tap.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void initEvents() {
        labelsView.setOnLabelClickListener(this::onLabelClicked);
    }

    /**
     * Handles a label tap. Plot 1 passes most labels to processReplyOption. Plots 2 and 4 seek the
     * current file to 1000 times the tick where their cue sheet acts on that label, and in plot 4
     * they also swap labels and send a level. A label only acts when the branch and current file
     * match.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public final void handleLabelSelected(String item) {
        if (plot.getId() == 1) {
            switch (item) {
                case "跳过":// skip straight to the choice dialog
                    showChoicesForNode();
                    break;
                case "我去了":
                    processReplyOption("我去了");
                    break;
                case "我要你":
                    processReplyOption("我要你");
                    break;
                case "给你吃":
                    processReplyOption("给你吃");
                    break;
                case "伸手进入":
                    processReplyOption("伸手进入");
                    break;
                case "加速冲刺":
                    processReplyOption("加速冲刺");
                    break;
                case "我要去了":
                    processReplyOption("我要去了");
                    break;
                // Ends the plot at once from a label, like finishPlot, and also clears the
                // sender's last command so a later resend does not restart the device.
                case "结束剧情":
                    AppCache.getPlotPlayService().stopPlaying();
                    layoutGrid.setVisibility(View.INVISIBLE);
                    showDialog(endLabels, "剧情结束了");
                    PlotSendUtils.sendCmdByType2(0, deviceOn, true);
                    AppCache.getPlotPlayService().exitHandler();
                    PlotSendUtils.clearLastData();
                    break;
                case "马上开始":
                    processReplyOption("马上开始");
                    break;
            }
        } else if (plot.getId() == 2) {
            switch (item) {
                case "上面自己动":
                    if (selectedNodeId == 1) {
                        if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                            seekPlayerTo(390000);
                        }
                    }
                    break;
                case "接吻":
                    if (selectedNodeId == 3) {
                        if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                            seekPlayerTo(128000);
                        }
                    }
                    break;
                case "用力":
                    if (selectedNodeId == 1) {
                        if (AppCache.getPlotPlayService().playUrl.contains("5.mp3")) {
                            seekPlayerTo(468000);
                        }
                    }
                    break;
                case "帮你口":
                    if (selectedNodeId == 1) {
                        if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                            seekPlayerTo(105000);
                            labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array09)));
                            refreshLabelsVisibility();
                        } else if (AppCache.getPlotPlayService().playUrl.contains("5.mp3")) {
                            seekPlayerTo(204000);
                            labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array15)));
                            refreshLabelsVisibility();
                        }
                    }
                    break;
                case "帮我口":
                    if (selectedNodeId == 1) {
                        if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                            seekPlayerTo(180000);
                            labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.playGround9)));
                            refreshLabelsVisibility();
                        }
                    } else if (selectedNodeId == 3) {
                        if (AppCache.getPlotPlayService().playUrl.contains("3.mp3")) {
                            seekPlayerTo(140000);
                            labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.playGround9)));
                            refreshLabelsVisibility();
                        }
                    }
                    break;
                case "快一点":
                    if (selectedNodeId == 3) {
                        if (AppCache.getPlotPlayService().playUrl.contains("3.mp3")) {
                            seekPlayerTo(306000);
                        }
                    }
                    break;
                case "我去了":
                    if (selectedNodeId == 1) {
                        if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                            seekPlayerTo(510000);
                        } else if (AppCache.getPlotPlayService().playUrl.contains("5.mp3")) {
                            seekPlayerTo(517000);
                        }
                    } else if (selectedNodeId == 2) {
                        if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                            seekPlayerTo(330000);
                        } else if (AppCache.getPlotPlayService().playUrl.contains("5.mp3")) {
                            seekPlayerTo(268000);
                        }
                    } else if (selectedNodeId == 3) {
                        if (AppCache.getPlotPlayService().playUrl.contains("3.mp3")) {
                            seekPlayerTo(466000);
                        } else if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                            seekPlayerTo(440000);
                        }
                    }
                    break;
                case "我要你":
                case "马上开始":
                    if (selectedNodeId == 1) {
                        if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                            seekPlayerTo(312000);
                        } else if (AppCache.getPlotPlayService().playUrl.contains("5.mp3")) {
                            seekPlayerTo(380000);
                        }
                    } else if (selectedNodeId == 2) {
                        if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                            seekPlayerTo(51000);
                        } else if (AppCache.getPlotPlayService().playUrl.contains("5.mp3")) {
                            seekPlayerTo(51000);
                        }
                    } else if (selectedNodeId == 3) {
                        if (AppCache.getPlotPlayService().playUrl.contains("3.mp3")) {
                            seekPlayerTo(270000);
                        } else if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                            seekPlayerTo(273000);
                        }
                    }
                    break;
                case "深一点":
                    if (selectedNodeId == 2) {
                        if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                            seekPlayerTo(180000);
                        }
                    }
                    break;
                case "爽不爽":
                    if (selectedNodeId == 2) {
                        if (AppCache.getPlotPlayService().playUrl.contains("5.mp3")) {
                            seekPlayerTo(158000);
                        }
                    }
                    break;
                case "用力顶":
                    if (selectedNodeId == 2) {
                        if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                            seekPlayerTo(220000);
                        } else if (AppCache.getPlotPlayService().playUrl.contains("5.mp3")) {
                            seekPlayerTo(217000);
                        }
                    } else if (selectedNodeId == 3) {
                        if (AppCache.getPlotPlayService().playUrl.contains("3.mp3")) {
                            // The same label leads to two points in file 3. Before 318000 it seeks
                            // to 318000, where tick 318 removes the label. Past that it seeks to
                            // 367000, where tick 367 removes it again.
                            if (AppCache.getPlotPlayService().getCurrentPosition() > 318000) {
                                seekPlayerTo(367000);
                            } else {
                                seekPlayerTo(318000);
                            }
                        } else if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                            seekPlayerTo(349000);
                        }
                    }
                    break;
                case "给我口":
                    if (selectedNodeId == 1) {
                        if (AppCache.getPlotPlayService().playUrl.contains("5.mp3")) {
                            seekPlayerTo(286000);
                        }
                    }
                    break;
                case "加快速度":
                    if (selectedNodeId == 1) {
                        if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                            // Same two-stage jump as above: the first tap seeks to 368000, and a
                            // tap after that point goes on to 425000. Both ticks remove the label
                            // in handlePlotTwoTime.
                            if (AppCache.getPlotPlayService().getCurrentPosition() > 368000) {
                                seekPlayerTo(425000);
                            } else {
                                seekPlayerTo(368000);
                            }
                        }
                    }
                    break;
                case "受不了了":
                    if (selectedNodeId == 1) {
                        if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                            seekPlayerTo(295000);
                        }
                    }
                    break;
                case "加速冲刺":
                    if (selectedNodeId == 3) {
                        if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                            seekPlayerTo(413000);
                        }
                    }
                    break;
                case "我要去了":
                    if (selectedNodeId == 1) {
                        if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                            seekPlayerTo(490000);
                        } else if (AppCache.getPlotPlayService().playUrl.contains("5.mp3")) {
                            seekPlayerTo(500000);
                        }
                    } else if (selectedNodeId == 2) {
                        if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                            seekPlayerTo(300000);
                        } else if (AppCache.getPlotPlayService().playUrl.contains("5.mp3")) {
                            seekPlayerTo(257000);
                        }
                    } else if (selectedNodeId == 3) {
                        if (AppCache.getPlotPlayService().playUrl.contains("3.mp3")) {
                            seekPlayerTo(427000);
                        } else if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                            seekPlayerTo(420000);
                        }
                    }
                    break;
                case "旋转进入":
                    if (selectedNodeId == 2) {
                        if (AppCache.getPlotPlayService().playUrl.contains("5.mp3")) {
                            seekPlayerTo(106000);
                        }
                    }
                    break;
                case "种个草莓":
                    if (selectedNodeId == 1) {
                        if (AppCache.getPlotPlayService().playUrl.contains("5.mp3")) {
                            seekPlayerTo(159000);
                        }
                    }
                    break;
                case "结束剧情":
                    AppCache.getPlotPlayService().stopPlaying();
                    layoutGrid.setVisibility(View.INVISIBLE);
                    showDialog(endLabels, "剧情结束了");
                    PlotSendUtils.sendCmdByType2(0, deviceOn, true);
                    AppCache.getPlotPlayService().exitHandler();
                    PlotSendUtils.clearLastData();
                    break;
            }
        } else if (plot.getId() == 4) {
            // Plot 4 label handling: each label seeks to its cue, sets the next label array itself
            // and, for some labels, sends a level through PlotSendCmdUtils, so the tap does not
            // rely on the tick handler to do it.
            switch (item) {
                case "后入":
                    if (selectedNodeId == 3) {
                        if (AppCache.getPlotPlayService().playUrl.contains("2.mp3")) {
                            seekPlayerTo(86000);
                            labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array17)));
                            refreshLabelsVisibility();
                            PlotSendCmdUtils.sendCmdData(2);
                        }
                    }
                    break;
                case "加速":
                    if (selectedNodeId == 3) {
                        if (AppCache.getPlotPlayService().playUrl.contains("3.mp3")) {
                            seekPlayerTo(190000);
                            labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array29)));
                            refreshLabelsVisibility();
                            PlotSendCmdUtils.sendCmdData(2);
                        }
                    }
                    break;
                case "抱她":
                    if (selectedNodeId == 3) {
                        if (AppCache.getPlotPlayService().playUrl.contains("3.mp3")) {
                            seekPlayerTo(24000);
                            labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array18)));
                            refreshLabelsVisibility();
                        }
                    }
                    break;
                case "接吻":
                    if (selectedNodeId == 1) {
                        if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                            seekPlayerTo(64000);
                            labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array36)));
                            refreshLabelsVisibility();
                        }
                    } else if (selectedNodeId == 3) {
                        if (AppCache.getPlotPlayService().playUrl.contains("2.mp3")) {
                            seekPlayerTo(32000);
                            labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array32)));
                            refreshLabelsVisibility();
                        } else if (AppCache.getPlotPlayService().playUrl.contains("3.mp3")) {
                            seekPlayerTo(35000);
                            labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array38)));
                            refreshLabelsVisibility();
                        }
                    }
                    break;
                case "摸她":
                    if (selectedNodeId == 2) {
                        if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                            seekPlayerTo(46000);
                            labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array37)));
                            refreshLabelsVisibility();
                        }
                    }
                    break;
                case "伸进去":
                    if (selectedNodeId == 2) {
                        if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                            seekPlayerTo(62000);
                            labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array17)));
                            refreshLabelsVisibility();
                        }
                    }
                    break;
                case "帮我口":
                    if (selectedNodeId == 2) {
                        if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                            seekPlayerTo(159000);
                            labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array17)));
                            refreshLabelsVisibility();
                        }
                    }
                    break;
                case "快一点":
                    if (selectedNodeId == 3) {
                        if (AppCache.getPlotPlayService().playUrl.contains("2.mp3")) {
                            seekPlayerTo(112000);
                            labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array29)));
                            refreshLabelsVisibility();
                            PlotSendCmdUtils.sendCmdData(3);
                        }
                    }
                    break;
                case "扣下面":
                    if (selectedNodeId == 2) {
                        if (AppCache.getPlotPlayService().playUrl.contains("3.mp3")) {
                            seekPlayerTo(165000);
                            labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array17)));
                            refreshLabelsVisibility();
                        }
                    }
                    break;
                case "抱着她":
                    if (selectedNodeId == 1) {
                        if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                            seekPlayerTo(38000);
                            labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array35)));
                            refreshLabelsVisibility();
                        }
                    }
                    break;
                case "要进入":
                    if (selectedNodeId == 3) {
                        if (AppCache.getPlotPlayService().playUrl.contains("3.mp3")) {
                            seekPlayerTo(83000);
                            labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array39)));
                            refreshLabelsVisibility();
                        }
                    }
                    break;
                case "要进去":
                    if (selectedNodeId == 1) {
                        if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                            seekPlayerTo(139000);
                            labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array17)));
                            refreshLabelsVisibility();
                        }
                    }
                    break;
                case "顶住她":
                    if (selectedNodeId == 2) {
                        if (AppCache.getPlotPlayService().playUrl.contains("3.mp3")) {
                            seekPlayerTo(87000);
                            labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array17)));
                            refreshLabelsVisibility();
                            PlotSendCmdUtils.sendCmdData(2);
                        }
                    }
                    break;
                // The label is removed before the seek. The tick handler's later removal of the
                // same text then finds nothing to remove.
                case "给她倒橙汁":
                    if (selectedNodeId == 3) {
                        if (AppCache.getPlotPlayService().playUrl.contains("1.mp3")) {
                            removeLabel("给她倒橙汁");
                            seekPlayerTo(35000);
                        }
                    }
                    break;
                case "帮她夹菜":
                    if (selectedNodeId == 1) {
                        if (AppCache.getPlotPlayService().playUrl.contains("2.mp3")) {
                            removeLabel("帮她夹菜");
                            seekPlayerTo(25000);
                        }
                    }
                    break;
                case "扔到床上":
                    if (selectedNodeId == 1) {
                        if (AppCache.getPlotPlayService().playUrl.contains("3.mp3")) {
                            seekPlayerTo(19000);
                            labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array23)));
                            refreshLabelsVisibility();
                        }
                    }
                    break;
                case "我要去了":
                    if (selectedNodeId == 1) {
                        if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                            seekPlayerTo(273000);
                            labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array17)));
                            refreshLabelsVisibility();
                        }
                    } else if (selectedNodeId == 3) {
                        if (AppCache.getPlotPlayService().playUrl.contains("2.mp3")) {
                            seekPlayerTo(153000);
                            labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array17)));
                            refreshLabelsVisibility();
                        } else if (AppCache.getPlotPlayService().playUrl.contains("3.mp3")) {
                            seekPlayerTo(200000);
                            labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array17)));
                            refreshLabelsVisibility();
                            PlotSendCmdUtils.sendCmdData(2);
                        }
                    }
                    break;
                case "用嘴喂水":
                    if (selectedNodeId == 1) {
                        if (AppCache.getPlotPlayService().playUrl.contains("3.mp3")) {
                            seekPlayerTo(33000);
                            labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array17)));
                            refreshLabelsVisibility();
                        }
                    }
                    break;
                // Plot 4's immediate end uses PlotSendCmdUtils for both the stop level and
                // clearing the last command, in line with the plot's other device calls.
                case "结束剧情":
                    AppCache.getPlotPlayService().stopPlaying();
                    layoutGrid.setVisibility(View.INVISIBLE);
                    showDialog(endLabels, "剧情结束了");
                    PlotSendCmdUtils.sendCmdData(0);
                    AppCache.getPlotPlayService().exitHandler();
                    PlotSendCmdUtils.clearLastData();
                    break;
                case "衣服脱掉":
                    if (selectedNodeId == 1) {
                        if (AppCache.getPlotPlayService().playUrl.contains("4.mp3")) {
                            seekPlayerTo(83000);
                            labelsView.setLabels(Arrays.asList(resources.getStringArray(R.array.array28)));
                            refreshLabelsVisibility();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Label clicks are ignored while the story is paused. Otherwise the label's data object is
     * turned into text and handled as a reply.
     */
    public final void onLabelClicked(TextView label, Object data, int position) {
        if (isPlaying) {
            LLog.i("点击的标签", data + ":" + position);
            handleLabelSelected(data.toString());
        }
    }

    /**
     * Stops playback and asks the branch's two-way question. Plot 1 uses 是 and 否 with a title per
     * branch. Plot 2 uses its own literal options, and plot 4 takes both title and options from
     * string resources. A branch of 0 leaves the list empty and the title blank.
     */
    public final void showChoicesForNode() {
        AppCache.getPlotPlayService().stopPlaying();
        choiceLabels.clear();
        String title = "";
        if (plot.getId() == 1) {
            choiceLabels.add("是");
            choiceLabels.add("否");
            if (selectedNodeId == 1) {
                title = "是否往树林深一点走";
            } else if (selectedNodeId == 2) {
                title = "你是否要向舍友表明里面有人";
            } else if (selectedNodeId == 3) {
                title = "我们要不要关灯躲在这里";
            }
        } else if (plot.getId() == 2) {
            if (selectedNodeId == 1) {
                choiceLabels.add("赶走她");
                choiceLabels.add("不管她");
                title = "告诉你，门外有人偷听";
            } else if (selectedNodeId == 2) {
                choiceLabels.add("戴套");
                choiceLabels.add("不戴套");
                title = "想不想玩点刺激的";
            } else if (selectedNodeId == 3) {
                choiceLabels.add("超市偷情");
                choiceLabels.add("回家偷情");
                title = "就这么迫不及待吗";
            }
        } else if (plot.getId() == 4) {
            if (selectedNodeId == 1) {
                title = getString(R.string.where_go);
                choiceLabels.add(getString(R.string.home));
                choiceLabels.add(getString(R.string.hotel));
            } else if (selectedNodeId == 2) {
                title = getString(R.string.we_look);
                choiceLabels.add(getString(R.string.saw));
                choiceLabels.add(getString(R.string.lust_ring));
            } else if (selectedNodeId == 3) {
                title = getString(R.string.get_towel);
                choiceLabels.add(getString(R.string.take_it_over));
                choiceLabels.add(getString(R.string.refuse));
            }
        }
        showDialog(choiceLabels, title);
    }

    /**
     * Pauses playback, unlike showChoicesForNode, which stops it, and asks one of plot 4's
     * in-story steps. Most answers in onDialogChoice resume the paused file. An unknown step opens
     * an empty dialog with no title.
     */
    public final void showChoicesForStep(int step) {
        AppCache.getPlotPlayService().pausePlaying();
        choiceLabels.clear();
        String title = "做点什么?";
        if (step == 1) {
            choiceLabels.add("你今天很漂亮");
            choiceLabels.add("需要帮忙吗？");
        } else if (step == 2) {
            choiceLabels.add("好啊,我很期待");
            title = "接受邀请";
        } else if (step == 3) {
            choiceLabels.add("自助餐怎么样");
            title = "你想吃什么?";
        } else if (step == 4) {
            choiceLabels.add("让她再喝点");
            choiceLabels.add("带她走");
            title = "你想做什么?";
        } else if (step == 21) {
            choiceLabels.add("盯着她看");
            choiceLabels.add("我买了早餐");
        } else if (step == 22) {
            choiceLabels.add("不知道你喜欢吃什么?所以都买了");
            title = "回复她";
        } else if (step == 23) {
            choiceLabels.add("好啊,好久没看了");
            title = "接受邀请";
        } else {
            title = "";
        }
        // Clearing the field lets the step dialog open even if an earlier dialog is still showing,
        // since showDialog checks only this reference.
        dialog = null;
        showDialog(choiceLabels, title);
    }

    @Override
    public int setViewId() {
        return R.layout.activity_plot_details_service;
    }

    /**
     * Sets up the screen: registers for the service's events, reads the intent extras, marks both
     * senders as playing with the device on, binds PlotPlayService, sets up the slideshow, starts
     * resource loading, shows the first image and sends the opening usage report.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // Plot, resource paths, motor flag and name all come from the starting intent. A missing
        // "dualMotor" extra means false.
        plot = (PlotDataBean.Plot) getIntent().getSerializableExtra("data");
        resourcePath = getIntent().getStringExtra("url");
        listUrls = getIntent().getStringArrayListExtra("listUrl");
        dualMotor = getIntent().getBooleanExtra("dualMotor", false);
        plotName = getIntent().getStringExtra("plotName");
        // Both flags start true here, while isPlaying stays false until the play button is
        // pressed.
        PlotSendCmdUtils.mIsPlay = true;
        PlotSendCmdUtils.mDeviceState = true;
        LLog.i("收到设备马达信息", "" + dualMotor);
        LLog.i("当前剧情文件的资源路径", resourcePath);
        if (plot != null) {
            setTvTitleName(plot.getTitle());
        }
        serviceConnection = new BaseActivity.PlotPlayServiceConnection();
        Intent intent = new Intent();
        intent.setClass(PlotDetailsServiceActivity.this, PlotPlayService.class);
        // BIND_AUTO_CREATE creates the service if needed. Other methods reach it through AppCache
        // instead of the connection object.
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
        resources = getResources();
        imageAdapter = new ImageServiceAdapter(serviceImages, this);
        viewPager.setAdapter(imageAdapter);
        // Loading is started before the start image is added. The image comes from the plot object
        // and does not wait for the file scan.
        initData();
        addStartImage();
        reportUsage();
    }

    /**
     * Shows the plot's first scene image before any branch is chosen: the playground list for plot
     * 1, office for plot 2 and cohabitation for plot 4. The first image list of each is used.
     */
    public final void addStartImage() {
        if (plot != null) {
            if (plot.getId() == 1) {
                serviceImages.add(plot.getScene().getPlayground().get(0).get(0));
            } else if (plot.getId() == 2) {
                serviceImages.add(plot.getScene().getOffice().get(0).get(0));
            } else if (plot.getId() == 4) {
                serviceImages.add(plot.getScene().getCohabitation().get(0).get(0));
            }
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces the slideshow images with the list PlotDetailsUtils builds from the start flag, the
     * current branch and the index. Callers set selectedNodeId before calling so the branch's
     * images are picked.
     */
    public final void refreshServiceImages(boolean isStart, int index) {
        serviceImages.clear();
        serviceImages.addAll(PlotDetailsUtils.getServiceImageList(isStart, selectedNodeId, index, plot));
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the label grid only when there is at least one label. A null or empty list hides it,
     * so clearing labels also hides the area.
     */
    public final void refreshLabelsVisibility() {
        LLog.i("标签是否显示", "" + AppCache.getPlotPlayService().playUrl);
        if (labelsView.getLabels() == null || labelsView.getLabels().size() == 0) {
            layoutGrid.setVisibility(View.INVISIBLE);
            LLog.i("标签是否显示", AppCache.getPlotPlayService().playUrl + "隐藏");
        } else {
            layoutGrid.setVisibility(View.VISIBLE);
            LLog.i("标签是否显示", AppCache.getPlotPlayService().playUrl + "显示" + labelsView.getLabels().size());
        }
    }

    /**
     * Keeps the report id from a ReportBean result so the report sent from onDestroy can refer to
     * it. Other results and null are ignored.
     */
    @Override
    public void showResult(Object data) {
        if (data != null) {
            if (data instanceof ReportBean) {
                reportId = ((ReportBean) data).getReport_id();
            }
        }
    }

    @Override
    public void showFail(String msg) {

    }

    /**
     * Plot 4's answer path: records the answer, clears the title, updates the grid and queues the
     * answer file. The caller then sends level 1.
     */
    public final void setProtection(boolean isOn) {
        withProtection = isOn;
        tvTitleShow.setText("");
        refreshLabelsVisibility();
        queueAudio(isOn);
    }

    /**
     * Sends the plot name and, once known, the report id. The first call, from init, has no id.
     * The one from onDestroy includes it if showResult received one.
     */
    public final void reportUsage() {
        LLog.i("上报使用时间", "" + reportId);
        HashMap<String, String> params = new HashMap<>();
        params.put("name", plotName);
        if (reportId != 0) params.put("report_id", "" + reportId);
        presenter.reportPlotUsageTime(params);
    }

    /**
     * Thin wrapper that all label and step seeks go through, so the seek call lives in one place.
     */
    public final void seekPlayerTo(int time) {
        AppCache.getPlotPlayService().playSeekTo(time);
    }

    /**
     * Tears down the story: stops events, marks playUrl as not started, sends the final usage
     * report, clears both play flags, exits the player and unbinds the service. Then it sends a
     * last device command over the channel the preference picks.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Writing "1" lets the next screen that uses this shared service treat it as not started.
        AppCache.getPlotPlayService().playUrl = "1";
        reportUsage();
        isPlaying = false;
        PlotSendUtils.mIsPlay = false;
        PlotSendCmdUtils.mIsPlay = false;
        if (AppCache.getPlotPlayService() != null) {
            AppCache.getPlotPlayService().exitPlayer();
        }
        unbindService(serviceConnection);
        // The "noBleBluetooth" preference, true by default, picks advertising through
        // BeaconManager with BleUtils.getBleCommand("00"). Otherwise a direct BLE write goes to
        // the AA0 service's AA1 characteristic.
        if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            BeaconManager.getInstance().startAdvertising(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY, 255, BleUtils.getBleCommand("00"));
        } else {
            // Two-byte payload for the write. The callback only logs success and ignores failure.
            byte[] data = new byte[]{(byte) 0x00, (byte) 0x00};
            BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), data,
                    new BleWriteCallback() {
                        @Override
                        public void onWriteSuccess(int current, int total, byte[] justWrite) {
                            Log.e("ddd", "发送数据成功");
                        }

                        @Override
                        public void onWriteFailure(BleException exception) {
                        }
                    });
        }
        // Both senders drop their stored last command and stop their timers, so nothing is resent
        // after the screen closes.
        PlotSendUtils.clearLastData();
        PlotSendUtils.cancelTimer();
        PlotSendCmdUtils.clearLastData();
        PlotSendCmdUtils.cancelTimer();
    }

    /**
     * Stops the slideshow while the activity is not in the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        pageHandler.removeCallbacks(pageTimer);
    }

    /**
     * Restarts the slideshow with a 3000 ms first step. onPause removes it, so repeated resume and
     * pause cycles do not stack timers.
     */
    @Override
    public void onResume() {
        super.onResume();
        pageHandler.postDelayed(pageTimer, 3000);
    }
}
