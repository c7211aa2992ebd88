/*
 * Holds nullable user type, platform, track id and banner id for a banner click.
 */
package com.lornemex.campus.lite.model.api.request

class BannerClickBean (
    var userType: Int?,
    var platform: Int?,
    var track_id: String?,
    var banner_id: String?,
){}
