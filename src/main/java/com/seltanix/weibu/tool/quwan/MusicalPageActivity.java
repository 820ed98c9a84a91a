/*
 * Lets the user pick a music player from the installed launchable apps and turns incoming audio
 * levels into light commands over Bluetooth LE. A background thread scans launcher activities,
 * filters them by name, and hands three parallel lists (names, icons, packages) to the UI thread
 * for the horizontal list. Tapping the listening area toggles the visualizing flag and the GIF
 * animation. While the flag is set, each "MusicValue" broadcast is scaled to a level from 0 to 10
 * and sent either as an advertisement or as a BleUtils write, chosen by the noBleBluetooth
 * preference. Stopping and closing the page both send a zero command.
 */
package com.seltanix.weibu.tool.quwan;

import android.bluetooth.le.AdvertiseSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cunoraz.gifview.library.GifView;
import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.adapter.CommonAdapter;
import com.seltanix.weibu.common.adapter.ViewHolder;
import com.seltanix.weibu.common.bluetooth.BeaconManager;
import com.seltanix.weibu.common.bluetooth.BleUtils;
import com.seltanix.weibu.common.utils.CheckPermissionUtils;
import com.seltanix.weibu.common.utils.HorizontalListView;
import com.seltanix.weibu.common.utils.LLog;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.common.visualize.VisualizerHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class MusicalPageActivity extends BaseActivity {


    /**
     * visualizer
     */
    public boolean hasPermission;
    public VisualizerHelper visualizer;
    /**
     * Gates the music receiver: levels are sent only while this is true.
     */
    public boolean visualizing = false;

    /**
     * 广播接收器
     */
    public IntentFilter musicFilter;
    public LocalReceiver musicReceiver;

    /**
     * appNames, appIcons and appPackages stay aligned by index. The adapter draws from the first
     * two, and item clicks read the third.
     */
    public List<String> appNames;
    public List<Drawable> appIcons;
    public List<String> appPackages;
    public CommonAdapter appAdapter;
    /**
     * appLabel, appPackage and appIcon hold the values of the app most recently processed by the
     * scan.
     */
    public String appLabel;
    public String appPackage;
    public Drawable appIcon;
    public Timer timer;

    @BindView(R.id.music_listen_tip)
    TextView musicListenTip;
    @BindView(R.id.music_tip)
    TextView music_tip;
    @BindView(R.id.musicListen)
    GifView musicListen;
    @BindView(R.id.allAppList)
    HorizontalListView allAppList;
    @BindView(R.id.music_listen)
    RelativeLayout relativeLayout;

    @Override
    public int setViewId() {
        return R.layout.activity_musical_page;
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initEvents() {
        allAppList.setOnItemClickListener((AdapterView<?> parent, View v,
                                           int position, long id) -> onAppItemClick(parent, v, position, id));
        if (hasPermission) {
            startVisualizer();
            musicListenTip.setText(R.string.music_listen_tip2);
            music_tip.setVisibility(View.GONE);
            if (!musicListen.isPlaying()) {
                musicListen.play();
            }
        }
        // The GIF's playing state doubles as the on/off state: a tap while it is stopped starts
        // listening, and a tap while it plays stops it. Without permission a tap does nothing.
        relativeLayout.setOnClickListener((view) -> {
            if (!musicListen.isPlaying()) {
                if (hasPermission) {
                    startVisualizer();
                    musicListenTip.setText(R.string.music_listen_tip2);
                    music_tip.setVisibility(View.GONE);
                    if (!musicListen.isPlaying()) {
                        musicListen.play();
                    }
                }
            } else {
                if (hasPermission) {
                    stopVisualizer();
                    musicListenTip.setText(R.string.music_listen_tip1);
                    if (musicListen.isPlaying()) {
                        musicListen.pause();
                    }
                    music_tip.setVisibility(View.VISIBLE);
                    // With the noBleBluetooth preference (default true), the zero command goes out
                    // as a low-latency advertisement; otherwise two zero bytes are written through
                    // BleUtils.
                    if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        BeaconManager.getInstance().startAdvertising(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY, 255, BleUtils.getBleCommand("00"));
                    } else {
                        BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), new byte[]{0x00, 0x00});
                    }
                }
            }
        });
    }

    private void onAppItemClick(AdapterView<?> parent, View v, int position, long id) {
        // The row position indexes appPackages in step with the adapter's appNames.
        launchApp(appPackages.get(position));
    }

    /**
     * 开始扫描音频
     */
    public void startVisualizer() {
        // Checks the permission again; without it, neither the flag nor the helper is set. The
        // helper is created once and reused on later starts.
        if (CheckPermissionUtils.isHasPermission(this)) {
            visualizing = true;
            if (visualizer == null) {
                visualizer = new VisualizerHelper();
                // 0 表示系统混合音轨
                visualizer.setAudioSessionId(0);
            }
        }
    }

    /**
     * 结束扫描
     */
    public void stopVisualizer() {
        // Only clears the flag; the helper stays allocated until onDestroy releases it.
        visualizing = false;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        /*
         状态栏.
         */
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)

                .init();
        hasPermission = CheckPermissionUtils.isHasPermission(this);

        appNames = new ArrayList<>();
        appPackages = new ArrayList<>();
        appIcons = new ArrayList<>();
        // Rows are bound by position, so appIcons must hold at least as many entries as appNames.
        // loadLaunchableApps appends all three lists together.
        appAdapter = new CommonAdapter<String>(this, appNames,
                R.layout.app_list_item) {
            @Override
            public void convert(ViewHolder holder, int position, String item) {
                holder.setImageDrawable(R.id.app_icon,
                        appIcons.get(position));
                holder.setText(R.id.app_name,
                        appNames.get(position));
            }
        };
        allAppList.setAdapter(appAdapter);

        /*
         注册广播接收器
         */
        musicFilter = new IntentFilter();
        musicFilter.addAction("MusicValue");
        musicReceiver = new LocalReceiver();
        // Not exported, so the receiver does not get broadcasts from other apps.
        registerReceiver(musicReceiver, musicFilter, RECEIVER_NOT_EXPORTED);

    }

    @Override
    public void loadData() {
        // The package query runs off the main thread; its results are merged back through
        // runOnUiThread.
        new Thread(this::loadLaunchableApps).start();
    }

    public final void loadLaunchableApps() {
        PackageManager packageManager = this.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Queries every activity in the launcher category, so an app with several launcher entries
        // can appear more than once.
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
        List<String> names = new ArrayList<>();
        List<Drawable> icons = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        for (ResolveInfo info : list) {
            appLabel = packageManager.getApplicationLabel(
                    info.activityInfo.applicationInfo).toString();
            ActivityInfo activityInfo = info.activityInfo;
            appPackage = activityInfo.applicationInfo.packageName;
            // Joins the activity's package and the application's package so that one contains
            // check covers both.
            String packageNames = activityInfo.packageName + appPackage;
            // The checks are case-sensitive: a label such as "Music Box" fails the literal "music"
            // test and passes only if it contains the music_app string.
            if (appLabel.contains(getString(R.string.music_app)) ||
                    packageNames.contains("music") ||
                    packageNames.contains("player") ||
                    appLabel.contains("music") ||
                    appLabel.contains("player")) {
                appIcon = packageManager.getApplicationIcon(
                        info.activityInfo.applicationInfo);
                // Apps whose icon comes back null are skipped, which keeps the three lists the
                // same length.
                if (appIcon != null) {
                    names.add(appLabel);
                    icons.add(appIcon);
                    packages.add(appPackage);
                }
            }
        }
        // Appending on the UI thread keeps the adapter's list from changing while it draws.
        // Running the scan twice would append duplicates.
        runOnUiThread(() -> {
            appNames.addAll(names);
            appIcons.addAll(icons);
            appPackages.addAll(packages);
            refreshAppList();
        });
    }

    public final void refreshAppList() {
        appAdapter.notifyDataSetChanged();
    }

    public void closeMusicalPage(View view) {
        finish();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onDestroy() {
        super.onDestroy();

        visualizing = false;

        // The helper is released only if permission still holds and the helper was created.
        if (CheckPermissionUtils.isHasPermission(this)) {
            if (visualizer != null) {
                visualizer.release();
            }
        }

        if (musicReceiver != null) {
            unregisterReceiver(musicReceiver);
        }

        // Sends the same zero command as the stop tap, so the lights get a final zero when the
        // page closes.
        if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
            BeaconManager.getInstance().startAdvertising(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY, 255, BleUtils.getBleCommand("00"));
        } else {
            BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), new byte[]{0x00, 0x00});
        }
        if (musicListen.isPlaying()) {
            musicListen.pause();
        }
    }

    /**
     * 广播接收到时的处理方法
     */
    public class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!isFinishing()) {
                // When the isRemoteControl preference is set, incoming levels are ignored
                // entirely.
                if (PreferenceUtil.getBoolean("isRemoteControl", false)) {
                    return;
                }
                // A missing extra yields -1, which fails the positive check below and reaches
                // sendLevel as level 0.
                int musicValue = intent.getIntExtra("value", -1);

                if (visualizing) {
                    int level = 0;
                    LLog.i("联网：" + "musicValue:" + musicValue);
                    if (musicValue > 0) {
                        // 按 13 缩放为 0~10 级
                        level = musicValue / 13;
                        if (level > 10) {
                            level = 10;
                        }
                    }
                    sendLevel(level);
                }
            }
        }
    }

    /**
     * 向灯光发送数据
     */
    public final void sendLevel(int level) {
        if (level != -1) {
            if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                // Advertising is skipped while the application reports being in the background;
                // the write path below has no such check.
                if (!MuSeApplication.isBackground) {
                    // Level 0 maps to "00", levels 1 to 9 map to "11" to "19", and 10 or any other
                    // value maps to "20".
                    switch (level) {
                        case 0:
                            BeaconManager.getInstance().startAdvertising(255, BleUtils.getBleCommand("00"));
                            break;
                        case 1:
                            BeaconManager.getInstance().startAdvertising(255, BleUtils.getBleCommand("11"));
                            break;
                        case 2:
                            BeaconManager.getInstance().startAdvertising(255, BleUtils.getBleCommand("12"));
                            break;
                        case 3:
                            BeaconManager.getInstance().startAdvertising(255, BleUtils.getBleCommand("13"));
                            break;
                        case 4:
                            BeaconManager.getInstance().startAdvertising(255, BleUtils.getBleCommand("14"));
                            break;
                        case 5:
                            BeaconManager.getInstance().startAdvertising(255, BleUtils.getBleCommand("15"));
                            break;
                        case 6:
                            BeaconManager.getInstance().startAdvertising(255, BleUtils.getBleCommand("16"));
                            break;
                        case 7:
                            BeaconManager.getInstance().startAdvertising(255, BleUtils.getBleCommand("17"));
                            break;
                        case 8:
                            BeaconManager.getInstance().startAdvertising(255, BleUtils.getBleCommand("18"));
                            break;
                        case 9:
                            BeaconManager.getInstance().startAdvertising(255, BleUtils.getBleCommand("19"));
                            break;
                        default:
                            BeaconManager.getInstance().startAdvertising(255, BleUtils.getBleCommand("20"));
                            break;
                    }
                }
            } else {
                // A positive level is written as the level byte followed by 0x01; for example, 7
                // gives {0x07, 0x01}. Zero or a negative level writes {0x00, 0x00}.
                byte[] command = {0x00, 0x00};
                if (level > 0) {
                    command = new byte[]{(byte) level, 0x01};
                }
                BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), command);
            }
        }
    }

    /**
     * Any exception while resolving or starting the package's launch activity is logged and shown
     * as a short toast instead of crashing.
     */
    public void launchApp(String packageName) {
        try {
            startActivity(getPackageManager()
                    .getLaunchIntentForPackage(packageName));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.no_app,
                    Toast.LENGTH_SHORT).show();
        }
    }


}
