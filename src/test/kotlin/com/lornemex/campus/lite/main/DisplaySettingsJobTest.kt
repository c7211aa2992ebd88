/*
 * Drives the drawer's display settings under Robolectric and checks both outcomes of its text size
 * spinner. Both tests go through pickTextSize, which clicks the drawer's settings entry, waits
 * through dialog() until the DisplaySettingsFragment is shown, and then moves the spinner. The
 * member test closes the dialog, opens 校園生活法 from the Database tab and measures an article's text
 * in pixels. The guest test waits for the refusal dialog, expects the spinner back on 標準 and
 * expects Paper to hold no size. The spinner property and the Paper books are reset after each
 * test, so no size carries into the next test.
 */
package com.lornemex.campus.lite.main

import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayout
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.StandInServer
import com.lornemex.campus.lite.data.DataType
import com.lornemex.campus.lite.data.PrefKey
import com.lornemex.campus.lite.idle
import com.lornemex.campus.lite.main.article.SearchFragment
import com.lornemex.campus.lite.shown
import com.lornemex.campus.lite.startMain
import com.lornemex.campus.lite.waitFor
import com.lornemex.campus.lite.waitForValue
import io.paperdb.Paper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Display settings from the drawer: a member's text size reaches an act's articles; a guest is refused. */
@RunWith(RobolectricTestRunner::class)
class DisplaySettingsJobTest {
    @get:Rule
    val server = StandInServer()

    @Before
    fun realSpinner() { System.setProperty("robolectric.useRealSpinnerSelection", "true") } // selection reported at layout

    @After
    fun tearDown() {
        // The property is process-wide, so it is cleared here to keep it from reaching tests that
        // do not set it.
        System.clearProperty("robolectric.useRealSpinnerSelection")
        Paper.book(DataType.LoginData.name).destroy()
        // This is where an accepted size is stored, so it is destroyed to keep it from reaching a
        // later test's reading.
        Paper.book(DataType.TextSizeInfo.name).destroy()
        stopKoin()
    }

    /**
     * Gives the dialog only once its view is shown. A fragment that is added but not yet displayed
     * yields null, and the wait retries.
     */
    private fun dialog(activity: FragmentActivity, tag: String) = waitForValue(tag, 50) {
        (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.takeIf { it.view?.isShown == true }
    }

    /** Opens the settings from the drawer and picks text size [position] (標準, 大, 較大, 特大). */
    private fun pickTextSize(activity: FragmentActivity, position: Int): DialogFragment {
        activity.findViewById<View>(R.id.setting_constraintLayout).performClick()
        val settings = dialog(activity, "DisplaySettingsFragment")
        // Positions follow the spinner's order as listed above, so 2 is 較大 and 3 is 特大.
        settings.requireView().findViewById<Spinner>(R.id.textSize_spinner).setSelection(position)
        // Lets the selection's listener run, so the size is applied or refused before the caller
        // looks.
        idle()
        return settings
    }

    @Test
    fun aMembersTextSizeIsAppliedToAnActsArticles() {
        server.signUp("0955555555", "eve")
        val activity = startMain()
        // Closing the dialog with back leaves the drawer's screen free for the tab switch that
        // follows.
        pickTextSize(activity, 2).requireDialog().onBackPressed()
        activity.findViewById<TabLayout>(R.id.main_tab_layout).getTabAt(1)!!.select()
        idle()
        activity.findViewById<View>(R.id.introduce_close_icon).performClick()
        idle()
        var row: View = shown(activity.findViewById(R.id.referenceFrameLayout), "校園生活法")!!
        // The matched text view itself has no click listener, so the loop climbs its parents to
        // the nearest one that has, which is the act's row.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        val act = waitForValue("act") { activity.supportFragmentManager.fragments.filterIsInstance<SearchFragment>().firstOrNull()?.view }
        // The height check waits until the article's view is laid out and not merely bound.
        val article = waitForValue("article") { shown(act, "為維護校園生活秩序，保障學生學習權益，特制定本法。")?.takeIf { it.height > 0 } }
        // textSize is in pixels. At Robolectric's default mdpi density of 1.0 this expects 24 px;
        // at a density of 3.0 it would expect 72.
        assertEquals(24f * activity.resources.displayMetrics.density, article.textSize) // 較大's content size
    }

    @Test
    fun aGuestIsRefusedAndTheSizeStays() {
        val activity = startMain()
        // No signUp is made here, so the app runs as a guest, and 特大 is refused.
        val spinner = pickTextSize(activity, 3).requireView().findViewById<Spinner>(R.id.textSize_spinner)
        dialog(activity, "freeMemberFeatureCheckDialogFragment")
        waitFor("size put back") { (spinner.selectedView as TextView).text.toString() == "標準" }
        // A null read shows that no size mode was ever written for the guest.
        assertNull(Paper.book(DataType.TextSizeInfo.name).read<String>(PrefKey.textSizeMode.name))
    }
}
