/*
 * Holds note state shared across screens through Koin's shared view model scope. Each setter or
 * post method wraps its argument, a topic id paired with text for the html ones, and hands it to
 * the matching CountingLiveData through n.
 */
package com.lornemex.campus.lite.main.act.note

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.main.CountingLiveData
import com.lornemex.campus.lite.util.SingleLiveEvent

class NoteShareViewModel : ViewModel(), LifecycleObserver {

    //for change note
    val noteHtml = CountingLiveData<Pair<String, String>>()

    //for change share
    val shareHtml = CountingLiveData<Pair<String, String>>()

    val currentItemIndex = CountingLiveData<Int>()

    val pinIndex = CountingLiveData<Int>()

    //messages that NoteEditorFragment shows as toasts
    val topicId: LiveData<String> = SingleLiveEvent<String>()

    fun setCurrentItemIndex(currentItemIndex: Int) {
        this.currentItemIndex.postValue(currentItemIndex)
    }

    fun postNoteHtml(topicId: String, html: String) {
        noteHtml.postValue(Pair(topicId, html))
    }

    fun setPinIndex(pinIndex: Int) {
        this.pinIndex.postValue(pinIndex)
    }

    /**
     * NoteEditorFragment calls this on publish with the topic id from its arguments and the editor's
     * plain text.
     */
    fun postShareHtml(topicId: String, html: String) {
        shareHtml.postValue(Pair(topicId, html))
    }
}
