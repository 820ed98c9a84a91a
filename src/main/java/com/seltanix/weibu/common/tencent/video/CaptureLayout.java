/*
 * A FrameLayout with just the code and XML-inflation constructors; it adds no behavior of its own.
 */
package com.seltanix.weibu.common.tencent.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 拍摄页底部的按钮区
 */
public class CaptureLayout extends FrameLayout {

    public CaptureLayout(Context context) {
        super(context);
    }

    public CaptureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
