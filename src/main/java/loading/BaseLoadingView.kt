/*
 * Each page inflates its layout the first time obtainRootView runs and caches it, so every later
 * call and every reuse share one root. A click on the root first asks shouldShowLoading and calls
 * onReload only when it returns false.
 */
package loading

import android.content.Context
import android.view.LayoutInflater
import android.view.View

/**
 * description: 加载状态页（加载中、空、错误等）的基类，由 loading.LoadManager 注册的 ILoadService 显示。
 * 子类给出布局，可在 onViewCreated 里取控件；需要无参构造，按类创建。
 */
abstract class BaseLoadingView {

    private var rootView: View? = null

    abstract fun getLayoutId(): Int

    /**
     * 布局第一次创建后调用
     */
    open fun onViewCreated(mContext: Context?, root: View?) {}

    /**
     * 点击状态页时调用：返回 true 表示由本页处理（如加载中），不触发重新加载；默认 false，点击即重新加载
     */
    open fun shouldShowLoading(mContext: Context?, root: View?): Boolean = false

    /**
     * 状态页显示时调用
     */
    open fun onShow(mContext: Context?, root: View?) {}

    /**
     * 状态页被切走时调用
     */
    open fun onHide() {}

    /**
     * 创建（只创建一次）并返回状态页的根 View
     */
    fun obtainRootView(context: Context, onReload: (View) -> Unit): View {
        // The cached root is returned here, so onViewCreated runs once per instance.
        rootView?.let { return it }
        // Inflated without a parent; the caller adds it to its own container.
        val root = LayoutInflater.from(context).inflate(getLayoutId(), null, false)
        root.setOnClickListener {
            if (!shouldShowLoading(context, root)) onReload(it)
        }
        rootView = root
        onViewCreated(context, root)
        return root
    }
}
