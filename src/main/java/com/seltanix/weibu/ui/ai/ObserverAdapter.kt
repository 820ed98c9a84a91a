/*
 * Wraps a lambda as a LiveData Observer whose equality and hash follow the wrapped function, so
 * two adapters around one lambda count as one observer.
 */
package com.seltanix.weibu.ui.ai

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * LiveData Observer 适配器
 */
internal class ObserverAdapter(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) = function(value)
    override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter &&
            functionDelegate == other.functionDelegate

    override fun hashCode() = functionDelegate.hashCode()
    override fun getFunctionDelegate(): Function<*> = function
}
