/*
 * Holds a message and an error text plus a failed flag, which default to empty and false.
 */
package com.lornemex.campus.lite.api

class ApiMessage (
    private val message: String = "" ,
    private val error: String = "" ,
    private val failed: Boolean = false) {
    fun getMessage(): String = message
    fun getError(): String = error
    fun isFailed(): Boolean = failed
}
