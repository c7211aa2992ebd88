package com.lornemex.campus.lite.main

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.main.act.note.NoteFragment2
import com.lornemex.campus.lite.main.notemanager.NoteManagerDialogFragment
import com.lornemex.campus.lite.model.RegisterData
import com.lornemex.campus.lite.model.api.response.LoginResponse
import com.lornemex.campus.lite.model.api.response.SendSmsResponse
import com.lornemex.campus.lite.repository.ReferenceFactory
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.repository.ServiceFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.BackendServer
import java.util.logging.Handler
import java.util.logging.LogRecord

/** A member writes a note on an article and finds it in "my notes". */
@RunWith(RobolectricTestRunner::class)
class NoteJobTest {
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

    /** Idles the main looper until [done] holds (server answers arrive on it). */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(5)
        }
        throw AssertionError("timed out")
    }

    /** Signs up with the SMS code the server logs and keeps the login as the app does. */
    private fun logIn(activity: FragmentActivity) {
        val login = ServiceFactory(activity).createLoginRepository()
        var sent = false
        var response: LoginResponse? = null
        fun <T> callback(got: (T) -> Unit) = object : ResultCallback<T> {
            override fun onSuccess(data: T) = got(data)
            override fun onError(error: Throwable) = throw error
            override fun onStatus(code: Int, message: String?, hasMore: Boolean) = throw AssertionError(message)
        }
        login.sendSmsForResult("0912345678", callback<SendSmsResponse> { sent = true })
        waitFor { sent }
        val code = Regex("code (\\d{6})").find(synchronized(log) { log.last { "0912345678" in it } })!!.groupValues[1]
        login.register(RegisterData(countryCode = "886", phone = "0912345678", verifyCode = code, userName = "amy",
            password = "secret1"), callback<LoginResponse> { response = it })
        waitFor { response != null }
        login.saveLoginResponse(response)
    }

    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The texts of the rows a list binds. The generated layouts stack fragment containers with
     * wrap_content heights, so the list is given a screen-sized frame here before it lays out rows.
     */
    private fun rows(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return texts(list)
    }

    @Test
    fun aSavedNoteIsListedInMyNotes() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        logIn(activity)

        // The note button of article 1, as ReferenceArticleItem.openNavigationNote passes it on.
        val section = ReferenceFactory.instance.createActRepository().findActByPCode("A0000001")!!.sections!![0]!!
        val first = section.articles!![0]!!
        MainApplication.mainScreen!!.showMessage(first.title, first.subtitle, section.heading)
        var page: View? = null
        waitFor {
            page = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .firstOrNull { it is NoteFragment2 && it.isResumed }?.view
            page != null
        }

        // Tap the editor bar, type and send, as NoteFragment2's listeners take it.
        fun send(text: String) {
            page!!.performClick()
            page!!.findViewById<EditText>(R.id.note_edit_editText).setText(text)
            page!!.findViewById<TextView>(R.id.note_edit_send).performClick()
        }
        // Five Chinese characters or fewer are refused before any request.
        send("契約成立 ok")
        assertEquals("發文請大於5字以上", ShadowToast.getTextOfLatestToast())
        val note = "契約成立須要約與承諾一致"
        send(note)
        waitFor { note in rows(page!!.findViewById(R.id.recyclerView)) }

        MainApplication.mainScreen!!.showMyNotes()
        waitFor {
            val dialog = activity.supportFragmentManager.findFragmentByTag("NoteManagerDialogFragment") as? NoteManagerDialogFragment
            dialog?.view != null && note in rows(dialog.requireView().findViewById(R.id.note_manager_recycler_view))
        }
    }
}
