/*
 * Calls a.a with the host activity as both arguments; requireActivity throws IllegalStateException
 * when the fragment is detached.
 */
package com.lornemex.campus.lite.main.reference

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

private class ActivityViewModelProviderTwo(
    private val fragment: Fragment
) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner =
        ViewModelOwner.from(
            fragment.requireActivity(),
            fragment.requireActivity()
        )
}
