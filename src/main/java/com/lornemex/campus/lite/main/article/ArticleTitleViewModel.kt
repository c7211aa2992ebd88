/*
 * ViewModel whose title is a read-only val that never changes.
 */
package com.lornemex.campus.lite.main.article

import androidx.lifecycle.ViewModel

class ArticleTitleViewModel : ViewModel() {
    val title = ""
}
