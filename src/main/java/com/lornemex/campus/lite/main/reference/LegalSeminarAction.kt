/*
 * Singleton function that forwards each call to the 法律座談 category's refreshAction, read anew each
 * time.
 */
package com.lornemex.campus.lite.main.reference

/** 執行法律座談分類的 refreshAction。 */
object LegalSeminarAction : () -> Unit {
    override fun invoke() = openLegalSeminar()
    private fun openLegalSeminar() {
        ReferenceFragment.ReferenceCategory.法律座談.refreshAction.invoke()
    }
}
