/*
 * In onDrawOver, walks the RecyclerView's children and maps each one to a position with
 * parent.getChildAdapterPosition.
 * getSectionTitle then reads the entry at that index of viewModelList. For ActViewModel and
 * CommentViewModel it passes a name or title to action. For ItemDetailViewModel and
 * ReferenceArticleItem it reads the first article's slug as the title.
 */
package com.lornemex.campus.lite.main

import android.graphics.Canvas
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.lornemex.campus.lite.main.article.ActViewModel
import com.lornemex.campus.lite.main.article.CommentViewModel
import com.lornemex.campus.lite.main.article.ItemDetailViewModel
import com.lornemex.campus.lite.main.reference.ReferenceArticleItem

class SectionHeaderDecoration(
    private val viewModelList: List<ViewModel>,
    private val action: StringAction,
) : RecyclerView.ItemDecoration() {
    private fun getSectionTitle(position: Int): CharSequence {
        var title: CharSequence = ""
        // A negative position (a removed child) or one at or past the list size gives null, which
        // matches no branch, so the title stays empty.
        when (val vm = if (position >= 0 && viewModelList.size > position) viewModelList[position] else null) {
            is ActViewModel -> {
                vm.actEntity.attachment?.name?.let { action.accept(it) }
            }

            is CommentViewModel -> action.accept(vm.title)
            is ItemDetailViewModel -> title = vm.section.articles?.firstOrNull()?.slug ?: ""
            is ReferenceArticleItem -> title = vm.articleEntity.articles?.firstOrNull()?.slug?: ""
        }
        return title
    }

    override fun onDrawOver(
        c: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.onDrawOver(c, parent, state)
        val childCount = parent.childCount
        // The range includes childCount. getChildAt returns null for that index, and child?.let
        // skips it.
        for (i in 0..childCount) {
            val child = parent.getChildAt(i)
            child?.let {
                val position = parent.getChildAdapterPosition(it)
                getSectionTitle(position)
            }
        }
    }
}
