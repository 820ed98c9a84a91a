// Stands in for FlycoAnimation's BaseAnimatorSet (com.flyco.animation), not served here: an
// AnimatorSet built for a view, used as a dialog's show or dismiss animation.
package com.flyco.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;

public abstract class BaseAnimatorSet {
    protected long duration = 500;
    protected AnimatorSet animatorSet = new AnimatorSet();

    protected abstract void setAnimation(View view);

    /** Plays the animation on view and runs onEnd (if any) once it has finished. */
    public void playOn(View view, Runnable onEnd) {
        animatorSet = new AnimatorSet();
        setAnimation(view);
        animatorSet.setDuration(duration);
        if (onEnd != null) {
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    onEnd.run();
                }
            });
        }
        animatorSet.start();
    }
}
