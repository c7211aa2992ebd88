/*
 * Backs the reference search screens. It holds one query pair and, for each reference type, a full
 * result list plus a paged slice that is exposed as LiveData. Acts are listed in one of two ways:
 * grouped by category and sorted within each group, or as keyword hits whose click handler records
 * the keyword in search history. The other types share one pattern: load fills the full list
 * without a query, reload re-queries with the current pair and publishes page 0, and page slices
 * the stored list. Four of these types also read a category that must be set before the query it
 * should affect.
 */
package com.lornemex.campus.lite.main.reference

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.data.Analytics
import com.lornemex.campus.lite.data.DataType
import com.lornemex.campus.lite.data.PrefKey
import com.lornemex.campus.lite.main.article.ActViewModel
import com.lornemex.campus.lite.main.article.ActItemViewModel
import com.lornemex.campus.lite.model2.Lesson
import com.lornemex.campus.lite.repository.ActRepository
import com.lornemex.campus.lite.repository.CategoryRepository
import com.lornemex.campus.lite.repository.ReferenceRepository
import com.lornemex.campus.lite.repository.ReferenceRepository.ReferenceType
import io.paperdb.Paper
import io.realm.Realm
import java.util.Collections

class SearchViewModel(
    private val actRepository: ActRepository,
    private val categoryRepository: CategoryRepository,
    private val referenceRepository: ReferenceRepository
) : ViewModel() {
    // Sorts by count, highest first; on equal counts, items with isEnabled set come last
    inner class ItemComparator : Comparator<ViewModel> {
        /**
         * Only pairs of the same view model type are ordered. A mixed pair, or any other type,
         * compares as 0.
         */
        override fun compare(item1: ViewModel, item2: ViewModel): Int {
            if ((item1 is ActViewModel) && (item2 is ActViewModel)) {
                if (item1.actEntity.count >= item2.actEntity.count) {
                    // Falling through this branch means equal counts with matching isEnabled
                    // values, which returns 0 below.
                    if (item1.actEntity.count > item2.actEntity.count) return -1
                    else if (item1.actEntity.isEnabled && !item2.actEntity.isEnabled) return 1
                    else if (item2.actEntity.isEnabled && !item1.actEntity.isEnabled) return -1
                } else {
                    // item1 has the smaller count, so it sorts after item2.
                    return 1
                }
            } else if ((item1 is ActItemViewModel) && (item2 is ActItemViewModel)) {
                if (item1.actEntity.count >= item2.actEntity.count) {
                    if (item1.actEntity.count > item2.actEntity.count) return -1
                    else if (item1.actEntity.isEnabled && !item2.actEntity.isEnabled) return 1
                    else if (item2.actEntity.isEnabled && !item1.actEntity.isEnabled) return -1
                } else {
                    return 1
                }
            }
            return 0
        }
    }
    /**
     * Holds ActViewModel entries after a category load and ActItemViewModel entries after a
     * keyword search, so each list handed to the comparator has only one type.
     */
    private val categoryItems = MutableLiveData<List<ViewModel>>()
    val categoryItemsLive: LiveData<List<ViewModel>> = categoryItems

    /**
     * Each Items field keeps the whole query result for one reference type. Its Paged partner
     * holds only the slice last produced by the matching page method, and only the Paged fields
     * are exposed.
     */
    private val statuteItems = MutableLiveData<List<Lesson>>()
    private val statutePaged = MutableLiveData<List<Lesson>>()
    val statutePagedLive: LiveData<List<Lesson>> = statutePaged
    private val courtItems = MutableLiveData<List<Lesson>>()
    private val courtPaged = MutableLiveData<List<Lesson>>()
    val courtPagedLive: LiveData<List<Lesson>> = courtPaged
    private val forumItems = MutableLiveData<List<Lesson>>()
    private val forumPaged = MutableLiveData<List<Lesson>>()
    val forumPagedLive: LiveData<List<Lesson>> = forumPaged
    private val gjItems = MutableLiveData<List<Lesson>>()
    private val gjPaged = MutableLiveData<List<Lesson>>()
    val gjPagedLive: LiveData<List<Lesson>> = gjPaged
    /**
     * Results of this type are exposed whole, with no paged partner.
     */
    private val jyiItems = MutableLiveData<List<Lesson>>()
    val jyiItemsLive: LiveData<List<Lesson>> = jyiItems
    private val precItems = MutableLiveData<List<Lesson>>()
    private val precPaged = MutableLiveData<List<Lesson>>()
    val precPagedLive: LiveData<List<Lesson>> = precPaged
    private val resoItems = MutableLiveData<List<Lesson>>()
    private val resoPaged = MutableLiveData<List<Lesson>>()
    val resoPagedLive: LiveData<List<Lesson>> = resoPaged
    private val vocItems = MutableLiveData<List<Lesson>>()
    private val vocPaged = MutableLiveData<List<Lesson>>()
    val vocPagedLive: LiveData<List<Lesson>> = vocPaged
    /**
     * Categories start at 民事 and are read only when a query starts, so a setter takes effect on
     * the next load or reload call, not at once.
     */
    private var forumCategory: Category = Category.民事
    private var gjCategory: Category = Category.民事
    private var precedentCategory: Category = Category.民事
    private var resoCategory: Category = Category.民事
    private val pageSize: Int = 20
    /**
     * first is a mode and second is the keyword. loadCategories treats a null or empty second as
     * no search, and the repositories receive the pair as given.
     */
    private val queryLive = MutableLiveData<Pair<String, String>>()
    fun setQuery(mode: String, content: String) {
        queryLive.value = Pair(mode, content)
    }
    val query : Pair<String, String>?
        get() = queryLive.value

    enum class Category {
        民事,
        刑事,
        行政,
        公懲,
    }
    fun getPageSize():Int {
        return pageSize
    }
    private val searchKeyword = MutableLiveData<String?>()
    val getSearchKeyword: LiveData<String?> = searchKeyword

    fun setInterpretationCategory(category: Category) {
        gjCategory = category
    }
    fun setForumCategory(category: Category) {
        forumCategory = category
    }
    fun setPrecedentCategory(category: Category) {
        precedentCategory = category
    }
    fun setResolutionCategory(category: Category) {
        resoCategory = category
    }
    /**
     * With no keyword, each category's acts are sorted on their own and appended in category
     * order, so counts never move an act across categories. With a keyword, all matching acts are
     * sorted together as one list.
     */
    fun loadCategories() {
        val keyword = queryLive.value?.second
        if (keyword.isNullOrEmpty()) {
            categoryRepository.loadCategories { categoryList ->
                val queryItems = mutableListOf<ViewModel>()
                categoryList.forEach { category ->
                    val actItems = category.articles?.map { actEntity ->
                        ActViewModel(
                            actEntity = actEntity,
                            noticeChange = { pCode, objectType ->
                                MainApplication.mainScreen?.showActFunctionList(false, pCode, objectType)
                            },
                            viewAct = { pCode ->
                                MainApplication.mainScreen?.openAct(pCode)
                            }
                        )
                    }
                    if (!actItems.isNullOrEmpty()) {
                        actItems.let {
                            // If sorting throws, the error is logged and the list is still added,
                            // in its unsorted order.
                            try {
                                Collections.sort(it, ItemComparator())
                            } catch (e: Exception) {
                                Log.e("CompareToIndex", "sort has problem")
                                e.printStackTrace()
                            }
                            queryItems.addAll(it)
                        }
                    }
                }
                // postValue accepts a call from any thread. The list is published even when empty,
                // which replaces earlier results.
                categoryItems.postValue(queryItems)
            }
        } else {
            // The whole pair goes to the repository, while each hit's click handler reuses the
            // keyword captured above it.
            actRepository.queryActsAsync(queryLive.value) {
                val queryItems = it.map { article ->
                    ActItemViewModel(
                        actObject = article,
                        noticeChange = { pCode, objectType ->
                            MainApplication.mainScreen?.showActFunctionList(false, pCode, objectType)
                        },
                        viewAct = { pCode ->
                            // Move the keyword to the front of the saved search history, keeping at most 20 entries
                            val realm = Paper.book(DataType.SearchWordInfo.name)
                            val key = PrefKey.searchWordData.name
                            var oldList = realm.read<MutableList<String>>(key) ?: mutableListOf()
                            val existingIndex = oldList.indexOf(keyword)
                            if (existingIndex != -1) {
                                // Removing the existing copy keeps the history free of duplicates,
                                // so repeating a search just moves it to the front.
                                oldList.removeAt(existingIndex)
                            }
                            oldList.add(0, keyword)
                            if (oldList.size > 20) {
                                // Each click adds at most one entry, so dropping a single last
                                // entry is enough. For example, 20 entries plus a new keyword give
                                // 21, and the oldest is removed to leave 20.
                                oldList.removeAt(oldList.size - 1)
                            }
                            realm.write(key, oldList)
                            Analytics.addSearchWord(keyword)
                            MainApplication.mainScreen?.openAct(pCode)
                        }
                    )
                }.toMutableList()
                // An empty result skips sorting but is still posted below.
                if (!queryItems.isNullOrEmpty()) {
                    try {
                        Collections.sort(queryItems, ItemComparator())
                    } catch (e: Exception) {
                        Log.e("CompareToIndex", "sort has problem")
                        e.printStackTrace()
                    }
                }
                categoryItems.postValue(queryItems)
            }
        }
    }
    /**
     * Runs without a query and stores the full list, but publishes no page until pageStatutes is
     * called.
     */
    fun loadStatutes() {
        referenceRepository.queryReferencesByPCode(ReferenceType.ar, null) {
            // setValue must run on the main thread, so this relies on the repository calling back
            // there.
            statuteItems.value = it
        }
    }
    fun reloadStatutes() {
        // Uses the current query pair, then shows the first page, replacing whatever page was
        // shown before.
        referenceRepository.queryReferencesByPCode(ReferenceType.ar, queryLive.value) {
            statuteItems.value = it
            pageStatutes(0)
        }
    }
    // Posts the page starting at skip, holding at most pageSize items
    fun pageStatutes(skip: Int) {
        statuteItems.value?.let {
            // For 45 items, skip 0 gives items 0 to 20, skip 20 gives 20 to 40, and skip 40 gives
            // 40 to 45.
            val maxItem: Int? =
                if (it.size < (skip + pageSize)) it.size else skip + pageSize
            // When skip is at or past the end, as with skip 45 for 45 items, nothing is posted and
            // the previous page stays. Skip 0 always posts, so an empty result publishes an empty
            // page.
            if (!(maxItem == null) && (maxItem > skip || skip == 0))
                statutePaged.postValue(it.subList(skip, maxItem))
        }
    }

    /**
     * Court cases follow the same load, reload and page pattern as statutes.
     */
    fun loadCourtCases() {
        referenceRepository.queryReferencesByPCode(ReferenceType.court, null) {
            courtItems.value = it
        }
    }
    fun reloadCourtCases() {
        referenceRepository.queryReferencesByPCode(ReferenceType.court, queryLive.value) {
            courtItems.value = it
            pageCourtCases(0)
        }
    }
    fun pageCourtCases(skip: Int) {
        courtItems.value?.let {
            val maxItem: Int? =
                if (it.size < (skip + pageSize)) it.size else skip + pageSize
            if (!(maxItem == null) && (maxItem > skip || skip == 0))
                courtPaged.postValue(it.subList(skip, maxItem))
        }
    }

    /**
     * Forum posts are filtered by forumCategory as it stands when the query starts.
     */
    fun loadForumPosts() {
        referenceRepository.queryReferences(forumCategory, ReferenceType.forum, null) {
            forumItems.value = it
        }
    }
    fun reloadForumPosts() {
        referenceRepository.queryReferences(forumCategory, ReferenceType.forum, queryLive.value) {
            forumItems.value = it
            pageForumPosts(0)
        }
    }
    fun pageForumPosts(skip: Int) {
        forumItems.value?.let {
            val maxItem: Int? =
                if (it.size < (skip + pageSize)) it.size else skip + pageSize
            if (!(maxItem == null) && (maxItem > skip || skip == 0))
                forumPaged.postValue(it.subList(skip, maxItem))
        }
    }

    /**
     * Interpretations are filtered by gjCategory, which setInterpretationCategory sets.
     */
    fun loadInterpretations() {
        referenceRepository.queryReferences(gjCategory, ReferenceType.gj, null) {
            gjItems.value = it
        }
    }
    fun reloadInterpretations() {
        referenceRepository.queryReferences(gjCategory, ReferenceType.gj, queryLive.value) {
            gjItems.value = it
            pageInterpretations(0)
        }
    }
    fun pageInterpretations(skip: Int) {
        gjItems.value?.let {
            val maxItem: Int? =
                if (it.size < (skip + pageSize)) it.size else skip + pageSize
            if (!(maxItem == null) && (maxItem > skip || skip == 0))
                gjPaged.postValue(it.subList(skip, maxItem))
        }
    }

    /**
     * Vocabulary follows the same pattern as statutes, with no category.
     */
    fun loadVocabulary() {
        referenceRepository.queryReferencesByPCode(ReferenceType.voc, null) {
            vocItems.value = it
        }
    }
    fun reloadVocabulary() {
        referenceRepository.queryReferencesByPCode(ReferenceType.voc, queryLive.value) {
            vocItems.value = it
            pageVocabulary(0)
        }
    }
    fun pageVocabulary(skip: Int) {
        vocItems.value?.let {
            val maxItem: Int? =
                if (it.size < (skip + pageSize)) it.size else skip + pageSize
            if (!(maxItem == null) && (maxItem > skip || skip == 0))
                vocPaged.postValue(it.subList(skip, maxItem))
        }
    }

    /**
     * Always uses the current query, ignores paging and posts the whole sorted list at once.
     */
    fun loadSortedJyi() {
        referenceRepository.queryReferencesByPCode(ReferenceType.jyi, queryLive.value) {
            val temp = ArrayList<Lesson>()
            // Sorting a copy leaves the list that the repository handed in untouched.
            temp.addAll(it)
            // Descending by the numeric value of the title
            fun compare(t1: Lesson, t2: Lesson): Int {
                // Every title must parse as a decimal integer, because toInt throws otherwise. For
                // example, titles 3, 12 and 7 end up in the order 12, 7, 3.
                return if (t1.title.toInt() < t2.title.toInt())
                    1
                else if (t1.title.toInt() > t2.title.toInt())
                    -1
                else 0
            }
            temp.sortWith { h1, h2 -> compare(h1, h2) }
            jyiItems.postValue(temp)
        }
    }
    /**
     * Precedents are filtered by precedentCategory as it stands when the query starts.
     */
    fun loadPrecedents() {
        referenceRepository.queryReferences(precedentCategory, ReferenceType.prec, null) {
            precItems.value = it
        }
    }
    fun reloadPrecedents() {
        referenceRepository.queryReferences(precedentCategory, ReferenceType.prec, queryLive.value) {
            precItems.value = it
            pagePrecedents(0)
        }
    }
    fun pagePrecedents(skip: Int) {
        precItems.value?.let {
            val maxItem: Int? =
                if (it.size < (skip + pageSize)) it.size else skip + pageSize
            if (!(maxItem == null) && (maxItem > skip || skip == 0))
                precPaged.postValue(it.subList(skip, maxItem))
        }
    }
    /**
     * Resolutions are filtered by resoCategory as it stands when the query starts.
     */
    fun loadResolutions() {
        referenceRepository.queryReferences(resoCategory, ReferenceType.reso, null) {
            resoItems.value = it
        }
    }
    fun reloadResolutions() {
        referenceRepository.queryReferences(resoCategory, ReferenceType.reso, queryLive.value) {
            resoItems.value = it
            pageResolutions(0)
        }
    }
    fun pageResolutions(skip: Int) {
        resoItems.value?.let {
            val maxItem: Int? =
                if (it.size < (skip + pageSize)) it.size else skip + pageSize
            if (!(maxItem == null) && (maxItem > skip || skip == 0))
                resoPaged.postValue(it.subList(skip, maxItem))
        }
    }
    override fun onCleared() {
        // Runs once, when the owner discards this ViewModel, after which no further loads are
        // expected.
        Realm.getDefaultInstance().close()
    }
}
