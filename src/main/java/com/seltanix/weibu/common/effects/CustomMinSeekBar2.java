package com.seltanix.weibu.common.effects;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * Slider of one beauty effect (big eyes, face slimming ...) on the basic beauty screen, 0 to 100.
 */
public class CustomMinSeekBar2 extends AppCompatSeekBar {

    public CustomMinSeekBar2(Context context) {
        super(context);
    }

    public CustomMinSeekBar2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomMinSeekBar2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
