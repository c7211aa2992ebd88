package com.lornemex.campus.lite.main

import android.os.Looper
import android.os.SystemClock
import android.text.Selection
import android.text.Spannable
import android.text.Spanned
import android.view.ActionMode
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.StandInServer
import com.lornemex.campus.lite.await
import com.lornemex.campus.lite.clickHolder
import com.lornemex.campus.lite.clickRow
import com.lornemex.campus.lite.data.DataType
import com.lornemex.campus.lite.drawnText
import com.lornemex.campus.lite.idle
import com.lornemex.campus.lite.main.act.customView.ActionClickSpan
import com.lornemex.campus.lite.main.act.mark.ReferenceMarkFragment
import com.lornemex.campus.lite.model.api.request.AddHighlightBean
import com.lornemex.campus.lite.model.api.request.BookMarkAddBean
import com.lornemex.campus.lite.model.api.request.FolderAddBean
import com.lornemex.campus.lite.model.api.request.bean.HighlightInfo
import com.lornemex.campus.lite.model.api.request.bean.ReferenceDetail
import com.lornemex.campus.lite.model.api.response.FolderInfoResponse
import com.lornemex.campus.lite.model.api.response.ReferenceDetailResponse
import com.lornemex.campus.lite.model.api.response.bean.BookMarkFolderInfo
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import com.lornemex.campus.lite.repository.ServiceFactory
import com.lornemex.campus.lite.startMain
import com.lornemex.campus.lite.tap
import com.lornemex.campus.lite.views
import com.lornemex.campus.lite.waitFor
import com.lornemex.campus.lite.waitForValue
import io.paperdb.Paper
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.ApiError

/** References: each kind opened from the Database tab shows its text; a bookmarked one reopens with its highlights drawn. */
@RunWith(RobolectricTestRunner::class)
class ReferenceJobTest {
    @get:Rule
    val server = StandInServer(File("../src/main/assets/law.realm"))

    @After
    fun tearDown() {
        Paper.book(DataType.LoginData.name).destroy() // Paper's books outlive one test: log out
        stopKoin()
    }

    /** The page opened last, read down its list until [text] shows. */
    private fun MainActivity.readOpenedPage(text: String) = supportFragmentManager.fragments.last().requireView()
        .let { drawnText(it, text, views(it).filterIsInstance<RecyclerView>().first()) }

    @Test
    fun eachKindOfReferenceOpensFromTheDatabaseTabAndShowsItsText() {
        val activity = startMain()
        activity.findViewById<TabLayout>(R.id.main_tab_layout).getTabAt(1)!!.select()
        idle()
        activity.findViewById<View>(R.id.introduce_close_icon).performClick() // the tab's first-visit introduce
        idle()
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        // Page index -> the text of one reference listed there (大法庭 rows list its number and title), then shown on its page.
        mapOf(2 to "宿舍規約不得逾越法律授權之範圍。", 3 to "申訴期間應自處分送達翌日起算。", 4 to "社團之解散應依章程為之。",
            5 to "宿舍費用之退還依住宿日數計算。", 6 to "宿舍自治會議之決議效力有限。", 7 to "學校退宿處分未踐行程序，應予撤銷。",
            8 to "門禁時間變更應於七日前公告。").forEach { (page, text) ->
            tabs.getTabAt(page)!!.select()
            val row = if (page == 3) "112年度大字第1號．申訴期間之計算" else text
            clickHolder(drawnText(activity.findViewById<View>(R.id.viewPager), row))
            tap(drawnText(activity.supportFragmentManager.fragments.last().requireView(), "複製")) // the header's copy icon, by its word
            val copied = activity.getSystemService(android.content.ClipboardManager::class.java).primaryClip!!.getItemAt(0).text
            assertTrue("copied: $copied", copied.contains(text))
            activity.readOpenedPage(text)
            activity.onBackPressed()
            idle()
            // A guest's full-screen page, shown every few closes (the count outlives one test in Paper's books): closed.
            (activity.supportFragmentManager.findFragmentByTag("InterstitialBannerDialogFragment") as? androidx.fragment.app.DialogFragment)?.dismiss()
            idle()
        }
    }

    @Test
    fun aCourtReferenceTheServerKeepsRefusingIsAskedForOnceMoreOnly() {
        server.signUp("0966666666", "bo")
        ServiceFactory(RuntimeEnvironment.getApplication()).createLoginRepository().saveCredentials("0966666666", "secret1")
        val activity = startMain()
        activity.findViewById<TabLayout>(R.id.main_tab_layout).getTabAt(1)!!.select()
        idle()
        activity.findViewById<View>(R.id.introduce_close_icon).performClick()
        idle()
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(3)!!.select()
        val asked = java.util.concurrent.atomic.AtomicInteger()
        server.route("GET", "/mobile/ref/info") { asked.incrementAndGet(); throw ApiError(401, "login expired") }
        clickHolder(drawnText(activity.findViewById<View>(R.id.viewPager), "112年度大字第1號．申訴期間之計算"))
        // Each 401 brings a new login and then status 999, on which the page asks once more, not on and on.
        waitFor("the page asks again", 20) { asked.get() >= 2 }
        repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(10) }
        assertEquals(2, asked.get())
    }

    @Test
    fun aBookmarkedReferenceReopensFromItsFolderWithItsHighlightsDrawn() {
        server.signUp("0977777777", "amy")
        val marks = ServiceFactory(RuntimeEnvironment.getApplication()).createBookMarkRepository()
        val folder = await<FolderInfoResponse> { marks.addFolder(FolderAddBean().apply { name = "Rights" }, it) }.id!!
        await<Any> { marks.addBookMark(BookMarkAddBean(folder, "jyi", "jyi", "801", "jyi"), it) }
        val mark = await<List<BookMarkFolderInfo>> { marks.listBookMarksInFolder(folder, it) }.single().jyi!!.single().id!!
        val words = listOf(HighlightInfo("學習權", 1), HighlightInfo("學校", 1))
        await<Any> { marks.addHighlight(AddHighlightBean(folder, mark, "", words), it) }

        val activity = startMain()
        activity.findViewById<TabLayout>(R.id.main_tab_layout).getTabAt(4)!!.select()
        idle()
        val root = activity.window.decorView
        clickRow(drawnText(root, "Rights"))
        waitForValue { views(root).filterIsInstance<TabLayout>().firstOrNull { it.getTabAt(2)?.text == "釋字" } }.getTabAt(2)!!.select()
        val text = "學生之學習權受憲法保障，學校之處分應有法律依據。"
        clickHolder(drawnText(root, text))
        val shown = activity.readOpenedPage(text).text as Spanned
        val drawn = shown.getSpans(0, shown.length, ActionClickSpan::class.java).map { shown.substring(shown.getSpanStart(it), shown.getSpanEnd(it)) }
        assertEquals(setOf("學習權", "學校"), drawn.toSet())
    }

    /** The words drawn as highlights (tappable spans) in [text]. */
    private fun highlighted(text: TextView) = (text.text as Spanned).let { shown ->
        shown.getSpans(0, shown.length, ActionClickSpan::class.java).map { shown.substring(shown.getSpanStart(it), shown.getSpanEnd(it)) }.toSet()
    }

    /**
     * Selects [word] in the shown [text] as a reader does (a long press on it selects, the handles are dragged to the
     * word's ends) and picks 畫線 from the selection menu: the action mode started with the view's own selection
     * callback, whose menu runs the item.
     */
    private fun highlight(text: TextView, word: String) {
        touchWord(text, word, holdMs = 600)
        assertTrue("the long press selects", text.hasSelection())
        val start = text.text.indexOf(word)
        Selection.setSelection(text.text as Spannable, start, start + word.length)
        val mode = text.startActionMode(text.customSelectionActionModeCallback, ActionMode.TYPE_FLOATING)
            ?: throw AssertionError("no selection menu")
        val item = (0 until mode.menu.size()).map { mode.menu.getItem(it) }.single { it.title == "畫線" }
        assertTrue(mode.menu.performIdentifierAction(item.itemId, 0))
        idle()
    }

    /**
     * A finger's touch on [word] where [text] draws it (held [holdMs], a long press when long enough), its list first
     * scrolled to show that line, as a reader does.
     */
    private fun touchWord(text: TextView, word: String, holdMs: Long = 0) {
        val start = text.text.indexOf(word)
        val list = generateSequence(text.parent as? View) { it.parent as? View }.filterIsInstance<RecyclerView>().first()
        val line = text.layout.getLineForOffset(start)
        fun lineY() = IntArray(2).also { text.getLocationInWindow(it) }[1] + text.totalPaddingTop +
            (text.layout.getLineTop(line) + text.layout.getLineBottom(line)) / 2f
        waitFor("$word in the list's view", 16) {
            val top = IntArray(2).also { list.getLocationInWindow(it) }[1] + 20f
            val bottom = top - 40 + list.height
            when {
                lineY() < top -> false.also { list.scrollBy(0, (lineY() - top).toInt() - 1) }
                lineY() > bottom -> false.also { list.scrollBy(0, (lineY() - bottom).toInt() + 1) }
                else -> true
            }
        }
        val at = IntArray(2).also { text.getLocationInWindow(it) }
        val x = at[0] + text.totalPaddingLeft + (text.layout.getPrimaryHorizontal(start) + text.layout.getPrimaryHorizontal(start + 1)) / 2
        val y = lineY()
        val down = SystemClock.uptimeMillis()
        MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0).also { text.rootView.dispatchTouchEvent(it) }.recycle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMs))
        MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0).also { text.rootView.dispatchTouchEvent(it) }.recycle()
        idle()
    }

    /** Native graphics: the legacy text layout puts every character of a line at one of two offsets, so no tap lands on a word. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aHighlightIsDrawnFromASelectionAndItsCardRemovesIt() {
        server.signUp("0988888888", "amy")
        val marks = ServiceFactory(RuntimeEnvironment.getApplication()).createBookMarkRepository()
        val folder = await<FolderInfoResponse> { marks.addFolder(FolderAddBean().apply { name = "Rights" }, it) }.id!!
        await<Any> { marks.addBookMark(BookMarkAddBean(folder, "jyi", "jyi", "801", "jyi"), it) }
        val mark = await<List<BookMarkFolderInfo>> { marks.listBookMarksInFolder(folder, it) }.single().jyi!!.single().id!!
        val held = {
            await<ReferenceDetailResponse> {
                ServiceFactory(RuntimeEnvironment.getApplication()).createReferenceRepository()
                    .submitDetail(ReferenceDetail("801", "jyi", "jyi", null, "", null, folder, mark), it)
            }.highlights.orEmpty().map { it.word }.toSet()
        }

        val activity = startMain()
        UserTypeUtil.setUserType(UserTypeUtil.UserTypeEnum.TrialMember) // the server grants free membership only
        activity.findViewById<TabLayout>(R.id.main_tab_layout).getTabAt(4)!!.select()
        idle()
        // The first-visit introduce lies over the foot of the screen: closed first, as a user does (as the other job tests close it).
        activity.findViewById<View>(R.id.introduce_swipeBackLayout).takeIf { it.isShown }?.let { introduce ->
            activity.findViewById<View>(R.id.introduce_close_icon).performClick()
            waitFor("introduce closed", 50) { !introduce.isShown }
        }
        val root = activity.window.decorView
        // The folder and its row open as the other tests open them (their layouts are not this test's subject).
        clickRow(drawnText(root, "Rights"))
        waitForValue { views(root).filterIsInstance<TabLayout>().firstOrNull { it.getTabAt(2)?.text == "釋字" } }.getTabAt(2)!!.select()
        val text = "學生之學習權受憲法保障，學校之處分應有法律依據。"
        clickHolder(drawnText(root, text))
        val shown = activity.readOpenedPage(text)
        val page = activity.supportFragmentManager.fragments.last { it is ReferenceMarkFragment }.requireView()
        val card = page.findViewById<View>(R.id.delete_clickable_span_cardView)
        assertTrue("the delete card starts hidden", !card.isShown)

        highlight(shown, "學習權")
        highlight(shown, "學校")
        assertEquals(setOf("學習權", "學校"), highlighted(shown))
        waitFor("both kept on the server") { held() == setOf("學習權", "學校") }

        // A tap on a highlight shows the card; a tap on the card removes that highlight, here and on the server.
        touchWord(shown, "學校")
        waitFor("card drawn", 16) { card.isShown && card.height > 0 }
        tap(card)
        assertEquals(setOf("學習權"), highlighted(shown))
        assertTrue("the card hides again", !card.isShown)
        waitFor("removed on the server") { held() == setOf("學習權") }

        // One back leaves the page.
        activity.onBackPressed()
        idle()
        assertTrue(activity.supportFragmentManager.fragments.none { it is ReferenceMarkFragment })
    }
}
