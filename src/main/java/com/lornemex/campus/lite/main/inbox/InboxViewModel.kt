/*
 * Loads the inbox through InboxRepository.fetchInbox with an inline callback. It reports progress
 * and errors through two single-event streams that are exposed only as read-only LiveData, and it
 * publishes each received list to inboxItems.
 */
package com.lornemex.campus.lite.main.inbox

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.model.api.response.InboxItemResponse
import com.lornemex.campus.lite.repository.InboxRepository
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.util.SingleLiveEvent

class InboxViewModel constructor(private val inboxRepository: InboxRepository) : ViewModel() {

    val inboxItems = MutableLiveData<List<InboxItemResponse>>()
    private val loadingEvent = SingleLiveEvent<Boolean>()
    private val errorEvent = SingleLiveEvent<String?>()
    private var inboxRetried = false

    val errorMessage: LiveData<String?>
        get() = errorEvent

    val loading: LiveData<Boolean>
        get() = loadingEvent

    /**
     * A null argument is treated as false, so the loading indicator is hidden.
     */
    fun setLoading(showProgress: Boolean?) {
        loadingEvent.value = showProgress ?: false
    }

    fun loadInbox() {
        setLoading(true)
        val callback = object : ResultCallback<List<InboxItemResponse>> {
            override fun onError(t: Throwable) {
                inboxRetried = false
                setLoading(false)
                // The Throwable is not passed on; observers of errorMessage receive null instead
                // of a text.
                errorEvent.value = null
            }

            override fun onStatus(status: Int, data: String?, isLogin: Boolean) {
                setLoading(false)
                // Status 999 triggers another load attempt, once per load
                if (status == 999 && !inboxRetried) {
                    inboxRetried = true
                    loadInbox()
                } else {
                    inboxRetried = false
                    // Any status other than 999, or a repeated 999, posts the data string, which
                    // may be null, as the error message.
                    errorEvent.value = data
                }
            }

            override fun onSuccess(data: List<InboxItemResponse>?) {
                inboxRetried = false
                setLoading(false)
                // A null list leaves inboxItems as it was, and only the loading flag is cleared.
                data?.let {
                    inboxItems.value = it
                }
            }
        }

        inboxRepository.fetchInbox(callback)
    }
}
