/*
 * Holds a catalog entry's label and fills two observable headings by looking up the relate records
 * for both ids in idPair under pCode. The first heading gets a trailing dash, so the two read as a
 * range.
 */
package com.lornemex.campus.lite.main.article

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.model2.Score
import com.lornemex.campus.lite.repository.RelateActRepository

class ArticleSectionViewModel(
        articleRepository: RelateActRepository,
        catalogEntity: Score,
        pCode: String,
        idPair: Pair<Int, Int>,
) : ViewModel() {

    val catalogName = catalogEntity.label
    val leadingTitle: MutableLiveData<String> = MutableLiveData()
    val trailingTitle: MutableLiveData<String> = MutableLiveData()

    init {
        articleRepository.findRelateByIdAsync(pCode, idPair.first) {
            leadingTitle.value = String.format("§%s -", it.heading)
        }
        articleRepository.findRelateByIdAsync(pCode, idPair.second) {
            trailingTitle.value = String.format("§%s", it.heading)
        }
    }
}
