package com.lornemex.campus.lite.main

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.main.act.post.board.BoardPostListFragment
import com.lornemex.campus.lite.main.act.post.board.PostDetailFragment
import com.lornemex.campus.lite.main.board.create.BoardPostCreateFragment
import com.lornemex.campus.lite.main.board.create.BoardPostFragment
import com.lornemex.campus.lite.model.RegisterData
import com.lornemex.campus.lite.model.api.response.LoginResponse
import com.lornemex.campus.lite.model.api.response.SendSmsResponse
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.repository.ServiceFactory
import java.time.Duration
import java.util.logging.Handler
import java.util.logging.LogRecord
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.BackendServer

/** The Forum tab against the stand-in server: a member writes a post on a board and finds it in that board. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp")
class ForumJobTest {
    private lateinit var server: BackendServer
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
    }

    @After
    fun tearDown() {
        System.clearProperty("campus.api.baseUrl")
        server.stop()
        stopKoin()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /** Idles the main looper until [find] gives a value (Retrofit answers on it). */
    private fun <T> waitFor(what: String, find: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            idle()
            find()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("not shown: $what")
    }

    private fun <T> await(call: (ResultCallback<T>) -> Unit): T {
        var result: T? = null
        call(object : ResultCallback<T> {
            override fun onSuccess(data: T) { result = data }
            override fun onError(error: Throwable) = throw AssertionError(error)
            override fun onStatus(code: Int, message: String?, hasMore: Boolean) = throw AssertionError("$code $message")
        })
        return waitFor("answer") { result }
    }

    /** Signs up with the SMS code the server logs and keeps the login, as the app's login screen does. */
    private fun register(phone: String, name: String) {
        val login = ServiceFactory(RuntimeEnvironment.getApplication()).createLoginRepository()
        await<SendSmsResponse> { login.sendSmsForResult(phone, it) }
        val code = Regex("code (\\d{6})").find(synchronized(log) { log.last { phone in it } })!!.groupValues[1]
        val data = RegisterData(countryCode = "886", phone = phone, verifyCode = code, userName = name, password = "secret1")
        login.saveLoginResponse(await<LoginResponse> { login.register(data, it) })
    }

    private fun views(root: View): Sequence<View> = sequence {
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
    }

    private fun shown(root: View, text: String): TextView? = views(root).filterIsInstance<TextView>()
        .firstOrNull { it.isShown && it.text.toString() == text }

    private inline fun <reified F : Fragment> shownFragment(activity: MainActivity, what: String): F =
        waitFor(what) { activity.supportFragmentManager.fragments.filterIsInstance<F>().lastOrNull { it.view?.isShown == true } }

    @Test
    fun aMemberWritesAPostOnABoardAndFindsItThere() {
        register("0955555555", "eve")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val root = activity.window.decorView
        activity.findViewById<TabLayout>(R.id.main_tab_layout).getTabAt(3)!!.select()
        waitFor("boards") { shown(root, "Exams") }
        assertNotNull(shown(root, "Bar and civil service exams"))

        activity.findViewById<View>(R.id.create_post_cardView).performClick()
        val editor = shownFragment<BoardPostFragment>(activity, "post editor").requireView()
        val spinner = editor.findViewById<Spinner>(R.id.post_type_spinner)!!
        waitFor("board choice") { (0 until (spinner.adapter?.count ?: 0)).firstOrNull { spinner.adapter.getItem(it) == "Exams" } }
            .let { spinner.setSelection(it) }
        editor.findViewById<EditText>(R.id.post_title_editor).setText("Offer and acceptance")
        editor.findViewById<EditText>(R.id.post_content_editor).setText("When is an offer accepted by silence?")
        idle()
        editor.findViewById<View>(R.id.create_post_next_text).performClick()
        shownFragment<BoardPostCreateFragment>(activity, "tag picker").requireView()
            .findViewById<View>(R.id.create_post_text).performClick()
        val detail = shownFragment<PostDetailFragment>(activity, "new post").requireView()
        waitFor("new post title") { shown(detail, "Offer and acceptance") }

        var row: View = shown(activity.findViewById(R.id.board_post_recycler_view), "Exams")!!
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        val board = shownFragment<BoardPostListFragment>(activity, "board").requireView()
        waitFor("post in its board") { shown(board, "Offer and acceptance") }
    }
}
