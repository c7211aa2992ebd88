/*
 * Exercises two feedback flows and checks what reaches the server through the ServerLog rule's
 * has(). The first test opens the wish form from the navigation footer, picks category 3, expects
 * a refusal toast for an empty wish, then expects a thank-you toast and a logged line with the
 * member, the type and the text. The second opens an act from the Database tab so the rating
 * dialog comes up. It then taps 送出 with no star, with a star but no reply, and finally with a
 * reply, expecting a logged feedback line only after the last tap.
 */
package com.lornemex.campus.lite.main

import android.widget.TextView
import android.widget.EditText
import android.widget.RatingBar
import androidx.fragment.app.DialogFragment
import com.google.android.material.tabs.TabLayout
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.drawnText
import com.lornemex.campus.lite.closeIntroduce
import com.lornemex.campus.lite.tap
import org.junit.Assert.assertFalse
import androidx.databinding.DataBindingUtil
import com.lornemex.campus.lite.ServerLog
import com.lornemex.campus.lite.StandInServer
import com.lornemex.campus.lite.binding.NavigationFragmentBinding
import com.lornemex.campus.lite.binding.WishFragmentBinding
import com.lornemex.campus.lite.idle
import com.lornemex.campus.lite.main.feedback.WishFragment
import com.lornemex.campus.lite.startMain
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
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The drawer's wish form: an empty wish refused, a written one sent to the server; a rating sent only with a star and a written reply. */
@RunWith(RobolectricTestRunner::class)
class FeedbackJobTest {
    @get:Rule
    val server = StandInServer(File("../src/main/assets/law.realm"))

    /**
     * Collects the server's log lines that the tests match by substring with has().
     */
    @get:Rule
    val log = ServerLog()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aMemberSendsAWishAndAnEmptyOneIsRefused() {
        server.signUp("0933333334", "mo")
        val activity = startMain()
        val fragments = activity.supportFragmentManager
        // The footer of the MineFragment's navigation binding opens the wish dialog.
        DataBindingUtil.getBinding<NavigationFragmentBinding>(fragments.findFragmentByTag("MineFragment")!!.requireView())!!
            .footerContainer.performClick()
        idle()
        // The WishFragment is held by the WishDialogFragment's own child fragment manager, so it
        // is looked up there, and its view is then bound back to its WishFragmentBinding.
        val form = waitForValue("wish form", 20) {
            fragments.findFragmentByTag("WishDialogFragment")?.childFragmentManager?.fragments?.firstOrNull { it is WishFragment }?.view
        }.let { DataBindingUtil.getBinding<WishFragmentBinding>(it)!! }
        // Index 3 shows as 功能上的建議, and the same number appears as "type 3" in the logged line.
        form.spinner.setSelection(3)
        idle()
        assertEquals("功能上的建議", (form.spinner.selectedView as TextView).text.toString())

        form.saveButton.performClick()
        // The toast is read right after the click with no waiting, so the refusal of an empty wish
        // comes before any server call.
        assertEquals("輸入些什麼吧！", ShadowToast.getTextOfLatestToast())

        form.nameInput.setText("A dark theme, please")
        form.saveButton.performClick()
        // The dialog leaves the fragment manager once the wish is sent, and that is the signal to
        // read the toast.
        waitFor("sent", 20) { fragments.findFragmentByTag("WishDialogFragment") == null }
        assertEquals("我們收到了！", ShadowToast.getTextOfLatestToast())
        // The logged line holds the member's name, the spinner index and the text as written.
        assertTrue(log.has("feedback from mo type 3: A dark theme, please"))
    }

    @Test
    fun aRatingIsSentOnlyWithAStarAndAWrittenReply() {
        server.signUp("0933333335", "jo")
        val activity = startMain()
        // A member opening an act is asked for a rating (once a day).
        activity.findViewById<TabLayout>(R.id.main_tab_layout)!!.getTabAt(1)!!.select()
        idle()
        activity.closeIntroduce()
        // Opening the act as a signed-up member is what brings up the rating dialog.
        tap(drawnText(activity.findViewById(R.id.referenceFrameLayout), "校園生活法"))
        val dialog = waitForValue("rating", 20) { activity.supportFragmentManager.findFragmentByTag("RatingDialogFragment") as? DialogFragment }
        val stars = waitForValue("stars", 20) { dialog.view?.findViewById<RatingBar>(R.id.rating_star) }
        tap(drawnText(stars.rootView, "送出")) // no star yet: nothing happens
        // The bar still being shown means the dialog did not move past the star step.
        assertTrue(stars.isShown)
        tap(stars)
        tap(drawnText(stars.rootView, "送出"))
        // The reply field can be found only after 送出 has been tapped with a star.
        val reply = waitForValue("reply", 20) { dialog.view?.findViewById<EditText>(R.id.rating_reply_content) }
        tap(drawnText(reply.rootView, "送出")) // nothing written yet: nothing is sent
        // No line for jo at all shows that neither the rating nor an empty reply reached the
        // server.
        assertFalse(log.has("feedback from jo"))
        reply.setText("Clear and quick")
        tap(drawnText(reply.rootView, "送出"))
        // Only the start and the end of the line are matched, so the type number the rating sends
        // is not pinned down.
        waitFor("sent", 20) { log.has("feedback from jo type") && log.has(": Clear and quick") }
    }
}
