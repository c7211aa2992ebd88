/*
 * Carries the act and reference check lists from a database check call; either list may be null.
 */
package com.lornemex.campus.lite.model.api.response

import com.lornemex.campus.lite.model.api.response.bean.SyncDBCheckActData
import com.lornemex.campus.lite.model.api.response.bean.SyncDBCheckReferenceData
import java.io.Serializable

class SyncDBCheckResponse(
    var acts: List<SyncDBCheckActData>?,
    var refs: List<SyncDBCheckReferenceData>?,
    var showInfo: Boolean? = false
) : Serializable {

    companion object {
        /**
         * A fixed serialVersionUID keeps Java serialization of this class compatible across
         * builds.
         */
        private const val serialVersionUID = -6919461967497580385L
    }
}
