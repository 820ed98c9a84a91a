/*
 * Runs one effect at a time. startDh starts the drawable's own animation when the drawable is
 * Animatable, and otherwise starts an endless scale pulse on the view; stopDh ends both kinds. The
 * playing flag turns repeated startDh calls into no-ops until stopDh runs, and detaching from the
 * window calls stopDh.
 */
package com.seltanix.weibu.common.view;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view with an effect animation (动画, "Dh") the AI chat plays while its bar is full: an
 * animated picture runs, a still one beats (grows and shrinks) until stopDh.
 */
public class MyImageView extends AppCompatImageView {

    private boolean playing;

    public MyImageView(Context context) {
        super(context);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startDh() {
        if (playing) {
            return;
        }
        playing = true;
        Drawable drawable = getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
            return;
        }
        // Scales about the centre from 1 to 1.2 and back, 400 ms each way, because REVERSE repeats
        // flip the direction every cycle.
        ScaleAnimation beat = new ScaleAnimation(1f, 1.2f, 1f, 1.2f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        beat.setDuration(400);
        beat.setRepeatCount(Animation.INFINITE);
        beat.setRepeatMode(Animation.REVERSE);
        startAnimation(beat);
    }

    public void stopDh() {
        playing = false;
        Drawable drawable = getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
        // The view animation is cleared whatever the current drawable is, because the drawable may
        // have changed since startDh chose the pulse.
        clearAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping before detaching keeps an animated drawable or an infinite pulse from running
        // on a view that is off screen.
        stopDh();
        super.onDetachedFromWindow();
    }
}
