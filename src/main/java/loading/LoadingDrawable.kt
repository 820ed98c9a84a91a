/*
 * Runs a one-second linear ValueAnimator from 0 to 1 on repeat; each value is stored in progress
 * and the drawable invalidates itself, so the subclass redraws from it.
 */
package loading

import android.animation.ValueAnimator
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator

/**
 * description: 循环动画的加载图。start 后 progress 在 0..1 间反复变化并重绘，子类按 progress 画一帧
 */
abstract class LoadingDrawable : Drawable(), Animatable {

    /**
     * 当前帧在一个周期里的位置，0..1
     */
    protected var progress = 0f
        private set

    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 1000
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            progress = it.animatedValue as Float
            invalidateSelf()
        }
    }

    override fun start() {
        // Calling start twice does not restart the cycle.
        if (!animator.isStarted) animator.start()
    }

    override fun stop() {
        // cancel leaves progress at its last value, so the frame freezes where it stopped.
        animator.cancel()
    }

    override fun isRunning(): Boolean = animator.isRunning

    /**
     * Alpha and colour filters are ignored.
     */
    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
