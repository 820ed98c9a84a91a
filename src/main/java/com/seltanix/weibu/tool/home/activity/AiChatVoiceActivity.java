/*
 * Runs a voice call with an AI role. findView binds the playback service and asks the presenter
 * for the speech configuration, showResult builds and starts the recognizer from it, and each
 * recognized utterance goes to the server as a message. The reply's text is shown with its
 * parenthesized parts greyed, and its audio plays through the service, whose play-click callback
 * restarts listening. The int field state (1 connecting, 2 listening, 3 thinking, 4 speaking, 5
 * microphone off) drives the views and gates startEngine. tickHandler counts call time, sends
 * keep-alive requests and retries a stalled engine start, and closing asks the server to end the
 * call, whose reply finishes the screen.
 */
package com.seltanix.weibu.tool.home.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.DeviceUtils;
import com.bytedance.speech.speechengine.SpeechEngine;
import com.bytedance.speech.speechengine.SpeechEngineGenerator;
import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.bean.VoiceConfigBean;
import com.seltanix.weibu.common.service.PlotPlayService;
import com.seltanix.weibu.common.utils.AppCache;
import com.seltanix.weibu.common.utils.ImageLoaderUtil;
import com.seltanix.weibu.common.utils.LLog;
import com.seltanix.weibu.common.utils.NetUtil;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.common.utils.Utils;
import com.seltanix.weibu.common.view.FitHeightImageView;
import com.seltanix.weibu.network.AiChatPresenter;
import com.seltanix.weibu.network.bean.AiChatResultBean;
import com.seltanix.weibu.network.bean.AiChatRoleBean;
import com.seltanix.weibu.tool.home.iview.IBaseResultView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AiChatVoiceActivity extends BaseActivity implements IBaseResultView {

    @BindView(R.id.aiBg)
    FitHeightImageView aiBg;
    @BindView(R.id.lavLj)
    LottieAnimationView lavLj;
    @BindView(R.id.lavLt)
    LottieAnimationView lavLt;
    @BindView(R.id.lavSh)
    LottieAnimationView lavSh;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.ivMkf)
    ImageView ivMkf;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.tvNetTip)
    TextView tvNetTip;
    @BindView(R.id.llVoice)
    LinearLayout llVoice;
    @BindView(R.id.tvVoice)
    TextView tvVoice;

    public AiChatRoleBean role;
    public AiChatPresenter presenter;
    /**
     * Holds one of the five codes handled by setState. Code 5 blocks startEngine until the
     * microphone button moves it back to 2.
     */
    public int state;
    public String[] permissions = new String[]{Manifest.permission.RECORD_AUDIO};
    /**
     * Seconds since the epoch, set in onEngineStarted. Message 1 treats a value of 0 or less as
     * the engine never having started.
     */
    public long startTime;//开启录音时间

    //----------------语音识别相关------------------------
    public SpeechEngine engine;
    /**
     * Stays 0 until initConfig creates an engine; onDestroy destroys the engine only when the
     * handle is non-zero.
     */
    public long engineHandle;
    public PlotPlayServiceConnection serviceConnection;
    public boolean engineRunning = false;
    public boolean engineError = false;
    /**
     * Filled from the "startCall" reply and sent with every ping, pong, message and end request.
     * Until that reply arrives it is 0.
     */
    public int callId;
    public int elapsedSeconds = 0;// 已经过去的秒数
    public VoiceConfigBean voiceConfig;

    /**
     * Created during construction, so it is tied to the looper of the thread that builds the
     * activity. Every message first checks the network: when offline it shows the tip and switches
     * to state 5, which stops startEngine until the user taps the microphone.
     */
    public Handler tickHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!NetUtil.isNetworkAvailable(AiChatVoiceActivity.this)) {
                tvNetTip.setVisibility(View.VISIBLE);
                setState(5);
            } else {
                tvNetTip.setVisibility(View.GONE);
            }

            switch (msg.what) {
                case 0:
                    // Each message 0 adds one second and schedules the next one, so after the
                    // first send from onEngineStarted the count runs on its own. removeMessages
                    // keeps at most one tick queued.
                    elapsedSeconds++;
                    tvTime.setText(Utils.getTimeMode(elapsedSeconds));
                    if (tickHandler != null) {
                        tickHandler.removeMessages(0);
                        tickHandler.sendEmptyMessageDelayed(0, 1000);
                    }

                    // Sends callPing whenever the text from Utils.getTimeMode for the count ends
                    // with ":59".
                    if (Utils.getTimeMode(elapsedSeconds).endsWith(":59") && NetUtil.isNetworkAvailable(AiChatVoiceActivity.this)) {
                        // 保持会话
                        JSONObject json = new JSONObject();
                        try {
                            json.put("call_id", callId);
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                        presenter.callPing(json);
                    }

                    // Sends callPong on every fifth tick: at 5, 10, 15 seconds and so on.
                    if (elapsedSeconds % 5 == 0 && NetUtil.isNetworkAvailable(AiChatVoiceActivity.this)) {
                        // 保持会话
                        JSONObject json = new JSONObject();
                        try {
                            json.put("call_id", callId);
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                        presenter.callPong(json);
                    }
                    break;
                case 1:
                    // Message 1 is queued 5 seconds after initConfig. If no engine-start callback
                    // has set startTime by then, it tries startEngine again.
                    if (startTime <= 0) {
                        startEngine();
                    }
                    break;
            }
        }
    };

    private void initConfig() {
        // Replaces any pending retry, so only the latest initConfig call's 5-second retry is left.
        if (tickHandler != null) {
            tickHandler.removeMessages(1);
            tickHandler.sendEmptyMessageDelayed(1, 5 * 1000);
        }

        if (voiceConfig != null) {
            // 初始化引擎
            engine = SpeechEngineGenerator.getInstance();
            engineHandle = engine.createEngine();
            engine.setOptionString(engineHandle, "engine_name", "asr");
            engine.setOptionString(engineHandle, "uid", PreferenceUtil.getString("userid", "1"));
            engine.setOptionString(engineHandle, "device_id", DeviceUtils.getUniqueDeviceId());
            engine.setOptionString(engineHandle, "log_level", "TRACE");
            engine.setOptionString(engineHandle, "appid", voiceConfig.getApp().getAppid());
            // The token is sent with a "Bearer;" prefix in front of the configured value.
            engine.setOptionString(engineHandle, "token", "Bearer;" + voiceConfig.getApp().getToken());

            engine.setOptionString(engineHandle, "asr_address", "wss://openspeech.bytedance.com");
            engine.setOptionString(engineHandle, "asr_uri", "/api/v2/asr");
            engine.setOptionString(engineHandle, "asr_cluster", voiceConfig.getApp().getCluster());

            engine.setOptionString(engineHandle, "recorder_data_source_type", "Recorder");

            engine.setOptionInt(engineHandle, "vad_max_speech_duration", -1);
            engine.setOptionBoolean(engineHandle, "asr_enable_ddc", true);
            engine.setOptionBoolean(engineHandle, "asr_show_nlu_punctuation", true);
            engine.setOptionBoolean(engineHandle, "asr_disable_end_punc", false);
            engine.setOptionBoolean(engineHandle, "asr_auto_stop", true);
            engine.setOptionString(engineHandle, "asr_result_type", "full");

            // 处理权限
            if (getRequestPermissions(30, permissions, "软件需要录音权限才能正常进行语音通话")) {
                startRecorder();
            }
        } else if (voiceConfig == null) {
            presenter.getVoiceConfig();
        }
    }


    @Override
    public int setViewId() {
        return R.layout.activity_ai_chat_voice;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        // A missing role finishes the screen at once, so no service is bound and no configuration
        // is requested.
        role = (AiChatRoleBean) getIntent().getSerializableExtra("aiChatRoleBean");
        presenter = new AiChatPresenter(this);
        if (role != null) {
            ImageLoaderUtil.getInstance().displayFromNet(this, role.getImg(), aiBg);
            // serviceConnection is non-null only in this branch, which is what onDestroy uses to
            // decide whether to unbind.
            serviceConnection = new PlotPlayServiceConnection();
            Intent intent = new Intent();
            intent.setClass(this, PlotPlayService.class);
            bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            setState(1);
            presenter.getVoiceConfig();
        } else {
            finish();
        }
    }


    /**
     * Registered with the playback service in showResult so that it can restart listening.
     */
    public final void onPlayClick() {
        startEngine();
    }

    /**
     * Marks the error and tries startEngine again right away. No retry count is kept.
     */
    public final void onEngineStartFailed() {
        engineError = true;
        startEngine();
    }

    public final void onEngineStarted() {
        engineError = false;
        engineRunning = true;
        startTime = System.currentTimeMillis() / 1000;
        setState(2);
        // Only the first successful start, while elapsedSeconds is still 0, opens the call and
        // starts the clock. Later restarts after each reply only switch the view back to
        // listening.
        if (tickHandler != null && elapsedSeconds == 0) {
            startCall();
            tickHandler.removeMessages(0);
            tickHandler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    public final void onEngineStopped() {
        engineRunning = false;
    }

    public final void onEngineError() {
        engineError = true;
        startEngine();
    }

    /**
     * The engine is stopped and the state set to thinking before parsing. If "result" is missing,
     * the text is empty or the data cannot be parsed, nothing is sent and startEngine listens again.
     */
    public final void handleAsrResult(String data) {
        // Stopping first keeps the microphone closed while the utterance is being answered.
        stopEngine();
        setState(3);
        try {
            JSONObject json = new JSONObject(data);
            if (!json.has("result")) {
                startEngine();
                return;
            }
            JSONArray resultArray = json.getJSONArray("result");
            // Only the first entry of the result array is used.
            JSONObject result = resultArray.getJSONObject(0);
            String text = result.getString("text");
            if (!TextUtils.isEmpty(text)) {
                JSONObject json2 = new JSONObject();
                json2.put("call_id", callId);
                json2.put("msg", text);
                presenter.sendAudioMessage(json2);
                // On success the engine is not restarted here. Listening resumes through
                // onPlayClick, the microphone button or a later engine callback.
                return;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        startEngine();
    }

    /**
     * Only type 1204 carries recognition data for handleAsrResult. Types 1001, 1002 and 1003 map
     * to onEngineStarted, onEngineStopped and onEngineError, and the other handled types are only
     * logged. The handlers that touch views or state are posted with runOnUiThread, so they run on
     * the main thread.
     */
    public final void onSpeechCallback(int type, byte[] data, int len) {
        String text = new String(data);
        switch (type) {
            case 1204:
                // 识别结果
                runOnUiThread(() -> handleAsrResult(text));
                break;

            case 1600:
                LLog.i("Callback: 录音音量");
                break;

            case 2301:
                LLog.i("Callback: 建连成功: data: " + text);
                break;

            case 1001:
                LLog.i("Callback: 引擎启动成功: data: " + text);
                runOnUiThread(this::onEngineStarted);
                break;

            case 1002:
                LLog.i("Callback: 引擎关闭: data: " + text);
                runOnUiThread(this::onEngineStopped);
                break;

            case 1003:
                LLog.e("Callback: 错误信息: " + text);
                runOnUiThread(this::onEngineError);
                break;
        }

    }


    /**
     * role is non-null here, because findView finishes the screen when it is missing. The server's
     * reply sets callId in showResult.
     */
    public final void startCall() {
        JSONObject json = new JSONObject();
        try {
            json.put("role_id", role.getId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        presenter.startCall(json);
    }

    @OnClick({R.id.ivMkf, R.id.ivClose})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                // Taps within 1000 ms of the previous one are ignored, so endCall is not sent
                // twice.
                if (Utils.isFastClick(1000, "")) {
                    return;
                }
                // When offline the screen closes at once, since the end-call request could not
                // reach the server. Online, showResult finishes the screen on the "endCall" reply,
                // or showFail finishes it on an error.
                if (!NetUtil.isNetworkAvailable(this)) {
                    finish();
                } else {
                    stopEngine();
                    JSONObject json = new JSONObject();
                    try {
                        json.put("call_id", callId);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                    presenter.endCall(json);
                }
                break;
            case R.id.ivMkf:
                if (!NetUtil.isNetworkAvailable(this)) {
                    ToastUtil.toastLongMessage("网络异常，请检查手机网络");
                } else {
                    // States 1 and 2 turn the microphone off. State 4 interrupts playback and
                    // listens again. State 3 does nothing.
                    if (state == 1 || state == 2) {
                        stopEngine();
                        setState(5);
                    } else if (state == 4) {//说话中
                        startEngine();
                        if (AppCache.getPlotPlayService() != null) {
                            AppCache.getPlotPlayService().stopPlaying();
                        }
                    } else if (state == 5) {//开启
                        // The field is set directly because startEngine refuses while it is 5. The
                        // views keep the microphone-off look until onEngineStarted calls
                        // setState(2).
                        state = 2;
                        startEngine();
                    }
                }
                break;
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initEvents() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player, the service binding, the recognizer and all queued timer messages,
        // so nothing runs after the screen is gone.
        if (AppCache.getPlotPlayService() != null) {
            AppCache.getPlotPlayService().exitPlayer();
        }
        // The service is bound only when a role came with the intent.
        if (serviceConnection != null) {
            unbindService(serviceConnection);
        }
        if (engine != null && engineHandle != 0) {
            engine.destroyEngine(engineHandle);
            engine = null;
        }
        if (tickHandler != null) {
            tickHandler.removeMessages(0);
            tickHandler.removeMessages(1);
            tickHandler.removeMessages(2);
        }
    }

    public void startRecorder() {
        LLog.i("voice_pro_log startRecorder:");
        if (!getRequestPermissions(30, permissions, "软件需要录音权限才能正常进行语音通话")) {
            return;
        }

        if (engine != null) {
            LLog.i("voice_pro_log startRecorder:2");
            engine.setContext(getApplicationContext());
            // A non-zero return reports failure through onEngineStartFailed. Even then the
            // listener is still set and startEngine is still called below.
            int ret = engine.initEngine(engineHandle);
            if (ret != 0) {
                String msg = "Init Engine Faile: " + ret;
                LLog.e("音频识别初始化错误：" + msg);
                runOnUiThread(this::onEngineStartFailed);
            }

            engine.setListener((type, data, len) -> onSpeechCallback(type, data, len));
            // 开始录音
            startEngine();
        }
    }


    @Override
    public void permissionsAccess(int requestCode) {
        super.permissionsAccess(requestCode);
        // Request code 30 is used for every recording-permission request in this class, so a grant
        // resumes the recorder setup.
        switch (requestCode) {
            case 30:
                startRecorder();
                break;
        }
    }

    @Override
    public void permissionsDismiss(int requestCode) {
        super.permissionsDismiss(requestCode);
        // Any refused permission ends the call screen, whatever the request code.
        ToastUtil.toastLongMessage("软件需要录音权限才能进行语音通话");
        finish();
    }

    public final void startEngine() {
        LLog.i("voice_pro_log startYj:");
        // Goes further only when the microphone is not switched off and getRequestPermissions
        // returns true.
        if (state != 5 && getRequestPermissions(30, permissions, "软件需要录音权限才能进行语音通话")) {
            if (engine != null) {
                // Skipped while engineRunning is set, so repeated calls do not restart a running
                // engine.
                if (!engineRunning) {
                    // 打开麦克风
                    engine.sendDirective(engineHandle, 2001, "");
                    engine.sendDirective(engineHandle, 1000, "");
                }
            } else {
                if (voiceConfig != null) {
                    initConfig();
                } else {
                    presenter.getVoiceConfig();
                }
            }
        }
    }

    public final void stopEngine() {
        // Cleared at once rather than waiting for the stop callback, so the next startEngine sends
        // its start directives again.
        engineRunning = false;
        if (engine != null) {
            engine.sendDirective(engineHandle, 1001, "");
        }
    }

    public final void setState(int state) {
        this.state = state;
        if (state == 1) {//连接
            resetViews();
            lavLj.setVisibility(View.VISIBLE);
            lavLj.playAnimation();
            tvStatus.setText("连接中...");
        } else if (state == 2) {//聆听
            resetViews();
            tvStatus.setText("聆听中...");
            lavLt.setVisibility(View.VISIBLE);
            lavLt.playAnimation();

            ivMkf.setImageResource(R.mipmap.ic_ai_chat_mkf);
        } else if (state == 3) {//思考
            resetViews();
            lavLj.setVisibility(View.VISIBLE);
            lavLj.playAnimation();
            tvStatus.setText("思考中...");

            ivMkf.setImageResource(R.mipmap.ic_ai_chat_mkf_gb);
        } else if (state == 4) {//说话
            resetViews();
            lavSh.setVisibility(View.VISIBLE);
            lavSh.playAnimation();
            tvStatus.setText("说话中...");
            ivMkf.setImageResource(R.mipmap.ic_ai_chat_zt_ly);
        } else if (state == 5) {
            ivMkf.setImageResource(R.mipmap.ic_ai_chat_mkf_gb);
            resetViews();
            tvStatus.setText("关闭麦克风");
            lavLt.setVisibility(View.VISIBLE);
            lavLt.playAnimation();
        }
    }

    @Override
    public void showResult(Object msg) {
        if (msg != null && msg instanceof AiChatResultBean) {
            AiChatResultBean bean = (AiChatResultBean) msg;
            // Replies are told apart by tag. A reply with a null tag would throw here.
            if (bean.getTag().equals("getVoiceConfig")) {
                voiceConfig = bean.getVoiceConfigBean();
                initConfig();
            } else if (bean.getTag().equals("sendAudioMessage")) {
                // An empty reply text hides the bubble, but any audio in the reply still plays
                // below.
                if (!TextUtils.isEmpty(bean.getMsg())) {
                    setState(4);

                    llVoice.setVisibility(View.VISIBLE);
                    tvVoice.setVisibility(View.VISIBLE);
                    // ASCII parentheses are turned into full-width ones first, so the pattern only
                    // has to match the full-width form.
                    String replaced=bean.getMsg().replace("(","（").replace(")","）");
                    SpannableStringBuilder spannableString = new SpannableStringBuilder(replaced);
                    // 获取括号内的内容并设置不同的样式
                    Pattern pattern = Pattern.compile("\\（.*?\\）");
                    Matcher matcher = pattern.matcher(replaced);

                    while (matcher.find()) {
                        int start = matcher.start();
                        int end = matcher.end();

                        // 设置文字颜色
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#C7C6CB"));
                        spannableString.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // 设置字体大小
                        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.9f);
                        spannableString.setSpan(sizeSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    tvVoice.setText(spannableString);
                } else {
                    llVoice.setVisibility(View.GONE);
                }
                // Only values starting with "http" are played. Registering onPlayClick lets the
                // service restart listening.
                if (bean.getAudio() != null && bean.getAudio().startsWith("http")) {
                    AppCache.getPlotPlayService().play(bean.getAudio());
                    AppCache.getPlotPlayService().setOnPlayClickListener(this::onPlayClick);
                }

            } else if (bean.getTag().equals("startCall")) {
                callId = bean.getCallId();
            } else if (bean.getTag().equals("endCall")) {
                finish();//结束
            }

        }
    }


    @Override
    public void showFail(String msg) {
        // A message starting with "10886" is shown with that prefix removed. Every failure then
        // closes the screen.
        if (!TextUtils.isEmpty(msg) && msg.startsWith("10886")) {
            ToastUtil.toastLongMessage(msg.replace("10886", ""));
        } else {
            ToastUtil.toastLongMessage(msg);
        }
        finish();//结束
    }

    /**
     * Hides and pauses all three animations, so each setState branch shows only the one it turns
     * on.
     */
    private void resetViews() {
        if (lavLt != null) {
            lavLt.pauseAnimation();
            lavLt.setVisibility(View.GONE);
        }

        if (lavLj != null) {
            lavLj.setVisibility(View.GONE);
            lavLj.pauseAnimation();
        }

        if (lavSh != null) {
            lavSh.setVisibility(View.GONE);
            lavSh.pauseAnimation();
        }

    }


}
