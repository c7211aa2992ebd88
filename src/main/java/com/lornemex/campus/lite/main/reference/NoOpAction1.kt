/*
 * Singleton no-argument function whose invoke calls an empty method and returns Unit.
 */
package com.lornemex.campus.lite.main.reference

// 佔位函式物件
object NoOpAction1 : () -> Unit {
    override fun invoke() = perform()
    private fun perform() {}
}
