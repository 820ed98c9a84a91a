package me.hgj.jetpackmvvm.util

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

object BlurBitmapUtil {

    /**
     * ScriptIntrinsicBlur is only available from API 17.
     */
    @TargetApi(17)
    fun blurBitmap(
        context: Context?,
        bitmap: Bitmap?,
        radius: Float,
        width: Int,
        height: Int
    ): Bitmap {
        // Scale the source bitmap to the requested size
        val inBitmap = Bitmap.createScaledBitmap(bitmap!!, width, height, false)

        // The result has the requested width × height, not the source size.
        val outBitmap = Bitmap.createBitmap(inBitmap)
        // Instantiate a new Renderscript
        val rs = RenderScript.create(context)
        // Create an Intrinsic Blur Script using the Renderscript
        val blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        // Create the Allocations (in/out) with the Renderscript and the in/out bitmaps
        val allIn = Allocation.createFromBitmap(rs, inBitmap)
        val allOut = Allocation.createFromBitmap(rs, outBitmap)
        // Set the radius of the blur
        blurScript.setRadius(radius)
        // Perform the Renderscript
        blurScript.setInput(allIn)
        blurScript.forEach(allOut)
        // Copy the final bitmap created by the out Allocation to the outBitmap
        allOut.copyTo(outBitmap)
        // Release the Renderscript resources
        allIn.destroy()
        allOut.destroy()
        blurScript.destroy()
        rs.destroy()
        return outBitmap
    }
}
