package com.seltanix.weibu.ui.ai

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

/**
 * 使用 requireActivity() 的 ViewModelStore，实现 Activity 级 ViewModel 共享
 */
internal class ActivityViewModelStoreProducer(private val fragment: Fragment) :
    Function0<ViewModelStore> {
    /**
     * Throws IllegalStateException if the fragment is not attached when invoked.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
