package com.lornemex.campus.lite.main

import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.lornemex.campus.lite.ServerLog
import com.lornemex.campus.lite.StandInServer
import com.lornemex.campus.lite.binding.NavigationFragmentBinding
import com.lornemex.campus.lite.binding.WishFragmentBinding
import com.lornemex.campus.lite.idle
import com.lornemex.campus.lite.main.feedback2.FeedbackFragment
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

/** The drawer's wish form: an empty wish refused, a written one sent to the server. */
@RunWith(RobolectricTestRunner::class)
class FeedbackJobTest {
    @get:Rule
    val server = StandInServer()

    @get:Rule
    val log = ServerLog()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aMemberSendsAWishAndAnEmptyOneIsRefused() {
        server.signUp("0933333334", "mo")
        val activity = startMain()
        val fragments = activity.supportFragmentManager
        DataBindingUtil.getBinding<NavigationFragmentBinding>(fragments.findFragmentByTag("MineFragment")!!.requireView())!!
            .footerContainer.performClick()
        idle()
        val form = waitForValue("wish form", 20) {
            fragments.findFragmentByTag("WishDialogFragment")?.childFragmentManager?.fragments?.firstOrNull { it is FeedbackFragment }?.view
        }.let { DataBindingUtil.getBinding<WishFragmentBinding>(it)!! }
        form.spinner.setSelection(3)
        idle()
        assertEquals("功能上的建議", (form.spinner.selectedView as TextView).text.toString())

        form.saveButton.performClick()
        assertEquals("輸入些什麼吧！", ShadowToast.getTextOfLatestToast())

        form.nameInput.setText("A dark theme, please")
        form.saveButton.performClick()
        waitFor("sent", 20) { fragments.findFragmentByTag("WishDialogFragment") == null }
        assertEquals("我們收到了！", ShadowToast.getTextOfLatestToast())
        assertTrue(log.has("feedback from mo type 3: A dark theme, please"))
    }
}
