package com.lornemex.campus.lite.main

import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.StandInServer
import com.lornemex.campus.lite.await
import com.lornemex.campus.lite.clickRow
import com.lornemex.campus.lite.binding.MarkItemBinding7
import com.lornemex.campus.lite.data.DataType
import com.lornemex.campus.lite.main.act.mark.BookmarkFolderFragment
import com.lornemex.campus.lite.main.act.mark.FolderManagerFragment2
import com.lornemex.campus.lite.model.api.request.FolderAddBean
import com.lornemex.campus.lite.model.ArticleSpeechData
import com.lornemex.campus.lite.model.api.response.FolderInfoResponse
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import com.lornemex.campus.lite.repository.ServiceFactory
import com.lornemex.campus.lite.idle
import com.lornemex.campus.lite.shown
import com.lornemex.campus.lite.startMain
import com.lornemex.campus.lite.waitFor
import com.lornemex.campus.lite.waitForValue
import io.paperdb.Paper
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The 我的書籤 tab: a member's folder from the server, an article bookmarked into it, the folder opened. */
@RunWith(RobolectricTestRunner::class)
class BookmarkJobTest {
    @get:Rule
    val server = StandInServer()

    @After
    fun tearDown() {
        Paper.book(DataType.LoginData.name).destroy() // Paper's books outlive one test: log out
        stopKoin()
    }

    private fun openBookmarkTab(): FragmentActivity {
        val activity = startMain()
        activity.findViewById<TabLayout>(R.id.main_tab_layout).getTabAt(4)!!.select()
        idle()
        return activity
    }

    private fun folderPage(activity: FragmentActivity) = activity.supportFragmentManager.fragments
        .flatMap { it.childFragmentManager.fragments }.firstOrNull { it is BookmarkFolderFragment && it.view != null }

    @Test
    fun aMemberBookmarksAnArticleAndFindsItInTheFolder() {
        server.signUp("0955555555", "eve")
        val bookmarks = ServiceFactory(RuntimeEnvironment.getApplication()).createBookMarkRepository()
        await<FolderInfoResponse> { bookmarks.addFolder(FolderAddBean().apply { name = "Civil law" }, it) }
        val activity = openBookmarkTab()
        val root = activity.window.decorView
        waitFor("folder listed") { shown(root, "Civil law") != null }

        // Article 1 of 校園生活法, bookmarked from its function list (as a free member: into the first folder).
        MainApplication.mainScreen!!.playArticleSpeech("A0000001", "act", "1", ArticleSpeechData())
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("ArticleFunctionListDialogFragment") as DialogFragment
        dialog.requireView().findViewById<View>(R.id.favorite_item).performClick()
        waitFor("dialog closed after the bookmark is stored") { !dialog.isAdded }

        clickRow(shown(root, "Civil law")!!)
        waitFor("folder opened") { folderPage(activity) != null }
        waitFor("article listed in the folder") { shown(folderPage(activity)!!.requireView(), "校園生活法") != null }
    }

    @Test
    fun aTrialMemberCreatesAFolderFromTheAddTile() {
        server.signUp("0966666666", "eve")
        val activity = openBookmarkTab()
        val root = activity.window.decorView
        UserTypeUtil.setUserType(UserTypeUtil.UserTypeEnum.TrialMember) // the server grants free membership only
        val grid = activity.findViewById<RecyclerView>(R.id.folder_recyclerView)
        waitFor { grid.childCount > 0 }
        DataBindingUtil.getBinding<MarkItemBinding7>(grid.getChildAt(0))!!.itemLayout.performClick() // the add tile
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("FavoriteAddFolderDialogFragment") as DialogFragment
        dialog.requireView().findViewById<EditText>(R.id.insert_folder_name).setText("Exams")
        dialog.requireView().findViewById<View>(R.id.insert_folder_button).performClick()
        waitFor("new folder listed") { shown(root, "Exams") != null }
    }

    @Test
    fun aGuestGetsTheDefaultFolderWhichDoesNotOpen() {
        val activity = openBookmarkTab()
        val page = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .first { it is FolderManagerFragment2 }.requireView()
        clickRow(waitForValue { shown(page, "我的書籤") })
        idle()
        assertNull(folderPage(activity))
    }
}
