/*
 * Gson writes guestId under the key track_id. userFlows and records default to empty lists, but
 * searchWords must always be given.
 */
package com.lornemex.campus.lite.model.api.request

import com.lornemex.campus.lite.model.api.response.bean.Record

import com.google.gson.annotations.SerializedName

class GuestCloseBean(
    @SerializedName("track_id") var guestId : String,
    var usageTime : Int,
    var userFlows : List<String> = ArrayList(),
    var records : List<Record> = ArrayList(),
    var searchWords : List<String>
)
