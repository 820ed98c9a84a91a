/*
 * Drives a vibration device from gear values that arrive as "DelimitValue" broadcasts, and lets
 * the user save the recorded gear sequence under a note. LocalReceiver forwards each gear as a
 * beacon advertisement or as a BLE write, chosen by the "noBleBluetooth" preference. It also
 * appends the gear to gears unless the note dialog is open. A gear of -1, once something is
 * recorded, shows the save button; tapping it opens the note dialog, and confirming appends a
 * timestamped DelimitBean to the "delimitList" preference list and clears gears. resumed follows
 * the lifecycle and page visibility and gates the receiver.
 */
package com.seltanix.weibu.tool.quwan;

import android.bluetooth.le.AdvertiseSettings;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseFragment;
import com.seltanix.weibu.common.bean.DelimitBean;
import com.seltanix.weibu.common.bluetooth.BeaconManager;
import com.seltanix.weibu.common.bluetooth.BleUtils;
import com.seltanix.weibu.common.utils.DialogUtil;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.common.view.MySurfaceView;
import com.seltanix.weibu.common.view.TileButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @description: 断点调节
 */
public class DelimitFragment extends BaseFragment {

    @BindView(R.id.mGLSurfaceView)
    MySurfaceView mGLSurfaceView;
    @BindView(R.id.btnSubmit)
    TileButton btnSubmit;

    /**
     * Created in preserveTap and used by both dialog callbacks, so those callbacks assume a tap on
     * the save button came first.
     */
    public Dialog tipsDialog;
    //输入框是否显示，输入框显示了震动档位不在记录
    public Boolean inputShowing = false;
    public IntentFilter receiverFilter;
    public LocalReceiver receiver;
    /**
     * Read by the receiver, which ignores every broadcast while this is false; set true in init,
     * onResume and when the page becomes visible, and false in onPause and when it is hidden.
     */
    public Boolean resumed;
    //记录的震动档位
    public List<Integer> gears = new ArrayList<>();

    //断点调节的结构体
    public List<DelimitBean> delimitList = new ArrayList<>();

    @Override
    public int setViewId() {
        return R.layout.fragment_delimit;
    }

    @Override
    public void findView(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mGLSurfaceView.requestFocus();
        mGLSurfaceView.setFocusableInTouchMode(true);
        resumed = true;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The surface view is given the full display size in pixels, not its own laid-out size.
        mGLSurfaceView.setScreenSize(metrics.widthPixels, metrics.heightPixels);
        //注册广播接收者
        receiverFilter = new IntentFilter();
        receiverFilter.addAction("DelimitValue");
        receiver = new LocalReceiver();
        // Registered here and unregistered only in onDestroy, so gear broadcasts reach the
        // receiver for the whole life of the fragment, subject to its resumed and isHidden checks.
        getActivity().registerReceiver(receiver, receiverFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void loadData() {
        // The surface resumes here only when this page is the visible one; otherwise
        // setUserVisibleHint resumes it when the page is shown.
        if (getUserVisibleHint()) {
            mGLSurfaceView.onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //解除广播接收者
        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }


    @OnClick({R.id.btnSubmit})
    public void preserveTap(View v) {
        // Set before the dialog opens, so gears broadcast while the user types still reach the
        // device but are not added to gears.
        inputShowing = true;
        //弹出输入框
        tipsDialog = DialogUtil.dialogToolInputTips(getActivity(), "设置备注名", "确定", this::saveDelimitNote, this::onCancelTap);
        tipsDialog.setOnDismissListener(this::onTipsDismissed);
    }

    public final void onCancelTap(View v) {
        // Cancel hides the save button but keeps gears, so later gears are appended to the same
        // sequence.
        tipsDialog.dismiss();
        btnSubmit.setVisibility(View.GONE);
    }

    public final void saveDelimitNote(String tips) {
        // An empty note leaves the dialog open and saves nothing.
        if (TextUtils.isEmpty(tips)) {
            ToastUtil.toastLongMessage("备注名不能为空", getActivity());
            return;
        }
        tipsDialog.dismiss();
        //调用断点的方法  保存断点
        delimitList = PreferenceUtil.getDataList("delimitList", DelimitBean.class);
        if (delimitList == null) {
            delimitList = new ArrayList<>();
        }
        // The pattern gives local time to the second, used as the entry's time label.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String time = formatter.format(curDate);
        delimitList.add(new DelimitBean(time, tips, gears));
        PreferenceUtil.commitDataList("delimitList", delimitList);
        //保存完了后 清空
        gears.clear();
        btnSubmit.setVisibility(View.GONE);
        ToastUtil.toastLongMessage(getActivity().getResources().getString(R.string.preserve_success));
    }

    public final void onTipsDismissed(DialogInterface dialog) {
        // Runs after both confirm and cancel, since both dismiss the dialog; clearing the flag
        // lets later gears be recorded again.
        inputShowing = false;
        //重新请求Surface焦点
        postFocusRequest();
    }

    public final void requestSurfaceFocus() {
        // The null and isAdded checks cover a posted call that runs after the bindings were
        // cleared or the fragment was detached.
        if (mGLSurfaceView != null && isAdded()) {
            mGLSurfaceView.setFocusable(true);
            mGLSurfaceView.setFocusableInTouchMode(true);
            mGLSurfaceView.requestFocus();
        }
    }

    public final void postFocusRequest() {
        if (mGLSurfaceView != null && isAdded()) {
            // Posting defers the focus request to the view's message queue, so it runs after the
            // current dismissal callback has returned.
            mGLSurfaceView.post(this::requestSurfaceFocus);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The isAdded check skips the work when the hint is set before the fragment is attached
        // and its views are bound.
        if (isAdded()) {
            if (!isVisibleToUser) {
                //关闭震动
                if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                    BeaconManager.getInstance().startAdvertising(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY, 255, BleUtils.getBleCommand("00"));
                } else {
                    // On the write path the stop is the two-byte value {0, 0}, the same shape as
                    // the {gear, 0x01} value the receiver writes.
                    byte[] shakeOffByte = {0, 0};
                    sendBleBytes(shakeOffByte);
                }
                resumed = false;
                // resumed is cleared along with pausing the surface, so broadcasts that arrive
                // while the page is hidden are dropped.
                mGLSurfaceView.onPause();

            } else {
                resumed = true;
                mGLSurfaceView.onResume();
            }
        }
    }

    private void sendBleBytes(byte[] data) {
        BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), data);
    }

    /**
     * 接收断点调节广播
     */
    public class LocalReceiver extends BroadcastReceiver {
        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public void onReceive(Context context, Intent intent) {
            // When any of these holds, the broadcast changes neither the device nor gears.
            if (MuSeApplication.isCalling || isHidden() || !resumed) {
                return;
            }
            // A missing extra yields -2, which is handled like any gear other than -1: it selects
            // the default command below and is recorded.
            int NowGear = intent.getIntExtra("NowGear", -2);
            /**
             * 当前挡位  BLE控制
             */
            if (NowGear != -1) {

                if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                    //震动 非蓝牙模式
                    switch (NowGear + "") {
                        case "0":
                            BeaconManager.getInstance().startAdvertising(255, BleUtils.getBleCommand("11"));
                            break;
                        case "1":
                            BeaconManager.getInstance().startAdvertising(255, BleUtils.getBleCommand("12"));
                            break;
                        case "2":
                            BeaconManager.getInstance().startAdvertising(255, BleUtils.getBleCommand("13"));
                            break;
                        case "3":
                            BeaconManager.getInstance().startAdvertising(255, BleUtils.getBleCommand("14"));
                            break;
                        case "4":
                            BeaconManager.getInstance().startAdvertising(255, BleUtils.getBleCommand("15"));
                            break;
                        case "5":
                            BeaconManager.getInstance().startAdvertising(255, BleUtils.getBleCommand("16"));
                            break;
                        case "6":
                            BeaconManager.getInstance().startAdvertising(255, BleUtils.getBleCommand("17"));
                            break;
                        case "7":
                            BeaconManager.getInstance().startAdvertising(255, BleUtils.getBleCommand("18"));
                            break;
                        case "8":
                            BeaconManager.getInstance().startAdvertising(255, BleUtils.getBleCommand("19"));
                            break;
                        default:
                            BeaconManager.getInstance().startAdvertising(255, BleUtils.getBleCommand("20"));
                            break;
                    }
                } else {
                    //震动
                    if (MuSeApplication.connectedBleDevice != null) {
                        // The gear is narrowed to a byte; with no connected device nothing is
                        // written, but the gear is still recorded below.
                        byte[] shakeValue = {(byte) NowGear, 0x01};
                        sendBleBytes(shakeValue);
                    }
                }

            }
            // Both branches add a gear under the same condition; they differ only in that the save
            // button is left alone while gears is empty, so a -1 before any gear does not show it.
            if (gears.isEmpty()) {
                //开关按键   记录档位信息
                if (NowGear != -1 && !inputShowing) {
                    gears.add(NowGear);
                }
            } else {//当记录的档位不为空时   记录震动档位   或放开案件
                if (!inputShowing && NowGear != -1) {
                    gears.add(NowGear);
                }
                // Example: with gears [3], a -1 shows the save button; a following 5 makes gears
                // [3, 5] and hides it until the next -1. While the dialog is open, gears are not
                // added but the button still follows each broadcast.
                if (NowGear != -1) {//如果震动档位不等于-1   记录值不会空    隐藏保存案件  等待断电完成   显示保存键
                    btnSubmit.setVisibility(View.GONE);
                } else {
                    btnSubmit.setVisibility(View.VISIBLE);
                }
            }
        }
    }

}
