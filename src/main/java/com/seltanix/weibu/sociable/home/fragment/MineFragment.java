/*
 * Shows the signed-in user's profile page: avatar, name, details, VIP state, follow counts,
 * balances, a rotating image banner and an optional ad banner. init creates the presenters, which
 * call back into the view methods here. getUserInfo saves each fetched profile to shared
 * preferences, and bindUserInfo then redraws the page from that stored copy, so the two always
 * show the same data. onResume and pull-to-refresh both trigger a new fetch. Taps on the page's
 * rows and labels open other activities, some carrying bundles built from stored profile or URL
 * data.
 */
package com.seltanix.weibu.sociable.home.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseFragment;
import com.seltanix.weibu.base.Constant;
import com.seltanix.weibu.base.MyBaseAppKt;
import com.seltanix.weibu.common.utils.ImageLoaderUtil;
import com.seltanix.weibu.common.utils.IntentUtil;
import com.seltanix.weibu.common.utils.LLog;
import com.seltanix.weibu.common.utils.SharedPreferencesUtils;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.common.utils.Utils;
import com.seltanix.weibu.network.UserPresenter;
import com.seltanix.weibu.sociable.community.bean.BannerBean;
import com.seltanix.weibu.sociable.community.bean.ConfigBean;
import com.seltanix.weibu.sociable.community.bean.UrlBean;
import com.seltanix.weibu.sociable.community.iview.BannerView;
import com.seltanix.weibu.sociable.community.presenter.BannerPresenter;
import com.seltanix.weibu.sociable.mine.activity.CertificationActivity;
import com.seltanix.weibu.sociable.mine.activity.HelpAndFeedbackActivity;
import com.seltanix.weibu.sociable.mine.activity.JoinMembershipActivity;
import com.seltanix.weibu.sociable.mine.activity.MissionCenterActivity;
import com.seltanix.weibu.sociable.mine.activity.MyImportantPersonActivity;
import com.seltanix.weibu.sociable.mine.activity.MyPurseActivity;
import com.seltanix.weibu.sociable.mine.activity.MyShellActivity;
import com.seltanix.weibu.sociable.mine.activity.OnlineServiceActivity;
import com.seltanix.weibu.sociable.mine.activity.PhotoFindActivity;
import com.seltanix.weibu.sociable.mine.activity.SettingActivity;
import com.seltanix.weibu.sociable.mine.activity.UserInfoActivity;
import com.seltanix.weibu.sociable.mine.bean.UserInfoBean;
import com.seltanix.weibu.sociable.mine.iview.UserInfoView;
import com.seltanix.weibu.sociable.mine.presenter.UserInfoPresenter;
import com.seltanix.weibu.tool.home.iview.IBaseResultView;
import com.seltanix.weibu.tool.mine.ScanDetailActivity;
import com.seltanix.weibu.tool.shell.RechargeShellActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.yd.saas.base.interfaces.AdViewBannerListener;
import com.yd.saas.config.exception.YdError;
import com.yd.saas.ydsdk.YdBanner;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class MineFragment extends BaseFragment implements UserInfoView, BannerView, OnBannerListener,
        IBaseResultView {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.ivHeadSh)
    ImageView ivHeadSh;
    @BindView(R.id.ivVipBs)
    ImageView ivVipBs;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tvBgz)
    TextView tvBgz;
    @BindView(R.id.tvGz)
    TextView tvGz;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvRed)
    TextView tvRed;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvUserDetail)
    TextView tvUserDetail;
    @BindView(R.id.tvSellCount)
    TextView tvSellCount;
    @BindView(R.id.tvPearlCount)
    TextView tvPearlCount;
    @BindView(R.id.rlWallet)
    RelativeLayout rlWallet;
    @BindView(R.id.rlCustomer)
    RelativeLayout rlCustomer;
    @BindView(R.id.rlInviteFriends)
    RelativeLayout rlInviteFriends;

    /**
     * No shown code reads or assigns this field or altDialog.
     */
    public Dialog dialog;
    /**
     * Set in findView, not by ButterKnife. The ad listener adds received ad views into it, so
     * findView must have run before an ad arrives.
     */
    public FrameLayout container;
    public Dialog altDialog;
    public UserPresenter userPresenter;
    public UserInfoPresenter userInfoPresenter;
    /**
     * The avatar last drawn by bindUserInfo, the reviewed avatar if there is one, else the normal
     * one. Tapping ivHead opens it full size; while it is null or empty the tap does nothing.
     */
    public String avatarUrl;
    /**
     * Holds the same list given to the banner adapter, so the position passed to OnBannerClick
     * indexes straight into it.
     */
    public ArrayList<BannerBean> bannerList;
    public YdBanner adBanner;

    /**
     * Pull-to-refresh only asks for a new profile. getUserInfo or showLoading later stops the
     * spinner.
     */
    private void onRefreshRequested(RefreshLayout refreshLayout) {
        userInfoPresenter.fetchUserInfo();
    }

    /**
     * Builds and requests an ad banner for the given ad key. Listener callbacks only log, except
     * these: a click reports "click_informationAd"; a received non-null view is added to container
     * and reports "show_informationAd".
     */
    private void requestAdBanner(@NotNull String key) {
        adBanner = new YdBanner.Builder(requireContext()).setKey(key).setBannerListener(new AdViewBannerListener() {
            @Override
            public void onAdClick(String key) {
                LLog.i("ADLOG", "onAdClick");
                reportButtonClick("click_informationAd");
            }

            @Override
            public void onAdExposure() {
                LLog.i("ADLOG", "onAdExposure");
            }

            @Override
            public void onAdFailed(YdError error) {
                LLog.i("ADLOG", "onAdFailed");
            }

            @Override
            public void onClosed() {
                LLog.i("ADLOG", "onClosed");
            }

            @Override
            public void onReceived(View view) {
                LLog.i("ADLOG", "onReceived");
                if (view != null) {
                    container.addView(view);
                    reportButtonClick("show_informationAd");
                }
            }
        }).build();
        adBanner.requestBanner();
    }

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    /**
     * Sends a tap or show event through userPresenter, with type 2 and page depth 2, and only when
     * the app is not in debug mode. A JSONException while building the object is printed and
     * nothing is sent.
     */
    private void reportButtonClick(String buttonName) {
        if (!MuSeApplication.isDebugMode) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("page_name", "");
                jsonObject.put("button_name", buttonName);
                jsonObject.put("type", 2);

                jsonObject.put("page_depth", 2);

                userPresenter.reportUser(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Ignores its argument and reads the profile saved in shared preferences, which getUserInfo
     * writes before calling here. If nothing is stored, the fields keep their old values and a
     * failure toast is shown.
     */
    private void bindUserInfo(UserInfoBean data) {
        UserInfoBean userInfoBean = SharedPreferencesUtils.getInstance(getActivity()).loadObjectData(
                UserInfoBean.class);
        if (userInfoBean != null) {
            tvSellCount.setText("" + userInfoBean.getAmount());
            tvPearlCount.setText("" + userInfoBean.getPearl());
            // The reviewed avatar wins over the normal avatar. The ivHeadSh overlay shows only
            // when the reviewed avatar's status is 0 and is hidden for any other status.
            if (!TextUtils.isEmpty(userInfoBean.getAuditAvatar())) {
                if (userInfoBean.getAuditAvatarStatus() == 0) {
                    ivHeadSh.setVisibility(View.VISIBLE);
                } else {
                    ivHeadSh.setVisibility(View.GONE);
                }
                avatarUrl = userInfoBean.getAuditAvatar();
                ImageLoaderUtil.getInstance().displayFromCircleNet(getActivity(), userInfoBean.getAuditAvatar(), ivHead);
            } else if (!TextUtils.isEmpty(userInfoBean.getAvatar())) {
                avatarUrl = userInfoBean.getAvatar();
                ImageLoaderUtil.getInstance().displayFromCircleNet(getActivity(), userInfoBean.getAvatar(), ivHead);
            } else {
                ivHead.setImageResource(R.mipmap.icon_user_default_head);
            }
            // For VIP users the end date is written only when present; otherwise tvTime keeps
            // whatever text it had. Non-VIP users always get the fixed promotional text.
            if (userInfoBean.getIsVip() == 1) {
                ivVipBs.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(userInfoBean.getVip_end_date())) {
                    tvTime.setText("到 期 日 期：" + userInfoBean.getVip_end_date());
                }
            } else {
                tvTime.setText("限时折扣速来领取");
                ivVipBs.setVisibility(View.GONE);
            }
            // Name order: reviewed nickname, then nickname, else blank, so an old name never stays
            // on screen.
            if (!TextUtils.isEmpty(userInfoBean.getAuditNickname())) {
                tvName.setText(userInfoBean.getAuditNickname());
            } else if (!TextUtils.isEmpty(userInfoBean.getNickname())) {
                tvName.setText(userInfoBean.getNickname());
            } else {
                tvName.setText("");
            }
            // Joins age, height and star sign with " · ". Each part is added only when set, so a
            // trailing separator can remain.
            StringBuffer stringBuffer = new StringBuffer();
            if (userInfoBean.getAge() > 0) {
                stringBuffer.append(userInfoBean.getAge());
                stringBuffer.append("岁 · ");
            }
            if (!TextUtils.isEmpty(userInfoBean.getHeight())) {
                stringBuffer.append(userInfoBean.getHeight());
                stringBuffer.append(" · ");
            }
            if (!TextUtils.isEmpty(userInfoBean.getStar())) {
                stringBuffer.append(userInfoBean.getStar());
            }
            String content = stringBuffer.toString().trim();
            // Strips a final "·" left when the star sign is missing. Example: age 25 and height
            // "170cm" build "25岁 · 170cm · ", which trims to "25岁 · 170cm ·" and is shown as "25岁
            // · 170cm ". An empty string also has lastIndexOf equal to length minus 1 (both -1),
            // so the length check sends it to the else branch.
            if (content.lastIndexOf("·") == content.length() - 1 && content.length() > 1) {
                tvUserDetail.setText(content.substring(0, content.length() - 1));
            } else {
                tvUserDetail.setText(content);
            }

            tvGz.setText("" + userInfoBean.getFollowerCount());
            tvBgz.setText("" + userInfoBean.getFollowingCount());
            // Sex 1 and 2 pick their icons. Any other value leaves the drawable set by an earlier
            // bind unchanged.
            if (userInfoBean.getSex() == 1) {
                tvUserDetail.setCompoundDrawables(Utils.getDrawable(getActivity(), R.mipmap.icon_sex_m), null, null,
                        null);
            } else if (userInfoBean.getSex() == 2) {
                tvUserDetail.setCompoundDrawables(Utils.getDrawable(getActivity(), R.mipmap.icon_sex_n), null, null,
                        null);
            }
        } else {
            ToastUtil.toastLongMessage("获取用户信息失败", getActivity());
        }
    }

    /**
     * Opens the banner's link in ScanDetailActivity with the auth query parameters appended.
     * Banners with an empty link do nothing.
     */
    @Override
    public void OnBannerClick(Object data, int position) {
        BannerBean bannerBean = bannerList.get(position);
        if (!TextUtils.isEmpty(bannerBean.getLink())) {
            Bundle bundle = new Bundle();
            bundle.putString("result", bannerBean.getLink() + Constant.getAuthQueryParams());
            IntentUtil.gotoActivity(getActivity(), ScanDetailActivity.class, bundle);
        }
    }

    @OnClick({R.id.rlMissionCenter, R.id.ivUserInfo, R.id.tvName, R.id.tvUserDetail, R.id.rlMyCertification,
            R.id.rlWallet, R.id.rlShell, R.id.tvGz, R.id.tvBgz, R.id.ivLjkt,
            R.id.ivHead, R.id.rlRecharge, R.id.rlCustomer, R.id.rlHelpAndFeedback, R.id.rlSettings,
            R.id.rlInviteFriends})
    public void clickItemView(View view) {
        // Profile image, name and details all open the same profile screen. tvGz and tvBgz open
        // the same list activity, and only tvBgz passes type 2.
        switch (view.getId()) {
            case R.id.ivUserInfo:
            case R.id.tvName:
            case R.id.tvUserDetail:
                IntentUtil.gotoActivity(getActivity(), UserInfoActivity.class);
                break;
            case R.id.rlMyCertification:
                IntentUtil.gotoActivity(getActivity(), CertificationActivity.class);
                break;
            case R.id.rlWallet:
                IntentUtil.gotoActivity(getActivity(), MyPurseActivity.class);
                break;
            case R.id.rlShell:
                IntentUtil.gotoActivity(getActivity(), MyShellActivity.class);
                break;
            case R.id.rlRecharge:
                IntentUtil.gotoActivity(getActivity(), RechargeShellActivity.class);
                break;
            case R.id.rlMissionCenter:
                IntentUtil.gotoActivity(getActivity(), MissionCenterActivity.class);
                break;
            case R.id.rlSettings:
                IntentUtil.gotoActivity(getActivity(), SettingActivity.class);
                break;
            case R.id.rlHelpAndFeedback:
                IntentUtil.gotoActivity(getActivity(), HelpAndFeedbackActivity.class);
                break;
            case R.id.rlCustomer:
                IntentUtil.gotoActivity(getActivity(), OnlineServiceActivity.class);
                break;
            case R.id.ivHead:
                // Opens the current avatar in the photo viewer as a one-image list starting at
                // index 0.
                if (TextUtils.isEmpty(avatarUrl)) {
                    return;
                }
                ArrayList<String> list = new ArrayList<>();
                list.add(avatarUrl);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("images", list);
                bundle.putInt("position", 0);
                IntentUtil.gotoActivity(getActivity(), PhotoFindActivity.class, bundle);
                break;
            case R.id.rlInviteFriends:
                // The invite page URL comes from the stored UrlBean. If none has been saved, the
                // tap does nothing.
                UrlBean urlBean = SharedPreferencesUtils.getInstance(getActivity()).loadObjectData(UrlBean.class);
                if (urlBean != null) {
                    Bundle invite = new Bundle();
                    invite.putString("result", urlBean.getInvite() + Constant.getAuthQueryParams());
                    IntentUtil.gotoActivity(getActivity(), ScanDetailActivity.class, invite);
                }
                break;
            case R.id.ivLjkt:
                IntentUtil.gotoActivity(getActivity(), JoinMembershipActivity.class);
                break;
            case R.id.tvGz:
                IntentUtil.gotoActivity(getActivity(), MyImportantPersonActivity.class);
                break;
            case R.id.tvBgz:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("type", 2);
                IntentUtil.gotoActivity(getActivity(), MyImportantPersonActivity.class, bundle1);
                break;
        }
    }

    @Override
    public void findView(View view) {
        // Binds every @BindView field and the @OnClick handler to this view. The fields are null
        // until this runs.
        ButterKnife.bind(this, view);
        container = view.findViewById(R.id.flContainer);
    }

    @Override
    public void getUserInfo(UserInfoBean data) {
        // Stops the pull-to-refresh spinner on every response. Only a non-null profile is saved
        // and bound, so a null response leaves the previous display in place.
        refreshLayout.finishRefresh();
        if (data != null) {
            SharedPreferencesUtils.getInstance(getActivity()).saveObjectData(data);
            // Kept on the instance so onResume can pass it back to bindUserInfo.
            this.userInfoBean = data;
            bindUserInfo(data);
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The presenters report back to this fragment through the UserInfoView, BannerView and
        // IBaseResultView methods below.
        userPresenter = new UserPresenter(this);
        userInfoPresenter = new UserInfoPresenter();
        userInfoPresenter.attach(this, getActivity());
        BannerPresenter presenter = new BannerPresenter();
        presenter.attach(this, getActivity());
        // The banner list arrives later through showBannerList.
        presenter.loadBanners(7);
        ConfigBean configBean = MyBaseAppKt.getAppViewModel().getAppConfig().getValue();
        // The ad banner is requested only when the app config has loaded, has ad keys and has the
        // information-ad switch turned on. A config not yet loaded at this point means no ad for
        // this fragment instance.
        if (configBean != null && configBean.getAd() != null && configBean.getFunctionSwitch() != null &&
                configBean.getFunctionSwitch().getInformationAd()) {
            requestAdBanner(configBean.getAd().getAndroidinformationBannerAd());
        }
    }

    @Override
    public void initEvents() {
        // Pull-to-refresh calls onRefreshRequested, which fetches the profile again.
        refreshLayout.setOnRefreshListener(this::onRefreshRequested);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void showBannerList(ArrayList<BannerBean> data) {
        // A null or empty list hides the banner. Otherwise it shows each image with 30-pixel
        // rounded corners, circle indicators and auto-looping every 3000 ms, and taps go to
        // OnBannerClick.
        if (data != null && data.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            bannerList = data;
            banner.setAdapter(new BannerImageAdapter<BannerBean>(data) {
                @Override
                public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
                    Glide.with(holder.itemView)
                            .load(data.getBanner())
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                            .into(holder.imageView);
                }
            }).setIndicator(new CircleIndicator(getActivity())).setLoopTime(3000L).setOnBannerListener(this);
            // Registers the banner as an observer of this fragment's lifecycle.
            banner.addBannerLifecycleObserver(this);
            banner.isAutoLoop(true);
        } else {
            banner.setVisibility(View.GONE);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Starts a fresh fetch and at once redraws from the stored profile, so stored values show
        // while the request is pending. If nothing is stored yet, bindUserInfo shows its failure
        // toast.
        userInfoPresenter.fetchUserInfo();
        bindUserInfo(userInfoBean);
    }

    @Override
    public int setViewId() {
        return R.layout.fragment_sociable_mine;
    }

    @Override
    public void showFail(String msg) {
        ToastUtil.toastLongMessage(msg, getActivity());
    }

    @Override
    public void showLoading(String msg) {
        // Stops the refresh spinner instead of showing a loading state.
        refreshLayout.finishRefresh();
    }

    @Override
    public void showNotNetWork(String msg) {
        ToastUtil.toastLongMessage(msg, getActivity());
    }

    @Override
    public void showResult(Object data) {

    }

    @Override
    public void showToast(String msg) {
        ToastUtil.toastLongMessage(msg, getActivity());
    }
}
