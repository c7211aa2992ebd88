/*
 * Loads one revision's detail through RevisionRepository's callback API and republishes the
 * outcome for observers. loadRevision gives the repository a callback whose three methods send the
 * result, status codes and thrown errors into detailData, loadingEvent and errorEvent. Only
 * read-only LiveData views of these leave the class.
 */
package com.lornemex.campus.lite.main.article

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.model.api.response.RevisionDetailResponse
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.repository.RevisionRepository
import com.lornemex.campus.lite.util.SingleLiveEvent

class RevisionViewModel(private val revisionRepository: RevisionRepository): ViewModel() {
    private val detailData = MutableLiveData<RevisionDetailResponse>()
    val detail: LiveData<RevisionDetailResponse> = detailData
    private val loadingEvent = SingleLiveEvent<Boolean>()
    private val errorEvent = SingleLiveEvent<String?>()
    private var retriedId: String? = null

    val errorMessage: LiveData<String?> = errorEvent
    val loading: LiveData<Boolean> = loadingEvent

    fun loadRevision(id: String){
        loadingEvent.setValue(true)

        revisionRepository.fetchRevisionDetail(id, object : ResultCallback<RevisionDetailResponse> {
            override fun onSuccess(result: RevisionDetailResponse?) {
                retriedId = null
                // A null result calls nothing, so detail keeps its previous value.
                result?.let {
                    detailData.setValue(it)
                }
            }

            // Only onStatus and onError pass false to loadingEvent; onSuccess does not, so loading
            // ends through one of these two paths.
            override fun onStatus(status: Int, message: String?, success: Boolean) {
                loadingEvent.setValue(false)
                // Status 999 means the request should be sent again, once per load
                if(status == 999 && retriedId != id){
                    retriedId = id
                    // The retry calls loadRevision with the same id, so loadingEvent receives true
                    // again before the new request.
                    loadRevision(id)
                } else {
                    retriedId = null
                    errorEvent.setValue(message)
                }
            }

            override fun onError(error: Throwable) {
                // Thrown errors reach errorEvent as null, while status errors forward the message,
                // so observers get null only for an exception.
                retriedId = null
                errorEvent.setValue(null)
                loadingEvent.setValue(false)
            }
        })
    }
}
