/*
 * Builds the strings "1" through "12" once, when the view model is constructed, and holds them in
 * LiveData. A loading flag is set around the build.
 */
package com.lornemex.campus.lite.main.sequence

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SequenceViewModel : ViewModel() {
    private val numbersData = MutableLiveData<List<String>>()
    private val numbers: LiveData<List<String>> = numbersData

    private val loading = MutableLiveData<Boolean>()

    /**
     * Everything here runs synchronously, so any observer attached later only sees loading as
     * false and the full list.
     */
    init {
        loading.value = true

        val numList = mutableListOf<String>()
        for (i in 1 .. 12) {
            val formatted = i.toString()
            numList.add(formatted)
        }

        numbersData.value = numList

        loading.value = false
    }
}
