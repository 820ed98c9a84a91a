/*
 * Runs a chat screen with one AI role, passed in as the "aiChatRoleBean" intent extra. History is
 * paged in from AiChatPresenter, and each reply comes back through showResult or showFail, routed
 * by the result's tag ("getRoleMessages", "sendMessage" or "getAiConfig"). One Handler drives
 * three timed flows by message code: 0 types the role background into the intro panel, 1 adds
 * background, story and intro as chat rows, and 2 counts the meter down while vibrating the phone
 * and the device. Sending checks the network and balance, grows the meter, posts the text and adds
 * an empty reply row that the server answer later fills. Vibration switches and one-time tips are
 * kept in PreferenceUtil under keys that end with the user id.
 */
package com.seltanix.weibu.tool.home.activity;

import android.Manifest;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.base.MyBaseAppKt;
import com.seltanix.weibu.common.bluetooth.BeaconManager;
import com.seltanix.weibu.common.bluetooth.BleUtils;
import com.seltanix.weibu.common.tencent.chat.layout.input.TIMMentionEditText;
import com.seltanix.weibu.common.utils.DialogUtil;
import com.seltanix.weibu.common.utils.ImageLoaderUtil;
import com.seltanix.weibu.common.utils.IntentUtil;
import com.seltanix.weibu.common.utils.NetUtil;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.common.utils.SoftHideKeyBoardUtil;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.common.utils.VibrateUtils;
import com.seltanix.weibu.common.view.FitHeightImageView;
import com.seltanix.weibu.common.view.FullImage;
import com.seltanix.weibu.common.view.MyImageView;
import com.seltanix.weibu.common.view.RadiusImageView;
import com.seltanix.weibu.network.AiChatPresenter;
import com.seltanix.weibu.network.bean.AiChatMsgBean;
import com.seltanix.weibu.network.bean.AiChatResultBean;
import com.seltanix.weibu.network.bean.AiChatRoleBean;
import com.seltanix.weibu.tool.home.adapter.AiChatMsgAdapter;
import com.seltanix.weibu.tool.home.iview.IBaseResultView;
import com.seltanix.weibu.tool.shell.RechargeShellActivity;
import com.seltanix.weibu.tool.user.bean.BalanceBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives presenter callbacks through IBaseResultView: showResult for tagged successes and
 * showFail for error text.
 */
public class AiChatDetailActivity extends BaseActivity implements IBaseResultView {
    /**
     * Built in init over msgList. Because showResult later replaces msgList with a new list, every
     * refresh passes the current list through setMessages.
     */
    public AiChatMsgAdapter msgAdapter;
    @BindView(R.id.chat_message_input)
    TIMMentionEditText timMentionEditText;
    @BindView(R.id.chatList)
    RecyclerView chatList;
    public AiChatRoleBean roleBean;
    public AiChatPresenter presenter;
    @BindView(R.id.aiDetailBg)
    FullImage aiDetailBg;
    @BindView(R.id.aiHeadBg)
    FitHeightImageView aiHeadBg;
    @BindView(R.id.btnSelectTa)
    Button btnSelectTa;
    @BindView(R.id.rlDesc)
    RelativeLayout rlDesc;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    /**
     * Holds whichever recharge, call or tip dialog was opened last, and the dismiss callbacks
     * close this field. showSettingDialog uses its own local variable and leaves this field alone.
     */
    public Dialog dialog;
    /**
     * Server pages in the order received: page 1 replaces the list and later pages are appended.
     * resetChatState checks whether it is empty to decide whether to stage the intro rows.
     */
    public ArrayList<AiChatMsgBean> historyMsgs = new ArrayList<>();
    /**
     * Rows shown in the list: the reversed history plus role info rows and any messages added
     * locally.
     */
    public ArrayList<AiChatMsgBean> msgList = new ArrayList<>();
    @BindView(R.id.rlJd)
    RelativeLayout rlJd;
    @BindView(R.id.tvJdValue)
    TextView tvJdValue;
    @BindView(R.id.ivMax)
    ImageView ivMax;
    /**
     * Meter level from 0 to 20, the progressbar max set in findView. Each unit shows as 5%, so 20
     * reads 100%.
     */
    public int progress;
    /**
     * True while the code 2 countdown runs after the meter filled. sendUserMessage checks it so
     * that it does not clear that countdown.
     */
    public boolean progressRunning;
    @BindView(R.id.tvQpTip)
    TextView tvQpTip;
    @BindView(R.id.ivDeviceLj)
    ImageView ivDeviceLj;
    @BindView(R.id.rlQp)
    LinearLayout rlQp;
    @BindView(R.id.mivDh)
    MyImageView mivDh;
    /**
     * Counts the typed background characters for code 0, then is reused as the step index 0–2 for
     * the intro rows under code 1.
     */
    public int descCharCount = 0;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Page requested next. Pull-to-refresh raises it, and it is lowered again when a page comes
     * back with no list.
     */
    public int pageNum = 1;
    /**
     * Id of the last message in the latest page, sent as "msg_id" with the next request; it starts
     * at 0.
     */
    public int lastMsgId = 0;
    @BindView(R.id.tvPriceTip)
    TextView tvPriceTip;
    /**
     * Default call price per minute, replaced only by a positive value from getAiConfig.
     */
    public int voiceCallPrice = 5;
    public int voiceSeconds;//匹配一个角色对应的语音通话时间(s)。
    public int msgCount = 0;//为0且余额不足时不能发送消息
    @BindView(R.id.llInput)
    RelativeLayout llInput;
    @BindView(R.id.rivHead)
    RadiusImageView rivHead;
    @BindView(R.id.rivDevice)
    RadiusImageView rivDevice;
    public boolean deviceVibrate = true;//设备震动
    public boolean phoneVibrate = true;//手机震动
    public String[] permissions = new String[]{
            Manifest.permission.RECORD_AUDIO,
    };
    /**
     * Bound to the looper of the thread that constructs the activity. onDestroy sets it to null,
     * which is why each use checks it first.
     */
    public Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each 50 ms tick shows one more character. Typing stops once the count reaches the
            // text length or 60: a 100-character background shows at most 59 characters over about
            // three seconds, then resetChatState takes over.
            if (msg.what == 0) { //逐字显示背景
                descCharCount++;
                if (descCharCount < roleBean.getRoleBg().length() && descCharCount < 60) {
                    tvDesc.setText(roleBean.getRoleBg().substring(0, descCharCount));
                    if (handler != null) {
                        handler.removeMessages(0);
                        handler.sendEmptyMessageDelayed(0, 50);
                    }
                } else {
                    resetChatState();
                }
            } else if (msg.what == 1) {//依次显示背景、剧情、简介
                // A step adds its row only when the list holds exactly as many rows as steps done,
                // so background, story and intro appear once, in that order, 1.5 s apart. If rows
                // from another source are present, the remaining steps add nothing.
                if (descCharCount == 0 && msgList.size() == 0) {
                    addMsg(roleBean.getRoleBg(), "背景:", "", false);
                } else if (descCharCount == 1 && msgList.size() == 1) {
                    addMsg(roleBean.getStory(), "剧情:", "", false);
                } else if (descCharCount == 2 && msgList.size() == 2) {
                    addMsg(roleBean.getIntro(), "", "", false);
                }
                descCharCount++;
                if (handler != null && descCharCount < 3) {
                    handler.removeMessages(1);
                    handler.sendEmptyMessageDelayed(1, 1500);
                }
            } else if (msg.what == 2) {//更新新进度
                // Drops one unit per 250 ms tick, so a full meter of 20 empties in about 5
                // seconds. Each tick vibrates at a random level from 11 to 20.
                progress = progress - 1;

                ivMax.setVisibility(View.GONE);
                if (handler != null && progress > 0) {
                    tvJdValue.setText(progress * 5 + "%");
                    progressbar.setProgress(progress);
                    handler.removeMessages(2);
                    handler.sendEmptyMessageDelayed(2, 250);
                    int random = new Random().nextInt(10) + 11;
                    vibrateDevice(random);
                } else {
                    // At zero the meter resets and the animation stops. Level 0 is sent to the
                    // device and phone vibration is cancelled.
                    progressRunning = false;
                    tvJdValue.setText("0%");
                    progressbar.setProgress(0);
                    mivDh.setVisibility(View.GONE);
                    mivDh.stopDh();
                    vibrateDevice(0);
                    VibrateUtils.cancelVibrate();
                }
            }
        }
    };

    @Override
    public int setViewId() {
        return R.layout.activity_ai_chat_detail;
    }

    @Override
    public void initEvents() {
        timMentionEditText.setOnKeyListener((v, keyCode, event) -> onEnterKey(v, keyCode, event));
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        SoftHideKeyBoardUtil.assistActivity(this);
        // The role read here is checked in init, which closes the screen when it is missing.
        roleBean = (AiChatRoleBean) getIntent().getSerializableExtra("aiChatRoleBean");

        presenter = new AiChatPresenter(this);
        // Range 0–20 matches the clamp in sendUserMessage and the 5% per unit shown in tvJdValue.
        progressbar.setMax(20);
        // Both vibration switches default to on and are stored per user id; showSettingDialog
        // rereads and toggles them.
        deviceVibrate = PreferenceUtil.getBoolean("isDeviceVibration" + PreferenceUtil.getString("userid", ""), true);
        phoneVibrate = PreferenceUtil.getBoolean("isPhoneVibration" + PreferenceUtil.getString("userid", ""), true);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        if (roleBean != null) {
            setTvTitleName(roleBean.getName());
            ImageLoaderUtil.getInstance().displayFromNet(this, roleBean.getImg(), rivHead);
            ImageLoaderUtil.getInstance().displayFromNet(this, roleBean.getImg(), aiDetailBg);
            // The typed background panel shows only on the first visit per role and user. The flag
            // is written before the animation starts, so leaving early still counts as seen.
            if (!PreferenceUtil.getBoolean("isAiChatDesc" + roleBean.getId() + PreferenceUtil.getString("userid", ""), false)) {
                PreferenceUtil.commitBoolean("isAiChatDesc" + roleBean.getId() + PreferenceUtil.getString("userid", ""), true);
                rlDesc.setVisibility(View.VISIBLE);
                ImageLoaderUtil.getInstance().displayFromNet(this, roleBean.getImg(), aiHeadBg);
                // Starts at the first character; code 0 ticks continue from here every 50 ms.
                descCharCount = descCharCount + 1;
                tvDesc.setText(roleBean.getRoleBg().substring(0, descCharCount));
                if (handler != null) {
                    handler.removeMessages(0);
                    handler.sendEmptyMessageDelayed(0, 50);
                }
            } else {
                // On later visits the panel stays hidden and only a one-time device tip may show.
                // The role info rows then come from showResult.
                showTipIfNeeded();
                rlDesc.setVisibility(View.GONE);
            }
            if (MuSeApplication.currentDevice != null) {
                if (!TextUtils.isEmpty(MuSeApplication.currentDevice.getPics())) {
                    ImageLoaderUtil.getInstance().displayFromRoundNet(this, MuSeApplication.currentDevice.getPics(), rivDevice, 35);
                }
                ivDeviceLj.setImageResource(R.mipmap.ic_sb_ylj);
                //是否有已连接设备展示弹窗
                if (!PreferenceUtil.getBoolean("isSbLjQpShow" + PreferenceUtil.getString("userId", "0"), false)) {
                    rlQp.setVisibility(View.VISIBLE);
                    tvQpTip.setText("AI聊天和设备一起使用体验更加哦！");
                } else {
                    rlQp.setVisibility(View.GONE);
                }
            } else {
                ivDeviceLj.setImageResource(R.mipmap.ic_sb_wlj);
                if (PreferenceUtil.getInt("isSbWljQpShow" + PreferenceUtil.getString("userId", "0"), 0) < 3) {
                    rlQp.setVisibility(View.VISIBLE);
                    tvQpTip.setText("绑定连接设备后，使用AI聊天体验更加哦！");
                } else {
                    rlQp.setVisibility(View.GONE);
                }
            }
            // Pull-to-refresh at the top loads older pages. The first page is requested right away
            // with page 1 and msg_id 0.
            chatList.setLayoutManager(new LinearLayoutManager(this));
            msgAdapter = new AiChatMsgAdapter(this, msgList);
            msgAdapter.setOnItemClickListener((position) -> {
                showMsgDetail(position);
            });
            chatList.setAdapter(msgAdapter);
            refreshLayout.setOnRefreshListener(refreshLayout -> {
                loadMoreHistory(refreshLayout);
            });
            loadRoleMessages();
        } else {
            // Without a role nothing can be requested, so the screen closes.
            finish();
        }
    }

    private void showMsgDetail(int position) {
        // Guards against a clicked index beyond the current list, which showResult may have
        // rebuilt.
        if (msgList.size() > position) {
            AiChatMsgBean chatMsgBean = msgList.get(position);
            DialogUtil.dialogAiChatOk(this, chatMsgBean.getTitle(), chatMsgBean.getMsg());
        }
    }

    private void loadMoreHistory(RefreshLayout refreshLayout) {
        // Moves to the next page; showResult steps back if that page returns no list.
        pageNum++;
        loadRoleMessages();
    }

    @Override
    public void loadData() {

    }

    /**
     * Adds a row sent from the role to the user without notifying the adapter. showResult
     * refreshes the whole list after adding these rows.
     */
    public final void addRoleInfoMsg(String msg, String title) {
        AiChatMsgBean chatMsgBean = new AiChatMsgBean();
        chatMsgBean.setMsg(msg);
        chatMsgBean.setTitle(title);
        chatMsgBean.setTime(new Date().getTime() / 1000);
        chatMsgBean.setToUserId(Integer.parseInt(PreferenceUtil.getString("userid", "0")));
        chatMsgBean.setUserId(roleBean.getId());
        msgList.add(chatMsgBean);
    }


    /**
     * One click handler for the header, device settings, skip-intro, send, bubble close and call
     * buttons.
     */
    @OnClick({R.id.btnSelectTa, R.id.btnSend, R.id.ivCall, R.id.ivClose, R.id.rlDevice, R.id.llHead})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.llHead:
                Bundle bundle = new Bundle();
                bundle.putSerializable("aiChatRoleBean", roleBean);
                IntentUtil.gotoActivity(this, AiChatRoleInfoActivity.class, bundle);
                break;
            case R.id.rlDevice:
                showSettingDialog();
                break;
            case R.id.btnSelectTa:
                // Skipping the typed background cancels it, and starts the staged intro rows when
                // no history is loaded.
                resetChatState();
                break;
            case R.id.btnSend:
                sendUserMessage();
                break;
            case R.id.ivClose://关闭设备连接气泡
                // Dismissal is remembered in one of two ways: a boolean when a device is
                // connected, which hides the bubble for good, or a counter when none is, which
                // init checks against 3.
                rlQp.setVisibility(View.GONE);
                if (MuSeApplication.currentDevice != null) {
                    PreferenceUtil.commitBoolean("isSbLjQpShow" + PreferenceUtil.getString("userId", "0"), true);
                } else {
                    PreferenceUtil.commitInt("isSbWljQpShow" + PreferenceUtil.getString("userId", "0"), PreferenceUtil.getInt("isSbWljQpShow" + PreferenceUtil.getString("userId", "0"), 0) + 1);
                }
                break;
            case R.id.ivCall://与某角色的语音通话 （XXX贝壳/分钟）
                if (!NetUtil.isNetworkAvailable(this)) {
                    ToastUtil.toastLongMessage("网络异常，请检查手机网络");
                    return;
                }
                // The balance may be null before the first loadBalance returns; it is then treated
                // as 0.
                BalanceBean balanceBean = MyBaseAppKt.getAppViewModel().getBalance().getValue();
                // A call is blocked only when the balance is below the per-minute price and no
                // free voice seconds remain. For example, balance 3 with price 5 and voiceSeconds
                // 0 opens the recharge dialog, while voiceSeconds 60 allows the call.
                if ((balanceBean != null ? balanceBean.getAmount() : 0) < voiceCallPrice && voiceSeconds == 0) {
                    dialog = DialogUtil.dialogCommonTips(this, "当前用户贝壳余额不足，请先充值！", "余额不足", "立即充值", "取消", v -> onRechargeClick(v));
                } else {
                    String price = "语音通话（" + voiceCallPrice + "贝壳/分钟）";
                    // With at least 60 free seconds, the call is labelled as the free-minute
                    // offer.
                    if (voiceSeconds >= 60) {
                        price = "免费1分钟新用户专属福利";
                    }
                    dialog = DialogUtil.dialogAiChatCall(this, price, v -> {
                        dialog.dismiss();
                        // Request code 30 ties this request to permissionsAccess, which also opens
                        // the voice screen for that code.
                        if (!getRequestPermissions(30, permissions, "软件需要录音权限才能正常进行语音通话")) {
                            return;
                        }
                        Bundle args = new Bundle();
                        args.putSerializable("aiChatRoleBean", roleBean);
                        IntentUtil.gotoActivity(this, AiChatVoiceActivity.class, args);
                    });
                }
                break;
            default:
        }
    }

    public final void showSettingDialog() {
        // Uses a local Dialog, so the shared dialog field is left untouched. The window is
        // stretched to full width and centred.
        Dialog dialog = new Dialog(this, R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_ai_chat_setting);
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);

        ImageView ivDeviceSelect = dialog.findViewById(R.id.ivDeviceSelect);
        ImageView ivPhoneSelect = dialog.findViewById(R.id.ivPhoneSelect);
        LinearLayout llDevice = dialog.findViewById(R.id.llDevice);

        // Reread from preferences so the icons match the stored values rather than the fields.
        deviceVibrate = PreferenceUtil.getBoolean("isDeviceVibration" + PreferenceUtil.getString("userid", ""), true);
        phoneVibrate = PreferenceUtil.getBoolean("isPhoneVibration" + PreferenceUtil.getString("userid", ""), true);

        // The device vibration row is offered only while a device is current.
        if (MuSeApplication.currentDevice != null) {
            llDevice.setVisibility(View.VISIBLE);
        } else {
            llDevice.setVisibility(View.GONE);
        }
        if (deviceVibrate) {
            ivDeviceSelect.setImageResource(R.mipmap.ic_ai_chat_select);
        } else {
            ivDeviceSelect.setImageResource(R.mipmap.ic_ai_chat_no_select);
        }
        if (phoneVibrate) {
            ivPhoneSelect.setImageResource(R.mipmap.ic_ai_chat_select);
        } else {
            ivPhoneSelect.setImageResource(R.mipmap.ic_ai_chat_no_select);
        }
        ivDeviceSelect.setOnClickListener(view -> toggleDeviceVibration(ivDeviceSelect, view));
        ivPhoneSelect.setOnClickListener(view -> togglePhoneVibration(ivPhoneSelect, view));

        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Closes the balance dialog held in dialog, then opens recharge with origin "chat_ai".
     */
    public final void onRechargeClick(View view) {
        dialog.dismiss();
        Bundle args = new Bundle();
        args.putString("origin", "chat_ai");
        IntentUtil.gotoActivity(this, RechargeShellActivity.class, args);
    }

    public final void dismissDeviceTip(View v) {
        dialog.dismiss();
    }

    public final void dismissNoDeviceTip(View v) {
        dialog.dismiss();
    }

    public final void resetChatState() {
        // Intro rows are staged only when no history is loaded. The step counter restarts at 0,
        // and pending code 0 typing is cancelled so it cannot call back here again.
        if (handler != null && (historyMsgs == null || historyMsgs.size() == 0)) {
            descCharCount = 0;
            handler.removeMessages(0);
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 1000);
        }
        rlDesc.setVisibility(View.GONE);
        showTipIfNeeded();
    }

    /**
     * Shows at most one tip per user for each device state, marking it as shown before the dialog
     * opens.
     */
    public final void showTipIfNeeded() {
        if (MuSeApplication.currentDevice != null) {
            if (!PreferenceUtil.getBoolean("isAiChatDeviceTip" + PreferenceUtil.getString("userid", ""), false)) {
                PreferenceUtil.commitBoolean("isAiChatDeviceTip" + PreferenceUtil.getString("userid", ""), true);
                dialog = DialogUtil.dialogAiChatOk(this, "AI聊天和设备一起使用体验更加哦！", v -> dismissDeviceTip(v));
            }
        } else {
            if (!PreferenceUtil.getBoolean("isAiChatNoDeviceTip" + PreferenceUtil.getString("userid", ""), false)) {
                PreferenceUtil.commitBoolean("isAiChatNoDeviceTip" + PreferenceUtil.getString("userid", ""), true);
                dialog = DialogUtil.dialogAiChatOk(this, "绑定连接设备后，使用AI聊天体验更加哦！", v -> dismissNoDeviceTip(v));
            }
        }
    }

    public final void sendUserMessage() {
        // Checks run in order: network, then balance, then empty text. So an empty input with no
        // balance still shows the recharge dialog.
        if (!NetUtil.isNetworkAvailable(this)) {
            ToastUtil.toastLongMessage("网络异常，请检查手机网络");
            return;
        }
        BalanceBean balanceBean = MyBaseAppKt.getAppViewModel().getBalance().getValue();
        // Sending is blocked only when the balance is below 1 shell and msgCount, the free message
        // count from getAiConfig, is 0.
        if ((balanceBean != null ? balanceBean.getAmount() : 0) < 1 && msgCount == 0) {
            dialog = DialogUtil.dialogCommonTips(this, "当前用户贝壳余额不足，请先充值！", "余额不足", "立即充值", "取消", v -> onRechargeClick(v));
            return;
        }

        String msg = timMentionEditText.getText().toString().trim();

        if (TextUtils.isEmpty(msg)) {
            return;
        }
        addMsg(msg, "", "", true);

        //更新新进度
        progress = progress + msg.length();
        // The meter grows by the message length. Level 10 plus "hello" (5) gives 15, shown as 75%;
        // level 15 plus "hello" reaches 20 and takes the else branch.
        if (progress < 20) {
            ivMax.setVisibility(View.GONE);
            // Outside a running countdown, pending decay ticks and the animation are cleared.
            // During a countdown they are left alone so it can finish.
            if (handler != null && !progressRunning) {
                handler.removeMessages(2);
                mivDh.setVisibility(View.GONE);
                mivDh.stopDh();
            }
            tvJdValue.setText(progress * 5 + "%");
        } else {
            // Full meter: the animation starts, the percentage is replaced by the max icon, decay
            // begins after 1 s, and level 19 is sent at once.
            progress = 20;//当传入的参数大于进度条的最大值时，进度条按照最大的进度显示
            mivDh.setVisibility(View.VISIBLE);
            mivDh.startDh();
            progressRunning = true;
            tvJdValue.setText("");
            ivMax.setVisibility(View.VISIBLE);
            if (handler != null) {
                handler.removeMessages(2);
                handler.sendEmptyMessageDelayed(2, 1000);
            }
            int random = 19;
            vibrateDevice(random);
        }
        progressbar.setProgress(progress);
        // Payload is {"msg", "role_id"}; the reply arrives in showResult under the "sendMessage"
        // tag.
        JSONObject object = new JSONObject();
        try {
            object.put("msg", msg);
            object.put("role_id", roleBean.getId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        presenter.sendMessage(object);
        timMentionEditText.setText("");

        // This empty role row is a placeholder. showResult fills the last row if it is still
        // empty, otherwise it appends the reply as a new row.
        addMsg("", "", "", false);
    }

    //开启震动
    public final void vibrateDevice(int random) {
        // When a current device exists and "noBleBluetooth" is true (the default), the level is
        // sent as a beacon advertisement. Otherwise a connected BLE device gets a two-byte write
        // of [level, 1]. Phone vibration follows in every case, subject to its own switch.
        if (deviceVibrate) {
            if (MuSeApplication.currentDevice != null && PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                BeaconManager.getInstance().startAdvertising(255, BleUtils.getBleCommand(String.valueOf(random)));
            } else if (MuSeApplication.connectedBleDevice != null) {
                byte[] bytes = new byte[2];
                bytes[0] = (byte) random;
                bytes[1] = (byte) 1;
                BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), bytes);
            }
        }
        vibratePhone(random);
    }

    public final void vibratePhone(int random) {
        if (phoneVibrate) {
            // Passes 200 and 12 times the level, so levels 11–20 give 132–240 and level 0 gives 0.
            VibrateUtils.vibrate(this, 200, 12 * random);
        }
    }

    @Override
    public void onDestroy() {
        // Pending handler messages are dropped and the handler is set to null, so delayed ticks
        // stop. The null checks elsewhere rely on this.
        super.onDestroy();
        // Stops any phone vibration a countdown may have left running.
        VibrateUtils.cancelVibrate();
        if (handler != null) {
            handler.removeMessages(0);
            handler.removeMessages(1);
            handler.removeMessages(2);
            handler = null;
        }
    }

    public final boolean onEnterKey(View v, int keyCode, KeyEvent event) {
        // Only an Enter key-down sends and is consumed. Other keys, including the Enter key-up, go
        // on to the field.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            sendUserMessage();
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the free message count, voice seconds, price and balance each time the screen
        // comes back, for example after a recharge.
        presenter.getAiConfig();
        MyBaseAppKt.getAppViewModel().loadBalance();
    }

    /**
     * When user is true the current user is the sender and the role the recipient; when false it
     * is the reverse. Time is stored in Unix seconds, and the "userid" preference falls back to
     * "0" before being parsed as an int.
     */
    public final void addMsg(String msg, String title, String audio, boolean user) {
        AiChatMsgBean chatMsgBean = new AiChatMsgBean();
        chatMsgBean.setMsg(msg);
        chatMsgBean.setAudio(audio);
        chatMsgBean.setTitle(title);
        chatMsgBean.setTime(new Date().getTime() / 1000);
        if (user) {
            chatMsgBean.setUserId(Integer.parseInt(PreferenceUtil.getString("userid", "0")));
            chatMsgBean.setToUserId(roleBean.getId());
        } else {
            chatMsgBean.setToUserId(Integer.parseInt(PreferenceUtil.getString("userid", "0")));
            chatMsgBean.setUserId(roleBean.getId());
        }
        msgList.add(chatMsgBean);
        // Passes the current list because showResult may have replaced msgList since the adapter
        // was built.
        msgAdapter.setMessages(msgList);
        msgAdapter.notifyItemInserted(msgList.size() - 1);
        scrollToPositionDelayed(-1);
    }

    public final void scrollToPositionDelayed(int position) {
        // Uses a new Handler rather than the field, so onDestroy does not cancel these 600 ms
        // posts.
        new Handler().postDelayed(() -> scrollToPosition(position), 600);
    }

    public final void scrollToPosition(int position) {
        // -1 means the last row of msgList at the moment the scroll runs.
        if (position == -1) {
            chatList.scrollToPosition(msgList.size() - 1);
        } else {
            chatList.scrollToPosition(position);
        }
    }

    @Override
    public void permissionsAccess(int code) {
        super.permissionsAccess(code);
        // Code 30 is the microphone request made from the call dialog; it opens the voice call
        // screen with the same role.
        if (code == 30) {
            Bundle args = new Bundle();
            args.putSerializable("aiChatRoleBean", roleBean);
            IntentUtil.gotoActivity(this, AiChatVoiceActivity.class, args);
        }
    }


    public final void loadRoleMessages() {
        JSONObject object = new JSONObject();
        try {
            // Request payload: page number, role id and the last message id seen.
            object.put("page", pageNum);
            object.put("role_id", roleBean.getId());
            object.put("msg_id", lastMsgId);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        presenter.getRoleMessages(object);
    }

    // 切换设备震动
    public final void toggleDeviceVibration(ImageView ivDeviceSelect, View view) {
        // The icon is chosen from the old value, then the flag flips and is saved under the
        // per-user key.
        if (deviceVibrate) {
            ivDeviceSelect.setImageResource(R.mipmap.ic_ai_chat_no_select);
        } else {
            ivDeviceSelect.setImageResource(R.mipmap.ic_ai_chat_select);
        }
        deviceVibrate = !deviceVibrate;
        PreferenceUtil.commitBoolean("isDeviceVibration" + PreferenceUtil.getString("userid", ""), deviceVibrate);
    }

    // 切换手机震动
    public final void togglePhoneVibration(ImageView ivPhoneSelect, View view) {
        if (phoneVibrate) {
            ivPhoneSelect.setImageResource(R.mipmap.ic_ai_chat_no_select);
            // Turning phone vibration off also stops a vibration in progress.
            VibrateUtils.cancelVibrate();
        } else {
            ivPhoneSelect.setImageResource(R.mipmap.ic_ai_chat_select);
        }
        phoneVibrate = !phoneVibrate;
        PreferenceUtil.commitBoolean("isPhoneVibration" + PreferenceUtil.getString("userid", ""), phoneVibrate);
    }

    @Override
    public void showResult(Object result) {
        // Ends the pull-to-refresh spinner for every result.
        refreshLayout.finishRefresh();
        if (result != null && result instanceof AiChatResultBean) {
            AiChatResultBean resultBean = (AiChatResultBean) result;
            if (resultBean.getTag().equals("getRoleMessages")) {
                // Counts as a first load when no history was held before this response. That
                // decides between scrolling to the bottom and keeping the reading position.
                boolean isFrist = true;
                if (historyMsgs != null && historyMsgs.size() > 0) {
                    isFrist = false;
                }
                // The visible list is rebuilt from scratch out of all history pages.
                msgList = new ArrayList<>();
                if (resultBean.getAiChatMsgBeans() != null) {
                    if (resultBean.getAiChatMsgBeans().size() > 0) {
                        lastMsgId = resultBean.getAiChatMsgBeans().get(resultBean.getAiChatMsgBeans().size() - 1).getId();
                    }
                    if (pageNum == 1) {
                        historyMsgs = resultBean.getAiChatMsgBeans();
                    } else if (pageNum > 1) {
                        historyMsgs.addAll(resultBean.getAiChatMsgBeans());
                    }
                } else {
                    // A page with no list undoes the increment from loadMoreHistory, so the next
                    // pull asks for the same page again.
                    pageNum--;
                }
                if (historyMsgs != null) {
                    msgList.addAll(historyMsgs);
                }
                // When the page is missing or shorter than pageSize, role info rows are added, but
                // only while the intro panel is hidden.
                if ((resultBean.getAiChatMsgBeans() == null || resultBean.getAiChatMsgBeans().size() < resultBean.getPageSize()) && rlDesc.getVisibility() == View.GONE) {
                    addRoleInfoMsg(roleBean.getIntro(), "");
                    addRoleInfoMsg(roleBean.getStory(), "剧情:");
                    addRoleInfoMsg(roleBean.getRoleBg(), "背景:");
                }
                // Reversing puts background, story and intro first, then the history in the
                // reverse of its received order. Pages [a, b] then [c] display as background,
                // story, intro, c, b, a.
                Collections.reverse(msgList);
                msgAdapter.setMessages(msgList);
                msgAdapter.notifyDataSetChanged();
                // Otherwise it scrolls to the index equal to the new page's size; with 10 new rows
                // it scrolls to index 10. After the reversal that is the first row of the earlier
                // pages, unless role info rows were added above them.
                if (pageNum == 1 && isFrist) {
                    scrollToPositionDelayed(-1);
                } else {
                    if (resultBean.getAiChatMsgBeans() != null && resultBean.getAiChatMsgBeans().size() > 0) {
                        scrollToPositionDelayed(resultBean.getAiChatMsgBeans().size());
                    }
                }
            } else if (resultBean.getTag().equals("sendMessage")) {
                if (!TextUtils.isEmpty(resultBean.getMsg())) {
                    // Fills the empty placeholder row left by sendUserMessage when it is still the
                    // last row.
                    if (msgList.size() > 0 && TextUtils.isEmpty(msgList.get(msgList.size() - 1).getMsg())) {
                        msgList.get(msgList.size() - 1).setMsg(resultBean.getMsg());
                        msgAdapter.setMessages(msgList);
                        msgAdapter.notifyItemChanged(msgList.size() - 1);
                        scrollToPositionDelayed(-1);
                    } else {
                        addMsg(resultBean.getMsg(), "", resultBean.getAudio(), false);
                    }
                }
                // While free messages remain, the config is refreshed to update msgCount;
                // otherwise the balance is reloaded after the paid message.
                if (msgCount > 0) {
                    presenter.getAiConfig();
                } else {
                    MyBaseAppKt.getAppViewModel().loadBalance();
                }
            } else if (resultBean.getTag().equals("getAiConfig")) {
                // voiceSeconds and msgCount take the server values as given. The price changes
                // only when the value is positive.
                voiceSeconds = resultBean.getVoiceTime();
                msgCount = resultBean.getMsgNum();
                if (resultBean.getVoiceCallShell() > 0) {
                    voiceCallPrice = resultBean.getVoiceCallShell();
                }
                tvPriceTip.setText("提示：AI聊天每条消息需消耗1贝壳，语音通话每分钟需" + voiceCallPrice + "贝壳");
            }
        }
    }

    @Override
    public void showFail(String errcode) {
        refreshLayout.finishRefresh();
        // Errors starting with 10886 open the recharge dialog; any other non-empty text is shown
        // as a toast.
        if (errcode != null && errcode.startsWith("10886")) {//余额不足，请充值
            dialog = DialogUtil.dialogCommonTips(this, "当前用户贝壳余额不足，请先充值！", "余额不足", "立即充值", "取消", v -> onRechargeFromFailClick(v));
        } else {
            if (!TextUtils.isEmpty(errcode)) {
                ToastUtil.toastLongMessage(errcode);
            }
        }
    }

    public final void onRechargeFromFailClick(View v) {
        dialog.dismiss();
        Bundle args = new Bundle();
        args.putString("origin", "chat_ai");
        IntentUtil.gotoActivity(this, RechargeShellActivity.class, args);
    }


    /**
     * 隐藏键盘
     */
    public final void hideSoftInput(IBinder token) {
        // A null token is ignored.
        if (token != null) {
            InputMethodManager mInputMgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            mInputMgr.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 判断是否点击输入框之外的地方
     */
    public final boolean isTouchOutsideEditText(View v, MotionEvent event) {
        // Only a focused EditText counts. Bounds come from its window location, and the strict
        // comparisons make the edges count as outside: for a field at left 0 with width 500, x =
        // 500 is outside.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            return !(event.getX() > left && event.getX() <
                    right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * 修改Touch事件，监听点击到别的地方
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down outside the focused text field the keyboard is hidden. The event is
        // always passed on, so the touched view still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

}
