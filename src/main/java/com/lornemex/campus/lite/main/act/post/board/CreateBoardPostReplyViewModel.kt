/*
 * Backs the reply composer for one board post: it posts the reply text through PostRepository and
 * uploads images through ImgurRepository. Both paths share the uploading flag and errorMessage, so
 * the view gets one busy indicator and one error stream. Uploaded image links collect in
 * imageUrls, and each new link is also published through uploadedImageUrlLive. The user name
 * starts as "Guest" and is replaced at construction from the stored login profile.
 */
package com.lornemex.campus.lite.main.act.post.board

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lornemex.campus.lite.model.api.request.PostReplyAddBean
import com.lornemex.campus.lite.model.api.response.UploadImageResponse
import com.lornemex.campus.lite.model.api.response.bean.BoardPostInfo
import com.lornemex.campus.lite.model.api.response.bean.UserProfile
import com.lornemex.campus.lite.repository.ImgurRepository
import com.lornemex.campus.lite.repository.PostRepository
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.share.DateFormatUtil
import com.lornemex.campus.lite.util.SingleLiveEvent
import com.lornemex.campus.lite.data.DataType
import com.lornemex.campus.lite.data.PrefKey
import io.paperdb.Paper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import java.io.File
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CreateBoardPostReplyViewModel(
    private val postRepository: PostRepository,
    private val imgurRepository: ImgurRepository,
    private val boardPostInfo: BoardPostInfo
) : ViewModel() {

    val userName = MutableLiveData("Guest")
    val draftText = MutableLiveData(DateFormatUtil().getCurrentDateTime())

    /**
     * The list grows by one link per successful upload, in upload order; nothing in this class
     * removes entries.
     */
    val imageUrls = mutableListOf<String>()
    val uploadedImageUrl = MutableLiveData<String>()
    val uploadedImageUrlLive: LiveData<String>
        get() = uploadedImageUrl

    val replySuccess = SingleLiveEvent<Boolean>()
    val replySuccessLive: LiveData<Boolean>
        get() = replySuccess

    val uploading = SingleLiveEvent<Boolean>()
    val uploadingLive: LiveData<Boolean>
        get() = uploading

    val errorMessage = SingleLiveEvent<String?>()
    val errorMessageLive: LiveData<String?>
        get() = errorMessage

    init {
        //用戶名稱
        val loginData = Paper.book(DataType.LoginData.name)
        // The profile is read from the Paper book named after DataType.LoginData. With no saved
        // profile, or a null username, userName stays "Guest".
        val userProfile = loginData.read<UserProfile?>(PrefKey.userProfile.name, null)
        userProfile?.username?.let {
            userName.postValue(it)
        }
    }

    /**
     * Every postReply outcome clears this flag, including the early return for empty content.
     */
    var isSubmitting = false

    //評論內容
    fun postReply(content: String) {
        // Only the empty string is rejected; text made of spaces still goes to the repository.
        if (content.isEmpty()) {
            errorMessage.postValue("內容不能為空白唷")
            isSubmitting = false
            return
        }

        // The same busy flag is used for image uploads, so an observer cannot tell which of the
        // two operations is running.
        uploading.postValue(true)

        val callback = object : ResultCallback<Any> {
            override fun onSuccess(data: Any?) {
                uploading.postValue(false)
                isSubmitting = false
                replySuccess.postValue(true)
            }

            override fun onError(t: Throwable) {
                uploading.postValue(false)
                isSubmitting = false
                errorMessage.postValue(null)
            }

            override fun onStatus(code: Int, message: String, status: Boolean) {
                uploading.postValue(false)
                isSubmitting = false
                // On status code 999 the same content is posted again, which sets uploading back
                // to true.
                if (code == 999) {
                    postReply(content)
                } else {
                    errorMessage.postValue(message)
                }
            }
        }

        postRepository.addPostReply(
            PostReplyAddBean(boardPostInfo.forumId, boardPostInfo.postId, content),
            callback
        )
    }

    fun uploadImage(file: File) {
        // Exceptions thrown inside this coroutine, for example while starting the upload, go to
        // exceptionHandler, which posts a fixed message. The upload result itself arrives through
        // imageUploadCallback.
        viewModelScope.launch(exceptionHandler) {
            uploading.postValue(true)
            imgurRepository.uploadImage(file, imageUploadCallback)
        }
    }

    /**
     * This is declared after the init block, so init must not use it or imageUploadCallback; both
     * are ready before any later call to uploadImage.
     */
    private val exceptionHandler: CoroutineExceptionHandler = CreateReplyExceptionHandler()

    inner class CreateReplyExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            errorMessage.postValue("上傳功能異常. 請至側邊欄許願回報，我們會盡快改善，謝謝您")
        }
    }


    private val imageUploadCallback = object : ResultCallback<UploadImageResponse> {
        override fun onSuccess(data: UploadImageResponse?) {
            uploading.postValue(false)
            // A null response only clears the busy flag and adds no link.
            if (data != null) {
                imageUrls.add(data.upload.link)
                uploadedImageUrl.postValue(data.upload.link)
            }
        }

        override fun onError(t: Throwable) {
            uploading.postValue(false)
            errorMessage.postValue(null)
        }

        override fun onStatus(code: Int, message: String, status: Boolean) {
            uploading.postValue(false)
            errorMessage.postValue(message)
        }

    }
}
