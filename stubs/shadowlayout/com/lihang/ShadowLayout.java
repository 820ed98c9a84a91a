// Stand-in for ShadowLayout (lihangleo2, not served): a FrameLayout that draws a white rounded
// card with a soft shadow behind its children, leaving the shadow's width as padding.
package com.lihang;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float shadow, corner;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = context.getResources().getDisplayMetrics().density;
        shadow = 5 * d;
        corner = 8 * d;
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        int pad = (int) shadow;
        setPadding(getPaddingLeft() + pad, getPaddingTop() + pad, getPaddingRight() + pad, getPaddingBottom() + pad);
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(shadow, 0, 0, 0x2A000000);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(shadow, shadow, getWidth() - shadow, getHeight() - shadow);
        canvas.drawRoundRect(rect, corner, corner, paint);
    }
}
