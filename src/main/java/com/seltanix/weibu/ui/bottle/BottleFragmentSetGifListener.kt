/*
 * Times the bottle animation from a loaded GIF. When the GIF is ready, the listener sets it to
 * play once and sums every frame's delay, read through reflection into Glide's internal decoder.
 * It then posts the given message code to the fragment's handler 500 ms after the total. For code
 * 0 it also posts code 2 at the exact end, which starts the player.
 */
package com.seltanix.weibu.ui.bottle

import com.bumptech.glide.gifdecoder.GifDecoder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.lang.reflect.InvocationTargetException

class BottleFragmentSetGifListener(
    private val what: Int,
    private val fragment: BottleFragment,
) : RequestListener<GifDrawable> {
    override fun onResourceReady(
        resource: GifDrawable,
        model: Any,
        target: Target<GifDrawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        try {
            // The decoder is private, reached through GifDrawable.state, then frameLoader, then
            // gifDecoder, so each field is opened with reflection.
            val stateField = GifDrawable::class.java.getDeclaredField("state")
            stateField.isAccessible = true
            val gifStateClz = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable\$GifState")
            val frameLoaderField = gifStateClz.getDeclaredField("frameLoader")
            frameLoaderField.isAccessible = true
            val gifFrameLoaderClz = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader")
            val gifDecoderField = gifFrameLoaderClz.getDeclaredField("gifDecoder")
            gifDecoderField.isAccessible = true
            val gifState = stateField.get(resource)
            val frameLoader = frameLoaderField.get(gifState)
            val gifDecoder = gifDecoderField.get(frameLoader)
            val getDelayMethod = GifDecoder::class.java.getDeclaredMethod("getDelay", Int::class.java)
            getDelayMethod.isAccessible = true
            // Playing the GIF only once makes the summed frame delays match the time it is
            // visible.
            resource?.setLoopCount(1)
            val frameCount = resource?.frameCount ?: 1
            var duration = 0
            // For example, 10 frames at 100 ms each give a duration of 1000, so message 2 is sent
            // at 1000 ms when what is 0, and what itself at 1500 ms.
            for (i in 0 until frameCount) {
                duration += getDelayMethod.invoke(gifDecoder, i) as Int
            }
            if (what == 0) {
                // start the player once the gif has played through
                fragment.handler.sendEmptyMessageDelayed(2, duration.toLong())
            }
            // The extra 500 ms lets the last frame stay on screen briefly before the handler hides
            // the animation.
            fragment.handler.sendEmptyMessageDelayed(what, duration + 500L)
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

        // Returning false lets Glide go on to place the drawable into its target as usual.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<GifDrawable>,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false lets Glide run its normal failure handling, and no handler message is
        // posted.
        return false
    }
}
