/*
 * Returns the hosting activity's ViewModelStore, so view models kept there are scoped to the
 * activity rather than the fragment.
 */
package com.seltanix.weibu.ui.bottle

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class BottleFragmentActivityStoreProvider(private val fragment: Fragment) {

    operator fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
