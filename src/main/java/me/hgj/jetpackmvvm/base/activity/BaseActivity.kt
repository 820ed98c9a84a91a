/*
 * When the content changes, the window gets a transparent status bar, a layout that extends under
 * it and dark status-bar icons. The content frame's top padding is then set to the status bar
 * height or to zero. Loading dialogs go through the shared loading extensions.
 */
package me.hgj.jetpackmvvm.base.activity

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.dismissLoadingExt
import me.hgj.jetpackmvvm.ext.showLoadingExt

/**
 * description: 项目 Activity 基类。状态栏透明、内容延伸到状态栏下，
 * 默认给内容加上状态栏高度的顶部内边距；页面自己处理状态栏时调用 setShouldPaddingStatusBar(false)。
 */
abstract class BaseActivity<VM : BaseViewModel, VB : ViewBinding> : BaseVmVbActivity<VM, VB>() {

    /**
     * Exposed as a plain field so Java subclasses can set it before setContentView triggers
     * onContentChanged.
     */
    @JvmField
    protected var shouldPaddingStatusBar = true

    override fun showLoading(message: String) {
        showLoadingExt(message)
    }

    override fun dismissLoading() {
        dismissLoadingExt()
    }

    override fun createObserver() {

    }

    /**
     * setContentView 之后调用：透明状态栏，并按 shouldPaddingStatusBar 设置内边距
     */
    override fun onContentChanged() {
        super.onContentChanged()
        // This flag is needed for statusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        applyStatusBarPadding()
    }

    /**
     * @param shouldPadding true 时内容从状态栏下方开始，false 时内容顶到屏幕顶部
     */
    open fun setShouldPaddingStatusBar(shouldPadding: Boolean) {
        shouldPaddingStatusBar = shouldPadding
        // The padding is applied again at once, so this can be called at any time after
        // setContentView.
        applyStatusBarPadding()
    }

    private fun applyStatusBarPadding() {
        // The padding goes on the content frame, so the layout root keeps its own padding.
        val content = findViewById<ViewGroup>(android.R.id.content) ?: return
        // Only the top padding is kept; left, right and bottom are reset to zero.
        content.setPadding(0, if (shouldPaddingStatusBar) statusBarHeight() else 0, 0, 0)
    }

    private fun statusBarHeight(): Int {
        // getIdentifier returns 0 when the resource is absent, which gives no padding.
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}
