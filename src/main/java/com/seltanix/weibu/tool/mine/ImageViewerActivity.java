/*
 * A full-screen viewer for one image whose URL arrives as the "friendIconUrl" extra, the key the
 * feedback detail screen sends. It finishes at once on an empty URL, loads the image only when the
 * URL contains "http", and records the centre of the screen area below the status bar.
 */
package com.seltanix.weibu.tool.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.common.utils.ImageLoaderUtil;
import com.seltanix.weibu.common.view.ScaleImageView;

public class ImageViewerActivity extends AppCompatActivity {


    @BindView(R.id.imageView)
    ScaleImageView imageView;
    @BindView(R.id.layout)
    View view;

    public float touchStartX;
    public float touchStartY;

    public int layoutMode;
    public double centerX;
    public double centerY;

    /**
     * Looks up the platform's status_bar_height dimension by name. When no such id is found it
     * returns 0, and centerY then spans the whole display height.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);//获取到尺寸
        }
        return result;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imageviewer);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
        // Forces the layout background to be fully opaque.
        view.getBackground().setAlpha(255);
        String friendIconUrl = getIntent().getStringExtra("friendIconUrl");
        if (TextUtils.isEmpty(friendIconUrl)) {
            finish();
            return;
        }
        if (friendIconUrl.contains("http")) {
            ImageLoaderUtil.getInstance().displayFromNet(this, friendIconUrl, imageView);
        }

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // The integer division happens before widening to double, so a width of 1081 gives 540.0.
        // centerY subtracts the status bar first, so (2340 - 80) / 2 gives 1130.0.
        centerX = displayMetrics.widthPixels / 2;
        centerY = (displayMetrics.heightPixels - getStatusBarHeight()) / 2;
        double rotateRadius = Math.hypot(centerX, centerY);//圆心到矩形顶点的距离
    }


}
