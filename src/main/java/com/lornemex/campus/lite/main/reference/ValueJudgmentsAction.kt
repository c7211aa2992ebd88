/*
 * Singleton function that forwards each invocation to the 價值裁判 category's refreshAction, reading
 * that property from the enum entry on every call.
 */
package com.lornemex.campus.lite.main.reference

/** 執行價值裁判分類的 refreshAction。 */
object ValueJudgmentsAction : () -> Unit {
    override fun invoke() = openValueJudgments()
    private fun openValueJudgments() {
        ReferenceFragment.ReferenceCategory.價值裁判.refreshAction.invoke()
    }
}
