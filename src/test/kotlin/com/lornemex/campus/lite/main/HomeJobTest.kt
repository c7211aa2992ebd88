/*
 * Robolectric tests that start MainActivity against the rule's server, whose data comes from the
 * law.realm asset, and drive the Home tab by finding views through their text and tapping them.
 * Each test signs up a member or starts from a fresh guest device before startMain, then waits on
 * dialogs by fragment tag. The assertions check what a WebView loaded or what text the inbox
 * shows. The inbox test leaves campus.api.baseUrl pointing at an address where it expects no
 * answer.
 */
package com.lornemex.campus.lite.main

import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.StandInServer
import com.lornemex.campus.lite.binding.ListItemBinding4
import com.lornemex.campus.lite.clickRow
import com.lornemex.campus.lite.closeIntroduce
import com.lornemex.campus.lite.drawnText
import com.lornemex.campus.lite.freshGuestDevice
import com.lornemex.campus.lite.idle
import com.lornemex.campus.lite.main.favorite.ViewListPagerAdapter
import com.lornemex.campus.lite.reveal
import com.lornemex.campus.lite.main.inbox.InboxDialogFragment
import com.lornemex.campus.lite.main.inbox.MailFragment
import com.lornemex.campus.lite.shown
import com.lornemex.campus.lite.startMain
import com.lornemex.campus.lite.tap
import com.lornemex.campus.lite.views
import com.lornemex.campus.lite.waitFor
import com.lornemex.campus.lite.waitForValue
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The Home tab's link cards, its challenge banner and the member's inbox against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class HomeJobTest {
    @get:Rule
    val server = StandInServer(File("../src/main/assets/law.realm"))

    /**
     * Stops the global Koin context after each test, so no definitions carry over into the next
     * test's activity.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * Dialog content lives in the dialog's own window, so it is reached through its decorView and
     * not through the activity's views; each safe call yields null while a step is missing, which
     * keeps waitForValue polling.
     */
    private fun MainActivity.dialogView(tag: String): View =
        waitForValue(tag, 20) { (supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.window?.decorView }

    @Test
    fun theGovernmentCardListsTheServersLinksAndOneOpensItsPage() {
        // Signing up before startMain means the activity opens with this member already signed in.
        server.signUp("0933333333", "ivy")
        val activity = startMain()
        activity.closeIntroduce()
        tap(reveal(shown(activity.findViewById(R.id.link_resource_constraintLayout), "政府資源")!!))
        val links = activity.dialogView("HomeLinkDialogFragment")
        clickRow(waitForValue("act link", 20) { shown(links, "校園生活法") })

        // Tapping a link row opens the page in a WebDialogFragment, found by its tag.
        val page = activity.dialogView("WebDialogFragment")
        // firstOrNull stays null until the WebView is in the dialog's tree, so the poll repeats
        // until then.
        val web = waitForValue("web page", 20) { views(page).filterIsInstance<WebView>().firstOrNull() }
        assertEquals("https://law.example.org/A0000001", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun aMemberReadsAndDeletesTheWelcomeMessageInTheInbox() {
        server.signUp("0944444444", "joe")
        val activity = startMain()
        activity.findViewById<View>(R.id.mailBoxLayout).performClick()
        val inbox = activity.dialogView(InboxDialogFragment::class.java.simpleName)
        // The fragment itself is kept because its childFragmentManager shows whether a message is
        // open, and its dialog takes the back press below.
        val dialog = activity.supportFragmentManager.findFragmentByTag(InboxDialogFragment::class.java.simpleName) as DialogFragment
        clickRow(waitForValue("message", 20) { shown(inbox, "Welcome, joe") })
        // An opened message is the dialog's only child fragment, a MailFragment.
        waitFor("message opened", 20) { dialog.childFragmentManager.fragments.singleOrNull() is MailFragment }
        assertNotNull(shown(inbox, "Your account is ready."))

        // Back returns to the list, where 編輯 shows each row's delete icon and a tap on its word 刪除 deletes the row.
        dialog.dialog!!.onBackPressed()
        // shown returns the text view, so row starts there and is replaced below by the row's root
        // view.
        var row: View = waitForValue("message again", 20) { shown(inbox, "Welcome, joe") }
        tap(drawnText(inbox, "編輯"))
        // Climbs parents until it reaches the view that carries the ListItemBinding4 binding, so
        // the delete word is searched only inside this row.
        while (DataBindingUtil.getBinding<ListItemBinding4>(row) == null) row = row.parent as View
        tap(drawnText(row, "刪除"))
        waitForValue("empty inbox", 20) { shown(inbox, "目前沒有信件") }

        // Offline, the inbox opened again says it cannot show the list.
        dialog.dismiss()
        // Lets the dismissal finish before the inbox is opened again.
        idle()
        // The base URL changes only after the first inbox is gone, so the next list request goes
        // to an address where the test expects no answer, and the app's error toast is awaited.
        System.setProperty("campus.api.baseUrl", "http://127.0.0.1:9/")
        activity.findViewById<View>(R.id.mailBoxLayout).performClick()
        waitFor("offline inbox", 20) { ShadowToast.getTextOfLatestToast() == "無法顯示資料夾列表" }
    }

    @Test
    fun theChallengeBannerOpensAPageOnTheServersHost() {
        freshGuestDevice()
        val activity = startMain()
        val pager = activity.findViewById<ViewPager>(R.id.home_banner_viewPager)
        // takeIf keeps the poll going until the adapter holds at least one banner view.
        val banners = waitForValue("banners", 20) { (pager.adapter as? ViewListPagerAdapter)?.viewList?.takeIf { it.isNotEmpty() } }
        val challenge = banners.indexOfFirst {
            it.findViewById<ImageView>(R.id.banner_item_imageView)?.drawable?.let { image -> shadowOf(image).createdFromResId } == R.drawable.banner_main
        }
        // The banner is made the pager's current page before it is clicked.
        pager.currentItem = challenge // swiped to
        idle()
        banners[challenge].findViewById<View>(R.id.banner_item_constraintLayout).performClick()

        val page = activity.dialogView("WebDialogFragment")
        val web = waitForValue("web page", 20) { views(page).filterIsInstance<WebView>().firstOrNull() }
        // Only the host is compared, so any path or query on the loaded URL is accepted.
        assertEquals("challenge.example.org", Uri.parse(shadowOf(web).lastLoadedUrl).host)
    }
}

