/*
 * Request data holding a device track id, which Gson writes under the name track_id.
 */
package com.lornemex.campus.lite.model.api.request

import com.google.gson.annotations.SerializedName

class TrackIdBean(@SerializedName("track_id") var trackId: String)
