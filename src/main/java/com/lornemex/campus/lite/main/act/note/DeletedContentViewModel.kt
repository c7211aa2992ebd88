/*
 * Exposes a fixed placeholder text as LiveData for content whose body was deleted.
 */
package com.lornemex.campus.lite.main.act.note

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class DeletedContentViewModel(private val articleId: Int) : ViewModel() {

    var contentText = MutableLiveData("(內文已刪除)")
        private set

}
