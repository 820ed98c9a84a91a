package me.hgj.jetpackmvvm.base.viewmodel

import androidx.lifecycle.ViewModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData

/**
 * description: ViewModel 基类，loadingChange 通知界面显示/隐藏加载框（request 使用）
 */
open class BaseViewModel : ViewModel() {

    val loadingChange: UiLoadingChange by lazy { UiLoadingChange() }

    /**
     * UnPeekLiveData does not replay an old value to a new observer, so a screen opened later
     * does not show a stale loading dialog.
     */
    inner class UiLoadingChange {
        // 显示加载框，值为提示文字
        val showDialog by lazy { UnPeekLiveData<String>() }

        // 隐藏加载框
        val dismissDialog by lazy { UnPeekLiveData<Boolean>() }
    }
}
