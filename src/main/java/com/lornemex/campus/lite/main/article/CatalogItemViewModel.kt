/*
 * Backs one catalog row: it loads the headings of the two relate ids in idPair for a range label,
 * builds an indented copy of the catalog label, and passes row clicks to the showFragment callback
 * given by the owner.
 */
package com.lornemex.campus.lite.main.article

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.model2.Score
import com.lornemex.campus.lite.repository.RelateActRepository

class CatalogItemViewModel(
        articleRepository: RelateActRepository,
        catalogEntity: Score,
        pCode: String,
        idPair: Pair<Int, Int>,
        private val showFragment: () -> Unit
) : ViewModel() {

    val leadingTitle: MutableLiveData<String> = MutableLiveData()
    val trailingTitle: MutableLiveData<String> = MutableLiveData()
    var indentedName: String = catalogEntity.label
        private set

    init {
        articleRepository.findRelateByIdAsync(pCode, idPair.first) {
            leadingTitle.value = String.format("§%s -", it.heading)
        }
        articleRepository.findRelateByIdAsync(pCode, idPair.second) {
            trailingTitle.value = String.format("§%s", it.heading)
        }
        // Indent the name by the catalog level
        val tabs = StringBuilder()
        // Adds one pair of tabs per level in passed, so passed = 2 gives four leading tabs; with
        // passed at 0 or below the range is empty and the label stays plain.
        for (i in 1..catalogEntity.passed) {
            tabs.append("\t\t")
        }
        tabs.append(catalogEntity.label)
        indentedName = tabs.toString()
    }

    fun triggerShowFragment() {
        showFragment()
    }
}
