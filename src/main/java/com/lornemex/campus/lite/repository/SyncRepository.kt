/*
 * Keeps the local Realm store of acts and reference lessons in step with the server, keyed on the
 * timestamp of a single stored Stamp record. Callers check expiry, then send one of three requests
 * carrying a track id and that timestamp, and get results back through the matching Retrofit
 * callback classes. Returned acts are written in one async transaction that creates or updates
 * each act and queues cross-act links. A second transaction resolves those links once every act in
 * the batch is stored. References are built as Lesson objects that link to sections already
 * stored, and refreshSyncTime then stamps the record with the current time.
 */
package com.lornemex.campus.lite.repository

import com.lornemex.campus.lite.api.RealmService
import com.lornemex.campus.lite.data.Analytics
import com.lornemex.campus.lite.model.api.request.SyncBean
import com.lornemex.campus.lite.model.api.response.SyncActResponse
import com.lornemex.campus.lite.model.api.response.SyncDBCheckResponse
import com.lornemex.campus.lite.model.api.response.SyncReferenceResponse
import com.lornemex.campus.lite.model.api.response.bean.SyncArticle
import com.lornemex.campus.lite.model.api.response.bean.SyncRelateArticle
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import com.lornemex.campus.lite.model2.Attachment
import com.lornemex.campus.lite.model2.Lesson
import com.lornemex.campus.lite.model2.Link
import com.lornemex.campus.lite.model2.Score
import com.lornemex.campus.lite.model2.Section
import com.lornemex.campus.lite.model2.Stamp
import com.lornemex.campus.lite.model2.SyncRealmArticle
import com.lornemex.campus.lite.model2.Tag
import io.realm.Realm
import io.realm.RealmList
import retrofit2.Retrofit

/**
 * Pairs an (act pCode, article number) key with that article's related-article list; entries are
 * queued while acts are written and resolved afterwards by rebuildRelateData.
 */
private typealias DataGroup = Pair<Pair<String, String>, List<SyncRelateArticle>>

/** 一鍵更新 */
class SyncRepository(
    internal val factory: ServiceFactory,
    private val retrofit: Retrofit
) {

    /** 檢查 realm 資料庫一鍵更新時間, 判斷是否需要更新 */
    fun isSyncExpired(): Boolean {
        var expired: Boolean
        val record = findSyncRecord()
        expired = if (record != null) {
            // The difference is divided by 1000, so both times are taken as milliseconds. Expiry
            // means more than 12 hours: a record stamped 13 hours ago gives 46800 s > 43200 s, so
            // the result is true.
            val sec = (Analytics.currentTime - record.timestamp) / 1000
            sec > (12 * 60 * 60)
        } else {
            // 無一鍵更新記錄
            false
        }
        return expired
    }

    /** 法條一鍵更新 */
    fun fetchActs(callback: ResultCallback<List<SyncActResponse>>) {
        val record = findSyncRecord()
        // Without a stored record no request is sent and the callback is never invoked;
        // checkDatabase and fetchReferences behave the same way.
        if (record != null) {
            val timestamp = record.timestamp.toString()
            // The timestamp travels both as a call argument and inside the body, and the body is
            // also handed to the callback so it can be serialized along with the response.
            val body = SyncBean(UserTypeUtil.getTrackId(), timestamp)
            realmService().getSyncActs(timestamp, body).enqueue(SyncActCallback(callback, this, body))
        }
    }

    /** 法條 - 寫入法條資料庫, 完成後再處理法條關聯 */
    fun syncActs(data: List<SyncActResponse>, successEvent: () -> Unit) {
        var realm: Realm? = null
        try {
            realm = Realm.getDefaultInstance()
            val referenceManager = ReferenceFactory.createActRepository()
            // 法條關聯法條需要在法條全部更新完後再處理, 此參數用於存放後續處理需用到的資料
            val relateArticlesRebuildData = mutableListOf<DataGroup>()
            // Phase one matches each incoming act by pCode. Unknown acts are built by createAct
            // and known ones are updated in place, and both paths append pending links to
            // relateArticlesRebuildData.
            realm.executeTransactionAsync(
                Realm.Transaction { transactionRealm ->
                    data.forEach {
                        val current = referenceManager.findActByPCode(it.pCode)
                        if (current == null) {
                            val newData = createAct(relateArticlesRebuildData, it)
                            transactionRealm.copyToRealm(newData)
                        } else {
                            updateAct(current, relateArticlesRebuildData, it)
                        }
                    }
                },
                Realm.Transaction.OnSuccess {
                    // Phase two runs only after phase one commits, so acts written in the same
                    // batch can be found by pCode. When no links are pending, successEvent fires
                    // at once.
                    if (relateArticlesRebuildData.isNotEmpty()) {
                        val rebuildRealm = Realm.getDefaultInstance()
                        rebuildRealm.executeTransactionAsync(
                            Realm.Transaction {
                                rebuildRelateData(relateArticlesRebuildData)
                            },
                            Realm.Transaction.OnSuccess {
                                rebuildRealm.close()
                                successEvent.invoke()
                            },
                            Realm.Transaction.OnError { error ->
                                rebuildRealm.close()
                                error.printStackTrace()
                            }
                        )
                    } else {
                        successEvent.invoke()
                    }
                }
            )
        } catch (e: Exception) {
            // Exceptions thrown while starting the transaction are only printed, and successEvent
            // is not called.
            e.printStackTrace()
        } finally {
            realm?.close()
        }
    }

    /** 判斷參考資料更新 一鍵更新時間是否有效 */
    fun checkDatabase(callback: ResultCallback<SyncDBCheckResponse>) {
        val record = findSyncRecord()
        if (record != null) {
            val timestamp = record.timestamp.toString()
            val body = SyncBean(UserTypeUtil.getTrackId(), timestamp)
            realmService().checkDbSync(timestamp, body).enqueue(SyncDBCheckCallback(callback, this, body))
        }
    }

    /** 參考資料一鍵更新 */
    fun fetchReferences(callback: ResultCallback<List<SyncReferenceResponse>>) {
        val record = findSyncRecord()
        if (record != null) {
            val timestamp = record.timestamp.toString()
            val body = SyncBean(UserTypeUtil.getTrackId(), timestamp)
            realmService().getSyncReferences(timestamp, body).enqueue(SyncReferenceCallback(callback, this, body))
        }
    }

    /** 參考資料 - 寫入参考資料資料庫 */
    fun syncReferences(data: List<SyncReferenceResponse>, successEvent: () -> Unit) {
        var realm: Realm? = null
        try {
            realm = Realm.getDefaultInstance()
            realm.executeTransactionAsync(
                Realm.Transaction { transactionRealm ->
                    data.forEach {
                        // Each reference becomes a Lesson whose related sections are looked up
                        // among acts already in the store, so links to acts not yet written are
                        // left out.
                        val lesson = createReference(it)
                        transactionRealm.copyToRealm(lesson)
                    }
                },
                Realm.Transaction.OnSuccess { successEvent.invoke() }
            )
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            realm?.close()
        }
    }

    /** 更新一鍵更新紀錄時間 */
    fun refreshSyncTime(successEvent: () -> Unit) {
        var realm: Realm? = null
        try {
            realm = Realm.getDefaultInstance()
            realm.executeTransactionAsync(
                Realm.Transaction { realmTransaction ->
                    realmTransaction.where(Stamp::class.java).findFirst()?.timestamp = Analytics.currentTime
                },
                Realm.Transaction.OnSuccess { successEvent.invoke() }
            )
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            realm?.close()
        }
    }

    // Overwrites an existing act's fields from the response with the same mapping createAct uses,
    // except title, which keeps the matched pCode. A null priority keeps the old count, and a
    // category is applied only if the category repository finds it by id and title.
    private fun updateAct(
        current: SyncRealmArticle,
        relateArticlesRebuildData: MutableList<DataGroup>,
        data: SyncActResponse
    ) {
        val referenceManager = ReferenceFactory.createCategoryRepository()
        // 更新法條基本資訊
        current.subtitle = data.objType
        current.slug = data.title
        if (data.priority != null) {
            current.count = data.priority
        }
        current.isEnabled = data.abolished
        current.caption = data.url
        current.body = data.date
        current.summary = data.level
        current.note = data.status
        current.footer = data.type
        // 更新法條分類
        data.category?.let { dataCategory ->
            val category = referenceManager.findCategory(dataCategory.id, dataCategory.title) ?: return@let
            current.attachment = category
        }
        // 增删改 - 等級關聯資訊
        current.scores?.let { scoreList ->
            scoreList.deleteAllFromRealm()
            // 全部清空後重新新增
            data.catalogs?.forEach { dataScore ->
                val newScore = com.lornemex.campus.lite.model2.Score()
                newScore.attempts = dataScore.id
                newScore.passed = dataScore.typeID
                newScore.label = dataScore.title
                newScore.total = dataScore.startID
                newScore.points = dataScore.endID
                newScore.bestScore = dataScore.parentID
                scoreList.add(newScore)
            }
        }
        // Incoming articles are matched to existing sections by heading equal to article number.
        // Existing sections missing from the response are left untouched.
        current.sections?.let { articleList ->
            // 增删改 - 法條所對應條號內容
            data.articles?.forEach { dataArticle ->
                val currentArticle = articleList.find { it.heading == dataArticle.number }
                if (currentArticle != null) {
                    // 法條編號 - 已有, 進行更新
                    updateArticle(currentArticle, data.pCode, relateArticlesRebuildData, dataArticle)
                } else {
                    // 法條編號 - 未有, 新增
                    val index = articleList.indexOfFirst { it.order == dataArticle.id }
                    // 找不到相同 order 時 (index 為 -1), 新增至法條內容最尾端
                    if (index != -1) {
                        // Example: with orders 1 to 5 and an incoming id of 3, the new section is
                        // inserted at index 2 carrying order 3, and the loop bumps the following
                        // sections to 4, 5 and 6.
                        articleList.add(
                            index,
                            createArticle(data.pCode, relateArticlesRebuildData, dataArticle)
                        )
                        // 其後的 order 需遞增
                        for (valve in (index + 1) until articleList.size) {
                            val targetArticle = articleList[valve]
                            targetArticle?.order = targetArticle.order + 1
                        }
                    } else {
                        // No section has that order, so the article is appended with its id
                        // unchanged as its order.
                        articleList.add(
                            createArticle(data.pCode, relateArticlesRebuildData, dataArticle)
                        )
                    }
                }
            }
        }
    }

    // Refreshes the order, heading and title of a matched section and rebuilds its tags with rank
    // equal to position in contents. It empties the section's links and queues the new related
    // acts for rebuildRelateData, then returns the same section.
    private fun updateArticle(
        current: Section,
        pCode: String,
        relateArticlesRebuildData: MutableList<DataGroup>,
        data: SyncArticle
    ): Section {
        current.order = data.id
        current.heading = data.number
        current.code = data.title
        current.tags?.let { tags ->
            // 法條 tag 標籤全部清空後, 重新新增
            tags.deleteAllFromRealm()
            data.contents?.forEachIndexed { index, content ->
                val newTag = com.lornemex.campus.lite.model2.Tag()
                newTag.rank = index
                newTag.label = content
                tags.add(newTag)
            }
        }
        current.subsections?.let { relateArticles ->
            // 法條關聯法條直接全部清空, 重新新增
            relateArticles.clear()
            // Links are queued only when the list is non-empty, so an article whose relations were
            // removed on the server keeps no links.
            if (!data.relatedActs.isNullOrEmpty()) {
                // 正確需要等法條全部更新完再處理法條交互關聯問題, 這裡先獲取需要重構的資料
                relateArticlesRebuildData.add(DataGroup(
                    Pair(pCode, data.number),
                    data.relatedActs
                ))
            }
        }
        return current
    }

    // Builds a new act: pCode goes into title, catalogs become Score entries, and articles become
    // sections through createArticle, which also queues their links.
    private fun createAct(
        relateArticlesRebuildData: MutableList<DataGroup>,
        data: SyncActResponse
    ): SyncRealmArticle {
        val act = SyncRealmArticle()
        act.title = data.pCode // pCode 法條代碼
        act.subtitle = data.objType // objType 類別
        act.slug = data.title // title 法律名称
        // Count is set only when priority is present; otherwise the new object keeps its default.
        if (data.priority != null) {
            act.count = data.priority // priority
        }
        act.isEnabled = data.abolished // abolished 是否废止
        act.caption = data.url // url 法规的网址
        act.body = data.date // date
        act.summary = data.level // level 法律层级
        act.note = data.status // status 法律现况
        act.footer = data.type // type = 法律類型
        if (data.category != null) {
            val attachment = Attachment()
            attachment.size = data.category.id // category => id 分类
            attachment.name = data.category.title // category => title 分类名称
            act.attachment = ReferenceFactory.createCategoryRepository()
                .findCategory(data.category.id, data.category.title) ?: attachment
        }
        // 1 對 N 等級關聯資訊
        val newScores = RealmList<Score>()
        data.catalogs?.forEach {
            val score = Score()
            score.attempts = it.id // id
            score.passed = it.typeID // typeID
            score.label = it.title // title 標題
            score.total = it.startID // startID
            score.points = it.endID // endID
            score.bestScore = it.parentID // parentID 父節點ID
            newScores.add(score)
        }
        act.scores = newScores // catalogs
        // 1 對 N 對應條號內容
        val list = RealmList<Section>()
        data.articles?.forEach {
            val article = createArticle(data.pCode, relateArticlesRebuildData, it)
            list.add(article)
        }
        act.sections = list // articles => 法律条文
        return act
    }

    private fun createArticle(
        pCode: String,
        relateArticlesRebuildData: MutableList<DataGroup>,
        data: SyncArticle
    ): Section {
        val article = Section()
        article.order = data.id // id 条号id
        article.heading = data.number // number 条号
        article.code = data.title // title 条号名稱
        val tags = RealmList<Tag>()
        // Tag ranks follow the index in contents, so contents [a, b] give ranks 0 and 1.
        data.contents?.forEachIndexed { index, content ->
            val tag = Tag()
            tag.rank = index
            tag.label = content
            tags.add(tag)
        }
        article.tags = tags // contents = 法律条文内容区
        // Subsections start empty even when relations exist, because linked sections may belong to
        // acts not yet written; the queued DataGroup fills them in during phase two.
        val list = RealmList<Section>()
        // 等法條全部更新完, 後續須在重新遍歷更新 list 內容
        if (!data.relatedActs.isNullOrEmpty()) {
            relateArticlesRebuildData.add(DataGroup(
                Pair(pCode, data.number),
                data.relatedActs
            ))
        }
        article.subsections = list
        return article
    }

    private fun createReference(data: SyncReferenceResponse): Lesson {
        val referenceManager = ReferenceFactory.createActRepository()
        val lesson = Lesson()
        lesson.title = data.number
        lesson.description = data.objType
        lesson.imageUrl = data.pCode
        lesson.videoUrl = data.date // date
        lesson.slug = data.title ?: "" // title
        lesson.level = data.type // type
        lesson.summary = data.content // content
        lesson.completed = data.abolished // abolished
        // 1 對 N 連結, 建立空的列表
        lesson.links = RealmList<Link>()
        // 1 對 N 條文關聯資訊
        val sections = RealmList<Section>()
        if (!data.relatedActs.isNullOrEmpty()) {
            // Related acts are grouped by pCode so each act is looked up once. Sections are added
            // in group order and then in number order, and a missing act or heading is skipped
            // without error.
            val actGroupMap = data.relatedActs.groupBy { it.pCode }
            actGroupMap.forEach { (pCode, articles) ->
                val numbers = articles.map { it.number } // 查找條號
                val act = referenceManager.findActByPCode(pCode)
                val articleList = act?.sections
                numbers.forEach { number ->
                    // 針對條號編號過濾
                    val matched = articleList?.find { it.heading == number }
                    if (matched != null) {
                        sections.add(matched)
                    }
                }
            }
        }
        lesson.sections = sections // relatedActs => 法律条文
        return lesson
    }

    private fun rebuildRelateData(
        relateArticlesRebuildData: List<DataGroup>
    ) {
        // Finds each queued entry's act and section by heading and hands the section to
        // rebuildRelatedArticles. An unknown act skips its whole group, while an unknown heading
        // skips only that entry.
        val actGroupMap = relateArticlesRebuildData.groupBy { it.first.first }
        actGroupMap.forEach { (pCode, articles) ->
            val act = ReferenceFactory.createActRepository().findActByPCode(pCode) ?: return@forEach
            act.sections?.let { articleList ->
                articles.forEach {
                    val heading = it.first.second // 記錄法條編號, 並通過編號快速查找需要更新的條號內容
                    val current = articleList.find { article -> article.heading == heading } ?: return@forEach
                    rebuildRelatedArticles(current, it.second)
                }
            }
        }
    }

    // Appends every stored section that matches a related pCode and number. It does not clear the
    // list first: createArticle starts it empty and updateArticle has already cleared it. A number
    // listed twice is added twice.
    private fun rebuildRelatedArticles(
        current: Section,
        relateArticles: List<SyncRelateArticle>
    ) {
        val referenceManager = ReferenceFactory.createActRepository()
        current.subsections?.let { subsections ->
            val actGroupMap = relateArticles.groupBy { it.pCode }
            actGroupMap.forEach { (pCode, articles) ->
                val numbers = articles.map { it.number } // 查找條號
                val act = referenceManager.findActByPCode(pCode)
                val articleList = act?.sections
                numbers.forEach { number ->
                    // 針對條號編號過濾
                    val matched = articleList?.find { it.heading == number }
                    if (matched != null) {
                        subsections.add(matched)
                    }
                }
            }
        }
    }

    // Returns the Stamp read from the default Realm, or null when it is missing or the query
    // throws; callers treat null as having no sync history.
    private fun findSyncRecord(): Stamp? {
        var record: Stamp? = null
        try {
            record = Realm.getDefaultInstance().use { instance ->
                instance.where(Stamp::class.java).findFirst()?.let { instance.copyFromRealm(it) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return record
    }

    // A new Retrofit service proxy is created on every call.
    private fun realmService(): RealmService = retrofit.create(RealmService::class.java)

}
