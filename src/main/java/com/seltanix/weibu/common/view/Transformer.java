package com.seltanix.weibu.common.view;

import android.view.View;

/**
 * Item look of the role gallery: the middle item full size, its neighbours smaller and paler.
 */
public class Transformer implements GalleryLayoutManager.ItemTransformer {

    private static final float MIN_SCALE = 0.8f;
    private static final float MIN_ALPHA = 0.6f;

    @Override
    public void transformItem(GalleryLayoutManager layoutManager, View item, float fraction) {
        float away = Math.min(1f, Math.abs(fraction));
        float scale = 1f - (1f - MIN_SCALE) * away;
        item.setPivotX(item.getWidth() / 2f);
        item.setPivotY(item.getHeight() / 2f);
        item.setScaleX(scale);
        item.setScaleY(scale);
        item.setAlpha(1f - (1f - MIN_ALPHA) * away);
    }
}
