/*
 * Turns the number from a ReferenceDetailResponse into a fixed caption, so number 748 gives "釋字第
 * 748 號".
 */
package com.lornemex.campus.lite.main.reference

import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.model.api.response.ReferenceDetailResponse

class InterpretationTitleViewModel(
    referenceDetailResponse: ReferenceDetailResponse
) : ViewModel() {
    val interpretationTitle: String = "釋字第 ${referenceDetailResponse.number} 號"
}
