/*
 * Shows three swipeable intro pages with a row of three indicator dots, and leaves for phone login
 * from a button on the last page. init inflates the pages once, hands the fixed list to
 * IntroductoryAdapter and maps each selected page index to one dot. Pressing back ends the whole
 * process instead of returning to an earlier screen.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.utils.IntentUtil;
import com.seltanix.weibu.common.view.TileButton;

import java.util.ArrayList;
import java.util.List;

public class IntroductoryActivity extends BaseActivity {

    @BindView(R.id.ivPoint)
    ImageView ivPoint;

    @BindView(R.id.ivPoint2)
    ImageView ivPoint2;

    @BindView(R.id.ivPoint3)
    ImageView ivPoint3;

    @BindView(R.id.introductory_viewPager)
    ViewPager mViewPage;

    /**
     * Fixed order: indexes 0 to 2 hold view1, view2 and view3, and both the button lookup and the
     * dot mapping rely on it.
     */
    public List<View> pageViews;

    @Override
    public int setViewId() {
        return R.layout.activity_introductory;
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    private View inflateView(int resourceId) {
        // Inflated with no parent; the pager attaches each page itself in instantiateItem.
        return LayoutInflater.from(this).inflate(resourceId, null);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true).init();
        pageViews = new ArrayList<>();
        pageViews.add(inflateView(R.layout.view1));
        pageViews.add(inflateView(R.layout.view2));
        pageViews.add(inflateView(R.layout.view3));
        ((TileButton) pageViews.get(2).findViewById(R.id.tbKq)).setOnClickListener(view -> IntentUtil.gotoActivityAndFinish(IntroductoryActivity.this, PhoneLoginActivity.class));
        IntroductoryAdapter adapter = new IntroductoryAdapter(pageViews);
        mViewPage.setAdapter(adapter);

        mViewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // onPageSelected does not fire for the starting page, so the dots keep their
                // layout images until the first page change.
                if (position == 0) {
                    updateIndicator(IntroductoryActivity.this, ivPoint);
                } else if (position == 1) {
                    updateIndicator(IntroductoryActivity.this, ivPoint2);
                } else if (position == 2) {
                    updateIndicator(IntroductoryActivity.this, ivPoint3);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Resets all three dots before marking one, so exactly one shows as selected.
     */
    public final void selectIndicator(ImageView selectedIndicator) {
        ivPoint.setImageResource(R.mipmap.icon_wc_no_select);
        ivPoint2.setImageResource(R.mipmap.icon_wc_no_select);
        ivPoint3.setImageResource(R.mipmap.icon_wc_no_select);
        selectedIndicator.setImageResource(R.mipmap.icon_wc_select);
    }

    /**
     * Delegates to selectIndicator on the given activity.
     */
    public static void updateIndicator(IntroductoryActivity activity, ImageView selectedIndicator) {
        activity.selectIndicator(selectedIndicator);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initEvents() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //点击返回键后的操作,这里直接退出
            finish();//结束activity
            // System.exit does not return, so super.onKeyDown is reached only for keys other than
            // back.
            System.exit(0);//终结应用
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Serves pre-built views: each page object is the View itself, which is why isViewFromObject
     * compares by identity.
     */
    public class IntroductoryAdapter extends PagerAdapter {

        public List<View> pages;

        public IntroductoryAdapter(List<View> pages) {
            this.pages = pages;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the same instance that instantiateItem added, so it can be added again when
            // the user swipes back.
            container.removeView(pages.get(position));
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = pages.get(position);
            container.addView(page);
            return page;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
