/*
 * Supplies the list of bookmark folders to its observers. The list comes from the repository when
 * the main screen reports a logged-in user, from a Paper cache otherwise, or as a one-entry
 * default list. fetchFolders reports progress through loading and failures through errorMessage,
 * both backed by SingleLiveEvent. saveFolders and saveBookMarkFolders only write repository data
 * into the cache and never touch folders. In the shown code, saveFolders is the only writer of the
 * key that loadCachedFolders reads.
 */
package com.lornemex.campus.lite.main.act.mark

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.model.api.response.FolderInfoResponse
import com.lornemex.campus.lite.model.api.response.bean.BookMarkFolderInfo
import com.lornemex.campus.lite.repository.BookMarkRepository
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.util.SingleLiveEvent
import com.lornemex.campus.lite.data.DataType
import com.lornemex.campus.lite.data.PrefKey

import io.paperdb.Paper

/**
 * A [ViewModel] for managing book marks and folders in the campus app.
 *
 * @property bookMarkRepository A [BookMarkRepository] used to interact with book mark data.
 */
class BookMarkViewModel(
    private val bookMarkRepository: BookMarkRepository,
) : ViewModel() {
    /**
     * fetchFolders, loadCachedFolders and loadDefaultFolder are the three places that hand this a
     * list, so whichever runs last decides what observers see.
     */
    val folders: MutableLiveData<List<FolderInfoResponse>> = MutableLiveData()
    private val loadingEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()
    private val errorEvent: SingleLiveEvent<String?> = SingleLiveEvent()

    val errorMessage: LiveData<String?>
        get() = errorEvent

    val loading: LiveData<Boolean>
        get() = loadingEvent

    /**
     * Fetches the list of book mark folders from [bookMarkRepository] and updates [folders].
     *
     * @see ResultCallback
     */
    private fun fetchFolders() {
        // loadingEvent gets true here and false first thing in every callback branch, so each
        // request is bracketed.
        loadingEvent.value = true
        bookMarkRepository.listFolderInfos(object :
            ResultCallback<List<FolderInfoResponse>> {
            override fun onSuccess(result: List<FolderInfoResponse>?) {
                loadingEvent.value = false
                // A null result leaves folders unchanged, although loading has already been
                // cleared.
                result?.let {
                    folders.value = result
                }
            }

            override fun onError(throwable: Throwable) {
                loadingEvent.value = false
                // A thrown error reaches errorMessage as null rather than as the throwable's text,
                // so observers must handle a null message.
                errorEvent.value = null
            }

            override fun onStatus(status: Int, message: String?, readable: Boolean) {
                loadingEvent.value = false
                // Status 999 starts a whole new fetchFolders call, which sets loading true again.
                // Any other status forwards its message, possibly null, to errorMessage.
                if (status == 999) {
                    fetchFolders()
                } else {
                    errorEvent.value = message
                }
            }
        })
    }

    /**
     * 讀取快取資料
     */
    private fun loadCachedFolders() {
        // Reads the folderList key of the FavoriteData book. Paper returns null when nothing is
        // stored, and folders then keeps its current value.
        val cachedFolders = Paper.book(DataType.FavoriteData.name).read<List<FolderInfoResponse>>(
            PrefKey.folderList.name)
        cachedFolders?.apply {
            folders.value = cachedFolders
        }
    }

    /**
     * 快取 Folder 資料
     */
    fun saveBookMarkFolders() {
        // Writes to bookMarkFolderList, a different key from the one loadCachedFolders reads.
        // Errors and statuses are ignored, so a failed call leaves the old cache in place.
        bookMarkRepository.listFolders(object : ResultCallback<List<BookMarkFolderInfo>> {
            override fun onSuccess(result: List<BookMarkFolderInfo>?) {
                result?.let {
                    Paper.book(DataType.FavoriteData.name).write(PrefKey.bookMarkFolderList.name,
                        result)
                }
            }

            override fun onError(throwable: Throwable) {}

            override fun onStatus(status: Int, message: String?, readable: Boolean) {}
        })
    }

    /**
     * 快取 Folder 資料
     */
    fun saveFolders() {
        bookMarkRepository.listFolderInfos(object :
            ResultCallback<List<FolderInfoResponse>> {
            override fun onSuccess(result: List<FolderInfoResponse>?) {
                result?.let {
                    Paper.book(DataType.FavoriteData.name).write(PrefKey.folderList.name,
                        result)
                }
            }

            override fun onError(throwable: Throwable) {}

            override fun onStatus(status: Int, message: String?, readable: Boolean) {}
        })
    }

    /**
     * 讀取 Folder 資料
     */
    fun loadFolders() {
        val mainScreen = MainApplication.instance.mainScreen
        // The comparison with true treats a null main screen as logged out, which falls back to
        // the cache.
        if (mainScreen?.isLoggedIn() == true) {
            // 已登入
            fetchFolders()
        } else {
            // 未登入
            loadCachedFolders()
        }
    }

    /**
     *  加入預設 Folder
     */
    fun loadDefaultFolder() {
        // Uses an empty string and the same name string that FolderManagerFragment falls back to
        // as its title, matching that fragment's empty default folder id.
        val folderInfo = FolderInfoResponse("", "我的書籤")
        folders.value = mutableListOf(folderInfo)
    }
}
