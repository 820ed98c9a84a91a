package com.talledor.common.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * 事件 LiveData：观察者只收到注册之后发出的值，不会收到注册前的旧值（避免页面重建时重复处理同一事件）
 */
open class EventLiveData<T> : MutableLiveData<T>() {

    private var version = 0

    /**
     * Maps each caller's observer to the wrapper registered for it, so removeObserver works with
     * the caller's own object.
     */
    private val wrappers = HashMap<Observer<in T>, Observer<T>>()

    override fun setValue(value: T?) {
        version++
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, wrap(observer))
    }

    override fun observeForever(observer: Observer<in T>) {
        super.observeForever(wrap(observer))
    }

    override fun removeObserver(observer: Observer<in T>) {
        val wrapper = wrappers.remove(observer)
        if (wrapper != null) {
            super.removeObserver(wrapper)
        } else {
            // LiveData itself removes by the wrapper (e.g. when the owner is destroyed).
            wrappers.values.removeAll { it === observer }
            super.removeObserver(observer)
        }
    }

    private fun wrap(observer: Observer<in T>): Observer<T> {
        val startVersion = version
        val wrapper = Observer<T> { if (version > startVersion) observer.onChanged(it) }
        wrappers[observer] = wrapper
        return wrapper
    }
}
