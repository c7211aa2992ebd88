package com.lornemex.campus.lite.main

import android.view.View
import androidx.fragment.app.DialogFragment
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.StandInServer
import com.lornemex.campus.lite.model2.Stamp
import com.lornemex.campus.lite.shown
import com.lornemex.campus.lite.startMain
import com.lornemex.campus.lite.waitFor
import com.lornemex.campus.lite.waitForValue
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The database sync: an outdated Stamp, the dialog listing what changed since, its confirm bringing the data up to date. */
@RunWith(RobolectricTestRunner::class)
class DatabaseSyncJobTest {
    @get:Rule
    val server = StandInServer(File("../src/main/assets/law.realm"))

    @After
    fun tearDown() = stopKoin()

    private fun stamp() = Realm.getDefaultInstance().where(Stamp::class.java).findFirst()!!

    @Test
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

        dialog.findViewById<View>(R.id.sync).performClick()
        waitFor("success status") { ShadowToast.getTextOfLatestToast() == "資料庫同步成功" }
        assertTrue(stamp().timestamp >= start)
    }
}
