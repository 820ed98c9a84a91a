/*
 * Shows a user profile screen built from a locally cached UserInfoBean and refreshed from the
 * server, together with a pageable list of that user's dynamics. findView binds the views, creates
 * the CommunityViewModel and attaches a UserInfoPresenter and a DynamicPresenter; init renders the
 * cached profile and wires the list. Each onResume calls fetchUserInfo, and the reply in
 * getUserInfo caches the bean, restarts the dynamics at page 1 and re-renders everything through
 * showUserInfo. Likes go out through the view model, and its LiveData observer updates the item
 * stored in clickedPosition. photoUrls, photoStatuses, photoFragments, the pager and the thumbnail
 * grid all share one index order, and page and pageSize drive every dynamics request.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.adapter.GvPhotoAdapter;
import com.seltanix.weibu.common.adapter.TagAdapter;
import com.seltanix.weibu.common.adapter.UserDynamicAdapter;
import com.seltanix.weibu.common.adapter.UserInfoDetailAdapter;
import com.seltanix.weibu.common.bean.UserInfoItemBean;
import com.seltanix.weibu.common.utils.IntentUtil;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.common.utils.SharedPreferencesUtils;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.common.utils.Utils;
import com.seltanix.weibu.common.view.CustomScrollView;
import com.seltanix.weibu.common.view.CustomViewPager;
import com.seltanix.weibu.common.view.MyGridView;
import com.seltanix.weibu.sociable.community.activity.PostDynamicActivity;
import com.seltanix.weibu.sociable.community.bean.DynamicBean;
import com.seltanix.weibu.sociable.community.iview.DynamicView;
import com.seltanix.weibu.sociable.community.presenter.DynamicPresenter;
import com.seltanix.weibu.sociable.mine.bean.LabelBean;
import com.seltanix.weibu.sociable.mine.bean.UserInfoBean;
import com.seltanix.weibu.sociable.mine.fragment.PhotoFragment;
import com.seltanix.weibu.sociable.mine.iview.UserInfoView;
import com.seltanix.weibu.sociable.mine.presenter.UserInfoPresenter;
import com.seltanix.weibu.tool.community.CommunityViewModel;
import com.seltanix.weibu.tool.community.DynamicDetailActivity;
import com.seltanix.weibu.utils.UserUtils;
import com.seltanix.weibu.widget.ViewHelperKt;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.hgj.jetpackmvvm.util.GlideUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both DynamicView and UserInfoView so one activity receives callbacks from both
 * presenters, which findView attaches to it.
 */
public class UserInfoActivity extends BaseActivity implements DynamicView, UserInfoView {

    //单个的item选择
    public int clickedPosition;

    /**
     * Created in findView with this activity as owner; onItemClickLike sends like requests through
     * it, and createObserver listens for the results.
     */
    public CommunityViewModel communityViewModel;

    public Dialog dialog;

    /**
     * Must run after communityViewModel is assigned, which findView does just before calling it;
     * the observer is tied to this activity's lifecycle, so results are delivered only while it is
     * started.
     */
    private void createObserver() {
        communityViewModel.getClickLickLiveData().observe(this,
                integer -> toggleLike(integer));
    }

    /**
     * Updates the list locally instead of reloading it: the item at clickedPosition flips between
     * is_like 1 and 2 and its like count moves by one, e.g. is_like 1 with 5 likes becomes 2 with
     * 4. The index comes from clickedPosition, so the list must not be replaced between the click
     * and the reply.
     */
    public final void toggleLike(Integer integer) {
        DynamicBean bean = dynamics.get(clickedPosition);
        if (bean.getIs_like() == 1) {
            bean.setIs_like(2);
            bean.setLike_qty(bean.getLike_qty() - 1);
        } else {
            bean.setIs_like(1);
            bean.setLike_qty(bean.getLike_qty() + 1);
        }
        userDynamicAdapter.notifyDataSetHasChanged();
    }

    /**
     * All view fields below are filled by ButterKnife.bind in findView and must not be touched
     * before that call.
     */
    @BindView(R.id.cScrollView)
    CustomScrollView cScrollView;
    @BindView(R.id.userTitleImg)
    ImageView userTitleImg;
    @BindView(R.id.userTitle)
    TextView userTitle;
    @BindView(R.id.userTitleContainer)
    FrameLayout userTitleContainer;
    @BindView(R.id.ivPhotoBg)
    ImageView ivPhotoBg;
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvSign)
    TextView tvSign;
    @BindView(R.id.tvDynamic)
    TextView tvDynamic;
    @BindView(R.id.ivLevel)
    ImageView ivLevel;
    @BindView(R.id.myGridView)
    MyGridView myGridView;
    @BindView(R.id.contentMg)
    MyGridView contentMg;
    @BindView(R.id.rlSwitchover)
    RelativeLayout rlSwitchover;
    @BindView(R.id.hsTag)
    HorizontalScrollView hsTag;
    @BindView(R.id.flBq)
    MyGridView flBq;
    @BindView(R.id.tvYyqm)
    TextView tvYyqm;
    @BindView(R.id.myDynamic)
    MyGridView myDynamic;
    /**
     * Every callback that ends a request finishes both refresh and load-more on it, so the spinner
     * stops whichever gesture started the request.
     */
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.rlPostDynamic)
    RelativeLayout rlPostDynamic;
    @BindView(R.id.rlAddDynamic)
    RelativeLayout rlAddDynamic;
    @BindView(R.id.ivPlatinum)
    ImageView ivPlatinum;
    @BindView(R.id.ivVipBs)
    ImageView ivVipBs;
    @BindView(R.id.ivPhotoSh)
    ImageView ivPhotoSh;
    @BindView(R.id.ivYySh)
    TextView ivYySh;
    @BindView(R.id.ivNameSh)
    TextView ivNameSh;
    @BindView(R.id.ivSignSh)
    TextView ivSignSh;

    /**
     * Index of the pager page last selected; the page-change listener copies it into the thumbnail
     * adapter so the highlighted cell follows swiping.
     */
    public int selectedPosition;

    /**
     * Keyed by index 0..n-1 in the same order as photoUrls; PhotoPagerAdapter reads this map
     * directly, so its size is the page count.
     */
    public HashMap<Integer, Fragment> photoFragments = new HashMap<>();
    /**
     * Null until the first render that has at least one real photo; showUserInfo uses a non-null
     * value to clear the old pager before rebuilding.
     */
    public PhotoPagerAdapter pagerAdapter;
    public UserInfoPresenter userInfoPresenter;
    /**
     * Starts as the copy cached in SharedPreferences; getUserInfo replaces it with the server copy
     * and writes that back to the cache.
     */
    public UserInfoBean userInfo;
    public ArrayList<UserInfoItemBean> userInfoItems = new ArrayList<>();
    public ArrayList<LabelBean> labels = new ArrayList<>();
    public TagAdapter tagAdapter;
    /**
     * Holds the prepared voice signature; recreated on every render that finds a voice path and
     * released in onDestroy.
     */
    public MediaPlayer voicePlayer;

    /**
     * Ordered media list: level background, then video, then avatar, then gallery images. When
     * none exist it holds a single empty string that the grid shows as one cell.
     */
    public ArrayList<String> photoUrls;

    /**
     * One status per photoUrls entry at the same index, except in the empty case, where photoUrls
     * holds the single empty string and this list stays empty.
     */
    public ArrayList<Integer> photoStatuses;// 照片的审核状态

    public GvPhotoAdapter photoGridAdapter;

    @Override
    public int setViewId() {
        return R.layout.activity_user_info;
    }

    /**
     * Order matters here: views are bound first, the view model must exist before createObserver,
     * and both presenters are attached before any request is sent through them.
     */
    @Override
    public void findView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.black)
                .navigationBarDarkIcon(true)
                .init();
        // Passing 0 for both animations shows this activity without a transition.
        overridePendingTransition(0, 0);
        communityViewModel = new ViewModelProvider(this).get(CommunityViewModel.class);
        createObserver();
        // The cache may hold no profile; showUserInfo then shows the failure toast instead of
        // rendering.
        userInfo = SharedPreferencesUtils.getInstance(this).loadObjectData(UserInfoBean.class);
        userInfoPresenter = new UserInfoPresenter();
        userInfoPresenter.attach(UserInfoActivity.this, UserInfoActivity.this);
        contentMg.setNestedScrollingEnabled(false);
        dynamicPresenter = new DynamicPresenter();
        dynamicPresenter.attach(UserInfoActivity.this, this);
    }

    @Override
    public void loadData() {
    }

    @Override
    public void initEvents() {

        // When the custom scroll view reports its end event the top bar gets the title image
        // background, and on its start event the bar turns transparent again.
        cScrollView.setOnScrollChangeListener(new CustomScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollToEnd() {
                rlSwitchover.setBackgroundResource(R.mipmap.icon_title_bg);
            }

            @Override
            public void onScrollToStart() {
                rlSwitchover.setBackgroundColor(getResources().getColor(R.color.transparent));
            }
        });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Renders the cached profile first so the screen is filled before the server reply arrives
        // in getUserInfo.
        showUserInfo();
        //刷新
        refreshLayout.setOnRefreshListener(this::refreshDynamics);
        // 加载更多
        refreshLayout.setOnLoadMoreListener(this::loadMoreDynamics);

        // The adapter starts with the current dynamics list; showDynamicList later hands it each
        // new list through replaceAll.
        userDynamicAdapter = new UserDynamicAdapter(this, dynamics, R.layout.item_user_dynamic);
        userDynamicAdapter.setOnItemClickListener(new UserDynamicAdapter.OnItemClickListener() {
            @Override
            public void clickHead(int position) {
                DynamicBean bean = dynamics.get(position);
                // Compares the author id with the stored userid; the emptiness check runs first so
                // parseInt is only reached with a stored value. A match reopens this screen, any
                // other author opens FriendInfoActivity with request code 100.
                if (!TextUtils.isEmpty(PreferenceUtil.getString("userid", ""))
                        && bean.getUser_id() == Integer.parseInt(PreferenceUtil.getString("userid", ""))) {
                    IntentUtil.gotoActivity(UserInfoActivity.this, UserInfoActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("userId", bean.getUser_id());
                    IntentUtil.gotoActivityForResult(UserInfoActivity.this, FriendInfoActivity.class, bundle, 100);
                }
            }

            @Override
            public void onItemClick(boolean is, int position) {
                // The whole bean travels to the detail screen as Gson JSON, with the isPl flag
                // passed through unchanged.
                DynamicBean bean = userDynamicAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putBoolean("isPl", is);
                bundle.putString("dynamicBean", new Gson().toJson(bean));
                IntentUtil.gotoActivity(UserInfoActivity.this, DynamicDetailActivity.class, bundle);
            }

            @Override
            public void clickAd(int position) {

            }

            @Override
            public void showAd(int position) {

            }

            @Override
            public void onItemClickLike(int position) {
                // Reloads userInfo from the cache, then returns without action when Utils.isSet
                // refuses or when Utils.isFastClick(1000, "clickLike") reports true.
                userInfo = SharedPreferencesUtils.getInstance(UserInfoActivity.this).loadObjectData(UserInfoBean.class);
                if (!Utils.isSet(UserInfoActivity.this)) return;
                if (Utils.isFastClick(1000, "clickLike")) return;
                // Saved so toggleLike can find the same item when the view model reports back.
                clickedPosition = position;
                DynamicBean dynamicBean = dynamics.get(clickedPosition);
                int state_;
                // Requests the opposite state: an item with is_like 1 asks for 2, any other value
                // asks for 1.
                if (dynamicBean.getIs_like() == 1) state_ = 2;
                else state_ = 1;
                communityViewModel.clickLick(dynamicBean.getId(), state_);
            }
        });
        myDynamic.setAdapter(userDynamicAdapter);
    }

    /**
     * Static accessors that read or write this activity's fields through a given instance; the
     * page listener and pager adapter use getPhotoGridAdapter and getPhotoFragments.
     */
    public static int getSelectedPosition(UserInfoActivity userInfoActivity) {
        return userInfoActivity.selectedPosition;
    }

    public static void setSelectedPosition(UserInfoActivity userInfoActivity, int position) {
        userInfoActivity.selectedPosition = position;
    }

    public static int getClickedPosition(UserInfoActivity userInfoActivity) {
        return userInfoActivity.clickedPosition;
    }

    public static void setClickedPosition(UserInfoActivity userInfoActivity, int position) {
        userInfoActivity.clickedPosition = position;
    }

    public static CommunityViewModel getCommunityViewModel(UserInfoActivity userInfoActivity) {
        return userInfoActivity.communityViewModel;
    }

    public static HashMap getPhotoFragments(UserInfoActivity userInfoActivity) {
        return userInfoActivity.photoFragments;
    }

    // 绑定动态
    public List<DynamicBean> dynamics = new ArrayList<>();
    public UserDynamicAdapter userDynamicAdapter;
    public DynamicPresenter dynamicPresenter;
    /**
     * page is 1-based: refresh resets it to 1, load-more increments it, and an empty later page
     * rolls it back; pageSize is only changed by showFailure.
     */
    public int page = 1, pageSize = 20;


    @Override
    public void showFailure(String msg) {
        // Reloads everything already shown in one request: pageSize grows to cover all loaded
        // pages and page returns to 1, e.g. page 3 with pageSize 20 becomes page 1 with pageSize
        // 60. The enlarged size stays in effect for later requests.
        ToastUtil.toastLongMessage(msg);
        pageSize = page * pageSize;// 一次重新加载已加载的全部动态
        page = 1;
        requestDynamics();
    }

    @Override
    public void showFail(String msg) {
        // Ends both refresh and load-more so an error does not leave the list spinning; unlike
        // showFailure, no retry is sent.
        ToastUtil.toastLongMessage(msg, this);
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void showToast(String msg) {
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
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showDynamicList(ArrayList<DynamicBean> dynamicList) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if (dynamicList != null && dynamicList.size() > 0) {
            // Takes the received list object itself as dynamics, so later pages are appended into
            // that list.
            if (page == 1) dynamics = dynamicList; // 首页
            else
                dynamics.addAll(dynamicList);
            userDynamicAdapter.replaceAll(dynamics);
        } else {
            // An empty first page clears the list so stale items from an earlier render disappear.
            if (page == 1) {
                dynamics = new ArrayList<>();
                userDynamicAdapter.replaceAll(dynamics);
            } else {
                page--;
                ToastUtil.toastLongMessage("暂无更多动态信息~", this);
            }
        }

        // Exactly one of the two post entries is visible: rlPostDynamic when there is at least one
        // dynamic, rlAddDynamic when the list is empty.
        if (dynamics.size() > 0) {
            rlPostDynamic.setVisibility(View.VISIBLE);
            rlAddDynamic.setVisibility(View.GONE);
        } else {
            rlPostDynamic.setVisibility(View.GONE);
            rlAddDynamic.setVisibility(View.VISIBLE);
        }
        userDynamicAdapter.notifyDataSetHasChanged();
    }

    public static GvPhotoAdapter getPhotoGridAdapter(UserInfoActivity userInfoActivity) {
        return userInfoActivity.photoGridAdapter;
    }

    @Override
    public void getUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
        SharedPreferencesUtils.getInstance(this).saveObjectData(this.userInfo);
        page=1;
        requestDynamics();
        showUserInfo();
    }

    private void requestDynamics() {
        // Builds the request body from the current page and pageSize, so callers set page first. A
        // JSONException from put is only logged, and then no request is sent.
        JSONObject paramsObject = new JSONObject();
        try {
            paramsObject.put("page", page);
            paramsObject.put("pageSize", pageSize);
            dynamicPresenter.loadDynamicList(paramsObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Assigns the profile on the given instance and returns the value just stored.
     */
    public static UserInfoBean setUserInfo(UserInfoActivity userInfoActivity, UserInfoBean userInfo) {
        userInfoActivity.userInfo = userInfo;
        return userInfoActivity.userInfo;
    }

    public static UserDynamicAdapter getDynamicAdapter(UserInfoActivity userInfoActivity) {
        return userInfoActivity.userDynamicAdapter;
    }

    public static List getDynamics(UserInfoActivity userInfoActivity) {
        return userInfoActivity.dynamics;
    }

    //刷新
    public final void refreshDynamics(RefreshLayout refreshlayout) {
        // Pull-to-refresh restarts from the first page; showDynamicList then replaces the list
        // instead of appending.
        page = 1;
        requestDynamics();
    }

    //加载更多
    public final void loadMoreDynamics(RefreshLayout refreshlayout) {
        // Load-more advances the page before sending; if that page comes back empty,
        // showDynamicList steps it back.
        page++;
        requestDynamics();
    }

    private void initPhotoFragments() {
        // One PhotoFragment per photoUrls entry, keyed by its index, so pager page i shows
        // photoUrls.get(i) and matches grid cell i; photoUrls must be filled before this runs.
        photoFragments = new HashMap<>();
        for (int index = 0; index < photoUrls.size(); index++) {
            PhotoFragment fragment = new PhotoFragment();
            fragment.setPath(photoUrls.get(index));
            photoFragments.put(index, fragment);
        }
    }

    private void showUserInfo() {
        // Rebuilds the whole profile view from userInfo on each call, so every list is recreated
        // rather than appended to. Pending (audit) values take precedence over published ones, and
        // a pending value with status 0 shows its review badge.
        if (userInfo != null) {
            // Clearing the map before notifying the old adapter makes it report zero pages, so the
            // pager drops its old fragments before its views are removed.
            photoFragments = new HashMap<>();
            if (pagerAdapter != null) {
                pagerAdapter.notifyDataSetChanged();
                viewPager.removeAllViews();
            }

            photoUrls = new ArrayList<>();
            photoStatuses = new ArrayList<>();
            // The level background comes first with status 2, the same status given to every
            // published entry below.
            if (!TextUtils.isEmpty(userInfo.getLeveBackground())) {
                photoUrls.add(userInfo.getLeveBackground());
                photoStatuses.add(2);
            }
            // A pending video wins over the published main video; at most one of the two is added.
            if (!TextUtils.isEmpty(userInfo.getAuditMainVideo())) {
                photoUrls.add(userInfo.getAuditMainVideo());
                photoStatuses.add(userInfo.getAuditMainVideoStatus());
            } else if (!TextUtils.isEmpty(userInfo.getMainVideo())) {
                photoUrls.add(userInfo.getMainVideo());
                photoStatuses.add(2);
            }

            // The pending avatar is used unless it is empty or equals one of two fixed default
            // image addresses; otherwise the published avatar is checked the same way, and if both
            // fail no avatar entry is added.
            if (!TextUtils.isEmpty(userInfo.getAuditAvatar()) &&
                    !userInfo.getAuditAvatar().equals("https://static.cdn.example/images/avatar/20220829/20220829135920489.png") &&
                    !userInfo.getAuditAvatar().equals("https://static.cdn.example/images/avatar/20220829/20220829135903123.png")) {
                photoUrls.add(userInfo.getAuditAvatar());
                photoStatuses.add(userInfo.getAuditAvatarStatus());
            } else if (!TextUtils.isEmpty(userInfo.getAvatar()) &&
                    !userInfo.getAvatar().equals("https://static.cdn.example/images/avatar/20220829/20220829135920489.png") &&
                    !userInfo.getAvatar().equals("https://static.cdn.example/images/avatar/20220829/20220829135903123.png")) {
                photoUrls.add(userInfo.getAvatar());
                photoStatuses.add(2);
            }

            // A non-empty pending image list replaces the published list entirely, even if every
            // entry is filtered out; pending entries with status 1, a null bean or an empty url
            // are skipped. Published images are used only when the pending list is null or empty.
            if (userInfo.getAuditImage() != null && userInfo.getAuditImage().size() > 0) {
                for (UserInfoBean.AuditImageBean auditImageBean : userInfo.getAuditImage()) {
                    if (auditImageBean != null && !TextUtils.isEmpty(auditImageBean.getUrl())
                            && auditImageBean.getStatus() != 1) {
                        photoUrls.add(auditImageBean.getUrl());
                        photoStatuses.add(auditImageBean.getStatus());
                    }
                }
            } else if (userInfo.getMainImage() != null && userInfo.getMainImage().size() > 0) {
                for (String image : userInfo.getMainImage()) {
                    if (!TextUtils.isEmpty(image)) {
                        photoUrls.add(image);
                        photoStatuses.add(2);
                    }
                }
            }

            // Fragments are made only for real entries. With none, one empty string is added so
            // the grid shows a single cell that onPhotoItemClick treats as an edit link, while
            // photoFragments stays empty and the pager is hidden below.
            if (photoUrls.size() > 0) {
                initPhotoFragments();
            } else {
                photoUrls.add("");
            }

            // The name colour comes from the level through UserUtils.
            tvName.setTextColor(UserUtils.INSTANCE.getLevelColor(UserInfoActivity.this,
                    userInfo.getLevel()));
            // A non-empty pending nickname is shown with its badge visible only for status 0; when
            // there is no pending nickname the badge visibility is left untouched.
            if (!TextUtils.isEmpty(userInfo.getAuditNickname())) {
                if (userInfo.getAuditNicknameStatus() == 0)
                    ivNameSh.setVisibility(View.VISIBLE);
                else
                    ivNameSh.setVisibility(View.GONE);
                tvName.setText(userInfo.getAuditNickname());
            } else {
                tvName.setText(userInfo.getNickname() != null ? userInfo.getNickname() : "");
            }
            // Same rule as the nickname: the pending sign wins and status 0 shows the badge.
            if (!TextUtils.isEmpty(userInfo.getAuditSign())) {
                if (userInfo.getAuditSignStatus() == 0)
                    ivSignSh.setVisibility(View.VISIBLE);
                else
                    ivSignSh.setVisibility(View.GONE);
                tvSign.setText(userInfo.getAuditSign());
            } else {
                tvSign.setText(userInfo.getSign() != null ? userInfo.getSign() : "");
            }


            ivLevel.setImageResource(UserUtils.INSTANCE.getLevelTitleImage(userInfo.getLevel()));
            ivLevel.setVisibility(View.VISIBLE);

            // A title with info shows the title container with its name and image; without one,
            // ivPlatinum is shown for level 4 and above and hidden below it.
            if(userInfo.getTitleType()>0 && userInfo.getTitleInfo()!=null){
                userTitleContainer.setVisibility(View.VISIBLE);
                userTitle.setText(userInfo.getTitleInfo().getTitleName());
                GlideUtils.INSTANCE.loadImage(userTitleImg, userInfo.getTitleInfo().getTitleUrl());
            }else{
                ViewHelperKt.setVisible(ivPlatinum, userInfo.getLevel() >= 4);
            }
            // Detail rows are rebuilt in a fixed order; optional rows appear only when their value
            // is non-empty or, for age, greater than zero. The sex row is added on every render: 1
            // maps to the male label and any other value to the female label.
            userInfoItems = new ArrayList<>();

            if (!TextUtils.isEmpty(userInfo.getUuid())) {
                UserInfoItemBean itemBean = new UserInfoItemBean();
                itemBean.setItemName("身份码");
                itemBean.setItemValue(userInfo.getUuid());
                userInfoItems.add(itemBean);
            }

            UserInfoItemBean itemBean = new UserInfoItemBean();
            itemBean.setItemName("性别");
            itemBean.setItemValue(userInfo.getSex() == 1 ? "男" : "女");
            userInfoItems.add(itemBean);

            if (userInfo.getAge() > 0) {
                UserInfoItemBean itemBean1 = new UserInfoItemBean();
                itemBean1.setItemName("年龄");
                itemBean1.setItemValue(userInfo.getAge() + "");
                userInfoItems.add(itemBean1);
            }

            if (!TextUtils.isEmpty(userInfo.getStar())) {
                UserInfoItemBean itemBean2 = new UserInfoItemBean();
                itemBean2.setItemName("星座");
                itemBean2.setItemValue(userInfo.getStar());
                userInfoItems.add(itemBean2);
            }
            if (!TextUtils.isEmpty(userInfo.getWeight())) {
                UserInfoItemBean itemBean3 = new UserInfoItemBean();
                itemBean3.setItemName("体重");
                itemBean3.setItemValue(userInfo.getWeight());
                userInfoItems.add(itemBean3);
            }
            if (!TextUtils.isEmpty(userInfo.getHeight())) {
                UserInfoItemBean itemBean4 = new UserInfoItemBean();
                itemBean4.setItemName("身高");
                itemBean4.setItemValue(userInfo.getHeight());
                userInfoItems.add(itemBean4);
            }
            if (!TextUtils.isEmpty(userInfo.getEdu())) {
                UserInfoItemBean itemBean5 = new UserInfoItemBean();
                itemBean5.setItemName("学历");
                itemBean5.setItemValue(userInfo.getEdu());
                userInfoItems.add(itemBean5);
            }
            if (!TextUtils.isEmpty(userInfo.getProfession())) {
                UserInfoItemBean itemBean6 = new UserInfoItemBean();
                itemBean6.setItemName("职业");
                itemBean6.setItemValue(userInfo.getProfession());
                userInfoItems.add(itemBean6);
            }
            if (!TextUtils.isEmpty(userInfo.getMarried())) {
                UserInfoItemBean itemBean7 = new UserInfoItemBean();
                itemBean7.setItemName("情感状态");
                itemBean7.setItemValue(userInfo.getMarried());
                userInfoItems.add(itemBean7);
            }
            if (!TextUtils.isEmpty(userInfo.getCity())) {
                UserInfoItemBean itemBean8 = new UserInfoItemBean();
                itemBean8.setItemName("所在地");
                itemBean8.setItemValue(userInfo.getCity());
                userInfoItems.add(itemBean8);
            }
            if (userInfo.getIsVip() == 1) {
                ivVipBs.setVisibility(View.VISIBLE);
            } else {
                ivVipBs.setVisibility(View.GONE);
            }
            // Labels with empty text are dropped. When the server sends no labels one empty
            // LabelBean is added, so the tag row shows one cell that onLabelItemClick turns into
            // an edit link; if every label is empty the list ends empty and the tag setup below is
            // skipped.
            labels = new ArrayList<>();
            if (userInfo.getLabel() != null && userInfo.getLabel().size() > 0) {
                for (LabelBean label : userInfo.getLabel()) {
                    if (!TextUtils.isEmpty(label.getLabel())) {
                        labels.add(label);
                    }
                }
            } else {
                labels.add(new LabelBean());
            }

            // A pending voice wins over the published one; status 0 on the pending voice shows its
            // badge.
            String voicePath = "";
            if (!TextUtils.isEmpty(userInfo.getAuditVoice())) {
                if (userInfo.getAuditVoiceStatus() == 0)
                    ivYySh.setVisibility(View.VISIBLE);
                else
                    ivYySh.setVisibility(View.GONE);

                voicePath = userInfo.getAuditVoice();
            } else if (!TextUtils.isEmpty(userInfo.getVoice())) {
                voicePath = userInfo.getVoice();
            }


            if (!TextUtils.isEmpty(voicePath)) {
                // The previous player is released before a new one is created, so a re-render
                // keeps a single player.
                if (voicePlayer != null) {
                    voicePlayer.release();
                }
                voicePlayer = new MediaPlayer();
                try {
                    voicePlayer.setDataSource(voicePath);
                    // prepareAsync returns at once; showVoiceDuration fills in the duration text
                    // once preparation completes.
                    voicePlayer.prepareAsync();
                    voicePlayer.setOnPreparedListener(this::showVoiceDuration);
                } catch (IOException e) {
                    // On IOException from setDataSource the player is dropped and the text falls
                    // back to the record prompt, which onClickView reads to choose recording over
                    // playback.
                    e.printStackTrace();
                    voicePlayer.release();
                    voicePlayer = null;
                    tvYyqm.setCompoundDrawables(Utils.getDrawable(this,
                            R.mipmap.icon_yy_no), null, null, null);
                    tvYyqm.setText("录制语音签名");
                }
            } else {
                tvYyqm.setCompoundDrawables(Utils.getDrawable(this,
                        R.mipmap.icon_yy_no), null, null, null);
                tvYyqm.setText("录制语音签名");
            }

            // The pager is shown only when real photos exist; an offscreen limit of 3 keeps up to
            // three pages on each side of the current one alive.
            if (photoFragments.size() > 0) {
                viewPager.setVisibility(View.VISIBLE);
                pagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager());
                viewPager.setAdapter(pagerAdapter);
                viewPager.setCurrentItem(0);
                viewPager.setOffscreenPageLimit(3);
                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Passes the new page to the thumbnail adapter so the highlighted cell
                        // follows swiping.
                        selectedPosition = position;
                        viewPager.setCurrentItem(selectedPosition, true);
                        getPhotoGridAdapter(UserInfoActivity.this).setSelectPosition(selectedPosition);
                        getPhotoGridAdapter(UserInfoActivity.this).notifyDataSetHasChanged();
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
                viewPager.setCurrentItem(0);
            } else {
                viewPager.setVisibility(View.GONE);
            }

            if (photoUrls != null) {
                // Lays the thumbnails out as a single row: width is size*(itemWidth+padding) and
                // the column count equals the entry count, e.g. 4 entries give 4 columns and a
                // width of 4*(dp_42+dp_5).
                int itemWidth = (int) getResources().getDimension(R.dimen.dp_42);
                int padding = (int) getResources().getDimension(R.dimen.dp_5);
                int size = photoUrls.size();
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((itemWidth + padding) * size, itemWidth);
                params.setMargins(0, 0, 0, 0);
                myGridView.setLayoutParams(params);
                myGridView.setColumnWidth(itemWidth);
                myGridView.setHorizontalSpacing(padding);
                myGridView.setStretchMode(GridView.NO_STRETCH);
                myGridView.setNumColumns(size);
                photoGridAdapter = new GvPhotoAdapter(this, photoUrls, R.layout.item_gallery_photo);
                myGridView.setAdapter(photoGridAdapter);
                myGridView.setSelector(new ColorDrawable(0)); //设置透明
                myGridView.setOnItemClickListener(this::onPhotoItemClick);

                // The badge reflects the first entry because the pager starts at page 0; with no
                // statuses, as in the placeholder case, it is hidden.
                if (photoStatuses != null && photoStatuses.size() > 0 &&
                        photoStatuses.get(0) == 0)
                    ivPhotoSh.setVisibility(View.VISIBLE);
                else
                    ivPhotoSh.setVisibility(View.GONE);
            }

            UserInfoDetailAdapter userInfoDetailAdapter = new UserInfoDetailAdapter(UserInfoActivity.this,
                    userInfoItems, R.layout.item_user_info);
            contentMg.setNestedScrollingEnabled(false);
            contentMg.setAdapter(userInfoDetailAdapter);

            // Tags use the same single-row layout as the thumbnails, with dp_60 cells and dp_10
            // spacing.
            if (labels != null && labels.size() > 0) {
                hsTag.setVisibility(View.VISIBLE);
                int itemWidth = (int) getResources().getDimension(R.dimen.dp_60);
                int padding = (int) getResources().getDimension(R.dimen.dp_10);
                int size = labels.size();
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((itemWidth + padding) * size, itemWidth);
                params.setMargins(0, 0, 0, 0);
                flBq.setLayoutParams(params);
                flBq.setColumnWidth(itemWidth);
                flBq.setHorizontalSpacing(padding);
                flBq.setStretchMode(GridView.NO_STRETCH);
                flBq.setNumColumns(size);
                tagAdapter = new TagAdapter(this, labels, R.layout.item_tag2);
                flBq.setAdapter(tagAdapter);
                flBq.setSelector(new ColorDrawable(0)); //设置透明
                flBq.setOnItemClickListener(this::onLabelItemClick);
            }
        } else {
            // Reached when neither the cache nor the server reply supplied a profile.
            ToastUtil.toastLongMessage("获取用户信息失败", this);
        }
    }

    @Override
    public void showDynamicDetail(DynamicBean dyBean) {

    }

    /**
     * Handles taps for the views listed in the annotation; the switch dispatches on the tapped
     * view's id.
     */
    @OnClick({2131365993, 2131364835, 2131364930, 2131365343, 2131363302, 2131362866, 2131362869})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tbEdit:
                // Broadcasts stopVideo before opening the editor with request code 10013.
                sendBroadcast(new Intent("stopVideo"));
                IntentUtil.gotoActivityForResult(this, UserInfoEditActivity.class, 10013);
                break;
            case R.id.tvYyqm:
                // The label text decides the mode: empty text or the record prompt means no voice
                // is loaded, so the recorder opens with type 2 and request code 1250.
                if (TextUtils.isEmpty(tvYyqm.getText().toString()) ||
                        tvYyqm.getText().toString().trim().equals("录制语音签名")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    IntentUtil.gotoActivityForResult(this, VoiceRecordingActivity.class, bundle, 1250);
                    return;
                }
                if (voicePlayer != null) {
                    // Toggles playback; on start it installs resetVoiceIcon as the completion
                    // listener and broadcasts pauseVideo before calling start.
                    if (voicePlayer.isPlaying()) {
                        tvYyqm.setCompoundDrawables(Utils.getDrawable(this,
                                R.mipmap.icon_yy_bf), null, null, null);
                        voicePlayer.pause();
                    } else {
                        tvYyqm.setCompoundDrawables(Utils.getDrawable(this,
                                R.mipmap.icon_yy_zt), null, null, null);
                        voicePlayer.setOnCompletionListener(this::resetVoiceIcon);

                        sendBroadcast(new Intent("pauseVideo"));
                        voicePlayer.start();
                    }
                } else {
                    // With no player there is nothing to play, so the recorder opens instead.
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    IntentUtil.gotoActivityForResult(this, VoiceRecordingActivity.class, bundle, 1250);
                }
                break;
            case R.id.ivPhotoZz:
                if (photoUrls.size() <= 0) return;
                Bundle bundle = new Bundle();
                ArrayList<String> images = new ArrayList<>();
                // A first entry ending in mp4 is passed separately as videoUrl and the rest go
                // into images, e.g. [a.mp4, b.jpg, c.jpg] gives videoUrl a.mp4 and images [b.jpg,
                // c.jpg]; position is the pager's current page index.
                if (photoUrls.get(0).endsWith("mp4")) {
                    bundle.putString("videoUrl", photoUrls.get(0));
                    images.addAll(photoUrls.subList(1, photoUrls.size()));
                } else {
                    images.addAll(photoUrls);
                }
                bundle.putStringArrayList("images", images);
                bundle.putInt("position", viewPager.getCurrentItem());
                bundle.putBoolean("isDelete", true);
                IntentUtil.gotoActivity(UserInfoActivity.this, PhotoFindActivity.class, bundle);
                break;
            case R.id.rlPostDynamic:
            case R.id.rlAddDynamic:
                // The three Utils checks must each pass, in this order, before the post editor
                // opens; either entry view leads here.
                if (!Utils.isSet(this)) return;
                if (!Utils.isSmrz(this)) return;
                if (!Utils.isSexByy(this)) return;
                IntentUtil.gotoActivity(this, PostDynamicActivity.class);
                break;
        }
    }

    /**
     * Completion listener: puts the play icon back when playback reaches the end.
     */
    public final void resetVoiceIcon(MediaPlayer mp) {
        tvYyqm.setCompoundDrawables(Utils.getDrawable(this,
                R.mipmap.icon_yy_bf), null, null, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests a fresh profile on every resume; the reply arrives in getUserInfo, which also
        // reloads the dynamics.
        userInfoPresenter.fetchUserInfo();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops playback that is still running when the activity is no longer visible.
        if (voicePlayer != null && voicePlayer.isPlaying()) {
            voicePlayer.stop();
        }
    }

    /**
     * Serves pages straight from photoFragments, so the map must hold keys 0 to count-1;
     * FragmentStatePagerAdapter removes fragments outside the offscreen limit and saves their
     * state.
     */
    public class PhotoPagerAdapter extends FragmentStatePagerAdapter {
        public PhotoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return photoFragments.get(position);
        }

        @Override
        public int getCount() {
            // Page count is the map size, or 0 when the map is null.
            return getPhotoFragments(UserInfoActivity.this) == null ?
                    0 : getPhotoFragments(UserInfoActivity.this).size();
        }
    }

    /**
     * Prepared listener: shows the play icon and the duration as mm:ss, e.g. 75500 ms gives 1
     * minute and 75-60 = 15 seconds, shown as 01:15.
     */
    public final void showVoiceDuration(MediaPlayer mp) {
        if (voicePlayer != null) {
            tvYyqm.setCompoundDrawables(Utils.getDrawable(this,
                    R.mipmap.icon_yy_bf), null, null, null);
            long duration = voicePlayer.getDuration();
            long minutes = TimeUnit.MILLISECONDS.toMinutes(duration);
            long seconds = TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(minutes);
            tvYyqm.setText(String.format("%02d:%02d", minutes, seconds));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses rather than stops, so the prepared player can start again from where it left off.
        if (voicePlayer != null && voicePlayer.isPlaying()) {
            voicePlayer.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (voicePlayer != null) {
            // Releasing frees the native player; setting the field to null keeps later checks from
            // using a released instance.
            voicePlayer.release();
            voicePlayer = null;
        }
    }

    public final void onPhotoItemClick(AdapterView<?> parent, View view, int position, long id) {
        // An empty url marks the placeholder cell and opens the editor; otherwise the cell is
        // highlighted, the pager jumps to the same index and the review badge follows that entry's
        // status.
        if (TextUtils.isEmpty(photoUrls.get(position))) {
            IntentUtil.gotoActivity(UserInfoActivity.this, UserInfoEditActivity.class);
        } else {
            photoGridAdapter.setSelectPosition(position);
            photoGridAdapter.notifyDataSetHasChanged();

            viewPager.setCurrentItem(position);

            // The size check keeps the status lookup inside the list before reading the entry at
            // this index.
            if (photoStatuses != null && photoStatuses.size() > position) {
                if (photoStatuses.get(position) == 0)
                    ivPhotoSh.setVisibility(View.VISIBLE);
                else
                    ivPhotoSh.setVisibility(View.GONE);
            }
        }
    }

    public final void onLabelItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the empty placeholder label opens the editor; taps on real labels do nothing.
        if (labels != null && labels.size() > position && TextUtils.isEmpty(labels.get(position).getLabel())) {
            IntentUtil.gotoActivity(UserInfoActivity.this, UserInfoEditActivity.class);
        }
    }
}
