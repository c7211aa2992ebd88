package com.lornemex.campus.lite.model.api.request

import com.google.gson.annotations.SerializedName

/**
 * @param timestamp 时间戳
 */
class SyncBean(@SerializedName("track_id") var trackId: String, var timestamp: String)
