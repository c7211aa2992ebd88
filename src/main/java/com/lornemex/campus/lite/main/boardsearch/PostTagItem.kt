/*
 * Wraps one BoardPostTagResponse as a search-result row. The title and the "%d 篇文章" count label
 * are computed once at construction, and openTag asks the main screen, when one exists, to show
 * the tag by its postTagId.
 */
package com.lornemex.campus.lite.main.boardsearch

import androidx.lifecycle.ViewModel

import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.model.api.response.BoardPostTagResponse

class PostTagItem(private val postTag: BoardPostTagResponse) : ViewModel() {
    private val title: String;
    private val countText: String;
    
    init {
        this.title = postTag.title
        this.countText = String.format("%d 篇文章", postTag.postCount)
    }

    fun getTitle(): String {
        return title
    }

    fun getCountText(): String {
        return countText
    }

    fun openTag() {
        val mainScreen = MainApplication.mainScreen
        mainScreen?.openPostTag(postTag.postTagId)
    }
}
