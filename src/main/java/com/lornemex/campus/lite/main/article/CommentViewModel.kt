/*
 * Builds the display strings for one revision entry from a RevisionResponse, and passes the
 * revision id to the showFragment callback when the entry is opened.
 */
package com.lornemex.campus.lite.main.article

import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.share.DateFormatUtil
import com.lornemex.campus.lite.model.api.response.RevisionResponse

class CommentViewModel(private val revisionResponse: RevisionResponse, val showFragment: (revision: String) -> Unit) : ViewModel() {

    /**
     * For example, the name 民法 with a count of 3 gives "民法 • 3條修改".
     */
    var title: String = String.format("%s • %d條修改", revisionResponse.name, revisionResponse.count)

    /**
     * Passes the raw date with the input pattern yyyMMdd and the output pattern yyy.MM.dd, then
     * adds the 異動日期 label in front.
     */
    var dateText: String = String.format("異動日期：%s", DateFormatUtil().convertDateFormat(false, revisionResponse.date, "yyyMMdd", "yyy.MM.dd"))

    fun openRevision() {
        // A null _id means the callback is never invoked.
        revisionResponse._id?.let {
            showFragment.invoke(it)
        }
    }

    // Date format from ROC to governmental name format
    var shortDate: String = DateFormatUtil().convertDateFormat(false, revisionResponse.date, "yyyMMdd", "民國yyy年MM月dd日").substring(0, 9)

}
