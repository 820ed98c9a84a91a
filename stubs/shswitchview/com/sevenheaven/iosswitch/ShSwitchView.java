// Stand-in for ShSwitchView (7heaven SHSwitchView, not served): an iOS-style on/off switch that
// toggles on tap and reports every change of state to its listener, setOn included.
package com.sevenheaven.iosswitch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ShSwitchView extends View {

    public interface OnSwitchStateChangeListener {
        void onSwitchStateChange(boolean isOn);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean isOn;
    private OnSwitchStateChangeListener listener;

    public ShSwitchView(Context context) {
        this(context, null);
    }

    public ShSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        // A tap flips the state at once, with no knob animation or dragging, unlike SHSwitchView,
        // which animates the change.
        setOnClickListener(v -> setOn(!isOn));
    }

    public void setOnSwitchStateChangeListener(OnSwitchStateChangeListener listener) {
        this.listener = listener;
    }

    public boolean isOn() {
        return isOn;
    }

    public void setOn(boolean on) {
        if (isOn == on) return;
        isOn = on;
        invalidate();
        if (listener != null) listener.onSwitchStateChange(on);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (51 * d), widthMeasureSpec), resolveSize((int) (31 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), r = h / 2f;
        paint.setColor(isOn ? Color.parseColor("#4CD864") : Color.parseColor("#E5E5E5"));
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(isOn ? w - r : r, r, r - 2 * getResources().getDisplayMetrics().density, paint);
    }
}
