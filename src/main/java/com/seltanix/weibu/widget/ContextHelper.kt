/*
 * Context extensions for copying text to the clipboard with a toast, and for starting an activity
 * with a bundle of extras.
 */
package com.seltanix.weibu.widget

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.seltanix.weibu.R
import com.seltanix.weibu.common.utils.ToastUtil

fun Context.copyToClipboard(text: String?) {
    // Null, empty or blank text is ignored; on an exception the stack trace is printed and no
    // toast appears.
    if (text.isNullOrBlank().not()) {
        try {
            val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText("text", text)
            clipboardManager.setPrimaryClip(clipData)
            ToastUtil.toastLongMessage(this.getString(R.string.copied))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}


fun Context.startActivityWithBundle(cls: Class<*>, bundle: Bundle = Bundle()) {
    Intent(this, cls).apply { putExtras(bundle) }.let { startActivity(it) }
}
