// Stand-in for XPopup's BasePopupView (li-xiaojun, not served): a full-screen layer added to the
// activity's content view. On first show it inflates getImplLayoutId() and calls onCreate(); it
// dims the screen when hasShadowBg, and handles touches outside its content as its PopupInfo says.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo;
    private boolean created, destroyed;
    private final Rect hit = new Rect();

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, after the content is inflated and before the popup first shows. */
    protected void onCreate() {
    }

    /** Where the content layout is inflated. */
    protected ViewGroup getContentContainer() {
        return this;
    }

    public BasePopupView show() {
        if (destroyed || getParent() != null) return this;
        Activity activity = findActivity(getContext());
        if (activity == null) return this;
        if (popupInfo == null) popupInfo = new PopupInfo();
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                View content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), getContentContainer(), false);
                if (getContentContainer() == this) {
                    ((LayoutParams) content.getLayoutParams()).gravity = Gravity.CENTER;
                }
                getContentContainer().addView(content);
            }
            onCreate();
        }
        setBackgroundColor(Boolean.TRUE.equals(popupInfo.hasShadowBg) ? 0x7F000000 : 0);
        ViewGroup root = activity.findViewById(android.R.id.content);
        root.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return this;
    }

    public void dismiss() {
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        if (popupInfo != null && popupInfo.isDestroyOnDismiss) {
            destroyed = true;
            removeAllViews();
        }
    }

    /** Only touches that no content view took arrive here. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean outside = true;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).getHitRect(hit);
            if (hit.contains((int) event.getX(), (int) event.getY())) outside = false;
        }
        if (!outside) return true;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && popupInfo != null
                && Boolean.TRUE.equals(popupInfo.dismissOnTouchOutside)) {
            dismiss();
        }
        return popupInfo == null || !popupInfo.isTouchThrough;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
