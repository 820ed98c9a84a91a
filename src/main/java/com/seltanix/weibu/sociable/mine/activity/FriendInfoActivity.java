/*
 * Shows another user's profile page. On every resume it requests that user's profile and the
 * free-count figures through view models. The profile observer then rebinds the whole page: photo
 * pager and thumbnail strip, name and badges, info rows, tags, voice clip, chat and follow
 * buttons. It then restarts the post list at page 1. Follow, unlock, blacklist and post-list
 * results come back through presenter callbacks and LiveData observers, which update the shared
 * fields userInfo, dynamicList, page and clickedPosition. A blacklist confirmation goes through
 * the IM view model; its observer then blacklists on the server, deletes the local conversation,
 * broadcasts a list refresh and finishes with RESULT_OK.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.base.MyBaseAppKt;
import com.seltanix.weibu.common.adapter.GvPhotoAdapter;
import com.seltanix.weibu.common.adapter.TagAdapter;
import com.seltanix.weibu.common.adapter.UserDynamicAdapter;
import com.seltanix.weibu.common.adapter.UserInfoDetailAdapter;
import com.seltanix.weibu.common.bean.UserInfoItemBean;
import com.seltanix.weibu.common.tencent.chat.base.ChatInfo;
import com.seltanix.weibu.common.utils.DialogUtil;
import com.seltanix.weibu.common.utils.IntentUtil;
import com.seltanix.weibu.common.utils.LLog;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.common.utils.SharedPreferencesUtils;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.common.utils.Utils;
import com.seltanix.weibu.common.view.CustomScrollView;
import com.seltanix.weibu.common.view.CustomViewPager;
import com.seltanix.weibu.common.view.MyGridView;
import com.seltanix.weibu.common.view.TileButton;
import com.seltanix.weibu.sociable.community.bean.DynamicBean;
import com.seltanix.weibu.sociable.community.iview.DynamicView;
import com.seltanix.weibu.sociable.community.presenter.DynamicPresenter;
import com.seltanix.weibu.sociable.mine.bean.FollowUserBean;
import com.seltanix.weibu.sociable.mine.bean.LabelBean;
import com.seltanix.weibu.sociable.mine.bean.UserInfoBean;
import com.seltanix.weibu.sociable.mine.fragment.PhotoFragment;
import com.seltanix.weibu.sociable.mine.iview.BlackUserView;
import com.seltanix.weibu.sociable.mine.iview.FollowView;
import com.seltanix.weibu.sociable.mine.iview.ReportView;
import com.seltanix.weibu.sociable.mine.presenter.BlackUserPresenter;
import com.seltanix.weibu.sociable.mine.presenter.FollowPresenter;
import com.seltanix.weibu.sociable.mine.presenter.ReportPresenter;
import com.seltanix.weibu.tool.bottle.AccountViewModel;
import com.seltanix.weibu.tool.bottle.bean.FreeNumBean;
import com.seltanix.weibu.tool.community.CommunityViewModel;
import com.seltanix.weibu.tool.community.DynamicDetailActivity;
import com.seltanix.weibu.tool.msg.ToolChatActivity;
import com.seltanix.weibu.tool.shell.RechargeShellActivity;
import com.seltanix.weibu.tool.user.UserViewModel;
import com.seltanix.weibu.utils.UserUtils;
import com.seltanix.weibu.widget.ViewHelperKt;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.hgj.jetpackmvvm.util.GlideUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能模块：个人信息页面（查看其他人信息）
 */
public class FriendInfoActivity extends BaseActivity implements FollowView, BlackUserView, ReportView, DynamicView {

    /**
     * Follow button; its background is the follow-state indicator, set to the white rounded
     * drawable while following and to the other drawable otherwise, by both bindUserInfo and
     * clickFollow.
     */
    @BindView(R.id.tbGz)               TileButton        tbGz;
    @BindView(R.id.myGridView)         MyGridView        myGridView;
    /**
     * Tag grid laid out as a single row inside hsTag; bindUserInfo sets its width and column count
     * from the label count.
     */
    @BindView(R.id.flBq)               MyGridView        flBq;
    /**
     * Info-row grid fed with userInfoItems; nested scrolling is disabled so it scrolls together
     * with cScrollView.
     */
    @BindView(R.id.contentMg)          MyGridView        contentMg;
    @BindView(R.id.tvName)             TextView          tvName;
    @BindView(R.id.tvSign)             TextView          tvSign;
    @BindView(R.id.userTitle)          TextView          userTitle;
    /**
     * tbDs and tbDsZz share one click case; bindUserInfo shows exactly one of them, tbDs when chat
     * is unlocked and tbDsZz when it is not.
     */
    @BindView(R.id.tbDs)               ImageView         tbDs;
    @BindView(R.id.tbDsZz)             ImageView         tbDsZz;
    @BindView(R.id.ivVipBs)            ImageView         ivVipBs;
    @BindView(R.id.ivLevel)            ImageView         ivLevel;
    @BindView(R.id.ivPlatinum)         ImageView         ivPlatinum;
    @BindView(R.id.userTitleImg)       ImageView         userTitleImg;
    @BindView(R.id.userTitleContainer) FrameLayout       userTitleContainer;
    @BindView(R.id.hsTag)              HorizontalScrollView hsTag;
    @BindView(R.id.ivPhotoBg)          ImageView         ivPhotoBg;
    @BindView(R.id.cScrollView)        CustomScrollView  cScrollView;
    /**
     * Pager over photoFragments; its page index equals the photoUrls index, so the background and
     * video entries occupy pages too.
     */
    @BindView(R.id.viewPager)          CustomViewPager   viewPager;
    @BindView(R.id.tvYyqm)             TextView          tvYyqm;
    @BindView(R.id.llBottom)           LinearLayout      llBottom;
    /**
     * Title bar whose background switches between transparent and an image as cScrollView reaches
     * its start or end.
     */
    @BindView(R.id.rlSwitchover)       RelativeLayout    rlSwitchover;
    @BindView(R.id.tvDynamic)          TextView          tvDynamic;
    @BindView(R.id.myDynamic)          RecyclerView      myDynamic;
    @BindView(R.id.refreshLayout)      RefreshLayout     refreshLayout;

    // ==================== ViewModel ====================
    private UserViewModel      userViewModel;
    private CommunityViewModel communityViewModel;
    private AccountViewModel   accountViewModel;

    // ==================== Presenter ====================
    private FollowPresenter    followPresenter;
    private ReportPresenter    reportPresenter;
    private BlackUserPresenter blackUserPresenter;
    private DynamicPresenter   dynamicPresenter;

    // ==================== 数据 ====================
    private int    userId;
    /**
     * Intent flag that, like isLockGuest == 1, makes the chat button count as unlocked.
     */
    private boolean isSocial;
    /**
     * Latest profile from the user-info LiveData; null until the first result arrives, and several
     * handlers return early or refetch while it is null.
     */
    private UserInfoBean   userInfo;
    /**
     * Cached free-count result handed to the unlock dialog; null until the first getFreeNum result
     * is observed.
     */
    private FreeNumBean    freeNumBean;
    /**
     * Last online-status query JSON built by sendOnlineStatusQuery.
     */
    private String onlineStatusJson;
    /**
     * Set by LocalReceiver once a homepageOnlineStatus broadcast arrives.
     */
    private boolean        onlineStatusReceived = false;

    // ==================== 广播接收器 ====================
    private IntentFilter intentFilter;
    private LocalReceiver localReceiver;

    // ==================== 相册 ====================
    private ArrayList<String>         photoUrls;
    private GvPhotoAdapter            photoAdapter;
    /**
     * Page fragments keyed by page index 0..n-1; the pager adapter reads its count and items
     * straight from this map.
     */
    private HashMap<Integer, Fragment> photoFragments = new HashMap<>();
    /**
     * Index of the pager page last selected, kept for the thumbnail highlight.
     */
    private int currentPhotoIndex;

    // ==================== 用户信息 ====================
    private ArrayList<UserInfoItemBean> userInfoItems = new ArrayList<>();
    private TagAdapter                   tagAdapter;
    private ArrayList<LabelBean>         labels       = new ArrayList<>();

    // ==================== 动态帖子 ====================
    private int page     = 1;
    /**
     * Page size sent with each post request; showFailure enlarges it to refetch all loaded pages
     * in one request.
     */
    private int pageSize = 20;
    /**
     * Backing list for the post adapter; replaced by the presenter's list when page 1 arrives and
     * appended to for later pages.
     */
    private List<DynamicBean> dynamicList = new ArrayList<>();
    private UserDynamicAdapter userDynamicAdapter;
    /**
     * Post index that the pending like request refers to; the like observer reads it because the
     * response carries no position.
     */
    private int clickedPosition;

    // ==================== 对话框 ====================
    private Dialog dialog;
    private Dialog secondaryDialog;

    /**
     * Player for the profile's voice clip; created and prepared asynchronously in bindUserInfo,
     * released on rebind and in onDestroy.
     */
    private MediaPlayer player;

    @Override
    public int setViewId() {
        return R.layout.activity_friend_info;
    }

    @Override
    public void findView() {
        // Binds the @BindView fields; every later view access in this class reads them.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.black)
                .navigationBarDarkIcon(true)
                .init();
        // Passing 0 for both animations suppresses the opening transition for this screen.
        overridePendingTransition(0, 0);

        // Falls back to 0 when the caller passes no userId; this id drives the profile fetch and
        // the post request before a profile exists.
        userId     = getIntent().getIntExtra("userId", 0);
        isSocial = getIntent().getBooleanExtra("isSocial", false);

        // 初始化 ViewModel
        userViewModel      = new ViewModelProvider(this).get(UserViewModel.class);
        communityViewModel = new ViewModelProvider(this).get(CommunityViewModel.class);
        accountViewModel   = new ViewModelProvider(this).get(AccountViewModel.class);
        createObserver();

        contentMg.setNestedScrollingEnabled(false);

        // 初始化 Presenter
        followPresenter    = new FollowPresenter();
        followPresenter.attachView(this, this);

        reportPresenter = new ReportPresenter();
        reportPresenter.attachView(this, this);

        blackUserPresenter = new BlackUserPresenter();
        blackUserPresenter.attachView(this, this);

        dynamicPresenter = new DynamicPresenter();
        dynamicPresenter.attach(this, this);

        // 注册广播（监听在线状态）
        intentFilter = new IntentFilter();
        intentFilter.addAction("homepageOnlineStatus");
        localReceiver = new LocalReceiver();
        registerReceiver(localReceiver, intentFilter, RECEIVER_EXPORTED);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Pull-to-refresh reloads page 1; load-more asks for the next page. Both finish their
        // spinners in showDynamicList or in one of the error callbacks.
        refreshLayout.setOnRefreshListener(this::onRefreshDynamic);
        refreshLayout.setOnLoadMoreListener(this::onLoadMoreDynamic);

        myDynamic.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with the current dynamicList; showDynamicList hands it each new list
        // through replaceAll, because the field itself may be swapped for another list.
        userDynamicAdapter = new UserDynamicAdapter(this, dynamicList, R.layout.item_user_dynamic);
        userDynamicAdapter.setOnItemClickListener(new UserDynamicAdapter.OnItemClickListener() {

            @Override
            public void clickAd(int position) {

            }

            @Override
            public void showAd(int position) {

            }

            @Override
            public void onItemClickLike(int position) {
                // Reloads the signed-in user's stored profile into the inherited userInfoBean
                // before the gate checks run.
                userInfoBean = SharedPreferencesUtils.getInstance(FriendInfoActivity.this).loadObjectData(UserInfoBean.class);
                // All three Utils checks must pass; any one returning false stops the like without
                // a request.
                if (!Utils.isSet(FriendInfoActivity.this)) {
                    return;
                }
                if (!Utils.isSmrz(FriendInfoActivity.this)) {
                    return;
                }
                if (!Utils.isSexByy(FriendInfoActivity.this)) {
                    return;
                }
                // 防止快速重复点赞
                if (Utils.isFastClick(1000, "clickLike")) {
                    return;
                }
                // Remembered so the clickLick observer knows which post to flip when the response
                // arrives.
                clickedPosition = position;
                DynamicBean b = dynamicList.get(clickedPosition);
                // 点赞/取消点赞
                int isLike = 1;
                if (b.getIs_like() == 1) {
                    isLike = 2;
                }
                communityViewModel.clickLick(b.getId(), isLike);
            }

            @Override
            public void onItemClick(boolean b, int position) {
                // Passes the comment flag and the whole post as Gson JSON to the detail screen.
                DynamicBean item = userDynamicAdapter.getItem(position);
                Bundle      bundle = new Bundle();
                bundle.putBoolean("isPl", b);
                bundle.putString("dynamicBean", new Gson().toJson(item));
                IntentUtil.gotoActivity(FriendInfoActivity.this, DynamicDetailActivity.class, bundle);
            }

            @Override
            public void clickHead(int position) {
                DynamicBean bean = dynamicList.get(position);
                // Taps on the signed-in user's own post open their own profile screen; the saved
                // id must parse as an int for this comparison.
                if (!TextUtils.isEmpty(PreferenceUtil.getString("userid", ""))) {
                    if (bean.getUser_id() == Integer.parseInt(PreferenceUtil.getString("userid", ""))) {
                        IntentUtil.gotoActivity(FriendInfoActivity.this, UserInfoActivity.class);
                        return;
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putInt("userId", bean.getUser_id());
                // Any other poster opens a new instance of this screen for that user, with request
                // code 100.
                IntentUtil.gotoActivityForResult(FriendInfoActivity.this, FriendInfoActivity.class, bundle, 100);

            }
        });
        myDynamic.setAdapter(userDynamicAdapter);
    }

    /**
     * Nothing to do here because onResume fetches the profile and free count each time the screen
     * is shown.
     */
    @Override
    public void loadData() {
        // nothing
    }

    /**
     * Routes every tap on the follow, both chat, more-menu, voice and photo-overlay views.
     */
    @OnClick({R.id.tbGz, R.id.tbDs, R.id.tbDsZz, R.id.ivMoreCz, R.id.tvYyqm, R.id.ivPhotoZz})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tbGz:
                //点击关注按钮
                userInfoBean = SharedPreferencesUtils.getInstance(this).loadObjectData(UserInfoBean.class);
                if (!Utils.isSet(this)) {
                    return;
                }
                if (!Utils.isSmrz(this)) {
                    return;
                }
                if (!Utils.isSexByy(this)) {
                    return;
                }
                toggleFollow();
                break;
            case R.id.tbDs:
            case R.id.tbDsZz:
                //点击私信按钮
                userInfoBean = SharedPreferencesUtils.getInstance(this).loadObjectData(UserInfoBean.class);
                if (!Utils.isSet(this)) {
                    return;
                }
                if (!Utils.isSmrz(this)) {
                    return;
                }
                if (!Utils.isSexByy(this)) {
                    return;
                }

                // Chat counts as unlocked when the server marks the profile unlocked (isLockGuest
                // 1) or the caller passed isSocial.
                if ((userInfo != null && userInfo.getIsLockGuest() == 1) || isSocial) {
                    // 已解锁，直接进聊天
                    if (userInfo != null) {
                        openChat(false);
                    } else {
                        // With no profile loaded yet, this tap only requests it; the user has to
                        // tap again after it arrives.
                        userViewModel.getUserInfo(userId);
                    }
                } else {
                    // 未解锁：弹出解锁提示
                    if (userInfo != null) {
                        // Records a Click_to_chat analytics event carrying the signed-in user's id
                        // before the unlock prompt.
                        Map<String, Object> eventValue = new HashMap<>();
                        eventValue.put("userId", PreferenceUtil.getString("userid", ""));
                        MobclickAgent.onEventObject(this, "Click_to_chat", eventValue);
                        // Confirming the unlock sends a request with shellQty 50 and the target
                        // user id; the server's answer arrives in onReportResult.
                        dialog = DialogUtil.dialogJiesuoTips(this, freeNumBean, v -> {
                            dialog.dismiss();
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("shellQty", 50);
                                if (userInfo != null && !TextUtils.isEmpty(userInfo.getUser_id())) {
                                    jsonObject.put("userId", userInfo.getUser_id());
                                }

                                reportPresenter.sendReport(jsonObject);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        });
                    } else {
                        userViewModel.getUserInfo(userId);
                    }
                }
                break;
            case R.id.tvYyqm:
                // Playback needs both a player and a voice URL; bindUserInfo creates the player
                // only when the voice URL is non-empty.
                if (player != null) {
                    if (!TextUtils.isEmpty(userInfo.getVoice())) {

                        // The icon always shows the next action: the bf icon after pausing, the zt
                        // icon while playing.
                        if (player.isPlaying()) {
                            tvYyqm.setCompoundDrawables(Utils.getDrawable(this, R.mipmap.icon_yy_bf), null, null, null);
                            player.pause();
                        } else {
                            tvYyqm.setCompoundDrawables(Utils.getDrawable(this, R.mipmap.icon_yy_zt), null, null, null);
                            // On completion the icon goes back to the bf icon so the next tap
                            // restarts playback.
                            player.setOnCompletionListener(mediaPlayer -> {
                                resetVoiceIcon(mediaPlayer);
                            });
                            player.start();
                        }
                    }
                }
                break;
            case R.id.ivMoreCz:
                showMoreMenu();
                break;
            case R.id.ivPhotoZz:
                //查看大图
                if (userInfo == null
                        || (userInfo.getMainImage() == null || userInfo.getMainImage().size() < 1) //相册为空
                        && TextUtils.isEmpty(userInfo.getMainVideo()) //无视频
                        && TextUtils.isEmpty(userInfo.getAvatar())) { //无头像
                    return;
                }

                // The viewer receives avatar followed by album images as its image list, plus the
                // video URL as a separate extra.
                Bundle bundle = new Bundle();
                ArrayList<String> ldtps = new ArrayList<>();
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getAvatar())) {
                    ldtps.add(userInfo.getAvatar());
                }
                if (userInfo != null && userInfo.getMainImage() != null && userInfo.getMainImage().size() > 0) {
                    ldtps.addAll(userInfo.getMainImage());
                }
                bundle.putStringArrayList("images", ldtps);

                if (userInfo != null && !TextUtils.isEmpty(userInfo.getMainVideo())) {
                    bundle.putString("videoUrl", userInfo.getMainVideo());
                }

                // The start position skips the background page, which the viewer does not hold;
                // the viewer shows the video as its own first page.
                int skipped = 0;
                if (!TextUtils.isEmpty(userInfo.getLeveBackground())) {
                    skipped++;
                }
                bundle.putInt("position", Math.max(0, viewPager.getCurrentItem() - skipped));
                IntentUtil.gotoActivity(this, PhotoFindActivity.class, bundle);
                break;
        }
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String msg) {
        // The error callbacks also end any running refresh or load-more, so a failed post request
        // does not leave a spinner showing.
        ToastUtil.toastLongMessage(msg, this);
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void showNotNetWork(String msg) {
        ToastUtil.toastLongMessage(msg, this);
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void showFail(String msg) {
        ToastUtil.toastLongMessage(msg, this);
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void initEvents() {
        // Switches the title bar between transparent and the title background image when the
        // scroll view reaches its start or its end.
        cScrollView.setOnScrollChangeListener(new CustomScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollToStart() {
                // 设置标题背景为透明
                rlSwitchover.setBackgroundColor(getResources().getColor(R.color.transparent));

            }

            @Override
            public void onScrollToEnd() {
                //设置标题背景为不透明
                rlSwitchover.setBackgroundResource(R.mipmap.icon_title_bg);
            }
        });
    }

    // ==================== MVVM 观察数据 ====================

    private void createObserver() {
        // 用户信息
        userViewModel.getUserInfoLiveData().observe(this, bean -> {
            // Every profile result rebinds the whole page and restarts the post list at page 1, so
            // returning to the screen refreshes both.
            userInfo = bean;
            bindUserInfo();
            //获取动态数据
            page = 1;
            requestDynamicList();
        });

        communityViewModel.getClickLickLiveData().observe(this, response -> {
            // The list is updated locally instead of refetched. Example: a post with is_like 2 and
            // like_qty 5 becomes is_like 1 and like_qty 6.
            DynamicBean bean = dynamicList.get(clickedPosition);
            if (bean.getIs_like() == 1) {
                bean.setIs_like(2);
                bean.setLike_qty(bean.getLike_qty() - 1);
            } else {
                bean.setIs_like(1);
                bean.setLike_qty(bean.getLike_qty() + 1);
            }
            userDynamicAdapter.notifyItemChanged(clickedPosition);
        });
        // 免费次数
        accountViewModel.getFreeNumLiveData().observe(this, bean -> {
            // Kept only for the unlock dialog shown from the chat button.
            freeNumBean = bean;
        });

        // 拉黑观察
        MyBaseAppKt.getImViewModel().getAddBlacklistLiveData().observe(this, list -> {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("blackUserId", Integer.parseInt(userInfo.getUser_id()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            blackUserPresenter.loadBlackUsers(jsonObject);
            deleteConversation();
            sendBroadcast(new Intent("conversationBroadcast"));
            // The result intent carries the DYNAMIC_UPDATE_LIST action for the calling screen.
            setResult(RESULT_OK, new Intent("DYNAMIC_UPDATE_LIST"));
            finish();
        });

    }

    @Override
    public void onResume() {
        // Refetches both figures on every resume; the observers above then rebind the page.
        super.onResume();
        // 重新获取免费次数
        accountViewModel.getFreeNum();
        // 重新获取用户信息
        userViewModel.getUserInfo(userId);
    }

    // ==================== 数据绑定 ====================

    private void bindUserInfo() {
        // A null profile result shows a failure toast and closes the screen.
        if (userInfo != null) {
            photoUrls = new ArrayList<>();

            // The gallery is built only when an avatar, a video or album images exist; a
            // background alone does not count, and otherwise photoUrls stays empty and the
            // fragments are not rebuilt.
            if (!TextUtils.isEmpty(userInfo.getAvatar())
                    || !TextUtils.isEmpty(userInfo.getMainVideo())
                    || (userInfo.getMainImage() != null && userInfo.getMainImage().size() > 0)) {
                //主页图片
                if (!TextUtils.isEmpty(userInfo.getLeveBackground())) {
                    photoUrls.add(userInfo.getLeveBackground());
                }
                if (!TextUtils.isEmpty(userInfo.getMainVideo())) {
                    photoUrls.add(userInfo.getMainVideo());
                }
                // The avatar is left out when it equals either of the two fixed URLs.
                if (!TextUtils.isEmpty(userInfo.getAvatar())
                        && !userInfo.getAvatar().equals("https://static.cdn.example/images/avatar/20220829/20220829135920489.png")
                        && !userInfo.getAvatar().equals("https://static.cdn.example/images/avatar/20220829/20220829135903123.png")) {
                    photoUrls.add(userInfo.getAvatar());
                }
                //主页图片
                if (userInfo.getMainImage() != null && userInfo.getMainImage().size() > 0) {
                    if (userInfo.getMainImage() != null && userInfo.getMainImage().size() > 0) {
                        for (String url : userInfo.getMainImage()) {
                            // Empty album entries are skipped, so page indices count only
                            // non-empty URLs.
                            if (!TextUtils.isEmpty(url)) {
                                photoUrls.add(url);
                            }
                        }
                    }
                }
                buildPhotoFragments();
            }

            // 昵称和签名
            tvName.setTextColor(UserUtils.INSTANCE.getLevelColor(this,userInfo.getLevel()));
            tvName.setText(userInfo.getNickname() != null ? userInfo.getNickname() : "");
            tvSign.setText(userInfo.getSign() != null ? userInfo.getSign() : "");
            // VIP标识
            if (userInfo.getIsVip() == 1) {
                ivVipBs.setVisibility(View.VISIBLE);
            } else {
                ivVipBs.setVisibility(View.GONE);
            }
            // 等级图标；有头衔时显示头衔，否则按等级显示白金标识
            ivLevel.setImageResource(UserUtils.INSTANCE.getLevelTitleImage(userInfo.getLevel()));
            ivLevel.setVisibility(View.VISIBLE);

            // With a title, the title container shows its name and image and ivPlatinum is left
            // unchanged; without one, the platinum badge shows for level 4 or above.
            if (userInfo.getTitleType() > 0 && userInfo.getTitleInfo() != null) {
                userTitleContainer.setVisibility(View.VISIBLE);
                userTitle.setText(userInfo.getTitleInfo().getTitleName());
                GlideUtils.INSTANCE.loadImage(userTitleImg, userInfo.getTitleInfo().getTitleUrl());
            } else {
                ViewHelperKt.setVisible(ivPlatinum, userInfo.getLevel() >= 4);
            }

            // 用户信息条目
            userInfoItems = new ArrayList<>();

            if (!TextUtils.isEmpty(userInfo.getUuid())) {
                UserInfoItemBean bean = new UserInfoItemBean();
                bean.setItemName("身份码");
                bean.setItemValue(userInfo.getUuid());
                userInfoItems.add(bean);
            }
            UserInfoItemBean bean = new UserInfoItemBean();
            bean.setItemName("性别");
            // Any sex value other than 1, including 0, is shown as female.
            bean.setItemValue(userInfo.getSex() == 1 ? "男" : "女");
            userInfoItems.add(bean);
            // Age appears only when it is positive.
            if (userInfo.getAge() > 0) {
                UserInfoItemBean bean1 = new UserInfoItemBean();
                bean1.setItemName("年龄");
                bean1.setItemValue(userInfo.getAge() + "");
                userInfoItems.add(bean1);
            }
            if (!TextUtils.isEmpty(userInfo.getStar())) {
                UserInfoItemBean bean1 = new UserInfoItemBean();
                bean1.setItemName("星座");
                bean1.setItemValue(userInfo.getStar());
                userInfoItems.add(bean1);
            }
            if (!TextUtils.isEmpty(userInfo.getWeight())) {
                UserInfoItemBean bean1 = new UserInfoItemBean();
                bean1.setItemName("体重");
                bean1.setItemValue(userInfo.getWeight());
                userInfoItems.add(bean1);
            }
            if (!TextUtils.isEmpty(userInfo.getHeight())) {
                UserInfoItemBean bean1 = new UserInfoItemBean();
                bean1.setItemName("身高");
                bean1.setItemValue(userInfo.getHeight());
                userInfoItems.add(bean1);
            }
            if (!TextUtils.isEmpty(userInfo.getEdu())) {
                UserInfoItemBean bean1 = new UserInfoItemBean();
                bean1.setItemName("学历");
                bean1.setItemValue(userInfo.getEdu());
                userInfoItems.add(bean1);
            }
            if (!TextUtils.isEmpty(userInfo.getProfession())) {
                UserInfoItemBean bean1 = new UserInfoItemBean();
                bean1.setItemName("职业");
                bean1.setItemValue(userInfo.getProfession());
                userInfoItems.add(bean1);
            }
            if (!TextUtils.isEmpty(userInfo.getMarried())) {
                UserInfoItemBean bean1 = new UserInfoItemBean();
                bean1.setItemName("情感状态");
                bean1.setItemValue(userInfo.getMarried());
                userInfoItems.add(bean1);
            }
            if (!TextUtils.isEmpty(userInfo.getCity())) {
                UserInfoItemBean bean1 = new UserInfoItemBean();
                bean1.setItemName("所在地");
                bean1.setItemValue(userInfo.getCity());
                userInfoItems.add(bean1);
            }

            // 标签数据
            labels = new ArrayList<>();
            if (userInfo.getLabel() != null && userInfo.getLabel().size() > 0) {
                for (LabelBean labelBean : userInfo.getLabel()) {
                    if (!TextUtils.isEmpty(labelBean.getLabel())) {
                        labels.add(labelBean);
                    }
                }
            }


            // Releases the previous player first because every rebind, which happens on each
            // resume, creates a new one.
            if (player != null) {
                player.release();
                player = null;
            }
            if (!TextUtils.isEmpty(userInfo.getVoice())) {
                tvYyqm.setVisibility(View.VISIBLE);
                tvYyqm.setCompoundDrawables(Utils.getDrawable(this, R.mipmap.icon_yy_bf), null, null, null);

                // prepareAsync returns at once; the duration label is filled in when the prepared
                // listener fires.
                player = new MediaPlayer();
                try {
                    player.setDataSource(userInfo.getVoice());
                    player.prepareAsync();
                    player.setOnPreparedListener(player1 -> {
                        showVoiceDuration(player1);
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                // INVISIBLE rather than GONE keeps the voice label's space in the layout.
                tvYyqm.setVisibility(View.INVISIBLE);
            }

            //viewpager
            PhotoPagerAdapter photoPagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager());
            viewPager.setAdapter(photoPagerAdapter);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Keeps the thumbnail highlight in step with the page the user swiped to.
                    currentPhotoIndex = position;
                    if (photoFragments.size() > position) {
                        viewPager.setCurrentItem(currentPhotoIndex, true);
                    }
                    if (photoAdapter != null) {
                        photoAdapter.setSelectPosition(currentPhotoIndex);
                        photoAdapter.notifyDataSetHasChanged();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

            // Each bind starts the pager on the first page.
            viewPager.setCurrentItem(0);

            // 相册GridView
            if (photoUrls != null && photoUrls.size() > 0) {
                myGridView.setVisibility(View.VISIBLE);
                // Thumbnails are 42dp wide with 5dp gaps in one row; 4 photos give a grid 4*(42+5)
                // = 188dp wide, which hsTag-style horizontal scrolling can then hold.
                int photoWidth = (int) getResources().getDimension(R.dimen.dp_42);
                int spacing    = (int) getResources().getDimension(R.dimen.dp_5);

                int size = photoUrls.size();
                LinearLayout.LayoutParams params =
                        new LinearLayout.LayoutParams(size * (photoWidth + spacing), photoWidth);
                params.setMargins(0, 0, 0, 0);
                myGridView.setLayoutParams(params);
                myGridView.setColumnWidth(photoWidth);
                myGridView.setHorizontalSpacing(spacing);
                myGridView.setStretchMode(GridView.NO_STRETCH);
                myGridView.setNumColumns(size);

                photoAdapter = new GvPhotoAdapter(this, photoUrls, R.layout.item_gallery_photo);
                myGridView.setAdapter(photoAdapter);
                myGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
                // A thumbnail tap selects the pager page at the same index, since both come from
                // photoUrls.
                myGridView.setOnItemClickListener((parent, view, position, id) -> {
                    photoAdapter.setSelectPosition(position);
                    photoAdapter.notifyDataSetHasChanged();
                    viewPager.setCurrentItem(position);
                });
            } else {
                myGridView.setVisibility(View.GONE);
            }

            // 用户信息列表
            UserInfoDetailAdapter userInfoDetailAdapter =
                    new UserInfoDetailAdapter(this, userInfoItems, R.layout.item_user_info);
            contentMg.setNestedScrollingEnabled(false);
            contentMg.setAdapter(userInfoDetailAdapter);

            // 个人标签GridView
            if (labels != null && labels.size() > 0) {
                hsTag.setVisibility(View.VISIBLE);
                int photoWidth = (int) getResources().getDimension(R.dimen.dp_60);
                int spacing    = (int) getResources().getDimension(R.dimen.dp_10);
                int size = labels.size();
                LinearLayout.LayoutParams params =
                        new LinearLayout.LayoutParams(size * (photoWidth + spacing), photoWidth);
                params.setMargins(0, 0, 0, 0);
                flBq.setLayoutParams(params);
                flBq.setColumnWidth(photoWidth);
                flBq.setHorizontalSpacing(spacing);
                flBq.setStretchMode(GridView.NO_STRETCH);
                flBq.setNumColumns(size);

                tagAdapter = new TagAdapter(this, labels, R.layout.item_tag2);
                flBq.setAdapter(tagAdapter);
                flBq.setSelector(new ColorDrawable(Color.TRANSPARENT));
            } else {
                hsTag.setVisibility(View.GONE);
            }

            // 私信按钮：已解锁与未解锁显示不同样式
            if (userInfo.getIsLockGuest() == 1 || isSocial) {
                tbDsZz.setVisibility(View.GONE);
                tbDs.setVisibility(View.VISIBLE);
            } else {
                tbDs.setVisibility(View.GONE);
                tbDsZz.setVisibility(View.VISIBLE);
            }

            // 关注按钮状态
            if (userInfo.getIsFollowing() == 1) {
                tbGz.setBackgroundResource(R.drawable.btn_round25_white_bg);
            } else {
                tbGz.setBackgroundResource(R.drawable.btn_lv_round30_radius);
            }
        } else {
            ToastUtil.toastLongMessage("获取用户信息失败", this);
            finish();
        }
    }

    // ==================== 私信 ====================

    public final void openChat(boolean isUnlock) {
        // Builds a one-to-one conversation with an empty group type; the id and chat name are
        // filled in only when the profile has a user id.
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
        chatInfo.setGroupType("");
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getUser_id())) {
            chatInfo.setId(userInfo.getUser_id());
            chatInfo.setChatName(userInfo.getNickname());
        }
        Intent intent = new Intent(this, ToolChatActivity.class);
        // ChatInfo travels as Gson JSON; isUnlock is true only when called right after a
        // successful unlock.
        intent.putExtra("chatInfo", new Gson().toJson(chatInfo));
        intent.putExtra("isUnlock", isUnlock);
        startActivity(intent);
    }

    public final void toggleFollow() {
        // Sends type 1 to unfollow when already following and type 2 to follow; the user id must
        // parse as an int.
        JSONObject jsonObject = new JSONObject();
        try {
            if (userInfo != null && userInfo.getUser_id() != null) {
                jsonObject.put("following_id", Integer.parseInt(userInfo.getUser_id()));
            }
            if (userInfo != null && userInfo.getIsFollowing() == 1) {
                jsonObject.put("type", 1); // 取消关注
            } else {
                jsonObject.put("type", 2); // 关注
            }
            // The follow result is handled in clickFollow, which flips the local state.
            followPresenter.followUser(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // ==================== 动态帖子 ====================

    private void requestDynamicList() {
        // Uses the profile's user id when loaded, otherwise the intent's userId as a string.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page",     page);
            jsonObject.put("pageSize", pageSize);
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getUser_id())) {
                jsonObject.put("user_id", userInfo.getUser_id());
            } else {
                jsonObject.put("user_id", userId + "");
            }

            dynamicPresenter.loadDynamicList(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showDynamicList(ArrayList<DynamicBean> dynamicBeans) {
        // Ends both spinners before handling the page, whatever it contains.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if (dynamicBeans != null && dynamicBeans.size() > 0) {
            // Page 1 replaces the list and later pages append. An empty later page lowers page
            // again, so page 3 coming back empty sets page to 2 and the next load-more asks for 3
            // again.
            if (page == 1) {
                dynamicList = dynamicBeans;
            } else {
                dynamicList.addAll(dynamicBeans);
            }
            userDynamicAdapter.replaceAll(dynamicList);
        } else {
            if (page == 1) {
                dynamicList = new ArrayList<>();
                userDynamicAdapter.replaceAll(dynamicList);
            } else {
                page--;
                ToastUtil.toastLongMessage("暂无更多动态信息~",this);
            }
        }
        // The post heading and list are hidden together when there are no posts.
        if (dynamicList.size() > 0) {
            tvDynamic.setVisibility(View.VISIBLE);
            myDynamic.setVisibility(View.VISIBLE);
        } else {
            tvDynamic.setVisibility(View.GONE);
            myDynamic.setVisibility(View.GONE);
        }

        userDynamicAdapter.notifyDataSetHasChanged();
    }

    @Override
    public void showDynamicDetail(DynamicBean dynamicBean) {
        // nothing
    }

    /**
     * Pull-to-refresh always restarts from the first page.
     */
    private void onRefreshDynamic(RefreshLayout refreshLayout) {
        page = 1;
        requestDynamicList();
    }

    /**
     * Advances first; showDynamicList lowers page again if the new page is empty.
     */
    private void onLoadMoreDynamic(RefreshLayout refreshLayout) {
        page++;
        requestDynamicList();
    }

    @Override
    public void clickFollow(String data) {
        // Flips the local follow flag and button instead of refetching the profile.
        if (userInfo.getIsFollowing() == 1) {
            userInfo.setIsFollowing(0);
            tbGz.setBackgroundResource(R.drawable.btn_lv_round30_radius);
            ToastUtil.toastLongMessage("取消关注成功", FriendInfoActivity.this);
        } else {
            ToastUtil.toastLongMessage("关注成功", FriendInfoActivity.this);
            userInfo.setIsFollowing(1);
            tbGz.setBackgroundResource(R.drawable.btn_round25_white_bg);
        }
    }

    @Override
    public void blackUser(String data) {

    }

    @Override
    public void onReportResult(String data) {
        // "102" opens a recharge prompt, "10000" means the unlock succeeded and opens the chat,
        // and any other result text is shown as a toast.
        if (data.equals("102")) {
            dialog = DialogUtil.dialogCommonTips(this, "当前用户贝壳余额不足，请先充值！",
                    "余额不足", "立即充值", "取消",
                    view -> {
                        onRechargeClick(view);
                    });
        } else if (data.equals("10000")) {

            Map<String, Object> eventValue = new HashMap<>();
            eventValue.put("userId", PreferenceUtil.getString("userid", ""));
            // Records an Unlock_private_chat analytics event with the signed-in user's id before
            // opening the chat.
            MobclickAgent.onEventObject(this, "Unlock_private_chat", eventValue);

            openChat(true);
        } else {
            ToastUtil.toastLongMessage(data, this);
        }
    }

    /**
     * Searches the first page of conversations, starting at sequence 0 and holding at most 100,
     * for the one with this profile's user id, and deletes it.
     */
    public void deleteConversation() {
        if (userInfo == null) {
            return;
        }

        V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                List<V2TIMConversation> conversationList = v2TIMConversationResult.getConversationList();
                String conversationID = "";
                if (conversationList != null && conversationList.size() > 0) {
                    for (int i = 0; i < conversationList.size(); i++) {
                        if (conversationList.get(i).getUserID().equals(userInfo.getUser_id())) {
                            conversationID = conversationList.get(i).getConversationID();
                            break;
                        }

                    }
                }

                // An empty id means no conversation matched, so nothing is deleted; the outcome of
                // the deletion is ignored.
                if (!TextUtils.isEmpty(conversationID)) {
                    V2TIMManager.getConversationManager().deleteConversation(conversationID, new V2TIMCallback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(int code, String desc) {

                        }
                    });
                }

            }

            @Override
            public void onError(int code, String desc) {
                LLog.i("获取会话信息 错误" + desc);
            }
        });

    }

    @Override
    public void showFailure(String msg) {
        // Refetches everything loaded so far as one page: with pageSize 20 and page 3, the next
        // request asks for page 1 with pageSize 60, and pageSize stays 60 afterwards.
        ToastUtil.toastLongMessage(msg);
        pageSize = pageSize * page;
        page = 1;
        requestDynamicList();
    }

    @Override
    public void getFollowList(ArrayList<FollowUserBean> data) {

    }

    // ==================== 更多菜单 ====================

    public final void showMoreMenu() {
        // The menu needs the profile, because both actions use its user id.
        if(userInfo==null){
            return;
        }
        // Position 0 reports the user; any other position asks to blacklist.
        String[] mItems = {"举报", "拉黑"};
        final ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this, mItems, null);
        actionSheetDialog.lvBgColor(getResources().getColor(R.color.black28));
        actionSheetDialog.isTitleShow(false).show();
        actionSheetDialog.layoutAnimation(null);
        actionSheetDialog.cornerRadius(10f);
        actionSheetDialog.dividerHeight(0.5f);
        actionSheetDialog.dividerColor(getResources().getColor(R.color.ic_line));
        actionSheetDialog.itemTextColor(getResources().getColor(R.color.blackF2));
        actionSheetDialog.cancelText("取消");
        // cancelText is called twice: the first call sets the text and this overload sets its
        // colour.
        actionSheetDialog.cancelText(getResources().getColor(R.color.black99));
        actionSheetDialog.setOnOperItemClickL((parent, view, position, id) -> {
            actionSheetDialog.dismiss();
            if (position == 0) {
                //举报
                Bundle bundle = new Bundle();
                // The report screen receives the target user id as a string.
                bundle.putString("userId", userInfo.getUser_id());
                IntentUtil.gotoActivity(FriendInfoActivity.this, ReasonForReportingActivity.class, bundle);
            } else {
                //拉黑
                dialog = DialogUtil.dialogCommonTips(this, "将取消互相关注，并且无法评论和接受对方的消息",
                        "是否拉黑对方", "确定", "取消",
                        v -> {
                            onBlacklistClick(v);
                        });
            }
        });
    }

    /**
     * Dismisses the confirmation and asks the IM view model to blacklist this single user id.
     */
    private void onBlacklistClick(View v) {
        dialog.dismiss();
        List<String> list = new ArrayList<>();
        list.add(userInfo.getUser_id());
        MyBaseAppKt.getImViewModel().addBlacklist(list);
    }

    /**
     * Dismisses the low-balance prompt before opening the recharge screen.
     */
    private void onRechargeClick(View v) {
        dialog.dismiss();
        IntentUtil.gotoActivity(FriendInfoActivity.this, RechargeShellActivity.class);
    }

    // ==================== 工具方法 ====================

    public final void sendOnlineStatusQuery() {
        // Sends a homepageOnlineStatus query as JSON to the profile's user through the
        // application's signal channel; LocalReceiver listens for the same action name.
        if (userInfo == null) {
            return;
        }
        HashMap<String, String> jsonObject = new HashMap<>();
        jsonObject.put("seltanix",   "json");
        jsonObject.put("cmd",      "data");
        jsonObject.put("userid",   PreferenceUtil.getString("userid", ""));
        jsonObject.put("recvuserid", userInfo.getUser_id());
        jsonObject.put("mode",     "homepageOnlineStatus");
        jsonObject.put("type",     "1");
        onlineStatusJson = new Gson().toJson(jsonObject);
        MuSeApplication.instance.sendSignal(userInfo.getUser_id(), onlineStatusJson);
    }

    /**
     * Concatenates year, month (Calendar months start at 0, hence +1) and day with no padding or
     * separators.
     */
    public final String getTodayDateString() {
        Calendar c     = Calendar.getInstance();
        return c.get(Calendar.YEAR) + "" + (c.get(Calendar.MONTH) + 1) + "" + c.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 在线状态广播接收器
     */
    public class LocalReceiver extends BroadcastReceiver {
        /**
         * Ignores null intents; any intent with the homepageOnlineStatus action sets the flag.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            if (intent.getAction().equals("homepageOnlineStatus")) {
                onlineStatusReceived = true;
            }
        }
    }

    // ==================== 内部适配器 ====================

    /**
     * 相册ViewPager适配器
     */
    public class PhotoPagerAdapter extends FragmentPagerAdapter {

        /**
         * Serves the pages from photoFragments; getCount and getItem read that map directly.
         */
        public PhotoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            if (photoFragments == null) {
                return 0;
            }
            return photoFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Looks the fragment up by page index, which matches the keys set in
            // buildPhotoFragments.
            return photoFragments.get(position);
        }
    }

    /**
     * Replaces the map with one PhotoFragment per photoUrls entry, keyed 0..n-1 in the same order.
     */
    private void buildPhotoFragments() {
        photoFragments = new HashMap<>();
        for (int i = 0; i < photoUrls.size(); i++) {
            PhotoFragment photoFragment = new PhotoFragment();
            photoFragment.setPath(photoUrls.get(i));
            photoFragments.put(i, photoFragment);
        }
    }

    /**
     * Puts back the play icon after playback completes.
     */
    private void resetVoiceIcon(MediaPlayer mediaPlayer) {
        tvYyqm.setCompoundDrawables(Utils.getDrawable(FriendInfoActivity.this, R.mipmap.icon_yy_bf), null, null, null);
    }

    /**
     * Formats the clip length as mm:ss; 95000 ms gives 1 minute and 95-60 = 35 seconds, shown as
     * "01:35".
     */
    private void showVoiceDuration(MediaPlayer mediaPlayer) {
        // 语音时长
        long videoDuration = mediaPlayer.getDuration();
        long minutes = TimeUnit.MILLISECONDS.toMinutes(videoDuration);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(videoDuration)
                - TimeUnit.MINUTES.toSeconds(minutes);

        tvYyqm.setText(String.format("%02d:%02d", minutes, seconds));
    }

    @Override
    public void onDestroy() {
        // Unregisters the online-status receiver and releases the voice player so neither outlives
        // the activity.
        super.onDestroy();
        if(localReceiver != null){
            unregisterReceiver(localReceiver);
        }
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
