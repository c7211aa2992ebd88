/*
 * MutableLiveData that raises a pending flag on every setValue; emitNull sets null at once, and
 * postNull queues it for the main thread.
 */
package com.lornemex.campus.lite.util

import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T>: MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    fun emitNull() {
        value = null
    }

    fun postNull() {
        postValue(null)
    }

}
