package com.seltanix.weibu.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The app's button: it dims while pressed, and a disabled one (a form not yet complete) shows at
 * half strength and takes no clicks.
 */
public class TileButton extends AppCompatButton {

    private static final float PRESSED_ALPHA = 0.7f;
    private static final float DISABLED_ALPHA = 0.5f;

    public TileButton(Context context) {
        super(context);
        init();
    }

    public TileButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TileButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // texts show as written
        setAllCaps(false);
        updateAlpha();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        updateAlpha();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        updateAlpha();
    }

    private void updateAlpha() {
        setAlpha(!isEnabled() ? DISABLED_ALPHA : isPressed() ? PRESSED_ALPHA : 1f);
    }
}
