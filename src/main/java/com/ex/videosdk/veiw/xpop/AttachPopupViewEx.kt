/*
 * Attach-style popup that puts a caller-supplied view into attachPopupContainer and, after the
 * base class's dismissal logic has run, calls the caller's onDismiss callback.
 */
package com.ex.videosdk.veiw.xpop

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.ex.videosdk.veiw.xpop.core.AttachPopupView

@SuppressLint("ViewConstructor")
class AttachPopupViewEx(
    context: Context,
    contentView: View,
    private val onDismiss: () -> Unit
) : AttachPopupView(context) {

    var contentView: View? = contentView

    override fun addInnerContent() {
        attachPopupContainer.addView(contentView)
    }

    override fun onDismiss() {
        super.onDismiss()
        onDismiss.invoke()
    }

}
