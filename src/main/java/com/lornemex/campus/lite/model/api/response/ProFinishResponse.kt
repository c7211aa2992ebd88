/*
 * Two button labels, a string list and two trial flags, all nullable.
 */
package com.lornemex.campus.lite.model.api.response

class ProFinishResponse(
    var sentBtnText :String? ,
    var sent1DayBtnText :String? ,
    var finishList :List<String>? ,
    var sentTrial :Boolean? ,
    var sent1DayTrial :Boolean?
)
