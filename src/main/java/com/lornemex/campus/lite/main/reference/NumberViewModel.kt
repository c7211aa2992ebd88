/*
 * Exposes the number from a ReferenceDetailResponse unchanged, with the type that the response
 * declares.
 */
package com.lornemex.campus.lite.main.reference

import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.model.api.response.ReferenceDetailResponse

class NumberViewModel(referenceDetailResponse: ReferenceDetailResponse) : ViewModel() {
    val number = referenceDetailResponse.number
}
