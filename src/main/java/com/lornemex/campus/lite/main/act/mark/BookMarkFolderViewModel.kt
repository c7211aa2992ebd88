/*
 * Drives the screen for one bookmark folder: it fetches the folder's bookmarks from
 * BookMarkRepository, falls back to the Paper cache when that request fails, and turns each
 * section into view data published through LiveData streams. populateSections is the hub: it emits
 * on clear, then walks section names in a user-stored order and resolves each bookmark against
 * ActRepository or ReferenceRepository, dropping any it cannot resolve. Each built item view model
 * gets callbacks that lead back into deleteBookmark, and deleteBookmark reports its outcome on
 * memoResultEvent and message. saveNote sends memoId, which only populateSections sets, so a
 * folder should be loaded before a note is saved. All three network calls handle status the same
 * way: 999 reissues the same call, and any other status clears loading and reports the server
 * message.
 */
package com.lornemex.campus.lite.main.act.mark

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.model.FavArticleData
import com.lornemex.campus.lite.model.api.request.BookMarkDeleteBean
import com.lornemex.campus.lite.model.api.request.FolderNoteAddBean
import com.lornemex.campus.lite.model.api.request.bean.FavReferenceDetail
import com.lornemex.campus.lite.model.api.response.BookMarkDeleteResponse
import com.lornemex.campus.lite.model.api.response.bean.BookMarkFolderInfo
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil.UserTypeEnum.*
import com.lornemex.campus.lite.repository.ActRepository
import com.lornemex.campus.lite.repository.BookMarkRepository
import com.lornemex.campus.lite.repository.ReferenceRepository
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.util.SingleLiveEvent
import com.lornemex.campus.lite.data.DataType
import com.lornemex.campus.lite.data.PrefKey
import io.paperdb.Paper
import java.util.Collections

/**
 * Takes the folder's id and name, which are fixed for its lifetime. It also takes the three
 * repositories it reads bookmarks, acts and references from. Every request and every built item is
 * bound to this one folderId.
 */
class BookMarkFolderViewModel(
    private val folderId: String,
    private val folderName: String,
    private val bookMarkRepository: BookMarkRepository,
    private val actRepository: ActRepository,
    private val referenceRepository: ReferenceRepository
) : ViewModel() {

    /**
     * Read through isRefreshing() at the moment each mark view model is built. A change made after
     * populateSections has run does not reach items that were already published.
     */
    private var refreshing = false

    /**
     * Id of the folder's first memo, set only in the Note branch of populateSections and sent by
     * saveNote. Until a Note section with at least one memo has been populated, it keeps its
     * initial value.
     */
    private var memoId = ""
    /**
     * Carries the Note section as a pair of MarkType.Note and the first memo's content, which may
     * be null.
     */
    private val memoSource = MutableLiveData<Pair<MarkType, String?>>()

    val memo: LiveData<Pair<MarkType, String?>>
        get() {
            return memoSource
        }
    /**
     * Its value carries no data. populateSections passes null here before any section, so
     * observers can drop the rows of an earlier load before new ones arrive.
     */
    private val clearSource = MutableLiveData<Any?>()

    val clear: LiveData<Any?>
        get() {
            return clearSource
        }
    /**
     * Every list-style section (Act, Court, Jyi, Precedent, Resolution, LegalForum, GoodJudgement,
     * AdministrativeRule, Vocabulary) goes through this one source in turn. The MarkType in each
     * pair is what lets an observer tell the sections apart.
     */
    private val itemsSource = MutableLiveData<Pair<MarkType, List<ViewModel>>>()

    val items: LiveData<Pair<MarkType, List<ViewModel>>>
        get() {
            return itemsSource
        }

    /**
     * Articles get their own source because they are built as FavArticleData and sorted, rather
     * than wrapped in mark view models.
     */
    private val articlesSource = MutableLiveData<Pair<MarkType, List<FavArticleData>>>()

    val articles: LiveData<Pair<MarkType, List<FavArticleData>>>
        get() {
            return articlesSource
        }

    /**
     * Despite its name, deleteBookmark uses it to report which item was deleted, as a pair of
     * section type and item id.
     */
    private val memoResultSource = SingleLiveEvent<Pair<MarkType, String?>>()

    val memoResultEvent: LiveData<Pair<MarkType, String?>>
        get() {
            return memoResultSource
        }

    /**
     * Failure paths pass null here when there is no server text. A status reply passes the
     * server's errMsg instead.
     */
    private val messageSource = SingleLiveEvent<String?>()

    val message: LiveData<String?>
        get() {
            return messageSource
        }

    /**
     * loadFolderInfo passes true before its request. Every callback path in this class passes
     * false, except the onSuccess handlers of deleteBookmark and NoteAddCallback.
     */
    private val loadingSource = SingleLiveEvent<Boolean>()

    val loading: LiveData<Boolean>
        get() {
            return loadingSource
        }

    /**
     * Callback for addFolderNote. It is a named class so a retry can carry the same resultEvent
     * and updateContent back into saveNote. It keeps the view model to reach that view model's
     * private loading and message sources.
     */
    class NoteAddCallback(
        private val resultEvent: (Boolean) -> Unit,
        private val viewModel: BookMarkFolderViewModel,
        private val updateContent: String
    ) :
        ResultCallback<Any> {
        /**
         * A thrown error ends loading, reports a message without text, and tells the caller the
         * save failed.
         */
        override fun onError(t: Throwable) {
            viewModel.loadingSource.value = false
            viewModel.messageSource.value = null
            resultEvent(false)
        }

        /**
         * Only a non-null result reports success. With a null result, resultEvent is not called
         * and loading is left as it was.
         */
        override fun onSuccess(t: Any?) {
            if (t != null) {
                resultEvent(true)
            }
        }

        /**
         * Loading is cleared before branching, so even a retry starts with loading set to false.
         */
        override fun onStatus(statusCode: Int, errMsg: String?, isOk: Boolean) {
            viewModel.loadingSource.value = false
            // 999: retry the request
            if (statusCode == 999) {
                // Reissues the save with the same text and the same caller callback. No retry
                // count is kept, so the call repeats as long as the server answers 999.
                viewModel.saveNote(updateContent, resultEvent)
            } else {
                resultEvent(false)
                viewModel.messageSource.value = errMsg
            }
        }
    }

    /**
     * Guests only get the main screen's dialog dismissed, with no request and no resultEvent call.
     * The listed member and subscriber types send the note to this folder under memoId. Any other
     * user type does nothing.
     */
    fun saveNote(updateContent: String, resultEvent: (Boolean) -> Unit) {
        when (UserTypeUtil.getUserType()) {
            Guest -> {
                MainApplication.Companion.mainScreen?.dismissDialog()
            }
            FreeMember, ProSubscriber, VipSubscriber, TrialMember, LearningSubscriber, EfficientSubscriber -> {
                bookMarkRepository.addFolderNote(
                    FolderNoteAddBean(
                        folderId, memoId, updateContent
                    ), NoteAddCallback(resultEvent, this, updateContent)
                )
            }
            else -> {
            }
        }
    }

    /**
     * Reports its result through memoResultSource, or through messageSource on failure. Unlike
     * loadFolderInfo, it never sets loading to true itself. It is private and reached only through
     * the delete and remove lambdas handed to the item view models.
     */
    private fun deleteBookmark(type: MarkType, folderId: String, itemId: String?) {
        when (UserTypeUtil.getUserType()) {
            Guest -> {
                MainApplication.Companion.mainScreen?.dismissDialog()
            }
            FreeMember, ProSubscriber, VipSubscriber, TrialMember, LearningSubscriber, EfficientSubscriber -> {
                // An item without an id cannot be deleted, so a text-less message is sent and no
                // request is made.
                if (itemId.isNullOrEmpty()) {
                    messageSource.value = null
                    return
                }
                bookMarkRepository.deleteBookMark(
                    BookMarkDeleteBean(folderId, itemId, type.code),
                    object : ResultCallback<BookMarkDeleteResponse> {
                        override fun onError(t: Throwable) {
                            loadingSource.value = false
                            messageSource.value = null
                        }

                        // Passes the deleted item's type and id on, so the observer can remove
                        // that single row without a reload.
                        override fun onSuccess(t: BookMarkDeleteResponse?) {
                            if (t != null) {
                                memoResultSource.value = Pair(type, itemId)
                            }
                        }

                        override fun onStatus(statusCode: Int, errMsg: String?, isOk: Boolean) {
                            loadingSource.value = false
                            // 999: retry the request
                            if (statusCode == 999) {
                                // Retries with the same type, folder and item. Like saveNote, it
                                // has no limit on repeats.
                                deleteBookmark(type, folderId, itemId)
                            } else {
                                messageSource.value = errMsg
                            }
                        }
                    })
            }
            else -> {
            }
        }
    }

    /**
     * Orders articles by the slug reached through the first of articles. The !! throws when articles,
     * its first or slug is missing, and populateSections catches that around the sort.
     */
    class TitleComparator : Comparator<FavArticleData> {
        override fun compare(item1: FavArticleData, item2: FavArticleData): Int {
            val t1 = item1.article.articles?.first()?.slug!!
            val t2 = item2.article.articles?.first()?.slug!!
            return compareValues(t1, t2)
        }
    }

    // Orders articles of the same act by their order value; different acts compare equal
    inner class ArticleOrderComparator : Comparator<FavArticleData> {
        /**
         * Only articles that share a slug are ordered, by ascending order value. For example, slug
         * A with order 3 against slug A with order 1 gives 1, so the second comes first, while
         * slug A against slug B gives 0 whatever their orders.
         */
        override fun compare(item1: FavArticleData, item2: FavArticleData): Int {
            return if(item1.article.articles?.first()?.slug!! == item2.article.articles?.first()?.slug!!){
                if (item1.article.order>item2.article.order){
                    1
                } else if(item1.article.order<item2.article.order){
                    -1
                }else{
                    0
                }
            }else{
                0
            }
        }
    }

    /**
     * Loads from the server, and onError falls back to loadFolderFromCache, so the screen can
     * still fill offline.
     */
    fun loadFolderInfo() {
        loadingSource.value = true
        bookMarkRepository.listBookMarksInFolder(folderId, object : ResultCallback<List<BookMarkFolderInfo>> {
            override fun onError(t: Throwable) {
                loadingSource.value = false
                loadFolderFromCache()
            }

            override fun onSuccess(t: List<BookMarkFolderInfo>?) {
                loadingSource.value = false
                // An empty or null reply publishes nothing: the clear is not sent and the previous
                // sections stay on screen.
                if (t.isNullOrEmpty()) {
                    return
                }
                // Only the first folder in the reply is used. The request is already scoped to
                // folderId, so its id is not checked against it here.
                val folder = t.first()
                populateSections(folder)
            }

            override fun onStatus(statusCode: Int, errMsg: String?, isOk: Boolean) {
                loadingSource.value = false
                // 999: retry the request
                if (statusCode == 999) {
                    // Loading was set to false in the step before, and loadFolderInfo sets it to
                    // true again as it reissues the request.
                    loadFolderInfo()
                } else {
                    messageSource.value = errMsg
                }
            }
        })
    }

    /**
     * Reads the cached folder list under bookMarkFolderList in the FavoriteData book, and picks
     * the entry whose id equals folderId. A missing list or missing folder returns silently,
     * without touching loading or message.
     */
    fun loadFolderFromCache() {
        val folderTable = Paper.book(DataType.FavoriteData.name)
        val favoriteDataList: List<BookMarkFolderInfo> =
            folderTable.read(PrefKey.bookMarkFolderList.name, null) ?: return
        val folder = favoriteDataList.firstOrNull {
            folderId == it.id
        } ?: return
        populateSections(folder)
    }

    /**
     * Section order comes from folderSectionSortList in the FolderSectionInfo book. If nothing is
     * stored, or the stored list is empty, it falls back to the declaration order of
     * MarkType.values(). Names that match no branch are skipped, and sections left out of a stored
     * list are never published. For example, a stored ["Article", "Note"] sends clear, then
     * articles, then memo, and no Act or Court items at all.
     */
    private fun populateSections(folder: BookMarkFolderInfo) {
        clearSource.value = null
        val localSort = Paper.book(DataType.FolderSectionInfo.name)
        val names = localSort.read<List<String>>(PrefKey.folderSectionSortList.name) ?: ArrayList<String>()
        val sortList = if (names.isEmpty()) {
            MarkType.values().map { it.name }.toMutableList()
        } else {
            names
        }
        sortList.forEach {
            when {
                it == MarkType.Note.name -> {
                    // Only the first memo is shown. A null or empty memo list skips the section
                    // and leaves memoId unchanged.
                    val contentData = folder.memo ?: return@forEach
                    val firstItem = if (contentData.isNotEmpty()) {
                        contentData.first()
                    } else {
                        null
                    } ?: return@forEach
                    memoId = firstItem.id
                    memoSource.value = Pair(MarkType.Note, firstItem.content)
                }
                it == MarkType.Act.name -> {
                    val acts = folder.act ?: return@forEach
                    // An act with a null pCode is looked up with an empty code. Any act that
                    // findActByPCode cannot match is dropped by mapNotNull.
                    itemsSource.setValue(Pair(MarkType.Act, acts.mapNotNull { act ->
                        val code = act.pCode ?: ""
                        val matchActs = actRepository.findActByPCode(code)
                        return@mapNotNull ArticleMarkViewModel(isRefreshing(),
                            act, matchActs ?: return@mapNotNull null,
                            {
                                MainApplication.Companion.mainScreen?.openActMark(folderId, act)
                            },
                            {
                                deleteBookmark(MarkType.Act, folderId, act.id)
                            })
                    }.toMutableList()))
                }
                // This branch and the six reference-based branches after it share one shape: each
                // item is looked up by number, objType and pCode, and an item with no matching
                // reference is dropped. The add action calls openReferenceMark with the reference's
                // title, image, description and video. The delete action calls deleteBookmark with
                // the section's MarkType.
                it == MarkType.Court.name -> {
                    val court = folder.court ?: return@forEach
                    itemsSource.setValue(Pair(MarkType.Court, court.mapNotNull { item ->
                        val reference =
                            referenceRepository.findByNumberTypeAndPCode(item.number, item.objType, item.pCode)
                        return@mapNotNull CourtMarkViewModel(isRefreshing(),
                            item,
                            reference ?: return@mapNotNull null,
                            {
                                MainApplication.Companion.mainScreen?.openReferenceMark(
                                    FavReferenceDetail(
                                        folderId,
                                        item.id,
                                        reference.title,
                                        reference.imageUrl!!,
                                        reference.description,
                                        reference.videoUrl,
                                        it
                                    )
                                )
                                return@CourtMarkViewModel
                            },
                            {
                                deleteBookmark(MarkType.Court, folderId, item.id)
                            })
                    }.toMutableList()))
                }
                it == MarkType.Jyi.name -> {
                    val jyis = folder.jyi ?: return@forEach
                    itemsSource.setValue(Pair(MarkType.Jyi, jyis.mapNotNull { item ->
                        val reference =
                            referenceRepository.findByNumberTypeAndPCode(item.number, item.objType, item.pCode)
                        return@mapNotNull InterpretationMarkViewModel(isRefreshing(),
                            item,
                            reference ?: return@mapNotNull null,
                            {
                                MainApplication.Companion.mainScreen?.openReferenceMark(
                                    FavReferenceDetail(
                                        folderId,
                                        item.id,
                                        reference.title,
                                        reference.imageUrl!!,
                                        reference.description,
                                        reference.videoUrl,
                                        it
                                    )
                                )
                                return@InterpretationMarkViewModel
                            },
                            {
                                deleteBookmark(MarkType.Jyi, folderId, item.id)
                            })
                    }.toMutableList()))
                }
                it == MarkType.Precedent.name -> {
                    val precs = folder.prec ?: return@forEach
                    itemsSource.setValue(Pair(MarkType.Precedent, precs.mapNotNull { item ->
                        val reference =
                            referenceRepository.findByNumberTypeAndPCode(item.number, item.objType, item.pCode)
                        return@mapNotNull PrecMarkViewModel(isRefreshing(),
                            item,
                            reference ?: return@mapNotNull null,
                            {
                                MainApplication.Companion.mainScreen?.openReferenceMark(
                                    FavReferenceDetail(
                                        folderId,
                                        item.id,
                                        reference.title,
                                        reference.imageUrl!!,
                                        reference.description,
                                        reference.videoUrl,
                                        it
                                    )
                                )
                                return@PrecMarkViewModel
                            },
                            {
                                deleteBookmark(MarkType.Precedent, folderId, item.id)
                            })
                    }.toMutableList()))
                }
                it == MarkType.Resolution.name -> {
                    val resos = folder.reso ?: return@forEach
                    itemsSource.setValue(Pair(MarkType.Resolution, resos.mapNotNull { item ->
                        val reference =
                            referenceRepository.findByNumberTypeAndPCode(item.number, item.objType, item.pCode)
                        return@mapNotNull ResoMarkViewModel(isRefreshing(),
                            item,
                            reference ?: return@mapNotNull null,
                            {
                                MainApplication.Companion.mainScreen?.openReferenceMark(
                                    FavReferenceDetail(
                                        folderId,
                                        item.id,
                                        reference.title,
                                        reference.imageUrl!!,
                                        reference.description,
                                        reference.videoUrl,
                                        it
                                    )
                                )
                                return@ResoMarkViewModel
                            },
                            {
                                deleteBookmark(MarkType.Resolution, folderId, item.id)
                            })
                    }.toMutableList()))
                }
                it == MarkType.LegalForum.name -> {
                    val forums = folder.forum ?: return@forEach
                    itemsSource.setValue(Pair(MarkType.LegalForum, forums.mapNotNull { item ->
                        val reference =
                            referenceRepository.findByNumberTypeAndPCode(item.number, item.objType, item.pCode)
                        return@mapNotNull LegalMarkViewModel(isRefreshing(),
                            item,
                            reference ?: return@mapNotNull null,
                            {
                                MainApplication.Companion.mainScreen?.openReferenceMark(
                                    FavReferenceDetail(
                                        folderId,
                                        item.id,
                                        reference.title,
                                        reference.imageUrl!!,
                                        reference.description,
                                        reference.videoUrl,
                                        it
                                    )
                                )
                                return@LegalMarkViewModel
                            },
                            {
                                deleteBookmark(MarkType.LegalForum, folderId, item.id)
                            })
                    }.toMutableList()))
                }
                it == MarkType.GoodJudgement.name -> {
                    val gjs = folder.gj ?: return@forEach
                    itemsSource.setValue(Pair(MarkType.GoodJudgement, gjs.mapNotNull { item ->
                        val reference =
                            referenceRepository.findByNumberTypeAndPCode(item.number, item.objType, item.pCode)
                        return@mapNotNull OtherLawMarkViewModel(isRefreshing(),
                            item,
                            reference ?: return@mapNotNull null,
                            {
                                MainApplication.Companion.mainScreen?.openReferenceMark(
                                    FavReferenceDetail(
                                        folderId,
                                        item.id,
                                        reference.title,
                                        reference.imageUrl!!,
                                        reference.description,
                                        reference.videoUrl,
                                        it
                                    )
                                )
                                return@OtherLawMarkViewModel
                            },
                            {
                                deleteBookmark(MarkType.GoodJudgement, folderId, item.id)
                            })
                    }.toMutableList()))
                }
                it == MarkType.AdministrativeRule.name -> {
                    val ars = folder.ar ?: return@forEach
                    itemsSource.setValue(Pair(MarkType.AdministrativeRule, ars.mapNotNull { item ->
                        val reference =
                            referenceRepository.findByNumberTypeAndPCode(item.number, item.objType, item.pCode)
                        return@mapNotNull LawMarkViewModel(isRefreshing(),
                            item,
                            reference ?: return@mapNotNull null,
                            {
                                MainApplication.Companion.mainScreen?.openReferenceMark(
                                    FavReferenceDetail(
                                        folderId,
                                        item.id,
                                        reference.title,
                                        reference.imageUrl!!,
                                        reference.description,
                                        reference.videoUrl,
                                        it
                                    )
                                )
                                return@LawMarkViewModel
                            },
                            {
                                deleteBookmark(MarkType.AdministrativeRule, folderId, item.id)
                            })
                    }.toMutableList()))
                }
                // Vocabulary items get only a remove action, with no add action that opens
                // openReferenceMark.
                it == MarkType.Vocabulary.name -> {
                    val vocs = folder.voc ?: return@forEach
                    itemsSource.setValue(Pair(MarkType.Vocabulary, vocs.mapNotNull { item ->
                        val reference =
                            referenceRepository.findByNumberTypeAndPCode(item.number, item.objType, item.pCode)
                        return@mapNotNull VocMarkViewModel(isRefreshing(),
                            item,
                            reference ?: return@mapNotNull null,
                            {
                                deleteBookmark(
                                    MarkType.Vocabulary,
                                    folderId,
                                    item.id
                                )
                            })
                    }.toMutableList()))
                }
                it == MarkType.Article.name -> {
                    val articles = folder.article ?: return@forEach
                    // An article is kept only if its act is found by pCode and one of that act's
                    // sections has a heading equal to the bookmark's number. Only the first such
                    // section is used, and a null highlights list becomes an empty one.
                    val viewDataList = articles.mapNotNull { item ->
                        val id = item.id
                        val act = actRepository.findActByPCode(item.pCode)
                        val self = act?.sections?.filter { it.heading == item.number }
                        if(self.isNullOrEmpty()){
                            return@mapNotNull null
                        }
                        return@mapNotNull FavArticleData(folderName, folderId, id, self[0], item.highlights?.toMutableList() ?: ArrayList())
                    }.toMutableList()
                    // The title pass groups articles by slug. The sort that follows is stable, so
                    // it reorders by order value only among articles with the same slug. For
                    // example, (A, 3), (A, 1), (B, 2) end as (A, 1), (A, 3), (B, 2).
                    try{
                        if (viewDataList.size>1 ){
                            viewDataList.sortWith(TitleComparator())
                        }
                        Collections.sort(viewDataList,ArticleOrderComparator())
                    }catch (e:Exception){
                        Log.e("CompareToArticle","sort has problem")
                        e.printStackTrace()
                    }
                    articlesSource.value = Pair(MarkType.Article, viewDataList)
                }
            }
        }
    }

    /**
     * Should be set before populateSections runs, because each item copies the flag when it is
     * built.
     */
    fun setRefreshing(refreshing: Boolean) {
        this.refreshing = refreshing
    }

    fun isRefreshing(): Boolean{
        return this.refreshing
    }
}
