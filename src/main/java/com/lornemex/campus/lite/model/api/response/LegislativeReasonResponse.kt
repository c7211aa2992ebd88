/*
 * Wraps an optional list of legislative reason versions and is Serializable with a fixed
 * serialVersionUID.
 */
package com.lornemex.campus.lite.model.api.response

import com.lornemex.campus.lite.model.api.response.bean.LegislativeReason
import java.io.Serializable

class LegislativeReasonResponse(val versions: List<LegislativeReason>?) : Serializable {
    companion object {
        private const val serialVersionUID: Long = -6919461967497580385L
    }
}
