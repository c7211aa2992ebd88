/*
 * Invoking this runs refreshAction of the 司法判例 reference category.
 */
package com.lornemex.campus.lite.main.reference

object OpenJudicialPrecedents : () -> Unit {
    override operator fun invoke() =
        ReferenceFragment.ReferenceCategory.司法判例.refreshAction()
}
