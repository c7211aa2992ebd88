/*
 * Mutable login fields: country code, account and password, each defaulting to empty.
 */
package com.lornemex.campus.lite.model

class LoginData(
        var countryCode: String = "",
        var account: String = "",
        var password: String = ""
) {
}
