// Stand-in for TimePickerDialog's WheelView (jzxiang, not served): a vertical wheel of text items
// with the chosen one in the middle; dragging turns it item by item.
package com.jzxiang.pickerview.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {

    public interface OnWheelChangedListener {
        void onChanged(WheelView wheel, int oldValue, int newValue);
    }

    private static final int VISIBLE = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> items = new ArrayList<>();
    private int current;
    private boolean cyclic;
    private int normalColor = 0xFF999999, selectedColor = 0xFF404040;
    private float lastY, offset;
    private OnWheelChangedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(14);
    }

    public void setItems(List<String> list, int currentItem) {
        items.clear();
        items.addAll(list);
        current = Math.max(0, Math.min(items.size() - 1, currentItem));
        invalidate();
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setTextColors(int normal, int selected) {
        normalColor = normal;
        selectedColor = selected;
        invalidate();
    }

    public void setTextSize(float sp) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        requestLayout();
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        return paint.getTextSize() * 2.2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight() * VISIBLE), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = items.size();
        if (n == 0) return;
        float h = itemHeight(), centre = getHeight() / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = -VISIBLE / 2 - 1; i <= VISIBLE / 2 + 1; i++) {
            int index = current + i;
            if (cyclic) index = ((index % n) + n) % n;
            else if (index < 0 || index >= n) continue;
            float y = centre + i * h + offset;
            paint.setColor(i == 0 ? selectedColor : normalColor);
            canvas.drawText(items.get(index), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                float h = itemHeight();
                while (offset > h / 2 && step(-1)) offset -= h;
                while (offset < -h / 2 && step(1)) offset += h;
                if (!cyclic) offset = Math.max(-h / 2, Math.min(h / 2, offset));
                invalidate();
                return true;
            // On release the wheel jumps straight back to the centred item with no fling or
            // settling scroll, unlike the library's wheel, which keeps turning and then settles.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private boolean step(int delta) {
        int n = items.size(), old = current;
        if (n == 0) return false;
        int next = current + delta;
        if (cyclic) next = ((next % n) + n) % n;
        else if (next < 0 || next >= n) return false;
        current = next;
        if (listener != null) listener.onChanged(this, old, current);
        return true;
    }
}
