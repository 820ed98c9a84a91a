/*
 * Each call starts a Glide request from the target ImageView and loads into it. The shaped
 * variants first build RequestOptions and pass them through withPlaceholder, which uses one
 * drawable for both loading and error.
 */
package me.hgj.jetpackmvvm.util

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import me.hgj.jetpackmvvm.ext.util.dp2px

/**
 * description: Glide 加载图片
 */
object GlideUtils {

    fun loadImage(imageView: ImageView, url: String?) {
        Glide.with(imageView).load(url).into(imageView)
    }

    /**
     * 圆形图片
     * @param placeholder 占位及失败时的图片，0 为不设置
     */
    fun loadCircle(url: String?, imageView: ImageView, placeholder: Int = 0) {
        Glide.with(imageView).load(url).apply(withPlaceholder(RequestOptions.circleCropTransform(), placeholder))
            .into(imageView)
    }

    /**
     * 居中裁剪加圆角
     * @param radius 圆角，dp
     * @param placeholder 占位及失败时的图片，0 为不设置
     */
    fun loadMultiTransform(url: String?, imageView: ImageView, radius: Int, placeholder: Int = 0) {
        // Order matters: CenterCrop fills the view first, then RoundedCorners rounds the cropped
        // result. The radius is given in dp and converted with the view's dp2px.
        val options = RequestOptions().transform(MultiTransformation(CenterCrop(), RoundedCorners(imageView.dp2px(radius))))
        Glide.with(imageView).load(url).apply(withPlaceholder(options, placeholder)).into(imageView)
    }

    private fun withPlaceholder(options: RequestOptions, placeholder: Int): RequestOptions {
        // Zero means no resource, so the options come back unchanged.
        return if (placeholder != 0) options.placeholder(placeholder).error(placeholder) else options
    }
}
