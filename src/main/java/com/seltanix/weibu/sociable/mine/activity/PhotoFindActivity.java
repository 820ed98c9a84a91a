/*
 * Full-screen pager that shows an optional video page followed by a list of image pages, one
 * PhotoFragment2 per page, with a "current/total" counter and an optional delete menu. init reads
 * the intent extras into videoUrl, imageList, position and isDelete, sets the first counter text
 * and has createFragments build the fragments map keyed 0 to n-1, with the video first. initEvents
 * relies on that map and on position: it attaches a PhotoPagerAdapter that reads fragments by
 * index, and its page listener keeps position and the counter in step with swipes.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.ActionSheetDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.view.CustomViewPager;
import com.seltanix.weibu.sociable.mine.fragment.PhotoFragment2;

import java.util.ArrayList;
import java.util.HashMap;

public class PhotoFindActivity extends BaseActivity {
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;
    /**
     * Raw image list from the intent; imageList holds the copy that the pager actually shows.
     */
    public ArrayList<String> images;
    public String videoUrl;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    public int position;
    /**
     * Keyed by page index; keys are always assigned as the current size, so they stay contiguous
     * from 0.
     */
    public HashMap<Integer, Fragment> fragments = new HashMap<>();
    public ArrayList<String> imageList = new ArrayList<>();
    public boolean isDelete;

    @Override
    public int setViewId() {
        return R.layout.activity_photo_find;
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.black)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public void init(Bundle bundle) {
        videoUrl = getIntent().getStringExtra("videoUrl");
        images = getIntent().getStringArrayListExtra("images");
        // Defaults to -1 when the extra is absent, which makes the counter start at "0/...".
        position = getIntent().getIntExtra("position", -1);
        isDelete = getIntent().getBooleanExtra("isDelete", false);
        // Copies the extra into a new list so the removal below changes only imageList.
        if (images != null && images.size() > 0) {
            imageList = new ArrayList<>();
            imageList.addAll(images);
        }
        if (imageList != null && imageList.size() > 0) {
            // Only the first entry is checked: ["", "a", "b"] becomes ["a", "b"], while an empty
            // string elsewhere stays.
            if (TextUtils.isEmpty(imageList.get(0))) {
                imageList.remove(0);
            }
        }

        // The total counts the video page too: with a video, two images and position 0 the text is
        // "1/3", without a video "1/2"; with no images it is always "/1".
        if (imageList != null && imageList.size() > 0) {
            if (!TextUtils.isEmpty(videoUrl)) {
                tvName.setText((position + 1) + "/" + (imageList.size() + 1));
            } else {
                tvName.setText((position + 1) + "/" + (imageList.size()));
            }
        } else {
            tvName.setText((position + 1) + "/1");
        }
        // Must run after imageList has been cleaned, since it makes one image page per remaining
        // entry.
        createFragments();
        if (isDelete) {
            ivMore.setVisibility(View.VISIBLE);
        } else {
            ivMore.setVisibility(View.GONE);
        }
    }

    @Override
    public void initEvents() {
        PhotoPagerAdapter adapter = new PhotoPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Opens the pager on the page given by the caller.
        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                position = i;
                // Re-selects the page that was just selected, this time with smooth scrolling.
                viewPager.setCurrentItem(position, true);
                // The total here is the real page count; for example a video plus two images gives
                // three fragments, matching the "/3" set in init.
                tvName.setText((position + 1) + "/" + fragments.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @Override
    public void loadData() {

    }

    private void createFragments() {
        // Rebuilt from scratch on each call, so old fragments are dropped.
        fragments = new HashMap<>();
        if (!TextUtils.isEmpty(videoUrl)) {
            PhotoFragment2 fragment = new PhotoFragment2();
            // Every fragment receives the same starting position rather than its own index.
            fragment.setData("", videoUrl, position);
            fragments.put(0, fragment);
        }
        for (int i = 0; i < imageList.size(); i++) {
            PhotoFragment2 fragment = new PhotoFragment2();
            fragment.setData(imageList.get(i), "", position);
            // Using the current size as key places images after the video: with a video, image i
            // gets key i + 1, and without one it gets key i.
            fragments.put(fragments.size(), fragment);
        }

    }

    public final void showDeleteMenu() {
        // A single-item sheet with no title; its click handler only closes it.
        String[] menuName = {"删除"};
        ActionSheetDialog dialog = new ActionSheetDialog(this, menuName, null);
        dialog.lvBgColor(getResources().getColor(R.color.black28));
        dialog.isTitleShow(false);
        dialog.layoutAnimation(null);
        dialog.cornerRadius(10);
        dialog.dividerColor(getResources().getColor(R.color.black99));
        dialog.itemTextColor(getResources().getColor(R.color.blackF2));
        dialog.cancelText("取消");
        // cancelText is overloaded: the earlier call sets the label, this one sets its colour.
        dialog.cancelText(getResources().getColor(R.color.black99));
        // The lambda's position parameter is the tapped row and shadows the activity's position
        // field.
        dialog.setOnOperItemClickL((parent, view, position, id) -> {
            dismissDialog(dialog, parent, view, position, id);
        });
        dialog.show();
    }

    /**
     * Only dismisses the sheet, whichever row was tapped.
     */
    private static void dismissDialog(ActionSheetDialog dialog,
                                      AdapterView<?> parent, View view, int position, long id) {
        dialog.dismiss();

    }

    @OnClick({R.id.ivMore})
    public void onClickView(View view) {
        // ivMore is only visible when isDelete was passed as true.
        if (view.getId() == R.id.ivMore) {
            showDeleteMenu();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super with zero animations, so the screen closes without a transition.
        overridePendingTransition(0, 0);
    }

    /**
     * Reads the outer fragments map each time, so page count and pages follow whatever
     * createFragments last built.
     */
    public class PhotoPagerAdapter extends FragmentStatePagerAdapter {

        public PhotoPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int i) {
            // Keys run from 0 to getCount() - 1, so every index the pager asks for has an entry.
            return fragments.get(i);
        }
    }
}
