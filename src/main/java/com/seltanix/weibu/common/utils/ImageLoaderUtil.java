/*
 * Wraps Glide loads into an ImageView through a lazily created singleton. Each method picks a
 * source (url, file path or resource id), an optional size override and a transformation chain.
 * The rounded variants center-crop before rounding, so the corners sit on the visible image. The
 * blurred variants add a private stack-blur transformation whose equals, hashCode and disk cache
 * key are fixed, so Glide can cache its results.
 */
package com.seltanix.weibu.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * 图片加载（Glide）。Net loads take a url, Local loads a file path or a resource; Circle crops to a
 * circle, Round to rounded corners, Transformation blurs (backgrounds behind an avatar).
 */
public class ImageLoaderUtil {
    /**
     * Pixel size for both sides of the small avatar decodes.
     */
    private static final int MIN_SIZE = 120;
    /**
     * In dp; each call converts it to pixels with the context's density.
     */
    private static final int CORNER_DP = 8;
    private static ImageLoaderUtil instance;

    /**
     * synchronized ensures that only one instance is created, even when threads call this at the
     * same time.
     */
    public static synchronized ImageLoaderUtil getInstance() {
        if (instance == null) {
            instance = new ImageLoaderUtil();
        }
        return instance;
    }

    public void displayFromNet(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Full resolution, for large backgrounds that must stay sharp.
     */
    public void displayFromNetBig(Context context, String url, ImageView imageView) {
        // SIZE_ORIGINAL skips Glide's downsampling to the view size, so memory use grows with the
        // source image.
        Glide.with(context).load(url).override(Target.SIZE_ORIGINAL).into(imageView);
    }

    public void displayFromCircleNet(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).transform(new CircleCrop()).into(imageView);
    }

    /**
     * Small circular avatars: decoded at thumbnail size.
     */
    public void displayFromCircleMinNet(Context context, String url, ImageView imageView) {
        // Decodes at 120×120 before the circle crop, which keeps small avatars cheap.
        Glide.with(context).load(url).override(MIN_SIZE).transform(new CircleCrop()).into(imageView);
    }

    public void displayFromRoundNet(Context context, String url, ImageView imageView, int radius) {
        // RoundedCorners requires a radius above zero, so a radius of 0 or below becomes 1px.
        Glide.with(context).load(url).transform(new CenterCrop(), new RoundedCorners(Math.max(radius, 1))).into(imageView);
    }

    public void displayFromRoundNet(Context context, String url, ImageView imageView, int width, int height, int radius) {
        // The image is decoded near width×height, cropped to fill that size, then rounded.
        Glide.with(context).load(url).override(width, height)
                .transform(new CenterCrop(), new RoundedCorners(Math.max(radius, 1))).into(imageView);
    }

    /**
     * Rounded with the app's default corner.
     */
    public void displayFromCir(Context context, String url, ImageView imageView) {
        int radius = Utils.dip2px(context, CORNER_DP);
        Glide.with(context).load(url).transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }

    public void displayFromNetTransformation(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).transform(new CenterCrop(), new BlurTransformation()).into(imageView);
    }

    public void displayFromResourceTransformation(Context context, ImageView imageView, int resId) {
        Glide.with(context).load(resId).transform(new CenterCrop(), new BlurTransformation()).into(imageView);
    }

    public void displayFromLocal(Context context, ImageView imageView, String path) {
        // Wrapping the path in a File makes Glide read it from disk.
        Glide.with(context).load(new File(path)).into(imageView);
    }

    public void displayFromLocal(Context context, ImageView imageView, int resId) {
        Glide.with(context).load(resId).into(imageView);
    }

    /**
     * A local image or video (its first frame) with rounded corners.
     */
    public void displayFromLocal(Context context, ImageView imageView, String path, int radius) {
        Glide.with(context).load(new File(path)).transform(new CenterCrop(), new RoundedCorners(Math.max(radius, 1))).into(imageView);
    }

    public void displayFromLocal(Context context, ImageView imageView, String path, int width, int height, int radius) {
        Glide.with(context).load(new File(path)).override(width, height)
                .transform(new CenterCrop(), new RoundedCorners(Math.max(radius, 1))).into(imageView);
    }

    public void displayFromCircleLocal(Context context, ImageView imageView, String path) {
        Glide.with(context).load(new File(path)).transform(new CircleCrop()).into(imageView);
    }

    /**
     * Gaussian-like blur (stack blur) of the loaded bitmap.
     */
    private static class BlurTransformation extends BitmapTransformation {
        /**
         * ID feeds both hashCode and the disk cache key. If RADIUS changes, ID must change too, or
         * Glide may return results cached with the old blur.
         */
        private static final String ID = "com.seltanix.weibu.common.utils.ImageLoaderUtil.Blur";
        private static final int RADIUS = 25;

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // The pool and the requested output size are not used here; sizing is left to the
            // CenterCrop that runs before this.
            return ImageUtils.stackBlur(toTransform, RADIUS);
        }

        @Override
        public boolean equals(Object o) {
            // Every instance blurs the same way, so any two are equal; this lets Glide's memory
            // cache match requests.
            return o instanceof BlurTransformation;
        }

        @Override
        public int hashCode() {
            return ID.hashCode();
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
        }
    }
}
