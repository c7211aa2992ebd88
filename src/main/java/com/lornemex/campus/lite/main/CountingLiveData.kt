/*
 * LiveData subclass that hands every observer to a SequencedObserver holding the shared version
 * counter. It keeps a map from each original observer to its wrapper, so callers can remove an
 * observer by passing the original.
 */
package com.lornemex.campus.lite.main

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import java.util.concurrent.atomic.AtomicInteger

// Observers are wrapped together with a shared version counter that every setValue increments.
class CountingLiveData<T> : MutableLiveData<T>() {
    private val version = AtomicInteger(0)

    private val wrappedObservers = HashMap<Observer<in T>, Observer<T>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrapper = SequencedObserver(version, observer)
        wrappedObservers[observer] = wrapper

        super.observe(owner, wrapper)
    }

    override fun observeForever(observer: Observer<in T>) {
        val wrapper = SequencedObserver(version, observer)
        wrappedObservers[observer] = wrapper
        super.observeForever(wrapper)
    }

    /**
     * Observers never registered here, or already removed, are ignored.
     */
    override fun removeObserver(observer: Observer<in T>) {
        val wrapper = wrappedObservers[observer]
        if (wrapper != null) {
            wrappedObservers.remove(observer)
            super.removeObserver(wrapper)
        } else if (wrappedObservers.values.removeAll { it === observer }) {
            super.removeObserver(observer)
        }
    }

    /**
     * The counter increments before dispatch, so wrappers see the new version during delivery;
     * postValue also ends up here on the main thread.
     */
    override fun setValue(value: T?) {
        version.incrementAndGet()
        super.setValue(value)
    }
}
