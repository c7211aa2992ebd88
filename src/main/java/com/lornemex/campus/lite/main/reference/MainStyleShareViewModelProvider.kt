/*
 * Resolves a MainStyleShareViewModel for the fragment by delegating every invoke to getSharedViewModel with the
 * fragment, the qualifier and both factory lambdas.
 */
package com.lornemex.campus.lite.main.reference

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/** 取得 MainStyleShareViewModel。 */
private class MainStyleShareViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerFactory: () -> ViewModelOwner,
    private val parametersFactory: (() -> ParametersHolder)?
) : () -> ViewModel {
    /**
     * The qualifier may be null, and the two factories are passed as lambdas rather than evaluated
     * here.
     */
    override fun invoke(): ViewModel = fragment.getSharedViewModel<MainStyleShareViewModel>(
        qualifier,
        ownerFactory,
        parametersFactory
    )
}
