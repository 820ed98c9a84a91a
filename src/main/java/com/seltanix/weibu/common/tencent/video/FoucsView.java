/*
 * Draws a green rectangular outline, 2dp thick, that fills the view's bounds.
 */
package com.seltanix.weibu.common.tencent.video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 拍摄时点按处的对焦框
 */
public class FoucsView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FoucsView(Context context) {
        this(context, null);
    }

    public FoucsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0xFF00CC00);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Inset by half the stroke width because a stroke is centered on its path; without it,
        // half of the line would be clipped at the view's edges.
        float inset = mPaint.getStrokeWidth() / 2;
        canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, mPaint);
    }
}
