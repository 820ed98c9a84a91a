// Stand-in for ShapeView's ShapeTextView (getActivity/ShapeView, not served): a TextView whose text
// colour, solid or a left-to-right gradient, is set through getTextColorBuilder().
package com.hjq.shape.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.shape.builder.TextColorBuilder;

public class ShapeTextView extends AppCompatTextView {

    private TextColorBuilder textColorBuilder;
    private int[] gradient;

    public ShapeTextView(Context context) {
        this(context, null);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextColorBuilder getTextColorBuilder() {
        if (textColorBuilder == null) textColorBuilder = new TextColorBuilder(this);
        return textColorBuilder;
    }

    /** Called by the builder: the gradient the text is drawn with, or null for the solid colour. */
    public void setTextGradient(int[] colors) {
        gradient = colors;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        getPaint().setShader(gradient == null || getWidth() == 0 ? null
                : new LinearGradient(0, 0, getWidth(), 0, gradient, null, Shader.TileMode.CLAMP));
        super.onDraw(canvas);
    }
}
