/*
 * Exposes a Link's url as the row id and its label as the display text.
 */
package com.lornemex.campus.lite.main.act.mark

import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.model2.Link

class ContentViewModel(contentEntity: Link) : ViewModel() {

    val referenceId: String = contentEntity.url ?: ""
    val contentText: String = contentEntity.label ?: ""

}
