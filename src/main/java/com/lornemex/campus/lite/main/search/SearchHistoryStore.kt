/*
 * Keeps recent search words in a Paper book as a newest-first list of distinct entries and reports
 * each saved word to Analytics.
 */
package com.lornemex.campus.lite.main.search

import com.lornemex.campus.lite.data.Analytics
import com.lornemex.campus.lite.data.DataType
import com.lornemex.campus.lite.data.PrefKey

import io.paperdb.Paper

object SearchHistoryStore {
    fun saveSearchWord(searchContent: String) {
        if (searchContent.isEmpty()) return
        val book = Paper.book(DataType.SearchWordInfo.name)
        val searchInfo = book.read<MutableList<String>?>(PrefKey.searchWordData.name) ?: mutableListOf()
        // move the word to the front, keeping at most 20 entries
        val index = searchInfo.indexOf(searchContent)
        if (index != -1) searchInfo.removeAt(index)
        searchInfo.add(0, searchContent)
        // Example: saving a 21st new word pushes the oldest word, now at index 20, off the end. A
        // repeated word is moved rather than added twice, so the size does not grow.
        if (searchInfo.size > 20) searchInfo.removeAt(searchInfo.size - 1)
        book.write(PrefKey.searchWordData.name, searchInfo)
        Analytics.instance.addSearchWord(searchContent)
    }
}
