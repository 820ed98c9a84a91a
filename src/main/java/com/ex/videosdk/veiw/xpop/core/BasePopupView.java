/*
 * Base for full-screen overlay popups. show finds an Activity in the context chain, adds this view
 * over its content root, and fills the container on the first show only. dismiss removes the view
 * and calls onDismiss. A touch down outside the subclass's container dismisses it.
 */
package com.ex.videosdk.veiw.xpop.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * SDK 的弹窗基类（XPopup 的精简版）：show 时把自己作为全屏一层加到 Activity 的内容区，
 * 第一次 show 前调用 addInnerContent 放入内容；点在内容容器之外即关闭，关闭后调用 onDismiss
 */
public abstract class BasePopupView extends FrameLayout {

    /**
     * Makes addInnerContent run only on the first show, so showing again after a dismiss does not
     * add the content twice.
     */
    private boolean created;
    private final Rect hit = new Rect();

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    /**
     * 放内容的容器
     */
    protected abstract ViewGroup getPopupContainer();

    protected void addInnerContent() {
    }

    protected void onDismiss() {
    }

    public BasePopupView show() {
        Activity activity = findActivity(getContext());
        // show does nothing if the context chain has no Activity or the popup is already attached.
        if (activity == null || getParent() != null) {
            return this;
        }
        if (!created) {
            created = true;
            addInnerContent();
        }
        ViewGroup root = activity.findViewById(android.R.id.content);
        root.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return this;
    }

    public boolean isShow() {
        return getParent() != null;
    }

    public void dismiss() {
        // Dismissing an unattached popup does nothing, so onDismiss runs once for each time the
        // popup is shown.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
            onDismiss();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        getPopupContainer().getHitRect(hit);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && !hit.contains((int) event.getX(), (int) event.getY())) {
            dismiss();
        }
        // Every touch that reaches the overlay is consumed, so views beneath it never receive it.
        return true;
    }

    private static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers until an Activity turns up; reaching a context that is not
        // a wrapper gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
