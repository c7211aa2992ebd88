/*
 * Holds a message and an error text plus a failed flag, which default to empty and false.
 */
package com.lornemex.campus.lite.api

class ApiMessage (
    val message: String = "" ,
    val error: String = "" ,
    val failed: Boolean = false)
