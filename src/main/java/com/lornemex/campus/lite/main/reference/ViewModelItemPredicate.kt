/*
 * Singleton predicate that returns true only for VocReferenceViewModel instances and false for
 * any other ViewModel.
 */
package com.lornemex.campus.lite.main.reference

import androidx.lifecycle.ViewModel

internal object ViewModelItemPredicate : (ViewModel) -> Boolean {
    override fun invoke(item: ViewModel): Boolean = item is VocReferenceViewModel
}
