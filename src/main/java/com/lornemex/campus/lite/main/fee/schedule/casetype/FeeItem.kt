/*
 * Holds one reference entry for a fee type: objType, pCode and number.
 */
package com.lornemex.campus.lite.main.fee.schedule.casetype

class FeeItem(
    private val objType: String,
    val pCode: String,
    val number: String
)
