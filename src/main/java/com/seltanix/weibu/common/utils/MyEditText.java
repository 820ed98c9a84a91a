/*
 * Reports finished input through one listener, fired after the keyboard's action key is handled
 * and whenever the field loses focus; gaining focus fires nothing.
 */
package com.seltanix.weibu.common.utils;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText that tells its listener when input is finished: on the keyboard's action key
 * (done, next ...) or when it loses focus.
 */
public class MyEditText extends AppCompatEditText {
    private OnImputCompleteListener onImputCompleteListener;

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnImputCompleteListener(OnImputCompleteListener listener) {
        onImputCompleteListener = listener;
    }

    @Override
    public void onEditorAction(int actionCode) {
        // super runs first so the standard action (moving focus, closing the keyboard) is done
        // before the listener sees it; an action that moves focus away also fires the focus-loss
        // call inside super, so one edit can notify twice.
        super.onEditorAction(actionCode);
        complete();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (!focused) {
            complete();
        }
    }

    private void complete() {
        if (onImputCompleteListener != null) {
            onImputCompleteListener.onImputComplete();
        }
    }
}
