/*
 * Passes one callbacks object to a.a twice: once through a hard cast to ViewModelStoreOwner, which
 * throws ClassCastException on mismatch, and once as SavedStateRegistryOwner or null.
 */
package com.lornemex.campus.lite.main.reference

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import j.c.b.a.a

private class ComponentSavedStateProvider(
    private val callbacks: ComponentCallbacks
) : () -> a {
    override fun invoke(): a =
        a.a(
            callbacks as ViewModelStoreOwner,
            callbacks as? SavedStateRegistryOwner
        )
}
