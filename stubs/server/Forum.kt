/*
 * Stands in for the backend's forum (PostService): boards, posts with tags and quoted posts,
 * replies, saves, likes, reports, visits, search of posts and tags, hot posts and hot tags. The
 * boards are the server's own list; everything else comes from the requests.
 */
package server

import com.lornemex.campus.lite.model.api.request.CreatePostTagBean
import com.lornemex.campus.lite.model.api.request.PostAddBean
import com.lornemex.campus.lite.model.api.request.PostEditBean
import com.lornemex.campus.lite.model.api.request.PostInfoBean
import com.lornemex.campus.lite.model.api.request.PostReplyAddBean
import com.lornemex.campus.lite.model.api.request.PostReplyDeleteBean
import com.lornemex.campus.lite.model.api.request.PostReplyEditBean
import com.lornemex.campus.lite.model.api.request.PostReplyLikeBean
import com.lornemex.campus.lite.model.api.request.PostReplyReportBean
import com.lornemex.campus.lite.model.api.request.PostReportBean
import com.lornemex.campus.lite.model.api.request.bean.PostTagInfo
import com.lornemex.campus.lite.model.api.response.BoardInfoResponse
import com.lornemex.campus.lite.model.api.response.BoardPostDetailInfoResponse
import com.lornemex.campus.lite.model.api.response.BoardPostReplyResponse
import com.lornemex.campus.lite.model.api.response.BoardPostTagResponse
import com.lornemex.campus.lite.model.api.response.BoardPostTopReplyResponse
import com.lornemex.campus.lite.model.api.response.BoardTagPostResponse
import com.lornemex.campus.lite.model.api.response.HotPostInfoResponse
import com.lornemex.campus.lite.model.api.response.SearchPostInfoResponse
import com.lornemex.campus.lite.model.api.response.SearchTagInfoResponse
import com.lornemex.campus.lite.model.api.response.bean.BoardPostInfo
import com.lornemex.campus.lite.model.api.response.bean.BoardPostReplyInfo
import com.lornemex.campus.lite.model.api.response.bean.BoardPostTagInfo
import server.BackendServer.Companion.s

class Board(val id: String, val priority: Int, val name: String, val title: String, val subtitle: String)

class PostTag(val id: String, val title: String)

class Post(val id: String, val board: Board, val author: Account, var title: String, var content: String,
           var tags: List<PostTag>, val quoted: Post?, val createdAt: String) {
    val likes = HashSet<String>()
    val saves = HashSet<String>()
    val reports = mutableListOf<Pair<String, String>>()
    var visits = 0
}

class Reply(val id: String, val post: Post, val author: Account, var content: String, val createdAt: String) {
    val likes = HashSet<String>()
    val reports = mutableListOf<Pair<String, String>>()

    fun info(reader: Account?) = BoardPostReplyInfo(id, likes.size, reader != null && reader.id in likes, content,
        post.board.id, author.id, author.username, createdAt)
}

class Forum(private val server: BackendServer) {

    private val boards = listOf(
        Board("law", 1, "law", "Law", "Statutes, cases and practice"),
        Board("exam", 2, "exam", "Exams", "Bar and civil service exams"),
        Board("campus", 3, "campus", "Campus", "Classes and school life"),
        Board("chat", 4, "chat", "Chat", "Everything else")
    )
    private val tags = mutableListOf<PostTag>()
    private val posts = mutableListOf<Post>()
    private val replies = mutableListOf<Reply>()

    fun postCountBy(account: Account) = posts.count { it.author === account }
    fun replyCountBy(account: Account) = replies.count { it.author === account }
    fun repliesToPostsOf(account: Account) = replies.count { it.post.author === account }
    fun postLikesOf(account: Account) = posts.filter { it.author === account }.sumOf { it.likes.size }
    fun replyLikesOf(account: Account) = replies.filter { it.author === account }.sumOf { it.likes.size }

    private fun info(post: Post): BoardPostInfo = BoardPostInfo(
        post.id, post.board.id, post.author.id, post.author.username, post.title, post.board.title, post.content,
        replies.count { it.post === post }, post.saves.size, post.likes.size, post.visits, post.createdAt,
        post.tags.map { PostTagInfo(it.id, it.title) }, post.quoted?.takeIf { it in posts }?.let { info(it) }
    )

    private fun tagResponse(tag: PostTag): BoardPostTagResponse {
        val tagged = posts.filter { tag in it.tags }
        return BoardPostTagResponse(tag.id, tagged.size, tagged.map { it.author.id }.distinct().size, tag.title)
    }

    private fun board(id: String?) = boards.firstOrNull { it.id == id } ?: throw ApiError(404, "no such board", "forum $id")
    private fun post(id: String?) = posts.firstOrNull { it.id == id } ?: throw ApiError(404, "no such post", "post $id")
    private fun reply(id: String?) = replies.firstOrNull { it.id == id } ?: throw ApiError(404, "no such reply", "reply $id")

    private fun resolveTags(list: List<PostTagInfo>?): List<PostTag> =
        list.orEmpty().map { info -> tags.firstOrNull { it.id == info.postTagId } ?: throw ApiError(400, "no such tag", "tag ${info.postTagId}") }

    private fun newest(list: List<Post>) = list.sortedByDescending { it.createdAt }
    private fun heat(post: Post) = post.likes.size * 3 + replies.count { it.post === post } * 2 + post.saves.size * 2 + post.visits
    private fun ordered(list: List<Post>, orderBy: String?) =
        if (orderBy.equals("hot", true)) list.sortedWith(compareByDescending<Post> { heat(it) }.thenByDescending { it.createdAt })
        else newest(list)

    private fun matches(post: Post, word: String) = word.split(' ').filter { it.isNotBlank() }.all { w ->
        post.title.contains(w, true) || post.content.contains(w, true) || post.tags.any { it.title.contains(w, true) }
    }

    private fun repliesOf(post: Post) = replies.filter { it.post === post }.sortedBy { it.createdAt }
    private fun top3(post: Post, reader: Account?) =
        replies.filter { it.post === post }.sortedWith(compareByDescending<Reply> { it.likes.size }.thenBy { it.createdAt })
            .take(3).map { it.info(reader) }

    private fun own(account: Account, author: Account, what: String) {
        if (author !== account) throw ApiError(403, "only the author may change this $what")
    }

    private fun toggle(set: MutableSet<String>, id: String) { if (!set.remove(id)) set.add(id) }

    fun install() {
        server.route("GET", "/mobile/forum") { r ->
            val forumId = r.query["forum_id"]
            if (forumId == null) {
                boards.sortedBy { it.priority }.map { BoardInfoResponse(it.id, it.priority, it.name, it.title, it.subtitle) }
            } else {
                val board = board(forumId)
                val (items, pages) = BackendServer.page(newest(posts.filter { it.board === board }), r.query["currentPage"], r.query["pageSize"])
                BoardPostDetailInfoResponse(items.map { info(it) }, pages, board.title)
            }
        }
        server.route("POST", "/mobile/post/add") { r ->
            val account = r.account()
            val bean = r.body(PostAddBean::class.java)
            val board = board(bean.forum_id)
            if (bean.title.isNullOrBlank()) throw ApiError(400, "title required")
            if (bean.content.isNullOrBlank()) throw ApiError(400, "content required")
            val quoted = bean.replyPost_id?.let { post(it) }
            val post = Post(BackendServer.newId(), board, account, s(bean.title), s(bean.content), resolveTags(bean.postTags),
                quoted, BackendServer.utc())
            posts.add(post)
            info(post)
        }
        server.route("PUT", "/mobile/post/edit") { r ->
            val account = r.account()
            val bean = r.body(PostEditBean::class.java)
            val post = post(bean._id)
            own(account, post.author, "post")
            if (s(bean.title).isBlank() || s(bean.content).isBlank()) throw ApiError(400, "title and content required")
            post.title = s(bean.title)
            post.content = s(bean.content)
            post.tags = resolveTags(bean.postTags)
            info(post)
        }
        server.route("GET", "/mobile/post/index") { r ->
            val post = post(r.q("post_id"))
            post.visits++
            info(post)
        }
        server.route("GET", "/mobile/post/search") { r ->
            val word = r.q("word")
            val (items, pages) = BackendServer.page(ordered(posts.filter { matches(it, word) }, r.query["orderBy"]),
                r.query["currentPage"], r.query["pageSize"])
            SearchPostInfoResponse(items.map { info(it) }, pages)
        }
        server.route("PUT", "/mobile/post/save") { r ->
            val account = r.account()
            val post = post(r.body(PostInfoBean::class.java)._id)
            post.saves.add(account.id)
            info(post)
        }
        server.route("PUT", "/mobile/post/unsave") { r ->
            val account = r.account()
            val post = post(r.body(PostInfoBean::class.java)._id)
            post.saves.remove(account.id)
            info(post)
        }
        server.route("GET", "/mobile/post/saveList") { r ->
            val account = r.account()
            newest(posts.filter { account.id in it.saves }).map { info(it) }
        }
        server.route("GET", "/mobile/post/top3/public") { r ->
            BoardPostTopReplyResponse(false, false, top3(post(r.q("post_id")), null))
        }
        server.route("GET", "/mobile/post/top3") { r ->
            val account = r.account()
            val post = post(r.q("post_id"))
            BoardPostTopReplyResponse(account.id in post.saves, account.id in post.likes, top3(post, account))
        }
        server.route("PUT", "/mobile/post/like") { r ->
            val account = r.account()
            val post = post(r.body(PostInfoBean::class.java)._id)
            toggle(post.likes, account.id)
            info(post)
        }
        server.route("PUT", "/mobile/post/report") { r ->
            val account = r.account()
            val bean = r.body(PostReportBean::class.java)
            val post = post(bean._id)
            if (post.reports.any { it.first == account.id }) throw ApiError(400, "already reported")
            post.reports.add(account.id to s(bean.reason))
            server.log.info("post ${post.id} reported by ${account.username}: ${bean.reason}")
            null
        }
        server.route("DELETE", "/mobile/post/delete") { r ->
            val account = r.account()
            val post = post(r.body(PostInfoBean::class.java)._id)
            own(account, post.author, "post")
            posts.remove(post)
            replies.removeAll { it.post === post }
            null
        }
        server.route("GET", "/mobile/post/myList") { r ->
            val account = r.account()
            newest(posts.filter { it.author === account }).map { info(it) }
        }
        server.route("GET", "/mobile/post/tag") { r ->
            val tagId = r.q("postTag_id")
            val tag = tags.firstOrNull { it.id == tagId } ?: throw ApiError(404, "no such tag", "tag $tagId")
            val (items, pages) = BackendServer.page(ordered(posts.filter { tag in it.tags }, r.query["orderBy"]),
                r.query["currentPage"], r.query["pageSize"])
            BoardTagPostResponse(BoardPostTagInfo(tag.id, posts.count { tag in it.tags }, tag.title), items.map { info(it) }, pages)
        }
        server.route("GET", "/mobile/post/hot") { r ->
            val (items, pages) = BackendServer.page(ordered(posts, "hot"), r.query["currentPage"], r.query["pageSize"])
            HotPostInfoResponse(items.map { info(it) }, pages)
        }

        server.route("POST", "/mobile/reply/add") { r ->
            val account = r.account()
            val bean = r.body(PostReplyAddBean::class.java)
            val post = post(bean.post_id)
            if (post.board.id != bean.forum_id) throw ApiError(400, "post is not in this board")
            if (s(bean.content).isBlank()) throw ApiError(400, "content required")
            val reply = Reply(BackendServer.newId(), post, account, s(bean.content), BackendServer.utc())
            replies.add(reply)
            if (post.author !== account) {
                server.inbox.post(post.author.trackId, "${account.username} replied to \"${post.title}\"", reply.content.take(80))
            }
            reply.info(account)
        }
        server.route("PUT", "/mobile/reply/edit") { r ->
            val account = r.account()
            val bean = r.body(PostReplyEditBean::class.java)
            val reply = reply(bean.reply_id)
            own(account, reply.author, "reply")
            if (s(bean.content).isBlank()) throw ApiError(400, "content required")
            reply.content = s(bean.content)
            reply.info(account)
        }
        server.route("DELETE", "/mobile/reply/delete") { r ->
            val account = r.account()
            val reply = reply(r.body(PostReplyDeleteBean::class.java).reply_id)
            own(account, reply.author, "reply")
            replies.remove(reply)
            null
        }
        server.route("POST", "/mobile/reply/like") { r ->
            val account = r.account()
            val reply = reply(r.body(PostReplyLikeBean::class.java).reply_id)
            toggle(reply.likes, account.id)
            reply.info(account)
        }
        server.route("PUT", "/mobile/reply/report") { r ->
            val account = r.account()
            val bean = r.body(PostReplyReportBean::class.java)
            val reply = reply(bean._id)
            if (reply.reports.any { it.first == account.id }) throw ApiError(400, "already reported")
            reply.reports.add(account.id to s(bean.reason))
            server.log.info("reply ${reply.id} reported by ${account.username}: ${bean.reason}")
            null
        }
        server.route("GET", "/mobile/post/reply") { r ->
            val account = r.account()
            val (items, pages) = BackendServer.page(repliesOf(post(r.q("post_id"))), r.query["currentPage"], r.query["pageSize"])
            BoardPostReplyResponse(items.map { it.info(account) }, pages)
        }
        server.route("GET", "/mobile/post/reply/public") { r ->
            val (items, pages) = BackendServer.page(repliesOf(post(r.q("post_id"))), r.query["currentPage"], r.query["pageSize"])
            BoardPostReplyResponse(items.map { it.info(null) }, pages)
        }

        server.route("GET", "/mobile/postTag/hot") { r ->
            r.account()
            tags.map { tagResponse(it) }.filter { (it.postCount ?: 0) > 0 }.sortedByDescending { it.postCount }.take(10)
        }
        server.route("GET", "/mobile/postTag/search") { r ->
            val word = r.q("word")
            val found = tags.filter { it.title.contains(word, true) }.map { tagResponse(it) }
                .let { list -> if (r.query["orderBy"].equals("hot", true)) list.sortedByDescending { it.postCount } else list.reversed() }
            val (items, pages) = BackendServer.page(found, r.query["currentPage"], r.query["pageSize"])
            SearchTagInfoResponse(items.toMutableList<BoardPostTagResponse?>(), pages)
        }
        server.route("POST", "/mobile/postTag/add") { r ->
            r.account()
            val title = s(r.body(CreatePostTagBean::class.java).title).trim().removePrefix("#")
            if (title.isEmpty()) throw ApiError(400, "tag title required")
            val tag = tags.firstOrNull { it.title.equals(title, true) } ?: PostTag(BackendServer.newId(), title).also { tags.add(it) }
            tagResponse(tag)
        }
        server.route("GET", "/mobile/postTag/index") { r ->
            r.account()
            val title = r.query["title"].orEmpty()
            tags.filter { it.title.contains(title, true) }.map { tagResponse(it) }
        }
    }
}
