/*
 * Carries a country code, phone number and username, all required non-null strings.
 */
package com.lornemex.campus.lite.model.api.request

class CheckNameBean (
    var countryCode: String,
    var phone: String,
    var username: String,
){
}
