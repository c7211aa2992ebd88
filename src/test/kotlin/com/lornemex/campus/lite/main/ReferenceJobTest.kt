package com.lornemex.campus.lite.main

import android.text.Spanned
import android.view.View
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
import com.lornemex.campus.lite.model.api.request.AddHighlightBean
import com.lornemex.campus.lite.model.api.request.BookMarkAddBean
import com.lornemex.campus.lite.model.api.request.FolderAddBean
import com.lornemex.campus.lite.model.api.request.bean.HighlightInfo
import com.lornemex.campus.lite.model.api.response.FolderInfoResponse
import com.lornemex.campus.lite.model.api.response.bean.BookMarkFolderInfo
import com.lornemex.campus.lite.repository.ServiceFactory
import com.lornemex.campus.lite.startMain
import com.lornemex.campus.lite.tap
import com.lornemex.campus.lite.views
import com.lornemex.campus.lite.waitForValue
import io.paperdb.Paper
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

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
}
