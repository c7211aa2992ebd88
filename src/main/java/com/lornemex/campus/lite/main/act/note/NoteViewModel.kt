/*
 * Builds the item list for a notes screen on one section of an article. The list holds an article
 * item for that section, then an order item, then one item per note topic, with placeholders for
 * deleted topics and error messages. Every load clears or appends to the shared topicItems list
 * and posts that same list through items, while loading and errorMessage carry progress and
 * failure signals. Members page through results with currentPage and totalPage, and guests get one
 * unpaged public list. The order item records the sort order in orderBy, and reload and
 * loadNextPage read it back, so an order item must have been added before either runs.
 */
package com.lornemex.campus.lite.main.act.note

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.main.reference.ErrorMessageViewModel
import com.lornemex.campus.lite.model.ArticleSpeechData
import com.lornemex.campus.lite.model.api.request.NoteAddBean
import com.lornemex.campus.lite.model.api.request.NoteBean
import com.lornemex.campus.lite.model.api.request.NoteEditBean
import com.lornemex.campus.lite.model.api.response.NoteResponse
import com.lornemex.campus.lite.model.api.response.PublicNoteResponse
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil.UserTypeEnum.*
import com.lornemex.campus.lite.model2.Article
import com.lornemex.campus.lite.model2.Section
import com.lornemex.campus.lite.repository.NoteRepository
import com.lornemex.campus.lite.repository.ReferenceFactory
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.util.SingleLiveEvent

/**
 * pCode selects the article through ReferenceFactory at construction, and objectType, pCode and
 * number go into every repository request.
 */
class NoteViewModel(
    private val noteRepository: NoteRepository,
    private val pCode: String,
    private val objectType: String,
    number: String
) : ViewModel() {

    /**
     * Public and mutable; requests, section lookups and new item view models read its current
     * value when they run, so changing it redirects later loads.
     */
    var number: String = ""

    init {
        this.number = number
    }


    private val articleData = MutableLiveData<Article>()
    val title = MutableLiveData<String>()
    /**
     * The one list that loads clear and append to; it is posted as the same instance each time, so
     * observers hold a reference that later loads keep changing.
     */
    val topicItems: MutableList<ViewModel> = mutableListOf()
    private val itemsData = MutableLiveData<MutableList<ViewModel>>()
    val items: LiveData<MutableList<ViewModel>> = itemsData
    private val pageIndexData = MutableLiveData<Int>()
    val pageIndex: LiveData<Int> = pageIndexData
    /**
     * Refresh flag from the last reload call, initialised false so the !! in addOrderItem holds;
     * loadNotes sends it inside NoteBean.
     */
    private val loadingState = MutableLiveData(false)
    /**
     * Set only in addOrderItem through postValue, so it stays null until the first order item has
     * been added and that update has reached the main thread.
     */
    private val orderBy = MutableLiveData<NoteToolViewModel.SortOrder>()
    private val selectedIndex = MutableLiveData(0)

    /**
     * Paging state for member loads: currentPage is the last page loaded (0 before any) and
     * totalPage comes from the response; computePageToLoad derives the next page from both.
     */
    private val totalPage = MutableLiveData(1)
    private val currentPage = MutableLiveData(0) //目前的頁面,最開始為0

    private val loadingSignal = SingleLiveEvent<Boolean>()
    private val errorMessageSignal = SingleLiveEvent<String?>()

    val article: Article?
        get() = articleData.value

    val loading: LiveData<Boolean>
        get() = loadingSignal

    val errorMessage: LiveData<String?>
        get() = errorMessageSignal

    /**
     * If no article matches pCode, article and title stay unset, findNoteItem returns null and no
     * article item is ever added.
     */
    init {
        val article = ReferenceFactory.instance.createActRepository().findActByPCode(pCode)
        if (article != null) {
            articleData.value = article
            title.value = article.slug
        }
    }

    /**
     * The flag is stored first so loadNotes and the new order item both see it; orderBy must
     * already hold a value, as a precondition of the !!.
     */
    private fun reload(refresh: Boolean) {
        loadingState.value = refresh
        loadByOrder(orderBy.value!!)
    }

    /**
     * Rebuilds from scratch: clears the list, sets currentPage to 0 so the request asks for page
     * 1, and re-adds the article item before the user type picks the loader. For any other user
     * type no request is made and nothing is posted.
     */
    private fun loadByOrder(order: NoteToolViewModel.SortOrder){
        topicItems.clear()
        resetPage()
        addArticleItem()
        when (UserTypeUtil.getUserType()) {
            Guest -> loadPublicNotes(order)
            FreeMember, VipSubscriber, ProSubscriber, TrialMember, LearningSubscriber, EfficientSubscriber -> loadNotes(order)
            else ->{

            }
        }
    }

    /**
     * Turns a topic's index within the page being loaded into a position across pages, at ten
     * topics per page: loading page 2, index 4 gives (2 - 1) * 10 + 4 = 14. It must run before
     * currentPage is advanced, or it would use the following page.
     */
    private fun toTopicIndex(number: Int): Int {
        val currentPage = computePageToLoad()
        return (currentPage - 1) * 10 + number
    }

    /**
     * Adds the item for the section matching number, if one is found; its listeners send play,
     * comment and notice actions for pCode to the main screen and do nothing while mainScreen is
     * null.
     */
    private fun addArticleItem() {
        findNoteItem(number)?.let { section ->
            topicItems.add(
                ArticleViewModel(
                    section,
                    openArticleFunctionListDialogFragment = { objectType, number ->
                        MainApplication.instance.mainScreen?.showArticleFunctionList(
                            pCode,
                            objectType,
                            number,
                            ArticleSpeechData()
                        )
                    },
                    openLegislativeReasonDialogFragment = { number ->
                        MainApplication.instance.mainScreen?.showLegislativeReason(pCode, objectType, number)
                    },
                    openArRelateArticleFragment = { number ->
                        MainApplication.instance.mainScreen?.showNotice(pCode, number)
                    },
                    openRelateReferenceDialogFragment = { number ->
                        MainApplication.instance.mainScreen?.openPage(pCode, number)
                    }
                )
            )
        }
    }

    /**
     * Member load of one page. On success the order item comes first, then the topics, then the
     * paging state; a null response still posts the list with only the article item.
     */
    private fun loadNotes(order: NoteToolViewModel.SortOrder) {
        setLoading(true)
        noteRepository.listNotes(NoteBean(objectType, pCode, number, null, loadingState.value),
            computePageToLoad().toString(), order.name, object : ResultCallback<NoteResponse> {
                override fun onSuccess(data: NoteResponse?) {
                    data?.let {
                        addOrderItem(order)
                        it.topics?.forEachIndexed { index, topic ->
                            if (topic.isDelete == true) {
                                topicItems.add(DeletedContentViewModel(toTopicIndex(index)))
                            } else {
                                topicItems.add(
                                    NoteTopicViewModel(
                                        toTopicIndex(index),
                                        pCode,
                                        objectType,
                                        number,
                                        topic,
                                        noteRepository,
                                        { errorMessage -> setErrorMessage(errorMessage) },
                                        { loading -> setLoading(loading) }
                                    )
                                )
                            }
                        }
                        // Runs after the loop so toTopicIndex used the page being loaded; from
                        // currentPage 0 and totalPage 1 this sets currentPage to 1, then totalPage
                        // is taken from the response.
                        currentPage.value = computePageToLoad()
                        totalPage.value = it.totalPage
                    }
                    itemsData.postValue(topicItems)
                    setLoading(false)
                }

                override fun onStatus(status: Int, message: String?, showFailDialog: Boolean) {
                    setLoading(false)
                    when (status) {
                        // 204 adds an order item and an empty-list message. 999 sends the same
                        // request again through loadNotes. Any other status shows the message and
                        // posts the list as it stands.
                        204 -> {
                            addOrderItem(order)
                            topicItems.add(ErrorMessageViewModel("沒有留言內容"))
                            itemsData.postValue(topicItems)
                        }
                        999 -> {
                            loadNotes(order)
                        }
                        else -> {
                            setErrorMessage(message)
                            itemsData.postValue(topicItems)
                        }
                    }
                }

                // On failure the list still gets the order item and a connection-failure message,
                // and a null error message is signalled.
                override fun onError(t: Throwable) {
                    addOrderItem(order)
                    topicItems.add(ErrorMessageViewModel("網路連線不穩，載入失敗"))
                    itemsData.postValue(topicItems)
                    setLoading(false)
                    setErrorMessage(null)
                }
            }
        )
    }

    /**
     * Appends the order item, whose callbacks call reload with a refresh flag, call loadByOrder
     * with a chosen order, or store a selected index. The order is then posted to orderBy.
     */
    private fun addOrderItem(order: NoteToolViewModel.SortOrder) {
        topicItems.add(
            NoteToolViewModel(
                loadingState.value!!,
                order,
                { refresh -> reload(refresh) },
                { order -> loadByOrder(order) },
                { order -> loadByOrder(order) },
                { selectedIndex.value = it })
        )
        orderBy.postValue(order)
    }

    /**
     * Guest load with no page number: topic positions are the raw indexes and currentPage stays 0,
     * so a later loadNextPage sends no request and shows no message.
     */
    private fun loadPublicNotes(order: NoteToolViewModel.SortOrder) {
        setLoading(true)
        noteRepository.listPublicNotes(
            NoteBean(objectType, pCode, number),
            order.name,
            object : ResultCallback<PublicNoteResponse> {
                override fun onSuccess(data: PublicNoteResponse?) {
                    // Unlike loadNotes, the order item is added here even when data is null.
                    addOrderItem(order)
                    data?.let {
                        it.topics?.forEachIndexed { index, topic ->
                            if (topic.isDelete == true) {
                                topicItems.add(DeletedContentViewModel(index))
                            } else {
                                topicItems.add(
                                    NoteTopicViewModel(
                                        index,
                                        pCode,
                                        objectType,
                                        number,
                                        topic,
                                        noteRepository,
                                        { message -> setErrorMessage(message) },
                                        { isLoading -> setLoading(isLoading) }
                                    )
                                )
                            }
                        }
                    }
                    itemsData.postValue(topicItems)
                    setLoading(false)

                }

                // Only 204 adds an order item and an empty-list message; for other statuses the
                // message is shown and the list is posted without an order item.
                override fun onStatus(status: Int, message: String?, showFailDialog: Boolean) {
                    when (status) {
                        204 -> {
                            addOrderItem(order)
                            topicItems.add(ErrorMessageViewModel("沒有留言內容"))
                        }
                        else -> {
                            setErrorMessage(message)
                        }
                    }
                    itemsData.postValue(topicItems)
                    setLoading(false)
                }

                override fun onError(t: Throwable) {
                    addOrderItem(order)
                    topicItems.add(ErrorMessageViewModel("網路連線不穩，載入失敗"))
                    itemsData.postValue(topicItems)
                    setLoading(false)
                    setErrorMessage(null)
                }
            }
        )
    }

    /**
     * Both use LiveData setValue, which must be called on the main thread.
     */
    private fun setLoading(loading: Boolean) {
        loadingSignal.value = loading
    }

    private fun setErrorMessage(message: String?) {
        errorMessageSignal.value = message
    }

    /**
     * Sends a new note with id passed through as given. On success it rebuilds the list from page
     * 1 in order o and posts 0 to pageIndex. Each 999 status sends the same request again.
     */
    fun addNote(
        id: String?,
        content: String
    ) {
        setLoading(true)
        noteRepository.addNote(
            NoteAddBean(objectType, pCode, number, id, content),
            object : ResultCallback<Any> {
                override fun onSuccess(data: Any?) {
                    topicItems.clear()
                    resetPage()
                    addArticleItem()
                    loadNotes(NoteToolViewModel.SortOrder.latest)
                    pageIndexData.postValue(0)
                }

                override fun onStatus(status: Int, message: String?, showFailDialog: Boolean) {
                    setLoading(false)
                    if (status == 999) {
                        addNote(id, content)
                    } else {
                        setErrorMessage(message)
                    }
                }

                override fun onError(t: Throwable) {
                    setErrorMessage(null)
                    setLoading(false)
                }

            }
        )
    }

    /**
     * Replaces the entry at index in the caller's list with a deleted placeholder and posts that
     * list; an index at or past the end is ignored. The placeholder is numbered with the list
     * index itself.
     */
    fun markTopicDeleted(index: Int, originalData: MutableList<ViewModel>) {
        if (index < originalData.size) {
            originalData.removeAt(index)
            originalData.add(index, DeletedContentViewModel(index))
            itemsData.postValue(originalData)

        }
    }

    /**
     * Sends the edit, then finds the first topic item in originalData whose topic id equals
     * topicId and updates both its stored and shown content. If none matches, only loading is
     * cleared and nothing is posted.
     */
    fun editTopic(originalData: MutableList<ViewModel>, topicId: String, content: String) {
        setLoading(true)
        noteRepository.editNote(
            NoteEditBean(objectType, pCode, number, content, topicId),
            object : ResultCallback<Any> {
                override fun onSuccess(data: Any?) {
                    val item =
                        originalData.firstOrNull { model -> model is NoteTopicViewModel && model.topic.id == topicId }

                    if (item is NoteTopicViewModel) {
                        item.topic.id = topicId
                        item.topic.content = content
                        item.setContent(content)
                        itemsData.postValue(originalData)
                    }
                    setLoading(false)
                }

                override fun onStatus(status: Int, message: String?, showFailDialog: Boolean) {
                    setErrorMessage(message)
                    setLoading(false)
                }

                override fun onError(t: Throwable) {
                    setErrorMessage(null)
                    setLoading(false)
                }
            }
        )
    }

    /**
     * Returns the first section whose number matches; it returns null when there is no article,
     * the article has no sections or no section matches.
     */
    fun findNoteItem(number: String): Section? {
        return article?.sections?.firstOrNull { item -> item.heading == number }
    }

    /**
     * Next member page: currentPage + 1 until it equals totalPage, then the same page again. With
     * totalPage 3, currentPage 0 gives 1, 2 gives 3 and 3 gives 3.
     */
    private fun computePageToLoad(): Int {
        return if (currentPage.value == totalPage.value) {
            currentPage.value!!
        } else currentPage.value!! + 1
    }

    /**
     * Requests only when a first page has loaded and more pages remain. At the last page it
     * signals the no-next-page message, and before any page it stays silent. New topics are
     * appended after the items already in the list.
     */
    fun loadNextPage() {
        if (currentPage.value!! != 0 && currentPage.value!! < totalPage.value!!) {
            setLoading(true)
            // If no order has been recorded, the elvis return leaves the function without sending
            // a request. This NoteBean leaves out the refresh flag that loadNotes sends.
            noteRepository.listNotes(
                NoteBean(objectType, pCode, number),
                computePageToLoad().toString(),
                orderBy.value?.name ?: return,
                object : ResultCallback<NoteResponse> {
                    override fun onSuccess(data: NoteResponse?) {
                        data?.let {
                            it.topics?.forEachIndexed { index, topic ->
                                if (topic.isDelete == true) {
                                    topicItems.add(DeletedContentViewModel(toTopicIndex(index)))
                                } else {
                                    topicItems.add(
                                        NoteTopicViewModel(
                                            toTopicIndex(index),
                                            pCode,
                                            objectType,
                                            number,
                                            topic,
                                            noteRepository,
                                            { errorMessage -> setErrorMessage(errorMessage) },
                                            { loading -> setLoading(loading) }
                                        )
                                    )
                                }
                            }
                        }
                        //listener to UI page
                        itemsData.postValue(topicItems)
                        // Advanced after the loop so topic positions used the page just loaded;
                        // totalPage is not refreshed here.
                        currentPage.value = computePageToLoad()
                        setLoading(false)
                    }

                    override fun onStatus(status: Int, message: String?, showFailDialog: Boolean) {
                        setLoading(false)
                        // 999 asks for the same page again, because currentPage has not moved.
                        if (status == 999) {
                            loadNextPage()
                        } else {
                            setErrorMessage(message)
                        }
                    }

                    override fun onError(t: Throwable) {
                        setErrorMessage(null)
                        setLoading(false)
                    }
                }
            )
        } else {
            if (currentPage.value!! != 0) {
                errorMessageSignal.value = "沒有下一頁"
            }
        }
    }

    /**
     * Reloads in hot order. Like loadByOrder it resets currentPage, so a member request asks for
     * page 1.
     */
    fun refresh() {
        topicItems.clear()
        resetPage()
        addArticleItem()

        when (UserTypeUtil.getUserType()) {
            Guest -> loadPublicNotes(NoteToolViewModel.SortOrder.hot)
            FreeMember, VipSubscriber, ProSubscriber, TrialMember, LearningSubscriber, EfficientSubscriber -> loadNotes(
                NoteToolViewModel.SortOrder.hot
            )
            else ->{

            }
        }
    }

    /**
     * Public so callers can restart paging; after this the next member load asks for page 1.
     */
    fun resetPage() {
        currentPage.value = 0
    }
}
