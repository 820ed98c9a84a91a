/*
 * Drives a home screen that, depending on the cached user's sex, shows either a paged, refreshable
 * list of recommended users mixed with native ads, or a matching panel with a scan animation and a
 * ring of user avatars. Presenter callbacks such as showAnchors, showStarUsers, showMatchedUser
 * and showFail feed results back into the views, while page tracks which list page was last
 * requested. A random match sets isMatching, starts music and the scan, asks the match presenter
 * for a user and posts a delayed message; when that message arrives, matchedUser decides between
 * opening a chat and resetting. Most list and button actions first go through
 * checkDiversionDialog, which can block them with a notice dialog, and a broadcast receiver keeps
 * the list and the cached user current.
 */
package com.seltanix.weibu.sociable.home.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseFragment;
import com.seltanix.weibu.base.MyBaseAppKt;
import com.seltanix.weibu.common.adapter.InfoFlowAdAdapter;
import com.seltanix.weibu.common.tencent.chat.base.ChatInfo;
import com.seltanix.weibu.common.utils.DialogUtil;
import com.seltanix.weibu.common.utils.ImageLoaderUtil;
import com.seltanix.weibu.common.utils.IntentUtil;
import com.seltanix.weibu.common.utils.LLog;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.common.utils.SharedPreferencesUtils;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.common.utils.Utils;
import com.seltanix.weibu.common.view.CustomBubbleAttachPopup;
import com.seltanix.weibu.common.view.RadiusImageView;
import com.seltanix.weibu.common.view.ScanView;
import com.seltanix.weibu.common.view.TileButton;
import com.seltanix.weibu.sociable.community.bean.ConfigBean;
import com.seltanix.weibu.sociable.home.activity.MatchActivity;
import com.seltanix.weibu.sociable.home.bean.AnchorBean;
import com.seltanix.weibu.sociable.home.bean.StarUserBean;
import com.seltanix.weibu.sociable.home.iview.HomeView;
import com.seltanix.weibu.sociable.home.iview.MatchView;
import com.seltanix.weibu.sociable.home.iview.ReportUserView;
import com.seltanix.weibu.sociable.home.presenter.HomePresenter;
import com.seltanix.weibu.sociable.home.presenter.MatchPresenter;
import com.seltanix.weibu.sociable.home.presenter.ReportUserPresenter;
import com.seltanix.weibu.sociable.mine.activity.FriendInfoActivity;
import com.seltanix.weibu.sociable.mine.activity.UserInfoActivity;
import com.seltanix.weibu.sociable.mine.bean.UserInfoBean;
import com.seltanix.weibu.sociable.news.bean.HeartMatchingBean;
import com.seltanix.weibu.tool.home.activity.MainActivity;
import com.seltanix.weibu.tool.mine.FunctionSettingActivity;
import com.seltanix.weibu.tool.msg.ChatActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tencent.imsdk.v2.V2TIMManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view for three presenters at once; callbacks from any of them can arrive while a
 * match is running, so showFail checks isMatching to decide how to report an error.
 */
public class HomeFragment extends BaseFragment implements MatchView, HomeView, ReportUserView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rlPp)
    RelativeLayout rlPp;
    @BindView(R.id.tbSubmit)
    TileButton tbSubmit;
    @BindView(R.id.imgHead)
    RadiusImageView imgHead;
    @BindView(R.id.scanView)
    ScanView scanView;
    @BindView(R.id.tbNanSubmit)
    TileButton tbNanSubmit;
    @BindView(R.id.ivSet)
    ImageView ivSet;

    public HomePresenter homePresenter;
    public ReportUserPresenter reportPresenter;
    public MatchPresenter matchPresenter;
    /**
     * Set only by showMatchedUser and cleared at the start of each random match; read when the
     * delayed match message fires, so a reply that arrives after that moment has no effect on the
     * finished match.
     */
    public UserInfoBean matchedUser;

    /**
     * One-based page of the anchor list; refresh sets it to 1 and load-more increments it before
     * the request, and showRecommendedStarUsers uses page == 1 to replace rather than append.
     */
    public int page = 1;
    public LocalReceiver localReceiver;
    public IntentFilter receiverFilter;
    public MediaPlayer matchMusicPlayer;
    /**
     * True from the start of a random match until resetMatchState; blocks a second tap on tbSubmit
     * and makes showFail end the match instead of ending a list refresh.
     */
    public boolean isMatching;
    /**
     * Written from MuSeApplication.isReady in init and from the "true"/"false" messages handled in
     * showHomeError.
     */
    public boolean isNetworkBound;
    public BasePopupView setTipPopup;


    public Dialog diversionDialog;
    public Dialog noticeDialog;

    public boolean isPending;

    public InfoFlowAdAdapter adapter;
    @BindView(R.id.transactionList)
    RecyclerView transactionList;

    @Override
    public int setViewId() {
        return R.layout.fragment_home_ic;
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Failures during a match end the match and only toast; otherwise they stop the refresh or
     * load-more spinners through showRefreshError.
     */
    @Override
    public void showFail(String msg) {
        if (isMatching) {
            resetMatchState();
            ToastUtil.toastLongMessage(msg);
        } else {
            showRefreshError(msg);
        }
    }

    @Override
    public void showNotNetWork(String msg) {
        showRefreshError(msg);
    }

    @Override
    public void showToast(String msg) {
        showRefreshError(msg);
    }

    @Override
    public void reportUser(String msg) {

    }

    /**
     * Bound to the looper of the thread that creates the fragment. Only message 0 is posted, by
     * tbSubmit; when it fires, a null matchedUser means the match presenter had not delivered a
     * user in time.
     */
    public Handler matchHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (matchedUser == null) {
                resetMatchState();
                ToastUtil.toastLongMessage("未匹配到用户");
            } else {
                openChat();
            }
        }
    };

    /**
     * Handles the three actions registered in findView: completeMaterial reloads the anchor list
     * for the current page, userInfoUpdate reloads the cached user from SharedPreferencesUtils,
     * and showOrHide is accepted but does nothing.
     */
    public class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            System.out.println("收到广播：" + intent.getAction());

            if (intent.getAction().equals("completeMaterial")) {
                loadAnchorList();
            } else if (intent.getAction().equals("userInfoUpdate")) {
                userInfoBean = SharedPreferencesUtils.getInstance(getActivity()).loadObjectData(UserInfoBean.class);
            } else if (intent.getAction().equals("showOrHide")) {
            }
        }
    }

    /**
     * Builds the request body for the current page; when userInfoBean is null the page key is left
     * out and an empty object is sent, and when homePresenter is still null no request is made at
     * all.
     */
    private void loadAnchorList() {
        if (homePresenter != null) {

            JSONObject jsonObject = new JSONObject();

            try {
                if (userInfoBean != null) {
                    jsonObject.put("page", page);
                }

                homePresenter.loadAnchors(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void findView(View view) {
        ButterKnife.bind(this, view);

        receiverFilter = new IntentFilter();
        receiverFilter.addAction("userInfoUpdate");
        receiverFilter.addAction("completeMaterial");
        receiverFilter.addAction("showOrHide");
        if (localReceiver == null) {
            localReceiver = new LocalReceiver();
            // Registered once per fragment in findView and unregistered in onDestroy; the two calls
            // must stay paired.
            getActivity().registerReceiver(localReceiver, receiverFilter, Context.RECEIVER_EXPORTED);
        }

        showSetTipIfNeeded();
    }

    /**
     * The flag key includes the stored user id, so each account keeps seeing the tip until ivSet
     * is tapped while logged in as that user.
     */
    public final void showSetTipIfNeeded() {
        //判断是否已经点击过
        String flag = "isClickHome" + PreferenceUtil.getString("userid", "");
        if (PreferenceUtil.getBoolean(flag, false)) {
            return;
        }
        showSetTipPopup();
    }

    @Override
    public void init(Bundle savedInstanceState) {

        // Each presenter is attached before any request; loadAnchorList and loadSearchBySex below
        // rely on homePresenter already existing.
        homePresenter = new HomePresenter();
        homePresenter.attachView(this, getActivity());

        reportPresenter = new ReportUserPresenter();
        reportPresenter.attach(this, getActivity());

        matchPresenter = new MatchPresenter();
        matchPresenter.attach(this, getActivity());

        // The punishment notice shows when status is above 1 and isDialogShow is false;
        // onNoticeConfirmed sets the flag so it is not repeated, and a status of 1 or less clears
        // it so a later punishment shows a fresh notice. Example: status 3 with the flag false
        // shows the dialog; status 1 writes false.
        boolean isDialogShow = PreferenceUtil.getBoolean("isDialogShow", false);
        if (userInfoBean != null) {
            if (userInfoBean.getStatus() > 1 && !isDialogShow) {//判断被处罚的用户
                noticeDialog = DialogUtil.dialogCommonOneBtn(getActivity(), userInfoBean.getMessage(), "处罚通知", "好的", view -> onNoticeConfirmed(view));
            } else if (userInfoBean.getStatus() <= 1) {
                PreferenceUtil.commitBoolean("isDialogShow", false);
            }
        }

        //判断当前用户是否是女
        if (userInfoBean != null && userInfoBean.getSex() == 2) {
            // Sex 2 reaches this branch: the matching panel replaces the list, star users are
            // searched by sex and the scan animation starts stopped.
            if (rlPp != null) {
                rlPp.setVisibility(View.VISIBLE);
            }
            tbNanSubmit.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);

            loadSearchBySex();
            ImageLoaderUtil.getInstance().displayFromCircleNet(getActivity(), userInfoBean.getAvatar(), imgHead);

            scanView.setScanStop();
        } else {
            // Any other sex, or no cached user, gets the refreshable anchor list and tbNanSubmit
            // instead of the matching panel.
            isNetworkBound = MuSeApplication.isReady;
            if (rlPp != null) {
                rlPp.setVisibility(View.GONE);
            }
            refreshLayout.setVisibility(View.VISIBLE);
            tbNanSubmit.setVisibility(View.VISIBLE);

            loadAnchorList();
        }
    }

    @Override
    public void initEvents() {
        // Both listeners end in loadAnchorList; refresh restarts at page 1 while load-more
        // requests the next page.
        refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));

        transactionList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts empty; showRecommendedStarUsers fills it and may append ad entries.
        adapter = new InfoFlowAdAdapter(new ArrayList<>(), requireActivity(), R.layout.item_user_home);
        adapter.setOnItemClickListener(new InfoFlowAdAdapter.OnItemClickListener() {
            @Override
            public void clickHead(int position) {
            }

            @Override
            public void onAdClicked() {
                trackButtonClick("click_1v1Ad");
            }

            @Override
            public void onAdImpressed() {
                trackButtonClick("show_1v1Ad");
            }

            @Override
            public void onItemClick(boolean isAd, int position) {
                // A diversion dialog, when the config enables it, consumes the tap.
                if (checkDiversionDialog()) return;

                // Guards against a position that no longer exists after the data changed.
                if (adapter.getItemCount() > position) {
                    // Items are cast to StarUserBean; id and name are filled only for a non-zero
                    // user id, otherwise the chat opens with a ChatInfo carrying just type 1 and
                    // an empty group type.
                    StarUserBean bean = (StarUserBean) adapter.getData().get(position);
                    ChatInfo info = new ChatInfo();
                    info.setType(1);
                    info.setGroupType("");
                    if (bean != null && bean.getUser_id() != 0) {
                        info.setId(bean.getUser_id() + "");
                        info.setChatName(bean.getNickname());
                    }
                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                    intent.putExtra("chatInfo", info);
                    startActivity(intent);

                    // Records the newSxTip flag for the current user id, then rebinds this row so
                    // the adapter can redraw it with the new flag.
                    PreferenceUtil.commitBoolean("newSxTip" + PreferenceUtil.getString("userid", ""), true);
                    adapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onItemClickLike(int position) {
            }

            @Override
            public void onItemHeadClick(int position) {
                if (checkDiversionDialog()) return;

                StarUserBean bean = (StarUserBean) adapter.getData().get(position);
                // A tap on one's own avatar opens UserInfoActivity; the stored id is parsed only
                // when non-empty, so an empty stored id always leads to FriendInfoActivity.
                if (!TextUtils.isEmpty(PreferenceUtil.getString("userid", ""))
                        && bean.getUser_id() == Integer.parseInt(PreferenceUtil.getString("userid", ""))) {
                    IntentUtil.gotoActivity(getActivity(), UserInfoActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("userId", bean.getUser_id());
                    IntentUtil.gotoActivity(getActivity(), FriendInfoActivity.class, bundle);
                }
            }
        });

        transactionList.setAdapter(adapter);


    }


    @Override
    public void loadData() {

    }

    @Override
    public void showAnchors(ArrayList<AnchorBean> list) {
        // Each AnchorBean's user info becomes one list row through toStarUserList, keeping the
        // server order.
        showRecommendedStarUsers(toStarUserList(list));
    }

    /**
     * 男生匹配 调用匹配接口返回值
     */
    @Override
    public void showMatchedUser(UserInfoBean matchedUser) {
        // Only stores the user; acting on it waits for matchHandler, so the chat opens after the
        // random delay even when the reply is quicker.
        this.matchedUser = matchedUser;
    }

    @Override
    public void showMatchError(String errMsg) {

    }

    @Override
    public void showMatches(ArrayList<HeartMatchingBean> list) {

    }

    @Override
    public void showStarUsers(ArrayList<StarUserBean> list) {
        // A null or empty reply shows a toast and leaves the avatar slots as they were.
        if (list != null && list.size() > 0) {
            showStarAvatars(list);
        } else {
            ToastUtil.toastLongMessage("未获取到用户列表");
        }
    }

    /**
     * Fills up to nine fixed slots in list order: items 0 to 4 go to the larger iv1 to iv5 slots,
     * items 5 to 8 to the smaller iv11 to iv14 slots through displayFromCircleMinNet. Items past
     * index 8 are ignored, and slots are only ever made visible, so a shorter list after a longer
     * one leaves the extra slots showing their earlier avatars. Example: 6 users fill iv1 to iv5
     * and iv11.
     */
    private void showStarAvatars(ArrayList<StarUserBean> list) {

        if (list != null) {
            for (int i = 0; i < list.size(); i++) {

                switch (i) {
                    case 0:
                        rlIv1.setVisibility(View.VISIBLE);
                        ImageLoaderUtil.getInstance().displayFromCircleNet(getActivity(), list.get(i).getAvatar(), iv1);
                        break;
                    case 1:
                        rlIv2.setVisibility(View.VISIBLE);
                        ImageLoaderUtil.getInstance().displayFromCircleNet(getActivity(), list.get(i).getAvatar(), iv2);
                        break;
                    case 2:
                        rlIv3.setVisibility(View.VISIBLE);
                        ImageLoaderUtil.getInstance().displayFromCircleNet(getActivity(), list.get(i).getAvatar(), iv3);
                        break;
                    case 3:
                        rlIv4.setVisibility(View.VISIBLE);
                        ImageLoaderUtil.getInstance().displayFromCircleNet(getActivity(), list.get(i).getAvatar(), iv4);
                        break;
                    case 4:
                        rlIv5.setVisibility(View.VISIBLE);
                        ImageLoaderUtil.getInstance().displayFromCircleNet(getActivity(), list.get(i).getAvatar(), iv5);
                        break;
                    case 5:
                        rlIv11.setVisibility(View.VISIBLE);
                        ImageLoaderUtil.getInstance().displayFromCircleMinNet(getActivity(), list.get(i).getAvatar(), iv11);
                        break;
                    case 6:
                        rlIv12.setVisibility(View.VISIBLE);
                        ImageLoaderUtil.getInstance().displayFromCircleMinNet(getActivity(), list.get(i).getAvatar(), iv12);
                        break;
                    case 7:
                        rlIv13.setVisibility(View.VISIBLE);
                        ImageLoaderUtil.getInstance().displayFromCircleMinNet(getActivity(), list.get(i).getAvatar(), iv13);
                        break;
                    case 8:
                        rlIv14.setVisibility(View.VISIBLE);
                        ImageLoaderUtil.getInstance().displayFromCircleMinNet(getActivity(), list.get(i).getAvatar(), iv14);
                        break;
                }

            }
        }
    }

    @OnClick({R.id.ivToggle, R.id.tbSubmit, R.id.ivYjDzh, R.id.tbNanSubmit,
            R.id.ivSet})
    public void onClickView(View v) {

        // One shared Utils.isFastClick check with a 1500 window covers all five buttons, so a tap
        // it flags is dropped whichever button it hits.
        if (Utils.isFastClick(1500, "")) {
            return;
        }

        switch (v.getId()) {
            case R.id.ivSet:
                // Dismisses the tip and writes the same per-user flag that showSetTipIfNeeded
                // checks, so the tip stops appearing.
                if (setTipPopup != null) {
                    setTipPopup.dismiss();
                }
                IntentUtil.gotoActivity(getActivity(), FunctionSettingActivity.class);
                PreferenceUtil.commitBoolean("isClickHome" + PreferenceUtil.getString("userid", ""), true);
                break;
            case R.id.ivToggle://切换
                // The mode flag is stored and the IM SDK is shut down and initialised again before
                // MainActivity replaces the current activity with gotoType 1.
                PreferenceUtil.commitBoolean("isToolModel", true);
                MuSeApplication.instance.setImConnected(false);
                V2TIMManager.getInstance().unInitSDK();
                MuSeApplication.instance.initImSdk("HomeFragment2 to ToolMain");

                Bundle bundle = new Bundle();
                bundle.putInt("gotoType", 1);
                IntentUtil.gotoActivityAndFinish(getActivity(), MainActivity.class, bundle);

                break;
            case R.id.ivYjDzh://一键打招呼
                if (checkDiversionDialog()) return;

                // Results arrive in showStarUsers, which fills the avatar slots.
                homePresenter.loadStarUsers();
                break;
            case R.id.tbSubmit://随机匹配
                if (checkDiversionDialog()) return;

                // Both Utils checks must pass and no match may be running; each check returns
                // before isMatching is set, so a failed check leaves no match state behind.
                if (!Utils.isSet(getActivity())) {
                    return;
                }

                if (!Utils.isSmrz(getActivity())) {
                    return;
                }

                if (isMatching) {
                    return;
                }

                // Order matters: matchedUser is cleared before the request so a result from an
                // earlier match cannot be taken for this one, and the timeout message is posted
                // before the request goes out.
                isMatching = true;
                matchedUser = null;
                scanView.setStartScan();
                playMatchMusic();

                Random random = new Random();
                // m is 0 to 3, so the delay is 2000 to 5000 ms; for m = 2 the message fires after
                // 4000 ms.
                int m = random.nextInt(4);
                matchHandler.sendEmptyMessageDelayed(0, (m * 1000) + 2000);

                // Disabling the button and changing its text are undone only by resetMatchState.
                tbSubmit.setEnabled(false);
                tbSubmit.setText("匹配中...");

                matchPresenter.loadUserInfo();

                break;
            case R.id.tbNanSubmit://精准匹配
                if (checkDiversionDialog()) return;

                if (!Utils.isSet(getActivity())) {
                    return;
                }
                IntentUtil.gotoActivity(getActivity(), MatchActivity.class);

                break;
        }
    }

    public void playMatchMusic() {
        // The previous player is released first so this fragment holds at most one player for the
        // match sound.
        if (matchMusicPlayer != null) {
            matchMusicPlayer.release();
        }
        matchMusicPlayer = MediaPlayer.create(getActivity(), R.raw.match);
        try {
            matchMusicPlayer.prepare();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Playback loops until resetMatchState or onStop stops it.
        matchMusicPlayer.start();
        matchMusicPlayer.setLooping(true);
    }

    /**
     * Reached from matchHandler once matchedUser is non-null; resets the match UI first so the
     * button, scan and music are restored before leaving the screen.
     */
    public final void openChat() {
        resetMatchState();

        ChatInfo info = new ChatInfo();
        info.setType(1);
        info.setGroupType("");
        info.setId(matchedUser.getUser_id());
        info.setChatName(matchedUser.getNickname());

        Intent intent = new Intent(getActivity(), ChatActivity.class);
        intent.putExtra("chatInfo", info);
        startActivity(intent);
        // Applies the centre animations to the transition into the chat.
        getActivity().overridePendingTransition(R.anim.anim_center_in, R.anim.anim_center_out);
    }


    private void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        loadAnchorList();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        loadAnchorList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any pending match timeout so the handler does not act on a destroyed fragment,
        // then unregisters the receiver that findView registered.
        matchHandler.removeMessages(0);
        getActivity().unregisterReceiver(localReceiver);
        if (matchMusicPlayer != null) {
            matchMusicPlayer.release();
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    @Override
    public void onResume() {
        super.onResume();

        // Reloads the cached user on every resume, so the sex and status read later reflect
        // changes made on other screens.
        userInfoBean = SharedPreferencesUtils.getInstance(getActivity()).loadObjectData(UserInfoBean.class);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the looping sound when the screen stops; the scan and button state stay until the
        // match timeout fires or resetMatchState runs.
        if (matchMusicPlayer != null) {
            matchMusicPlayer.stop();
        }
    }

    public final void resetMatchState() {
        // Skips all UI work when the fragment has no activity or that activity is finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (matchMusicPlayer != null) {
            matchMusicPlayer.stop();
        }
        scanView.setScanStop();
        if (matchHandler != null) {
            matchHandler.removeMessages(0);
        }
        isMatching = false;
        tbSubmit.setEnabled(true);
        tbSubmit.setText("灵魂匹配");
    }

    /**
     * 上报按钮点击埋点
     */
    private void trackButtonClick(String name) {
        // Skipped entirely in debug mode; otherwise sends a button event with an empty page name,
        // type 2 and depth 2 through submitReportIfEnabled.
        if (!MuSeApplication.isDebugMode) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("page_name", "");
                jsonObject.put("button_name", name);
                jsonObject.put("type", 2);
                jsonObject.put("page_depth", 2);

                reportPresenter.submitReportIfEnabled(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unlike trackButtonClick, sends regardless of debug mode and through submitReport, tagged
     * with location 1; nothing is sent before init creates the presenter.
     */
    public final void reportAction(String actionType) {
        if (reportPresenter != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("location", 1);
                jsonObject.put("action_type", actionType);


                reportPresenter.submitReport(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置按钮提示气泡显示
     */
    private void showSetTipPopup() {
        // Once built, the field is never cleared, so this fragment instance builds at most one tip
        // popup; later calls show that same popup again.
        if (setTipPopup != null) {
            setTipPopup.show();
            return;
        }
        // isDestroyOnDismiss(false) keeps the popup reusable, which is what lets the early branch
        // call show() again; dismissOnTouchOutside(false) with isTouchThrough(true) keeps the
        // bubble up while touches still reach the screen beneath.
        setTipPopup = new XPopup.Builder(getActivity())
                .isViewMode(true)
                .hasShadowBg(true)
                .isTouchThrough(true)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(false)
                .atView(ivSet)
                .isCenterHorizontal(true)
                .asCustom(new CustomBubbleAttachPopup(getActivity(),
                        getString(R.string.lhpp_set_home_tip),
                        getResources().getColor(R.color.color_50FFFFFF)))
                .show();
    }

    /**
     * Whenever the fragment becomes visible while added, the sex split from init is repeated and
     * the list restarts at page 1; becoming hidden, or not being added, dismisses the tip bubble.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isAdded()) {
            if (isVisibleToUser) {

                if (userInfoBean != null && userInfoBean.getSex() == 2) {
                    if (rlPp != null) {
                        rlPp.setVisibility(View.VISIBLE);
                    }
                    if (refreshLayout != null) {
                        refreshLayout.setVisibility(View.GONE);
                    }

                    loadSearchBySex();
                } else {
                    if (rlPp != null) {
                        rlPp.setVisibility(View.GONE);
                    }
                    if (refreshLayout != null) {
                        refreshLayout.setVisibility(View.VISIBLE);
                    }

                    page = 1;
                    loadAnchorList();
                }

                LLog.i("联网 home 显示");
                showSetTipIfNeeded();
            } else {
                if (setTipPopup != null) {
                    setTipPopup.dismiss();
                }
            }
        } else {
            if (setTipPopup != null) {
                setTipPopup.dismiss();
            }
        }


    }

    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.ivW2)
    ImageView iv2;
    @BindView(R.id.ivW3)
    ImageView iv3;
    @BindView(R.id.ivW4)
    ImageView iv4;
    @BindView(R.id.ivW5)
    ImageView iv5;

    @BindView(R.id.iv11)
    ImageView iv11;
    @BindView(R.id.iv12)
    ImageView iv12;
    @BindView(R.id.iv13)
    ImageView iv13;
    @BindView(R.id.iv14)
    ImageView iv14;

    @BindView(R.id.rlIv1)
    RelativeLayout rlIv1;
    @BindView(R.id.rlIv2)
    RelativeLayout rlIv2;
    @BindView(R.id.rlIv3)
    RelativeLayout rlIv3;
    @BindView(R.id.rlIv4)
    RelativeLayout rlIv4;
    @BindView(R.id.rlIv5)
    RelativeLayout rlIv5;

    @BindView(R.id.rlIv11)
    RelativeLayout rlIv11;
    @BindView(R.id.rlIv12)
    RelativeLayout rlIv12;
    @BindView(R.id.rlIv13)
    RelativeLayout rlIv13;
    @BindView(R.id.rlIv14)
    RelativeLayout rlIv14;

    @Override
    public void showRecommendedStarUsers(ArrayList<StarUserBean> list) {
        // Both spinners are stopped on every result, whether it came from refresh or load-more.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }

        // Page 1 replaces the data and later pages append; an empty reply changes nothing, and
        // page keeps the value it was advanced to.
        if (list != null && list.size() > 0) {
            if (page == 1) {
                adapter.setList(list);
            } else {
                adapter.addData(list);
            }

            // A native ad is requested at the current end of the list only when the app config has
            // both the ad and function-switch sections and the one-on-one ad switch is on.
            ConfigBean configBean = MyBaseAppKt.getAppViewModel().getAppConfig().getValue();
            if (null != configBean && null != configBean.getAd() && null != configBean.getFunctionSwitch()) {
                if (configBean.getFunctionSwitch().getOneOnOneNativeAd()) {
                    adapter.requestFlowAD(adapter.getItemCount(), configBean.getAd().getAndroidOneOnOneNativeAd());
                }
            }
        }
    }

    /**
     * Stops any refresh or load-more animation before toasting so a failed request does not leave
     * a spinner running.
     */
    public final void showRefreshError(String msg) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        ToastUtil.toastLongMessage(msg, getActivity());
    }

    /**
     * Produces one entry per anchor in the same order; an anchor whose user info is null adds a
     * null entry.
     */
    public final ArrayList<StarUserBean> toStarUserList(ArrayList<AnchorBean> list) {
        ArrayList<StarUserBean> beanList = new ArrayList<>();

        for (AnchorBean data : list) {
            beanList.add(data.getUser_info());
        }
        return beanList;
    }

    @Override
    public void showHomeError(String msg) {
        // The error channel also carries the binding status: the exact strings "true" and "false"
        // set isNetworkBound, and anything else is treated as a real error that is toasted and
        // followed by a conversationBroadcast broadcast.
        if (msg.equals("true") || msg.equals("false")) {
            LLog.i("联网 isBindFactory：" + msg);
            if (msg.equals("true")) {
                isNetworkBound = true;
            } else {
                isNetworkBound = false;
            }
        } else {
            ToastUtil.toastLongMessage(msg);

            Intent intent = new Intent("conversationBroadcast");
            getActivity().sendBroadcast(intent);
        }
    }

    /**
     * Sets isDialogShow so init skips the notice until the status drops to 1 or less and the flag
     * is cleared.
     */
    private void onNoticeConfirmed(View v) {
        noticeDialog.dismiss();
        PreferenceUtil.commitBoolean("isDialogShow", true);
    }

    //按性别搜索用户
    public final void loadSearchBySex() {
        // Sex 0 is sent as 2 and any other value unchanged, so 1 stays 1 and 2 stays 2; with no
        // cached user an empty object is sent.
        JSONObject jsonObject = new JSONObject();
        try {
            if (userInfoBean != null) {
                jsonObject.put("sex", userInfoBean.getSex() == 0 ? 2 : userInfoBean.getSex());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        homePresenter.searchStarUsers(jsonObject);
    }

    /**
     * Returns true when the caller must stop. Any open diversion dialog is closed first so at most
     * one is on screen; then, if the config stored in SharedPreferencesUtils has the diversion
     * switch on, a show event is tracked and a new dialog is built. With no stored config or the
     * switch off it returns false and the action goes ahead.
     */
    private boolean checkDiversionDialog() {
        if (diversionDialog != null && diversionDialog.isShowing()) {
            diversionDialog.dismiss();
        }

        ConfigBean config = SharedPreferencesUtils.getInstance(getActivity()).loadObjectData(ConfigBean.class);
        if (null != config && config.isAndroidDiversionSwitch()) {
            trackButtonClick("sjdpop_show");
            diversionDialog = DialogUtil.dialogToolTips(getActivity(), "系统通知", config.getDiversionNotice1(), "查看", "取消", view -> onDiversionConfirmed(view), view -> onDiversionCancelled(view));
            return true;
        }

        return false;
    }

    /**
     * Closes the dialog, records the click, and opens the download page with ACTION_VIEW so
     * whichever app handles the link shows it.
     */
    private void onDiversionConfirmed(View v) {
        diversionDialog.dismiss();
        trackButtonClick("sjdpop_click");

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://app.example/download/"));
        startActivity(intent);
    }

    /**
     * Cancelling only dismisses; the blocked action is not retried.
     */
    public final void onDiversionCancelled(View v) {
        diversionDialog.dismiss();
    }
}
