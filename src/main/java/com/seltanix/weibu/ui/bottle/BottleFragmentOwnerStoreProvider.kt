/*
 * Returns the lazily resolved owner's ViewModelStore, creating the owner on the first call if it
 * does not exist yet.
 */
package com.seltanix.weibu.ui.bottle

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class BottleFragmentOwnerStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) {

    operator fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
