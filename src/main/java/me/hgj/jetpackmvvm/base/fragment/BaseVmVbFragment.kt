/*
 * Base fragment that builds its binding in onCreateView and its ViewModel in onViewCreated from
 * the declared type arguments, then calls initView, createObserver and initData for each new view.
 * isFirst gates lazyLoadData: onResume and onHiddenChanged both funnel into onVisible, which runs
 * the load once per view, and only while the fragment is not hidden. onViewCreated resets the
 * flag, so a view rebuilt from the back stack loads again.
 */
package me.hgj.jetpackmvvm.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.getTypeArgument

/**
 * description: 持有 ViewModel 与 ViewBinding 的 Fragment 基类。
 * 视图创建后依次调用 initView、createObserver、initData；
 * 第一次可见（onResume 且未隐藏）时调用一次 lazyLoadData，懒加载数据。
 */
abstract class BaseVmVbFragment<VM : BaseViewModel, VB : ViewBinding> : Fragment() {

    lateinit var mViewModel: VM

    lateinit var binding: VB

    /**
     * true until lazyLoadData has run for the current view.
     */
    private var isFirst = true

    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 懒加载：第一次可见时调用
     */
    abstract fun lazyLoadData()

    abstract fun createObserver()

    open fun initData() {}

    abstract fun showLoading(message: String = "请求网络中...")

    abstract fun dismissLoading()

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val clazz = getTypeArgument<VB>(this, ViewBinding::class.java)
        // The three-argument inflate is called with attachToParent false, because the fragment
        // machinery adds the returned view to the container itself.
        binding = clazz.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        ).invoke(null, inflater, container, false) as VB
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new view (e.g. back from the back stack) loads its data again.
        isFirst = true
        // Scoped to the fragment rather than its view, so the same ViewModel survives view
        // recreation while observers are registered again per view.
        mViewModel = ViewModelProvider(this).get(getTypeArgument<VM>(this, BaseViewModel::class.java))
        registerUiChange()
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Covers show and hide transactions, which do not call onResume again; the isResumed check
        // keeps a fragment that is not yet resumed from loading.
        if (!hidden && isResumed) onVisible()
    }

    private fun onVisible() {
        // Example: a fragment added hidden reaches onResume with isHidden true and skips; when
        // later shown, onHiddenChanged(false) runs lazyLoadData and clears isFirst.
        if (isFirst && !isHidden) {
            isFirst = false
            lazyLoadData()
        }
    }

    private fun registerUiChange() {
        // viewLifecycleOwner drops these observers when the view is destroyed, so registering
        // again on the next view does not stack duplicates.
        mViewModel.loadingChange.showDialog.observe(viewLifecycleOwner) { showLoading(it) }
        mViewModel.loadingChange.dismissDialog.observe(viewLifecycleOwner) { dismissLoading() }
    }
}
