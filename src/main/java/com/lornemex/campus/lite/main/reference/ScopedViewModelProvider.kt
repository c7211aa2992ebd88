/*
 * Resolves SearchViewModel through a.a from a ComponentCallbacks rather than a fragment,
 * forwarding the nullable qualifier and both factory lambdas unevaluated on every invoke.
 */
package com.lornemex.campus.lite.main.reference

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/** 取得 SearchViewModel。 */
@OptIn(KoinInternalApi::class)
private class ScopedViewModelProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val ownerFactory: () -> ViewModelOwner,
    private val parametersFactory: (() -> ParametersHolder)?
) : () -> ViewModel {
    override fun invoke(): ViewModel = ViewModelProvider(
        ownerFactory().storeOwner,
        getViewModelFactory(ownerFactory, SearchViewModel::class, qualifier, parametersFactory, null, callbacks.getKoinScope())
    ).get(SearchViewModel::class.java)
}
