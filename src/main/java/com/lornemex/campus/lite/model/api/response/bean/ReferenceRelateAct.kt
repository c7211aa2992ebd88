/*
 * Serializable, mutable pair of pCode and number, both non-null, sharing its serialVersionUID
 * value with the other beans.
 */
package com.lornemex.campus.lite.model.api.response.bean

import java.io.Serializable

class ReferenceRelateAct (
    var pCode: String,
    var number: String
    ): Serializable {
        companion object {
            private const val serialVersionUID = -6919461967497580385L
        }
    }
