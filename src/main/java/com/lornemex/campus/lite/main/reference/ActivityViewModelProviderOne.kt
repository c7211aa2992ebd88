/*
 * Calls a.a with the host activity in both argument positions; requireActivity throws
 * IllegalStateException if the fragment is detached.
 */
package com.lornemex.campus.lite.main.reference

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

/** 以宿主 Activity 建立擁有者物件。 */
private class ActivityViewModelProviderOne(
    private val fragment: Fragment
) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner =
        ViewModelOwner.from(
            fragment.requireActivity(),
            fragment.requireActivity()
        )
}
