/*
 * Like NumberViewModel, exposes the response's number unchanged, with the type that the response
 * declares.
 */
package com.lornemex.campus.lite.main.reference

import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.model.api.response.ReferenceDetailResponse

class ReferenceNumberViewModel2(
    referenceDetailResponse: ReferenceDetailResponse
) : ViewModel() {

    val number = referenceDetailResponse.number
}
