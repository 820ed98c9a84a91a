/*
 * Hosts the classic play screen. A segmented control switches between two fragments inside
 * vibrator_egg_classic_content, and a button toggles a heating flag on the device. Each switch
 * goes through showFragment, which adds a fragment once, caches it by radio id and afterwards only
 * hides and shows it. Commands go out as beacon advertisements or as GATT writes, chosen by the
 * same noBleBluetooth preference TelescopicMode reads. On destroy it sends a stop command and then
 * the command heatingTap uses to turn heating off, one second apart on the advertising path.
 */
package com.seltanix.weibu.tool.quwan;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RadioGroup;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.exception.BleException;
import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.bluetooth.BeaconManager;
import com.seltanix.weibu.common.bluetooth.BleUtils;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.tool.quwan.slide_control.DelimitList;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 用途：震动蛋经典玩法。
 **/
public class VibratorEggClassicActivity extends BaseActivity {

    /**
     * Radio group whose checked id picks the fragment in showFragment.
     */
    @BindView(R.id.pageSelected)
    SegmentedGroup pageSelected;
    @BindView(R.id.heating_btn)
    ImageButton heatingBtn;

    public FragmentManager fragmentManager;
    /**
     * Maps a checked radio id, boxed as Integer, to the fragment added for it, so each fragment is
     * created and added only once.
     */
    public HashMap<Object, Object> fragmentMap;
    /**
     * Fragment now shown; null until the first selection.
     */
    public Fragment currentFragment;

    /**
     * Holds the delayed advertisement scheduled in onDestroy, or null; cancelTimer and the task
     * itself set it back to null.
     */
    public Timer timer = null;

    /**
     * Heating state shown by heatingBtn; on the GATT path it changes only when a write succeeds.
     */
    public boolean isHeating = false;

    @Override
    public int setViewId() {
        return R.layout.activity_vibrator_egg_classic;
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();

       // Keeps the display on while this screen is open.
       getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        fragmentManager=getSupportFragmentManager();
       fragmentMap=new HashMap<>();

    }

    @Override
    public void initEvents() {
        pageSelected.setOnCheckedChangeListener((group, checkedId) -> {
            showFragment(group,checkedId);
        });
    }

    /**
     * 用途： 默认选择单震模式
    */
    @Override
    public void loadData() {
        // Checking the button fires the listener from initEvents, so this adds the first fragment;
        // initEvents must therefore run before loadData.
        pageSelected.check(R.id.single_shock_mode);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 中止受控
        if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
            // Drops any earlier pending task, so the check below always schedules a fresh one.
            cancelTimer();
            BeaconManager.getInstance().startAdvertising(255, BleUtils.getBleCommand("00"));
            // 执行恢复加热任务
            if (timer == null) {
                timer = new Timer();
                // "24" is advertised 1000 ms after "00"; the task clears timer before it sends.
                timer.schedule(new TimerTask() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void run() {
                        timer = null;
                        advertiseBleCommand(BleUtils.getBleCommand("24"));
                    }
                }, 1000);
            }

        }else {
            // 停止单震动，恢复加热
            byte[] command={ (byte) 0x00, (byte) 0x00 };
            // The AA3 write is chained in onWriteSuccess, so it follows only a successful stop
            // write; a failed write sends nothing more.
            BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), command, new BleWriteCallback() {
                @Override
                public void onWriteSuccess(int current, int total, byte[] justWrite) {
                    Log.e("ddd","发送数据成功");
                    byte[] comman={ (byte) 0x00, (byte) 0x01 };
                    writeBleAa3(comman);
                }

                @Override
                public void onWriteFailure(BleException exception) {

                }
            });
        }
    }

    public void closeMasturbationCupClassic(View v){
        finish();
    }

    /**
     * 用途： 加热处理
    */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void heatingTap(View v){
        // When heating, sends "24" by advertisement or {0x00, 0x01} to AA3; otherwise sends "25"
        // or {0x01, 0x01}. The advertising path updates isHeating and the icon at once. The GATT
        // path waits for onWriteSuccess and leaves both unchanged on failure.
        if (isHeating){
            if (PreferenceUtil.getBoolean("noBleBluetooth", true)){
                // 取消恢复加热广播的定时任务
                cancelTimer();
                //发送蓝牙命令
                advertiseBleCommand(BleUtils.getBleCommand("24"));
                isHeating=false;
                heatingBtn.setImageResource(R.mipmap.heating_n);
            }else {
                //发送蓝牙指令
                byte[] command={ (byte) 0x00, (byte) 0x01 };
                BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA3(), command, new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        Log.e("ddd","发送数据成功");
                        isHeating=false;
                        heatingBtn.setImageResource(R.mipmap.heating_n);
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {

                    }
                });
            }
        }else {
            if (PreferenceUtil.getBoolean("noBleBluetooth", true)){
                // 开启加热
                cancelTimer();
                advertiseBleCommand(BleUtils.getBleCommand("25"));
                isHeating=true;
                heatingBtn.setImageResource(R.mipmap.heating_h);
            }else {
                //发送蓝牙指令
                byte[] command={ (byte) 0x01, (byte) 0x01 };
                BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA3(), command, new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        Log.e("ddd","发送数据成功");
                        isHeating=true;
                        heatingBtn.setImageResource(R.mipmap.heating_h);
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {

                    }
                });
            }

        }
    }

    /**
     * Does nothing when no task is pending; a cancelled Timer cannot be reused, so the field is
     * nulled and onDestroy creates a new one.
     */
    public final void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Writes to AA3 with no callback, so the outcome is not observed.
     */
    private void writeBleAa3(byte[] value) {
        BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA3(), value);
    }

    private void advertiseBleCommand(final byte[] value) {
        BeaconManager.getInstance().startAdvertising(255, value);
    }

    /**
     * For a cached id, hides the current fragment, marks it not visible and shows the cached one.
     * For a new id, creates the fragment, adds and caches it, then hides the old one. Only
     * single_shock_mode and more_shock_mode create fragments.
     */
    public final void showFragment(RadioGroup group, int checkedId){
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
       Fragment fragment = null;
        if (fragmentMap.containsKey(checkedId)){
            if (currentFragment!=null) {
                fragmentTransaction.hide(currentFragment);
                // setUserVisibleHint(false) tells the hidden fragment it left the screen;
                // TelescopicMode stops its animations and sends "00" on it.
                currentFragment.setUserVisibleHint(false);
            }
            currentFragment= (Fragment) fragmentMap.get(checkedId);
            fragmentTransaction.show(currentFragment);
        }else {
            // 展示键控
            switch (checkedId) {
                case R.id.single_shock_mode:
                    // single_shock_mode reuses the fragment held in
                    // MuSeApplication.currentFragment instead of creating one.
                    fragment=MuSeApplication.currentFragment;
                    break;
                case R.id.more_shock_mode:
                    fragment=new DelimitList();
                    break;
            }
            fragmentTransaction.add(R.id.vibrator_egg_classic_content,fragment);
            fragmentMap.put(checkedId,fragment);
            if (currentFragment!=null) {
                fragmentTransaction.hide(currentFragment);
                currentFragment.setUserVisibleHint(false);
            }
            currentFragment=fragment;
        }
        // All hide, show and add steps are committed in this one transaction.
        fragmentTransaction.commit();
    }
}
