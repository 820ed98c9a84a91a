/*
 * Runs a one-to-one chat screen on top of ChatLayout and the IM SDK. It reads the peer's ChatInfo
 * and mode flags from the launch extras. It then loads the peer's level data, intimacy, gift list,
 * the local blacklist and a stranger's profile through a view model and two presenters, whose
 * callbacks (onSameCityUsers, showResult, getUserInfo) update the header and input. Launch modes
 * (customer service, drift bottle, soul match, community unlock) hide controls or show TipDialogs,
 * and back presses in those modes can show a failure dialog instead of closing. Gifts, the dice
 * game and broadcast animations share the overlay views ivBgzz, ivDh and gifSz. init relies on
 * chatInfo parsed in findView.
 */
package com.seltanix.weibu.tool.msg;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.clj.fastble.BleManager;
import com.cunoraz.gifview.library.GifView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.base.MyBaseAppKt;
import com.seltanix.weibu.common.bean.BottleUser;
import com.seltanix.weibu.common.tencent.IUIKitCallBack;
import com.seltanix.weibu.common.tencent.MessageCustom;
import com.seltanix.weibu.common.tencent.MessageInfo;
import com.seltanix.weibu.common.tencent.MessageInfoUtil;
import com.seltanix.weibu.common.tencent.SensitiveWordsUtils;
import com.seltanix.weibu.common.tencent.base.CustomHelloMessage;
import com.seltanix.weibu.common.tencent.chat.ChatLayout;
import com.seltanix.weibu.common.tencent.chat.ChatLayoutHelper;
import com.seltanix.weibu.common.tencent.chat.base.ChatInfo;
import com.seltanix.weibu.common.tencent.chat.layout.message.MessageLayout;
import com.seltanix.weibu.common.tencent.contact.ToolFriendProfileActivity;
import com.seltanix.weibu.common.tencent.video.AudioPlayer;
import com.seltanix.weibu.common.utils.DialogUtil;
import com.seltanix.weibu.common.utils.ImageLoaderUtil;
import com.seltanix.weibu.common.utils.IntentUtil;
import com.seltanix.weibu.common.utils.JsonUtil;
import com.seltanix.weibu.common.utils.LLog;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.common.utils.SharedPreferencesUtils;
import com.seltanix.weibu.common.utils.SoftHideKeyBoardUtil;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.common.utils.Utils;
import com.seltanix.weibu.common.view.TileButton;
import com.seltanix.weibu.sociable.community.bean.GiftBean;
import com.seltanix.weibu.sociable.mine.activity.FriendInfoActivity;
import com.seltanix.weibu.sociable.mine.activity.ReasonForReportingActivity;
import com.seltanix.weibu.sociable.mine.bean.UserInfoBean;
import com.seltanix.weibu.sociable.mine.iview.UserInfoView;
import com.seltanix.weibu.sociable.mine.presenter.UserInfoPresenter;
import com.seltanix.weibu.tool.dialog.TipDialog;
import com.seltanix.weibu.tool.home.activity.MainActivity;
import com.seltanix.weibu.tool.home.bean.AssistantBean;
import com.seltanix.weibu.tool.home.bean.IbResultBean;
import com.seltanix.weibu.tool.home.iview.IBaseResultView;
import com.seltanix.weibu.tool.home.presenter.IbCommonPresenter;
import com.seltanix.weibu.tool.hudong.InitiateInvitationActivity;
import com.seltanix.weibu.tool.quwan.InstructionsActivity;
import com.seltanix.weibu.tool.shell.RechargeShellActivity;
import com.seltanix.weibu.utils.PermissionCheckUtil;
import com.seltanix.weibu.utils.UserUtils;
import com.seltanix.weibu.widget.TextViewHelperKt;
import com.seltanix.weibu.widget.ViewHelperKt;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.umeng.analytics.MobclickAgent;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import kotlin.Unit;

import me.hgj.jetpackmvvm.base.BaseEvent;
import me.hgj.jetpackmvvm.ext.util.LogExtKt;
import me.hgj.jetpackmvvm.util.GlideUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class ToolChatActivity extends BaseActivity implements IBaseResultView, UserInfoView {

    /**
     * Receives the Uri picked by a screen started with request code 1011 or 1012; onActivityResult
     * forwards it here only when this is non-null.
     */
    public IUIKitCallBack uiKitCallBack;
    /**
     * Parsed from the "chatInfo" JSON extra; its id is the peer's user id and is passed to
     * Integer.parseInt in several places, so a non-numeric id throws outside the guarded loop in
     * init.
     */
    public ChatInfo chatInfo;
    public boolean isKf; // 是否是客服聊天
    /**
     * Not read from the extras: init sets it when the peer id equals the user id of a loaded
     * assistant.
     */
    public boolean isAssistant; // 是否是小助手聊天
    /**
     * Read from the extras and cleared by showDriftBottleFail, so the drift bottle dialog fires at
     * most once per back press sequence.
     */
    public boolean isMatch; // 是否是漂流瓶

    public MsgViewModel viewModel;
    /**
     * Cleared by showCommunityFail; while true, the first sent message schedules the 60-second
     * reply check.
     */
    public boolean isUnlock; // 社区解锁 单向连接
    public Dialog dialog; // 对话框
    public TipDialog tipDialog; // 消息弹窗
    /**
     * Flipped to false on the first EVENT_SEND_MESSAGE event; onBackPressed and onTipDismissed
     * read it to decide whether the user engaged.
     */
    public boolean noMessageSent = true; // 是否没发信息
    // 骰子动画结束后收起动画，what 为 0 时发送骰子消息
    public Handler diceHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Any other what value is ignored.
            if (msg.what == 0 || msg.what == 1) {
                if (gifSz != null) {
                    gifSz.pause();
                    ivBgzz.setVisibility(View.GONE);
                    gifSz.setVisibility(View.GONE);
                }
                if (msg.what == 0) {
                    MessageCustom custom = new CustomHelloMessage();
                    // nextInt(6) yields 0..5, so point is always 1..6. Math.abs has no effect on
                    // that range.
                    int point = Math.abs(new Random().nextInt(6)) + 1;
                    // The payload carries the business id and the rolled point as text, while the
                    // extra text becomes the preview and the action type repeats the point for
                    // rendering.
                    custom.setBusinessID("dice_game");
                    custom.setContent(String.valueOf(point));
                    MessageInfo info = MessageInfoUtil.buildCustomMessage(JsonUtil.parserObjectToGson(custom));
                    info.setExtra("[扔骰子]");
                    info.setActionType(point);
                    info.setMsgType(131);
                    mChatLayout.sendMessage(info, false);
                    // The layout is re-initialised after sending, the same step the gift branch of
                    // showResult takes.
                    mChatLayout.initDefault();
                }
            }
        }
    };

    @BindView(R.id.chat_layout)
    ChatLayout mChatLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ivGf)
    TextView ivGf;
    @BindView(R.id.rlUserInfo)
    RelativeLayout rlUserInfo;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.ivLevel)
    ImageView ivLevel;
    @BindView(R.id.ivPlatinum)
    ImageView ivPlatinum;
    @BindView(R.id.userTitleImg)
    ImageView userTitleImg;
    @BindView(R.id.userTitle)
    TextView userTitle;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.userTitleContainer)
    FrameLayout userTitleContainer;
    @BindView(R.id.ivMoreUserInfo)
    ImageView ivMoreUserInfo;
    /**
     * Its label is either the pin toggle or the report entry, depending on userInfoBean's group
     * id; see findView and clickView.
     */
    @BindView(R.id.tbTop)
    TileButton tbTop;
    @BindView(R.id.btnAddFriend)
    Button btnAddFriend;

    @BindView(R.id.tvTc)
    TextView tvTc;
    @BindView(R.id.tvTc2)
    TextView tvTc2;
    @BindView(R.id.tvQmd)
    TextView tvQmd;
    @BindView(R.id.tvZpTip)
    TextView tvZpTip;
    @BindView(R.id.layoutQmd)
    ConstraintLayout layoutQmd;
    @BindView(R.id.gifSz)
    GifView gifSz;
    @BindView(R.id.ivBgzz)
    ImageView ivBgzz;
    @BindView(R.id.tbAl)
    TileButton tbAl;
    @BindView(R.id.tvReport)
    TextView tvReport;

    /**
     * Updated only by the getIntimate result; it stays 0 until that arrives, so playDiceGame shows
     * the tip and canSendMessage treats intimacy as below 9.
     */
    public int intimacy = 0;
    /**
     * From the extras; init paints the title red, but onSameCityUsers later overwrites the color
     * with the level color for a matching peer.
     */
    public boolean isNameRed;
    /**
     * Replaced by the getGiftList result only when that list is non-null; while empty,
     * canSendMessage can still block sending but shows no dialog.
     */
    public ArrayList<GiftBean> gifts = new ArrayList<>(); // 礼物集合
    /**
     * Read once from the launch extras and not reassigned elsewhere in this class.
     */
    public boolean isFriend; // 是否是好友，是否可以进行视频电话
    /**
     * loadBlacklist only ever sets this to true; the static setBlacklisted is the only other
     * writer.
     */
    public boolean isBlacklisted; // 是否被拉入黑名单

    /**
     * A single presenter issues the overview, intimacy, gift and report requests; all replies
     * arrive in showResult and are told apart by their tag.
     */
    public IbCommonPresenter ibPresenter;
    /**
     * The giveGift result reads this field instead of carrying the gift, so it must still hold the
     * gift that was sent when the reply arrives.
     */
    public GiftBean selDialogGift; // 选择的礼物
    @BindView(R.id.ivDh)
    SVGAImageView ivDh;
    /**
     * The peer's profile from getUserInfo, separate from userInfoBean, which this class compares
     * against message senders as the local user.
     */
    public UserInfoBean userInfo;
    /**
     * An empty string means nothing is queued; only the most recent queued url is kept.
     */
    public String pendingAnimationUrl; //用于等待当前播放动画完毕再继续播
    private Boolean topChat; // Pin state after the last confirmed toggle, null until then.
    /**
     * Set in findView and onResume, and cleared in onDestroy only while it still points at that
     * activity.
     */
    public static ToolChatActivity instance;
    public UserInfoPresenter userInfoPresenter;

    /**
     * Registered in findView and unregistered in onDestroy; it stays null when findView finishes
     * early for missing extras.
     */
    public IntentFilter receiverFilter;
    public LocalReceiver localReceiver;

    @Override
    public int setViewId() {
        return R.layout.activity_tool_chat;
    }

    /**
     * Needs viewModel to exist first; the observer is bound to this activity's lifecycle.
     */
    private void createObserver() {
        viewModel.getSessionSameCityLiveData().observe(this, this::onSameCityUsers);
    }

    /**
     * Setting a transparent color drops the finished drawable, and ivBgzz is hidden too because
     * the dice animation shares that dim backdrop.
     */
    private void hideSvga() {
        ivDh.setImageResource(R.color.transparent);
        ivDh.setVisibility(View.GONE);
        ivBgzz.setVisibility(View.GONE);
    }

    /**
     * Plays one SVGA animation at a time: a request that arrives while ivDh is visible only
     * replaces pendingAnimationUrl. For example, if gift A is playing when B and then C arrive, B
     * is dropped and C plays after A finishes.
     */
    private void playSvgaAnimation(String url) {
        if (ivDh.getVisibility() == View.VISIBLE) {
            pendingAnimationUrl = url;
            return;
        }
        // Cleared before starting so that the finish callback does not replay the url that is now
        // playing.
        pendingAnimationUrl = "";
        ivBgzz.setVisibility(View.VISIBLE);
        ivDh.setVisibility(View.VISIBLE);
        ivDh.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
            }

            @Override
            public void onFinished() {
                // A gift animation follows a gift reply, so intimacy is refreshed here;
                // loadIntimacy drops calls made within a second of the last one.
                loadIntimacy();
                ivDh.clear();

                hideSvga();

                // hideSvga has already made ivDh GONE, so this recursive call starts the queued
                // url instead of queuing it again.
                if (!TextUtils.isEmpty(pendingAnimationUrl)) {
                    playSvgaAnimation(pendingAnimationUrl);
                }
            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onStep(int frame, double percentage) {
            }
        });
        try {
            SVGAParser parser = new SVGAParser(this);
            // Decoding runs asynchronously; the view shows only after onComplete sets the drawable
            // and starts it.
            parser.decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    ivDh.setImageDrawable(drawable);
                    ivDh.startAnimation();
                }

                @Override
                public void onError() {
                    hideSvga();
                }
            }, null);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            hideSvga();
        }
    }

    /**
     * The static accessors down to getUserInfoBean take the activity explicitly and read or change
     * its state, including the private hideSvga and playSvgaAnimation.
     */
    public static boolean isKfChat(ToolChatActivity activity) {
        return activity.isKf;
    }

    public static boolean isAssistantChat(ToolChatActivity activity) {
        return activity.isAssistant;
    }

    public static ChatInfo getChatInfo(ToolChatActivity activity) {
        return activity.chatInfo;
    }

    public static String getPendingAnimationUrl(ToolChatActivity activity) {
        return activity.pendingAnimationUrl;
    }

    public static void setBlacklisted(ToolChatActivity activity, boolean value) {
        activity.isBlacklisted = value;
    }

    public static void hideAnimationView(ToolChatActivity activity) {
        activity.hideSvga();
    }

    public static void playAnimation(ToolChatActivity activity, String url) {
        activity.playSvgaAnimation(url);
    }

    public static void openPeerInfo(ToolChatActivity activity) {
        activity.openFriendInfo();
    }

    /**
     * Returns userInfoBean, the local user's data, not the peer's userInfo field.
     */
    public static UserInfoBean getUserInfoBean(ToolChatActivity activity) {
        return activity.userInfoBean;
    }

    @Override
    public void findView() {
        // Published before the extras check, so the static field points here even if the screen
        // finishes right away.
        instance = ToolChatActivity.this;
        // Needed for onMessageEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        PreferenceUtil.commitBoolean("isToolModel", true);
        SoftHideKeyBoardUtil.assistActivity(this);
        // Views are bound before init and the header code touch them.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
        Bundle bundle = getIntent().getExtras();
        // Without extras the screen finishes before parsing chatInfo or registering localReceiver,
        // which is why onDestroy checks localReceiver for null.
        if (null == bundle) {
            finish();
            return;
        }
        isFriend = bundle.getBoolean("isFriend", false);
        isNameRed = bundle.getBoolean("isNameRed", false);
        isKf = bundle.getBoolean("isKf", false);
        isMatch = bundle.getBoolean("isMatch", false);
        isUnlock = bundle.getBoolean("isUnlock", false);
        // The success dialog for each launch mode is shown as soon as its flag is read.
        if (isUnlock) {
            showUnlockSuccess();
        }
        isMatchSuccess = bundle.getBoolean("isMatchSuccess", false);
        if (isMatchSuccess) {
            showSoulMatchSuccess();
        }
        chatInfo = new Gson().fromJson(bundle.getString("chatInfo"), ChatInfo.class);

        viewModel = new ViewModelProvider(this).get(MsgViewModel.class);
        createObserver();
        // Only the peer's id is sent, and the observer delivers the reply to onSameCityUsers.
        List<String> list = new ArrayList();
        list.add(chatInfo.getId());
        viewModel.sessionSameCity(list);

        ibPresenter = new IbCommonPresenter();
        ibPresenter.attachView(this, this);
        // The reply is handled by showResult according to its tag.
        ibPresenter.requestIbOverview();
        // The gift dialog reads the shell balance loaded here.
        MyBaseAppKt.getAppViewModel().loadBalance();

        userInfoPresenter = new UserInfoPresenter();
        userInfoPresenter.attach(this, this);

        // A built-in warning text is used when no "getTips" preference has been stored.
        String html = PreferenceUtil.getString("getTips", "加QQ和下载其他软件都是诈骗！");
        tvZpTip.setText(html);

        // Runs asynchronously, so isBlacklisted may still be false when the user first taps a call
        // button.
        loadBlacklist();

        // Group id 4 turns tbTop into the pin toggle and any other value into the report entry;
        // init refines the pin label once chatInfo is known.
        if ((userInfoBean != null) && (userInfoBean.getGroupId() == 4)) {
            tbTop.setText("置顶");
        } else {
            tbTop.setText("举报");
        }
        TextViewHelperKt.setReportSpannableString(tvReport);
        receiverFilter = new IntentFilter();
        receiverFilter.addAction("invite_dice_game");
        receiverFilter.addAction("play_animation");
        localReceiver = new LocalReceiver();
        // Being registered as not exported, the receiver gets no broadcasts for these actions from
        // other apps.
        registerReceiver(localReceiver, receiverFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // A missing chat or empty id ends the screen in the else branch.
        if (null != chatInfo && !TextUtils.isEmpty(chatInfo.getId())) {
            if (isNameRed) {
                tvTitle.setTextColor(getResources().getColor(R.color.colorRed));
            }

            // Each assistant's user id is compared with the parsed peer id. For example, a peer id
            // "10001" matching an assistant with user id 10001 hides the pin/report button and the
            // more-info icon and stops the loop. A non-numeric id throws on every iteration, and
            // each throw is logged and skipped.
            List<AssistantBean> assistants = MyBaseAppKt.getDeviceViewModel().getAssistantsLiveData().getValue();
            if (null != assistants && !assistants.isEmpty()) {
                for (AssistantBean a : assistants) {
                    try {
                        if (a.getUserID() == Integer.parseInt(chatInfo.getId())) {
                            tbTop.setVisibility(View.INVISIBLE);
                            ivMoreUserInfo.setVisibility(View.GONE);
                            isAssistant = true;
                            break;
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        LogExtKt.LogW("mChatInfo.getId(): " + chatInfo.getId());
                    }
                }
            }

            mChatLayout.initDefault();
            // The pin label shows the current pin state only for group 4 and only outside customer
            // service.
            if ((userInfoBean != null) && (userInfoBean.getGroupId() == 4) && (!isKf)) {
                if (chatInfo.isTopChat()) {
                    tbTop.setText("已置顶");
                } else {
                    tbTop.setText("置顶");
                }
            }
            mChatLayout.setChatInfo(chatInfo);

            // Sensitive words in the title are masked with '*'; onResume later sets the unmasked
            // chat name whenever one is present.
            tvTitle.setText(SensitiveWordsUtils.replaceSensitiveWord(chatInfo.getChatName(), '*'));


            mChatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemLongClickListener() {
                @Override
                public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                    mChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
                }

                @Override
                public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                    // Avatar taps are ignored for customer service and assistant chats, and for
                    // messages sent by the local user.
                    if (isKf || isAssistant) {
                        return;
                    }
                    if (messageInfo == null) {
                        return;
                    }
                    if (!messageInfo.getFromUser().equals(userInfoBean.getUser_id()))
                        openFriendInfo();
                }
            });

            // The layout is customised here without a level; onSameCityUsers customises it again
            // with the peer's level once that arrives.
            ChatLayoutHelper helper = new ChatLayoutHelper(this);
            helper.customizeChatLayout(mChatLayout);
            // Friends get no stranger card and, unless the peer is an assistant, get video and
            // voice buttons. Customer service keeps the default layout. For strangers the profile
            // is fetched, and getUserInfo then shows the card through updateUserInfoView.
            if (isFriend || isKf) {
                if (!isKf) {
                    rlUserInfo.setVisibility(View.GONE);
                    if (!isAssistant) {
                        mChatLayout.setVideoAndVoice(
                                view -> onVideoCallClick(view),
                                view -> onVoiceCallClick(view));
                    }
                }
            } else {
                JSONObject json = new JSONObject();
                try {
                    json.put("userId", chatInfo.getId());
                    userInfoPresenter.updateUserInfo(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // 如果聊天对象或会话 ID 为空
            finish();
        }
        // This runs even after finish() was requested above, and hides every peer-related control
        // for customer service.
        if (isKf) {
            ivMoreUserInfo.setVisibility(View.GONE);
            tvZpTip.setVisibility(View.GONE);
            tbAl.setVisibility(View.GONE);
            tbTop.setVisibility(View.GONE);
            rlUserInfo.setVisibility(View.GONE);
            ivGf.setVisibility(View.VISIBLE);
            layoutQmd.setVisibility(View.GONE);
        }
    }

    private void onVideoCallClick(View view) {
        call(true);
    }


    private void onVoiceCallClick(View view) {
        call(false);
    }

    /**
     * Uses request code 10013, the same as openFriendInfo, so both results share the branch in
     * onActivityResult.
     */
    public final void openFriendProfile() {
        Intent intent = new Intent(this, ToolFriendProfileActivity.class);
        intent.putExtra("content", new Gson().toJson(chatInfo));
        intent.putExtra("isFriend", isFriend);
        intent.putExtra("intimate", intimacy);
        startActivityForResult(intent, 10013);
    }

    public final void openFriendInfo() {
        Bundle bundle = new Bundle();
        bundle.putInt("userId", Integer.parseInt(chatInfo.getId()));
        bundle.putBoolean("isSocial", true);
        Intent intent = new Intent(this, FriendInfoActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 10013);
    }

    /**
     * Checks run in order: Bluetooth first, then blacklist, then friendship, then runtime
     * permissions. With Bluetooth off, the user is asked for the connect permission and shown the
     * system enable dialog; the call itself is not started in that path. A video call needs camera
     * and microphone, a voice call only the microphone.
     */
    private void call(boolean isVideo) {
        if (!BleManager.getInstance().isBlueEnable()) {
            PermissionCheckUtil.INSTANCE.requestBluetoothConnect(this, permission -> {
                if (permission) {
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableBtIntent, 100);
                }
                return Unit.INSTANCE;
            });
        } else {
            if (isBlacklisted) {
                // The list is reloaded, but loadBlacklist can only set the flag to true, not clear
                // it.
                loadBlacklist();
                ToastUtil.toastLongMessage("对方已被你拉入黑名单", this);
                return;
            }
            if (!isFriend) {
                ToastUtil.toastLongMessage("添加好友后，方可进行互动哦！", this);
            } else {
                String requestTips;
                String[] permissions;
                if (isVideo) {
                    requestTips = "该功能需要授权相机和麦克风权限";
                } else {
                    requestTips = "该功能需要授权麦克风权限";
                }
                if (isVideo) {
                    permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,};
                } else {
                    permissions = new String[]{Manifest.permission.RECORD_AUDIO,};
                }
                PermissionCheckUtil.INSTANCE.ensurePermissions(this, requestTips, permission -> {
                    if (permission) {
                        Intent intent = new Intent(ToolChatActivity.this, InitiateInvitationActivity.class);
                        intent.putExtra("friendUID", chatInfo.getId());
                        intent.putExtra("isVideoChat", isVideo);
                        startActivity(intent);
                    }
                    return Unit.INSTANCE;
                }, permissions);
            }
        }
    }

    private void onSameCityUsers(List<BottleUser> bottleUsers) {
        // The list holds entries for the requested peer. For an empty list nothing changes, and
        // entries for any other account hide the level, platinum and title views.
        if (!bottleUsers.isEmpty()) {
            for (BottleUser b : bottleUsers) {
                if (b.getAccount() == Integer.parseInt(chatInfo.getId()) && !isKf) {
                    tvTitle.setTextColor(UserUtils.INSTANCE.getLevelColor(this, b.getLevel()));
                    ivLevel.setImageResource(UserUtils.INSTANCE.getLevelTitleImage(b.getLevel()));
                    ivLevel.setVisibility(View.VISIBLE);
                    // A custom title badge takes precedence; without one the platinum badge shows
                    // for level 4 and up, for example level 5 shows it and level 3 hides it.
                    if (b.getTitleType() > 0 && b.getTitleInfo() != null) {
                        userTitleContainer.setVisibility(View.VISIBLE);
                        userTitle.setText(b.getTitleInfo().getTitleName());
                        GlideUtils.INSTANCE.loadImage(userTitleImg, b.getTitleInfo().getTitleUrl());
                    } else {
                        boolean isPlatinum = b.getLevel() >= 4;
                        ViewHelperKt.setVisible(ivPlatinum, isPlatinum);
                    }
                    // Only the value 1 shows the same-city label; any other value hides it.
                    if (b.isSameCity() == 1) {
                        tvTc2.setVisibility(View.VISIBLE);
                    } else {
                        tvTc2.setVisibility(View.GONE);
                    }
                    // The layout is re-customised with the peer's level and then re-initialised so
                    // the change takes effect.
                    ChatLayoutHelper helper = new ChatLayoutHelper(this);
                    helper.customizeChatLayout(mChatLayout,b.getLevel());
                    mChatLayout.initDefault();
                } else {
                    ivLevel.setVisibility(View.GONE);
                    ivPlatinum.setVisibility(View.GONE);
                    userTitleContainer.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns without touching the callback; a successful one forwards the
        // data Uri.
        if (requestCode == 1011 || requestCode == 1012) {
            if (resultCode != RESULT_OK) {
                return;
            }
            Uri uri = data.getData();
            if (uiKitCallBack != null) {
                uiKitCallBack.onSuccess(uri);
            }
        } else if (requestCode == 1 && resultCode == 3) {
            String userInfo = data.getStringExtra("user_id_select");
            String nickName = data.getStringExtra("user_namecard_select");
            mChatLayout.getInputLayout().updateInputText(nickName, userInfo);
        } else if (requestCode == 10013) {
            if (resultCode == RESULT_OK) {
                int type = data.getIntExtra("type", 0);
                if (type == 2) {
                    showGiftDialog();
                } else {
                    finish();
                }
            }
        }
    }

    public void setUiKitCallBack(IUIKitCallBack uiKitCallBack) {
        this.uiKitCallBack = uiKitCallBack;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // The customer-service preference values are reset when the chat closes.
        PreferenceUtil.commitString("kfAvatarUrl", "");
        PreferenceUtil.commitBoolean("isZxKf", false);
        super.onDestroy();
        if (mChatLayout != null) {
            mChatLayout.exitChat();
        }
        if (localReceiver != null) {
            unregisterReceiver(localReceiver);
        }
        // A newer chat screen may already have replaced the static reference in its own onResume;
        // the check keeps that reference. For example, if chat B resumed after chat A, destroying
        // A leaves instance pointing at B.
        if (instance == ToolChatActivity.this) {
            instance = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reassigned on each resume so the foreground chat screen is the one referenced.
        instance = ToolChatActivity.this;
        MuSeApplication.isCalling = false;
        // Paired with the false set in onPause, so the chat manager knows whether the chat is on
        // screen.
        mChatLayout.getChatManager().setChatFragmentShow(true);
        // An empty chat name is fetched from the conversation; otherwise the stored name is shown.
        if (null != chatInfo && TextUtils.isEmpty(chatInfo.getChatName())) {
            loadConversationTitle();
        } else {
            tvTitle.setText(chatInfo.getChatName());
        }
        // Intimacy is reloaded on each resume, subject to the one-second throttle in loadIntimacy.
        if (!isKf) {
            loadIntimacy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AudioPlayer.getInstance().stopPlay();
        mChatLayout.getChatManager().setChatFragmentShow(false);
    }

    @Override
    public void onBackPressed() {
        // The checks run in this order. The drift bottle and unlock modes look for any message
        // from the peer, while soul match looks at whether the local user sent anything. Each
        // failure dialog clears its own flag, so a later back press falls through to the next
        // check or to a normal close.
        if (isMatch && hasNoMessageFrom(chatInfo.getId())) {
            showDriftBottleFail();
        } else if (isMatchSuccess && noMessageSent) {
            showSoulMatchFail();
        } else if (isUnlock && hasNoMessageFrom(chatInfo.getId())) {
            showCommunityFail();
        } else {
            super.onBackPressed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        switch (event.getCode()) {
            case "EVENT_SEND_MESSAGE":
                // Only the first send in unlock mode schedules the check, because noMessageSent is
                // false afterwards; the delayed task checks whether the activity is finishing or
                // destroyed before acting.
                if (isUnlock && noMessageSent) {
                    tvTitle.postDelayed(() -> {
                        showCommunityTipDelayed(); // 用户没有回复
                    }, 60000);
                }
                noMessageSent = false;
                break;
        }
    }

    public final void showAddFriendDialog() {
        // The click lambda dismisses whatever the shared dialog field holds at click time.
        dialog = DialogUtil.dialogToolTips(this, "提示", "是否向对方发送好友申请？", "确定", (v) -> {
            dialog.dismiss();
            // The request text is the stored local nickname followed by the app's friend-request
            // string.
            String wording = PreferenceUtil.getString("nickname", "") + "  " + MuSeApplication.instance.getResources().getString(R.string.friend_apply);
            V2TIMFriendAddApplication application = new V2TIMFriendAddApplication(chatInfo.getId());
            application.setAddWording(wording);
            application.setAddType(V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH);
            application.setAddSource("android");
            V2TIMManager.getFriendshipManager().addFriend(application, new V2TIMValueCallback<V2TIMFriendOperationResult>() {
                @Override
                public void onSuccess(V2TIMFriendOperationResult v2TIMFriendOperationResult) {
                    // Known result codes map to string resources; 30001 is split by its result
                    // info text, and unmapped codes are shown raw with their info.
                    switch (v2TIMFriendOperationResult.getResultCode()) {
                        case 0:
                            ToastUtil.toastLongMessage(getResources().getString(R.string.friend_application));
                            break;
                        case 30525:
                            ToastUtil.toastShortMessage(getResources().getString(R.string.set_in_blacklist));
                            break;
                        case 30539:
                            ToastUtil.toastShortMessage(getResources().getString(R.string.wait_agree_friend));
                            break;
                        case 30515:
                            ToastUtil.toastShortMessage(getResources().getString(R.string.in_blacklist));
                            break;
                        case 30516:
                            ToastUtil.toastShortMessage(getResources().getString(R.string.forbid_add_friend));
                            break;
                        case 30014:
                            ToastUtil.toastShortMessage(getResources().getString(R.string.other_friend_limit));
                            break;
                        case 30010:
                            ToastUtil.toastShortMessage(getResources().getString(R.string.friend_limit));
                            break;
                        case 30001:
                            if (TextUtils.equals(v2TIMFriendOperationResult.getResultInfo(), "Err_SNS_FriendAdd_Friend_Exist")) {
                                ToastUtil.toastShortMessage(getResources().getString(R.string.have_be_friend));
                            } else {
                                ToastUtil.toastShortMessage(getResources().getString(R.string.friend_limit));
                            }
                            break;
                        default:
                            ToastUtil.toastLongMessage(v2TIMFriendOperationResult.getResultCode() + " " + v2TIMFriendOperationResult.getResultInfo());
                            break;
                    }
                }

                @Override
                public void onError(int code, String desc) {
                    ToastUtil.toastLongMessage("发送申请失败，请稍后重试！");
                    MuSeApplication.instance.onImError("ToolChat", code);
                }
            });
        });

    }

    /**
     * Fetches the local user's blacklist and marks the peer as blacklisted when listed. Codes
     * whose decimal form begins with 95, such as 9501, get the network toast, and others go to the
     * application's IM error handler. On success the loop stops at the first match, and no match
     * leaves the flag unchanged.
     */
    public final void loadBlacklist() {
        V2TIMManager.getFriendshipManager().getBlackList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onError(int code, String desc) {
                if (("" + code).startsWith("95")) {
                    ToastUtil.toastShortMessage("网络异常，请检查手机网络后重启APP", ToolChatActivity.this);
                } else {
                    MuSeApplication.instance.onImError("ToolChat", code);
                }
            }

            @Override
            public void onSuccess(List<V2TIMFriendInfo> infos) {
                if (infos != null && infos.size() > 0) {
                    for (V2TIMFriendInfo info : infos) {
                        if (getChatInfo(ToolChatActivity.this) != null && !TextUtils.isEmpty(getChatInfo(ToolChatActivity.this).getId())) {
                            if (TextUtils.equals(info.getUserID(), getChatInfo(ToolChatActivity.this).getId())) {
                                isBlacklisted = true;
                                return;
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * An intimacy below 1 only shows the tip. Otherwise it logs a report, shows the dice overlay
     * and sends a signal to the peer whose mode matches the action LocalReceiver listens for.
     * After 1200 ms the handler hides the overlay and sends the dice message with a random point
     * from 1 to 6.
     */
    public void playDiceGame() {
        if (intimacy < 1) {
            showDiceTip(1);
        } else {
            if (gifSz != null) {
                report("qmd_rsz");
                ivBgzz.setVisibility(View.VISIBLE);
                gifSz.setVisibility(View.VISIBLE);
                gifSz.play();
                HashMap<String, Object> customMap = new HashMap<>();
                customMap.put("seltanix", "json");
                customMap.put("cmd", "data");
                customMap.put("userid", PreferenceUtil.getUserId());
                customMap.put("recvuserid", chatInfo.getId());
                customMap.put("mode", "invite_dice_game");
                String signalJson = new Gson().toJson(customMap);
                MuSeApplication.instance.sendSignal(chatInfo.getId(), signalJson);
                if (diceHandler != null) {
                    diceHandler.sendEmptyMessageDelayed(0, 1200);
                }
            }
        }
    }

    @OnClick({R.id.ibBack, R.id.ivMoreUserInfo, R.id.tbTop, R.id.tbAl, R.id.tvReport, R.id.rlUserInfo, R.id.btnAddFriend})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.ibBack:
                onBackPressed();
                break;
            case R.id.btnAddFriend:
                showAddFriendDialog();
                break;
            case R.id.rlUserInfo:
                openFriendInfo();
                break;
            case R.id.ivMoreUserInfo:
                openFriendProfile();
                break;
            case R.id.tbTop:
                // For group 4 the pin toggle uses the last confirmed state when there is one, and
                // chatInfo's original state before the first toggle.
                if ((userInfoBean != null) && (userInfoBean.getGroupId() == 4)) {
                    setConversationTop("c2c_" + chatInfo.getId(), topChat != null ? topChat : chatInfo.isTopChat());
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", chatInfo.getId());
                    IntentUtil.gotoActivity(this, ReasonForReportingActivity.class, bundle);
                }
                break;
            case R.id.tbAl:
                // Logs an analytics event with the local user's id and sex and the peer's id
                // before opening the guide page.
                Map<String, Object> map = new HashMap<>();
                map.put("userId", userInfoBean.getUser_id());
                map.put("sex", userInfoBean.getSex());
                map.put("friendUserId", chatInfo.getId());
                MobclickAgent.onEventObject(this, "tool_scam_button", map);
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://www.chatapp.example/banner/warn.html");
                bundle.putString("title", "防诈指南");
                IntentUtil.gotoActivity(this, InstructionsActivity.class, bundle);
                break;
            case R.id.tvReport:
                if (!isKf) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("userId", chatInfo.getId());
                    IntentUtil.gotoActivity(this, ReasonForReportingActivity.class, bundle1);
                }
                break;
        }
    }

    /**
     * isTop is the current state and the request asks for the opposite. For example, with isTop
     * false the conversation is pinned, and on success topChat becomes true and the label reads
     * pinned. Errors are only logged and leave the label and topChat unchanged.
     */
    public final void setConversationTop(String conversationId, boolean isTop) {
        V2TIMManager.getConversationManager().pinConversation(conversationId, !isTop, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                topChat = !isTop;
                if (isTop) {
                    tbTop.setText("置顶");
                } else {
                    tbTop.setText("已置顶");
                }
            }

            @Override
            public void onError(int i, String s) {
                LLog.i("联网", "pinConversation error:" + i + ", desc:" + s);
            }
        });
    }

    /**
     * 非好友的男性用户发送消息达到一定数量且亲密度不足时弹出送礼弹窗，此时不允许发送
     */
    public boolean canSendMessage() {
        // Only strangers whose local user has sex 1 are counted. The counter key joins the local
        // user id, "msgCount" and the peer id, so it is kept per pair in preferences.
        if (!isFriend && userInfoBean.getSex() == 1) {
            int msgCount = PreferenceUtil.getInt(userInfoBean.getUser_id() + "msgCount" + chatInfo.getId(), 0);
            // For example, after 15 counted sends with intimacy 8 and no recharge, sending is
            // blocked. With intimacy 9 it is allowed and the count becomes 16.
            if (msgCount >= 15 && intimacy < 9 && !userInfoBean.isRecharge()) {
                if (gifts != null && gifts.size() > 0) {
                    report("gift_pop");
                    // The first callback sends the chosen gift. The second replaces the gift
                    // dialog with a recharge prompt whose confirm button opens the recharge
                    // screen.
                    dialog = DialogUtil.dialogToolGift(this, gifts, (v) -> {
                        onGiftChosen((GiftBean) v);
                    }, view -> {
                        dialog.dismiss();
                        dialog = DialogUtil.dialogToolTips(this, "余额不足", "当前用户贝壳余额不足，请先充值！", "立即充值", "取消", (v) -> {
                            dialog.dismiss();
                            onRechargeClick(v);
                        });
                    });
                }
                // The send is refused even when no gift list is loaded and no dialog appears.
                return false;
            }
            PreferenceUtil.commitInt(userInfoBean.getUser_id() + "msgCount" + chatInfo.getId(), msgCount + 1);
        }
        return true;
    }

    public void showGiftDialog() {
        // Any showing dialog held in the shared field blocks this one; showDiceTip dismisses its
        // own dialog before calling here so the gift dialog can open.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = DialogUtil.dialogGift(this, 2, gifts, (v) -> {
            onGiftChosen((GiftBean) v);
        }, view -> onRechargeClick(view));
    }

    private void onRechargeClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("origin", "gift_bottle");
        IntentUtil.gotoActivity(this, RechargeShellActivity.class, bundle);
    }

    /**
     * dialog must still hold the dialog that offered the gift, since it is dismissed before the
     * gift is stored and sent.
     */
    private void onGiftChosen(GiftBean gift) {
        dialog.dismiss();
        selDialogGift = gift;
        sendGift();
    }

    private void sendGift() {
        JSONObject data = new JSONObject();
        try {
            // The peer id and gift id go to the server; its reply comes back to showResult's
            // giveGift branch, which reads selDialogGift to build the message.
            data.put("give_user_id", Integer.parseInt(chatInfo.getId()));
            data.put("gift_id", selDialogGift.getId());
            ibPresenter.requestIbSettings(data);
            Map<String, Object> map = new HashMap<>();
            map.put("userId", userInfoBean.getUser_id());
            map.put("userSex", userInfoBean.getSex() == 1 ? "男" : "女");
            map.put("giftId", selDialogGift.getId());
            map.put("giftName", selDialogGift.getName());
            MobclickAgent.onEventObject(this, "Send_gifts", map);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Records a page event, adding the local user's sex when userInfoBean is loaded.
     */
    private void report(String page) {
        JSONObject data = new JSONObject();
        try {
            data.put("page", page);
            if (userInfoBean != null) {
                data.put("sex", userInfoBean.getSex());
            }
            ibPresenter.requestIbResult(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新用户信息
     */
    @Override
    public void getUserInfo(UserInfoBean userInfo) {
        // A null profile is ignored and leaves the card as it was.
        if (userInfo != null) {
            this.userInfo = userInfo;
            updateUserInfoView();
        }
    }

    /**
     * 更新用户信息界面
     */
    public final void updateUserInfoView() {
        if (userInfo != null) {
            rlUserInfo.setVisibility(View.VISIBLE);
            // The avatar loads only when the value contains "http"; otherwise the view keeps its
            // current image.
            if (!TextUtils.isEmpty(userInfo.getAvatar()) && userInfo.getAvatar().contains("http"))
                ImageLoaderUtil.getInstance().displayFromCircleNet(ToolChatActivity.this, userInfo.getAvatar(), avatar);
            name.setText(SensitiveWordsUtils.replaceSensitiveWord(userInfo.getNickname(), '*'));
            // Sex 1 gets the male icon and any other value the female icon; the text joins star
            // sign, age and the age suffix.
            if (userInfo.getSex() == 1)
                tvSex.setCompoundDrawables(Utils.getDrawable(this, R.mipmap.xin_icon_man), null, null, null);
            else
                tvSex.setCompoundDrawables(Utils.getDrawable(this, R.mipmap.xin_icon_woman), null, null, null);
            tvSex.setText(userInfo.getStar() + "  " + userInfo.getAge() + " " + getResources().getString(R.string.age_s));
        } else {
            rlUserInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Loading, toast and failure callbacks from the presenters are ignored here, so failed
     * requests leave the views unchanged.
     */
    @Override
    public void showLoading(String tag) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showFail(String msg) {

    }

    @Override
    public void showNotNetWork(String msg) {

    }

    @Override
    public void showResult(Object obj) {
        // Results without a tag or of another type are ignored.
        if (obj == null || !(obj instanceof IbResultBean)) {
            return;
        }
        IbResultBean response = (IbResultBean) obj;
        if (TextUtils.isEmpty(response.getTag())) {
            return;
        }
        switch (response.getTag()) {
            case "getGiftList":
                if (null != response.getGiftBeans()) {
                    gifts = response.getGiftBeans();
                }
                break;
            case "getIntimate":
                // The stored value gates the dice game and the message limit, and the input layout
                // refreshes its views once it changes.
                intimacy = response.getIntimateNum();
                if (!isKf) {
                    layoutQmd.setVisibility(View.VISIBLE);
                    tvQmd.setText("亲密度：" + response.getIntimateNum());
                    mChatLayout.getInputLayout().setViewVisibility();
                }
                break;
            case "giveGift":
                // The new balance is written into the local user's bean, persisted and pushed to
                // the app-wide view model before the gift message goes out.
                if (userInfoBean != null) {
                    userInfoBean.setAmount(response.getTotalAmount());
                    SharedPreferencesUtils.getInstance(this).saveObjectData(userInfoBean);
                }
                MyBaseAppKt.getAppViewModel().updateShells(response.getTotalAmount());
                CustomHelloMessage customHelloMessage = new CustomHelloMessage();
                customHelloMessage.setBusinessID("send_gifts");
                customHelloMessage.setGif(selDialogGift.getGif());
                customHelloMessage.setImg(selDialogGift.getImg());
                customHelloMessage.setText(selDialogGift.getName());
                customHelloMessage.setGiftId(selDialogGift.getId());
                MessageInfo info = MessageInfoUtil.buildCustomMessage(JsonUtil.parserObjectToGson(customHelloMessage));
                info.setExtra("送出礼物：" + selDialogGift.getName());
                info.setGiftId(selDialogGift.getId());
                info.setGiftUrl(selDialogGift.getGif());
                info.setDataPath(selDialogGift.getImg());
                // After the message is sent, its gif url is queued through playSvgaAnimation, so
                // gifts that arrive close together play one after another.
                info.setMsgType(130);
                mChatLayout.sendMessage(info, false);
                mChatLayout.initDefault();
                playSvgaAnimation(selDialogGift.getGif());
                break;
        }
    }

    public void loadIntimacy() {
        // Calls within 1000 ms of the last one under this key are dropped and not retried; for
        // example, a resume right after an animation ends issues one request.
        if (Utils.isFastClick(1000, "getIntimate()")) {
            return;
        }
        JSONObject data = new JSONObject();
        try {
            if (chatInfo != null) {
                if (!TextUtils.isEmpty(chatInfo.getId())) {
                    data.put("toUserId", Integer.parseInt(chatInfo.getId()));
                    ibPresenter.requestIbConfig(data);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void loadConversationTitle() {
        // Uses the same "c2c_" id form as the pin toggle; errors leave the title unchanged.
        V2TIMManager.getConversationManager().getConversation("c2c_" + chatInfo.getId(), new V2TIMValueCallback<V2TIMConversation>() {
            @Override
            public void onSuccess(V2TIMConversation v2TIMConversation) {
                if (v2TIMConversation != null) {
                    tvTitle.setText(SensitiveWordsUtils.replaceSensitiveWord(v2TIMConversation.getShowName(), '*'));
                }
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    public class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A dice invite for this peer shows the overlay and posts what 1, so it hides without
            // sending a roll; invites for other ids are ignored.
            if (intent.getAction().equals("invite_dice_game")) {
                String id = intent.getStringExtra("friendId");
                if (getChatInfo(ToolChatActivity.this) != null && !TextUtils.isEmpty(id)) {
                    if (getChatInfo(ToolChatActivity.this).getId().equals(id)) {
                        if (gifSz != null) {
                            ivBgzz.setVisibility(View.VISIBLE);
                            gifSz.setVisibility(View.VISIBLE);
                            gifSz.play();
                            if (diceHandler != null) {
                                diceHandler.sendEmptyMessageDelayed(1, 1200);
                            }
                        }
                    }
                }
            } else if (intent.getAction().equals("play_animation")) {
                String url = intent.getStringExtra("url");
                // A non-empty url goes through the same queue as gift animations.
                if (!TextUtils.isEmpty(url)) {
                    playAnimation(ToolChatActivity.this, url);
                }
            }
        }
    }


    /**
     * The gift button dismisses this tip before opening the gift dialog, which would otherwise
     * refuse to open over a showing dialog.
     */
    public final void showDiceTip(int minIntimacy) {
        dialog = DialogUtil.dialogToolTips(this, "扔骰子", "亲密度达到" + minIntimacy + "才能扔骰子！\n文字聊天和赠送礼物都可以提高亲密度哦！", "送礼物", "去文字聊天", (v) -> {
            dialog.dismiss();
            showGiftDialog();
        });
    }

    /**
     * Returns true when the history from getHistoryMsg is null or empty, or when no message in it
     * was sent by the given id. Null entries and null senders are skipped; for example, a history
     * of only local messages returns true.
     */
    public final boolean hasNoMessageFrom(String targetSenderId) {
        LogExtKt.LogD("targetId: " + targetSenderId);
        if (mChatLayout.getHistoryMsg() == null || mChatLayout.getHistoryMsg().isEmpty()) {
            return true;
        }
        for (MessageInfo message : mChatLayout.getHistoryMsg()) {
            if (message != null && message.getFromUser() != null) {
                LogExtKt.LogD("messageId: " + message.getFromUser());
                if (targetSenderId.equals(message.getFromUser())) {
                    return false;
                }
            }
        }
        return true;
    }

    private void showCommunityTipDelayed() {
        // Runs 60 seconds after the first send, when the screen may already be closing, and then
        // does nothing.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        boolean noMessageFromTarget = hasNoMessageFrom(chatInfo.getId());
        if (noMessageFromTarget) {
            showCommunityFail();
        }
    }

    /**
     * Read from the extras and cleared by showSoulMatchFail.
     */
    public boolean isMatchSuccess;

    /**
     * No button listeners are set, so this dialog only informs.
     */
    public final void showSoulMatchSuccess() {
        tipDialog = new TipDialog(this);
        tipDialog.setBackground(R.drawable.bg_r24_gradient_f2bfed_fff5f0);
        tipDialog.setIcon(R.drawable.dialog_tip_match_success, 0xffffffbe);
        tipDialog.setTitleText("灵魂匹配提示", 64);
        tipDialog.setContent("叮咚！成功为你连线到一位此刻在线的小伙伴！");
        tipDialog.setTip("暮暮的暖心提示：暮暮能帮你打开一扇门，但门后的风景需要你们共同创造。可能会相见恨晚，也可能只是礼貌问候，这都很常见～请放松，享受遇见陌生人本身的好奇与乐趣。如果感觉不对，随时可以离开，我们马上开始下一场邂逅！", 17);
        tipDialog.show();
    }

    public final void showSoulMatchFail() {
        // Cleared first so a second back press does not show this dialog again. Close finishes the
        // chat, while the buttons open the main screen on the drift bottle tab or on the community
        // tab, passing isMatch.
        isMatchSuccess = false;
        tipDialog = new TipDialog(this);
        tipDialog.setBackground(R.drawable.bg_r24_gradient_f2bfed_fff5f0);
        tipDialog.setIcon(R.drawable.dialog_tip_match_fail, 0xffffffbe);
        tipDialog.setTitleText("灵魂匹配提示", 64);
        tipDialog.setContent("电波好像没有对上频...没关系的！每一次尝试都是勇敢的探索，结果并非定义你的标准。暮暮是带你体验更多可能，而不是一次就必须成功。");
        tipDialog.setAdditional("接下来怎么玩？",16);
        tipDialog.setTip("错过了灵魂匹配？没关系，去捞瓶子吧！成千上万多瓶子，等着你来开启新惊喜！", 16);
        tipDialog.setTip2("坚持一下，缘分可能就在下一秒", 21);
        tipDialog.setLeftText("扔瓶子", R.color.color_e7646c, R.color.color_1ae7646c);
        tipDialog.setRightText("灵魂匹配", R.drawable.bg_r100_gradient_e76562_e957bd);
        tipDialog.setCloseListener(() -> {
            tipDialog.dismiss();
            finish();
            return null;
        });
        tipDialog.setLeftListener(() -> {
            tipDialog.dismiss();
            goToMainTab("漂流瓶", true, false);
            return null;
        });
        tipDialog.setRightListener(() -> {
            tipDialog.dismiss();
            goToMainTab("社区", false, isMatch);
            return null;
        });
        tipDialog.show();
    }

    public final void showDriftBottleFail() {
        // Cleared before the listeners are built, and the right button reads the field when
        // clicked, so it passes false unless isMatch is set again.
        isMatch = false;
        tipDialog = new TipDialog(this);
        tipDialog.setBackground(R.drawable.bg_r24_gradient_b4f6ff_ffeaf7);
        tipDialog.setIcon(R.drawable.dialog_tip_other_not_message, 0xffffffb2);
        tipDialog.setTitleText("漂流瓶提示", 52);
        tipDialog.setContent("看来这次信号的连接不太稳定呢...没关系，这不是你的问题哦！暮暮为你准备了两个选择：");
        tipDialog.setLeftTip("再扔一个瓶子，换一片海域，试试新的缘分");
        tipDialog.setRightTip("寻找一个此刻在线，迫不及待想聊天的人");
        tipDialog.setLeftText("扔瓶子", R.color.c_3366ff, R.color.c_1a3366ff);
        tipDialog.setRightText("灵魂匹配", R.drawable.bg_r100_gradient_6a8fff_17e0ff);
        tipDialog.setCloseListener(() -> {
            tipDialog.dismiss();
            finish();
            return null;
        });
        tipDialog.setLeftListener(() -> {
            tipDialog.dismiss();
            goToMainTab("漂流瓶", true, false);
            return null;
        });
        tipDialog.setRightListener(() -> {
            tipDialog.dismiss();
            goToMainTab("社区", false, isMatch);
            return null;
        });
        tipDialog.show();
    }

    public final void showCommunityFail() {
        // Cleared first; closing goes through onTipDismissed, which finishes the chat only if the
        // local user never sent a message.
        isUnlock = false;
        tipDialog = new TipDialog(this);
        tipDialog.setBackground(R.drawable.bg_r24_gradient_b4f6ff_ffeaf7);
        tipDialog.setIcon(R.drawable.dialog_tip_unlock_not_reply, 0xffffffde);
        tipDialog.setTitleText("社区提示", 64);
        tipDialog.setContent("这次的单向连线似乎没有回响呢...你已经做了所有你能做的，剩下的交给缘分就好，一个人的心意不值得纠结，社区里还有无数鲜活的故事等你发现。把精力留给下一个可能的人，好吗？");
        tipDialog.setAdditional("（ 补充：暮暮抱抱你，或许TA 只是睡着了，去看看热帖转移一下注意力吧～）", 16);
        tipDialog.setCloseListener(() -> {
            return onTipDismissed();
        });
        tipDialog.show();
    }

    public final void showUnlockSuccess() {
        tipDialog = new TipDialog(this);
        tipDialog.setBackground(R.drawable.bg_r24_gradient_b4f6ff_ffeaf7);
        tipDialog.setIcon(R.drawable.dialog_tip_unlock_success, 0xffffffde);
        tipDialog.setTitleText("社区提示", 64);
        tipDialog.setContent("私聊通道已经为你搭建好啦！暮暮的真心话：你已经勇敢地迈出了第一步！不过，对方可能暂时没看手机，或者想法有了变化，这都是社交中的常态。如果暂时没有回音，请别失落。可以逛逛社区其他热帖，等待缘分的再次降临～");
        tipDialog.setAdditional("（ 补充：悄悄说，买了卡就是缘分的小火苗，多逛多聊，总会遇到那个愿意和你双向奔赴的人～）", 17);
        tipDialog.show();
    }

    /**
     * Returns null to satisfy the Kotlin Unit callback type.
     */
    private Unit onTipDismissed() {
        tipDialog.dismiss();
        if (noMessageSent) {
            finish();
        }
        return null;
    }

    /**
     * The drift bottle and match flags are added only when true, and the chat finishes once the
     * main screen is started.
     */
    public final void goToMainTab(String homeTab, boolean needJump, boolean isMatch) {
        Intent intent = new Intent(ToolChatActivity.this, MainActivity.class);
        intent.putExtra("gotoType", 0);
        intent.putExtra("homeTab", homeTab);
        if (needJump) {
            intent.putExtra("isDanmaku", true);
        }
        if (isMatch) {
            intent.putExtra("isMatch", true);
        }
        startActivity(intent);
        finish();
    }
}
