/*
 * A single callback that receives one String value.
 */
package com.lornemex.campus.lite.main

interface StringAction {
    fun accept(text: String)
}
