/*
 * usageTime, trackId and searchWords are required, while userFlows and records default to empty
 * ArrayLists.
 */
package com.lornemex.campus.lite.model.api.request

import com.lornemex.campus.lite.model.api.response.bean.Record

class MemberCloseBean(
    var usageTime : Int,
    var trackId : String,
    var userFlows : List<String> = ArrayList(),
    var records : List<Record> = ArrayList(),
    var searchWords : List<String>
)
