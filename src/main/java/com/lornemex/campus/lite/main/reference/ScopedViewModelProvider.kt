/*
 * Resolves SearchViewModel through a.a from a ComponentCallbacks rather than a fragment,
 * forwarding the nullable qualifier and both factory lambdas unevaluated on every invoke.
 */
package com.lornemex.campus.lite.main.reference

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import j.c.b.a.d.a.a

/** 取得 SearchViewModel。 */
private class ScopedViewModelProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: j.c.c.k.a?,
    private val parametersFactory: () -> Any?,
    private val extrasFactory: () -> Any?
) : () -> ViewModel {
    override fun invoke(): ViewModel = a.a(
        callbacks,
        qualifier,
        SearchViewModel::class,
        parametersFactory,
        extrasFactory
    )
}
