/*
 * Backs the post-creation screen. loadProfile fills username from the cached login profile and
 * builds boardMap from the board list, and setChooseImageUri uploads a chosen image file. Upload
 * results arrive on UploadCallback, which stores each link and publishes the newest one.
 * ErrorHandler turns any exception thrown inside the upload coroutine into a fixed error message.
 * loadingLiveData and errorLiveData are one-shot events shared by both flows.
 */
package com.lornemex.campus.lite.main.board.create

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.data.DataType
import com.lornemex.campus.lite.data.PrefKey
import com.lornemex.campus.lite.model.api.response.BoardInfoResponse
import com.lornemex.campus.lite.model.api.response.UploadImageResponse
import com.lornemex.campus.lite.model.api.response.bean.UserProfile
import com.lornemex.campus.lite.repository.ImgurRepository
import com.lornemex.campus.lite.repository.PostRepository
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.util.SingleLiveEvent

import io.paperdb.Paper

import java.io.File

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class CreatePostViewModel(
        private val postRepository: PostRepository,
        private val imgurRepository: ImgurRepository
) : ViewModel() {

    /**
     * Stays "Guest" unless the cached profile has a non-null username.
     */
    val username = MutableLiveData<String>("Guest")
    val boardMap = MutableLiveData<Map<String, String>>()
    /**
     * Collects every successful upload link in order; nothing in this class clears it.
     */
    val uploadedLinks = mutableListOf<String>()

    private val uploadedLink = MutableLiveData<String>()
    /**
     * Carries uploadedLink, the most recent uploaded image link, and not the username.
     */
    val usernameLiveData: LiveData<String> = uploadedLink

    private val loadingEvent = SingleLiveEvent<Boolean>()
    val loadingLiveData: LiveData<Boolean> = loadingEvent

    private val errorEvent = SingleLiveEvent<String?>()
    val errorLiveData: LiveData<String?> = errorEvent

    fun loadProfile() {
        loadingEvent.value = true
        // Reads synchronously from the Paper book named after DataType.LoginData, defaulting to
        // null, so a missing profile leaves username unchanged.
        val profileResponse = Paper.book(DataType.LoginData.name)
            .read<UserProfile>(PrefKey.userProfile.name, null)
        profileResponse?.username?.let {
            username.value = it
        }
        postRepository.getBoardList(object : ResultCallback<List<BoardInfoResponse>> {
            override fun onSuccess(data: List<BoardInfoResponse>?) {
                loadingEvent.value = false
                data?.let {
                    // Board title to forum id
                    val board = mutableMapOf<String, String>()
                    it.forEach { forumInfo ->
                        board[forumInfo.title] = forumInfo.forum_id
                    }
                    // postValue delivers on the main thread later, unlike the direct value
                    // assignments around it.
                    boardMap.postValue(board)
                }
            }

            override fun onError(e: Throwable) {
                loadingEvent.value = false
                errorEvent.value = null
            }

            override fun onStatus(status: Int, msg: String?, finish: Boolean) {
                loadingEvent.value = false
                errorEvent.value = msg
            }
        })
    }

    fun setChooseImageUri(file: File) {
        val mainScreen = MainApplication.mainScreen
        // An upload starts only when mainScreen exists and reports a logged-in user. Otherwise an
        // error event with a null message is sent.
        if (mainScreen?.isLoggedIn() == true) {
            // The handler is registered under the CoroutineExceptionHandler key, so exceptions
            // thrown in the launched block go to ErrorHandler.handleException.
            val errorHandler = ErrorHandler(CoroutineExceptionHandler)
            viewModelScope.launch(errorHandler) {
                loadingEvent.value = true
                imgurRepository.uploadImage(file, UploadCallback())
            }
        } else {
            errorEvent.value = null
        }
    }

    private inner class UploadCallback : ResultCallback<UploadImageResponse> {

        override fun onSuccess(data: UploadImageResponse?) {
            loadingEvent.value = false
            data?.also {
                // Each link is both kept in uploadedLinks and published, so observers get one
                // emission per upload.
                uploadedLinks.add(it.upload.link)
                uploadedLink.value = it.upload.link
            }
        }

        override fun onError(e: Throwable) {
            loadingEvent.value = false
            errorEvent.value = null
        }

        override fun onStatus(status: Int, msg: String?, finish: Boolean) {
            loadingEvent.value = false
            errorEvent.value = msg
        }
    }

    private inner class ErrorHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Ignores the exception itself and emits the same fixed message for every failure.
            errorEvent.value = "上傳功能異常. 請至側邊欄許願回報，我們會盡快改善，謝謝您"
        }
    }
}
