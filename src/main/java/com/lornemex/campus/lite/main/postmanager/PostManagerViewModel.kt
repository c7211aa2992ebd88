/*
 * Loads the recent posts through the repository and gives the fragment the rows, a loading flag
 * and an error message as LiveData. Each post becomes a PostItemViewModel, while an empty or
 * missing result becomes one placeholder row. Status 999 restarts the whole request.
 */
package com.lornemex.campus.lite.main.postmanager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.main.act.post.board.PostItemViewModel
import com.lornemex.campus.lite.main.reference.ErrorMessageViewModel
import com.lornemex.campus.lite.model.api.response.bean.BoardPostInfo
import com.lornemex.campus.lite.repository.PostRepository
import com.lornemex.campus.lite.repository.ResultCallback

class PostManagerViewModel(
    private val postRepository: PostRepository
) : ViewModel() {

    /**
     * Typed as List<ViewModel> so post rows and the placeholder row can share one list.
     */
    private val postsData = MutableLiveData<List<ViewModel>>()
    val posts: LiveData<List<ViewModel>> = postsData

    private val loading = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean> = loading

    /**
     * Null means a failure with no server message; the fragment then shows its own network error
     * text.
     */
    private val errorMessage = MutableLiveData<String?>()
    val errorMessageLiveData: LiveData<String?> = errorMessage

    /**
     * Returns a new instance on each call; the fragment also uses it when the last post is
     * removed.
     */
    fun emptyItem(): ViewModel {
        return ErrorMessageViewModel("沒有任何文章")
    }

    fun loadPosts() {
        // Assigning value requires the main thread, so loadPosts and these callbacks must run
        // there.
        loading.value = true

        postRepository.getRecentPosts(object : ResultCallback<List<BoardPostInfo>> {
            override fun onSuccess(result: List<BoardPostInfo>?) {
                loading.value = false
                if (result.isNullOrEmpty()) {
                    postsData.value = mutableListOf(emptyItem())
                } else {
                    // Builds one row per post in response order; three posts give three rows.
                    val models = result.map { PostItemViewModel(it) }.toList()
                    postsData.value = models
                }
            }

            override fun onError(e: Throwable) {
                loading.value = false
                // Sets null rather than the exception text.
                errorMessage.value = null
            }

            override fun onStatus(status: Int, msg: String?, useBlackList: Boolean) {
                // Status 999 means the request is retried
                if (status == 999) {
                    // Calls loadPosts again with a new callback, so loading stays true until a
                    // result or another status arrives.
                    loadPosts()
                } else {
                    loading.value = false
                    // Any other status passes on the server's message; a null msg falls back to
                    // the fragment's generic error text.
                    errorMessage.value = msg
                }
            }
        })
    }
}
