/*
 * Invoking this runs refreshAction of the 實務決議 reference category.
 */
package com.lornemex.campus.lite.main.reference

object OpenPracticeResolutions : () -> Unit {
    override operator fun invoke() =
        ReferenceFragment.ReferenceCategory.實務決議.refreshAction()
}
