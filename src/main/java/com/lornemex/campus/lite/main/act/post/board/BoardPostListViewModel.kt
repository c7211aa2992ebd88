/*
 * Loads one board's posts through PostRepository and exposes them as LiveData lists of row view
 * models. refresh() fetches page 1, sets the board title and total page count, and publishes rows
 * through morePosts. loadNextPage() then requests the remaining pages and publishes each one
 * through postList. Both share currentPage, which every success advances by one, and totalPages
 * starts at 0, so nothing loads in loadNextPage until a refresh has succeeded. Failures surface
 * through errorMessage or, when refresh has no network, as an error row.
 */
package com.lornemex.campus.lite.main.act.post.board

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.main.reference.ErrorMessageViewModel
import com.lornemex.campus.lite.model.api.response.BoardPostDetailInfoResponse
import com.lornemex.campus.lite.repository.PostRepository
import com.lornemex.campus.lite.repository.ResultCallback

class BoardPostListViewModel (private val repository: PostRepository, private val boardId:String) : ViewModel() {

    private val loadingStateData = MutableLiveData<Boolean>()
    private val errorMessageData = MutableLiveData<String?>()

    val loadingState: LiveData<Boolean> get() = loadingStateData
    val errorMessage: LiveData<String?> get() = errorMessageData

    private val boardTitleData = MutableLiveData<String>()
    /**
     * Typed as ViewModel so post rows and ErrorMessageViewModel rows can share one list.
     */
    private val postListData = MutableLiveData<List<ViewModel>>()
    private val morePostsData = MutableLiveData<List<ViewModel>>()

    val boardTitle: LiveData<String> get() = boardTitleData
    val postList: LiveData<List<ViewModel>> get() = postListData
    val morePosts: LiveData<List<ViewModel>> get() = morePostsData

    val pageSize = 20
    private var totalPages = 0
    private var currentPage = 1
    /**
     * Stops loadNextPage from starting overlapping requests and is cleared on every callback path;
     * refresh does not check it.
     */
    private var isLoading = false
    fun setLoading(isLoading: Boolean) {
        this.isLoading = isLoading
    }

    fun createEmptyPlaceholder(): ViewModel {
        return ErrorMessageViewModel("沒有任何文章")
    }

    fun loadNextPage() {
        // Example: after a refresh that reports totalPage 3, currentPage is 2, so pages 2 and 3
        // load, and calls stop once currentPage reaches 4.
        if (!isLoading && currentPage <= totalPages) {
            isLoading = true
            repository.getBoardPostDetails(boardId,
                currentPage = currentPage.toString(), pageSize = pageSize.toString(),
                object : ResultCallback<BoardPostDetailInfoResponse> {
                    override fun onSuccess(response: BoardPostDetailInfoResponse?) {
                        // Each page replaces postList with only that page's rows, and a null
                        // response or null posts yields an empty list.
                        postListData.value = response?.posts?.map { PostItemViewModel(it) } ?: arrayListOf()

                        // Update current page & Next page
                        currentPage++
                        setLoading(false)
                    }
                    override fun onStatus(statusCode: Int, resultCode: String?, showMessage: Boolean) {
                        // The server's resultCode becomes the message, while onError below
                        // publishes null instead.
                        errorMessageData.value = resultCode
                        setLoading(false)
                    }

                    override fun onError(throwable: Throwable) {
                        errorMessageData.value = null
                        setLoading(false)
                    }
                })
        }
    }

    fun refresh() {
        // Reset data to initial values
        currentPage = 1
        loadingStateData.value = true
        repository.getBoardPostDetails(boardId,
            currentPage = currentPage.toString(), pageSize = pageSize.toString(),object : ResultCallback<BoardPostDetailInfoResponse> {
                override fun onSuccess(response: BoardPostDetailInfoResponse?) {
                    loadingStateData.value = false
                    boardTitleData.value = response?.title ?: "所有看板"

                    // An empty post list shows one placeholder row, but a null response or null
                    // posts gives an empty list instead.
                    if (response?.posts?.isEmpty() == true) {
                        morePostsData.value = listOf<ViewModel>(createEmptyPlaceholder())
                    } else {
                        morePostsData.value = response?.posts?.map { PostItemViewModel(it) } ?: arrayListOf()
                    }


                    // Update current page & Next page
                    totalPages = response?.totalPage ?: 0
                    // Moves currentPage to 2, so the first loadNextPage after a refresh fetches
                    // page 2.
                    currentPage++
                }

                override fun onError(throwable: Throwable) {
                    loadingStateData.value = false
                    // A thrown error is shown as a single error row rather than through
                    // errorMessage.
                    morePostsData.value = (listOf<ViewModel>(ErrorMessageViewModel("沒有網路連線")))

                }

                override fun onStatus(statusCode: Int, resultCode: String?, showMessage: Boolean) {
                    loadingStateData.value = false
                    // A status reply leaves morePosts unchanged, so the previous rows stay
                    // visible.
                    errorMessageData.value = resultCode
                }
            })
    }


}
