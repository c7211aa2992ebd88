/*
 * Holds one CountingLiveData of string pairs; NoteEditorFragment removes its view-scoped observers from
 * it when its view is destroyed.
 */
package com.lornemex.campus.lite.main.act.note

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.main.CountingLiveData

class NoteUrlViewModel : ViewModel(), LifecycleObserver {

    val urlHtml = CountingLiveData<Pair<String, String>>()
}
