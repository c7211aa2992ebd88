/*
 * Returns the token and profile after a user info edit; both may be null, and the class is
 * Java-serializable.
 */
package com.lornemex.campus.lite.model.api.response

import com.lornemex.campus.lite.model.api.response.bean.UserProfile
import java.io.Serializable

class UserInfoEditResponse(
        val token: String?,
        val profile: UserProfile?)
    : Serializable {

    companion object {
        private const val serialVersionUID = -6919461967497580385L
    }
}
