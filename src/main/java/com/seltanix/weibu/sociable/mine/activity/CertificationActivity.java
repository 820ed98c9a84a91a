/*
 * Shows the user's verification page: a masked phone number, the verification status and an
 * auto-looping image banner. findView binds the views, styles the system bars, attaches a
 * user-info presenter and a banner presenter, and requests banners; onResume asks for user info on
 * each resume. Results come back through getUserInfo and showBannerList, which fill the views. The
 * inherited userInfoBean field is set in getUserInfo and later read by clickView, so a tap on the
 * status row relies on a user-info result having arrived.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.utils.IntentUtil;
import com.seltanix.weibu.common.utils.SharedPreferencesUtils;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.sociable.community.bean.BannerBean;
import com.seltanix.weibu.sociable.community.iview.BannerView;
import com.seltanix.weibu.sociable.community.presenter.BannerPresenter;
import com.seltanix.weibu.sociable.mine.bean.UserInfoBean;
import com.seltanix.weibu.sociable.mine.iview.UserInfoView;
import com.seltanix.weibu.sociable.mine.presenter.UserInfoPresenter;
import com.seltanix.weibu.tool.quwan.InstructionsActivity;
import com.seltanix.weibu.tool.user.VerifiedActivity;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both presenter view contracts, so the presenters attached in findView report results
 * and errors back here; it is also the banner's click listener.
 */
public class CertificationActivity extends BaseActivity implements OnBannerListener, UserInfoView, BannerView {
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvJbk)
    TextView tvJbk;
    @BindView(R.id.tvSmStatus)
    TextView tvSmStatus;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Holds the list last passed to showBannerList; OnBannerClick indexes into it by position, so
     * it must be the same list the adapter was built from.
     */
    public List<BannerBean> banners = new ArrayList<>();
    /**
     * Kept as a field because onResume reuses it; it is created in findView, so findView has to
     * run before the first onResume.
     */
    public UserInfoPresenter userInfoPresenter;

    @Override
    public int setViewId() {
        return R.layout.activity_certification;
    }

    @Override
    public void findView() {
        // Views must be bound before any presenter callback writes to them.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.black)
                .navigationBarDarkIcon(true)
                .init();
        setTvTitleName("我的认证");
        userInfoPresenter = new UserInfoPresenter();
        userInfoPresenter.attach(this, this);
        BannerPresenter bannerPresenter = new BannerPresenter();
        bannerPresenter.attach(this, this);
        // Banners arrive through showBannerList rather than as a return value.
        bannerPresenter.loadBanners(2);
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void initEvents() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including a return from VerifiedActivity, so the status label is
        // re-read each time the page comes back.
        userInfoPresenter.fetchUserInfo();
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showFail(String errorMsg) {
        ToastUtil.toastLongMessage(errorMsg, this);
    }

    @Override
    public void showNotNetWork(String errorMsg) {
        ToastUtil.toastLongMessage(errorMsg, this);
    }

    @Override
    public void showToast(String toast) {
        ToastUtil.toastLongMessage(toast, this);
    }

    @Override
    public void getUserInfo(UserInfoBean userInfoBean) {
        if (userInfoBean != null) {
            // Saves the result to shared preferences and replaces the inherited userInfoBean that
            // clickView later checks.
            SharedPreferencesUtils.getInstance(this).saveObjectData(userInfoBean);
            this.userInfoBean = userInfoBean;
            // Only an 11-character username is masked: "12345678901" becomes "123" + "****" +
            // "8901". Any other length leaves tvPhone unchanged.
            if (!TextUtils.isEmpty(userInfoBean.getUsername()) && userInfoBean.getUsername().length() == 11) {
                tvPhone.setText(userInfoBean.getUsername().substring(0, 3) + "****" + userInfoBean.getUsername().substring(7, 11));
            }
            // A value of 2 broadcasts the "userInfoUpdate" action, switches the label to the
            // verified text, removes its compound drawables and recolours it; any other value
            // shows the unverified text and keeps the drawables.
            if (userInfoBean.getIsRealUser() == 2) {
                sendBroadcast(new Intent("userInfoUpdate"));
                tvSmStatus.setText("已认证");
                tvSmStatus.setCompoundDrawables(null, null, null, null);
                tvSmStatus.setTextColor(getResources().getColor(R.color.blackF2));
            } else {
                tvSmStatus.setText("未认证");
            }
        }
    }

    @Override
    public void showBannerList(ArrayList<BannerBean> data) {
        if (data != null) {
            // The list is replaced before the adapter is built, so click positions match the pages
            // on screen.
            banners = data;
            // Each page loads the bean's banner image with Glide using 30-pixel rounded corners;
            // the chain adds a circle indicator, a 3000 ms loop time and this activity as click
            // listener.
            banner.setAdapter(new BannerImageAdapter<BannerBean>(banners) {
                @Override
                public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
                    Glide.with(holder.itemView).load(data.getBanner()).apply(RequestOptions.bitmapTransform(new RoundedCorners(30))).into(holder.imageView);
                }
            }).setIndicator(new CircleIndicator(this)).setLoopTime(3000).setOnBannerListener(this);
            // Ties the banner's looping to this activity's lifecycle.
            banner.addBannerLifecycleObserver(this);
            banner.isAutoLoop(true);
        }
    }

    @OnClick({R.id.rlSmrz})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.rlSmrz:
                // Opens VerifiedActivity only while the status is not 2; already verified users
                // get no reaction to the tap.
                if (userInfoBean.getIsRealUser() != 2) {
                    IntentUtil.gotoActivity(this, VerifiedActivity.class);
                }
                break;
        }
    }

    @Override
    public void OnBannerClick(Object data, int position) {
        // Position indexes the same banners list the adapter was given.
        BannerBean banner = banners.get(position);
        // Banners with an empty link do nothing; others open InstructionsActivity with "url" and
        // "title" extras.
        if (!TextUtils.isEmpty(banner.getLink())) {
            Bundle bundle = new Bundle();
            bundle.putString("url", banner.getLink());
            bundle.putString("title", "详情");
            IntentUtil.gotoActivity(this, InstructionsActivity.class, bundle);
        }
    }
}
