/*
 * Records a voice signature of up to 60 seconds, then either hands the file back to the caller or
 * uploads it and saves it into the user profile. A tap on the microphone icon moves through three
 * states kept in recordSeconds and recording. In the idle state it asks for microphone permission
 * and starts the shared AudioRecordManager. While recording, two main-thread handlers advance the
 * seconds label and the circular progress; once stopped, re-record resets everything and save
 * checks the length. For launch type 2 the presenter uploads the file, and onUserInfoSaved then
 * builds a full profile JSON around the returned voice value and sends it through the same
 * presenter.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.service.PlayService;
import com.seltanix.weibu.common.utils.AppCache;
import com.seltanix.weibu.common.utils.BitmapUtils;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.common.view.CircleProgressBar;
import com.seltanix.weibu.sociable.mine.bean.LabelBean;
import com.seltanix.weibu.sociable.mine.bean.UserInfoBean;
import com.seltanix.weibu.sociable.mine.iview.UserInfoEditView;
import com.seltanix.weibu.sociable.mine.presenter.UserInfoEditPresenter;
import com.seltanix.weibu.sociable.voice.AudioModeManager;
import com.seltanix.weibu.sociable.voice.AudioRecordManager;
import com.seltanix.weibu.sociable.voice.AudioRecordStatus;
import com.seltanix.weibu.sociable.voice.RecordConfig;
import com.seltanix.weibu.sociable.voice.listener.RecordSoundSizeListener;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VoiceRecordingActivity extends BaseActivity implements RecordSoundSizeListener, UserInfoEditView {
    @BindView(R.id.circleProgress)
    CircleProgressBar circleProgress;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvTipMsg)
    TextView tvTipMsg;
    @BindView(R.id.ivVoice)
    ImageView ivVoice;
    @BindView(R.id.tvCxlz)
    TextView tvCxlz;
    /**
     * Whole seconds recorded so far, capped at 60 by timeHandler. Zero together with recording
     * false is the idle state that lets a tap start a new recording.
     */
    public int recordSeconds = 0;
    /**
     * Next value drawn on circleProgress, incremented after each draw; only re-record resets it to
     * zero.
     */
    public int progressTicks = 0;
    /**
     * True only between a granted permission request and the next applyRecordUi call; both
     * handlers stop rescheduling once it is false.
     */
    public boolean recording = false;
    @BindView(R.id.tvValue)
    TextView tvValue;
    public RecordConfig recordConfig;
    @BindView(R.id.tvSave)
    TextView tvSave;
    public BaseActivity.PlayServiceConnection playServiceConnection;
    /**
     * Read from the launch intent's "type" extra, default 0. Value 2 makes save upload the file;
     * any other value returns the path to the caller.
     */
    public int recordType;
    public Dialog dialog;

    /**
     * Created and attached to this activity as its view in findView; carries both the file upload
     * and the profile update.
     */
    public UserInfoEditPresenter presenter;

    public String[] permissions = {Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};


    @Override
    public void onProgressChanged(int msg) {

    }

    @Override
    public int setViewId() {
        return R.layout.activity_voice_recording;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void findView() {
        // Binding must come first, since every step below touches a bound view field.
        ButterKnife.bind(this);
        // Zero resource ids turn off the enter transition animation.
        this.overridePendingTransition(0, 0);
        ImmersionBar.with(this).statusBarDarkFont(false)
                .navigationBarColor(R.color.black).navigationBarDarkIcon(true).init();
        recordType = getIntent().getIntExtra("type", 0);
        circleProgress.setProgress(0);
        circleProgress.setFirstColor(getResources().getColor(R.color.black12));
        circleProgress.setSecondColor(getResources().getColor(R.color.dialog_color));
        setTvTitleName("设置语音签名");
        Intent intent = new Intent();
        intent.setClass(this, PlayService.class);
        playServiceConnection = new BaseActivity.PlayServiceConnection();
        // BIND_AUTO_CREATE starts PlayService if it is not already running; playback is later
        // reached through AppCache.getPlayService().
        bindService(intent, playServiceConnection, BIND_AUTO_CREATE);
        AudioModeManager.getInstance().init(getApplication());
        // Runs before any tap can start recording, so the shared recorder already holds this
        // config at the first start.
        initConfig();
        presenter = new UserInfoEditPresenter();
        presenter.attach(this, this);
    }

    /**
     * Records WAV at 16000 Hz into a "Record/muse/" folder under the app files path (MP3 needs the
     * native mp3lame library, which the project does not ship). The config
     * goes into the shared AudioRecordManager, so it applies to every later recording.
     */
    public final void initConfig() {
        recordConfig = new RecordConfig();
        recordConfig.setEncodingConfig(2);
        recordConfig.setFormat(RecordConfig.RecordFormat.WAV);
        recordConfig.setSampleRate(16000);
        String relRecordDir = String.format(Locale.getDefault(), "%s/Record/muse/",
                BitmapUtils.getFilesPath(this));
        recordConfig.setRecordDir(relRecordDir);
        AudioRecordManager.getInstance().setConfig(recordConfig);
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void loadData() {

    }

    /**
     * Common end state for a stop or a reset. It clears recording, which also ends both handler
     * loops at their next tick, then swaps the microphone icon and shows or hides the re-record
     * and save buttons together; stop passes VISIBLE, re-record passes GONE.
     */
    public final void applyRecordUi(int iconRes, int secondaryVisibility) {
        recording = false;
        ivVoice.setImageResource(iconRes);
        tvCxlz.setVisibility(secondaryVisibility);
        tvSave.setVisibility(secondaryVisibility);
    }

    @OnClick({R.id.ivVoice, R.id.tvCxlz, R.id.tvHyg, R.id.tvSave})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ivVoice:
                Log.d("VoiceRecordingActivity", "onClickView: ");
                // Idle state: nothing recorded and not recording. Recording only starts inside the
                // permission callback, so a denied request leaves the state idle and the next tap
                // asks again.
                if (recordSeconds == 0 && !recording) {
                    Log.d("VoiceRecordingActivity", "onClickView: not start");
                    List<String> permissionList = new ArrayList<>();
                    permissionList.add(Manifest.permission.RECORD_AUDIO);
                    // READ_MEDIA_AUDIO exists from Android 13 (TIRAMISU); older versions only ask
                    // for RECORD_AUDIO.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        permissionList.add(Manifest.permission.READ_MEDIA_AUDIO);
                    }
                    PermissionX.init(this)
                            .permissions(permissionList)
                            .onForwardToSettings(new ForwardToSettingsCallback() {
                                @Override
                                public void onForwardToSettings(@NonNull ForwardScope scope, @NonNull List<String> deniedList) {
                                    // Runs for permissions denied for good; the dialog offers to
                                    // open the app settings page.
                                    scope.showForwardToSettingsDialog(deniedList, "使用该功能需要麦克风权限", "去设置", "取消");
                                }
                            })
                            .onExplainRequestReason(new ExplainReasonCallback() {
                                @Override
                                public void onExplainReason(ExplainScope scope, List<String> deniedList) {
                                    // Shown when a rationale is due before asking again, after an
                                    // earlier denial.
                                    scope.showRequestReasonDialog(deniedList, "APP需要得到录音和存储权限才能使用该功能哦", "确定", "取消");
                                }
                            })
                            .request(new RequestCallback() {
                                @Override
                                public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                                    if (allGranted) {
                                        Log.d("VoiceRecordingActivity", "onClickView: allGranted");
                                        tvTipMsg.setText("点击停止");
                                        // The flag is set before the first tick is posted, so the
                                        // tick one second later passes its recording check and
                                        // counts second 1.
                                        recording = true;
                                        timeHandler.sendEmptyMessageDelayed(0, 1000);
                                        ivVoice.setImageResource(R.mipmap.icon_yy_lzz);

                                        // The recorder is a shared singleton, so prepare and start
                                        // are skipped if it already reports START. The sound size
                                        // listener is attached between prepare and start.
                                        if (AudioRecordManager.getInstance().getStatus() != AudioRecordStatus.AUDIO_RECORD_START) {
                                            AudioRecordManager.getInstance().dispatchStatus(AudioRecordStatus.AUDIO_RECORD_PREPARE);
                                            AudioRecordManager.getInstance().setSoundSizeListener(VoiceRecordingActivity.this);
                                            AudioRecordManager.getInstance().dispatchStatus(AudioRecordStatus.AUDIO_RECORD_START);
                                        }
                                    } else {
                                        Log.d("VoiceRecordingActivity", "onClickView: not allGranted ");
                                        Log.d("grantedList", grantedList.toString());
                                        Log.d("deniedList", deniedList.toString());
                                    }
                                }
                            });
                } else if (recordSeconds > 0 && !recording) {
                    ToastUtil.toastLongMessage("如需重新录制，请点击右边的重新录制");
                } else {
                    // Recording in progress: a tap stops the recorder and shows the playback
                    // prompt along with re-record and save. The timeHandler tick still pending
                    // then finds recording false and runs its own stop branch as well.
                    tvTipMsg.setText("点击播放");
                    AudioRecordManager.getInstance().dispatchStatus(AudioRecordStatus.AUDIO_RECORD_STOP);
                    applyRecordUi(R.mipmap.icon_yy_ztz, View.VISIBLE);
                }
                break;
            case R.id.tvCxlz:
                tvTipMsg.setText("点击录制");
                // Cancels the recorder and stops playback if the play service is playing. The
                // counters are zeroed afterwards, so the next microphone tap is treated as idle.
                AudioRecordManager.getInstance().dispatchStatus(AudioRecordStatus.AUDIO_RECORD_CANCEL);
                if (AppCache.getPlayService().isPlaying()) {
                    AppCache.getPlayService().stopPlaying();
                }
                recordSeconds = 0;
                progressTicks = 0;
                applyRecordUi(R.mipmap.icon_yy_yq, View.GONE);
                // Restores the idle look: the 60s limit text and an empty progress ring.
                tvTime.setText("60s");
                circleProgress.setProgress(0);
                break;
            case R.id.tvHyg:
                String[] valueNames = {
                        "喜欢一个人，始于颜值，陷于才华，忠于人品。",
                        "我本来是要行走江湖的，但是遇到你我觉得可以先停一停。",
                        "机场在等列车，游鱼在等飞鸟，太阳在等星星，我在等你。",
                        "每遇到一处美景，每尝到一道美食，每听到一个笑话，都会想，要是你在就好了。",
                        "如果人类有尾巴的话，说起来有点不好意思，只要和你在一起，一定会止不住摇起来的。",
                        "我希望将来老到掉牙的那一天，陪我牵手看夕阳的还是你。",
                        "愿你被这个世界温柔以待，躲不过的惊吓都只是一场虚惊。",
                        "一愿识尽天下好人，二愿读尽世间好书，三愿看尽世间好山水。",
                        "小孩子难过了口头上哄哄就开心了，我们大人不行，得吃顿好的或买些东西才行",
                        "喜欢鲜花，喜欢浪漫的话，喜欢深情的拥抱，喜欢一切细碎的仪式感",
                        "如果你赶不上凌晨五点的日出，你不妨看看傍晚六点的夕阳，我的意思是：你可以选择后者",
                        "你可以无数次向我确认我对你的爱意，但你一定要知道，有你在的选择里，我都选择你",
                        "喜欢日落，当黄昏落在身上，没有烟火，没有杂尘，只有光和希望",
                        "你要和夏天一起来，请你听我耳机里的日推，一起去海边吃烤串喝啤酒，再贪心一点，明年夏天也可以陪我。",
                        "我知道我种不起一个玫瑰园，所以我在麦田中央给你种了一束玫瑰。",
                        "希望你的生活每天都有开心一点而我就是那个开心一点.",
                        "一直相信村上春树一句话“如果一直想见谁 迟早肯定见得到”",
                        "实爱很简单，每一条消息都好好回，不管在一起多久都愿意耐心好好说话",
                        "永远喜欢简单而真诚的人，我的爱从不和差点意思的人纠缠",
                        "希望我们可以诚实地面对自己，希望我们可以更勇敢",
                        "在喜欢你的人那里，去热爱生活，在不喜欢你的人那里，去看清世界",
                        "日落好美，该用什么理由发给你呢？",
                        "祝我们爬不同的山还能回到同一条路上",
                        "如果你喜欢小羊，就要喜欢小羊的脾气、小羊敏感、小羊撒娇、小羊吃醋，不可以只喜欢小羊听话"
                };
                // nextInt returns an index from 0 to length minus 1, here 0 to 23 for the 24
                // lines. The chosen text is only displayed; onUserInfoSaved does not read tvValue.
                int randomIndex = new Random().nextInt(valueNames.length);
                tvValue.setText(valueNames[randomIndex]);
                break;
            case R.id.tvSave:
                // Recordings shorter than three counted seconds are refused. With recordSeconds at
                // 2, the too-short toast shows and nothing is saved or returned.
                if (recordSeconds < 3) {
                    ToastUtil.toastLongMessage("录制时间太短，必须大于3秒", this);
                    return;
                }
                if (recordType == 2) {
                    // Upload path: the file at the recorder's current record path goes to the
                    // presenter. The screen stays open until onUserInfoSaved or
                    // onUserInfoEditFailed finishes it.
                    presenter.uploadFile(new File(AudioRecordManager.getInstance().getRecordPath()), null);
                } else {
                    Intent intent = new Intent();
                    // The caller receives the path under "voicePath" with RESULT_OK, and this
                    // screen closes.
                    intent.putExtra("voicePath", AudioRecordManager.getInstance().getRecordPath());
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    // Counts recorded seconds once per second and stops the recording at 60 seconds.
    public Handler timeHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Each tick adds one second while the count is under 60. At 60 the next tick takes the
            // else branch, so a full recording stops about one second after the label shows 60s.
            if (recordSeconds < 60 && recording) {
                recordSeconds++;
                tvTime.setText(recordSeconds + "s");
                // The progress loop starts only on the first counted second, so it runs once per
                // recording; its first step draws tick 0.
                if (recordSeconds == 1) {
                    circleProgress.setProgress(progressTicks++);
                    progressHandler.sendEmptyMessageDelayed(0, 600);
                }
                timeHandler.sendEmptyMessageDelayed(0, 1000);
            } else {
                tvTipMsg.setText("点击播放");
                AudioRecordManager.getInstance().dispatchStatus(AudioRecordStatus.AUDIO_RECORD_STOP);
                applyRecordUi(R.mipmap.icon_yy_ztz, View.VISIBLE);
            }
        }
    };

    // Advances the circular progress every 600 ms while recording.
    public Handler progressHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (recording) {
                // At 600 ms a step, about 100 steps fit between second 1 and the stop after second
                // 60, so progressTicks ends near 100 on a full recording.
                circleProgress.setProgress(progressTicks++);
                progressHandler.sendEmptyMessageDelayed(0, 600);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending messages are removed so no tick touches the views after destruction. The
        // recorder is then released and any playback stopped.
        timeHandler.removeCallbacksAndMessages(null);
        progressHandler.removeCallbacksAndMessages(null);
        AudioRecordManager.getInstance().dispatchStatus(AudioRecordStatus.AUDIO_RECORD_RELEASE);
        if (AppCache.getPlayService() != null) {
            AppCache.getPlayService().stop();
        }
    }

    @Override
    public void onUploadImages(ArrayList<String> imagesUrl) {


    }

    @Override
    public void onUserInfoSaved(String voice) {
        // An empty value skips the profile update and just closes the screen.
        if (!TextUtils.isEmpty(voice)) {
            // Builds the whole profile payload, not only the voice. For most fields the pending
            // audit value wins over the approved one, and a field empty in both is left out. The
            // exceptions are main_video, which falls back to an empty string, and the image and
            // label arrays, which are sent empty.
            JSONObject json = new JSONObject();
            try {
                json.put("voice", voice);
                JSONArray jsonArray = new JSONArray();
                // Only audit image entries with a non-empty url go into main_image; a null or
                // empty list gives an empty array.
                if (userInfoBean.getAuditImage() != null && userInfoBean.getAuditImage().size() > 0) {
                    for (UserInfoBean.AuditImageBean bean : userInfoBean.getAuditImage()) {
                        if (bean != null && !TextUtils.isEmpty(bean.getUrl())) {
                            jsonArray.put(bean.getUrl());
                        }
                    }
                }
                json.put("main_image", jsonArray);
                if (!TextUtils.isEmpty(userInfoBean.getAuditMainVideo())) {
                    json.put("main_video", userInfoBean.getAuditMainVideo());
                } else if (!TextUtils.isEmpty(userInfoBean.getMainVideo())) {
                    json.put("main_video", userInfoBean.getMainVideo());
                } else {
                    json.put("main_video", "");
                }
                if (userInfoBean.getLabel() != null && userInfoBean.getLabel().size() > 0) {
                    JSONArray labelArray = new JSONArray();
                    JSONArray labelIdArray = new JSONArray();
                    // label and labelkey are parallel arrays filled in the same order, so index i
                    // of each comes from the same LabelBean.
                    for (LabelBean bean : userInfoBean.getLabel()) {
                        labelArray.put(bean.getLabel());
                        labelIdArray.put(bean.getId());
                    }
                    json.put("label", labelArray);
                    json.put("labelkey", labelIdArray);
                } else {
                    json.put("label", new JSONArray());
                    json.put("labelkey", new JSONArray());
                }
                if (!TextUtils.isEmpty(userInfoBean.getAuditSign())) {
                    json.put("sign", userInfoBean.getAuditSign());
                } else if (!TextUtils.isEmpty(userInfoBean.getSign())) {
                    json.put("sign", userInfoBean.getSign());
                }
                if (!TextUtils.isEmpty(userInfoBean.getAuditAvatar())) {
                    json.put("avatarMuse", userInfoBean.getAuditAvatar());
                } else if (!TextUtils.isEmpty(userInfoBean.getAvatar())) {
                    json.put("avatarMuse", userInfoBean.getAvatar());
                }
                if (!TextUtils.isEmpty(userInfoBean.getAuditNickname())) {
                    json.put("nickname", userInfoBean.getAuditNickname());
                } else if (!TextUtils.isEmpty(userInfoBean.getNickname())) {
                    json.put("nickname", userInfoBean.getNickname());
                }
                // Height, weight, profession, edu, married and city have no audit variant and are
                // sent only when non-empty.
                if (!TextUtils.isEmpty(userInfoBean.getHeight())) {
                    json.put("height", userInfoBean.getHeight());
                }
                if (!TextUtils.isEmpty(userInfoBean.getWeight())) {
                    json.put("weight", userInfoBean.getWeight());
                }
                if (!TextUtils.isEmpty(userInfoBean.getProfession())) {
                    json.put("profession", userInfoBean.getProfession());
                }
                if (!TextUtils.isEmpty(userInfoBean.getEdu())) {
                    json.put("edu", userInfoBean.getEdu());
                }
                if (!TextUtils.isEmpty(userInfoBean.getMarried())) {
                    json.put("married", userInfoBean.getMarried());
                }
                if (!TextUtils.isEmpty(userInfoBean.getCity())) {
                    json.put("city", userInfoBean.getCity());
                }
                // The built JSON goes back through the presenter. A JSONException skips this call
                // and is only printed.
                presenter.updateAvatarInfo(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            finish();
        }
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showFail(String failMsg) {

    }

    @Override
    public void showNotNetWork(String msg) {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void onUserInfoEditFailed(String failMsg) {
        ToastUtil.toastLongMessage("保存成功", this);
        finish();
    }
}
