/*
 * Runs a one-to-one chat for a bottle conversation. Both the local IM account and the partner's id
 * carry a "bottle_" prefix, which is stripped whenever a numeric user id goes to the server.
 * findView binds the views, logs into IM, registers the local broadcast receiver and creates the
 * gift, chat, user-info and notice presenters. init then reads the ChatInfo and Bottle extras,
 * configures the chat layout and starts the partner-profile, bottle-detail and notice loads. A
 * gift send runs from a broadcast or the gift dialog through sendGiftMessage to the presenter, and
 * showFailure then posts the custom gift message and plays its SVGA animation.
 */
package com.seltanix.weibu.sociable.home.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.bean.Bottle;
import com.seltanix.weibu.common.tencent.IUIKitCallBack;
import com.seltanix.weibu.common.tencent.MessageInfo;
import com.seltanix.weibu.common.tencent.MessageInfoUtil;
import com.seltanix.weibu.common.tencent.SensitiveWordsUtils;
import com.seltanix.weibu.common.tencent.base.CustomHelloMessage;
import com.seltanix.weibu.common.tencent.chat.ChatLayout;
import com.seltanix.weibu.common.tencent.chat.ChatLayoutHelper;
import com.seltanix.weibu.common.tencent.chat.base.ChatInfo;
import com.seltanix.weibu.common.tencent.chat.layout.message.MessageLayout;
import com.seltanix.weibu.common.tencent.contact.IcFriendProfileActivity;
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
import com.seltanix.weibu.sociable.base.HttpRequestUtils;
import com.seltanix.weibu.sociable.community.bean.GiftBean;
import com.seltanix.weibu.sociable.community.iview.GiftView;
import com.seltanix.weibu.sociable.community.presenter.GiftPresenter;
import com.seltanix.weibu.sociable.mine.activity.FriendInfoActivity;
import com.seltanix.weibu.sociable.mine.activity.UserInfoActivity;
import com.seltanix.weibu.sociable.mine.bean.UserInfoBean;
import com.seltanix.weibu.sociable.mine.iview.UserInfoView;
import com.seltanix.weibu.sociable.mine.presenter.UserInfoPresenter;
import com.seltanix.weibu.sociable.news.bean.ChatMsgBean;
import com.seltanix.weibu.sociable.news.iview.ChatView;
import com.seltanix.weibu.sociable.news.presenter.ChatPresenter;
import com.seltanix.weibu.tool.home.bean.NoticeBean;
import com.seltanix.weibu.tool.home.iview.NoticeView;
import com.seltanix.weibu.tool.home.presenter.NoticePresenter;
import com.seltanix.weibu.tool.msg.ChatActivity;
import com.seltanix.weibu.tool.shell.RechargeShellActivity;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.umeng.analytics.MobclickAgent;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.apache.commons.lang3.StringUtils;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class BottleChatActivity extends BaseActivity implements GiftView, ChatView, UserInfoView, NoticeView {


    /**
     * Static handle to the live instance, set in findView. onDestroy clears it only when it still
     * points at this activity, so an older instance finishing does not unset a newer one.
     */
    public static BottleChatActivity currentInstance;
    @BindView(R.id.chat_layout)
    ChatLayout mChatLayout;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.rlUserInfo)
    RelativeLayout rlUserInfo;
    @BindView(R.id.ivTitleHead)
    ImageView ivTitleHead;
    @BindView(R.id.llUserInfo)
    RelativeLayout llUserInfo;
    @BindView(R.id.ivDh)
    SVGAImageView ivDh;
    @BindView(R.id.ivBgzz)
    ImageView ivBgzz;
    @BindView(R.id.tvZpTip)
    TextView tvZpTip;

    /**
     * Conversation target. After init its id always carries the "bottle_" prefix, and several
     * methods pass the numeric part to Integer.parseInt, so a non-numeric id throws
     * NumberFormatException there.
     */
    public ChatInfo chatInfo;

    /**
     * Filled by showGiftList once the presenter delivers the gifts. It stays empty until then, so
     * a send_gifts broadcast that arrives early falls back to the dialog.
     */
    public ArrayList<GiftBean> giftList = new ArrayList<>();
    /**
     * Gift being sent, set by the receiver or onGiftSelected. showFailure reads it again to build
     * the chat message, so it must still be non-null when that callback runs.
     */
    public GiftBean selectedGift;

    public IntentFilter receiverFilter;
    public LocalReceiver localReceiver;

    public GiftPresenter giftPresenter;
    public Dialog giftDialog;
    public ChatPresenter chatPresenter;
    public UserInfoBean chatUserInfo;
    public UserInfoPresenter userInfoPresenter;
    public NoticePresenter noticePresenter;
    public Bottle bottle;

    public String pendingAnimationUrl; // 用于存储待播放的动画URL

    /**
     * Handles the two actions registered in findView: send_gifts picks a gift by its giftId extra,
     * and play_animation plays the SVGA at the url extra.
     */
    public class LocalReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            LLog.i("联网 unTransaction BottleChat " + intent.getAction());
            if (intent.getAction().equals("send_gifts")) {   // 送出礼物
                // A missing extra yields 0, which takes the dialog branch below; a giftId such as
                // 7 that matches no loaded gift also opens the dialog.
                int gi = intent.getIntExtra("giftId", 0);
                if (gi > 0) {
                    selectedGift = null;
                    for (GiftBean bean : giftList) {
                        if (bean.getId() == gi) {
                            selectedGift = bean;
                            break;
                        }
                    }
                    if (selectedGift != null) {
                        sendGiftMessage();
                    } else {
                        showGiftDialog();  // 指定编号礼物的礼物还未加载或者未知，显示礼物列表，让用户选
                    }
                } else {
                    showGiftDialog();  // 未传入指定礼物编号，显示礼物列表，让用户选
                }
            } else if (intent.getAction().equals("play_animation")) {
                String url = intent.getStringExtra("url");
                playGiftAnimation(url);
            }
        }
    }

    @Override
    public int setViewId() {
        return R.layout.activity_chat;
    }

    @Override
    public void findView() {
        currentInstance = this;
        // Keeps a single chat screen open: any open ChatActivity is finished and its static handle
        // cleared before this one is built.
        if (ChatActivity.instance != null) {
            ChatActivity.instance.finish();
            ChatActivity.instance = null;
        }

        SoftHideKeyBoardUtil.assistActivity(this);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.black)
                .navigationBarDarkIcon(true)
                .init();

        // Logs into IM under the local user's bottle account, so user 12345 becomes bottle_12345.
        // userInfoBean comes from the base class and must already hold the user when this runs.
        loginIm("bottle_" + userInfoBean.getUser_id());

        receiverFilter = new IntentFilter();
        receiverFilter.addAction("play_animation");
        receiverFilter.addAction("send_gifts");
        // Registered as not exported, so only broadcasts sent from within this app reach the
        // receiver; onDestroy unregisters it.
        registerReceiver(localReceiver = new LocalReceiver(), receiverFilter, Context.RECEIVER_NOT_EXPORTED);

        giftPresenter = new GiftPresenter();
        giftPresenter.attachView(this, this);
        giftPresenter.loadReceivedGifts();  // 加载礼物列表，用户从礼物列表中选择
        chatPresenter = new ChatPresenter();
        chatPresenter.attachView(this, this);
        userInfoPresenter = new UserInfoPresenter();
        userInfoPresenter.attach(this, this);
        noticePresenter = new NoticePresenter();
        noticePresenter.attachView(this, this);

        // The empty listener makes the dim overlay clickable, so it consumes taps during an
        // animation and they do not reach the views beneath it.
        ivBgzz.setOnClickListener(v -> {

        });

        if (llUserInfo != null) {
            llUserInfo.setOnClickListener(view -> {
                Intent intent = new Intent(this, FriendInfoActivity.class);
                intent.putExtra("isBottle", true);
                // chatInfo is read when the view is tapped, not when the listener is set, so the
                // prefixed id from init is used; "bottle_12345" becomes 12345.
                intent.putExtra("userId", Integer.parseInt(chatInfo.getId().replace("bottle_", "")));
                startActivity(intent);
            });
        }

    }

    @Override
    public void init(Bundle bundle) {
        // Without extras, or without a ChatInfo, the activity closes at once, because every later
        // step reads chatInfo.
        Bundle intentData = getIntent().getExtras();
        if (null == intentData) {
            finish();
            return;
        }
        bottle = (Bottle) intentData.getSerializable("bottle");
        chatInfo = (ChatInfo) intentData.getSerializable("chatInfo");

        setIvRight(R.mipmap.icon_dt_more, this::onProfileClick);

        if (null == chatInfo) {
            finish();
            return;
        }
        // Moves the partner id into the bottle namespace: "12345" becomes "bottle_12345", and an
        // id that already holds the prefix is left as is.
        if (!chatInfo.getId().contains("bottle_")) {
            chatInfo.setId("bottle_" + chatInfo.getId());
        }

        mChatLayout.initDefault();
        mChatLayout.setChatInfo(chatInfo);
        // The title starts as the chat name with sensitive words masked by '*'; getUserInfo later
        // replaces it with the partner's nickname.
        setTvTitleName(SensitiveWordsUtils.replaceSensitiveWord(chatInfo.getChatName(), '*'));

        //设置点击
        mChatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemLongClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                mChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                if (messageInfo == null) {
                    return;
                }
                // Avatar taps do nothing in conversations whose c2c id is listed in the
                // littleHelperIds preference.
                String ids = PreferenceUtil.getString("littleHelperIds", "");
                if (ids.contains("c2c_" + chatInfo.getId())) {
                    return;
                }
                // Own messages open the local profile. Any other sender opens the partner's
                // profile, built from the conversation id rather than from the message sender.
                if (messageInfo.getFromUser().replace("bottle_", "").equals(userInfoBean.getUser_id())) {
                    IntentUtil.gotoActivity(BottleChatActivity.this, UserInfoActivity.class);
                } else {
                    Intent intent = new Intent(BottleChatActivity.this, FriendInfoActivity.class);
                    intent.putExtra("isBottle", true);
                    intent.putExtra("userId", Integer.parseInt(chatInfo.getId().replace("bottle_", "")));
                    startActivity(intent);
                }
            }
        });

        //实现自定义消息
        new ChatLayoutHelper(this).customizeChatLayout(mChatLayout);
        loadUserInfo(); //加载聊天用户信息
        // A Bottle passed in the extras is used as is; otherwise it is fetched from the server.
        // Either way, the header fills only after the profile load has also completed.
        if (null != bottle) {
            updateUserInfoViews();
        } else {
            loadBottleDetail();
        }
        loadNotice();
    }

    /**
     * POSTs the numeric partner id as fuserid to fetch the bottle. When response.result is true,
     * the fishingBottle.Bottle string is parsed with Gson and the header refreshed. A false
     * result, a JSON error or a network failure leaves bottle null and the header hidden.
     */
    public final void loadBottleDetail() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("fuserid", Integer.parseInt(chatInfo.getId().replace("bottle_", "")));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpRequestUtils.sendJsonRequest(this, "getBottle", "/muse_api/v2/bottle/detail",
                jsonObject, "POST", new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void onRequestFinished(int id) {
                    }

                    @Override
                    public void onRequestStart(Request request, int id) {
                    }

                    @Override
                    public void onNetworkUnavailable(String message) {
                    }

                    @Override
                    public void getResponseData(String responses) {
                        try {
                            JSONObject j = new JSONObject(responses);
                            JSONObject jsonObject1 = j.getJSONObject("response");
                            boolean result = jsonObject1.getBoolean("result");
                            jsonObject1.getString("msg");
                            if (result) {
                                JSONObject object = j.getJSONObject("fishingBottle");
                                bottle = JsonUtil.parserGsonToObject(object.optString("Bottle"), Bottle.class);
                                if (bottle != null) {
                                    updateUserInfoViews();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void returnException(Exception e, String urls) {
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 with result 3 returns a picked member's id and name card, and both are
        // inserted into the input field.
        if (requestCode == 1) {
            if (resultCode == 3) {
                String userId = data.getStringExtra("user_id_select");
                String userName = data.getStringExtra("user_namecard_select");
                mChatLayout.getInputLayout().updateInputText(userName, userId);
            }
        } else if (requestCode == 1011 || requestCode == 1012) {
            // For requests 1011 and 1012, a cancelled pick returns here. Otherwise the returned
            // Uri goes to the callback set through setUiKitCallback, and a null callback is
            // skipped.
            if (resultCode != Activity.RESULT_OK) {
                return;
            }

            Uri uri = data.getData();
            if (uiKitCallback != null) uiKitCallback.onSuccess(uri);
        } else if (requestCode == 10013) {
            if (resultCode == Activity.RESULT_OK) {
                finish();
            } else {
                mChatLayout.initDefault();
            }
        }
    }

    /**
     * 更多按钮点击，打开聊天对象资料页
     */
    public final void onProfileClick(View view) {
        Intent intent = new Intent(this, IcFriendProfileActivity.class);
        intent.putExtra("content", chatInfo);
        startActivityForResult(intent, 10013);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (currentInstance == this) {
            currentInstance = null;
        }
        // Pairs with the registration in findView and runs before the chat layout exits the
        // conversation.
        unregisterReceiver(localReceiver);
        if (mChatLayout != null) {
            mChatLayout.exitChat();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Voice playback stops when the screen leaves the foreground. The chat manager is told the
        // chat is hidden until onResume marks it shown again.
        AudioPlayer.getInstance().stopPlay();
        mChatLayout.getChatManager().setChatFragmentShow(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        mChatLayout.getChatManager().setChatFragmentShow(true);
    }

    /**
     * Makes the IM session belong to the given bottle account. An id without "bottle" gets the
     * prefix. Login is skipped only when the current IM user already equals that id and contains
     * "bottle_", so moving from 12345 to bottle_12345 logs in again. Failures are logged and
     * passed with their code to the application's onImError.
     */
    public final void loginIm(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        if (!userId.contains("bottle")) {
            userId = "bottle_" + userId;
        }
        LLog.i("联网 LoginUser1：" + V2TIMManager.getInstance().getLoginUser() + ",userId:" + userId);
        if (TextUtils.isEmpty(V2TIMManager.getInstance().getLoginUser()) || !V2TIMManager.getInstance().getLoginUser().contains("bottle_") || !V2TIMManager.getInstance().getLoginUser().equals(userId)) {
            // The application supplies the signature for the prefixed id, the same id that is
            // passed to login.
            String userSig = MuSeApplication.getUserSig(userId);
            V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    LLog.i("联网 LoginUser：" + V2TIMManager.getInstance().getLoginUser());
                }

                @Override
                public void onError(int code, String desc) {
                    LLog.i("联网 Bc IM onError: " + code + "," + desc);
                    MuSeApplication.instance.onImError("BottleChatActivity onError", code);
                }

            });
        }
    }

    /**
     * Receives the Uri from requests 1011 and 1012 in onActivityResult and stays null until
     * setUiKitCallback is called.
     */
    public IUIKitCallBack uiKitCallback;

    public void setUiKitCallback(IUIKitCallBack uiKitCallback) {
        this.uiKitCallback = uiKitCallback;
    }

    /**
     * Called from the gift dialog. The dialog is dismissed and selectedGift replaced by the picked
     * gift before the send starts.
     */
    public final void onGiftSelected(GiftBean gift) {
        giftDialog.dismiss();
        selectedGift = gift;
        sendGiftMessage();
    }

    /**
     * Opens the recharge page with origin gift_bottle when the dialog's recharge button is tapped.
     */
    public final void onRechargeClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("origin", "gift_bottle");
        IntentUtil.gotoActivity(BottleChatActivity.this, RechargeShellActivity.class, bundle);
    }

    /**
     * Plays one SVGA gift animation at a time, with a single-slot queue. If A is playing and B
     * then C arrive, C overwrites B, so only C plays after A and B is dropped. A malformed URL or
     * a parse error hides the views without starting the pending URL.
     */
    public final void playGiftAnimation(String giftUrl) {
        // 如果当前正在播放动画，则将新请求的动画URL存储起来，等当前动画播放完毕后再播放
        if (ivDh.getVisibility() == View.VISIBLE) {
            pendingAnimationUrl = giftUrl;
            return;
        }


        pendingAnimationUrl = ""; //清空之前的待播放动画URL

        ivBgzz.setVisibility(View.VISIBLE); // 动画开始播放时显示
        ivDh.setVisibility(View.VISIBLE); // 动画开始播放时显示
        ivDh.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                // The views must be hidden before the recursive call. playGiftAnimation checks
                // ivDh visibility, and a still-visible view would just store the URL again and
                // never play it.
                ivDh.clear();
                hideAnimation();
                // 当前动画播放完毕后，检查是否有待播放的动画
                if (!TextUtils.isEmpty(pendingAnimationUrl)) {
                    playGiftAnimation(pendingAnimationUrl); // 递归播放待播放的动画
                }
            }

            @Override
            public void onStep(int i, double v) {

            }

            @Override
            public void onRepeat() {

            }
        });
        SVGAParser parser = new SVGAParser(this);
        URL urls = null;
        try {
            urls = new URL(giftUrl);
            // Decoding runs asynchronously. The drawable is set and started only in onComplete,
            // while the overlay and the view are already visible from the steps above.
            parser.decodeFromURL(urls, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    ivDh.setImageDrawable(drawable);
                    ivDh.startAnimation();
                }

                @Override
                public void onError() {
                    hideAnimation(); // 请求失败时隐藏
                }
            }, null);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            hideAnimation(); // 捕获到异常时隐藏
        }
    }

    /**
     * Resets the animation view to transparent and hides it together with its overlay.
     * playGiftAnimation's visibility check relies on ivDh being GONE after this.
     */
    public final void hideAnimation() {
        ivDh.setImageResource(R.color.transparent);
        ivDh.setVisibility(View.GONE);
        ivBgzz.setVisibility(View.GONE);
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String msg) {
        ToastUtil.toastLongMessage(msg, this);
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showNotNetWork(String msg) {
        ToastUtil.toastLongMessage(msg, this);
    }

    @Override
    public void showFail(String msg) {
        ToastUtil.toastLongMessage(msg, this);
    }

    /**
     * A null list keeps the previously loaded gifts.
     */
    @Override
    public void showGiftList(ArrayList<GiftBean> giftList) {
        if (giftList != null) {
            this.giftList = giftList;
        }
    }

    @Override
    public void showMessageList(ArrayList<ChatMsgBean> chatMsgBeans) {

    }

    @Override
    public void showMessage(ChatMsgBean chatMsgBean) {

    }

    @Override
    public void showGiftHistory(ArrayList<GiftBean> giftBeans) {

    }

    @Override
    public void showNotice(NoticeBean notice) {
        // The notice bar shows only when the notice has non-empty content and is hidden otherwise.
        if (notice != null && !TextUtils.isEmpty(notice.getContent())) {
            tvZpTip.setVisibility(View.VISIBLE);
            tvZpTip.setText(notice.getContent());
        } else {
            tvZpTip.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing while a gift dialog is already showing, so repeated broadcasts do not stack
     * dialogs. Picking a gift runs onGiftSelected, and the recharge button runs onRechargeClick.
     */
    public void showGiftDialog() {
        if (giftDialog != null && giftDialog.isShowing()) {
            return;
        }
        giftDialog = DialogUtil.dialogGift(this, 1,
                giftList, gift -> onGiftSelected(gift), view -> onRechargeClick(view));
    }

    /**
     * Submits the gift to the partner's numeric id and logs a Send_gifts analytics event with the
     * local user's id, sex (1 maps to "男", any other value to "女"), gift id and name. The chat
     * message and the animation come later, in showFailure. selectedGift must be non-null here.
     */
    public final void sendGiftMessage() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("give_user_id", Integer.parseInt(chatInfo.getId().replace("bottle_", "")));
            jsonObject.put("gift_id", selectedGift.getId());
            giftPresenter.submitGift(jsonObject);
            Map<String, Object> map = new HashMap<>();
            map.put("userId", userInfoBean.getUser_id());
            map.put("userSex", userInfoBean.getSex() == 1 ? "男" : "女");
            map.put("giftId", selectedGift.getId());
            map.put("giftName", selectedGift.getName());
            MobclickAgent.onEventObject(BottleChatActivity.this, "Send_gifts", map);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showFailure(String msg) {
        // A purely numeric msg is taken as the new balance, stored on userInfoBean and persisted,
        // so "480" sets the amount to 480. An empty or non-numeric msg leaves the balance
        // unchanged, and the gift message is still sent.
        if (!TextUtils.isEmpty(msg) && StringUtils.isNumeric(msg)) {
            userInfoBean.setAmount(Integer.parseInt(msg));
            SharedPreferencesUtils sp = SharedPreferencesUtils.getInstance(this);
            sp.saveObjectData(userInfoBean);
        }
        // Serialises a custom IM payload with business id send_gifts and the gift's gif, image,
        // name and id.
        CustomHelloMessage customHelloMessage = new CustomHelloMessage();
        customHelloMessage.setBusinessID("send_gifts");
        customHelloMessage.setGif(selectedGift.getGif());
        customHelloMessage.setImg(selectedGift.getImg());
        customHelloMessage.setText(selectedGift.getName());
        customHelloMessage.setGiftId(selectedGift.getId());
        String customStr = JsonUtil.parserObjectToGson(customHelloMessage);
        MessageInfo info = MessageInfoUtil.buildCustomMessage(customStr);
        // The extra text, gift id, gif URL and image path set on the MessageInfo let the chat list
        // render the gift.
        info.setExtra("送出礼物：" + selectedGift.getName());
        info.setGiftId(selectedGift.getId());
        info.setGiftUrl(selectedGift.getGif());
        info.setDataPath(selectedGift.getImg());
        info.setMsgType(130); // 礼物消息
        // After the send, the input is reset and the gift's gif goes through the single-slot
        // animation queue.
        mChatLayout.sendMessage(info, false);
        mChatLayout.initDefault();
        playGiftAnimation(selectedGift.getGif());

    }

    @Override
    public void getUserInfo(UserInfoBean userInfo) {
        // The same callback serves the local user and the partner. A profile whose id equals the
        // local user's is saved and replaces userInfoBean. Any other profile becomes chatUserInfo,
        // sets the title avatar and masked nickname, and refreshes the header.
        if (userInfo != null && userInfo.getUser_id().equals(userInfoBean.getUser_id())) {
            SharedPreferencesUtils sp = SharedPreferencesUtils.getInstance(this);
            sp.saveObjectData(userInfo);
            this.userInfoBean = userInfo;
        } else {
            chatUserInfo = userInfo;
            if (null != chatUserInfo && !TextUtils.isEmpty(chatUserInfo.getAvatar())) {
                if (ivTitleHead != null) {
                    ImageLoaderUtil.getInstance().displayFromCircleNet(MuSeApplication.instance, chatUserInfo.getAvatar(), ivTitleHead);
                }
            }
            setTvTitleName(SensitiveWordsUtils.replaceSensitiveWord(chatUserInfo.getNickname(), '*'));
            updateUserInfoViews();
        }
    }

    /**
     * Requests the partner's profile with the unprefixed id sent as a string, unlike the integer
     * ids in the other requests; the result comes back through getUserInfo.
     */
    public final void loadUserInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", chatInfo.getId().replace("bottle_", ""));
            userInfoPresenter.loadUserInfo(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public int counter = 0;


    /**
     * Fills the header card from the bottle's thrower and the partner profile, and hides the card
     * unless both are loaded. Because of this, either load can call it on completion, and the card
     * appears only after the second one.
     */
    public final void updateUserInfoViews() {
        if (null != bottle && null != chatUserInfo) {
            rlUserInfo.setVisibility(View.VISIBLE);
            // The thrower's avatar wins only when it contains "http"; otherwise the partner's
            // avatar is used. The nickname follows the same thrower-first order.
            if (!TextUtils.isEmpty(bottle.getThrowUser().getAvatar()) && bottle.getThrowUser().getAvatar().contains("http")) {
                ImageLoaderUtil.getInstance().displayFromCircleNet(this, bottle.getThrowUser().getAvatar(), avatar);
            } else if (null != chatUserInfo && !TextUtils.isEmpty(chatUserInfo.getAvatar())) {
                ImageLoaderUtil.getInstance().displayFromCircleNet(this, chatUserInfo.getAvatar(), avatar);
            }
            if (!TextUtils.isEmpty(bottle.getThrowUser().getNickname())) {
                name.setText(SensitiveWordsUtils.replaceSensitiveWord(bottle.getThrowUser().getNickname(), '*'));
            } else if (null != chatUserInfo && !TextUtils.isEmpty(chatUserInfo.getNickname())) {
                name.setText(SensitiveWordsUtils.replaceSensitiveWord(chatUserInfo.getNickname(), '*'));
            }
            // Sex 1 gets the male icon, and every other value, including an unset one, gets the
            // female icon.
            if (null != chatUserInfo && chatUserInfo.getSex() == 1) {
                tvSex.setCompoundDrawables(Utils.getDrawable(this, R.mipmap.xin_icon_man), null, null, null);
            } else {
                tvSex.setCompoundDrawables(Utils.getDrawable(this, R.mipmap.xin_icon_woman), null, null, null);
            }
            // Joins age, height and star with " · ". With age 25, height "170cm" and no star, the
            // text "25岁 · 170cm · " trims to "25岁 · 170cm ·". Cutting the trailing dot then leaves
            // "25岁 · 170cm " with its space kept.
            StringBuffer info = new StringBuffer();
            if (chatUserInfo.getAge() > 0) {
                info.append(chatUserInfo.getAge()).append("岁 · ");
            }
            if (!TextUtils.isEmpty(chatUserInfo.getHeight())) {
                info.append(chatUserInfo.getHeight()).append(" · ");
            }
            if (!TextUtils.isEmpty(chatUserInfo.getStar())) {
                info.append(chatUserInfo.getStar());
            }
            String tvContent = info.toString().trim();
            if (tvContent.endsWith("·")) {
                tvSex.setText(tvContent.substring(0, tvContent.length() - 1));
            } else {
                tvSex.setText(tvContent);
            }
        } else {
            rlUserInfo.setVisibility(View.GONE);
        }
    }


    /**
     * Requests the notice of type 4. The result arrives in showNotice, which shows or hides
     * tvZpTip.
     */
    public final void loadNotice() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", 4);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        noticePresenter.loadNotice(jsonObject);
    }

}
