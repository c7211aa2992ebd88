/*
 * Holds the same four fields as CompleteProFinishBean plus a required likeFeature string.
 */
package com.lornemex.campus.lite.model.api.request

class FavoriteFeatureTrialBean(
    var track_id: String,
    var distinct_id: String,
    var platform: Int,
    var email: String,
    var likeFeature: String,
){
}
