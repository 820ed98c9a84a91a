/*
 * Logcat helpers: every level has a one-argument form that uses DEFAULT_TAG and a tagged form that
 * logs a null message as the text null. LogJson and LogObj format through Gson and then go out via
 * LogD. The TAG property gives a class-name tag, resolving a companion object to its outer class.
 */
package me.hgj.jetpackmvvm.ext.util

import android.util.Log
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser

/**
 * description: 日志扩展。单参数版本用默认 tag，Java 通过 LogExtKt.LogD(msg) 调用
 */
private const val DEFAULT_TAG = "JetpackMvvm"

/**
 * 对象的 TAG：类的简单名；在伴生对象上取（如 XxxDialog.TAG）时为外部类的名字
 */
val Any.TAG: String
    get() {
        val clazz = javaClass
        val outer = clazz.enclosingClass
        // Example: on XxxDialog.Companion the simple name is Companion and the enclosing class is
        // XxxDialog, so the tag is XxxDialog.
        return if (outer != null && clazz.simpleName == "Companion") outer.simpleName else clazz.simpleName
    }

/**
 * 同 TAG，给写成 XxxDialog.getTAG() 的调用
 */
@JvmName("tagOf")
fun Any.getTAG(): String = TAG

fun LogD(msg: String?) = LogD(DEFAULT_TAG, msg)

fun LogD(tag: String, msg: String?) {
    Log.d(tag, msg ?: "null")
}

fun LogI(msg: String?) = LogI(DEFAULT_TAG, msg)

fun LogI(tag: String, msg: String?) {
    Log.i(tag, msg ?: "null")
}

fun LogW(msg: String?) = LogW(DEFAULT_TAG, msg)

fun LogW(tag: String, msg: String?) {
    Log.w(tag, msg ?: "null")
}

fun LogE(msg: String?) = LogE(DEFAULT_TAG, msg)

fun LogE(tag: String, msg: String?) {
    Log.e(tag, msg ?: "null")
}

/**
 * 把 json 字符串格式化后输出，不是合法 json 时原样输出
 */
fun LogJson(tag: String, json: String?) {
    val text = try {
        // A null input parses as JSON null and prints null; text that fails to parse throws and
        // falls back to the raw string.
        GsonBuilder().setPrettyPrinting().create().toJson(JsonParser.parseString(json ?: "null"))
    } catch (e: Exception) {
        json
    }
    LogD(tag, text)
}

/**
 * 把对象转成 json 输出
 */
fun LogObj(obj: Any?) = LogObj(DEFAULT_TAG, obj)

fun LogObj(tag: String, obj: Any?) {
    // serializeNulls keeps null fields in the output instead of dropping them.
    LogD(tag, GsonBuilder().serializeNulls().create().toJson(obj))
}
