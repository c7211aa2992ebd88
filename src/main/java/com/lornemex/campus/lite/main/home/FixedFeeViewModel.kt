/*
 * Wraps a fixed fee category for display, exposing its label and fee note. On request it turns the
 * category's references into law references and hands them to the main screen.
 */
package com.lornemex.campus.lite.main.home

import androidx.lifecycle.ViewModel

import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.main.fee.schedule.casetype.CaseFeeCategory
import com.lornemex.campus.lite.model.api.response.bean.ReferenceRelateAct
import com.lornemex.campus.lite.model.api.response.bean.ReferenceRelateActData

class FixedFeeViewModel(private val fixedFee: CaseFeeCategory) : ViewModel() {
    val feeName: String = fixedFee.label
    val amount: String = fixedFee.getFeeNote()
    fun loadRelatedLaws() {
        val items = fixedFee.getReferences()
        // A null or empty reference list only shows a toast. A missing main screen below makes the
        // call silently do nothing.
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
