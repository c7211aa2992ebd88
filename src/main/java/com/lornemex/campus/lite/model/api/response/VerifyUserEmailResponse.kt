/*
 * Returns a token and profile after email verification, both nullable.
 */
package com.lornemex.campus.lite.model.api.response

import com.lornemex.campus.lite.model.api.response.bean.UserProfile

class VerifyUserEmailResponse(
    var token: String?,
    var profile: UserProfile?
)
