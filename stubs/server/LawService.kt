/*
 * Stands in for the backend's law services (SearchService, LegislativeReasonService,
 * ReferenceService, RevisionService, SyncService): answered from the LawData read from the app's
 * law.realm. Search words the app reports (searches, clicks, session ends) rank the default words.
 */
package server

import com.lornemex.campus.lite.model.api.request.RecordSearchBean
import com.lornemex.campus.lite.model.api.request.SyncBean
import com.lornemex.campus.lite.model.api.response.LegislativeReasonResponse
import com.lornemex.campus.lite.model.api.response.ReferenceDetailResponse
import com.lornemex.campus.lite.model.api.response.RevisionDetailResponse
import com.lornemex.campus.lite.model.api.response.RevisionResponse
import com.lornemex.campus.lite.model.api.response.SearchResponse
import com.lornemex.campus.lite.model.api.response.SyncActResponse
import com.lornemex.campus.lite.model.api.response.SyncDBCheckResponse
import com.lornemex.campus.lite.model.api.response.bean.LawLinkInfo
import com.lornemex.campus.lite.model.api.response.bean.LegislativeReason
import com.lornemex.campus.lite.model.api.response.bean.ReferenceContent
import com.lornemex.campus.lite.model.api.response.bean.ReferenceRelateAct
import com.lornemex.campus.lite.model.api.response.bean.RevisionArticleInfo
import com.lornemex.campus.lite.model.api.response.bean.SyncArticle
import com.lornemex.campus.lite.model.api.response.bean.SyncDBCheckActData
import com.lornemex.campus.lite.model.api.response.bean.SyncDBCheckReferenceData
import java.text.SimpleDateFormat
import java.util.TimeZone

class LawService(private val server: BackendServer, private val data: LawData) {

    private val searchCounts = HashMap<String, Int>()

    fun recordSearch(word: String?) {
        val w = word?.trim().orEmpty()
        if (w.isNotEmpty()) searchCounts.merge(w, 1, Int::plus)
    }

    /** The acts' pages as home links {title, url, type}: government resources, the home tab's "gov" list. */
    fun actLinks(): List<LawLinkInfo> = data.acts.filter { !it.url.isNullOrEmpty() }.map { LawLinkInfo(it.title, it.url, "gov") }

    private fun text(article: SyncArticle) = article.contents.orEmpty().joinToString("\n")

    private fun act(pCode: String) = data.acts.firstOrNull { it.pCode == pCode } ?: throw ApiError(404, "no such act", "pCode $pCode")

    /** Words of the query: the whole text for an exact ("high") search, else each word. */
    private fun terms(word: String, accuracy: String?) =
        if (accuracy == "high") listOf(word.trim()) else word.split(' ', '　').filter { it.isNotBlank() }

    private fun hit(texts: List<String?>, terms: List<String>) =
        terms.isNotEmpty() && terms.all { term -> texts.any { it?.contains(term, true) == true } }

    private fun search(objType: String, word: String, priority: String?, accuracy: String?): List<SearchResponse> {
        val terms = terms(word, accuracy)
        if (objType == "act") {
            return if (priority == "act") {
                data.acts.filter { hit(listOf(it.title, it.pCode), terms) }.map { SearchResponse(it.objType, it.pCode, it.title) }
            } else {
                data.acts.flatMap { act ->
                    act.articles.orEmpty().filter { hit(listOf(act.title + " " + it.number, text(it), it.title), terms) }
                        .map { SearchResponse(act.objType, act.pCode, act.title, it.number, text(it)) }
                }
            }
        }
        return data.refs.filter { it.objType == objType && hit(listOf(it.title, it.number, it.content), terms) }
            .map { SearchResponse(it.objType, it.pCode, it.title ?: it.number, it.number, it.content) }
    }

    /** Milliseconds of a date as the law data writes it (Minguo yyyMMdd, e.g. 1120315), or null. */
    private fun millis(date: String?): Long? {
        if (date.isNullOrEmpty()) return null
        if (date.length in 6..7 && date.all { it.isDigit() }) {
            val year = date.dropLast(4).toInt() + 1911
            return millis("$year${date.takeLast(4)}")
        }
        date.toLongOrNull()?.takeIf { date.length > 8 }?.let { return it }
        for (pattern in listOf("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd", "yyyy/MM/dd", "yyyyMMdd")) {
            try {
                return SimpleDateFormat(pattern).apply { timeZone = TimeZone.getTimeZone("GMT"); isLenient = false }.parse(date)?.time
            } catch (_: Exception) {
            }
        }
        return null
    }

    /** Acts and references changed after the sync bean's timestamp. */
    private fun since(bean: SyncBean): Pair<List<SyncActResponse>, List<com.lornemex.campus.lite.model.api.response.SyncReferenceResponse>> {
        val after = bean.timestamp?.toLongOrNull() ?: throw ApiError(400, "timestamp required")
        return data.acts.filter { (millis(it.date) ?: 0) > after } to data.refs.filter { (millis(it.date) ?: 0) > after }
    }

    fun install() {
        server.route("GET", "/mobile/search/default") { r ->
            val objType = r.query["objType"].orEmpty()
            val recorded = searchCounts.entries.sortedByDescending { it.value }.map { it.key }
            // Recorded words first, then titles from the law data of that kind.
            val titles = if (objType == "act" || objType.isEmpty()) data.acts.map { it.title }
                else data.refs.filter { it.objType == objType }.mapNotNull { it.title }
            (recorded + titles).filter { it.isNotBlank() }.distinct().take(10)
        }
        server.route("GET", "/mobile/search") { r ->
            val word = r.query["word"].orEmpty()
            if (word.isBlank()) throw ApiError(400, "search word required")
            recordSearch(word)
            BackendServer.page(search(r.q("objType"), word, r.query["priority"], r.query["accuracy"]), r.query["currentPage"], "20").first
        }
        server.route("POST", "/mobile/search/click") { r ->
            val bean = r.body(RecordSearchBean::class.java)
            recordSearch(bean.searchWord)
            server.log.info("search click ${bean.track_id}: ${bean.searchWord} -> ${bean.record?.pCode} ${bean.record?.number}")
            null
        }
        server.route("GET", "/mobile/act/info") { r ->
            val act = act(r.q("pCode"))
            val number = r.q("number")
            val article = act.articles.orEmpty().firstOrNull { it.number == number } ?: throw ApiError(404, "no such article", "number $number")
            // The law data keeps only the article in force, so its one version is the answer.
            LegislativeReasonResponse(listOf(LegislativeReason(act.date, text(article), null)))
        }
        server.route("GET", "/mobile/ref/info") { r ->
            val objType = r.q("objType")
            val pCode = r.q("pCode")
            val number = r.q("number")
            val date = r.query["date"].orEmpty()
            val ref = data.refs.firstOrNull { it.objType == objType && it.pCode == pCode && it.number == number && (date.isEmpty() || it.date == date) }
                ?: throw ApiError(404, "no such reference", "$objType $pCode $number")
            val highlights = server.bookmarks.highlightsOf(r.query["folder_id"].orEmpty(), r.query["content_id"].orEmpty())
            ReferenceDetailResponse(
                ref.objType, ref.pCode, ref.number, ref.title, ref.url.orEmpty(), ref.date.orEmpty(), ref.content, emptyList(),
                data.contentsOf(ref).ifEmpty { listOf(ref.content) }.map { ReferenceContent(ref.title ?: ref.number, it) },
                ref.relatedActs.orEmpty().map { ReferenceRelateAct(it.pCode, it.number) },
                highlights.orEmpty().toMutableList()
            )
        }
        server.route("GET", "/mobile/act/revisionList") { r ->
            // Revisions after the date the app saw last ("0000000" before the first list).
            val after = millis(r.query["date"]) ?: Long.MIN_VALUE
            data.acts.filter { (millis(it.date) ?: Long.MIN_VALUE) > after }.sortedByDescending { millis(it.date) ?: 0 }
                .map { RevisionResponse(it.pCode, it.title, it.date, it.abolished, it.pCode, it.articles.orEmpty().size) }
        }
        server.route("GET", "/mobile/act/revision") { r ->
            val act = act(r.q("_id"))
            RevisionDetailResponse(act.title, act.date, act.abolished, act.articles.orEmpty().map { RevisionArticleInfo(it.number, text(it)) }, act.pCode)
        }
        server.route("POST", "/mobile/realm") { r ->
            val (acts, refs) = since(r.body(SyncBean::class.java))
            SyncDBCheckResponse(
                acts.map { SyncDBCheckActData(it.title, it.date) },
                refs.map { SyncDBCheckReferenceData(it.pCode, it.title ?: it.number, it.date) },
                acts.isNotEmpty() || refs.isNotEmpty()
            )
        }
        server.route("POST", "/mobile/realm/act") { r -> since(r.body(SyncBean::class.java)).first }
        server.route("POST", "/mobile/realm/ref") { r -> since(r.body(SyncBean::class.java)).second }
    }
}
