/*
 * Robolectric tests that drive MainActivity against a StandInServer rule seeded with the app's
 * law.realm asset. Each test starts the app, selects tab 1 of the main tab layout (the Database
 * tab) and closes that tab's first-visit introduce. It then finds views by their shown text and
 * taps them, running the main looper with idle between steps. The activity field is set only by
 * actRow, which openAct also calls; the tests that open the tab through openDatabaseTab keep their
 * own local activity instead. Koin is stopped after every test.
 */
package com.lornemex.campus.lite.main

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.StandInServer
import com.lornemex.campus.lite.binding.ArticleMainFragmentBinding2
import com.lornemex.campus.lite.clickHolder
import com.lornemex.campus.lite.data.DataType
import com.lornemex.campus.lite.data.PrefKey
import com.lornemex.campus.lite.drawnText
import com.lornemex.campus.lite.freshGuestDevice
import com.lornemex.campus.lite.main.act.customView.RecyclerViewSideBarView
import com.lornemex.campus.lite.main.article.SearchFragment
import com.lornemex.campus.lite.model.api.response.bean.UserConfig
import com.lornemex.campus.lite.model2.Stamp
import com.lornemex.campus.lite.reveal
import com.lornemex.campus.lite.startMain
import com.lornemex.campus.lite.tap
import com.lornemex.campus.lite.texts
import com.lornemex.campus.lite.views
import com.lornemex.campus.lite.waitFor
import com.lornemex.campus.lite.waitForValue
import io.paperdb.Paper
import io.realm.Realm
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Reading a law: the 法律資料庫 tab lists the acts of law.realm, each once; tapping one shows its articles, its 更多 opens
 * its menu. A guest closing reference details sees the full-screen page at most every few closes.
 */
@RunWith(RobolectricTestRunner::class)
class ReadLawJobTest {
    /**
     * The realm path is relative to the test's working directory, so tests run from another
     * directory will not find the asset.
     */
    @get:Rule
    val server = StandInServer(File("../src/main/assets/law.realm"))

    /**
     * Stops the Koin context the app started, so the next test's app starts Koin with none
     * running.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * Five rounds of 100 ms on the main looper: posted tasks run, and so do delayed ones due
     * within the 500 ms in total.
     */
    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    /**
     * Assigned only in actRow; a test that reads it must have called actRow or openAct first.
     */
    private lateinit var activity: MainActivity

    /** Starts the app and selects the Database tab; returns the row of 校園生活法 in its list of acts. */
    private fun actRow(): View {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.findViewById<TabLayout>(R.id.main_tab_layout).getTabAt(1)!!.select()
        idle()
        activity.findViewById<View>(R.id.introduce_close_icon).performClick() // the tab's first-visit introduce
        idle()
        // The label is found by its exact text; the click listener sits on an ancestor, so the
        // loop climbs parents until one has a listener, and the cast throws once it passes the top
        // view.
        var row: View = views(activity.findViewById(R.id.referenceFrameLayout))
            .first { it is TextView && it.text.toString() == "校園生活法" }
        while (!row.hasOnClickListeners()) row = row.parent as View
        return row
    }

    /** Taps the row of 校園生活法 on the Database tab; returns the act's screen. */
    private fun openAct(): View {
        actRow().performClick()
        idle()
        // single() fails unless exactly one SearchFragment is attached.
        return activity.supportFragmentManager.fragments.filterIsInstance<SearchFragment>().single().requireView()
    }

    /** Native graphics: the legacy text layout puts every character of a line at one of two offsets, so no tap lands on 前條. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun opensAnActFromTheDatabaseTabAndShowsItsArticles() {
        val act = openAct()
        val shown = texts(act)
        assertTrue(shown.contains("校園生活法"))
        assertTrue(shown.contains("第 1 條 （目的）"))
        assertTrue(shown.contains("為維護校園生活秩序，保障學生學習權益，特制定本法。"))

        // 第5條's underlined 前條, touched where it is drawn, opens the article before it (第4條) in a sheet.
        val fifth = reveal(drawnText(act, "學校應設申訴評議委員會，處理前條之申訴。", views(act).filterIsInstance<RecyclerView>().first()))
        // The tap point is relative to the TextView: x is the left padding plus the midpoint
        // between the horizontal offsets of the word's first and second characters, and y is the
        // top padding plus the middle of the word's line.
        val word = fifth.text.indexOf("前條")
        val line = fifth.layout.getLineForOffset(word)
        tap(fifth, fifth.totalPaddingLeft + (fifth.layout.getPrimaryHorizontal(word) + fifth.layout.getPrimaryHorizontal(word + 1)) / 2,
            fifth.totalPaddingTop + (fifth.layout.getLineTop(line) + fifth.layout.getLineBottom(line)) / 2f)
        // Retried until the sheet's fragment is found under its tag; a missing fragment yields
        // null and another round.
        val sheet = waitForValue("the linked article's sheet") {
            activity.supportFragmentManager.findFragmentByTag("ArticleClickDialogFragment") as DialogFragment?
        }.requireView()
        drawnText(sheet, "校園生活法")
        assertTrue(texts(sheet).toString(), texts(sheet).any { it.startsWith("第 4 條") })
    }

    @Test
    fun searchingInsideTheActKeepsOnlyTheArticlesWithTheWord() {
        val act = openAct()
        // The act's screen has a single EditText, its search field; setting text filters the shown
        // articles.
        views(act).filterIsInstance<EditText>().single().setText("申訴")
        idle()
        val shown = texts(act)
        assertTrue(shown.contains("學生對學校之處分不服者，得於三十日內提起申訴。"))
        assertFalse(shown.contains("為維護校園生活秩序，保障學生學習權益，特制定本法。"))
    }

    @Test
    fun theActsSideBarDrawsEachSectionTitleOnItsOwnRow() {
        val bar = views(openAct()).filterIsInstance<RecyclerViewSideBarView>().single()
        val rows = mutableListOf<Float>()
        // The Canvas subclass draws nothing and records only the y of each drawText call. More
        // than one entry with no repeated y means each title sits on its own row.
        bar.draw(object : Canvas(Bitmap.createBitmap(bar.width, bar.height, Bitmap.Config.ARGB_8888)) {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) { rows.add(y) }
        })
        assertTrue("titles drawn at $rows", rows.size > 1 && rows.distinct().size == rows.size)
    }

    @Test
    fun anActsMenuOpensFromItsRowAndSitsAtTheBottomOverThePage() {
        tap(views(actRow()).first { it is TextView && it.text.toString() == "更多" }) // the row's menu icon, by its word
        // The menu is the last dialog shown after the tap on 更多.
        val menu = ShadowDialog.getLatestDialog().window!!
        listOf("加入書籤", "法規資訊", "法規連結").forEach { drawnText(menu.decorView, it) }
        val page = activity.window.decorView
        assertTrue("the menu is as tall as its rows", menu.decorView.height < page.height / 2)
        assertEquals("the menu spans the page", page.width, menu.decorView.width)
        // Masking with VERTICAL_GRAVITY_MASK ignores horizontal gravity bits, so BOTTOM combined
        // with a horizontal setting still passes.
        assertEquals(android.view.Gravity.BOTTOM, menu.attributes.gravity and android.view.Gravity.VERTICAL_GRAVITY_MASK)
    }

    @Test
    fun aChapterPickedInTheActsCatalogShowsItsArticles() {
        tap(drawnText(openAct(), "目錄")) // the catalog icon, by its word
        val catalog = ShadowDialog.getLatestDialog().window!!.decorView
        // The label is trimmed so whitespace around the chapter title does not break the exact
        // match.
        clickHolder(views(catalog).first { it is TextView && it.text.trim() == "第二章 權利義務" })
        drawnText(catalog, "學生有依其意願選修課程之權利。")
    }

    /** Starts the app and selects the Database tab, its first-visit introduce closed. */
    private fun openDatabaseTab(): MainActivity {
        val activity = startMain()
        activity.findViewById<TabLayout>(R.id.main_tab_layout).getTabAt(1)!!.select()
        idle()
        activity.findViewById<View>(R.id.introduce_close_icon).performClick()
        idle()
        return activity
    }

    @Test
    fun theDatabaseTabListsEachActOnceAfterTheStartsSyncCheck() {
        // Taken before the app starts, so a stamp at or after it proves this run's sync check
        // wrote it.
        val start = System.currentTimeMillis()
        val first = drawnText(openDatabaseTab().findViewById(R.id.referenceFrameLayout), "校園生活法")
        // The nearest RecyclerView among the label's ancestors is the list of acts.
        val list = generateSequence(first.parent as View) { it.parent as? View }.filterIsInstance<RecyclerView>().first()
        // The start's sync check finds nothing new and stamps the time: a write that leaves the acts as they were.
        waitFor("stamp written", 20) { Realm.getDefaultInstance().where(Stamp::class.java).findFirst()!!.timestamp >= start }
        idle()
        // The list read down to its end: the act each row shows, by row.
        val acts = listOf("校園生活法", "宿舍管理條例", "社團活動辦法（廢）")
        val rows = mutableMapOf<Int, String>()
        // Ten rounds, each recording the shown act names and then scrolling 100 px down. A map
        // keyed by adapter position counts a row seen in several rounds once, while the same act
        // bound at two positions counts twice.
        repeat(10) {
            views(list).filterIsInstance<TextView>().filter { it.isShown && it.text.toString() in acts }.forEach { name ->
                val row = generateSequence(name as View) { it.parent as? View }.first { it.parent === list }
                rows[list.getChildAdapterPosition(row)] = name.text.toString()
            }
            list.scrollBy(0, 100)
            idle()
        }
        // The act's name is the failure message; each act must appear at exactly one position.
        for (act in acts) assertEquals(act, 1, rows.values.count { it == act })
    }

    @Test
    fun aGuestClosingThreeReferenceDetailsSeesTheFullScreenPageOnceAtMost() {
        freshGuestDevice()
        val activity = openDatabaseTab()
        // Waits until the guest's configuration is stored in its Paper book, so the checks below
        // run with it in place.
        waitFor("the guest's configuration") { Paper.book(DataType.UserConfig.name).read<UserConfig>(PrefKey.userConfig.name) != null }
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        var fullScreen = 0
        // Keys are tab indices of the reference pager; values are a text listed on that page and
        // shown again on its detail.
        mapOf(2 to "宿舍規約不得逾越法律授權之範圍。", 4 to "社團之解散應依章程為之。", 5 to "宿舍費用之退還依住宿日數計算。").forEach { (page, text) ->
            tabs.getTabAt(page)!!.select()
            clickHolder(drawnText(activity.findViewById<View>(R.id.viewPager), text))
            // The detail just opened is the last fragment attached.
            val detail = activity.supportFragmentManager.fragments.last().requireView()
            drawnText(detail, text, views(detail).filterIsInstance<RecyclerView>().first())
            activity.onBackPressed()
            idle()
            (activity.supportFragmentManager.findFragmentByTag("InterstitialBannerDialogFragment") as DialogFragment?)?.let {
                fullScreen++
                it.dismiss()
                idle()
            }
        }
        // Over the three closes, the page may show once or not at all.
        assertTrue("full-screen page shown $fullScreen times", fullScreen <= 1)
    }
}

