package com.lornemex.campus.lite.main

import android.os.Bundle
import android.os.Parcel
import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.StandInServer
import com.lornemex.campus.lite.await
import com.lornemex.campus.lite.clickRow
import com.lornemex.campus.lite.closeIntroduce
import com.lornemex.campus.lite.binding.MarkActionBinding
import com.lornemex.campus.lite.binding.MarkItemBinding8
import com.lornemex.campus.lite.binding.FavArticleItemBinding
import com.lornemex.campus.lite.model.api.request.BookMarkAddBean
import com.lornemex.campus.lite.model.api.response.bean.BookMarkFolderInfo
import com.lornemex.campus.lite.texts
import com.lornemex.campus.lite.views
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import com.lornemex.campus.lite.data.DataType
import com.lornemex.campus.lite.main.act.mark.BookmarkFolderFragment
import com.lornemex.campus.lite.main.act.mark.BookMarkFragment
import com.lornemex.campus.lite.main.act.mark.MarkFragment
import com.lornemex.campus.lite.model.ArticleSpeechData
import com.lornemex.campus.lite.model.api.response.FolderInfoResponse
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import com.lornemex.campus.lite.repository.ServiceFactory
import com.lornemex.campus.lite.idle
import com.lornemex.campus.lite.shown
import com.lornemex.campus.lite.tap
import com.lornemex.campus.lite.waitDrawn
import com.lornemex.campus.lite.waitFor
import com.lornemex.campus.lite.waitForValue
import io.paperdb.Paper
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment

/** The 我的書籤 tab: a member's folders, bookmarks (removed in the folder's edit mode) and memo in a folder, folders created, renamed and given a new icon. */
@RunWith(RobolectricTestRunner::class)
class BookmarkJobTest {
    @get:Rule
    val server = StandInServer()

    @After
    fun tearDown() {
        Paper.book(DataType.LoginData.name).destroy() // Paper's books outlive one test: log out
        stopKoin()
    }

    /** The app as [start] opened it, kept to send it to the background and back. */
    private lateinit var app: ActivityController<MainActivity>

    private fun start(): MainActivity {
        app = Robolectric.buildActivity(MainActivity::class.java).setup()
        return app.get().also { idle() }
    }

    private fun openBookmarkTab(): MainActivity {
        val activity = start()
        activity.findViewById<TabLayout>(R.id.main_tab_layout).getTabAt(4)!!.select()
        idle()
        return activity
    }

    /**
     * The first shown [find] result lying inside the window once drawn: a ViewPager ends its scroll to a
     * tab's page only as frames are drawn, so a row's icon is on screen only then.
     */
    private fun <T : View> onScreen(what: String, find: () -> T?): T {
        val frame = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888))
        return waitForValue(what, 16) {
            find()?.also { it.rootView.draw(frame) }?.takeIf { v ->
                val at = IntArray(2).also { v.getLocationInWindow(it) }
                v.isShown && v.width > 0 && at[0] >= 0 && at[0] + v.width <= v.rootView.width
            }
        }
    }

    private fun folderPage(activity: FragmentActivity) = activity.supportFragmentManager.fragments
        .flatMap { it.childFragmentManager.fragments }.firstOrNull { it is BookmarkFolderFragment && it.view != null }

    @Test
    fun aMemberKeepsAnArticleAnActAndAMemoInAFolder() {
        server.signUp("0955555555", "eve")
        val bookmarks = ServiceFactory(RuntimeEnvironment.getApplication()).createBookMarkRepository()
        val folder = await<List<FolderInfoResponse>> { bookmarks.listFolderInfos(it) }.single() // 我的書籤, every member's first
        await<Any> { bookmarks.addBookMark(BookMarkAddBean(folder.id, "A0000001", "act", "", "act"), it) } // the act itself
        val held = { await<List<BookMarkFolderInfo>> { bookmarks.listBookMarksInFolder(folder.id!!, it) }.single() }
        val activity = openBookmarkTab()
        val grid = activity.findViewById<RecyclerView>(R.id.folder_recyclerView)
        waitFor("folder listed") { shown(grid, "我的書籤") != null }

        // Article 1 of 校園生活法, bookmarked from its popup (as a free member: into 我的書籤).
        MainApplication.mainScreen!!.showArticleFunctionList("A0000001", "act", "1", ArticleSpeechData())
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("ArticleFunctionListDialogFragment") as DialogFragment
        dialog.requireView().findViewById<View>(R.id.favorite_item).performClick()
        waitFor("dialog closed after the bookmark is stored") { !dialog.isAdded }

        clickRow(shown(grid, "我的書籤")!!)
        val page = waitForValue("folder opened") { folderPage(activity)?.view }
        val tabs = page.findViewById<TabLayout>(R.id.tabLayout)
        fun tab(label: String) = waitForValue(label) { (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.firstOrNull { it.text == label } }.select()
        tab("法條")
        waitFor("the article under 法條") { texts(page).any { it.startsWith("校園生活法・第 1 條") } }
        assertEquals(listOf("A0000001" to "1"), held().article!!.map { it.pCode to it.number })
        val article = { views(page).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? FavArticleItemBinding }.first { it.root.isShown } }
        assertFalse("no delete icon outside edit mode", article().avatarIcon.isShown)

        // The act's row opens the bookmarked act from its open icon; back closes it.
        fun actRow() = views(page).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? MarkItemBinding8 }.firstOrNull()
        tab("法規")
        tap(onScreen("open icon") { actRow()?.leftIcon })
        waitFor("bookmarked act opened") { activity.supportFragmentManager.fragments.any { it is MarkFragment && it.isResumed } }
        activity.onBackPressed()
        waitFor("bookmarked act closed", 50) { activity.supportFragmentManager.fragments.none { it is MarkFragment } }

        // Edit mode: the act's and the article's rows are removed, a memo is written and kept on leaving it.
        tap(page.findViewById(R.id.edit))
        waitFor("rows rebuilt for edit mode") { actRow()?.iconView?.visibility == View.VISIBLE }
        tab("法規")
        tap(onScreen("remove icon") { actRow()?.iconView })
        waitFor("act row gone", 50) { views(page).none { DataBindingUtil.getBinding<ViewDataBinding>(it) is MarkItemBinding8 } }
        assertEquals(0, held().act!!.size)
        tab("法條")
        // The pager slides to the tab as frames are drawn; then the row's delete icon (its speech icon hidden) is in the window.
        activity.waitDrawn("article's delete icon in the window") {
            val icon = article().avatarIcon
            val x = IntArray(2).also { icon.getLocationInWindow(it) }[0]
            icon.isShown && icon.height > 0 && x >= 0 && x + icon.width <= page.rootView.width
        }
        assertFalse(article().badgeIcon.isShown)
        tap(article().avatarIcon)
        waitFor("article row gone", 50) { texts(page).none { it.startsWith("校園生活法・第 1 條") } }
        assertEquals(0, held().article!!.size)
        tab("筆記")
        views(page).filterIsInstance<EditText>().single { it.isShown }.setText("Read before exams")
        tap(page.findViewById(R.id.edit))
        waitFor("memo shown, no longer editable") { shown(page, "Read before exams")?.isEnabled == false }
        assertEquals("Read before exams", held().memo!!.single().content)
    }

    @Test
    fun aTrialMemberCreatesRenamesAndReiconsAFolder() {
        server.signUp("0966666666", "eve")
        val activity = openBookmarkTab()
        val root = activity.window.decorView
        UserTypeUtil.setUserType(UserTypeUtil.UserTypeEnum.TrialMember) // the server grants free membership only
        val grid = activity.findViewById<RecyclerView>(R.id.folder_recyclerView)
        waitFor { grid.childCount > 0 }
        tap(shown(grid, "新增資料夾")!!) // the add tile
        val dialog = activity.supportFragmentManager.findFragmentByTag("FavoriteAddFolderDialogFragment") as DialogFragment
        dialog.requireView().findViewById<EditText>(R.id.insert_folder_name).setText("Exams")
        dialog.requireView().findViewById<View>(R.id.insert_folder_button).performClick()
        waitFor("new folder listed") { shown(root, "Exams") != null }

        // In edit mode the name opens the rename dialog and the icon the icon sheet.
        tap(activity.findViewById(R.id.edit_folder_icon))
        val row = { views(grid).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? MarkActionBinding }.last() } // after 我的書籤
        row().editText.performClick()
        idle()
        val rename = activity.supportFragmentManager.findFragmentByTag("RenameFolderDialog") as DialogFragment
        rename.requireView().findViewById<EditText>(R.id.folder_rename_content).setText("Finals")
        rename.requireView().findViewById<View>(R.id.folder_rename_go).performClick()
        waitFor("renamed in the grid") { shown(grid, "Finals") != null }
        row().backIcon.performClick()
        idle()
        val icons = activity.supportFragmentManager.findFragmentByTag("BookMarkSettingFolderIconDialogFragment") as DialogFragment
        icons.requireView().findViewById<View>(R.id.change_folder_icon_ic5).performClick() // ic_2
        waitFor("new icon in the grid", 20) { shadowOf(row().backIcon.drawable).createdFromResId == R.drawable.folder_icon_2 }
        val held = await<List<FolderInfoResponse>> { ServiceFactory(activity).createBookMarkRepository().listFolderInfos(it) }
        assertEquals(listOf("我的書籤" to "ic_1", "Finals" to "ic_2"), held.map { it.name to it.icon })

        // The tile's delete icon deletes the folder.
        tap(row().clearIcon)
        waitFor("tile gone") { shown(grid, "Finals") == null }
        assertEquals(listOf("我的書籤"), await<List<FolderInfoResponse>> { ServiceFactory(activity).createBookMarkRepository().listFolderInfos(it) }.map { it.name })

        // The folder picker an article's 加入書籤 opens for a subscriber: 新增資料夾 opens the new folder's name.
        MainApplication.mainScreen!!.showAddToFolder("A0000001", "act", "1")
        idle()
        val picker = activity.supportFragmentManager.findFragmentByTag("FavoriteAddDialogFragment") as DialogFragment
        tap(shown(picker.requireView(), "新增資料夾")!!)
        waitFor("picker closed, name asked") { !picker.isAdded && activity.supportFragmentManager.findFragmentByTag("FavoriteAddFolderDialogFragment") != null }

        // The name sent and the app sent to the background before the server's answer: the answer closes the dialog.
        val name = activity.supportFragmentManager.findFragmentByTag("FavoriteAddFolderDialogFragment") as DialogFragment
        name.requireView().findViewById<EditText>(R.id.insert_folder_name).setText("Cases")
        name.requireView().findViewById<View>(R.id.insert_folder_button).performClick() // the answer waits on the main looper
        app.pause().stop().saveInstanceState(Bundle())
        waitFor("name dialog closed") { !name.isAdded }
        app.restart().resume()
    }

    @Test
    fun aGuestGetsTheDefaultFolderWhichDoesNotOpen() {
        val activity = openBookmarkTab()
        val page = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .first { it is BookMarkFragment }.requireView()
        clickRow(waitForValue { shown(page, "我的書籤") })
        idle()
        assertNull(folderPage(activity))
    }

    @Test
    fun aFreeMemberWithNoFolderBookmarksAnArticleAndFindsItUnderMyBookmarks() {
        server.signUp("0955555556", "kai") // a free member: makes no folders
        val activity = start()
        MainApplication.mainScreen!!.showArticleFunctionList("A0000001", "act", "1", ArticleSpeechData()) // article 1's popup
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("ArticleFunctionListDialogFragment") as DialogFragment
        dialog.requireView().findViewById<View>(R.id.favorite_item).performClick()
        waitFor("dialog closed after the bookmark is stored") { !dialog.isAdded }

        // Without leaving the app, the 我的書籤 tab lists the member's default folder, which holds the bookmark.
        activity.findViewById<TabLayout>(R.id.main_tab_layout).getTabAt(4)!!.select()
        idle()
        activity.closeIntroduce()
        // The tile opens from a touch outside its icon and name (those two act on the grid's selected first folder).
        tap(onScreen("我的書籤 listed") { shown(activity.findViewById(R.id.folder_recyclerView), "我的書籤")?.let { (it.parent as View).findViewById(R.id.separator) } })
        val page = waitForValue("folder opened") { folderPage(activity)?.view }
        val tabs = page.findViewById<TabLayout>(R.id.tabLayout)
        waitForValue("法條") { (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.firstOrNull { it.text == "法條" } }.select()
        waitFor("the article under 法條") { texts(page).any { it.startsWith("校園生活法・第 1 條") } }

        // The row's speech icon opens its popup with the folder's articles to read; the app sent to the background with
        // it open has its saved state parcelled, as the system does.
        tap(onScreen("speech icon") { views(page).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? FavArticleItemBinding }.firstOrNull { it.root.isShown }?.badgeIcon })
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("ArticleFunctionListDialogFragment"))
        val state = Bundle()
        app.pause().stop().saveInstanceState(state)
        Parcel.obtain().apply { writeBundle(state); recycle() }
        app.restart().resume()
    }
}
