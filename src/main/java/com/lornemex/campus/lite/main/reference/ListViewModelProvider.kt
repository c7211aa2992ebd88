/*
 * Resolves a SearchShareViewModel for the fragment by delegating every invoke to b_2.a with the
 * fragment, the qualifier and both factory lambdas.
 */
package com.lornemex.campus.lite.main.reference

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.main.search2.SearchShareViewModel
import j.c.b.a.d.a.b_2

/** 取得 SearchShareViewModel。 */
private class ListViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: j.c.c.k.a?,
    private val parametersFactory: () -> Any?,
    private val extrasFactory: () -> Any?
) : () -> ViewModel {
    /**
     * The qualifier may be null, and the two factories are passed as lambdas rather than evaluated
     * here.
     */
    override fun invoke(): ViewModel = b_2.a(
        fragment,
        qualifier,
        SearchShareViewModel::class,
        parametersFactory,
        extrasFactory
    )
}
