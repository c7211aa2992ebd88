/*
 * Per-user app settings: rating, restore and funding switches, ad count, user type, funding texts
 * and features, a VipPromo and a mail flag.
 */
package com.lornemex.campus.lite.model.api.response.bean

class UserConfig(
    var showRating: Boolean?,
    var adCount: Int?,
    var showRestore: Boolean?,
    var userType: Int?,
    var showFunding: Boolean?,
    var fundingFeatures: List<String>?,
    var vipPromo: VipPromo?,
    var fundingBtn: String,
    var fundingDiscount: String,
    var fundingDetail: String,
    var hasMail: Boolean,
)
