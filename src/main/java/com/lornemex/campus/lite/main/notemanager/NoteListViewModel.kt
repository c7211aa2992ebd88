/*
 * Keeps a paged list of note rows for one screen, fetching pages from NoteRepository through
 * ResultCallback objects and publishing the rows, a loading flag and a message through LiveData.
 * loadNotes replaces the list with page currentPage, and loadMore moves to the next page and
 * appends it. switchSortOrder flips sortOrder, resets to page 1 and reloads. updateNote submits
 * one edit and republishes the caller's list on success. The three methods share currentPage,
 * totalPages and sortOrder, and totalPages is only set by a successful response, so loadMore does
 * nothing until a page has loaded.
 */
package com.lornemex.campus.lite.main.notemanager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.main.act.note.NoteToolViewModel.SortOrder
import com.lornemex.campus.lite.main.reference.ErrorMessageViewModel
import com.lornemex.campus.lite.model.api.request.NoteEditBean
import com.lornemex.campus.lite.model.api.request.UserNoteBean
import com.lornemex.campus.lite.model.api.response.UserNoteResponse
import com.lornemex.campus.lite.repository.NoteRepository
import com.lornemex.campus.lite.repository.ResultCallback

class NoteListViewModel(private val repository: NoteRepository) : ViewModel() {

    /**
     * Sent as the page size in every list request.
     */
    val pageSize = 20
    private var currentPage: Int = 1
    private var sortOrder = SortOrder.hot
    /**
     * Starts at 0, so the first loadMore call fails its bounds check and changes nothing.
     */
    private var totalPages: Int = 0
    private var loadingMore = false

    /**
     * Holds NoteItemViewModel rows or a single ErrorMessageViewModel row, which is why the element
     * type is ViewModel.
     */
    private val notes = MutableLiveData<MutableList<ViewModel>>()
    val notesLiveData: LiveData<MutableList<ViewModel>> = notes

    private val loading = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean> = loading
    private val message = MutableLiveData<String?>()
    val messageLiveData: LiveData<String?> = message

    fun loadNotes() {
        loading.value = true

        val userNoteResultHandler = object : ResultCallback<UserNoteResponse> {
            override fun onError(exception: Throwable) {
                notes.value = mutableListOf<ViewModel>(ErrorMessageViewModel("留言內容讀取失敗"))
                message.value = null
                loading.value = false
            }

            override fun onSuccess(data: UserNoteResponse?) {
                data?.let {
                    // A missing totalPage counts as 0, which turns every later loadMore into a
                    // no-op.
                    totalPages = it.totalPage ?: 0
                    // When topics is null, the previously published list stays in place.
                    it.topics?.map { noteResponseContent ->
                        NoteItemViewModel(noteResponseContent)
                    }?.toMutableList<ViewModel>()?.let { itmList ->
                        notes.value = itmList
                    }
                }
                loading.value = false
            }

            override fun onStatus(statusCode: Int, message: String, email: Boolean) {
                loading.value = false
                when {
                    // 204 is HTTP No Content and is shown as a single empty-state row instead of
                    // an empty list.
                    statusCode == 204 -> notes.value = mutableListOf<ViewModel>(ErrorMessageViewModel("沒有留言內容"))
                    // Retries with the same page and sort order, and the recursive call sets
                    // loading back to true.
                    statusCode == 999 -> loadNotes()
                    else -> {
                        notes.value = mutableListOf<ViewModel>(ErrorMessageViewModel("留言內容讀取失敗"))
                        this@NoteListViewModel.message.value = message
                    }
                }
            }
        }

        val requestBean = UserNoteBean(currentPage, pageSize, sortOrder.name)
        repository.listUserNotes(requestBean, userNoteResultHandler)
    }

    /**
     * 在目前已讀取到的列表之後併上新的留言列表
     */
    fun loadMore() {
        // Increments first and rolls back on failure; with totalPages 3 and currentPage 3, the
        // page becomes 4, the check fails and the else branch restores 3.
        if (loadingMore) return
        if (++currentPage <= totalPages) {
            loadingMore = true
            loading.value = true

            val userNoteResultHandler = object : ResultCallback<UserNoteResponse> {
                override fun onSuccess(data: UserNoteResponse?) {
                    loadingMore = false
                    data?.let {
                        totalPages = it.totalPage ?: 0
                        // Appends to the list instance already held and reassigns it so observers
                        // are notified; if no list was published yet, the new page is dropped.
                        notes.value?.let { list ->
                            it.topics?.map { response ->
                                NoteItemViewModel(response)
                            }?.toMutableList()?.let { newItems ->
                                list.addAll(newItems)
                                notes.value = list
                            }
                        }
                    }
                    loading.value = false
                }

                override fun onError(exception: Throwable) {
                    loadingMore = false
                    loading.value = false
                    message.value = null
                    // Rolls back so the next loadMore asks for the same page again.
                    --currentPage
                }

                override fun onStatus(statusCode: Int, message: String, email: Boolean) {
                    loadingMore = false
                    loading.value = false
                    // Decrements before the retry because loadMore increments again, so a 999
                    // status re-requests the same page.
                    --currentPage
                    when (statusCode) {
                        999 -> loadMore()
                        else -> this@NoteListViewModel.message.value = message
                    }
                }
            }

            val requestBean = UserNoteBean(currentPage, pageSize, sortOrder.name)
            repository.listUserNotes(requestBean, userNoteResultHandler)
        } else {
            --currentPage
        }
    }

    fun switchSortOrder() {
        if (MainApplication.mainScreen?.isLoggedIn() == true) {

            // While the list shows an error row, the sort toggle is ignored and no hint is posted.
            notes.value?.filterIsInstance<ErrorMessageViewModel>()?.takeIf {
                it.isNotEmpty()
            }?.run {
                return
            }
            this.sortOrder.let {
                // Toggles between the two orders and picks the hint text that names the new order.
                val (so, hint) = when (it) {
                    SortOrder.hot -> SortOrder.latest to "排序：最新共筆"
                    SortOrder.latest -> SortOrder.hot to "排序：熱門共筆"
                }
                message.value = hint
                this.sortOrder = so
            }
            // Restarts at page 1 so the reload begins the new order from its first page.
            currentPage = 1
            loadNotes()
        } else {
            message.value = null
        }
    }

    /**
     * 修改在訊息清單中的一筆內容，並提交更新，提交成功則更新列表
     */
    fun updateNote(originalData: MutableList<ViewModel>, target: NoteItemViewModel) {
        if (MainApplication.mainScreen?.isLoggedIn() == true) {
            loading.value = true
            val resultHandler = object : ResultCallback<Any> {
                override fun onSuccess(data: Any?) {
                    // Publishes the caller-supplied list as it is rather than fetching the page
                    // again.
                    notes.value = originalData
                    loading.value = false
                }

                override fun onError(exception: Throwable) {
                    message.value = null
                    loading.value = false
                }

                override fun onStatus(statusCode: Int, message: String, needEmail: Boolean) {
                    loading.value = false
                    if (statusCode == 999) {
                        // Resubmits the same edit when the status is 999.
                        updateNote(originalData, target)
                    } else {
                        this@NoteListViewModel.message.value = message
                    }
                }

            }
            // The request is built from the row's note content, and the note's id is sent as
            // topicId.
            val updateNote = target.content.let {
                NoteEditBean(
                    objType = it.objType,
                    pCode = it.pCode,
                    number = it.number,
                    content = it.content,
                    topicId = it.id
                )
            }
            repository.editNote(updateNote, resultHandler)
        } else {
            message.value = null
        }
    }

}
