/*
 * Holds the state for writing or editing a board post: a title, a list of up to five chosen tags,
 * and the board tags fetched from the repository. loadBoardTags and searchBoardTagByTitle store
 * the fetched list and rebuild the selectable items, leaving out tags already chosen. Clicking an
 * item, creating a tag from the title, or restoring tags adds to the selection, fires tagsChanged,
 * and sets maxReached at five; removing a tag clears it. Every repository call raises the loading
 * event first and lowers it in each callback, and submitPost sends the title, content and current
 * tags as an edit.
 */
package com.lornemex.campus.lite.main.board.create

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.main.act.post.board.BoardPostTagViewModel
import com.lornemex.campus.lite.model.api.request.PostEditBean
import com.lornemex.campus.lite.model.api.request.bean.PostTagInfo
import com.lornemex.campus.lite.model.api.response.BoardPostTagResponse
import com.lornemex.campus.lite.repository.PostRepository
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.util.SingleLiveEvent

class ArticleViewModel(private val postRepository: PostRepository) : ViewModel() {
    fun getTagsChanged() = tagsChanged

    fun getMaxReached() = maxReached

    /**
     * Read-only view of the title that setTitle changes; searching and tag creation both send this
     * value.
     */
    val title2 get() = title

    private var title: String = ""

    fun setTitle(newTitle: String) {
        title = newTitle
    }

    /**
     * Fired with no payload whenever the selection list changes, whether a tag was added, restored
     * or removed.
     */
    private val tagsChanged = SingleLiveEvent<Any>()
    private val maxTags = 5
    private val maxReached = MutableLiveData<Boolean>()
    /**
     * Chosen tags in insertion order; the tags property returns this same list, so callers see it
     * change.
     */
    private val selectedTags = ArrayList<PostTagInfo>()

    val tags get() = selectedTags

    /**
     * Last tag list from the repository, read by buildTagItems every time the items are rebuilt.
     */
    private val boardTags = MutableLiveData<List<BoardPostTagResponse>>()
    private val tagItems = MutableLiveData<List<ViewModel>>()

    /**
     * A flag that callers set around a submission; every submitPost callback clears it.
     */
    private var uploading = false
    fun setUploading(uploading: Boolean) {
        this.uploading = uploading
    }
    fun getUploading() = uploading

    val tagItemsLive: LiveData<List<ViewModel>>
        get() = tagItems

    fun addAllTags(postTagInfoList: List<PostTagInfo>) {
        addAllSelectedTags(postTagInfoList)
    }

    private val tagHint = MutableLiveData<String>()
    val tagHintLive: LiveData<String>
        get() = tagHint
    private val tagSelection = MutableLiveData<Pair<Int, ViewModel>>()
    val tagSelectionLive: LiveData<Pair<Int, ViewModel>>
        get() = tagSelection

    private val titleHint = MutableLiveData<String>()
    val titleHintLive: LiveData<String>
        get() = titleHint

    private val postEditEvent = SingleLiveEvent<PostEditBean>()

    val postEditLive: LiveData<PostEditBean>
        get() = postEditEvent

    private val loadingEvent = SingleLiveEvent<Boolean>()
    val loadingEventLiveData: LiveData<Boolean>
        get() = loadingEvent

    private val errorMessage = SingleLiveEvent<String?>()
    val errorMessageLiveData: LiveData<String?>
        get() = errorMessage

    /**
     * The limit is reported only when the size lands exactly on five, e.g. going from four tags to
     * five.
     */
    private fun addSelectedTag(postTagInfo: PostTagInfo) {
        tags.add(postTagInfo)
        tagsChanged.emitNull()
        if (tags.size == maxTags) {
            maxReached.value = true
        }
    }

    /**
     * Drops board tags whose id is already selected: with board tags A, B, C and B chosen, items
     * are built for A and C only. If no board tags have loaded yet, the result is an empty list.
     */
    private fun buildTagItems(): List<ViewModel> {
        val exists = tags.map { it.postTagId }
        return boardTags.value
            ?.map { response ->
                if (!exists.contains(response.postTagId)) {
                    createBoardTagItem(response)
                } else {
                    null
                }
            }?.filterNotNull() ?: arrayListOf()
    }

    /**
     * Clicking the item stores the tag id as the hint and adds the tag to the selection; the
     * visible items are not rebuilt here.
     */
    private fun createBoardTagItem(response: BoardPostTagResponse): BoardPostTagViewModel {
        return BoardPostTagViewModel(response) { postTagInfo ->
            tagHint.value = response.postTagId
            addSelectedTag(postTagInfo)
        }
    }

    /**
     * Restores several tags at once and fires a single tagsChanged for the whole batch.
     */
    private fun addAllSelectedTags(postTagInfoList: List<PostTagInfo>) {
        tags.addAll(postTagInfoList)
        tagsChanged.emitNull()
        if (tags.size == maxTags) {
            maxReached.value = true
        }
    }

    /**
     * Rebuilds the items and looks for one with the same tag id. Since chosen tags are left out of
     * the items, asking for one of them posts nothing. A match is posted with 0 as the position.
     */
    fun selectTag(postTagInfo: PostTagInfo) {
        val recyclerItem = buildTagItems()
            .firstOrNull { item ->
                if (item is BoardPostTagViewModel) {
                    item.data.postTagId == postTagInfo.postTagId
                } else {
                    false
                }
            }
        if (recyclerItem != null) {
            tagSelection.value = Pair(0, recyclerItem)
        }
    }

    fun loadBoardTags() {
        // Clears the title hint before fetching, so a suggestion from an earlier search does not
        // linger.
        titleHint.value = ""
        loadingEvent.value = true
        postRepository.getPostTags(object : ResultCallback<List<BoardPostTagResponse>> {
            override fun onError(t: Throwable) {
                // handle error message
                loadingEvent.value = false
                errorMessage.value = null
            }

            override fun onSuccess(response: List<BoardPostTagResponse>?) {
                loadingEvent.value = false
                // A null body is stored as an empty list, so the rebuilt items are empty as well.
                boardTags.value = response ?: ArrayList()
                tagItems.value = buildTagItems()
            }

            override fun onStatus(code: Int, message: String?, userAction: Boolean) {
                // A status of 999 runs the same request again while loading stays raised; any
                // other status ends loading and shows the message.
                if (code == 999) {
                    loadBoardTags()
                } else {
                    loadingEvent.value = false
                    errorMessage.value = message
                }
            }
        })
    }

    /**
     * Searches tags by the stored title, then offers the title as a new tag hint only when no
     * result matches it exactly.
     */
    fun searchBoardTagByTitle() {
        loadingEvent.value = true
        postRepository.searchPostTags(title,
            object : ResultCallback<List<BoardPostTagResponse>> {
                override fun onError(t: Throwable) {
                    // handle error message
                    loadingEvent.value = false
                    errorMessage.value = null
                }

                override fun onSuccess(response: List<BoardPostTagResponse>?) {
                    loadingEvent.value = false
                    boardTags.value = response ?: ArrayList()
                    tagItems.value = buildTagItems()
                    // handle new tag's title word
                    val titleHintLiveData = response?.firstOrNull {
                        it.title == title
                    }
                    titleHint.value = if (titleHintLiveData == null) {
                        title
                    } else {
                        ""
                    }
                }

                override fun onStatus(code: Int, message: String?, userAction: Boolean) {
                    if (code == 999) {
                        searchBoardTagByTitle()
                    } else {
                        loadingEvent.value = false
                        errorMessage.value = message
                    }
                }
            })
    }

    /**
     * Asks the repository to create a tag from the stored title and adds the returned tag to the
     * selection; a null response leaves the selection unchanged.
     */
    fun fetchTagByTitle() {
        loadingEvent.value = true
        postRepository.createPostTag(title,
            object : ResultCallback<BoardPostTagResponse> {
                override fun onError(t: Throwable) {
                    // handle error message
                    loadingEvent.value = false
                    errorMessage.value = null
                }

                override fun onSuccess(response: BoardPostTagResponse?) {
                    loadingEvent.value = false
                    response?.let {
                        addSelectedTag(PostTagInfo(it.postTagId, it.title))
                    }
                }

                override fun onStatus(code: Int, message: String?, userAction: Boolean) {
                    if (code == 999) {
                        fetchTagByTitle()
                    } else {
                        loadingEvent.value = false
                        errorMessage.value = message
                    }
                }
            })
    }

    /**
     * Removal matches by equality and fires tagsChanged even when nothing matched. The limit flag
     * is cleared whenever the list held five before the call.
     */
    fun removeTag(postTagInfo: PostTagInfo) {
        val originalSize = tags.size
        tags.remove(postTagInfo)
        tagsChanged.emitNull()
        if (originalSize == maxTags) {
            maxReached.value = false
        }
    }

    /**
     * Builds the edit from the title passed in, not the stored one, together with the current
     * selected tags.
     */
    fun submitPost(postId: String, title: String, content: String) {
        val postEdit = PostEditBean(postId, title, content, tags)
        loadingEvent.value = true
        postRepository.editPost(postEdit, object : ResultCallback<Any> {
            override fun onError(t: Throwable) {
                // handle error message
                loadingEvent.value = false
                setUploading(false)
                errorMessage.value = null
            }

            override fun onSuccess(response: Any?) {
                loadingEvent.value = false
                setUploading(false)
                postEditEvent.value = postEdit
            }

            // Loading and uploading are cleared before a 999 retry, and the repeated call raises
            // loading again.
            override fun onStatus(code: Int, message: String?, userAction: Boolean) {
                loadingEvent.value = false
                setUploading(false)
                if (code == 999) {
                    submitPost(postId, title, content)
                } else {
                    errorMessage.value = message
                }
            }
        })
    }
}
