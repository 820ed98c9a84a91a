/*
 * Runs one Kegel training screen in which a one-second countdown timer, a chained
 * shrink-then-relax circle animation and a 100 ms sampling timer share fields to guide fifteen
 * contractions per group and record pressure statistics. init reads the level and stored progress,
 * registers a receiver that feeds tensionValue from "PressureBroadcast" intents, starts dataTimer
 * and then calls trainControl once, so training begins as soon as the screen opens. Each shrink
 * animation's end starts a 5 second relax, and each relax end either starts the next shrink or,
 * after the fifteenth, closes the group, saves counts and offers the next group through a dialog.
 * BleUtils writes go to one service and write UUID pair: a valve level while sampling, and {0, 0}
 * on relax, pause and exit. Timer tasks post their work through runOnUiThread, so the counters and
 * flags they share with the animation callbacks change on the UI thread.
 */
package com.seltanix.weibu.kegel_exercise.exercise;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.flyco.dialog.widget.NormalDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.bluetooth.BleUtils;
import com.seltanix.weibu.common.utils.ListDataSave;
import com.seltanix.weibu.common.utils.PreferenceUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 开始凯格尔训练
 */
public class StartKegel extends BaseActivity {

    /**
     * Scaled between full and half size by scaleAnimator to show contraction and relaxation.
     */
    private ImageView circle;
    private LinearLayout exit_exercise, soundSwitch;
    private ImageButton soundImage;
    private Button startTrain;
    private TextView residualTimes, completionGroups, trainTime, trainTip;

    /**
     * Each is cancelled and nulled in onDestroy; trainTimer is also cancelled when a group's
     * fifteenth cycle ends, and a new one is built by trainControl's first start and by nextTrain.
     */
    private Timer
            trainTimer,// 训练计时器，包含倒计时和组训练时长
            trainAutoTimer,// 自动开始下组训练定时器
            dataTimer;// 数据统计定时器，100毫秒统计一次压力值
    /**
     * isStartCountDown gates the group clock so a pause freezes it without stopping trainTimer;
     * isFirstStart chooses between building a fresh countdown timer and resuming a paused
     * animation.
     */
    private boolean isStartTrain = false// 是否开始训练，默认未开始
            , isStartCountDown = true// 是否开始计时，默认开始
            , isFirstStart = true; // 是否第一次按开始训练，默认开始直接进行收缩放松

    /**
     * shrinkTime stays 0 if the stored level is not 1, 2 or 3, since the switch in init has no
     * default.
     */
    private int shrinkTime = 0// 收缩时长，根据初级、中级、高级判断
            , frequencyCount = 0// 每组训练次数，最大15次收缩加15次放松
            , groupCount = 0// 训练组数统计
            , countDown = 3// 开始训练前的倒计时
            , groupDuration = 0; // 组训练时长

    /**
     * Toggles between pause and run on each call. Pausing keeps trainTimer alive but freezes the
     * clock, saves and clears the sampling flag, pauses the current animation and sends {0, 0}.
     * Running either builds a new countdown timer on a first start or restores that state on a
     * resume.
     */
    private void trainControl() {
        if (isStartTrain) {// 停止训练
            startTrain.setText(R.string.start_train);
            isStartTrain = false;// 暂停压力数据计算
            // The saved flag lets a resume restore sampling only if the pause came during a
            // shrink, since relax phases run with sampling off.
            wasAnalysisData = isAnalysisData;
            isAnalysisData = false;
            // Non-null here because the button stays disabled until the first shrink animation has
            // been built.
            animatorSet.pause();// 暂停动画
            isStartCountDown = false;

            BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), new byte[]{0,
                    0});// 停止继电器
        } else {// 开始训练
            startTrain.setText(R.string.stop_train);
            isStartTrain = true;// 可以计算压力数据
            if (isFirstStart) {// 第一次开始
                isFirstStart = false;
                // Level 1 gives 3 * 15 + 75 = 120 seconds, shown as 02:00.
                groupDuration = shrinkTime * 15 + 75; // 组训练时长：75秒+15*收缩时长
                trainTime.setText(secondsToTimeString(groupDuration));
                countDown = 3;
                trainTip.setText(countDown + "");
                startTrain.setEnabled(false);// 开始训练前的3秒种提示，让用户把肛提起来
                trainTimer = new Timer();
                trainTimer.schedule(new TimerTask() {
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    public void run() {
                        runOnUiThread(() -> {
                            // With countDown starting at 3, the first two ticks show 2 and 1; the
                            // third finds 1, starts the first shrink and also moves the clock from
                            // 120 to 119 on level 1, and countDown stays at 1 so every later tick
                            // only runs the clock.
                            if (countDown == 1) {// 倒计时结束开始自动收缩放松动画
                                // True only on the first tick after the countdown, because that
                                // same tick then decrements groupDuration, so a group's first
                                // animation starts once.
                                if (groupDuration == shrinkTime * 15 + 75) {

                                    trainTip.setText(R.string.take_up);
                                    if (PreferenceUtil.getBoolean("SoundState", true)) {
                                        playSound(1);
                                    }
                                    scaleAnimator(1.0f, 0.5f, shrinkTime * 1000, true);
                                    isAnalysisData = true;
                                    startTrain.setEnabled(true);// 开始上提动画之后才可以点击按钮
                                }
                                // False while paused, so the clock holds its value while the timer
                                // keeps ticking.
                                if (isStartCountDown) {
                                    groupDuration--;// 开始倒计时
                                    // The timer keeps running past zero; values below zero are
                                    // just not shown, and trainTimer is only cancelled when the
                                    // fifteenth relax ends.
                                    if (groupDuration >= 0) {
                                        trainTime.setText(secondsToTimeString(groupDuration));
                                    }
                                }

                            } else {
                                countDown--;// 开始倒计数提示
                                trainTip.setText(countDown + "");
                            }
                        });
                    }
                }, 1000, 1000); // 开始1秒开始倒计时，或间隔1秒自动收缩放松
            } else {
                // Resume path: the animation continues from where it was paused and the clock runs
                // again.
                isAnalysisData = wasAnalysisData;
                animatorSet.resume(); // 恢复放松动画
                isStartCountDown = true;// 恢复组训练时间倒计时
                // 肛提放松
                BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(),
                        new byte[]{0, 0});
            }
        }
    }

    /**
     * Labels for the two-button dialog, filled in init with the cancel and confirm strings.
     */
    private String[] mStringBts;
    /**
     * Holds the most recently shown dialog; stopTrain and nextTrain dismiss it, so one of the show
     * methods must have run first.
     */
    private NormalDialog dialog;
    /**
     * Shown after the fourth group; cancel ends the run through stopTrain and confirm starts
     * another group through nextTrain.
     */
    private void showTipDialog(String tip) { // 一组训练完成提示
        runOnUiThread(() -> {
            dialog = new NormalDialog(StartKegel.this);
            dialog.isTitleShow(false)// 不显示标题
                    .cornerRadius(10)// 圆角大小
                    .contentTextColor(getResources().getColor(R.color.colorDarkGrey))
                    .btnTextColor(getResources().getColor(R.color.colorDarkGrey),
                            getResources().getColor(R.color.dialog_color))
                    .content(tip)
                    .contentGravity(Gravity.CENTER)// 内容居中
                    .btnTextSize(15.5f, 15.5f) // 文字大小
                    .widthScale(0.85f)
                    .btnText(mStringBts) // 文字
                    .show();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnBtnClickL(() -> {
                        // 点击“取消”
                        stopTrain();
                    },
                    () -> {
                        // 点击“确定”
                        nextTrain();
                    });
        });
    }

    /**
     * Shown after other groups while trainAutoTimer counts down to nextTrain; its only button
     * cancels that timer through stopTrain.
     */
    private void showTipOneBtnDialog(String tip) { // 一组训练完成提示
        runOnUiThread(() -> {
            dialog = new NormalDialog(StartKegel.this);
            dialog.isTitleShow(false)// 不显示标题
                    .btnNum(1)
                    .cornerRadius(10)// 圆角大小
                    .contentTextColor(getResources().getColor(R.color.colorDarkGrey))
                    .btnTextColor(getResources().getColor(R.color.colorDarkGrey))
                    .content(tip)
                    .contentGravity(Gravity.CENTER)// 内容居中
                    .btnTextSize(15.5f) // 文字大小
                    .widthScale(0.85f)
                    .btnText(getString(R.string.quxiao)) // 文字
                    .show();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnBtnClickL(() -> {
                        // 点击“取消”
                        stopTrain();
                    });
        });
    }

    /**
     * Starts another group: resets the cycle count and clock, then builds a new trainTimer with
     * the same 3-2-1 countdown as the first start. It runs from the confirm button or from
     * trainAutoTimer, after the previous trainTimer was cancelled at that group's end.
     */
    private void nextTrain() {
        dialog.dismiss();
        frequencyCount = 0;
        residualTimes.setText(frequencyCount + "");
        groupDuration = shrinkTime * 15 + 75; // 组训练时长：75秒+15*收缩时长
        trainTime.setText(secondsToTimeString(groupDuration));
        countDown = 3;
        trainTip.setText(countDown + "");
        startTrain.setEnabled(false);// 开始训练前的3秒种提示，让用户把肛提起来
        trainTimer = new Timer();
        trainTimer.schedule(new TimerTask() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void run() {
                runOnUiThread(() -> {
                    if (countDown == 1) {// 倒计时结束开始自动收缩放松动画
                        // Matches once per group for the same reason as in trainControl: the tick
                        // that starts the shrink also decrements groupDuration.
                        if (groupDuration == shrinkTime * 15 + 75) {

                            trainTip.setText(R.string.take_up);
                            if (PreferenceUtil.getBoolean("SoundState", true)) {
                                playSound(1);
                            }
                            scaleAnimator(1.0f, 0.5f, shrinkTime * 1000, true);
                            isAnalysisData = true;
                            startTrain.setEnabled(true);// 开始上提动画之后才可以点击按钮
                        }
                        if (isStartCountDown) {
                            groupDuration--;// 开始倒计时
                            if (groupDuration >= 0) {
                                trainTime.setText(secondsToTimeString(groupDuration));
                            }
                        }

                    } else {
                        countDown--;// 开始倒计数提示
                        trainTip.setText(countDown + "");
                    }
                });
            }
        }, 1000, 1000); // 开始1秒开始倒计时，或间隔1秒自动收缩放松
    }

    /**
     * Ends the run without closing the screen: cancels any pending automatic next group, resets
     * the count and clock, and sets isFirstStart so the next tap begins with a fresh countdown.
     * groupCount is kept, so completed groups still count.
     */
    private void stopTrain() {
        if (trainAutoTimer != null) {
            trainAutoTimer.cancel();
            trainAutoTimer = null;
        }
        frequencyCount = 0;
        residualTimes.setText(frequencyCount + "");
        groupDuration = shrinkTime * 15 + 75; // 组训练时长：75秒+15*收缩时长
        trainTime.setText(secondsToTimeString(groupDuration));
        startTrain.setText(R.string.start_train);
        isStartTrain = false;
        isAnalysisData = false;
        isFirstStart = true;
        dialog.dismiss();
    }

    private LocalReceiver localReceiver;
    /**
     * The extra defaults to 0 when absent. The bar shows the raw value while the text and all
     * statistics use half of it, so a raw 80 shows as 40.
     */
    public class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            tensionValue = intent.getIntExtra("PressureValue", 0);
            pressureValue.setProgress(tensionValue);
            force_value.setText((tensionValue / 2) + "");
        }
    }
    private IntentFilter intentFilter;
    private ProgressBar pressureValue;
    private TextView force_value;

    /**
     * tensionValue is written by the receiver and read by dataTimer; the other accumulators build
     * up over a group and are reset after its summary is saved.
     */
    private int tensionValue = 0// 瞬时张力值
            , durabilityValue = 0// 持久力累计值，单位：毫秒
            , strengthValue = 0// 单次收缩时间内的最大收缩力度
            , trainDays = 0; // 一期训练累计天数
    /**
     * Only filled during shrink phases, since sampling is switched off at each relax.
     */
    private List<Integer> tightnessValue = new ArrayList<>();// 每100毫秒存储一个值
    /**
     * Gates dataTimer: true during shrink phases, and set once more at a group's end so the next
     * tick saves the summary.
     */
    private boolean isAnalysisData = false;
    private boolean wasAnalysisData = false;// 暂停前是否在统计压力数据
    private ListDataSave dataSave;
    private SoundPool sp;
    /**
     * Maps indices 1 to 4 to the sound IDs returned by SoundPool.load for the tense, relax, good
     * and well-done cues.
     */
    private HashMap spMap;

    /**
     * Plays at the music stream's current loudness: volume 6 of 15 gives 0.4 on both channels,
     * with priority 1, no loop and normal rate.
     */
    public void playSound(int index) {
        AudioManager am = (AudioManager) getSystemService(AUDIO_SERVICE);
        float audioMaxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        float volumeCurrent = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        float volumeRatio = volumeCurrent / audioMaxVolume;
        sp.play(Integer.parseInt(spMap.get(index).toString()), volumeRatio, volumeRatio, 1, 0, 1);
    }

    /**
     * Replaced by each scaleAnimator call, so pause and resume act on the phase now running.
     */
    private AnimatorSet animatorSet;
    /**
     * @param start    起始缩放比例
     * @param end      结束缩放比例
     * @param time     动画时长，单位：毫秒
     * @param isShrink 收缩: true, 放松: false
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void scaleAnimator(float start, float end, long time, boolean isShrink) {
        // Both axes animate together so the circle shrinks evenly: a shrink goes from full to half
        // size over shrinkTime seconds, and a relax goes back over 5 seconds.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(circle, "scaleX", start, end);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(circle, "scaleY", start, end);
        animatorSet = new AnimatorSet();
        animatorSet.setDuration(time);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.play(scaleX).with(scaleY);
        // Only onAnimationEnd acts; it chains the phases, so the training loop is driven by
        // animation ends rather than by the timers.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Ending a shrink stops sampling, starts the 5 second relax and sends {0, 0} after
                // the valve levels sent during the shrink.
                if (isShrink) {// 上提动画结束开始进入放松状态
                    isAnalysisData = false;
                    trainTip.setText(R.string.relax);
                    if (PreferenceUtil.getBoolean("SoundState", true)) {
                        playSound(2);
                    }
                    scaleAnimator(0.5f, 1.0f, 5000, false);
                    BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(),
                            new byte[]{0, 0});
                } else {
                    // A completed relax counts one cycle, so the shown count climbs from 1 to 15.
                    frequencyCount++;
                    residualTimes.setText(frequencyCount + "");
                    if (frequencyCount == 15) {
                        groupCount++;
                        // 15次收缩放松后开始自动下组训练
                        if (groupCount <= 4) {
                            // With frequencyCount at 15, this makes the next dataTimer tick take
                            // its summary branch for this group.
                            isAnalysisData = true;
                        }
                        // Stored per level, such as "2Groups" on level 2, and read back by init on
                        // the next open.
                        PreferenceUtil.commitInt(PreferenceUtil.getInt("whichLevel", 1) + "Groups",
                                groupCount);
                        completionGroups.setText(groupCount + ""); // 训练组数+1
                        // Stops the group clock; nextTrain builds the next timer.
                        if (trainTimer != null) {
                            trainTimer.cancel();
                            trainTimer = null;
                        }
                        trainTip.setText(R.string.tighten);// 提示收紧

                        // A count of exactly four gets the two-button dialog; any other count gets
                        // the one-button dialog plus an automatic start of the next group 3
                        // seconds later.
                        if (groupCount == 4) {
                            // 训练完成四组
                            if (PreferenceUtil.getBoolean("SoundState", true)) {
                                playSound(4);
                            }
                            showTipDialog(getString(R.string.all_completion_tip));
                        } else {
                            if (PreferenceUtil.getBoolean("SoundState", true)) {
                                playSound(3);
                            }
                            showTipOneBtnDialog(getString(R.string.completion_group_tip));
                            // stopTrain and onDestroy cancel this before it fires.
                            trainAutoTimer = new Timer();
                            trainAutoTimer.schedule(new TimerTask() {
                                @Override
                                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                                public void run() {
                                    runOnUiThread(() -> {
                                        nextTrain();
                                    });
                                }
                            }, 3000);// 自动进入下组训练
                        }
                    } else {
                        // Fewer than 15 cycles: start the next shrink and resume sampling.
                        trainTip.setText(R.string.take_up);
                        if (PreferenceUtil.getBoolean("SoundState", true)) {
                            playSound(1);
                        }
                        scaleAnimator(1.0f, 0.5f, shrinkTime * 1000, true);
                        isAnalysisData = true;
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animatorSet.start();
    }

    @Override
    public int setViewId() {
        return R.layout.start_kegel_layout;
    }

    @Override
    public void findView() {
        circle = findViewById(R.id.circle);
        exit_exercise = findViewById(R.id.exit_exercise);
        soundSwitch = findViewById(R.id.soundSwitch);
        soundImage = findViewById(R.id.soundImage);
        startTrain = findViewById(R.id.startTrain);
        residualTimes = findViewById(R.id.residualTimes);
        completionGroups = findViewById(R.id.completionGroups);
        trainTime = findViewById(R.id.trainTime);
        trainTip = findViewById(R.id.trainTip);
        pressureValue = findViewById(R.id.pressureValue);
        force_value = findViewById(R.id.force_value);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this).
                statusBarDarkFont(true).
                navigationBarColor(R.color.white).
                navigationBarDarkIcon(true).
                init();// 修改状态栏字体颜色、icon颜色、导航栏颜色

        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Holds per-level summary lists under keys like "1_Train" and the dated history under
        // "KegelTrainData".
        dataSave = new ListDataSave(this, "mu_se");
        // At most one stream plays at once.
        sp = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        spMap = new HashMap();
        spMap.put(1, sp.load(this, R.raw.tense, 1));
        spMap.put(2, sp.load(this, R.raw.relax, 2));
        spMap.put(3, sp.load(this, R.raw.good, 3));
        spMap.put(4, sp.load(this, R.raw.welldone, 4));

        mStringBts = new String[2];
        mStringBts[0] = getString(R.string.quxiao);
        mStringBts[1] = getString(R.string.queding);

        // Sets the shrink length by level; level 2, for example, gives 5 seconds and a 5 * 15 + 75
        // = 150 second group, shown as 02:30.
        switch (PreferenceUtil.getInt("whichLevel", 1)) {
            case 1://初级
                shrinkTime = 3;
                break;
            case 2://中级
                shrinkTime = 5;
                break;
            case 3://高级
                shrinkTime = 8;
                break;
        }
        // Read per level from keys such as "1_Time"; dataTimer raises it when a group summary is
        // saved with four or more groups done.
        trainDays = PreferenceUtil.getInt(PreferenceUtil.getInt("whichLevel", 1) + "_Time", 0);// 一期训练累计天数
        String lastTrainTime = PreferenceUtil.getString("LastTrainTime", "");
        // On the first open of a new date, each level that reached four groups has its count and
        // summary list cleared, then today's date is stored so this reset runs once per date.
        if (!lastTrainTime.equals(currentTime("yyyy-MM-dd"))) {// 检测昨日完成组数
            if (PreferenceUtil.getInt("1Groups", 0) >= 4) {
                // 自动复位初级训练组数，及训练持续时间状态
                PreferenceUtil.commitInt("1Groups", 0);
                dataSave.setDataList(1 + "_" + "Train", new ArrayList<Map<String, String>>());
            }
            if (PreferenceUtil.getInt("2Groups", 0) >= 4) {
                // 中级
                PreferenceUtil.commitInt("2Groups", 0);
                dataSave.setDataList(2 + "_" + "Train", new ArrayList<Map<String, String>>());

            }
            if (PreferenceUtil.getInt("3Groups", 0) >= 4) {
                // 高级
                PreferenceUtil.commitInt("3Groups", 0);
                dataSave.setDataList(3 + "_" + "Train", new ArrayList<Map<String, String>>());

            }
            PreferenceUtil.commitString("LastTrainTime", currentTime("yyyy-MM-dd"));
        }
        // 检测上次保存的声音状态
        if (!PreferenceUtil.getBoolean("SoundState", true)) {// 禁止播放声音
            soundImage.setImageResource(R.mipmap.sounddisable);
        } else {// 允许播放声音
            soundImage.setImageResource(R.mipmap.soundenable);
        }
        groupDuration = shrinkTime * 15 + 75; // 组训练时长：75秒+15*收缩时长
        trainTime.setText(secondsToTimeString(groupDuration));
        setVolumeControlStream(AudioManager.STREAM_MUSIC); //播放音乐，要和这里保持一致
        // Restores groups already done today on this level.
        groupCount = PreferenceUtil.getInt(PreferenceUtil.getInt("whichLevel", 1) + "Groups", 0);
        completionGroups.setText(groupCount + "");

        intentFilter = new IntentFilter();
        intentFilter.addAction("PressureBroadcast");
        localReceiver = new LocalReceiver();
        // Registered as not exported, so broadcasts from other apps are not delivered to it.
        registerReceiver(localReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);

        // Runs for the screen's life and does nothing while isAnalysisData is false.
        dataTimer = new Timer();
        dataTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    if (isAnalysisData) {// 允许在动画状态下压力数据
                        // Above 15 after halving, the valve level sent is a tenth of the halved
                        // value: raw 60 gives half 30 and byte 3.
                        if (tensionValue / 2 > 15) {
                            // 设置气压阀门状态
                            byte[] gas = new byte[]{(byte) (tensionValue / 20), 0x01};
                            BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(),
                                    BleUtils.getWriteUuidAA1(), gas);// 肛提加压
                        }
                        // Runs on the first tick after a group's fifteenth relax, once
                        // onAnimationEnd has set the flag again.
                        if (frequencyCount == 15) {// 统计一轮数据
                            isAnalysisData = false;
                            Map<String, String> map = new HashMap<>();
                            String currentTime = currentTime("HH:mm:ss");
                            int tightnessSum = 0;
                            // Average, in halved units, of all samples taken during the group's
                            // shrink phases.
                            for (int i = 0; i < tightnessValue.size(); i++) {//统计一次持续整收张力
                                tightnessSum += tightnessValue.get(i);
                            }
                            map.put(currentTime + "_" + PreferenceUtil.getInt("whichLevel", 1)
                                    + "_Tightness", tightnessSum / tightnessValue.size() + "");
                            // Durability is stored in whole seconds: 2500 ms of samples above 30
                            // becomes "2".
                            map.put(currentTime + "_" + PreferenceUtil.getInt("whichLevel", 1)
                                    + "_Durability", durabilityValue / 1000 + "");
                            map.put(currentTime + "_" + PreferenceUtil.getInt("whichLevel", 1)
                                    + "_Tension", strengthValue + "");
                            // Each group appends one map of three entries, keyed by time and
                            // level, to the level's list.
                            List<Map<String, String>> dataList =
                                    dataSave.getDataList(PreferenceUtil.getInt("whichLevel", 1) + "_" + "Train");
                            dataList.add(map);
                            dataSave.setDataList(PreferenceUtil.getInt("whichLevel", 1) + "_" + "Train",
                                    dataList);
                            tightnessValue.clear();
                            durabilityValue = 0;
                            strengthValue = 0;
                            // With four or more groups done, the level's day count goes up by one
                            // and the level's whole list is saved under today's date in one map
                            // kept as the only element of "KegelTrainData".
                            if (groupCount >= 4) {
                                trainDays++;
                                PreferenceUtil.commitInt(PreferenceUtil.getInt("whichLevel", 1)
                                        + "_Time", trainDays);// 一期训练累计天数完成

                                List kegelTrainData =
                                        dataSave.getDataList("KegelTrainData");
                                Map existedData;
                                if (kegelTrainData.isEmpty()) {
                                    existedData = new HashMap<>();
                                } else {
                                    existedData = (Map) kegelTrainData.get(0);
                                }
                                existedData.put(currentTime("yyyy-MM-dd"), dataList);
                                kegelTrainData.clear();
                                kegelTrainData.add(existedData);
                                dataSave.setDataList("KegelTrainData", kegelTrainData);
                            }
                            isAnalysisData = false;
                        } else {
                            // Sampling branch: each tick adds one halved value; a value above 30
                            // adds 100 ms to durability, and the largest value is kept as
                            // strength.
                            tightnessValue.add(tensionValue / 2);
                            if (tensionValue / 2 > 30) {
                                durabilityValue += 100;
                            }
                            if ((tensionValue / 2) > strengthValue) {
                                strengthValue = tensionValue / 2;
                            }
                        }
                    }
                });
            }
        }, 100, 100);
        // Starts training at once; with isStartTrain false and isFirstStart true this takes the
        // countdown branch.
        trainControl();
    }

    /**
     * Formats the current time with the given SimpleDateFormat pattern in the default locale and
     * time zone.
     */
    private String currentTime(String time) {//获取格式化系统时间
        SimpleDateFormat formatter = new SimpleDateFormat(time);
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        return formatter.format(curDate);
    }

    /**
     * Splits seconds into minutes and seconds, both padded to two digits: 195 gives "03:15".
     */
    public static String secondsToTimeString(int seconds) {//秒转成分秒格式显示
        int minutes = seconds / 60;
        int remainingSeconds = seconds % 60;
        return String.format("%02d:%02d", minutes, remainingSeconds);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initEvents() {
        // Broadcasts "NewestTrainingData" before finishing; onDestroy then stops the device
        // writes, timers and sound.
        exit_exercise.setOnClickListener(view -> {
            sendBroadcast(new Intent("NewestTrainingData"));
            finish();
        });
        soundSwitch.setOnClickListener(view -> {
            // Muting also pauses any cue already playing; unmuting only affects later cues.
            if (PreferenceUtil.getBoolean("SoundState", true)) {// 禁止播放声音
                sp.autoPause();
                soundImage.setImageResource(R.mipmap.sounddisable);
                PreferenceUtil.commitBoolean("SoundState", false);
            } else {// 允许播放声音
                soundImage.setImageResource(R.mipmap.soundenable);
                PreferenceUtil.commitBoolean("SoundState", true);
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void startTrainTap(View target) {
        trainControl();
    }

    /**
     * Sends a final {0, 0}, stops sampling, cancels all three timers, releases the sound pool and
     * unregisters the receiver registered in init.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onDestroy() {
        super.onDestroy();
        BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), new byte[]{0,
                0});// 停止继电器
        isAnalysisData = false;
        if (dataTimer != null) {
            dataTimer.cancel();
            dataTimer = null;
        }
        if (trainTimer != null) {
            trainTimer.cancel();
            trainTimer = null;
        }
        if (trainAutoTimer != null) {
            trainAutoTimer.cancel();
            trainAutoTimer = null;
        }
        sp.release();
        // Pausing rather than cancelling matters here: cancel would call onAnimationEnd, which
        // starts the next phase and plays a cue.
        if (animatorSet != null) {
            animatorSet.pause();
            animatorSet = null;
        }
        circle.clearAnimation();
        unregisterReceiver(localReceiver);
    }
}
