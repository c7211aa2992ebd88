/*
 * Stands in for the backend's home, guest, banner, feedback and mission services (HomeService,
 * GuestService, BannerService, FeedbackService, ProFinishService): a track id per device, the
 * configuration a device or account gets, the home links, the VIP promo start time, usage and
 * feedback records, and tutorial/trial mission progress per track id. A trial application is
 * recorded only: it grants no plan.
 */
package server

import com.lornemex.campus.lite.model.api.request.CompleteProFinishBean
import com.lornemex.campus.lite.model.api.request.FavoriteFeatureTrialBean
import com.lornemex.campus.lite.model.api.request.FeedBackBean
import com.lornemex.campus.lite.model.api.request.GuestBean
import com.lornemex.campus.lite.model.api.request.GuestCloseBean
import com.lornemex.campus.lite.model.api.request.GuestFeedBackBean
import com.lornemex.campus.lite.model.api.request.MemberCloseBean
import com.lornemex.campus.lite.model.api.request.TrackIdBean
import com.lornemex.campus.lite.model.api.request.UpdateProFinishBean
import com.lornemex.campus.lite.model.api.request.bean.VipPromoBean
import com.lornemex.campus.lite.model.api.response.GuestResponse
import com.lornemex.campus.lite.model.api.response.HomeInfoResponse
import com.lornemex.campus.lite.model.api.response.ProFinishResponse
import com.lornemex.campus.lite.model.api.response.VipPromoResponse
import com.lornemex.campus.lite.model.api.response.bean.InfoConfig
import com.lornemex.campus.lite.model.api.response.bean.LawLinkInfo
import com.lornemex.campus.lite.model.api.response.bean.TextConfig
import com.lornemex.campus.lite.model.api.response.bean.UserConfig
import com.lornemex.campus.lite.model.api.response.bean.VipPromo
import server.BackendServer.Companion.s

class Mission {
    val finished = mutableListOf<String>()
    var sentTrial = false
    var sent1DayTrial = false
    var email: String? = null
    var likeFeature: String? = null
}

class Home(private val server: BackendServer) {

    private val tracks = HashMap<String, String>()
    private val promoStart = HashMap<String, Long>()
    private val missions = HashMap<String, Mission>()
    private val usage = HashMap<String, Int>()
    val feedback = mutableListOf<String>()

    /** The server's own notices; banners are those tagged "banner". */
    private val infoConfigs = listOf(
        InfoConfig("banner-forum", "banner", "Join the forum", null, "Ask and answer questions in the forum.", "https://forum.example.org/"),
        InfoConfig("notice-sync", "notice", "Law data", null, "Use sync to fetch the latest acts.", null)
    )

    fun infoConfigs(): List<InfoConfig> = infoConfigs

    /** The texts; challenge is the page the challenge banner opens (the app adds its utm query to it). */
    fun textConfig() = TextConfig(
        "Local stand-in server.", "", "Read campus law with me: https://invite.example.org/", "Terms of use of the local stand-in server.",
        "This server keeps its data in memory only.", "https://challenge.example.org/"
    )

    /** One outside link for each Home card besides the government one (the acts' pages). */
    private val cardLinks = listOf(
        LawLinkInfo("Law search portal", "https://search.example.org/", "search"),
        LawLinkInfo("Campus law news", "https://news.example.org/", "media"),
        LawLinkInfo("Citation helper", "https://tools.example.org/", "tool")
    )

    /** A stable track id for a device uuid (a new one when there is no uuid). */
    fun trackFor(uuid: String?): String =
        if (uuid.isNullOrEmpty()) BackendServer.newId() else tracks.getOrPut(uuid) { BackendServer.newId() }

    /** No adCount: the app counts to its own default of three before it shows its full-screen page (countInterstitialAd). */
    fun userConfig(userType: Int, trackId: String) = UserConfig(
        true, null, false, userType, userType <= 1, listOf("Bookmarks sync", "Cloud notes"),
        VipPromo(true, promoStart[trackId]), "Support us", "", "", server.inbox.hasUnread(trackId)
    )

    private fun mission(trackId: String) = missions.getOrPut(trackId) { Mission() }

    private fun missionResponse(mission: Mission) = ProFinishResponse(
        if (mission.sentTrial) "Sent" else "Send", if (mission.sent1DayTrial) "Applied" else "Apply",
        mission.finished.toList(), mission.sentTrial, mission.sent1DayTrial
    )

    private fun homeInfo(account: Account?) = HomeInfoResponse(
        account?.profile(), server.law.actLinks() + cardLinks,
        infoConfigs.filter { it.link != null }.map { LawLinkInfo(it.title, it.link, it.tag) }
    )

    fun install() {
        server.route("POST", "/mobile/home/guest") { r ->
            val bean = r.body(GuestBean::class.java)
            val trackId = trackFor(bean.uuid)
            GuestResponse(userConfig(0, trackId), textConfig(), infoConfigs, trackId)
        }
        server.route("POST", "/mobile/home/guestClose") { r ->
            val bean = r.body(GuestCloseBean::class.java)
            usage.merge(s(bean.guestId), bean.usageTime, Int::plus)
            bean.searchWords.orEmpty().forEach { server.law.recordSearch(it) }
            null
        }
        server.route("POST", "/mobile/home/close") { r ->
            r.account()
            val bean = r.body(MemberCloseBean::class.java)
            usage.merge(s(bean.trackId), bean.usageTime, Int::plus)
            bean.searchWords.orEmpty().forEach { server.law.recordSearch(it) }
            null
        }
        server.route("POST", "/mobile/home") { r -> homeInfo(r.account()) }
        server.route("POST", "/mobile/home/public") { r ->
            r.body(TrackIdBean::class.java)
            homeInfo(null)
        }
        server.route("PUT", "/mobile/home/vipPromo") { r ->
            val bean = r.body(VipPromoBean::class.java)
            val key = bean.trackId ?: bean.distinctId ?: throw ApiError(400, "track_id required")
            VipPromoResponse(promoStart.getOrPut(key) { System.currentTimeMillis() })
        }
        server.route("GET", "/mobile/banner") { _ -> infoConfigs.filter { it.tag == "banner" } }

        server.route("POST", "/mobile/feedback") { r ->
            val account = r.account()
            val bean = r.body(FeedBackBean::class.java)
            if (bean.content.isNullOrBlank() && bean.info == null) throw ApiError(400, "feedback is empty")
            feedback.add("${account.username} [${bean.type}] ${bean.content.orEmpty()}")
            server.log.info("feedback from ${account.username} type ${bean.type}: ${bean.content}")
            null
        }
        server.route("POST", "/mobile/feedback/public") { r ->
            val bean = r.body(GuestFeedBackBean::class.java)
            if (bean.content.isNullOrBlank() && bean.info == null) throw ApiError(400, "feedback is empty")
            feedback.add("${bean.guestId} [${bean.type}] ${bean.content.orEmpty()}")
            server.log.info("feedback from guest ${bean.guestId} type ${bean.type}: ${bean.content}")
            null
        }

        server.route("GET", "/mobile/mission/tutorial") { r -> missionResponse(mission(r.q("track_id"))) }
        server.route("PUT", "/mobile/mission/tutorial/update") { r ->
            val bean = r.body(UpdateProFinishBean::class.java)
            val mission = mission(s(bean.track_id))
            if (s(bean.youtube_id).isEmpty()) throw ApiError(400, "youtube_id required")
            if (bean.youtube_id !in mission.finished) mission.finished.add(bean.youtube_id)
            missionResponse(mission)
        }
        server.route("PUT", "/mobile/mission/tutorial/complete") { r ->
            val bean = r.body(CompleteProFinishBean::class.java)
            if (!s(bean.email).contains("@")) throw ApiError(400, "invalid e-mail")
            val mission = mission(s(bean.track_id))
            if (mission.finished.isEmpty()) throw ApiError(400, "tutorial not finished")
            mission.sentTrial = true
            mission.email = bean.email
            server.log.info("tutorial completed by ${bean.track_id}, e-mail ${bean.email}")
            missionResponse(mission)
        }
        server.route("PUT", "/mobile/mission/trial/apply") { r ->
            val bean = r.body(FavoriteFeatureTrialBean::class.java)
            if (!s(bean.email).contains("@")) throw ApiError(400, "invalid e-mail")
            val mission = mission(s(bean.track_id))
            if (mission.sent1DayTrial) throw ApiError(400, "already applied")
            mission.sent1DayTrial = true
            mission.email = bean.email
            mission.likeFeature = bean.likeFeature
            server.log.info("trial application from ${bean.track_id}, e-mail ${bean.email}: recorded, no plan granted")
            missionResponse(mission)
        }
    }
}
