/*
 * Drives a hold-to-talk voice button. Pressing it opens a full-screen dialog with a WXVoiceButton
 * and state text, starts a countdown thread, and schedules a long-press callback for 500 ms later.
 * While the finger is down, each touch event compares its y position with the press position:
 * sliding more than 20 pixels up switches to the cancel state and stops the countdown, and sliding
 * back resumes it. Releasing either cancels or finishes the take, reports the outcome to the
 * OnRecordStateListener, and tears down the dialog and timer. On timeout the countdown thread
 * calls finishRecord, which hands the work back to the UI thread.
 */
package com.seltanix.weibu.common.view.voice;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.utils.LLog;

import java.util.Timer;
import java.util.TimerTask;

public class RecordButton extends AppCompatButton {

    /**
     * Field initializers run after the superclass constructor, so getContext() is already usable
     * here; the timestamp keeps each name distinct, and updateFileName regenerates it.
     */
    private String mFileName = getContext().getFilesDir() + "/voice_" + System.currentTimeMillis() + ".wav";
    private TextView mStateTV;
    private volatile MediaRecorder mRecorder;//录音对象
    private long startTime;//开始录音的时间
    private int MIN_INTERVAL_TIME = 1000;// 录音最短时间
    private int MAX_INTERVAL_TIME = 10 * 1000;// 录音最长时间
    private ObtainDecibelThread mThread;// 录音倒计时线程

    /**
     * Shared between the UI thread and the countdown thread; clearing it makes the thread's loop
     * exit at its next check.
     */
    private boolean runningObtainDecibelThread = true;// 轮询线程开启标识
    /**
     * Bound to the main looper so the countdown thread can update views through it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private OnFinishedRecordListener finishedListener; // 完成录音监听器
    private LongTouchListener longTouchListener;
    private static final int WT_VOICE = 1;
    private static final int WT_TXT = 2;
    private volatile boolean firstNotice = true;
    private Dialog recordDialog;
    private OnRecordStateListener recordStateListener;

    public void setLongTouchListener(LongTouchListener l) {
        longTouchListener = l;
    }

    public interface LongTouchListener {
        /**
         * 长按事件回调方法
         */
        void onLongTouch();
    }


    /**
     * Polls every 500 ms, measuring from startTime. It never resets startTime, so a thread
     * restarted after a slide-back keeps counting from the original press.
     */
    public class ObtainDecibelThread extends Thread {

        private ObtainDecibelThread() {
        }

        @Override
        public void run() {
            while (runningObtainDecibelThread) {
                long time = System.currentTimeMillis() - startTime;
                // Past MAX_INTERVAL_TIME (10 000 ms) the thread finishes the take itself and
                // returns without clearing tvTip.
                if (time > MAX_INTERVAL_TIME) { //超时录制结束
                    finishRecord();
                    return;
                }
                // Whole seconds left, truncated: after 3 200 ms it gives 6 800 / 1 000 = 6. It
                // reaches 10 only at 0 ms elapsed, so the log below runs on nearly every pass.
                time = (MAX_INTERVAL_TIME - time) / 1000;
                if (time < 10) {
                    LLog.i("录音倒计时：", "" + time);
                    if (firstNotice) {
                        firstNotice = false;

                    }
                }
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Reached only when the flag was cleared, so a cancelled or stopped take clears the
            // tip text on the UI thread.
            handler.post(() -> {
                if (tvTip != null) {
                    tvTip.setText("");
                }
            });
        }
    }


    public interface OnFinishedRecordListener {

        /**
         * 录音完成
         *
         * @param audioPath 文件路径
         * @param time      录制时间
         */
        void onFinishedRecord(String audioPath, int time);
    }

    public interface OnRecordStateListener {
        /***
         * 录音状态回调
         */
        void onRecordRecord(boolean isSuccess);
    }

    private float downY;

    // 初始化数据
    public RecordButton(Context context) {
        this(context, null);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @SuppressLint("HandlerLeak")
    private void init() {}

    private void toast(String s) {
        Toast.makeText(getContext(), s, Toast.LENGTH_SHORT).show();
    }

    private void updateFileName() {
        mFileName = getContext().getFilesDir() + "/voice_" + System.currentTimeMillis() + ".wav";
    }

    // 放开手指,结束录音处理
    private int moveY = 0;

    /**
     * May be called from the countdown thread on timeout, so it reposts itself to the UI thread
     * before touching the dialog and views.
     */
    private void finishRecord() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(this::finishRecord);
            return;
        }
        // Measured before stopRecording; a release at 800 ms is under MIN_INTERVAL_TIME (1000), so
        // the too-short message is shown.
        long intervalTime = System.currentTimeMillis() - startTime;
        stopRecording(); //停止录音
        if (intervalTime < MIN_INTERVAL_TIME) {
            Toast.makeText(getContext(), "录音时间太短", Toast.LENGTH_SHORT).show();
            mStateTV.setText("录音时间太短");
        }
    }

    /**
     * Only resets the clock and launches the countdown thread; it returns true unconditionally,
     * which lets initDialogAndStartRecord show the dialog.
     */
    private boolean startRecording() {
        startTime = System.currentTimeMillis();
        runningObtainDecibelThread = true;
        mThread = new ObtainDecibelThread();
        mThread.start();
        return true;
    }

    public void cancelRecord() {
        /************************************************************
         *                         取消了                                *
         ************************************************************/
        stopRecording(); //停止录音
    }

    /**
     * Clears the flag and drops the thread reference without interrupting the thread, so it exits
     * after its current sleep. The dialog and WXVoiceButton are released and nulled, so a second
     * call does nothing to them.
     */
    private void stopRecording() {
        runningObtainDecibelThread = false;
        if (mThread != null) {
            mThread = null;
        }
        if (null != recordDialog) {
            recordDialog.dismiss();
            recordDialog = null;
        }
        if (null != wxVoiceButton) {
            wxVoiceButton.quit();
            wxVoiceButton = null;
        }
    }

    /**
     * Does nothing when isClick is false; otherwise the new dialog's views replace the previous
     * mStateTV and tvTip references.
     */
    public void initDialogAndStartRecord() {
        if (!isClick) {
            return;
        }
        recordDialog = new Dialog(getContext(), R.style.like_toast_dialog_style);
        View view = View.inflate(getContext(), R.layout.dialog_record, null);
        wxVoiceButton = view.findViewById(R.id.btn_wx_voice);
        mStateTV = view.findViewById(R.id.rc_audio_state_text);
        tvTip = view.findViewById(R.id.tvTip);

        mStateTV.setVisibility(View.VISIBLE);
        mStateTV.setText("手指上滑,取消发送");
        recordDialog.setContentView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Removes decor padding and the default background so the dialog layout fills the whole
        // screen.
        Window dialogWindow = recordDialog.getWindow();
        if (null != dialogWindow) {
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
        }
        if (startRecording()) {
            recordDialog.show();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();

        // With isClick false nothing below runs, yet the method still returns true and so consumes
        // every event.
        if (isClick) {
            // Recomputed on every event, including the release, so the up branch sees the final
            // offset; with downY 300 and y 270 it is -30, which counts as a slide up.
            moveY = (int) (event.getY() - downY);
            // The gesture can switch between the cancel and normal states only after the dialog's
            // views exist.
            if (mStateTV != null && wxVoiceButton != null) {
                if (moveY < 0 && moveY < -20) {
                    mStateTV.setText("松开手指,取消发送");
                    wxVoiceButton.setCancel(true);
                    runningObtainDecibelThread = false;
                    if (mThread != null) {
                        mThread.interrupt();
                    }
                } else {
                    mStateTV.setText("手指上滑,取消发送");
                    wxVoiceButton.setCancel(false);
                    runningObtainDecibelThread = true;

                    // A new thread starts only when the old one has ended; if the interrupted
                    // thread is still alive, it keeps polling because the flag is true again.
                    if (mThread == null || !mThread.isAlive()) {
                        mThread = new ObtainDecibelThread();
                        mThread.start();
                    }
                }
            }

        switch (action) {
            case MotionEvent.ACTION_DOWN: // 按下,开始长按计时并开始录音
                downY = event.getY();
                // A fresh Timer is made per press. Its task runs on the timer's own thread, not
                // the UI thread, and fires only if the finger stays down 500 ms, since release
                // cancels it.
                timer = new Timer();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        if (longTouchListener != null) {
                            longTouchListener.onLongTouch();
                        }
                    }
                };
                timer.schedule(task, 500);
                initDialogAndStartRecord();
                break;
            case MotionEvent.ACTION_MOVE:

                break;
            case MotionEvent.ACTION_UP: // 松开或取消,结束录音
            case MotionEvent.ACTION_CANCEL:
                cancelTimer();
                if (moveY < 0 && moveY < -20) {
                    cancelRecord();
                    recordStateListener.onRecordRecord(false);
                } else {
                    // Evaluated before finishRecord with the same 1000 ms threshold, so the
                    // reported result matches the too-short check.
                    boolean longEnough = System.currentTimeMillis() - startTime >= MIN_INTERVAL_TIME;
                    finishRecord();
                    recordStateListener.onRecordRecord(longEnough);
                }
                // Same teardown as stopRecording; once either branch has already released these
                // objects, both blocks are skipped.
                if (null != recordDialog) {
                    recordDialog.dismiss();
                    recordDialog = null;
                }
                if (null != wxVoiceButton) {
                    wxVoiceButton.quit();
                    wxVoiceButton = null;
                }
                break;
        }
        }
        return true;
    }

    /**
     * Timer.cancel discards the pending long-press task and ends the timer's thread.
     */
    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        stopRecording();
        handler.removeCallbacksAndMessages(null);
        cancelTimer();
        super.onDetachedFromWindow();
    }

    public void setOnFinishedRecordListener(OnFinishedRecordListener listener) {
        finishedListener = listener;
    }

    public void setRecordStateListener(OnRecordStateListener recordStateListener) {
        this.recordStateListener = recordStateListener;
    }

    private Timer timer = null;
    public boolean isClick = true;
    private TextView tvTip;
    private boolean useMP3 = true;
    private WXVoiceButton wxVoiceButton;

    public void setUseMP3(boolean mp3) {
        useMP3 = mp3;
    }

    /**
     * The volume reaches the WXVoiceButton only while a take's dialog exists, between press and
     * release; otherwise it is dropped.
     */
    public void setVoiceSize(int volume) {
        if (wxVoiceButton != null) {
            wxVoiceButton.addVoiceSize(volume);
        }
    }
}
