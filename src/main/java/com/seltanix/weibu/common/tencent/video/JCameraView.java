/*
 * A FrameLayout with just the code and XML-inflation constructors; it adds no behavior of its own.
 */
package com.seltanix.weibu.common.tencent.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 拍照、录像页的取景区
 */
public class JCameraView extends FrameLayout {

    public JCameraView(Context context) {
        super(context);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
