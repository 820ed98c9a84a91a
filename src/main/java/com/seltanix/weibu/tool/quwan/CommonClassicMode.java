/*
 * Shows a device's mode list and sends mode, brightness and arc-level commands to the device,
 * either as a JSON signal to a remote partner while calling or locally by BLE advertising or BLE
 * write, chosen by the "noBleBluetooth" preference. findView binds the views, attaches the
 * presenter and registers the receiver; init wires the listeners and asks the presenter for the
 * mode list by barcode, which comes back through showModeList. Modes whose stop command is "NOV"
 * are resent every 100 ms by advertiseHandler until advertising is cleared. For barcode 3410 the
 * receiver keeps a count and an elapsed-second timer that survive restarts through preferences.
 * Hiding or destroying the fragment stops the resend loop and sends "00".
 */
package com.seltanix.weibu.tool.quwan;

import android.bluetooth.le.AdvertiseSettings;
import android.app.Activity;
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
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lihang.ShadowLayout;
import com.marcinmoskala.arcseekbar.ArcSeekBar;
import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseFragment;
import com.seltanix.weibu.base.MyBaseAppKt;
import com.seltanix.weibu.common.adapter.ModeListAdapter;
import com.seltanix.weibu.common.bean.Mode;
import com.seltanix.weibu.common.bean.ModeList;
import com.seltanix.weibu.common.bluetooth.BeaconManager;
import com.seltanix.weibu.common.bluetooth.BleUtils;
import com.seltanix.weibu.common.utils.LLog;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.common.utils.Utils;
import com.seltanix.weibu.tool.home.bean.BindDeviceAdBean;
import com.seltanix.weibu.tool.home.bean.DeviceBean;
import com.seltanix.weibu.tool.home.iview.DeviceView;
import com.seltanix.weibu.tool.home.presenter.DevicePresenter;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import me.hgj.jetpackmvvm.ext.util.LogExtKt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment and presenter view in one: DevicePresenter calls back into the show methods below, and
 * the public fields are shared by the listeners, both handlers and the receiver.
 */
@SuppressWarnings("ConstantConditions")
public class CommonClassicMode extends BaseFragment implements DeviceView {
    /**
     * Holds only the entries with special == 0 after showModeList; it is replaced by a new list on
     * each load, and setUserVisibleHint pushes it to the adapter again.
     */
    public ArrayList<ModeList> modes = new ArrayList<>();//模式列表
    public ModeListAdapter adapter;//模式列表适配器
    public RecyclerView modeList;//模式列表
    public SegmentedGroup brightnessGroup;//亮度段选器

    public TextView nameText, secondaryNameText;
    public LinearLayout lightLayout;

    public RelativeLayout htLayout;
    public ArcSeekBar arcSeekBar;//气泵弧形选择器
    public TextView progressText, kpaText;
    /**
     * 0 is the default and means the arc uses steps of 5 and codes 10 + progress; init sets 1 or 2
     * only for barcodes 9947 and 4818.
     */
    public int gearType = 0;///气泵档位类型：==1 小档 ==2 大档
    public DevicePresenter presenter;
    /**
     * Read from the "is_classic" argument in both findView and setUserVisibleHint, whichever runs
     * first.
     */
    public boolean isClassic = false;
    /**
     * Time in ms of the first mode command sent for a classic device with cateId 3; 0 means none
     * yet, and it is reset to 0 after the duration goes to endGearControl.
     */
    public long startTime = 0;

    /**
     * Stores the flag in the arguments so it is still there when the fragment is recreated from
     * its arguments.
     */
    public static CommonClassicMode newInstance(boolean isClassic) {
        CommonClassicMode fragment = new CommonClassicMode();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_classic", isClassic);
        fragment.setArguments(bundle);
        return fragment;
    }

    //求蓝牙超时控制：开启时每100毫秒重发当前模式指令
    public Handler advertiseHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (advertising) {
                    sendModeCommand(currentMode, -1, -1);
                    advertiseHandler.sendEmptyMessageDelayed(0, 100);
                } else {
                    LLog.w("stopAdvertising 12");
                    BeaconManager.getInstance().stopAdvertising();
                }
            }
        }
    };

    /**
     * Set true by onModeClick for "NOV" modes and cleared when the mode is stopped, hidden or
     * destroyed.
     */
    public boolean advertising = false;//求蓝牙超时是否开启


    //自锁 计时器
    public boolean countEnabled = false;
    /**
     * True while timerHandler's one-second tick is scheduled; the receiver clears it on a standby
     * signal.
     */
    public boolean timing;
    /**
     * pressure is the last "PressureValue" received and is also shown as the count; elapsedSeconds
     * is what timeText displays.
     */
    public int pressure, elapsedSeconds;
    public IntentFilter filter;
    public TextView countText;
    public ShadowLayout timerLayout;
    public TextView timeText;
    public LocalReceiver receiver;
    /**
     * Each tick reschedules itself while timing is true, but only adds a second while pressure >
     * 0, so the time freezes at pressure 0 without stopping the loop.
     */
    public Handler timerHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (timing && timerHandler != null) {
                if (pressure > 0) {
                    elapsedSeconds += 1;
                    timeText.setText(Utils.getTimeMode(elapsedSeconds));
                }
                timerHandler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    /**
     * 发送条码查询设置数据
     */
    private void sendBarcode() {
        // The current device's barcode takes priority when not calling; otherwise the stored
        // lastDeviceId is used, and nothing is requested if that is empty. With currentDevice null
        // and lastDeviceId null, the method returns before any request.
        String barcode = "";
        if (MuSeApplication.lastDeviceId != null) {//上次连接的设备条码
            barcode = MuSeApplication.lastDeviceId;
        }
        if (!MuSeApplication.isCalling && MuSeApplication.currentDevice != null) {//当前连接的设备条码
            barcode = MuSeApplication.currentDevice.getBarCode();
        } else if (TextUtils.isEmpty(barcode)) {
            return;
        }

        // The result arrives later through showModeList, or through showFail / showNotNetWork.
        JSONObject object = new JSONObject();
        try {
            object.put("barcode", barcode);
            presenter.loadModeList(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 选中模式
     */
    public Mode currentMode;

    @Override
    public int setViewId() {
        return R.layout.common_classic_mode_layout;
    }

    @Override
    public void findView(View view) {
        LLog.i("经典模式 1");
        // The flag is only overwritten when present, so a missing argument leaves isClassic false.
        if (getArguments() != null && getArguments().containsKey("is_classic")) {
            isClassic = getArguments().getBoolean("is_classic", false);
        }

        modeList = view.findViewById(R.id.modeList);
        brightnessGroup = view.findViewById(R.id.brightnessSelected);
        nameText = view.findViewById(R.id.tvName);
        secondaryNameText = view.findViewById(R.id.tvName2);
        lightLayout = view.findViewById(R.id.lightView);
        htLayout = view.findViewById(R.id.htView);
        arcSeekBar = view.findViewById(R.id.seekArc);
        progressText = view.findViewById(R.id.tvProgress);
        kpaText = view.findViewById(R.id.tvKpa);
        // Attaching this fragment as the view is what routes the presenter's results to
        // showModeList and the toast methods.
        presenter = new DevicePresenter();
        presenter.attachView(this, getActivity());

        //自锁 计时器
        timerLayout = view.findViewById(R.id.rlTi);
        countText = view.findViewById(R.id.tvCount);
        timeText = view.findViewById(R.id.tvTime);
        // Receives pressure updates and standby signals for the 3410 timer; the registration is
        // undone in onDestroyView.
        filter = new IntentFilter();
        filter.addAction("PressureBroadcast");
        filter.addAction("Kegel_Ble_State");
        receiver = new LocalReceiver();
        getActivity().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        modeList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter keeps a reference to the modes list as built here; later loads go through
        // replaceAll.
        adapter = new ModeListAdapter(getActivity(), modes, R.layout.common_mode_lisg_item);
        // Every item tap, start or stop, goes through onModeClick with the tapped item and its
        // flag.
        adapter.setOnItemClickListener((position, subPosition, item, start) -> onModeClick(position, subPosition, item, start));
        modeList.setClickable(false);
        modeList.setPressed(false);
        modeList.setEnabled(false);
        modeList.setAdapter(adapter);
        // The request is issued after the adapter exists, because showModeList writes into it.
        sendBarcode();

        brightnessGroup.setOnCheckedChangeListener((group, checkedId) -> onBrightnessChecked(group, checkedId));

        arcSeekBar.setOnProgressChangedListener(progress -> onProgressChanged(progress));


        // Barcode 3410 turns on the counter and timer area; any other barcode hides it and leaves
        // countEnabled false.
        if (MuSeApplication.currentDevice != null && MuSeApplication.currentDevice.getBarCode().equals("3410")) {//自锁自测器
            timerLayout.setVisibility(View.VISIBLE);

            countEnabled = true;
            // Restores a session that was running when the fragment was last shown: with
            // classicTime saved 90,000 ms ago the display starts at 90 seconds and the tick
            // resumes. Without a saved time it starts at 1 second.
            int count = PreferenceUtil.getInt("classicCount", 0);
            if (count > 0) {
                long startTime = PreferenceUtil.getLong("classicTime", 0);
                long endTime = new Date().getTime();
                if (startTime > 0) {
                    elapsedSeconds = (int) ((endTime - startTime) / 1000);
                } else {
                    elapsedSeconds = 1;
                }

                timeText.setText(Utils.getTimeMode(elapsedSeconds));
                timing = true;
                timerHandler.removeMessages(0);
                timerHandler.sendEmptyMessageDelayed(0, 1000);
                countText.setText("" + count);
            }

        } else {
            countEnabled = false;
            timerLayout.setVisibility(View.GONE);

        }

        // Barcodes 9947 and 4818 pick gearType 1 and 2; both limit the arc to 5 steps and start it
        // at 0 with the kPa label hidden.
        if (MuSeApplication.currentDevice != null && (MuSeApplication.currentDevice.getBarCode().equals("9947") || MuSeApplication.currentDevice.getBarCode().equals("4818"))) {
            if (MuSeApplication.currentDevice.getBarCode().equals("9947")) {
                gearType = 1;
            } else {
                gearType = 2;
            }
            htLayout.setBackgroundResource(R.mipmap.ic_hx_ht_bg);
            arcSeekBar.setMaxProgress(5);

            progressText.setText("0");
            arcSeekBar.setProgress(0);
            kpaText.setVisibility(View.GONE);
        }
    }


    @Override
    public void initEvents() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void showModeList(ArrayList<ModeList> data) {
        // A null result is treated as an empty list, which clears the adapter and hides the
        // brightness area.
        if (data == null) {
            data = new ArrayList<>();
        }

        modes = new ArrayList<>();
        ModeList rainMode = null, vibrateMode = null;
        // Splits the entries by special: 0 goes into the list, 1 becomes rainMode, 2 becomes
        // vibrateMode, and any other value is dropped. When special 1 or 2 repeats, the last entry
        // wins.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getSpecial() == 0) {
                modes.add(data.get(i));
            } else if (data.get(i).getSpecial() == 1) {
                rainMode = data.get(i);
            } else if (data.get(i).getSpecial() == 2) {
                vibrateMode = data.get(i);
            }
        }
        adapter.replaceAll(modes);
        adapter.notifyDataSetHasChanged();

        // A special-1 entry takes precedence: the brightness area is shown and the arc area is not
        // touched. The arc area is shown only for a special-2 entry without a special-1 entry.
        if (rainMode != null) {//亮度
            lightLayout.setVisibility(View.VISIBLE);
            nameText.setText(rainMode.getName());
            secondaryNameText.setText(rainMode.getName());
        } else if (vibrateMode != null) {//求蓝牙
            lightLayout.setVisibility(View.GONE);
            htLayout.setVisibility(View.VISIBLE);//显示弧形控制区
        } else {
            lightLayout.setVisibility(View.GONE);
        }
        // A gear device shows the arc area whatever the list contained.
        if (gearType > 0) {
            htLayout.setVisibility(View.VISIBLE);//显示弧形控制区
        }
    }

    /**
     * 模式点击：发送开始或停止指令
     */
    public final void onModeClick(int position, int subPosition, Mode item, boolean isStart) {
        // currentMode is set first because the resend loop and sendRemoteData both read it.
        currentMode = item;
        if (isStart) {
            sendModeCommand(item, position, subPosition);
            // With stop command "NO", the start is one-shot: after 500 ms a Timer thread calls
            // adapter.clickItem for the same item on the UI thread. With "NOV", the 100 ms resend
            // loop starts.
            if (item.getStopCommand().equals("NO")) {
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        timer.cancel();
                        Activity activity = getActivity();
                        if (activity != null) {
                            activity.runOnUiThread(() -> adapter.clickItem(position, subPosition));
                        }
                    }
                }, 500);
            } else if (item.getStopCommand().equals("NOV")) {
                advertising = true;
                advertiseHandler.sendEmptyMessageDelayed(0, 100);
            }
        } else if (item.getStopCommand().trim().equals("NO") || item.getStopCommand().equals("NOV")) {
            advertising = false;
        } else {
            // Other modes send their stop command only if it is non-blank after trimming.
            if (!TextUtils.isEmpty(item.getStopCommand().trim())) {
                sendStopCommand(currentMode, position, subPosition);
            }
        }
        // For barcode 9947 every start or stop also puts the arc back to 0.
        if (MuSeApplication.currentDevice != null && MuSeApplication.currentDevice.getBarCode().equals("9947")) {
            arcSeekBar.setProgress(0);
        }
    }

    /**
     * 发送取消模式指令
     */
    public final void sendStopCommand(Mode curMode, int position, int subPosition) {
        // While calling, only the remote signal is sent, and the view-model stop for classic
        // cateId 3 devices is skipped.
        if (MuSeApplication.isCalling) {
            sendRemoteData(curMode.getStopCommand());
        } else {
            // The preference defaults to true, so advertising is used unless direct BLE writing
            // was chosen.
            if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                advertiseBle(BleUtils.getBleCommand("" + curMode.getStopCommand()));
            } else {
                sendBleWrite(BleUtils.getBleCommand2(curMode.getStopCommand()));
            }
            if (isClassic) {
                //经典按摩器
                if (MuSeApplication.currentDevice != null && MuSeApplication.currentDevice.getCateId() == 3) {
                    MyBaseAppKt.getAppViewModel().stopCmd(position);
                }
            }
        }
    }

    /**
     * 发送模式指令
     */
    public final void sendModeCommand(Mode curMode, int position, int subPosition) {
        // Mirrors sendStopCommand; the resend loop also comes here with position -1 and
        // subPosition -1.
        if (MuSeApplication.isCalling) {
            sendRemoteData(curMode.getNewCommand());
        } else {
            if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                advertiseBytes(BleUtils.getBleCommand(curMode.getNewCommand()));
            } else {
                sendBleWrite(BleUtils.getBleCommand2(curMode.getNewCommand()));
            }
            if (isClassic) {
                //经典按摩器
                if (MuSeApplication.currentDevice != null && MuSeApplication.currentDevice.getCateId() == 3) {
                    // startTime is only set when it is 0, so repeated commands keep the first
                    // start time until endGearControl resets it.
                    if (startTime == 0) {
                        startTime = System.currentTimeMillis();
                    }
                    MyBaseAppKt.getAppViewModel().setNewCurrentCmd(position, subPosition);
                }
            }
        }
    }

    /**
     * BLE 广播发送消息
     */
    public final void advertiseBytes(byte[] bytes) {
        // Uses low-latency advertising with the payload built by BleUtils.getBleCommand.
        BeaconManager.getInstance()
                .startAdvertising(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY, 255, bytes);
    }

    private void advertiseBle(byte[] b) {
        BeaconManager.getInstance()
                .startAdvertising(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY, 255, b);
    }


    /**
     * BLE 直接连接发送
     */
    private void sendBleWrite(byte[] array) {
        // Writes to the service and characteristic UUIDs supplied by BleUtils.
        BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), array);

    }

    /**
     * 亮度变更
     */
    public final void onBrightnessChecked(RadioGroup group, int checkedId) {
        // While calling, each brightness button maps to the string "51" to "55", and an unmatched
        // id sends "00". sendRemoteData still drops it if no mode has been chosen yet.
        if (MuSeApplication.isCalling) {
            String commond = "00";
            switch (checkedId) {
                case R.id.brightness1:
                    commond = "51";
                    break;
                case R.id.brightness2:
                    commond = "52";
                    break;
                case R.id.brightness3:
                    commond = "53";
                    break;
                case R.id.brightness4:
                    commond = "54";
                    break;
                case R.id.brightness5:
                    commond = "55";
                    break;
            }
            sendRemoteData(commond);
        } else {
            // Advertising uses BleUtils.getBleCommand on the same codes; an unmatched id leaves an
            // empty array.
            if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                byte[] b = new byte[0];
                switch (checkedId) {
                    case R.id.brightness1:
                        b = BleUtils.getBleCommand("51");
                        break;
                    case R.id.brightness2:
                        b = BleUtils.getBleCommand("52");
                        break;
                    case R.id.brightness3:
                        b = BleUtils.getBleCommand("53");
                        break;
                    case R.id.brightness4:
                        b = BleUtils.getBleCommand("54");
                        break;
                    case R.id.brightness5:
                        b = BleUtils.getBleCommand("55");
                        break;
                }
                advertiseBle(b);
            } else {
                // Direct writes send a raw two-byte array whose first byte matches the code, e.g.
                // button 3 sends {0x53, 0x00}.
                byte[] bytes = new byte[0];
                switch (checkedId) {
                    case R.id.brightness1:
                        bytes = new byte[]{0x51, 0x0};//01010001
                        break;
                    case R.id.brightness2:
                        bytes = new byte[]{0x52, 0x0};
                        break;
                    case R.id.brightness3:
                        bytes = new byte[]{0x53, 0x0};
                        break;
                    case R.id.brightness4:
                        bytes = new byte[]{0x54, 0x0};
                        break;
                    case R.id.brightness5:
                        bytes = new byte[]{0x55, 0x0};
                        break;
                }
                sendBleWrite(bytes);
            }
        }
    }

    /**
     * 弧度选择变更
     */
    public final void onProgressChanged(int progress) {
        // The label shows progress times 20 for gear devices, otherwise times 5; e.g. progress 3
        // shows "60" and sends "43" for gearType 1, "53" for gearType 2, and "15" with code "13"
        // otherwise. These always advertise with mode 1 and ignore isCalling and the
        // noBleBluetooth preference.
        if (progress > 0) {
            if (gearType == 1 || gearType == 2) {
                progressText.setText("" + (progress * 20));
            } else {
                progressText.setText("" + (progress * 5));
            }

            if (gearType == 1) {//小档
                BeaconManager.getInstance()
                        .startAdvertising(1, 255, BleUtils.getBleCommand("" + (40 + progress)));
            } else if (gearType == 2) {//大档
                BeaconManager.getInstance()
                        .startAdvertising(1, 255, BleUtils.getBleCommand("" + (50 + progress)));
            } else {
                int code = 10 + progress;
                // Only for gearType 0: a repeat of the same code within 100 ms according to
                // Utils.isFastClick is dropped.
                if (Utils.isFastClick(100, "" + code)) {
                    return;
                }
                BeaconManager.getInstance()
                        .startAdvertising(1, 255, BleUtils.getBleCommand("" + code));
            }
        } else {
            // Progress 0 sends the base code of its range: "40", "50" or "00".
            progressText.setText("0");
            if (gearType == 1) {
                BeaconManager.getInstance()
                        .startAdvertising(1, 255, BleUtils.getBleCommand("40"));
            } else if (gearType == 2) {
                BeaconManager.getInstance()
                        .startAdvertising(1, 255, BleUtils.getBleCommand("50"));
            } else {
                BeaconManager.getInstance()
                        .startAdvertising(1, 255, BleUtils.getBleCommand("00"));
            }
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onDestroyView() {
        // Stops the resend loop, then sends "00" over the chosen local path whether or not a call
        // is active.
        super.onDestroyView();
        advertising = false;
        advertiseHandler.removeMessages(0);
        if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
            advertiseBle(BleUtils.getBleCommand("00"));
        } else {
            sendBleWrite(BleUtils.getBleCommand2("00"));
        }
        // Pairs with the registration in findView.
        if (receiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(receiver);
        }

        //经典按摩器
        if (isClassic) {
            if (MuSeApplication.currentDevice != null && MuSeApplication.currentDevice.getCateId() == 3) {
                // Reports how long the classic device ran since the first command, or 0 if no
                // command was sent.
                MyBaseAppKt.getAppViewModel().endGearControl(startTime != 0 ? System.currentTimeMillis() - startTime : 0);
                startTime = 0;
            }
        }
    }

    /**
     * 远程连接：通知手机端
     */
    private void sendRemoteData(String gear) {
        // Nothing is sent before a mode is clicked, which also drops brightness and "00" signals
        // sent before that.
        if (currentMode == null) {
            return;
        }
        String msg = "";
        // Builds the JSON signal: sender and receiver ids and the nickname come from preferences,
        // and "data" carries the command string.
        Map<String, String> params = new HashMap<>();
        params.put("seltanix", "json");
        params.put("cmd", "data");
        params.put("userid", PreferenceUtil.getString("userid", ""));
        params.put("recvuserid", PreferenceUtil.getString("friend_id", ""));
        params.put("data", gear);
        params.put("name", PreferenceUtil.getString("nickname", ""));
        params.put("mode", "CustomClassicPattern");
        params.put("deviceName", "");
        Gson gson = new Gson();
        msg = gson.toJson(params);
        // The signal goes to the stored friend_id through the application instance.
        MuSeApplication.instance.sendSignal(PreferenceUtil.getString("friend_id", ""), msg);
        LLog.i("联网 远程连接 发送：" + msg);
    }

    /**
     * The three error and message callbacks from the presenter all show a long toast.
     */
    @Override
    public void showToast(String msg) {
        ToastUtil.toastLongMessage(msg);
    }

    @Override
    public void showNotNetWork(String msg) {
        ToastUtil.toastLongMessage(msg);
    }

    @Override
    public void showFail(String msg) {
        ToastUtil.toastLongMessage(msg);
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showDeviceList(ArrayList<DeviceBean> deviceBeans) {

    }


    @Override
    public void showDeviceMessage(String msg) {

    }

    @Override
    public void showBindDeviceAd(BindDeviceAdBean bean) {

    }


    /**
     * Inner class, so it reads and writes the fragment's timer fields and views directly on the
     * main thread.
     */
    public class LocalReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // 从Intent中获得Action
            String action = intent.getAction();
            // "PressureValue" defaults to 0, so a missing extra is handled as standby.
            if (action.equals("PressureBroadcast")) {
                pressure = intent.getIntExtra("PressureValue", 0);
                LLog.i("pro_log " + pressure);

                // A value of 1 marks the start: the current time is saved as classicTime and the
                // display restarts at 1 second. Higher values rebuild the time from the saved
                // start; e.g. a start saved 30 s earlier gives 31 seconds.
                if (countEnabled && pressure > 0) {//自锁自测器 设备工作时
                    long endTime = new Date().getTime();
                    if (pressure == 1) {//开始工作
                        PreferenceUtil.commitLong("classicTime", endTime);
                        elapsedSeconds = 1;
                    } else {
                        long startTime = PreferenceUtil.getLong("classicTime", 0);
                        if (startTime > 0) {
                            elapsedSeconds = (int) ((endTime - startTime) / 1000) + 1;
                        }

                    }

                    // The tick is started only if it is not already running, so repeated
                    // broadcasts do not stack extra messages.
                    if (!timing) {
                        timing = true;
                        timerHandler.removeMessages(0);
                        timerHandler.sendEmptyMessageDelayed(0, 1000);
                    }
                    countText.setText("" + pressure);
                    PreferenceUtil.commitInt("classicCount", pressure);
                } else {//设置待机
                    elapsedSeconds = 0;
                    PreferenceUtil.commitInt("classicCount", pressure);
                    PreferenceUtil.commitLong("classicTime", new Date().getTime());
                    timeText.setText("00:00:00");
                    countText.setText("" + pressure);
                }
            } else if (action.equals("Kegel_Ble_State")) {
                //设备待机信号
                int tag = intent.getIntExtra("Kegel_Ble_Tag", -1);
                // Standby tag 1 stops the tick but leaves the count and time displayed.
                if (tag == 1) {
                    //发送取消计时
                    if (countEnabled) {//自锁自测器
                        timerHandler.removeMessages(0);
                        timing = false;

                    }
                }
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The flag is read here as well, because this callback can run before findView.
        if (getArguments() != null && getArguments().containsKey("is_classic")) {
            isClassic = getArguments().getBoolean("is_classic", false);
        }
        LogExtKt.LogD("commonClassicMode: setUserVisibleHint: " + isVisibleToUser + ", " + "isClassic: " + isClassic);
        // Becoming visible for a classic cateId 3 device stops the view model's gear report job.
        if (isVisibleToUser && isClassic) {
            //经典按摩器
            if (MuSeApplication.currentDevice != null && MuSeApplication.currentDevice.getCateId() == 3) {
                MyBaseAppKt.getAppViewModel().stopGearReportJob();
            }
        }
        // isAdded guards the adapter and handlers from use before the fragment is attached.
        if (this.isAdded()) {
            if (!isVisibleToUser) {
                advertising = false;
                advertiseHandler.removeMessages(0);
                // Reloading the same list into the adapter when hidden, after stopping the resend
                // loop.
                adapter.replaceAll(modes);
                adapter.notifyDataSetHasChanged();

                // While calling, "00" goes to the partner; otherwise it goes out locally and the
                // classic run time is reported, as in onDestroyView.
                if (MuSeApplication.isCalling) {
                    sendRemoteData("00");
                } else {
                    if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                        advertiseBle(BleUtils.getBleCommand("00"));
                    } else {
                        sendBleWrite(BleUtils.getBleCommand2("00"));
                    }

                    //经典按摩器
                    if (isClassic) {
                        if (MuSeApplication.currentDevice != null && MuSeApplication.currentDevice.getCateId() == 3) {
                            MyBaseAppKt.getAppViewModel().endGearControl(startTime != 0 ? System.currentTimeMillis() - startTime : 0);
                            startTime = 0;
                        }
                    }
                }

            }
        }
    }
}
