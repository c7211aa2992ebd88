/*
 * Turns one bookmarked Lesson into the state for one list row: a display title, a reformatted
 * date, an id and a checked flag held in LiveData. Row taps go out through the constructor
 * callbacks or through MainApplication.mainScreen. The checked flag gates openDetail and
 * openInMain, so a checked row ignores both. Removal is never gated.
 */
package com.lornemex.campus.lite.main.act.mark

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.share.DateFormatUtil
import com.lornemex.campus.lite.model.api.request.bean.BookMarkLaw
import com.lornemex.campus.lite.model2.Lesson

class LegalMarkViewModel(
    private val checked: Boolean,
    val bookMarkLaw: BookMarkLaw,
    private val referenceEntity: Lesson,
    private val openDetailCallback: (id: String) -> Unit,
    private val removeCallback: () -> Unit
) : ViewModel() {
    /**
     * Seeded from the constructor flag and changed only through setChecked here.
     */
    val checkedLiveData = MutableLiveData(checked)
    /**
     * A completed lesson gets a full-width bracketed suffix, so "A" shows as "A（廢）". Otherwise the
     * plain title is used.
     */
    val title: String = if (referenceEntity.isCompleted) {
        String.format("%s（廢）", referenceEntity.title)
    } else {
        referenceEntity.title
    }
    /**
     * The date text comes from videoUrl and is converted from the compact pattern to the
     * dot-separated one.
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
        // Comparing with false means both true and a null value skip the callback.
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
            // Does nothing when no main screen is set. Note that it sends title, not the suffixed
            // display title.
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
