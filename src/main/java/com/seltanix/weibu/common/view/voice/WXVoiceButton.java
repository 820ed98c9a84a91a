/*
 * Draws a rounded bubble with 15 bars that replay the latest loudness readings, oldest at the
 * left. Each addVoiceSize shifts the history left, appends the new reading scaled to 0..1 and
 * redraws, while setCancel only switches the bubble colour. onDraw reads levels, cancel and quit.
 * Nothing in the class clears quit, so after quit later readings are dropped and the bars stay
 * flat.
 */
package com.seltanix.weibu.common.view.voice;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The WeChat-style bubble of the recording dialog: bars that follow the voice's loudness as it
 * comes in (addVoiceSize, 0 to 2000), green while recording and red once a slide up will cancel
 * the message (setCancel). quit ends it: the bars stop moving and fall flat.
 */
public class WXVoiceButton extends View {

    private static final int BARS = 15;
    /**
     * Readings at or above this fill a bar: 500 gives 0.25, 3000 is clamped to 1, and a negative
     * reading to 0.
     */
    private static final int MAX_VOLUME = 2000;

    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /** Loudness of the last BARS readings, 0 to 1, newest last. */
    private final float[] levels = new float[BARS];
    private boolean cancel;
    private boolean quit;

    public WXVoiceButton(Context context) {
        super(context);
        init();
    }

    public WXVoiceButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WXVoiceButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        barPaint.setColor(Color.parseColor("#333333"));
        barPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void addVoiceSize(int volume) {
        if (quit) {
            return;
        }
        // Shifting left drops the oldest reading and the new one takes the last slot, so the bars
        // scroll from right to left.
        System.arraycopy(levels, 1, levels, 0, BARS - 1);
        levels[BARS - 1] = Math.max(0, Math.min(1f, (float) volume / MAX_VOLUME));
        invalidate();
    }

    public void setCancel(boolean cancel) {
        if (this.cancel != cancel) {
            this.cancel = cancel;
            invalidate();
        }
    }

    public void quit() {
        quit = true;
        java.util.Arrays.fill(levels, 0);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Wants 160 by 64 dp unless the parent's spec fixes or caps the size. At density 2 that is
        // 320 by 128 px.
        setMeasuredDimension(resolveSize((int) (160 * density), widthMeasureSpec),
                resolveSize((int) (64 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 4f;
        rect.set(0, 0, getWidth(), getHeight());
        bubblePaint.setColor(cancel ? Color.parseColor("#FA5151") : Color.parseColor("#95EC69"));
        canvas.drawRoundRect(rect, radius, radius, bubblePaint);
        // Bars sit at step, 2·step up to 15·step, with one step of margin at each side. A 320 px
        // width gives step 20, bars from x 20 to 300, each 10 px wide.
        float step = getWidth() / (BARS + 1f);
        float barWidth = step / 2;
        float cy = getHeight() / 2f;
        float maxHalf = getHeight() * 0.3f;
        barPaint.setStrokeWidth(barWidth);
        for (int i = 0; i < BARS; i++) {
            // A silent bar keeps a half-height of barWidth/2, so it shows as a short rounded stub
            // instead of vanishing. A full bar spans 60% of the height.
            float half = Math.max(barWidth / 2, levels[i] * maxHalf);
            float x = step * (i + 1);
            canvas.drawLine(x, cy - half, x, cy + half, barPaint);
        }
    }
}
