/*
 * Counts "PressureBroadcast" events while a timer runs and uploads the count with the elapsed
 * seconds. The switch sets running and starts timerHandler, which reposts itself every second to
 * advance elapsedSeconds and redraw the mm:ss text. Each pressure event in that time increments
 * the count and plays a gif for about a second. The save button sends frequency and duration
 * through TimePresenter, whose showTimeText callback resets the counters, texts and switch; the
 * restart icon does the same without uploading. Hiding the page while the gif plays, or destroying
 * the view, writes {0, 0} over BLE and stops the timer.
 */
package com.seltanix.weibu.tool.quwan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.cunoraz.gifview.library.GifView;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseFragment;
import com.seltanix.weibu.common.bean.HistoryBean;
import com.seltanix.weibu.common.bluetooth.BleUtils;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.common.view.TileButton;
import com.seltanix.weibu.tool.home.activity.HistoryActivity;
import com.seltanix.weibu.tool.home.iview.TimeView;
import com.seltanix.weibu.tool.home.presenter.TimePresenter;
import com.sevenheaven.iosswitch.ShSwitchView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class FragmentRealTimeDynamic extends BaseFragment
        implements TimeView {
    public TimePresenter timePresenter;
    public IntentFilter receiverFilter;
    public LocalReceiver receiver;
    public ShSwitchView switchView;
    public TextView dqCountText, dqTimeText, countText;
    public ImageView historyIcon, restartIcon;
    public TileButton saveButton;
    public GifView shakeGif;
    /**
     * Pressure events counted since the last reset, mirrored into countText; submitFrequency reads
     * the text back, not this field.
     */
    public int pressureCount;
    //时间是否计时
    public boolean running = false;
    public float lastValue = -1;
    /**
     * Total seconds since the last reset, sent as the duration; elapsedMinutes is recomputed from
     * it on every tick.
     */
    public int elapsedSeconds = 0;
    public int elapsedMinutes = 0;
    //gif播放定时器
    public Timer resetTimer;
    public Handler timerHandler = new Handler(Looper.getMainLooper()) {
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The chain stops when running is false. A tick already queued still arrives but does
            // not post another.
            if (running && timerHandler != null) {
                // Example: at 75 seconds the text is "01:15", at 605 it is "10:05", and below a
                // minute, at 7, it is "00:07". Minutes are only padded to two digits, so 100
                // minutes or more show three.
                elapsedSeconds++;
                elapsedMinutes = elapsedSeconds / 60;
                if (elapsedMinutes > 0) {
                    int second = elapsedSeconds % 60;
                    String minute = "" + elapsedMinutes;
                    if (elapsedMinutes < 10) {
                        minute = "0" + elapsedMinutes;
                    }
                    if (second < 10) {
                        dqTimeText.setText(minute + ":0" + second);
                    } else {
                        dqTimeText.setText(minute + ":" + second);
                    }
                } else {
                    if (elapsedSeconds < 10) {
                        dqTimeText.setText("00:" + "0" + elapsedSeconds);
                    } else {
                        dqTimeText.setText("00:" + "" + elapsedSeconds);
                    }
                }
                timerHandler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    @Override
    public int setViewId() {
        return R.layout.fragment_real_time_dynamic;
    }

    @Override
    public void findView(View view) {
        shakeGif = view.findViewById(R.id.shake_icon);
        switchView = view.findViewById(R.id.kgSwitch);
        dqCountText = view.findViewById(R.id.tvDqCount);
        dqTimeText = view.findViewById(R.id.tvDqTime);
        countText = view.findViewById(R.id.tvCount);
        historyIcon = view.findViewById(R.id.ivHistory);
        restartIcon = view.findViewById(R.id.ivChongqi);
        saveButton = view.findViewById(R.id.tbSave);
        // The switch starts off and the charge text empty; the presenter is attached with this
        // fragment as its TimeView before any save can call it.
        switchView.setOn(false);
        dqCountText.setText("");
        timePresenter = new TimePresenter();
        timePresenter.attachView(this, getActivity());
    }

    @Override
    public void init(Bundle savedInstanceState) {
        //注册广播接收者
        receiverFilter = new IntentFilter();
        receiverFilter.addAction("PressureBroadcast");
        receiverFilter.addAction("Electricity");
        receiver = new LocalReceiver();
        // Both actions go to one receiver, which tells them apart by action string.
        getActivity().registerReceiver(receiver, receiverFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void initEvents() {
        switchView.setOnSwitchStateChangeListener(isChecked -> {
            if (isChecked) {
                // Switching on again continues from the current elapsedSeconds; only restart or a
                // successful save resets it.
                running = true;
                // 重新启动计时器
                scheduleTick();
            } else {
                // Once running is false, pressure events are no longer counted and time stops
                // advancing.
                running = false;
            }
        });
        historyIcon.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), HistoryActivity.class);
            startActivity(intent);
        });
        saveButton.setOnClickListener(view -> {
            submitFrequency();
        });
        restartIcon.setOnClickListener(view -> {
            // Resets the same state as a successful save but uploads nothing; the time text reads
            // "0" until the next tick redraws it in mm:ss form.
            pressureCount = 0;
            elapsedSeconds = 0;
            elapsedMinutes = 0;
            dqTimeText.setText("0");
            countText.setText("0");
            running = false;
            if (shakeGif != null && shakeGif.isPlaying()) {
                shakeGif.pause();
            }
            switchView.setOn(false);
        });
    }

    @Override
    public void loadData() {
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 清理Handler
        if (timerHandler != null) {
            // Pending ticks are removed, so the tick chain ends here.
            timerHandler.removeMessages(0);
        }
        // The receiver is unregistered and nulled here, so later calls skip this block.
        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
            receiver = null;
        }
        //关闭震动
        byte[] shakeOffByte = {0, 0};
        // The stop write is sent on every view destruction, whether or not the device was
        // vibrating.
        BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), shakeOffByte);
        running = false;
        if (shakeGif != null && shakeGif.isPlaying()) {
            shakeGif.pause();
        }
        switchView.setOn(false);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isAdded() && !isVisibleToUser) {
            // Action is taken only while the gif plays; this class starts it on a pressure event
            // and pauses it about a second later, so hiding an idle page writes nothing to the
            // device.
            if (shakeGif.isPlaying()) {
                //切换界面  关闭震动
                byte[] shakeOffByte = {0, 0};
                BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), shakeOffByte);
                running = false;
                if (shakeGif != null && shakeGif.isPlaying()) {
                    shakeGif.pause();
                }
                switchView.setOn(false);
            }
        }
    }

    //开始和结束 开始频率调节的时候  开始计算时间
    private void scheduleTick() {
        if (timerHandler != null) {
            // Removing any pending tick first keeps a single chain: switching off and on within a
            // second would otherwise leave the old tick queued beside the new one and advance the
            // time twice per second.
            timerHandler.removeMessages(0);
            timerHandler.sendEmptyMessageDelayed(0, 1000);
        }
    }


    //保存频率时  判断频率    如果>0    保存   频率=0  提示不能保存
    public void submitFrequency() {
        // The count comes from the displayed text, so it is whatever the receiver or a reset last
        // wrote there.
        String frequencyCount = countText.getText().toString().trim();
        // An empty or non-positive count shows a no-data toast and sends nothing. Example: a count
        // of "12" after 75 seconds sends frequency "12" and duration "75", which is total seconds,
        // not minutes.
        if (TextUtils.isEmpty(frequencyCount) || Integer.parseInt(frequencyCount) <= 0) {
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.no_data), Toast.LENGTH_SHORT).show();
            return;
        }
        HashMap<String, String> headers = new HashMap<>();
        headers.put("frequency", frequencyCount);
        headers.put("duration", String.valueOf(elapsedSeconds));
        timePresenter.loadTimeInfo(headers);
    }

    @Override
    public void showTimeText(String history) {
        //保存完毕后 重置为0
        pressureCount = 0;
        elapsedSeconds = 0;
        elapsedMinutes = 0;
        dqTimeText.setText("0");
        countText.setText("0");
        running = false;
        if (shakeGif != null && shakeGif.isPlaying()) {
            shakeGif.pause();
        }
        switchView.setOn(false);
        ToastUtil.toastLongMessage(getActivity().getResources().getString(R.string.preserve_success));
    }

    @Override
    public void showHistory(ArrayList<HistoryBean> historyBeans) {

    }

    @Override
    public void showFail(String s) {
        ToastUtil.toastLongMessage(s);
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading(String title) {
    }

    @Override
    public void showToast(String toast) {
        ToastUtil.toastLongMessage(toast);
    }

    @Override
    public void showNotNetWork(String title) {

    }

    public class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only two actions are registered, so the else branch handles "Electricity".
            if (intent.getAction().equals("PressureBroadcast")) {
                //计时中  记录P值的个数
                if (running) {
                    pressureCount = pressureCount + 1;
                    countText.setText(pressureCount + "");
                    playGifBriefly();
                }
            } else {
                //电量
                int pressureValue = intent.getIntExtra("PressureValue", 0);
                dqCountText.setText(pressureValue + "");
            }
        }
    }

    public final void playGifBriefly() {
        // 启动GIF播放
        if (shakeGif != null) {
            // Playing on every event and rescheduling the pause keeps the gif running through a
            // burst of events until one second after the last one.
            shakeGif.play();
        }
        
        // 取消之前的定时器
        if (resetTimer != null) {
            // Cancelling the old Timer drops its pending pause and lets its thread end.
            resetTimer.cancel();
            resetTimer = null;
        }
        
        // 创建新的定时器，一秒后暂停
        resetTimer = new Timer();
        resetTimer.schedule(new TimerTask() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void run() {
                // The task runs on the Timer's own thread, so the pause is posted to the view to
                // run on the UI thread.
                final GifView gif = shakeGif;
                if (gif != null) {
                    gif.post(gif::pause);
                }
            }
        }, 1000);
    }

}
