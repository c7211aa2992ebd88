/*
 * Holds a reference content's title and body text, taken once at construction, for display.
 */
package com.lornemex.campus.lite.main.reference

import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.model.api.response.bean.ReferenceContent

class ReferenceContentViewModel(
    referenceContent: ReferenceContent
) : ViewModel() {

    val title: String = referenceContent.title
    val content: String = referenceContent.content
}
