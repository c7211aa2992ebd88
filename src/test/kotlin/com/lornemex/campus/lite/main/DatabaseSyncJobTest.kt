package com.lornemex.campus.lite.main

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.StandInServer
import com.lornemex.campus.lite.closeIntroduce
import com.lornemex.campus.lite.drawnText
import com.lornemex.campus.lite.idle
import com.lornemex.campus.lite.model2.Stamp
import com.lornemex.campus.lite.shown
import com.lornemex.campus.lite.startMain
import com.lornemex.campus.lite.tap
import com.lornemex.campus.lite.views
import com.lornemex.campus.lite.waitFor
import com.lornemex.campus.lite.waitForValue
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The database sync: an outdated Stamp, the dialog listing what changed since, its confirm bringing the data up to date,
 * after which the Database tab lists each act once.
 */
@RunWith(RobolectricTestRunner::class)
class DatabaseSyncJobTest {
    @get:Rule
    val server = StandInServer(File("../src/main/assets/law.realm"))

    @After
    fun tearDown() = stopKoin()

    private fun stamp() = Realm.getDefaultInstance().where(Stamp::class.java).findFirst()!!

    // A phone's density: the dialog caps its list of changes at 500 px, which leaves no room for 同步 on a 470 px screen.
    @Test
    @Config(qualifiers = "xxhdpi")
    fun confirmingTheSyncDialogSyncsAndRefreshesTheStamp() {
        // Set back to 2022-04-15: 校園生活法 (2023-03-15) and 宿舍管理條例 (2022-07-01) changed since, 社團活動辦法 (2020) did not.
        Realm.getDefaultInstance().executeTransactionAsync({ stamp().timestamp = 1_650_000_000_000 }, {})
        val start = System.currentTimeMillis()
        val activity = startMain()
        val dialog = waitForValue("sync dialog") {
            activity.supportFragmentManager.findFragmentByTag("SyncDBCheckDialogFragment") as DialogFragment?
        }.requireView()
        waitFor("changes listed") { (shown(dialog, "校園生活法")?.height ?: 0) > 0 }
        assertNotNull(shown(dialog, "宿舍管理條例"))
        assertNull(shown(dialog, "社團活動辦法"))

        tap(dialog.findViewById(R.id.sync))
        waitFor("success status") { ShadowToast.getTextOfLatestToast() == "資料庫同步成功" }
        assertTrue(stamp().timestamp >= start)

        // The Database tab's 全國法規 read down to its end: each act on one row (the sync's commits change the acts).
        activity.findViewById<TabLayout>(R.id.main_tab_layout).getTabAt(1)!!.select()
        idle()
        activity.closeIntroduce()
        val first = drawnText(activity.findViewById(R.id.referenceFrameLayout), "校園生活法")
        val list = generateSequence(first.parent as View) { it.parent as? View }.filterIsInstance<RecyclerView>().first()
        val acts = listOf("校園生活法", "宿舍管理條例", "社團活動辦法（廢）")
        val rows = mutableMapOf<Int, String>()
        repeat(20) {
            views(list).filterIsInstance<TextView>().filter { it.isShown && it.text.toString() in acts }.forEach { name ->
                rows[list.getChildAdapterPosition(generateSequence(name as View) { it.parent as? View }.first { it.parent === list })] = name.text.toString()
            }
            list.scrollBy(0, 100)
            idle()
        }
        for (act in acts) assertEquals(act, 1, rows.values.count { it == act })
    }
}
