package com.lornemex.campus.lite.main

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.ServerLog
import com.lornemex.campus.lite.StandInServer
import com.lornemex.campus.lite.await
import com.lornemex.campus.lite.binding.BoardItemBinding
import com.lornemex.campus.lite.binding.BoardPostFunctionListBinding
import com.lornemex.campus.lite.binding.BoardPostReplyFragmentBinding
import com.lornemex.campus.lite.binding.BoardPostReplyFunctionListDialogBinding
import com.lornemex.campus.lite.binding.BoardPostReplyItemBinding
import com.lornemex.campus.lite.binding.BoardPostReplyItemFunctionListDialogBinding
import com.lornemex.campus.lite.binding.BoardPostReplyReportDialogBinding
import com.lornemex.campus.lite.binding.BoardPostReportFunctionListDialogBinding
import com.lornemex.campus.lite.binding.CreateBoardPostReplyFragmentBinding
import com.lornemex.campus.lite.clickRow
import com.lornemex.campus.lite.main.act.post.board.BoardPostListFragment
import com.lornemex.campus.lite.main.act.post.board.BoardPostReplyFragment
import com.lornemex.campus.lite.main.act.post.board.PostDetailFragment
import com.lornemex.campus.lite.main.board.create.BoardPostCreateFragment
import com.lornemex.campus.lite.main.board.create.BoardPostFragment
import com.lornemex.campus.lite.model.api.request.PostAddBean
import com.lornemex.campus.lite.model.api.request.PostReplyAddBean
import com.lornemex.campus.lite.model.api.response.bean.BoardPostInfo
import com.lornemex.campus.lite.outcome
import com.lornemex.campus.lite.repository.ServiceFactory
import com.lornemex.campus.lite.shown
import com.lornemex.campus.lite.views
import com.lornemex.campus.lite.waitFor
import com.lornemex.campus.lite.waitForValue
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The Forum tab against the stand-in server: a member writes a post on a board and finds it in that board. */
@RunWith(RobolectricTestRunner::class)
class ForumJobTest {
    @get:Rule
    val server = StandInServer()

    @get:Rule
    val log = ServerLog()

    @After
    fun tearDown() = stopKoin()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    private inline fun <reified F : Fragment> shownFragment(activity: MainActivity, what: String): F =
        waitForValue(what, 20) { activity.supportFragmentManager.fragments.filterIsInstance<F>().lastOrNull { it.view?.isShown == true } }

    @Test
    fun aMemberWritesAPostOnABoardAndFindsItThere() {
        server.signUp("0955555555", "eve")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val root = activity.window.decorView
        activity.findViewById<TabLayout>(R.id.main_tab_layout).getTabAt(3)!!.select()
        waitForValue("boards", 20) { shown(root, "Exams") }
        assertNotNull(shown(root, "Bar and civil service exams"))

        activity.findViewById<View>(R.id.create_post_cardView).performClick()
        val editor = shownFragment<BoardPostFragment>(activity, "post editor").requireView()
        val spinner = editor.findViewById<Spinner>(R.id.post_type_spinner)!!
        waitForValue("board choice", 20) { (0 until (spinner.adapter?.count ?: 0)).firstOrNull { spinner.adapter.getItem(it) == "Exams" } }
            .let { spinner.setSelection(it) }
        editor.findViewById<EditText>(R.id.post_title_editor).setText("Offer and acceptance")
        editor.findViewById<EditText>(R.id.post_content_editor).setText("When is an offer accepted by silence?")
        idle()
        editor.findViewById<View>(R.id.create_post_next_text).performClick()
        shownFragment<BoardPostCreateFragment>(activity, "tag picker").requireView()
            .findViewById<View>(R.id.create_post_text).performClick()
        val detail = shownFragment<PostDetailFragment>(activity, "new post").requireView()
        waitForValue("new post title", 20) { shown(detail, "Offer and acceptance") }

        clickRow(shown(activity.findViewById(R.id.board_post_recycler_view), "Exams")!!)
        val board = shownFragment<BoardPostListFragment>(activity, "board").requireView()
        waitForValue("post in its board", 20) { shown(board, "Offer and acceptance") }
    }

    /** The binding of the row of a list under [list] that shows [text], scrolled to. */
    private fun <B : ViewDataBinding> row(list: View, text: String): B = DataBindingUtil.getBinding(
        generateSequence<View>(waitForValue(text, 20) {
            shown(list, text) ?: null.also { views(list).filterIsInstance<RecyclerView>().forEach { it.scrollBy(0, 100) } }
        }) { it.parent as? View }.first { it.parent is RecyclerView })!!

    /** Opens [title] from the Exams board's list and gives the post screen's binding. */
    private fun openPost(activity: MainActivity, title: String): BoardPostReplyFragmentBinding {
        clickRow(waitForValue("Exams", 20) { shown(activity.findViewById(R.id.board_post_recycler_view), "Exams") })
        val board = shownFragment<BoardPostListFragment>(activity, "board").requireView()
        row<BoardItemBinding>(board, title).headerIcon.performClick()
        return DataBindingUtil.getBinding(shownFragment<PostDetailFragment>(activity, "post").requireView())!!
    }

    @Test
    fun aMemberRepliesToAPostAndLikesIt() {
        server.signUp("0955555556", "finn")
        await<BoardPostInfo> {
            ServiceFactory(RuntimeEnvironment.getApplication()).createPostRepository()
                .addPost(PostAddBean("exam", "Mistake in contract", "Is a mutual mistake void?", mutableListOf(), null), it)
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.findViewById<TabLayout>(R.id.main_tab_layout).getTabAt(3)!!.select()
        val post = openPost(activity, "Mistake in contract")
        assertEquals("0", post.replyLikeCountText.text.toString())

        post.replyActionLayout.performClick()
        val composer = DataBindingUtil.getBinding<CreateBoardPostReplyFragmentBinding>(
            shownFragment<BoardPostReplyFragment>(activity, "reply composer").requireView())!!
        composer.replyEditText.setText("Only if it goes to the root of the contract.")
        composer.nameText.performClick()
        waitForValue("reply under the post", 20) { shown(post.replyRecycler, "Only if it goes to the root of the contract.") }

        post.replyCommentIcon.performClick()
        waitForValue("like sent", 20) { post.boardViewModel!!.likeStatus.value!!.takeIf { it } }
        assertEquals("1", openPost(activity, "Mistake in contract").replyLikeCountText.text.toString())
    }

    /** Drawn: shown and given some height. */
    private fun seen(view: View) = view.isShown && view.height > 0

    /** The view of the dialog shown under [tag]. */
    private fun dialog(activity: MainActivity, tag: String): View =
        waitForValue(tag, 20) { (activity.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.view?.takeIf { it.isShown } }

    private fun close(activity: MainActivity, tag: String) {
        (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dismiss()
        idle()
    }

    @Test
    fun onlyTheAuthorSeesDeleteAndEditAReportCarriesItsReasonAndTheSaveToastSaysWhatWasDone() {
        val posts = ServiceFactory(RuntimeEnvironment.getApplication()).createPostRepository()
        server.signUp("0955555557", "gus")
        val other = await<BoardPostInfo> { posts.addPost(PostAddBean("exam", "Duress", "Is a contract under duress void?", mutableListOf(), null), it) }
        outcome<Any> { posts.addPostReply(PostReplyAddBean("exam", other.postId, "Voidable, not void."), it) }
        server.signUp("0955555558", "hal")
        await<BoardPostInfo> { posts.addPost(PostAddBean("exam", "Estoppel", "When does estoppel bind?", mutableListOf(), null), it) }
        outcome<Any> { posts.addPostReply(PostReplyAddBean("exam", other.postId, "It turns on the threat."), it) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.findViewById<TabLayout>(R.id.main_tab_layout).getTabAt(3)!!.select()

        // A post's menu in its board's list, and a reply's menu: delete and edit for the author only.
        clickRow(waitForValue("Exams", 20) { shown(activity.findViewById(R.id.board_post_recycler_view), "Exams") })
        val board = shownFragment<BoardPostListFragment>(activity, "board").requireView()
        for ((title, own) in listOf("Estoppel" to true, "Duress" to false)) {
            row<BoardItemBinding>(board, title).primaryCardIcon.performClick()
            val menu = BoardPostFunctionListBinding.bind(dialog(activity, "BoardPostDetailFunctionListDialogFragment"))
            assertEquals(title, listOf(own, own, !own), listOf(menu.deleteItem, menu.editItem, menu.reportItem).map { seen(it) })
            close(activity, "BoardPostDetailFunctionListDialogFragment")
        }
        val post = openPost(activity, "Duress")
        for ((reply, own) in listOf("It turns on the threat." to true, "Voidable, not void." to false)) {
            row<BoardPostReplyItemBinding>(post.replyRecycler, reply).avatarImage.performClick()
            val menu = BoardPostReplyItemFunctionListDialogBinding.bind(dialog(activity, "BoardPostReplyFunctionListDialogFragment"))
            assertEquals(reply, listOf(own, own, !own), listOf(menu.deleteItem, menu.editItem, menu.reportItem).map { seen(it) })
            if (own) close(activity, "BoardPostReplyFunctionListDialogFragment") else menu.reportItem.performClick()
        }

        // The reply's report, then the post's (from the post's own menu), each sent with the reason the member picked.
        val replyReport = BoardPostReplyReportDialogBinding.bind(dialog(activity, "BoardPostReplyReportFunctionListDialogFragment"))
        assertTrue(seen(shown(replyReport.root, "垃圾訊息")!!))
        replyReport.spamItem.performClick()
        waitFor("reply report", 20) { log.has("reported by hal: 垃圾訊息") }
        post.replyMenuIcon.performClick()
        val menu = BoardPostReplyFunctionListDialogBinding.bind(dialog(activity, "BoardPostReplyFunctionListDialogFragment"))
        assertEquals(listOf(false, false, true), listOf(menu.deleteItem, menu.editItem, menu.reportItem).map { seen(it) })
        menu.reportItem.performClick()
        val postReport = BoardPostReportFunctionListDialogBinding.bind(dialog(activity, "BoardPostReportFunctionListDialogFragment"))
        assertTrue(seen(shown(postReport.root, "含有廣告")!!))
        postReport.withAdvertisingItem.performClick()
        waitFor("post report", 20) { log.has("post ${other.postId} reported by hal: 含有廣告") }

        // Saving the post and saving it again: each toast tells what the server now holds.
        for ((toast, saves) in listOf("收藏成功" to 1, "取消收藏" to 0)) {
            post.replyShareIcon.performClick()
            waitFor(toast, 20) { ShadowToast.getTextOfLatestToast() == toast }
            assertEquals(saves, await<BoardPostInfo> { posts.getPostDetail(other.postId, it) }.saveCount)
        }
    }
}
