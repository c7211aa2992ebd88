/*
 * Exposes an Article's slug as id, and its body, summary and note as title, subtitle and summary.
 * Each falls back to fixed text when null or empty.
 */
package com.lornemex.campus.lite.main.article

import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.model2.Article

class ActMoreInfoViewModel(actEntity: Article) : ViewModel() {
    val id = actEntity.slug
    val title = if (!actEntity.body.isNullOrEmpty()) actEntity.body else "無"
    val subtitle = if (!actEntity.summary.isNullOrEmpty()) actEntity.summary else "無"
    val summary = if (!actEntity.note.isNullOrEmpty()) actEntity.note else "無"

}
