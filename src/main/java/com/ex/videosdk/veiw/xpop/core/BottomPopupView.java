/*
 * Bottom-sheet popup: a full-width, wrap-content container pinned to the bottom over a dimmed
 * scrim; a tap on the scrim dismisses it through BasePopupView.
 */
package com.ex.videosdk.veiw.xpop.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * 从底部弹出的弹窗，背后半透明遮罩；子类在 addInnerContent 里把内容（或 getImplLayoutId 的布局）放进 bottomPopupContainer
 */
public class BottomPopupView extends BasePopupView {

    protected FrameLayout bottomPopupContainer;

    public BottomPopupView(@NonNull Context context) {
        super(context);
        // This ARGB colour is black at about half alpha, which gives the dim scrim behind the
        // sheet.
        setBackgroundColor(0x7F000000);
        bottomPopupContainer = new FrameLayout(context);
        addView(bottomPopupContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /**
     * 内容布局，0 表示没有
     */
    protected int getImplLayoutId() {
        return 0;
    }

    @Override
    protected ViewGroup getPopupContainer() {
        return bottomPopupContainer;
    }
}
