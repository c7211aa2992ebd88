/*
 * Carries a country code, phone number and the received SMS verification code.
 */
package com.lornemex.campus.lite.model.api.request

class VerifySmsBean(var countryCode:String = "", var phone:String = "", var verifyCode:String) {
}
