/*
 * Builds the display text for one Article once, at construction, and forwards its list and open
 * actions to the two callbacks supplied by the caller, passing the article's title and subtitle.
 */
package com.lornemex.campus.lite.main.article

import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.share.DateFormatUtil
import com.lornemex.campus.lite.model2.Article

class ActViewModel(val actEntity: Article, private val noticeChange: (String, String) -> Unit, private val viewAct: (String) -> Unit) : ViewModel() {

    val title: String
    val moveDateText: String


    init {
        // The （廢） suffix is added when isEnabled is true, not when it is false.
        title = if (actEntity.isEnabled) {
            String.format("%s（廢）", actEntity.slug)
        } else {
            actEntity.slug
        }

        //日期格式轉換
        var convertedDate = "無"
        // moveDateText shows 無 unless body is non-null and non-empty; in that case it is
        // reformatted from the yyyMMdd pattern to yyy.MM.dd.
        actEntity.body?.let { date ->
            if (date.isNotEmpty()) { // 確保 date 不為 null 且不為空字串
                convertedDate =
                    DateFormatUtil().convertDateFormat(false, date, "yyyMMdd", "yyy.MM.dd")
            }
        }

        moveDateText = String.format("異動日期：%s", convertedDate)
    }

    fun openList(){
        noticeChange(actEntity.title, actEntity.subtitle)
    }

    fun openFragment(){
        viewAct(actEntity.title)
    }

}

typealias ActInfoViewModel = ActViewModel
