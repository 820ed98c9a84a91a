/*
 * Returns the hosting activity's default ViewModel factory, so view models are built the way the
 * activity would build them.
 */
package com.seltanix.weibu.ui.bottle

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class BottleFragmentActivityFactoryProvider(private val fragment: Fragment) {

    operator fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
