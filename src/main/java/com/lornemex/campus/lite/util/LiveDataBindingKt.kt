/*
 * Lifecycle-bound LiveData helpers: observe forwards each value to a callback, and bindVisibility
 * shows or hides a view from a Boolean.
 */
package com.lornemex.campus.lite.util

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner

fun <T> LifecycleOwner.observe(
    liveData: LiveData<T>,
    onChanged: (T) -> Unit
) {
    liveData.observe(this@observe) { onChanged(it) }
}

/** 根据LiveData的值绑定View控件的可见性 */
fun LifecycleOwner.bindVisibility(liveData: LiveData<Boolean>, view: View?) {
    liveData.observe(this) { visible ->
        if (visible == true) {
            view?.visibility = View.VISIBLE
        } else {
            view?.visibility = View.GONE
        }
    }
}

/** observe with the owner as the first argument, as most screens call it. */
@JvmName("observeWithOwner")
fun <T> observe(owner: LifecycleOwner, liveData: LiveData<T>, onChanged: (T) -> Unit) =
    owner.observe(liveData, onChanged)

/** bindVisibility with the owner as the first argument, as most screens call it. */
@JvmName("bindVisibilityWithOwner")
fun bindVisibility(owner: LifecycleOwner, liveData: LiveData<Boolean>, view: View?) =
    owner.bindVisibility(liveData, view)
