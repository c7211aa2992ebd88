package com.lornemex.campus.lite.main

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.StandInServer
import com.lornemex.campus.lite.await
import com.lornemex.campus.lite.drawnText
import com.lornemex.campus.lite.binding.NavigationFragmentBinding
import com.lornemex.campus.lite.binding.NoteDetailBinding
import com.lornemex.campus.lite.binding.PostListItemBinding
import com.lornemex.campus.lite.idle
import com.lornemex.campus.lite.main.act.note.NoteFragment
import com.lornemex.campus.lite.main.account.UserCenterFragment
import com.lornemex.campus.lite.main.act.note.NoteFragment2
import com.lornemex.campus.lite.main.notemanager.NoteManagerDialogFragment
import com.lornemex.campus.lite.model.api.request.UserNoteBean
import com.lornemex.campus.lite.model.api.response.UserNoteResponse
import com.lornemex.campus.lite.repository.ReferenceFactory
import com.lornemex.campus.lite.repository.ServiceFactory
import com.lornemex.campus.lite.shown
import com.lornemex.campus.lite.startMain
import com.lornemex.campus.lite.tap
import com.lornemex.campus.lite.texts
import com.lornemex.campus.lite.waitFor
import com.lornemex.campus.lite.waitForValue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** A member writes a note on an article, likes and deletes it there, edits it in "my notes"; the 法律用語 page. */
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

    /** The note page of article 1 of 校園生活法, opened as ReferenceArticleItem.openNavigationNote does. */
    private fun openNotePage(activity: FragmentActivity): View {
        val section = ReferenceFactory.instance.createActRepository().findActByPCode("A0000001")!!.sections!![0]!!
        val first = section.articles!![0]!!
        MainApplication.mainScreen!!.showMessage(first.title, first.subtitle, section.heading)
        return waitForValue {
            activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .firstOrNull { it is NoteFragment2 && it.isResumed }?.view
        }
    }

    /** Taps the editor bar, types and sends, as NoteFragment2's listeners take it. */
    private fun send(page: View, text: String) {
        page.performClick()
        page.findViewById<EditText>(R.id.note_edit_editText).setText(text)
        page.findViewById<TextView>(R.id.note_edit_send).performClick()
    }

    /** The member's notes as the server lists them. */
    private fun serverNotes() = await<UserNoteResponse> {
        ServiceFactory(RuntimeEnvironment.getApplication()).createNoteRepository().listUserNotes(UserNoteBean(1, 10, "new"), it)
    }.topics!!.map { it.content }

    private fun drawn(root: View, text: String) = shown(root, text)?.takeIf { it.height > 0 }

    /**
     * The view [find] gives once it shows whole inside [list], drawing the window each round and scrolling the list a
     * little further down, as a reader does.
     */
    private fun inView(list: RecyclerView, find: () -> View?): View {
        val frame = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888))
        val visible = android.graphics.Rect()
        return waitForValue("shown whole in the list", 16) {
            list.rootView.draw(frame)
            find()?.takeIf { it.isShown && it.getGlobalVisibleRect(visible) && visible.width() == it.width && visible.height() == it.height }
                ?: null.also { list.scrollBy(0, 20) }
        }
    }

    @Test
    fun aSavedNoteIsListedInMyNotesAndEditedThere() {
        val activity = startMain()
        server.signUp("0912345678", "amy")
        val page = openNotePage(activity)
        // Five Chinese characters or fewer are refused before any request.
        send(page, "契約成立 ok")
        assertEquals("發文請大於5字以上", ShadowToast.getTextOfLatestToast())
        val note = "契約成立須要約與承諾一致"
        send(page, note)
        waitFor { note in rows(page.findViewById(R.id.recyclerView)) }

        // The account centre (the drawer's name) lists 我的筆記 under 我的成就; a tap on the word opens my notes.
        DataBindingUtil.getBinding<NavigationFragmentBinding>(activity.supportFragmentManager.findFragmentByTag("MineFragment")!!.requireView())!!
            .footerTextTwo.performClick()
        val centre = waitForValue("account centre", 20) { activity.supportFragmentManager.findFragmentByTag("UserProfileDialogFragment")?.view }
        tap(drawnText(centre, "我的成就"))
        drawnText(UserCenterFragment.UserCenterTab.我的成就.view!!, "amy") // the page is filled, its panels take taps
        val myNotes = drawnText(centre, "我的筆記")
        waitFor("我的成就 in view", 16) { drawnText(centre, "我的筆記"); IntArray(2).also { myNotes.getLocationInWindow(it) }[0] in 0 until centre.width }
        tap(myNotes)
        val dialog = waitForValue {
            (activity.supportFragmentManager.findFragmentByTag("NoteManagerDialogFragment") as? NoteManagerDialogFragment)?.view
        }
        val list = dialog.findViewById<RecyclerView>(R.id.note_manager_recycler_view)
        waitFor { note in rows(list) }

        // The row's icon opens its actions; 編輯 opens the editor, whose send icon publishes the edit.
        DataBindingUtil.findBinding<PostListItemBinding>(shown(list, note)!!)!!.starIcon.performClick()
        idle()
        (activity.supportFragmentManager.findFragmentByTag("NoteReportFunctionListDialogFragment") as DialogFragment)
            .requireView().findViewById<View>(R.id.edit_item).performClick()
        idle()
        val editor = activity.supportFragmentManager.fragments.first { it is NoteFragment }.requireView()
        val edited = "契約成立須要約與承諾意思一致"
        editor.findViewById<EditText>(R.id.note_editor).setText(edited)
        editor.findViewById<View>(R.id.send_icon).performClick()
        waitFor("edit listed") { rows(list); drawn(list, edited) != null }
        assertEquals(listOf(edited), serverNotes())
        assertEquals("", page.findViewById<EditText>(R.id.note_edit_editText).text.toString())
    }

    @Test
    fun aNoteRowShowsItsAuthorAndScoreTakesALikeAndItsMenuDeletesIt() {
        val activity = startMain()
        server.signUp("0912345678", "amy")
        val page = openNotePage(activity)
        val note = "宿舍門禁時間應公告周知"
        send(page, note)
        val list = page.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { note in rows(list) }
        val row = DataBindingUtil.findBinding<NoteDetailBinding>(shown(list, note)!!)!!
        assertNotNull(drawn(row.root, "amy"))
        assertNotNull(drawn(row.root, "0"))

        row.leftIcon.performClick() // like: the score comes back from the server
        waitFor("score after the like") { rows(list); drawn(row.root, "1") != null }

        // As laid out on screen (the list gets what the page leaves it), scrolled until the menu shows whole.
        list.requestLayout()
        tap(inView(list) { DataBindingUtil.findBinding<NoteDetailBinding>(shown(list, note) ?: return@inView null)?.menuIcon })
        (activity.supportFragmentManager.findFragmentByTag("NoteReportFunctionListDialogFragment") as DialogFragment)
            .requireView().findViewById<View>(R.id.delete_item).performClick()
        waitFor("row gone") { note !in rows(list) }
        assertEquals(emptyList<String>(), serverNotes())
    }

    @Test
    fun theLegalTermsPageListsEachTermWithItsExplanation() {
        val activity = startMain()
        activity.findViewById<TabLayout>(R.id.main_tab_layout).getTabAt(1)!!.select()
        idle()
        activity.findViewById<View>(R.id.introduce_close_icon).performClick()
        idle()
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)
        val list = pager.getChildAt(1)
        // computeScroll is the frame that ends the pager's scroll, after which the page loads.
        waitFor("terms listed", stepMs = 100) { pager.computeScroll(); "申訴" in rows(list.findViewById(R.id.recycler_view)) }
        for (shownText in listOf("申訴", "不服處分而向原機關或上級機關表示異議。", "門禁", "限制出入之時間與方式。"))
            assertNotNull(shownText, drawn(list, shownText))
    }
}
