/*
 * Lists plots fetched through a presenter, lets the user preview each plot's prologue audio
 * through the bound play service, and gates entry to a plot behind a BLE connection, a purchase, a
 * bound device and storage permission. Once entry is allowed, the plot's files are taken from a
 * per-plot cache folder, or downloaded as a zip and unzipped into that folder, and one of four
 * details screens is started with the selected plot and its file paths. selectedPlot, plotKey and
 * dualMotor are shared by the click handlers, the background folder check and the download
 * callbacks. showModeList rebuilds the static command maps in PlotSendCmdUtils. init relies on the
 * presenters that findView creates, so findView has to run first.
 */
package com.seltanix.weibu.tool.home.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.clj.fastble.BleManager;
import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.base.MyBaseAppKt;
import com.seltanix.weibu.common.adapter.PlotAdapter;
import com.seltanix.weibu.common.bean.BusType;
import com.seltanix.weibu.common.bean.Mode;
import com.seltanix.weibu.common.bean.ModeList;
import com.seltanix.weibu.common.bean.PlotDataBean;
import com.seltanix.weibu.common.bluetooth.BleUtils;
import com.seltanix.weibu.common.service.PlayService;
import com.seltanix.weibu.common.utils.AppCache;
import com.seltanix.weibu.common.utils.DialogUtil;
import com.seltanix.weibu.common.utils.IntentUtil;
import com.seltanix.weibu.common.utils.LLog;
import com.seltanix.weibu.common.utils.PlotSendCmdUtils;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.sociable.home.iview.ReportUserView;
import com.seltanix.weibu.sociable.home.presenter.ReportUserPresenter;
import com.seltanix.weibu.tool.home.bean.BindDeviceAdBean;
import com.seltanix.weibu.tool.home.bean.DeviceBean;
import com.seltanix.weibu.tool.home.iview.DeviceView;
import com.seltanix.weibu.tool.home.iview.IBaseResultView;
import com.seltanix.weibu.tool.home.presenter.DevicePresenter;
import com.seltanix.weibu.tool.home.presenter.IbCommonPresenter;
import com.seltanix.weibu.tool.mine.ScanActivity;
import com.seltanix.weibu.tool.user.bean.BalanceBean;
import com.seltanix.weibu.utils.PermissionCheckUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import me.hgj.jetpackmvvm.util.BaseCacheUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter replies arrive through the overridden view methods: list and purchase results in
 * showResult, failures in showFail, and command groups in showModeList.
 */
public class PlotServiceActivity extends BaseActivity implements IBaseResultView, ReportUserView, DeviceView {

    @BindView(R.id.emptyView)
    LinearLayout emptyView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tvRightTip)
    TextView tvRightTip;

    /**
     * Created in findView; both the list request and the purchase request go through it, and their
     * replies come back to showResult tagged "getPlotList" or "buyPlot".
     */
    public IbCommonPresenter ibCommonPresenter;
    /**
     * Page counter starting at 1: a refresh resets it, load-more increments it, and showResult
     * steps it back when a later page comes back empty.
     */
    public int pageNum = 1;
    public int pageSize = 20;
    /**
     * Backing list shared with plotAdapter; showResult may replace the reference, so each update
     * is also pushed with replaceAll.
     */
    public List<PlotDataBean.Plot> plotList = new ArrayList<>();
    public PlotAdapter plotAdapter;
    /**
     * Shared by the tip, bind and buy dialogs, so each confirm handler dismisses whichever of them
     * was created last.
     */
    public Dialog tipDialog;
    public Dialog progressDialog;
    /**
     * Taken from the "data" intent extra and possibly replaced after a scan result; while it is
     * null, free or bought plots cannot be opened.
     */
    public DeviceBean device;
    /**
     * Download target for plot zips and the root that every plotN folder is unzipped into.
     */
    public String plotDir;
    public String userId;
    /**
     * Per-plot cache folders for plot ids 1 to 6; openSelectedPlot picks one by id, and a failed
     * unzip deletes it.
     */
    public String plot1Path;
    public String plot2Path;
    public String plot3Path;
    public String plot4Path;
    public String plot5Path;
    public String plot6Path;
    public String prologue1Path;
    public String prologue2Path;
    public String prologue3Path;
    public String prologue4Path;

    /**
     * Set by an item click or a play click; the background folder task and the download callbacks
     * read it later, so a second click can change it while they are still running.
     */
    public PlotDataBean.Plot selectedPlot;
    public ReportUserPresenter reportUserPresenter;
    public String barCode;
    /**
     * Set in init from the device class id, then overwritten per plot just before a details screen
     * is started.
     */
    public boolean dualMotor = false;//是否双马达设备
    public ArrayList<ModeList> modeLists = new ArrayList<>();
    public ArrayList<Mode> modes = new ArrayList<>();
    /**
     * Keys 0 to 3 map to the raw server command string of the button chosen for that key;
     * addServerCommand fills it.
     */
    public Map<Integer, String> commandByButton = new HashMap<>();
    public DevicePresenter devicePresenter;
    public BaseActivity.PlayServiceConnection playServiceConnection;
    /**
     * Holds "plot1" to "plot6" for list positions 0 to 5; any other position keeps the previous
     * value.
     */
    public String plotKey;

    @RequiresApi(api = Build.VERSION_CODES.N)
    @OnClick({R.id.tvRightTip})
    public void clickView(View view) {
        // tvRightTip is the only view bound to this handler.
        switch (view.getId()) {
            case R.id.tvRightTip:
                showPlotTip();
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void init(Bundle savedInstanceState) {
        // Registering here lets MyEvent receive posted BusType events; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        // This is null when the caller passed no "data" extra, and the null checks below rely on
        // that.
        device = (DeviceBean) getIntent().getSerializableExtra("data");

        userId = PreferenceUtil.getString("userid", "");
        barCode = BaseCacheUtil.Companion.getBarcode();
        // Every plot gets its own subfolder under the app cache dir, named after its id, for
        // example <cache>/plot/plot3 for id 3.
        plotDir = getApplicationContext().getCacheDir() + "/plot";
        plot1Path = getApplicationContext().getCacheDir() + "/plot/plot1";
        plot2Path = getApplicationContext().getCacheDir() + "/plot/plot2";
        plot3Path = getApplicationContext().getCacheDir() + "/plot/plot3";
        plot4Path = getApplicationContext().getCacheDir() + "/plot/plot4";
        plot5Path = getApplicationContext().getCacheDir() + "/plot/plot5";
        plot6Path = getApplicationContext().getCacheDir() + "/plot/plot6";
        prologue1Path = getApplicationContext().getCacheDir() + "/plot/plot1/prologue.mp3";
        prologue2Path = getApplicationContext().getCacheDir() + "/plot/plot2/prologue.mp3";
        prologue3Path = getApplicationContext().getCacheDir() + "/plot/plot3/prologue.mp3";
        prologue4Path = getApplicationContext().getCacheDir() + "/plot/plot4/prologue.mp3";


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The empty view stays hidden until the first list result decides whether it is needed.
        emptyView.setVisibility(View.GONE);
        plotAdapter = new PlotAdapter(this, plotList, R.layout.item_plot);
        recyclerView.setAdapter(plotAdapter);

        plotAdapter.setOnItemClickListener(position -> onPlotItemClick(position));

        plotAdapter.setOnPlayClickListener((position, isPlay) -> onPlayClick(position, isPlay));

        // This needs ibCommonPresenter, which findView creates.
        loadPlotList();

        // Only the first classic id is checked. Id 2 or 3 marks a dual-motor device, so an id of 3
        // gives true and an id of 1 gives false; with no device or an empty id list the flag stays
        // false.
        if (device != null && device.getClassicId() != null && device.getClassicId().size() != 0) {
            int id = device.getClassicId().get(0).getId();
            if (id == 2 || id == 3) {
                LLog.i("双马达设备");
                dualMotor = true;
            } else {
                LLog.i("单马达设备");
                dualMotor = false;
            }
        }
        // The device detail is queried only when PlotSendCmdUtils reports the class command "100".
        String cmdByDeviceClassId = PlotSendCmdUtils.getCmdByDeviceClassId();
        if (!TextUtils.isEmpty(cmdByDeviceClassId) && "100".equals(cmdByDeviceClassId)) {
            queryCurrentDevice();
        }
    }

    private void queryCurrentDevice() {
        // Picks the barcode to query. If no call is active and a current device exists, its
        // barcode wins. Otherwise lastDeviceId is used, and the method returns early when that is
        // empty.
        String lastDeviceId = MuSeApplication.lastDeviceId;
        if (!MuSeApplication.isCalling && MuSeApplication.currentDevice != null) {
            lastDeviceId = MuSeApplication.currentDevice.getBarCode();
        } else if (TextUtils.isEmpty(lastDeviceId)) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("barcode", lastDeviceId);
            // devicePresenter is set in findView; the detail reply comes back through this
            // activity's view callbacks.
            devicePresenter.loadDeviceDetail(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initEvents() {
        // Pull-to-refresh restarts from page 1, and pulling up asks for the next page; both end in
        // loadPlotList.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshPlots(refreshLayout);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadMorePlots(refreshLayout);
        });
    }

    private void refreshPlots(RefreshLayout refreshLayout) {
        pageNum = 1;
        loadPlotList();
    }

    private void loadMorePlots(RefreshLayout refreshLayout) {
        pageNum++;
        loadPlotList();
    }

    public final void loadPlotList() {
        // The shown list is emptied and the adapter notified before the request goes out;
        // showResult fills the list when the reply arrives.
        plotList.clear();
        plotAdapter.notifyDataSetChanged();
        ibCommonPresenter.getPlotList();
    }

    @Override
    public void loadData() {

    }

    @Override
    public int setViewId() {
        return R.layout.activity_plot;
    }

    @Override
    public void findView() {
        // Binding must come first, because the @BindView fields stay null until ButterKnife.bind
        // runs, and init uses them.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .navigationBarDarkIcon(true)
                .init();
        setTvTitleName(getString(R.string.all_plot));

        ibCommonPresenter = new IbCommonPresenter();
        // Presenters are attached here rather than in init, because init calls them straight away.
        ibCommonPresenter.attachView(this, this);
        playServiceConnection = new BaseActivity.PlayServiceConnection();
        Intent bindIntent = new Intent();
        bindIntent.setClass(this, PlayService.class);
        // BIND_AUTO_CREATE creates PlayService if it is not already running, so prologue playback
        // can reach it.
        bindService(bindIntent, playServiceConnection, Context.BIND_AUTO_CREATE);

        reportUserPresenter = new ReportUserPresenter();
        reportUserPresenter.attach(this, this);

        devicePresenter = new DevicePresenter();
        devicePresenter.attachView(this, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MyEvent(BusType busType) {
//        UI主线程
        String str = busType.getmMsg();
        // The switch is on the message string, so a null message would throw a
        // NullPointerException here.
        switch (str) {
            // This is the only message handled; it clears the playing flag of the selected plot in
            // the list.
            case "index_plot_audio_time":
                resetPlayingState();
                break;
        }
    }

    public final void resetPlayingState() {
        try {
            // Only entries whose id equals selectedPlot's id are cleared, and the adapter is
            // notified for each match; any exception is logged and swallowed.
            if (selectedPlot != null) {
                for (int j = 0; j < plotList.size(); j++) {
                    if (plotList.get(j).getId() == selectedPlot.getId()) {
                        plotList.get(j).setPlay(false);
                        plotAdapter.notifyDataSetChanged();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void onPlotItemClick(int position) {
        // Maps the list position to plotKey, which gotoPlot* passes on as "plotName"; for example
        // position 2 gives "plot3".
        switch (position) {
            case 0:
                plotKey = "plot1";
                break;
            case 1:
                plotKey = "plot2";
                break;
            case 2:
                plotKey = "plot3";
                break;
            case 3:
                plotKey = "plot4";
                break;
            case 4:
                plotKey = "plot5";
                break;
            case 5:
                plotKey = "plot6";
                break;
        }
        boolean isBleConnect = false;
        LLog.i("设备连接状态" ,MuSeApplication.bleConnected + "");
        // The connection state comes from fastble's BleManager for the stored device; the
        // bleConnected flag above is only logged.
        if (MuSeApplication.connectedBleDevice!=null && BleManager.getInstance().isConnected(MuSeApplication.connectedBleDevice)) {
            isBleConnect = true;
        }
        if (!PreferenceUtil.getBoolean("noBleBluetooth",false) && !isBleConnect) {//没有蓝牙：true，有蓝牙：false
            ToastUtil.toastLongMessage(getString(R.string.connect_device_tip));
        } else if (plotList.size() > 0) {
            selectedPlot = plotList.get(position);
            // A plot with a price that has not been bought goes to purchase. With shell 30 and a
            // balance of 50 the buy dialog opens; with a balance of 20, or no balance loaded yet,
            // the recharge screen opens with request code 1200.
            if (selectedPlot.getShell() != 0 && selectedPlot.getIsBuy() == 0) {
                BalanceBean balanceValue = MyBaseAppKt.getAppViewModel().getBalance().getValue();
                if (balanceValue != null && balanceValue.getAmount() >= selectedPlot.getShell()) {
                    showBuyDialog("购买：剧情-" + selectedPlot.getTitle(), selectedPlot.getShell() + "", balanceValue.getAmount() + "");
                } else {
                    Intent intent = new Intent(this, DialogRechargeShellActivity.class);
                    intent.putExtra("origin", "plot");
                    startActivityForResult(intent, 1200);
                }
            } else {
                // Free or already bought plots need a bound device; after that, storage permission
                // is requested before the cache folder is opened.
                if (device != null) {
                    checkPermissionAndOpen(selectedPlot.getScene().getZip());
                } else {
                    ToastUtil.toastLongMessage(getString(R.string.please_bind_device_enter_plot));
                }
            }
        }
        // The click is reported whatever happened above, even if the plot was not opened.
        reportPlotClick(position);
    }

    public final void reportPlotClick(int position) {
        LLog.i("上报剧情的下标", position + "");
        if (reportUserPresenter != null) {
            // Position 0 and any position outside 1 to 5 report "click_plot_1"; for example
            // position 4 reports "click_plot_5".
            String buttonName = "click_plot_1";
            if (position == 1) {
                buttonName = "click_plot_2";
            } else if (position == 2) {
                buttonName = "click_plot_3";
            } else if (position == 3) {
                buttonName = "click_plot_4";
            } else if (position == 4) {
                buttonName = "click_plot_5";
            } else if (position == 5) {
                buttonName = "click_plot_6";
            }
            JSONObject object = new JSONObject();
            try {
                object.put("bar_code", barCode);
                object.put("button_name", buttonName);
                object.put("type", 2);
                object.put("page_depth", 1);
                // The payload carries the cached barcode, the button name, type 2 and page depth
                // 1.
                reportUserPresenter.submitReportIfEnabled(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showModeList(ArrayList<ModeList> data) {
        // All three maps are cleared first, so commands from an earlier device never mix with the
        // new set.
        PlotSendCmdUtils.doubleCmdMap.clear();
        PlotSendCmdUtils.cmdMap.clear();
        commandByButton.clear();
        // Without server groups, the single-motor default commands from
        // PlotSendCmdUtils.addCmdData are used.
        if (data == null || data.size() <= 0) {
            PlotSendCmdUtils.dualMotor = false;
            PlotSendCmdUtils.addCmdData();
        } else if (data != null && data.size() > 0) {
            PlotSendCmdUtils.dualMotor = true;
            for (int i = 0; i < data.size(); i++) {
                ArrayList<Mode> buttons = data.get(i).getButtons();
                // Only groups with at least two buttons count. The first such group fills cmdMap
                // and the second fills doubleCmdMap; later groups are ignored because both maps
                // are then non-empty.
                if (buttons != null && buttons.size() > 1) {
                    //等于0是因为最多可能有2组马达，采用第一组数据
                    if (PlotSendCmdUtils.cmdMap.size() == 0) {
                        // Keys map to button indices: key 0 is the stop command of the first
                        // button, key 1 its new command, key 2 the middle button, key 3 the last.
                        // With 5 buttons that gives indices 0, 0, 2, 4; with 2 buttons it gives 0,
                        // 0, 1, 1.
                        addServerCommand(buttons, 0, 0, false);
                        addServerCommand(buttons, 0, 1, false);
                        addServerCommand(buttons, buttons.size() / 2, 2, false);
                        addServerCommand(buttons, buttons.size() - 1, 3, false);
                    } else if (PlotSendCmdUtils.doubleCmdMap.size() == 0) {
                        addServerCommand(buttons, 0, 0, true);
                        addServerCommand(buttons, 0, 1, true);
                        addServerCommand(buttons, buttons.size() / 2, 2, true);
                        addServerCommand(buttons, buttons.size() - 1, 3, true);
                    }
                }
            }
        }
        LLog.i("获取服务器指令数据", PlotSendCmdUtils.doubleCmdMap.size() + ":" + PlotSendCmdUtils.cmdMap.size());
        LLog.i("当前设备马达服务器版", PlotSendCmdUtils.dualMotor + "");
    }

    public final synchronized void addServerCommand(ArrayList<Mode> buttonsTmp, int index, int key, boolean isDouble) {
        // Builds a one-entry map from BleUtils.getBleCommand to BleUtils.getBleCommand2 of the
        // chosen command; key 0 uses the button's stop command and every other key uses its new
        // command.
        Map command = new HashMap<String, String>();
        if (key != 0) {
            LLog.i("添加服务器指令" + key, buttonsTmp.get(index).getNewCommand());
            command.put(BleUtils.getBleCommand(buttonsTmp.get(index).getNewCommand()), BleUtils.getBleCommand2(buttonsTmp.get(index).getNewCommand()));
        } else {
            LLog.i("添加服务器指令1" + key, buttonsTmp.get(index).getStopCommand());
            command.put(BleUtils.getBleCommand(buttonsTmp.get(index).getStopCommand()), BleUtils.getBleCommand2(buttonsTmp.get(index).getStopCommand()));
        }
        // The new command is stored even for key 0, and a second group overwrites the first
        // group's entries here.
        commandByButton.put(key, buttonsTmp.get(index).getNewCommand());
        if (isDouble) {
            PlotSendCmdUtils.doubleCmdMap.put(key, command);
        } else {
            PlotSendCmdUtils.cmdMap.put(key, command);
        }
    }

    public final void checkPermissionAndOpen(String url) {
        // The plot to open is taken from selectedPlot; a granted permission goes on to
        // openSelectedPlot through onStoragePermissionResult.
        PermissionCheckUtil.INSTANCE.requestAudioStorage(this, aBoolean -> onStoragePermissionResult(aBoolean));
    }

    public final void openSelectedPlot() {
        // The cache root has to exist before a plot folder is checked; if it cannot be created,
        // only a log line is written and nothing opens.
        if (FileUtils.createOrExistsDir(MuSeApplication.plotCacheDir)) {
            // Plot ids 1 to 6 select their folder; any other id does nothing.
            switch (selectedPlot.getId()) {
                case 1:
                    openPlotDir(plot1Path);
                    break;
                case 2:
                    openPlotDir(plot2Path);
                    break;
                case 3:
                    openPlotDir(plot3Path);
                    break;
                case 4:
                    openPlotDir(plot4Path);
                    break;
                case 5:
                    openPlotDir(plot5Path);
                    break;
                case 6:
                    openPlotDir(plot6Path);
                    break;
            }
        } else {
            LLog.i("主目录创建失败");
        }
    }

    /**
     * Opens the plot from its cache directory, downloading it first when fewer than two files are cached.
     */
    public final void openPlotDir(final String dirPath) {
        // Runs on ThreadUtils' fixed pool of 5 threads, so the folder listing, the download start
        // and the screen launch all happen off the UI thread.
        ThreadUtils.executeByFixed(5, new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() {
                List<File> files = FileUtils.listFilesInDir(dirPath);
                // The top-level listing decides: a folder with zero or one entry counts as not
                // cached and is downloaded again into the same path.
                if (files.size() < 2) {
                    if (selectedPlot != null) {
                        downloadPlot(selectedPlot.getScene().getZip(), dirPath);
                    }
                } else {
                    // every entry, nested ones too, and the first as url, as after a download
                    files = FileUtils.listFilesInDir(dirPath, true);
                    String url = files.get(0).getAbsolutePath();
                    ArrayList<String> listUrl = new ArrayList<>();
                    Iterator<File> it = files.iterator();
                    while (it.hasNext()) {
                        File file = it.next();
                        listUrl.add(file.getAbsolutePath());
                    }
                    // Ids 1 and 2 are launched as dual-motor and the rest as single-motor. Id 3
                    // goes to the three screen, 5 to golden, 6 to six, and 1, 2 and 4 go to the
                    // generic details screen.
                    if (selectedPlot.getId() == 1) {
                        dualMotor = true;
                        gotoPlotDetails(url, listUrl);
                    } else if (selectedPlot.getId() == 2) {
                        dualMotor = true;
                        gotoPlotDetails(url, listUrl);
                    } else if (selectedPlot.getId() == 3) {
                        dualMotor = false;
                        gotoPlotThreeDetails(url, listUrl);
                    } else if (selectedPlot.getId() == 4) {
                        dualMotor = false;
                        gotoPlotDetails(url, listUrl);
                    } else if (selectedPlot.getId() == 5) {
                        dualMotor = false;
                        gotoPlotGoldenDetails(url, listUrl);
                    } else if (selectedPlot.getId() == 6) {
                        dualMotor = false;
                        gotoPlotSixDetails(url, listUrl);
                    }
                }
                // The result value is not used; onSuccess is empty.
                return true;
            }

            @Override
            public void onSuccess(Object result) {
            }
        });

    }

    public final void cancelNetworkRequests() {
        AndroidNetworking.cancelAll();
    }

    public static void logDownloadProgress(long bytesDownloaded, long totalBytes) {
        // Only the downloaded byte count is logged; totalBytes is ignored.
        LLog.i("下载压缩包进度", bytesDownloaded + "");
    }

    public final void downloadPlot(String url, String dirPath) {
        // Called from the worker thread, so the loading dialog is posted to the UI thread.
        runOnUiThread(() -> {
            showPlotLoading();
        });
        if (progressUtils != null) {
            // Marks progressUtils as not cancellable while the zip downloads.
            progressUtils.setCancellable(false);
        }
        LLog.i("开始下载剧情", url);
        LLog.i("开始下载剧情", MuSeApplication.plotCacheDir.getAbsolutePath());

        // For id 3 the zip is saved as plot3.zip in plotDir and unzipped into plotDir/plot3, which
        // is the same folder as plot3Path, so the next open finds it cached.
        String fileName = "plot" + selectedPlot.getId() + ".zip";
        String unzipName = "/plot" + selectedPlot.getId();
        ANRequest.DownloadBuilder downloadBuilder = AndroidNetworking.download(url, plotDir, fileName).setTag("downloadPlot");
        downloadBuilder.setPriority(Priority.MEDIUM).build().setDownloadProgressListener((bytesDownloaded, totalBytes) -> {
            logDownloadProgress(bytesDownloaded, totalBytes);
        }).startDownload(new DownloadListener() {
            @Override
            public void onDownloadComplete() {
                LLog.i("下载完成");
                try {
                    // The first extracted entry is passed on as the url, the same way openPlotDir
                    // uses the first listed file.
                    List<File> files = ZipUtils.unzipFile(plotDir + "/" + fileName, plotDir + unzipName);
                    if (files != null) {
                        ArrayList<String> listUrl = new ArrayList<>();
                        Iterator<File> it = files.iterator();
                        while (it.hasNext()) {
                            File file = it.next();
                            listUrl.add(file.getAbsolutePath());
                            LLog.i("解压文件目录地址", file.getPath());
                        }
                        // The zip is deleted only after extraction has succeeded.
                        FileUtils.delete(plotDir + "/" + fileName);

                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("listUrl", listUrl);
                        // Routing matches openPlotDir, but here dualMotor is set only for ids 3 to
                        // 6; ids 1 and 2 keep the value set in init.
                        if (selectedPlot.getId() == 3) {
                            dualMotor = false;
                            gotoPlotThreeDetails(files.get(0).getAbsolutePath(), listUrl);
                        } else if (selectedPlot.getId() == 5) {
                            dualMotor = false;
                            gotoPlotGoldenDetails(files.get(0).getAbsolutePath(), listUrl);
                        } else if (selectedPlot.getId() == 6) {
                            dualMotor = false;
                            gotoPlotSixDetails(files.get(0).getAbsolutePath(), listUrl);
                        } else {
                            if (selectedPlot.getId() == 4) {
                                dualMotor = false;
                            }
                            gotoPlotDetails(files.get(0).getAbsolutePath(), listUrl);
                        }
                    }
                    // The progress dialog is dismissed even when unzipFile returned null and no
                    // screen was started.
                    runOnUiThread(() -> {
                        dismissProgress();
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                    // On a failed unzip, the zip and the partly filled folder of this plot are
                    // both removed, so the fewer-than-two-files check triggers a clean download
                    // next time.
                    FileUtils.delete(plotDir + "/" + fileName);
                    if (unzipName.contains("plot1")) {
                        if (FileUtils.isDir(plot1Path)) {
                            FileUtils.delete(plot1Path);
                        }
                    }
                    if (unzipName.contains("plot2")) {
                        if (FileUtils.isDir(plot2Path)) {
                            FileUtils.delete(plot2Path);
                        }
                    }
                    if (unzipName.contains("plot3")) {
                        if (FileUtils.isDir(plot3Path)) {
                            FileUtils.delete(plot3Path);
                        }
                    }
                    if (unzipName.contains("plot4")) {
                        if (FileUtils.isDir(plot4Path)) {
                            FileUtils.delete(plot4Path);
                        }
                    }
                    if (unzipName.contains("plot5")) {
                        if (FileUtils.isDir(plot5Path)) {
                            FileUtils.delete(plot5Path);
                        }
                    }
                    if (unzipName.contains("plot6")) {
                        if (FileUtils.isDir(plot6Path)) {
                            FileUtils.delete(plot6Path);
                        }
                    }
                    runOnUiThread(() -> {
                        dismissProgress();
                    });
                }

            }

            @Override
            public void onError(ANError error) {
                LLog.i("下载出错");
                // A failed download only dismisses the progress dialog; nothing on disk is cleaned
                // up here.
                runOnUiThread(() -> {
                    dismissProgress();
                });
            }
        });
    }

    public final void gotoPlotDetails(String dirPath, ArrayList<String> listUrl) {
        // The prologue stop is posted to the UI thread because this runs from the worker thread;
        // the details screen starts right after, without waiting for it.
        runOnUiThread(() -> {
            stopPreviewBeforeDetails();
        });
        Bundle bundle = new Bundle();
        // All four gotoPlot* methods send the same keys (data, url, listUrl, dualMotor, plotName)
        // and differ only in the target activity.
        bundle.putSerializable("data", selectedPlot);
        bundle.putString("url", dirPath);
        bundle.putStringArrayList("listUrl", listUrl);
        bundle.putBoolean("dualMotor", dualMotor);
        bundle.putString("plotName", plotKey);
        IntentUtil.gotoActivity(this, PlotDetailsServiceActivity.class, bundle);
    }

    public final void stopPreviewBeforeDetails() {
        // Stops the preview before the details screen takes over, so the two audio sources do not
        // overlap.
        stopPrologue();
    }

    public final void gotoPlotThreeDetails(String dirPath, ArrayList<String> listUrl) {
        runOnUiThread(() -> {
            stopPreviewBeforeThreeDetails();
        });
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", selectedPlot);
        bundle.putString("url", dirPath);
        bundle.putStringArrayList("listUrl", listUrl);
        bundle.putBoolean("dualMotor", dualMotor);
        bundle.putString("plotName", plotKey);
        IntentUtil.gotoActivity(this, PlotThreeDetailsServiceActivity.class, bundle);
    }

    public final void stopPreviewBeforeThreeDetails() {
        stopPrologue();
    }

    public final void gotoPlotGoldenDetails(String dirPath, ArrayList<String> listUrl) {
        runOnUiThread(() -> {
            stopPreviewBeforeGoldenDetails();
        });
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", selectedPlot);
        bundle.putString("url", dirPath);
        bundle.putStringArrayList("listUrl", listUrl);
        bundle.putBoolean("dualMotor", dualMotor);
        bundle.putString("plotName", plotKey);
        IntentUtil.gotoActivity(this, PlotGoldenDetailsServiceActivity.class, bundle);
    }

    public final void stopPreviewBeforeGoldenDetails() {
        stopPrologue();
    }

    public final void gotoPlotSixDetails(String dirPath, ArrayList<String> listUrl) {
        runOnUiThread(() -> {
            stopPreviewBeforeSixDetails();
        });
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", selectedPlot);
        bundle.putString("url", dirPath);
        bundle.putStringArrayList("listUrl", listUrl);
        bundle.putBoolean("dualMotor", dualMotor);
        bundle.putString("plotName", plotKey);
        IntentUtil.gotoActivity(this, PlotSixDetailsServiceActivity.class, bundle);
    }

    public final void stopPreviewBeforeSixDetails() {
        stopPrologue();
    }

    public final void showPlotLoading() {
        // Shown by downloadPlot and dismissed in every download and unzip outcome.
        showProgress("剧情加载中...");
    }

    public final Unit onStoragePermissionResult(Boolean aBoolean) {
        // A denied permission does nothing; the Unit return satisfies the Kotlin callback type.
        if (aBoolean) {
            openSelectedPlot();
        }
        return Unit.INSTANCE;
    }

    public final void showPlotTip() {
        // A one-button dialog; its confirm only dismisses it through tipDialog.
        tipDialog = DialogUtil.dialogCommonOneBtn(this, getString(R.string.des_details),
                getString(R.string.notifyTitle), getString(R.string.sure), view -> {
                    onTipConfirmClick(view);
                });
    }

    public final void onTipConfirmClick(View v) {
        tipDialog.dismiss();
    }

    public final void showBindDeviceDialog() {
        // Confirming goes on to the scan screen through onGoBindClick.
        tipDialog = DialogUtil.dialogToolTips(this, "提示",
                "您还没有绑定设备", "去绑定", view -> {
                    onGoBindClick(view);
                });
    }

    public final void onGoBindClick(View v) {
        tipDialog.dismiss();
        // The stored BLE device is cleared before scanning, so the connection check in
        // onPlotItemClick fails until a device is connected again.
        MuSeApplication.connectedBleDevice = null;
        IntentUtil.gotoActivityForResult(this, ScanActivity.class, 10013);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan result with data is handled. Request 1200 from the recharge
        // screen is handled only by super, and onResume reloads the balance anyway.
        if (requestCode == 10013 && resultCode == RESULT_OK && data != null) {
            String code = data.getStringExtra("deviceCode");
            // The observer is registered before addDevice, so the refreshed device list reaches it
            // and device is set to the entry whose barcode matches the scanned code.
            MyBaseAppKt.getDeviceViewModel().getDeviceListLiveData().observe(this, list -> {
                for (DeviceBean bound : list) if (code.equals(bound.getBarCode())) device = bound;
            });
            MyBaseAppKt.getDeviceViewModel().addDevice(code);
        }
    }

    public final void onPlayClick(int position, boolean isPlaying) {
        // On an empty list selectedPlot keeps its previous value, so the play logic acts on that
        // plot.
        if (plotList.size() > 0) {
            selectedPlot = plotList.get(position);
        }
        if (isPlaying) {
            // Each plot id from 1 to 6 plays its own raw resource, with id 1 using plotstart; the
            // list flags are updated even when no play service exists.
            if (selectedPlot.getId() == 1) {
                if (AppCache.getPlayService() != null) {
                    AppCache.getPlayService().play(R.raw.plotstart);
                }
                updatePlayingState();
            } else if (selectedPlot.getId() == 2) {
                if (AppCache.getPlayService() != null) {
                    AppCache.getPlayService().play(R.raw.prologue2);
                }
                updatePlayingState();
            } else if (selectedPlot.getId() == 3) {
                if (AppCache.getPlayService() != null) {
                    AppCache.getPlayService().play(R.raw.prologue3);
                }
                updatePlayingState();
            } else if (selectedPlot.getId() == 4) {
                if (AppCache.getPlayService() != null) {
                    AppCache.getPlayService().play(R.raw.prologue4);
                }
                updatePlayingState();
            } else if (selectedPlot.getId() == 5) {
                if (AppCache.getPlayService() != null) {
                    AppCache.getPlayService().play(R.raw.prologue5);
                }
                updatePlayingState();
            } else if (selectedPlot.getId() == 6) {
                if (AppCache.getPlayService() != null) {
                    AppCache.getPlayService().play(R.raw.prologue6);
                }
                updatePlayingState();
            }
        } else {
            // A stop click clears the flags and stops playback.
            stopPrologue();
        }
    }

    public final void updatePlayingState() {
        // Exactly the entries whose id matches the selected plot are flagged as playing and all
        // others are cleared, so only one preview shows as active.
        for (int j = 0; j < plotList.size(); j++) {
            if (plotList.get(j).getId() == selectedPlot.getId()) {
                plotList.get(j).setPlay(true);
            } else {
                plotList.get(j).setPlay(false);
            }
        }
        plotAdapter.notifyDataSetChanged();
    }

    public final void stopPrologue() {
        // The flags are cleared first, so the list is reset even when the service is missing or
        // already idle.
        resetPlayingState();
        if (AppCache.getPlayService() != null && AppCache.getPlayService().isPlaying()) {
            AppCache.getPlayService().stopPlaying();
        }
    }

    public final void showBuyDialog(final String title, final String shell, final String cash) {
        // Title, price and balance are shown as passed; confirming calls onBuyConfirmClick, and
        // the second listener is passed as null.
        tipDialog = DialogUtil.dialogPlotDialog(this, title, shell, cash, view -> {
            onBuyConfirmClick(shell, cash, view);
        }, null);
        tipDialog.show();
    }

    /**
     * 点击购买弹窗事件
     *
     * @param v
     */
    public final void onBuyConfirmClick(String shell, String cash, View v) {
        LLog.i("点击的数据", shell + ":" + cash);
        JSONObject object = new JSONObject();
        try {
            // Only plot_id is sent. The "buyPlot" reply reloads the list in showResult, so the
            // plot's bought state is read again from the server.
            object.put("plot_id", selectedPlot != null ? selectedPlot.getId() : "");
            ibCommonPresenter.requestPlotData(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        tipDialog.dismiss();
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showDeviceMessage(String s) {

    }

    @Override
    public void showDeviceList(ArrayList<DeviceBean> data) {

    }

    @Override
    public void showBindDeviceAd(BindDeviceAdBean data) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showFail(String msg) {
        // Failure and success both finish the refresh and load-more spinners; a failure also shows
        // the message.
        onLoadFailed(msg);
    }

    private void onLoadFailed(String message) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        ToastUtil.toastLongMessage(message, this);
    }

    @Override
    public void showNotNetWork(String msg) {

    }

    @Override
    public void reportUser(String result) {

    }

    @Override
    public void showResult(Object result) {
        // The spinners are stopped before the result is examined, so they end even for results
        // that are not handled.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if (result != null) {
            if (result instanceof PlotDataBean) {
                PlotDataBean plotDataBean = (PlotDataBean) result;
                String tag = plotDataBean.getTag();
                if ("getPlotList".equals(tag)) {
                    if (plotDataBean.getList() != null) {
                        if (plotDataBean.getList().size() > 0) {
                            // On a later non-empty page the items are appended; page 1 replaces
                            // the list reference outright.
                            if (pageNum > 1) {
                                plotList.addAll(plotDataBean.getList());
                            } else {
                                plotList = plotDataBean.getList();
                            }
                        } else {
                            // An empty later page rolls the counter back; for example an empty
                            // page 3 sets pageNum to 2, so the next load-more asks for page 3
                            // again.
                            if (pageNum > 1) {
                                pageNum--;
                            } else {
                                plotList = new ArrayList<>();
                            }
                        }
                        // Because plotList may be a new object, the adapter is handed the current
                        // list every time.
                        plotAdapter.replaceAll(plotList);
                        plotAdapter.notifyDataSetHasChanged();
                        if (plotList.size() <= 0) {
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                        }
                    }
                } else if ("buyPlot".equals(tag)) {
                    // After a purchase the whole list is reloaded, so isBuy reflects the new
                    // state.
                    loadPlotList();
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) //监控/拦截/屏蔽返回键
        {
            // Returning true consumes the back key; every other key still goes to super.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the balance that onPlotItemClick compares against a plot's price, so the value
        // is fresh after recharging or buying.
        MyBaseAppKt.getAppViewModel().loadBalance();
        loadPlotList();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any prologue preview as soon as the screen loses focus.
        stopPrologue();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in init.
        EventBus.getDefault().unregister(this);
        if (AppCache.getPlayService() != null) {
            // Quits the play service held in AppCache when the screen is destroyed.
            AppCache.getPlayService().quit();
        }
    }

}
