/*
 * Passes one callbacks object to a.a twice: once through a hard cast to ViewModelStoreOwner, which
 * throws ClassCastException on mismatch, and once as SavedStateRegistryOwner or null.
 */
package com.lornemex.campus.lite.main.reference

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

private class ComponentSavedStateProvider(
    private val callbacks: ComponentCallbacks
) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner =
        ViewModelOwner(
            callbacks as ViewModelStoreOwner,
            callbacks as? SavedStateRegistryOwner
        )
}
