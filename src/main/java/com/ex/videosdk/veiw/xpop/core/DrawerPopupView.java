/*
 * Drawer popup: a container on the start edge, full height and as wide as its content, over a
 * dimmed scrim.
 */
package com.ex.videosdk.veiw.xpop.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * 从左侧滑出的抽屉弹窗，占满高度，背后半透明遮罩；子类在 addInnerContent 里把内容放进 drawerContentContainer
 */
public class DrawerPopupView extends BasePopupView {

    protected FrameLayout drawerContentContainer;

    public DrawerPopupView(@NonNull Context context) {
        super(context);
        setBackgroundColor(0x7F000000);
        drawerContentContainer = new FrameLayout(context);
        // Gravity.START follows layout direction, so the drawer opens from the right in
        // right-to-left layouts.
        addView(drawerContentContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));
    }

    @Override
    protected ViewGroup getPopupContainer() {
        return drawerContentContainer;
    }
}
