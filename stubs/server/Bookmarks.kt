/*
 * Stands in for the backend's bookmark service (BookmarkFolderService): each account's folders in
 * their order, each holding memos, bookmarked acts (with highlights per article) and bookmarked
 * law items kept in one list per kind (article, voc, jyi, court, prec, reso, gj, forum, ar). Each
 * new account starts with the default folder 我的書籤, where a bookmark sent without a folder id goes.
 */
package server

import com.google.gson.JsonObject
import com.lornemex.campus.lite.model.api.request.AddHighlightBean
import com.lornemex.campus.lite.model.api.request.BookMarkAddBean
import com.lornemex.campus.lite.model.api.request.BookMarkDeleteBean
import com.lornemex.campus.lite.model.api.request.BookMarkUpdateFolderBean
import com.lornemex.campus.lite.model.api.request.FolderChangeIconBean
import com.lornemex.campus.lite.model.api.request.FolderDeleteBean
import com.lornemex.campus.lite.model.api.request.FolderNoteAddBean
import com.lornemex.campus.lite.model.api.request.FolderRenameBean
import com.lornemex.campus.lite.model.api.request.FolderReorderBean
import com.lornemex.campus.lite.model.api.request.bean.BookMarkAct
import com.lornemex.campus.lite.model.api.request.bean.BookMarkLaw
import com.lornemex.campus.lite.model.api.request.bean.BookMarkMemo
import com.lornemex.campus.lite.model.api.response.BookMarkDeleteResponse
import com.lornemex.campus.lite.model.api.response.FolderInfoResponse
import com.lornemex.campus.lite.model.api.response.bean.BookMarkFolderInfo
import server.BackendServer.Companion.s

class Folder(val id: String, var name: String, var icon: String) {
    var memo = mutableListOf<BookMarkMemo>()
    var act = mutableListOf<BookMarkAct>()
    /** The BookMarkLaw lists by kind. */
    val laws = LinkedHashMap<String, MutableList<BookMarkLaw>>().apply { KINDS.forEach { put(it, mutableListOf()) } }

    fun info() = BookMarkFolderInfo(
        id, name, memo.toList(), act.toList(), laws["article"]!!.toList(), laws["voc"]!!.toList(),
        laws["jyi"]!!.toList(), laws["court"]!!.toList(), laws["prec"]!!.toList(), laws["reso"]!!.toList(),
        laws["gj"]!!.toList(), laws["forum"]!!.toList(), laws["ar"]!!.toList()
    )

    fun summary() = FolderInfoResponse(id, name, icon)

    fun contains(key: String, pCode: String, number: String): Boolean =
        if (key == "act") act.any { it.pCode == pCode && it.number == number }
        else laws[key].orEmpty().any { it.pCode == pCode && it.number == number }

    companion object {
        val KINDS = listOf("article", "voc", "jyi", "court", "prec", "reso", "gj", "forum", "ar")
    }
}

class Bookmarks(private val server: BackendServer) {

    private val folders = HashMap<String, MutableList<Folder>>()

    /** The account's folders: 我的書籤 from its sign-up on, as the app's guest has it. */
    private fun of(account: Account) = folders.getOrPut(account.id) { mutableListOf(Folder(BackendServer.newId(), DEFAULT_FOLDER, "ic_1")) }

    private fun folder(account: Account, id: String?): Folder =
        of(account).firstOrNull { it.id == id } ?: throw ApiError(404, "no such folder", "folder $id")

    fun findFolder(id: String): Folder? = folders.values.flatten().firstOrNull { it.id == id }

    /**
     * Adds one bookmark to the folder's list named by the app's tempKey (a MarkType code: "act", "article",
     * "voc", ...) and answers the stored item; an article keeps objType "act" and its act's pCode and number.
     */
    private fun add(folder: Folder, key: String, objType: String, pCode: String, number: String): Any {
        if (pCode.isEmpty()) throw ApiError(400, "pCode required")
        if (folder.contains(key, pCode, number)) throw ApiError(400, "already in this folder", "duplicate bookmark")
        return if (key == "act") {
            BookMarkAct(BackendServer.newId(), objType, pCode, number, mutableListOf()).also { folder.act.add(it) }
        } else {
            val list = folder.laws[key] ?: throw ApiError(400, "unknown tempKey", key)
            BookMarkLaw(BackendServer.newId(), objType, pCode, number, mutableListOf()).also { list.add(it) }
        }
    }

    fun install() {
        server.route("GET", "/mobile/folder") { r -> of(r.account()).map { it.summary() } }
        server.route("POST", "/mobile/folder/add") { r ->
            val account = r.account()
            val body = r.json()
            val name = body.get("name")?.takeUnless { it.isJsonNull }?.asString.orEmpty().trim()
            if (name.isEmpty()) throw ApiError(400, "folder name required")
            if (of(account).any { it.name == name }) throw ApiError(400, "folder name already used")
            val icon = body.get("icon")?.takeUnless { it.isJsonNull }?.asString ?: "ic_1"
            val folder = Folder(BackendServer.newId(), name, icon)
            body.get("content")?.takeIf { it.isJsonObject }?.asJsonObject?.let { content ->
                fun field(key: String) = content.get(key)?.takeUnless { it.isJsonNull }?.asString.orEmpty()
                add(folder, body.get("tempKey")?.takeUnless { it.isJsonNull }?.asString.orEmpty(), field("objType"), field("pCode"), field("number"))
            }
            of(account).add(folder)
            folder.summary()
        }
        server.route("GET", "/mobile/bookmark") { r ->
            val account = r.account()
            val folderId = r.query["folder_id"]
            if (folderId == null) of(account).map { it.info() } else listOf(folder(account, folderId).info())
        }
        server.route("POST", "/mobile/bookmark/add") { r ->
            val account = r.account()
            val folders = of(account)
            val bean = r.body(BookMarkAddBean::class.java)
            // With no folder id (a free member, who can't make folders) the bookmark goes to 我的書籤 (the app's default
            // folder), made again for it if the member has removed it.
            val folder = if (bean.folder_id == null) folders.firstOrNull { it.name == DEFAULT_FOLDER } ?: Folder(BackendServer.newId(), DEFAULT_FOLDER, "ic_1")
                else folder(account, bean.folder_id)
            add(folder, s(bean.tempKey), s(bean.objType), s(bean.pCode), s(bean.number))
                .also { if (folder !in folders) folders.add(folder) }
        }
        server.route("POST", "/mobile/bookmark/update") { r ->
            val account = r.account()
            val bean = r.body(BookMarkUpdateFolderBean::class.java)
            val folder = folder(account, bean.folderId)
            bean.name?.let { folder.name = it }
            bean.memo?.let { folder.memo = it.toMutableList() }
            bean.act?.let { folder.act = it.toMutableList() }
            mapOf("article" to bean.article, "voc" to bean.voc, "jyi" to bean.jyi, "court" to bean.court, "prec" to bean.prec,
                "reso" to bean.reso, "gj" to bean.gj, "forum" to bean.forum, "ar" to bean.ar).forEach { (kind, list) ->
                list?.let { folder.laws[kind] = it.toMutableList() }
            }
            folder.info()
        }
        server.route("DELETE", "/mobile/bookmark/delete") { r ->
            val account = r.account()
            val bean = r.body(BookMarkDeleteBean::class.java)
            val folder = folder(account, bean.folder_id)
            val lists: List<MutableList<*>> = listOf(folder.memo, folder.act) + folder.laws.values
            for (list in lists) {
                val index = list.indexOfFirst {
                    when (it) {
                        is BookMarkMemo -> it.id == bean.content_id
                        is BookMarkAct -> it.id == bean.content_id
                        is BookMarkLaw -> it.id == bean.content_id
                        else -> false
                    }
                }
                if (index >= 0) {
                    list.removeAt(index)
                    return@route BookMarkDeleteResponse(index)
                }
            }
            throw ApiError(404, "no such bookmark", "content ${bean.content_id}")
        }
        server.route("POST", "/mobile/folder/rename") { r ->
            val account = r.account()
            val bean = r.body(FolderRenameBean::class.java)
            val name = s(bean.name).trim()
            if (name.isEmpty()) throw ApiError(400, "folder name required")
            val folder = folder(account, bean.folder_id)
            if (of(account).any { it !== folder && it.name == name }) throw ApiError(400, "folder name already used")
            folder.name = name
            folder.summary()
        }
        server.route("POST", "/mobile/folder/changeIcon") { r ->
            val account = r.account()
            val bean = r.body(FolderChangeIconBean::class.java)
            val folder = folder(account, bean.folder_id)
            folder.icon = bean.icon ?: throw ApiError(400, "icon required")
            folder.summary()
        }
        server.route("POST", "/mobile/folder/reorder") { r ->
            val list = of(r.account())
            val bean = r.body(FolderReorderBean::class.java)
            val from = bean.from ?: -1
            val to = bean.to ?: -1
            if (from !in list.indices || to !in list.indices) throw ApiError(400, "index out of range", "from $from to $to")
            list.add(to, list.removeAt(from))
            list.map { it.summary() }
        }
        server.route("PUT", "/mobile/bookmark/editMemo") { r ->
            val account = r.account()
            val bean = r.body(FolderNoteAddBean::class.java)
            val folder = folder(account, bean.folder_id)
            val memo = folder.memo.firstOrNull { it.id == bean.content_id }
                ?: BookMarkMemo(BackendServer.newId(), "", ArrayList()).also { folder.memo.add(it) }
            memo.content = s(bean.content)
            memo
        }
        server.route("POST", "/mobile/bookmark/addHighlight") { r ->
            val account = r.account()
            val bean = r.body(AddHighlightBean::class.java)
            val folder = folder(account, bean.folderId)
            folder.act.firstOrNull { it.id == bean.contentId }?.let {
                it.actHighlights = bean.actHighlights?.toMutableList() ?: mutableListOf()
                return@route it
            }
            folder.laws.values.flatten().firstOrNull { it.id == bean.contentId }?.let {
                it.highlights = bean.highlights ?: emptyList()
                return@route it
            }
            folder.memo.firstOrNull { it.id == bean.contentId }?.let { memo ->
                memo.highlight = bean.highlights.orEmpty().mapNotNull { it.word }.toMutableList()
                return@route memo
            }
            throw ApiError(404, "no such bookmark", "content ${bean.contentId}")
        }
        server.route("DELETE", "/mobile/folder/delete") { r ->
            val list = of(r.account())
            val bean = r.body(FolderDeleteBean::class.java)
            if (!list.removeIf { it.id == bean.folder_id }) throw ApiError(404, "no such folder", "folder ${bean.folder_id}")
            list.map { it.id }
        }
    }

    companion object {
        /** Each account's first folder, where a bookmark filed without a folder id goes (BookMarkViewModel's default). */
        const val DEFAULT_FOLDER = "我的書籤"
    }

    /** Highlights kept with the bookmark a reference detail is opened from. */
    fun highlightsOf(folderId: String, contentId: String) =
        findFolder(folderId)?.laws?.values?.flatten()?.firstOrNull { it.id == contentId }?.highlights
}
