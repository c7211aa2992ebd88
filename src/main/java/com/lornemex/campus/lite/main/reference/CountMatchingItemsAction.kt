/*
 * Counts the adapter's current items that pass ViewModelItemPredicate and hands that count to the
 * fragment's reference view model through pageVocabulary.
 */
package com.lornemex.campus.lite.main.reference

import com.lornemex.campus.lite.main.favorite.SectionIndexAdapter

/**
 * 計算指定條件的項目並觸發單字分頁。
 */
private class CountMatchingItemsAction(
    private val adapter: SectionIndexAdapter,
    private val fragment: ReferenceFragment
) : () -> Unit {
    override fun invoke() { countMatchingItems() }

    fun countMatchingItems() {
        val predicate = ViewModelItemPredicate
        // With no header items, or an empty list, the count is zero and is still passed on.
        val count = adapter.items.count { predicate(it) }

        fragment.referenceViewModel.pageVocabulary(count)
    }
}
