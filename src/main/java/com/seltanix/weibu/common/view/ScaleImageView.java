/*
 * Shows the drawable through a matrix built in two layers: base fits the picture centred in the
 * view, and zoom holds the user's scaling and panning on top of it. fit() recomputes base and
 * clears zoom whenever the drawable or the size changes. Each gesture edits zoom and then calls
 * apply(), which combines the layers into shown and corrects the position. On each axis, a picture
 * smaller than the view is centred, and a larger one is kept covering the view edge to edge.
 */
package com.seltanix.weibu.common.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image viewer: the picture first fits the view; two fingers zoom it (1x to 4x), one finger moves
 * a zoomed picture, and a double tap zooms to 2x or back to fit.
 */
public class ScaleImageView extends AppCompatImageView {

    /**
     * The zoom limits are relative to the fitted picture: zoom ranges from 1 (fit) to 4 times fit.
     */
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    /**
     * Fits the picture into the view; it is only recomputed by fit().
     */
    private final Matrix base = new Matrix();
    /**
     * The user's scale and pan in view coordinates, applied after base; it only ever gets uniform
     * scales and translations.
     */
    private final Matrix zoom = new Matrix();
    /**
     * The combined base-then-zoom matrix handed to the ImageView.
     */
    private final Matrix shown = new Matrix();
    private final RectF rect = new RectF();
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public ScaleImageView(Context context) {
        super(context);
        init(context);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // MATRIX scale type makes the ImageView draw with the matrix passed to setImageMatrix.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float scale = getZoom();
                // Clamps the step so the zoom after it stays within 1 to MAX_SCALE. For example,
                // at zoom 3.5 a factor of 1.5 is cut to 4 / 3.5 ≈ 1.14, landing on 4; at zoom 1.2
                // a factor of 0.5 is raised to 1 / 1.2 ≈ 0.83, landing on 1.
                factor = Math.max(1f / scale, Math.min(MAX_SCALE / scale, factor));
                // Scaling about the focus point keeps the spot between the fingers in place.
                zoom.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // GestureDetector's distances are previous minus current position, so they are
                // negated to make the picture follow the finger.
                zoom.postTranslate(-distanceX, -distanceY);
                apply();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A zoomed picture goes back to fit; otherwise it doubles around the tapped point,
                // and apply() then re-centres or pins the edges.
                if (getZoom() > 1f) {
                    zoom.reset();
                } else {
                    zoom.postScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                apply();
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The new drawable needs a new base and a cleared zoom.
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a picture there is nothing to zoom, so the normal view handling applies.
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        // Both detectors see every event; returning true keeps the rest of the gesture coming to
        // this view.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    private float getZoom() {
        // MSCALE_X alone gives the zoom level, because zoom only ever gets equal x and y scales.
        float[] values = new float[9];
        zoom.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Fits the picture into the view, centred, and drops any zoom. */
    private void fit() {
        // The super constructor may set a drawable before this class's field initialisers run,
        // when zoom is still null.
        if (zoom == null) {
            // called from the super constructor
            return;
        }
        zoom.reset();
        Drawable drawable = getDrawable();
        // Leaves base and the shown matrix untouched when there is no picture, the view has no
        // size yet, or the drawable has no intrinsic size.
        if (drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        // CENTER scales uniformly to fit and centres; e.g. a 400 by 200 picture in a 200 by 300
        // view scales by 0.5 to 200 by 100 and sits 100 px down.
        base.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        apply();
    }

    /** Shows base then zoom, keeping a zoomed picture over the view (no empty edge inside it). */
    private void apply() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        shown.set(base);
        // postConcat puts zoom after base, so zoom's focus points and translations are in view
        // pixels.
        shown.postConcat(zoom);
        rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        shown.mapRect(rect);
        float dx = 0;
        float dy = 0;
        // Horizontal correction: a narrower picture is centred, e.g. width 200 at left 20 in a 300
        // view moves by 30 to left 50. A wider one with a gap at the left shifts left, and one
        // with a gap at the right shifts right.
        if (rect.width() <= getWidth()) {
            dx = (getWidth() - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < getWidth()) {
            dx = getWidth() - rect.right;
        }
        if (rect.height() <= getHeight()) {
            dy = (getHeight() - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < getHeight()) {
            dy = getHeight() - rect.bottom;
        }
        // The correction is folded into zoom as well, so the next gesture starts from the
        // corrected position instead of the raw one.
        zoom.postTranslate(dx, dy);
        shown.postTranslate(dx, dy);
        setImageMatrix(shown);
    }
}
