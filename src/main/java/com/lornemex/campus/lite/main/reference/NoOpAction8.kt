/*
 * Singleton no-argument function whose invoke calls an empty method and returns Unit.
 */
package com.lornemex.campus.lite.main.reference

object NoOpAction8 : () -> Unit {
    override fun invoke() = perform()
    private fun perform() {}
}
