package app.utils

import android.text.TextUtils
import android.util.Log

object SdkLogger {
    /**
     * Same default tag as LogUtils, so output from both loggers can be filtered together.
     */
    private const val DEFAULT_TAG = "VideoSDK"

    fun debug(msg: String?) {
        debug(DEFAULT_TAG, msg)
    }

    fun debug(tag: String?, msg: String?) {
        // Null or empty messages are skipped, so the !! below cannot throw. The LogUtils switch
        // gates every overload.
        if (LogUtils.isEnabled() && !TextUtils.isEmpty(msg)) {
            Log.d(tag, msg!!)
        }
    }

    fun error(msg: String?) {
        error(DEFAULT_TAG, msg)
    }

    fun error(tag: String?, msg: String?) {
        if (LogUtils.isEnabled() && !TextUtils.isEmpty(msg)) {
            Log.e(tag, msg!!)
        }
    }

    fun info(msg: String?) {
        info(DEFAULT_TAG, msg)
    }

    fun info(tag: String?, msg: String?) {
        if (LogUtils.isEnabled() && !TextUtils.isEmpty(msg)) {
            Log.i(tag, msg!!)
        }
    }

    fun warn(msg: String?) {
        warn(DEFAULT_TAG, msg)
    }

    fun warn(tag: String?, msg: String?) {
        if (LogUtils.isEnabled() && !TextUtils.isEmpty(msg)) {
            Log.w(tag, msg!!)
        }
    }
}
