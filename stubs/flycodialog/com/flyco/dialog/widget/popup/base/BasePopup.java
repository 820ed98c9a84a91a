// Stands in for FlycoDialog's BasePopup (com.flyco.dialog.widget.popup.base), not served here: a
// dialog placed beside an anchor view, like a popup window.
package com.flyco.dialog.widget.popup.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.flyco.dialog.widget.base.BaseDialog;

public abstract class BasePopup<T extends BasePopup<T>> extends BaseDialog<T> {
    private View mAnchorView;
    private int mGravity = Gravity.BOTTOM;
    private boolean mAlignCenter;
    private float mOffsetX;
    private float mOffsetY;

    public BasePopup(Context context) {
        super(context);
    }

    public abstract View onCreatePopupView();

    @Override
    public View onCreateView() {
        return onCreatePopupView();
    }

    public T anchorView(View anchorView) {
        mAnchorView = anchorView;
        return self();
    }

    /** Gravity.BOTTOM shows the popup below the anchor, Gravity.TOP above it. */
    public T gravity(int gravity) {
        mGravity = gravity;
        return self();
    }

    public T alignCenter(boolean alignCenter) {
        mAlignCenter = alignCenter;
        return self();
    }

    /** Offsets in dp from the anchor. */
    public T offset(float offsetX, float offsetY) {
        mOffsetX = offsetX;
        mOffsetY = offsetY;
        return self();
    }

    @Override
    protected void onWindowLayout(WindowManager.LayoutParams lp) {
        lp.dimAmount = 0f;
        if (mAnchorView == null) {
            return;
        }
        View content = getWindow().getDecorView();
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        content.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int[] location = new int[2];
        mAnchorView.getLocationOnScreen(location);
        int x = mAlignCenter
                ? location[0] + (mAnchorView.getWidth() - content.getMeasuredWidth()) / 2
                : location[0];
        int y = mGravity == Gravity.TOP
                ? location[1] - content.getMeasuredHeight()
                : location[1] + mAnchorView.getHeight();
        lp.gravity = Gravity.TOP | Gravity.START;
        lp.x = Math.max(0, x + dp2px(mOffsetX));
        lp.y = Math.max(0, y + dp2px(mOffsetY));
    }
}
