/*
 * An image view whose height follows its drawable's aspect ratio once the width is fixed by the
 * parent's measure spec, for images that fill the width at their natural proportions.
 */
package com.seltanix.weibu.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class CustomImageView extends AppCompatImageView {


    public CustomImageView(Context context) {
        super(context);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomImageView(Context context, AttributeSet attrs, int
            defStyleAttr) {
        super(context, attrs,defStyleAttr);
    }


        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Uses the spec's size whatever its mode, so the view always takes the offered width.
            int measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec);

            if (getDrawable() != null && getDrawable().getIntrinsicWidth() > 0
                    && getDrawable().getIntrinsicHeight() > 0) {
                int width = getDrawable().getIntrinsicWidth();
                int height = getDrawable().getIntrinsicHeight();

                // Example: a 200×100 drawable in a width of 1080 gives 100 × 1080 / 200 = 540.
                // Without a drawable or with non-positive intrinsic sizes, normal measuring is
                // used.
                int measuredHeight = height * measuredWidth / width;
                setMeasuredDimension(measuredWidth,measuredHeight);
            } else {
                super.onMeasure(widthMeasureSpec,heightMeasureSpec);
            }
        }

}
