/*
 * Wraps one InboxItemResponse as a list row, exposing display fields plus read and selected
 * LiveData, and forwards delete and open clicks to callbacks from the list owner.
 */
package com.lornemex.campus.lite.main.inbox

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.model.api.response.InboxItemResponse

class InboxItemViewModel(
    private val selectable: Boolean,
    private val inboxItem: InboxItemResponse,
    private val onDeleteCallback: (id: String) -> Unit,
    val openCallback: (isRead: Boolean, id: String, title: String, subtitle: String) -> Unit
) : ViewModel() {
    val readState = MutableLiveData(inboxItem.read ?: false)
    val selectedState: MutableLiveData<Boolean> = MutableLiveData(this.selectable)
    val title = inboxItem.title
    val subtitle = inboxItem.subtitle
    /**
     * Keeps the first ten characters; a null date becomes empty.
     */
    val date = inboxItem.date?.substring(0, 10) ?: ""
    fun setSelected(selected: Boolean){
        selectedState.value = selected
    }
    fun onDeleteClick(){
        onDeleteCallback.invoke(inboxItem.id!!)
    }
    fun onOpenClick(){
        // Does nothing without an id; missing read, title or subtitle become false or empty.
        inboxItem.id?.let { openCallback.invoke(inboxItem.read ?: false,
            it, inboxItem.title ?: "", inboxItem.subtitle ?: "") }
    }
}
