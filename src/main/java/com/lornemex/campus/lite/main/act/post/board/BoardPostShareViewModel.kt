/*
 * Holds the streams that board-post screens share through one view model. Content, edit,
 * reply-edit, close, status, refresh and title events use CountingLiveData, while the loading and
 * visibility flags use MutableLiveData<Boolean>. Every field is a public val, so all holders post to and observe
 * the same instances.
 */
package com.lornemex.campus.lite.main.act.post.board

import androidx.lifecycle.ViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import com.lornemex.campus.lite.main.CountingLiveData
import com.lornemex.campus.lite.model.api.request.PostEditBean
import com.lornemex.campus.lite.model.api.request.PostReplyEditBean

class BoardPostShareViewModel : ViewModel(), LifecycleObserver {
    val contentEvent = CountingLiveData<String>()
    val postEditEvent = CountingLiveData<PostEditBean>()
    val replyEditEvent = CountingLiveData<PostReplyEditBean>()
    val closeEvent = CountingLiveData<Any>()
    val loadingState = MutableLiveData<Boolean>()
    val visibleState = MutableLiveData<Boolean>()
    val statusEvent = CountingLiveData<Int>()
    val refreshEvent = CountingLiveData<Any>()
    val titleEvent = CountingLiveData<String>()
}
