/*
 * Runs a voice-control screen: the user long-presses a record button, a speech engine streams
 * audio to a cloud recognizer, and each recognized phrase is matched against the selected
 * package's keyword commands, whose clip is played and whose command code is sent through
 * PlotSendUtils. Setup is ordered: init asks the presenter for the engine config, and only the
 * VoiceConfigBean reply fills the Constant credentials and calls initConfig, so no engine exists
 * until that reply arrives. All presenter replies come back through showResult, which dispatches
 * by bean type to refresh the package list, the command keywords, the remaining use count or the
 * report id. A use count shown in numberText gates recording and drops by one per recognized
 * phrase, the selected package id is saved per user id, and locked packages are bought through a
 * dialog or sent to a recharge screen.
 */
package com.seltanix.weibu.tool.home.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bytedance.speech.speechengine.SpeechEngine;
import com.bytedance.speech.speechengine.SpeechEngineGenerator;
import com.donkingliang.labels.LabelsView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.base.Constant;
import com.seltanix.weibu.base.MyBaseAppKt;
import com.seltanix.weibu.common.adapter.VoicePackageAdapter;
import com.seltanix.weibu.common.bean.BusType;
import com.seltanix.weibu.common.bean.ReportBean;
import com.seltanix.weibu.common.bean.SelectVoiceBean;
import com.seltanix.weibu.common.bean.VoiceCmdBean;
import com.seltanix.weibu.common.bean.VoiceConfigBean;
import com.seltanix.weibu.common.bean.VoiceControlCountBean;
import com.seltanix.weibu.common.service.PlayService;
import com.seltanix.weibu.common.utils.DialogUtil;
import com.seltanix.weibu.common.utils.ImageLoaderUtil;
import com.seltanix.weibu.common.utils.LLog;
import com.seltanix.weibu.common.utils.MediaPlayerUtils;
import com.seltanix.weibu.common.utils.PlotSendUtils;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.common.view.FlowLayout;
import com.seltanix.weibu.common.view.voice.RecordButton;
import com.seltanix.weibu.sociable.home.iview.ReportUserView;
import com.seltanix.weibu.sociable.home.presenter.ReportUserPresenter;
import com.seltanix.weibu.tool.home.adapter.VoiceAdapter;
import com.seltanix.weibu.tool.home.bean.CommonResultBean;
import com.seltanix.weibu.tool.home.iview.IBaseResultView;
import com.seltanix.weibu.tool.home.presenter.IbCommonPresenter;
import com.seltanix.weibu.tool.user.bean.BalanceBean;
import com.seltanix.weibu.utils.PermissionCheckUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import kotlin.Unit;

import me.hgj.jetpackmvvm.util.BaseCacheUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the engine's speech listener, the view of both presenters and the click handler for
 * the back, right and sheet-close icons, so its callbacks come from the engine, the presenters and
 * the UI.
 */
public class VoiceControlActivity extends BaseActivity implements SpeechEngine.SpeechListener, IBaseResultView, ReportUserView, View.OnClickListener {

    /**
     * Fills the flow layout with the type-1 commands only; it gets commandList at construction and
     * is later refilled through replaceAll.
     */
    public VoiceAdapter keywordAdapter;
    /**
     * Shows voiceList inside the bottom sheet; the list is changed in place and then
     * notifyDataSetChanged is called.
     */
    public VoicePackageAdapter packageAdapter;
    public Dialog buyDialog;

    public ReportUserPresenter reportPresenter;
    public BottomSheetBehavior bottomSheetBehavior;
    public BottomSheetDialog bottomSheetDialog;
    /**
     * Holds every command of the selected package, of all types, scanned in order by
     * handleRecognitionResult, where the first match wins.
     */
    public List<VoiceCmdBean.Cmd> commandList;
    public List<SelectVoiceBean.Voice> voiceList;
    public Resources resources;
    public IbCommonPresenter presenter;

    /**
     * Handle returned by createEngine; every engine call passes it, and it is used only while
     * speechEngine is non-null.
     */
    public long engineId;
    /**
     * Id of the chosen package; init turns a stored 0 or -1 into 1, and it is sent with each
     * phrase and each command-list request.
     */
    public int selectedVoiceId = 0;
    /**
     * Set from a ReportBean reply; while it is still 0 the usage-time report goes out without
     * report_id.
     */
    public int reportId;
    public SpeechEngine speechEngine;
    /**
     * Picks which of a matched command's audio clips is played.
     */
    public Random random = new Random();
    /**
     * Shared by command clips and package previews; startVoiceEngine, onPlayClick, the close icon
     * and onDestroy stop it.
     */
    public MediaPlayerUtils mediaPlayer = new MediaPlayerUtils();
    public SelectVoiceBean.Voice selectedVoice;
    public BaseActivity.PlayServiceConnection playServiceConnection;

    /**
     * Set when a recognized phrase matched a command and cleared each time the engine is started.
     */
    public boolean hasMatchedCommand = false;
    /**
     * Follows engine messages: true on message 1001, false on 1003 and at every start request.
     */
    public boolean engineReady = false;
    /**
     * True after a command other than "00" was sent, which tells onDestroy to send "00" before the
     * screen goes away.
     */
    public boolean voiceActive = false;
    public String reportName = "voice1";

    public ImageView backButton, rightButton,bgImage,closeIcon,voiceIcon;
    public TextView sayText, numberText,loadingText;
    public TextView lastText, currentText;
    public ScrollView scrollView;
    public FlowLayout flowLayout;
    public LabelsView keywordLabels;
    public RecyclerView recyclerView;
    public RecordButton recordButton;

    /**
     * Reports a click on a package position: position 0 and 1 get their own button names, any
     * other position keeps the first name; nothing is sent when reportPresenter is null, and a
     * JSON failure is only printed.
     */
    private void reportPlotIndex(int which) {

        LLog.i("上报剧情的下标", which + "");

        if (reportPresenter != null) {

            JSONObject jsonObject = new JSONObject();
            String actionName = "click_voice_1";

            try {

                if (which == 0) {

                    actionName = "click_voice_1";

                } else if (which == 1) {

                    actionName = "click_voice_2";
                }

                // The event carries the barcode, the button name, type 2 and page depth 1;
                // submitReportIfEnabled decides whether it is actually sent.
                jsonObject.put("bar_code", BaseCacheUtil.Companion.getBarcode());
                jsonObject.put("button_name", actionName);
                jsonObject.put("type", 2);
                jsonObject.put("page_depth", 1);

                reportPresenter.submitReportIfEnabled(jsonObject);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    // 上报使用时间
    private void reportUsageTime() {

        // Called from init and again from onDestroy, so a usage-time report goes out when the
        // screen opens and when it closes; the closing one carries report_id once a ReportBean
        // reply has set reportId.
        LLog.i("上报使用时间", reportId + "");

        HashMap paramMap = new HashMap<>();
        paramMap.put("name", reportName);

        // report_id is added as a string only when non-zero, so reportId 57 becomes report_id
        // "57".
        if (reportId != 0) {

            paramMap.put("report_id", reportId + "");
        }

        presenter.reportPlotUsageTime(paramMap);
    }


    /**
     * Reads the first four bytes as an int, little-endian when low is true and big-endian
     * otherwise; bytes 01 00 00 00 give 1 little-endian and 16777216 big-endian.
     */
    public static int readInt(byte[] data, boolean low) {

        if (data == null || data.length < 4) {

            LLog.i("长度不够");
        }

        ByteBuffer buffer = ByteBuffer.wrap(data);

        buffer.order(low ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN);

        return buffer.getInt();
    }

    /**
     * 初始化引擎需要的参数
     */
    private void initConfig() {

        // Runs from showResult after the VoiceConfigBean reply, because the appid, token and
        // cluster read below come from Constant fields that reply has just written; each call
        // creates a fresh engine handle and overwrites speechEngine and engineId.
        speechEngine = SpeechEngineGenerator.getInstance();
        engineId = speechEngine.createEngine();

        speechEngine.setOptionString(engineId, "engine_name", "asr");

        speechEngine.setOptionString(engineId, "uid", PreferenceUtil.getUserId());
        speechEngine.setOptionString(engineId, "device_id", DeviceUtils.getUniqueDeviceId());

        speechEngine.setOptionString(engineId, "log_level", "WARN");

        speechEngine.setOptionString(engineId, "appid", Constant.CLOUD_APP_ID);

        speechEngine.setOptionString(engineId, "token", Constant.CLOUD_AUTH_TOKEN);

        // Recognition goes over a websocket to the fixed address and path, and the cluster is the
        // one taken from the config reply.
        speechEngine.setOptionString(engineId, "asr_address", "wss://openspeech.bytedance.com");
        speechEngine.setOptionString(engineId, "asr_uri", "/api/v2/asr");
        speechEngine.setOptionString(engineId, "asr_cluster", Constant.VOLCENGINE_INPUT_MODE);

        // The connect and receive timeouts plus a single retry limit how long a stalled connection
        // can hold up a recognition.
        speechEngine.setOptionInt(engineId, "asr_conn_timeout", 12000);
        speechEngine.setOptionInt(engineId, "asr_recv_timeout", 8000);
        speechEngine.setOptionInt(engineId, "asr_max_retry_times", 1);

        //设置识别类型 Recorder：内部录音
        speechEngine.setOptionString(engineId, "recorder_data_source_type", "Recorder");
        speechEngine.setOptionBoolean(engineId, "enable_get_volume", true);

        // 每次说话的时长上限
        speechEngine.setOptionInt(engineId, "vad_max_speech_duration", 60000);

        speechEngine.setOptionBoolean(engineId, "asr_enable_ddc", true);
        speechEngine.setOptionBoolean(engineId, "asr_show_nlu_punctuation", false);

        speechEngine.setOptionBoolean(engineId, "asr_disable_end_punc", true);
        speechEngine.setOptionBoolean(engineId, "asr_auto_stop", false);

        // Full results are requested; handleRecognitionResult reads the text of the first element
        // of the result array in each message.
        speechEngine.setOptionString(engineId, "asr_result_type", "full");
        speechEngine.setContext(getApplicationContext());

        // A non-zero return is only logged; the listener is still attached, and later directives
        // still go to this engine handle.
        int ret = speechEngine.initEngine(engineId);
        if (ret != 0) {
            // 初始化失败,检查配置参数
            LLog.e("初始化语音引擎失败", "Init Engine Faile: " + ret);
        }

        speechEngine.setListener(this);
    }

    /**
     * Runs when the record button reports that recording is over: it swaps the button image and
     * sends directive 1001 when an engine exists.
     */
    public final void startRecord() {

        recordButton.setBackgroundResource(R.mipmap.icon_voice_rec);

        if (speechEngine != null) {

            speechEngine.sendDirective(engineId, 1001, "");
        }
    }

    /**
     * Parses the command as a decimal integer and keeps its low byte, so "300" gives 300 & 0xff =
     * 44, which is passed twice next to the original string; an empty command sends nothing and
     * leaves voiceActive unchanged.
     */
    public final void sendVoiceCmd(String json) {

        if (!TextUtils.isEmpty(json)) {

            byte jsonInt = (byte) (Integer.parseInt(json) & 0xff);
            PlotSendUtils.sendCmdDataVoice(json, (jsonInt), jsonInt);

            // "00" clears voiceActive and any other command sets it, so onDestroy can tell whether
            // a non-"00" command was the last one sent.
            if ("00".equals(json)) {

                voiceActive = false;

            } else {

                voiceActive = true;
            }
        }
    }

    /**
     * Keeps a two-line transcript: the trimmed previous current line moves to lastText and the new
     * content becomes currentText, and lastText is hidden when there was no previous line. It
     * touches views, so it runs on the UI thread through showRecognizedText.
     */
    public final void updateSayText(String content) {

        String curSayStr = currentText.getText().toString().trim();

        if (!TextUtils.isEmpty(curSayStr)) {

            lastText.setText(curSayStr);
            lastText.setVisibility(View.VISIBLE);

        } else {

            lastText.setVisibility(View.GONE);
            currentText.setVisibility(View.VISIBLE);
        }

        currentText.setText(content);
        currentText.setVisibility(View.VISIBLE);
    }


    /**
     * Runs on an IO thread from onSpeechMessage with the raw payload, decoded with the platform
     * default charset. Payloads without a result key are ignored, and an empty first text stops
     * before matching, counting or reporting.
     */
    public final void handleRecognitionResult(byte[] multiByte) {

        try {

            String content = new String(multiByte);

            JSONObject obj = new JSONObject(content);

            if (obj.has("result")) {

                JSONArray resultArray = obj.getJSONArray("result");
                JSONObject resultObj = resultArray.getJSONObject(0);
                String recognizedText = resultObj.getString("text");

                if (recognizedText.isEmpty()) {
                    return;
                }

                showRecognizedText(recognizedText);

                LLog.i("语音识别结果", recognizedText);

                // A command matches when either string contains the other, so a short phrase
                // inside a longer keyword matches too; only the first matching command in list
                // order plays a random clip of its own and sends its code.
                for (VoiceCmdBean.Cmd cmd : commandList) {

                    boolean match = cmd.getKeyword().contains(recognizedText) || recognizedText.contains(cmd.getKeyword());

                    if (match) {

                        List<String> audioList = cmd.getAudio();
                        String pathByUrl = audioList.get(random.nextInt(audioList.size()));

                        LLog.i("播放路径", pathByUrl);

                        mediaPlayer.play(pathByUrl);
                        hasMatchedCommand = true;
                        sendVoiceCmd(cmd.getCommand());
                        break;
                    }
                }

                // The remaining count is read back from the displayed text, and every non-empty
                // phrase uses one, matched or not: 1 becomes 0 and switches to the no-count state,
                // while 0 stays 0 and shows the same state.
                int count = Integer.parseInt(numberText.getText().toString());

                if (count > 0) {

                    count--;

                    if (count == 0) {

                        runOnUiThread(this::onCountExhausted);
                    }

                } else {

                    runOnUiThread(this::onCountEmpty);
                }

                // View updates are posted with runOnUiThread because this method runs off the main
                // thread; the lambda needs the final copy of the count.
                int finalCount = count;
                runOnUiThread(() -> updateCountText(finalCount));

                // Each phrase is also sent to the server with the selected package id through
                // requestStringResult.
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("content", recognizedText);
                jsonObj.put("voice_id", selectedVoiceId);
                presenter.requestStringResult(jsonObj);
            }

        } catch (JSONException e) {

            e.printStackTrace();
        }
    }

    public final void showRecognizedText(String text) {

        runOnUiThread(() -> updateSayText(text));
    }

    /**
     * Reached when the decrement has just brought the count to 0.
     */
    public final void onCountExhausted() {

        showNoCountState();
    }

    /**
     * Reached when the count was already 0 or below before this phrase.
     */
    public final void onCountEmpty() {

        showNoCountState();
    }

    public final void updateCountText(int count) {

        numberText.setText("" + count);
    }

    /**
     * Shuts off recording: it hides the transcript, shows the no-count tip, swaps the icons and
     * clears recordButton.isClick, the flag onPermissionResult sets when permission is granted.
     */
    public final void showNoCountState() {

        voiceIcon.setImageResource(R.mipmap.icon_close_voice);
        scrollView.setVisibility(View.GONE);
        loadingText.setVisibility(View.VISIBLE);
        loadingText.setText(getString(R.string.no_count_tip));
        sayText.setText(getString(R.string.tom_say));

        recordButton.setBackgroundResource(R.mipmap.icon_voice_no);
        recordButton.isClick = false;
    }

    /**
     * 启动语音识别引擎
     */
    public final void startVoiceEngine() {

        // Does nothing while the displayed count is 0, so a used-up count blocks new sessions even
        // after permission is granted.
        if (Integer.parseInt(numberText.getText().toString()) == 0) {

            return;
        }

        // A clip still playing from an earlier match or a package preview is stopped first.
        if (mediaPlayer.isPlaying()) {

            mediaPlayer.stop();
        }

        // Both flags are reset before the restart; engineReady turns true again only when message
        // 1001 arrives.
        engineReady = false;
        hasMatchedCommand = false;
        // Directives 2001 and then 1000 are sent on an IO thread in that order; before the config
        // reply has created an engine nothing is sent, and the task result is ignored.
        ThreadUtils.SimpleTask<Object> simpleTask = new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() {

                if (speechEngine != null) {

                    speechEngine.sendDirective(engineId, 2001, "");
                    speechEngine.sendDirective(engineId, 1000, "");
                }
                return true;
            }

            @Override
            public void onSuccess(Object data) {

            }
        };

        ThreadUtils.executeByIo(simpleTask);
    }

    /**
     * Gets EventBus posts on the main thread between registration in init and unregistration in
     * onDestroy; only index_plot_audio_time is handled, clearing the package play flags once a
     * package has been previewed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MyEvent(BusType message) {

        String action = message.getmMsg();

        switch (action) {

            case "index_plot_audio_time": {

                setPlayState(false);
            }
            break;
        }
    }

    /**
     * 初始化底部弹出视图
     */
    public final void initBottomSheet() {

        // Must run after packageAdapter and resources are set in init, since the list is bound to
        // the adapter here and its item click listener is set at the end.
        View view = View.inflate(this, R.layout.layout_sheet_voice, null);
        closeIcon = view.findViewById(R.id.ivClose);
        recyclerView = view.findViewById(R.id.recyclerView);
        closeIcon.setOnClickListener(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(packageAdapter);

        bottomSheetDialog = new BottomSheetDialog(this, R.style.dialog);
        bottomSheetDialog.setContentView(view);
        // The behavior comes from the parent the dialog wraps around the content view, so it can
        // only be read after setContentView.
        bottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        bottomSheetBehavior.setPeekHeight(getPeekHeight());
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

                // Dragging the sheet all the way down dismisses the dialog and resets the behavior
                // to collapsed, so the next show opens at the peek height rather than hidden.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {

                    bottomSheetDialog.dismiss();

                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        packageAdapter.setOnItemClickListener(which -> onVoicePackageClick(which));
    }

    /**
     * Returns half the screen height in pixels, so a 2400-pixel screen gives a peek of 1200.
     */
    public final int getPeekHeight() {

        int peekHeight = resources.getDisplayMetrics().heightPixels;

        return peekHeight / 2;
    }

    /**
     * Asks for the command list of selectedVoiceId; the VoiceCmdBean reply refills commandList and
     * the keyword labels in showResult. A JSON failure is only printed.
     */
    public final void loadVoiceSelect() {

        JSONObject requestObj = new JSONObject();

        try {

            requestObj.put("voice_id", selectedVoiceId);
            presenter.requestVoiceCmd(requestObj);

        } catch (JSONException e) {

            e.printStackTrace();
        }
    }

    /**
     * Reloads the balance used by onVoicePackageClick and the package list on every resume, such
     * as after coming back from the recharge screen; on first start this repeats the package
     * request made in init.
     */
    @Override
    public void onResume() {

        super.onResume();

        MyBaseAppKt.getAppViewModel().loadBalance();

        if (presenter != null) {

            presenter.requestSelectVoice(null);
        }
    }

    @Override
    public void findView() {

        // init uses presenter, flowLayout and the other views set here, so this must run before
        // it.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.black)
                .navigationBarDarkIcon(true)
                .init();
        bgImage = findViewById(R.id.ivBg);
        scrollView = findViewById(R.id.scrollView);
        flowLayout = findViewById(R.id.flowLayout);
        loadingText = findViewById(R.id.tvLoad);
        numberText = findViewById(R.id.tvNumber);
        voiceIcon = findViewById(R.id.ivVoice);
        backButton = findViewById(R.id.ivBack2);
        rightButton = findViewById(R.id.ivRight2);
        sayText = findViewById(R.id.tvSay);
        lastText = findViewById(R.id.tvLast);
        currentText = findViewById(R.id.tvCurrent);
        recordButton = findViewById(R.id.recordBtn);
        backButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);

        presenter = new IbCommonPresenter();
        presenter.attachView(this, this);

        reportPresenter = new ReportUserPresenter();
        reportPresenter.attach(this, this);

        playServiceConnection = new BaseActivity.PlayServiceConnection();

        Intent playServiceIntent = new Intent();
        playServiceIntent.setClass(this, PlayService.class);
        // BIND_AUTO_CREATE creates PlayService if it is not running when the connection is bound.
        bindService(playServiceIntent, playServiceConnection, BIND_AUTO_CREATE);

        // 设置录音监听长按监听
        recordButton.setLongTouchListener(() -> onLongTouch());

        // When the button reports it is recording, directive 1100 is sent; when it reports the
        // opposite, startRecord resets the button image and sends 1001.
        recordButton.setRecordStateListener(isRecording -> {
            if (isRecording) {

                if (speechEngine != null) {
                    speechEngine.sendDirective(engineId, 1100, "");
                }

            } else {

                startRecord();
            }
        });
    }

    /**
     * A long press goes through the permission request on the UI thread, and only a granted result
     * starts the engine.
     */
    public final void onLongTouch() {

        runOnUiThread(this::requestPermission);
    }

    /**
     * Returns Unit because the callback is a Kotlin function type; on denial nothing changes.
     */
    public final Unit onPermissionResult(Boolean isGranted) {

        if (isGranted) {

            recordButton.isClick = true;

            startVoiceEngine();
        }

        return Unit.INSTANCE;
    }

    public final void requestPermission() {

        PermissionCheckUtil.INSTANCE.requestRecordAudio(this, isGranted -> onPermissionResult(isGranted));
    }

    @Override
    public void loadData() {


    }

    @Override
    public int setViewId() {

        return R.layout.activity_voice_control;
    }

    /**
     * Registers with EventBus, asks for the engine config, restores the saved package id and
     * creates the adapters; initBottomSheet needs packageAdapter and resources, and
     * loadVoiceSelect needs selectedVoiceId, so this order matters.
     */
    @Override
    public void init(Bundle savedInstanceState) {

        MuSeApplication.instance.requestBlePermission();
        EventBus.getDefault().register(VoiceControlActivity.this);
        resources = getResources();
        presenter.requestVoiceConfig(null);

        // The saved id is keyed by "selectVoice" plus the user id, so each account on the device
        // keeps its own choice; a missing key reads as -1 from SPUtils and is turned into 1 below,
        // like 0.
        selectedVoiceId = SPUtils.getInstance().getInt("selectVoice" + PreferenceUtil.getString("userid", ""));

        if (selectedVoiceId == 0 || selectedVoiceId == -1) {

            selectedVoiceId = 1;
        }

        commandList = new ArrayList<>();
        voiceList = new ArrayList<>();
        keywordAdapter = new VoiceAdapter(this, commandList, R.layout.item_voice_key_layout);
        flowLayout.setAdapter(keywordAdapter);
        packageAdapter = new VoicePackageAdapter(this, voiceList, R.layout.item_voice_select);

        presenter.requestSelectVoice(null);
        initBottomSheet();
        presenter.requestVoiceControlCount(null);
        loadVoiceSelect();
        reportUsageTime();
    }

    @Override
    public void initEvents() {

        // Only the preview button is wired here; the item click listener is set in
        // initBottomSheet.
        packageAdapter.setOnPlayClickListener((which, isPlay) -> onPlayClick(which, isPlay));
    }

    /**
     * Previews a package's clip: play true stops the current clip and starts this package's audio,
     * false only stops, and setPlayState marks only this package as playing.
     */
    public final void onPlayClick(int which, boolean play) {

        if (voiceList.size() > 0) {

            selectedVoice = voiceList.get(which);
        }

        setPlayState(play);

        if (play) {

            mediaPlayer.stop();
            mediaPlayer.play(voiceList.get(which).getAudio());

        } else {

            mediaPlayer.stop();
        }
    }

    /**
     * Locked paid packages, with isBuy 0 and a non-zero price, open the recharge screen under
     * request code 1200 when the balance is unknown or lower than the price, and the buy dialog
     * otherwise; price 30 with balance 20 goes to recharge, with balance 50 to the dialog. Any
     * other package becomes the selection, is saved per user, and its background and commands are
     * loaded.
     */
    public final void onVoicePackageClick(int which) {

        if (voiceList != null && voiceList.size() >= which) {

            if (voiceList.get(which).getIsBuy() == 0 && voiceList.get(which).getShell() != 0) {

                BalanceBean balanceBean = MyBaseAppKt.getAppViewModel().getBalance().getValue();

                if (balanceBean == null || balanceBean.getAmount() < voiceList.get(which).getShell()) {

                    Intent intent = new Intent(this, DialogRechargeShellActivity.class);
                    intent.putExtra("origin", "voice");
                    startActivityForResult(intent, 1200);

                } else {

                    showBuyDialog("购买：语音控制-" + voiceList.get(which).getTitle(), voiceList.get(which).getShell() + "", balanceBean.getAmount() + "", voiceList.get(which));
                }
            } else {

                selectedVoiceId = voiceList.get(which).getId();
                SPUtils.getInstance().put("selectVoice" + PreferenceUtil.getString("userid", ""), selectedVoiceId);
                ImageLoaderUtil.getInstance().displayFromNetBig(this, voiceList.get(which).getBg_img(), bgImage);

                packageAdapter.notifyDataSetChanged();

                loadVoiceSelect();
            }

            // The click is reported whether the package was selected, offered for purchase or sent
            // to recharge.
            reportPlotIndex(which);
        }
    }

    /**
     * Keeps the dialog in buyDialog so onBuyConfirm can dismiss it after the request is sent.
     */
    public final void showBuyDialog(String title, String shell, String gold, SelectVoiceBean.Voice voice) {

        buyDialog = DialogUtil.dialogPlotDialog(this, title, shell,
                gold, view -> onBuyConfirm(shell, gold, voice, view), null);

        buyDialog.show();
    }

    /**
     * Sends the purchase through requestCommonAction, with an empty voice_id when voice is null;
     * showResult reloads the package list when a CommonResultBean tagged buyVoicePkg arrives.
     */
    public final void onBuyConfirm(String shell, String gold, SelectVoiceBean.Voice voice, View view) {

        LLog.i("点击的数据", (shell + ":" + gold));

        JSONObject requestBody = new JSONObject();

        try {

            requestBody.put("voice_id", voice != null ? voice.getId() : "");
            presenter.requestCommonAction(requestBody);

        } catch (JSONException e) {

            e.printStackTrace();
        }

        buyDialog.dismiss();
    }

    /**
     * Sets the play flag of the package whose id equals selectedVoice's and clears it on the
     * others; until a package has been previewed selectedVoice is null and nothing changes.
     */
    public final void setPlayState(boolean isPlay) {

        if (selectedVoice != null) {

            for (SelectVoiceBean.Voice voice : voiceList) {

                if (voice.getId() == selectedVoice.getId()) {

                    voice.setPlay(isPlay);

                } else {

                    voice.setPlay(false);
                }
            }

            packageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 正文回调在这里
     *
     * type:消息类型
     * data:数据
     * len:长度
     */
    @Override
    public void onSpeechMessage(int type, byte[] data, int len) {

        // Dispatches engine messages: 1001 and 1003 only change engineReady, 1002 is logged, 1600
        // drives the button's wave, 1204 carries recognition results, and every other type is
        // ignored.
        switch (type) {

            case 1002:

                LLog.i("引擎关闭");
                break;

            case 1003:

                LLog.i("引擎出错");
                engineReady = false;

                break;

            case 1001:

                LLog.i("引擎启动成功");
                engineReady = true;

                break;

            case 1600:

                // The payload is a number as text; its int part is divided by 35 with integer
                // division, capped at 200 and scaled by 10, so 1000 gives 28 and a wave size of
                // 280.
                Double volumeValue = Double.valueOf(ConvertUtils.bytes2String(data));

                LLog.i("识别音量", "" + volumeValue.intValue());
                int normalizedVolume = (int) Math.min(200, volumeValue.intValue() / 35);
                recordButton.setVoiceSize(normalizedVolume * 10);

                break;

            case 1204:

                // Parsing and matching move to an IO thread; handleRecognitionResult posts its own
                // view updates back to the UI thread.
                ThreadUtils.SimpleTask<Object> simpleTask = new ThreadUtils.SimpleTask<Object>() {
                    @Override
                    public Object doInBackground() {

                        handleRecognitionResult(data);

                        return true;
                    }

                    @Override
                    public void onSuccess(Object result) {

                    }
                };
                ThreadUtils.executeByIo(simpleTask);

                break;
        }
    }

    /**
     * 全局点击事件的响应
     *
     */
    @Override
    public void onClick(View view) {

        // Back closes the screen, the right icon opens the package sheet, and the sheet's close
        // icon also stops any preview and clears the play flags.
        switch (view.getId()) {

            case R.id.ivBack2:

                finish();

                break;

            case R.id.ivRight2:

                if (bottomSheetDialog != null) {

                    bottomSheetDialog.show();
                }
                break;

            case R.id.ivClose:

                if (bottomSheetDialog != null) {

                    bottomSheetDialog.dismiss();
                }

                setPlayState(false);
                mediaPlayer.stop();
                break;

            default:

                break;
        }
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {


    }

    @Override
    public void showNotNetWork(String noNet) {


    }

    /**
     * Presenter failures show only as a long toast; no state is rolled back.
     */
    @Override
    public void showFail(String message) {

        ToastUtil.toastLongMessage(message);
    }

    @Override
    public void showResult(Object data) {

        // Replies that arrive while the activity is finishing or destroyed are dropped, so no
        // views or engine are touched then.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        if (data != null && data instanceof SelectVoiceBean) {

            SelectVoiceBean dataBean = (SelectVoiceBean) data;

            if (voiceList != null) {

                LLog.e("语音包数据", (selectedVoiceId + "::" + voiceList.size()));

                // With no package chosen yet, the first package becomes the selection and is
                // saved; its id is read from voiceList before that list is replaced below, while
                // the background comes from the new reply.
                if (selectedVoiceId == 0) {

                    selectedVoiceId = voiceList.get(0).getId();
                    SPUtils.getInstance().put("selectVoice" + PreferenceUtil.getString("userid", ""), selectedVoiceId);

                    ImageLoaderUtil.getInstance().displayFromNetBig(this, dataBean.getList().get(0).getBg_img(), bgImage);

                } else {

                    // Picks the background of the package whose id is the selected one.
                    for (SelectVoiceBean.Voice voice : dataBean.getList()) {

                        if (voice.getId() == selectedVoiceId) {

                            ImageLoaderUtil.getInstance().displayFromNetBig(this, voice.getBg_img(), bgImage);
                        }
                    }
                }
            }

            // The list is replaced in place because packageAdapter holds this same list object.
            voiceList.clear();
            voiceList.addAll(dataBean.getList());

            packageAdapter.notifyDataSetChanged();

        } else if (data != null && data instanceof VoiceCmdBean) {

            // Only type-1 commands become labels, but commandList keeps every type for matching,
            // so commands without a label still answer to speech.
            VoiceCmdBean voiceCmdBean = (VoiceCmdBean) data;

            commandList.clear();
            commandList.addAll(voiceCmdBean.getList());

            List<VoiceCmdBean.Cmd> keywordList = new ArrayList<>();

            // The type-1 entries are the same objects that were just added to commandList, so their
            // keywords stay bare for handleRecognitionResult; VoiceAdapter shows them in quote marks.
            for (VoiceCmdBean.Cmd cmd : voiceCmdBean.getList()) {

                if (cmd.getType() == 1) {

                    keywordList.add(cmd);
                }
            }

            keywordAdapter.replaceAll(keywordList);

            // An empty keyword list clears the labels directly; otherwise the adapter is set again
            // so the layout rebuilds its children.
            if (keywordList.size() == 0) {

                flowLayout.removeAllViews();

            } else {

                flowLayout.setAdapter(keywordAdapter);
            }

            LLog.i("数据长度", keywordList.size() + "");

        } else if (data != null && data instanceof VoiceControlCountBean) {

            // The server count sets the displayed number that handleRecognitionResult and
            // startVoiceEngine read back; 0 switches to the no-count state, and any other value
            // restores the prompt and the open icon and hides the tip.
            VoiceControlCountBean countBean = (VoiceControlCountBean) data;
            numberText.setText(countBean.getCount() + "");

            if (countBean.getCount() == 0) {

                showNoCountState();

            } else {

                sayText.setText(getString(R.string.try_say));
                voiceIcon.setImageResource(R.mipmap.icon_open_voice);
                loadingText.setVisibility(View.GONE);
            }
        } else if (data != null && data instanceof VoiceConfigBean) {

            // Writes the shared Constant fields and then creates the engine, with the token stored
            // behind a fixed "Bearer;" prefix; initConfig runs once per config reply.
            VoiceConfigBean configBean = (VoiceConfigBean) data;
            Constant.CLOUD_APP_ID = configBean.getApp().getAppid();
            Constant.CLOUD_AUTH_TOKEN = "Bearer;" + configBean.getApp().getToken();
            Constant.VOLCENGINE_INPUT_MODE = configBean.getApp().getCluster();

            initConfig();

        } else if (data != null && data instanceof ReportBean) {

            reportId = ((ReportBean) data).getReport_id();

        } else if (data != null && data instanceof CommonResultBean) {

            CommonResultBean resultBean = (CommonResultBean) data;

            if ("buyVoicePkg".equals(resultBean.getTag())) {

                if (presenter != null) {

                    presenter.requestSelectVoice(null);
                }
            }
        }
    }

    @Override
    public void showToast(String text) {


    }


    /**
     * Sends the closing usage report, destroys the engine, stops playback and unregisters from
     * EventBus; if the last command sent was not "00", "00" is sent so it becomes the last one.
     */
    @Override
    public void onDestroy() {

        super.onDestroy();

        reportUsageTime();

        destroyEngine();

        mediaPlayer.stop();

        EventBus.getDefault().unregister(this);

        if (voiceActive) {

            sendVoiceCmd("00");
        }
    }


    /**
     * Nulls speechEngine after destroying it, so later calls guarded by a null check, such as
     * startRecord or the start task, send nothing.
     */
    public final void destroyEngine() {

        if (speechEngine != null) {

            speechEngine.destroyEngine(engineId);
            speechEngine = null;
        }
    }

    @Override
    public void reportUser(String message) {


    }
}
