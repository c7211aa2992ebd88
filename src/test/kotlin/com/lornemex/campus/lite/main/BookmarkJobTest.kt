package com.lornemex.campus.lite.main

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.MarkItemBinding7
import com.lornemex.campus.lite.data.DataType
import com.lornemex.campus.lite.main.act.mark.ArticleMarkViewModel
import com.lornemex.campus.lite.main.act.mark.BookmarkFolderFragment
import com.lornemex.campus.lite.main.act.mark.FolderManagerFragment2
import com.lornemex.campus.lite.main.favorite.SectionIndexAdapter
import com.lornemex.campus.lite.model.RegisterData
import com.lornemex.campus.lite.model.api.request.FolderAddBean
import com.lornemex.campus.lite.model.ArticleSpeechData
import com.lornemex.campus.lite.model.api.response.FolderInfoResponse
import com.lornemex.campus.lite.model.api.response.LoginResponse
import com.lornemex.campus.lite.model.api.response.SendSmsResponse
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.repository.ServiceFactory
import io.paperdb.Paper
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.BackendServer
import java.util.logging.Handler
import java.util.logging.LogRecord

/** The 我的書籤 tab: a member's folder from the server, an article bookmarked into it, the folder opened. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h4000dp") // the stand-in layouts stack every view of the main screen: room for the page
class BookmarkJobTest {
    private lateinit var server: BackendServer
    private val log = mutableListOf<String>()

    @Before
    fun start() {
        server = BackendServer().start()
        server.log.addHandler(object : Handler() {
            override fun publish(record: LogRecord) { synchronized(log) { log.add(record.message) } }
            override fun flush() {}
            override fun close() {}
        })
        System.setProperty("campus.api.baseUrl", server.baseUrl)
    }

    @After
    fun tearDown() {
        System.clearProperty("campus.api.baseUrl")
        server.stop()
        Paper.book(DataType.LoginData.name).destroy() // Paper's books outlive one test: log out
        stopKoin()
    }

    /** Idles the main looper until [done] holds (Retrofit callbacks arrive there). */
    private fun waitFor(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(5)
        }
        return false
    }

    private fun <T> await(call: (ResultCallback<T>) -> Unit): T {
        var result: T? = null
        call(object : ResultCallback<T> {
            override fun onSuccess(data: T) { result = data }
            override fun onError(error: Throwable) = throw error
            override fun onStatus(code: Int, message: String?, hasMore: Boolean) = throw AssertionError("$code $message")
        })
        assertTrue(waitFor { result != null })
        return result!!
    }

    private fun signUp(phone: String) {
        val login = ServiceFactory(RuntimeEnvironment.getApplication()).createLoginRepository()
        await<SendSmsResponse> { login.sendSmsForResult(phone, it) }
        val code = Regex("code (\\d{6})").find(synchronized(log) { log.last { phone in it } })!!.groupValues[1]
        login.saveLoginResponse(await<LoginResponse> { login.register(RegisterData(countryCode = "886", phone = phone, verifyCode = code, userName = "eve", password = "secret1"), it) })
    }

    private fun textView(root: View, text: String): TextView? = when {
        root is TextView && root.text.toString() == text && root.isShown -> root
        root is ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { textView(root.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    private fun rows(root: View): List<Any> = when (root) {
        is RecyclerView -> (root.adapter as? SectionIndexAdapter)?.items.orEmpty()
        is ViewGroup -> (0 until root.childCount).flatMap { rows(root.getChildAt(it)) }
        else -> emptyList()
    }

    private fun clickRow(text: View) {
        var row = text
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun openBookmarkTab(): FragmentActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<TabLayout>(R.id.main_tab_layout).getTabAt(4)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun folderPage(activity: FragmentActivity) = activity.supportFragmentManager.fragments
        .flatMap { it.childFragmentManager.fragments }.firstOrNull { it is BookmarkFolderFragment && it.view != null }

    @Test
    fun aMemberBookmarksAnArticleAndFindsItInTheFolder() {
        signUp("0955555555")
        val bookmarks = ServiceFactory(RuntimeEnvironment.getApplication()).createBookMarkRepository()
        await<FolderInfoResponse> { bookmarks.addFolder(FolderAddBean().apply { name = "Civil law" }, it) }
        val activity = openBookmarkTab()
        val root = activity.window.decorView
        assertTrue("folder listed", waitFor { textView(root, "Civil law") != null })

        // Article 1 of 校園生活法, bookmarked from its function list (as a free member: into the first folder).
        MainApplication.mainScreen!!.playArticleSpeech("A0000001", "act", "1", ArticleSpeechData())
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("ArticleFunctionListDialogFragment") as DialogFragment
        dialog.requireView().findViewById<View>(R.id.favorite_item).performClick()
        assertTrue("dialog closed after the bookmark is stored", waitFor { !dialog.isAdded })

        clickRow(textView(root, "Civil law")!!)
        assertTrue("folder opened", waitFor { folderPage(activity) != null })
        // The page lists it (the stacked stand-in layouts leave the folder's pager too little height to draw rows).
        assertTrue("article listed in the folder", waitFor { rows(folderPage(activity)!!.requireView()).any { it is ArticleMarkViewModel && it.title == "校園生活法" } })
    }

    @Test
    fun aTrialMemberCreatesAFolderFromTheAddTile() {
        signUp("0966666666")
        val activity = openBookmarkTab()
        val root = activity.window.decorView
        UserTypeUtil.setUserType(UserTypeUtil.UserTypeEnum.TrialMember) // the server grants free membership only
        val grid = activity.findViewById<RecyclerView>(R.id.folder_recyclerView)
        assertTrue(waitFor { grid.childCount > 0 })
        DataBindingUtil.getBinding<MarkItemBinding7>(grid.getChildAt(0))!!.itemLayout.performClick() // the add tile
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("FavoriteAddFolderDialogFragment") as DialogFragment
        dialog.requireView().findViewById<EditText>(R.id.insert_folder_name).setText("Exams")
        dialog.requireView().findViewById<View>(R.id.insert_folder_button).performClick()
        assertTrue("new folder listed", waitFor { textView(root, "Exams") != null })
    }

    @Test
    fun aGuestGetsTheDefaultFolderWhichDoesNotOpen() {
        val activity = openBookmarkTab()
        val page = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .first { it is FolderManagerFragment2 }.requireView()
        assertTrue(waitFor { textView(page, "我的書籤") != null })
        clickRow(textView(page, "我的書籤")!!)
        assertNull(folderPage(activity))
    }
}
