/*
 * Calls a.a with the host activity as both arguments; requireActivity throws IllegalStateException
 * when the fragment is detached.
 */
package com.lornemex.campus.lite.main.reference

import androidx.fragment.app.Fragment
import j.c.b.a.a

private class ActivityViewModelProviderThree(
    private val fragment: Fragment
) : () -> a {
    override fun invoke(): a =
        a.a(
            fragment.requireActivity(),
            fragment.requireActivity()
        )
}
