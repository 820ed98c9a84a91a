/*
 * Content provider used only for its onCreate, which the platform calls at process start before
 * Application.onCreate. It runs WebViewUtil.handleWebViewDir there and serves no data, so query
 * and getType return null, insert returns null, and update and delete return 0.
 */
package com.seltanix.weibu

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import com.seltanix.weibu.common.utils.WebViewUtil

class WebViewInitProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        // Failures are only logged, and onCreate still returns true so the provider is not treated
        // as failing to start.
        try {
            WebViewUtil.handleWebViewDir(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        return 0
    }

}
