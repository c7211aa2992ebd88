/*
 * Works like the legal row model, but the title is prefixed with the lesson's level. The row state
 * holds the title, a date converted from videoUrl, the summary as id, and a LiveData checked flag.
 * While the row is checked, openDetail and openInMain do nothing. removeFromFolder always calls
 * through.
 */
package com.lornemex.campus.lite.main.act.mark

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.share.DateFormatUtil
import com.lornemex.campus.lite.model.api.request.bean.BookMarkLaw
import com.lornemex.campus.lite.model2.Lesson

class PrecMarkViewModel(
    private val checked: Boolean,
    val bookMarkLaw: BookMarkLaw,
    private val referenceEntity: Lesson,
    private val openDetailCallback: (id: String) -> Unit,
    private val removeCallback: () -> Unit
) : ViewModel() {
    val checkedLiveData = MutableLiveData(checked)
    /**
     * Builds "level. title" first, then adds the suffix. For example, level 3 and title "X" give
     * "3. X", and "3. X（廢）" when completed.
     */
    val title: String = referenceEntity.let {
        String.format("%s. %s", it.level, it.title)
    }.let {
        if (referenceEntity.isCompleted) {
            String.format("%s（廢）", it)
        } else {
            it
        }
    }
    /**
     * Same conversion as the other mark rows: the compact pattern from videoUrl is rewritten to
     * the dotted pattern.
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
        // A null value counts as not unchecked, so it skips the callback just like true.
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
            // Sends the raw title without the level prefix or suffix. The call is skipped when
            // mainScreen is null.
            MainApplication.mainScreen?.showReferenceFunctionList(
                referenceEntity.imageUrl ?: "",
                referenceEntity.description,
                referenceEntity.title
            )
        }
    }

    /**
     * Runs regardless of the checked state.
     */
    fun removeFromFolder() {
        removeCallback()
    }

}
