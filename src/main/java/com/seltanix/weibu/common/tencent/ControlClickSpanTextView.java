/*
 * Decides per touch whether the text view keeps it. spanAt maps the touch point to a character
 * offset and looks for a ClickableSpan there. On a span, the view consumes the whole gesture and
 * runs onClick when the finger lifts. Elsewhere it returns false, so the parent gets the touch.
 */
package com.seltanix.weibu.common.tencent;

import android.content.Context;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 消息文字：点在链接（ClickableSpan）上时只触发链接，点在别处时事件交给外层（气泡的点击、长按）
 */
public class ControlClickSpanTextView extends AppCompatTextView {

    public ControlClickSpanTextView(Context context) {
        super(context);
    }

    public ControlClickSpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ControlClickSpanTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ClickableSpan span = spanAt(event);
        if (span == null) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            span.onClick(this);
        }
        return true;
    }

    private ClickableSpan spanAt(MotionEvent event) {
        if (!(getText() instanceof Spanned) || getLayout() == null) {
            return null;
        }
        Layout layout = getLayout();
        // Touch coordinates are shifted into the layout's frame by removing padding and adding
        // scroll; for example, x 50 with 16 px padding and no scroll gives 34.
        int x = (int) event.getX() - getTotalPaddingLeft() + getScrollX();
        int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
        int line = layout.getLineForVertical(y);
        int offset = layout.getOffsetForHorizontal(line, x);
        // If several spans cover the offset, the first one returned wins.
        ClickableSpan[] spans = ((Spanned) getText()).getSpans(offset, offset, ClickableSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }
}
