// Stands in for FlycoAnimation's SlideBottomExit, not served here: slides the view down and
// fades it out.
package com.flyco.animation.SlideExit;

import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

public class SlideBottomExit extends BaseAnimatorSet {
    @Override
    protected void setAnimation(View view) {
        float distance = 250 * view.getResources().getDisplayMetrics().density;
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "translationY", 0, distance),
                ObjectAnimator.ofFloat(view, "alpha", 1, 0));
    }
}
