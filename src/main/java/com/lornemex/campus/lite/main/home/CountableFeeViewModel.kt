/*
 * Holds one countable fee and the amount it was given for display, and on request turns the fee's
 * built items into law references for the main screen. Each call to loadRelatedLaws rebuilds the
 * item list from the fee.
 */
package com.lornemex.campus.lite.main.home

import androidx.lifecycle.ViewModel

import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.main.fee.schedule.casetype.FeeType
import com.lornemex.campus.lite.model.api.response.bean.ReferenceRelateAct
import com.lornemex.campus.lite.model.api.response.bean.ReferenceRelateActData

class CountableFeeViewModel(
    private val countableFee: FeeType,
    private val amount: String,
) : ViewModel() {
    val formattedAmount: String = amount
    val feeName: String = countableFee.label

    fun loadRelatedLaws() {
        val items = countableFee.buildFeeItems()
        // A null or empty item list shows a toast and returns, so the related-act view never opens
        // with no entries.
        if (items.isNullOrEmpty()) {
            MainApplication.instance.mainScreen?.showToast("沒有相關法條")
            return
        }
        val parentMode = MainApplication.instance.mainScreen ?: return
        val refs: MutableList<ReferenceRelateAct> = mutableListOf()
        items.forEach { refs.add(ReferenceRelateAct(it.pCode, it.number))}
        parentMode.showRelatedAct(ReferenceRelateActData(refs.toList()))
    }
}
