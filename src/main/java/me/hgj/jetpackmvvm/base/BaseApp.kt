package me.hgj.jetpackmvvm.base

import android.app.Application
import android.content.Context

/**
 * 全局 Application 上下文，取自 BaseApp.instance
 */
val appContext: Application
    get() = BaseApp.instance

/**
 * description: 库的 Application 基类。它本身不实现 ViewModelStoreOwner，
 * 子类（如 MyBaseApp）自己持有 ViewModelStore 并实现该接口。
 */
open class BaseApp : Application() {

    companion object {
        lateinit var instance: BaseApp
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Set before any ContentProvider or onCreate runs, so appContext is usable from then on.
        instance = this
    }
}
