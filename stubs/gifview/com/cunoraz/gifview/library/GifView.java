// Stands in for GifView (com.cunoraz.gifview.library), which the registry here does not serve:
// a View that plays the GIF named by its layout attribute "gif" with android.graphics.Movie.
package com.cunoraz.gifview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.InputStream;

public class GifView extends View {
    private static final int DEFAULT_DURATION = 1000;

    private Movie movie;
    private long movieStart;
    private int currentTime;
    private boolean paused;

    public GifView(Context context) {
        this(context, null);
    }

    public GifView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GifView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Movie draws only on a software canvas.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        int gifResource = 0;
        if (attrs != null) {
            // The library's own attrs: app:gif (a raw/drawable GIF) and app:paused.
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("gif".equals(name)) {
                    gifResource = attrs.getAttributeResourceValue(i, 0);
                } else if ("paused".equals(name)) {
                    paused = attrs.getAttributeBooleanValue(i, false);
                }
            }
        }
        if (gifResource != 0) {
            try (InputStream in = getResources().openRawResource(gifResource)) {
                movie = Movie.decodeStream(in);
            } catch (Exception | LinkageError e) {
                // An unreadable GIF (or a host without Movie's native decoder) leaves the view empty.
                movie = null;
            }
        }
    }

    /** Starts or resumes playback from the frame it was paused on. */
    public void play() {
        if (paused) {
            paused = false;
            movieStart = SystemClock.uptimeMillis() - currentTime;
            invalidate();
        }
    }

    /** Holds the current frame. */
    public void pause() {
        if (!paused) {
            paused = true;
            invalidate();
        }
    }

    public boolean isPlaying() {
        return !paused;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (movie == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        setMeasuredDimension(resolveSize(movie.width(), widthMeasureSpec),
                resolveSize(movie.height(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie == null) {
            return;
        }
        if (!paused) {
            long now = SystemClock.uptimeMillis();
            if (movieStart == 0) {
                movieStart = now;
            }
            int duration = movie.duration() > 0 ? movie.duration() : DEFAULT_DURATION;
            currentTime = (int) ((now - movieStart) % duration);
        }
        movie.setTime(currentTime);
        canvas.save();
        if (movie.width() > 0 && movie.height() > 0) {
            canvas.scale((float) getWidth() / movie.width(), (float) getHeight() / movie.height());
        }
        movie.draw(canvas, 0, 0);
        canvas.restore();
        if (!paused && getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
