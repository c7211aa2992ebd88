package server

import android.os.Looper
import com.lornemex.campus.lite.model.LoginData
import com.lornemex.campus.lite.model.RegisterData
import com.lornemex.campus.lite.model.api.request.FolderAddBean
import com.lornemex.campus.lite.model.api.request.PostAddBean
import com.lornemex.campus.lite.model.api.response.LoginResponse
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.repository.ServiceFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.logging.Handler
import java.util.logging.LogRecord

/** The repositories as the app calls them, against the stand-in server on a free port. */
@RunWith(RobolectricTestRunner::class)
class BackendServerTest {

    private class Outcome<T>(val code: Int, val data: T?, val message: String?)

    private lateinit var server: BackendServer
    private lateinit var factory: ServiceFactory
    private val log = mutableListOf<String>()

    @Before
    fun start() {
        server = BackendServer().start()
        server.log.addHandler(object : Handler() {
            override fun publish(record: LogRecord) { synchronized(log) { log.add(record.message) } }
            override fun flush() {}
            override fun close() {}
        })
        System.setProperty("campus.api.baseUrl", server.baseUrl)
        factory = ServiceFactory(RuntimeEnvironment.getApplication())
    }

    @After
    fun stop() {
        System.clearProperty("campus.api.baseUrl")
        server.stop()
        stopKoin()
    }

    /** Runs a repository call and waits for its callback on the main looper. */
    private fun <T> await(call: (ResultCallback<T>) -> Unit): Outcome<T> {
        var outcome: Outcome<T>? = null
        call(object : ResultCallback<T> {
            override fun onSuccess(data: T) { outcome = Outcome(200, data, null) }
            override fun onError(error: Throwable) { outcome = Outcome(-1, null, error.toString()) }
            override fun onStatus(code: Int, message: String?, hasMore: Boolean) { outcome = Outcome(code, null, message) }
        })
        val end = System.currentTimeMillis() + 10_000
        while (outcome == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return outcome!!
    }

    /** Signs up with the SMS code the server logs and keeps the login as the app does. */
    private fun register(phone: String, name: String, password: String): LoginResponse {
        val login = factory.createLoginRepository()
        assertEquals(200, await { login.sendSmsForResult(phone, it) }.code)
        val code = Regex("code (\\d{6})").find(synchronized(log) { log.last { phone in it } })!!.groupValues[1]
        val data = RegisterData(countryCode = "886", phone = phone, verifyCode = code, userName = name, password = password)
        val response = await { login.register(data, it) }.data!!
        login.saveLoginResponse(response)
        return response
    }

    @Test
    fun registerThenLogInAndAWrongPasswordIsRefused() {
        register("0912345678", "amy", "secret1")
        val login = factory.createLoginRepository()
        assertEquals("amy", await { login.login(LoginData("886", "0912345678", "secret1"), it) }.data!!.profile!!.username)

        val wrong = await { login.login(LoginData("886", "0912345678", "secret2"), it) }
        assertEquals(400, wrong.code)
        assertEquals("wrong phone or password", wrong.message)
    }

    @Test
    fun anAddedBookmarkFolderIsListed() {
        register("0933333333", "dan", "secret1")
        val bookmarks = factory.createBookMarkRepository()
        val folder = FolderAddBean().apply { name = "Civil law" }
        val added = await { bookmarks.addFolder(folder, it) }.data!!
        val listed = await { bookmarks.listFolderInfos(it) }.data!!
        assertEquals(listOf("${added.id} Civil law ${folder.icon}"), listed.map { "${it.id} ${it.name} ${it.icon}" })
    }

    @Test
    fun aForumPostIsFoundInItsBoardAndInSearch() {
        register("0911111111", "ben", "secret1")
        val posts = factory.createPostRepository()
        val bean = PostAddBean("exam", "Contract formation", "When is an offer accepted?", mutableListOf(), null)
        val id = await { posts.addPost(bean, it) }.data!!.postId

        assertEquals(listOf(id), await { posts.getBoardPostDetails("exam", "1", "10", it) }.data!!.posts!!.map { it.postId })
        assertEquals(listOf(id), await { posts.searchPosts("offer accepted", "1", "10", it) }.data!!.posts!!.map { it!!.postId })
        assertEquals(0, await { posts.getBoardPostDetails("law", "1", "10", it) }.data!!.posts!!.size)
    }

    @Test
    fun theSerialKeyIsRefused() {
        register("0922222222", "cat", "secret1")
        val refused = await { factory.createUserRepository().sendKey("ABCD-EFGH", it) }
        assertEquals(400, refused.code)
        assertEquals("invalid key", refused.message)
    }
}
