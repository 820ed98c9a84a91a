/*
 * Runs the control screen for the device held in MuSeApplication.currentDevice. It reads the
 * device's func JSON to build one tab page per enabled mode, opens the tab that matches
 * MuSeApplication.themeName, and shows side toggles for the optional features the JSON enables.
 * Commands go out in one of two ways, chosen each time by the noBleBluetooth preference: as BLE
 * advertisements through BeaconManager, or as GATT writes through BleUtils. For encrypted devices,
 * commandHandler replays the comma-separated encrypt commands in a repeating cycle. init(Bundle)
 * checks the device and attaches the presenters, onResume runs init() once to build the pager,
 * showResult may later add an ad banner, and onDestroy sends closing commands and reports the time
 * spent on the screen.
 */
package com.seltanix.weibu.tool.home.activity;

import android.app.Dialog;
import android.bluetooth.le.AdvertiseSettings;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.adapter.MyPagerAdapter;
import com.seltanix.weibu.common.bluetooth.BeaconManager;
import com.seltanix.weibu.common.bluetooth.BleUtils;
import com.seltanix.weibu.common.utils.DialogUtil;
import com.seltanix.weibu.common.utils.ImageLoaderUtil;
import com.seltanix.weibu.common.utils.IntentUtil;
import com.seltanix.weibu.common.utils.LLog;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.common.utils.SharedPreferencesUtils;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.common.utils.Utils;
import com.seltanix.weibu.common.utils.ViewFindUtils;
import com.seltanix.weibu.common.view.CustomViewPager;
import com.seltanix.weibu.kegel_exercise.WelcomKegel;
import com.seltanix.weibu.sociable.community.bean.ConfigBean;
import com.seltanix.weibu.sociable.home.iview.ReportUserView;
import com.seltanix.weibu.sociable.home.presenter.ReportUserPresenter;
import com.seltanix.weibu.tool.home.bean.DeviceAdBean;
import com.seltanix.weibu.tool.home.bean.DeviceBean;
import com.seltanix.weibu.tool.home.bean.IbResultBean;
import com.seltanix.weibu.tool.home.iview.IBaseResultView;
import com.seltanix.weibu.tool.home.presenter.IbCommonPresenter;
import com.seltanix.weibu.tool.hudong.AISoundInteraction;
import com.seltanix.weibu.tool.hudong.AudioLibraryActivity;
import com.seltanix.weibu.tool.hudong.HuDongFragment;
import com.seltanix.weibu.tool.hudong.ShakePattern;
import com.seltanix.weibu.tool.hudong.SoundInteraction;
import com.seltanix.weibu.tool.quwan.AiVideoShockMode;
import com.seltanix.weibu.tool.quwan.CommonClassicMode;
import com.seltanix.weibu.tool.quwan.DelimitFragment;
import com.seltanix.weibu.tool.quwan.FragmentRealTimeDynamic;
import com.seltanix.weibu.tool.quwan.GameFragment;
import com.seltanix.weibu.tool.quwan.InstructionsActivity;
import com.seltanix.weibu.tool.quwan.MoreShockMode;
import com.seltanix.weibu.tool.quwan.MoreShockMode12;
import com.seltanix.weibu.tool.quwan.MoreShockMode15;
import com.seltanix.weibu.tool.quwan.MoreShockMode18_Discharge;
import com.seltanix.weibu.tool.quwan.MoreShockMode18_Telescopic;
import com.seltanix.weibu.tool.quwan.MoreShockMode_Electric;
import com.seltanix.weibu.tool.quwan.MoreShockMode_Sway;
import com.seltanix.weibu.tool.quwan.MoreShockMode_Voice;
import com.seltanix.weibu.tool.quwan.MusicalPattern;
import com.seltanix.weibu.tool.quwan.SingleShockAndSliderMode;
import com.seltanix.weibu.tool.quwan.SingleShockMode;
import com.seltanix.weibu.tool.quwan.SingleShockMode18;
import com.seltanix.weibu.tool.quwan.SingleShockMode6;
import com.seltanix.weibu.tool.quwan.SingleShockMode_12_Alone;
import com.seltanix.weibu.tool.quwan.SingleShockMode_12_Rotate;
import com.seltanix.weibu.tool.quwan.SingleShockMode_Voice;
import com.seltanix.weibu.tool.quwan.TelescopicMode;
import com.seltanix.weibu.tool.quwan.VideoShockMode;
import com.seltanix.weibu.tool.quwan.slide_control.DelimitActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class ManipulateActivity extends BaseActivity implements IBaseResultView, ReportUserView, OnTabSelectListener {
    //页签标题
    public ArrayList<String> tabTitles;
    /**
     * Adapter over fragments and tabTitles, created once in init().
     */
    private MyPagerAdapter pagerAdapter;
    /**
     * Pages in tab order. init() adds to fragments, tabTitles and fragmentTag together, so index i
     * in all three lists refers to the same page.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Short mode keys such as classic, intera or video_wu, sent as page names by reportPageClick
     * when a page is shown.
     */
    private ArrayList<String> fragmentTag = new ArrayList<>();

    @BindView(R.id.ivRightGb)
    ImageView ivRightGb;
    @BindView(R.id.rlRightOpen)
    RelativeLayout rlRightOpen;
    @BindView(R.id.rlBj)
    RelativeLayout rlBj;
    @BindView(R.id.bjSelect)
    ImageView bjSelect;
    @BindView(R.id.rlDischarge)
    RelativeLayout dischargeBtn;
    @BindView(R.id.dischargeSelect)
    ImageView dischargeSelect;
    @BindView(R.id.rlHeating)
    RelativeLayout heatingBtn;
    @BindView(R.id.heatingSelect)
    ImageView heatingSelect;
    /**
     * True while the option rows are visible; ivRightGb flips it.
     */
    private boolean optionsExpanded;
    /**
     * Local on/off state of each option. Each starts off when the screen opens and is never read
     * back from the device.
     */
    private boolean bjOn;
    private boolean dischargeOn;
    private boolean heatingOn;
    @BindView(R.id.rlsy)
    RelativeLayout rlsy;
    @BindView(R.id.sySelect)
    ImageView sySelect;
    private boolean syOn;

    @BindView(R.id.ivAudio)
    ImageView ivAudio;
    @BindView(R.id.tvAudioRight)
    TextView tvAudioRight;

    @BindView(R.id.ivAd)
    ImageView ivAd;

    /**
     * Ad from the IB detail response. It stays null until showResult stores one, and until then
     * ivAd clicks do nothing.
     */
    private DeviceAdBean adBean;

    //启动时间
    private long startTime = 0;
    //要显示的页签
    private int selectedIndex = 0;
    /**
     * Shared by the daily diversion dialog and the interaction guide chain. Each newly shown
     * dialog replaces the reference, so dismiss() always acts on the latest one.
     */
    private Dialog dialog;
    /**
     * Presenter for the IB detail request and the usage-time report. Its results come back through
     * the IBaseResultView methods below.
     */
    private IbCommonPresenter ibPresenter;
    //加密蓝牙发送下标
    private int bleCommandIndex;
    private ReportUserPresenter reportPresenter;

    /**
     * Replays the device's encrypt commands as advertisements. Message 0 sends the command at
     * bleCommandIndex and schedules itself again. With the string "a,b,c", a goes out 10 ms after
     * init() starts the loop, b 600 ms later and c 600 ms after that. The index then resets and
     * the cycle restarts 6000 ms later. The handler uses the looper of the thread that constructs
     * the activity. onDestroy sets it to null, and the null checks here then stop any further
     * scheduling.
     */
    private Handler commandHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (MuSeApplication.currentDevice != null && !TextUtils.isEmpty(MuSeApplication.currentDevice.getEncryptCommand())) {
                    String[] encryptCommands = MuSeApplication.currentDevice.getEncryptCommand().split(",");
                    // When the index is not below the command count, nothing is sent and nothing
                    // is scheduled, so the loop stops there.
                    if (encryptCommands.length > bleCommandIndex) {
                        // At the start of a cycle, if the beacon reports it is still advertising,
                        // nothing is sent and the cycle is retried after 6000 ms. Commands in the
                        // middle of a cycle are sent without this check.
                        if (bleCommandIndex == 0 && BeaconManager.getInstance().isAdvertising() && commandHandler != null) {
                            bleCommandIndex = 0;
                            // Pending messages are removed before each new one is queued, so only
                            // one message 0 is waiting from this path at a time.
                            commandHandler.removeMessages(0);
                            commandHandler.sendEmptyMessageDelayed(0, 6000);
                        } else {
                            byte[] bleCommand = BleUtils.getBleCommand(encryptCommands[bleCommandIndex]);
                            BeaconManager.getInstance().startAdvertising(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY,
                                    0xff, bleCommand);
                            // The index advances before scheduling, so the length check can choose
                            // between the 600 ms step to the next command and the 6000 ms pause
                            // after the last one.
                            bleCommandIndex++;
                            if (commandHandler != null) {
                                commandHandler.removeMessages(0);
                                if (encryptCommands.length > bleCommandIndex) {
                                    commandHandler.sendEmptyMessageDelayed(0, 600);
                                } else {
                                    bleCommandIndex = 0;
                                    commandHandler.sendEmptyMessageDelayed(0, 6000);
                                }
                            }
                        }

                    }
                }
            }
        }
    };

    @Override
    public void init(Bundle savedInstanceState) {
        // Without a current device the screen closes before any presenter is attached. init() in
        // onResume reads currentDevice with no null check of its own.
        LLog.i("ManipulateActivity");
        if (MuSeApplication.currentDevice == null) {
            ToastUtil.toastLongMessage("", this);
            finish();
            return;
        }
        // Start time for the stay duration that reportStayTime computes in onDestroy.
        startTime = System.currentTimeMillis();
        // Filled in init() in the same order as fragments, which the adapter relies on to pair
        // titles with pages.
        tabTitles = new ArrayList<>();

        ibPresenter = new IbCommonPresenter();
        ibPresenter.attachView(this, this);
        reportPresenter = new ReportUserPresenter();
        reportPresenter.attach(this, this);
        // The IB detail is requested only for a seller id above zero. Its answer reaches
        // showResult, which may show the ad banner.
        if (MuSeApplication.currentDevice.getSellerId() > 0) {
            JSONObject data = new JSONObject();
            try {
                data.put("sellerId", MuSeApplication.currentDevice.getSellerId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ibPresenter.requestIbDetail(data);
        }
    }

    /**
     * Set on the first onResume, so init() builds the pages only once per activity instance.
     */
    private boolean initialized;

    @Override
    protected int setViewId() {
        return R.layout.activity_manipulate;
    }

    @Override
    public void findView() {
        LLog.i("");
        // Binds the @BindView fields and the @OnClick handler. Every view field used later depends
        // on this binding.
        ButterKnife.bind(this);
        //禁止页面息屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Light status bar text with a white navigation bar and dark navigation icons.
        ImmersionBar.with(this).statusBarDarkFont(false).navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true).init();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initEvents() {

    }

    @OnClick({R.id.ivAudio, R.id.tvAudioRight, R.id.ivRightGb, R.id.rlBj, R.id.rlDischarge, R.id.rlHeating, R.id.ivAd, R.id.rlsy})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ivAudio:
            case R.id.tvAudioRight:
                IntentUtil.gotoActivity(this, AudioLibraryActivity.class);
                break;
            case R.id.ivRightGb:
                // Collapsing hides all four option rows. Expanding shows only the rows whose flag
                // init() set from the func JSON, so a feature the device lacks never appears.
                if (optionsExpanded) {
                    optionsExpanded = false;
                    ivRightGb.setImageResource(R.mipmap.icon_zk);
                    heatingBtn.setVisibility(View.GONE);
                    dischargeBtn.setVisibility(View.GONE);
                    rlBj.setVisibility(View.GONE);
                    rlsy.setVisibility(View.GONE);
                } else {
                    optionsExpanded = true;
                    ivRightGb.setImageResource(R.mipmap.icon_sql);
                    if (heatingEnabled) {
                        heatingBtn.setVisibility(View.VISIBLE);
                    }
                    if (dischargeEnabled) {
                        dischargeBtn.setVisibility(View.VISIBLE);
                    }
                    if (strikeEnabled) {
                        rlBj.setVisibility(View.VISIBLE);
                    }
                    if (switchVoiceEnabled) {
                        rlsy.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.rlBj:
                // Each toggle flips its flag, shows or hides its check mark, and sends one of two
                // commands. It advertises a command when noBleBluetooth is true, which is also the
                // default when the preference was never stored. Otherwise it sends a two-byte
                // write through writeBleData. The flag changes whether or not the device receives
                // the command.
                if (bjOn) {
                    bjOn = false;
                    bjSelect.setVisibility(View.GONE);
                    if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                        byte[] bleCommand = BleUtils.getBleCommand("26");
                        BeaconManager.getInstance().startAdvertising(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY,
                                0xff, bleCommand);
                    } else {
                        writeBleData(new byte[]{0x26, 0x00});
                    }
                } else {
                    bjOn = true;
                    bjSelect.setVisibility(View.VISIBLE);
                    if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                        byte[] bleCommand = BleUtils.getBleCommand("27");
                        BeaconManager.getInstance().startAdvertising(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY,
                                0xff, bleCommand);
                    } else {
                        writeBleData(new byte[]{0x27, 0x00});
                    }
                }
                break;
            case R.id.rlsy:
                if (syOn) {
                    syOn = false;
                    sySelect.setVisibility(View.GONE);
                    if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                        byte[] bleCommand = BleUtils.getBleCommand("28");
                        BeaconManager.getInstance().startAdvertising(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY,
                                0xff, bleCommand);
                    } else {
                        writeBleData(new byte[]{0x28, 0x00});
                    }
                } else {
                    syOn = true;
                    sySelect.setVisibility(View.VISIBLE);
                    if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                        byte[] bleCommand = BleUtils.getBleCommand("29");
                        BeaconManager.getInstance().startAdvertising(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY,
                                0xff, bleCommand);
                    } else {
                        writeBleData(new byte[]{0x29, 0x00});
                    }
                }
                break;
            case R.id.rlDischarge:
                if (dischargeOn) {
                    dischargeOn = false;
                    dischargeSelect.setVisibility(View.GONE);
                    if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                        byte[] bleCommand = BleUtils.getBleCommand("26");
                        BeaconManager.getInstance().startAdvertising(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY,
                                0xff, bleCommand);
                    } else {
                        writeBleData(new byte[]{0x26, 0x00});
                    }
                } else {
                    dischargeOn = true;
                    dischargeSelect.setVisibility(View.VISIBLE);
                    if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                        byte[] bleCommand = BleUtils.getBleCommand("27");
                        BeaconManager.getInstance().startAdvertising(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY,
                                0xff, bleCommand);
                    } else {
                        writeBleData(new byte[]{0x27, 0x00});
                    }
                }
                break;
            // Heating has its own advertised codes. On the write path its two payloads differ only
            // in the first byte: 1 when switching on and 0 when switching off.
            case R.id.rlHeating:
                if (heatingOn) {
                    heatingOn = false;
                    heatingSelect.setVisibility(View.GONE);
                    if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                        byte[] bleCommand = BleUtils.getBleCommand("24");
                        BeaconManager.getInstance().startAdvertising(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY,
                                0xff, bleCommand);
                    } else {
                        writeBleData(new byte[]{0, 1});
                    }
                } else {
                    heatingOn = true;
                    heatingSelect.setVisibility(View.VISIBLE);
                    if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                        byte[] bleCommand = BleUtils.getBleCommand("25");
                        BeaconManager.getInstance().startAdvertising(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY,
                                0xff, bleCommand);
                    } else {
                        writeBleData(new byte[]{1, 1});
                    }
                }
                break;
            //跳转对应的链接
            case R.id.ivAd:
                // Links without the text target=external open inside the app in
                // InstructionsActivity, with the link passed as url in the bundle. Links that
                // contain it go to whatever app handles ACTION_VIEW for that URI.
                if (adBean != null && !TextUtils.isEmpty(adBean.getLink())) {
                    LLog.i("联网 打开地址：" + adBean.getLink());
                    if (!adBean.getLink().contains("target=external")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", adBean.getLink());
                        bundle.putString("title", "");
                        IntentUtil.gotoActivity(this, InstructionsActivity.class, bundle);
                    } else {
                        Uri uri = Uri.parse(adBean.getLink());
                        Intent in = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(in);
                    }
                }
                break;
        }
    }

    //是否开启加热
    private boolean heatingEnabled;
    //是否开启放电
    private boolean dischargeEnabled;
    //是否开启捶打
    private boolean strikeEnabled;
    //是否开启切换声音
    private boolean switchVoiceEnabled;

    @Override
    public void onResume() {
        super.onResume();
        // isCalling is cleared on every resume, not only the first.
        MuSeApplication.isCalling = false;
        // Only the first resume builds the pager. Later resumes keep the existing pages, lists and
        // listener.
        if (!initialized) {
            initialized = true;
            init();

            //模式导流弹窗，每天最多显示一次
            ConfigBean configBean = SharedPreferencesUtils.getInstance(this).
                    loadObjectData(ConfigBean.class);
            // The last date the diversion dialog was shown is stored per user, under dialogJdDl
            // followed by the saved user id, as a yyyy-MM-dd string. Comparing it with today's
            // string limits the dialog to once per calendar day. Today's date is saved before the
            // dialog opens, so dismissing it without a click still counts.
            String lastShownDate = PreferenceUtil.getString("dialogJdDl" + PreferenceUtil.getString("userid", ""), "");
            long time = new Date().getTime();
            String date = Utils.getTime(time, "yyyy-MM-dd");
            // Shown only when a cached ConfigBean exists and has model diversion switched on.
            if (configBean != null && configBean.isModelDiversionSwitch()) {
                if (!lastShownDate.equals(date)) {
                    PreferenceUtil.commitString("dialogJdDl" + PreferenceUtil.getString("userid", ""), date);
                    reportPageClick("", "");
                    // The click handler reports the click and dismisses the dialog. It returns
                    // early when Utils.showSyqXz is false; otherwise it opens a download page
                    // through ACTION_VIEW.
                    dialog = DialogUtil.dialogJdDl(this, (view) -> {
                        reportPageClick("", "");
                        dialog.dismiss();
                        if (!Utils.showSyqXz(this)) {
                            return;
                        }
                        Intent action = new Intent(Intent.ACTION_VIEW);
                        action.setData(Uri.parse("https://app.example/download/"));
                        startActivity(action);
                    });
                }
            }

        }
    }

    private void init() {
        // fragmentTag is recreated here, while fragments and tabTitles keep whatever they hold.
        // Because this method runs once, all three start empty.
        fragmentTag = new ArrayList<>();
        String func = MuSeApplication.currentDevice.getFunc();
        try {
            // For an encrypted device with a command string, this starts the replay loop in
            // commandHandler 10 ms from now. The index is reset first so the cycle begins at the
            // first command.
            if (MuSeApplication.currentDevice.getIsEncrypt() == 1) {
                if (!TextUtils.isEmpty(MuSeApplication.currentDevice.getEncryptCommand())) {
                    bleCommandIndex = 0;
                    if (commandHandler != null) {
                        commandHandler.removeMessages(0);
                        commandHandler.sendEmptyMessageDelayed(0, 10);
                    }
                }
            }
            // Each mode is tested first with a substring check on the raw func text and then read
            // from the parsed object. getBoolean throws JSONException when a key is missing, which
            // skips every later check and jumps to the catch; the pager is still built from the
            // pages added so far. optBoolean returns false instead of throwing.
            JSONObject json = new JSONObject(func);
            //classic经典模式
            if (func.contains("classic") && json.getBoolean("classic")) {
                // A device with the classic flag but no classicId list closes the screen, and the
                // pager is never set up.
                List<DeviceBean.ClassicIdBean> classicId = MuSeApplication.currentDevice.getClassicId();
                if (classicId == null) {
                    finish();
                    return;
                }
                // When present, the trends page comes before any classic page and has an empty
                // title.
                if (func.contains("trends") && json.optBoolean("trends")) {
                    tabTitles.add("");
                    fragments.add(new FragmentRealTimeDynamic());
                    fragmentTag.add("trends");
                }

                // Each id in the list maps to a page. An id above 100 adds the common classic page
                // and stops the loop. The break inside each case only leaves the switch, so
                // several ids from 1 to 16 add several pages; any other id adds nothing.
                for (int i = 0; i < classicId.size(); i++) {
                    if (classicId.get(i).getId() > 100) {
                        // selectClassicIndex runs before the add, so the index it records is the
                        // position the new page is about to take.
                        selectClassicIndex();
                        tabTitles.add(getString(R.string.classic_pattern));
                        // MuSeApplication.currentFragment receives its own new instance, separate
                        // from the one placed in the pager.
                        MuSeApplication.currentFragment = new CommonClassicMode();
                        fragments.add(CommonClassicMode.newInstance(true));
                        fragmentTag.add("classic");
                        break;
                    }
                    switch (classicId.get(i).getId()) {
                        case 1: {
                            selectClassicIndex();
                            tabTitles.add(getString(R.string.classic_pattern));
                            MuSeApplication.currentFragment = new SingleShockMode();
                            fragments.add(SingleShockMode.newInstance(true));
                            fragmentTag.add("classic");
                            break;
                        }
                        case 2: {
                            selectClassicIndex();
                            tabTitles.add(getString(R.string.telescopic_mode));
                            MuSeApplication.currentFragment = new TelescopicMode();
                            fragments.add(new TelescopicMode());
                            fragmentTag.add("classic");
                            break;
                        }
                        case 3: {
                            selectClassicIndex();
                            tabTitles.add(getString(R.string.classic_pattern));
                            MuSeApplication.currentFragment = new MoreShockMode();
                            fragments.add(MoreShockMode.newInstance(true));
                            fragmentTag.add("classic");
                            break;
                        }
                        case 4: {
                            selectClassicIndex();
                            tabTitles.add(getString(R.string.classic_pattern));
                            MuSeApplication.currentFragment = new SingleShockMode_12_Rotate();
                            fragments.add(SingleShockMode_12_Rotate.newInstance(true));
                            fragmentTag.add("classic");
                            break;
                        }
                        case 5: {
                            selectClassicIndex();
                            tabTitles.add(getString(R.string.classic_pattern));
                            MuSeApplication.currentFragment = new SingleShockMode_12_Alone();
                            fragments.add(new SingleShockMode_12_Alone());
                            fragmentTag.add("classic");
                            break;
                        }
                        case 6: {
                            selectClassicIndex();
                            tabTitles.add(getString(R.string.classic_pattern));
                            MuSeApplication.currentFragment = new MoreShockMode_Voice();
                            fragments.add(new MoreShockMode_Voice());
                            fragmentTag.add("classic");
                            break;
                        }
                        case 7: {
                            selectClassicIndex();
                            tabTitles.add(getString(R.string.classic_pattern));
                            MuSeApplication.currentFragment = new SingleShockAndSliderMode();
                            fragments.add(new SingleShockAndSliderMode());
                            fragmentTag.add("classic");
                            break;
                        }
                        case 8: {
                            selectClassicIndex();
                            tabTitles.add(getString(R.string.classic_pattern));
                            MuSeApplication.currentFragment = new MoreShockMode_Electric();
                            fragments.add(new MoreShockMode_Electric());
                            fragmentTag.add("classic");
                            break;
                        }
                        case 9: {
                            selectClassicIndex();
                            tabTitles.add(getString(R.string.classic_pattern));
                            MuSeApplication.currentFragment = new MoreShockMode15();
                            fragments.add(new MoreShockMode15());
                            fragmentTag.add("classic");
                            break;
                        }
                        case 10: {
                            selectClassicIndex();
                            tabTitles.add(getString(R.string.classic_pattern));
                            MuSeApplication.currentFragment = new SingleShockMode18();
                            fragments.add(new SingleShockMode18());
                            fragmentTag.add("classic");
                            break;
                        }
                        case 11: {
                            selectClassicIndex();
                            tabTitles.add(getString(R.string.classic_pattern));
                            MuSeApplication.currentFragment = new SingleShockMode_Voice();
                            fragments.add(new SingleShockMode_Voice());
                            fragmentTag.add("classic");
                            break;
                        }
                        case 12: {
                            selectClassicIndex();
                            tabTitles.add(getString(R.string.classic_pattern));
                            MuSeApplication.currentFragment = new SingleShockMode6();
                            fragments.add(new SingleShockMode6());
                            fragmentTag.add("classic");
                            break;
                        }
                        case 13: {
                            selectClassicIndex();
                            tabTitles.add(getString(R.string.classic_pattern));
                            MuSeApplication.currentFragment = new MoreShockMode12();
                            fragments.add(new MoreShockMode12());
                            fragmentTag.add("classic");
                            break;
                        }
                        case 14: {
                            selectClassicIndex();
                            tabTitles.add(getString(R.string.classic_pattern));
                            MuSeApplication.currentFragment = new MoreShockMode_Sway();
                            fragments.add(new MoreShockMode_Sway());
                            fragmentTag.add("classic");
                            break;
                        }
                        case 15: {
                            selectClassicIndex();
                            tabTitles.add(getString(R.string.classic_pattern));
                            MuSeApplication.currentFragment = new MoreShockMode18_Discharge();
                            fragments.add(new MoreShockMode18_Discharge());
                            fragmentTag.add("classic");
                            break;
                        }
                        case 16: {
                            selectClassicIndex();
                            tabTitles.add(getString(R.string.classic_pattern));
                            MuSeApplication.currentFragment = new MoreShockMode18_Telescopic();
                            fragments.add(new MoreShockMode18_Telescopic());
                            fragmentTag.add("classic");
                            break;
                        }
                    }
                }
            }

            // If the theme names a mode, selectedIndex becomes fragments.size() just before that
            // page is added, which is the page's position. For example, with a trends page, one
            // classic page and intera under theme intera, selectedIndex becomes 2.
            if (func.contains("intera") && json.getBoolean("intera")) {
                if (MuSeApplication.themeName.equals("intera")) {
                    selectedIndex = fragments.size();
                    // The right icon and its action for the starting page are set here, because
                    // the page listener added later is not called for the first selection.
                    setIvRight(R.mipmap.icon_hdzn, this::onHdZnClick);
                }
                tabTitles.add(getString(R.string.interaction_pattern));
                fragments.add(new HuDongFragment());
                fragmentTag.add("intera");
            }

            if (func.contains("game") && json.optBoolean("game")) {
                if (MuSeApplication.themeName.equals("game")) {
                    selectedIndex = fragments.size();
                }
                tabTitles.add(getString(R.string.game_pattern));
                fragments.add(new GameFragment());
                fragmentTag.add("game");
            }

            if (func.contains("video") && json.optBoolean("video")) {
                if (MuSeApplication.themeName.equals("video")) {
                    selectedIndex = fragments.size();
                    setIvRight(R.mipmap.icon_file, this::playSelectedVideoMode);
                }
                tabTitles.add(getString(R.string.video_mode));
                fragments.add(new VideoShockMode());
                fragmentTag.add("video");
            }
            //AI视频模式
            if (func.contains("video_voice") && json.optBoolean("video_voice")) {
                // The AI video page reuses the video_mode title, never becomes the starting page,
                // and is reported as video_wu.
                tabTitles.add(getString(R.string.video_mode));
                fragments.add(new AiVideoShockMode());
                fragmentTag.add("video_wu");
            }
            if (func.contains("music") && json.getBoolean("music")) {
                if (MuSeApplication.themeName.equals("music")) {
                    selectedIndex = fragments.size();
                }
                tabTitles.add(getString(R.string.musical_pattern));
                fragments.add(new MusicalPattern());
                fragmentTag.add("music");
            }
            if (func.contains("finger") && json.getBoolean("finger")) {
                if (MuSeApplication.themeName.equals("finger")) {
                    selectedIndex = fragments.size();
                    setIvRight(R.mipmap.icon_sztb, this::openDelimitActivity);
                }
                tabTitles.add(getString(R.string.delimit_tip));
                fragments.add(new DelimitFragment());
                fragmentTag.add("finger");
            }

            if (func.contains("shake") && json.getBoolean("shake")) {
                if (MuSeApplication.themeName.equals("shake")) {
                    selectedIndex = fragments.size();
                }
                tabTitles.add(getString(R.string.shake_tag));
                fragments.add(new ShakePattern());
                fragmentTag.add("shake");
            }
            // func.contains("voice") is also true when only video_voice, ai_voice or switch_voice
            // appear in the text. optBoolean therefore decides, returning false when the voice key
            // itself is absent.
            if (func.contains("voice") && json.optBoolean("voice")) {
                if (MuSeApplication.themeName.equals("voice")) {
                    selectedIndex = fragments.size();
                    setIvRightVisibility(View.GONE);
                }
                tabTitles.add(getString(R.string.sound_interaction));
                fragments.add(new SoundInteraction());
                // The audio icon is shown whenever the voice page exists, then hidden again just
                // below unless the theme is voice.
                ivAudio.setVisibility(View.VISIBLE);
                fragmentTag.add("voice");
            }
            if (func.contains("ai_voice") && json.getBoolean("ai_voice")) {
                tabTitles.add(getString(R.string.ai_sound_interaction));
                fragments.add(new AISoundInteraction());
                fragmentTag.add("ai_voice");
            }
            if (func.contains("kegel") && json.getBoolean("kegel")) {
                if (MuSeApplication.themeName.equals("kegel")) {
                    selectedIndex = fragments.size();
                }
                tabTitles.add(getString(R.string.kegel_tag));
                fragments.add(new WelcomKegel());
                fragmentTag.add("kegel");
            }
            if (!MuSeApplication.themeName.equals("voice")) {
                hideAudioViews();
            }
            //是否开启加热
            if (func.contains("heating") && json.getBoolean("heating")) {
                // Any enabled option makes rlRightOpen visible. onDestroy later checks that
                // visibility to decide whether to send its extra closing command.
                heatingEnabled = true;
                rlRightOpen.setVisibility(View.VISIBLE);
            }
            //是否开启放电
            if (func.contains("discharge") && json.getBoolean("discharge")) {
                dischargeEnabled = true;
                rlRightOpen.setVisibility(View.VISIBLE);
            }
            //是否开启捶打
            if (func.contains("strike") && json.getBoolean("strike")) {
                strikeEnabled = true;
                rlRightOpen.setVisibility(View.VISIBLE);
            }
            //是否开启切换声音
            if (func.contains("switch_voice") && json.getBoolean("switch_voice")) {
                switchVoiceEnabled = true;
                rlRightOpen.setVisibility(View.VISIBLE);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        View rootView = getWindow().getDecorView();
        // The pager and tab layout are found through the decor view rather than through bound
        // fields.
        CustomViewPager viewPager = ViewFindUtils.find(rootView, R.id.viewPager);
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        // Keeping every page offscreen means no page is destroyed and recreated when the tab
        // changes.
        viewPager.setOffscreenPageLimit(fragments.size());
        SlidingTabLayout slidingTabLayout = ViewFindUtils.find(rootView, R.id.slidingTabLayout);
        // The starting page is reported here because the listener is added only after
        // setCurrentItem. An empty tag list, or a selectedIndex beyond its end, reports nothing.
        if (fragmentTag != null && fragmentTag.size() > selectedIndex) {
            reportPageClick(fragmentTag.get(selectedIndex), "");
        }
        slidingTabLayout.setViewPager(viewPager);
        //禁止左右滑动切换页签
        viewPager.setPagingEnabled(false);
        viewPager.setCurrentItem(selectedIndex);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // On each tab change the right icon and audio views are set for the new page's
                // type. VideoShockMode opens its video picker, DelimitFragment opens
                // DelimitActivity, HuDongFragment opens the guide dialogs, SoundInteraction shows
                // the audio icon, and every other page hides the right icon.
                if (fragments.get(position) instanceof VideoShockMode) {
                    setIvRight(R.mipmap.icon_file, view -> {
                        ((VideoShockMode) fragments.get(position)).pickVideoFile();
                    });
                    hideAudioViews();
                } else if (fragments.get(position) instanceof DelimitFragment) {
                    setIvRight(R.mipmap.icon_sztb, view -> {
                        IntentUtil.gotoActivity(ManipulateActivity.this, DelimitActivity.class);
                    });
                    hideAudioViews();
                } else if (fragments.get(position) instanceof HuDongFragment) {
                    setIvRight(R.mipmap.icon_hdzn, view -> {
                        // Same four-step guide chain that showHdYdDialog builds.
                        dialog = DialogUtil.dialogHdYd(ManipulateActivity.this, (view2) -> {
                            dialog.dismiss();
                            dialog = DialogUtil.dialogHdYd2(ManipulateActivity.this, (view3) -> {
                                dialog.dismiss();
                                dialog = DialogUtil.dialogHdYd3(ManipulateActivity.this, (view4) -> {
                                    dialog.dismiss();
                                    dialog = DialogUtil.dialogHdYd4(ManipulateActivity.this, (view5) -> {
                                        dialog.dismiss();
                                    });
                                });
                            });
                        });
                    });
                    // The first tab change to the interaction page shows the guide once
                    // automatically, tracked by the isFirstHdFragment preference. Starting
                    // directly on that page does not reach this code, so it does not set the flag.
                    if (!PreferenceUtil.getBoolean("isFirstHdFragment", false)) {
                        PreferenceUtil.commitBoolean("isFirstHdFragment", true);
                        showHdYdDialog();
                    }
                    hideAudioViews();
                } else if (fragments.get(position) instanceof SoundInteraction) {
                    ivAudio.setVisibility(View.VISIBLE);
                    setIvRightVisibility(View.GONE);
                } else {
                    setIvRightVisibility(View.GONE);
                    hideAudioViews();
                }
                // Every tab change reports the new page's tag; positions past the end of the tag
                // list report nothing.
                if (fragmentTag != null && fragmentTag.size() > position) {
                    reportPageClick(fragmentTag.get(position), "");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        LLog.i("");
    }

    /**
     * 显示互动引导弹窗
     */
    private void showHdYdDialog() {
        // Shows four guide dialogs one after another. Each dialog's click dismisses it and stores
        // the next one in the shared dialog field, so the field always holds the dialog currently
        // open.
        dialog = DialogUtil.dialogHdYd(this, (view) -> {
            dialog.dismiss();

            dialog = DialogUtil.dialogHdYd2(ManipulateActivity.this, (view2) -> {
                dialog.dismiss();

                dialog = DialogUtil.dialogHdYd3(ManipulateActivity.this, (view3) -> {
                    dialog.dismiss();

                    dialog = DialogUtil.dialogHdYd4(ManipulateActivity.this, (view4) -> {
                        dialog.dismiss();
                    });
                });
            });
        });
    }

    private void hideAudioViews() {
        // tvAudioRight is hidden together with ivAudio, while the voice branches show only
        // ivAudio.
        ivAudio.setVisibility(View.GONE);
        tvAudioRight.setVisibility(View.GONE);
    }

    /**
     * 主题为经典模式时，选中当前添加的经典模式页签
     */
    private void selectClassicIndex() {
        // Only the classic theme moves the selection here; init() handles the other themes inline.
        if (MuSeApplication.themeName.equals("classic")) {
            selectedIndex = fragments.size();
        }
    }

    /**
     * 互动按钮
     */
    private void onHdZnClick(View view) {
        // Right-icon action installed when the interaction page is the starting page.
        showHdYdDialog();
    }

    private void openDelimitActivity(View view) {
        // Right-icon action installed when the DelimitFragment page is the starting page.
        IntentUtil.gotoActivity(this, DelimitActivity.class);
    }

    /**
     * 选择视频模式的文件
     */
    private void playSelectedVideoMode(View view) {
        ((VideoShockMode) fragments.get(selectedIndex)).pickVideoFile();
    }

    private void writeBleData(byte[] data) {
        // Toggle writes go to the AA0 service and AA3 characteristic as provided by BleUtils.
        // onDestroy sends its first write to AA1 instead.
        BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA3(), data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The handler is removed and set to null first, so no encrypt command is replayed after
        // the screen closes.
        if (commandHandler != null) {
            commandHandler.removeMessages(0);
            commandHandler = null;
        }
        // Stay time is reported before the closing commands; the report itself is built on a
        // background task.
        reportStayTime();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Closing sends command 00 on the same path the toggles use. When an option row exists, a
        // second command follows 500 ms later on the Timer's own thread.
        if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
            byte[] bleCommand = BleUtils.getBleCommand("00");
            BeaconManager.getInstance().startAdvertising(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY,
                    0xff, bleCommand);
            //500毫秒后再发送
            Timer timer = new Timer();//实例化Timer定时器
            TimerTask task = new TimerTask() {
                @Override
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                public void run() {
                    // Runs on the Timer thread and only reads rlRightOpen's visibility, which
                    // init() set.
                    if (rlRightOpen.getVisibility() == View.VISIBLE) {
                        byte[] bleCommand2 = BleUtils.getBleCommand("24");
                        BeaconManager.getInstance().startAdvertising(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY,
                                0xff, bleCommand2);
                    }
                }
            };
            timer.schedule(task, 500);
        } else {
            // On the write path the first closing write goes to AA1. The follow-up write to AA3 is
            // sent only after that write succeeds; a failure sends nothing more.
            byte[] bytes = new byte[]{0, 0};
            BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(),
                    BleUtils.getWriteUuidAA1(), bytes, new BleWriteCallback() {
                        @Override
                        public void onWriteSuccess(int current, int total, byte[] justWrite) {
                            Log.e("ddd", "发送数据成功");
                            if (rlRightOpen.getVisibility() == View.VISIBLE) {
                                writeBleData(new byte[]{0, 1});
                            }
                        }

                        @Override
                        public void onWriteFailure(BleException exception) {
                        }
                    });
        }
        MuSeApplication.isForeground = false;
        // Releases the WebView of the game page held in the static GameFragment.instance, if there
        // is one.
        if (GameFragment.instance != null) {
            if (GameFragment.instance.getWebView() != null) {
                GameFragment.instance.getWebView().loadUrl(null);
                GameFragment.instance.getWebView().destroy();
            }
        }
    }

    private void reportStayTime() {
        // Runs in an AsyncTask, so the report is prepared off the main thread. Any exception is
        // only printed.
        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                try {
                    if (MuSeApplication.currentDevice != null) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // The cast applies to the millisecond difference before the division, so
                        // 90,500 ms gives 90 seconds. An int holds differences up to about 24.8
                        // days.
                        int time = (int) (currentTimeMillis - startTime) / 1000;
                        LLog.i("页面停留时间", time + "");
                        HashMap<String, String> map = new HashMap<>();
                        // Seller id, user id, bar code and seconds are all sent as strings. The
                        // current device is checked again because this runs while the activity is
                        // being destroyed.
                        map.put("seller_id", MuSeApplication.currentDevice.getSellerId() + "");
                        map.put("user_id", PreferenceUtil.getString("userid", ""));
                        map.put("bar_code", MuSeApplication.currentDevice.getBarCode());
                        map.put("use_time", time + "");
                        if (ibPresenter != null) {
                            ibPresenter.reportDeviceUsageTime(map);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        }.execute();
    }


    @Override
    public void onTabSelect(int position) {
    }

    @Override
    public void onTabReselect(int position) {
    }

    @Override
    public void showResult(Object result) {
        // Only an IbResultBean whose ad has a non-empty banner shows the ad image and stores the
        // ad for ivAd clicks. Any other result is ignored.
        if (result != null) {
            if (result instanceof IbResultBean) {
                IbResultBean bean = (IbResultBean) result;
                if (bean.getAd() != null && !TextUtils.isEmpty(bean.getAd().getBanner())) {
                    adBean = bean.getAd();
                    ivAd.setVisibility(View.VISIBLE);
                    ImageLoaderUtil.getInstance().displayFromNet(this, bean.getAd().getBanner(), ivAd);
                }
            }
        }
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showFail(String msg) {

    }

    @Override
    public void showNotNetWork(String msg) {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void reportUser(String result) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every attached fragment receives every result, whatever the request code, so each
        // fragment has to ignore results it did not ask for.
        super.onActivityResult(requestCode, resultCode, data);
        if (getSupportFragmentManager().getFragments() != null && getSupportFragmentManager().getFragments().size() > 0) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    private void reportPageClick(String pageName, String buttonName) {
        // Builds a page event of type 2 at depth 2 with the given page and button names; most
        // calls here pass an empty button name. submitReportIfEnabled decides whether it is sent.
        JSONObject request = new JSONObject();
        try {
            request.put("page_name", pageName);
            request.put("button_name", buttonName);
            request.put("type", 2);
            request.put("page_depth", 2);
            reportPresenter.submitReportIfEnabled(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
