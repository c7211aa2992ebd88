/*
 * Uploads image files through the image repository, keeps the returned links, and loads the stored
 * user's name for display. uploadImage starts a coroutine in viewModelScope that raises the
 * uploading event and passes the file to the repository with an UploadCallback. Every callback
 * outcome lowers the event, and a success both records the link and publishes it. Exceptions
 * thrown inside the coroutine reach UploadExceptionHandler, which posts a fixed message to the
 * upload error event.
 */
package com.lornemex.campus.lite.main.board.create

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lornemex.campus.lite.data.DataType
import com.lornemex.campus.lite.data.PrefKey
import com.lornemex.campus.lite.model.api.response.UploadImageResponse
import com.lornemex.campus.lite.model.api.response.bean.UserProfile
import com.lornemex.campus.lite.repository.ImgurRepository
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.util.SingleLiveEvent
import io.paperdb.Paper
import java.io.File
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class HomeLinkViewModel(private val imgurRepository: ImgurRepository) : ViewModel()  {

    /**
     * Starts as "Guest" and changes only when a stored profile with a non-null username exists.
     */
    private val username = MutableLiveData("Guest")
    /**
     * Every successful upload link, in order, while uploadLink holds only the latest one.
     */
    private val uploadedLinks = ArrayList<String>()
    private val uploadLink = MutableLiveData<String>()
    private val uploadingEvent = SingleLiveEvent<Boolean>()

    private val uploadError = SingleLiveEvent<String?>()
    fun getUploadError(): LiveData<String?> = uploadError

    fun getUploadLink(): LiveData<String> = uploadLink
    fun getUploadedLinks() = uploadedLinks

    fun getUsername() = username
    fun getUploadingEvent(): LiveData<Boolean> = uploadingEvent

    fun loadUsername() {
        // Reads the profile from the Paper book named after DataType.LoginData; a missing entry
        // gives null, so the name stays as it was.
        val userProfile = Paper.book(DataType.LoginData.name).read<UserProfile>(PrefKey.userProfile.name, null)
        userProfile?.let { profile ->
            profile.username?.let { username ->
                getUsername().value = username
            }
        }
    }

    fun uploadImage(image: File) {
        viewModelScope.launch(exceptionHandler()) {
            uploadingEvent.value = true
            val callback = UploadCallback()
            imgurRepository.uploadImage(image, callback)
        }
    }

    private fun exceptionHandler() = UploadExceptionHandler(this)

    /**
     * Takes the view model as a constructor argument because a nested class that is not inner has
     * no outer instance through which to reach uploadError.
     */
    private class UploadExceptionHandler(private val vm: HomeLinkViewModel):
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            vm.uploadError.value = "上傳功能異常. 請至側邊欄許願回報，我們會盡快改善，謝謝您"
        }
    }

    /**
     * An inner class, so its callbacks update this view model's events and link list directly.
     */
    private inner class UploadCallback: ResultCallback<UploadImageResponse> {
        override fun onError(t: Throwable) {
            uploadingEvent.value = false
            uploadError.value = null
        }

        override fun onSuccess(response: UploadImageResponse?) {
            uploadingEvent.value = false
            if (response != null) {
                uploadedLinks.add(response.upload.link)
                uploadLink.value = response.upload.link
            }
        }

        override fun onStatus(code: Int, message: String?, userAction: Boolean) {
            uploadingEvent.value = false
            uploadError.value = message
        }
    }
}
