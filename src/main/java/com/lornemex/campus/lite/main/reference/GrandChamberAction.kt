/*
 * Singleton function that forwards each call to the 大法庭 category's refreshAction, read anew each
 * time.
 */
package com.lornemex.campus.lite.main.reference

/** 執行大法庭分類的 refreshAction。 */
object GrandChamberAction : () -> Unit {
    override fun invoke() = openGrandChamber()
    private fun openGrandChamber() {
        ReferenceFragment.ReferenceCategory.大法庭.refreshAction.invoke()
    }
}
