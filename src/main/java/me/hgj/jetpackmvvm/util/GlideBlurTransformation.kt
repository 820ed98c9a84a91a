/*
 * A Glide transformation that center-crops the image to the target size, then blurs a half-size
 * copy with radius 25 through BlurBitmapUtil.
 */
package me.hgj.jetpackmvvm.util

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import java.security.MessageDigest

class GlideBlurTransformation(private val context: Context) : CenterCrop() {

    public override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        val blurredBitmap = super.transform(pool, toTransform, outWidth, outHeight)
        // Output is half the requested size; a 400x300 target yields a 200x150 blurred bitmap.
        return BlurBitmapUtil.blurBitmap(context, blurredBitmap, 25f, (outWidth * 0.5).toInt(), (outHeight * 0.5).toInt())
    }

    override fun equals(other: Any?): Boolean = other is GlideBlurTransformation

    /**
     * Equality, hash and cache key all use one fixed string, so every instance counts as the same
     * cached transformation.
     */
    override fun hashCode(): Int = "me.hgj.jetpackmvvm.util.GlideBlurTransformation.25".hashCode()

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("me.hgj.jetpackmvvm.util.GlideBlurTransformation.25".toByteArray(Charsets.UTF_8))
    }
}
