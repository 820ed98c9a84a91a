/*
 * One instance per process, created with double-checked locking on the application context.
 * currentTheme reads the configuration on every access instead of caching the result.
 */
package me.hgj.jetpackmvvm.util

import android.content.Context
import android.content.res.Configuration

/**
 * description: 当前主题，跟随系统深色模式：0 浅色，1 深色
 */
class ThemeManager private constructor(private val context: Context) {

    val currentTheme: Int
        get() {
            val night = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            return if (night == Configuration.UI_MODE_NIGHT_YES) THEME_DARK else THEME_LIGHT
        }

    companion object {
        const val THEME_LIGHT = 0
        const val THEME_DARK = 1

        @Volatile
        private var instance: ThemeManager? = null

        fun getInstance(context: Context): ThemeManager {
            return instance ?: synchronized(this) {
                instance ?: ThemeManager(context.applicationContext).also { instance = it }
            }
        }
    }
}
