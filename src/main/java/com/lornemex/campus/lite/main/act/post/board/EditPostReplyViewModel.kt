/*
 * Backs a screen that edits a reply to a post: submitReply checks the text, builds a
 * PostReplyEditBean and passes it to PostRepository, while setChooseImageUri uploads a file
 * through ImgurRepository inside viewModelScope. Both paths set loadingState to true before the
 * request and back to false in every callback branch, so the view can show and hide progress
 * around each call. Results reach the view only through LiveData, and replySubmitResult,
 * loadingState and errorMessage are SingleLiveEvent instances.
 */
package com.lornemex.campus.lite.main.act.post.board

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lornemex.campus.lite.data.DataType
import com.lornemex.campus.lite.data.PrefKey
import com.lornemex.campus.lite.model.api.request.PostReplyEditBean
import com.lornemex.campus.lite.model.api.response.UploadImageResponse
import com.lornemex.campus.lite.model.api.response.bean.UserProfile
import com.lornemex.campus.lite.repository.ImgurRepository
import com.lornemex.campus.lite.repository.PostRepository
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.util.SingleLiveEvent
import io.paperdb.Paper
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class EditPostReplyViewModel(
    private val imgurRepository: ImgurRepository,
    private val postRepository: PostRepository
) : ViewModel() {

    /**
     * Starts as Guest and is replaced in init only when a stored profile with a non-null username
     * exists.
     */
    val currentUserName = MutableLiveData("Guest")

    /**
     * Each successful upload appends to this list and nothing here clears it, so it holds every
     * link uploaded while this ViewModel lives.
     */
    val uploadedImageLinks = arrayListOf<String>()

    private val _chosenImageLink = MutableLiveData<String>()
    val chosenImageLink: LiveData<String>
        get() = _chosenImageLink

    private val _replySubmitResult = SingleLiveEvent<PostReplyEditBean>()
    val replySubmitResult: LiveData<PostReplyEditBean>
        get() = _replySubmitResult

    private val _loadingState = SingleLiveEvent<Boolean>()
    val loadingState: LiveData<Boolean>
        get() = _loadingState

    private val _errorMessage = SingleLiveEvent<String?>()
    val errorMessage: LiveData<String?>
        get() = _errorMessage

    init {

        // Reads the saved login profile from the Paper book named after DataType.LoginData, giving
        // null when no entry is stored.
        val currentUserProfile =
            Paper.book(DataType.LoginData.name).read<UserProfile>(PrefKey.userProfile.name, null)

        currentUserProfile?.username?.let { currentUserName.value = it }
    }

    fun submitReply(replyId: String, content: String) {
        // The checks run in order, so empty text gets its own message before the length check; a
        // 3-character reply hits the second branch, and in both cases no request is sent.
        when {
            content.isEmpty() -> {
                _errorMessage.value = "內容不能為空白唷"
            }
            content.length < 5 -> {
                _errorMessage.value = "留言字數限制5~1000字"
            }
            else -> {
                val postReplyEditBean =
                    PostReplyEditBean(replyId, content)

                _loadingState.value = true

                // Every branch resets loadingState, so the progress state set above is cleared
                // whatever the outcome.
                val resultCallback = object : ResultCallback<Any> {
                    override fun onError(t: Throwable) {
                        _loadingState.value = false
                        _errorMessage.value = null
                    }

                    override fun onSuccess(data: Any?) {
                        _loadingState.value = false
                        _replySubmitResult.value = postReplyEditBean
                    }

                    override fun onStatus(statusCode: Int, message: String, status: Boolean) {
                        _loadingState.value = false

                        // On status code 999 the same replyId and content go through submitReply
                        // again, which sets loadingState to true once more; any other code shows
                        // the returned message.
                        if (statusCode == 999) {
                            submitReply(replyId, content)
                        } else {
                            _errorMessage.value = message
                        }
                    }
                }

                postRepository.editPostReply(postReplyEditBean, resultCallback)
            }
        }
    }

    /**
     *  上傳照片到圖床空間(使用 imgur)
     */
    fun setChooseImageUri(file: File) {

        // Catches exceptions thrown inside the launched coroutine and shows a fixed upload-failure
        // message in place of a crash.
        val threadThrowableHandler = CoroutineExceptionHandler { _, _ ->

            _errorMessage.value = "上傳功能異常. 請至側邊欄許願回報，我們會盡快改善，謝謝您"
        }

        viewModelScope.launch(threadThrowableHandler) {
            _loadingState.value = true

            val callback = object : ResultCallback<UploadImageResponse> {
                override fun onError(t: Throwable) {
                    _loadingState.value = false
                    _errorMessage.value = null
                }

                override fun onStatus(statusCode: Int, message: String, status: Boolean) {
                    _loadingState.value = false
                    _errorMessage.value = message
                }

                override fun onSuccess(data: UploadImageResponse?) {
                    _loadingState.value = false

                    // A null body leaves uploadedImageLinks and chosenImageLink unchanged, and
                    // only loadingState is reset.
                    if (data != null) {
                        val uploadImageLink = data.upload.link
                        uploadedImageLinks.add(uploadImageLink)
                        _chosenImageLink.value = uploadImageLink
                    }
                }
            }

            imgurRepository.uploadImage(file, callback)
        }
    }
}
