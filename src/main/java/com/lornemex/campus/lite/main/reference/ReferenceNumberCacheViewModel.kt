/*
 * Stores the number taken from a ReferenceDetailResponse at construction so a view can bind it.
 */
package com.lornemex.campus.lite.main.reference

import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.model.api.response.ReferenceDetailResponse

class ReferenceNumberCacheViewModel(
    referenceDetailResponse: ReferenceDetailResponse
) : ViewModel() {

    val number = referenceDetailResponse.number
}
