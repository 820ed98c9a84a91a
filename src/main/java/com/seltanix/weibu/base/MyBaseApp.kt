/*
 * Sets up process-wide services when the application starts and owns one ViewModelStore that
 * outlives every screen. onCreate initializes MMKV, stores the instance, builds the store, gets
 * the three shared view models through a provider bound to that store, then configures XLog and
 * ARouter. The top-level accessors at the bottom read the companion's lateinit fields, so they
 * work only after onCreate has run.
 */
package com.seltanix.weibu.base

import android.util.Log

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import com.alibaba.android.arouter.launcher.ARouter
import com.elvishew.xlog.LogConfiguration
import com.elvishew.xlog.XLog
import com.elvishew.xlog.printer.AndroidPrinter
import com.seltanix.weibu.event.AppViewModel
import com.seltanix.weibu.im.V2TIMManagerViewModel
import com.seltanix.weibu.tool.device.DeviceViewModel
import com.tencent.mmkv.MMKV

import me.hgj.jetpackmvvm.base.BaseApp

open class MyBaseApp : BaseApp(),
    ViewModelStoreOwner {

    private lateinit var mAppViewModelStore: ViewModelStore
    private var viewModelFactory: ViewModelProvider.Factory? = null

    override fun onCreate() {
        super.onCreate()
        MMKV.initialize(this);
        instance = this

        // Must be assigned before the get calls below, because appViewModelProvider reads
        // viewModelStore, which returns this lateinit field and would throw if it were still
        // unset.
        mAppViewModelStore = ViewModelStore()
        appViewModelInstance = appViewModelProvider.get(AppViewModel::class.java)
        devViewModelInstance = appViewModelProvider.get(DeviceViewModel::class.java)
        imViewModelInstance = appViewModelProvider.get(V2TIMManagerViewModel::class.java)

        initXLog()

        ARouter.init(this)
    }

    companion object {
        lateinit var instance: BaseApp
        lateinit var appViewModelInstance: AppViewModel
        lateinit var devViewModelInstance: DeviceViewModel
        lateinit var imViewModelInstance: V2TIMManagerViewModel
    }

    /**
     * Creates the AndroidViewModelFactory on the first call and reuses it afterwards, so
     * AndroidViewModel subclasses are built with this Application as their argument.
     */
    fun getViewModelFactory(): ViewModelProvider.Factory {
        if (viewModelFactory == null) {
            viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(this)
        }
        return viewModelFactory as ViewModelProvider.Factory
    }

    /**
     * Each read builds a new provider, but every one shares mAppViewModelStore, so asking twice
     * for the same class returns the instance created the first time.
     */
    val appViewModelProvider: ViewModelProvider
        get() = ViewModelProvider(this, this.getViewModelFactory())

    fun initXLog() {
        val config = LogConfiguration.Builder()
            .logLevel(Log.DEBUG)
            .enableThreadInfo()
            .build()

        val androidPrinter = AndroidPrinter(true)

        XLog.init(config, androidPrinter)
    }

    override val viewModelStore: ViewModelStore
        get() = mAppViewModelStore
}

// The view models the whole app shares, created in MyBaseApp.onCreate. Each is one accessor under
// two spellings: Kotlin reads the property or calls the function, Java calls MyBaseAppKt.getXxx().

val appViewModel: AppViewModel
    @JvmName("appViewModel") get() = MyBaseApp.appViewModelInstance

fun getAppViewModel(): AppViewModel = MyBaseApp.appViewModelInstance

val deviceViewModel: DeviceViewModel
    @JvmName("deviceViewModel") get() = MyBaseApp.devViewModelInstance

fun getDeviceViewModel(): DeviceViewModel = MyBaseApp.devViewModelInstance

val imViewModel: V2TIMManagerViewModel
    @JvmName("imViewModel") get() = MyBaseApp.imViewModelInstance

fun getImViewModel(): V2TIMManagerViewModel = MyBaseApp.imViewModelInstance
