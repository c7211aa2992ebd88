/*
 * Serializable holder for update, article and reason strings. Any of them may be null, so readers
 * must handle missing text.
 */
package com.lornemex.campus.lite.model.api.response.bean

import java.io.Serializable

class LegislativeReason (
    val update: String?,
    val article: String?,
    val reason: String?,
    ): Serializable {
        companion object {
            private const val serialVersionUID = -6919461967497580385L
        }
    }
