/*
 * Singleton function that forwards each invocation to the 行政函釋 category's refreshAction, reading
 * it from the enum entry each time.
 */
package com.lornemex.campus.lite.main.reference

/** 執行行政函釋分類的 refreshAction。 */
object AdministrativeRulingsAction : () -> Unit {
    override fun invoke() = openAdministrativeRulings()
    private fun openAdministrativeRulings() {
        ReferenceFragment.ReferenceCategory.行政函釋.refreshAction.invoke()
    }
}
