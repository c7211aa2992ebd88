/*
 * Does the same for a TipType: display fields, its videoId as the key, and showCategory on open.
 * It adds a loading flag that starts false and changes only through setLoading.
 */
package com.lornemex.campus.lite.main.act.feature

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lornemex.campus.lite.MainApplication

class ProFeatureViewModel(
    private val proFeatureInfo: MissionViewModel.TipType) : ViewModel() {

    val proFeatureName = proFeatureInfo.name
    val proFeatureDesc = proFeatureInfo.description
    val proFeatureId = proFeatureInfo.iconRes
    val loading = MutableLiveData<Boolean>(false)

    val proFeatureKey get() = proFeatureInfo.videoId

    fun openProFeature() {
        MainApplication.mainScreen?.showCategory(proFeatureInfo.videoId)
    }

    fun setLoading(isLoading: Boolean) {
        loading.value = isLoading
    }
}
