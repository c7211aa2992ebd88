package com.lornemex.campus.lite.main

import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.StandInServer
import com.lornemex.campus.lite.closeIntroduce
import com.lornemex.campus.lite.drawnText
import com.lornemex.campus.lite.freshGuestDevice
import com.lornemex.campus.lite.idle
import com.lornemex.campus.lite.reveal
import com.lornemex.campus.lite.shown
import com.lornemex.campus.lite.startMain
import com.lornemex.campus.lite.tap
import com.lornemex.campus.lite.views
import com.lornemex.campus.lite.waitDrawn
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import server.BackendServer

/** Home → 其他工具: the court-fee calculator and the law amendments, each page opened over the Home tab. */
@RunWith(RobolectricTestRunner::class)
class HomeToolJobTest {
    @get:Rule
    val server = StandInServer(File("../src/main/assets/law.realm"))

    @After
    fun tearDown() = stopKoin()

    private lateinit var activity: MainActivity

    /** Opens the tool [item] (its word) of Home's 其他工具, each tapped as a finger does, and returns the page it opens. */
    private fun openTool(item: String): View {
        activity = startMain()
        activity.closeIntroduce()
        tap(reveal(shown(activity.findViewById(R.id.home_tool_constraintLayout), "其他工具")!!))
        val sheet = (activity.supportFragmentManager.findFragmentByTag("HomeToolDialogFragment") as DialogFragment).requireView()
        activity.waitDrawn("其他工具 sheet") { shown(sheet, item)?.let { it.height > 0 && !it.isLayoutRequested } == true }
        tap(reveal(shown(sheet, item)!!))
        return activity.supportFragmentManager.fragments.last().requireView()
    }

    @Test
    fun theCourtFeeCalculatorShowsTheFeeForATypedAndForAnEmptyAmount() {
        val page = openTool("裁判費")
        val amount = views(page).filterIsInstance<EditText>().single()
        amount.setText("150001")
        drawnText(page, "第一審： 1660 元\n第二、三審： 2490 元")
        amount.setText("")
        drawnText(page, "免徵", views(page).filterIsInstance<RecyclerView>().single()) // the fees waived below a floor, further down
    }

    @Test
    fun anAmendmentFromTheListShowsItsChangedArticles() {
        val list = views(openTool("法規異動")).filterIsInstance<RecyclerView>().single()
        tap(drawnText(list, "校園生活法 • 5條修改")) // the row, by its title (the header above the list repeats it)
        val amendment = activity.supportFragmentManager.fragments.last().requireView()
        drawnText(amendment, "第 1 條")
        drawnText(amendment, "為維護校園生活秩序，保障學生學習權益，特制定本法。")
    }

    @Test
    fun theAmendmentListIsAskedForOnceWhenTheServerHasNone() {
        freshGuestDevice() // no list kept from an earlier test
        val asked = AtomicInteger()
        val none = BackendServer().apply { route("GET", "/mobile/act/revisionList") { asked.incrementAndGet(); emptyList<Any>() } }.start()
        System.setProperty("campus.api.baseUrl", none.baseUrl)
        openTool("法規異動")
        repeat(50) { idle(); Thread.sleep(20) } // a second, for any further request and its answer
        none.stop()
        assertEquals(1, asked.get())
    }
}
