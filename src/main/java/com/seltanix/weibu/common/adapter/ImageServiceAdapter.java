/*
 * A ViewPager adapter that shows one full-size network image per URL, cropped to fill the page.
 * The ImageView for each page is itself the key object returned from instantiateItem. That is why
 * isViewFromObject compares by identity and destroyItem removes the view from the container.
 */
package com.seltanix.weibu.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.seltanix.weibu.common.utils.ImageLoaderUtil;

import java.util.List;

public class ImageServiceAdapter extends PagerAdapter {
    private Context context;
    private List<String> imageList;

    public ImageServiceAdapter(List<String> imageList, Context context) {
        this.imageList = imageList;
        this.context = context;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return imageList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A new view is created for every page instantiated; nothing is cached between pages.
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        ImageLoaderUtil.getInstance().displayFromNetBig(context, imageList.get(position), imageView);
        container.addView(imageView);

        return imageView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }
}
