/*
 * Turns jumps in an activity's visible window height into keyboard show and hide callbacks.
 * setListener builds the watcher and stores the callback on it. Each layout pass compares the
 * visible height with the last recorded one. That value starts at 0, and the first pass only
 * records it. It moves only when a change passes the threshold, so smaller changes never fire a
 * callback.
 */
package com.seltanix.weibu.common.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Tells when the soft keyboard of an activity shows or hides, from the height of the visible part
 * of its window.
 */
public class SoftKeyBoardListener {
    private final View rootView;
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    private SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int visibleHeight = r.height();
            // With rootViewVisibleHeight still 0, the first layout pass records a baseline and can
            // fire no callback.
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight;
                return;
            }
            if (rootViewVisibleHeight == visibleHeight) {
                return;
            }
            // A change of more than 200 px is the keyboard, not the status bar.
            if (rootViewVisibleHeight - visibleHeight > 200) {
                if (listener != null) {
                    listener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                }
                // Example: 1800 px visible before and 1000 after calls keyBoardShow(800), and 1000
                // becomes the baseline, so a later return to 1800 reports keyBoardHide(800).
                rootViewVisibleHeight = visibleHeight;
            } else if (visibleHeight - rootViewVisibleHeight > 200) {
                if (listener != null) {
                    listener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                }
                rootViewVisibleHeight = visibleHeight;
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        // The layout listener registered by the constructor holds the new watcher, and this class
        // never unregisters it.
        new SoftKeyBoardListener(activity).listener = listener;
    }
}
