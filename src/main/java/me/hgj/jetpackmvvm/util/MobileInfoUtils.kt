/*
 * Reads ANDROID_ID through the shared application context, so callers need no Context of their
 * own.
 */
package me.hgj.jetpackmvvm.util

import android.provider.Settings
import me.hgj.jetpackmvvm.base.appContext

/**
 * description: 手机信息
 */
object MobileInfoUtils {

    /**
     * 设备 id（ANDROID_ID），取不到时为 ""
     */
    fun getDeviceId(): String {
        return Settings.Secure.getString(appContext.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }
}
