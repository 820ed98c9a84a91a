package com.seltanix.weibu.common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that takes the height it is given and a width that keeps the picture's aspect
 * ratio (full-height backgrounds of the AI chat and call screens).
 */
public class FitHeightImageView extends AppCompatImageView {

    public FitHeightImageView(Context context) {
        super(context);
    }

    public FitHeightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FitHeightImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0
                || MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // e.g. a 300x600 picture at height 1920 is 960 wide
        int width = height * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
        setMeasuredDimension(width, height);
    }
}
