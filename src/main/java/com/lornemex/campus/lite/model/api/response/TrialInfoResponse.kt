/*
 * Holds trial details; every field is nullable, and dueAt and endAt stay raw strings.
 */
package com.lornemex.campus.lite.model.api.response

class TrialInfoResponse(
        var title: String?,
        var subtitle: String?,
        var type: String?,
        var key: String?,
        var period: Int?,
        var dueAt: String?,
        var endAt: String?
)
