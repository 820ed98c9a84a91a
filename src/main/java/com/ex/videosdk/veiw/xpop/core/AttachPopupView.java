/*
 * Popup placed next to an anchor view: the constructor adds a wrap-content container, and onLayout
 * puts it under the anchor if it fits, else above it, held inside this view's bounds.
 */
package com.ex.videosdk.veiw.xpop.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * 依附在某个 View（setAtView）下方的弹窗，下方放不下时放在上方；子类在 addInnerContent 里把内容放进 attachPopupContainer
 */
public class AttachPopupView extends BasePopupView {

    protected FrameLayout attachPopupContainer;
    private View atView;
    /**
     * Reused buffers for getLocationInWindow, so a layout pass allocates nothing.
     */
    private final int[] anchorPos = new int[2];
    private final int[] ownPos = new int[2];

    public AttachPopupView(@NonNull Context context) {
        super(context);
        attachPopupContainer = new FrameLayout(context);
        addView(attachPopupContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public AttachPopupView setAtView(View atView) {
        this.atView = atView;
        return this;
    }

    @Override
    protected ViewGroup getPopupContainer() {
        return attachPopupContainer;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Without an anchor, the container keeps the default FrameLayout position.
        if (atView == null) {
            return;
        }
        atView.getLocationInWindow(anchorPos);
        getLocationInWindow(ownPos);
        int w = attachPopupContainer.getMeasuredWidth();
        int h = attachPopupContainer.getMeasuredHeight();
        // The anchor's window position becomes a position in this view, and x is clamped to [0,
        // width - w]; for example, anchor at 900, this view at 0, width 1080 and w 300 give x =
        // 780.
        int x = Math.max(0, Math.min(getWidth() - w, anchorPos[0] - ownPos[0]));
        int below = anchorPos[1] - ownPos[1] + atView.getHeight();
        // The container goes below the anchor when its bottom fits, else above it, clamped at 0:
        // height 1920, anchor top 1800, anchor height 100 and h 200 give below = 1900; 2100 does
        // not fit, so y = 1600.
        int y = below + h <= getHeight() ? below : Math.max(0, anchorPos[1] - ownPos[1] - h);
        attachPopupContainer.layout(x, y, x + w, y + h);
    }
}
