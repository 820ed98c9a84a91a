// Stand-in for ArcSeekBar (MarcinMoskala, not served): a seek bar drawn as the lower-opening arc of
// a circle (from 9 to 3 o'clock over the top); touching or dragging along it sets the progress, and
// every change, setProgress included, goes to the listener.
package com.marcinmoskala.arcseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ArcSeekBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int maxProgress = 100;
    private int progress;
    private ProgressListener listener;

    public ArcSeekBar(Context context) {
        this(context, null);
    }

    public ArcSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The width, round caps and the two colours set in onDraw are fixed here, and attrs only
        // goes to View. The library reads these from XML attributes such as progressWidth,
        // progressColor and progressBackgroundColor.
        paint.setStrokeWidth(8 * context.getResources().getDisplayMetrics().density);
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = Math.max(1, maxProgress);
        progress = Math.min(progress, this.maxProgress);
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(maxProgress, progress));
        if (listener != null) listener.invoke(this.progress);
        invalidate();
    }

    public void setOnProgressChangedListener(ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth();
        float r = Math.min(getWidth() / 2f, getHeight()) - inset;
        oval.set(getWidth() / 2f - r, getHeight() - inset - r, getWidth() / 2f + r, getHeight() - inset + r);
        paint.setColor(Color.parseColor("#33FFFFFF"));
        canvas.drawArc(oval, 180, 180, false, paint);
        paint.setColor(Color.WHITE);
        canvas.drawArc(oval, 180, 180f * progress / maxProgress, false, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) return action == MotionEvent.ACTION_UP;
        getParent().requestDisallowInterceptTouchEvent(true);
        double angle = Math.toDegrees(Math.atan2(oval.centerY() - event.getY(), event.getX() - oval.centerX()));
        // 180 degrees (left end) is 0, 0 degrees (right end) is max
        double fraction = 1 - Math.max(0, Math.min(180, angle)) / 180;
        int value = (int) Math.round(fraction * maxProgress);
        if (value != progress) setProgress(value);
        return true;
    }
}
