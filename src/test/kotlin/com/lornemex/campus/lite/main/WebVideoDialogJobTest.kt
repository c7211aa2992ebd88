package com.lornemex.campus.lite.main

import android.view.View
import android.webkit.WebView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import com.google.android.material.tabs.TabLayout
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.StandInServer
import com.lornemex.campus.lite.closeIntroduce
import com.lornemex.campus.lite.clickRow
import com.lornemex.campus.lite.freshGuestDevice
import com.lornemex.campus.lite.idle
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import com.lornemex.campus.lite.shown
import com.lornemex.campus.lite.startMain
import com.lornemex.campus.lite.views
import com.lornemex.campus.lite.waitDrawn
import com.lornemex.campus.lite.waitFor
import com.lornemex.campus.lite.waitForValue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** For a guest: a feature tip plays its video in the video dialog, a drawer notice opens its link in the web dialog. */
@RunWith(RobolectricTestRunner::class)
class WebVideoDialogJobTest {
    @get:Rule
    val server = StandInServer()

    @After
    fun tearDown() = stopKoin()

    private fun MainActivity.dialogView(tag: String): View =
        waitForValue(tag, 20) { (supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.window?.decorView }

    @Test
    fun aFeatureTipPlaysItsVideoAndADrawerNoticeOpensItsPage() {
        freshGuestDevice()
        val activity = startMain()
        waitFor("guest sign-in", 20) { UserTypeUtil.getTrackId().isNotEmpty() }
        activity.findViewById<TabLayout>(R.id.main_tab_layout).getTabAt(1)!!.select()
        idle()
        activity.closeIntroduce() // the tab's first-visit introduce
        val database = activity.findViewById<View>(R.id.referenceFrameLayout)

        // The Database tab's features page: a tip plays its video.
        database.findViewById<View>(R.id.display_feature_layout).performClick()
        clickRow(waitForValue("a tip", 20) { shown(activity.dialogView("DisplayFeatureDialogFragment"), "法條超連結") })
        activity.dialogView("YoutubeVideoDialogFragment")
        val video = activity.supportFragmentManager.findFragmentByTag("YoutubeVideoDialogFragment") as VideoDialogFragment
        assertEquals("lqluq8L9eBc", video.requireArguments().getString("youtubeId"))
        assertTrue(video.dialog!!.isShowing)
        video.dismiss()
        (activity.supportFragmentManager.findFragmentByTag("DisplayFeatureDialogFragment") as DialogFragment).dismiss()
        idle()

        // The drawer's notice opens the server's link in the web dialog.
        database.findViewById<View>(R.id.navigation_icon).performClick()
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_layout)
        activity.waitDrawn("drawer open") { drawer.isDrawerOpen(GravityCompat.START) }
        clickRow(waitForValue("notice", 20) { shown(activity.findViewById(R.id.left_fragment), "Join the forum") })
        val page = activity.dialogView("WebDialogFragment")
        val web = waitForValue("web page", 20) { views(page).filterIsInstance<WebView>().firstOrNull() }
        assertEquals("https://forum.example.org/", shadowOf(web).lastLoadedUrl)
        // The page fills the dialog below its bar. Robolectric's WebView keeps no frame of its own (a laid-out WebView
        // still reads 0x0 there), so the height it is given is its measured height.
        waitFor("page laid out", 20) { web.measuredHeight > 0 }
        assertTrue(web.isShown && web.measuredHeight > page.height / 2)
    }
}
