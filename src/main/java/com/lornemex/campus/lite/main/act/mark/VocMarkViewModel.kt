/*
 * Holds a bookmark row with no date or detail callback. The row's id is the lesson title, and the
 * checked flag sits in LiveData. openInMain is gated on the flag being false, while openByTitle
 * and removeFromFolder always act.
 */
package com.lornemex.campus.lite.main.act.mark

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.model.api.request.bean.BookMarkLaw
import com.lornemex.campus.lite.model2.Lesson

class VocMarkViewModel(
    private val checked: Boolean,
    val bookMarkLaw: BookMarkLaw,
    private val referenceEntity: Lesson,
    private val removeCallback: () -> Unit
) : ViewModel() {
    val checkedLiveData = MutableLiveData(checked)
    /**
     * Unlike the other mark rows, the id here is the title rather than the summary.
     */
    val referenceId: String = referenceEntity.title

    fun setChecked(isChecked: Boolean) {
        checkedLiveData.value = isChecked
    }

    fun openInMain() {
        if (checkedLiveData.value == false) {
            MainApplication.mainScreen?.showReferenceFunctionList(
                referenceEntity.imageUrl ?: "",
                referenceEntity.description,
                referenceEntity.title
            )
        }
    }

    /**
     * Not gated by the checked state. It hands the title to mainScreen's showVocDialog, and does
     * nothing when mainScreen is null.
     */
    fun openByTitle() {
        MainApplication.mainScreen?.showVocDialog(referenceEntity.title)
    }

    fun removeFromFolder() {
        removeCallback()
    }

}
