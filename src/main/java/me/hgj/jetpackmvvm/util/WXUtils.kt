/*
 * Holds one lazily created IWXAPI plus small helpers for building share requests: a scene choice,
 * PNG bytes from a Bitmap and a transaction string. getApi creates the instance on first use with
 * the context it is given, and later calls return that same instance.
 */
package me.hgj.jetpackmvvm.util

import android.content.Context
import android.graphics.Bitmap
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.ByteArrayOutputStream

object WXUtils {

    var api: IWXAPI? = null

    fun getApi(context: Context): IWXAPI {
        if (null == api) {
            api = WXAPIFactory.createWXAPI(context, "", true)
        }
        return api!!
    }

    fun isWXInstall(context: Context): Boolean {
        // Creating the instance here lets the install check work without a prior getApi call.
        if (null == api) {
            getApi(context)
        }
        return api!!.isWXAppInstalled
    }

    /**
     * true picks the chat-session scene and false picks the timeline scene.
     */
    fun isSceneSession(sceneSession: Boolean): Int {
        return if (sceneSession) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline
    }


    fun bmpToByteArray(bmp: Bitmap): ByteArray {
        val output = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output)
        // The bytes are taken from the stream before it is closed, and a failure on close is only
        // printed.
        val bytes = output.toByteArray()
        try {
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bytes
    }

    fun bmpToByteArray(bmp: Bitmap, quality: Int): ByteArray {
        val output = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.PNG, quality, output)
        val bytes = output.toByteArray()
        try {
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bytes
    }

    fun buildTransaction(type: String?): String {
        // The current time in millis is appended to the type, or used alone when type is null, so
        // calls made in different milliseconds get different strings.
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }
}
