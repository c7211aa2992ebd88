/*
 * Holds required track id, distinct id and platform values alongside a non-null email.
 */
package com.lornemex.campus.lite.model.api.request

class CompleteProFinishBean(
    var track_id: String,
    var distinct_id: String,
    var platform: Int,
    var email: String,
){
}
