/*
 * Bundles a user profile with two separate lists of LawLinkInfo, lawRes and links; any of the
 * three may be null.
 */
package com.lornemex.campus.lite.model.api.response

import com.lornemex.campus.lite.model.api.response.bean.LawLinkInfo
import com.lornemex.campus.lite.model.api.response.bean.UserProfile

class HomeInfoResponse (
    var profile: UserProfile?,
    var lawRes: List<LawLinkInfo>?,
    var links: List<LawLinkInfo>?
        )
