/*
 * Shows the profile page of one chat contact and lets the user delete them, blacklist or
 * unblacklist them, send a friend request, set a remark, or open a report. findView parses a
 * ChatInfo from the JSON extra "content" and keeps its id in mId, which every later call uses as
 * the target user. It then fires two async IM SDK queries: the friend list fills in the remark,
 * and the blacklist sets the switch. Blacklisting and deleting go through the shared IM view
 * model, and the observers set up in createObserver react when a result for mId arrives. On that
 * result they delete the chat with that user, set RESULT_OK with "type" 1 and finish the page.
 * isQx is shared between the switch listener and the code that sets the switch, so a programmatic
 * change is not taken as a user action.
 */
package com.seltanix.weibu.common.tencent.contact;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.base.MyBaseAppKt;
import com.seltanix.weibu.common.tencent.chat.base.ChatInfo;
import com.seltanix.weibu.common.utils.DialogUtil;
import com.seltanix.weibu.common.utils.IntentUtil;
import com.seltanix.weibu.common.utils.LLog;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.common.view.TileButton;
import com.seltanix.weibu.sociable.mine.activity.ReasonForReportingActivity;
import com.seltanix.weibu.tool.home.iview.IBaseResultView;
import com.seltanix.weibu.tool.home.presenter.IbCommonPresenter;
import com.sevenheaven.iosswitch.ShSwitchView;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工具箱好友详情
 */

public class ToolFriendProfileActivity extends BaseActivity implements IBaseResultView {

    /**
     * The switch mirrors whether mId is on the IM blacklist. Turning it on asks for confirmation
     * first, while turning it off calls deleteBlack at once.
     */
    @BindView(R.id.blacklistSwitch)
    ShSwitchView blacklistSwitch;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tbSubmit)
    TileButton tbSubmit;
    @BindView(R.id.rlAdd)
    RelativeLayout rlAdd;
    @BindView(R.id.ivAddSuo)
    ImageView ivAddSuo;
    /**
     * This row is shown only when isFriend is true. Tapping it opens the remark input dialog.
     */
    @BindView(R.id.rlNickName)
    RelativeLayout rlNickName;

    /**
     * Created at the end of findView. report relies on it being set, which holds for any click
     * made after the page is built.
     */
    private IbCommonPresenter ibCommonPresenter;
    /**
     * Holds the most recently shown dialog, so each dialog's button callbacks can dismiss it
     * through this field.
     */
    private Dialog dialog;
    private String mId;
    /**
     * A one-shot flag. When it is true, the next switch change is swallowed and the flag is
     * cleared. It is set right before each programmatic setOn, so that change triggers neither
     * addBlack nor deleteBlack.
     */
    private boolean isQx = false;
    /**
     * Defaults to true both here and when the "isFriend" extra is absent. It chooses between the
     * delete button and the add-friend row, and decides whether the remark row is shown.
     */
    private boolean isFriend = true;
    private int intimate;

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void initEvents() {

    }

    @Override
    public void findView() {
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();

        // Gson returns null for a null or empty JSON string, so a missing "content" extra leads to
        // the early finish below.
        ChatInfo mCurrentProfile = new Gson().fromJson(getIntent().getStringExtra("content"), ChatInfo.class);
        isFriend = getIntent().getBooleanExtra("isFriend", true);
        intimate = getIntent().getIntExtra("intimate", 0);
        // This runs before the null check, so the row's visibility is set even when the page is
        // about to close.
        if (isFriend) {
            rlNickName.setVisibility(View.VISIBLE);
        } else {
            rlNickName.setVisibility(View.GONE);
        }
        // finish() only schedules the close and does not stop this method. The return is what
        // keeps the code below from dereferencing a null profile and sending SDK calls without an
        // id.
        if (mCurrentProfile == null) {
            finish();
            ToastUtil.toastLongMessage("数据异常");
            return;
        }

        setTvTitleName(mCurrentProfile.getChatName());
        mId = mCurrentProfile.getId();

        // Asynchronous: the remark shows up after the page is laid out. If mId is not in the list,
        // tvName keeps its layout text. A matching friend with no remark sets whatever
        // getFriendRemark returns.
        V2TIMManager.getFriendshipManager().getFriendList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onError(int code, String desc) {
                LLog.e("getFriendList err code = " + code + ", desc = " + desc);
                // The code is turned into text so its leading digits can be tested. For example,
                // 9501 or 950 match the "95" prefix and show the network toast, while 8095 goes to
                // the application's general IM error handler.
                String iCode = "" + code;
                if (iCode.startsWith("95")) {
                    ToastUtil.toastShortMessage("网络异常，请检查手机网络后重启APP", ToolFriendProfileActivity.this);
                } else {

                    MuSeApplication.instance.onImError("ToolFriendProfileActivity onError", code);
                }
            }

            @Override
            public void onSuccess(List<V2TIMFriendInfo> v2TIMFriendInfoList) {
                if (v2TIMFriendInfoList != null && v2TIMFriendInfoList.size() > 0) {
                    for (V2TIMFriendInfo info : v2TIMFriendInfoList) {
                        if (TextUtils.equals(info.getUserID(), mId)) {
                            tvName.setText(info.getFriendRemark());
                            break;
                        }
                    }
                }
            }
        });

        // Fires for both user taps and programmatic setOn calls. This is why isQx exists.
        blacklistSwitch.setOnSwitchStateChangeListener(isOn -> {
            if (isQx) {
                isQx = false;
                return;
            }
            // The switch is already on while the dialog is open. Confirming sends the blacklist
            // request, and the AddBlacklist observer then closes the page.
            if (isOn) {
                dialog = DialogUtil.dialogCommonTips(ToolFriendProfileActivity.this, "是否拉黑对方，拉黑后双方将无法进行聊天互动哦！", "提示", "确定", "取消", view -> {
                    dialog.dismiss();
                    addBlack();
                }, view1 -> {
                    dialog.dismiss();
                    // Cancelling moves the switch back to off so it matches the unchanged
                    // blacklist state. isQx makes the listener skip that change, not call
                    // deleteBlack().
                    isQx = true;
                    blacklistSwitch.setOn(false);
                });


            } else {

                // Turning the switch off removes mId from the blacklist right away, with no
                // confirmation. No result for this is observed on this page.
                deleteBlack();
            }
        });

        // If mId is found here, isQx is set first so that the setOn(true) which follows does not
        // call addBlack for a user who is already blacklisted.
        V2TIMManager.getFriendshipManager().getBlackList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onError(int code, String desc) {
                String iCode = "" + code;
                if (iCode.startsWith("95")) {
                    ToastUtil.toastShortMessage("网络异常，请检查手机网络后重启APP", ToolFriendProfileActivity.this);
                } else {

                    MuSeApplication.instance.onImError("ToolFriendProfileActivity onError", code);
                }
            }

            @Override
            public void onSuccess(List<V2TIMFriendInfo> v2TIMFriendInfoList) {
                if (v2TIMFriendInfoList != null && v2TIMFriendInfoList.size() > 0) {
                    for (V2TIMFriendInfo info : v2TIMFriendInfoList) {
                        if (TextUtils.equals(info.getUserID(), mId)) {
                            isQx = true;
                            blacklistSwitch.setOn(true);
                            break;
                        }
                    }
                }
            }
        });

        // Friends get the delete button (tbSubmit). Non-friends get the add-friend row instead,
        // and the two are never shown together.
        if (isFriend) {
            tbSubmit.setVisibility(View.VISIBLE);
            rlAdd.setVisibility(View.GONE);
        } else {
            tbSubmit.setVisibility(View.GONE);
            rlAdd.setVisibility(View.VISIBLE);
        }

        ibCommonPresenter = new IbCommonPresenter();
        ibCommonPresenter.attachView(this, this);

        createObserver();
    }

    /**
     * Both observers are tied to this activity's lifecycle, so they stop when the page is
     * destroyed. They match results by user id because the LiveData is shared across the
     * application.
     */
    private void createObserver() {
        MyBaseAppKt.getImViewModel().getDeleteFriendLiveData().observe(this, v2TIMFriendOperationResults -> {
            for (V2TIMFriendOperationResult result : v2TIMFriendOperationResults) {
                // Only a result for this page's user ends the page. Results for other users are
                // ignored.
                if (result.getUserID().equals(mId)) {
                    deleteConversation();

                    // "type" 1 with RESULT_OK tells the calling screen that the contact was
                    // removed or blocked.
                    Intent intent = new Intent();
                    intent.putExtra("type", 1);
                    setResult(RESULT_OK, intent);
                    finish();
                    // LiveData hands its last value to any new observer. Clearing it to an empty
                    // list means a page opened later for the same user will not finish at once on
                    // this stale deletion.
                    MyBaseAppKt.getImViewModel().getDeleteFriendLiveData().setValue(new ArrayList<>());
                    break;
                }
            }
        });

        MyBaseAppKt.getImViewModel().getAddBlacklistLiveData().observe(this, v2TIMFriendOperationResults -> {
            for (V2TIMFriendOperationResult result : v2TIMFriendOperationResults) {
                if (result.getUserID().equals(mId)) {
                    deleteConversation();
                    // Sent on top of deleteConversation's own broadcast, which comes only if a
                    // conversation was actually found and deleted.
                    MuSeApplication.instance.sendBroadcast(new Intent("conversationBroadcast"));

                    Intent intent = new Intent();
                    intent.putExtra("type", 1);
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
                }
            }
        });
    }

    @Override
    public int setViewId() {
        return R.layout.activity_contact_friend_profile;
    }

    @Override
    public void loadData() {

    }

    /**
     * Only four ids are registered here, so the final else branch handles rlNickName alone.
     */
    @OnClick({R.id.tbSubmit, R.id.rlAdd, R.id.rlReport, R.id.rlNickName})
    public void onClickView(View view) {
        if (view.getId() == R.id.tbSubmit) {//删除
            dialog = DialogUtil.dialogToolTips(ToolFriendProfileActivity.this, "提示", "是否删除该好友？", "删除", view1 -> {
                dialog.dismiss();

                delete();
            });

        } else if (view.getId() == R.id.rlAdd) {//添加好友
            dialog = DialogUtil.dialogToolTips(ToolFriendProfileActivity.this, "提示", "是否向对方发送好友申请？", "确定", view1 -> {
                dialog.dismiss();

                // The analytics report is sent before the friend request, whatever the request's
                // outcome.
                report("qmd_jhy");

                add();
            });

        } else if (view.getId() == R.id.rlReport) {//举报
            Bundle bundle = new Bundle();
            bundle.putString("userId", mId);
            IntentUtil.gotoActivity(ToolFriendProfileActivity.this, ReasonForReportingActivity.class, bundle);

        }else {  //设置备注弹窗
            // The input dialog passes the entered text as s. Cancelling just dismisses it.
            dialog = DialogUtil.dialogToolInputTips(ToolFriendProfileActivity.this, "设置备注", "确定", s -> {
                dialog.dismiss();
                modifyRemark(s);

            }, view1 -> dialog.dismiss());
        }
    }


    /**
     * Only the user id and remark are set on the info object sent to setFriendInfo. tvName is
     * updated only after the SDK reports success, so a failed call leaves the old text on screen.
     */
    private void modifyRemark(String remarks) {
        V2TIMFriendInfo info = new V2TIMFriendInfo();
        info.setUserID(mId);
        info.setFriendRemark(remarks);
        V2TIMManager.getFriendshipManager().setFriendInfo(info, new V2TIMCallback() {
            @Override
            public void onError(int i, String s) {
                LLog.e("modifyRemark err code = " + i + ", desc = " + s);
                ToastUtil.toastLongMessage("设置备注失败", ToolFriendProfileActivity.this);
            }

            @Override
            public void onSuccess() {
                tvName.setText(remarks);
                LLog.e("modifyRemark success");

            }
        });
    }

    /**
     * 添加黑名单
     */
    private void addBlack() {
        // A single-item list holding mId. The outcome arrives through the AddBlacklist LiveData
        // watched in createObserver.
        List<String> friendIdList = new ArrayList<>();
        friendIdList.add(mId);
        MyBaseAppKt.getImViewModel().addBlacklist(friendIdList);
    }

    /**
     * 移除黑名单
     */
    private void deleteBlack() {
        // The removal result is not observed here, so the switch stays off even if removal fails.
        List<String> friendIdList = new ArrayList<>();
        friendIdList.add(mId);
        MyBaseAppKt.getImViewModel().removeBlacklist(friendIdList);
    }

    /**
     * 删除好友
     */
    private void delete() {
        // The page closes only when the DeleteFriend LiveData reports this id, not when this call
        // returns.
        List<String> deleteList = new ArrayList<>();
        deleteList.add(mId);
        MyBaseAppKt.getImViewModel().deleteFriend(deleteList, 2);
    }

    /**
     * 添加好友
     */
    private void add() {
        // The request wording starts with the stored nickname, or an empty string if none is
        // stored. For example, "Amy" gives "Amy", two spaces, then the friend_apply string.
        String nickName = PreferenceUtil.getString("nickname", "");
        String addMsg = nickName + "  " + MuSeApplication.instance.getResources().getString(R.string.friend_apply);
        String addWording = addMsg;
        V2TIMFriendAddApplication application = new V2TIMFriendAddApplication(mId);
        application.setAddWording(addWording);
        // Asks for a two-way friendship.
        application.setAddType(V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH);
        application.setAddSource("android");
        V2TIMManager.getFriendshipManager().addFriend(application, new V2TIMValueCallback<V2TIMFriendOperationResult>() {
            @Override
            public void onSuccess(V2TIMFriendOperationResult v2TIMFriendOperationResult) {
                // A result code of 0 means the application was sent. Each listed non-zero code
                // shows its own string resource, and any other code is shown raw next to its
                // resultInfo.
                switch (v2TIMFriendOperationResult.getResultCode()) {
                    case 0:
                        //添加好友的结果
                        ToastUtil.toastLongMessage(getResources().getString(R.string.friend_application));
                        //发送成功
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
                    // The same code is split by resultInfo. The exact text
                    // "Err_SNS_FriendAdd_Friend_Exist" shows have_be_friend, and any other text
                    // falls back to friend_limit.
                    case 30001:
                        if (TextUtils.equals(v2TIMFriendOperationResult.getResultInfo(), "Err_SNS_FriendAdd_Friend_Exist")) {
                            ToastUtil.toastShortMessage(getResources().getString(R.string.have_be_friend));

                        } else {
                            ToastUtil.toastShortMessage(getResources().getString(R.string.friend_limit));
                        }
                        break;
                    case 30010:
                        ToastUtil.toastShortMessage(getResources().getString(R.string.friend_limit));
                        break;
                    case 30014:
                        ToastUtil.toastShortMessage(getResources().getString(R.string.other_friend_limit));
                        break;
                    case 30525:
                        ToastUtil.toastShortMessage(getResources().getString(R.string.set_in_blacklist));
                        break;
                    default:
                        ToastUtil.toastLongMessage(v2TIMFriendOperationResult.getResultCode() + " " + v2TIMFriendOperationResult.getResultInfo());
                        break;
                }
            }

            @Override
            public void onError(int i, String s) {
                ToastUtil.toastLongMessage("发送申请失败，请稍后重试！");
                MuSeApplication.instance.onImError("ToolChat",i);
            }
        });

    }

    /**
     * Looks for the single conversation with mId and deletes it. The search covers only what
     * getConversationList returns for start 0 and count 100, so a conversation not on that page is
     * never found.
     */
    public void deleteConversation() {
        V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onError(int code, String desc) {
                LLog.i("获取会话信息 错误" + desc);
            }

            @Override
            public void onSuccess(V2TIMConversationResult conversationResult) {
                List<V2TIMConversation> conversationList = conversationResult.getConversationList();
                // The empty string means "not found". The isEmpty check below then skips the
                // delete call.
                String conversationID = "";
                if (conversationList != null && conversationList.size() > 0) {
                    for (int i = 0; i < conversationList.size(); i++) {
                        if (conversationList.get(i).getUserID().equals(mId)) {
                            conversationID = conversationList.get(i).getConversationID();
                            break;
                        }
                    }
                }
                if (!TextUtils.isEmpty(conversationID)) {
                    V2TIMManager.getConversationManager().deleteConversation(conversationID, new V2TIMCallback() {
                        @Override
                        public void onSuccess() {

                            // Other screens are told to refresh only after a successful delete. A
                            // failed delete is ignored without notice.
                            Intent intent = new Intent("conversationBroadcast");
                            sendBroadcast(intent);
                        }

                        @Override
                        public void onError(int code, String desc) {
                        }
                    });
                }
            }
        });
    }


    /**
     * Builds an analytics payload from the page key, plus "sex" only when the inherited
     * userInfoBean is non-null, and sends it through the presenter.
     */
    private void report(String page) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", page);
            if (userInfoBean != null) {
                jsonObject.put("sex", userInfoBean.getSex());
            }
            ibCommonPresenter.requestIbResult(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The presenter's reply is ignored, so reporting has no effect on this page.
     */
    @Override
    public void showResult(Object data) {

    }

    @Override
    public void showFail(String errMsg) {

    }
}
