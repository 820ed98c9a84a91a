package me.hgj.jetpackmvvm.util

import android.os.Build
import me.hgj.jetpackmvvm.ext.appVersionName

/**
 * description: 系统与应用信息
 */
object SystemUtils {

    /**
     * 系统版本号，如 "14"
     */
    fun getOSVerstion(): String = Build.VERSION.RELEASE ?: ""

    /**
     * 应用版本名
     */
    fun getAppVersion(): String = appVersionName

    /**
     * 手机型号
     */
    fun getModel(): String = Build.MODEL ?: ""

    /**
     * 手机品牌
     */
    fun getBrand(): String = Build.BRAND ?: ""
}
