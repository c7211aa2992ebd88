/*
 * Stands in for the backend's note service (NoteService): topics written on one law item
 * (objType, pCode, number), listed newest or most liked first with each reader's own pins first,
 * with likes, dislikes, pins and reports per account; authors edit and delete their own.
 */
package server

import com.lornemex.campus.lite.model.api.request.NoteAddBean
import com.lornemex.campus.lite.model.api.request.NoteBean
import com.lornemex.campus.lite.model.api.request.NoteDeleteBean
import com.lornemex.campus.lite.model.api.request.NoteDislikeBean
import com.lornemex.campus.lite.model.api.request.NoteEditBean
import com.lornemex.campus.lite.model.api.request.NoteLikeBean
import com.lornemex.campus.lite.model.api.request.NotePinBean
import com.lornemex.campus.lite.model.api.request.NoteReportBean
import com.lornemex.campus.lite.model.api.response.NoteDislikeResponse
import com.lornemex.campus.lite.model.api.response.NoteLikeResponse
import com.lornemex.campus.lite.model.api.response.NoteResponse
import com.lornemex.campus.lite.model.api.response.PublicNoteResponse
import com.lornemex.campus.lite.model.api.response.UserNoteResponse
import com.lornemex.campus.lite.model.api.response.bean.Topic
import com.lornemex.campus.lite.model.api.response.bean.UserNoteContent
import server.BackendServer.Companion.s

class Note(
    val id: String, val author: Account, val objType: String, val pCode: String, val number: String,
    val tag: String, var content: String, val createdAt: String
) {
    val likes = HashSet<String>()
    val dislikes = HashSet<String>()
    val pinnedBy = HashSet<String>()
    val reports = mutableListOf<Pair<String, String>>()

    fun topic(reader: Account?) = Topic(
        id, false, tag, content, author.username, createdAt, likes.size, dislikes.size,
        reader != null && reader.id in pinnedBy,
        when (reader?.id) { null -> null; in likes -> true; in dislikes -> false; else -> null }
    )

    fun userNote() = UserNoteContent(id, pCode, objType, number, content, likes.size, dislikes.size, author.username, createdAt)
}

class Notes(private val server: BackendServer) {

    private val notes = mutableListOf<Note>()

    fun countBy(account: Account) = notes.count { it.author === account }

    private fun find(topicId: String?) = notes.firstOrNull { it.id == topicId } ?: throw ApiError(404, "no such note", "topic $topicId")

    private fun own(account: Account, topicId: String?) = find(topicId).also {
        if (it.author !== account) throw ApiError(403, "only the author may change this note")
    }

    /** Notes on the item the bean names (any field left null matches all), in the asked order. */
    private fun select(bean: NoteBean, orderBy: String?, reader: Account?): List<Note> =
        notes.filter {
            (bean.objType == null || it.objType == bean.objType) && (bean.pCode == null || it.pCode == bean.pCode) &&
                (bean.number == null || it.number == bean.number) && (bean.tag == null || it.tag == bean.tag) &&
                (bean.isAuthor != true || it.author === reader)
        }.let { sorted(it, orderBy) }.sortedByDescending { reader != null && reader.id in it.pinnedBy }

    private fun sorted(list: List<Note>, orderBy: String?): List<Note> =
        if (orderBy.equals("hot", true) || orderBy.equals("like", true) || orderBy.equals("likeCount", true)) {
            list.sortedWith(compareByDescending<Note> { it.likes.size - it.dislikes.size }.thenByDescending { it.createdAt })
        } else if (orderBy.equals("old", true) || orderBy.equals("oldest", true)) {
            list.sortedBy { it.createdAt }
        } else {
            list.sortedByDescending { it.createdAt }
        }

    private fun vote(account: Account, topicId: String?, like: Boolean): Triple<Int, Int, Boolean?> {
        val note = find(topicId)
        val (mine, other) = if (like) note.likes to note.dislikes else note.dislikes to note.likes
        // A second like (or dislike) takes it back.
        if (!mine.remove(account.id)) { mine.add(account.id); other.remove(account.id) }
        val isLike = when (account.id) { in note.likes -> true; in note.dislikes -> false; else -> null }
        return Triple(note.likes.size, note.dislikes.size, isLike)
    }

    fun install() {
        server.route("POST", "/mobile/topic") { r ->
            val account = r.account()
            val found = select(r.body(NoteBean::class.java), r.query["orderBy"], account)
            // No topics at all is status 204, as NoteViewModel reads it (its paging stays as it was).
            if (found.isEmpty()) throw ApiError(204, "no topics")
            val (items, pages) = BackendServer.page(found, r.query["currentPage"], r.query["pageSize"])
            NoteResponse(pages, items.map { it.topic(account) })
        }
        server.route("POST", "/mobile/topic/public") { r ->
            PublicNoteResponse(select(r.body(NoteBean::class.java), r.query["orderBy"], null).map { it.topic(null) })
        }
        server.route("GET", "/mobile/topic/user") { r ->
            val account = r.account()
            val tag = r.query["tag"]
            val mine = sorted(notes.filter { it.author === account && (tag.isNullOrEmpty() || it.tag == tag) }, r.query["orderBy"])
            val (items, pages) = BackendServer.page(mine, r.query["currentPage"], r.query["pageSize"])
            UserNoteResponse(items.map { it.userNote() }, pages)
        }
        server.route("POST", "/mobile/topic/add") { r ->
            val account = r.account()
            val bean = r.body(NoteAddBean::class.java)
            if (bean.content.isNullOrBlank()) throw ApiError(400, "note is empty")
            if (bean.pCode.isNullOrEmpty()) throw ApiError(400, "pCode required")
            val note = Note(BackendServer.newId(), account, s(bean.objType), s(bean.pCode), s(bean.number),
                bean.tag ?: "note", s(bean.content), BackendServer.utc())
            notes.add(note)
            note.topic(account)
        }
        server.route("PUT", "/mobile/topic/edit") { r ->
            val account = r.account()
            val bean = r.body(NoteEditBean::class.java)
            if (bean.content.isNullOrBlank()) throw ApiError(400, "note is empty")
            val note = own(account, bean.topicId)
            note.content = s(bean.content)
            note.topic(account)
        }
        server.route("DELETE", "/mobile/topic/delete") { r ->
            val account = r.account()
            notes.remove(own(account, r.body(NoteDeleteBean::class.java).topicId))
            null
        }
        server.route("PUT", "/mobile/topic/like") { r ->
            val (likes, dislikes, isLike) = vote(r.account(), r.body(NoteLikeBean::class.java).topicId, true)
            NoteLikeResponse(likes, dislikes, isLike)
        }
        server.route("PUT", "/mobile/topic/dislike") { r ->
            val (likes, dislikes, isLike) = vote(r.account(), r.body(NoteDislikeBean::class.java).topicId, false)
            NoteDislikeResponse(likes, dislikes, isLike)
        }
        server.route("PUT", "/mobile/topic/report") { r ->
            val account = r.account()
            val bean = r.body(NoteReportBean::class.java)
            val note = find(bean.topicId)
            if (note.reports.any { it.first == account.id }) throw ApiError(400, "already reported")
            note.reports.add(account.id to s(bean.reason))
            server.log.info("note ${note.id} reported by ${account.username}: ${bean.reason}")
            null
        }
        server.route("PUT", "/mobile/topic/pin") { r ->
            val account = r.account()
            val note = find(r.body(NotePinBean::class.java).topicId)
            if (!note.pinnedBy.remove(account.id)) note.pinnedBy.add(account.id)
            note.topic(account)
        }
    }
}
