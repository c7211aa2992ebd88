/*
 * Runs a guest through the app's first screens against the rule's server. The test clears the
 * device, starts MainActivity, waits for a guest track id and checks the five tabs. It then opens
 * each of Home's four link cards and expects one link from each, and opens the drawer from Home's
 * navigation icon. Each link dialog is dismissed before the next card is tapped.
 */
package com.lornemex.campus.lite.main

import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import com.google.android.material.tabs.TabLayout
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.StandInServer
import com.lornemex.campus.lite.closeIntroduce
import com.lornemex.campus.lite.freshGuestDevice
import com.lornemex.campus.lite.idle
import com.lornemex.campus.lite.reveal
import com.lornemex.campus.lite.main.home.HomeFragment
import com.lornemex.campus.lite.main.login.RegisterDialogFragment
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import com.lornemex.campus.lite.shown
import com.lornemex.campus.lite.startMain
import com.lornemex.campus.lite.tap
import com.lornemex.campus.lite.views
import com.lornemex.campus.lite.waitDrawn
import com.lornemex.campus.lite.waitFor
import com.lornemex.campus.lite.waitForValue
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The start (the README's start command) against the stand-in server, as a guest opening the app. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val server = StandInServer(File("../src/main/assets/law.realm"))

    /**
     * Stops the global Koin context so the next test's activity does not inherit this one's.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun aGuestIsSignedInSeesTheHomeLinksAndOpensTheDrawerFromHome() {
        freshGuestDevice()
        val activity = startMain()
        // A non-empty track id is taken as the sign that the guest is signed in.
        waitFor("guest track id", 20) { UserTypeUtil.getTrackId().isNotEmpty() }
        val tabs = activity.findViewById<TabLayout>(R.id.main_tab_layout)
        assertEquals(5, tabs.tabCount)
        // Only logs the visible, laid-out, non-blank texts; nothing is asserted on them.
        println("First screen: " + views(activity.window.decorView).filterIsInstance<TextView>()
            .filter { it.isShown && it.height > 0 && it.text.isNotBlank() }.map { it.text }.toList())

        // The first visit's introduce lies over the lower part of Home; its 關閉 takes it away.
        activity.closeIntroduce()

        // Each of Home's four link cards, tapped on its word, lists its links from the server.
        mapOf("政府資源" to "校園生活法", "搜尋平台" to "Law search portal", "優質媒體" to "Campus law news", "科技工具" to "Citation helper")
            .forEach { (card, link) ->
                tap(reveal(shown(activity.findViewById(R.id.link_resource_constraintLayout), card)!!))
                // The same tag is reused for every card, so the previous dialog has to be
                // dismissed and idled away first, or this lookup could return the old one.
                val dialog = activity.supportFragmentManager.findFragmentByTag("HomeLinkDialogFragment") as DialogFragment
                waitForValue(link, 20) { shown(dialog.dialog!!.window!!.decorView, link) }
                dialog.dismiss()
                // Runs pending main-thread work so the dismissal completes before the next card is
                // tapped.
                idle()
            }

        // Home's navigation icon opens the drawer, which shows the server's notices; a drawer item closes it.
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_layout)
        // HomeFragment is a child of MainFragment, so it is looked up through that child manager;
        // single fails unless exactly one HomeFragment is there.
        val home = activity.supportFragmentManager.findFragmentByTag("MainFragment")!!.childFragmentManager.fragments.single { it is HomeFragment }
        tap(home.requireView().findViewById(R.id.navigation_icon))
        activity.waitDrawn("drawer open") { drawer.isDrawerOpen(GravityCompat.START) }
        val menu = activity.findViewById<View>(R.id.left_fragment)
        // A height above zero shows the notice was laid out, not just added.
        assertTrue(waitForValue("notice", 20) { shown(menu, "Join the forum") }.height > 0)
        tap(menu.findViewById(R.id.registerButton))
        // isDrawerVisible stays true while any part of the drawer shows, so this waits until it
        // has fully closed.
        activity.waitDrawn("drawer closed") { !drawer.isDrawerVisible(GravityCompat.START) }
        // The drawer's register button leads to the sign-up dialog, checked by its tag and type.
        waitFor("sign-up dialog", 20) { activity.supportFragmentManager.findFragmentByTag("RegisterDialogFragment") is RegisterDialogFragment }
    }
}
