// Stand-in for CombineBitmap (othershe, not served): loads the pictures at the given urls on a
// background thread, combines them into one square bitmap with the layout manager and sets it on
// the ImageView (a picture that cannot be loaded leaves its cell empty).
package com.othershe.combinebitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.othershe.combinebitmap.layout.WechatLayoutManager;

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CombineBitmap {

    private static final ExecutorService LOADER = Executors.newSingleThreadExecutor();
    // the latest urls asked for each view: a view rebound to another row keeps only its last picture
    private static final Map<ImageView, String[]> LATEST = Collections.synchronizedMap(new WeakHashMap<>());

    public static Builder init(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private WechatLayoutManager layoutManager = new WechatLayoutManager();
        private int size, gap;
        private int gapColor = Color.parseColor("#DDDDDD");
        private String[] urls = new String[0];
        private ImageView imageView;

        private Builder(Context context) {
            gap = (int) (2 * context.getResources().getDisplayMetrics().density);
        }

        public Builder setLayoutManager(WechatLayoutManager layoutManager) {
            this.layoutManager = layoutManager;
            return this;
        }

        /** Side of the combined bitmap in pixels. */
        public Builder setSize(int size) {
            this.size = size;
            return this;
        }

        public Builder setUrls(String... urls) {
            this.urls = urls;
            return this;
        }

        public Builder setImageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public void build() {
            if (size <= 0 || urls.length == 0) throw new IllegalStateException("size and urls must be set");
            int count = Math.min(9, urls.length);
            int subSize = layoutManager.subSize(size, gap, count);
            ImageView target = imageView;
            String[] wanted = urls;
            if (target != null) LATEST.put(target, wanted);
            LOADER.execute(() -> {
                Bitmap[] bitmaps = new Bitmap[count];
                for (int i = 0; i < count; i++) bitmaps[i] = load(wanted[i], subSize);
                Bitmap combined = layoutManager.combineBitmap(size, subSize, gap, gapColor, bitmaps);
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (target != null && LATEST.get(target) == wanted) target.setImageBitmap(combined);
                });
            });
        }

        private Bitmap load(String url, int subSize) {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                return bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, subSize, subSize, true);
            } catch (Exception e) {
                return null;
            }
        }
    }
}
