/*
 * Exposes a Link for binding, with its url as title and its label as body.
 */
package com.lornemex.campus.lite.main.reference

import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.model2.Link

class ContentViewModel(contentEntity: Link) : ViewModel() {
    val title = contentEntity.url
    val body = contentEntity.label
}
