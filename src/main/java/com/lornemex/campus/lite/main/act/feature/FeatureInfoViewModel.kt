/*
 * Exposes the name, description and icon of a FeatureType for display. openFeature asks the main
 * screen to show the category keyed by the feature's videoId.
 */
package com.lornemex.campus.lite.main.act.feature

import androidx.lifecycle.ViewModel

import com.lornemex.campus.lite.MainApplication

class FeatureInfoViewModel(
    private val featureInfo: MissionViewModel.FeatureType) : ViewModel() {

    val featureName = featureInfo.name
    val featureDesc = featureInfo.description
    val featureId = featureInfo.iconRes

    fun openFeature() {
        MainApplication.mainScreen?.showCategory(featureInfo.videoId)
    }
}
