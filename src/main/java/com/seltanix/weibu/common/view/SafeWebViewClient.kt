/*
 * Handles a WebView whose render process has died: it logs whether the process crashed, detaches
 * the view from its parent and destroys it.
 */
package com.seltanix.weibu.common.view

import android.os.Build
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import me.hgj.jetpackmvvm.ext.util.LogE

open class SafeWebViewClient : WebViewClient() {
    
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onRenderProcessGone(
        view: WebView?,
        detail: RenderProcessGoneDetail?
    ): Boolean {
        if (view == null) return false
        val didCrash = detail != null && detail.didCrash()
        LogE("WebView", "onRenderProcessGone, didCrash=$didCrash")
        try {
            val parent = view.parent as ViewGroup?
            parent?.removeView(view)
            view.destroy()
        } catch (e: Exception) {
            LogE("WebView", "Error cleaning up crashed WebView: ${e.message}")
        }

        // Returning true tells the system the loss was handled, so the app process is not killed
        // along with the renderer.
        return true
    }
}
