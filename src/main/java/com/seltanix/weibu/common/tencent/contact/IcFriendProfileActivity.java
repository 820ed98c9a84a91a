/*
 * Shows an IM chat partner's profile and lets the user follow or unfollow them, pin the
 * conversation, block or unblock them in the IM blacklist, report them, and clear the one-to-one
 * message history. findView reads the partner from the ChatInfo extra and asks the Tencent IM SDK
 * for the blacklist and, if needed, the conversation pin state so both switches start in the right
 * position. It then attaches the four presenters and requests the profile. Presenter results come
 * back through the view interfaces: getUserInfo stores the profile that drives the follow button,
 * clickFollow flips it locally, and blackUser closes the screen once the server records the block.
 * The isQx flag is shared between the blacklist switch listener and the code that moves that
 * switch itself.
 */
package com.seltanix.weibu.common.tencent.contact;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.tencent.chat.base.ChatInfo;
import com.seltanix.weibu.common.utils.DialogUtil;
import com.seltanix.weibu.common.utils.IntentUtil;
import com.seltanix.weibu.common.utils.LLog;
import com.seltanix.weibu.common.utils.SharedPreferencesUtils;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.common.view.TileButton;
import com.seltanix.weibu.sociable.community.bean.ConfigBean;
import com.seltanix.weibu.sociable.home.iview.ReportUserView;
import com.seltanix.weibu.sociable.home.presenter.ReportUserPresenter;
import com.seltanix.weibu.sociable.mine.activity.ReasonForReportingActivity;
import com.seltanix.weibu.sociable.mine.bean.FollowUserBean;
import com.seltanix.weibu.sociable.mine.bean.UserInfoBean;
import com.seltanix.weibu.sociable.mine.iview.BlackUserView;
import com.seltanix.weibu.sociable.mine.iview.FollowView;
import com.seltanix.weibu.sociable.mine.iview.UserInfoView;
import com.seltanix.weibu.sociable.mine.presenter.BlackUserPresenter;
import com.seltanix.weibu.sociable.mine.presenter.FollowPresenter;
import com.seltanix.weibu.sociable.mine.presenter.UserInfoPresenter;
import com.sevenheaven.iosswitch.ShSwitchView;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * IM朋友信息页面
 */
public class IcFriendProfileActivity extends BaseActivity implements UserInfoView, FollowView, BlackUserView, ReportUserView {
    /**
     * Shows and changes whether the conversation is pinned; its listener forwards every change to
     * setConversationTop.
     */
    @BindView(R.id.topSwitch)
    ShSwitchView topSwitch;
    /**
     * Server profile of the partner; null until getUserInfo(UserInfoBean) delivers one, and
     * requestFollowChange does nothing while it is null, so clickFollow and setTbSubmit only run
     * once it is set.
     */
    private UserInfoBean userInfo;
    private UserInfoPresenter userInfoPresenter;
    @BindView(R.id.tbSubmit)
    TileButton tbSubmit;
    /**
     * Partner's IM user ID from ChatInfo; the follow and block requests send it as an integer
     * through Integer.parseInt, so it is expected to hold digits only.
     */
    private String mId;
    private FollowPresenter followPresenter;
    @BindView(R.id.blacklistSwitch)
    ShSwitchView blacklistSwitch;
    private BlackUserPresenter blackUserPresenter;

    private boolean isTop;
    // Set when the blacklist switch is turned on programmatically, so its callback is skipped once
    private boolean isQx = false;
    /**
     * Empty until it is filled from ChatInfo or from the conversation lookup in findView;
     * setConversationTop passes it to pinConversation unchanged.
     */
    private String conversationID = "";
    private Dialog dialog;
    private ReportUserPresenter reportUserPresenter;

    /**
     * Sends {"user_id": mId} with the ID as a string; the result arrives in the
     * getUserInfo(UserInfoBean) overload. It must run after userInfoPresenter exists, which
     * findView ensures.
     */
    private void getUserInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", "" + mId);
            userInfoPresenter.loadUserInfo(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getUserInfo(UserInfoBean userInfo) {
        // A null result is ignored, so any earlier profile and button state stay as they were.
        if (userInfo != null) {
            this.userInfo = userInfo;
            setTbSubmit();
        }
    }


    /**
     * 添加到黑名单
     */
    private void addBlack() {
        // The partner is blocked in the IM SDK first. Only after the SDK succeeds does this remove
        // the local conversation, broadcast "conversationBroadcast" and tell the server through
        // blackUserPresenter; that presenter's success callback, blackUser, closes the screen.
        List<String> identifiers = new ArrayList<>();
        identifiers.add(mId);
        V2TIMManager.getFriendshipManager().addToBlackList(identifiers, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
            @Override
            public void onSuccess(List<V2TIMFriendOperationResult> resultList) {
                deleteConversation();
                // The conversation is removed before this check, while the broadcast and the
                // server call need a non-empty mId.
                if (TextUtils.isEmpty(mId)) {
                    return;
                }
                Intent intent = new Intent("conversationBroadcast");
                MuSeApplication.instance.sendBroadcast(intent);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("blackUserId", Integer.parseInt(mId));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                blackUserPresenter.loadBlackUsers(jsonObject);
            }

            @Override
            public void onError(int code, String desc) {
                // An error code whose decimal text starts with "95" shows a network toast. Every
                // other code goes to the application's shared IM error handler. The same rule is
                // used in every IM error callback here except the conversation lookups and the pin
                // call.
                if ((code + "").startsWith("95")) {
                    ToastUtil.toastShortMessage("网络异常，请检查手机网络后重启APP", IcFriendProfileActivity.this);
                } else {
                    MuSeApplication.instance.onImError("ICFriendProfileActivity onError", code);
                }
            }
        });
    }

    /**
     * The follow button is stopped when isDl shows its notice. The report row opens
     * ReasonForReportingActivity with the partner ID under "userId". Any other view, which here is
     * the chat record row, asks for confirmation and then clears the C2C history with mId.
     */
    @OnClick({R.id.rlReport, R.id.rlChatRecord, R.id.tbSubmit})
    public void onClickView(View view) {
        if (view.getId() == R.id.tbSubmit) {
            if (isDl()) {
                return;
            }
            requestFollowChange();
        } else if (view.getId() == R.id.rlReport) {
            Bundle bundle = new Bundle();
            bundle.putString("userId", mId);
            IntentUtil.gotoActivity(this, ReasonForReportingActivity.class, bundle);
        } else {
            dialog = DialogUtil.dialogCommonTips(this,
                    "是否确定清空聊天记录", "提示", "确定", "取消",
                    v -> {
                        dialog.dismiss();
                        V2TIMManager.getMessageManager().clearC2CHistoryMessage(mId, new V2TIMCallback() {
                            @Override
                            public void onSuccess() {
                                // The screen stays open after this, so the caller receives
                                // RESULT_OK only when the user later leaves.
                                setResult(RESULT_OK);
                                ToastUtil.toastLongMessage("聊天消息已清空", IcFriendProfileActivity.this);
                            }

                            @Override
                            public void onError(int code, String desc) {
                                if ((code + "").startsWith("95")) {
                                    ToastUtil.toastShortMessage("网络异常，请检查手机网络后重启APP", IcFriendProfileActivity.this);
                                } else {
                                    MuSeApplication.instance.onImError("ICFriendProfileActivity onError", code);
                                }
                            }
                        });
                    });

        }
    }


    /**
     * Type 1 is sent when already following (isFollowing == 1), otherwise type 2. For example,
     * isFollowing 0 and mId "42" send {"following_id": 42, "type": 2}. The button changes only
     * after the presenter reports success in clickFollow.
     */
    private void requestFollowChange() {
        if (userInfo == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("following_id", Integer.parseInt(mId));
            if (userInfo.getIsFollowing() == 1) {
                jsonObject.put("type", 1);
            } else {
                jsonObject.put("type", 2);
            }

            followPresenter.followUser(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a button event with an empty page name, type 2 and page depth 2, and hands it to the
     * report presenter, which decides whether it is submitted.
     */
    private void reportButtonName(String buttonName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page_name", "");
            jsonObject.put("button_name", buttonName);
            jsonObject.put("type", 2);
            jsonObject.put("page_depth", 2);
            reportUserPresenter.submitReportIfEnabled(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private Dialog dialogSys;

    /**
     * Shows the diversion notice dialog if enabled in the config; returns true when shown.
     */
    public boolean isDl() {
        // The config is read from shared preferences. When it is absent or its switch is off, this
        // returns false and the follow request goes ahead.
        ConfigBean mConfigBean = SharedPreferencesUtils.getInstance(this).loadObjectData(ConfigBean.class);
        if (mConfigBean != null && mConfigBean.isAndroidDiversionSwitch()) {
            // The show event is logged as soon as the dialog is built. The confirm button logs a
            // click event and opens a fixed web page through ACTION_VIEW; cancel only dismisses.
            reportButtonName("sjdpop_show");
            dialogSys = DialogUtil.dialogToolTips(this,
                    "系统通知", mConfigBean.getDiversionNotice1(), "查看", "取消",
                    v -> {
                        dialogSys.dismiss();
                        reportButtonName("sjdpop_click");
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        Uri content_url = Uri.parse("https://mobile.example/download/");
                        intent.setData(content_url);
                        startActivity(intent);
                    },
                    v -> {
                        dialogSys.dismiss();
                    });
            return true;
        }
        return false;
    }


    /**
     * When isFollowing is 1 the button shows the unfollow label on the guide background with white
     * text; any other value shows the follow label with black12 text. userInfo must be non-null
     * here.
     */
    private void setTbSubmit() {
        if (userInfo.getIsFollowing() == 1) {
            tbSubmit.setBackgroundResource(R.drawable.btn_guide_item_bg);
            tbSubmit.setText("取消关注");
            tbSubmit.setTextColor(getResources().getColor(R.color.white));
        } else {
            tbSubmit.setBackgroundResource(R.drawable.btn_lv_bg);
            tbSubmit.setText("关注");
            tbSubmit.setTextColor(getResources().getColor(R.color.black12));
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void init(Bundle savedInstanceState) {

    }


    @Override
    public int setViewId() {
        return R.layout.activity_ic_friend_profile;
    }

    @Override
    public void findView() {
        // Binding comes first because everything below uses the bound switches and button. The
        // "content" extra is cast to ChatInfo without a check.
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarDarkFont(false).navigationBarColor(R.color.black).navigationBarDarkIcon(true).init();
        ChatInfo mChatInfo = (ChatInfo) getIntent().getSerializableExtra("content");
        setTvTitleName(mChatInfo.getChatName());
        mId = mChatInfo.getId();
        // Pin state is taken from ChatInfo only when it carries a conversation ID; otherwise the
        // lookup further down fills both the ID and the pin state.
        if (!TextUtils.isEmpty(mChatInfo.getConversationID())) {
            this.conversationID = mChatInfo.getConversationID();
            this.isTop = mChatInfo.isTopChat();
            topSwitch.setOn(isTop);
        }
        // The listener fires for user taps and for setOn calls alike, and isQx makes it skip
        // exactly one call. Turning the switch on asks for confirmation before blocking; turning
        // it off unblocks at once.
        blacklistSwitch.setOnSwitchStateChangeListener(blacklistOn -> {
            if (isQx) {
                isQx = false;
                return;
            }
            if (blacklistOn) {
                dialog = DialogUtil.dialogCommonTips(this,
                        "是否拉黑对方，拉黑后双方将无法进行聊天互动哦！", "提示", "确定", "取消",
                        v -> {
                            dialog.dismiss();
                            addBlack();
                        },
                        v -> {
                            dialog.dismiss();
                            // Set before setOn so the listener consumes the flag and does not
                            // call deleteBlack().
                            isQx = true;
                            blacklistSwitch.setOn(false);
                        });
            } else {
                deleteBlack();
            }
        });
        topSwitch.setOnSwitchStateChangeListener(on -> {
            setConversationTop(on);
        });
        // Fetches the whole IM blacklist and turns the switch on if mId is in it. isQx is set
        // before setOn so that the listener does not open the confirmation dialog.
        V2TIMManager.getFriendshipManager().getBlackList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> v2TIMFriendInfos) {
                if (v2TIMFriendInfos != null && v2TIMFriendInfos.size() > 0) {
                    for (V2TIMFriendInfo v2TIMFriendInfo : v2TIMFriendInfos) {
                        if (TextUtils.equals(v2TIMFriendInfo.getUserID(), mId)) {
                            isQx = true;
                            blacklistSwitch.setOn(true);
                            return;
                        }
                    }
                }
            }

            @Override
            public void onError(int i, String s) {
                if ((i + "").startsWith("95")) {
                    ToastUtil.toastShortMessage("网络异常，请检查手机网络后重启APP", IcFriendProfileActivity.this);
                } else {
                    MuSeApplication.instance.onImError("ICFriendProfileActivity onError", i);
                }
            }
        });
        if (TextUtils.isEmpty(conversationID)) {
            // Only the first 100 conversations from offset 0 are searched for a user ID equal to
            // mId. If the partner falls outside that page, conversationID stays empty.
            V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
                @Override
                public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                    List<V2TIMConversation> conversationList = v2TIMConversationResult.getConversationList();
                    if (null != conversationList && conversationList.size() > 0) {
                        for (int i = 0; i < conversationList.size(); i++) {
                            if (conversationList.get(i).getUserID().equals(mId)) {
                                conversationID = conversationList.get(i).getConversationID();
                                isTop = conversationList.get(i).isPinned();
                                topSwitch.setOn(isTop);
                                break;
                            }
                        }
                    }
                }

                @Override
                public void onError(int i, String s) {
                    LLog.i("获取会话信息 错误" + s);
                }
            });
        }
        // getUserInfo is called only after userInfoPresenter has been created and attached.
        userInfoPresenter = new UserInfoPresenter();
        userInfoPresenter.attach(this, this);
        followPresenter = new FollowPresenter();
        followPresenter.attachView(this, this);
        getUserInfo();
        blackUserPresenter = new BlackUserPresenter();
        blackUserPresenter.attachView(this, this);
        reportUserPresenter = new ReportUserPresenter();
        reportUserPresenter.attach(this, this);

    }

    /**
     * 删除会话
     */
    public void deleteConversation() {
        // Searches the same first 100 conversations for mId and deletes the first match. If
        // nothing matches or the listing fails, nothing is deleted, and the outcome of the
        // deletion is ignored.
        V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                List<V2TIMConversation> conversationList = v2TIMConversationResult.getConversationList();
                String deleteConID = "";
                if (null != conversationList && conversationList.size() > 0) {
                    for (int i = 0; i < conversationList.size(); i++) {
                        if (conversationList.get(i).getUserID().equals(mId)) {
                            deleteConID = conversationList.get(i).getConversationID();
                            break;
                        }
                    }
                }
                if (!TextUtils.isEmpty(deleteConID)) {
                    V2TIMManager.getConversationManager().deleteConversation(deleteConID, new V2TIMCallback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(int i, String s) {

                        }
                    });
                }
            }

            @Override
            public void onError(int i, String s) {
                LLog.i("获取会话信息 错误" + s);
            }
        });
    }

    /**
     * 删除黑名单
     */
    private void deleteBlack() {
        List<String> identifiers = new ArrayList<>();
        identifiers.add(mId);
        // Unlike addBlack, a successful removal does nothing further: the server is not told and
        // the screen stays open.
        V2TIMManager.getFriendshipManager().deleteFromBlackList(identifiers, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
            @Override
            public void onSuccess(List<V2TIMFriendOperationResult> resultList) {
            }

            @Override
            public void onError(int code, String desc) {
                if ((code + "").startsWith("95")) {
                    ToastUtil.toastShortMessage("网络异常，请检查手机网络后重启APP", IcFriendProfileActivity.this);
                } else {
                    MuSeApplication.instance.onImError("ICFriendProfileActivity onError", code);
                }
            }
        });
    }


    @Override
    public void initEvents() {

    }

    @Override
    public void loadData() {

    }


    @Override
    public void getFollowList(ArrayList<FollowUserBean> userInfoBeans) {

    }

    @Override
    public void blackUser(String msg) {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showFail(String msg) {
        ToastUtil.toastLongMessage(msg, this);
    }

    @Override
    public void showNotNetWork(String msg) {
        ToastUtil.toastLongMessage(msg, this);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showToast(String msg) {
        ToastUtil.toastLongMessage(msg, this);
    }


    @Override
    public void clickFollow(String msg) {
        if (userInfo.getIsFollowing() == 1) {
            userInfo.setIsFollowing(0);
            ToastUtil.toastLongMessage("取消关注成功", this);
        } else {
            ToastUtil.toastLongMessage("关注成功", this);
            userInfo.setIsFollowing(1);
        }
        setTbSubmit();
    }

    @Override
    public void reportUser(String msg) {

    }

    public void setConversationTop(boolean isTop) {
        // Pins or unpins using conversationID. A failure is only logged, and the switch keeps the
        // position the user chose.
        V2TIMManager.getConversationManager().pinConversation(conversationID, isTop, new V2TIMCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int code, String desc) {
                LLog.i("联网", "pinConversation error:" + code + ", desc:" + desc);
            }
        });
    }
}
