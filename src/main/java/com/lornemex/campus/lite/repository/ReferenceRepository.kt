/*
 * Looks up Lesson records in the default Realm and sends reference detail data to a remote
 * service. The two find methods return one match at once. The two query methods build a query
 * sorted by date, filtered by pCode and by optional search text, and run it asynchronously. They
 * hand the live results to bindReferenceList, which stores them in a per-type field and attaches a
 * change listener that forwards every update to the caller's onSucceed. submitDetail posts a
 * ReferenceDetail through a Retrofit service, and ReferenceDetailCallback routes the answer into
 * ServiceFactory.handleResponseWithData.
 */
package com.lornemex.campus.lite.repository

import com.google.gson.Gson
import com.lornemex.campus.lite.api.ReferenceService
import com.lornemex.campus.lite.data.Analytics
import com.lornemex.campus.lite.main.reference.SearchViewModel.Category
import com.lornemex.campus.lite.model.api.request.bean.ReferenceDetail
import com.lornemex.campus.lite.model.api.response.ReferenceDetailResponse
import com.lornemex.campus.lite.model2.Lesson
import com.lornemex.campus.lite.util.CommonUtils
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Built by ServiceFactory.createReferenceRepository, which passes itself as factory so that
 * responses go through the factory's shared response handling.
 */
class ReferenceRepository constructor(
    private val factory: ServiceFactory,
    private val retrofit: Retrofit
) {

    /**
     * Each field holds the latest async result for one reference type, which keeps those results
     * reachable after the query method returns. They are assigned only in bindReferenceList, so
     * reading one before its type has been queried throws UninitializedPropertyAccessException.
     */
    private lateinit var vocReferenceList: RealmResults<Lesson>
    private lateinit var jyiReferenceList: RealmResults<Lesson>
    private lateinit var courtReferenceList: RealmResults<Lesson>
    private lateinit var resoReferenceList: RealmResults<Lesson>
    private lateinit var precReferenceList: RealmResults<Lesson>
    private lateinit var gjReferenceList: RealmResults<Lesson>
    private lateinit var forumReferenceList: RealmResults<Lesson>
    private lateinit var arReferenceList: RealmResults<Lesson>
    /**
     * The Realm that backs those results; each query keeps its own and closes the one it replaces.
     */
    private var asyncRealm: Realm? = null

    // Helper Methods

    private fun bindReferenceList(pCode: ReferenceType, list: RealmResults<Lesson>, onSucceed: (List<Lesson>) -> Unit) {
        // act and article are accepted but do nothing: no field is set and no listener is
        // attached, so onSucceed never runs for them. For the other types the stored list is
        // replaced and a listener is added. The listener fires when the async query completes and
        // again on each later change, so onSucceed may run many times.
        when (pCode) {
            ReferenceType.act -> {}
            ReferenceType.article -> {}
            ReferenceType.voc -> {
                if (::vocReferenceList.isInitialized) vocReferenceList.removeAllChangeListeners()
                vocReferenceList = list
                vocReferenceList.addChangeListener { t -> onVocLoaded(onSucceed, t) }
            }
            ReferenceType.jyi -> {
                if (::jyiReferenceList.isInitialized) jyiReferenceList.removeAllChangeListeners()
                jyiReferenceList = list
                jyiReferenceList.addChangeListener { t -> onJyiLoaded(onSucceed, t) }
            }
            ReferenceType.court -> {
                if (::courtReferenceList.isInitialized) courtReferenceList.removeAllChangeListeners()
                courtReferenceList = list
                courtReferenceList.addChangeListener { t -> onCourtLoaded(onSucceed, t) }
            }
            ReferenceType.prec -> {
                if (::precReferenceList.isInitialized) precReferenceList.removeAllChangeListeners()
                precReferenceList = list
                precReferenceList.addChangeListener { t -> onPrecLoaded(onSucceed, t) }
            }
            ReferenceType.reso -> {
                if (::resoReferenceList.isInitialized) resoReferenceList.removeAllChangeListeners()
                resoReferenceList = list
                resoReferenceList.addChangeListener { t -> onResoLoaded(onSucceed, t) }
            }
            ReferenceType.gj -> {
                if (::gjReferenceList.isInitialized) gjReferenceList.removeAllChangeListeners()
                gjReferenceList = list
                gjReferenceList.addChangeListener { t -> onGjLoaded(onSucceed, t) }
            }
            ReferenceType.forum -> {
                if (::forumReferenceList.isInitialized) forumReferenceList.removeAllChangeListeners()
                forumReferenceList = list
                forumReferenceList.addChangeListener { t -> onForumLoaded(onSucceed, t) }
            }
            ReferenceType.ar -> {
                if (::arReferenceList.isInitialized) arReferenceList.removeAllChangeListeners()
                arReferenceList = list
                arReferenceList.addChangeListener { t -> onArLoaded(onSucceed, t) }
            }
        }
    }

    /**
     * Each on...Loaded method passes the live RealmResults straight to onSucceed as a List, so the
     * caller receives the same managed results object.
     */
    private fun onVocLoaded(onSucceed: (List<Lesson>) -> Unit, result: RealmResults<Lesson>) {
        onSucceed.invoke(result)
    }

    private fun onJyiLoaded(onSucceed: (List<Lesson>) -> Unit, result: RealmResults<Lesson>) {
        onSucceed.invoke(result)
    }

    private fun onCourtLoaded(onSucceed: (List<Lesson>) -> Unit, result: RealmResults<Lesson>) {
        onSucceed.invoke(result)
    }

    private fun onResoLoaded(onSucceed: (List<Lesson>) -> Unit, result: RealmResults<Lesson>) {
        onSucceed.invoke(result)
    }

    private fun onPrecLoaded(onSucceed: (List<Lesson>) -> Unit, result: RealmResults<Lesson>) {
        onSucceed.invoke(result)
    }

    private fun onGjLoaded(onSucceed: (List<Lesson>) -> Unit, result: RealmResults<Lesson>) {
        onSucceed.invoke(result)
    }

    private fun onForumLoaded(onSucceed: (List<Lesson>) -> Unit, result: RealmResults<Lesson>) {
        onSucceed.invoke(result)
    }

    private fun onArLoaded(onSucceed: (List<Lesson>) -> Unit, result: RealmResults<Lesson>) {
        onSucceed.invoke(result)
    }

    // Service Methods

    private fun createService() : ReferenceService {
        // A new service proxy is created from the injected Retrofit on every call; nothing is
        // cached here.
        return retrofit.create(ReferenceService::class.java)
    }

    /**
     * The current time from Analytics goes first, followed by the detail fields in the order
     * getReferenceInfo takes them. enqueue returns at once, and the outcome arrives later through
     * ReferenceDetailCallback, which keeps referenceDetail so it can be serialized into error
     * reports.
     */
    fun submitDetail(referenceDetail: ReferenceDetail, callback: ResultCallback<ReferenceDetailResponse>) {
        createService().getReferenceInfo(
            Analytics.instance.getCurrentTime().toString(),
            referenceDetail.objType,
            referenceDetail.pCode,
            referenceDetail.number,
            referenceDetail.date,
            referenceDetail.content,
            referenceDetail.tempKey,
            referenceDetail.folderId,
            referenceDetail.contentId
        ).enqueue(ReferenceDetailCallback(callback, this, referenceDetail))
    }

    // Local Database Methods

    /**
     * 查詢特定條文、釋字等，唯一鍵(number)與 pCode 查詢
     *
     * @param number 條號、釋字解號
     * @param pCode  pCode 類型
     */
    fun findByNumberAndPCode(number: String, pCode: String): Lesson? {
        // findFirst gives the first Lesson whose number and pCode both match exactly. Any
        // exception is printed and turns into a null return, so null means either no match or a
        // failure.
        try {
            val query = Realm.getDefaultInstance().where(Lesson::class.java)
            query.equalTo("number", number).and().equalTo("pCode", pCode)
            return query.findFirst()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }

    /**
     * 查詢特定條文、釋字等，唯一鍵(number)、objectType 與 pCode 查詢
     *
     * @param number     條號、釋字號
     * @param objectType 物件類型
     * @param pCode      pCode 類型
     */
    fun findByNumberTypeAndPCode(number: String, objectType: String, pCode: String): Lesson? {
        // Works like findByNumberAndPCode but also requires objectType to match; all three
        // conditions are joined with and.
        try {
            val query = Realm.getDefaultInstance().where(Lesson::class.java)
            query.equalTo("number", number).and().equalTo("objectType", objectType).and().equalTo("pCode", pCode)
            return query.findFirst()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }

    /*
     * 依據 pCode 進行指定查詢
     */
    fun queryReferences(category: Category?, pCode: ReferenceType, pair: Pair<String, String>?, onSucceed: (List<Lesson>) -> Unit) {
        // If the default Realm cannot be opened, the error is printed and the method returns
        // without ever calling onSucceed.
        val realm = try { Realm.getDefaultInstance()
        } catch (ex: Exception) { ex.printStackTrace(); return }

        try {
            val query = realm.where(Lesson::class.java)
            // Results are ordered with the newest date first.
            query.sort("date", Sort.DESCENDING)
            query.equalTo("pCode", pCode.name).and()
            // With a category, only Lessons whose type equals the category name are kept. Each of
            // the two search branches opens and closes a group so that the text alternatives below
            // are or-ed inside it.
            category?.apply { query.equalTo("type", this.name).and() }
            // Search text applies only when pair is non-null and its second value is non-empty.
            // pair.first picks the mode by comparing it with a SearchPrecision name.
            pair?.let { if (!it.second.isNullOrEmpty()) {
                // In 模糊 mode the text becomes a pattern via toSearchPattern and is matched with
                // like. Any other first value uses plain contains on the same four fields. For
                // example, pair ("精準", "184") keeps Lessons whose number, content,
                // contents.content or title contains "184".
                if (pair.first == ReferenceFactory.SearchPrecision.模糊.name) {
                    val pattern = CommonUtils.instance.toSearchPattern(pair.second!!)
                    query.beginGroup().like("number", pattern).or()
                        .like("content", pattern).or()
                        .like("contents.content", pattern).or()
                        .like("title", pattern).endGroup()
                } else {
                    query.beginGroup(); query.contains("number", pair.second); query.or()
                    query.contains("content", pair.second); query.or()
                    query.contains("contents.content", pair.second); query.or()
                    query.contains("title", pair.second); query.endGroup()
                }
            } }
            // findAllAsync returns at once and loads in the background. onSucceed is called from
            // the listener that bindReferenceList attaches, not from this method.
            bindReferenceList(pCode, query.findAllAsync(), onSucceed)
        } catch (ex: Exception) { ex.printStackTrace() } finally { asyncRealm?.close(); asyncRealm = realm }
    }

    /*
     * 依據 pCode 進行指定查詢
     */
    fun queryReferencesByPCode(pCode: ReferenceType, pair: Pair<String, String>?, onSucceed: (List<Lesson>) -> Unit) {
        // Same flow as queryReferences, but with no category filter and no group.
        val realm = try { Realm.getDefaultInstance()
        } catch (ex: Exception) { ex.printStackTrace(); return }

        try {
            val query = realm.where(Lesson::class.java)
            query.sort("date", Sort.DESCENDING)
            query.equalTo("pCode", pCode.name).and()
            // The pCode condition is repeated after each or, so every alternative carries its own
            // pCode check next to its text match. For example, pCode jyi with the text "5" checks
            // number, content and title, each paired with pCode jyi. Unlike queryReferences,
            // contents.content is not searched here.
            if (pair != null && !pair.second.isNullOrEmpty()) {
                if (pair.first == ReferenceFactory.SearchPrecision.模糊.name) {
                    val pattern = CommonUtils.instance.toSearchPattern(pair.second!!)
                    query.like("number", pattern).or()
                        .equalTo("pCode", pCode.name).and()
                        .like("content", pattern).or()
                        .equalTo("pCode", pCode.name).and()
                        .like("title", pattern)
                } else {
                    query.contains("number", pair.second); query.or().equalTo("pCode", pCode.name).and()
                    query.contains("content", pair.second); query.or().equalTo("pCode", pCode.name).and()
                    query.contains("title", pair.second)
                }
            }
            bindReferenceList(pCode, query.findAllAsync(), onSucceed)
        } catch (ex: Exception) { ex.printStackTrace() } finally { asyncRealm?.close(); asyncRealm = realm }
    }

    // Retrofit Callback Class

    class ReferenceDetailCallback constructor(
        private val callback: ResultCallback<ReferenceDetailResponse>,
        private val repository: ReferenceRepository,
        private val referenceDetail: ReferenceDetail
    ) : Callback<ReferenceDetailResponse> {

        /**
         * Every HTTP response, successful or not, goes to handleResponseWithData. referenceDetail
         * is serialized to JSON with Gson so that error reports can include the submitted data.
         */
        override fun onResponse(call: Call<ReferenceDetailResponse>, response: Response<ReferenceDetailResponse>) {
            repository.factory.handleResponseWithData(response, callback, Gson().toJson(referenceDetail))
        }

        /**
         * Network or conversion failures bypass the factory and go straight to onError.
         */
        override fun onFailure(call: Call<ReferenceDetailResponse>, t: Throwable) {
            callback.onError(t)
        }
    }

    // ReferenceType Enum Class

    enum class ReferenceType {
        /**
         * queryReferences and queryReferencesByPCode compare these constant names, via name,
         * against the stored pCode, so renaming a constant changes which Lessons match.
         */
        act, article, voc, jyi, court, prec, reso, gj, forum, ar
    }
}
