/*
 * Gives Java and Kotlin callers one static logging entry point with debug, error, info and warn
 * levels, where each one-argument overload forwards to the two-argument form with the "VideoSDK"
 * tag. Messages are written only while LogUtils reports logging as enabled, and null or empty
 * messages are dropped.
 */
package app.utils

import android.text.TextUtils
import android.util.Log

object SdkLogger {
    private const val DEFAULT_TAG = "VideoSDK"

    @JvmStatic
    fun debug(msg: String?) {
        debug(DEFAULT_TAG, msg)
    }

    @JvmStatic
    fun debug(tag: String?, msg: String?) {
        // TextUtils.isEmpty is true for null, so the !! below is reached only with a non-null
        // message, while a null tag is passed straight to Log.
        if (LogUtils.isEnabled() && !TextUtils.isEmpty(msg)) {
            Log.d(tag, msg!!)
        }
    }

    @JvmStatic
    fun error(msg: String?) {
        error(DEFAULT_TAG, msg)
    }

    @JvmStatic
    fun error(tag: String?, msg: String?) {
        // Uses the same enabled and non-empty check as debug, so a null or empty message writes
        // nothing.
        if (LogUtils.isEnabled() && !TextUtils.isEmpty(msg)) {
            Log.e(tag, msg!!)
        }
    }

    @JvmStatic
    fun info(msg: String?) {
        info(DEFAULT_TAG, msg)
    }

    @JvmStatic
    fun info(tag: String?, msg: String?) {
        // Info output follows the same rule, and the tag may be null.
        if (LogUtils.isEnabled() && !TextUtils.isEmpty(msg)) {
            Log.i(tag, msg!!)
        }
    }

    @JvmStatic
    fun warn(msg: String?) {
        warn(DEFAULT_TAG, msg)
    }

    @JvmStatic
    fun warn(tag: String?, msg: String?) {
        // Warn output follows the same rule.
        if (LogUtils.isEnabled() && !TextUtils.isEmpty(msg)) {
            Log.w(tag, msg!!)
        }
    }
}
