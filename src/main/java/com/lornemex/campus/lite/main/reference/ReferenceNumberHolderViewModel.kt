/*
 * Exposes the number of the ReferenceDetailResponse it is built from, read once at construction.
 */
package com.lornemex.campus.lite.main.reference

import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.model.api.response.ReferenceDetailResponse

class ReferenceNumberHolderViewModel(
    referenceDetailResponse: ReferenceDetailResponse
) : ViewModel() {

    val number = referenceDetailResponse.number
}
