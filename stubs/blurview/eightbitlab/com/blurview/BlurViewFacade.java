// Stand-in for BlurView's BlurViewFacade (eightbitlab, not served): the chain of settings that
// follows BlurView.setupWith.
package eightbitlab.com.blurview;

import android.graphics.drawable.Drawable;

public interface BlurViewFacade {

    /** Drawn under the captured content each frame, e.g. the window background. */
    BlurViewFacade setFrameClearDrawable(Drawable frameClearDrawable);

    /** Blur radius in pixels of the view. */
    BlurViewFacade setBlurRadius(float radius);
}
