package com.seltanix.weibu.common.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

/**
 * Watches a view's window for the soft keyboard and tells the listeners its height when it opens
 * and when it closes.
 */
public class SoftKeyBroadManager implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }

    private final List<SoftKeyboardStateListener> listeners = new LinkedList<>();
    private final View activityRootView;
    private int lastSoftKeyboardHeightInPx;
    private boolean isSoftKeyboardOpened;

    public SoftKeyBroadManager(View activityRootView) {
        this.activityRootView = activityRootView;
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        activityRootView.getWindowVisibleDisplayFrame(r);
        int heightDiff = activityRootView.getRootView().getHeight() - (r.bottom - r.top);
        // Over a quarter of the screen hidden: the keyboard is up.
        boolean open = heightDiff > activityRootView.getRootView().getHeight() / 4;
        if (!isSoftKeyboardOpened && open) {
            isSoftKeyboardOpened = true;
            lastSoftKeyboardHeightInPx = heightDiff;
            for (SoftKeyboardStateListener listener : listeners) {
                listener.onSoftKeyboardOpened(heightDiff);
            }
        } else if (isSoftKeyboardOpened && !open) {
            isSoftKeyboardOpened = false;
            for (SoftKeyboardStateListener listener : listeners) {
                listener.onSoftKeyboardClosed();
            }
        }
    }

    /**
     * The keyboard's height the last time it opened; 0 before that.
     */
    public int getLastSoftKeyboardHeightInPx() {
        return lastSoftKeyboardHeightInPx;
    }

    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.add(listener);
    }

    /**
     * null removes every listener and stops watching the layout.
     */
    public void removeSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        if (listener == null) {
            listeners.clear();
            activityRootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            listeners.remove(listener);
        }
    }
}
