/*
 * Routes debug and error messages to the matching android.util.Log call under a default "VideoSDK"
 * tag, and drops them all when the enabled flag is off, a flag that SdkLogger reads too.
 */
package app.utils

import android.util.Log

object LogUtils {
    /**
     * No member assigns this after initialization, so logging stays on.
     */
    private var enabled = true

    /**
     * 获取日志开关状态
     */
    fun isEnabled(): Boolean = enabled

    fun debug(msg: String, tag: String = "VideoSDK") = log(Log.DEBUG, tag, msg)
    fun error(msg: String, tag: String = "VideoSDK") = log(Log.ERROR, tag, msg)

    private fun log(level: Int, tag: String, msg: String) {
        if (!enabled) {
            return
        }
        // A level other than the five listed matches no branch and logs nothing.
        when (level) {
            Log.VERBOSE -> Log.v(tag, msg)
            Log.DEBUG -> Log.d(tag, msg)
            Log.INFO -> Log.i(tag, msg)
            Log.WARN -> Log.w(tag, msg)
            Log.ERROR -> Log.e(tag, msg)
        }
    }
}
