/*
 * Builds the title and change-date text for one bookmarked Article row and routes its clicks. The
 * strings are fixed once in init, and only selected changes later. The open and navigate actions
 * run only while selected is false, and removal always goes through the removeDataFromFolder
 * callback.
 */
package com.lornemex.campus.lite.main.act.mark

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.share.DateFormatUtil
import com.lornemex.campus.lite.model.api.request.bean.BookMarkAct
import com.lornemex.campus.lite.model2.Article

class ArticleMarkViewModel(
    private val initialSelected: Boolean,
    val bookMarkAct: BookMarkAct,
    private val actEntity: Article,
    private val navigateFavActArticleMainFragment: () -> Unit,
    private val removeDataFromFolder: () -> Unit,
) : ViewModel() {

    val selected = MutableLiveData(initialSelected)
    var title: String

    val dateText: String

    init {

        // The title is the article slug, with （廢） appended when isEnabled is set; slug A becomes
        // A（廢）.
        title = actEntity.run {
            if (isEnabled)
                String.format("%s（廢）", slug)
            else
                slug
        }

        if (actEntity.isEnabled)
            title = String.format("%s（廢）", actEntity.slug)

        val validDate = actEntity.body

        // A null or empty body gives 異動日期：無; otherwise the body is reformatted from the yyyMMdd
        // pattern to yyy.MM.dd before insertion.
        dateText =
            String.format(
                "異動日期：%s",
                if (!validDate.isNullOrEmpty())
                    DateFormatUtil().convertDateFormat(
                        false,
                        validDate,"yyyMMdd", "yyy.MM.dd")
                else
                    "無"
            )
    }

    fun setSelected(value: Boolean) {
        selected.value = value
    }

    fun onArticleClick() {
        // A null selected value blocks this and onNavigateClick, since only an explicit false
        // passes.
        if (selected.value == false) {
            MainApplication.mainScreen?.showActFunctionList(
                true,
                actEntity.title,
                actEntity.subtitle
            )
        }
    }

    fun onNavigateClick() {
        if (selected.value == false)
            navigateFavActArticleMainFragment.invoke()
    }

    fun onRemoveClick() {
        removeDataFromFolder.invoke()
    }
}
