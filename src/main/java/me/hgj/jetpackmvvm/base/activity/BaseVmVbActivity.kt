/*
 * Base activity that builds its view binding and ViewModel from the two type arguments a subclass
 * declares, then calls the subclass hooks in a fixed order. onCreate inflates the binding and sets
 * it as the content view first, so initView can use binding right away. It then gets mViewModel
 * and subscribes to the loading LiveData before initView, createObserver and initData run, so a
 * request started in initData already has its dialog observed. Subclasses supply showLoading and
 * dismissLoading, which those observers call.
 */
package me.hgj.jetpackmvvm.base.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.getTypeArgument

/**
 * description: 持有 ViewModel 与 ViewBinding 的 Activity 基类。
 * binding 由泛型 VB 的 inflate 方法创建，mViewModel 由 ViewModelProvider 创建，
 * 然后依次调用 initView、createObserver、initData。
 */
abstract class BaseVmVbActivity<VM : BaseViewModel, VB : ViewBinding> : AppCompatActivity() {

    lateinit var mViewModel: VM

    lateinit var binding: VB

    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 创建 LiveData 观察者，在 initView 之后、initData 之前调用
     */
    abstract fun createObserver()

    /**
     * 请求数据等，在观察者建好之后调用
     */
    open fun initData() {}

    abstract fun showLoading(message: String = "请求网络中...")

    abstract fun dismissLoading()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding()
        setContentView(binding.root)
        // getTypeArgument picks the first declared type argument that extends BaseViewModel;
        // ViewModelProvider(this) keeps the instance across activity recreation.
        mViewModel = ViewModelProvider(this).get(getTypeArgument<VM>(this, BaseViewModel::class.java))
        // Must follow the previous line because it reads mViewModel; a lateinit read before
        // assignment throws.
        registerUiChange()
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    /**
     * 调用 VB 的静态方法 inflate(LayoutInflater)
     */
    @Suppress("UNCHECKED_CAST")
    private fun inflateBinding(): VB {
        val clazz = getTypeArgument<VB>(this, ViewBinding::class.java)
        // inflate is static, so invoke gets a null receiver; a VB type without an
        // inflate(LayoutInflater) method throws NoSuchMethodException here.
        return clazz.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
    }

    /**
     * request 通过 loadingChange 显示、隐藏加载框
     */
    private fun registerUiChange() {
        mViewModel.loadingChange.showDialog.observe(this) { showLoading(it) }
        mViewModel.loadingChange.dismissDialog.observe(this) { dismissLoading() }
    }
}
