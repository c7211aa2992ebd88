/*
 * Builds the display data for one revised article. The title has the article number inserted, so
 * number "12" gives "第 12 條". The content prefers the relate repository's section for this pCode
 * and number. Otherwise it uses the revision's own text passed through
 * ArticleFormatter.stripPunctuation.
 */
package com.lornemex.campus.lite.main.article

import android.text.SpannableString
import androidx.lifecycle.ViewModel
import androidx.lifecycle.z
import com.lornemex.campus.lite.model.api.response.bean.RevisionArticleInfo
import com.lornemex.campus.lite.repository.ReferenceFactory
import com.lornemex.campus.lite.f.share.ArticleFormatter
import com.lornemex.campus.lite.util.CommonUtils

class RevisionArticleViewModel(private val pCode: String, val revisionArticleInfo: RevisionArticleInfo) : ViewModel() {
    var title = String.format("第 %s 條", revisionArticleInfo.number)
    val content = z<SpannableString>()

    init {
        val relateRepository =
            ReferenceFactory.instance.createRelateActRepository()
        // A null number is looked up as an empty string, and null content is formatted as an empty
        // string.
        val section = relateRepository.findRelateByNumber(
            pCode,
            revisionArticleInfo.number ?: ""
        )
        if (section != null)
            content.q(CommonUtils.instance.buildArticleSpannable(section))
        else
            content.q(SpannableString(ArticleFormatter().stripPunctuation(revisionArticleInfo.content ?: "")))

    }

}
