/*
 * Wraps a view in a new FrameLayout that takes its place in the parent, then stacks state pages
 * inside that frame. Each LoadService caches one BaseLoadingView per class, created by reflection,
 * and tracks the page on screen in current. showCallback swaps pages and hides the target;
 * showSuccess removes the page and shows the target again. The manager is a lazily created
 * singleton that only builds services.
 */
package loading

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * description: 给 View 注册加载状态。注册时把 View 放进同位置、同布局参数的 FrameLayout，
 * 状态页叠在这个 FrameLayout 里，原 View 被遮住时设为 INVISIBLE 以保持尺寸
 */
class LoadManager private constructor() {

    companion object {
        private val instance: LoadManager by lazy { LoadManager() }

        @JvmStatic
        fun getDefault(): LoadManager = instance
    }

    /**
     * @param target 要管理的 View，须已有父布局
     * @param onReload 点击状态页（错误、空页等）时回调，用于重新加载
     */
    fun register(target: View, onReload: (View) -> Unit): ILoadService = LoadService(target, onReload)

    private class LoadService(private val target: View, private val onReload: (View) -> Unit) : ILoadService {

        private val context: Context = target.context
        private val container = FrameLayout(context)
        private val callbacks = HashMap<Class<out BaseLoadingView>, BaseLoadingView>()
        private var current: BaseLoadingView? = null

        init {
            // Throws IllegalStateException when the target has no ViewGroup parent. The frame
            // takes the target's index and layout params, so siblings are laid out as before.
            val parent = checkNotNull(target.parent as? ViewGroup) { "target has no parent" }
            val index = parent.indexOfChild(target)
            val params = target.layoutParams
            parent.removeViewAt(index)
            container.addView(target, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            parent.addView(container, index, params)
        }

        // Reflection needs a no-argument constructor; if there is none, this call throws.
        private fun obtain(callback: Class<out BaseLoadingView>): BaseLoadingView =
            callbacks.getOrPut(callback) { callback.getDeclaredConstructor().newInstance() }

        override fun showSuccess() {
            hideCurrent()
            target.visibility = View.VISIBLE
        }

        override fun showCallback(callback: Class<out BaseLoadingView>) {
            val next = obtain(callback)
            // Showing the page that is already on screen does nothing, so onShow does not run
            // twice.
            if (next === current) return
            hideCurrent()
            val root = next.obtainRootView(context, onReload)
            container.addView(root, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            target.visibility = View.INVISIBLE
            current = next
            next.onShow(context, root)
        }

        override fun setCallBack(callback: Class<out BaseLoadingView>, transport: (Context, View) -> Unit): ILoadService {
            transport(context, obtain(callback).obtainRootView(context, onReload))
            return this
        }

        private fun hideCurrent() {
            val shown = current ?: return
            current = null
            // obtainRootView returns the cached root, so the view removed here is the same one
            // that was added.
            container.removeView(shown.obtainRootView(context, onReload))
            shown.onHide()
        }
    }
}
