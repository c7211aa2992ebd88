package server

import com.lornemex.campus.lite.api.AlphaRetrofitFactory
import com.lornemex.campus.lite.api.ApiErrorParser
import com.lornemex.campus.lite.api.AuthService
import com.lornemex.campus.lite.api.PostService
import com.lornemex.campus.lite.api.ProfileService
import com.lornemex.campus.lite.model.api.request.DeviceInfoBean
import com.lornemex.campus.lite.model.api.request.LoginBean
import com.lornemex.campus.lite.model.api.request.PostAddBean
import com.lornemex.campus.lite.model.api.request.RegisterBean
import com.lornemex.campus.lite.model.api.request.SendKeyBean
import com.lornemex.campus.lite.model.api.request.SendSmsBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.util.logging.Handler
import java.util.logging.LogRecord

@RunWith(RobolectricTestRunner::class)
class BackendServerTest {

    private lateinit var server: BackendServer
    private val log = mutableListOf<String>()
    private val device = DeviceInfoBean("uuid-1", 2, "14", "test", "", "")

    @Before
    fun start() {
        server = BackendServer().start()
        server.log.addHandler(object : Handler() {
            override fun publish(record: LogRecord) { synchronized(log) { log.add(record.message) } }
            override fun flush() {}
            override fun close() {}
        })
        System.setProperty("campus.api.baseUrl", server.baseUrl)
    }

    @After
    fun stop() {
        System.clearProperty("campus.api.baseUrl")
        server.stop()
        stopKoin()
    }

    private fun <T> service(type: Class<T>): T = AlphaRetrofitFactory(null).getRetrofit().create(type)

    /** Registers through the SMS code the server logs; answers the token. */
    private fun register(phone: String, name: String, password: String): String {
        val auth = service(AuthService::class.java)
        assertEquals(200, auth.sendSms("0", SendSmsBean("886", phone, "uuid-1", 2)).execute().code())
        val code = Regex("code (\\d{6})").find(synchronized(log) { log.last { phone in it } })!!.groupValues[1]
        val registered = auth.register("0", RegisterBean(device, "", code, "886", phone, name, password)).execute()
        return registered.body()!!.token!!
    }

    @Test
    fun registerThenLogInAndAWrongPasswordIsRefused() {
        register("0912345678", "amy", "secret1")
        val auth = service(AuthService::class.java)
        val login = auth.login("0", LoginBean(device, "886", "0912345678", "secret1")).execute()
        assertEquals("amy", login.body()!!.profile!!.username)
        val profile = service(ProfileService::class.java).getUserProfile("0", login.body()!!.token!!).execute()
        assertEquals("0912345678", profile.body()!!.profile!!.phone)

        val wrong = auth.login("0", LoginBean(device, "886", "0912345678", "secret2")).execute()
        assertEquals(400, wrong.code())
        assertEquals("wrong phone or password", ApiErrorParser().parseError(wrong.errorBody())!!.getMessage())
        assertEquals(401, service(ProfileService::class.java).getUserProfile("0", "not-a-token").execute().code())
    }

    @Test
    fun aForumPostIsFoundInItsBoardAndInSearch() {
        val token = register("0911111111", "ben", "secret1")
        val posts = service(PostService::class.java)
        val added = posts.addPost("0", token, PostAddBean("exam", "Contract formation", "When is an offer accepted?", mutableListOf(), null)).execute()
        val id = added.body()!!.postId

        val board = posts.getForumDetail("0", "", "exam", "1", "10").execute().body()!!
        assertEquals(listOf(id), board.posts!!.map { it.postId })
        val found = posts.searchPosts("0", "offer accepted", "new", null, "1", "10").execute().body()!!
        assertEquals(listOf(id), found.posts!!.map { it!!.postId })
        assertEquals(0, posts.getForumDetail("0", "", "law", "1", "10").execute().body()!!.posts!!.size)
    }

    @Test
    fun theSerialKeyIsRefused() {
        val token = register("0922222222", "cat", "secret1")
        val refused = service(ProfileService::class.java).sendKey("0", token, SendKeyBean("ABCD-EFGH")).execute()
        assertEquals(400, refused.code())
        assertNotNull(ApiErrorParser().parseError(refused.errorBody()))
    }
}
