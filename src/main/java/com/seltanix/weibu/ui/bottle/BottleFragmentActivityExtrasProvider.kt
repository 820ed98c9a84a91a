/*
 * Supplies CreationExtras for building a view model: a non-null result from the optional producer
 * wins, otherwise the hosting activity's default extras are used.
 */
package com.seltanix.weibu.ui.bottle

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class BottleFragmentActivityExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) {

    operator fun invoke(): CreationExtras {
        val extrasProducerOrNull = extrasProducer?.invoke()
        return extrasProducerOrNull ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
