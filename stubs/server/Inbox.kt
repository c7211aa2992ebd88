/*
 * Stands in for the backend's inbox (InboxService): messages kept per track id. The server posts
 * them itself when something happens to that device's user (sign-up, a reply to their forum post);
 * the app lists them, marks them read and deletes them.
 */
package server

import com.lornemex.campus.lite.model.api.request.InboxIndexBean
import com.lornemex.campus.lite.model.api.request.TrackIdBean
import com.lornemex.campus.lite.model.api.response.InboxItemResponse
import server.BackendServer.Companion.s

class Inbox(private val server: BackendServer) {

    private val items = HashMap<String, MutableList<InboxItemResponse>>()

    fun post(trackId: String, title: String, subtitle: String) {
        if (trackId.isEmpty()) return
        items.getOrPut(trackId) { mutableListOf() }
            .add(0, InboxItemResponse(BackendServer.newId(), false, false, title, subtitle, BackendServer.utc()))
    }

    fun hasUnread(trackId: String): Boolean = items[trackId].orEmpty().any { it.read != true && it.deleted != true }

    /** The items a bean names: one by _id, or all of the track when _id is null. */
    private fun selected(bean: InboxIndexBean): List<InboxItemResponse> {
        val list = items[s(bean.trackId)].orEmpty().filter { it.deleted != true }
        if (bean.id == null) return list
        return list.filter { it.id == bean.id }.ifEmpty { throw ApiError(404, "no such message") }
    }

    fun install() {
        server.route("POST", "/mobile/inbox/index") { r ->
            val trackId = s(r.body(TrackIdBean::class.java).trackId)
            items[trackId].orEmpty().filter { it.deleted != true }
        }
        server.route("PUT", "/mobile/inbox/read") { r ->
            selected(r.body(InboxIndexBean::class.java)).forEach { it.read = true }
            null
        }
        server.route("DELETE", "/mobile/inbox/delete") { r ->
            selected(r.body(InboxIndexBean::class.java)).forEach { it.deleted = true }
            null
        }
    }
}
