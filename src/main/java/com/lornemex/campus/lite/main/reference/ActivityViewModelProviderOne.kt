/*
 * Calls a.a with the host activity in both argument positions; requireActivity throws
 * IllegalStateException if the fragment is detached.
 */
package com.lornemex.campus.lite.main.reference

import androidx.fragment.app.Fragment
import j.c.b.a.a

/** 以宿主 Activity 建立擁有者物件。 */
private class ActivityViewModelProviderOne(
    private val fragment: Fragment
) : () -> a {
    override fun invoke(): a =
        a.a(
            fragment.requireActivity(),
            fragment.requireActivity()
        )
}
