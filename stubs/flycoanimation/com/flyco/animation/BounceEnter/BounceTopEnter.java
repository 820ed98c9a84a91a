// Stands in for FlycoAnimation's BounceTopEnter, not served here: drops the view in from above
// with a small bounce.
package com.flyco.animation.BounceEnter;

import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

public class BounceTopEnter extends BaseAnimatorSet {
    public BounceTopEnter() {
        duration = 1000;
    }

    @Override
    protected void setAnimation(View view) {
        float distance = 250 * view.getResources().getDisplayMetrics().density;
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 0, 1, 1, 1),
                ObjectAnimator.ofFloat(view, "translationY", -distance, 30, -10, 0));
    }
}
