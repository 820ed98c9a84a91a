// Stand-in for XPopup's BubbleAttachPopupView (li-xiaojun, not served): the content sits in a
// bubble placed below its anchor (above when there is no room), with an arrow pointing at it.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class BubbleAttachPopupView extends BasePopupView {

    private final Bubble bubble;
    private final int[] anchorPos = new int[2], ownPos = new int[2];

    public BubbleAttachPopupView(@NonNull Context context) {
        super(context);
        bubble = new Bubble(context);
        addView(bubble, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected ViewGroup getContentContainer() {
        return bubble;
    }

    public BubbleAttachPopupView setBubbleBgColor(int color) {
        bubble.paint.setColor(color);
        bubble.invalidate();
        return this;
    }

    public BubbleAttachPopupView setBubbleShadowSize(int size) {
        bubble.shadow = size;
        bubble.updatePadding();
        return this;
    }

    public BubbleAttachPopupView setArrowWidth(int width) {
        bubble.arrowWidth = width;
        bubble.invalidate();
        return this;
    }

    public BubbleAttachPopupView setArrowHeight(int height) {
        bubble.arrowHeight = height;
        bubble.updatePadding();
        return this;
    }

    public BubbleAttachPopupView setArrowRadius(int radius) {
        bubble.arrowRadius = radius;
        bubble.invalidate();
        return this;
    }

    /**
     * This stub places the bubble below the anchor whenever it fits, with no offsets; XPopup also
     * weighs the popup's offsetX, offsetY and popupPosition settings.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View anchor = popupInfo == null ? null : popupInfo.atView;
        if (anchor == null) return;
        anchor.getLocationInWindow(anchorPos);
        getLocationInWindow(ownPos);
        int ax = anchorPos[0] - ownPos[0], ay = anchorPos[1] - ownPos[1];
        int w = bubble.getMeasuredWidth(), h = bubble.getMeasuredHeight();
        int x = popupInfo.isCenterHorizontal ? ax + anchor.getWidth() / 2 - w / 2 : ax;
        x = Math.max(0, Math.min(getWidth() - w, x));
        boolean below = ay + anchor.getHeight() + h <= getHeight() || ay < h;
        int y = below ? ay + anchor.getHeight() : ay - h;
        bubble.arrowUp = below;
        bubble.arrowX = ax + anchor.getWidth() / 2f - x;
        bubble.layout(x, y, x + w, y + h);
        bubble.invalidate();
    }

    /** Draws a rounded box with an arrow on the side facing the anchor; padding keeps room for both. */
    private static class Bubble extends FrameLayout {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Path path = new Path();
        final RectF box = new RectF();
        int shadow, arrowWidth, arrowHeight, arrowRadius;
        boolean arrowUp = true;
        float arrowX;

        Bubble(Context context) {
            super(context);
            setWillNotDraw(false);
            paint.setColor(0xFFFFFFFF);
            float d = context.getResources().getDisplayMetrics().density;
            arrowWidth = (int) (10 * d);
            arrowHeight = (int) (8 * d);
            updatePadding();
        }

        void updatePadding() {
            int pad = (int) (8 * getResources().getDisplayMetrics().density);
            setPadding(shadow + pad, shadow + arrowHeight + pad, shadow + pad, shadow + arrowHeight + pad);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float corner = 6 * getResources().getDisplayMetrics().density;
            box.set(shadow, shadow + arrowHeight, getWidth() - shadow, getHeight() - shadow - arrowHeight);
            paint.setShadowLayer(shadow, 0, 0, 0x40000000);
            paint.setPathEffect(null);
            canvas.drawRoundRect(box, corner, corner, paint);
            float x = Math.max(box.left + corner + arrowWidth / 2f, Math.min(box.right - corner - arrowWidth / 2f, arrowX));
            float base = arrowUp ? box.top : box.bottom, tip = arrowUp ? box.top - arrowHeight : box.bottom + arrowHeight;
            path.reset();
            path.moveTo(x - arrowWidth / 2f, base);
            path.lineTo(x, tip);
            path.lineTo(x + arrowWidth / 2f, base);
            path.close();
            paint.setShadowLayer(0, 0, 0, 0);
            paint.setPathEffect(arrowRadius > 0 ? new CornerPathEffect(arrowRadius) : null);
            canvas.drawPath(path, paint);
        }
    }
}
