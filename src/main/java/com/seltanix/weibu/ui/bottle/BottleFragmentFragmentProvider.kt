/*
 * Returns the fragment it was built with, unchanged, on every call.
 */
package com.seltanix.weibu.ui.bottle

import androidx.fragment.app.Fragment

class BottleFragmentFragmentProvider(private val fragment: Fragment) {

    operator fun invoke(): Fragment {
        return fragment
    }
}
