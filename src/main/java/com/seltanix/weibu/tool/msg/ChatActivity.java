/*
 * Runs a one-to-one chat screen on top of ChatLayout and acts as the view for several presenters,
 * whose results come back through the interface methods this activity implements. findView creates
 * the presenters and registers a local broadcast receiver. init, which needs those presenters to
 * exist already, reads ChatInfo from the intent extras and then requests templates, intimacy,
 * partner info and a notice. Gifts, SVGA animations and the dice overlay are driven by broadcasts
 * and by showResult, which switches on each response tag. A call runs through prepareCall,
 * showCharges or the call-type dialog, then requestCall; the pending call type then makes
 * showError open the call screen. Many dialogs share the single dialog field.
 */
package com.seltanix.weibu.tool.msg;

import android.app.Dialog;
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cunoraz.gifview.library.GifView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.base.Constant;
import com.seltanix.weibu.base.MyBaseAppKt;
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
import com.seltanix.weibu.sociable.community.bean.ConfigBean;
import com.seltanix.weibu.sociable.community.bean.GiftBean;
import com.seltanix.weibu.sociable.community.bean.UrlBean;
import com.seltanix.weibu.sociable.home.iview.ReportUserView;
import com.seltanix.weibu.sociable.home.presenter.ReportUserPresenter;
import com.seltanix.weibu.sociable.mine.activity.FriendInfoActivity;
import com.seltanix.weibu.sociable.mine.activity.UserInfoActivity;
import com.seltanix.weibu.sociable.mine.bean.ChargesBean;
import com.seltanix.weibu.sociable.mine.bean.UserInfoBean;
import com.seltanix.weibu.sociable.mine.iview.ChargesView;
import com.seltanix.weibu.sociable.mine.iview.UserInfoView;
import com.seltanix.weibu.sociable.mine.presenter.ChargesPresenter;
import com.seltanix.weibu.sociable.mine.presenter.UserInfoPresenter;
import com.seltanix.weibu.sociable.news.bean.ChatMsgBean;
import com.seltanix.weibu.sociable.news.iview.ChatView;
import com.seltanix.weibu.sociable.news.iview.TemplateView;
import com.seltanix.weibu.sociable.news.presenter.ChatPresenter;
import com.seltanix.weibu.sociable.news.presenter.TemplatePresenter;
import com.seltanix.weibu.sociable.speed_dating.activity.VideoCallActivity;
import com.seltanix.weibu.sociable.speed_dating.activity.VoiceCallActivity;
import com.seltanix.weibu.tool.home.bean.IbResultBean;
import com.seltanix.weibu.tool.home.bean.NoticeBean;
import com.seltanix.weibu.tool.home.iview.IBaseResultView;
import com.seltanix.weibu.tool.home.iview.NoticeView;
import com.seltanix.weibu.tool.home.presenter.IbCommonPresenter;
import com.seltanix.weibu.tool.home.presenter.NoticePresenter;
import com.seltanix.weibu.tool.mine.ScanDetailActivity;
import com.seltanix.weibu.tool.shell.RechargeShellActivity;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.umeng.analytics.MobclickAgent;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each view interface is paired with a presenter attached in findView, in reportButtonName or in
 * init, so all server responses land in this activity.
 */
public class ChatActivity extends BaseActivity implements IBaseResultView, ChatView, TemplateView, UserInfoView, ChargesView, NoticeView, ReportUserView {

    /**
     * Full-screen overlay shown under the gift animation and the dice gif. It is hidden together
     * with them, and findView gives it an empty click listener.
     */
    @BindView(R.id.ivBgzz)
    ImageView ivBgzz;
    @BindView(R.id.gifSz)
    GifView gifSz;
    /**
     * SVGA player for gift animations; while it is VISIBLE, playSvga treats an animation as
     * running and queues the new url instead.
     */
    @BindView(R.id.ivDh)
    SVGAImageView ivDh;
    @BindView(R.id.ivTitleHead)
    ImageView ivTitleHead;
    @BindView(R.id.chat_layout)
    ChatLayout mChatLayout;

    @BindView(R.id.llUserInfo)
    RelativeLayout llUserInfo;

    /**
     * Hidden until an intimacy value arrives in showResult, then shows that value.
     */
    @BindView(R.id.tvQmd)
    TextView tvQmd;

    /**
     * Shows the content of the type-4 notice and is hidden when that content is empty.
     */
    @BindView(R.id.tvZpTip)
    TextView tvZpTip;

    public LocalReceiver localReceiver;
    public IntentFilter intentFilter;
    /**
     * Replaced by the getGiftList response and searched by id when a send_gifts broadcast arrives.
     * Until it loads, every id lookup misses and the gift dialog opens instead.
     */
    public ArrayList<GiftBean> giftList = new ArrayList<>();
    public ChatInfo chatInfo;
    public ChatPresenter chatPresenter;
    public IbCommonPresenter ibCommonPresenter;
    /**
     * Set just before sendGift and read again in the giveGift branch of showResult, so it must
     * keep the same gift until that response arrives.
     */
    public GiftBean selectedGift;
    /**
     * Shared by the chat-card, gift, real-name, call, charges and tip dialogs. Opening one
     * overwrites the reference, and each click handler dismisses whichever dialog is stored here
     * at that moment.
     */
    public Dialog dialog;
    /**
     * Stays 0 until the getIntimate response arrives, so throwDice shows the intimacy tip until
     * then.
     */
    public int intimacyNum = 0;
    /**
     * Taken from the callType extra with default 2 and passed to sendCallMessage as vType;
     * showError uses 2 for video and 1 for voice.
     */
    public int callType=2;
    /**
     * Set in findView and cleared in onDestroy, so other code sees null when no chat screen is
     * alive.
     */
    public static  ChatActivity instance;
    /**
     * Set to null by resetTemplate once the templates have been used for this chat partner.
     */
    public ArrayList<String> templates=new ArrayList<>();
    public UserInfoPresenter userInfoPresenter;
    public ChargesPresenter chargesPresenter;
    public NoticePresenter noticePresenter;
    /**
     * Holds the partner's profile from getUserInfo. prepareCall depends on it, and showError
     * passes it to the call screen as "userInfo".
     */
    public UserInfoBean otherUserInfo;
    public ChargesBean chargesBean;
    /**
     * pendingCallType is set in requestCall and cleared once showError has handled the call
     * result or a failure has arrived. While it is non-empty, showError treats its
     * message as the result of the call request.
     */
    public String pendingUrl,pendingCallType,callMessage;
    /**
     * Receives the picked media Uri for request codes 1011 and 1012 in onActivityResult; set
     * through setMediaCallBack.
     */
    public IUIKitCallBack mediaCallBack;
    /**
     * Written only by shouldShowHb from the "isShowHb" plus partner id preference.
     */
    public boolean hasShownHb;
    /**
     * Kept apart from dialog so the diversion prompt neither replaces nor is dismissed by the
     * other dialogs.
     */
    public Dialog diversionDialog;

    @Override
    public int setViewId() {
        return R.layout.activity_chat;
    }

    @Override
    public void findView() {
        // Published before the presenters exist, so code reaching instance during findView can see
        // an activity that is not fully set up.
        instance = this;
        SoftHideKeyBoardUtil.assistActivity(this);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(false).navigationBarColor(R.color.black).navigationBarDarkIcon(true)
                .init();
        intentFilter = new IntentFilter();
        intentFilter.addAction("play_animation");
        intentFilter.addAction("send_gifts");
        intentFilter.addAction("invite_dice_game");
        localReceiver = new LocalReceiver();
        // Registered as not exported, so only broadcasts from this app reach it; onDestroy
        // unregisters the same receiver.
        registerReceiver(localReceiver, intentFilter, RECEIVER_NOT_EXPORTED);
        ibCommonPresenter = new IbCommonPresenter();
        ibCommonPresenter.attachView(this, this);
        ibCommonPresenter.requestIbOverview();
        // The gift dialog reads the shell balance loaded here.
        MyBaseAppKt.getAppViewModel().loadBalance();
        chatPresenter = new ChatPresenter();
        chatPresenter.attachView(this, this);
        userInfoPresenter=new UserInfoPresenter();
        userInfoPresenter.attach(this,this);
        chargesPresenter=new ChargesPresenter();
        chargesPresenter.attachView(this,this);
        noticePresenter =new NoticePresenter();
        noticePresenter.attachView(this,this);
        // consumes clicks on the overlay behind the animations
        ivBgzz.setOnClickListener(v->{});

        // Guarded because the bound layout may not contain this view.
        if (llUserInfo!=null){
        llUserInfo.setOnClickListener(v -> {
            if(chatInfo==null||TextUtils.isEmpty(chatInfo.getId())){
                return;
            }
            // While the diversion switch is on, a tap shows the diversion dialog and the profile
            // does not open.
            if(isDiversionShown()){
                return;
            }
            Intent intent = new Intent(ChatActivity.this, FriendInfoActivity.class);
            // The chat id must be a decimal user id, because parseInt throws NumberFormatException
            // otherwise.
            intent.putExtra("userId", Integer.parseInt(chatInfo.getId()));
            startActivity(intent);
        });}
    }

    @Override
    public void loadData() {

    }

    @Override
    public void init(Bundle savedInstanceState) {

        // Without extras there is no ChatInfo to show, so the screen closes at once.
        Bundle bundle=getIntent().getExtras();
        if(bundle==null){
            finish();
            return;
        }
        chatInfo= (ChatInfo) bundle.getSerializable("chatInfo");
        callType=bundle.getInt("callType",2);
        callMessage=bundle.getString("callMsg");
        // The more icon opens the friend profile with request code 10013, which onActivityResult
        // handles.
        setIvRight(R.mipmap.icon_dt_more, v->{
            openFriendProfile(v);
        });

        // The isJiaoYou extra only adds a timed tip dialog and changes nothing else in the flow.
        if(bundle.getBoolean("isJiaoYou",false)){
            DialogUtil.dialogTimeout(this,getResources().getString(R.string.chat_tip),null);
        }

        if (chatInfo==null||TextUtils.isEmpty(chatInfo.getId())) {
            finish();
            loadNotice();
            return;
        }
        // templates are loaded once per chat for verified female users and for male users
        if(!PreferenceUtil.getBoolean( userInfoBean.getUser_id()+"sendTemplate"+chatInfo.getId(),false)&&((userInfoBean!=null&&userInfoBean.getSex()==2&&userInfoBean.getIsRealUser()==2&&userInfoBean.getIsComplete()==1)||(userInfoBean!=null&&userInfoBean.getSex()==1))){
            TemplatePresenter presenter=new TemplatePresenter();
            presenter.attachView(this,this);
            presenter.loadTemplates();
        }
        // requestIntimacy also runs after each finished animation, and its 1000 ms throttle drops
        // a second call inside that window.
        requestIntimacy();
        mChatLayout.initDefault();
        mChatLayout.setChatInfo(chatInfo);
        setTvTitleName(SensitiveWordsUtils.replaceSensitiveWord(chatInfo.getChatName(),'*'));
        mChatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemLongClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                mChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                if (null == messageInfo) {
                    return;
                }
                if(isDiversionShown()){
                    return;
                }
                // Avatar clicks are ignored for chats whose "c2c_" plus partner id appears in the
                // stored littleHelperIds string.
                if(PreferenceUtil.getString("littleHelperIds","").contains("c2c_"+chatInfo.getId())){
                    return;
                }
                // A tap on one's own message opens one's own info page. A tap on any other avatar
                // always opens the current chat partner, whatever the message sender is.
                if (messageInfo.getFromUser().equals(userInfoBean.getUser_id())) {
                    IntentUtil.gotoActivity(ChatActivity.this, UserInfoActivity.class);
                }else {
                    Intent intent = new Intent(ChatActivity.this, FriendInfoActivity.class);
                    intent.putExtra("userId", Integer.parseInt(chatInfo.getId()));
                    startActivity(intent);
                }
            }
        });
        new ChatLayoutHelper(this).customizeChatLayout(mChatLayout);

        // A chat card count of zero or below shows the tips dialog at once; its button reloads
        // history and refreshes the own user info.
        if(userInfoBean.getChatCard()<=0){
            dialog= DialogUtil.dialogChatTips(this, v -> {
                    onNoChatCardClick(v);
            });
        }

        loadFriendInfo();
        // When the screen is opened with a callMsg extra, that text is sent straight away as a
        // call message of the given callType.
        if(!TextUtils.isEmpty(callMessage)){
                sendCallMessage(callType,callMessage);
        }
        loadNotice();
    }

    private void loadNotice() {
        // The request body is {"type":4}, and its response is displayed by showNotice.
        JSONObject jsonObject = new JSONObject();
        try {
             jsonObject.put("type", 4);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        noticePresenter.loadNotice(jsonObject);
    }

    private void loadFriendInfo() {
        // The partner's id differs from the own user id, so getUserInfo stores the response as
        // otherUserInfo and loads the title avatar.
        if (chatInfo!=null&&!TextUtils.isEmpty(chatInfo.getId())){
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("user_id", chatInfo.getId());
                userInfoPresenter.loadUserInfo(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Dismisses the chat card dialog, reloads history and fetches the own user info again, so the
     * card count is current.
     */
    private void onNoChatCardClick(View v) {
        dialog.dismiss();
        chatPresenter.loadHistory();
        userInfoPresenter.fetchUserInfo();
    }

    private void openFriendProfile(View view) {
        // On return, RESULT_OK closes the chat and any other result re-initialises the chat
        // layout.
        Intent intent = new Intent(ChatActivity.this, IcFriendProfileActivity.class);
        intent.putExtra("content", chatInfo);
        startActivityForResult(intent, 10013);
    }

    @Override
    public void initEvents() {

    }

    /**
     * Handles three local actions. send_gifts sends the gift named by giftId or opens the dialog.
     * play_animation plays the given SVGA url. invite_dice_game plays the dice gif when the invite
     * is for the current partner.
     */
    public class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LLog.i("联网 unTransaction " + intent.getAction());
            if (intent.getAction().equals("send_gifts")) {
                int gId=intent.getIntExtra("giftId",0);
                // A giftId of 0 or below, or an id missing from giftList, opens the dialog. For
                // example, id 5 sends at once only if giftList already holds a gift with id 5.
                if(gId>0) {
                    selectedGift=null;
                    for (GiftBean bean : giftList){
                        if (bean.getId()==gId) {
                            selectedGift=bean;
                            break;
                        }
                    }
                    if(selectedGift!=null)
                        sendGift();
                    else
                        showGiftDialog();
                }else {
                    showGiftDialog();
                }
            }else if(intent.getAction().equals("play_animation")){
                String url=intent.getStringExtra("url");
                playSvga(url);
            } else if (intent.getAction().equals("invite_dice_game")) {
                String friendId=intent.getStringExtra("friendId");
                // Invites for any partner other than the one in this chat are ignored.
                if (chatInfo!=null&&!TextUtils.isEmpty(friendId)&&chatInfo.getId().equals(friendId)) {
                    if(gifSz!=null) {
                        ivBgzz.setVisibility(View.VISIBLE);
                        gifSz.setVisibility(View.VISIBLE);
                        gifSz.play();
                        if (diceHandler!=null)
                            diceHandler.sendEmptyMessageDelayed(1,1200);
                    }
                }
            }
        }
    }

    public void showGiftDialog() {
        // Any dialog already showing blocks the gift dialog, including dialogs that have nothing
        // to do with gifts.
        if(dialog!=null&&dialog.isShowing()){
            return;
        }
        dialog= DialogUtil.dialogGift(this,1,giftList, gift -> {
            onGiftSelected(gift);
        },view -> {
            onRechargeShellClick(view);
        });
    }

    public final void onGiftSelected(GiftBean gift) {
        dialog.dismiss();
        selectedGift=gift;
        sendGift();
    }

    public final void onRechargeShellClick(View view) {
        IntentUtil.gotoActivity(ChatActivity.this, RechargeShellActivity.class);
    }

    /**
     * Returns true and shows the real-name dialog only for sex 2 users who are not real-verified
     * (isRealUser other than 2) or whose profile is incomplete (isComplete other than 1). Callers
     * stop when it returns true.
     */
    public boolean checkRealNameRequired() {
        if((userInfoBean!=null&&userInfoBean.getSex()==2&&(userInfoBean.getIsRealUser()!=2||userInfoBean.getIsComplete()!=1))){
            dialog= DialogUtil.dialogSmRz(this, v -> {
                onScanDetailClick(v);
            });
            return true;
        }
        return false;
    }

    public boolean shouldShowHb(){
        if(chatInfo!=null&&!TextUtils.isEmpty(chatInfo.getId())){
            // Reads the stored UserInfoBean into a local that shadows the own userInfoBean field.
            UserInfoBean userInfoBean= SharedPreferencesUtils.getInstance(ChatActivity.this).loadObjectData(UserInfoBean.class);
            hasShownHb = PreferenceUtil.getBoolean("isShowHb" + chatInfo.getId(), false);
            // Example: rewardRedUserId 42 in chat "42", with "isShowHb42" unset, returns true.
            // Once that preference is true, the result is false.
            if(userInfoBean!=null&&userInfoBean.getRewardRedUserId()==Integer.parseInt(chatInfo.getId())&&!hasShownHb){
                return true;
            }
        }
        return false;
    }

    public final void onScanDetailClick(View v) {
        dialog.dismiss();
        UrlBean urlBean = SharedPreferencesUtils.getInstance(ChatActivity.this).loadObjectData(UrlBean.class);
        if (urlBean != null) {
            Bundle bundle = new Bundle();
            // The stored zqbd url gets the auth query parameters appended. Without a stored
            // UrlBean, the click only dismisses the dialog.
            bundle.putString("result", urlBean.getZqbd() + Constant.getAuthQueryParams());
            IntentUtil.gotoActivity(ChatActivity.this, ScanDetailActivity.class, bundle);
        }
    }


    private void sendGift() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The body is {"give_user_id": partner id, "gift_id": gift id}; the chat id has to
            // parse as an int.
            jsonObject.put("give_user_id", Integer.parseInt(chatInfo.getId()));
            jsonObject.put("gift_id", selectedGift.getId());
            ibCommonPresenter.requestIbSettings(jsonObject);
            Map<String,Object> map=new HashMap<>();
            map.put("userId",userInfoBean.getUser_id());
            map.put("userSex",userInfoBean.getSex()==1?"男":"女");
            map.put("giftId",selectedGift.getId());
            map.put("giftName",selectedGift.getName());
            // The analytics event is recorded when the request is sent, before any server result,
            // and carries user id, sex label, gift id and name.
            MobclickAgent.onEventObject(this,"Send_gifts",map);
        } catch (JSONException e) {
            e.printStackTrace();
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
        // Clearing the pending call type here, and in showNotNetWork and showToast, makes sure a
        // later showError is not taken as a call result.
        pendingCallType=null;
        ToastUtil.toastLongMessage(msg, this);
    }

    @Override
    public void showError(String errorMsg) {
        // While a call request is pending, the error text carries the call outcome and is not
        // shown as an error.
        if(!TextUtils.isEmpty(pendingCallType)){
            Bundle bundle = new Bundle();
            bundle.putSerializable("userInfo",otherUserInfo);
            // A numeric message becomes the room id, so "123456" yields roomId "123456". Any other
            // text gets a random room id from genRandomNum. Both are copied into
            // MuSeApplication.callId.
            if (!TextUtils.isEmpty(errorMsg)&&Utils.isNumeric(errorMsg)){
                bundle.putString("roomId", errorMsg);
                MuSeApplication.callId =errorMsg;
            }else {
                bundle.putString("roomId", MuSeApplication.callId =Utils.genRandomNum());
            }
            bundle.putBoolean("isOrganizer",true);
            // Any pending type other than "video" opens the voice call screen.
            if(pendingCallType.equals("video")){
                reportCallEvent(1);
                IntentUtil.gotoActivity(this, VideoCallActivity.class, bundle);
                // sendCallMessage throttles to one message per 3000 ms, so a second call started
                // within 3 seconds opens its screen without a chat message.
                sendCallMessage(2,"发起视频通话");
            }else{
                reportCallEvent(2);
                IntentUtil.gotoActivity(this, VoiceCallActivity.class, bundle);
                sendCallMessage(1,"发起语音通话");
            }
            pendingCallType=null;
        }else {
            // Outside a call request, the error also triggers a refresh of the own user info
            // before the toast.
            userInfoPresenter.fetchUserInfo();
            ToastUtil.toastLongMessage(errorMsg);
        }
    }


    @Override
    public void showNotNetWork(String msg) {
        pendingCallType=null;
        ToastUtil.toastLongMessage(msg, this);
    }

    @Override
    public void showToast(String msg) {
        pendingCallType=null;
        ToastUtil.toastLongMessage(msg, this);
    }

    @Override
    public void showMessage(ChatMsgBean chatMsgBean) {

    }

    @Override
    public void showMessageList(ArrayList<ChatMsgBean> arrayList) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with result code 3 fills the input with the selected member's name card
        // and user id.
        if(requestCode == 1 && resultCode == 3){
            String user = data.getStringExtra("user_id_select");
            String userName = data.getStringExtra("user_namecard_select");
            mChatLayout.getInputLayout().updateInputText(userName, user);
        }else if(requestCode == 1011||requestCode==1012){
            // Cancelled picks are dropped, and no callback is invoked.
            if(resultCode!=RESULT_OK){
                return;
            }
            Uri uri=data.getData();
            if(mediaCallBack!=null) {
                mediaCallBack.onSuccess(uri);
            }
        }else if(requestCode==10013){
            // RESULT_OK from the friend profile closes the chat; any other result rebuilds the
            // chat layout.
            if(resultCode== RESULT_OK)
                finish();
            else
                mChatLayout.initDefault();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in findView; without it the receiver would outlive the
        // activity.
        unregisterReceiver(localReceiver);
        if(mChatLayout!=null)
            mChatLayout.exitChat();
        instance = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        AudioPlayer.getInstance().stopPlay();
        // Tells the chat manager the chat is hidden; onResume sets it back to shown.
        mChatLayout.getChatManager().setChatFragmentShow(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the application-wide isCalling flag whenever the chat comes back to the front.
        MuSeApplication.isCalling =false;
        mChatLayout.getChatManager().setChatFragmentShow(true);
    }

    @Override
    public void showCharges(ChargesBean chargesBean) {
        this.chargesBean = chargesBean;
        // Choosing "1" in the call dialog requests an audio call; any other choice requests a
        // video call.
        dialog = com.seltanix.weibu.common.utils.DialogUtil.dialogCall(this, chargesBean, type->{
            onCallTypeSelected(type);
        });
    }

    public final void onCallTypeSelected(String type) {
        dialog.dismiss();
        if (type.equals("1")) {
            requestCall("audio");
        } else {
            requestCall("video");
        }
    }


    @Override
    public void permissionsAccess(int requestCode) {
        super.permissionsAccess(requestCode);
        // Retries the call with the stored pendingCallType once the permission flow reports
        // success.
        requestCall(pendingCallType);
    }

    public void requestVideoCall() {
        requestCall("video");
    }

    public void requestAudioCall() {
        requestCall("audio");
    }

    public void requestCall(String eventType) {
        // The type is stored before the permission check so permissionsAccess can retry the same
        // call.
        pendingCallType=eventType;
        // Only when getRequestPermissions returns true is the recall request sent. Otherwise the
        // call waits for permissionsAccess with request code 40.
        if(getRequestPermissions(40, new String[]{"android.permission.RECORD_AUDIO", "android.permission.CAMERA"},
                "语音通话需要相机和麦克风权限才能正常使用该功能")){
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("event", eventType);
                // The body is {"event":"audio"|"video","accept_id": partner id}, and the server
                // answer arrives in showError.
                jsonObject.put("accept_id", Integer.parseInt(chatInfo.getId()));
                chatPresenter.sendRecall(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public final void report(String page) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", page);
            // sex is included only when the own user info is loaded.
            if (userInfoBean != null) {
                jsonObject.put("sex", userInfoBean.getSex());
            }
            ibCommonPresenter.requestIbResult(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showResult(Object obj) {

        // Responses without a tag, and tags not listed in the switch, are ignored.
        if (obj != null && obj instanceof IbResultBean) {
            IbResultBean bean = (IbResultBean) obj;
            if(TextUtils.isEmpty(bean.getTag())) return;
            switch (bean.getTag()) {

                case "getGiftList":
                    if (bean.getGiftBeans() != null) {
                        // A null gift list keeps the previous giftList.
                        giftList = bean.getGiftBeans();
                    }
                    break;
                case "giveGift":
                    // The new shell total is saved to preferences and pushed to the app view model
                    // so every balance view matches.
                    userInfoBean.setAmount(bean.getTotalAmount());
                    SharedPreferencesUtils.getInstance(this).saveObjectData(userInfoBean);
                    MyBaseAppKt.getAppViewModel().updateShells(bean.getTotalAmount());
                    CustomHelloMessage messageCustom=new CustomHelloMessage();
                    messageCustom.setBusinessID("send_gifts");
                    messageCustom.setGif(selectedGift.getGif());
                    messageCustom.setImg(selectedGift.getImg());
                    messageCustom.setText(selectedGift.getName());
                    messageCustom.setGiftId(selectedGift.getId());
                    MessageInfo messageInfo =MessageInfoUtil.buildCustomMessage(JsonUtil.parserObjectToGson(messageCustom));
                    messageInfo.setExtra("送出礼物："+selectedGift.getName());
                    messageInfo.setGiftId(selectedGift.getId());
                    messageInfo.setGiftUrl(selectedGift.getGif());
                    messageInfo.setDataPath(selectedGift.getImg());
                    // The message carries message type 130, the gift id, the gif url, the image
                    // path and the "gift sent" extra, and sendMessage is called with false.
                    messageInfo.setMsgType(130);

                    mChatLayout.sendMessage(messageInfo,false);
                    mChatLayout.initDefault();
                    // The animation starts only after the server confirms the gift.
                    playSvga(selectedGift.getGif());
                    break;
                case "getIntimate":
                    intimacyNum=bean.getIntimateNum();
                    tvQmd.setVisibility(View.VISIBLE);
                    tvQmd.setText("亲密度" + bean.getIntimateNum());
                    // The input layout refreshes its views once intimacy is known.
                    mChatLayout.getInputLayout().setViewVisibility();
                    break;
            }
        }
    }

    private void playSvga(String url) {
        // queue the url while another animation is still playing
        if(ivDh.getVisibility()==View.VISIBLE){
            // Only one url is queued. If A is playing and B then C arrive, C replaces B and only C
            // plays after A.
            this.pendingUrl=url;
            return;
        }
        // Clearing the queue before starting stops onFinished from replaying this same url.
        this.pendingUrl="";
        ivBgzz.setVisibility(View.VISIBLE);
        ivDh.setVisibility(View.VISIBLE);
        ivDh.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                // Intimacy is refreshed after each animation, because a gift may have raised it.
                requestIntimacy();
                ivDh.clear();
                hideSvga();
                if(!TextUtils.isEmpty(pendingUrl))
                    playSvga(pendingUrl);
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int i, double v) {

            }
        });
        try {
            new SVGAParser(this).decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                    SVGADrawable drawable =new SVGADrawable(svgaVideoEntity);
                    ivDh.setImageDrawable(drawable);
                    ivDh.startAnimation();
                }

                @Override
                public void onError() {
                    // A failed decode hides the overlay without running onFinished, so no intimacy
                    // refresh follows.
                    hideSvga();
                }
            },null);
        } catch (MalformedURLException e) {
            // A malformed url is handled the same way as a decode failure.
            e.printStackTrace();
            hideSvga();
        }
    }

    private void hideSvga() {
        // Clears the frame first so the last image does not flash when the player is shown again.
        ivDh.setImageResource(R.color.transparent);
        ivDh.setVisibility(View.GONE);
        ivBgzz.setVisibility(View.GONE);
    }

    @Override
    public void showTemplates(ArrayList<String> data) {
        // The list is stored before mChatLayout.init runs, and other classes can read it through
        // getTemplates.
        templates=data;
        mChatLayout.init();
    }

    public ArrayList<String> getTemplates(){
        return templates;
    }

    public void resetTemplate() {
        if (chatInfo == null || userInfoBean == null) {
            return;
        }
        // Sets the per-pair flag only once, and templates becomes null at that same moment, so
        // init will not load templates for this pair again.
        if (!PreferenceUtil.getBoolean(userInfoBean.getUser_id() + "sendTemplate" + chatInfo.getId(), false)) {
            PreferenceUtil.commitBoolean(userInfoBean.getUser_id() + "sendTemplate" + chatInfo.getId(), true);
            templates=null;
        }
        mChatLayout.hsvGone();
    }

    @Override
    public void getUserInfo(UserInfoBean userInfoBean) {
        // A profile is treated as the own user's only when its id matches the own id; every other
        // result, null included, goes to otherUserInfo.
        if(userInfoBean!=null&&userInfoBean.getUser_id().equals(this.userInfoBean.getUser_id())){
            SharedPreferencesUtils.getInstance(this).saveObjectData(userInfoBean);
            this.userInfoBean=userInfoBean;
        }else {
            otherUserInfo = userInfoBean;
            // The avatar is loaded into the title only when the partner has a non-empty avatar and
            // the title view exists.
            if (userInfoBean!=null&&!TextUtils.isEmpty(otherUserInfo.getAvatar())&&ivTitleHead!=null)
                ImageLoaderUtil.getInstance().displayFromCircleNet(MuSeApplication.instance, otherUserInfo.getAvatar(), ivTitleHead);
        }
    }

    @Override
    public void onSetChargesResult(String success) {
    }

    @Override
    public void reportUser(String success) {
    }

    /**
     * Same choice mapping as onCallTypeSelected: "1" means audio, anything else means video.
     */
    public final void onHdCallSelected(String type) {
        dialog.dismiss();
        if (type.equals("1")) {
            requestCall("audio");
        } else {
            requestCall("video");
        }
    }

    public void prepareCall() {
        // A partner with unionId zero or below gets the call-type dialog at once.
        if(otherUserInfo!=null&&otherUserInfo.getUnionId()<=0){
            dialog = com.seltanix.weibu.common.utils.DialogUtil.dialogHdCall(this, type->{
                onHdCallSelected(type);
            });
        }
        else if(otherUserInfo!=null&&otherUserInfo.getUnionId()>0&&!TextUtils.isEmpty(otherUserInfo.getUser_id())){
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("userId", Integer.parseInt(otherUserInfo.getUser_id()));
                chargesPresenter.loadCharges(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else {
            // With no partner profile yet, this only loads it, and the caller has to call
            // prepareCall again.
            loadFriendInfo();
        }
    }

    public int getUnionId() {
        // Returns the own user's unionId, not the partner's.
        return userInfoBean.getUnionId();
    }

    public void showChatCardDialog() {
        // With no chat card, the chat card tip is shown; otherwise the low shell balance dialog
        // offers recharge.
        if(userInfoBean.getChatCard()<=0){
            dialog= com.seltanix.weibu.common.utils.DialogUtil.dialogChatTips(this, v -> {
                onChatCardTipClick(v);
            });
        }else {
            dialog= com.seltanix.weibu.common.utils.DialogUtil.dialogCommonTips(this,"当前用户贝壳余额不足，请先充值！", "余额不足", "立即充值", "取消", this::onRechargeFromTips);
        }
    }

    public final void onRechargeFromTips(View view) {
        dialog.dismiss();
        IntentUtil.gotoActivity(ChatActivity.this, RechargeShellActivity.class);
    }

    public final void onChatCardTipClick(View view) {
        dialog.dismiss();
        // Reloads history without refreshing user info, unlike onNoChatCardClick.
        chatPresenter.loadHistory();
    }

    // what 0: own dice throw finished, what 1: partner's dice animation finished
    public Handler diceHandler=new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==0||msg.what==1) {
                if (gifSz != null) {
                    gifSz.pause();
                    ivBgzz.setVisibility(View.GONE);
                    gifSz.setVisibility(View.GONE);
                }
                if (msg.what == 0) {
                    // The rolled value, 1 to 6, goes both into the message content string and into
                    // actionType, and message type 131 marks it as a dice message.
                    MessageCustom custom = new CustomHelloMessage();
                    Random r = new Random();
                    // nextInt(6) returns 0 to 5, so actionType is 1 to 6. Math.abs does not change
                    // a value that is already non-negative.
                    int actionType = Math.abs(r.nextInt(6)) + 1;
                    custom.setBusinessID("dice_game");
                    custom.setContent(String.valueOf(actionType));
                    MessageInfo diceInfo = MessageInfoUtil.buildCustomMessage(JsonUtil.parserObjectToGson(custom));
                    diceInfo.setExtra("[扔骰子]");
                    diceInfo.setActionType(actionType);
                    diceInfo.setMsgType(131);
                    mChatLayout.sendMessage(diceInfo, false);
                    mChatLayout.initDefault();
                }
            }
        }
    };

    public void throwDice() {
        // An intimacy of at least 1 is required, so 0 or a value not yet loaded shows the tip with
        // threshold 1.
        if (intimacyNum < 1) {
            showIntimacyTip(1);
            return;
        }
        if (gifSz != null) {
            report("qmd_rsz");
            ivBgzz.setVisibility(View.VISIBLE);
            gifSz.setVisibility(View.VISIBLE);
            gifSz.play();
            Map<String, String> map = new HashMap<>();
            map.put("seltanix", "json");
            map.put("cmd", "data");
            map.put("userid", PreferenceUtil.getString("userid", ""));
            map.put("recvuserid", chatInfo.getId());
            map.put("mode", "invite_dice_game");
            Gson gson = new Gson();
            String diceJson = gson.toJson(map);
            // Sends the invite signal {"mode":"invite_dice_game",...} with own and partner ids to
            // the partner before the local roll completes.
            MuSeApplication.instance.sendSignal(chatInfo.getId(), diceJson);
            if (diceHandler != null) {
                // After 1200 ms, what 0 hides the gif and sends the rolled value.
                diceHandler.sendEmptyMessageDelayed(0, 1200);
            }
        }
    }

    public final void showIntimacyTip(int i) {
        // The threshold i goes into the message text, and the click callback opens the gift
        // dialog.
        dialog=com.seltanix.weibu.common.utils.DialogUtil.dialogCommonTips(this, "亲密度达到" + i + "才能扔骰子！\n文字聊天和赠送礼物都可以提高亲密度哦！","扔骰子","送礼物","去文字聊天",view -> {onDiceTipClick(view);});
    }

    public final void onDiceTipClick(View view) {
        dialog.dismiss();
        showGiftDialog();
    }

    public void requestIntimacy() {
        // Calls within 1000 ms under the "getIntimate()" key are dropped.
        if (Utils.isFastClick(1000, "getIntimate()")) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // Without a chat partner id, no request is sent.
            if (chatInfo != null && !TextUtils.isEmpty(chatInfo.getId())) {
                jsonObject.put("toUserId", Integer.parseInt(chatInfo.getId()));
                ibCommonPresenter.requestIbConfig(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void sendCallMessage(int vType,String msg) {
        // Calls within 3000 ms under the "sendMessage" key are dropped, and that key differs from
        // the intimacy throttle.
        if(Utils.isFastClick(3000,"sendMessage"))return;
        CustomHelloMessage messageCustom=new CustomHelloMessage();
        messageCustom.setBusinessID("call_video_voice");
        messageCustom.setCall_type(vType+"");
        messageCustom.setContent(msg);
        MessageInfo message=MessageInfoUtil.buildCustomMessage(JsonUtil.parserObjectToGson(messageCustom));
        // Message type 136 marks call messages, and actionType repeats vType (1 voice, 2 video as
        // used by showError).
        message.setMsgType(136);
        message.setExtra(msg);
        message.setActionType(vType);
        mChatLayout.sendMessage(message,false);
        mChatLayout.initDefault();
    }

    public void setMediaCallBack(IUIKitCallBack iUIKitCallBack) {
        mediaCallBack=iUIKitCallBack;
    }

    private void reportButtonName(String buttonName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page_name", "");
            jsonObject.put("button_name", buttonName);
            jsonObject.put("type", 2);
            jsonObject.put("page_depth", 2);
            // A new presenter is attached on each call. The body reports type 2 and page_depth 2
            // with an empty page_name.
            ReportUserPresenter reportUserPresenter = new ReportUserPresenter();
            reportUserPresenter.attach(this, this);
            reportUserPresenter.submitReportIfEnabled(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public boolean isDiversionShown() {
        ConfigBean configBean = SharedPreferencesUtils.getInstance(ChatActivity.this).loadObjectData(ConfigBean.class);
        // While the config's Android diversion switch is on, every guarded tap shows the prompt,
        // logs a show event and returns true so the caller stops.
        if (configBean != null && configBean.isAndroidDiversionSwitch()) {
            reportButtonName("sjdpop_show");
            diversionDialog = DialogUtil.dialogToolTips(ChatActivity.this, "系统通知", configBean.getDiversionNotice1(), "查看", "取消", v -> {
                onDownloadClick(v);
            },v -> {
                onDiversionCancel(v);
            });
            return true;
        }
        return false;
    }

    public final void onDiversionCancel(View v) {
        diversionDialog.dismiss();
    }

    /**
     * Dismisses the prompt, logs the click and opens the download page in an external viewer.
     */
    public final void onDownloadClick(View v) {
        diversionDialog.dismiss();
        reportButtonName("sjdpop_click");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://app.example/download/"));
        startActivity(intent);
    }

    public void reportCallEvent(int eventType) {
        Map<String, Object> mapTv = new HashMap<>();
        if (userInfoBean != null) {
            mapTv.put("userId", userInfoBean.getUser_id());
            mapTv.put("userSex", userInfoBean.getSex() == 1 ? "男" : "女");
        }
        // Event type 1 records a video call start and any other value a voice call start; user
        // fields are added only when the own info is loaded.
        if (eventType == 1) {
            MobclickAgent.onEventObject(ChatActivity.this, "social_start_video_call", mapTv);
        } else {
            MobclickAgent.onEventObject(ChatActivity.this, "social_start_voice_call", mapTv);
        }
    }

    public boolean isWszlUser() {
        // The result comes from Utils.isWszl for the own user info.
        if (Utils.isWszl(ChatActivity.this, userInfoBean)) {
            return true;
        }
        return false;
    }

    @Override
    public void showNotice(NoticeBean noticeBean) {
        // An empty or null notice hides the tip text.
        if (noticeBean != null && !TextUtils.isEmpty(noticeBean.getContent())) {
            tvZpTip.setVisibility(View.VISIBLE);
            tvZpTip.setText(noticeBean.getContent());
        } else {
            tvZpTip.setVisibility(View.GONE);
        }
    }
}
