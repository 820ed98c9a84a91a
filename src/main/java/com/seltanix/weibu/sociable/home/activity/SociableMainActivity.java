/*
 * Hosts the social mode's three pages in a ViewPager kept in step with a bottom navigation bar,
 * and checks for an app update. init builds the pages, the optional conduct guide overlay and the
 * update presenter. initEvents wires the tab and page listeners. loadData asks the presenter to
 * check, and the presenter answers through showUpdateApps. The presenter is detached in onDestroy.
 */
package com.seltanix.weibu.sociable.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.UpgradeActivity;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.utils.SystemUtil;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.common.view.CustomViewPager;
import com.seltanix.weibu.sociable.home.fragment.ConversationFragment;
import com.seltanix.weibu.sociable.home.fragment.HomeFragment2;
import com.seltanix.weibu.sociable.home.fragment.MineFragment;
import com.seltanix.weibu.tool.home.bean.UpdateAppBean;
import com.seltanix.weibu.tool.home.iview.UpdateAppView;
import com.seltanix.weibu.tool.home.presenter.UpdateAppPresenter;
import com.seltanix.weibu.widget.StringHelperKt;

import java.util.ArrayList;
import java.util.List;

/**
 * 社交模式首页：底部导航（首页、消息、我的）切换三个页面，启动时检查版本更新。
 * type 2 (from GuideActivity, a profile just set up) shows the conduct guide over the screen until
 * it is confirmed.
 */
public class SociableMainActivity extends BaseActivity implements UpdateAppView {
    @BindView(R.id.bnv_bottom_nav_soc)
    BottomNavigationView bnvBottomNav;
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;
    /**
     * Full-screen conduct guide overlay; rlZwGyBg below holds its gender-specific picture.
     */
    @BindView(R.id.rlZwGy)
    RelativeLayout rlZwGy;
    @BindView(R.id.rlZwGyBg)
    RelativeLayout rlZwGyBg;
    @BindView(R.id.tvQd)
    TextView tvQd;

    /**
     * Page order here is the tab index: 0 home, 1 messages, 2 mine, matched by the menu ids in
     * initEvents.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public UpdateAppPresenter updateAppPresenter;

    @Override
    public int setViewId() {
        return R.layout.activity_sociable_main;
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        fragments.add(HomeFragment2.newInstance());
        fragments.add(ConversationFragment.newInstance());
        fragments.add(MineFragment.newInstance());
        // The deprecated constructor keeps setUserVisibleHint calls, which the pages rely on.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });
        // A limit equal to the page count keeps all three pages alive while switching tabs.
        viewPager.setOffscreenPageLimit(fragments.size());

        // 行为规范引导：资料刚完善进入时按性别显示
        if (getIntent().getIntExtra("type", 0) == 2) {
            // Sex 2 gets the female picture; any other value, or no user info at all, gets the
            // male one.
            rlZwGyBg.setBackgroundResource(userInfoBean != null && userInfoBean.getSex() == 2
                    ? R.mipmap.icon_nv_zwgy : R.mipmap.icon_nan_zwgy);
            rlZwGy.setVisibility(View.VISIBLE);
        } else {
            rlZwGy.setVisibility(View.GONE);
        }

        updateAppPresenter = new UpdateAppPresenter();
        updateAppPresenter.attachView(this, this);
    }

    @Override
    public void initEvents() {
        // A null tint shows the menu icons in their own colors instead of the navigation tint.
        bnvBottomNav.setItemIconTintList(null);
        bnvBottomNav.setOnNavigationItemSelectedListener(item -> {
            int itemId = item.getItemId();
            if (itemId == R.id.navigation_home) {
                // false switches pages without the sliding animation.
                viewPager.setCurrentItem(0, false);
            } else if (itemId == R.id.navigation_news) {
                viewPager.setCurrentItem(1, false);
            } else if (itemId == R.id.navigation_mine) {
                viewPager.setCurrentItem(2, false);
            }
            // Returning true marks the tapped item as selected.
            return true;
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the checked tab in step when the page changes other than by a tab tap;
                // position runs 0 to 2, the same indexes as the menu items.
                bnvBottomNav.getMenu().getItem(position).setChecked(true);
            }
        });
        // 知道了：关闭行为规范引导
        tvQd.setOnClickListener(view -> rlZwGy.setVisibility(View.GONE));
        // The guide covers the screen, so touches do not reach the pages below it.
        rlZwGy.setOnClickListener(view -> {
        });
    }

    @Override
    public void loadData() {
        // Uses the presenter created in init, so init must have run first.
        updateAppPresenter.checkUpdate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null if init did not run.
        if (updateAppPresenter != null) {
            updateAppPresenter.detachView();
        }
    }

    /**
     * 有比当前版本新的"暮色"版本时打开升级页，否则留在首页。
     */
    @Override
    public void showUpdateApps(ArrayList<UpdateAppBean> updateAppBeans) {
        if (updateAppBeans == null) {
            return;
        }
        for (UpdateAppBean bean : updateAppBeans) {
            // Only the first entry with this name decides: the loop returns after it whether or
            // not the upgrade page opens.
            if ("暮色".equals(bean.getName())) {
                // A positive comparison of the listed version against the installed one opens
                // UpgradeActivity with the entry as an extra.
                if (StringHelperKt.compareVersions(bean.getApp_version(), SystemUtil.getCurrentVersionName()) > 0) {
                    Intent intent = new Intent(this, UpgradeActivity.class);
                    intent.putExtra("updateAppBean", bean);
                    startActivity(intent);
                }
                return;
            }
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.toastLongMessage(msg, this);
    }

    /**
     * Failures, lost network and loading states get no feedback on this screen; only showToast
     * shows anything.
     */
    @Override
    public void showFail(String msg) {
    }

    @Override
    public void showNotNetWork(String msg) {
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void hideLoading() {
    }
}
