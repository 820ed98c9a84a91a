// Stand-in for XPopup's PopupInfo (li-xiaojun, not served): the options XPopup.Builder gives a popup.
package com.lxj.xpopup.core;

import android.view.View;

public class PopupInfo {
    /** The view an attach popup points at. */
    public View atView;
    /** Dim the screen behind the popup. */
    public Boolean hasShadowBg = true;
    public Boolean dismissOnTouchOutside = true;
    /** Touches outside the popup reach the views under it. */
    public boolean isTouchThrough;
    /** A dismissed popup is released and cannot be shown again. */
    public boolean isDestroyOnDismiss;
    /** An attach popup is centred on its anchor instead of aligned with its left edge. */
    public boolean isCenterHorizontal;
    /** The popup lives in the activity's view tree (this stand-in always shows it there). */
    public boolean isViewMode;
}
