package com.lornemex.campus.lite.main

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.clickHolder
import com.lornemex.campus.lite.drawnText
import com.lornemex.campus.lite.main.article.SearchFragment
import com.lornemex.campus.lite.tap
import com.lornemex.campus.lite.texts
import com.lornemex.campus.lite.views
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Reading a law: the 法律資料庫 tab lists the acts of law.realm; tapping one shows its articles, its 更多 opens its menu. */
@RunWith(RobolectricTestRunner::class)
class ReadLawJobTest {
    @After
    fun tearDown() = stopKoin()

    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    private lateinit var activity: MainActivity

    /** Starts the app and selects the Database tab; returns the row of 校園生活法 in its list of acts. */
    private fun actRow(): View {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.findViewById<TabLayout>(R.id.main_tab_layout).getTabAt(1)!!.select()
        idle()
        activity.findViewById<View>(R.id.introduce_close_icon).performClick() // the tab's first-visit introduce
        idle()
        var row: View = views(activity.findViewById(R.id.referenceFrameLayout))
            .first { it is TextView && it.text.toString() == "校園生活法" }
        while (!row.hasOnClickListeners()) row = row.parent as View
        return row
    }

    /** Taps the row of 校園生活法 on the Database tab; returns the act's screen. */
    private fun openAct(): View {
        actRow().performClick()
        idle()
        return activity.supportFragmentManager.fragments.filterIsInstance<SearchFragment>().single().requireView()
    }

    @Test
    fun opensAnActFromTheDatabaseTabAndShowsItsArticles() {
        val shown = texts(openAct())
        assertTrue(shown.contains("校園生活法"))
        assertTrue(shown.contains("第 1 條 （目的）"))
        assertTrue(shown.contains("為維護校園生活秩序，保障學生學習權益，特制定本法。"))
    }

    @Test
    fun searchingInsideTheActKeepsOnlyTheArticlesWithTheWord() {
        val act = openAct()
        views(act).filterIsInstance<EditText>().single().setText("申訴")
        idle()
        val shown = texts(act)
        assertTrue(shown.contains("學生對學校之處分不服者，得於三十日內提起申訴。"))
        assertFalse(shown.contains("為維護校園生活秩序，保障學生學習權益，特制定本法。"))
    }

    @Test
    fun anActsMenuOpensFromItsRowAndSitsAtTheBottomOverThePage() {
        tap(views(actRow()).first { it is TextView && it.text.toString() == "更多" }) // the row's menu icon, by its word
        val menu = ShadowDialog.getLatestDialog().window!!
        listOf("加入書籤", "法規資訊", "法規連結").forEach { drawnText(menu.decorView, it) }
        val page = activity.window.decorView
        assertTrue("the menu is as tall as its rows", menu.decorView.height < page.height / 2)
        assertEquals("the menu spans the page", page.width, menu.decorView.width)
        assertEquals(android.view.Gravity.BOTTOM, menu.attributes.gravity and android.view.Gravity.VERTICAL_GRAVITY_MASK)
    }

    @Test
    fun aChapterPickedInTheActsCatalogShowsItsArticles() {
        tap(drawnText(openAct(), "目錄")) // the catalog icon, by its word
        val catalog = ShadowDialog.getLatestDialog().window!!.decorView
        clickHolder(views(catalog).first { it is TextView && it.text.trim() == "第二章 權利義務" })
        drawnText(catalog, "學生有依其意願選修課程之權利。")
    }
}
