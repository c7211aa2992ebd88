/*
 * Serializable act record with a title and date; both nullable yet default to empty strings.
 */
package com.lornemex.campus.lite.model.api.response.bean

import java.io.Serializable

class SyncDBCheckActData(
        var title: String? = "",
        var date: String? = "",
) : Serializable {
    companion object {
        /**
         * A fixed ID keeps Java serialization stable when the class changes.
         */
        private const val serialVersionUID = -6919461967497580385L
    }
}
