/*
 * Holds the tag-picking state for a new board post and sends the post. loadAllTags and
 * loadSelectedTitle fill allTags, and buildTagItems turns every tag not yet in selectedTags into a
 * PostTagItemViewModel for tagItems. Clicking an item, addTags or addTagByPostTagId grows
 * selectedTags and removeTag shrinks it; each change fires refreshTrigger and keeps
 * tagLimitReached in step with the five-tag cap. submitPost sends selectedTags along with the
 * post. Every request shows loadingViewLiveData during the call, re-issues itself on status 999
 * and reports other failures through errorLiveData.
 */
package com.lornemex.campus.lite.main.board.create

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.main.act.post.board.BoardPostTagViewModel as PostTagItemViewModel
import com.lornemex.campus.lite.model.api.request.PostAddBean
import com.lornemex.campus.lite.model.api.request.bean.PostTagInfo
import com.lornemex.campus.lite.model.api.response.BoardPostTagResponse
import com.lornemex.campus.lite.model.api.response.bean.BoardPostInfo
import com.lornemex.campus.lite.repository.PostRepository
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.util.SingleLiveEvent

class BoardPostTagViewModel(private val postRepository: PostRepository) : ViewModel() {

    /**
     * Reset to false by every submitPost outcome.
     */
    var isLoading = false

    /**
     * Serves as the search text for loadSelectedTitle and as the title of the tag
     * addTagByPostTagId creates, so callers set it before calling either.
     */
    var selectedTitle = ""

    val refreshTrigger = SingleLiveEvent<Any>()

    private val maxTags = 5

    /**
     * Becomes true when the selected count reaches maxTags, and false again when removeTag brings
     * the count down from it.
     */
    val tagLimitReached = MutableLiveData<Boolean>()

    /**
     * The order of the list is the order in which tags were added, and submitPost sends it in that
     * order.
     */
    val selectedTags = mutableListOf<PostTagInfo>()

    private val allTags = MutableLiveData<List<BoardPostTagResponse>>()

    private val tagItems = MutableLiveData<List<ViewModel>>()
    val tagItemsLiveData: LiveData<List<ViewModel>> = tagItems

    private val selectedTagId = MutableLiveData<String>()

    val selectedTagIdLiveData: LiveData<String> = selectedTagId

    /**
     * Set only by selectTag, always with 0 as the first element.
     */
    private val selectedTagItem = MutableLiveData<Pair<Int, ViewModel>>()
    val selectedTagItemLiveData: LiveData<Pair<Int, ViewModel>> = selectedTagItem

    private val _selectedTitleLiveData = MutableLiveData<String>()

    val selectedTitleLiveData: LiveData<String> = _selectedTitleLiveData

    private val loadingEvent = SingleLiveEvent<Boolean>()
    val loadingLiveData: LiveData<Boolean> = loadingEvent

    private val loadingEventView = SingleLiveEvent<Boolean>()
    val loadingViewLiveData: LiveData<Boolean> = loadingEventView

    private val errorEvent = SingleLiveEvent<String?>()
    val errorLiveData: LiveData<String?> = errorEvent

    /**
     * Used by both item clicks and tag creation. The flag is set only when the size equals maxTags
     * exactly, so with 4 tags selected the fifth add sets it to true.
     */
    private fun appendTag(postTagInfo: PostTagInfo) {
        selectedTags.add(postTagInfo)
        refreshTrigger.emitNull()
        if (selectedTags.size == maxTags) {
            tagLimitReached.value = true
        }
    }

    // Items for all tags that are not selected yet
    private fun buildTagItems(): List<ViewModel> {
        // If allTags is [A, B, C] and B is selected, the result holds items for A and C. A null
        // allTags gives an empty list.
        val tagIds = selectedTags.map { it.postTagId }
        return allTags.value
                ?.filter { !tagIds.contains(it.postTagId) }
                ?.map { createTagItem(it) }
                ?: arrayListOf()
    }

    private fun createTagItem(tagResponse: BoardPostTagResponse): PostTagItemViewModel {
        // The click callback publishes the tag id before appending the tag, so
        // selectedTagIdLiveData observers run before refreshTrigger fires.
        return PostTagItemViewModel(tagResponse) { postTagInfo ->
            selectedTagId.value = tagResponse.postTagId
            appendTag(postTagInfo)
        }
    }

    /**
     * Adds the whole list with a single refreshTrigger, and checks the cap once against the final
     * size.
     */
    fun addTags(postTagInfoList: List<PostTagInfo>) {
        selectedTags.addAll(postTagInfoList)
        refreshTrigger.emitNull()
        if (selectedTags.size == maxTags) {
            tagLimitReached.value = true
        }
    }

    /**
     * Searches a freshly built item list, so a tag that is already selected, or is missing from
     * allTags, emits nothing.
     */
    fun selectTag(postTagInfo: PostTagInfo) {
        buildTagItems().firstOrNull {
            it is PostTagItemViewModel && it.data.postTagId == postTagInfo.postTagId
        }?.let { viewModel ->
            selectedTagItem.value = Pair(0, viewModel)
        }
    }

    fun loadAllTags() {
        // Clears any title left by loadSelectedTitle before the full list loads.
        _selectedTitleLiveData.value = ""
        loadingEventView.value = true
        postRepository.getPostTags(object : ResultCallback<List<BoardPostTagResponse>> {
            override fun onSuccess(data: List<BoardPostTagResponse>?) {
                loadingEventView.value = false
                // A null payload becomes an empty list, which leaves tagItems empty as well.
                allTags.value = data ?: arrayListOf()
                tagItems.value = buildTagItems()
            }

            override fun onError(e: Throwable) {
                loadingEventView.value = false
                errorEvent.value = null
            }

            override fun onStatus(status: Int, msg: String?, finish: Boolean) {
                when {
                    // Status 999: send the request again
                    status == 999 -> {
                        loadAllTags()
                    }
                    else -> {
                        loadingEventView.value = false
                        errorEvent.value = msg
                    }
                }
            }
        })
    }

    /**
     * Compares the size before removal with maxTags. With 5 selected, removing one leaves 4 and
     * sets the flag to false; with 3 selected the flag is not touched.
     */
    fun removeTag(postTagInfo: PostTagInfo) {
        val tagWasFilled = selectedTags.size
        selectedTags.remove(postTagInfo)
        refreshTrigger.emitNull()
        if (tagWasFilled == maxTags) {
            tagLimitReached.value = false
        }
    }

    fun loadSelectedTitle() {
        loadingEventView.value = true
        postRepository.searchPostTags(selectedTitle, object : ResultCallback<List<BoardPostTagResponse>> {
            override fun onSuccess(data: List<BoardPostTagResponse>?) {
                loadingEventView.value = false
                allTags.value = data ?: arrayListOf()
                tagItems.value = buildTagItems()
                // The match is exact and case-sensitive. Searching "abc" with results [abc, abcd]
                // publishes "", while results [abcd] publish "abc".
                val selectedTitleCreated = data?.firstOrNull { it.title == selectedTitle }
                _selectedTitleLiveData.value = if (selectedTitleCreated == null)
                    selectedTitle
                else
                    ""
            }


            override fun onError(e: Throwable) {
                loadingEventView.value = false
                errorEvent.value = null
            }

            override fun onStatus(status: Int, msg: String?, finish: Boolean) {
                when {
                    status == 999 -> {
                        loadSelectedTitle()
                    }
                    else -> {
                        loadingEventView.value = false
                        errorEvent.value = msg
                    }
                }
            }
        })
    }

    fun submitPost(id: String, title: String, content: String, boardId: String?) {
        loadingEventView.value = true
        // The post is sent with the tags selected at the moment of the call.
        postRepository.addPost(PostAddBean(id, title, content, selectedTags, boardId), object : ResultCallback<BoardPostInfo> {
            override fun onSuccess(data: BoardPostInfo?) {
                loadingEventView.value = false
                isLoading = false
                data?.let {
                    // The returned post goes to mainScreen's openPostDetail only when both are
                    // non-null. loadingLiveData then emits true even when data is null.
                    MainApplication.mainScreen?.openPostDetail(it)
                }
                loadingEvent.value = true
            }

            override fun onError(e: Throwable) {
                loadingEventView.value = false
                isLoading = false
                errorEvent.value = null
            }

            override fun onStatus(status: Int, msg: String?, finish: Boolean) {
                // Here the spinner is cleared before the status is checked, and a 999 retry shows
                // it again at the start of submitPost.
                loadingEventView.value = false
                isLoading = false
                when {
                    status == 999 -> {
                        submitPost(id, title, content, boardId)
                    }
                    else -> {
                        errorEvent.value = msg
                    }
                }
            }
        })
    }

    fun addTagByPostTagId() {
        loadingEventView.value = true
        // Creates a tag titled selectedTitle. On success, the returned id and title are appended
        // through appendTag, which fires refreshTrigger and checks the cap.
        postRepository.createPostTag(selectedTitle, object : ResultCallback<BoardPostTagResponse> {
            override fun onSuccess(data: BoardPostTagResponse?) {
                loadingEventView.value = false
                data?.let {
                    appendTag(PostTagInfo(it.postTagId, it.title))
                }
            }

            override fun onError(e: Throwable) {
                loadingEventView.value = false
                errorEvent.value = null
            }

            override fun onStatus(status: Int, msg: String?, finish: Boolean) {
                when {
                    status == 999 -> {
                        addTagByPostTagId()
                    }
                    else -> {
                        loadingEventView.value = false
                        errorEvent.value = msg
                    }
                }
            }
        })
    }
}
