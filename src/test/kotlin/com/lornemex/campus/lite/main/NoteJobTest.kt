package com.lornemex.campus.lite.main

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.StandInServer
import com.lornemex.campus.lite.main.act.note.NoteFragment2
import com.lornemex.campus.lite.main.notemanager.NoteManagerDialogFragment
import com.lornemex.campus.lite.repository.ReferenceFactory
import com.lornemex.campus.lite.startMain
import com.lornemex.campus.lite.texts
import com.lornemex.campus.lite.waitFor
import com.lornemex.campus.lite.waitForValue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** A member writes a note on an article and finds it in "my notes". */
@RunWith(RobolectricTestRunner::class)
class NoteJobTest {
    @get:Rule
    val server = StandInServer()

    @After
    fun tearDown() = stopKoin()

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
        val activity = startMain()
        server.signUp("0912345678", "amy")

        // The note button of article 1, as ReferenceArticleItem.openNavigationNote passes it on.
        val section = ReferenceFactory.instance.createActRepository().findActByPCode("A0000001")!!.sections!![0]!!
        val first = section.articles!![0]!!
        MainApplication.mainScreen!!.showMessage(first.title, first.subtitle, section.heading)
        val page = waitForValue {
            activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .firstOrNull { it is NoteFragment2 && it.isResumed }?.view
        }

        // Tap the editor bar, type and send, as NoteFragment2's listeners take it.
        fun send(text: String) {
            page.performClick()
            page.findViewById<EditText>(R.id.note_edit_editText).setText(text)
            page.findViewById<TextView>(R.id.note_edit_send).performClick()
        }
        // Five Chinese characters or fewer are refused before any request.
        send("契約成立 ok")
        assertEquals("發文請大於5字以上", ShadowToast.getTextOfLatestToast())
        val note = "契約成立須要約與承諾一致"
        send(note)
        waitFor { note in rows(page.findViewById(R.id.recyclerView)) }

        MainApplication.mainScreen!!.showMyNotes()
        waitFor {
            val dialog = activity.supportFragmentManager.findFragmentByTag("NoteManagerDialogFragment") as? NoteManagerDialogFragment
            dialog?.view != null && note in rows(dialog.requireView().findViewById(R.id.note_manager_recycler_view))
        }
    }
}
