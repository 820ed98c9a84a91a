// Stand-in for ShapeView's TextColorBuilder (getActivity/ShapeView, not served): collects a solid
// or a gradient text colour and applies it to its ShapeTextView with intoTextColor().
package com.hjq.shape.builder;

import com.hjq.shape.view.ShapeTextView;

public class TextColorBuilder {

    private final ShapeTextView textView;
    private int textColor;
    private int[] gradientColors;

    public TextColorBuilder(ShapeTextView textView) {
        this.textView = textView;
        this.textColor = textView.getCurrentTextColor();
    }

    public TextColorBuilder setTextColor(int color) {
        textColor = color;
        gradientColors = null;
        return this;
    }

    public TextColorBuilder setTextGradientColors(int... colors) {
        gradientColors = colors;
        return this;
    }

    /** Drops the gradient, both the one collected here and the one the view shows. */
    public TextColorBuilder clearTextGradientColors() {
        gradientColors = null;
        textView.setTextGradient(null);
        return this;
    }

    public void intoTextColor() {
        if (gradientColors != null && gradientColors.length > 1) {
            textView.setTextGradient(gradientColors);
        } else {
            textView.setTextGradient(null);
            textView.setTextColor(gradientColors != null && gradientColors.length == 1 ? gradientColors[0] : textColor);
        }
    }
}
