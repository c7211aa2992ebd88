/*
 * Drives the app as a fresh guest: once the guest sign-in has given a track id, it opens the
 * drawer from the Database tab (tab index 1) and taps three rows in turn. Each row is checked
 * where it leads: the wish row by its dialog's form, the invite row by the share intent it starts,
 * and the missions row by a tip inside the features dialog. The steps share one activity and
 * drawer, so each row's result is cleared or read before the next tap.
 */
package com.lornemex.campus.lite.main

import android.content.Intent
import android.view.View
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import com.google.android.material.tabs.TabLayout
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.StandInServer
import com.lornemex.campus.lite.closeIntroduce
import com.lornemex.campus.lite.binding.WishFragmentBinding
import com.lornemex.campus.lite.freshGuestDevice
import com.lornemex.campus.lite.idle
import com.lornemex.campus.lite.main.reference.ReferenceFragment
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import com.lornemex.campus.lite.shown
import com.lornemex.campus.lite.startMain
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

/** The drawer's rows, for a guest, reach their pages. */
@RunWith(RobolectricTestRunner::class)
class SideMenuJobTest {
    @get:Rule
    val server = StandInServer()

    /**
     * Koin keeps one global context, so stopping it after each test lets the next test's startMain
     * start the app again without clashing with this one.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun theDrawerOpensFromTheDatabaseTabAndItsRowsReachTheWishFormTheInviteAndTheMissions() {
        // Runs before startMain so the app starts in the guest state that the sign-in wait below
        // depends on.
        freshGuestDevice()
        val activity = startMain()
        // A non-empty track id marks the end of the guest sign-in; the invite text checked later
        // is the one the server gave at that sign-in.
        waitFor("guest sign-in", 20) { UserTypeUtil.getTrackId().isNotEmpty() }
        activity.findViewById<TabLayout>(R.id.main_tab_layout).getTabAt(1)!!.select()
        idle()
        activity.closeIntroduce() // the tab's first-visit introduce
        // single() throws on zero or on more than one ReferenceFragment child, so a missing or
        // duplicated tab fails the test here.
        val database = activity.supportFragmentManager.findFragmentByTag("MainFragment")!!.childFragmentManager.fragments.single { it is ReferenceFragment }
        database.requireView().findViewById<View>(R.id.navigation_icon).performClick()
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_layout)
        activity.waitDrawn("drawer open") { drawer.isDrawerOpen(GravityCompat.START) }
        val menu = activity.findViewById<View>(R.id.left_fragment)
        fun tap(row: Int) = com.lornemex.campus.lite.tap(com.lornemex.campus.lite.reveal(menu.findViewById<View>(row))) // a finger on the row (its word and icon lie inside)
        // A missing tag leaves null, which the non-null cast rejects, so each call also asserts
        // that the dialog is there.
        fun dialog(tag: String) = activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment

        // The wish row opens the wish form.
        tap(R.id.wishLayout)
        // The form is the wish dialog's only child fragment; getBinding returns null, and !!
        // throws, if that view is not a data-binding root.
        val wish = DataBindingUtil.getBinding<WishFragmentBinding>(dialog("WishDialogFragment").childFragmentManager.fragments.single().requireView())!!
        // A height above 0 shows the save button was laid out, not only added.
        assertTrue(wish.saveButton.isShown && wish.saveButton.height > 0)
        // Dismissed and idled before the next tap, so the invite row is tapped with the wish form
        // gone.
        dialog("WishDialogFragment").dismiss()
        idle()

        // The invite row shares the invitation the server gave at the guest's sign-in.
        tap(R.id.inviteLayout)
        // Robolectric's nextStartedActivity is null when nothing was started, so a row that starts
        // no share fails on the next line.
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("Read campus law with me: https://invite.example.org/", share.getStringExtra(Intent.EXTRA_TEXT))

        // The missions row opens the features page with its tips.
        tap(R.id.openBannerLayout)
        // The tip is searched in the dialog's own window decor view, since a dialog draws in a
        // window apart from the activity's.
        waitForValue("a tip", 20) { shown(dialog("DisplayFeatureDialogFragment").dialog!!.window!!.decorView, "法條超連結") }
    }
}
