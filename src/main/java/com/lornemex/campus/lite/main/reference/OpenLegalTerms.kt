/*
 * Invoking this runs refreshAction of the 法律用語 reference category.
 */
package com.lornemex.campus.lite.main.reference

object OpenLegalTerms : () -> Unit {
    override operator fun invoke() =
        ReferenceFragment.ReferenceCategory.法律用語.refreshAction()
}
