/*
 * Shows a music-listening panel that turns "MusicValue" broadcasts into a 0–10 level and forwards
 * it over Bluetooth, and lists installed music apps that can be opened with a tap. The panel
 * toggles on a tap or when the page becomes visible or hidden; starting needs the record-audio
 * permission, and stopping sends a zero command. The playing flag is shared state: markPlaying and
 * clearPlaying set it, and LocalReceiver drops every broadcast while it is false. The
 * "noBleBluetooth" preference (default true) chooses between a beacon advertisement and a write on
 * the AA channel. The app list is built on a worker thread and handed to the UI thread before the
 * adapter refreshes.
 */
package com.seltanix.weibu.tool.quwan;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cunoraz.gifview.library.GifView;
import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseFragment;
import com.seltanix.weibu.common.adapter.CommonAdapter;
import com.seltanix.weibu.common.adapter.ViewHolder;
import com.seltanix.weibu.common.bluetooth.BeaconManager;
import com.seltanix.weibu.common.bluetooth.BleUtils;
import com.seltanix.weibu.common.utils.HorizontalListView;
import com.seltanix.weibu.common.utils.LLog;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.common.visualize.VisualizerHelper;
import com.seltanix.weibu.utils.PermissionCheckUtil;
import com.zyq.easypermission.EasyPermission;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class MusicalPattern extends BaseFragment {
    @BindView(R.id.music_listen_tip)
    TextView musicListenTip;
    @BindView(R.id.music_tip)
    ImageView musicTip;
    @BindView(R.id.musicListen)
    GifView musicListen;
    @BindView(R.id.allAppList)
    HorizontalListView allAppList;
    @BindView(R.id.music_listen)
    RelativeLayout relativeLayout;
    /**
     * Registered with the host activity in init and unregistered in onDestroyView.
     */
    public LocalReceiver receiver;
    public IntentFilter filter;
    //程序名称
    public List<String> appNames;
    //程序包名
    public List<String> packageNames;
    /**
     * Kept parallel to appNames and packageNames: the same index in all three lists refers to the
     * same app, and the adapter and click handler index them by list position.
     */
    public List<Drawable> appIcons;
    public CommonAdapter adapter;
    /**
     * Scratch values that loadLauncherApps overwrites for each resolved activity on its worker
     * thread; they hold only the last item seen.
     */
    public String appLabel;
    public String packageName;
    public Drawable appIcon;

    /**
     * Set only after startVisualizer passes the permission check, and reset in onDestroyView, so
     * resumeListening and setUserVisibleHint know whether a VisualizerHelper still needs creating.
     */
    public boolean visualizerStarted = false;
    public VisualizerHelper visualizer;

    public boolean playing = false;

    /**
     * Checks RECORD_AUDIO and MODIFY_AUDIO_SETTINGS together through EasyPermission; the start,
     * stop and release paths all depend on this result.
     */
    public final boolean hasRecordPermission() {
        return EasyPermission.build()
                .hasPermission(Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS);
    }

    /**
     * 有录音权限时启动 Visualizer；面板可见时同时开始动画。
     */
    public final void startVisualizer() {
        if (!hasRecordPermission()) {
            visualizerStarted = false;
            return;
        }
        visualizerStarted = true;
        visualizer = new VisualizerHelper();
        visualizer.setAudioSessionId(0);
        // When the page is not visible, the visualizer is still created but the animation and tip
        // stay idle until setUserVisibleHint(true) runs.
        if (getUserVisibleHint()) {
            markPlaying();
            musicListenTip.setText(R.string.music_listen_tip2);
            musicTip.setImageResource(R.mipmap.icon_tool_yyzt);
            if (!musicListen.isPlaying()) {
                musicListen.play();
            }
        }
    }

    /**
     * Returns Unit so it can be the result of the Kotlin callback passed to PermissionCheckUtil;
     * the runnable runs only on a grant.
     */
    public static Unit runIfGranted(Runnable r, Boolean granted) {
        if (granted && r != null) {
            r.run();
        }
        return Unit.INSTANCE;
    }

    /**
     * 请求权限，授权成功后执行 launcher。
     */
    public final void checkPermissionThen(Runnable launcher) {
        androidx.fragment.app.FragmentActivity host = getActivity();
        // If the fragment is detached, no request is made and the launcher never runs.
        if (host == null) return;
        PermissionCheckUtil.INSTANCE.requestRecordAudio(host, granted -> runIfGranted(launcher, granted));
    }

    // 发送音量级别：-1 忽略；lite 模式走 beacon 广播，否则经 AA 通道写入。
    private void sendBleLevel(final int soundValue) {
        if (soundValue == -1) return;
        boolean lite = PreferenceUtil.getBoolean("noBleBluetooth", true);
        if (lite) {
            // In the beacon path, nothing is sent while the app is in the background, and it does
            // not fall back to a write.
            if (MuSeApplication.isBackground) return;
            String beaconData = "00";
            // Level 0 maps to "00" and levels 1–9 map to "11"–"19"; for example, 5 gives "15".
            // Level 10 falls to the default, "20".
            switch (soundValue) {
                case 0: beaconData = "00"; break;
                case 1: beaconData = "11"; break;
                case 2: beaconData = "12"; break;
                case 3: beaconData = "13"; break;
                case 4: beaconData = "14"; break;
                case 5: beaconData = "15"; break;
                case 6: beaconData = "16"; break;
                case 7: beaconData = "17"; break;
                case 8: beaconData = "18"; break;
                case 9: beaconData = "19"; break;
                default: beaconData = "20"; break;
            }
            BeaconManager.getInstance().startAdvertising(255, BleUtils.getBleCommand(beaconData));
            return;
        }
        // soundValue>0 → {level, 1}；否则 {0, 0}
        byte[] command = soundValue > 0 ? new byte[]{(byte) soundValue, 1} : new byte[]{0, 0};
        // Example: level 7 writes {7, 1}, and level 0 writes {0, 0}, the same bytes as the stop
        // command.
        BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), command);
    }

    private void resumeListening() {
        // On a first start, startVisualizer handles the UI itself, but only if the page is
        // visible; otherwise the UI is updated here without checking visibility.
        if (!visualizerStarted) {
            startVisualizer();
            return;
        }
        markPlaying();
        musicListenTip.setText(R.string.music_listen_tip2);
        musicTip.setImageResource(R.mipmap.icon_tool_yyzt);
        musicListen.play();
    }

    public final void refreshAppList() {
        adapter.notifyDataSetChanged();
    }

    /**
     * 直接在内部加载常用的App列表
     */
    public final void loadLauncherApps() {
        if (getActivity() == null) return;

        PackageManager packageManager = getActivity().getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Runs on the worker thread started in loadData; the list updates and the adapter refresh
        // are posted to the UI thread.
        final List<String> names = new ArrayList<>();
        final List<Drawable> icons = new ArrayList<>();
        final List<String> pkgs = new ArrayList<>();
        // Every MAIN/LAUNCHER activity is returned, so a package with two launcher activities can
        // be listed twice; nothing removes duplicates.
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
        for (ResolveInfo ri : resolveInfos) {
            appLabel = packageManager.getApplicationLabel(ri.activityInfo.applicationInfo).toString();

            // The two package names are joined, and this string is matched against lowercase
            // "music" as is, while the label check lowercases the label first.
            String combinedName = ri.activityInfo.packageName + ri.activityInfo.applicationInfo.packageName;
            packageName = ri.activityInfo.applicationInfo.packageName;

            // The fragment can detach while the loop runs, and getString below needs the activity.
            if (getActivity() == null) return;
            if (appLabel.contains(getActivity().getString(R.string.music_app)) || combinedName.contains("music") || appLabel.toLowerCase().contains("music")) {
                appIcon = packageManager.getApplicationIcon(ri.activityInfo.applicationInfo);
                // Apps without an icon are left out of all three lists together, so the lists stay
                // aligned.
                if (appIcon != null) {
                    names.add(appLabel);
                    icons.add(appIcon);
                    pkgs.add(packageName);
                }
            }
        }

        if (getActivity() != null) {
            // The lists are appended to, not cleared, so each call adds to the entries already
            // there.
            getActivity().runOnUiThread(() -> {
                appNames.addAll(names);
                appIcons.addAll(icons);
                packageNames.addAll(pkgs);
                refreshAppList();
            });
        }
    }

    private void onAppClicked(AdapterView<?> parent, View view, int position, long id) {
        // The clicked position indexes packageNames directly, which relies on that list having the
        // same order as the adapter's appNames.
        launchApp(packageNames.get(position));
    }

    /**
     * 开启对应包名 App
     *
     * @param packageName 包名
     */
    public void launchApp(String packageName) {
        // Any exception from resolving or starting the app is caught, and the no_app toast is
        // shown instead.
        try {
            Intent launchApp = getActivity().getPackageManager().getLaunchIntentForPackage(packageName);
            startActivity(launchApp);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), R.string.no_app, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int setViewId() {
        return R.layout.musical_pattern_layout;
    }

    @Override
    public void findView(View view) {
        ButterKnife.bind(this, view);
    }

    public void markPlaying() {
        playing = true;
    }

    public void clearPlaying() {
        playing = false;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        appNames = new ArrayList<>();
        packageNames = new ArrayList<>();
        appIcons = new ArrayList<>();

        //获取 listView 数据源 适配器
        adapter = new CommonAdapter(getActivity(), appNames, R.layout.app_list_item) {
            @Override
            public void convert(ViewHolder holder, int position, Object item) {
                holder.setImageDrawable(R.id.app_icon, appIcons.get(position));
                holder.setText(R.id.app_name, appNames.get(position));
            }
        };

        //List 设置适配器
        allAppList.setAdapter(adapter);

        //创建意图用来注册广播
        filter = new IntentFilter();
        //配置需要接受广播的名字
        filter.addAction("MusicValue");
        receiver = new LocalReceiver();
        //动态注册广播
        getActivity().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);

    }

    @Override
    public void initEvents() {
        allAppList.setOnItemClickListener((parent, view, position, id) -> onAppClicked(parent, view, position, id)
        );
        // The toggle follows the GifView's playing state, not the playing flag. Starting goes
        // through a permission request, while stopping happens only if permission is already held;
        // otherwise the tap does nothing.
        relativeLayout.setOnClickListener(view -> {
            if (!musicListen.isPlaying()) {
                checkPermissionThen(this::resumeListening);
            } else if (hasRecordPermission()) {
                clearPlaying();
                musicListenTip.setText(R.string.music_listen_tip1);
                if (musicListen.isPlaying()) {
                    musicListen.pause();
                }
                musicTip.setImageResource(R.mipmap.icon_start_ms);
                boolean lite = PreferenceUtil.getBoolean("noBleBluetooth", true);
                if (lite) {
                    // The stop signal is the "00" beacon or the {0, 0} write, which match level 0
                    // in sendBleLevel.
                    BeaconManager.getInstance().startAdvertising(255, BleUtils.getBleCommand("00"));
                } else {
                    BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), new byte[]{0, 0});
                }
            }
        });
    }

    @Override
    public void loadData() {
        // The package scan runs off the UI thread; loadLauncherApps posts its results back.
        new Thread(this::loadLauncherApps).start();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Release is skipped when permission is missing or startVisualizer never created a helper.
        if (hasRecordPermission() && visualizer != null) {
            visualizer.release();
        }
        visualizerStarted = false;
        if (musicListen != null && musicListen.isPlaying()) {
            musicListen.pause();
        }
        if (receiver != null) {
            // Unregisters the receiver registered in init.
            getActivity().unregisterReceiver(receiver);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 未添加到 Activity 时视图尚未就绪
        if (!isAdded()) return;
        if (!isVisibleToUser) {
            // Hiding the page runs the same stop sequence as a stopping tap, but only while the
            // animation is playing and permission is held.
            if (musicListen != null && musicListen.isPlaying() && hasRecordPermission()) {
                // 不可见时停止动画并发送停止指令
                clearPlaying();
                musicListenTip.setText(R.string.music_listen_tip1);
                musicListen.pause();
                musicTip.setImageResource(R.mipmap.icon_start_ms);
                boolean lite = PreferenceUtil.getBoolean("noBleBluetooth", true);
                if (lite) {
                    BeaconManager.getInstance().startAdvertising(255, BleUtils.getBleCommand("00"));
                } else {
                    BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), new byte[]{0, 0});
                }
            }
        } else if (hasRecordPermission()) {
            // Because super has already stored the visible hint, startVisualizer starts the
            // animation itself, so the isPlaying check below skips the second start.
            if (!visualizerStarted) {
                startVisualizer();
            }
            if (musicListen != null && !musicListen.isPlaying()) {
                markPlaying();
                musicListenTip.setText(R.string.music_listen_tip2);
                musicTip.setImageResource(R.mipmap.icon_tool_yyzt);
                musicListen.play();
            }
        }
    }

    /**
     * An inner class, so it reads the fragment's playing flag and hidden state directly.
     */
    public class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 面板隐藏或遥控模式时忽略
            if (isHidden() || PreferenceUtil.getBoolean("isRemoteControl", false)) {
                return;
            }
            // A missing extra gives -1, which the conversion below turns into level 0.
            int value = intent.getIntExtra("value", -1);
            if (!playing) return;
            LLog.i("联网：musicValue:" + value);
            // 音量值换算为 0~10 级
            int soundValue = value > 0 ? value / 13 : 0;
            if (soundValue > 10) {
                soundValue = 10;
            }
            sendBleLevel(soundValue);
        }
    }
}
