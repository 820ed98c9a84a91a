/*
 * When Glide finishes loading a GIF, the GIF is set to play once and the activity's handler is
 * scheduled to act after it ends. Each frame's delay is read from Glide's private decoder through
 * reflection, going from the drawable's state to its frame loader to its decoder, and the delays
 * are summed into a duration in milliseconds. Message what is posted 500 ms after the end, and
 * when what is 0, message 2 is also posted right at the end.
 */
package com.seltanix.weibu.tool.bottle

import com.bumptech.glide.gifdecoder.GifDecoder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.lang.reflect.InvocationTargetException

class GifLoadListener(private val what: Int, private val activity: ToolBottleActivity) : RequestListener<GifDrawable?> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<GifDrawable?>,
        isFirstResource: Boolean
    ): Boolean {
        return false
    }

    override fun onResourceReady(
        drawable: GifDrawable,
        model: Any,
        target: Target<GifDrawable?>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        try {
            // The private fields are made accessible. A missing field, class or method lands in
            // the catch blocks, which only print the error, so no message is posted.
            val gifStateField = GifDrawable::class.java.getDeclaredField("state")
            gifStateField.isAccessible = true
            val frameLoaderField = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable\$GifState")
                .getDeclaredField("frameLoader")
            frameLoaderField.isAccessible = true
            val gifDecoderField = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader")
                .getDeclaredField("gifDecoder")
            gifDecoderField.isAccessible = true
            val gifDecoder = gifDecoderField[frameLoaderField[gifStateField[drawable]]]

            val getDelayMethod = GifDecoder::class.java.getDeclaredMethod("getDelay", Int::class.javaPrimitiveType)
            getDelayMethod.isAccessible = true
            // 只播放1次
            drawable?.setLoopCount(1)

            // 累加每一帧的延时，得到整个动画的时长
            var duration = 0
            val frameCount = drawable?.getFrameCount() ?: 1
            for (i in 0 until frameCount) {
                // Example: three frames of 100, 100 and 200 ms give 400, so for what 0, message 2
                // fires at 400 ms and message 0 at 900 ms.
                duration += getDelayMethod.invoke(gifDecoder, i) as Int
            }
            // 立正的动画执行完成之后再执行下一步。用handler来保证两个动画之间的联动
            if (what == 0) {
                // 播放声音
                activity.handler.sendEmptyMessageDelayed(2, duration.toLong())
            }
            activity.handler.sendEmptyMessageDelayed(what, (duration + 500).toLong())
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
        // Returning false lets Glide still hand the drawable to its target for display.
        return false
    }
}
