/*
 * Serializable record of an act's pCode, type and name, each defaulting to an empty string.
 */
package com.lornemex.campus.lite.model

import java.io.Serializable

class Act(
        var pCode: String = "",
        var type: String = "",
        var name: String = "") : Serializable{

    companion object {
        private const val serialVersionUID = -6919461967497580385L
    }
}
