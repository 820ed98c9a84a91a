/*
 * Supplies ViewModel creation extras, taking them from the given producer when one exists and
 * otherwise from the hosting activity's defaults.
 */
package com.seltanix.weibu.ui.ai

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

/**
 * ViewModel Extras Producer - extrasProducer 优先，null 时回退到 requireActivity 的默认 Extras
 */
internal class ActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) :
    Function0<CreationExtras> {
    /**
     * requireActivity is reached only when no producer was given, and then it throws if the
     * fragment is not attached to an activity.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
