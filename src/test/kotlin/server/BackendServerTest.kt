package server

import com.lornemex.campus.lite.StandInServer
import com.lornemex.campus.lite.await
import com.lornemex.campus.lite.model.LoginData
import com.lornemex.campus.lite.model.api.request.FolderAddBean
import com.lornemex.campus.lite.model.api.request.PostAddBean
import com.lornemex.campus.lite.outcome
import com.lornemex.campus.lite.repository.ServiceFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The repositories as the app calls them, against the stand-in server on a free port. */
@RunWith(RobolectricTestRunner::class)
class BackendServerTest {

    @get:Rule
    val server = StandInServer()
    private lateinit var factory: ServiceFactory

    @Before
    fun start() {
        factory = ServiceFactory(RuntimeEnvironment.getApplication())
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun registerThenLogInAndAWrongPasswordIsRefused() {
        server.signUp("0912345678", "amy")
        val login = factory.createLoginRepository()
        assertEquals("amy", await { login.login(LoginData("886", "0912345678", "secret1"), it) }.profile!!.username)

        val wrong = outcome { login.login(LoginData("886", "0912345678", "secret2"), it) }
        assertEquals(400, wrong.code)
        assertEquals("wrong phone or password", wrong.message)
    }

    @Test
    fun anAddedBookmarkFolderIsListed() {
        server.signUp("0933333333", "dan")
        val bookmarks = factory.createBookMarkRepository()
        val folder = FolderAddBean().apply { name = "Civil law" }
        val added = await { bookmarks.addFolder(folder, it) }
        val listed = await { bookmarks.listFolderInfos(it) }
        assertEquals("${added.id} Civil law ${folder.icon}", listed.map { "${it.id} ${it.name} ${it.icon}" }.last()) // after 我的書籤
    }

    @Test
    fun aForumPostIsFoundInItsBoardAndInSearch() {
        server.signUp("0911111111", "ben")
        val posts = factory.createPostRepository()
        val bean = PostAddBean("exam", "Contract formation", "When is an offer accepted?", mutableListOf(), null)
        val id = await { posts.addPost(bean, it) }.postId

        assertEquals(listOf(id), await { posts.getBoardPostDetails("exam", "1", "10", it) }.posts!!.map { it.postId })
        assertEquals(listOf(id), await { posts.searchPosts("offer accepted", "1", "10", it) }.posts!!.map { it!!.postId })
        assertEquals(0, await { posts.getBoardPostDetails("law", "1", "10", it) }.posts!!.size)
    }

    @Test
    fun theSerialKeyIsRefused() {
        server.signUp("0922222222", "cat")
        val refused = outcome { factory.createUserRepository().sendKey("ABCD-EFGH", it) }
        assertEquals(400, refused.code)
        assertEquals("invalid key", refused.message)
    }
}
