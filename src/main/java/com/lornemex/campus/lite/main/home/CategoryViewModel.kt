/*
 * Builds the category list for the current fee mode and keyword and publishes it through items,
 * with loading set to true before the list is built and false after. Each setter stores its value
 * and reloads at once. Under 無定額, one CountableFeeViewModel is made per FeeType with a fee
 * calculated from the keyword. Under 有定額, only the CaseFeeCategory entries whose label contains
 * the keyword are kept.
 */
package com.lornemex.campus.lite.main.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

import com.lornemex.campus.lite.main.fee.schedule.casetype.CaseFeeCategory
import com.lornemex.campus.lite.main.fee.schedule.casetype.FeeType
import com.lornemex.campus.lite.util.SingleLiveEvent

class CategoryViewModel : ViewModel() {
    private val mutableItems = MutableLiveData<List<ViewModel>>()
    val items: LiveData<List<ViewModel>> = mutableItems

    private val loadingFlag = SingleLiveEvent<Boolean>()
    val loading: LiveData<Boolean> get() = loadingFlag

    private var feeMode = FeeMode.無定額
    private var keyword = ""

    fun loadItems() {
        loadingFlag.setValue(true)

        when (feeMode) {
            FeeMode.無定額 -> {
                val vms = FeeType.values().map {
                    CountableFeeViewModel(it, it.calculateFee(keyword))
                }
                mutableItems.setValue(vms.toList())
                loadingFlag.setValue(false)
            }
            FeeMode.有定額 -> {
                // An empty keyword keeps every category, since any string contains "".
                val vms = CaseFeeCategory.values().filter { it.label.contains(keyword) }
                    .map { FixedFeeViewModel(it) }
                mutableItems.setValue(vms.toList())
                loadingFlag.setValue(false)
            }
        }
    }

    fun setFeeMode(mode: String) {
        feeMode = FeeMode.valueOf(mode)
        loadItems()
    }

    fun setKeyword(content: String) {
        keyword = content
        loadItems()
    }

    enum class FeeMode {
        無定額, 有定額
    }
}
