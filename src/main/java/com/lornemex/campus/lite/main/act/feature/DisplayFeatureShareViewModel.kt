/*
 * Holds a list of strings that the share dialog gets with activity scope, observes and passes to
 * its finish-state rendering.
 */
package com.lornemex.campus.lite.main.act.feature

import androidx.lifecycle.ViewModel
import androidx.lifecycle.LifecycleObserver
import com.lornemex.campus.lite.main.CountingLiveData

class DisplayFeatureShareViewModel : ViewModel(),LifecycleObserver{

    val lines = CountingLiveData<List<String>>()

}
