/*
 * Opens screens described by a banner bean, started from the application context. openLink() sends
 * http links either to the in-app scan detail screen or to an external viewer, and otherwise
 * treats androidLink as an activity class name in this package. openWeb() prefers a native page
 * when the bean asks for one, else loads http links in the in-app WebActivity, adding stored login
 * values for certain pages. Every intent carries FLAG_ACTIVITY_NEW_TASK, which Android requires
 * when starting an activity from a non-activity context.
 */
package com.seltanix.weibu.utils

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.google.gson.Gson
import com.seltanix.weibu.MuSeApplication
import com.seltanix.weibu.common.bean.IbBannerBean
import com.seltanix.weibu.common.utils.PreferenceUtil
import com.seltanix.weibu.tool.mine.ScanDetailActivity
import com.seltanix.weibu.web.WebActivity
import me.hgj.jetpackmvvm.ext.util.LogD

object PageUtils {
    fun openLink(bean: IbBannerBean.BannerBean) {
        LogD("openLink url:" + Gson().toJson(bean))
        if (!bean.link.isNullOrEmpty() && bean.link!!.startsWith("http")) {
            // openMethod 1 shows the link inside the app; any other value hands it to whichever
            // app handles the URI.
            if (bean.openMethod == 1){
                val intent = Intent(MuSeApplication.instance, ScanDetailActivity::class.java)
                intent.putExtra("result", bean.link)

                // A non-empty title also switches the screen to a black background.
                if (!TextUtils.isEmpty(bean.title)) {
                    intent.putExtra("isBlackBg", true)
                    intent.putExtra("title", bean.title)
                }
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                MuSeApplication.instance.startActivity(intent)
            } else {
                val uri = Uri.parse(bean.link)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                MuSeApplication.instance.startActivity(intent)
            }
        } else if (!bean.androidLink.isNullOrEmpty()) {
            try {
                val intent = Intent()
                // androidLink must be a fully qualified activity class name; if no such activity
                // is declared, the exception is swallowed and nothing opens.
                intent.setComponent(ComponentName(MuSeApplication.instance.packageName, bean.androidLink!!))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                MuSeApplication.instance.startActivity(intent)
            }catch (ignored : ActivityNotFoundException){

            }
        }
    }

    fun openWeb(bean: IbBannerBean.BannerBean) {
        LogD("openWeb url:" + Gson().toJson(bean))
        // The native page wins even when an http link is also present.
        if (bean.isToNativePage && !bean.androidLink.isNullOrEmpty()) {
            val intent = Intent()
            intent.component = ComponentName(MuSeApplication.instance, bean.androidLink)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            MuSeApplication.instance.startActivity(intent)
        } else if (!bean.link.isNullOrEmpty() && bean.link!!.startsWith("http")) {
            val intent = Intent(MuSeApplication.instance, WebActivity::class.java)
            var redirectUrl = bean.link
            val token = PreferenceUtil.getString("token", "")
            val userId = PreferenceUtil.getString("userid", "")
            val currentTimeMillis = System.currentTimeMillis()
            if (redirectUrl!!.contains("act_new_year")) {
                redirectUrl += "?token=$token&reset=$currentTimeMillis"
            } else if (redirectUrl.contains("act_2026")) {
                redirectUrl += "?token=$token&userId=$userId&reset=$currentTimeMillis"
            }
            intent.putExtra("paddingStatusBar", bean.isPaddingStatusBar)
            intent.putExtra("url", redirectUrl)
            if (!TextUtils.isEmpty(bean.title)) {
                intent.putExtra("title", bean.title)
            }
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            MuSeApplication.instance.startActivity(intent)
        }
    }
}
