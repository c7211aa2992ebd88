package com.lornemex.campus.lite.main

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.StandInServer
import com.lornemex.campus.lite.idle
import com.lornemex.campus.lite.main.search.SearchFragment
import com.lornemex.campus.lite.startMain
import com.lornemex.campus.lite.tap
import com.lornemex.campus.lite.texts
import com.lornemex.campus.lite.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The 搜法條 tab: tap the bar, type a word, and the law search answers from law.realm. */
@RunWith(RobolectricTestRunner::class)
class SearchLawJobTest {
    @get:Rule
    val server = StandInServer(File("../src/main/assets/law.realm"))

    @After
    fun tearDown() = stopKoin()

    private fun all(fragments: List<Fragment>): List<Fragment> =
        fragments + fragments.flatMap { all(it.childFragmentManager.fragments) }

    /** Opens the Search tab and taps its bar, as a user would; returns the search screen. */
    private fun openSearch(): View {
        val activity = startMain()
        activity.findViewById<TabLayout>(R.id.main_tab_layout)!!.getTabAt(2)!!.select()
        idle()
        tap(activity.findViewById<EditText>(R.id.search_anim)!!)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return all(activity.supportFragmentManager.fragments).first { it is SearchFragment }.requireView()
    }

    /** Types [word] into the search input and waits until the result list holds [hits] (the server's answer). */
    private fun type(screen: View, word: String, hits: (Int) -> Boolean): RecyclerView {
        screen.findViewById<EditText>(R.id.search_engine)!!.setText(word)
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)!!
        waitFor("results for $word") { screen.findViewById<View>(R.id.progress)!!.visibility != View.VISIBLE && hits(list.adapter!!.itemCount) }
        return list
    }

    @Test
    fun aWordInTheLawsListsTheMatchingArticles() {
        val screen = openSearch()
        val list = type(screen, "宿舍") { it > 0 }
        // The rows as the window lays them out: the list takes the room below the bar and the settings (most of the page).
        val frame = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888))
        waitFor("rows laid out", 16) { screen.rootView.draw(frame); list.childCount > 0 }
        assertTrue("list ${list.height} px of ${screen.height}", list.isShown && list.height > screen.height / 2)
        val title = list.getChildAt(0).findViewById<TextView>(R.id.search_article_title)!!.text.toString()
        assertTrue(title, title.startsWith("宿舍管理條例  第 "))
    }

    @Test
    fun aWordInNoLawClearsTheList() {
        val screen = openSearch()
        type(screen, "宿舍") { it > 0 }
        type(screen, "不存在之字詞") { it == 0 }
    }

    @Test
    fun theRecommendedWordsShowOnceEachAfterAThemeChange() {
        val screen = openSearch()
        val words = screen.findViewById<ViewGroup>(R.id.recommend_search_flowLayout)!!
        waitFor("recommended words") { texts(words).isNotEmpty() }
        // The theme picked in the display settings, which post it on this channel.
        FragmentManager.findFragment<Fragment>(screen).getSharedViewModel<MainStyleShareViewModel>().setThemeMode("White")
        repeat(40) { idle(); Thread.sleep(50) } // the words loaded again
        assertEquals(listOf("校園生活法", "宿舍管理條例", "社團活動辦法"), texts(words))
    }
}
