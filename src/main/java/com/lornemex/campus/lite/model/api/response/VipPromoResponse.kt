/*
 * Carries the promo beginTS value as a nullable Long.
 */
package com.lornemex.campus.lite.model.api.response

class VipPromoResponse(
    var beginTS: Long?
)
