/*
 * Center popup that stores a caller-supplied view in the inherited contentView at construction,
 * then adds it to centerPopupContainer when the popup builds its content.
 */
package com.ex.videosdk.veiw.xpop

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.ex.videosdk.veiw.xpop.core.CenterPopupView

@SuppressLint("ViewConstructor")
class CenterPopupViewEx(
    context: Context,
    contentView: View
) : CenterPopupView(context) {

    init {
        this.contentView = contentView
    }

    override fun addInnerContent() {
        centerPopupContainer.addView(contentView)
    }

}
