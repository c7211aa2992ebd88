/*
 * Holds the same four nullable fields as BannerClickBean, for a banner close.
 */
package com.lornemex.campus.lite.model.api.request

class BannerCloseBean (
    var userType: Int?,
    var platform: Int?,
    var track_id: String?,
    var banner_id: String?,
){}
