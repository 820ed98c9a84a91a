/*
 * Supplies the hosting activity's default ViewModel factory, so fragment-requested ViewModels are
 * built exactly as activity-scoped ones.
 */
package com.seltanix.weibu.ui.ai

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

/**
 * 使用 requireActivity() 的默认 ViewModelProvider.Factory，实现 Activity 级 Factory 共享
 */
internal class ActivityViewModelFactoryProducer(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    /**
     * The factory is looked up on each call, so the fragment must be attached when it runs.
     */
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
