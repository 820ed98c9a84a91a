/*
 * Supplies CreationExtras for a view model: a non-null producer result wins; otherwise the owner's
 * default extras are used when the owner provides them, and CreationExtras.Empty is used when it
 * does not.
 */
package com.seltanix.weibu.ui.bottle

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class BottleFragmentOwnerExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) {

    operator fun invoke(): CreationExtras {
        val extrasProducerOrNull = extrasProducer?.invoke()
        return if (extrasProducerOrNull != null) {
            extrasProducerOrNull
        } else {
            // The lazy owner is read only on this fallback path, so a producer that returns
            // non-null never forces the owner to be created.
            val owner by ownerDelegate
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    }
}
