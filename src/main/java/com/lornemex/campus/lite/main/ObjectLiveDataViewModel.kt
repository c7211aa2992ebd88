/*
 * ViewModel holding one nullable CountingLiveData of any type for sharing a value.
 */
package com.lornemex.campus.lite.main

import androidx.lifecycle.ViewModel

class ObjectLiveDataViewModel : ViewModel() {
    val objectData = CountingLiveData<Any?>()
}
