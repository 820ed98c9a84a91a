// Stands in for FlycoDialog's BaseDialog (com.flyco.dialog.widget.base), not served here: an
// android.app.Dialog whose subclass supplies the view, with a width scale and show/dismiss
// animations.
package com.flyco.dialog.widget.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.flyco.animation.BaseAnimatorSet;

public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {
    protected Context mContext;
    protected float mWidthScale;
    private BaseAnimatorSet mShowAnim;
    private BaseAnimatorSet mDismissAnim;
    private View mContentView;
    private boolean mDismissing;

    public BaseDialog(Context context) {
        super(context);
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** Builds the dialog's view; called when the dialog is first shown. */
    public abstract View onCreateView();

    /** Fills in the view; called each time the dialog is shown. */
    public abstract void setUiBeforShow();

    @SuppressWarnings("unchecked")
    protected T self() {
        return (T) this;
    }

    /** Width as a share of the screen width; 0 lets the view decide. */
    public T widthScale(float widthScale) {
        mWidthScale = widthScale;
        return self();
    }

    public T showAnim(BaseAnimatorSet showAnim) {
        mShowAnim = showAnim;
        return self();
    }

    public T dismissAnim(BaseAnimatorSet dismissAnim) {
        mDismissAnim = dismissAnim;
        return self();
    }

    protected int dp2px(float dp) {
        return (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContentView = onCreateView();
        setContentView(mContentView);
    }

    @Override
    protected void onStart() {
        super.onStart();
        setUiBeforShow();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = mWidthScale > 0
                ? (int) (mContext.getResources().getDisplayMetrics().widthPixels * mWidthScale)
                : ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        onWindowLayout(lp);
        getWindow().setAttributes(lp);
        mDismissing = false;
        if (mShowAnim != null) {
            mShowAnim.playOn(mContentView, null);
        }
    }

    /** Lets a subclass place the window (gravity, offsets) before it is shown. */
    protected void onWindowLayout(WindowManager.LayoutParams lp) {
    }

    /** Plays the dismiss animation, if one is set, before the dialog closes. */
    @Override
    public void dismiss() {
        if (mDismissAnim != null && mContentView != null && isShowing()) {
            if (!mDismissing) {
                mDismissing = true;
                mDismissAnim.playOn(mContentView, () -> {
                    super.dismiss();
                    mContentView.setTranslationY(0);
                    mContentView.setAlpha(1);
                });
            }
        } else {
            super.dismiss();
        }
    }
}
