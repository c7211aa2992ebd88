/*
 * Serializable reference record keyed by pCode, with title and date; all three nullable but
 * default to empty.
 */
package com.lornemex.campus.lite.model.api.response.bean

import java.io.Serializable

class SyncDBCheckReferenceData(
        var pCode: String? = "",
        var title: String? = "",
        var date: String? = "",
) : Serializable {
    companion object {
        /**
         * Same fixed serialization ID as the act record.
         */
        private const val serialVersionUID = -6919461967497580385L
    }
}
