/*
 * Shows short toasts with the application context, so callers need no Activity; null or empty text
 * shows nothing.
 */
package com.ex.videosdk.util

import android.widget.Toast
import com.ex.videosdk.base.BCApplication

/**
 * SDK 的短提示，空文字不提示
 */
object ToastUtil {

    @JvmStatic
    fun show(msg: String?) {
        if (!msg.isNullOrEmpty()) {
            Toast.makeText(BCApplication.context, msg, Toast.LENGTH_SHORT).show()
        }
    }
}
