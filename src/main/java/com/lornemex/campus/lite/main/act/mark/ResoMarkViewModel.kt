/*
 * Holds the state for one bookmarked Lesson row, the same way the legal row model does. It derives
 * a title with a completed suffix, a date converted from videoUrl, the summary as id, and a
 * LiveData checked flag. The flag blocks openDetail and openInMain while set. Removal goes
 * straight to removeCallback.
 */
package com.lornemex.campus.lite.main.act.mark

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.share.DateFormatUtil
import com.lornemex.campus.lite.model.api.request.bean.BookMarkLaw
import com.lornemex.campus.lite.model2.Lesson

class ResoMarkViewModel(
    private val checked: Boolean,
    val bookMarkLaw: BookMarkLaw,
    private val referenceEntity: Lesson,
    private val openDetailCallback: (id: String) -> Unit,
    private val removeCallback: () -> Unit
) : ViewModel() {
    val checkedLiveData = MutableLiveData(checked)
    /**
     * Completed lessons get the full-width bracketed suffix appended to the title. Others show the
     * title as is.
     */
    val title: String = if (referenceEntity.isCompleted) {
        String.format("%s（廢）", referenceEntity.title)
    } else {
        referenceEntity.title
    }
    /**
     * Converts the text taken from videoUrl from the compact pattern to the dotted one.
     */
    val date: String = DateFormatUtil().convertDateFormat(
        false,
        date = referenceEntity.videoUrl,
        importFormat = "yyyMMdd",
        exportFormat = "yyy.MM.dd",
    )
    val referenceId = referenceEntity.summary

    fun setChecked(isChecked: Boolean) {
        checkedLiveData.value = isChecked
    }

    fun openDetail() {
        // Only an explicit false lets the call through. True and null both make it a no-op.
        if (checkedLiveData.value == false) {
            openDetailCallback.invoke(
                if (referenceEntity.summary.length > 10) {
                    referenceEntity.summary.substring(0, 10)
                } else {
                    referenceEntity.summary
                }
            )
        }
    }

    fun openInMain() {
        if (checkedLiveData.value == false) {
            // Silently skipped if mainScreen is null.
            MainApplication.mainScreen?.showReferenceFunctionList(
                referenceEntity.imageUrl ?: "",
                referenceEntity.description,
                referenceEntity.title
            )
        }
    }

    fun removeFromFolder() {
        removeCallback()
    }

}
