/*
 * Builds the display data for one revised article. The title has the article number inserted, so
 * number "12" gives "第 12 條". The content prefers the relate repository's section for this pCode
 * and number. Otherwise it uses the revision's own text passed through
 * ArticleFormatter.stripPunctuation.
 */
package com.lornemex.campus.lite.main.article

import android.text.SpannableString
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.lornemex.campus.lite.model.api.response.bean.RevisionArticleInfo
import com.lornemex.campus.lite.repository.ReferenceFactory
import com.lornemex.campus.lite.share.ArticleFormatter
import com.lornemex.campus.lite.util.CommonUtils

class RevisionArticleViewModel(private val pCode: String, val articleInfo: RevisionArticleInfo) : ViewModel() {
    var title = String.format("第 %s 條", articleInfo.number)
    val content = MutableLiveData<SpannableString>()

    init {
        val relateRepository =
            ReferenceFactory.instance.createRelateActRepository()
        // A null number is looked up as an empty string, and null content is formatted as an empty
        // string.
        val section = relateRepository.findRelateByNumber(
            pCode,
            articleInfo.number ?: ""
        )
        if (section != null)
            content.setValue(CommonUtils.instance.buildArticleSpannable(section))
        else
            content.setValue(SpannableString(ArticleFormatter().stripPunctuation(articleInfo.content ?: "")))

    }

}
