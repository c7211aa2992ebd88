/*
 * Holds the number field of a ReferenceDetailResponse, read once at construction, for view
 * binding.
 */
package com.lornemex.campus.lite.main.reference

import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.model.api.response.ReferenceDetailResponse

class ReferenceNumberViewModel(
    referenceDetailResponse: ReferenceDetailResponse
) : ViewModel() {

    val number = referenceDetailResponse.number
}
