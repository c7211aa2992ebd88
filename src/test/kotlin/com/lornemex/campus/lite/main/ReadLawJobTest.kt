package com.lornemex.campus.lite.main

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.main.article.SearchFragment
import com.lornemex.campus.lite.main.reference.ReferenceFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ReadLawJobTest {
    @After
    fun tearDown() = stopKoin()

    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
    private fun h(a: android.app.Activity, id: Int, n: String) = a.findViewById<View>(id)?.let { "$n=${it.height}/${it.isShown} " } ?: "$n=null "

    fun run(tag: String) {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<TabLayout>(R.id.main_tab_layout).getTabAt(1)!!.select()
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) }
        println("DBG$tag heights " + h(activity, R.id.drawer_layout, "drawer") + h(activity, R.id.main_fragment, "main_fragment") + h(activity, R.id.referenceFrameLayout, "refFrame") + h(activity, R.id.viewPager, "vp") + h(activity, R.id.reference_fragment, "refOverlay") + h(activity, R.id.main_tab_layout, "tabs"))
        val database = activity.findViewById<View>(R.id.referenceFrameLayout)
        println("DBG$tag rv " + ReferenceFragment.ReferenceCategory.全國法規.adapter?.recyclerView?.let { it.childCount.toString() + " " + it.width + "x" + it.height })
        println("DBG$tag texts1 " + texts(database).map { it.text })
        val rowText = texts(database).firstOrNull { it.text.toString() == "校園生活法" }
        if (rowText != null) {
            var row: View = rowText
            while (!row.hasOnClickListeners()) row = row.parent as View
            row.performClick()
        } else MainApplication.mainScreen!!.showInfo("A0000001")
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) }
        val act = activity.supportFragmentManager.fragments.filterIsInstance<SearchFragment>().single()
        val alist = act.requireView().findViewWithTag<View>("x")
        println("DBG$tag act " + act.requireView().height + " list " + (act.javaClass.getDeclaredField("adapter").apply { isAccessible = true }.get(act) as? com.lornemex.campus.lite.main.favorite.SectionIndexAdapter)?.let { it.items.size.toString() + " rv " + it.recyclerView?.height + " ch " + it.recyclerView?.childCount } + " " + h(activity, R.id.reference_fragment, "refOverlay"))
        val shown = texts(act.requireView()).map { it.text.toString() }
        println("DBG$tag shown $shown")
        assertTrue(shown.contains("校園生活法"))
        assertTrue(shown.any { it.contains("為維護校園生活秩序，保障學生學習權益，特制定本法。") })
    }

    @Test
    fun a() = run("A")

    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    fun b() = run("B")
}
