/*
 * Hosts the control screen for the selected device. It builds pattern tabs in a ViewPager based on
 * the device's wireless type, and toggles heating and discharge. Each command takes one of two
 * routes, chosen by the "noBleBluetooth" preference, which reads as true when unset: an advertised
 * payload through BeaconManager, or a write through BleUtils that retries on a second
 * characteristic. The heatingOn and dischargeOn flags hold the state each tap inverts. A broadcast
 * receiver and onResume keep the link icon in step with the connection, and onDestroy sends stop
 * payloads and releases the receiver.
 */
package com.seltanix.weibu;

import android.Manifest;
import android.app.PictureInPictureParams;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.exception.BleException;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.adapter.MyPagerAdapter;
import com.seltanix.weibu.common.bluetooth.BeaconManager;
import com.seltanix.weibu.common.bluetooth.BleUtils;
import com.seltanix.weibu.common.utils.ButtonUtils;
import com.seltanix.weibu.common.utils.LLog;
import com.seltanix.weibu.common.utils.ListDataSave;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.common.utils.Utils;
import com.seltanix.weibu.common.utils.ViewFindUtils;
import com.seltanix.weibu.common.view.permission.FloatWindowManager;
import com.seltanix.weibu.tool.hudong.HuDongFragment;
import com.seltanix.weibu.tool.hudong.ShakePattern;
import com.seltanix.weibu.tool.quwan.GameFragment;
import com.seltanix.weibu.tool.quwan.MoreShockMode;
import com.seltanix.weibu.tool.quwan.MusicalPattern;
import com.seltanix.weibu.tool.quwan.SingleShockMode;
import com.seltanix.weibu.tool.quwan.TelescopicMode;
import com.umeng.analytics.MobclickAgent;
import com.zyq.easypermission.EasyPermission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class FunctionActivity extends BaseActivity implements OnTabSelectListener {

    /**
     * Registered in init and unregistered in onDestroy. It reacts only to the "Kegel_Ble_State"
     * action added to receiverFilter.
     */
    public LocalReceiver localReceiver;
    public IntentFilter receiverFilter;
    @BindView(R.id.heating_btn)
    ImageButton heatingBtn;
    @BindView(R.id.device_link)
    ImageButton deviceLink;
    @BindView(R.id.message_btn)
    ImageButton messageBtn;
    @BindView(R.id.discharge_btn)
    ImageButton dischargeBtn;
    /**
     * Filled in init in step with fragments, one title per page, so index i of each list describes
     * the same tab.
     */
    public ArrayList<String> tabTitles;
    public Map<String, Map<String, String>> deviceMap;
    public List<Map<String, Map<String, String>>> deviceList;
    public ListDataSave deviceStore;
    public MyPagerAdapter pagerAdapter;
    public ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Toggle states that heatingTap and dischargeTap read to pick the next command. In advertising
     * mode they flip as soon as the payload is handed to BeaconManager. In write mode they flip
     * only after a write succeeds.
     */
    public boolean heatingOn = false;
    public boolean dischargeOn = false;
    /**
     * Only onDestroy schedules this timer, for a follow-up advertisement one second later.
     * restartAdvertising cancels it so a pending task cannot replace a newer payload.
     */
    public Timer timer;

    @Override
    public int setViewId() {
        return R.layout.activity_function;
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Android 12 (S) split Bluetooth access into the ADVERTISE, SCAN and CONNECT runtime
        // permissions, so older versions ask for the legacy pair plus fine location instead. Both
        // sets also request audio recording and audio-settings access.
        String[] permission = Build.VERSION.SDK_INT < Build.VERSION_CODES.S ? new String[]{Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS} : new String[]{Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS};
        EasyPermission.build().requestPermission(this, permission);
        // In advertising mode there is no connection to manage, so the link button is removed from
        // the layout.
        if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
            deviceLink.setVisibility(View.GONE);
        }
        messageBtn.setEnabled(false);
        messageBtn.setVisibility(View.GONE);
        MuSeApplication.isCalling = false;
        this.receiverFilter = new IntentFilter();
        this.receiverFilter.addAction("Kegel_Ble_State");
        this.localReceiver = new LocalReceiver();
        // The export flag is passed explicitly because newer Android versions require receivers
        // registered at runtime to declare one.
        registerReceiver(this.localReceiver, this.receiverFilter, Context.RECEIVER_EXPORTED);
        deviceStore = new ListDataSave(this, "");
        deviceList = deviceStore.getDataList("AllDevice");
        // Only the first stored entry is used. An empty store falls back to a new empty map, so
        // deviceMap is never null after this step.
        if (deviceList.isEmpty()) {
            deviceMap = new HashMap<>();
        } else {
            deviceMap = deviceList.get(0);
        }
        // Without a selected device there is nothing to control, so the screen closes before any
        // tabs are built. The receiver is already registered at this point, which keeps the
        // unregister in onDestroy balanced.
        if (MuSeApplication.currentDevice == null) {
            onBackPressed();
            return;
        }
        tabTitles = new ArrayList<>();
        // The wireless type decides the pages. "masturbation_cup" leads with TelescopicMode, while
        // "vibrator_spear" and "vibrator_egg" lead with SingleShockMode; both follow it with
        // MoreShockMode.
        switch (MuSeApplication.currentDevice.getWireless()) {
            case "masturbation_cup":
                // Debug mode stops after those two tabs. The normal branch goes on with
                // MusicalPattern, ShakePattern and HuDongFragment, for five tabs in all.
                if (MuSeApplication.isDebugMode) {
                    tabTitles.add(getString(R.string.telescopic_mode));
                    MuSeApplication.currentFragment = new TelescopicMode();
                    fragments.add(new TelescopicMode());
                    tabTitles.add(getString(R.string.more_shock_mode));
                    fragments.add(new MoreShockMode());
                } else {
                    tabTitles.add(getString(R.string.telescopic_mode));
                    MuSeApplication.currentFragment = new TelescopicMode();
                    fragments.add(new TelescopicMode());
                    tabTitles.add(getString(R.string.more_shock_mode));
                    fragments.add(new MoreShockMode());
                    tabTitles.add(getString(R.string.musical_pattern));
                    fragments.add(new MusicalPattern());
                    tabTitles.add(getString(R.string.shake_tag));
                    fragments.add(new ShakePattern());
                    tabTitles.add(getString(R.string.interaction_pattern));
                    fragments.add(new HuDongFragment());
                }
                break;
            case "vibrator_spear":
            case "vibrator_egg":
                if (MuSeApplication.isDebugMode) {
                    tabTitles.add(getString(R.string.classic_pattern));
                    MuSeApplication.currentFragment = new SingleShockMode();
                    fragments.add(new SingleShockMode());
                    tabTitles.add(getString(R.string.more_shock_mode));
                    fragments.add(new MoreShockMode());
                } else {
                    tabTitles.add(getString(R.string.classic_pattern));
                    MuSeApplication.currentFragment = new SingleShockMode();
                    fragments.add(new SingleShockMode());
                    tabTitles.add(getString(R.string.more_shock_mode));
                    fragments.add(new MoreShockMode());
                    tabTitles.add(getString(R.string.musical_pattern));
                    fragments.add(new MusicalPattern());
                    tabTitles.add(getString(R.string.shake_tag));
                    fragments.add(new ShakePattern());
                    tabTitles.add(getString(R.string.interaction_pattern));
                    fragments.add(new HuDongFragment());
                }
                break;
            // Any other type gets no pattern tabs. When its func string parses as a JSON object,
            // the heating and discharge buttons are hidden and disabled; when parsing throws, they
            // stay visible.
            default:
                try {
                    new JSONObject(MuSeApplication.currentDevice.getFunc());
                    heatingBtn.setEnabled(false);
                    heatingBtn.setVisibility(View.GONE);
                    dischargeBtn.setEnabled(false);
                    dischargeBtn.setVisibility(View.GONE);
                    break;
                } catch (JSONException e) {
                    e.printStackTrace();
                    break;
                }
        }
        View decorView = getWindow().getDecorView();

        ViewPager mPager = ViewFindUtils.find(decorView, R.id.vp);
        this.pagerAdapter = new MyPagerAdapter(this.getSupportFragmentManager(), this.fragments, this.tabTitles);
        mPager.setAdapter(pagerAdapter);
        // Keeping as many off-screen pages as there are fragments holds every tab in memory, so
        // switching tabs does not recreate them; with five tabs the limit is five.
        mPager.setOffscreenPageLimit(this.fragments.size());
        SlidingTabLayout mTabLayout_3 = ViewFindUtils.find(decorView, R.id.tl_3);
        // The tab strip takes its tabs from this pager, so the adapter must be set on mPager
        // before this call.
        mTabLayout_3.setViewPager(mPager);
        mPager.setCurrentItem(0);
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * Inverts the heating state. Example: with heatingOn false in advertising mode, "25" is
     * advertised, the icon becomes heating_h and heatingOn becomes true; a second tap advertises
     * "24" and restores heating_n. In write mode the payloads {0x01,0x01} and {0x00,0x01} play the
     * same roles.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void heatingTap(View view) {
        if (heatingOn) {
            if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                byte[] bleCommandBytes = BleUtils.getBleCommand("24");
                applyHeatingCommand(bleCommandBytes, false, R.mipmap.heating_n);
            } else {
                byte[] data = {0x00, 0x01};
                sendHeatingCommand(data, false, R.mipmap.heating_n);
            }
        } else {
            if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                byte[] bleCommandBytes = BleUtils.getBleCommand("25");
                applyHeatingCommand(bleCommandBytes, true, R.mipmap.heating_h);
            } else {
                byte[] data = {0x01, 0x01};
                sendHeatingCommand(data, true, R.mipmap.heating_h);
            }
        }
    }

    /**
     * Picture-in-picture is entered only once the floating-window permission check passes.
     * Otherwise the permission request starts and the tap does nothing more, so the user must tap
     * again after granting.
     */
    public void messageTap(View view) {
        if (!FloatWindowManager.getInstance().checkPermission(getApplicationContext())) {
            FloatWindowManager.getInstance().applyPermission(this);
        } else {
            enterPictureInPictureMode(new PictureInPictureParams.Builder().build());
        }
    }

    /**
     * Mirrors heatingTap: "27" or {0x27,0x00} turns discharge on with the discharge_h icon, and
     * "26" or {0x26,0x00} turns it off with discharge_n.
     */
    public void dischargeTap(View view) {
        if (dischargeOn) {
            if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                byte[] bleCommandBytes = BleUtils.getBleCommand("26");
                applyDischargeCommand(bleCommandBytes, false, R.mipmap.discharge_n);
            } else {
                byte[] data = new byte[]{0x26, 0x00};
                sendDischargeCommand(data, false, R.mipmap.discharge_n);
            }
        } else {
            if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                byte[] bleCommandBytes = BleUtils.getBleCommand("27");
                applyDischargeCommand(bleCommandBytes, true, R.mipmap.discharge_h);
            } else {
                byte[] data = new byte[]{0x27, 0x00};
                sendDischargeCommand(data, true, R.mipmap.discharge_h);
            }
        }
    }

    @OnClick(R.id.device_link)
    public void clickDeviceLink(View view) {
        // Acts only while no BLE connection exists, and only when ButtonUtils.isClickAllowed()
        // permits it. The connection request itself goes through the application object.
        if (!MuSeApplication.bleConnected) {
            if (ButtonUtils.isClickAllowed()) {
                MuSeApplication.instance.requestBlePermission();
            }
        }
    }

    public void closeFunction(View v) {
        onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to every fragment attached to the support manager, so tab pages
        // that start activities receive their results here.
        if (getSupportFragmentManager().getFragments() != null && getSupportFragmentManager().getFragments().size() > 0) {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Maps the "Kegel_Ble_State" tag extra to the link icon. A value of 1 shows device_link_n, the
     * icon onResume uses when disconnected, and 2 shows device_link_h. A missing extra (-1) or any
     * other value leaves the icon unchanged.
     */
    public class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("Kegel_Ble_State")) {
                int value = intent.getIntExtra("Kegel_Ble_Tag", -1);
                switch (value) {
                    case -1:
                    default:
                        return;
                    case 1:
                        deviceLink.setImageResource(R.mipmap.device_link_n);
                        return;
                    case 2:
                        deviceLink.setImageResource(R.mipmap.device_link_h);
                        return;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the keep-screen-on flag that onResume adds.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
            if (this.timer != null) {
                this.timer.cancel();
                this.timer = null;
            }
            // In advertising mode "00" is advertised at once. A one-second timer then switches the
            // advertisement to "24", the payload heatingTap sends when switching heating off. The
            // task clears timer so no pending task is left recorded.
            BeaconManager.getInstance().startAdvertising(255, BleUtils.getBleCommand("00"));
            if (this.timer == null) {
                this.timer = new Timer();
                this.timer.schedule(new TimerTask() {
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    public void run() {
                        FunctionActivity.this.timer = null;
                        BeaconManager.getInstance().startAdvertising(255, BleUtils.getBleCommand("24"));
                    }
                }, 1000L);
            }
        } else {
            // In write mode {0x00,0x00} is written first. Only after it succeeds is {0x00,0x01},
            // the heating-off payload from heatingTap, sent through sendHeatingCommand; if the
            // first write fails, nothing more is sent.
            byte[] data = {0x00, 0x00};
            BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), data, new BleWriteCallback() {
                @Override
                public void onWriteSuccess(int current, int total, byte[] justWrite) {
                    Log.e("ddd", "发送数据成功");
                    byte[] data = {0x00, 0x01};
                    sendHeatingCommand(data, false, R.mipmap.heating_n);
                }

                @Override
                public void onWriteFailure(BleException exception) {

                }
            });
        }
        // Pairs with the true set in onResume. The receiver registered in init is released right
        // after.
        MuSeApplication.isForeground = false;
        unregisterReceiver(FunctionActivity.this.localReceiver);
        // The static GameFragment instance may outlive this screen, so its WebView is cleared and
        // destroyed when present.
        if (GameFragment.instance != null) {
            if (GameFragment.instance.getWebView() != null) {
                GameFragment.instance.getWebView().loadUrl(null);
                GameFragment.instance.getWebView().destroy();
            }
        }
    }

    /**
     * Writes data through getWriteUuidAA1 of the getServiceUuidAA0 service and, on failure,
     * retries once through getWriteUuidAA3. dischargeOn and the icon change only after one of the
     * two writes succeeds. If both fail, the state and icon stay as they were.
     */
    public final void sendDischargeCommand(byte[] data, boolean on, int iconRes) {
        BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), data, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                Log.e("ddd", "发送数据成功");
                dischargeOn = on;
                dischargeBtn.setImageResource(iconRes);
            }

            @Override
            public void onWriteFailure(BleException exception) {
                // retry on the alternate write characteristic
                BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA3(), data, new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        Log.e("ddd", "发送数据成功");
                        dischargeOn = on;
                        dischargeBtn.setImageResource(iconRes);
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {

                    }
                });
            }
        });
    }

    /**
     * Same two-step write as sendDischargeCommand, applied to the heating flag and icon, with the
     * payload logged as hex before sending. onDestroy also calls it after its stop write succeeds.
     */
    public final void sendHeatingCommand(byte[] data, boolean on, int iconRes) {
        LLog.i("" + Utils.bytesToHexString(data));
        BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), data, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                LLog.i("", "发送数据成功");
                heatingOn = on;
                heatingBtn.setImageResource(iconRes);
            }

            @Override
            public void onWriteFailure(BleException exception) {
                // retry on the alternate write characteristic
                BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA3(), data, new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        LLog.i("", "发送数据成功");
                        heatingOn = on;
                        heatingBtn.setImageResource(iconRes);
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {

                    }
                });
            }
        });
    }

    /**
     * Advertising counterpart of sendHeatingCommand. The state and icon are updated right after
     * the payload is handed over, with no success callback to wait for.
     */
    public final void applyHeatingCommand(byte[] bleCommandBytes, boolean on, int iconRes) {
        restartAdvertising(bleCommandBytes);
        heatingOn = on;
        heatingBtn.setImageResource(iconRes);
    }

    public final void applyDischargeCommand(byte[] bleCommandBytes, boolean on, int iconRes) {
        restartAdvertising(bleCommandBytes);
        dischargeOn = on;
        dischargeBtn.setImageResource(iconRes);
    }

    /**
     * Cancels any follow-up still pending from onDestroy's timer before advertising, so the
     * delayed task cannot overwrite this payload. Every startAdvertising call in this class passes
     * 255.
     */
    public final void restartAdvertising(byte[] bleCommandBytes) {
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
        BeaconManager.getInstance().startAdvertising(255, bleCommandBytes);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen stays on while this activity is shown; onDestroy clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
        MuSeApplication.isForeground = true;
        // Only write mode shows the link button, so its icon is refreshed from bleConnected each
        // time the screen returns. This reflects changes made while the screen was away.
        if (!PreferenceUtil.getBoolean("noBleBluetooth", true)) {
            if (!MuSeApplication.bleConnected) {
                deviceLink.setImageResource(R.mipmap.device_link_n);
            } else if (MuSeApplication.bleConnected) {
                deviceLink.setImageResource(R.mipmap.device_link_h);
            }
        }
        // Records an analytics event for entering device control, tagged with the stored user id.
        Map<String, Object> param = new HashMap<>();
        param.put("userId", PreferenceUtil.getString("userid", ""));
        // 页面进入设备控制
        MobclickAgent.onEventObject(this, "Enter_device_control", param);
    }
}
