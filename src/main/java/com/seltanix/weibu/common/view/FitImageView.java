package com.seltanix.weibu.common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that keeps the picture's aspect ratio: the side the layout fixes stays, the other
 * follows the picture; when neither is fixed it fits the picture into the space it may take.
 */
public class FitImageView extends AppCompatImageView {

    public FitImageView(Context context) {
        super(context);
    }

    public FitImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FitImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0
                || widthMode == MeasureSpec.UNSPECIFIED && heightMode == MeasureSpec.UNSPECIFIED) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int dw = drawable.getIntrinsicWidth();
        int dh = drawable.getIntrinsicHeight();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
            // both fixed by the layout: keep them
        } else if (widthMode == MeasureSpec.EXACTLY || heightMode == MeasureSpec.UNSPECIFIED) {
            height = width * dh / dw;
        } else if (heightMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.UNSPECIFIED) {
            width = height * dw / dh;
        } else if ((long) width * dh <= (long) height * dw) {
            // both at most: the narrower bound decides
            height = width * dh / dw;
        } else {
            width = height * dw / dh;
        }
        setMeasuredDimension(width, height);
    }
}
