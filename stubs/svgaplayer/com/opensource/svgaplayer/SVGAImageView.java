// Stands in for SVGAPlayer's SVGAImageView (com.opensource.svgaplayer), not served here: a plain
// ImageView, since no SVGA animation can be decoded here; the playback calls have nothing to play.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private SVGACallback callback;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    /** Plays the SVGADrawable set on the view; the stand-in's drawables have no frames. */
    public void startAnimation() {
    }

    public void pauseAnimation() {
    }

    public void stopAnimation() {
    }

    /** Drops the animation, leaving the view empty. */
    public void clear() {
        setImageDrawable(null);
    }
}
