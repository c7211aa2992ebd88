/*
 * Serializable profile of a user with nullable contact, verification, bio and account-status
 * fields, so each field may be absent.
 */
package com.lornemex.campus.lite.model.api.response.bean

import java.io.Serializable

class UserProfile (var phone: String?,
var username: String?,
var name: String?,
var email: String?,
var emailVerify: Boolean?,
var bio: String?,
var isBanned: Boolean?,
var isDisabled: Boolean?) : Serializable {


    companion object {
        /**
         * A fixed serialVersionUID keeps serialized instances readable after compatible class
         * changes.
         */
        private const val serialVersionUID = -6919461967497580385L
    }
}
