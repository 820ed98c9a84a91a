/*
 * Groups user-related helpers that share no state. One runs a WeChat authorization through the
 * Umeng share SDK and returns the openid. Another copies a picked content Uri into a private cache
 * file. Two map a user level to a title drawable and a color. The last pair keeps a per-user,
 * once-a-day flag in preferences: saveTodayRecord stores today's date under the key plus the
 * current user id, and isCheckedToday compares that stored string with today's date.
 */
package com.seltanix.weibu.utils

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.core.content.ContextCompat
import com.seltanix.weibu.R
import com.seltanix.weibu.common.utils.PreferenceUtil
import com.seltanix.weibu.common.utils.ToastUtil
import com.seltanix.weibu.common.utils.Utils
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA
import me.hgj.jetpackmvvm.ext.util.LogI
import java.io.File
import java.util.Date

object UserUtils {

    fun bindWechat(activity: Activity, successCallback: ((openId: String?) -> Unit)) {
        // 当 needAuthOnGetUserInfo 设置为 true 时，表示getPlatformInfo获取用户信息情况下必须要求登录态。
        val config = UMShareConfig()
        //微信登录获取用户信息时，需要先授权
        config.isNeedAuthOnGetUserInfo(true)
        // The config must be set before getPlatformInfo so that fetching the user info requires a
        // completed WeChat authorization.
        UMShareAPI.get(activity).setShareConfig(config)
        //授权
        UMShareAPI.get(activity).getPlatformInfo(activity,
            SHARE_MEDIA.WEIXIN, object : UMAuthListener {
                override fun onStart(share_media: SHARE_MEDIA?) {}
                override fun onComplete(share_media: SHARE_MEDIA?, i: Int, map: Map<String, String>) {
                    LogI("联网 微信授权成功 onComplete$map")
                    // The openid is read straight from the result map; if the key is absent, the
                    // callback receives null.
                    val openid = map["openid"]
                    successCallback.invoke(openid)
                }

                // On error and cancel the callback is never invoked; the user only sees a toast.
                override fun onError(
                    platform: SHARE_MEDIA,
                    i: Int,
                    t: Throwable
                ) {
                    LogI("联网" + platform.name + "," + t.message)
                    ToastUtil.toastLongMessage("授权失败，请稍后重试")

                }

                override fun onCancel(share_media: SHARE_MEDIA?, i: Int) {
                    ToastUtil.toastLongMessage("授权取消，界面关闭")
                }
            })
    }

    /**
     * 将content://等Uri拷贝到App私有缓存目录，返回可读写的File，失败时返回null。
     *
     * **重要：返回的临时文件需要调用方负责删除**，否则会残留累积占用缓存目录。
     */
    fun copyUriToCacheFile(context: Context, uri: Uri): File? {
        return try {
            val app = context.applicationContext
            // System.nanoTime in the name gives each call its own file, so repeated picks do not
            // overwrite each other.
            val cacheFile =
                File(
                    app.cacheDir,
                    "profile_avatar_pick_${System.nanoTime()}.jpg"
                )
            try {
                // use closes both streams; if openInputStream returns null, the method returns
                // null before any file is written.
                app.contentResolver.openInputStream(uri)?.use { input ->
                    cacheFile.outputStream().use { output -> input.copyTo(output) }
                } ?: return null
            } catch (e: Exception) {
                // Removes a partly written file before rethrowing, so the outer catch can turn the
                // failure into null without leaving debris behind.
                cacheFile.delete()
                throw e
            }
            // A zero-length copy is treated as a failure and deleted, so callers get either a
            // non-empty file or null.
            if (!cacheFile.exists() || cacheFile.length() <= 0L) {
                cacheFile.delete()
                null
            } else cacheFile
        } catch (_: Exception) {
            null
        }
    }

    /**
     * 不同等级称号标题图片
     */
    fun getLevelTitleImage(lv: Int): Int {
        // Levels of 1 or below share the first image, and anything above 3 uses the fourth; for
        // example, lv 0 gives title_lv1_img and lv 7 gives title_lv4_img.
        return when (lv) {
            in Int.MIN_VALUE..1 -> R.drawable.title_lv1_img
            2 -> R.drawable.title_lv2_img
            3 -> R.drawable.title_lv3_img
            else -> R.drawable.title_lv4_img
        }
    }

    /**
     * 不同等级的颜色
     */
    fun getLevelColor(context: Context, lv: Int): Int {
        // Uses the same level buckets as getLevelTitleImage, so a level's title image and color
        // always match.
        return ContextCompat.getColor(
            context, when (lv) {
                in Int.MIN_VALUE..1 -> R.color.color_level_1
                2 -> R.color.color_level_2
                3 -> R.color.color_level_3
                else -> R.color.color_level_4
            }
        )
    }

    /**
     * 当前用户今天是否已记录过该 key
     */
    fun isCheckedToday(spKey: String): Boolean {
        // The key is suffixed with the current user id, so each user on the device keeps a
        // separate record; a missing record reads as an empty string and never equals today.
        val recordDay = PreferenceUtil.getString(spKey + PreferenceUtil.getUserId(), "")
        val nowDay = Utils.getTime(Date().time, "yyyy-MM-dd")
        return recordDay == nowDay
    }

    /**
     * Writes today's date under the same key plus user id that isCheckedToday reads, so
     * isCheckedToday returns true until the formatted date changes.
     */
    fun saveTodayRecord(spKey: String) {
        val userId = PreferenceUtil.getUserId()
        val nowDay = Utils.getTime(Date().time, "yyyy-MM-dd")
        PreferenceUtil.commitString(spKey + userId, nowDay)
    }
}
