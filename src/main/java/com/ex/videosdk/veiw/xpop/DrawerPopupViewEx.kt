/*
 * Drawer popup whose content is a caller-supplied view, kept in contentView and added to
 * drawerContentContainer when the popup builds its inner content.
 */
package com.ex.videosdk.veiw.xpop

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.ex.videosdk.veiw.xpop.core.DrawerPopupView

@SuppressLint("ViewConstructor")
class DrawerPopupViewEx(
    context: Context,
    contentView: View
) : DrawerPopupView(context) {

    var contentView: View? = contentView

    override fun addInnerContent() {
        drawerContentContainer.addView(contentView)
    }

}
