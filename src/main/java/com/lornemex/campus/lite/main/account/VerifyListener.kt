/*
 * Declares one callback through which an implementer receives a message string.
 */
package com.lornemex.campus.lite.main.account

interface VerifyListener {
    //region onMessage
    fun onMessage(message: String)
    //endregion

}
