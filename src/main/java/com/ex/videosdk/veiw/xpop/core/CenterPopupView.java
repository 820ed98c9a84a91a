/*
 * Dialog-style popup: a wrap-content container centred over a dimmed scrim, with a contentView
 * field for subclasses to fill and place in it.
 */
package com.ex.videosdk.veiw.xpop.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * 屏幕中间的弹窗，背后半透明遮罩；子类在 addInnerContent 里把 contentView 放进 centerPopupContainer
 */
public class CenterPopupView extends BasePopupView {

    protected FrameLayout centerPopupContainer;
    protected View contentView;

    public CenterPopupView(@NonNull Context context) {
        super(context);
        setBackgroundColor(0x7F000000);
        centerPopupContainer = new FrameLayout(context);
        // The centred container wraps its content, so taps beside the content fall outside its hit
        // rect and dismiss the popup.
        addView(centerPopupContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    protected ViewGroup getPopupContainer() {
        return centerPopupContainer;
    }
}
