/*
 * Small helpers for dp to pixel conversion, the system navigation bar height, phone number
 * masking, file MD5 and toasts. The dp2px variants all go through dpToPx, taking density from the
 * given context, view or fragment resources, or from the system resources when no context is
 * available. showMessage can be called from any thread.
 */
package me.hgj.jetpackmvvm.ext.util

import android.content.Context
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import me.hgj.jetpackmvvm.base.appContext
import java.io.File
import java.security.MessageDigest

/**
 * dp 转 px（四舍五入）
 */
fun dp2px(context: Context, dpValue: Int): Int = dpToPx(context.resources, dpValue.toFloat())

/**
 * Without this name it would clash on the JVM with the top-level dp2px(Context, Int) above.
 */
@JvmName("contextDp2px")
fun Context.dp2px(dpValue: Int): Int = dpToPx(resources, dpValue.toFloat())

fun View.dp2px(dpValue: Int): Int = dpToPx(resources, dpValue.toFloat())

fun Fragment.dp2px(dpValue: Int): Int = dpToPx(resources, dpValue.toFloat())

/**
 * 不需要 Context 的版本，用系统的屏幕密度
 */
fun dp2px(dpValue: Float): Int = dpToPx(Resources.getSystem(), dpValue)

/**
 * Renamed for the same reason: the JVM signature would equal dp2px(Float).
 */
@JvmName("floatDp2px")
fun Float.dp2px(): Int = dpToPx(Resources.getSystem(), this)

/**
 * Adding 0.5 before truncating rounds to the nearest pixel: 5 dp at density 2.75 gives 13.75 + 0.5
 * = 14.25, which becomes 14.
 */
private fun dpToPx(resources: Resources, dpValue: Float): Int =
    (dpValue * resources.displayMetrics.density + 0.5f).toInt()

/**
 * 底部导航栏高度，没有时为 0
 */
fun getNavBarHeight(context: Context): Int {
    val id = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
    // getIdentifier returns 0 when the platform has no such dimen, hence the positive check.
    return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
}

/**
 * 手机号中间四位打码：13812345678 -> 138****5678；不是 11 位时原样返回
 */
fun String.maskPhone(): String {
    if (length != 11) return this
    return substring(0, 3) + "****" + substring(7)
}

/**
 * 文件内容的 MD5（32 位小写十六进制）
 */
fun calculateMD5(file: File): String {
    val digest = MessageDigest.getInstance("MD5")
    file.inputStream().use { input ->
        val buffer = ByteArray(8192)
        // The file is read in 8 KB chunks, so large files are never held in memory at once; read
        // returns -1 at the end.
        var read = input.read(buffer)
        while (read != -1) {
            digest.update(buffer, 0, read)
            read = input.read(buffer)
        }
    }
    // Each of the 16 digest bytes becomes two hex digits; the formatter treats a negative byte as
    // unsigned, so -1 prints as ff.
    return digest.digest().joinToString("") { "%02x".format(it) }
}

/**
 * toast 提示，可在任意线程调用
 */
fun showMessage(message: String) {
    // Toasts need a thread with a Looper, so calls from other threads are posted to the main
    // looper.
    if (Looper.myLooper() == Looper.getMainLooper()) {
        Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show()
    } else {
        Handler(Looper.getMainLooper()).post { Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show() }
    }
}

/**
 * Renamed because on the JVM it would have the same signature as showMessage(String).
 */
@JvmName("showMessageOf")
fun String.showMessage() = showMessage(this)
