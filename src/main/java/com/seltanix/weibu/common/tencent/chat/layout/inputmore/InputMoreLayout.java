/*
 * A LinearLayout subclass that adds nothing beyond the two standard view constructors.
 */
package com.seltanix.weibu.common.tencent.chat.layout.inputmore;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 输入框下"更多"面板里放功能按钮的区域
 */
public class InputMoreLayout extends LinearLayout {

    public InputMoreLayout(Context context) {
        super(context);
    }

    public InputMoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
