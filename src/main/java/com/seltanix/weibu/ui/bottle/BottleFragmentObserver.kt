/*
 * Wraps a Kotlin function as a LiveData Observer that forwards each value to it. Equality and hash
 * come from the wrapped function, so two adapters around the same function instance compare equal.
 */
package com.seltanix.weibu.ui.bottle

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class BottleFragmentObserver(
    val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        // Only an object that is both an Observer and a FunctionAdapter can be equal, and only
        // when the delegates match.
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
