/*
 * Casts the producer's result to ViewModelStoreOwner; a result of any other type throws
 * ClassCastException when invoked.
 */
package com.seltanix.weibu.ui.bottle

import androidx.lifecycle.ViewModelStoreOwner

class BottleFragmentOwnerProvider(
    private val ownerProducer: () -> Any,
) {

    operator fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
