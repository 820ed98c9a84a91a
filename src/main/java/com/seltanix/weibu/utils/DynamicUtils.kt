/*
 * Helpers for the community feed: count formatting, event reporting through the app ViewModel, and
 * a diversion dialog that can stand in for navigation. openDynamicDetail() asks
 * showDiversionDialog() first and opens the detail screen only when the config switch is off. The
 * shown dialog is kept in the shared dialog field so its confirm action can dismiss it before
 * opening the download page.
 */
package com.seltanix.weibu.utils

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.seltanix.weibu.base.getAppViewModel
import com.seltanix.weibu.common.utils.DialogUtil
import com.seltanix.weibu.tool.community.DynamicDetailActivity

object DynamicUtils {
    /**
     * Confirm action of the diversion dialog: closes it, reports the click, then opens the
     * download page in an external viewer.
     */
    private fun openDownloadPage(context: Context, v : View) {
        dialog?.dismiss()
        reportEvent("sjdpop_click")
        val uri = Uri.parse("https://download.example/download/")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        context.startActivity(intent)
    }

    /**
     * Counts above 9999 give "9999+", 1 to 9999 give the digits, and zero or negatives give the
     * fallback text; 12000 yields "9999+", 42 yields "42", 0 yields text.
     */
    fun formatCount(num: Int, text: String): String {
        return when {
            !(num in Int.MIN_VALUE..0) && !(num in 1..9999) -> {
                "9999+"
            }

            num in 1..9999 -> {
                num.toString()
            }

            else -> {
                text
            }
        }
    }

    /**分流提醒弹窗*/
    var dialog: Dialog? = null
    /**
     * Returns true whenever the config switch is on, even if no dialog object comes back, so
     * callers then skip their own navigation.
     */
    fun showDiversionDialog(context: Context): Boolean {
        val tempData = getAppViewModel().appConfig.value
        if (tempData?.isAndroidDiversionSwitch == true) {
            reportEvent("sjdpop_show")
            val shown = DialogUtil.dialogToolTips(context, "系统通知", tempData.getDiversionNotice1(), "查看", "取消", { v -> openDownloadPage(context, v) })
            dialog = shown
            // The identity check keeps a late dismiss of an older dialog from clearing a newer one
            // stored in the field.
            shown?.setOnDismissListener { if (dialog === shown) dialog = null }
            return true
        }
        return false
    }

    fun reportEvent(newValue: String?) {
        getAppViewModel().report("", newValue, 2, 2)
    }

    /**打开动态详情页*/
    fun openDynamicDetail(context: Context, dynamicId: Int, needOpenInputKeyboard: Boolean) {
        if (DynamicUtils.showDiversionDialog(context)) return

        val intent = Intent(context, DynamicDetailActivity::class.java)
        val bundle = Bundle()
        // The detail screen receives the keyboard flag and the item id under these two bundle
        // keys.
        bundle.putBoolean("isPl", needOpenInputKeyboard)
        bundle.putInt("dynamicId", dynamicId)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
