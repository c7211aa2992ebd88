/*
 * Keeps the number of a ReferenceDetailResponse, copied into a property when the ViewModel is
 * built.
 */
package com.lornemex.campus.lite.main.reference

import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.model.api.response.ReferenceDetailResponse

class ReferenceNumberInfoViewModel(
    referenceDetailResponse: ReferenceDetailResponse
) : ViewModel() {

    val number = referenceDetailResponse.number
}
