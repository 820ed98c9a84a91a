// Stand-in for DraggableImageViewer's PhotoView (not served): an ImageView whose picture is fitted
// to the view and can be zoomed with a pinch or a double tap and moved with a drag while zoomed.
package com.draggable.library.core.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    private static final float MAX_SCALE = 3f;
    private final Matrix base = new Matrix(), zoom = new Matrix(), draw = new Matrix();
    private final RectF rect = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap here toggles between the fitted picture and twice that size,
                // whereas PhotoView steps through its medium and maximum scales before it returns
                // to the fitted size.
                if (scale() > 1.01f) zoom.reset();
                else zoomBy(2f, e.getX(), e.getY());
                apply();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (scale() <= 1.01f) return false;
                // A drag here moves the picture only while the finger is down, with no fling
                // afterwards, unlike PhotoView, which keeps a flung picture moving.
                zoom.postTranslate(-dx, -dy);
                apply();
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (zoom == null) return; // called from the super constructor, before the fields are set
        zoom.reset();
        fit();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        if (base != null) fit();
        return changed;
    }

    private float scale() {
        float[] v = new float[9];
        zoom.getValues(v);
        return v[Matrix.MSCALE_X];
    }

    private void zoomBy(float factor, float px, float py) {
        float s = scale();
        factor = Math.max(1f / s, Math.min(MAX_SCALE / s, factor));
        zoom.postScale(factor, factor, px, py);
        apply();
    }

    // fits the drawable into the view, centred
    private void fit() {
        Drawable d = getDrawable();
        if (d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0) return;
        base.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        apply();
    }

    // keeps a zoomed picture covering the view where it can, then shows base + zoom
    private void apply() {
        Drawable d = getDrawable();
        draw.set(base);
        draw.postConcat(zoom);
        if (d != null) {
            rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            draw.mapRect(rect);
            float dx = rect.width() <= getWidth() ? getWidth() / 2f - rect.centerX()
                    : Math.max(getWidth() - rect.right, Math.min(0, -rect.left));
            float dy = rect.height() <= getHeight() ? getHeight() / 2f - rect.centerY()
                    : Math.max(getHeight() - rect.bottom, Math.min(0, -rect.top));
            zoom.postTranslate(dx, dy);
            draw.postTranslate(dx, dy);
        }
        setImageMatrix(draw);
    }
}
