/*
 * Streams a locally measured pressure reading to a paired remote user while this fragment is
 * shown. A broadcast receiver stores each incoming pressure value in a shared field and mirrors it
 * on a progress bar and label. A main-thread handler loop polls that field every 80 ms, buckets it
 * into a level string, and sends it through the application instance as a JSON signal, together
 * with the user ids and nickname from preferences. The running flag gates the loop: init and
 * becoming visible start it, and hiding or destroying the view stops it.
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
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseFragment;
import com.seltanix.weibu.common.utils.PreferenceUtil;

import java.util.HashMap;

public class MuseMode extends BaseFragment {

    public HashMap<String, String> payload;
    public String payloadJson;
    /**
     * Last value from the pressure broadcast; the receiver writes it and each handler tick reads
     * it. It starts at 0.
     */
    public int pressure;
    @BindView(R.id.pressureValue)
    ProgressBar pressureValue;
    @BindView(R.id.force_value)
    TextView forceValue;

    /**
     * 注册广播接收器
     */
    public IntentFilter pressureFilter;
    public LocalReceiver pressureReceiver;
    /**
     * 当前状态
     */
    public byte currentState = 0;
    public byte defaultState = 3;

    /**
     * True while the polling loop is scheduled. Starting checks it first, so a second start does
     * not queue a parallel loop.
     */
    public boolean running;

    public Handler handler = new Handler(Looper.getMainLooper()) {
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Maps the pressure into buckets of ten: for example, 37 falls to "4" and 90 to "8".
            // Zero sends "00". Values below 0 or above 100 match no branch and send nothing that
            // tick.
            if (pressure == 0) {
                sendPressureData("00");
            } else if (pressure < 10) {
                sendPressureData("1");
            } else if (pressure < 20) {
                sendPressureData("2");
            } else if (pressure < 30) {
                sendPressureData("3");
            } else if (pressure < 40) {
                sendPressureData("4");
            } else if (pressure < 50) {
                sendPressureData("5");
            } else if (pressure < 60) {
                sendPressureData("6");
            } else if (pressure < 70) {
                sendPressureData("7");
            } else if (pressure < 85) {
                sendPressureData("8");
            } else if (pressure <= 100) {
                sendPressureData("8");
            }

            // Reschedules itself every 80 ms until running is cleared.
            if (running && handler != null) {
                handler.sendEmptyMessageDelayed(0, 80);
            }
        }
    };

    /**
     * Builds a fresh map on each call, serializes it with Gson and sends it to the friend id
     * stored in preferences. The same id is also sent as recvuserid.
     */
    private void sendPressureData(String pressureState) {
        payload = new HashMap<>();
        payload.put("seltanix", "json");
        payload.put("cmd", "data");
        payload.put("userid", PreferenceUtil.getString("userid", ""));
        payload.put("recvuserid", PreferenceUtil.getString("friend_id", ""));
        payload.put("data", pressureState);
        payload.put("name", PreferenceUtil.getString("nickname", ""));
        payload.put("mode", "CustomControlPattern");
        payload.put("deviceName", "");
        payloadJson = new Gson().toJson(payload);
        MuSeApplication.instance.sendSignal(PreferenceUtil.getString("friend_id", ""), payloadJson);
    }

    @Override
    public int setViewId() {
        return R.layout.muse_mode_layout;
    }

    @Override
    public void findView(View view) {
        ButterKnife.bind(this, view);
        //最好在初始化View的时候手动设置最大进度
        pressureValue.setMax(100);
    }

    @Override
    public void initEvents() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        //初始化注册广播接收器
        pressureFilter = new IntentFilter();
        pressureFilter.addAction("PressureBroadcast");
        pressureReceiver = new LocalReceiver();
        // targetSdkVersion>=33 须声明广播接收器是否导出
        getActivity().registerReceiver(pressureReceiver, pressureFilter, Context.RECEIVER_NOT_EXPORTED);

        //监听交互压力读取
        if (!running) {
            running = true;
            // The first tick waits 400 ms; later ticks follow at 80 ms.
            handler.sendEmptyMessageDelayed(0, 400);
        }
    }

    @Override
    public void loadData() {

    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        currentState = 0;
        running = false;
        // Removes the pending tick as well as clearing running. A message already queued would
        // otherwise still send data once before it checks the flag.
        handler.removeCallbacksAndMessages(null);
        getActivity().unregisterReceiver(pressureReceiver);
    }


    /**
     * 广播接收到时的处理方法
     */
    public class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            pressure = intent.getIntExtra("PressureValue", 0);
            //设置当前进度
            if (getUserVisibleHint()) {
                // The views are updated only while the fragment is user-visible, but the stored
                // pressure is updated regardless.
                pressureValue.setProgress(pressure);
                forceValue.setText(pressure + "");
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Hints that arrive before the fragment is attached are ignored.
        if (isAdded()) {
            if (isVisibleToUser) {
                if (!running) {
                    running = true;
                    handler.sendEmptyMessageDelayed(0, 400);
                }
            } else {
                currentState = 0;
                // Sends a final "0" before the loop stops; the loop itself uses "00" for zero
                // pressure.
                sendPressureData("0");
                running = false;
            }
        }
    }

}
