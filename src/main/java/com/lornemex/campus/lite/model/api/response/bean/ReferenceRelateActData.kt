/*
 * Serializable wrapper around a list of ReferenceRelateAct. Its elements are also Serializable,
 * which Java serialization of the wrapper needs.
 */
package com.lornemex.campus.lite.model.api.response.bean

import java.io.Serializable

class ReferenceRelateActData(
    val relateActList: List<ReferenceRelateAct>
):Serializable {
    companion object {
        private const val serialVersionUID = -6919461967497580385L
    }
}
