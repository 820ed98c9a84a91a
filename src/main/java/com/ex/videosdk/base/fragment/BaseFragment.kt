/*
 * Creates each fragment's ViewBinding and ViewModel from its subclass's generic arguments by
 * reflection, then runs a fixed order. onCreateView inflates the binding. onViewCreated gets the
 * ViewModel, then calls initView, then createObserver. lazyLoadData runs on the first onResume
 * after each view creation. Subclasses must name concrete classes for VB and VM so the reflection
 * can find them.
 */
package com.ex.videosdk.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * SDK 的 Fragment 基类：按泛型参数创建 ViewBinding 与 ViewModel；
 * 视图创建后调用 initView、createObserver，第一次 onResume 时调用一次 lazyLoadData
 */
abstract class BaseFragment<VB : ViewBinding, VM : ViewModel> : Fragment() {

    lateinit var viewBinding: VB

    lateinit var mViewModel: VM

    private var isFirst = true

    abstract fun createObserver()

    abstract fun lazyLoadData()

    open fun initView(savedInstanceState: Bundle?) {}

    @Suppress("UNCHECKED_CAST")
    private fun <C> typeArgument(index: Int): Class<C> {
        // Walks up the class chain to the declaration that parameterizes BaseFragment itself, so a
        // subclass of a subclass still resolves. Index 0 is VB and index 1 is VM.
        var type = javaClass.genericSuperclass
        var clazz: Class<*> = javaClass
        while (type !is ParameterizedType || type.rawType != BaseFragment::class.java) {
            clazz = clazz.superclass
            type = clazz.genericSuperclass
        }
        // The cast holds only when the argument is a plain class, not a type variable or a
        // parameterized type.
        return type.actualTypeArguments[index] as Class<C>
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Calls the static inflate(LayoutInflater, ViewGroup, boolean) of the binding class with
        // attach set to false, because the fragment machinery adds the returned root itself.
        viewBinding = typeArgument<VB>(0).getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        ).invoke(null, inflater, container, false) as VB
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset here so that a fragment whose view is recreated, for example when it comes back
        // from the back stack, loads again on its next resume.
        isFirst = true
        // ViewModelProvider(this) scopes the ViewModel to the fragment, so the same instance is
        // returned when the view is recreated.
        mViewModel = ViewModelProvider(this).get(typeArgument<VM>(1))
        initView(savedInstanceState)
        createObserver()
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
            lazyLoadData()
        }
    }
}
